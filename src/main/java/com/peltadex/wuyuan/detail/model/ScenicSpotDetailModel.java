/*
 * Holds the detail record of one scenic spot as a plain mutable bean: the outer
 * ScenicSpotDetailModel wraps a single SsBean under the property ss, and SsBean carries the spot's
 * numeric, text, coordinate and list values behind getter/setter pairs. No method computes, checks
 * or converts anything; each setter stores its argument and each getter hands back what was
 * stored. Unset fields keep Java defaults, so a newly built object reports 0 for every number and
 * null for ss, every String and both lists, and callers must null-check before dereferencing.
 */
package com.peltadex.wuyuan.detail.model;

import java.util.List;

public class ScenicSpotDetailModel {


    /**
     * The single nested record; it stays null until setSs is called, so getSs().getName() on a new
     * instance throws NullPointerException.
     */
    private SsBean ss;

    public SsBean getSs() {
        return ss;
    }

    /**
     * Replaces the held reference without copying the bean; passing null clears it, and later
     * changes to the passed bean show through getSs.
     */
    public void setSs(SsBean ss) {
        this.ss = ss;
    }

    /**
     * Static nested type, so it can be created as new ScenicSpotDetailModel.SsBean() without an
     * outer instance, and it shares no state with the wrapper.
     */
    public static class SsBean {

        /**
         * Whole-number field with no unit or range enforced here; any int, including negatives, is
         * kept, and a value like 1.5 cannot be stored without rounding by whoever sets it.
         */
        private int distance;
        private int bdPrefer;
        private int bdType;
        private int bdTypeOrderby;
        private int bdCrowdIndex;
        /**
         * Unlike the neighbouring bd integers this one is a double, so a fractional value such as
         * 4.5 is kept rather than truncated.
         */
        private double bdHappyIndex;
        private int bdShortDuration;
        private int bdLongDuration;
        /**
         * These text fields sit beside the bd integers, but nothing in the class keeps bdTypeStr
         * in step with bdType or bdPreferStr with bdPrefer; each pair is set independently and can
         * disagree.
         */
        private String bdTypeStr;
        private String bdPreferStr;
        private String pssName;
        private String tag;
        private int id;
        private String name;
        private String enName;
        private int type;
        private int pid;
        /**
         * Two separate description strings; the setters apply no length limit, trimming or null
         * check, so either may be null, empty or of any length.
         */
        private String description15;
        private String description150;
        /**
         * Yes/no style values are held as int rather than boolean, so any int is accepted; a
         * reader testing == 1 and one testing != 0 would disagree on a value such as 2.
         */
        private int important;
        private int hasStay;
        private int hasPlay;
        /**
         * Free-text guide fields, each null until set; nothing here trims or validates them, so an
         * empty string and null stay distinct and must both be handled by display code.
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
         * Coordinates default to 0.0 when never set, which cannot be told apart from a real
         * reading of exactly 0.0.
         */
        private double longitude;
        private double latitude;
        /**
         * The numeric recomTime and the text recomTimeStr are stored separately; no method derives
         * one from the other.
         */
        private double recomTime;
        private String recomTimeStr;
        /**
         * A float, unlike the double fields, so it keeps about seven significant digits; assigning
         * a double such as 4.123456789 needs an explicit cast and is narrowed to roughly 4.123457.
         */
        private float score;
        private int isCityArea;
        private int hasDining;
        private int divisionMode;
        /**
         * Held as text, unlike playCount, so arithmetic needs parsing first and string ordering
         * puts "10" before "9".
         */
        private String goBeenCount;
        private int poiType;
        private String cityName;
        private String countryName;
        private int playCount;
        private String importantStr;
        private String natureStr;
        /**
         * More int-coded indicators with no range check; unset they read 0.
         */
        private int isCollect;
        private int imgCount;
        private int isSeasonal;
        private int isTag;
        /**
         * With underscore names the bean accessors are getTop_img and setTop_img, so tools that
         * derive property names from accessors see top_img and cover_img.
         */
        private String top_img;
        private String cover_img;
        private String regionName;
        /**
         * Boxed Integer elements may be null, and unboxing such an element into an int throws
         * NullPointerException.
         */
        private List<Integer> regionIds;

        /**
         * Nothing ties imgCount to the size of this list, so the two can disagree, for example
         * imgCount 5 with a list of 3 entries or a null list.
         */
        private List<String> imgStrList;



        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getBdPrefer() {
            return bdPrefer;
        }

        public void setBdPrefer(int bdPrefer) {
            this.bdPrefer = bdPrefer;
        }

        public int getBdType() {
            return bdType;
        }

        public void setBdType(int bdType) {
            this.bdType = bdType;
        }

        public int getBdTypeOrderby() {
            return bdTypeOrderby;
        }

        public void setBdTypeOrderby(int bdTypeOrderby) {
            this.bdTypeOrderby = bdTypeOrderby;
        }

        public int getBdCrowdIndex() {
            return bdCrowdIndex;
        }

        public void setBdCrowdIndex(int bdCrowdIndex) {
            this.bdCrowdIndex = bdCrowdIndex;
        }

        public double getBdHappyIndex() {
            return bdHappyIndex;
        }

        public void setBdHappyIndex(double bdHappyIndex) {
            this.bdHappyIndex = bdHappyIndex;
        }

        public int getBdShortDuration() {
            return bdShortDuration;
        }

        public void setBdShortDuration(int bdShortDuration) {
            this.bdShortDuration = bdShortDuration;
        }

        public int getBdLongDuration() {
            return bdLongDuration;
        }

        public void setBdLongDuration(int bdLongDuration) {
            this.bdLongDuration = bdLongDuration;
        }

        public String getBdTypeStr() {
            return bdTypeStr;
        }

        public void setBdTypeStr(String bdTypeStr) {
            this.bdTypeStr = bdTypeStr;
        }

        public String getBdPreferStr() {
            return bdPreferStr;
        }

        public void setBdPreferStr(String bdPreferStr) {
            this.bdPreferStr = bdPreferStr;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPssName() {
            return pssName;
        }

        public void setPssName(String pssName) {
            this.pssName = pssName;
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

        public int getImportant() {
            return important;
        }

        public void setImportant(int important) {
            this.important = important;
        }

        public int getHasStay() {
            return hasStay;
        }

        public void setHasStay(int hasStay) {
            this.hasStay = hasStay;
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

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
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

        public String getGoBeenCount() {
            return goBeenCount;
        }

        public void setGoBeenCount(String goBeenCount) {
            this.goBeenCount = goBeenCount;
        }

        public int getPoiType() {
            return poiType;
        }

        public void setPoiType(int poiType) {
            this.poiType = poiType;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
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

        public int getIsTag() {
            return isTag;
        }

        public void setIsTag(int isTag) {
            this.isTag = isTag;
        }

        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean and anyone else holding the same list.
         */
        public List<Integer> getRegionIds() {
            return regionIds;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to it show through
         * getRegionIds.
         */
        public void setRegionIds(List<Integer> regionIds) {
            this.regionIds = regionIds;
        }

        /**
         * Hands out the internal list directly, with the same sharing as getRegionIds; it is null
         * if setImgStrList was never called.
         */
        public List<String> getImgStrList() {
            return imgStrList;
        }

        /**
         * Stores the reference as given, so null or an empty list are both accepted and must be
         * told apart by the reader.
         */
        public void setImgStrList(List<String> imgStrList) {
            this.imgStrList = imgStrList;
        }

    }
}
