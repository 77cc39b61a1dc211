/*
 * Wraps a list of nearby spot records. The outer class holds only the List of ListBean. Each
 * ListBean is a flat set of private fields with one getter and one setter per field. No method
 * computes, checks or converts anything: each getter returns the stored value and each setter
 * overwrites it, so values come out exactly as they went in. The list is stored by reference, so a
 * caller that changes the returned list changes what this model holds. Until a setter runs,
 * references are null and numeric fields are zero.
 */
package com.peltadex.wuyuan.detail.model;

import java.util.List;

public class NearbyScenicSpotListModel {

    /**
     * Null until setList is called, so code that iterates getList() must handle null as well as an
     * empty list.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing entries through it
     * alters this model.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given list as it is, including null; its elements are neither copied nor checked.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so an entry needs no enclosing NearbyScenicSpotListModel and can be
     * built or passed around without the wrapper.
     */
    public static class ListBean {

        /**
         * distance and distanceStr are both Strings and nothing here parses or links them. A
         * caller that needs a number must parse it, and that fails on null or non-numeric text.
         */
        private String distance;
        private String distanceStr;
        /**
         * id and pid default to 0, so an entry whose setters were never called cannot be told
         * apart from one set to 0.
         */
        private int id;
        private String name;
        private String enName;
        private int type;
        private int pid;
        private String description150;
        /**
         * hasPlay is an int, not a boolean, so any int passed to the setter is kept; nothing here
         * limits it to 0 or 1.
         */
        private int hasPlay;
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
         * longitude and latitude are plain doubles with no range check, so any double, NaN
         * included, is stored as given.
         */
        private double longitude;
        private double latitude;
        /**
         * recomTime and recomTimeStr are stored separately. Setting one does not update the other,
         * so keeping them in step is up to the caller.
         */
        private int recomTime;
        private String recomTimeStr;
        /**
         * score is a double and starts at 0.0, so an unset score reads the same as a real zero.
         */
        private double score;
        /**
         * isCityArea and hasDining are ints, like hasPlay, and accept any int value without
         * checks.
         */
        private int isCityArea;
        private int hasDining;
        private int divisionMode;
        private String img;
        /**
         * playCount and imgCount are not derived from any list in this class. Each holds whatever
         * int was last set.
         */
        private int playCount;
        private String importantStr;
        /**
         * natureStr and natureList are independent fields, so setting one leaves the other
         * unchanged.
         */
        private String natureStr;
        /**
         * The same isCollect int also exists in IsTopicCollectModel and POIDetailModel.ResultBean.
         * Each object holds its own value, so changing one does not change the others.
         */
        private int isCollect;
        private int imgCount;
        private int isSeasonal;
        /**
         * Declared with a wildcard type, so elements can be read only as Object, and nothing but
         * null can be added through the getter without a cast.
         */
        private List<?> natureList;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public void setDistanceStr(String distanceStr) {
            this.distanceStr = distanceStr;
        }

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

        public int getRecomTime() {
            return recomTime;
        }

        public void setRecomTime(int recomTime) {
            this.recomTime = recomTime;
        }

        public String getRecomTimeStr() {
            return recomTimeStr;
        }

        public void setRecomTimeStr(String recomTimeStr) {
            this.recomTimeStr = recomTimeStr;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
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

        /**
         * Returns the stored list reference. Its element type is unknown to callers, who must cast
         * each element they read.
         */
        public List<?> getNatureList() {
            return natureList;
        }

        /**
         * Accepts a list of any element type and stores the reference unchanged.
         */
        public void setNatureList(List<?> natureList) {
            this.natureList = natureList;
        }
    }
}
