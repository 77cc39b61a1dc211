/*
 * Shows a screen with two ways to file a travel complaint: a phone card that opens the dialer with
 * a preset number and a web card that opens a complaint page in a browser app. onCreate inflates
 * the layout, binds the annotated fields and the click handler through ButterKnife, then sets up
 * the navigation bar, whose left icon closes the screen.
 */
package com.peltadex.wuyuan.complain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import static com.peltadex.wuyuan.constant.Constants.COMLPAIN_PHONE;
import static com.peltadex.wuyuan.constant.Constants.COMLPAIN_WEB;

public class ComplainActivity extends Activity {
    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.cardPhone)
    CardView mCardPhone;
    @BindView(R.id.tvWeb)
    TextView mTvWeb;
    @BindView(R.id.cardWeb)
    CardView mCardWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Binding must come after setContentView because the lookup searches the window's views;
        // without it every field stays null and initUI fails.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setTitle("旅游投诉");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        // Only the left icon acts; the right-side callbacks are empty, so taps there do nothing.
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }

            @Override
            public void onLeftImageClick() {
                finish();
            }
        });
    }

    /**
     * Both cards are routed here and the clicked view's id picks which intent to start.
     */
    @OnClick({R.id.cardPhone, R.id.cardWeb})
    public void OnClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.cardPhone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                it = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + COMLPAIN_PHONE));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent.
                startActivity(it);
                break;
            case R.id.cardWeb:
                it = new Intent(Intent.ACTION_VIEW, Uri.parse(COMLPAIN_WEB));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
        }
    }
}
