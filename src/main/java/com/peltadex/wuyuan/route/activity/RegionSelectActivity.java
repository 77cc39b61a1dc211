/*
 * Lets the user pick one region from a two-column grid filled from the network, then moves to
 * ManualSelectActivity with the chosen ids. The region and city ids are stored in the
 * RegionIdManager singleton rather than passed as Intent extras. The item click listener and
 * onClick share mSelectedRegionId and mSelectedCityId, where -1 means nothing is chosen. The item
 * click fills them, the delete button clears them, and Next checks them. onCreate must run initUI
 * before initNet, because the network callback fills the adapter that initUI creates.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.adapter.CreatePlanRegionRvAdapter;
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.model.RegionListModel;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.List;

import retrofit2.Response;

public class RegionSelectActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.regionSelectRv)
    RecyclerView mRegionSelectRv;
    @BindView(R.id.regionSelectTvNext)
    TextView mRegionSelectTvNext;
    @BindView(R.id.regionSelectTvSelect)
    TextView mRegionSelectTvSelect;
    @BindView(R.id.regionSelectIvDelete)
    ImageView mRegionSelectIvDelete;
    @BindView(R.id.regionSelectNavBar)
    RDNaviBar mRegionSelectNavBar;

    /**
     * Created in initUI; initRv dereferences it, so a list arriving before initUI ran would fail.
     */
    private CreatePlanRegionRvAdapter mRvAdapter;
    /**
     * -1 marks no selection; it is set by the item click, cleared by the delete button and checked
     * by Next.
     */
    private int mSelectedRegionId = -1;
    private int mSelectedCityId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_region_select);
        // Binding must come before initUI, which reads every bound view.
        ButterKnife.bind(this);
        initUI();
        initParams();
        initNet();
    }

    private void initParams() {
        // Clears the shared region and plan ids so values from an earlier plan do not carry into
        // this new one.
        RegionIdManager.getInstance().reset();
        PlanIdManager.getInstance().reset();
    }

    private void initNet() {
        MyNetwork.getInstance().getRegionListModel(new ResponseCallBack<BaseResponse<RegionListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<RegionListModel>> response) {
                // Every region in the response is handed to the adapter, which decides which ones
                // are selectable.
                List<RegionListModel.RlistBean> list = response.body().getData().getRlist();
                initRv(list);
            }

            @Override
            public void onFailed(String msg, String code) {

            }

            @Override
            public void onNetworkError(String msg) {

            }
        });
    }

    private void initRv(List<RegionListModel.RlistBean> list) {
        // setList only swaps the list reference, so the full refresh that follows is what makes
        // the grid show the new items.
        mRvAdapter.setList(list);
        mRvAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        mRegionSelectNavBar.setLeftImage(R.drawable.ic_back_black);
        mRegionSelectNavBar.setTvTitleColor(R.color.textColor3);
        mRegionSelectNavBar.setTitle("创建行程");
        mRegionSelectNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        // The selected-name label and delete icon stay hidden until an item is picked.
        mRegionSelectTvSelect.setVisibility(View.GONE);
        mRegionSelectIvDelete.setVisibility(View.GONE);
        mRegionSelectTvNext.setOnClickListener(this);
        mRegionSelectIvDelete.setOnClickListener(this);
        mRvAdapter = new CreatePlanRegionRvAdapter(this);
        mRvAdapter.setListener(new CreatePlanRegionRvAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter only calls this for positions 0 and 1, so the selection always comes
                // from the first two regions.
                mRegionSelectTvSelect.setText(mRvAdapter.getList().get(position).getName());
                mRegionSelectTvSelect.setVisibility(View.VISIBLE);
                mRegionSelectIvDelete.setVisibility(View.VISIBLE);
                mSelectedRegionId = mRvAdapter.getList().get(position).getId();
                // Only the first city of the region is kept; a region whose city list is empty
                // leaves no city selected.
                mSelectedCityId = mRvAdapter.getList().get(position).getCitys().isEmpty() ? -1
                        : mRvAdapter.getList().get(position).getCitys().get(0).getId();
                // Colours Next as a cue that it can proceed; the delete button restores
                // backgroundD9.
                mRegionSelectTvNext.setBackgroundResource(R.color.colorPrimary);
            }
        });
        mRegionSelectRv.setLayoutManager(new GridLayoutManager(this,2));
        mRegionSelectRv.setAdapter(mRvAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.regionSelectIvDelete:
                // reset drops the adapter's highlighted position so every cell redraws unselected
                // at full opacity.
                mRvAdapter.reset();
                mRegionSelectTvSelect.setVisibility(View.GONE);
                mRegionSelectIvDelete.setVisibility(View.GONE);
                mSelectedCityId = -1;
                mSelectedRegionId = -1;
                mRegionSelectTvNext.setBackgroundResource(R.color.backgroundD9);
                break;
            case R.id.regionSelectTvNext:
                // Both ids are required; a region with an empty city list leaves the city id at
                // -1, so Next shows a toast instead of moving on.
                if (mSelectedRegionId == -1 || mSelectedCityId == -1) {
                    MyToast.showToast(this,"请先选择一个城市！");
                }else {
                    RegionIdManager.getInstance().setRegionId(mSelectedRegionId);
                    RegionIdManager.getInstance().setCityId(mSelectedCityId);
                    startActivity(new Intent(this,ManualSelectActivity.class));
                }


                break;
        }
    }
}
