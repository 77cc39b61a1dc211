package com.peltadex.wuyuan.explore.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The places of one explore category on a map, with a card pager under it.
 */
public class ExploreMapActivity extends AppCompatActivity {
}
