/*
 * Models a point-of-interest detail record. The outer class holds one ResultBean, which carries
 * the point's text, location and scores plus three lists: dictionary entries, images and
 * recommended items, each a static nested bean. As in the nearby list model, every member is a
 * private field behind a plain getter and setter, with no logic, validation or conversion.
 * Reaching an inner value takes a chain such as getResult().getImgList(), and each link can be
 * null because nothing sets defaults. Lists are stored and returned by reference, so changes made
 * through a getter reach this model.
 */
package com.peltadex.wuyuan.detail.model;

import java.util.List;

public class POIDetailModel {

    /**
     * Null until setResult is called, so a chain like getResult().getPoi_name() throws
     * NullPointerException on an unset model.
     */
    private ResultBean result;

    /**
     * Returns the same ResultBean instance, so calling setters on it changes this model directly.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, so a ResultBean can be built and filled on its own, apart from the
     * wrapper.
     */
    public static class ResultBean {

        /**
         * description_15 and description_150 are independent Strings. Nothing here derives one
         * from the other or limits their length.
         */
        private String description_15;
        private String description_150;
        /**
         * cover_img and top_img are single Strings kept apart from imgList, so replacing the image
         * list does not change either of them.
         */
        private String cover_img;
        private String top_img;
        private String guide_intro;
        private String guide_tips;
        private String guide_address;
        private String guide_open_time;
        private String guide_ticket;
        private String guide_website;
        private String guide_phone;
        private String guide_stay;
        private String guide_best_time;
        private String guide_traffic;
        private String tag;
        /**
         * score is a double, poi_score a String and impress_score an int. The three are stored
         * separately and none is computed from another.
         */
        private double score;
        /**
         * recom_time is a double here, while NearbyScenicSpotListModel.ListBean stores recomTime
         * as an int. Copying across needs a cast, which truncates: (int) 2.5 gives 2.
         */
        private double recom_time;
        private String recom_time_str;
        private int impress_score;
        /**
         * has_dining, is_night, is_city_area and has_stay are ints that keep any value set, with
         * no restriction to 0 or 1.
         */
        private int has_dining;
        private int is_night;
        private int is_city_area;
        private int has_stay;
        /**
         * trafficHubCity and traffic_hub_city_id are not linked. Setting the id leaves the name
         * unchanged, and the reverse holds too.
         */
        private String trafficHubCity;
        private int traffic_hub_city_id;
        private String poi_score;
        private String poi_classify_desc;
        /**
         * latitude and longitude are unchecked doubles that default to 0.0 when never set.
         */
        private double latitude;
        private double longitude;
        /**
         * isTag and isCollect use camel case among snake_case fields. Their accessors follow each
         * field's own spelling (getIsCollect but getIs_night), so calling code must match the
         * exact names.
         */
        private int isTag;
        private int isCollect;
        private String poi_name;
        /**
         * The pairs province_id/province and country_id/country are stored independently, and
         * nothing here keeps an id consistent with its name.
         */
        private int province_id;
        private String province;
        private int country_id;
        private String country;
        private String city_name;
        private String alias_name;
        private String region;
        /**
         * All three lists are null until set, so callers must check for null before iterating as
         * well as for an empty list.
         */
        private List<DicListBean> dicList;
        private List<ImgListBean> imgList;
        private List<PoiRecommendListBean> poiRecommendList;

        /**
         * This isCollect is separate from the fields of the same name in the other model classes,
         * so updating one object leaves the others as they were.
         */
        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getImpress_score() {
            return impress_score;
        }

        public void setImpress_score(int impress_score) {
            this.impress_score = impress_score;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getGuide_tips() {
            return guide_tips;
        }

        public void setGuide_tips(String guide_tips) {
            this.guide_tips = guide_tips;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getHas_stay() {
            return has_stay;
        }

        public void setHas_stay(int has_stay) {
            this.has_stay = has_stay;
        }

        public String getRecom_time_str() {
            return recom_time_str;
        }

        public void setRecom_time_str(String recom_time_str) {
            this.recom_time_str = recom_time_str;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getGuide_website() {
            return guide_website;
        }

        public void setGuide_website(String guide_website) {
            this.guide_website = guide_website;
        }

        public String getGuide_stay() {
            return guide_stay;
        }

        public void setGuide_stay(String guide_stay) {
            this.guide_stay = guide_stay;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getDescription_15() {
            return description_15;
        }

        public void setDescription_15(String description_15) {
            this.description_15 = description_15;
        }

        public String getGuide_traffic() {
            return guide_traffic;
        }

        public void setGuide_traffic(String guide_traffic) {
            this.guide_traffic = guide_traffic;
        }

        public String getPoi_name() {
            return poi_name;
        }

        public void setPoi_name(String poi_name) {
            this.poi_name = poi_name;
        }

        public String getGuide_phone() {
            return guide_phone;
        }

        public void setGuide_phone(String guide_phone) {
            this.guide_phone = guide_phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getIs_night() {
            return is_night;
        }

        public void setIs_night(int is_night) {
            this.is_night = is_night;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getPoi_score() {
            return poi_score;
        }

        public void setPoi_score(String poi_score) {
            this.poi_score = poi_score;
        }

        public String getGuide_intro() {
            return guide_intro;
        }

        public void setGuide_intro(String guide_intro) {
            this.guide_intro = guide_intro;
        }

        public int getIsTag() {
            return isTag;
        }

        public void setIsTag(int isTag) {
            this.isTag = isTag;
        }

        public String getTrafficHubCity() {
            return trafficHubCity;
        }

        public void setTrafficHubCity(String trafficHubCity) {
            this.trafficHubCity = trafficHubCity;
        }

        public int getIs_city_area() {
            return is_city_area;
        }

        public void setIs_city_area(int is_city_area) {
            this.is_city_area = is_city_area;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getHas_dining() {
            return has_dining;
        }

        public void setHas_dining(int has_dining) {
            this.has_dining = has_dining;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getGuide_address() {
            return guide_address;
        }

        public void setGuide_address(String guide_address) {
            this.guide_address = guide_address;
        }

        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }

        public String getDescription_150() {
            return description_150;
        }

        public void setDescription_150(String description_150) {
            this.description_150 = description_150;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public int getTraffic_hub_city_id() {
            return traffic_hub_city_id;
        }

        public void setTraffic_hub_city_id(int traffic_hub_city_id) {
            this.traffic_hub_city_id = traffic_hub_city_id;
        }

        public String getGuide_ticket() {
            return guide_ticket;
        }

        public void setGuide_ticket(String guide_ticket) {
            this.guide_ticket = guide_ticket;
        }

        /**
         * Returns the double as stored; any rounding for display is left to the caller.
         */
        public double getRecom_time() {
            return recom_time;
        }

        /**
         * Stores the double as given, with no check for negative or NaN values.
         */
        public void setRecom_time(double recom_time) {
            this.recom_time = recom_time;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getGuide_open_time() {
            return guide_open_time;
        }

        public void setGuide_open_time(String guide_open_time) {
            this.guide_open_time = guide_open_time;
        }

        /**
         * Returns the stored list reference, so edits through it change this ResultBean.
         */
        public List<PoiRecommendListBean> getPoiRecommendList() {
            return poiRecommendList;
        }

        public void setPoiRecommendList(List<PoiRecommendListBean> poiRecommendList) {
            this.poiRecommendList = poiRecommendList;
        }

        /**
         * Returns the stored image list itself, null if never set.
         */
        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * Returns the stored dictionary list itself, not a copy.
         */
        public List<DicListBean> getDicList() {
            return dicList;
        }

        /**
         * Keeps the given reference, so later changes the caller makes to that list show up here.
         */
        public void setDicList(List<DicListBean> dicList) {
            this.dicList = dicList;
        }

        public String getPoi_classify_desc() {
            return poi_classify_desc;
        }

        public void setPoi_classify_desc(String poi_classify_desc) {
            this.poi_classify_desc = poi_classify_desc;
        }

        public String getGuide_best_time() {
            return guide_best_time;
        }

        public void setGuide_best_time(String guide_best_time) {
            this.guide_best_time = guide_best_time;
        }

        /**
         * Holds one dictionary entry as six flat fields. Nothing here groups entries, links codes
         * between entries or checks level, so any relation among entries must be worked out by the
         * caller.
         */
        public static class DicListBean {

            private String p_code;
            /**
             * level, item_id and group_id default to 0 when unset.
             */
            private int level;
            private int item_id;
            private int group_id;
            private String value;
            private String code;

            public String getP_code() {
                return p_code;
            }

            public void setP_code(String p_code) {
                this.p_code = p_code;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * Holds one image record. Its score is an int, unlike ResultBean's double score, so moving
         * a value between them needs a conversion.
         */
        public static class ImgListBean {

            private int id;
            /**
             * id and ssId are independent ints; nothing here checks either against the enclosing
             * record.
             */
            private int ssId;
            private String img;
            private int score;
            private String description;
            private int createType;
            private int createUserId;
            /**
             * createTime is kept as a String, so no date parsing or validation happens in this
             * class.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSsId() {
                return ssId;
            }

            public void setSsId(int ssId) {
                this.ssId = ssId;
            }

            public String getImg() {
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getCreateType() {
                return createType;
            }

            public void setCreateType(int createType) {
                this.createType = createType;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Holds one recommended item. cover_img and cover_img_id are stored separately, and
         * prImgList is not linked to either.
         */
        public static class PoiRecommendListBean {

            private int id;
            /**
             * price is an int, so it cannot hold a fractional amount; any decimal value must be
             * converted before setting, and a cast truncates it.
             */
            private int price;
            private String item_name;
            private String cover_img;
            private int poi_type;
            private int cover_img_id;
            private int recmd_count;
            /**
             * Null until set. When set, it holds the same reference the caller passed in.
             */
            private List<String> prImgList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public int getCover_img_id() {
                return cover_img_id;
            }

            public void setCover_img_id(int cover_img_id) {
                this.cover_img_id = cover_img_id;
            }

            public int getPoi_type() {
                return poi_type;
            }

            public void setPoi_type(int poi_type) {
                this.poi_type = poi_type;
            }

            public int getRecmd_count() {
                return recmd_count;
            }

            public void setRecmd_count(int recmd_count) {
                this.recmd_count = recmd_count;
            }

            /**
             * Returns the stored list reference, so adding strings to it changes this bean.
             */
            public List<String> getPrImgList() {
                return prImgList;
            }

            /**
             * Stores the list reference without copying, so later changes to the caller's list
             * show through this bean.
             */
            public void setPrImgList(List<String> prImgList) {
                this.prImgList = prImgList;
            }
        }
    }
}
