/*
 * Data classes for the hotel detail response: HotelDetailModel wraps one HotelEntity, which holds
 * the hotel's name, its facility codes and two nested lists of photos and room offers. Nothing
 * here sets a field, so values come from parsing the response. Missing lists stay null, which is
 * why HotelDetailActivity checks them before copying.
 */
package com.peltadex.wuyuan.hotel.model;

import java.util.List;

/**
 * One hotel with its photos and rooms.
 */
public class HotelDetailModel {

    private HotelEntity hotel;

    public HotelEntity getHotel() {
        return hotel;
    }

    public static class HotelEntity {

        private int id;
        private String name;
        private String amenities;
        private List<ImgListEntity> imgList;
        private List<RoomListEntity> roomList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Facility codes, comma-separated, as in HotelModel.ListEntity.
         */
        public String getAmenities() {
            return amenities;
        }

        public List<ImgListEntity> getImgList() {
            return imgList;
        }

        public List<RoomListEntity> getRoomList() {
            return roomList;
        }

        public static class ImgListEntity {

            /**
             * Address of one photo; the detail screen passes these to the full-screen gallery.
             */
            private String previewUrl;

            public String getPreviewUrl() {
                return previewUrl;
            }
        }

        /**
         * One room offer: name, photo, bed type, meals and price per night.
         */
        public static class RoomListEntity {

            private String roomName;
            private String img;
            private String bedTypeStr;
            private String mealsStr;
            /**
             * Whole-number price; 0 when the response lacks it.
             */
            private int price;

            public String getRoomName() {
                return roomName;
            }

            public String getImg() {
                return img;
            }

            public String getBedTypeStr() {
                return bedTypeStr;
            }

            public String getMealsStr() {
                return mealsStr;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
