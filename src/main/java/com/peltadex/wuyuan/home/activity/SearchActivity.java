/*
 * Runs a keyword search screen that shows saved search history as tappable tags until the user
 * types, then swaps it for a server result list. Each non-empty edit of the search box, and each
 * release of the keyboard's search key, calls search, which hides the history, shows a loader and
 * sends the keyword over the network. The callback draws results through initResultList only if
 * the box still holds the keyword that request was sent for. The shared field
 * mHideKeyboardOnResult tells that method whether the search was explicit and the keyboard should
 * close. Clearing the text brings the history back, reloaded from the local database.
 */
package com.peltadex.wuyuan.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.home.adapter.SearchResultAdapter;
import com.peltadex.wuyuan.home.model.SearchHistoryModel;
import com.peltadex.wuyuan.home.model.SearchResultModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDClearableEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Last text taken from the search box; starts empty so it is never null.
     */
    private String keyword = "";

    //结果返回时是否收起键盘
    private boolean mHideKeyboardOnResult;

    //键盘管理器
    private InputMethodManager imm;

    //搜索结果适配器
    private SearchResultAdapter mSearchResultAdapter;

    @BindView(R.id.searchBackIv)
    ImageView mSearchBackIv;

    @BindView(R.id.searchEt)
    RDClearableEditText mSearchEt;

    @BindView(R.id.searchHistoryTv)
    TextView mSearchHistoryTv;

    @BindView(R.id.searchHistoryLv)
    TagContainerLayout mSearchHistoryTl;

    @BindView(R.id.searchResultLv)
    ListView mSearchResultLv;

    @BindView(R.id.searchHistoryIvClear)
    ImageView mSearchHistoryIvClear;

    @BindView(R.id.searchHistoryTvClear)
    TextView mSearchHistoryTvClear;

    @BindView(R.id.searchHistoryLl)
    LinearLayout mSearchHistoryLl;

    @BindView(R.id.searchResultEmptyView)
    EmptyView mSearchResultEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI(){
        mSearchBackIv.setOnClickListener(this);
        mSearchHistoryIvClear.setOnClickListener(this);
        mSearchHistoryTvClear.setOnClickListener(this);

        //获取输入管理器
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        //设置软键盘为搜索
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        //设置点击事件
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event gives no key action to check, so the listener returns false and
                // leaves the action unhandled.
                if(event == null)
                    return false;
                // Only the key release runs the search, so one press does not search twice;
                // returning true below consumes both the down and the up event.
                switch (event.getAction()){
                    case KeyEvent.ACTION_UP: //按键抬起时搜索
                        keyword = mSearchEt.getText().toString();
                        if(keyword.length()>0){
                            // Marks this as an explicit search so the keyboard closes when its
                            // results are drawn.
                            mHideKeyboardOnResult = true;
                            search(keyword);
                        }else{
                            MyToast.showToast(SearchActivity.this,"请输入要搜索的内容");
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied box shows the history again and hides both the result list and its
                // empty view.
                if(s.length() == 0){
                    initHistoryList();
                    mSearchResultLv.setVisibility(View.GONE);
                    mSearchResultEmptyView.setVisibility(View.GONE);
                }else{
                    keyword = s.toString();
                    // Every non-empty edit starts a new request; only the response for the text
                    // still in the box is drawn.
                    mHideKeyboardOnResult = false;
                    search(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initHistoryList();
    }

    /**
     * The parameter shadows the keyword field, so the callback below compares the box against the
     * text this request was sent for, not against whatever the field holds later.
     */
    private void search(String keyword){
        mSearchHistoryLl.setVisibility(View.GONE);
        mSearchHistoryTl.setVisibility(View.GONE);
        HashMap<String,String> params=new HashMap<>();
        params.put("keywords",keyword);
        showLoading();
        MyNetwork.getInstance().getSearchResult(params, new ResponseCallBack<BaseResponse<SearchResultModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<SearchResultModel>> response) {
                hideLoading();
                // A stale or late response is dropped: it is drawn only if mIsVisiable is true and
                // the box text still equals this request's keyword. For example, typing "ab" sends
                // "a" then "ab", and if "a" answers last it is ignored.
                if(mIsVisiable && keyword.equals(mSearchEt.getText().toString()))
                    initResultList(response.body().getData().getResult(),keyword);
            }

            @Override
            public void onFailed(String message, String responseCode) {
                // A failed request only removes the loader; the screen keeps what it showed
                // before.
                hideLoading();
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
                if(mIsVisiable)
                    mSearchResultEmptyView.refresh();
            }
        });
    }

    /**
     * Rebuilds the history tags from the database on every call, so it also serves as the refresh
     * after history is cleared.
     */
    private void initHistoryList(){
        final List<SearchHistoryModel> models = UserDBHelper.getInstance(this).quertSearchHistory();
        Log.i("321", "initHistoryList: "+models.size());
        List<String> list = new ArrayList<>();
        for (SearchHistoryModel model : models){
            list.add(model.getKeyword());
        }
        // With no history, the container is hidden and the tags are set to the empty list so old
        // tags do not linger.
        if(list.size() == 0){
            mSearchHistoryLl.setVisibility(View.GONE);
            mSearchHistoryTl.setTags(list);
        }else{
            mSearchHistoryLl.setVisibility(View.VISIBLE);
            mSearchHistoryTl.setVisibility(View.VISIBLE);
            // The tags show the database's order reversed, so the entry returned last appears
            // first.
            Collections.reverse(list);
            mSearchHistoryTl.setTags(list);
            // A new click listener is set each time the history has entries, and it uses this
            // call's models list.
            mSearchHistoryTl.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // Every stored entry whose keyword equals the tapped text opens the detail
                    // screen matching its POI type; a type none of the branches match opens
                    // nothing.
                    for(SearchHistoryModel model : models){
                        if(model.getKeyword().equals(text)){
                            if(model.getPoiType().equals("tiyan")){
                                Intent intent = ExperienceDetailActivity.getIntent(SearchActivity.this,model.getPoiId());
                                startActivity(intent);
                            }else if(model.getPoiType().equals("meishi")){
                                Intent intent = CateDetailActivity.getIntent(SearchActivity.this,model.getPoiId());
                                startActivity(intent);
                            }else if(model.getPoiType().equals("gouwu")){
                                Intent intent = ShoppingDetailActivity.getIntent(SearchActivity.this,model.getPoiId());
                                startActivity(intent);
                            }else if(model.getPoiType().equals("zhusu")){
                                Intent intent = StayDetailActivity.getIntent(SearchActivity.this,model.getPoiId());
                                startActivity(intent);
                            }else if(model.getPoiType().equals("yule")){
                                Intent intent = RecreationDetailActivity.getIntent(SearchActivity.this,model.getPoiId());
                                startActivity(intent);
                            }else if(model.getPoiType().equals("ss")) {
                                Intent intent = ScenicSpotDetailActivity.getIntent(SearchActivity.this, model.getPoiId());
                                startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }
            });
        }


    }

    /**
     * A new adapter is built on each result, holding the keyword so the rows can use it, and it
     * replaces the list's previous adapter.
     */
    private void initResultList(final List<SearchResultModel.ResultBean> list, final String keyword){
        mSearchResultAdapter = new SearchResultAdapter(this, keyword);
        mSearchResultAdapter.setList(list);
        mSearchResultAdapter.notifyDataSetChanged();
        mSearchResultLv.setAdapter(mSearchResultAdapter);
        // Filled in before the list uses it as its empty view, so an empty result shows this image
        // and message.
        mSearchResultEmptyView.setData(R.drawable.bg_search_empty, "没有搜索结果", "换个关键词再搜一次试试");
        mSearchResultEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                // Tapping the empty view retries the same keyword that produced this result.
                search(keyword);
            }
        });
        // Once set, the ListView itself shows this view whenever the adapter holds no rows.
        mSearchResultLv.setEmptyView(mSearchResultEmptyView);
        mSearchResultLv.setVisibility(View.VISIBLE);
        if (imm != null && mHideKeyboardOnResult) {
            // The keyboard is hidden only once results of an explicit search arrive, so it stays
            // up while the user is still typing.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.searchBackIv:
                finish();
                break;
            case R.id.searchHistoryIvClear:
            // Both clear controls delete all saved history and then reload it from the database,
            // which hides the history section once nothing is left.
            case R.id.searchHistoryTvClear:
                UserDBHelper.getInstance(this).deleteSearchHistory();
                initHistoryList();
                break;
            default:break;
        }
    }
}
