package com.peltadex.wuyuan.route.viewpagerTransformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Card carousel look: the centred page is full size, and the pages beside it shrink with their
 * distance from the centre, down to MIN_SCALE.
 */
public class MyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        // Scale falls linearly with distance. Position 0.5 gives 1 - 0.15 * 0.5 = 0.925, and
        // positions of 1 or beyond stay at 0.85.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
