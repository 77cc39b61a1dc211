/*
 * Connects MineCommentListActivity's three bound view fields to the views with matching ids, and
 * clears them again on unbind.
 */
package com.peltadex.wuyuan.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class MineCommentListActivity_ViewBinding implements Unbinder {
    private MineCommentListActivity target;

    @UiThread
    public MineCommentListActivity_ViewBinding(MineCommentListActivity target) {
        // Uses the activity window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCommentListActivity_ViewBinding(MineCommentListActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, and the quoted field name goes into that
        // error message.
        target.mMineCommentNavBar = Utils.findRequiredViewAsType(source, R.id.mineCommentNavBar, "field 'mMineCommentNavBar'", RDNaviBar.class);
        target.mMineCommentRv = Utils.findRequiredViewAsType(source, R.id.mineCommentRv, "field 'mMineCommentRv'", EmptyRecyclerView.class);
        target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCommentListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMineCommentNavBar = null;
        target.mMineCommentRv = null;
        target.mPoiDetailCommentEmptyView = null;
    }
}
