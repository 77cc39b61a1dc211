/*
 * Shows the current point-of-interest selection and turns it into a grouped list for the confirm
 * screen. On creation it clears both ExploreDataManager and SelectFavManager, so every visit
 * starts from an empty selection. Each onResume redraws the count badge from the manager's
 * selected list. The next button or row groups the selected models by their integer type and
 * starts ConfirmFavPointActivity, or shows a toast when nothing is selected; back and the left
 * icon clear both managers again.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Add the interest point activity.
 */
public class AddPlanPointActivity extends BaseFragmentActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;

    @BindView(R.id.tvNext)
    TextView mTvNext;

    @BindView(R.id.tvCount)
    TextView mTvCount;

    @BindView(R.id.rlNext)
    RelativeLayout mRlNext;

    /**
     * Fetched from the manager once, when the activity is constructed; covertData reads this
     * reference rather than asking the manager again.
     */
    private List<SelectedFavModel> mSelectedList = SelectFavManager.getInstance().getSelectedList();
    /**
     * Empty until setmType is called; openMap forwards whatever value it holds.
     */
    private String mType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_point_list);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mRdNaviBar.setTitle("选择兴趣点");
        mRdNaviBar.setLeftImage(R.drawable.btn_back_selector);
        mRdNaviBar.setTvTitleColor(R.color.black);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                ExploreDataManager.getInstance().clearData();
                SelectFavManager.getInstance().clearData();
                finish();
            }

            @Override
            public void onRightImageClick() {
                openMap();
            }

            @Override
            public void onRightTextClick() {

            }
        });

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                covertData();
            }
        });

        mRlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                covertData();
            }
        });

        diplayMapIcon(true);
        // Runs after the listeners are set up, before any onResume reads the selection.
        ExploreDataManager.getInstance().clearData();
        SelectFavManager.getInstance().clearData();

    }

    public void openMap() {
        Intent intent = new Intent(this, PoiMapActivity.class);
        intent.putExtra("type", mType);
        startActivity(intent);
    }

    /**
     * At zero the badge is hidden; with 3 selected it shows "3" on the circle background.
     */
    public void setupCount() {
        mTvCount.setText(String.valueOf(SelectFavManager.getInstance().getSelectedList().size()));
        mTvCount.setVisibility(SelectFavManager.getInstance().getSelectedList().size() > 0 ? View.VISIBLE : View.GONE);
        // Resource id 0 removes the background.
        mTvCount.setBackgroundResource(SelectFavManager.getInstance().getSelectedList().size() > 0 ?
                R.drawable.bg_selected_count_circle : 0);
        mRlNext.setBackgroundResource(R.drawable.bg_navi_blue);
    }

    public void diplayMapIcon(boolean isDisplay) {
        mRdNaviBar.setRightImage(isDisplay ? R.drawable.btn_map_selector : 0);
    }

    private void covertData() {
        List<List<SelectedFavModel>> result = new ArrayList<>();
        // TreeMap orders groups by ascending type; for models a(type 3), b(type 1), c(type 3) the
        // result is [[b], [a, c]], keeping selection order within a group.
        Map<Integer, List<SelectedFavModel>> map = new TreeMap<>();

        for (SelectedFavModel model : mSelectedList) {
            if (map.containsKey(model.getType())) {
                List<SelectedFavModel> t = map.get(model.getType());
                t.add(model);
                map.put(model.getType(), t);
            } else {
                List<SelectedFavModel> t = new ArrayList<SelectedFavModel>();
                t.add(model);
                map.put(model.getType(), t);
            }
        }

        for (Map.Entry<Integer, List<SelectedFavModel>> entry : map.entrySet()) {
            result.add(entry.getValue());
        }

        System.out.println(result.size());

        List<FavPointModel> dataSet = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            FavPointModel model = new FavPointModel();
            // Each group was created holding one model, so get(0) always exists and gives the
            // group's type.
            model.setType(result.get(i).get(0).getType());
            model.setDataList(result.get(i));
            dataSet.add(model);
        }

        // dataSet is empty only when mSelectedList is empty.
        if (dataSet.size() == 0) {
            MyToast.showToast(this, "没有添加兴趣点", Toast.LENGTH_SHORT);
        } else {
            Intent it = new Intent(this, ConfirmFavPointActivity.class);
            it.putExtra("data", (Serializable) dataSet);
            startActivity(it);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setupCount();
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ExploreDataManager.getInstance().clearData();
        SelectFavManager.getInstance().clearData();
        finish();
    }
}
