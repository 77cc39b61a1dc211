/*
 * Feeds search hits to a list widget: each row shows a result name with the first match of the
 * search keyword tinted in the primary color, and hides its divider on the last row. Tapping a row
 * records the hit in the search history table, then opens the detail screen chosen by the hit's
 * type string. The keyword is fixed at construction and the list is swapped wholesale through
 * setList. Rows are recycled through a SearchListHolder kept in each view's tag.
 */
package com.peltadex.wuyuan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.home.model.SearchHistoryModel;
import com.peltadex.wuyuan.home.model.SearchResultModel;
import com.peltadex.wuyuan.home.viewholder.SearchListHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before setList is called; setList must not pass null,
     * since getCount calls size on it.
     */
    private List<SearchResultModel.ResultBean> mList = new ArrayList<>();
    private String mKeyword;

    public SearchResultAdapter(Context context, String keyword) {
        this.mContext = context;
        this.mKeyword = keyword;
    }

    /**
     * Replaces the reference only, keeping no copy; per BaseAdapter, a list already on screen
     * redraws only after notifyDataSetChanged.
     */
    public void setList(List<SearchResultModel.ResultBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchListHolder holder = null;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // offered; otherwise the holder is taken back from the tag, so findViewById runs once per
        // row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_list, null);
            holder = new SearchListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchListHolder) convertView.getTag();
        }
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        String temp = mList.get(position).getSsName();
        // Only the first occurrence is marked: for a name "abcdef" and keyword "cd", start is 2
        // and end is 4, so "cd" turns blue; if the keyword is absent, start is -1.
        int start = temp.indexOf(mKeyword);
        int end = start + mKeyword.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(temp);
        // Highlight only when the keyword actually occurs in the name
        if (start >= 0) {
            builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.getItemSearchTv().setText(builder);

        // Both branches are needed because a recycled view may carry the divider state of another
        // row; only the last row hides it.
        if (position == mList.size() - 1) {
            holder.getItemDivider().setVisibility(View.GONE);
        } else {
            holder.getItemDivider().setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind so a recycled row opens the item at its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入历史搜索表
                SearchHistoryModel model = new SearchHistoryModel(mList.get(position).getSsName(),
                        mList.get(position).getId(), mList.get(position).getPoiTypeStr());
                UserDBHelper.getInstance(mContext).addSearchHistory(model);

                // Routing compares poiTypeStr with six fixed strings; any other value still saves
                // the history entry but opens no screen.
                if (mList.get(position).getPoiTypeStr().equals("tiyan")) {
                    Intent intent = ExperienceDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                } else if (mList.get(position).getPoiTypeStr().equals("meishi")) {
                    Intent intent = CateDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                } else if (mList.get(position).getPoiTypeStr().equals("gouwu")) {
                    Intent intent = ShoppingDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                } else if (mList.get(position).getPoiTypeStr().equals("zhusu")) {
                    Intent intent = StayDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                } else if (mList.get(position).getPoiTypeStr().equals("yule")) {
                    Intent intent = RecreationDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                } else if (mList.get(position).getPoiTypeStr().equals("ss")) {
                    Intent intent = ScenicSpotDetailActivity.getIntent(mContext, mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
