/*
 * Cuts a TextView's text to a maximum line count with a trailing ellipsis once layout has run,
 * because line counts are unknown before then. A one-shot global layout listener sets the full
 * text, measures it, shortens it if needed and then removes itself.
 */
package com.peltadex.wuyuan.utils;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewUtils {

    public static void setMaxEcplise(final TextView mTextView, final int maxLines, final String content) {
        ViewTreeObserver observer = mTextView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTextView.setText(content);
                if (mTextView.getLineCount() > maxLines) {
                    int lineEndIndex = mTextView.getLayout().getLineStart(maxLines);
                    String text = content.subSequence(0, lineEndIndex - 1) + "…";
                    mTextView.setText(text);
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                } else {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }
            }
        });
    }

    /**
     * 删除layoutListener
     */
    @SuppressLint("NewApi")
    private static void removeGlobalOnLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (obs != null) {
            obs.removeOnGlobalLayoutListener(listener);
        }
    }
}
