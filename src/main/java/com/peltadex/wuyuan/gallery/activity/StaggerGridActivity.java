package com.peltadex.wuyuan.gallery.activity;

import android.content.Context;
import android.content.Intent;

import com.peltadex.wuyuan.base.BaseActivity;

import java.util.ArrayList;

/**
 * A place's photos in a staggered grid.
 */
public class StaggerGridActivity extends BaseActivity {

    public static Intent getIntent(Context context, ArrayList<String> imageList, int id) {
        Intent intent = new Intent(context, StaggerGridActivity.class);
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("id", id);
        return intent;
    }
}
