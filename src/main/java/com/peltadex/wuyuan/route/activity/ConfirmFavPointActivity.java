/*
 * Lists the chosen points grouped by type in an always-expanded list, lets the user delete single
 * points, and passes the remaining groups to GenerateAnimeActivity. mSelectList is the one data
 * source: the adapter shows it, and a confirmed delete edits both it and the shared
 * SelectFavManager selection. After each change, the count label and the expanded state are
 * rebuilt from it. Next refuses an empty list and otherwise passes the list on as the "data"
 * extra.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.route.adapter.GroupFavPointAdapter;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the points chosen for a new trip, grouped by type as AddPlanPointActivity passes them in
 * "data". A point can still be dropped here (also from the shared selection, so the list screen
 * agrees on return); Next hands the groups on to the trip generation.
 */
public class ConfirmFavPointActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tvCaluate)
    TextView mTvCaluate;
    @BindView(R.id.epFavList)
    ExpandableListView mEpFavList;
    @BindView(R.id.tvNextStep)
    TextView mTvNextStep;

    /**
     * A missing extra leaves this list empty, which Next then refuses.
     */
    private List<FavPointModel> mSelectList = new ArrayList<>();
    private GroupFavPointAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fav_point);
        ButterKnife.bind(this);
        // Unchecked cast: the extra is expected to be a list of FavPointModel.
        List<FavPointModel> data = (List<FavPointModel>) getIntent().getSerializableExtra("data");
        if (data != null) {
            mSelectList.addAll(data);
        }
        initUI();
    }

    private void initUI() {
        mRdNaviBar.setTitle("确认兴趣点");
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTvTitleColor(R.color.black);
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
        // The adapter holds this same list object, so changes to mSelectList show after
        // notifyDataSetChanged.
        mAdapter = new GroupFavPointAdapter(this, mSelectList);
        mAdapter.setmOnDeleteClickListener(new GroupFavPointAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int groupPosition, int childPosition) {
                showDeleteDialog(groupPosition, childPosition);
            }
        });
        mEpFavList.setAdapter(mAdapter);
        // Hides the group arrow, since groups cannot be collapsed.
        mEpFavList.setGroupIndicator(null);
        mEpFavList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so every group stays expanded.
                return true;
            }
        });
        // Needs the adapter set first, and runs again after every delete.
        expandAll();
        setupFavPointCount();
        mTvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectList.size() == 0) {
                    MyToast.showToast(ConfirmFavPointActivity.this, "没有添加兴趣点");
                    return;
                }
                Intent it = new Intent(ConfirmFavPointActivity.this, GenerateAnimeActivity.class);
                // The list is an ArrayList, which is Serializable, so it goes into the extra as it
                // is.
                it.putExtra("data", (Serializable) mSelectList);
                startActivity(it);
            }
        });
    }

    private void expandAll() {
        for (int i = 0; i < mSelectList.size(); i++) {
            // Loops over groups, not points.
            mEpFavList.expandGroup(i);
        }
    }

    private void showDeleteDialog(final int groupPosition, final int childPosition) {
        new AlertDialog.Builder(this).setMessage("确认删除该兴趣点吗？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        List<SelectedFavModel> group = mSelectList.get(groupPosition).getDataList();
                        // remove returns the deleted point, which is then dropped from the shared
                        // selection as well.
                        SelectFavManager.getInstance().removeSingleSelect(group.remove(childPosition));
                        // An emptied type goes too, so no group without points stays.
                        if (group.size() == 0) {
                            mSelectList.remove(groupPosition);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Removing a group shifts the positions after it, so every group is
                        // expanded again.
                        expandAll();
                        setupFavPointCount();
                    }
                })
                .setNegativeButton("否", null)
                .create().show();
    }

    /**
     * "已选 N 个兴趣点" with the count in the primary colour, as on the adjust screen.
     */
    private void setupFavPointCount() {
        int count = 0;
        for (int i = 0; i < mSelectList.size(); i++) {
            count += mSelectList.get(i).getDataList().size();
        }
        String countStr = " " + count + " ";
        String fullStr = "已选" + countStr + "个兴趣点";
        SpannableString ss = new SpannableString(fullStr);
        // The span starts at index 2, after "已选", and covers the padded count: count 12 gives " 12
        // " and colours positions 2 to 6.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 2, 2 + countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCaluate.setText(ss);
    }
}
