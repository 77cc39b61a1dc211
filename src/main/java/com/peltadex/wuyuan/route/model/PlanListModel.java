/*
 * Holds a result wrapper around a count and a list of DataListBean entries, each carrying one
 * plan's names, cover images, day count, date string, ids and user fields. All three classes have
 * only private fields with plain getters and setters, so Lists and Strings stay null and ints stay
 * 0 until set. count is its own field and is never taken from dataList's size. Field names use
 * underscores and the accessors keep them, for example plan_id with getPlan_id and setPlan_id.
 */
package com.peltadex.wuyuan.route.model;

import java.util.List;

public class PlanListModel {

    /**
     * Null until setResult runs; readers that call getResult().getDataList() need a null check at
     * each level.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored as given, so it may differ from dataList.size(), for example a count of 40 with a
         * 10-entry list.
         */
        private int count;
        /**
         * Kept by reference; the getter returns the same list, and changes through it alter this
         * result.
         */
        private List<DataListBean> dataList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One entry in dataList; its fields are independent values, and nothing ties plan_id,
         * dataId and user_id to one another.
         */
        public static class DataListBean {
            private String set_cover_img;
            /**
             * A String rather than a boolean or int, so callers compare its text instead of
             * testing a flag.
             */
            private String isExample;
            private String user_person_sign;
            /**
             * dataId and plan_id are two separate ints, each set on its own.
             */
            private int dataId;
            private String sub_title;
            /**
             * A date kept as a String; nothing here parses or checks its format.
             */
            private String from_date_str;
            private String plan_name;
            private String plan_cover_img;
            private int day_count;
            private int plan_id;
            private String user_nick_name;
            private int user_id;

            /**
             * An int flag stored without range checks; 0 is both the default and a stored value.
             */
            private int is_elite;

            public String getSet_cover_img() {
                return set_cover_img;
            }

            public void setSet_cover_img(String set_cover_img) {
                this.set_cover_img = set_cover_img;
            }

            public String getIsExample() {
                return isExample;
            }

            public void setIsExample(String isExample) {
                this.isExample = isExample;
            }

            public String getUser_person_sign() {
                return user_person_sign;
            }

            public void setUser_person_sign(String user_person_sign) {
                this.user_person_sign = user_person_sign;
            }

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }
            public int getIs_elite() {
                return is_elite;
            }

            public void setIs_elite(int is_elite) {
                this.is_elite = is_elite;
            }

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getPlan_cover_img() {
                return plan_cover_img;
            }

            public void setPlan_cover_img(String plan_cover_img) {
                this.plan_cover_img = plan_cover_img;
            }

            public int getDay_count() {
                return day_count;
            }

            public void setDay_count(int day_count) {
                this.day_count = day_count;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getFrom_date_str() {
                return from_date_str;
            }

            public void setFrom_date_str(String from_date_str) {
                this.from_date_str = from_date_str;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public void setPlan_name(String plan_name) {
                this.plan_name = plan_name;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public void setPlan_id(int plan_id) {
                this.plan_id = plan_id;
            }
        }
    }
}
