/*
 * A navigation bar view that inflates widget_rd_navibar into itself, looks up its parts once, and
 * lets callers set the title, colors, left and right icons, right text and right padding. Taps on
 * the left icon, the right icon and the right text group go through one shared click listener.
 * That listener maps the tapped view's id to a callback on the caller's RDNaviBarClickListener, if
 * one is set. The divider line follows the background color and is hidden only for the
 * transparency color.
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
import com.peltadex.wuyuan.utils.CommonUtils;

/**
 * 自定义导航栏
 *
 */
public class RDNaviBar extends RelativeLayout {

    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    private LinearLayout llRightTextWithIcon;
    private ImageView ivRightIcon;
    private RDNaviBarClickListener rdNaviBarClickListener;
    private View vvline;
    /**
     * Kept for the dp conversion in setRightTextMargin.
     */
    private Context mContext;

    public RDNaviBar(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public RDNaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public RDNaviBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Called from every constructor after the field initializers have run, so clickListener is
     * already assigned when it is attached here.
     */
    private void initView(Context context) {
        //直接将布局文件解析
        LayoutInflater.from(context).inflate(R.layout.widget_rd_navibar,this);

        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        tvRight = (TextView) findViewById(R.id.tvRight);
        naviBar = (RelativeLayout) findViewById(R.id.naviBar);
        llRightTextWithIcon = (LinearLayout) findViewById(R.id.llRightTextWithIcon);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);
        vvline=findViewById(R.id.vvLine);

        ivLeft.setOnClickListener(clickListener);
        ivRight.setOnClickListener(clickListener);
        llRightTextWithIcon.setOnClickListener(clickListener);
    }

    /**
     * resource is a color resource id, not a color value; the id itself is compared with
     * R.color.transparency to decide whether the divider under the bar shows.
     */
    public void setNaviBarColor(int resource) {
        naviBar.setBackgroundColor(getResources().getColor(resource));
        if(resource==R.color.transparency){
            vvline.setVisibility(GONE);
        }else{
            vvline.setVisibility(VISIBLE);
        }
    }

    public void setTvRightColor(int res) {
        tvRight.setTextColor(getResources().getColor(res));
    }

    public void setTvTitleColor(int res) {
        tvTitle.setTextColor(getResources().getColor(res));
    }

    public void setRdNaviBarClickListener(RDNaviBarClickListener rdNaviBarClickListener) {
        this.rdNaviBarClickListener = rdNaviBarClickListener;
    }

    private RelativeLayout naviBar;



    public void setTvRightBackground(int resource) {
        tvRight.setBackground(getResources().getDrawable(resource));
    }

    /**
     * 设置左侧ImageView图标
     *
     * @param resourceId 图标id
     */
    public void setLeftImage(int resourceId) {
        ivLeft.setImageResource(resourceId);
    }

    public void setRightImage(int resourceId) {
        ivRight.setImageResource(resourceId);
    }

    /**
     * Switches the right side from icon to text; tvRight gets no listener of its own here, so taps
     * are reported only through llRightTextWithIcon.
     */
    public void setRightText(String rightText) {
        ivRight.setVisibility(GONE);
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
    }
    public void setRightTextMargin(int margin) {

        // Only the right padding changes, to margin passed through CommonUtils.dip2px; the other
        // three paddings stay as they are.
        naviBar.setPadding(naviBar.getPaddingLeft(),naviBar.getPaddingTop(), CommonUtils.dip2px(mContext,margin),naviBar.getPaddingBottom());
    }

    public void setRightTextColor(int res) {
        tvRight.setTextColor(getResources().getColor(res));
    }
    /**
     * Same as setRightText, and also shows ivRightIcon with resId.
     */
    public void setRightTextAndImage(String rightText, int resId) {
        ivRight.setVisibility(GONE);
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
        ivRightIcon.setImageResource(resId);
        ivRightIcon.setVisibility(VISIBLE);
    }

    public void setTitle(String titleText) {
        tvTitle.setText(titleText);
    }


    /**
     * Returns the live view, so callers can change or hide the right icon directly.
     */
    public ImageView getRightImage(){
        return ivRight;
    }

    /**
     * 点击事件接口
     *
     */
    public interface RDNaviBarClickListener {
        void onLeftImageClick();

        void onRightImageClick();

        void onRightTextClick();
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, taps are dropped; ids not listed are ignored.
            if (rdNaviBarClickListener != null) {
                switch (v.getId()) {
                    case R.id.ivLeft:
                        rdNaviBarClickListener.onLeftImageClick();
                        break;
                    case R.id.ivRight:
                        rdNaviBarClickListener.onRightImageClick();
                        break;
                    case R.id.llRightTextWithIcon:
                        rdNaviBarClickListener.onRightTextClick();
                        break;
                }

            }
        }
    };
}
