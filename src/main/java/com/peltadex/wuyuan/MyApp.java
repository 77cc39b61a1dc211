package com.peltadex.wuyuan;

import android.app.Application;

import com.peltadex.wuyuan.login.model.UserModel;

/**
 * The application: a process-wide instance, the network error flag that the empty views read,
 * and the signed-in user as the screens last loaded it.
 */
public class MyApp extends Application {

    private static MyApp instance;
    private static boolean networkError = false;
    private UserModel mUserModel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static boolean isNetworkError() {
        return networkError;
    }

    public void setIsNetworkError(boolean isNetworkError) {
        networkError = isNetworkError;
    }

    public UserModel getmUserModel() {
        return mUserModel;
    }

    public void setmUserModel(UserModel userModel) {
        mUserModel = userModel;
    }
}
