/*
 * Holds the discover feed in three levels: the result, its groups, and each group's topics, all
 * read through getters. DiscoverListAdapter uses only the topics of group 0.
 */
package com.peltadex.wuyuan.discover.model;

import java.util.List;

/**
 * The discover feed: groups of topics.
 */
public class DiscoverModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataListBeanX> dataList;

        public List<DataListBeanX> getDataList() {
            return dataList;
        }

        /**
         * One group of topics.
         */
        public static class DataListBeanX {

            private String chartTitle;
            /**
             * Has the same name as the outer dataList but holds topics, not groups.
             */
            private List<DataListBean> dataList;

            public String getChartTitle() {
                return chartTitle;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            /**
             * One topic: its id, title and cover image.
             */
            public static class DataListBean {

                private int dataId;
                private String title;
                /**
                 * Read through getTImg as the cover image address of a discover row.
                 */
                private String tImg;

                public int getDataId() {
                    return dataId;
                }

                public String getTitle() {
                    return title;
                }

                public String getTImg() {
                    return tImg;
                }
            }
        }
    }
}
