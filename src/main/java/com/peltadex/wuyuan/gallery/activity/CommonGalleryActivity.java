/*
 * Shows full-screen photos. getIntent packs the addresses, the start position and the type into
 * extras, and onCreate reads them back. A pager adapter creates one ImageView per address as pages
 * are needed, and a page-change listener keeps the index text in step with the shown page.
 */
package com.peltadex.wuyuan.gallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photos from a list of addresses, opened at a position; with TYPE_CLICK_CLOSE a tap
 * on a photo closes the screen.
 */
public class CommonGalleryActivity extends BaseActivity {
    /**
     * The only type value with behavior; any other value, including the default 0, leaves photos
     * inert to taps.
     */
    public static final int TYPE_CLICK_CLOSE = 1;
    private ViewPager mGalleryViewPager;
    private TextView mGalleryTvIndex;
    private ArrayList<String> mUrlList;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_gallery);
        mGalleryViewPager = (ViewPager) findViewById(R.id.galleryViewPager);
        mGalleryTvIndex = (TextView) findViewById(R.id.galleryTvIndex);
        mUrlList = getIntent().getStringArrayListExtra("urls");
        // A missing "urls" extra gives an empty list, so the pager has zero pages rather than a
        // null list.
        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        }
        mType = getIntent().getIntExtra("type", 0);
        int position = getIntent().getIntExtra("position", 0);
        mGalleryViewPager.setAdapter(new GalleryPagerAdapter());
        mGalleryViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an out-of-range position into range, so position 7 with 5 photos opens
        // page 4; smooth scrolling is off.
        mGalleryViewPager.setCurrentItem(position, false);
        // Reads the page the pager actually took. showIndex is called directly because opening at
        // page 0 selects no new page and fires no listener.
        showIndex(mGalleryViewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // A one-based index over the total, so page 2 of 5 reads "3/5".
        mGalleryTvIndex.setText((position + 1) + "/" + mUrlList.size());
    }

    public static Intent getIntent(Activity activity, List<String> urls, int position, int type) {
        Intent intent = new Intent(activity, CommonGalleryActivity.class);
        // Copied into an ArrayList because this extra requires one; urls must not be null, since
        // the copy constructor throws on null.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        return intent;
    }

    private class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView for each page, not reused; destroyItem removes it from the pager.
            ImageView image = new ImageView(CommonGalleryActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageUtils.loadImage(image, mUrlList.get(position));
            // The close listener is attached only for TYPE_CLICK_CLOSE.
            if (mType == TYPE_CLICK_CLOSE) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
