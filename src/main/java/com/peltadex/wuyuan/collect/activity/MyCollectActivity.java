/*
 * Shows a back-only navigation bar over a three-page pager of collection lists, with a tab strip
 * tied to the pager.
 */
package com.peltadex.wuyuan.collect.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.collect.adapter.CollectPageAdapter;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections: one tab each for collected spots, articles and routes.
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tlCollect)
    TabLayout mTlCollect;
    @BindView(R.id.vpCollect)
    ViewPager mVpCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // These setters take colour and drawable resource ids, not resolved colours.
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("我的收藏");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {
            }

            @Override
            public void onRightTextClick() {
            }
        });

        // The titles follow the page order of CollectPageAdapter: spots, articles, routes.
        List<String> titles = new ArrayList<>();
        titles.add("兴趣点");
        titles.add("文章");
        titles.add("路线");
        mVpCollect.setAdapter(new CollectPageAdapter(getSupportFragmentManager(), titles, this));
        // A limit equal to the page count keeps all three pages alive while swiping, so their
        // views are not torn down and rebuilt.
        mVpCollect.setOffscreenPageLimit(titles.size());
        // Replaces any existing tabs with one tab per adapter page, named by the adapter's page
        // titles, and keeps tabs and pages in step both ways.
        mTlCollect.setupWithViewPager(mVpCollect);
    }
}
