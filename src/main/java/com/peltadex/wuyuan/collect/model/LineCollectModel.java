/*
 * Plain data holder for a list of collected routes, read only through getters. No setters or
 * constructors are shown, so values come from whatever fills the fields.
 */
package com.peltadex.wuyuan.collect.model;

import java.util.List;

/**
 * The signed-in user's collected routes.
 */
public class LineCollectModel {

    /**
     * Stays null, the Java default, if never filled; callers must check it before iterating.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One collected route: id, title, subtitle, cover image and day count.
     */
    public static class ListEntity {

        private int id;
        private String title;
        private String subTitle;
        private String img;
        /**
         * An int, so it reads 0 when absent.
         */
        private int dayCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getImg() {
            return img;
        }

        public int getDayCount() {
            return dayCount;
        }
    }
}
