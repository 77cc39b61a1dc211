/*
 * Holds a route as nested data: route, days, stops and stop photos. Most fields have only getters,
 * but isCollect and a stop's selected flag have setters, so they are the values the app changes on
 * a filled object. Serialization carries those changes with the tree through an Intent.
 */
package com.peltadex.wuyuan.route.model;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended route with its days and stops. It travels through Intent extras, so it and its
 * parts are Serializable.
 */
public class LineDetailModel implements Serializable {

    /**
     * Null until the object is filled, and getRoute returns it as is.
     */
    private RouteEntity route;

    public RouteEntity getRoute() {
        return route;
    }

    public static class RouteEntity implements Serializable {

        private String title;
        /**
         * The days of the route. It may be null, and getDayList returns it unchanged.
         */
        private List<DayListEntity> dayList;
        /**
         * 0 when the signed-in user has not collected the route (or nobody is signed in), 1 when
         * collected.
         */
        private int isCollect;

        public String getTitle() {
            return title;
        }

        public List<DayListEntity> getDayList() {
            return dayList;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Changes the collect flag in place, and nothing here checks that the value is 0 or 1.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * One day of the route: its cities, its description and its stops.
         */
        public static class DayListEntity implements Serializable {

            /**
             * A single string, not a list of cities.
             */
            private String citys;
            private String description;
            private List<SsListEntity> ssList;

            public String getCitys() {
                return citys;
            }

            public String getDescription() {
                return description;
            }

            public List<SsListEntity> getSsList() {
                return ssList;
            }

            /**
             * One stop; selected is set by the app.
             */
            public static class SsListEntity implements Serializable {

                private int id;
                private String name;
                private String cityName;
                private String poiTypeStr;
                private String description;
                private String experienceTag;
                private String recomTimeStr;
                private String top_img;
                /**
                 * Coordinates are plain doubles, so a stop filled without them reads 0.0 rather
                 * than null.
                 */
                private double latitude;
                private double longitude;
                private List<ImgListEntity> imgList;
                /**
                 * Not one of the route's own values: it starts false and is changed through
                 * setSelected. As a plain field it is serialized with the stop, so a selection
                 * made before the route is put in an Intent arrives with it.
                 */
                private boolean selected;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getPoiTypeStr() {
                    return poiTypeStr;
                }

                public String getDescription() {
                    return description;
                }

                public String getExperienceTag() {
                    return experienceTag;
                }

                public String getRecomTimeStr() {
                    return recomTimeStr;
                }

                public String getTop_img() {
                    return top_img;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public List<ImgListEntity> getImgList() {
                    return imgList;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                /**
                 * One photo of a stop, held as a single string.
                 */
                public static class ImgListEntity implements Serializable {

                    private String img;

                    public String getImg() {
                        return img;
                    }
                }
            }
        }
    }
}
