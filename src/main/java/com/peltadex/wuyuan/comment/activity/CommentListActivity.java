/*
 * Shows the comments for one item and lets a logged-in user write a new one. onCreate reads the
 * intent extras, starts the comment request and sets up the navigation bar, empty view and list. A
 * successful response stores the model and runs initData, which fills the adapter, may scroll to
 * one comment and only then reveals the list and the write buttons. The write buttons open the
 * comment writer for a result, and any return from it reloads the list through the same request.
 * The static getIntent overloads write the extras that initParams reads.
 */
package com.peltadex.wuyuan.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.adapter.CommentListAdapter;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;

import retrofit2.Response;

public class CommentListActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.commentListNavBar)
    RDNaviBar mCommentListNavBar;
    @BindView(R.id.commentListRv)
    EmptyRecyclerView mCommentListRv;
    @BindView(R.id.commentListTvWrite)
    TextView mCommentListTvWrite;
    @BindView(R.id.commentListIvWrite)
    ImageView mCommentListIvWrite;
    @BindView(R.id.commentListEmptyView)
    EmptyView mCommentListEmptyView;
    /**
     * Item id, sent to the server as itemId; it is -1 when the extra is absent.
     */
    private int mId;
    private int commentType;
    private CommentListModel mModel;
    private CommentListAdapter mCommentListAdapter;

    private String poiName;
    /**
     * Comment to scroll to after loading; -1 means none, which is what the shorter getIntent
     * overload passes.
     */
    private int commentId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        // initParams must run before initNet, which sends mId, and before initUi, which reads
        // commentType.
        initParams();
        initNet();
        initUi();
    }

    private void initParams() {
        mId = getIntent().getIntExtra("id", -1);
        commentType = getIntent().getIntExtra("comment_type", -1);
        poiName=getIntent().getStringExtra("name");
        commentId=getIntent().getIntExtra("commentId",-1);
    }

    private void initNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", mId + "");
        params.put("isCream", 2 + "");
        params.put("qType", "all");
        params.put("start", "0");
        // Everything is fetched in one request from offset 0 with a limit of 500; no further pages
        // are loaded.
        params.put("limit", "500");

        String userId="";
        // With no stored user, userId stays an empty string and is sent that way.
        if (UserDBHelper.getInstance(this).quertUser()!=null){
            userId=UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId()+"";
        }

        params.put("userId",""+userId);

        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Responses are dropped while the inherited mIsVisiable flag is false.
                if (mIsVisiable) {
                    mModel = response.body().getData();
                    initData();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {
                if (mIsVisiable) {
                    // On a network error only the empty view is refreshed; its click listener runs
                    // initNet again.
                    mCommentListEmptyView.refresh();
                }
            }
        });
    }

    private void initUi() {
        mCommentListNavBar.setNaviBarColor(R.color.white);
        mCommentListNavBar.setLeftImage(R.drawable.ic_back_black);
        mCommentListNavBar.setTvTitleColor(R.color.textColor3);
        mCommentListNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                CommentListActivity.this.finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });
        // An unlisted type, including the -1 default, leaves the title unset; scenic spots and
        // sub-scenic spots share one title.
        switch (commentType) {
            case Constants.COMMENT_SCENIC_SPOT:
            case Constants.COMMENT_SUB_SCENIC_SPOT:
                mCommentListNavBar.setTitle("景点评论");
                break;
            //购物评论
            case Constants.COMMENT_SHOPPING:
                mCommentListNavBar.setTitle("购物评论");
                break;
            //美食评论
            case Constants.COMMENT_FOOD:
                mCommentListNavBar.setTitle("美食评论");
                break;
            //娱乐评论
            case Constants.COMMENT_RECREATION:
                mCommentListNavBar.setTitle("娱乐评论");
                break;
            //体验评论
            case Constants.COMMENT_EXPERIENCE:
                mCommentListNavBar.setTitle("体验评论");
                break;
            //住宿评论
            case Constants.COMMENT_STAY:
                mCommentListNavBar.setTitle("住宿评论");
                break;

        }
        mCommentListEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        mCommentListEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initNet();
            }
        });
        // The adapter also receives commentType, and initData depends on the adapter created here.
        mCommentListAdapter = new CommentListAdapter(this,commentType);
        mCommentListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCommentListRv.setAdapter(mCommentListAdapter);
        mCommentListRv.setEmptyView(mCommentListEmptyView);
    }

    private void initData() {
        mCommentListAdapter.setList(mModel.getList());
        mCommentListAdapter.notifyDataSetChanged();


        // Example: if commentId is 42 and the entry at index 3 has that id, the list scrolls to
        // position 3. The loop keeps going after a match, so the last matching index is the one
        // scrolled to.
        if (commentId!=-1){

            for (int i=0;i<mModel.getList().size();i++){
                if (commentId==mModel.getList().get(i).getId()){
                    mCommentListRv.scrollToPosition(i);
                }
            }

        }


        // The write buttons become clickable and visible only after a successful load, so onClick
        // can rely on mModel being set.
        mCommentListTvWrite.setOnClickListener(this);
        mCommentListIvWrite.setOnClickListener(this);
        mCommentListTvWrite.setVisibility(View.VISIBLE);
        mCommentListIvWrite.setVisibility(View.VISIBLE);
        mCommentListRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentListTvWrite:
            case R.id.commentListIvWrite:
                // Nothing opens unless LoginUtils.checkLogin returns true.
                if (LoginUtils.checkLogin(this)) {
                    // The count from the latest response, mModel.getCount(), is passed as the
                    // writer's last argument.
                    Intent intent = WriteCommentActivity.getIntent(this, mId,commentType,poiName,mModel.getCount());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the comment writer, even a cancel, reloads the list.
        if (requestCode == Constants.WRITE_COMMENT) {
            initNet();
        }
    }
    /**
     * The extra keys written here must match the ones initParams reads.
     */
    public static Intent getIntent(Context context, int id, int commentType,String poiName,int commentId) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comment_type", commentType);
        intent.putExtra("name", poiName);
        intent.putExtra("commentId", commentId);

        return intent;
    }
    public static Intent getIntent(Context context, int id, int commentType,String poiName) {

        // Passes -1 as commentId, so the list opens without scrolling to any comment.
        return getIntent( context,  id,  commentType,poiName,-1);
    }
}
