package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts.
 */
public class MyToast {

    /**
     * Shows text as a short toast.
     */
    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Shows text for duration (Toast.LENGTH_SHORT or LENGTH_LONG). Nothing is shown without a
     * context, as when a screen has already gone when its network answer arrives.
     */
    public static void showToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        // Each call makes a new toast; toasts shown in quick succession queue rather than replace
        // one another.
        Toast.makeText(context, text, duration).show();
    }
}
