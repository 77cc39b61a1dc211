/*
 * Lets the user pick points of interest from five category tabs, starting from a selection passed
 * in the launching intent. initData hands that list to the SelectFavManager singleton, which holds
 * the shared selection while the screen is open, and reads the region id that the pager adapter
 * needs. Page changes track the current category key for the map screen, save returns the
 * manager's selected list, and leaving by back or the left icon removes whatever is in
 * mTempAddList from that selection.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.route.adapter.AddFavPagerAdapter;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Add the interest point activity.
 */
public class AddFavPointActivity extends BaseFragmentActivity {

    @BindView(R.id.tlFavPoi)
    TabLayout mTlFavPoi;

    @BindView(R.id.vpFavPoint)
    ViewPager mVpFavPoint;

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;

    @BindView(R.id.tvSave)
    TextView mTvSave;

    private AddFavPagerAdapter mAdapter;

    /**
     * Category keys indexed by tab position, in the same order as the five tab labels in initUI;
     * adding a tab without adding a key here makes onPageSelected throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] mTypeArr = {"ss", "tiyan", "gouwu", "meishi", "yule"};
    private String mType;
    /**
     * Replaced in initData by the intent's "data" extra, which is null when the extra is absent.
     */
    public List<SelectedFavModel> mCurrSelectedList = new ArrayList<>();
    /**
     * Public so other code can record additions; removeTempSelect subtracts exactly these entries
     * from the manager's selection.
     */
    public List<SelectedFavModel> mTempAddList = new ArrayList<>();

    /**
     * Stays 0 when the intent carries no "regionId".
     */
    private int mRegionId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fav_point);
        ButterKnife.bind(this);
        // initData must run first because initUI builds the adapter with mRegionId.
        initData();
        initUI();
    }

    private void initData() {
        mCurrSelectedList = (List<SelectedFavModel>) getIntent().getSerializableExtra("data");
        SelectFavManager.getInstance().setmCurrSelectedList(mCurrSelectedList);
        mRegionId = getIntent().getIntExtra("regionId", 0);
    }

    private void initUI() {
        mRdNaviBar.setTitle("添加兴趣点");
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setRightImage(R.drawable.btn_map_selector);
        mRdNaviBar.setTvTitleColor(R.color.black);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
                removeTempSelect();
            }

            @Override
            public void onRightImageClick() {
                openMap();
            }

            @Override
            public void onRightTextClick() {

            }
        });

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // Reuses the "data" key the screen was launched with; the cast throws at runtime
                // if the manager's list is not Serializable.
                it.putExtra("data", (Serializable) SelectFavManager.getInstance().getSelectedList());
                setResult(RESULT_CANCELED, it);
                finish();
            }
        });

        List<String> typeList = new ArrayList<>();
        typeList.add("景点");
        typeList.add("体验");
        typeList.add("购物");
        typeList.add("美食");
        typeList.add("娱乐");

        // With 5 tabs the limit is 4, so from any page all other pages stay alive and no tab's
        // fragment is recreated on switching.
        mVpFavPoint.setOffscreenPageLimit(typeList.size() - 1);
        mAdapter = new AddFavPagerAdapter(getSupportFragmentManager(), typeList, mRegionId, this);
        mVpFavPoint.setAdapter(mAdapter);

        // This creates the tabs from the adapter, so the custom-view loop below has to come after
        // it.
        mTlFavPoi.setupWithViewPager(mVpFavPoint);

        // Only tab 0 starts highlighted, matching the pager's initial page.
        for (int i = 0; i < mTlFavPoi.getTabCount(); i++) {
            TabLayout.Tab tab = mTlFavPoi.getTabAt(i);
            if (tab != null) {
                boolean isSelect = false;
                if (i == 0) {
                    isSelect = true;
                }
                tab.setCustomView(mAdapter.getTabView(i, isSelect));
            }
        }

        // The pager opens on page 0, so the category key starts at the first entry.
        mType = mTypeArr[0];

        mVpFavPoint.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = mTypeArr[position];

                for (int i = 0; i < mTlFavPoi.getTabCount(); i++) {
                    TabLayout.Tab tab = mTlFavPoi.getTabAt(i);
                    boolean isSelect = false;
                    if (i == position) {
                        isSelect = true;
                    }
                    // Depends on every tab having received a custom view containing R.id.tvTitle
                    // in the loop above.
                    TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tvTitle);

                    tvTitle.setTextColor(isSelect ?
                            getResources().getColor(R.color.textColor3) :
                            getResources().getColor(R.color.textColor6));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void removeTempSelect() {

        // A null or empty list skips the call; removeAll matches entries through
        // SelectedFavModel.equals.
        if (mTempAddList != null && mTempAddList.size() > 0) {
            SelectFavManager.getInstance().getSelectedList().removeAll(mTempAddList);
        }
    }

    /**
     * Hands the map screen the key of the tab currently shown.
     */
    private void openMap() {
        Intent intent = new Intent(this, AddPoiMapActivity.class);
        intent.putExtra("type", mType);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        removeTempSelect();
    }

    /**
     * Builds the launching intent; the "data" and "regionId" keys must match those read in
     * initData.
     */
    public static Intent getIntent(Context context, List<SelectedFavModel> data, int regionId) {
        Intent intent = new Intent(context, AddFavPointActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("regionId", regionId);
        return intent;
    }
}
