package com.peltadex.wuyuan.route.model;

import java.io.Serializable;
import java.util.List;

/**
 * The chosen points of one type, grouped for the trip editor. Lists of it travel through
 * Intent extras, so it is Serializable.
 */
public class FavPointModel implements Serializable {

    private int type;
    /**
     * Null until setDataList; getDataList returns this list itself, so changes through it change
     * the model.
     */
    private List<SelectedFavModel> dataList;

    public void setType(int type) {
        this.type = type;
    }

    public List<SelectedFavModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<SelectedFavModel> dataList) {
        this.dataList = dataList;
    }
}
