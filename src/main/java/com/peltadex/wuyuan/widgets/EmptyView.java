/*
 * Shows an image and two lines of text as a placeholder for missing content. setData stores the
 * caller's image and texts and setupUI displays them, unless MyApp reports a network error, in
 * which case a network-error image and the network_error and retry strings are shown instead.
 * refresh repeats that choice with the stored values; before setData those are image id 0 and null
 * texts. Clicks on the image reach the listener only after setOnEmptyViewClickListener attaches
 * the handler.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;

/**
 * this view is used when empty data is replaced。
 *
 *  **replace with no content view when net work error
 */


public class EmptyView extends ConstraintLayout{

    private TextView mTvFirstDesp;
    private TextView mTvSecondDesp;
    private ImageView mIvEmpty;
    private String mFirstDesp;
    private String mSecondDesp;
    private int mImageRes;
    private Context mContext;
    private OnEmptyViewClickListener mClickListener;

    /**
     * Forwards clicks on the image only; the handler is attached to the image alone, when a
     * listener is set.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ivEmpty:
                    mClickListener.onClicked();
                    break;
            }
        }
    };

    public EmptyView(Context context) {
        super(context);
        mContext=context;
        initUI();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initUI();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initUI();
    }

    private void initUI() {
        // Inflates with this view as parent, so the layout's views become its children and
        // findViewById below finds them.
        LayoutInflater.from(mContext).inflate(R.layout.part_empty_view, this);
        mIvEmpty = findViewById(R.id.ivEmpty);
        mTvFirstDesp = findViewById(R.id.tvFirstDesp);
        mTvSecondDesp = findViewById(R.id.tvSecondDesp);
    }

    public void setData(int imageRes, String firstDesp, String secondDesp) {
        mImageRes=imageRes;
        mFirstDesp=firstDesp;
        mSecondDesp=secondDesp;
        setupUI();
    }

    private void setupUI(){
        MyApp.getInstance();
        // The network state is read on each call, so refresh picks up a change made since setData.
        boolean isNewworkError= MyApp.isNetworkError();
        mIvEmpty.setImageResource(isNewworkError?R.drawable.bg_network_error:mImageRes);
        mTvFirstDesp.setText(isNewworkError?getContext().getString(R.string.network_error):mFirstDesp);
        mTvSecondDesp.setText(isNewworkError?getContext().getString(R.string.retry):mSecondDesp);
    }

    /**
     * main code to set view state by this method
     */

    public void refresh(){
        setupUI();
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener){
        mClickListener=listener;
        mIvEmpty.setOnClickListener(clickListener);
    }

    public interface OnEmptyViewClickListener{
        void onClicked();
    }
}
