/*
 * Unlike the library, this stub reads no XML attributes, so it always starts collapsed and always
 * animates over a fixed 300 ms.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Stand-in for the expandable layout library (net.cachapa.expandablelayout.ExpandableLayout): a
 * FrameLayout whose height runs from 0 (collapsed, the starting state) to its content's height
 * (expanded), animated over 300 ms. The listener hears each step of the expansion and the state.
 */
public class ExpandableLayout extends FrameLayout {

    /** The states reported to {@link OnExpansionUpdateListener}. */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction 0 when collapsed, 1 when expanded
         * @param state             one of {@link State}
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final int DURATION = 300;

    private float mExpansion;
    private int mState = State.COLLAPSED;
    private ValueAnimator mAnimator;
    private OnExpansionUpdateListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mState == State.EXPANDING || mState == State.EXPANDED;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    /** As {@link #expand()}, or at once without animation when animate is false. */
    public void expand(boolean animate) {
        if (animate) {
            expand();
        } else {
            jumpTo(1f);
        }
    }

    /** As {@link #collapse()}, or at once without animation when animate is false. */
    public void collapse(boolean animate) {
        if (animate) {
            collapse();
        } else {
            jumpTo(0f);
        }
    }

    private void jumpTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setExpansion(target, target == 1f ? State.EXPANDED : State.COLLAPSED);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        mListener = listener;
    }

    private void animateTo(final float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mExpansion == target) {
            setExpansion(target, target == 1f ? State.EXPANDED : State.COLLAPSED);
            return;
        }
        final int movingState = target == 1f ? State.EXPANDING : State.COLLAPSING;
        mState = movingState;
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue(), movingState);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mAnimator = null;
                    setExpansion(target, target == 1f ? State.EXPANDED : State.COLLAPSED);
                }
            }
        });
        mAnimator.start();
    }

    private void setExpansion(float expansion, int state) {
        mExpansion = expansion;
        mState = state;
        requestLayout();
        if (mListener != null) {
            mListener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the content's height times the fraction, e.g. 200 px at 0.25 gives 50 px;
        // unlike the library, a collapsed layout stays visible at height 0 instead of being set to
        // GONE.
        int height = Math.round(getMeasuredHeight() * mExpansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
