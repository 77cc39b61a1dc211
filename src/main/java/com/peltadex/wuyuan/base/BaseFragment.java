package com.peltadex.wuyuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.peltadex.wuyuan.widgets.LoadingFragment;

/**
 * Base of the top-level and collection fragments: a loading dialog, and isVisable, true while
 * the fragment has its views, so that late answers leave destroyed views alone.
 */
public class BaseFragment extends Fragment {

    protected boolean isVisable;
    private LoadingFragment mLoadingFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisable = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views go, so answers arriving later see false and skip them.
        isVisable = false;
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading() {
        // Keeps one dialog at a time. Showing after the state is saved would throw, so the dialog
        // is skipped then.
        if (mLoadingFragment != null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        mLoadingFragment = new LoadingFragment();
        mLoadingFragment.show(getChildFragmentManager(), "loading");
    }

    public void hideLoading() {
        if (mLoadingFragment != null) {
            // Allows state loss, so hiding also works after onSaveInstanceState.
            mLoadingFragment.dismissAllowingStateLoss();
            mLoadingFragment = null;
        }
    }
}
