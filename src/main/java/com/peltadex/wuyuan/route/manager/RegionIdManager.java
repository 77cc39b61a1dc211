/*
 * Holds a shared region id and city id. Both are parsed to int from fixed strings when the
 * instance is first built, and callers can override them through the setters.
 */
package com.peltadex.wuyuan.route.manager;

import com.peltadex.wuyuan.constant.Constants;

public class RegionIdManager {
    private static RegionIdManager instance;
    private int regionId=Integer.valueOf(Constants.REGIONID);
    private int cityId=Integer.valueOf("3316");
    private RegionIdManager(){

    }

    public static RegionIdManager getInstance(){
        if (instance==null){
            synchronized (new Object()){
                instance=new RegionIdManager();
            }
        }
        return instance;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getCityId() {
        return cityId;
    }
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Parses the same two strings again, so both values return to exactly what a new instance
     * would hold.
     */
    public void reset(){
        this.regionId= Integer.valueOf(Constants.REGIONID);
        this.cityId=Integer.valueOf("3316");
    }
}
