/*
 * Holds a three-level tree of plain data: a LineModel keeps a list of RouteListEntity groups, and
 * each group pairs one RegionEntity (with its CitysEntity list) with an rlist of RlistEntity
 * items. Each of those items in turn carries an ssList of SsListEntity records. Every class has
 * only private fields and matching getters and setters with no checks or derived values, so List
 * and String fields stay null and numeric fields stay 0 until a setter runs. Lists are stored and
 * handed back as the same reference, never copied, so a change made through a returned list shows
 * up inside the model.
 */
package com.peltadex.wuyuan.route.model;

import java.util.List;

/**
 * Root of the tree; its only state is routeList, and readers reach every nested class by walking
 * down from getRouteList.
 */
public class LineModel {

    /**
     * Null until setRouteList is called; nothing here creates an empty list, so code that iterates
     * must check for null first.
     */
    private List<RouteListEntity> routeList;

    public List<RouteListEntity> getRouteList() {
        // Returns the stored reference itself, so adding or removing entries through it changes
        // this model.
        return routeList;
    }

    public void setRouteList(List<RouteListEntity> routeList) {
        // Keeps the caller's list as given, including null; later changes the caller makes to that
        // list are seen here too.
        this.routeList = routeList;
    }

    /**
     * One group in the route list: a single region plus the rlist items filed under it. count,
     * regionNum and the size of rlist are three separate fields, each holding whatever its setter
     * last stored, so none of them can be trusted to equal another.
     */
    public static class RouteListEntity {

        /**
         * Null until setRegion runs; readers that go on to getRegion().getCitys() need a null
         * check at each step.
         */
        private RegionEntity region;

       private int regionNum;
        private int count;
        /**
         * Independent of region.getId() and of each RlistEntity's own regionId; no setter copies
         * one into another, so a group with regionId 4 may still hold a region whose id is 7.
         */
        private int regionId;

        /**
         * Null until set; an empty list and a missing list are different states here and callers
         * must handle both.
         */
        private List<RlistEntity> rlist;

        public RegionEntity getRegion() {
            return region;
        }

        public void setRegion(RegionEntity region) {
            this.region = region;
        }

        public int getRegionNum() {
            return regionNum;
        }

        public void setRegionNum(int regionNum) {
            this.regionNum = regionNum;
        }

        public int getCount() {
            // Returns the stored number as given, not rlist.size(), so a group with count 5 and a
            // three-entry rlist is possible.
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns only the value last passed to setRegionId; it is never read from region.
         */
        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public List<RlistEntity> getRlist() {
            return rlist;
        }

        public void setRlist(List<RlistEntity> rlist) {
            this.rlist = rlist;
        }

        /**
         * Describes a region by id and name, two day counts and its list of cities; the setters
         * accept any int, including 0 or negative values, and nothing checks that minTourDay stays
         * at or below defaultDay.
         */
        public static class RegionEntity {
            private int id;
            private String name;
            private int defaultDay;
            private int minTourDay;

            /**
             * Null until setCitys runs; the list is kept by reference like every other list in
             * this tree.
             */
            private List<CitysEntity> citys;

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

            public int getDefaultDay() {
                return defaultDay;
            }

            public void setDefaultDay(int defaultDay) {
                this.defaultDay = defaultDay;
            }

            public int getMinTourDay() {
                return minTourDay;
            }

            public void setMinTourDay(int minTourDay) {
                this.minTourDay = minTourDay;
            }

            public List<CitysEntity> getCitys() {
                return citys;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            /**
             * One city within a region. Every int here defaults to 0, so an unset field cannot be
             * told apart from a stored 0.
             */
            public static class CitysEntity {
                private int id;
                private String name;
                /**
                 * Held as an int, not a boolean, and stored without range checks; code that treats
                 * it as a flag must decide how to read values other than 0 and 1.
                 */
                private int isFirst;
                /**
                 * trafficHubCityId and recomAreaId are plain ints with no link to the objects they
                 * name; nothing in this class looks them up or checks that they exist.
                 */
                private int trafficHubCityId;
                private int recomAreaId;
                /**
                 * Latitude and longitude are ints here, so they hold whole numbers only, while
                 * SsListEntity keeps fields of the same names as double; casting a double such as
                 * 29.25 into these setters stores 29.
                 */
                private int latitude;
                private int longitude;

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

                public int getIsFirst() {
                    return isFirst;
                }

                public void setIsFirst(int isFirst) {
                    this.isFirst = isFirst;
                }

                public int getTrafficHubCityId() {
                    return trafficHubCityId;
                }

                public void setTrafficHubCityId(int trafficHubCityId) {
                    this.trafficHubCityId = trafficHubCityId;
                }

                public int getRecomAreaId() {
                    return recomAreaId;
                }

                public void setRecomAreaId(int recomAreaId) {
                    this.recomAreaId = recomAreaId;
                }

                public int getLatitude() {
                    return latitude;
                }

                public void setLatitude(int latitude) {
                    this.latitude = latitude;
                }

                public int getLongitude() {
                    return longitude;
                }

                public void setLongitude(int longitude) {
                    this.longitude = longitude;
                }
            }
        }

        /**
         * One item in a group's rlist, holding display strings, image strings, counters, a
         * selection flag and the ssList of SsListEntity records beneath it.
         */
        public static class RlistEntity {
            private String title;
            private String subTitle;
            private String description;
            /**
             * Kept as a String rather than a number, so any arithmetic on it needs the caller to
             * parse it first.
             */
            private String selectedRate;
            /**
             * running, dayCount, score and crowdIndex are plain ints with no range checks; 0 is
             * both the default and a valid stored value.
             */
            private int running;
            private String img;
            private int dayCount;
            private int id;
            private int score;
            /**
             * An int flag, like CitysEntity.isFirst, not a boolean; its value is kept exactly as
             * set.
             */
            private int isCollect;
            private String coverImg;
            /**
             * Not synchronised with the enclosing RouteListEntity's regionId; each is set on its
             * own.
             */
            private int regionId;
            /**
             * Declared with a wildcard element type, so elements read back only as Object, and
             * setSubjectList accepts a list of any element type.
             */
            private List<?> subjectList;
            private List<SsListEntity> ssList;
            /**
             * Starts false, the same as Java's default. Because the getter is isSelected and the
             * setter setSelected, bean-style tools see this as a property named selected, not
             * isSelected.
             */
            private boolean isSelected=false;
            /**
             * Declared last but exposed first; field order has no effect on the accessors.
             */
            private int crowdIndex;

            public int getCrowdIndex() {
                return crowdIndex;
            }

            public void setCrowdIndex(int crowdIndex) {
                this.crowdIndex = crowdIndex;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * The only mutable boolean in this tree; it lives on the object, so any code holding a
             * reference to the same RlistEntity sees the change.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }


            public int getId() {
                // Returns the item's own id, which is separate from the ids of its ssList records
                // and of the group's region.
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getRunning() {
                return running;
            }

            public void setRunning(int running) {
                this.running = running;
            }

            public int getDayCount() {
                return dayCount;
            }

            public void setDayCount(int dayCount) {
                this.dayCount = dayCount;
            }

            public String getImg() {
                // img and coverImg are two independent String fields; neither is filled from the
                // other.
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public String getSelectedRate() {
                return selectedRate;
            }

            public void setSelectedRate(String selectedRate) {
                this.selectedRate = selectedRate;
            }

            public List<?> getSubjectList() {
                // Returns the stored list as List<?>, so callers must cast elements to use them as
                // anything more specific than Object.
                return subjectList;
            }

            public void setSubjectList(List<?> subjectList) {
                this.subjectList = subjectList;
            }

            public List<SsListEntity> getSsList() {
                // Returns the stored reference or null; this is the deepest list in the tree.
                return ssList;
            }

            public void setSsList(List<SsListEntity> ssList) {
                this.ssList = ssList;
            }

            /**
             * The most detailed record in the tree, with an id, names, many text fields, double
             * coordinates and several int flags and counters. Each field is independent, so pairs
             * such as cityId and cityName, poiType and poiTypeStr, or recomTime and recomTimeStr
             * are not kept in step by this class.
             */
            public static class SsListEntity {

                private int id;
                private String name;
                private String enName;
                /**
                 * description15 and description150 are two separate Strings; neither is cut or
                 * derived from the other here.
                 */
                private String description15;
                private String description150;
                /**
                 * The guide fields are all plain Strings with no format checks; any of them may be
                 * null or empty.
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
                 * double coordinates, unlike the int ones in CitysEntity, so fractional values
                 * survive here.
                 */
                private double longitude;
                private double latitude;
                /**
                 * recomTime is a String, not a number, and recomTimeStr is a second String set
                 * separately.
                 */
                private String recomTime;
                private String recomTimeStr;
                /**
                 * isCityArea, hasDining, isSeasonal and hasPlay are int flags stored without
                 * checks, in the same style as isCollect.
                 */
                private int isCityArea;
                private int hasDining;
                private int divisionMode;
                private int poiType;
                private String poiTypeStr;
                private String img;
                /**
                 * A plain id; nothing here checks it against a CitysEntity id or against cityName.
                 */
                private int cityId;
                private String cityName;
                private int playCount;
                private String importantStr;
                private String natureStr;
                private int isCollect;
                private int imgCount;
                private int isSeasonal;
                private int hasPlay;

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

                /**
                 * Declared last among the fields but placed here among the accessors; the order
                 * does not affect behaviour.
                 */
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

                public String getRecomTime() {
                    return recomTime;
                }

                public void setRecomTime(String recomTime) {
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

                public int getPoiType() {
                    return poiType;
                }

                public void setPoiType(int poiType) {
                    this.poiType = poiType;
                }

                public String getPoiTypeStr() {
                    return poiTypeStr;
                }

                public void setPoiTypeStr(String poiTypeStr) {
                    this.poiTypeStr = poiTypeStr;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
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
    }
}
