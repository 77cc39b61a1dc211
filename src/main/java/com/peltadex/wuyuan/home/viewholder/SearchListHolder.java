/*
 * Plain holder, not a RecyclerView one, that the search result adapter stores in each row view's
 * tag so the name text and divider are looked up once per inflated row.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class SearchListHolder {

    private TextView itemSearchTv;
    private View itemDivider;

    public SearchListHolder(View convertView) {
        //初始化item view
        itemSearchTv = (TextView)convertView.findViewById(R.id.itemSearchTv);
        itemDivider = convertView.findViewById(R.id.itemDivider);
    }

    public View getItemDivider() {
        return itemDivider;
    }

    public TextView getItemSearchTv() {
        return itemSearchTv;
    }
}
