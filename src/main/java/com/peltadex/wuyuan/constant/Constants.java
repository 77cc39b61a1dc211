/*
 * Holds app-wide constants: the category codes for favourites, fixed web addresses for outside
 * booking pages, region and city ids, the data for the hobby picker and rating labels, request
 * codes, the complaint contacts, and the table of hotel facilities. All members are static. Every
 * field except facilityList is a value fixed in its declaration. facilityList is filled by the
 * static block when the class is first used.
 */
package com.peltadex.wuyuan.constant;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.model.FacilityModel;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    // 景点：ss  体验：tiyan  购物：gouwu  餐饮：meishi  娱乐：yule  住宿：zhusu
    public static final String[] FAV_TYPE_ARRAY = {"ss", "tiyan", "gouwu", "meishi", "yule", "zhusu"};
    /**
     * SCENIC_SPOT, EXPERIENCE, SHOPPING, CATE, RECREATION and STAY repeat the six codes of
     * FAV_TYPE_ARRAY as named constants.
     */
    public static final String SCENIC_SPOT = "ss";
    /**
     * Percent-escapes in these addresses are already encoded; rewriting them as raw text would
     * change the requested address.
     */
    public static final String TICKET_MALL_URL = "http://m.ctrip.com/webapp/activity/dest/dt-%E5%B7%B4%E5%BD%A6%E6%B7%96%E5%B0%94-883?titlename=%E5%B7%B4%E5%BD%A6%E6%B7%96%E5%B0%94&target=ticket&userinput=%E5%B7%B4%E5%BD%A6%E6%B7%96%E5%B0%94&pagefrom=home_assword&rows_searchtbx=6&clickindex_searchtbx=1&ctm_ref=tkt_search_as_ukn";
    public static final String RENT_CAR_MALL_URL = "https://m.zuche.com/?_is_redirect=1";
    public static final String HOTEL_MALL_URL = "https://m.ctrip.com/webapp/hotel/wuyuan2809";
    public static final String TRAIN_MALL_URL = "https://m.ctrip.com/webapp/train/?from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F&undefined=#/index?VNK=ad425889";
    public static final String FOOD_MALL_URL = "https://m.dianping.com/wuyuanxian/ch10/d1?from=m_nav_1_meishi";
    public static final String EXPERIENCE = "tiyan";
    public static final String SHOPPING = "gouwu";
    /**
     * Unlike STAY, the values of HOTEL and TRAFFIC are not among the codes in FAV_TYPE_ARRAY.
     */
    public static final String HOTEL = "hotel";
    public static final String STAY = "zhusu";
    public static final String CATE = "meishi";
    public static final String RECREATION = "yule";
    public static final String TRAFFIC = "smallTraffic";
    public static final String REGIONID = "563";
    public static final String START_CITY_ID = "3316";
    /**
     * BACK_CITY_ID holds the same value as START_CITY_ID, so the start and return city are the
     * same.
     */
    public static final String BACK_CITY_ID = "3316";
    public static final String PROVINCE_ID = "3315";
    public static final String RECOMM_REGION_ID = "3153";

    public static final String MALL_URL = "http://m.hitrips.com/trip/views/index.html";
    public static final String LOCAL_MALL_URL = "http://mall.example";
    public static final String APP_KEY = "wuyuan";
    /**
     * The host ends with a slash, so a relative path joined to it needs no separator of its own.
     */
    public static final String QIUNIU_HOST = "https://assets.example/";
    /**
     * HOBBY_SELECT_IMG, HOBBY_SELECT_TITLE and HOBBY_SELECT_CODE are parallel arrays of nine
     * entries. For example, index 1 gives hobby_family, "亲子" and "01". The codes are not in index
     * order, so reordering one array means reordering the other two the same way.
     */
    public static final int[] HOBBY_SELECT_IMG = new int[]{
            R.drawable.hobby_zoology,
            R.drawable.hobby_family,
            R.drawable.hobby_outside,
            R.drawable.hobby_cultural,
            R.drawable.hobby_photography,
            R.drawable.hobby_lover,
            R.drawable.hobby_folkways,
            R.drawable.hobby_food,
            R.drawable.hobby_relaxation
    };
    public static final String[] HOBBY_SELECT_TITLE = new String[]{"生态", "亲子", "户外", "人文", "摄影", "情侣", "民俗", "美食", "休闲"};
    public static final String[] HOBBY_SELECT_CODE  = new String[]{"05",   "01", "03", "06", "04", "02",  "08",  "09", "07"};
    /**
     * Index 0 holds the prompt asking for a rating, and indices 1 to 5 hold five labels that run
     * from worst to best.
     */
    public static final String[] RATING_BAR_STR = new String[]{"请进行评分", "太烂了", "不喜欢", "一般般", "还不错", "超级赞"};
    /**
     * The reference is final, but the list is an ordinary ArrayList, so its contents are shared by
     * every caller and can be changed by any of them.
     */
    public static final List<FacilityModel> facilityList = new ArrayList<>();

    public static final String APP_DOWNLOAD_LINK = "https://download.example/app/pj";

    /**
     * WRITE_COMMENT and CHANGE_HOTEL share 0, and COMMENT_SCENIC_SPOT and GOTO_GALLERY share 1. A
     * handler given one of these values can tell which request it was only from context, so
     * members of a pair must not be handled in the same place.
     */
    public static final int WRITE_COMMENT = 0;
    public static final int CHANGE_HOTEL = 0;
    public static final int COMMENT_SCENIC_SPOT = 1;
    public static final int GOTO_GALLERY = 1;
    public static final int COMMENT_SUB_SCENIC_SPOT = 2;
    public static final int COMMENT_HOTEL = 3;
    public static final int COMMENT_EXPERIENCE = 4;
    public static final int COMMENT_FOOD = 5;
    public static final int COMMENT_SHOPPING = 6;
    public static final int COMMENT_RECREATION = 7;
    public static final int COMMENT_STAY = 8;
    /**
     * ComplainActivity prefixes the phone value with "tel:" for the dialer and opens COMLPAIN_WEB
     * with ACTION_VIEW.
     */
    public static final String COMLPAIN_PHONE = "000-0000000";
    public static final String COMLPAIN_WEB = "http://ucomplain.12301.cn/view/complaintsheetnewest";

    static {
        // The static block runs once, when the class first loads, so anyone who reads facilityList
        // sees all 22 entries, with ids 2000 to 2021 in order.
        facilityList.add(new FacilityModel("2000", R.drawable.ic_hotel_free_parking, "免费停车"));
        facilityList.add(new FacilityModel("2001", R.drawable.ic_hotel_shuttle_service, "接送服务"));
        facilityList.add(new FacilityModel("2002", R.drawable.ic_hotel_spa, "SPA"));
        facilityList.add(new FacilityModel("2003", R.drawable.ic_hotel_gym, "健身房"));
        facilityList.add(new FacilityModel("2004", R.drawable.ic_hotel_swim, "游泳池"));
        facilityList.add(new FacilityModel("2005", R.drawable.ic_hotel_wifi, "免费WiFi上网"));
        facilityList.add(new FacilityModel("2006", R.drawable.ic_hotel_restaurant, "餐厅"));
        facilityList.add(new FacilityModel("2007", R.drawable.ic_hotel_bar, "酒吧"));
        facilityList.add(new FacilityModel("2008", R.drawable.ic_hotel_chess_and_card_room, "棋牌室"));
        facilityList.add(new FacilityModel("2009", R.drawable.ic_hotel_free_cable_broadband, "免费有线宽带"));
        facilityList.add(new FacilityModel("2010", R.drawable.ic_hotel_parking, "停车场"));
        facilityList.add(new FacilityModel("2011", R.drawable.ic_hotel_parking_for_guests, "代客泊车"));
        facilityList.add(new FacilityModel("2012", R.drawable.ic_hotel_shuttle_bus, "穿梭机场班车"));
        facilityList.add(new FacilityModel("2013", R.drawable.ic_hotel_new_decoration, "新开业新装修"));
        facilityList.add(new FacilityModel("2014", R.drawable.ic_hotel_vat_invoice, "增值税专用发票"));
        facilityList.add(new FacilityModel("2015", R.drawable.ic_hotel_conference_facilities, "会议设施"));
        facilityList.add(new FacilityModel("2016", R.drawable.ic_hotel_business_centre, "商务中心"));
        facilityList.add(new FacilityModel("2017", R.drawable.ic_hotel_pets_allowed, "允许携带宠物"));
        facilityList.add(new FacilityModel("2018", R.drawable.ic_hotel_luggage_deposit, "行李寄存"));
        facilityList.add(new FacilityModel("2019", R.drawable.ic_hotel_wake_up_service, "叫醒服务"));
        facilityList.add(new FacilityModel("2020", R.drawable.ic_hotel_special_smoking_area, "吸烟区"));
        facilityList.add(new FacilityModel("2021", R.drawable.ic_hotel_laundry_service, "洗衣服务"));
    }
}
