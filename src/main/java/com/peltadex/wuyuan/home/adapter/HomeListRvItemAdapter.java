/*
 * Fills the horizontal list inside one home section with three kinds of cards, topic, route and
 * explore, chosen from each item's data type. getItemViewType turns the type string into a view
 * type constant, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the
 * card by checking the holder's class. Topic and explore cards are sized from the display width
 * read in the first constructor. All three card kinds load a rounded image and open a detail
 * screen on tap, and each card gets horizontal padding from its position, giving padding at the
 * list's outer ends and gaps between cards.
 */
package com.peltadex.wuyuan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.home.viewholder.HomeListExploreHolder;
import com.peltadex.wuyuan.home.viewholder.HomeListRouteHolder;
import com.peltadex.wuyuan.home.viewholder.HomeListTopicHolder;
import com.peltadex.wuyuan.route.activity.LineDetailActivity;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.RegUtils;

import java.util.List;

public class HomeListRvItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pixel padding at the two outer ends of the list; mInnerDivide is the gap placed to the right
     * of each card that is not last.
     */
    private int mOuterDivide;
    private int mInnerDivide;
    private List<HomeModel.ResultBean.DataListBeanX.DataListBean> mList;
    private Context mContext;
    private WindowManager wm;
    private int width;
    /**
     * These three values must match both the returns of getItemViewType and the cases in
     * onCreateViewHolder.
     */
    private final int TOPIC = 0;
    private final int ROUTE = 1;
    private final int EXPLORE = 2;
    /**
     * Corner radius handed to ImageUtils.loadRoundImage for all three card types.
     */
    private int imageRadius = 10;

    /**
     * Uses 20 and 10 for the outer and inner divides, passed through CommonUtils.dip2px, and
     * caches the display width that sizes topic and explore cards.
     */
    public HomeListRvItemAdapter(List list, Context context) {
        mContext = context;
        mList = list;
        mOuterDivide = CommonUtils.dip2px(mContext, 20);
        mInnerDivide = CommonUtils.dip2px(mContext, 10);
        wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        // Width is read once here, so it reflects the display at construction time, not at bind
        // time.
        width = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Takes the two divides as values for dip2px, so callers give them in the same units as the 20
     * and 10 defaults.
     */
    public HomeListRvItemAdapter(List list, Context context, int outerDivide, int innerDivide) {
        mContext = context;
        mList = list;
        mOuterDivide = CommonUtils.dip2px(mContext, outerDivide);
        mInnerDivide = CommonUtils.dip2px(mContext, innerDivide);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown view type, such as the -1 from getItemViewType, gets an empty placeholder
        // holder, since RecyclerView rejects a null holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TOPIC:
                // Inflating with a null root drops the root layout attributes from the XML;
                // RecyclerView then applies its layout manager's default params when it adds the
                // view.
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_home_list_topic, null);
                holder = new HomeListTopicHolder(v);
                break;
            case ROUTE:
                View v1 = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_home_list_route, null);
                holder = new HomeListRouteHolder(v1);
                break;
            case EXPLORE:
                View v2 = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_home_list_explore, null);
                holder = new HomeListExploreHolder(v2);
                break;
            default:
                holder = new RecyclerView.ViewHolder(new View(mContext)) {
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class, not by view type, so the placeholder holder from the
        // default case matches no branch and stays blank.
        if (holder instanceof HomeListTopicHolder) {
            // The title is shown with its <p> and </p> tags removed by a regex replace, but the
            // click extras below carry it unchanged.
            String title = mList.get(position).getTitle();
            // Example: with a width of 1080 px and 40 dp worth 120 px, (1080 - 120) / 2.1 is about
            // 457.1, truncated to 457; the same width goes to the image, title and description so
            // they line up.
            int clWidth = (int) ((width - CommonUtils.dip2px(mContext, 40)) / 2.1);
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicIv().getLayoutParams().width = clWidth;
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvTitle().getLayoutParams().width = clWidth;
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvDescription().getLayoutParams().width = clWidth;
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvTitle().setText(RegUtils.regexReplaceStr(title, "<p>|</p>", ""));
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvDescription().setText(mList.get(position).getKeywords());
            // The image URL is the item's dataImg plus a fixed suffix, while the click extras pass
            // dataImg without it.
            ImageUtils.loadRoundImage(((HomeListTopicHolder) holder).getItemFragmentHomeListTopicIv(), mList.get(position).getDataImg() + "-panjin.glo", imageRadius);
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvCityName().setText(mList.get(position).getRegionName());
            ((HomeListTopicHolder) holder).getItemFragmentHomeListTopicTvCityName().setVisibility(View.GONE);
            // The listener keeps the bind-time position and reads the item from mList only when
            // tapped, passing id, raw title and image URL to H5DetailActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, H5DetailActivity.class);
                    intent.putExtra("id", mList.get(position).getDataId());
                    intent.putExtra("name", mList.get(position).getTitle());
                    intent.putExtra("imgUrl", mList.get(position).getDataImg());
                    mContext.startActivity(intent);
                }
            });

            // Padding rule shared by all three card types: a lone item gets outer padding on both
            // sides; otherwise, with four items, item 0 gets outer left and inner right, items 1
            // and 2 inner right, and item 3 outer right. Every branch sets padding because holders
            // are reused.
            if (mList.size() == 1) {
                holder.itemView.setPadding(mOuterDivide, 0, mOuterDivide, 0);
            } else if (position == 0) {
                holder.itemView.setPadding(mOuterDivide, 0, mInnerDivide, 0);
            } else if (position == mList.size() - 1)
                holder.itemView.setPadding(0, 0, mOuterDivide, 0);
            else holder.itemView.setPadding(0, 0, mInnerDivide, 0);
        }

        if (holder instanceof HomeListExploreHolder) {
            // Same width formula as topic cards, so both card kinds get one size in a mixed list.
            int clWidth = (int) ((width - CommonUtils.dip2px(mContext, 40)) / 2.1);
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreIv().getLayoutParams().width = clWidth;
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvTitle().getLayoutParams().width = clWidth;
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvDescription().getLayoutParams().width = clWidth;
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvTitle().setText(mList.get(position).getSsName());
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvDescription().setText(mList.get(position).getSsDescp());
            ImageUtils.loadRoundImage(((HomeListExploreHolder) holder).getItemFragmentHomeListExploreIv(), mList.get(position).getDataImg() + "-panjin.glo", imageRadius);
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvCityName().setText(mList.get(position).getRegionName());
            ((HomeListExploreHolder) holder).getItemFragmentHomeListExploreTvCityName().setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The poi type string, not the data type used by getItemViewType, picks the
                    // detail screen; each branch passes only the id, and a string matching none of
                    // them opens nothing.
                    if (mList.get(position).getPoiTypeStr().equals("tiyan")) {
                        Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    } else if (mList.get(position).getPoiTypeStr().equals("meishi")) {
                        Intent intent = new Intent(mContext, CateDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    } else if (mList.get(position).getPoiTypeStr().equals("yule")) {
                        Intent intent = new Intent(mContext, RecreationDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    } else if (mList.get(position).getPoiTypeStr().equals("gouwu")) {
                        Intent intent = new Intent(mContext, ShoppingDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    } else if (mList.get(position).getPoiTypeStr().equals("zhusu")) {
                        Intent intent = new Intent(mContext, StayDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    } else if (mList.get(position).getPoiTypeStr().equals("ss")) {
                        Intent intent = new Intent(mContext, ScenicSpotDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getDataId());
                        mContext.startActivity(intent);
                    }
                }
            });
            if (mList.size() == 1) {
                holder.itemView.setPadding(mOuterDivide, 0, mOuterDivide, 0);
            } else if (position == 0) {
                holder.itemView.setPadding(mOuterDivide, 0, mInnerDivide, 0);
            } else if (position == mList.size() - 1)
                holder.itemView.setPadding(0, 0, mOuterDivide, 0);
            else holder.itemView.setPadding(0, 0, mInnerDivide, 0);
        }

        // Route cards keep their layout widths from the XML and show the day count with a fixed
        // character appended.
        if (holder instanceof HomeListRouteHolder) {
            ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteTvTitle().setText(mList.get(position).getTitle());
            ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteTvDescription().setText(mList.get(position).getDayCount() + "天");
            ImageUtils.loadRoundImage(((HomeListRouteHolder) holder).getItemFragmentHomeListRouteIv(), mList.get(position).getDataImg() + "-panjin.glo", imageRadius);
            // An empty or null subtitle, as judged by CommonUtils.isStrNullOrEmpty, hides both the
            // subtitle and its divider; the other branch turns both back on, since a recycled
            // holder may have hidden them.
            if (CommonUtils.isStrNullOrEmpty(mList.get(position).getSubTitle())) {
                ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteDividerAfterDescription().setVisibility(View.GONE);
                ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteTvSubtitle().setVisibility(View.GONE);
            } else {
                ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteTvSubtitle().setText(mList.get(position).getSubTitle());
                ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteDividerAfterDescription().setVisibility(View.VISIBLE);
                ((HomeListRouteHolder) holder).getItemFragmentHomeListRouteTvSubtitle().setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent comes from LineDetailActivity.getIntent with the item's id, read
                    // at tap time from the bind-time position.
                    Intent intent = LineDetailActivity.getIntent(mContext, mList.get(position).getDataId(), false);
                    mContext.startActivity(intent);
                }
            });
            if (mList.size() == 1) {
                holder.itemView.setPadding(mOuterDivide, 0, mOuterDivide, 0);
            } else if (position == 0) {
                holder.itemView.setPadding(mOuterDivide, 0, mInnerDivide, 0);
            } else if (position == mList.size() - 1)
                holder.itemView.setPadding(0, 0, mOuterDivide, 0);
            else holder.itemView.setPadding(0, 0, mInnerDivide, 0);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or unknown data type returns -1.
        switch (String.valueOf(mList.get(position).getDataType())) {
            // The switch compares whole strings exactly and case-sensitively: "ss" maps to the
            // explore card, "route" and "topic" to their own cards.
            case "ss":
                return EXPLORE;
            case "route":
                return ROUTE;
            case "topic":
                return TOPIC;
            default:
                return -1;
        }
    }
}
