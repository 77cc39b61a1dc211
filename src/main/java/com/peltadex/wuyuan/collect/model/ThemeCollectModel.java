/*
 * Plain data holder for a list of collected articles, with only getters. Each entry carries an id,
 * a title, a second title and an image reference.
 */
package com.peltadex.wuyuan.collect.model;

import java.util.List;

/**
 * The signed-in user's collected topics (articles).
 */
public class ThemeCollectModel {

    /**
     * Null unless filled from outside; there is no empty-list default.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private int id;
        private String title;
        private String secTitle;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSecTitle() {
            return secTitle;
        }

        public String getImg() {
            return img;
        }
    }
}
