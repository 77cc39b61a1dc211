package com.peltadex.wuyuan.utils;

import android.content.Intent;
import android.net.Uri;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;

/**
 * Hands navigation to the installed AMap app.
 */
public class NaviUtils {

    private static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";

    /**
     * Starts AMap's navigation to the given point (GCJ-02 coordinates, as the app's data uses).
     * Callers check first that the AMap app is installed.
     */
    public static void naviByAutoNavi(String lat, String lon, String name) {
        // The application context is used, so the intent must start a new task and no screen
        // reference is held.
        MyApp app = MyApp.getInstance();
        // Only the app name and the POI name are URL-encoded, and a null name is sent as an empty
        // poiname. lat and lon are pasted in unchanged, so they must already be plain decimal
        // strings.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(app.getString(R.string.app_name))
                + "&poiname=" + Uri.encode(name == null ? "" : name)
                + "&lat=" + lat + "&lon=" + lon + "&dev=0&style=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Limiting the intent to the AMap package means startActivity throws
        // ActivityNotFoundException when AMap is missing, which is why callers check first.
        intent.setPackage(AUTONAVI_PACKAGE);
        // The platform requires this flag when an activity is started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
