/*
 * Keeps one shared integer, from, starting at 1, that callers read and overwrite through the
 * instance that getInstance creates on first use and then returns.
 */
package com.peltadex.wuyuan.home.manager;

public class BackMainManager {
    private  int from = 1;

    public static BackMainManager manager;
    private  BackMainManager() {}

    public  int getFrom() {
        return from;
    }

    public  void setFrom(int from) {
        this.from = from;
    }

    public static BackMainManager getInstance() {
        if (manager == null) {
            synchronized (new Object()) {
                manager = new BackMainManager();
            }
        }
        return manager;
    }
}
