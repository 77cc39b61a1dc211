/*
 * Tracks the selected SelectedFavModel items, a map of selected route entries keyed by integer,
 * and a separate current list. All three are static and created empty by the first getInstance
 * call. A single add or remove keeps ExploreDataManager's data in step. Adding sets the matching
 * POI's selected flag. Removing clears that flag and drops each selected route whose stop list
 * contains the removed id. Batch removal keeps items that belong to a selected route. getTypeStr
 * turns the models' type codes into the string keys of ExploreDataManager's map.
 */
package com.peltadex.wuyuan.route.manager;

import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectFavManager {
    private static SelectFavManager instance;
    private static List<SelectedFavModel> mSelectedList;
    /**
     * During deselection each key is used as an index into the rlist of the first route list in
     * ExploreDataManager's LineModel, so each key must be a valid index there.
     */
    private static HashMap<Integer, LineModel.RouteListEntity.RlistEntity> mSelectedLineList;
    private static List<SelectedFavModel> mCurrSelectedList;

    public List<SelectedFavModel> getmCurrSelectedList() {
        return mCurrSelectedList;
    }

    public void setmCurrSelectedList(List<SelectedFavModel> mCurrSelectedList) {
        SelectFavManager.mCurrSelectedList = mCurrSelectedList;
    }

    private SelectFavManager(){}

    public static SelectFavManager getInstance(){
        if (instance==null){
            instance= new SelectFavManager();
            mSelectedList=new ArrayList<>();
            mSelectedLineList=new HashMap<>();

            mCurrSelectedList=new ArrayList<>();
        }
        return instance;
    }

    public List<SelectedFavModel> getSelectedList() {
        return mSelectedList;
    }

    public void setSelectedList(List<SelectedFavModel> selectedList) {
        mSelectedList = selectedList;
    }

    public HashMap<Integer, LineModel.RouteListEntity.RlistEntity> getSelectedLineList() {
        return mSelectedLineList;
    }

    /**
     * Does the same de-duplicating append as addLineSelect. Neither method touches the selected
     * flags in ExploreDataManager; only addSingleSelect does.
     */
    public void addSelected(List<SelectedFavModel> selectedList){
        for (int i=0;i<selectedList.size();i++){
            if (!mSelectedList.contains(selectedList.get(i))){
                mSelectedList.add(selectedList.get(i));
            }
        }
    }
    /**
     * resyncStatus runs only for a newly added item, so re-adding an item already in the list
     * leaves the explore data unchanged.
     */
    public void addSingleSelect(SelectedFavModel model){
        if (!mSelectedList.contains(model)){
            mSelectedList.add(model);
            resyncStatus(model);
        }
    }

    public void addLineSelect(List<SelectedFavModel> dataList){
        for (int i=0;i<dataList.size();i++){
            if (!mSelectedList.contains(dataList.get(i))){
                mSelectedList.add(dataList.get(i));
            }
        }
    }

    /**
     * 添加后，联动修改显示页中对应Poi的选中状态
     */
    private void resyncStatus(SelectedFavModel model){
        // Position is -1 when the type has no map entry or no POI with this id, and then nothing
        // changes. Otherwise the PoiListEntity inside the shared map is changed directly, so any
        // holder of that list sees the new flag.
        int position =
                ExploreDataManager.getInstance().getPositionByTypeAndId(getTypeStr(model.getType()),model.getId());
        if (position!=-1){
           PoiModel.ResultEntity.PoiListEntity bean= ExploreDataManager.getInstance().getmPoiDataMap().get(getTypeStr(model.getType())).
                    getResult().getPoiList().get(position);
           bean.setSelected(true);
        }
    }

    /**
     * 删除选中的Poi、索道，同时取消包含它的已选线路
     */
    public void removeSingleSelect(SelectedFavModel model){
        // The item leaves the list even when no matching POI is found. Route deselection below
        // runs only when the POI lookup succeeds.
        mSelectedList.remove(model);
        // Keys are collected during the loop and removed afterward. Removing from the map while
        // iterating its entry set, other than through the iterator, would throw
        // ConcurrentModificationException.
        List<Integer> index=new ArrayList<>();
        int position =
                ExploreDataManager.getInstance().getPositionByTypeAndId(getTypeStr(model.getType()),model.getId());
        if (position!=-1){
            PoiModel.ResultEntity.PoiListEntity bean= ExploreDataManager.getInstance().getmPoiDataMap().get(getTypeStr(model.getType())).
                    getResult().getPoiList().get(position);
            bean.setSelected(false);
            //取消所在线路选中
            Iterator iterator = mSelectedLineList.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                int key = (int) entry.getKey();
                LineModel.RouteListEntity.RlistEntity lineEntity= (LineModel.RouteListEntity.RlistEntity) entry.getValue();
                //查找线路上是否存在取消热点
                for (int i=0;i<lineEntity.getSsList().size();i++){
                    LineModel.RouteListEntity.RlistEntity.SsListEntity ssListEntity=lineEntity.getSsList().get(i);
                    // Stops are compared by id alone, not by type.
                    if (ssListEntity.getId()==model.getId()){
                        // Marks the route at index key in ExploreDataManager's line data as
                        // unselected. break then stops scanning this route once one stop matches.
                        ExploreDataManager.getInstance().getmLineModel().getRouteList().get(0).getRlist().get(key).setSelected(false);
                        index.add(key);
                    break;
                    }
                }
            }
            for (int i=0;i<index.size();i++){
                mSelectedLineList.remove(index.get(i));
            }
        }
    }

    /**
     * 批量删除选中项，属于已选线路的Poi、索道保留
     */
    public void removeLine(List<SelectedFavModel> dataList){
        // An item is added once for each selected route containing its id, so it may appear
        // several times; removeAll handles the repeats.
        List<SelectedFavModel> deleteLsit = new ArrayList<>(); //属于已选线路、不删除的POI集合
        for (SelectedFavModel data: dataList) {
            Iterator iterator = mSelectedLineList.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                int key = (int) entry.getKey();
                LineModel.RouteListEntity.RlistEntity lineEntity= (LineModel.RouteListEntity.RlistEntity) entry.getValue();
                //判断当前删除POI是否属于已选线路
                for (int i = 0; i < lineEntity.getSsList().size(); i++) {
                    LineModel.RouteListEntity.RlistEntity.SsListEntity ssListEntity = lineEntity.getSsList().get(i);
                    if (ssListEntity.getId() == data.getId()) {
                        deleteLsit.add(data);
                        break;
                    }
                }
            }
        }

        // Changes the caller's list, stripping the kept items before the rest leave the selection.
        // Example: with dataList [A, B] and a selected route containing B's id, dataList becomes
        // [A] and only A leaves mSelectedList. No selected flags or route entries change here.
        dataList.removeAll(deleteLsit);
        mSelectedList.removeAll(dataList);
    }

    /**
     * Codes 1 to 5 map to ss, tiyan, meishi, gouwu and yule. Any other code keeps the initial
     * value ss.
     */
    private String getTypeStr(int type){
        String typeStr="ss";
        switch (type){
            case 1:
                typeStr="ss";
                break;
            case 2:
                typeStr="tiyan";
                break;
            case 3:
                typeStr="meishi";
                break;
            case 4:
                typeStr="gouwu";
                break;
            case 5:
                typeStr="yule";
                break;
            default:
                break;
        }
        return typeStr;
    }
    public void removeSelected(List<SelectedFavModel> selectedList){
        mSelectedList.removeAll(selectedList);
    }

    /**
     * 清空列表
     */
    public void clearData(){
        // mSelectedLineList is left as it is, so selected routes survive this reset.
        mSelectedList.clear();
        mCurrSelectedList.clear();
    }

    /**
     * Scans the whole list and matches on id alone, so an item of another type with the same id
     * also counts as selected.
     */
    public boolean isSelected(int id){
        for (int i=0;i<mSelectedList.size();i++){
            if (mSelectedList.get(i).getId()==id){
                return true;
            }
        }
        return false;
    }

}
