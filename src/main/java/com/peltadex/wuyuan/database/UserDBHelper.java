/*
 * Keeps the signed-in user and the search history in a local SQLite database, reached through one
 * lazily built shared instance. Every public read or write first goes through openDatabase, which
 * gets the writable database and recreates either table if it is missing. The User table is
 * treated as holding one user: addUser empties it and resets the AUTOINCREMENT counters before
 * inserting, and quertUser returns the last row it reads. Nested user fields are flattened into
 * columns, with the HH user info stored as a Gson JSON string, while each search history row maps
 * directly to a SearchHistoryModel.
 */
package com.peltadex.wuyuan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.peltadex.wuyuan.home.model.SearchHistoryModel;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.mall.model.HHUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "deertrip.db";

    public static final String TABLE_USER = "User";
    public static final String TABLE_SEARCH_HISTORY = "SearchHistory";

    public static final int DB_VERSION = 1;

    /**
     * Null until the first getInstance call; after that every caller shares this one helper and
     * its open database.
     */
    private static UserDBHelper userDBHelper;

    private final String NICKNAME = "nickname";
    private final String AVATAR = "avatar";
    private final String SIGN = "sign";
    /**
     * This column name is upper case, unlike the others; every read and write uses this constant.
     */
    private final String TOKEN = "TOKEN";
    private final String KEYWORD = "keyword";
    private final String POI_TYPE = "poiType";
    private final String POI_ID = "poiId";
    /**
     * Declared as text, so the int user id is stored as text. quertUser parses it back with
     * Integer.parseInt, and updateUser matches it as a string.
     */
    private final String USERID = "userId";
    private final String HHUSER = "hhuser";

    /**
     * SQLite's internal table that holds the last AUTOINCREMENT value for each table; clearing it
     * makes new ids start again from 1.
     */
    private final String TABLE_SQL_SEQUENCE = "sqlite_sequence";

    private final String SQL_CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS "
            + TABLE_USER + "(id integer PRIMARY KEY AUTOINCREMENT UNIQUE , "
            + NICKNAME + " text, "
            + AVATAR + " text, "
            + SIGN + " text, "
            + TOKEN + " text, "
            + USERID + " text, "
            + HHUSER + " text "
            + ")";
    /**
     * keyword and poiId are each UNIQUE, so an insert that repeats either value breaks the
     * constraint and the row is not stored. SQLite still lets several NULLs through.
     */
    private final String SQL_CREATE_TABLE_SEARCH_HISTORY = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SEARCH_HISTORY + "(id integer PRIMARY KEY AUTOINCREMENT UNIQUE , "
            + KEYWORD + " text UNIQUE,"
            + POI_ID + " integer UNIQUE,"
            + POI_TYPE + " text)";

    /**
     * Private, so instances come only from getInstance.
     */
    private UserDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the application context, so the shared helper keeps no reference to the screen that
     * first called it. Later calls ignore their context argument and return the same instance.
     */
    public static UserDBHelper getInstance(Context context) {
        if (userDBHelper == null) {
            userDBHelper = new UserDBHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        }
        return userDBHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created. IF NOT EXISTS keeps these statements
        // harmless when openDatabase has already made a table.
        sqLiteDatabase.execSQL(SQL_CREATE_TABLE_USER);
        sqLiteDatabase.execSQL(SQL_CREATE_TABLE_SEARCH_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * Called at the start of every read and write. Besides opening the database, it recreates a
     * missing table so the queries that follow do not fail.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        if (!tabIsExist(TABLE_USER)) {
            db.execSQL(SQL_CREATE_TABLE_USER);
        }
        if (!tabIsExist(TABLE_SEARCH_HISTORY)) {
            db.execSQL(SQL_CREATE_TABLE_SEARCH_HISTORY);
        }
        return db;
    }

    //添加用户信息
    public void addUser(UserModel userModel) {
        // Because the table is emptied first, the new row is the only one afterwards, and its id
        // is 1. The sqlite_sequence delete has no WHERE clause, so the SearchHistory counter is
        // reset too.
        SQLiteDatabase sqLiteDatabase = openDatabase();
        //清空用户表
        sqLiteDatabase.execSQL("delete from " + TABLE_USER);
        //删除表自增量
        sqLiteDatabase.execSQL("delete from " + TABLE_SQL_SEQUENCE);
        //插入用户数据
        insertUser(userModel);
    }

    //删除
    public void deleteUser() {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        // Same clearing as addUser but with no insert, so quertUser returns null afterwards.
        sqLiteDatabase.execSQL("delete from " + TABLE_USER);
        sqLiteDatabase.execSQL("delete from " + TABLE_SQL_SEQUENCE);
    }

    //查询
    public UserModel quertUser() {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        // Reads every row in no particular order. Each row overwrites userModel, so with several
        // rows the last one read wins, and with none the method returns null.
        Cursor cr = sqLiteDatabase.query(TABLE_USER, null, null, null, null, null, null);
        UserModel userModel = null;
        while (cr.moveToNext()) {
            userModel = new UserModel();
            UserModel.UserEntity userEntity = new UserModel.UserEntity();
            UserModel.UserEntity.ExtraInfoEntity extraInfoEntity = new UserModel.UserEntity.ExtraInfoEntity();
            userEntity.setNickName(cr.getString(cr.getColumnIndex(NICKNAME)));
            userEntity.setPhoto(cr.getString(cr.getColumnIndex(AVATAR)));
            userEntity.setPersonSign(cr.getString(cr.getColumnIndex(SIGN)));
            userModel.setToken(cr.getString(cr.getColumnIndex(TOKEN)));
            // The stored text is parsed back to an int; for example "42" becomes 42.
            extraInfoEntity.setUserId(Integer.parseInt(cr.getString(cr.getColumnIndex(USERID))));
            userEntity.setExtraInfo(extraInfoEntity);
            // HH info is decoded only when the column holds a non-empty JSON string; otherwise
            // userForHH is not set.
            if (!TextUtils.isEmpty(cr.getString(cr.getColumnIndex(HHUSER)))) {
                Gson gson = new Gson();
                HHUserInfo hhUserInfo = gson.fromJson(cr.getString(cr.getColumnIndex(HHUSER)), HHUserInfo.class);
                extraInfoEntity.setUserForHH(hhUserInfo);
            }
            userModel.setUser(userEntity);
        }
        cr.close();
        return userModel;
    }

    public void insertUser(UserModel userModel) {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        ContentValues cv = new ContentValues();
        // getUser() and getExtraInfo() are dereferenced directly, so both must be non-null.
        cv.put(NICKNAME, userModel.getUser().getNickName());
        cv.put(AVATAR, userModel.getUser().getPhoto());
        cv.put(SIGN, userModel.getUser().getPersonSign());
        cv.put(TOKEN, userModel.getToken());
        cv.put(USERID, userModel.getUser().getExtraInfo().getUserId());
        // Without HH info the hhuser column stays NULL, which quertUser treats as empty and skips.
        if (userModel.getUser().getExtraInfo().getUserForHH() != null) {
            Gson gson = new Gson();
            String hhUserInfo = gson.toJson(userModel.getUser().getExtraInfo().getUserForHH(), HHUserInfo.class);
            cv.put(HHUSER, hhUserInfo);
        }
        // Nothing is cleared here, so calling this directly adds another row; quertUser then
        // returns whichever row it reads last.
        sqLiteDatabase.insert(TABLE_USER, null, cv);
    }

    public void updateUser(UserModel userModel) {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        ContentValues cv = new ContentValues();
        cv.put(NICKNAME, userModel.getUser().getNickName());
        cv.put(AVATAR, userModel.getUser().getPhoto());
        cv.put(SIGN, userModel.getUser().getPersonSign());
        cv.put(TOKEN, userModel.getToken());
        cv.put(USERID, userModel.getUser().getExtraInfo().getUserId());
        // Matches rows by the userId text; for example, user id 42 updates rows where userId is
        // "42". hhuser is not in cv, so the stored HH JSON stays unchanged. If no row matches,
        // nothing is written.
        sqLiteDatabase.update(TABLE_USER, cv, "userId=?", new String[]{String.valueOf(userModel.getUser().getExtraInfo().getUserId())});
    }

    public List<SearchHistoryModel> quertSearchHistory() {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        // There is no ordering clause, so entries come back in SQLite's scan order. An empty table
        // gives an empty list rather than null.
        Cursor cr = sqLiteDatabase.query(TABLE_SEARCH_HISTORY, null, null, null, null, null, null);
        List<SearchHistoryModel> list = new ArrayList<>();
        while (cr.moveToNext()) {
            SearchHistoryModel searchHistoryModel = new SearchHistoryModel(cr.getString(cr.getColumnIndex(KEYWORD)),
                    cr.getInt(cr.getColumnIndex(POI_ID)),
                    cr.getString(cr.getColumnIndex(POI_TYPE)));
            list.add(searchHistoryModel);
        }
        cr.close();
        return list;
    }

    public void deleteSearchHistory() {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        // Empties the table but keeps its sqlite_sequence entry, so new ids continue from the
        // previous highest value.
        sqLiteDatabase.execSQL("delete from " + TABLE_SEARCH_HISTORY);
    }

    public void addSearchHistory(SearchHistoryModel searchHistoryModel) {
        SQLiteDatabase sqLiteDatabase = openDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEYWORD, searchHistoryModel.getKeyword());
        cv.put(POI_ID, searchHistoryModel.getPoiId());
        cv.put(POI_TYPE, searchHistoryModel.getPoiType());
        // SQLiteDatabase.insert returns -1 instead of throwing when a constraint fails. A repeated
        // keyword or poiId is therefore not added, and the existing entry keeps its place.
        sqLiteDatabase.insert(TABLE_SEARCH_HISTORY, null, cv);
    }

    /**
     * 判断表是否存在
     */
    public boolean tabIsExist(String tabName) {
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        // Counts the sqlite_master entries of type table with the trimmed name. Any exception
        // leaves result false, so callers treat the table as missing and try to create it.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            Cursor cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        return result;
    }
}
