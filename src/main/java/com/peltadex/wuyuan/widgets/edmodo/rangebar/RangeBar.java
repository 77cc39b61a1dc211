package com.peltadex.wuyuan.widgets.edmodo.rangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltadex.wuyuan.R;

/**
 * A bar of evenly spaced ticks (attribute tickCount, default 3) with two thumbs that pick a range
 * of tick indices. Dragging a thumb moves it, it snaps to the nearest tick on release, and every
 * index change made by touch is reported to OnRangeBarChangeListener. The left index never
 * passes the right one.
 */
public class RangeBar extends View {

    private static final int DEFAULT_TICK_COUNT = 3;

    private int mTickCount;
    private int mLeftIndex;
    private int mRightIndex;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mThumbRadius;
    private float mTickHeight;
    /**
     * The thumb being dragged: 0 none, 1 left, 2 right; mDragX is its current x.
     */
    private int mDragging = 0;
    private float mDragX;
    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, defStyleAttr, 0);
        // At least 2 ticks, so the divisions by (mTickCount - 1) in tickX and nearestIndex never
        // divide by zero. A tickCount of 1 or 0 in XML becomes 2.
        mTickCount = Math.max(2, a.getInt(R.styleable.RangeBar_tickCount, DEFAULT_TICK_COUNT));
        a.recycle();
        mLeftIndex = 0;
        // Both thumbs start at the ends, so the whole bar is selected.
        mRightIndex = mTickCount - 1;
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * density;
        mTickHeight = 6 * density;
        mBarPaint.setColor(getResources().getColor(R.color.backgroundD9));
        mBarPaint.setStrokeWidth(2 * density);
        mRangePaint.setColor(getResources().getColor(R.color.colorPrimary));
        mRangePaint.setStrokeWidth(4 * density);
        mThumbPaint.setColor(getResources().getColor(R.color.white));
        mThumbBorderPaint.setColor(getResources().getColor(R.color.colorPrimary));
        mThumbBorderPaint.setStyle(Paint.Style.STROKE);
        mThumbBorderPaint.setStrokeWidth(2 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    /**
     * Puts the thumbs on the given ticks; indices outside 0..tickCount-1 or a left index past the
     * right one are ignored. The listener is not called for this.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        if (leftIndex < 0 || rightIndex >= mTickCount || leftIndex > rightIndex) {
            return;
        }
        mLeftIndex = leftIndex;
        mRightIndex = rightIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb's diameter plus vertical padding, and the + 0.5f rounds to the
        // nearest pixel. For example, a 12dp radius at density 2 is 24px, giving 48px plus
        // padding.
        int height = (int) (mThumbRadius * 2 + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The bar is inset by the thumb radius at both ends, so a thumb on the first or last tick is
     * drawn fully inside the view.
     */
    private float barLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float tickX(int index) {
        // For example, with barLeft 24, barRight 224 and 5 ticks, the step is 50 and tick 2 sits
        // at 124.
        return barLeft() + (barRight() - barLeft()) * index / (mTickCount - 1);
    }

    private int nearestIndex(float x) {
        float step = (barRight() - barLeft()) / (mTickCount - 1);
        // step is 0 or less when the view is no wider than its padding and two radii, and then
        // every x maps to tick 0. Any other result is clamped to 0..tickCount-1.
        int index = step <= 0 ? 0 : Math.round((x - barLeft()) / step);
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(barLeft(), cy, barRight(), cy, mBarPaint);
        for (int i = 0; i < mTickCount; i++) {
            float x = tickX(i);
            canvas.drawLine(x, cy - mTickHeight / 2, x, cy + mTickHeight / 2, mBarPaint);
        }
        // While dragging, the thumb follows the finger. Once mDragging is back to 0, it is drawn
        // on its tick again, which is the snap.
        float leftX = mDragging == 1 ? mDragX : tickX(mLeftIndex);
        float rightX = mDragging == 2 ? mDragX : tickX(mRightIndex);
        canvas.drawLine(leftX, cy, rightX, cy, mRangePaint);
        for (float x : new float[]{leftX, rightX}) {
            // The fill is drawn before the border so the border stays on top. Both use 0.8 of the
            // radius, so the circle fits inside the inset bar end.
            canvas.drawCircle(x, cy, mThumbRadius * 0.8f, mThumbPaint);
            canvas.drawCircle(x, cy, mThumbRadius * 0.8f, mThumbBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie (both thumbs on one tick) the one that can
                // still move in the touch's direction.
                float toLeft = Math.abs(x - tickX(mLeftIndex));
                float toRight = Math.abs(x - tickX(mRightIndex));
                // On a tie, a touch left of the shared tick takes the left thumb, and any other
                // touch takes the right one.
                if (toLeft < toRight || (toLeft == toRight && x < tickX(mLeftIndex))) {
                    mDragging = 1;
                } else {
                    mDragging = 2;
                }
                // Stops a scrolling parent from taking the gesture mid-drag. It is released again
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    // The last x is applied first. Clearing mDragging then makes onDraw place the
                    // thumb on its nearest tick.
                    moveThumb(x);
                    mDragging = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the dragged thumb to x, kept between the bar's start and the other thumb (and the
     * bar's end), and reports a change of its nearest tick.
     */
    private void moveThumb(float x) {
        int left = mLeftIndex;
        int right = mRightIndex;
        if (mDragging == 1) {
            // The left thumb is kept between the bar start and the right thumb's tick, so its
            // nearest index can never exceed mRightIndex. The right thumb is bounded the same way
            // below.
            mDragX = Math.max(barLeft(), Math.min(x, tickX(mRightIndex)));
            left = nearestIndex(mDragX);
        } else {
            mDragX = Math.max(tickX(mLeftIndex), Math.min(x, barRight()));
            right = nearestIndex(mDragX);
        }
        // The listener is only called when an index actually changes. Movement within half a step
        // of the current tick is not reported.
        if (left != mLeftIndex || right != mRightIndex) {
            mLeftIndex = left;
            mRightIndex = right;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
        }
        invalidate();
    }

    /**
     * Reports the thumbs' tick indices after a touch moved one of them.
     */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }
}
