/*
 * Shows the user's saved travelers in a list, reloads them from the server each time the screen
 * resumes, and lets the user open, add or delete one. onCreate binds the views and sets up the
 * navigation bar, the list layout and a reusable delete dialog. onResume then calls getData, which
 * builds a fresh adapter over the list the server returns. A tap opens the detail screen for that
 * entry. A long press stores the entry in mLastEntity and shows the dialog, and confirming calls
 * delete, which removes that same entry from the shared list on success.
 */
package com.peltadex.wuyuan.traveler.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.traveler.adapter.TravelerListAdapter;
import com.peltadex.wuyuan.traveler.model.TravelerModel;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;

import retrofit2.Response;

public class TravelerManagerActivity extends Activity {

    /**
     * Holds the last loaded response; its link-man list is the same list object the adapter
     * displays, so removing from it changes what the adapter shows.
     */
    private TravelerModel mModel;
    private TravelerListAdapter mAdapter;
    /**
     * Set by a long press and read by delete; it stays the delete target until the next long press
     * replaces it.
     */
    private TravelerModel.LinkMansEntity mLastEntity;
    /**
     * Built once in initUI and reused for every delete confirmation.
     */
    private AlertDialog mDelDialog;

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.rvTravler)
    RecyclerView mRvTravler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travler_manager);
        // Binding has to come before initUI, which uses mRdNaviBar and mRvTravler.
        ButterKnife.bind(this);
        initUI();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The stored token is the only parameter; the server picks the traveler list from it.
        params.put("token", SPUtil.getToken());
        ObsNetwork.getInstance().getTravelerList(params, new ResponseCallBack<BaseResponse<TravelerModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<TravelerModel>> response) {
                // When the response has no data, the adapter from an earlier load, if any, stays
                // on screen.
                if (response.body().getData() != null) {
                    mModel = response.body().getData();
                    // A new adapter is made on each load; it keeps a reference to the response's
                    // list rather than a copy, which delete relies on.
                    mAdapter = new TravelerListAdapter(TravelerManagerActivity.this, mModel.getLinkMans());
                    mAdapter.setTravelerItemListener(itemListener);
                    mRvTravler.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(TravelerManagerActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(TravelerManagerActivity.this, message);
            }
        });
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("常用旅客");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setRightImage(R.drawable.ic_traveler_add);
        mRdNaviBar.setRdNaviBarClickListener(rdNaviBarClickListener);
        // Created here so that each long press only has to show the existing dialog.
        setupDeleteDialog();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvTravler.addItemDecoration(itemDecoration);
        // Rows are laid out top to bottom and not reversed.
        mRvTravler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private RDNaviBar.RDNaviBarClickListener rdNaviBarClickListener = new RDNaviBar.RDNaviBarClickListener() {
        @Override
        public void onLeftImageClick() {
            finish();
        }

        @Override
        public void onRightImageClick() {
            // This screen stays on the back stack, so onResume reloads the list when the user
            // returns from adding.
            addTraveler();
        }

        @Override
        public void onRightTextClick() {

        }
    };

    private void addTraveler() {
        Intent it = new Intent(this, TravelerInfoActivity.class);
        startActivity(it);
    }

    private TravelerListAdapter.TravelerItemListener itemListener = new TravelerListAdapter.TravelerItemListener() {
        @Override
        public void onClicked(int position) {
            // Hands the entry at the tapped position to the detail screen through its getIntent
            // helper.
            startActivity(TravelerInfoActivity.getIntent(TravelerManagerActivity.this, mModel.getLinkMans().get(position)));
        }

        @Override
        public void onLongClicked(int position) {
            // Remember the pressed traveler so the confirm dialog can delete it
            mLastEntity = mModel.getLinkMans().get(position);
            // The isShowing check keeps a second long press from showing the dialog again while it
            // is open.
            if (mDelDialog != null && !mDelDialog.isShowing()) {
                mDelDialog.show();
            }
        }
    };

    private void setupDeleteDialog() {
        mDelDialog = new AlertDialog.Builder(this).setTitle("确认删除吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delete();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mDelDialog.dismiss();
                    }
                })
                .create();
    }

    private void delete() {
        HashMap<String, String> params = new HashMap<>();
        // The server identifies the entry to delete by its id, sent as text.
        params.put("linkId", String.valueOf(mLastEntity.getId()));
        ObsNetwork.getInstance().delTraveler(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                MyToast.showToast(TravelerManagerActivity.this, "删除成功！");
                // Removes by object, not index. Because the adapter shares this list,
                // notifyDataSetChanged rebinds every row, so the positions captured by the row
                // listeners match the shorter list.
                mModel.getLinkMans().remove(mLastEntity);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(TravelerManagerActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(TravelerManagerActivity.this, message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate makes edits or additions made on the detail
        // screen show up when the user comes back.
        getData();
    }
}
