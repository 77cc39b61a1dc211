package com.peltadex.wuyuan;

import android.app.Application;

import com.peltadex.wuyuan.login.model.UserModel;

/**
 * The application: a process-wide instance, the network error flag that the empty views read,
 * and the signed-in user as the screens last loaded it.
 */
public class MyApp extends Application {

    /**
     * Set in onCreate. getInstance and isNetworkError read null before that.
     */
    private static MyApp instance;
    private boolean mNetworkError;
    /**
     * Null until a screen stores a user. Nothing here loads or clears it.
     */
    private UserModel mUserModel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Static, but reads the flag of the instance saved in onCreate.
     */
    public static boolean isNetworkError() {
        return instance.mNetworkError;
    }

    public void setIsNetworkError(boolean isNetworkError) {
        mNetworkError = isNetworkError;
    }

    public UserModel getmUserModel() {
        return mUserModel;
    }

    public void setmUserModel(UserModel userModel) {
        mUserModel = userModel;
    }
}
