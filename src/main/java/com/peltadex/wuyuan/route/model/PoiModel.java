/*
 * Holds a result wrapper around a count and a poiList of PoiListEntity records; each record
 * carries an itemList of ItemListEntity and a dicList of DicListEntity alongside many scalar
 * fields. All classes are plain holders with getters and setters and no logic, so Lists and
 * Strings stay null and numbers stay 0 until set. Several fields in PoiListEntity are declared
 * between or after the methods that use them, which Java allows because field names resolve across
 * the whole class body. Lists are stored and returned by reference, never copied.
 */
package com.peltadex.wuyuan.route.model;

import java.util.List;

public class PoiModel {

    /**
     * Null until setResult runs; readers must check it before calling getPoiList.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Independent of poiList.size(); it holds only what setCount last stored.
         */
        private int count;
        private List<PoiListEntity> poiList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PoiListEntity> getPoiList() {
            return poiList;
        }

        public void setPoiList(List<PoiListEntity> poiList) {
            this.poiList = poiList;
        }

        /**
         * One point-of-interest record. Numeric and text forms of the same idea, such as
         * recom_time and recom_time_str, poi_type and poi_type_str, or important and importantStr,
         * are separate fields that this class never keeps in step.
         */
        public static class PoiListEntity {


            private List<ItemListEntity> itemList;
            private List<DicListEntity> dicList;
            /**
             * poi_id, poi_type, city_id and region_id are plain ints with no lookup or validation
             * here.
             */
            private int poi_id;
            private int poi_type;
            private int city_id;
            private String guide_ticket;
            private String poi_description_15;
            /**
             * A double, while recom_time_str is a separate String; setting one leaves the other
             * unchanged.
             */
            private double recom_time;
            private String poi_name;
            private double longitude;
            /**
             * Kept as a String, so any numeric use needs the caller to parse it.
             */
            private String poi_score;
            private double latitude;
            private String poi_classify_desc;
            private String cover_img;
            private String top_img;
            private String tag;
            private int region_id;
            private String recom_time_str;
            private String city_name;
            private String poi_type_str;
            private int impress_score;
            /**
             * Starts false, Java's default; with isSelected and setSelected as its accessors,
             * bean-style tools see the property as selected.
             */
            private boolean isSelected=false;
            /**
             * bd_happy_index and bd_crowd_index are both Strings, not numbers, and hold whatever
             * text their setters receive.
             */
            private String bd_happy_index;

            /**
             * Reads bd_crowd_index, whose declaration sits below this method; the position of a
             * field declaration has no effect on methods that use it.
             */
            public String getBd_crowd_index() {
                return bd_crowd_index;
            }

            public void setBd_crowd_index(String bd_crowd_index) {
                this.bd_crowd_index = bd_crowd_index;
            }

            private String bd_crowd_index;


            public String getBd_happy_index() {
                return bd_happy_index;
            }

            public void setBd_happy_index(String bd_happy_index) {
                this.bd_happy_index = bd_happy_index;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Changes the flag on this object only; other records in poiList are unaffected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }
            /**
             * An int score, unlike poi_score, which is a String; the two are not linked.
             */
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

            public String getPoi_type_str() {
                return poi_type_str;
            }

            public void setPoi_type_str(String poi_type_str) {
                this.poi_type_str = poi_type_str;
            }



            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public String getRecom_time_str() {
                return recom_time_str;
            }

            public void setRecom_time_str(String recom_time_str) {
                this.recom_time_str = recom_time_str;
            }

            /**
             * top_img and cover_img are separate Strings; neither falls back to the other when
             * null.
             */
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

            public int getPoi_id() {
                return poi_id;
            }

            public void setPoi_id(int poi_id) {
                this.poi_id = poi_id;
            }

            public int getPoi_type() {
                return poi_type;
            }

            public void setPoi_type(int poi_type) {
                this.poi_type = poi_type;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getGuide_ticket() {
                return guide_ticket;
            }

            public void setGuide_ticket(String guide_ticket) {
                this.guide_ticket = guide_ticket;
            }

            public String getPoi_description_15() {
                return poi_description_15;
            }

            public void setPoi_description_15(String poi_description_15) {
                this.poi_description_15 = poi_description_15;
            }

            public double getRecom_time() {
                return recom_time;
            }

            public void setRecom_time(double recom_time) {
                this.recom_time = recom_time;
            }

            public String getPoi_name() {
                return poi_name;
            }

            public void setPoi_name(String poi_name) {
                this.poi_name = poi_name;
            }

            /**
             * double coordinates, so fractional degrees are kept as given.
             */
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

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }




            public List<ItemListEntity> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListEntity> itemList) {
                this.itemList = itemList;
            }

            /**
             * Returns the stored list or null; its setter, setDicList, is declared further down.
             */
            public List<DicListEntity> getDicList() {
                return dicList;
            }

            public String getPoi_classify_desc() {
                return poi_classify_desc;
            }

            public void setPoi_classify_desc(String poi_classify_desc) {
                this.poi_classify_desc = poi_classify_desc;
            }

            /**
             * A String, so a value such as a percentage arrives as text and is not checked or
             * converted here.
             */
            private String gobeen_percent;

            public String getGobeen_percent() {
                return gobeen_percent;
            }

            public void setGobeen_percent(String gobeen_percent) {
                this.gobeen_percent = gobeen_percent;
            }

            /**
             * important is an int and importantStr a String; each changes only through its own
             * setter.
             */
            public int getImportant() {
                return important;
            }

            public void setImportant(int important) {
                this.important = important;
            }

            public String getImportantStr() {
                return importantStr;
            }

            public void setImportantStr(String importantStr) {
                this.importantStr = importantStr;
            }

            private int important;

            private String importantStr;

            /**
             * Declared among the methods like gobeen_percent and important; it is a plain String
             * holder.
             */
            private String bd_prefer_str;

            /**
             * Stores the caller's list by reference, including null.
             */
            public void setDicList(List<DicListEntity> dicList) {
                this.dicList = dicList;
            }



            public String getBd_prefer_str() {
                return bd_prefer_str;
            }

            public void setBd_prefer_str(String bd_prefer_str) {
                this.bd_prefer_str = bd_prefer_str;
            }

            /**
             * Not filled from region_id; it stays null until setRegionName is called.
             */
            private String regionName; //所属大区的名字

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            /**
             * One dictionary entry attached to a record. Each entry holds its own code, p_code,
             * level, item_id, group_id and value, and nothing in this class links one entry to
             * another through these fields.
             */
            public static class DicListEntity {

                private String code;
                /**
                 * level, item_id and group_id are plain ints without range checks.
                 */
                private int level;
                private int item_id;
                private String value;
                private int group_id;
                private String p_code;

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

                public String getP_code() {
                    return p_code;
                }

                public void setP_code(String p_code) {
                    this.p_code = p_code;
                }
            }

            /**
             * One item attached to a record, with its own id, price, name, image id, type and a
             * count.
             */
            public static class ItemListEntity {

                private int id;
                /**
                 * An int, so it holds whole amounts only; a fractional price cannot be stored.
                 */
                private int price;
                private String item_name;
                /**
                 * An int id, unlike the String cover_img on PoiListEntity; nothing here maps one
                 * to the other.
                 */
                private int cover_img_id;
                /**
                 * The item's own type, set separately from the enclosing PoiListEntity's poi_type,
                 * so the two can differ.
                 */
                private int poi_type;
                private int recmd_count;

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
            }

        }
    }
}
