/*
 * Loads pager pages lazily: onActivityCreated and setUserVisibleHint both call prepareFetchData,
 * which runs fetchData only when the view exists, the page is visible to the user and nothing has
 * been fetched yet. onDestroyView clears both flags, so a page whose view is rebuilt fetches
 * again. The loading dialog is held in the child fragment manager.
 */
package com.peltadex.wuyuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.peltadex.wuyuan.widgets.LoadingFragment;

/**
 * Base of the fragments shown as pager pages: fetchData runs once the page has its views and
 * first becomes visible, so pages that are never shown load nothing.
 */
public abstract class BasePagerFragment extends Fragment {

    private boolean mViewCreated;
    private boolean mDataFetched;
    private LoadingFragment mLoadingFragment;

    public abstract void fetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewCreated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        // The pager may set the visible hint before the view exists, so both flags are needed. A
        // hint that goes false and then true again does not fetch twice.
        if (mViewCreated && getUserVisibleHint() && !mDataFetched) {
            mDataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        // Without this reset, a page rebuilt after its view was destroyed would show empty views
        // and never load.
        mDataFetched = false;
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading() {
        if (mLoadingFragment != null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        mLoadingFragment = new LoadingFragment();
        mLoadingFragment.show(getChildFragmentManager(), "loading");
    }

    public void hideLoading() {
        if (mLoadingFragment != null) {
            mLoadingFragment.dismissAllowingStateLoss();
            mLoadingFragment = null;
        }
    }
}
