/*
 * Tags flow left to right and wrap to a new line, with a fixed 8 dp gap between tags and between
 * lines. The spacing is not read from the layout's XML attributes, and neither are tag colours,
 * unlike the library, which reads both from them.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the tag library's container (co.lujun.androidtagview.TagContainerLayout): shows a
 * list of strings as {@link TagView}s, left to right, wrapping to new lines, and tells its
 * {@link TagView.OnTagClickListener} of taps and long taps with the tag's position and text.
 */
public class TagContainerLayout extends ViewGroup {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private TagView.OnTagClickListener mListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHorizontalSpacing = Math.round(8 * density);
        mVerticalSpacing = Math.round(8 * density);
    }

    /** Replaces the tags shown by one per string, in order. */
    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // Each TagView is created with no cross icon, so onTagCrossClick is never called here.
            // The library can show a cross on each tag and reports taps on it through
            // onTagCrossClick.
            final TagView tagView = new TagView(getContext(), tags.get(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onTagClick(indexOfChild(tagView), tagView.getText().toString());
                    }
                }
            });
            tagView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.onTagLongClick(indexOfChild(tagView), tagView.getText().toString());
                    }
                    return true;
                }
            });
            addView(tagView);
        }
    }

    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int right = maxWidth - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : Math.min(maxWidth, usedWidth + getPaddingRight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
