package com.peltadex.wuyuan.route.activity;

import com.peltadex.wuyuan.base.BaseFragmentActivity;

/**
 * The places of one type on a map (being written).
 */
public class PoiMapActivity extends BaseFragmentActivity {
}
