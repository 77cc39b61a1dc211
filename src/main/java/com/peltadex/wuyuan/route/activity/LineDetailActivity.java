package com.peltadex.wuyuan.route.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.widgets.MyExpandableListView;
import com.peltadex.wuyuan.widgets.ShareNavBar;

/**
 * A recommended route day by day (being written).
 */
public class LineDetailActivity extends BaseFragmentActivity {
    MyExpandableListView mRvRouteList;
    TextView mTvAdd;
    ShareNavBar mShareNavBar;

    public static Intent getIntent(Context context, int id, boolean fromRoute) {
        Intent intent = new Intent(context, LineDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromRoute", fromRoute);
        return intent;
    }
}
