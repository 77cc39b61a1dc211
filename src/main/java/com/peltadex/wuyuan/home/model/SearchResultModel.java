package com.peltadex.wuyuan.home.model;

import java.util.List;

/**
 * Holds a list of search hits, null until setResult is called. Each ResultBean carries an id, a
 * numeric poiType, a display name and a poiTypeStr; the search result adapter shows ssName and
 * routes taps by poiTypeStr, not by the numeric type.
 */
public class SearchResultModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One search hit; its fields stay 0 or null until set.
     */
    public static class ResultBean {

        private int id;
        private int poiType;
        private String ssName;
        private String poiTypeStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPoiType() {
            return poiType;
        }

        public void setPoiType(int poiType) {
            this.poiType = poiType;
        }

        public String getSsName() {
            return ssName;
        }

        public void setSsName(String ssName) {
            this.ssName = ssName;
        }

        public String getPoiTypeStr() {
            return poiTypeStr;
        }

        public void setPoiTypeStr(String poiTypeStr) {
            this.poiTypeStr = poiTypeStr;
        }
    }
}
