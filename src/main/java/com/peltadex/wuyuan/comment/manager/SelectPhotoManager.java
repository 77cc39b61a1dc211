/*
 * Keeps one shared, lazily created list of picked photos whose last slot holds the add_photo
 * drawable id as a placeholder. getInstance builds the list with only that entry, and the add
 * methods insert before the last slot so the placeholder stays at the end. clearList resets the
 * list to the placeholder alone, and the mutators return the instance for chaining.
 */
package com.peltadex.wuyuan.comment.manager;

import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoManager {
    private static List<Object> mList;

    private static SelectPhotoManager instance;

    private SelectPhotoManager() {

    }

    public static SelectPhotoManager getInstance() {
        if (instance == null) {
            instance = new SelectPhotoManager();
            mList = new ArrayList<>();
            mList.add(R.drawable.add_photo);
        }
        return instance;
    }

    public List<Object> getSelectList() {
        return mList;
    }

    public SelectPhotoManager addSelect(File file) {
        // Index size - 1 is the placeholder's slot, so [placeholder] becomes [file, placeholder].
        mList.add(mList.size() - 1, file);
        return instance;
    }

    public SelectPhotoManager removeSelect(int position) {
        mList.remove(position);
        return instance;
    }

    public SelectPhotoManager addList(List<LocalMedia> list) {
        mList.addAll(mList.size() - 1, list);
        return instance;
    }

    public SelectPhotoManager clearList() {
        mList.clear();
        mList.add(R.drawable.add_photo);
        return instance;
    }
}
