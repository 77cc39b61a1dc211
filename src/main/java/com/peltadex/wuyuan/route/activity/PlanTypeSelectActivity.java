/*
 * Shows a choice between two ways of building a plan: the manual card opens ManualSelectActivity
 * and the one-key card opens AutoSelectDateActivity. onCreate sets the layout, binds the views,
 * wires the nav bar and both cards, and then calls reset on the PlanIdManager instance. That reset
 * runs on every creation of this screen, including when the activity is recreated.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class PlanTypeSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.oneKeyCard)
    LinearLayout mOneKeyCard;
    @BindView(R.id.manualCard)
    LinearLayout mManualCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_type_select);
        // Binding must come after setContentView, because the lookups search the layout it
        // inflates.
        ButterKnife.bind(this);
        initUI();
        PlanIdManager.getInstance().reset();
    }

    private void initUI() {
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setNaviBarColor(R.color.transparency);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                // The back image only closes this screen; the right image and text callbacks do
                // nothing.
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });
        // Both cards share this activity as their listener, and onClick tells them apart by view
        // id.
        mManualCard.setOnClickListener(this);
        mOneKeyCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manualCard:
                // This screen is not finished here, so going back from either started screen
                // returns to it.
                startActivity(new Intent(this, ManualSelectActivity.class));
                break;
            case R.id.oneKeyCard:
                startActivity(new Intent(this, AutoSelectDateActivity.class));
                break;
            default:
                break;
        }
    }
}
