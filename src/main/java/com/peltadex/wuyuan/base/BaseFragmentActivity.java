package com.peltadex.wuyuan.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peltadex.wuyuan.widgets.LoadingFragment;

/**
 * Base of the screens that load data: a loading dialog, and mIsVisiable, true from onCreate
 * until onDestroy, so that answers arriving after the screen is gone leave its views alone.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    protected boolean mIsVisiable;
    private LoadingFragment mLoadingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsVisiable = true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so callbacks that come later skip the views.
        mIsVisiable = false;
        super.onDestroy();
    }

    public void showLoading() {
        // One dialog at a time. After the state is saved, showing would throw, so nothing is
        // shown.
        if (mLoadingFragment != null || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        mLoadingFragment = new LoadingFragment();
        mLoadingFragment.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoading() {
        // Dismissed allowing state loss, so it also closes when the answer arrives after
        // onSaveInstanceState.
        if (mLoadingFragment != null) {
            mLoadingFragment.dismissAllowingStateLoss();
            mLoadingFragment = null;
        }
    }
}
