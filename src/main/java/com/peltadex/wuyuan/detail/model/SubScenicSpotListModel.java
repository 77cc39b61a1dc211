/*
 * Holds a list of sub scenic spot records: SubScenicSpotListModel wraps a List of SubBean under
 * the property sub, and each SubBean stores one entry's identifiers, descriptions, guide texts,
 * coordinates and counters behind getter/setter pairs. The accessors only store and return values,
 * with no validation, copying or conversion. A new instance has a null list, so callers must check
 * for null as well as for an empty list before iterating.
 */
package com.peltadex.wuyuan.detail.model;

import java.util.List;

public class SubScenicSpotListModel {


    /**
     * Null until setSub is called; the list is kept by reference and may contain null elements,
     * which this class does not filter out.
     */
    private List<SubBean> sub;

    /**
     * Returns the stored list itself, so adding or removing through the result changes what this
     * model holds.
     */
    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    /**
     * Static nested type, constructible as new SubScenicSpotListModel.SubBean() without an outer
     * instance.
     */
    public static class SubBean {

        /**
         * An unset id or pid reads 0, so 0 cannot be told apart from a value that was never set.
         */
        private int id;
        private String name;
        private String enName;
        /**
         * Present here but not on ScenicSpotDetailModel.SsBean, so copying a SubBean into an
         * SsBean has no field to receive it.
         */
        private String aliasName;
        private int type;
        private int pid;
        private String description15;
        private String description150;
        /**
         * Int-coded indicator with no range check; any int is accepted and unset reads 0.
         */
        private int hasPlay;
        /**
         * Free-text guide fields, null until set and never trimmed or validated, so null and an
         * empty string remain distinct.
         */
        private String guideIntro;
        private String guideAddress;
        private String guideOpenTime;
        private String guideTicket;
        private String guideWebsite;
        private String guidePhone;
        private String guideStay;
        private String guideBestTime;
        private String guideTraffic;
        private String guideTips;
        /**
         * Coordinates default to 0.0 when never set, indistinguishable from a genuine 0.0.
         */
        private double longitude;
        private double latitude;
        /**
         * The numeric and text forms of the recommended time are stored separately and nothing
         * keeps them consistent.
         */
        private double recomTime;
        private String recomTimeStr;
        private int isCityArea;
        private int hasDining;
        private int divisionMode;
        /**
         * A single image string, whereas SsBean carries top_img, cover_img and imgStrList; neither
         * class maps between these.
         */
        private String img;
        private int playCount;
        private String importantStr;
        private String natureStr;
        private int isCollect;
        /**
         * Stored independently; this bean has no image list to check the count against, so it may
         * not match anything in img.
         */
        private int imgCount;
        /**
         * Int-coded like the other indicators, with no range enforced.
         */
        private int isSeasonal;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getDescription15() {
            return description15;
        }

        public void setDescription15(String description15) {
            this.description15 = description15;
        }

        public String getDescription150() {
            return description150;
        }

        public void setDescription150(String description150) {
            this.description150 = description150;
        }

        public int getHasPlay() {
            return hasPlay;
        }

        public void setHasPlay(int hasPlay) {
            this.hasPlay = hasPlay;
        }

        public String getGuideIntro() {
            return guideIntro;
        }

        public void setGuideIntro(String guideIntro) {
            this.guideIntro = guideIntro;
        }

        public String getGuideAddress() {
            return guideAddress;
        }

        public void setGuideAddress(String guideAddress) {
            this.guideAddress = guideAddress;
        }

        public String getGuideOpenTime() {
            return guideOpenTime;
        }

        public void setGuideOpenTime(String guideOpenTime) {
            this.guideOpenTime = guideOpenTime;
        }

        public String getGuideTicket() {
            return guideTicket;
        }

        public void setGuideTicket(String guideTicket) {
            this.guideTicket = guideTicket;
        }

        public String getGuideWebsite() {
            return guideWebsite;
        }

        public void setGuideWebsite(String guideWebsite) {
            this.guideWebsite = guideWebsite;
        }

        public String getGuidePhone() {
            return guidePhone;
        }

        public void setGuidePhone(String guidePhone) {
            this.guidePhone = guidePhone;
        }

        public String getGuideStay() {
            return guideStay;
        }

        public void setGuideStay(String guideStay) {
            this.guideStay = guideStay;
        }

        public String getGuideBestTime() {
            return guideBestTime;
        }

        public void setGuideBestTime(String guideBestTime) {
            this.guideBestTime = guideBestTime;
        }

        public String getGuideTraffic() {
            return guideTraffic;
        }

        public void setGuideTraffic(String guideTraffic) {
            this.guideTraffic = guideTraffic;
        }

        public String getGuideTips() {
            return guideTips;
        }

        public void setGuideTips(String guideTips) {
            this.guideTips = guideTips;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getRecomTime() {
            return recomTime;
        }

        public void setRecomTime(double recomTime) {
            this.recomTime = recomTime;
        }

        public String getRecomTimeStr() {
            return recomTimeStr;
        }

        public void setRecomTimeStr(String recomTimeStr) {
            this.recomTimeStr = recomTimeStr;
        }

        public int getIsCityArea() {
            return isCityArea;
        }

        public void setIsCityArea(int isCityArea) {
            this.isCityArea = isCityArea;
        }

        public int getHasDining() {
            return hasDining;
        }

        public void setHasDining(int hasDining) {
            this.hasDining = hasDining;
        }

        public int getDivisionMode() {
            return divisionMode;
        }

        public void setDivisionMode(int divisionMode) {
            this.divisionMode = divisionMode;
        }

        public String getImg() {
            return img;
        }

        /**
         * Stores the value as given, including null or an empty string.
         */
        public void setImg(String img) {
            this.img = img;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getImportantStr() {
            return importantStr;
        }

        public void setImportantStr(String importantStr) {
            this.importantStr = importantStr;
        }

        public String getNatureStr() {
            return natureStr;
        }

        public void setNatureStr(String natureStr) {
            this.natureStr = natureStr;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getImgCount() {
            return imgCount;
        }

        public void setImgCount(int imgCount) {
            this.imgCount = imgCount;
        }

        public int getIsSeasonal() {
            return isSeasonal;
        }

        public void setIsSeasonal(int isSeasonal) {
            this.isSeasonal = isSeasonal;
        }

    }
}
