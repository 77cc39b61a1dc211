/*
 * Holds the message list of the server's answer, with rows readable only through getters. list may
 * be null, and the adapter treats that as empty.
 */
package com.peltadex.wuyuan.message.model;

import java.util.List;

/**
 * The user's system messages; state 0 is unread.
 */
public class MessageModel {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private int id;
        private String title;
        private String content;
        private String createTime;
        /**
         * 0 means unread; markRead in SysMessageActivity sends 1 to mark a message read.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }
    }
}
