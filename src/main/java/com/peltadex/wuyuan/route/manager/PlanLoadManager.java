/*
 * Shares two values through one lazily created instance: a reload flag, which starts true and
 * changes only through setNeedReload, and the last token stored with setToken.
 */
package com.peltadex.wuyuan.route.manager;

/**
 * 标记是否需要重新加载
 */
public class PlanLoadManager {
    private static PlanLoadManager manager;

    private boolean isNeedReload =true;
    private String mToken="";


    private PlanLoadManager(){}

    public static PlanLoadManager getInstance(){
        if (manager==null){
            synchronized (new Object()){
                manager=new PlanLoadManager();
            }
        }
        return manager;
    }


    public void setNeedReload(boolean needReload) {
        isNeedReload = needReload;
    }

    public boolean isNeedReload() {
        return isNeedReload;
    }

    public void setToken(String token){
        this.mToken=token;
    }

    /**
     * 判断token是否变化
     */
    public boolean isTokenChanged(String token){
        // The stored token starts as an empty string, so any non-empty token counts as changed
        // until setToken is first called. A null argument also counts as changed, because equals
        // returns false for null.
        return !mToken.equals(token);
    }
}
