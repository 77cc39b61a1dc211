/*
 * Mutable record of one search history entry, holding a name, a poi id and a poi type string; the
 * search result adapter builds it from a tapped hit and passes it to
 * UserDBHelper.addSearchHistory.
 */
package com.peltadex.wuyuan.home.model;

public class SearchHistoryModel {

    private String keyword;
    private int poiId;
    private String poiType;

    public SearchHistoryModel(String keyword, int poiId, String poiType) {
        this.keyword = keyword;
        this.poiId = poiId;
        this.poiType = poiType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }
}
