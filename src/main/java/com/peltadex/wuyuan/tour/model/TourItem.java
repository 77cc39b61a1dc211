package com.peltadex.wuyuan.tour.model;

/**
 * One page of the first-launch tour: two lines of text and, for the image pages, a drawable.
 */
public class TourItem {

    private String firstLine;
    private String secondLine;
    /**
     * A drawable resource id, not a bitmap.
     */
    private int image;

    public TourItem(String firstLine, String secondLine, int image) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.image = image;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public int getImage() {
        return image;
    }
}
