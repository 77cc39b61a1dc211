/*
 * Holds one page of comments. The page object carries a count and a list of ListBean entries, and
 * each entry carries its author, text, score, flags and a list of ImgListBean image addresses.
 * Only getters exist, so no value can be changed through this class.
 */
package com.peltadex.wuyuan.detail.model;

import java.util.List;

/**
 * A page of comments. count is the total number of comments, not the size of list.
 */
public class CommentListModel {

    private int count;
    /**
     * No initializer, so list stays null unless it is filled.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comment. itemType uses the comment type ints (1 spot, 2 sub-spot, 3 hotel, 4
     * experience, 5 food, 6 shopping, 7 entertainment, 8 stay); isCream 1 marks a featured comment.
     */
    public static class ListBean {

        private int id;
        private int itemId;
        private int itemType;
        private String itemName;
        private String sourceTypeStr;
        private String nickName;
        private String photo;
        private String createTime;
        private String commentDesp;
        /**
         * A float, so fractional scores such as 4.5 are kept.
         */
        private float score;
        private int isCream;
        /**
         * Also null by default, not an empty list.
         */
        private List<ImgListBean> imgList;

        public int getId() {
            return id;
        }

        public int getItemId() {
            return itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSourceTypeStr() {
            return sourceTypeStr;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCommentDesp() {
            return commentDesp;
        }

        public float getScore() {
            return score;
        }

        public int getIsCream() {
            return isCream;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        /**
         * One image attached to a comment, given only by its address.
         */
        public static class ImgListBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
