package com.peltadex.wuyuan.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Small shared helpers: dp to pixel conversion, the plan's int code of a POI type string, an
 * empty-string test, and a place's website as a link.
 */
public class CommonUtils {

    /**
     * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. 3dp at density 1.5 gives 4.5 +
        // 0.5, which is 5. 1.5dp gives 2.25 + 0.5, which is 2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The int type a SelectedFavModel carries: 1 spot, 2 experience, 3 food, 4 shopping, and 5
     * for entertainment and every other type (the plan screens group and name types 1 to 5).
     */
    public static int getIntType(String type) {
        // equals is called on the literal, so a null type gives 5 rather than throwing.
        if ("ss".equals(type)) {
            return 1;
        } else if ("tiyan".equals(type)) {
            return 2;
        } else if ("meishi".equals(type)) {
            return 3;
        } else if ("gouwu".equals(type)) {
            return 4;
        }
        return 5;
    }

    /**
     * True for null and "".
     */
    public static boolean isStrNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A place's website as a link to open; one given without a scheme, such as
     * "www.example.com", is taken as http.
     */
    public static Uri parseWebsite(String website) {
        Uri uri = Uri.parse(website);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + website);
        }
        return uri;
    }
}
