/*
 * Holds the data shown on the explore screen: PoiModel results keyed by type string, plus one
 * SpotModel and one LineModel, all in static fields shared by every caller. getInstance creates
 * the instance and an empty map on its first call. SelectFavManager uses getPositionByTypeAndId
 * and the map to flip a POI's selected flag. clearData resets all three.
 */
package com.peltadex.wuyuan.route.manager;

import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SpotModel;

import java.util.HashMap;
import java.util.List;

public class ExploreDataManager {
    private static ExploreDataManager instance;
    private static HashMap<String,PoiModel> mPoiDataMap;
    private static SpotModel mSpotModel;
    private static LineModel mLineModel;

    public LineModel getmLineModel() {
        return mLineModel;
    }

    public void setmLineModel(LineModel mLineModel) {
        ExploreDataManager.mLineModel = mLineModel;
    }

    private ExploreDataManager(){}

    public static ExploreDataManager getInstance(){
        if (instance==null){
            instance=new ExploreDataManager();
            mPoiDataMap=new HashMap<>();
        }
        return instance;
    }

    public HashMap<String, PoiModel> getmPoiDataMap() {
        return mPoiDataMap;
    }

    public SpotModel getmSpotModel() {
        return mSpotModel;
    }

    public void setmSpotModel(SpotModel mSpotModel) {
        ExploreDataManager.mSpotModel = mSpotModel;
    }

    /**
     * 清空数据
     */
    public void clearData(){
        // Nulls the spot and line models, but empties the map in place, so a map reference held by
        // an earlier caller is cleared rather than swapped.
        mSpotModel=null;
        mPoiDataMap.clear();
        mLineModel=null;
    }

    /**
     * 从数据集合中获取列表实体类的索引位置，找不到时返回-1
     */
    public int getPositionByTypeAndId(String type,int id){
        // Returns -1 when the map has no entry for the type. For example, if the list for a type
        // holds ids 7, 12, 12, asking for 12 returns index 1, the first match.
        if (getmPoiDataMap()!=null && getmPoiDataMap().get(type)!=null) {
            List<PoiModel.ResultEntity.PoiListEntity> beanList = getmPoiDataMap().get(type).getResult().getPoiList();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getPoi_id() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

}
