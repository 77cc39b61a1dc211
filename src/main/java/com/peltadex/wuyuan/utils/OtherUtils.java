/*
 * Holds small app-wide helpers: a fixed version name string and a check of whether a package is
 * installed.
 */
package com.peltadex.wuyuan.utils;

import android.content.pm.PackageManager;

import com.peltadex.wuyuan.MyApp;

/**
 * everything else you can find here
 */
public class OtherUtils {

    public static String getVersionName(){
        return "1.1.3";
    }


    /**
     * Returns false for null or empty names without querying; otherwise true when PackageManager
     * finds the package and false when it throws NameNotFoundException.
     */
    public static boolean checkAppIsInstalled(String packageName) {
        boolean flag = false;
        if (null == packageName || "".equals(packageName)) {
            return flag;
        }
        try {
            MyApp.getInstance().getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            flag = true;
        } catch (PackageManager.NameNotFoundException e) {
            flag = false;
        }
        return flag;

    }

}
