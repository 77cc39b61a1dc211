package com.peltadex.wuyuan.destination.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * The scenic spots of one region as a list.
 */
public class RegionSpotListActivity extends AppCompatActivity {

    public static Intent getIntent(Context context, Integer regionId) {
        Intent intent = new Intent(context, RegionSpotListActivity.class);
        intent.putExtra("regionId", regionId);
        return intent;
    }
}
