/*
 * Collects an article's name, id and image through chained setters, each returning this, and turns
 * them into a ShareModel in build. The context is used only there, to read the fixed description
 * string.
 */
package com.peltadex.wuyuan.share.builder;

import android.content.Context;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.network.UrlManage;
import com.peltadex.wuyuan.share.Model.ShareModel;

/**
 * Builds the share content of an article: its web page by id.
 */
public class ArticleShareBuilder {
    private Context mContext;
    private String mArticleName;
    private String mId;
    private String mImageUrl;

    public ArticleShareBuilder(Context context) {
        this.mContext = context;
    }

    public ArticleShareBuilder setArticleName(String articleName) {
        this.mArticleName = articleName;
        return this;
    }

    public ArticleShareBuilder setId(String id) {
        this.mId = id;
        return this;
    }

    public ArticleShareBuilder setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        return this;
    }

    public ShareModel build() {
        ShareModel model = new ShareModel();
        model.setTitle(mArticleName);
        model.setDescription(mContext.getString(R.string.share_article_description));
        // The id is appended directly to the H5 base address, so an id of "12" gives H5_BASE_URL +
        // "12". An unset id appends the text "null".
        model.setUrl(UrlManage.H5_BASE_URL + mId);
        model.setImageUrl(mImageUrl);
        return model;
    }
}
