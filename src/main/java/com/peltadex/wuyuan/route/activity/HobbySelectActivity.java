/*
 * Lets the user pick one trip preference from a three-column grid and records it in the shared
 * PlanConfig singleton before moving on to GenerateAnimeActivity. onCreate inflates the layout,
 * binds the annotated views and then wires the nav bar, grid and next button in initUi. A tap on a
 * grid cell stores the code at that position and recolors the next button. The next button
 * proceeds only once PlanConfig holds a non-empty preference.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.route.adapter.HobbySelectRvAdapter;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class HobbySelectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.hobbySelectNavBar)
    RDNaviBar mHobbySelectNavBar;
    @BindView(R.id.hobbySelectRv)
    RecyclerView mHobbySelectRv;
    @BindView(R.id.hobbySelectTvNext)
    TextView mHobbySelectTvNext;

    private HobbySelectRvAdapter mHobbySelectRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby_select);
        // Must follow setContentView, because binding looks the three views up in the inflated
        // layout and fails when one is absent.
        ButterKnife.bind(this);
        initUi();

    }

    private void initUi() {
        mHobbySelectNavBar.setLeftImage(R.drawable.ic_back_black);
        mHobbySelectNavBar.setTvTitleColor(R.color.textColor3);
        mHobbySelectNavBar.setTitle("行程偏好");
        mHobbySelectNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        mHobbySelectTvNext.setOnClickListener(this);
        mHobbySelectRv.setLayoutManager(new GridLayoutManager(this, 3));
        mHobbySelectRvAdapter = new HobbySelectRvAdapter(this);
        // Position indexes Constants.HOBBY_SELECT_CODE directly, so that array needs an entry for
        // every item the adapter shows; a later tap overwrites the earlier choice.
        mHobbySelectRvAdapter.setMyOnItemClickListener(new HobbySelectRvAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                PlanConfig.getInstance().setHobby(Constants.HOBBY_SELECT_CODE[position]);
                mHobbySelectTvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        mHobbySelectRv.setAdapter(mHobbySelectRvAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.hobbySelectTvNext:
                // The check reads PlanConfig rather than a local field, so a preference stored
                // there before this screen opened also lets the user through.
                if (CommonUtils.isStrNullOrEmpty(PlanConfig.getInstance().getHobby())) {
                    MyToast.showToast(this, "请选择偏好");
                    return;
                }
                startActivity(new Intent(this, GenerateAnimeActivity.class));
                break;

        }
    }
}
