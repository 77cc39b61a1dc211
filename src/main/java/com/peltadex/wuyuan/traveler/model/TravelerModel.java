/*
 * Wraps the list of saved travelers. The class has only a getter, so getLinkMans returns whatever
 * list was filled in, or null if none was.
 */
package com.peltadex.wuyuan.traveler.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved travelers (contacts for bookings).
 */
public class TravelerModel {

    private List<LinkMansEntity> linkMans;

    public List<LinkMansEntity> getLinkMans() {
        return linkMans;
    }

    /**
     * One traveler. credentialType 1 is an identity card, 2 a passport.
     */
    public static class LinkMansEntity implements Serializable {

        /**
         * Each field can only be read, through its getter. A traveler is Serializable, so it can
         * be put in an Intent extra or a Bundle.
         */
        private int id;
        private String linkName;
        private String enSurname;
        private String enName;
        private String sex;
        private String birthday;
        private String phone;
        private int credentialType;
        private String credentialNo;

        public int getId() {
            return id;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getEnSurname() {
            return enSurname;
        }

        public String getEnName() {
            return enName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }

        public int getCredentialType() {
            return credentialType;
        }

        public String getCredentialNo() {
            return credentialNo;
        }
    }
}
