/*
 * Connects HomeFragment's view fields to the views in a given layout, and clears them again. The
 * constructor finds each id in source, requires it to exist with the stated class, and assigns it
 * to the matching field. unbind nulls those same fields along with the stored target. Because the
 * target is cleared, any second unbind fails instead of running quietly.
 */
package com.peltadex.wuyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.MyRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind sets it to null, and that is the signal for a
   * repeat call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or its view is not the given class. The
    // quoted field name is used in that failure message.
    target.mHomeSearchBarShape = Utils.findRequiredViewAsType(source, R.id.homeSearchBarShape, "field 'mHomeSearchBarShape'", RelativeLayout.class);
    target.mHomeBannerImage = Utils.findRequiredViewAsType(source, R.id.homeBannerImage, "field 'mHomeBannerImage'", ImageView.class);
    target.mHomeIvSpotListEntry = Utils.findRequiredViewAsType(source, R.id.homeIvSpotListEntry, "field 'mHomeIvSpotListEntry'", ImageView.class);
    target.mHomeIvSpotListMapEntry = Utils.findRequiredViewAsType(source, R.id.homeIvSpotListMapEntry, "field 'mHomeIvSpotListMapEntry'", ImageView.class);
    target.mHomeStrategyIv1 = Utils.findRequiredViewAsType(source, R.id.homeStrategyIv1, "field 'mHomeStrategyIv1'", ImageView.class);
    target.mHomeStrategyTv1 = Utils.findRequiredViewAsType(source, R.id.homeStrategyTv1, "field 'mHomeStrategyTv1'", TextView.class);
    target.mHomeStrategyIv2 = Utils.findRequiredViewAsType(source, R.id.homeStrategyIv2, "field 'mHomeStrategyIv2'", ImageView.class);
    target.mHomeStrategyTv2 = Utils.findRequiredViewAsType(source, R.id.homeStrategyTv2, "field 'mHomeStrategyTv2'", TextView.class);
    target.mHomeStrategyIv3 = Utils.findRequiredViewAsType(source, R.id.homeStrategyIv3, "field 'mHomeStrategyIv3'", ImageView.class);
    target.mHomeStrategyTv3 = Utils.findRequiredViewAsType(source, R.id.homeStrategyTv3, "field 'mHomeStrategyTv3'", TextView.class);
    target.mHomeBannerHeader = Utils.findRequiredViewAsType(source, R.id.homeBannerHeader, "field 'mHomeBannerHeader'", RecyclerViewHeader.class);
    target.mHomeSearchBar = Utils.findRequiredViewAsType(source, R.id.homeSearchBar, "field 'mHomeSearchBar'", RelativeLayout.class);
    target.mHomeListRv = Utils.findRequiredViewAsType(source, R.id.homeListRv, "field 'mHomeListRv'", MyRecyclerView.class);
    target.mHomeSearchBarTv = Utils.findRequiredViewAsType(source, R.id.homeSearchBarTv, "field 'mHomeSearchBarTv'", TextView.class);
    target.mHomeSearchBarIv = Utils.findRequiredViewAsType(source, R.id.homeSearchBarIv, "field 'mHomeSearchBarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same instance ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding gives up its reference to the fragment
    // as well as to the views.
    this.target = null;

    // Nulls each field the constructor set, the same fifteen, so the fragment keeps no references
    // to views from the unbound layout.
    target.mHomeSearchBarShape = null;
    target.mHomeBannerImage = null;
    target.mHomeIvSpotListEntry = null;
    target.mHomeIvSpotListMapEntry = null;
    target.mHomeStrategyIv1 = null;
    target.mHomeStrategyTv1 = null;
    target.mHomeStrategyIv2 = null;
    target.mHomeStrategyTv2 = null;
    target.mHomeStrategyIv3 = null;
    target.mHomeStrategyTv3 = null;
    target.mHomeBannerHeader = null;
    target.mHomeSearchBar = null;
    target.mHomeListRv = null;
    target.mHomeSearchBarTv = null;
    target.mHomeSearchBarIv = null;
  }
}
