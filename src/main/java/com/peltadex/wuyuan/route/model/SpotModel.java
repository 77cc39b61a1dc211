/*
 * Holds scenic spots grouped by region, and selected is the one field with a setter. Its
 * SsListEntity shares its simple name with the stop class in LineDetailModel but is a different,
 * non-Serializable class, so imports must name the right one.
 */
package com.peltadex.wuyuan.route.model;

import java.util.List;

/**
 * Scenic spots grouped by region.
 */
public class SpotModel {

    private List<RegionDetailEntity> regionDetail;

    public List<RegionDetailEntity> getRegionDetail() {
        return regionDetail;
    }

    public static class RegionDetailEntity {

        /**
         * Null until filled, and getSsList returns it as is.
         */
        private List<SsListEntity> ssList;

        public List<SsListEntity> getSsList() {
            return ssList;
        }

        /**
         * One scenic spot; selected is set by the app when the user picks it.
         */
        public static class SsListEntity {

            private int id;
            private String name;
            private String cityName;
            private String cover_img;
            private String description15;
            private String importantStr;
            private String recomTimeStr;
            /**
             * An int count, 0 when absent.
             */
            private int goBeenCount;
            /**
             * Each entry holds one string value.
             */
            private List<NatureListEntity> natureList;
            /**
             * Starts false and changes only through setSelected. As the class is not Serializable,
             * this flag cannot travel in an Intent as a Serializable extra.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getDescription15() {
                return description15;
            }

            public String getImportantStr() {
                return importantStr;
            }

            public String getRecomTimeStr() {
                return recomTimeStr;
            }

            public int getGoBeenCount() {
                return goBeenCount;
            }

            public List<NatureListEntity> getNatureList() {
                return natureList;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Sets the flag on this object only, and the spot data itself stays unchanged.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public static class NatureListEntity {

                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
