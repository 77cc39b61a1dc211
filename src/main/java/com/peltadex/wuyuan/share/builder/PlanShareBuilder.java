/*
 * Collects a plan's name, id and image with chained setters that return this. build turns them
 * into a ShareModel whose description is a string resource with the plan name filled in.
 */
package com.peltadex.wuyuan.share.builder;

import android.content.Context;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.share.Model.ShareModel;

/**
 * Builds the share content of a trip.
 */
public class PlanShareBuilder {
    private Context mContext;
    private String mPlanName;
    private String mId;
    private String mImageUrl;

    public PlanShareBuilder(Context context) {
        this.mContext = context;
    }

    public PlanShareBuilder setPlanName(String planName) {
        this.mPlanName = planName;
        return this;
    }

    public PlanShareBuilder setId(String id) {
        this.mId = id;
        return this;
    }

    public PlanShareBuilder setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        return this;
    }

    public ShareModel build() {
        ShareModel model = new ShareModel();
        model.setTitle(mPlanName);
        model.setDescription(mContext.getString(R.string.share_plan_description, mPlanName));
        // For id "42" the link is APP_DOWNLOAD_LINK followed by "?type=plan&id=42"; the id goes in
        // as given, with no encoding.
        model.setUrl(Constants.APP_DOWNLOAD_LINK + "?type=plan&id=" + mId);
        model.setImageUrl(mImageUrl);
        return model;
    }
}
