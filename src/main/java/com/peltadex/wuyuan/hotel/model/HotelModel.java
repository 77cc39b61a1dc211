package com.peltadex.wuyuan.hotel.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of hotels. Lists of ListEntity travel through Intent extras, so it is Serializable.
 */
public class HotelModel {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One hotel. initSelected 1 marks the hotel the trip already has; amenities is a
     * comma-separated list of facility codes; gcjLat/gcjLon are GCJ-02 coordinates.
     */
    public static class ListEntity implements Serializable {

        private int id;
        private String vendor_id;
        private String name;
        private String img;
        private String typeStr;
        private String businessZoneName;
        private double score;
        private int price;
        /**
         * Codes map to names with the table in HotelDetailActivity.setupFacility.
         */
        private String amenities;
        /**
         * GCJ-02, not WGS-84; plotting them on a WGS-84 map shifts the point by up to hundreds of
         * metres.
         */
        private double gcjLat;
        private double gcjLon;
        /**
         * 1 marks the trip's current hotel; any other value means it is not.
         */
        private int initSelected;

        public int getId() {
            return id;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getBusinessZoneName() {
            return businessZoneName;
        }

        public double getScore() {
            return score;
        }

        public int getPrice() {
            return price;
        }

        public String getAmenities() {
            return amenities;
        }

        public double getGcjLat() {
            return gcjLat;
        }

        public double getGcjLon() {
            return gcjLon;
        }

        public int getInitSelected() {
            return initSelected;
        }
    }
}
