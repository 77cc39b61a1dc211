/*
 * Binds the search screen's views to its fields and clears them again. The constructor looks up
 * each view by id inside the given root and casts it to the field's type, and a required lookup
 * throws when the view is absent or has the wrong type. unbind sets every field back to null and
 * may run only once per binding.
 */
package com.peltadex.wuyuan.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDClearableEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mSearchBackIv = Utils.findRequiredViewAsType(source, R.id.searchBackIv, "field 'mSearchBackIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", RDClearableEditText.class);
    target.mSearchHistoryTv = Utils.findRequiredViewAsType(source, R.id.searchHistoryTv, "field 'mSearchHistoryTv'", TextView.class);
    // The id searchHistoryLv is bound to the tag container field, so that layout id must be a
    // TagContainerLayout.
    target.mSearchHistoryTl = Utils.findRequiredViewAsType(source, R.id.searchHistoryLv, "field 'mSearchHistoryTl'", TagContainerLayout.class);
    target.mSearchResultLv = Utils.findRequiredViewAsType(source, R.id.searchResultLv, "field 'mSearchResultLv'", ListView.class);
    target.mSearchHistoryIvClear = Utils.findRequiredViewAsType(source, R.id.searchHistoryIvClear, "field 'mSearchHistoryIvClear'", ImageView.class);
    target.mSearchHistoryTvClear = Utils.findRequiredViewAsType(source, R.id.searchHistoryTvClear, "field 'mSearchHistoryTvClear'", TextView.class);
    target.mSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.searchHistoryLl, "field 'mSearchHistoryLl'", LinearLayout.class);
    target.mSearchResultEmptyView = Utils.findRequiredViewAsType(source, R.id.searchResultEmptyView, "field 'mSearchResultEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mSearchBackIv = null;
    target.mSearchEt = null;
    target.mSearchHistoryTv = null;
    target.mSearchHistoryTl = null;
    target.mSearchResultLv = null;
    target.mSearchHistoryIvClear = null;
    target.mSearchHistoryTvClear = null;
    target.mSearchHistoryLl = null;
    target.mSearchResultEmptyView = null;
  }
}
