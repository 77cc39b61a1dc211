/*
 * Data classes for the home feed response, nested three deep: HomeModel holds one ResultBean,
 * whose list holds the sections (DataListBeanX), each with a title and its own list of items
 * (DataListBean). The classes only carry values. Apart from setChartTitle nothing here sets a
 * field, so the values come from parsing the response; any list or String missing from it stays
 * null and any int stays 0.
 */
package com.peltadex.wuyuan.home.model;

import java.util.List;

/**
 * The home feed: the first section holds the three featured topics, the others become list rows.
 */
public class HomeModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Sections in feed order; the getter returns this list itself, not a copy.
         */
        private List<DataListBeanX> dataList;

        public List<DataListBeanX> getDataList() {
            return dataList;
        }

        /**
         * One section of the home feed with its title and items.
         */
        public static class DataListBeanX {

            private String chartTitle;
            private List<DataListBean> dataList;

            public String getChartTitle() {
                return chartTitle;
            }

            /**
             * The only setter in these classes, so a caller can change a section's heading after
             * parsing.
             */
            public void setChartTitle(String chartTitle) {
                this.chartTitle = chartTitle;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            /**
             * One item. dataType ("ss", "route" or "topic") tells what it is; topics use title,
             * keywords and regionName, places use ssName, ssDescp and poiTypeStr, routes use title,
             * subTitle and dayCount.
             */
            public static class DataListBean {

                /**
                 * Its meaning depends on dataType, since the same field serves every kind of item.
                 */
                private int dataId;
                private String dataType;
                private String dataTitle;
                private String dataImg;
                private String title;
                private String subTitle;
                private String descp;
                private String keywords;
                private String regionName;
                private String ssName;
                private String ssDescp;
                private String poiTypeStr;
                /**
                 * 0 when the response lacks it.
                 */
                private int dayCount;

                public int getDataId() {
                    return dataId;
                }

                public String getDataType() {
                    return dataType;
                }

                public String getDataTitle() {
                    return dataTitle;
                }

                public String getDataImg() {
                    return dataImg;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getDescp() {
                    return descp;
                }

                public String getKeywords() {
                    return keywords;
                }

                public String getRegionName() {
                    return regionName;
                }

                public String getSsName() {
                    return ssName;
                }

                public String getSsDescp() {
                    return ssDescp;
                }

                public String getPoiTypeStr() {
                    return poiTypeStr;
                }

                public int getDayCount() {
                    return dayCount;
                }
            }
        }
    }
}
