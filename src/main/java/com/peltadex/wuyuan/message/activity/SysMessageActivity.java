/*
 * Loads the signed-in user's system messages into a list when the screen is created, and reloads
 * them after a message is marked read. onCreate binds the views and builds the list and its empty
 * view in initUI, then calls getMessageList, whose result replaces the adapter's data. A tap on an
 * unread row goes from the adapter's listener to markRead, which updates the server and on success
 * calls getMessageList again, so the dot goes away only after the server accepts the change. Both
 * requests send the stored token, and their callbacks leave the views alone while mIsVisiable is
 * false.
 */
package com.peltadex.wuyuan.message.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.message.adapter.SysMessageListAdapter;
import com.peltadex.wuyuan.message.model.MessageModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;

import retrofit2.Response;

/**
 * The user's system messages, newest as the server sends them; unread ones carry a dot, and
 * tapping one marks it read.
 */
public class SysMessageActivity extends BaseFragmentActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.rvMessage)
    EmptyRecyclerView mRvMessage;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Created in initUI before the list is attached; getMessageList's callback replaces its data.
     */
    private SysMessageListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_message);
        // Must run before initUI, which uses the bound views.
        ButterKnife.bind(this);
        initUI();
        // Runs after initUI so the adapter already exists when the response arrives.
        getMessageList();
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("系统消息");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        // Only the back image does anything, since no right image or text is set on this bar.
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

        mAdapter = new SysMessageListAdapter(this);
        mAdapter.setOnMessageClickListener(new SysMessageListAdapter.OnMessageClickListener() {
            @Override
            public void onClicked(MessageModel.ListEntity entity) {
                // Read messages need no update.
                if (entity.getState() == 0) {
                    markRead(entity.getId());
                }
            }
        });
        // Tapping the empty view retries the load, for example after a network error.
        mEmptyView.setData(R.drawable.bg_route_empty, "暂无消息", "");
        mEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                getMessageList();
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvMessage.addItemDecoration(itemDecoration);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMessage.setAdapter(mAdapter);
        mRvMessage.setEmptyView(mEmptyView);
    }

    private void getMessageList() {
        // Every branch of the callback hides the loading indicator again.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        // One request with start 0 and limit 100; no later page is requested.
        params.put("start", "0");
        params.put("limit", "100");
        MyNetwork.getInstance().getMessageList(params, new ResponseCallBack<BaseResponse<MessageModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<MessageModel>> response) {
                hideLoading();
                // A null data payload leaves the previous list on screen.
                if (!mIsVisiable || response.body().getData() == null) return;
                mAdapter.setData(response.body().getData().getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                MyToast.showToast(SysMessageActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
                MyToast.showToast(SysMessageActivity.this, message);
                // Only a network error refreshes the empty view; a server refusal only shows its
                // message.
                if (mIsVisiable) mEmptyView.refresh();
            }
        });
    }

    /**
     * Sets the message to read (state 1) on the server, then reloads the list to show it.
     */
    private void markRead(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("id", String.valueOf(id));
        params.put("state", "1");
        MyNetwork.getInstance().updateMessageStatus(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                // Reloading the list redraws the row from the server's state instead of changing
                // it locally.
                if (mIsVisiable) getMessageList();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(SysMessageActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(SysMessageActivity.this, message);
            }
        });
    }
}
