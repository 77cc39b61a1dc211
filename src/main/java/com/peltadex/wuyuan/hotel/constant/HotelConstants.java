/*
 * Holds fixed filter choices as strings: hotel level codes, facility codes, and lists of business
 * zones per city. A static block builds the zone lists once, when the class loads, and stores them
 * in a map keyed by city id strings.
 */
package com.peltadex.wuyuan.hotel.constant;

import com.peltadex.wuyuan.hotel.model.BzoneModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelConstants {
    /**
     * One entry can itself be a comma list, as "0,1,2" at index 1, so a single choice can stand
     * for several level codes.
     */
    public static final String[] hotelLevelArray = {
            "0"
            ,"0,1,2"
            ,"3"
            ,"4"
            ,"5"};

    public static final String[] hotelFacilities = {
            "","A","B","C","D","E","11"
    };

    public static final HashMap<String,List<BzoneModel>> hotelBzoneInfo;
    static {
        hotelBzoneInfo = new HashMap<>();

        List<BzoneModel> haikouList = new ArrayList<>();
        // Each zone list begins with an entry that has an empty id, so that entry sits first among
        // the choices.
        haikouList.add(new BzoneModel("不限",""));
        haikouList.add(new BzoneModel("市中心/明珠广场","220201"));
        haikouList.add(new BzoneModel("美兰机场/灵山镇","220204"));
        haikouList.add(new BzoneModel("市中心","000000"));
        haikouList.add(new BzoneModel("海甸岛","220202"));
        haikouList.add(new BzoneModel("国贸","220229"));
        haikouList.add(new BzoneModel("海口东站","220205"));
        haikouList.add(new BzoneModel("西海岸","220206"));

        List<BzoneModel> sanyaList = new ArrayList<>();
        sanyaList.add(new BzoneModel("不限",""));
        sanyaList.add(new BzoneModel("三亚湾","220103"));
        sanyaList.add(new BzoneModel("市区","220104"));
        sanyaList.add(new BzoneModel("大东海","220102"));
        sanyaList.add(new BzoneModel("亚龙湾","220101"));
        sanyaList.add(new BzoneModel("海棠湾","220117"));
        sanyaList.add(new BzoneModel("清水湾","220125"));

        // Only these two keys are filled. A lookup by any other key gets null from the HashMap, so
        // callers must handle cities that have no zone list.
        hotelBzoneInfo.put("3295",haikouList);
        hotelBzoneInfo.put("3296",sanyaList);
    }
}
