/*
 * Shows the signed-in user's own comments in a list and lets them delete one after a confirmation
 * dialog. onCreate binds the views, then initUi sets up the nav bar, the empty-state view and the
 * RecyclerView before initNet runs, because the network callbacks touch the adapter and the empty
 * view. initNet fetches the list. If the screen is still visible, a successful reply is stored in
 * mModel and passed to initData, which fills the adapter and installs the delete handler. A
 * confirmed delete calls the delete endpoint and, on success, calls initNet again. Tapping the
 * empty view also calls initNet again.
 */
package com.peltadex.wuyuan.comment.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.comment.adapter.MineCommentRvAdapter;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MineCommentListActivity extends BaseFragmentActivity {

    @BindView(R.id.mineCommentNavBar)
    RDNaviBar mMineCommentNavBar;
    @BindView(R.id.mineCommentRv)
    EmptyRecyclerView mMineCommentRv;
    /**
     * Also registered as the list's empty view in initUi, and its click listener retries the load.
     */
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    private MineCommentRvAdapter adapter;
    /**
     * The data from the last successful load, replaced on every reload; initData reads it and
     * assumes it is set.
     */
    private CommentListModel mModel;
    /**
     * Reassigned on every delete tap; both dialog buttons and the delete success callback dismiss
     * through this field, so they act on the most recently created dialog.
     */
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment_list);
        // Must run before initUi, because the bound view fields stay null until the binding
        // assigns them.
        ButterKnife.bind(this);
        initUi();
        initNet();
    }

    private void initUi() {
        mMineCommentNavBar.setLeftImage(R.drawable.ic_back_black);
        mMineCommentNavBar.setTitle("我的评论");
        mMineCommentNavBar.setTvTitleColor(R.color.textColor3);
        // Only the back image does anything; the right-side callbacks are left empty since this
        // screen shows no right-side controls.
        mMineCommentNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initNet();
            }
        });
        mMineCommentRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider line with the app's own drawable.
        divider.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mMineCommentRv.addItemDecoration(divider);
        adapter = new MineCommentRvAdapter(this);
        mMineCommentRv.setAdapter(adapter);
        mMineCommentRv.setEmptyView(mPoiDetailCommentEmptyView);
    }

    /**
     * Each call shows the loading indicator and issues one request; it is reached from onCreate,
     * from the empty view's retry click, and after a successful delete.
     */
    private void initNet() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("isCream", "2");
        params.put("qType", "self");
        // With start 0 and limit 100, at most the first 100 comments are fetched; this screen
        // never requests later pages.
        params.put("start", "0");
        params.put("limit", "100");
        // Stays an empty string when no user is stored locally, and the request is still sent with
        // that empty userId.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = "" + UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId();
        }
        params.put("userId", "" + userId);
        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Hides the indicator before the visibility check, so the loader is cleared even
                // when the result is thrown away.
                hideLoading();
                // mIsVisiable is a flag from the base activity; when it is false the response is
                // dropped and the list is left as it was.
                if (mIsVisiable) {
                    mModel = response.body().getData();
                    initData();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                // A server-side failure only clears the loader; whatever the list showed before
                // stays on screen.
                hideLoading();
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
                if (mIsVisiable) {
                    // Only network errors refresh the empty view, which stays tappable to retry.
                    mPoiDetailCommentEmptyView.refresh();
                }
            }
        });
    }

    private void initData() {
        // This local list is captured by the delete handler below, so a position always indexes
        // into the list from this particular load.
        List<CommentListModel.ListBean> list = mModel.getList();
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // Re-registered on every load, so the handler always sees the newest list.
        adapter.setOnMyDeleteListener(new MineCommentRvAdapter.MyOnItemDeleteListener() {
            @Override
            public void onDelete(final int position) {
                mDialog = new AlertDialog.Builder(MineCommentListActivity.this)
                        .setMessage("确认删除该评论吗？")
                        .setCancelable(true)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("token", SPUtil.getToken());
                                // The adapter position picks the comment, e.g. position 2 sends
                                // the id of the third item as the single value of ids.
                                params.put("ids", "" + list.get(position).getId());
                                ObsNetwork.getInstance().deleteComment(params, new ResponseCallBack<BaseResponse>() {
                                    @Override
                                    public void onSucceed(Response<BaseResponse> response) {
                                        MyToast.showToast(MineCommentListActivity.this, "删除成功");
                                        // Reloads the whole list from the server instead of
                                        // removing the row locally, then closes the dialog.
                                        initNet();
                                        mDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailed(String message, String responseCode) {

                                    }

                                    @Override
                                    public void onNetworkError(String message) {

                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                mDialog.dismiss();
                            }
                        })
                        .create();
                mDialog.show();
            }
        });
        // Makes sure the list is shown once data has been applied.
        mMineCommentRv.setVisibility(View.VISIBLE);
    }
}
