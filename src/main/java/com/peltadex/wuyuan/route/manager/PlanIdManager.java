/*
 * Keeps one shared plan id string and one old hotel id behind a lazily created instance. reset
 * sets only the id back to an empty string and leaves oldHotelId as it was.
 */
package com.peltadex.wuyuan.route.manager;

public class PlanIdManager {
    private static PlanIdManager instance;
    private String id="";
    /**
     * Holds 0 until setOldHotelId is called.
     */
    private int oldHotelId;

    private PlanIdManager(){}

    public static PlanIdManager getInstance(){
        if (instance==null){
            synchronized (new Object()){
                instance=new PlanIdManager();
            }
        }
        return instance;
    }

    public int getOldHotelId() {
        return oldHotelId;
    }

    public void setOldHotelId(int oldHotelId) {
        this.oldHotelId = oldHotelId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void reset(){
        id="";
    }
}
