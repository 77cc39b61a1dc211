/*
 * Builds the home screen: a vertical list with a header (banner, spot entry icons and three
 * strategy cards) attached, plus a search bar that fades from transparent to opaque white as the
 * list scrolls. onCreateView binds the views, sets up click handlers and an empty list adapter,
 * shows loading and requests the home model. When the request succeeds, the first entry of the
 * response fills the three strategy cards. The remaining entries, with an added title row, fill
 * the list. List and header stay invisible until a delayed SHOW_LIST message reveals them. Taps on
 * the search bar and entry icons go through onClick, and each strategy card opens a detail page.
 */
package com.peltadex.wuyuan.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.destination.activity.RegionSpotListActivity;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.detail.PoiMapDetailActivity;
import com.peltadex.wuyuan.home.activity.SearchActivity;
import com.peltadex.wuyuan.home.adapter.HomeListAdapter;
import com.peltadex.wuyuan.home.adapter.HomeStrategyAdapter;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "Home";
    @BindView(R.id.homeSearchBarShape)
    RelativeLayout mHomeSearchBarShape;
    @BindView(R.id.homeBannerImage)
    ImageView mHomeBannerImage;
    @BindView(R.id.homeIvSpotListEntry)
    ImageView mHomeIvSpotListEntry;
    @BindView(R.id.homeIvSpotListMapEntry)
    ImageView mHomeIvSpotListMapEntry;
    @BindView(R.id.homeStrategyIv1)
    ImageView mHomeStrategyIv1;
    @BindView(R.id.homeStrategyTv1)
    TextView mHomeStrategyTv1;
    @BindView(R.id.homeStrategyIv2)
    ImageView mHomeStrategyIv2;
    @BindView(R.id.homeStrategyTv2)
    TextView mHomeStrategyTv2;
    @BindView(R.id.homeStrategyIv3)
    ImageView mHomeStrategyIv3;
    @BindView(R.id.homeStrategyTv3)
    TextView mHomeStrategyTv3;
    @BindView(R.id.homeBannerHeader)
    RecyclerViewHeader mHomeBannerHeader;
    @BindView(R.id.homeSearchBar)
    RelativeLayout mHomeSearchBar;
    @BindView(R.id.homeListRv)
    MyRecyclerView mHomeListRv;
    @BindView(R.id.homeSearchBarTv)
    TextView mHomeSearchBarTv;
    @BindView(R.id.homeSearchBarIv)
    ImageView mHomeSearchBarIv;

    private HomeListAdapter mHomeListAdapter;
    private HomeStrategyAdapter mHomeStrategyAdapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    Unbinder unbinder;
    private float mBgHeight;
    /**
     * Running sum of every dy the scroll listener receives, in pixels. It is the list's vertical
     * offset that sets the search bar's alpha.
     */
    private float yCurrent = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initUI must run before initNet, because the response callback writes into the adapter
        // and views that initUI sets up.
        initUI();
        showLoading();
        initNet();
        return view;
    }

    private void initUI() {
        mHomeSearchBar.setOnClickListener(this);
        mHomeIvSpotListEntry.setOnClickListener(this);
        mHomeIvSpotListMapEntry.setOnClickListener(this);
        mHomeListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header is attached only after the layout manager is set, so it scrolls together with
        // the list's first rows.
        mHomeBannerHeader.attachTo(mHomeListRv);
        // The adapter starts with an empty list; initList replaces it once data arrives.
        mHomeListAdapter = new HomeListAdapter(new ArrayList<HomeModel.ResultBean.DataListBeanX>(), getContext());
        mHomeListRv.setAdapter(mHomeListAdapter);
    }

    private void initNet() {
        // Both stay invisible through loading and are shown only by SHOW_LIST, which initList
        // posts.
        mHomeListRv.setVisibility(View.INVISIBLE);
        mHomeBannerHeader.setVisibility(View.INVISIBLE);
        MyNetwork.getInstance().getHomeModel(new ResponseCallBack<BaseResponse<HomeModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<HomeModel>> response) {
                // The response is applied only while isVisable is true; otherwise it is dropped.
                if (isVisable) {
                    List<HomeModel.ResultBean.DataListBeanX> list = response.body().getData().getResult().getDataList();
                    List<HomeModel.ResultBean.DataListBeanX> rows = new ArrayList<>();
                    // Starts at 1 because entry 0 is the strategy group, which goes to
                    // initStrategy. For a response of 5 entries, rows gets entries 1 to 4.
                    for (int j = 1; j < list.size(); j++) {
                        rows.add(list.get(j));
                    }
                    initList(rows);
                    initStrategy(list.get(0).getDataList());
                    hideLoading();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                // On failure only the loading view is removed; list and header stay invisible.
                hideLoading();
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
            }
        });
    }

    private void initList(List<HomeModel.ResultBean.DataListBeanX> list) {
        // Adds a title-only row at index 0. This needs a mutable list, which holds because initNet
        // passes a fresh ArrayList.
        HomeModel.ResultBean.DataListBeanX model = new HomeModel.ResultBean.DataListBeanX();
        model.setChartTitle("推荐预订");
        list.add(0, model);
        mHomeListAdapter.setList(list);
        mHomeListAdapter.notifyDataSetChanged();
        mHomeListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Fade distance, read once when this listener is created: 120dp in pixels minus the
            // search bar's height.
            float ySum = CommonUtils.dip2px(getContext(), 120) - mHomeSearchBar.getHeight();
            int alpha = 0;
            String color = "#ffffffff";
            boolean flag = false;//是否已不透明

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //设置透明
                yCurrent += dy;
                // Alpha rises linearly with the offset. For example, with ySum 200 and yCurrent
                // 100, alpha = 255*100/200 = 127. It is then clamped to 0..255.
                alpha = (int) (255 * yCurrent / ySum);
                if (alpha > 255) alpha = 255;
                if (alpha < 0) alpha = 0;
                // A two-digit hex alpha is used as is; one digit gets a leading zero. Alpha 127
                // gives "#7fffffff" and alpha 10 gives "#0affffff", both eight-digit ARGB strings
                // that parseColor accepts.
                if (alpha > 15) color = "#" + Integer.toHexString(alpha) + "ffffff";
                else color = "#0" + Integer.toHexString(alpha) + "ffffff";
                mHomeSearchBar.setBackgroundColor(Color.parseColor(color));
                // flag is true while the bar is in its opaque style. Text, icon and shape are
                // swapped only when the offset crosses ySum, once per crossing, not on every
                // scroll event. At exactly ySum neither branch runs.
                if (yCurrent < ySum && flag) {
                    mHomeSearchBarTv.setTextColor(getResources().getColor(R.color.white));
                    ImageUtils.loadImage(mHomeSearchBarIv, R.drawable.search);
                    mHomeSearchBarShape.setBackgroundResource(R.drawable.search_bar_shape_transparency);
                    flag = !flag;
                } else if (yCurrent > ySum && !flag) {
                    mHomeSearchBarTv.setTextColor(getResources().getColor(R.color.textColor9));
                    ImageUtils.loadImage(mHomeSearchBarIv, R.drawable.search_gray);
                    mHomeSearchBarShape.setBackgroundResource(R.drawable.search_bar_shape_normal);
                    flag = !flag;
                }
            }
        });

        // Reveals list and header 100 ms after the data is set, through mHandler.
        mHandler.sendEmptyMessageDelayed(SHOW_LIST, 100);
    }

    /**
     * Expects at least three entries, one per card (indexes 0, 1, 2). Each image URL gets a fixed
     * suffix added before loading with corner radius 10.
     */
    private void initStrategy(final List<HomeModel.ResultBean.DataListBeanX.DataListBean> list) {
        ImageUtils.loadRoundImage(mHomeStrategyIv1, list.get(0).getDataImg() + "-panjin" + ".glo", 10);
        mHomeStrategyTv1.setText(list.get(0).getDataTitle());
        ImageUtils.loadRoundImage(mHomeStrategyIv2, list.get(1).getDataImg() + "-panjin" + ".glo", 10);
        mHomeStrategyTv2.setText(list.get(1).getDataTitle());
        ImageUtils.loadRoundImage(mHomeStrategyIv3, list.get(2).getDataImg() + "-panjin" + ".glo", 10);
        mHomeStrategyTv3.setText(list.get(2).getDataTitle());
        mHomeStrategyIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title is the item's title without its first three and last four
                // characters. A 10-character title yields characters 3 to 5, and titles shorter
                // than 7 characters make substring throw.
                startActivity(H5DetailActivity.getIntent(getContext(),
                        list.get(0).getDataId(),
                        list.get(0).getTitle().substring(3, list.get(0).getTitle().length() - 4),
                        list.get(0).getDataImg()));
            }
        });
        mHomeStrategyIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(H5DetailActivity.getIntent(getContext(),
                        list.get(1).getDataId(),
                        list.get(1).getTitle().substring(3, list.get(1).getTitle().length() - 4),
                        list.get(1).getDataImg()));
            }
        });
        mHomeStrategyIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(H5DetailActivity.getIntent(getContext(),
                        list.get(2).getDataId(),
                        list.get(2).getTitle().substring(3, list.get(2).getTitle().length() - 4),
                        list.get(2).getDataImg()));
            }
        });
    }

    /**
     * From here to onDetach the callbacks log their name under TAG. onDestroyView also unbinds the
     * views, and onDestroy also clears mHandler.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no bound view may be used after this point.
        unbinder.unbind();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Drops any pending SHOW_LIST so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // 消息处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The only message handled; it makes the header and list visible together.
                case SHOW_LIST:

                    mHomeBannerHeader.setVisibility(View.VISIBLE);
                    mHomeListRv.setVisibility(View.VISIBLE);

                    break;
                default:

                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Usable as a case label because it is a final int with a constant initializer, even though it
     * is declared after mHandler.
     */
    private final int SHOW_LIST = 1;

    @Override
    public void onClick(View view) {
        // Routes taps on the three views that initUI registered. The spot list and map entries
        // both open with the region id from Constants.
        switch (view.getId()) {
            case R.id.homeSearchBar:
                //搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.homeIvSpotListEntry:
                startActivity(RegionSpotListActivity.getIntent(getContext(), Integer.valueOf(Constants.REGIONID)));
                //景点列表入口
                break;
            case R.id.homeIvSpotListMapEntry:
                //传入景点id
                startActivity(PoiMapDetailActivity.getIntent(getContext(), Integer.valueOf(Constants.REGIONID)));
                break;
        }
    }
}
