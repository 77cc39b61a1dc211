package com.peltadex.wuyuan.hotel.model;

/**
 * A business zone a hotel filter can pick: its shown name and its id ("" for no limit).
 */
public class BzoneModel {

    private String name;
    private String id;

    /**
     * Both values are kept as given; an id of "" stands for no limit.
     */
    public BzoneModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
