package com.peltadex.wuyuan.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the simple screens that keep no loading state.
 */
public class BaseActivity extends AppCompatActivity {
}
