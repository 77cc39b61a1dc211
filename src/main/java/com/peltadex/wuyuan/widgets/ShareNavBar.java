/*
 * A top bar with back, collect and share icons and a title, which inflates widget_share_navbar
 * into itself and routes taps on the three icons to the caller's ShareNavBarClickListener. Callers
 * switch the whole bar between a dark set of icons with a black title and a shadowed white set
 * with a white title. setCollectImage swaps only the collect icon. The collected state is passed
 * as an int, where 0 means not collected and any other value means collected. Separate visibility
 * setters show or hide each icon.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

/**
 * 分享导航条
 * 单点模式：Id及点击事件；使用模式：显示或隐藏各个组件，设置图片和文字颜色，设置标题。
 */
public class ShareNavBar extends RelativeLayout {
    private ImageView mShareNavBarCollectIv;        // 收藏组件
    private ImageView mShareNavBarShareIv;          // 分享组件
    private ImageView mShareNavBarBackIv;           // 返回组件
    private TextView mShareNavBarTitle;             // 标题组件
    /**
     * Null until setShareNavBarClickListener is called; it is read on each click, so it can be
     * replaced at any time.
     */
    private ShareNavBarClickListener mShareNavBarClickListener;// 点击事件接口

    /**
     * 加载各个组件
     */
    private void assignViews() {
        mShareNavBarTitle = (TextView) findViewById(R.id.shareNavBarTitle);
        mShareNavBarBackIv = (ImageView) findViewById(R.id.shareNavBarBackIv);
        mShareNavBarShareIv = (ImageView) findViewById(R.id.shareNavBarShareIv);
        mShareNavBarCollectIv = (ImageView) findViewById(R.id.shareNavBarCollectIv);
    }

    public ShareNavBar(Context context) {
        super(context);
        initView(context);
    }

    public ShareNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs after the field initializers, so clickListener is set before it is attached; the title
     * gets no listener.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_share_navbar, this);
        assignViews();
        mShareNavBarBackIv.setOnClickListener(clickListener);
        mShareNavBarCollectIv.setOnClickListener(clickListener);
        mShareNavBarShareIv.setOnClickListener(clickListener);
    }

    /**
     * 设置返回组件可视化
     *
     * @param visbility
     */
    public void setBackIvVisbility(int visbility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        mShareNavBarBackIv.setVisibility(visbility);
    }

    /**
     * 设置收藏组件可视化
     *
     * @param visbility
     */
    public void setCollectVisbility(int visbility) {
        mShareNavBarCollectIv.setVisibility(visbility);
    }

    /**
     * 设置分享组件可视化
     *
     * @param visbility
     */
    public void setShareVisbility(int visbility) {
        mShareNavBarShareIv.setVisibility(visbility);
    }

    /**
     * 设置标题
     *
     * @param shareNavBarTitle
     */
    public void setShareNavBarTitle(String shareNavBarTitle) {
        mShareNavBarTitle.setText(shareNavBarTitle);
    }

    /**
     * 设置图标和标题为黑色
     */
    public void setImageBlack(int isCollected) {
        // Only 0 picks the not-collected icon; any other value, e.g. 1 or -1, picks the blue
        // collected icon.
        if (isCollected == 0) {
            //设置为黑色
            mShareNavBarCollectIv.setImageResource(R.drawable.ic_collect_black);
        } else {
            //设置为蓝色
            mShareNavBarCollectIv.setImageResource(R.drawable.ic_collected_blue);
        }
        mShareNavBarBackIv.setImageResource(R.drawable.ic_back_black);
        mShareNavBarShareIv.setImageResource(R.drawable.ic_share_black);
        // The title color is set through setTitleBlack, so the title matches the icons.
        setTitleBlack();
    }

    /**
     * 设置图标和标题为白色
     */
    public void setImageWhite(int isCollected) {
        // Same 0 versus non-zero rule as setImageBlack, but with the white shadow icons.
        if (isCollected == 0) {
            //未收藏，白色
            mShareNavBarCollectIv.setImageResource(R.drawable.ic_collect_white_shadow);
        } else {
            //已收藏，白色
            mShareNavBarCollectIv.setImageResource(R.drawable.ic_collected_white_shadow);
        }
        mShareNavBarBackIv.setImageResource(R.drawable.ic_back_white_shadow);
        mShareNavBarShareIv.setImageResource(R.drawable.ic_share_white_shadow);
        setTitleWhite();
    }

    /**
     * 设置图标和标题为黑色
     */
    public void setImageBlack() {
        // Passes 0, so the collect icon always shows as not collected; callers tracking a
        // collected state should use the int overload.
        setImageBlack(0);
    }

    /**
     * 设置图标和标题为白色
     */
    public void setImageWhite() {
        setImageWhite(0);
    }

    /**
     * Changes only the collect icon, using the setImageWhite icons when colorFlag is true and the
     * setImageBlack icons when it is false. For example, isCollected = 1 with colorFlag false
     * gives ic_collected_blue. The back and share icons and the title are left alone.
     */
    public void setCollectImage(int isCollected, boolean colorFlag) {
        if (isCollected == 0) {
            if (colorFlag) {
                //设置为白色
                mShareNavBarCollectIv.setImageResource(R.drawable.ic_collect_white_shadow);
            } else {
                //设置为黑色
                mShareNavBarCollectIv.setImageResource(R.drawable.ic_collect_black);
            }
        } else {
            if (colorFlag) {
                mShareNavBarCollectIv.setImageResource(R.drawable.ic_collected_white_shadow);
            } else {
                //设置为蓝色
                mShareNavBarCollectIv.setImageResource(R.drawable.ic_collected_blue);
            }
        }
    }

    /**
     * 设置标题文字为黑色
     */
    public void setTitleBlack() {
        mShareNavBarTitle.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 设置标题文字为白色
     */
    public void setTitleWhite() {
        mShareNavBarTitle.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 点击事件设置
     *
     * @param shareNavBarClickListener
     */
    public void setShareNavBarClickListener(ShareNavBarClickListener shareNavBarClickListener) {
        mShareNavBarClickListener = shareNavBarClickListener;
    }


    // 反馈接口类，包括左侧图标点击事件，收藏图标点击事件，分享图标点击事件
    public interface ShareNavBarClickListener {
        void onLeftImageClick();

        void onCollectImageClick();

        void onShareImageClick();
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, taps are dropped; the back icon reports as onLeftImageClick.
            if (mShareNavBarClickListener != null) {
                switch (v.getId()) {
                    case R.id.shareNavBarBackIv:
                        mShareNavBarClickListener.onLeftImageClick();
                        break;
                    case R.id.shareNavBarShareIv:
                        mShareNavBarClickListener.onShareImageClick();
                        break;
                    case R.id.shareNavBarCollectIv:
                        mShareNavBarClickListener.onCollectImageClick();
                        break;
                }
            }
        }
    };


}
