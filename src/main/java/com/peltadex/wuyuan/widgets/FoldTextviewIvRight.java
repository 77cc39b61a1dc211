package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.peltadex.wuyuan.R;

/**
 * Text folded to its first lines, with an arrow at its right when there is more; a tap unfolds
 * the whole text and a second tap folds it again. Inflated from widget_fold_textview_iv_right.
 */
public class FoldTextviewIvRight extends FoldTextviewIvBottom {

    public FoldTextviewIvRight(Context context) {
        super(context);
    }

    public FoldTextviewIvRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldTextviewIvRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getFoldLines() {
        // With 2 fold lines, any text of 3 or more lines gets the arrow.
        return 2;
    }

    @Override
    protected int getFoldLayout() {
        // This layout must also hold foldTvContent and foldIvArrow, which the parent class looks
        // up.
        return R.layout.widget_fold_textview_iv_right;
    }

    @Override
    protected int getFoldOrientation() {
        return HORIZONTAL;
    }
}
