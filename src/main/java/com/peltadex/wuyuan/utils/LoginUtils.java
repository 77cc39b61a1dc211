/*
 * Gates screens on whether a logged-in user is stored: each check reads the user through
 * UserDBHelper.quertUser and treats a null model, or a model whose user is null, as logged out.
 * isLogin opens either the requested screen or LoginActivity; checkLogin opens LoginActivity and
 * returns false when logged out; justCheckLogin only reports the state. The isFromHome flag
 * reaches LoginActivity as the boolean extra "isFromHome".
 */
package com.peltadex.wuyuan.utils;

import android.content.Context;
import android.content.Intent;

import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.model.UserModel;

/**
 * Login Utils
 */
public class LoginUtils {


    /**
     * Same as the three-argument form with isFromHome set to false.
     */
    public static void isLogin(Context context, Intent intent) {
        isLogin(context, intent,false);
    }

    //isFromHome 是不是来自主页（区别于主页用来控制重新设置界面）
    public static void isLogin(Context context, Intent intent,boolean isFromHome) {
        UserDBHelper dbHelper=UserDBHelper.getInstance(context);
        UserModel userModel=dbHelper.quertUser();
        if ( userModel== null || userModel.getUser() == null) {
            Intent intent1=new Intent(context, LoginActivity.class);
            intent1.putExtra("isFromHome",isFromHome);
            context.startActivity(intent1);

        }else {
            // The caller's intent is started only when a user is present, so it is never started
            // alongside LoginActivity.
            context.startActivity(intent);
        }
    }


    public static boolean checkLogin(Context context) {
        return checkLogin(context,false);
    }

    /**
     * When logged in, returns true without starting any activity.
     */
    public static boolean checkLogin(Context context,boolean isFromHome) {
        UserDBHelper dbHelper=UserDBHelper.getInstance(context);
        UserModel userModel=dbHelper.quertUser();
        if ( userModel== null || userModel.getUser() == null) {
            Intent intent1=new Intent(context, LoginActivity.class);
            intent1.putExtra("isFromHome",isFromHome);
            context.startActivity(intent1);
            return false;
        }else{
            return true;
        }
    }

    /**
     * 根据用户信息是否为空判断是否登陆，不弹登陆
     * @param context
     */
    public static boolean justCheckLogin(Context context) {
        UserDBHelper dbHelper=UserDBHelper.getInstance(context);
        UserModel userModel=dbHelper.quertUser();
        if ( userModel== null || userModel.getUser() == null) {
            return false;
        }else{
            return true;
        }
    }
}
