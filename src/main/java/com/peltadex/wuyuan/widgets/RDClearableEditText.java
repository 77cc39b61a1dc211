/*
 * Puts a tap-to-clear icon in the right compound drawable slot of a single-line EditText. Both the
 * text watcher and focus changes call updateClearIcon to add or remove the icon. onTouchEvent
 * treats a release over the icon's strip at the right edge as a clear.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.peltadex.wuyuan.R;

/**
 * EditText with a clear icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class RDClearableEditText extends EditText {

    private Drawable mClearDrawable;

    public RDClearableEditText(Context context) {
        super(context);
        init();
    }

    public RDClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RDClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = getResources().getDrawable(R.drawable.ic_close_black);
        // The icon is 1.2 times the text size, so text of 40 px gives a 48 by 48 px icon;
        // setCompoundDrawables needs these bounds set beforehand.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Applies the rule once at construction, before any text or focus change.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; left, top and bottom are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    /**
     * A touch released on the clear icon empties the field; other touches edit as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone starts at the icon's left edge inside the right padding: width 600,
            // padding 20 and a 48 px icon make any x from 532 on clear the field.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                // Emptying the text fires the watcher, which removes the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
