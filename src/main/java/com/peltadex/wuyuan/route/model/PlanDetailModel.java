/*
 * Holds a trip as nested data: plan, days, stops, and hotels for hotel stops. The setters mark
 * what the app edits on a filled trip: the plan name, the stop list of a day, and each stop's
 * expand and selected flags. As the whole tree is Serializable, those edits travel with it when it
 * is put in an Intent.
 */
package com.peltadex.wuyuan.route.model;

import java.io.Serializable;
import java.util.List;

/**
 * A trip with its days and stops. It travels through Intent extras, so it and its parts are
 * Serializable.
 */
public class PlanDetailModel implements Serializable {

    /**
     * Null until the object is filled, and getPlan returns it as is.
     */
    private PlanBean plan;

    public PlanBean getPlan() {
        return plan;
    }

    /**
     * algoId is the id of the generated plan this trip came from; fromCity is the city the
     * trip starts in.
     */
    public static class PlanBean implements Serializable {

        /**
         * The trip's own id, separate from algoId.
         */
        private int id;
        private int algoId;
        private String name;
        private String subTitle;
        private String setCoverImg;
        /**
         * Kept as text, and nothing here parses the date.
         */
        private String fromDateStr;
        /**
         * A city id as an int, while DayListBean.cityStr holds city text.
         */
        private int fromCity;
        /**
         * Boxed Integer ids. Compare them with equals, since == on Integer objects compares
         * references.
         */
        private List<Integer> regionIds;
        private List<DayListBean> dayList;

        public int getId() {
            return id;
        }

        public int getAlgoId() {
            return algoId;
        }

        public String getName() {
            return name;
        }

        /**
         * Renames the trip in place on this object.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSetCoverImg() {
            return setCoverImg;
        }

        public String getFromDateStr() {
            return fromDateStr;
        }

        public int getFromCity() {
            return fromCity;
        }

        public List<Integer> getRegionIds() {
            return regionIds;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        /**
         * One day: its date, its cities and its stops in order.
         */
        public static class DayListBean implements Serializable {

            /**
             * The date of the day as text, not parsed here.
             */
            private String dayDateStr;
            private String cityStr;
            /**
             * The day's stops, which setDayLine can replace whole.
             */
            private List<DayLineBean> dayLine;

            public String getDayDateStr() {
                return dayDateStr;
            }

            public String getCityStr() {
                return cityStr;
            }

            public List<DayLineBean> getDayLine() {
                return dayLine;
            }

            /**
             * Stores the given list itself, not a copy, so later changes to that list show through
             * getDayLine.
             */
            public void setDayLine(List<DayLineBean> dayLine) {
                this.dayLine = dayLine;
            }

            /**
             * One stop of a day: a place, a hotel or a traffic leg. type is the POI type string;
             * isAssign 1 means a hotel is assigned; distance is in metres, durations in minutes;
             * expand and selected are set by the app.
             */
            public static class DayLineBean implements Serializable {

                /**
                 * The stop's id. A hotel's id is a separate field of HotelListBean.
                 */
                private int id;
                /**
                 * The POI type as a string. stTypeCode and stTypeStr are separate fields, and
                 * nothing here keeps them in step with it.
                 */
                private String type;
                private String stTypeCode;
                private String stTypeStr;
                private String name;
                private String tag;
                private String description15;
                private List<String> imgs;
                private double latitude;
                private double longitude;
                /**
                 * Start and end times are kept as strings.
                 */
                private String startTime;
                private String endTime;
                private int duration;
                /**
                 * An int, so whole metres only.
                 */
                private int distance;
                private int trafficDuration;
                /**
                 * An int flag rather than a boolean, so a value absent from the data reads 0.
                 */
                private int isAssign;
                private int recomAreaId;
                private String recomAreaName;
                private String vendorId;
                /**
                 * Each hotel carries its own id and coordinates, separate from the stop's.
                 */
                private List<HotelListBean> hotelList;
                /**
                 * Starts false on a new object and is serialized with the stop, so an open or
                 * closed state set before an Intent carries over.
                 */
                private boolean expand;
                /**
                 * Like expand, it starts false and is changed only through setSelected.
                 */
                private boolean selected;

                public int getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getStTypeCode() {
                    return stTypeCode;
                }

                public String getStTypeStr() {
                    return stTypeStr;
                }

                public String getName() {
                    return name;
                }

                public String getTag() {
                    return tag;
                }

                public String getDescription15() {
                    return description15;
                }

                public List<String> getImgs() {
                    return imgs;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getDuration() {
                    return duration;
                }

                public int getDistance() {
                    return distance;
                }

                public int getTrafficDuration() {
                    return trafficDuration;
                }

                public int getIsAssign() {
                    return isAssign;
                }

                public int getRecomAreaId() {
                    return recomAreaId;
                }

                public String getRecomAreaName() {
                    return recomAreaName;
                }

                public String getVendorId() {
                    return vendorId;
                }

                public List<HotelListBean> getHotelList() {
                    return hotelList;
                }

                public boolean isExpand() {
                    return expand;
                }

                /**
                 * Sets the flag on this stop object only. Other copies of the trip, such as one
                 * rebuilt from an Intent, keep their own value.
                 */
                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                /**
                 * The hotel of a hotel stop.
                 */
                public static class HotelListBean implements Serializable {

                    private int id;
                    private String name;
                    private double latitude;
                    private double longitude;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * The hotel's own coordinates, which may differ from the stop's latitude and
                     * longitude.
                     */
                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }
                }
            }
        }
    }
}
