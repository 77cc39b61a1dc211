package com.peltadex.wuyuan.collect.model;

import java.util.List;

/**
 * The signed-in user's collected spots and places. poiTypeStr is one of ss, tiyan, meishi,
 * gouwu, yule, zhusu; for ss, type 1 is a scenic spot and 2 a sub-spot.
 */
public class SpotCollectModel {

    /**
     * No default, so null when the answer carries no list.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private int id;
        /**
         * Only read together with poiTypeStr. Per the rule above, it tells spot from sub-spot just
         * for ss.
         */
        private int type;
        private String poiTypeStr;
        private String name;
        private String img;
        private String description15;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPoiTypeStr() {
            return poiTypeStr;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDescription15() {
            return description15;
        }

        public static class NatureListEntity {

            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
