package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.peltadex.wuyuan.utils.CommonUtils;

/**
 * SwipeRefreshLayout around a ListView that adds load-more: when the user pulls the list up
 * while its last row is shown, OnLoadListener.onLoad() is called once and a spinner row shows at
 * the list's end until setLoading(false). Pull-to-refresh stays that of SwipeRefreshLayout
 * (setOnRefreshListener / setEnabled). Load-more works whether or not refresh is enabled.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private ProgressBar mFooter;
    private boolean mIsLoading = false;
    private final int mTouchSlop;
    private float mYDown;
    private float mLastY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the smallest drag that counts as a pull up.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The list whose end triggers load-more; it also gets the spinner row while loading.
     */
    public void setChildView(ListView listView) {
        // Load-more stays off until this is called, since isBottom() needs the list.
        mListView = listView;
        mFooter = new ProgressBar(getContext());
        int padding = CommonUtils.dip2px(getContext(), 8);
        mFooter.setPadding(0, padding, 0, padding);
        // This replaces any scroll listener already set on the list.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A fling that reaches the end after a pull-up loads too.
                if (canLoad()) {
                    loadData();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // dispatchTouchEvent sees every event before SwipeRefreshLayout and the list do. That is
        // why load-more works whether or not refresh is enabled.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so that they do not shift while the list scrolls
                // under the finger.
                mYDown = event.getRawY();
                mLastY = mYDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mLastY = event.getRawY();
                if (canLoad()) {
                    loadData();
                }
                break;
        }
        // Events are always passed on, so refresh and list scrolling are not affected.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Load-more is due when nothing is loading, the gesture pulled up past the touch slop, and
     * the list shows its last row.
     */
    private boolean canLoad() {
        return !mIsLoading && mOnLoadListener != null && isPullUp() && isBottom();
    }

    private boolean isPullUp() {
        // A pull up lowers Y. For example, down at 800 and last at 760 gives 40, which counts as a
        // pull when the slop is 24.
        return mYDown - mLastY >= mTouchSlop;
    }

    private boolean isBottom() {
        // An empty list or one with no adapter never triggers load-more.
        if (mListView == null || mListView.getAdapter() == null || mListView.getCount() == 0) {
            return false;
        }
        return mListView.getLastVisiblePosition() == mListView.getCount() - 1;
    }

    private void loadData() {
        // The gesture is spent: a later scroll event of the same gesture does not load again.
        mYDown = mLastY;
        // The loading flag is set before onLoad(), so a listener that calls setLoading(false) at
        // once leaves a consistent state.
        setLoading(true);
        mOnLoadListener.onLoad();
    }

    /**
     * Shows (true) or removes (false) the spinner row at the list's end; while it shows, no new
     * load starts.
     */
    public void setLoading(boolean loading) {
        // Without a list, only the flag is kept. Repeating the current state does nothing, so the
        // footer is never added twice.
        if (mListView == null || loading == mIsLoading) {
            mIsLoading = loading;
            return;
        }
        mIsLoading = loading;
        if (loading) {
            // The spinner row is added as a non-selectable footer.
            mListView.addFooterView(mFooter, null, false);
        } else {
            mListView.removeFooterView(mFooter);
        }
    }

    /**
     * Called when the list should fetch its next page.
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
