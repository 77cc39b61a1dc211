/*
 * Backs a two-level expandable list of saved points: each group is a FavPointModel, and its
 * children are the SelectedFavModel entries in that group's data list. A group header shows how
 * many entries the group has, with a type label taken from the group's first entry. A child row
 * shows the entry's name, its recommended-time text and an icon for its type. Row views are
 * inflated once and then reused through holder objects kept in the view tag. A tap on a child's
 * delete icon sends the group and child positions to the registered OnDeleteClickListener, which
 * does the actual removal.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;

import java.util.ArrayList;
import java.util.List;

public class GroupFavPointAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this with the caller's list and keeps a reference to it, so the
     * caller's later changes show up once the list is refreshed.
     */
    private List<FavPointModel> dataSet = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Labels are indexed by type minus one, so types 1 to 5 map to these five entries in order.
     */
    private final String typeStr[] = {"景点", "体验", "美食", "购物", "娱乐"};

    private GroupFavPointAdapter.OnDeleteClickListener mOnDeleteClickListener;

    public GroupFavPointAdapter(Context mContext, List<FavPointModel> data) {
        this.dataSet = data;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setmOnDeleteClickListener(GroupFavPointAdapter.OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    @Override
    public int getGroupCount() {
        return dataSet.size() > 0 ? dataSet.size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        return dataSet.get(i).getDataList().size() > 0 ? dataSet.get(i).getDataList().size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Packs the group and child positions into one id with the base adapter's helper, so
        // children of different groups get different ids.
        return getCombinedChildId(i, i1);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupFavPointAdapter.GroupViewHolder holder;
        if (view == null) {
            holder = new GroupFavPointAdapter.GroupViewHolder();
            view = mInflater.inflate(R.layout.item_edit_favpoint_parent, null);
            holder.tvGroup = view.findViewById(R.id.tvGroup);
            view.setTag(holder);
        } else {
            holder = (GroupFavPointAdapter.GroupViewHolder) view.getTag();
        }

        // the group's type label comes from its first entry (types are 1-based)
        String type = typeStr[dataSet.get(i).getDataList().get(0).getType() - 1];
        int count = dataSet.get(i).getDataList().size();

        // Each group must have at least one entry, and the first entry's type must be 1 to 5. For
        // example, a group of three entries whose first has type 3 shows "3 个" followed by
        // typeStr[2].
        holder.tvGroup.setText(count + " 个" + type);

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        GroupFavPointAdapter.ChildViewHolder holder;
        if (view == null) {
            holder = new GroupFavPointAdapter.ChildViewHolder();
            view = mInflater.inflate(R.layout.item_edit_favpoint_child, null);

            holder.ivType = view.findViewById(R.id.ivType);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.tvTag = view.findViewById(R.id.tvTag);
            holder.tvDayCount = view.findViewById(R.id.tvDayCount);
            holder.ivDelete = view.findViewById(R.id.ivDelete);
            holder.tvSeasonTag = view.findViewById(R.id.tvSeasonTag);
            view.setTag(holder);
        } else {
            holder = (GroupFavPointAdapter.ChildViewHolder) view.getTag();
        }

        // The entry is looked up by position on every bind, so the row shows the list as it is
        // when it is drawn.
        SelectedFavModel model = dataSet.get(i).getDataList().get(i1);
        holder.tvName.setText(model.getName());
        holder.tvTag.setVisibility(TextUtils.isEmpty(model.getTags()) ? View.GONE : View.VISIBLE);
        holder.tvTag.setText(model.getTags());
        holder.tvSeasonTag.setText(model.getSeasontag());
        holder.tvTag.setVisibility(View.GONE);
        holder.tvSeasonTag.setVisibility(View.GONE);
        holder.tvDayCount.setText(model.getRecomm_time_str());

        // Uses the same type codes 1 to 5 as typeStr, each mapped to its own icon drawable.
        switch (model.getType()) {
            case 1:
                holder.ivType.setImageResource(R.drawable.ic_fav_spot);
                break;
            case 2:
                holder.ivType.setImageResource(R.drawable.ic_fav_exp);
                break;
            case 3:
                holder.ivType.setImageResource(R.drawable.ic_fav_meishi);
                break;
            case 4:
                holder.ivType.setImageResource(R.drawable.ic_fav_shopping);
                break;
            case 5:
                holder.ivType.setImageResource(R.drawable.ic_fav_ent);
                break;
            default:

                break;
        }

        // A new listener is attached on every bind, so a reused row reports the positions it shows
        // now, not the ones from its first bind.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(i, i1);
                }
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public static class GroupViewHolder {
        TextView tvGroup;
    }

    public static class ChildViewHolder {
        ImageView ivType;
        TextView tvName;
        TextView tvTag;
        ImageView ivDelete;
        TextView tvDayCount;
        TextView tvSeasonTag;
    }

    /**
     * Implemented by the owner of the data; the adapter only reports positions and removes nothing
     * itself.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int groupPosition, int childPosition);
    }
}
