/*
 * Builds the pages of a swipeable tour from a list of TourItem entries. ViewPager asks getCount
 * for the page count, calls instantiateItem to inflate and attach each page, and pairs it with
 * destroyItem, which removes that same view. Because instantiateItem returns the page view itself,
 * isViewFromObject matches by identity. Pages at positions 0 to 2 show two text lines and an
 * image, and pages from position 3 on show the text lines and pass a tap to the constructor's
 * listener.
 */
package com.peltadex.wuyuan.tour.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.tour.model.TourItem;

import java.util.ArrayList;
import java.util.List;

public class TourAdapter extends PagerAdapter {

    private List<TourItem> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private onGuideClickListener mClickListener;

    public TourAdapter(Context context,List<TourItem> dataList,onGuideClickListener clickListener){
        mDataList = dataList;
        // The application context supplies both the inflater and the resources used for page
        // images.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
        mClickListener  = clickListener;
    }

    @Override
    public int getCount() {
        return mDataList.size()>0?mDataList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView;
        // The layout is chosen by index alone: position 2 gets the image layout and position 3
        // gets the button layout, whatever the item holds.
        if(position<3){
            pageView = mInflater.inflate(R.layout.item_tour_image, container, false);

            TextView tvFirst = (TextView) pageView.findViewById(R.id.tvFirstLine);
            TextView tvSecond = (TextView) pageView.findViewById(R.id.tvSecondLine);
            ImageView ivTour = (ImageView) pageView.findViewById(R.id.ivTour);

            tvFirst.setText(mDataList.get(position).getFirstLine());
            tvSecond.setText(mDataList.get(position).getSecondLine());
            // getImage is used as a drawable resource id.
            ivTour.setImageDrawable(mContext.getResources().getDrawable(mDataList.get(position).getImage()));

            container.addView(pageView);

        }else{
            pageView = mInflater.inflate(R.layout.item_tour_button, container, false);
            TextView tvFirst = (TextView) pageView.findViewById(R.id.tvFirstLine);
            TextView tvSecond = (TextView) pageView.findViewById(R.id.tvSecondLine);

            tvFirst.setText(mDataList.get(position).getFirstLine());
            tvSecond.setText(mDataList.get(position).getSecondLine());

            pageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the tap does nothing.
                    if(mClickListener!=null) mClickListener.onTourClicked();
                }
            });

            container.addView(pageView);

        }
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }


    public interface onGuideClickListener{
        void onTourClicked();
    }

}
