package com.peltadex.wuyuan.route.activity;

import com.peltadex.wuyuan.base.BaseFragmentActivity;

/**
 * Builds the trip and opens it (being written).
 */
public class GenerateAnimeActivity extends BaseFragmentActivity {
}
