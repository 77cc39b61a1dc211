/*
 * Lets the user pick hotel filters (star level, price range, facilities and business areas) and
 * returns them to the caller as a HotelFilterOption. initData fills the three tag groups and
 * either restores the option passed in the intent or resets to the defaults, and initUI wires the
 * click handlers. Each tag group's selection lives in a SparseBooleanArray keyed by tag position,
 * and position 0 is always the "不限" (no limit) choice. Confirm and the back key both build the
 * result from those arrays and the range bar indices, then finish.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.hotel.constant.HotelConstants;
import com.peltadex.wuyuan.hotel.model.BzoneModel;
import com.peltadex.wuyuan.hotel.model.HotelFilterOption;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.peltadex.wuyuan.widgets.edmodo.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tvLevel)
    TextView mTvLevel;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.tvPriceRange)
    TextView mTvPriceRange;
    @BindView(R.id.rbPrice)
    RangeBar mRbPrice;
    @BindView(R.id.tvLeftPrice)
    TextView mTvLeftPrice;
    @BindView(R.id.tvRightPrice)
    TextView mTvRightPrice;
    @BindView(R.id.tvFacility)
    TextView mTvFacility;
    @BindView(R.id.tlLevel)
    TagContainerLayout mTlLevel;
    @BindView(R.id.svTop)
    ScrollView mSvTop;
    @BindView(R.id.tlFacility)
    TagContainerLayout mTlTags;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.tlArea)
    TagContainerLayout mTlArea;
    @BindView(R.id.tvClear)
    TextView mTvClear;
    @BindView(R.id.tvConfirm)
    TextView mTvConfirm;

    /**
     * Tag labels in display order; a tag's index here is also its key in the matching selection
     * array.
     */
    private List<String> levelList = new ArrayList<>();
    private List<String> facilityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private HotelFilterOption mOption;

    /**
     * Range bar stops in index order; the last stop means no upper price limit.
     */
    private String[] mPriceRangeTip = new String[]{"0", "100", "200", "300", "400", "500", "不限"};
    /**
     * Keyed by tag position; a key that is absent reads as false, so deleting a key and setting it
     * to false both unselect that tag.
     */
    private SparseBooleanArray mLevelSelected = new SparseBooleanArray();
    private SparseBooleanArray mFacilitySelected = new SparseBooleanArray();
    private SparseBooleanArray mAreaSelected = new SparseBooleanArray();

    private String fromCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_filter);
        // Binding has to happen before initData, because initData already writes to the tag views
        // and the range bar.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initData() {
        //酒店等级
        levelList.add("不限");
        levelList.add("二星/经济");
        levelList.add("三星/舒适");
        levelList.add("四星/高档");
        levelList.add("五星/豪华");

        //酒店设施
        facilityList.add("不限");
        facilityList.add("无线网络");
        facilityList.add("宽带网络");
        facilityList.add("停车场");
        facilityList.add("接机服务");
        facilityList.add("游泳池");
        facilityList.add("健身房");

        // The city picks both the area tags shown here and the business-area list used later to
        // map selected positions back to ids.
        fromCity = getIntent().getStringExtra("fromCity");
        for (int i = 0; i < HotelConstants.hotelBzoneInfo.get(fromCity).size(); i++) {
            areaList.add(HotelConstants.hotelBzoneInfo.get(fromCity).get(i).getName());
        }

        // Tags must be set before any setSelectItem call, since that method styles one tag view
        // per child.
        mTlLevel.setTags(levelList);
        mTlTags.setTags(facilityList);
        mTlArea.setTags(areaList);

        mOption = (HotelFilterOption) getIntent().getSerializableExtra("option");
        if (mOption != null) {
            //恢复上次选项
            restoreLastOption();
        } else {
            clearOption();
        }
    }

    /**
     * Converts the saved option back into selected tag positions and range bar indices. Levels and
     * facilities are found by exact string match in the constant arrays, and areas by id in the
     * city's business-area list, so a restored position is only correct when the tag order matches
     * those lists.
     */
    private void restoreLastOption() {
        int i;
        for (i = 0; i < mOption.getHotelLevelList().size(); i++) {
            mLevelSelected.put(findPos(mOption.getHotelLevelList().get(i), HotelConstants.hotelLevelArray), true);
        }
        for (i = 0; i < mOption.getFacilityList().size(); i++) {
            mFacilitySelected.put(findPos(mOption.getFacilityList().get(i), HotelConstants.hotelFacilities), true);
        }
        for (i = 0; i < mOption.getBzoneList().size(); i++) {
            mAreaSelected.put(findBzonePos(mOption.getBzoneList().get(i), HotelConstants.hotelBzoneInfo.get(fromCity)), true);
        }
        setSelectItem(mTlArea, mAreaSelected);
        setSelectItem(mTlLevel, mLevelSelected);
        setSelectItem(mTlTags, mFacilitySelected);

        //价格
        int lowPos = findContainPos(mOption.getLowPrice(), mPriceRangeTip);
        int highPos = findContainPos(mOption.getHighPrice(), mPriceRangeTip);
        // A high price matching stop 0 is not used as an upper bound; the range bar's current
        // right index is kept instead.
        if (highPos == 0) {
            highPos = mRbPrice.getRightIndex();
        }
        mRbPrice.setThumbIndices(lowPos, highPos);

        if (lowPos == 0 && highPos == 0) {
            mTvPriceRange.setText("￥不限");
        } else {
            mTvPriceRange.setText("￥" + mPriceRangeTip[lowPos] + " - ￥" + mPriceRangeTip[highPos]);
            // When the right thumb is on the last stop the label changes, for example low "200"
            // with high "不限" gives indices 2 and 6 and the label "￥200以上". With the left thumb at
            // 0 the label is "￥不限".
            if (highPos == mPriceRangeTip.length - 1) {
                if (lowPos != 0) {
                    mTvPriceRange.setText("￥" + mPriceRangeTip[lowPos] + "以上");
                } else {
                    mTvPriceRange.setText("￥不限");
                }
            }
        }
    }

    /**
     * Returns the first index whose entry equals item, or -1 if none does.
     */
    private int findPos(String item, String[] dataArray) {
        int pos = -1;
        for (int i = 0; i < dataArray.length; i++) {
            if (item.equals(dataArray[i])) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Same search as findPos, but it compares item with each business area's id rather than its
     * name.
     */
    private int findBzonePos(String item, List<BzoneModel> bzoneModels) {
        int pos = -1;
        for (int i = 0; i < bzoneModels.size(); i++) {
            if (item.equals(bzoneModels.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the first index whose entry contains item as a substring, not one that equals it, or
     * -1 if none does.
     */
    private int findContainPos(String item, String[] dataArray) {
        int pos = -1;
        for (int i = 0; i < dataArray.length; i++) {
            if (dataArray[i].contains(item)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setTitle("筛选酒店");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setLeftImage(R.drawable.ic_close_black);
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

        mRbPrice.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int i, int i1) {
                System.out.println("i" + i);
                System.out.println("i1" + i1);
                // When both thumbs land on the same stop, the left thumb moves back one stop so
                // the range is never empty. At stop 0 there is no stop to its left, so the thumbs
                // stay together.
                if (i1 == i) {
                    if (i - 1 >= 0) {
                        mRbPrice.setThumbIndices(i - 1, i1);
                    }
                }
                mTvPriceRange.setText("￥" + mPriceRangeTip[i] + " - ￥" + mPriceRangeTip[i1]);
                System.out.println("i" + i);
                System.out.println("i1" + i1);
                if (i1 == mPriceRangeTip.length - 1) {
                    if (i != 0) {
                        mTvPriceRange.setText("￥" + mPriceRangeTip[i] + "以上");
                    } else {
                        mTvPriceRange.setText("￥不限");
                    }
                }
            }
        });

        mTlLevel.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos, String item) {
                //首项即为不限选项
                if (pos == 0) {
                    mLevelSelected.clear();
                } else {
                    mLevelSelected.delete(0);
                }
                mLevelSelected.put(pos, !mLevelSelected.get(pos));

                if (isAllUnselected(mTlLevel, mLevelSelected)) {
                    //无选择项，自动选中第一个不限选项
                    mLevelSelected.put(0, true);
                }
                setSelectItem(mTlLevel, mLevelSelected);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }
        });

        mTlTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos, String item) {
                //首项即为不限选项
                if (pos == 0) {
                    mFacilitySelected.clear();
                } else {
                    mFacilitySelected.put(0, false);
                }
                mFacilitySelected.put(pos, !mFacilitySelected.get(pos));

                if (isAllUnselected(mTlTags, mFacilitySelected)) {
                    //无选择项，自动选中第一个不限选项
                    mFacilitySelected.put(0, true);
                }
                setSelectItem(mTlTags, mFacilitySelected);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }
        });

        mTlArea.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int pos, String item) {
                //首项即为不限选项
                if (pos == 0) {
                    mAreaSelected.clear();
                } else {
                    mAreaSelected.put(0, false);
                }
                mAreaSelected.put(pos, !mAreaSelected.get(pos));

                if (isAllUnselected(mTlArea, mAreaSelected)) {
                    //无选择项，自动选中第一个不限选项
                    mAreaSelected.put(0, true);
                }
                setSelectItem(mTlArea, mAreaSelected);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }
        });

        mTvClear.setOnClickListener(clickListener);
        mTvConfirm.setOnClickListener(clickListener);
    }

    /**
     * Restyles every child according to the array, with a primary fill for selected tags and a
     * white fill with a border for the rest. Positions missing from the array are drawn as
     * unselected.
     */
    private void setSelectItem(TagContainerLayout tagContainerLayout, SparseBooleanArray mSelectedArray) {
        for (int i = 0; i < tagContainerLayout.getChildCount(); i++) {
            if (mSelectedArray.get(i)) {
                tagContainerLayout.getTagView(i).setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tagContainerLayout.getTagView(i).setBorderWidth(0);
                tagContainerLayout.getTagView(i).setTagTextColor(getResources().getColor(R.color.white));
                tagContainerLayout.getTagView(i).invalidate();
            } else {
                tagContainerLayout.getTagView(i).setTagBackgroundColor(getResources().getColor(R.color.white));
                tagContainerLayout.getTagView(i).setBorderWidth(2);
                tagContainerLayout.getTagView(i).setTagTextColor(getResources().getColor(R.color.textColor9));
                tagContainerLayout.getTagView(i).invalidate();
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvClear:
                    clearOption();
                    break;
                case R.id.tvConfirm:
                    combineOption();
                    break;
            }
        }
    };

    /**
     * Resets each group to just "不限" and spreads the thumbs across the full range, which shows as
     * "￥不限".
     */
    private void clearOption() {
        //酒店等级
        mLevelSelected.clear();
        mLevelSelected.put(0, true);
        setSelectItem(mTlLevel, mLevelSelected);
        //价格区间
        mRbPrice.setThumbIndices(0, mPriceRangeTip.length - 1);
        mTvPriceRange.setText("￥不限");
        //酒店设施
        mFacilitySelected.clear();
        mFacilitySelected.put(0, true);
        setSelectItem(mTlTags, mFacilitySelected);
        //热门商圈
        mAreaSelected.clear();
        mAreaSelected.put(0, true);
        setSelectItem(mTlArea, mAreaSelected);
    }

    /**
     * Reads the selection arrays and the thumb positions at the moment of the call, puts them into
     * a new option, returns it as the result extra "option" and closes the screen.
     */
    private void combineOption() {
        HotelFilterOption option = new HotelFilterOption();
        option.getHotelLevelList().addAll(geneFilterList(HotelConstants.hotelLevelArray, mLevelSelected));
        option.getFacilityList().addAll(geneFilterList(HotelConstants.hotelFacilities, mFacilitySelected));
        option.getBzoneList().addAll(geneBzoneList(HotelConstants.hotelBzoneInfo.get(fromCity), mAreaSelected));
        option.setLowPrice((mPriceRangeTip[mRbPrice.getLeftIndex()]).replace("￥", ""));
        option.setHighPrice((mPriceRangeTip[mRbPrice.getRightIndex()]).replace("￥", ""));
        System.out.println(option.toString());
        Intent it = new Intent();
        it.putExtra("option", option);
        setResult(0, it);
        finish();
    }

    /**
     * Turns selected positions into business-area ids, using the city's list order as the position
     * order.
     */
    private List<String> geneBzoneList(List<BzoneModel> bzoneModelList, SparseBooleanArray selectedList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bzoneModelList.size(); i++) {
            if (selectedList.get(i)) {
                list.add(bzoneModelList.get(i).getId());
            }
        }
        return list;
    }

    /**
     * If position 0 ("不限") is selected, returns only array[0] and ignores the rest. Otherwise it
     * returns the entry for each selected position in order, so tag positions must line up with
     * the constant array's indexes.
     */
    private List<String> geneFilterList(String[] array, SparseBooleanArray selectedList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            if (i == 0 && selectedList.get(i)) {
                list.add(array[0]);
                break;
            } else if (selectedList.get(i)) {
                list.add(array[i]);
            }
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        combineOption();
    }

    /**
     * Checks only the positions of existing tag views, so keys beyond the child count are ignored.
     */
    private boolean isAllUnselected(TagContainerLayout tagContainerLayout, SparseBooleanArray list) {
        boolean result = true;
        for (int i = 0; i < tagContainerLayout.getChildCount(); i++) {
            if (list.get(i)) {
                result = false;
            }
        }
        return result;
    }

}
