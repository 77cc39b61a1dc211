/*
 * Holds one shared set of data for adding favorites: PoiModel results keyed by a type string, plus
 * one SpotModel and one LineModel. getInstance builds the instance and an empty map on its first
 * call only. Each getter and setter then reads or replaces a static field, so every caller sees
 * and changes the same values.
 */
package com.peltadex.wuyuan.route.manager;

import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SpotModel;

import java.util.HashMap;

public class AddFavDataManager {
    private static AddFavDataManager instance;
    /**
     * Starts empty from the first getInstance call. setmPoiDataMap can later replace it with any
     * map, including null.
     */
    private static HashMap<String,PoiModel> mPoiDataMap;
    private static SpotModel mSpotModel;
    private static LineModel mLineModel;

    /**
     * These four keys are the same strings that SelectFavManager.getTypeStr returns for type codes
     * 2 to 5.
     */
    public static final String TYPE_EXP="tiyan";//体验
    public static final String TYPE_FOOD="meishi";//美食
    public static final String TYPE_SHOPPING="gouwu";//购物
    public static final String TYPE_ENT="yule";//娱乐

    public LineModel getmLineModel() {
        return mLineModel;
    }

    public void setmLineModel(LineModel mLineModel) {
        AddFavDataManager.mLineModel = mLineModel;
    }

    private AddFavDataManager(){}

    public static AddFavDataManager getInstance(){
        if (instance==null){
            instance=new AddFavDataManager();
            mPoiDataMap=new HashMap<>();
        }
        return instance;
    }

    public HashMap<String, PoiModel> getmPoiDataMap() {
        return mPoiDataMap;
    }

    public void setmPoiDataMap(HashMap<String, PoiModel> mPoiDataMap) {
        AddFavDataManager.mPoiDataMap = mPoiDataMap;
    }

    public SpotModel getmSpotModel() {
        return mSpotModel;
    }

    public void setmSpotModel(SpotModel mSpotModel) {
        AddFavDataManager.mSpotModel = mSpotModel;
    }

}
