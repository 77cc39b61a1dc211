/*
 * Builds the POI card from its layout and hands out each of its child views, so the caller sets
 * text, images, ratings and visibility on them directly rather than through setters on the card.
 * Each constructor inflates widget_map_detail_card into the card and then looks up the views once.
 * The fields keep those references for the card's lifetime. The card holds no POI data or state of
 * its own, so what it shows depends only on what the caller last set on the returned views.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

/**
 * POI card shown under the map, inflated from widget_map_detail_card. Every part starts hidden;
 * the screen fills and shows the parts that fit the POI type through the accessors.
 */
public class MapDetailCard extends RelativeLayout {
    /**
     * Each field is filled once by assignViews and never reassigned; the getters hand out these
     * same instances.
     */
    private ImageView mMapDetailCardBackgroundIv; // 背景图片
    private ImageView mMapDetailCardIvAdd;        // 加入行程
    private TextView mMapDetailCardTvName;        // 名称
    private TextView mMapDetailCardTvTag1;        // 标签一
    private TextView mMapDetailCardTvTag2;        // 标签二
    private TextView mMapDetailCardTvRank;        // 排名
    private TextView mMapDetailCardTvRankPart3;   // 景点排名文字
    private TextView mMapDetailCardTvRankPart4;   // 景点名次
    private RatingBar mMapDetailCardRatingBar;    // 评分星级
    private TextView mMapDetailCardTvScore;       // 评分
    private View mMapDetailCardDivideAfterScore;  // 评分后分隔线
    private TextView mMapDetailCardTvCount;       // 去过人数
    private View mMapDetailCardDivideAfterCount;  // 人数后分隔线
    private TextView mMapDetailCardTvPrice;       // 价格
    private ImageView mMapDetailCardIvDate;       // 时长图标
    private TextView mMapDetailCardTvDate;        // 推荐时长
    private ImageView mMapDetailCardIvTag;        // 简介图标
    private TextView mMapDetailCardTvDes;         // 简介

    /**
     * 加载各个组件
     */
    private void assignViews() {
        // The lookups search the card's own children, so they only find anything after the layout
        // has been inflated into it; an id that is not in the layout leaves its field null, and
        // its getter then returns null.
        mMapDetailCardBackgroundIv = (ImageView) findViewById(R.id.mapDetailCardBackgroundIv);
        mMapDetailCardIvAdd = (ImageView) findViewById(R.id.mapDetailCardIvAdd);
        mMapDetailCardTvName = (TextView) findViewById(R.id.mapDetailCardTvName);
        mMapDetailCardTvTag1 = (TextView) findViewById(R.id.mapDetailCardTvTag1);
        mMapDetailCardTvTag2 = (TextView) findViewById(R.id.mapDetailCardTvTag2);
        mMapDetailCardTvRank = (TextView) findViewById(R.id.mapDetailCardTvRank);
        mMapDetailCardTvRankPart3 = (TextView) findViewById(R.id.mapDetailCardTvRankPart3);
        mMapDetailCardTvRankPart4 = (TextView) findViewById(R.id.mapDetailCardTvRankPart4);
        mMapDetailCardRatingBar = (RatingBar) findViewById(R.id.mapDetailCardRatingBar);
        mMapDetailCardTvScore = (TextView) findViewById(R.id.mapDetailCardTvScore);
        // The fields for the two dividers are typed View, so these lookups need no cast.
        mMapDetailCardDivideAfterScore = findViewById(R.id.mapDetailCardDivideAfterScore);
        mMapDetailCardTvCount = (TextView) findViewById(R.id.mapDetailCardTvCount);
        mMapDetailCardDivideAfterCount = findViewById(R.id.mapDetailCardDivideAfterCount);
        mMapDetailCardTvPrice = (TextView) findViewById(R.id.mapDetailCardTvPrice);
        mMapDetailCardIvDate = (ImageView) findViewById(R.id.mapDetailCardIvDate);
        mMapDetailCardTvDate = (TextView) findViewById(R.id.mapDetailCardTvDate);
        mMapDetailCardIvTag = (ImageView) findViewById(R.id.mapDetailCardIvTag);
        mMapDetailCardTvDes = (TextView) findViewById(R.id.mapDetailCardTvDes);
    }

    /**
     * All three constructors end in initView, so a card built from code has the same children as
     * one built from XML.
     */
    public MapDetailCard(Context context) {
        super(context);
        initView(context);
    }

    public MapDetailCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapDetailCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with the card as root attaches the layout's views as children of the card,
        // which is what lets assignViews find them right after.
        LayoutInflater.from(context).inflate(R.layout.widget_map_detail_card, this);
        assignViews();
    }

    /**
     * The getters return the live views, so any change made through them shows on the card at
     * once.
     */
    public ImageView getMapDetailCardBackgroundIv() {
        return mMapDetailCardBackgroundIv;
    }

    public ImageView getMapDetailCardIvAdd() {
        return mMapDetailCardIvAdd;
    }

    public TextView getMapDetailCardTvName() {
        return mMapDetailCardTvName;
    }

    public TextView getMapDetailCardTvTag1() {
        return mMapDetailCardTvTag1;
    }

    public TextView getMapDetailCardTvTag2() {
        return mMapDetailCardTvTag2;
    }

    public TextView getMapDetailCardTvRank() {
        return mMapDetailCardTvRank;
    }

    /**
     * The rank is spread over three text views, the rank view and parts 3 and 4, and each is
     * filled separately by the caller.
     */
    public TextView getMapDetailCardTvRankPart3() {
        return mMapDetailCardTvRankPart3;
    }

    public TextView getMapDetailCardTvRankPart4() {
        return mMapDetailCardTvRankPart4;
    }

    /**
     * The caller sets the rating on this bar directly; the card does not check or format the
     * value.
     */
    public RatingBar getMapDetailCardRatingBar() {
        return mMapDetailCardRatingBar;
    }

    public TextView getMapDetailCardTvScore() {
        return mMapDetailCardTvScore;
    }

    public View getMapDetailCardDivideAfterScore() {
        return mMapDetailCardDivideAfterScore;
    }

    public TextView getMapDetailCardTvCount() {
        return mMapDetailCardTvCount;
    }

    public View getMapDetailCardDivideAfterCount() {
        return mMapDetailCardDivideAfterCount;
    }

    public TextView getMapDetailCardTvPrice() {
        return mMapDetailCardTvPrice;
    }

    public ImageView getMapDetailCardIvDate() {
        return mMapDetailCardIvDate;
    }

    public TextView getMapDetailCardTvDate() {
        return mMapDetailCardTvDate;
    }

    public ImageView getMapDetailCardIvTag() {
        return mMapDetailCardIvTag;
    }

    public TextView getMapDetailCardTvDes() {
        return mMapDetailCardTvDes;
    }
}
