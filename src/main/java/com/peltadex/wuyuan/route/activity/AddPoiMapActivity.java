package com.peltadex.wuyuan.route.activity;

/**
 * The places of one type on a map, for adjusting a trip (being written).
 */
public class AddPoiMapActivity extends PoiMapActivity {
}
