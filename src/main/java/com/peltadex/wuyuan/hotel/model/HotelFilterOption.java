/*
 * Carries hotel filter choices, meaning price bounds as strings plus lists of level, facility and
 * zone codes, and can join any list into a comma string. It implements Serializable, so a whole
 * option set can be written out at once. The lists start as empty ArrayLists, so a fresh instance
 * joins each of them to an empty string.
 */
package com.peltadex.wuyuan.hotel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelFilterOption implements Serializable {
    private String lowPrice;
    private String highPrice;
    private List<String> hotelLevelList = new ArrayList<>();
    private List<String> facilityList = new ArrayList<>();
    private List<String> bzoneList = new ArrayList<>();

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public List<String> getHotelLevelList() {
        return hotelLevelList;
    }

    public void setHotelLevelList(List<String> hotelLevelList) {
        this.hotelLevelList = hotelLevelList;
    }

    public List<String> getFacilityList() {
        return facilityList;
    }

    public void setFacilityList(List<String> facilityList) {
        this.facilityList = facilityList;
    }

    public List<String> getBzoneList() {
        return bzoneList;
    }

    public void setBzoneList(List<String> bzoneList) {
        this.bzoneList = bzoneList;
    }

    /**
     * Puts commas between values with none at the end. So ["3","4","5"] gives "3,4,5", one value
     * gives just that value, and an empty list gives "". A null list throws.
     */
    public String geneParamsStr(List<String> paramValue) {
        String s = "";
        for (int i = 0; i < paramValue.size(); i++) {
            s += paramValue.get(i) + (i == paramValue.size() - 1 ? "" : ",");
        }
        return s;
    }

    @Override
    public String toString() {
        String s = "hotelLevel " + geneParamsStr(hotelLevelList) + "\n";
        s += "facility " + geneParamsStr(facilityList) + "\n";
        s += "bzoneIds " + geneParamsStr(bzoneList) + "\n";
        s += "lowPrice " + lowPrice + "\n";
        // A price that was never set prints as null.
        s += "highPrice " + highPrice;
        return s;
    }
}
