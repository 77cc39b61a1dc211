/*
 * Keeps two shared lists of SelectedFavModel items. The accumulated selection grows through
 * addSelected and shrinks through removeSelected. The current list is read and replaced only
 * through its own getter and setter. The first getInstance call creates both lists empty, and
 * clear empties both.
 */
package com.peltadex.wuyuan.route.manager;

import com.peltadex.wuyuan.route.model.SelectedFavModel;

import java.util.ArrayList;
import java.util.List;

public class AddSelectFavManager {
    private static AddSelectFavManager instance;
    private static List<SelectedFavModel> mSelectedList;

    private static List<SelectedFavModel> mCurrSelectedList;

    public List<SelectedFavModel> getmCurrSelectedList() {
        return mCurrSelectedList;
    }

    public void setmCurrSelectedList(List<SelectedFavModel> mCurrSelectedList) {
        AddSelectFavManager.mCurrSelectedList = mCurrSelectedList;
    }

    private AddSelectFavManager(){}

    public static AddSelectFavManager getInstance(){
         if (instance==null){
             instance=new AddSelectFavManager();
             mSelectedList=new ArrayList<>();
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

    /**
     * Appends each item not already present, judged by equals. Duplicates inside the argument are
     * skipped too, because the check runs after each add. For example, [a, a] adds a once. Items
     * keep the order in which they first appear.
     */
    public void addSelected(List<SelectedFavModel> selectedList){
        for (int i=0;i<selectedList.size();i++){
            if (!mSelectedList.contains(selectedList.get(i))){
                mSelectedList.add(selectedList.get(i));
            }
        }
    }
    /**
     * removeAll drops every element equal to any item in the argument, not just one copy.
     */
    public void removeSelected(List<SelectedFavModel> selectedList){
        mSelectedList.removeAll(selectedList);
    }


    /**
     * 清空列表
     */
    public void clear(){
        // Clears the list objects in place, so lists handed out earlier by the getters, or passed
        // in through the setters, are emptied as well.
        mCurrSelectedList.clear();
        mSelectedList.clear();
    }

}
