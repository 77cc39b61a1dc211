/*
 * Finds each @BindView view of RegionSelectActivity by id and writes it into the matching activity
 * field. unbind reverses this by nulling the same five fields. The one-argument constructor
 * searches the whole window.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class RegionSelectActivity_ViewBinding implements Unbinder {
    private RegionSelectActivity target;

    @UiThread
    public RegionSelectActivity_ViewBinding(RegionSelectActivity target) {
        // The decor view is the root of the window, so any id in the activity's content layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegionSelectActivity_ViewBinding(RegionSelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mRegionSelectRv = Utils.findRequiredViewAsType(source, R.id.regionSelectRv, "field 'mRegionSelectRv'", RecyclerView.class);
        target.mRegionSelectTvNext = Utils.findRequiredViewAsType(source, R.id.regionSelectTvNext, "field 'mRegionSelectTvNext'", TextView.class);
        target.mRegionSelectTvSelect = Utils.findRequiredViewAsType(source, R.id.regionSelectTvSelect, "field 'mRegionSelectTvSelect'", TextView.class);
        target.mRegionSelectIvDelete = Utils.findRequiredViewAsType(source, R.id.regionSelectIvDelete, "field 'mRegionSelectIvDelete'", ImageView.class);
        target.mRegionSelectNavBar = Utils.findRequiredViewAsType(source, R.id.regionSelectNavBar, "field 'mRegionSelectNavBar'", RDNaviBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionSelectActivity target = this.target;
        // Clearing target before nulling the fields makes unbind one-shot, so a second call always
        // hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegionSelectRv = null;
        target.mRegionSelectTvNext = null;
        target.mRegionSelectTvSelect = null;
        target.mRegionSelectIvDelete = null;
        target.mRegionSelectNavBar = null;
    }
}
