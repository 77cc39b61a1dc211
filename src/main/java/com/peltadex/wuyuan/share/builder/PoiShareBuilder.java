/*
 * Collects a place's name, type, id and image through chained setters returning this. build makes
 * a ShareModel with the name as title, a description resource formatted with the name, and a link
 * that carries the type and id.
 */
package com.peltadex.wuyuan.share.builder;

import android.content.Context;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.share.Model.ShareModel;

/**
 * Builds the share content of a spot or place (type "ss", "tiyan", "meishi", "gouwu", "yule" or
 * "zhusu").
 */
public class PoiShareBuilder {
    private Context mContext;
    private String mPoiName;
    private String mPoiType;
    private String mId;
    private String mImageUrl;

    public PoiShareBuilder(Context context) {
        this.mContext = context;
    }

    public PoiShareBuilder setPoiName(String poiName) {
        this.mPoiName = poiName;
        return this;
    }

    public PoiShareBuilder setPoiType(String poiType) {
        this.mPoiType = poiType;
        return this;
    }

    public PoiShareBuilder setId(String id) {
        this.mId = id;
        return this;
    }

    public PoiShareBuilder setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        return this;
    }

    public ShareModel build() {
        ShareModel model = new ShareModel();
        model.setTitle(mPoiName);
        model.setDescription(mContext.getString(R.string.share_poi_description, mPoiName));
        // Type and id are joined in unchanged: type "meishi" and id "7" give APP_DOWNLOAD_LINK +
        // "?type=meishi&id=7". An unset type or id shows up as "null".
        model.setUrl(Constants.APP_DOWNLOAD_LINK + "?type=" + mPoiType + "&id=" + mId);
        model.setImageUrl(mImageUrl);
        return model;
    }
}
