/*
 * Groups selected favourites by their type and wraps each group in a FavPointModel that carries
 * the type and the group's items. A TreeMap keyed by type collects the groups, so the output is
 * ordered by ascending type, and items within a group keep their input order.
 */
package com.peltadex.wuyuan.utils;

import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataConvertUtils {

    public static List<FavPointModel> convertData(List<SelectedFavModel> mSelectedList){
        List<FavPointModel> dataSet = new ArrayList<>();
        List<List<SelectedFavModel>> result = new ArrayList<>();
        // TreeMap keeps keys sorted: input types 3, 1, 3, 2 give groups in the order 1, 2, 3, with
        // both type-3 items in one group.
        Map<Integer,  List<SelectedFavModel>> map= new TreeMap<>();
        // An empty input list gives an empty result; a null list throws NullPointerException here.
        for(SelectedFavModel i:mSelectedList){
            //如果map中包含有该标签的数据
            if(map.containsKey(i.getType())){
                //取出来
                List<SelectedFavModel> list=map.get(i.getType());
                //加进去
                list.add(i);
                //放进去
                map.put(i.getType(),list);

            }else {
                //没有
                List<SelectedFavModel> list=new ArrayList<>();
                list.add(i);
                //放进去
                map.put(i.getType(),list);
            }
        }
        //输出
        for(Map.Entry<Integer,  List<SelectedFavModel>> entry : map.entrySet()){
           result.add(entry.getValue());
        }
        System.out.println(result.size());
        for(int i=0;i<result.size();i++){
            FavPointModel favPointModel = new FavPointModel();
            // Each group was created with at least one item, so get(0) always exists and carries
            // the type shared by the whole group.
            favPointModel.setType(result.get(i).get(0).getType());
            favPointModel.setDataList(result.get(i));
            dataSet.add(favPointModel);
        }
        return dataSet;
    }


}
