/*
 * Shows a fixed list of ready-made ImageViews as pager pages: the view at an index is the page,
 * instantiateItem adds it to the pager and destroyItem removes it again.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager of the nearby places on the detail screens: one prepared image per page.
 */
public class NearbyVpAdapter extends PagerAdapter {
    /**
     * Kept by reference; getCount follows its current size.
     */
    private List<ImageView> mImageList;

    public NearbyVpAdapter(List<ImageView> imageList) {
        this.mImageList = imageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = mImageList.get(position);
        // A view with a parent cannot be added again, so this relies on destroyItem having removed
        // it before the page is recreated.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
