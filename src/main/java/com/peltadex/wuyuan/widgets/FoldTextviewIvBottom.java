/*
 * Folds a text to a few lines behind an arrow. setText resets the view to the whole text and flags
 * a check. onMeasure then reads the line count once, and if it exceeds getFoldLines() it clamps
 * the text and shows a down arrow. A click anywhere on the layout toggles between full and folded
 * text. Subclasses change the line count, layout and orientation through the three protected
 * getters, which the constructors reach through initView.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

/**
 * Text folded to its first lines, with an arrow below it when there is more; a tap unfolds the
 * whole text and a second tap folds it again. Inflated from widget_fold_textview_iv_bottom.
 */
public class FoldTextviewIvBottom extends LinearLayout {

    private TextView mTvContent;
    private ImageView mIvArrow;
    /**
     * True only after a measure found more lines than the fold limit; until then clicks do
     * nothing.
     */
    private boolean mFoldable;
    private boolean mExpanded;
    /**
     * Set by setText and cleared by the first measure that has a text layout, so the line count is
     * read once per text.
     */
    private boolean mNeedCheck;

    public FoldTextviewIvBottom(Context context) {
        super(context);
        initView(context);
    }

    public FoldTextviewIvBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FoldTextviewIvBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(getFoldOrientation());
        LayoutInflater.from(context).inflate(getFoldLayout(), this);
        mTvContent = (TextView) findViewById(R.id.foldTvContent);
        mIvArrow = (ImageView) findViewById(R.id.foldIvArrow);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * Shows text folded; whether it needs folding is decided at the next measure, when the width
     * is known.
     */
    public void setText(String text) {
        // The limit must be lifted before counting: a text left folded at 3 lines would otherwise
        // report at most 3 lines for a new 5-line text and never fold.
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvContent.setText(text);
        mIvArrow.setVisibility(GONE);
        mFoldable = false;
        mExpanded = false;
        mNeedCheck = true;
        requestLayout();
    }

    protected int getFoldLines() {
        return 3;
    }

    protected int getFoldLayout() {
        return R.layout.widget_fold_textview_iv_bottom;
    }

    protected int getFoldOrientation() {
        return VERTICAL;
    }

    private void toggle() {
        if (!mFoldable) {
            return;
        }
        mExpanded = !mExpanded;
        // Expanded shows every line with an up arrow; folded clamps to getFoldLines() with a down
        // arrow.
        mTvContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : getFoldLines());
        mIvArrow.setImageResource(mExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout() stays null until the TextView has been laid out for a width, so the check
        // waits for a measure that has one.
        if (mNeedCheck && mTvContent.getLayout() != null) {
            mNeedCheck = false;
            if (mTvContent.getLineCount() > getFoldLines()) {
                mFoldable = true;
                mTvContent.setMaxLines(getFoldLines());
                mIvArrow.setImageResource(R.drawable.ic_arrow_down);
                mIvArrow.setVisibility(VISIBLE);
                // Measures again so the size reflects the clamped text and the arrow that is now
                // visible.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
