/*
 * A callback for selecting, deselecting and clicking list items, each identified by position.
 */
package com.peltadex.wuyuan.explore.adapter;

public interface MapOnSelectListener {
    void onSelected(int postition);
    void onUnselected(int postition);
    void onClicked(int postition);
}
