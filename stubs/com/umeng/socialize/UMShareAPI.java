package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plain stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI). There is no
 * platform behind it: a profile request answers on the main thread as the platform would, with
 * onStart and then onComplete carrying a fixed profile (uid, name, gender, iconurl) per platform,
 * so the same platform always signs in as the same user.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Answers with the platform user's profile, as the platform's sign-in does after the user
     * agreed.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // This always completes and never calls onError or onCancel, unlike the SDK, which reports
        // a refused or failed sign-in.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    /**
     * The real SDK gets the platform app's answer here; this stand-in answers directly, so there
     * is nothing to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> map = new HashMap<>();
        map.put("uid", "standin-" + name + "-uid");
        map.put("name", name + "用户");
        map.put("gender", "男");
        map.put("iconurl", "https://assets.example/avatar/" + name + ".png");
        return map;
    }
}
