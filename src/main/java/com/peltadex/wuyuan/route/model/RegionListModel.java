/*
 * Holds the regions a trip can be planned in. Every field is read-only here, and unlike the trip
 * models these classes are not Serializable, so they cannot be put in an Intent as Serializable
 * extras.
 */
package com.peltadex.wuyuan.route.model;

import java.util.List;

/**
 * The regions a trip can be planned in, each with its cities.
 */
public class RegionListModel {

    private List<RlistBean> rlist;

    public List<RlistBean> getRlist() {
        return rlist;
    }

    public static class RlistBean {

        private int id;
        private String name;
        private String erectImg;
        /**
         * An int, so a region without it reads 0.
         */
        private int defaultDay;
        private List<CitysBean> citys;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getErectImg() {
            return erectImg;
        }

        public int getDefaultDay() {
            return defaultDay;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
