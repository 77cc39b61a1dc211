package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with a translucent dark mask over the image, so light text on the card stays
 * readable.
 */
public class MaskImageView extends ImageView {

    /**
     * The colour is ARGB. An alpha of 0x33 is 51 of 255, a black at about 20% opacity.
     */
    private static final int MASK_COLOR = 0x33000000;

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a drawable no mask is drawn, so an empty view stays clear.
        if (getDrawable() != null) {
            // The mask is drawn after super, so it covers the image rather than sitting beneath
            // it.
            canvas.drawColor(MASK_COLOR);
        }
    }
}
