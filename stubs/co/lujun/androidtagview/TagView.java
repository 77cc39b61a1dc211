package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the tag library's tag (co.lujun.androidtagview.TagView): one tag of a
 * {@link TagContainerLayout}, shown as a rounded TextView with a fill, a border and a text colour
 * that can each be set.
 */
public class TagView extends TextView {

    /** Told of taps on the tags of a {@link TagContainerLayout}. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private static final int DEFAULT_BACKGROUND = 0xFFF2F2F2;
    private static final int DEFAULT_BORDER = 0xFFCCCCCC;
    private static final int DEFAULT_TEXT = 0xFF666666;

    private final GradientDrawable mBackground = new GradientDrawable();
    private float mBorderWidth;
    /**
     * The border colour always stays this default: this stub has no setter for it, unlike the
     * library's TagView.
     */
    private int mBorderColor = DEFAULT_BORDER;

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setPadding(Math.round(12 * density), Math.round(5 * density),
                Math.round(12 * density), Math.round(5 * density));
        mBackground.setCornerRadius(15 * density);
        mBorderWidth = density;
        setTagBackgroundColor(DEFAULT_BACKGROUND);
        setTagTextColor(DEFAULT_TEXT);
        updateBorder();
        setBackground(mBackground);
    }

    public void setTagBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    /**
     * @param width the border's width in pixels; 0 draws none
     */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
        updateBorder();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    private void updateBorder() {
        mBackground.setStroke(Math.round(mBorderWidth), mBorderColor);
    }
}
