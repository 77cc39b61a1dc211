package com.peltadex.wuyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltadex.wuyuan.MyApp;

/**
 * Keeps the signed-in user's token in the app's SharedPreferences; an empty string means no user.
 */
public class SPUtil {

    private static final String PREFS_NAME = "wuyuan_sp";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences getPreferences() {
        return MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // The default "" stands for "never stored", so callers test for an empty string, not null.
        return getPreferences().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        // apply() writes to disk in the background, but getToken() sees the new value at once.
        // Passing null removes the key, so the token reads as "" again.
        getPreferences().edit().putString(KEY_TOKEN, token).apply();
    }
}
