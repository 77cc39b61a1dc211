package com.peltadex.wuyuan.widgets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * A loading dialog: a spinning progress bar shown while a screen waits for its data.
 */
public class LoadingFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's only content is a default spinning ProgressBar built in code. Cancelling
        // works as in any DialogFragment.
        return new ProgressBar(inflater.getContext());
    }
}
