/*
 * A route card view that inflates widget_route_card into itself and looks up its background image,
 * labels, delete and share controls and three curl images. Callers fill in the image, title, date
 * and day count, and can show or hide the example label and the delete group. The share image and
 * text both map to one share callback, the delete image and text map to one delete callback, and
 * the background image maps to a third. All of these go through a single click listener that does
 * nothing until setRouteCardClickListener supplies a target. The curl images get fixed partial
 * transparency at setup.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.utils.ImageUtils;

public class RouteCard extends RelativeLayout {
    private ImageView mRouteCardIvBackground;               // 背景图片
    private TextView mRouteCardTvExample;               // 示例标签
    private LinearLayout mRouteCardLlDelete;                // 删除模块
    private ImageView mRouteCardIvDelete;                   // 删除模块图标
    private TextView mRouteCardTvDelete;                    // 删除模块文字
    private TextView mRouteCardTvDays;                      // 天数
    private TextView mRouteCardTvTitle;                     // 路线标题
    private TextView mRouteCardTvStartDate;             // 日期
    private RelativeLayout mRouteCardRl;                 // 背景
    private ImageView mRouteCurlUp;                         // 卷边，最上
    private ImageView mRouteCurlMid;                        // 卷边，中间
    private ImageView mRouteCurlDown;                       // 卷边，最下
    private TextView mRouteCardTvShare;                     // 分享文字
    private ImageView mRouteCardIvShare;                    // 分享图标
    private RouteCardClickListener mRouteCardClickListener; // 点击事件接口

    /**
     * 加载各个组件
     */
    private void assignViews() {
        mRouteCardRl = (RelativeLayout) findViewById(R.id.routeCardRl);
        mRouteCardIvBackground = (ImageView) findViewById(R.id.routeCardIvBackground);
        mRouteCurlDown = (ImageView) findViewById(R.id.routeCurlDown);
        mRouteCurlMid = (ImageView) findViewById(R.id.routeCurlMid);
        mRouteCurlUp = (ImageView) findViewById(R.id.routeCurlUp);
        mRouteCardTvExample = (TextView) findViewById(R.id.routeCardTvExample);
        mRouteCardLlDelete = (LinearLayout) findViewById(R.id.routeCardLlDelete);
        mRouteCardIvDelete = (ImageView) findViewById(R.id.routeCardIvDelete);
        mRouteCardTvDelete = (TextView) findViewById(R.id.routeCardTvDelete);
        mRouteCardIvShare = (ImageView) findViewById(R.id.routeCardIvShare);
        mRouteCardTvShare = (TextView) findViewById(R.id.routeCardTvShare);
        mRouteCardTvDays = (TextView) findViewById(R.id.routeCardTvDays);
        mRouteCardTvTitle = (TextView) findViewById(R.id.routeCardTvTitle);
        mRouteCardTvStartDate = (TextView) findViewById(R.id.routeCardTvStartDate);
    }

    public RouteCard(Context context) {
        super(context);
        initView(context);
    }

    public RouteCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RouteCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 点击事件接口设置
     *
     * @param routeCardClickListener
     */
    public void setRouteCardClickListener(RouteCardClickListener routeCardClickListener) {
        mRouteCardClickListener = routeCardClickListener;
    }

    /**
     * 设置图片
     *
     * @param url
     */
    public void setImage(Object url) {
        // url is passed on untouched as an Object, so any kind that ImageUtils.loadImage accepts
        // can be used.
        ImageUtils.loadImage(mRouteCardIvBackground, url);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        mRouteCardTvTitle.setText(title);
    }

    /**
     * 设置日期
     *
     * @param startDate
     */
    public void setStartDate(String startDate) {
        mRouteCardTvStartDate.setText(startDate);
    }

    /**
     * 设置天数
     *
     * @param days
     */
    public void setDays(String days) {
        mRouteCardTvDays.setText(days);
    }

    /**
     * 可视化设置
     *
     * @param exampleVisibility
     */
    public void setExampleVisibility(int exampleVisibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, passed straight to
        // setVisibility.
        mRouteCardTvExample.setVisibility(exampleVisibility);
    }

    /**
     * 设置删除模块可视化
     *
     * @param deleteVisbility
     */
    public void setDeleteVisbility(int deleteVisbility) {
        // Acts on the mRouteCardLlDelete group; the group itself has no click listener, only its
        // icon and text do.
        mRouteCardLlDelete.setVisibility(deleteVisbility);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_route_card, this);
        // assignViews must follow inflate, because these ids only resolve once widget_route_card's
        // children are attached; the listeners below need the views it looks up.
        assignViews();
        // mOnClickListener is set by a field initializer, so it is already assigned before the
        // constructor body calls initView.
        mRouteCardIvBackground.setOnClickListener(mOnClickListener);
        mRouteCardIvDelete.setOnClickListener(mOnClickListener);
        mRouteCardTvDelete.setOnClickListener(mOnClickListener);
        mRouteCardIvShare.setOnClickListener(mOnClickListener);
        mRouteCardTvShare.setOnClickListener(mOnClickListener);

        //卷边的阴影处理
        mRouteCurlUp.setAlpha(0.5f);
        // The middle and lower curls are drawn at 0.35 alpha, fainter than the 0.5 used for the
        // upper one.
        mRouteCurlMid.setAlpha(0.35f);
        mRouteCurlDown.setAlpha(0.35f);
    }

    /**
     * 点击事件接口
     */
    public interface RouteCardClickListener {
        /**
         * Each callback takes no arguments, so a listener that serves several cards must remember
         * which card it was set on.
         */
        void onShareClick();

        void onDeleteClick();

        void onBackgroundClick();
    }

    /**
     * 点击事件
     */
    private OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are dropped; paired cases fall through, so the icon
            // and text for the same action share one callback.
            if(mRouteCardClickListener != null){
                switch (v.getId()){
                    case R.id.routeCardIvShare:
                    case R.id.routeCardTvShare:
                        mRouteCardClickListener.onShareClick();
                        break;
                    case R.id.routeCardIvDelete:
                    case R.id.routeCardTvDelete:
                        mRouteCardClickListener.onDeleteClick();
                        break;
                    case R.id.routeCardIvBackground:
                        mRouteCardClickListener.onBackgroundClick();
                        break;
                }
            }
        }
    };
}
