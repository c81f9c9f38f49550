/*
 * Persists the logged-in session and cached screen data. Simple values go into the private "habit"
 * SharedPreferences file (mSp); the version string goes into a separate "habit_forever" file,
 * which no method here clears. saveUserInfo and loadUserInfo copy session fields between
 * AppConstant's static fields and mSp, so AppConstant holds the in-memory copy and mSp the stored
 * one. updateUserInfo fills AppConstant from a server bean, saves it and re-registers the JPush
 * alias and tags. Larger objects are serialised with Gson into DBCacheBean rows of
 * HabitApplication.localDB, one row per cache key.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.login.SplashADInfo;
import com.zenvitia.habit.add.bean.login.UserInfoBean;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.bean.DBCacheBean;
import com.zenvitia.habit.bean.FaxianDataBean;
import com.zenvitia.habit.bean.HabitfragmentBean;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpUtils {

    /**
     * Session store. clearLoginInfo and switchChild wipe it completely.
     */
    private static SharedPreferences mSp;
    /**
     * Written only by setLastVersion and never cleared, so its value survives logout and child
     * switching.
     */
    private static SharedPreferences mForeverSp;
    /**
     * One shared Gson instance serialises both the splash info kept in mSp and every DB cache
     * value.
     */
    private static Gson gson;

    /**
     * In this group, every key except ACCOUNT_PHONE and ACCOUNT_PWD is mirrored to the AppConstant
     * field of the same name by saveUserInfo and loadUserInfo. Those two are carried across
     * switchChild instead.
     */
    public static final String TOKEN = "TOKEN";
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PIC = "USER_PIC";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String PARENT_ROLE = "PARENT_ROLE";
    public static final String FAMILY_ID = "FAMILY_ID";
    public static final String CLASS_STATE_CODE = "CLASS_STATE_CODE";
    public static final String CLASS_ID = "CLASS_ID";
    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String CLASS_NO = "CLASS_NO";
    public static final String CLASS_PIC = "CLASS_PIC";
    public static final String SCHOOL_NAME = "SCHOOL_NAME";
    public static final String CIECLE_ID = "CIECLE_ID";
    public static final String ACCOUNT_PHONE = "ACCOUNT_PHONE";
    public static final String ACCOUNT_PWD = "ACCOUNT_PWD";
    public static final String IS_SET_PAY_PWD = "IS_SET_PAY_PWD";

    public static final String LAT = "LAT";
    public static final String LON = "LON";
    public static final String USER_PCA = "USER_PCA";
    public static final String TRUE_NAME = "TRUE_NAME";

    public static final String IS_FIRST_SHOW_GUIDE = "IS_FIRST_SHOW_GUIDE";
    public static final String IS_FORTH_SHOW_GUIDE = "IS_FORTH_SHOW_GUIDE";

    /**
     * Holds the whole SplashADInfo serialised as JSON by setSplashADInfo, not only a photo URL.
     */
    public static final String SPLASH_PHOTO_URL = "SPLASH_PHOTO_URL";

    public static final String NOTIFICATION_NOT_OPEN = "NOTIFICATION_NOT_OPEN";

    /**
     * 缓存 & 不需要清除
     */
    public static final String LAST_VERSION = "LAST_VERSION";
    /**
     * 缓存数据
     */
    public static final String CACHE_CLASSLIKECOMMENTBEAN = "CACHE_CLASSLIKECOMMENTBEAN";
    /**
     * Like the key above, these are not SharedPreferences keys. They are values of the key column
     * in localDB's DBCacheBean rows.
     */
    public static final String CACHE_CLASSINDEXBEAN = "CACHE_CLASSINDEXBEAN";
    public static final String CACHE_FAXIANBANNNERS = "CACHE_FAXIANBANNNERS";
    public static final String CACHE_FAXIANMAINARTICALBEAN = "CACHE_FAXIANMAINARTICALBEAN";
    public static final String CACHE_HABITFRAGMENTBEAN = "CACHE_HABITFRAGMENTBEAN";

    static {
        // This static initialiser runs on the first use of any SpUtils member.
        // HabitApplication.getAppContext() must already return a non-null context by then, or
        // class initialisation fails.
        mSp = HabitApplication.getAppContext().getSharedPreferences("habit", Context.MODE_PRIVATE);
        mForeverSp = HabitApplication.getAppContext().getSharedPreferences("habit_forever", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    private static SpUtils spUtils;

    /**
     * Both overloads return the one instance created in the static block below. All data lives in
     * static fields, so the instance carries no state of its own.
     */
    public static SpUtils getInstance(Context context) {
        return spUtils;
    }


    public static SpUtils getInstance() {
        return spUtils;
    }

    static {
        spUtils = new SpUtils();
    }


    /**
     * Only String, Boolean and Integer values are written; any other type or null is skipped,
     * leaving a previously stored entry in place. apply() persists asynchronously.
     */
    public static void save(String key, Object value) {
        if (value instanceof String) {
            mSp.edit().putString(key, (String) value).apply();
        } else if (value instanceof Boolean) {
            mSp.edit().putBoolean(key, (boolean) value).apply();
        } else if (value instanceof Integer) {
            mSp.edit().putInt(key, (int) value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public static Integer getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    /**
     * Chooses the getter from the runtime type of defValue: a Boolean or Integer uses the typed
     * getter, while null or a String reads a string. Any other type returns null without reading,
     * e.g. get(key, 1L) gives null and get(TOKEN, "") gives the stored token or "".
     */
    public static <T> T get(String key, T defValue) {
        if (defValue != null && !(defValue instanceof String)) {
            if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(mSp.getBoolean(key, (boolean) defValue));
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(mSp.getInt(key, (int) defValue));
            } else {
                return null;
            }
        } else {
            return (T) mSp.getString(key, (String) defValue);
        }
    }


    /**
     * commit() removes the entry synchronously, unlike save's apply().
     */
    public static void remove(String key) {
        mSp.edit().remove(key).commit();
    }


    /**
     * Reads the USER_NAME entry; the TRUE_NAME key is not consulted.
     */
    public static String getChildTrueName() {
        return getString(USER_NAME, "");
    }

    /**
     * The single-argument getters default to "", false and 0 respectively when the key is absent.
     */
    public static String getString(String key) {
        return mSp.getString(key, "");
    }

    public static Boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    /**
     * Reads from the forever file, so the value survives clearLoginInfo and switchChild.
     */
    public static String getLastVersion() {
        return mForeverSp.getString(LAST_VERSION, "");
    }

    public static void setLastVersion(String json) {
        mForeverSp.edit().putString(LAST_VERSION, json).commit();
    }

    public static void setSplashADInfo(SplashADInfo splashADInfo) {
        save(SPLASH_PHOTO_URL, gson.toJson(splashADInfo));
    }

    /**
     * Returns null when nothing is stored, because Gson yields null for empty input. It also
     * returns null when the stored JSON is malformed, since the parse error is caught and printed.
     */
    public static SplashADInfo getSplashADInfo() {
        SplashADInfo splashADInfo = null;
        try {
            splashADInfo = gson.fromJson(getString(SPLASH_PHOTO_URL), SplashADInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return splashADInfo;

    }

    public static String getAccountPhone() {
        return getString(ACCOUNT_PHONE);
    }

    public static void setAccountPhone(String phone) {
        save(ACCOUNT_PHONE, phone);
    }

    /**
     * The password lives in mSp, which is why switchChild reads it before wiping the store and
     * writes it back afterwards.
     */
    public static String getAccountPWD() {
        return getString(ACCOUNT_PWD);
    }

    public static void setAccountPWD(String pwd) {
        save(ACCOUNT_PWD, pwd);
    }

    /**
     * Copies the bean's class, school, user, role and family fields into AppConstant; TOKEN,
     * USER_ID, PARENT_ID, CLASS_STATE_CODE and CIECLE_ID are not taken from it. It then persists
     * the session and rebuilds JPush registration from the new values. A null bean skips the copy
     * but still saves and re-registers the current AppConstant state.
     */
    public static void updateUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            AppConstant.CLASS_ID = userInfoBean.getCLASS_ID();
            LogUtils.e("---114" + AppConstant.USER_ID + "-" + AppConstant.CLASS_ID);
            AppConstant.CLASS_NAME = userInfoBean.getCLASS_NAME();
            AppConstant.CLASS_NO = userInfoBean.getCLASS_NO();
            AppConstant.CLASS_PIC = userInfoBean.getCLASS_PIC();
            AppConstant.PARENT_ROLE = userInfoBean.getPARENT_ROLE();
            AppConstant.SCHOOL_NAME = userInfoBean.getSCHOOL_NAME();
            AppConstant.USER_NAME = userInfoBean.getUSER_NAME();
            AppConstant.USER_PIC = userInfoBean.getUSER_PIC();
            AppConstant.SCHOOL_ID = userInfoBean.getSCHOOL_ID();
            AppConstant.USER_TYPE = userInfoBean.getUSER_TYPE();
            AppConstant.FAMILY_ID = userInfoBean.getFAMILY_ID();
        }
        saveUserInfo();
        initJPush();

    }

    /**
     * Writes each AppConstant session field under its key. IS_SET_PAY_PWD goes through save's
     * Boolean branch and the rest through the String branch.
     */
    public static void saveUserInfo() {
        save(TOKEN, AppConstant.TOKEN);
        save(USER_ID, AppConstant.USER_ID);
        save(USER_NAME, AppConstant.USER_NAME);
        save(USER_PIC, AppConstant.USER_PIC);
        save(PARENT_ID, AppConstant.PARENT_ID);
        save(PARENT_ROLE, AppConstant.PARENT_ROLE);
        save(FAMILY_ID, AppConstant.FAMILY_ID);
        save(CLASS_STATE_CODE, AppConstant.CLASS_STATE_CODE);
        save(CLASS_ID, AppConstant.CLASS_ID);
        save(CLASS_NAME, AppConstant.CLASS_NAME);
        save(CLASS_NO, AppConstant.CLASS_NO);
        save(CLASS_PIC, AppConstant.CLASS_PIC);
        save(SCHOOL_NAME, AppConstant.SCHOOL_NAME);
        save(CIECLE_ID, AppConstant.CIECLE_ID);
        save(IS_SET_PAY_PWD, AppConstant.IS_SET_PAY_PWD);
    }

    /**
     * Inverse of saveUserInfo: missing keys come back as "" or false, so after a wiped store every
     * field is empty rather than null. SCHOOL_ID and USER_TYPE are not among the restored fields.
     */
    public static void loadUserInfo() {
        AppConstant.TOKEN = getString(TOKEN, "");
        AppConstant.USER_ID = getString(USER_ID, "");
        AppConstant.USER_NAME = getString(USER_NAME, "");
        AppConstant.USER_PIC = getString(USER_PIC, "");
        AppConstant.PARENT_ID = getString(PARENT_ID, "");
        AppConstant.PARENT_ROLE = getString(PARENT_ROLE, "");
        AppConstant.FAMILY_ID = getString(FAMILY_ID, "");
        AppConstant.CLASS_STATE_CODE = getString(CLASS_STATE_CODE, "");
        AppConstant.CLASS_ID = getString(CLASS_ID, "");
        AppConstant.CLASS_NAME = getString(CLASS_NAME, "");
        AppConstant.CLASS_NO = getString(CLASS_NO, "");
        AppConstant.CLASS_PIC = getString(CLASS_PIC, "");
        AppConstant.SCHOOL_NAME = getString(SCHOOL_NAME, "");
        AppConstant.CIECLE_ID = getString(CIECLE_ID, "");
        AppConstant.IS_SET_PAY_PWD = getBoolean(IS_SET_PAY_PWD, false);
    }

    /**
     * Resets only the in-memory AppConstant copy and leaves mSp untouched. A later loadUserInfo
     * would bring the values back unless the store is also wiped, as clearLoginInfo does.
     */
    public static void clearAllInfo() {
        AppConstant.TOKEN = "";
        AppConstant.USER_ID = "";
        AppConstant.USER_NAME = "";
        AppConstant.USER_PIC = "";
        AppConstant.PARENT_ID = "";
        AppConstant.PARENT_ROLE = "";
        AppConstant.FAMILY_ID = "";
        AppConstant.CLASS_STATE_CODE = "";
        AppConstant.CLASS_ID = "";
        AppConstant.CLASS_NAME = "";
        AppConstant.CLASS_NO = "";
        AppConstant.CLASS_PIC = "";
        AppConstant.SCHOOL_NAME = "";
        AppConstant.CIECLE_ID = "";
        AppConstant.IS_SET_PAY_PWD = false;
    }


    /**
     * 清除所有账户信息
     * 需要清除JPush
     */
    public static void clearLoginInfo() {
        // Steps in order: reset memory, overwrite the two class caches with empty beans, wipe mSp,
        // remove the JPush alias and tags, then drop the LocationNotificationBean table. The
        // forever file and the Faxian and habit DB caches are kept.
        clearAllInfo();
        saveClassLikeCommentRecord(new ClassLikeCommentBean(new ArrayList<>(), new ArrayList<>()));
        saveClassIndexBean(new ClassIndexBean());
        // commit() finishes the wipe synchronously before the JPush and database steps run.
        mSp.edit().clear().commit();
        clearJPush();
        try {
            // A failure here is printed and swallowed, so the earlier clearing steps still stand.
            HabitApplication.localDB.dropTable(LocationNotificationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除班级信息
     */
    public static void clearClassInfo() {
        // Resets the class fields in memory, sets CLASS_STATE_CODE to "6", then persists the whole
        // session through saveUserInfo. Token, user and family fields are left as they were.
        AppConstant.CLASS_ID = "";
        AppConstant.CLASS_NAME = "";
        AppConstant.CLASS_NO = "";
        AppConstant.CLASS_PIC = "";
        AppConstant.SCHOOL_NAME = "";
        AppConstant.CLASS_STATE_CODE = "6";
        saveUserInfo();
    }


    /**
     * 切换孩子信息
     */

    public static void switchChild() {
        // Only the login phone and password survive. Both are read before the synchronous wipe,
        // the empty store is loaded so every AppConstant session field becomes "" or false, and
        // then the two values are written back.
        String phone = getAccountPhone();
        String pwd = getAccountPWD();
        mSp.edit().clear().commit();
        loadUserInfo();
        setAccountPhone(phone);
        setAccountPWD(pwd);
    }


    /**
     * Removes the device's alias and all its tags, passing the same value 100 that initJPush uses.
     */
    public static void clearJPush() {
        JPushInterface.deleteAlias(HabitApplication.getAppContext(), 100);
        JPushInterface.cleanTags(HabitApplication.getAppContext(), 100);
    }

    public static void initJPush() {
        // The alias is "P" plus PARENT_ID, e.g. PARENT_ID "42" gives "P42". It is skipped when the
        // ID is empty.
        if (!TextUtils.isEmpty(AppConstant.PARENT_ID)) {
            String userAlias = "P" + AppConstant.PARENT_ID;
            JPushInterface.setAlias(HabitApplication.getAppContext(), 100, userAlias);
            LogUtils.e("JPushInterface setAlias：" + userAlias);
        }
        // Tags come only from the non-empty IDs, each with its own prefix, e.g. CLASS_ID "7"
        // becomes "CLASSID7".
        Set<String> set = new HashSet<>();
        if (!TextUtils.isEmpty(AppConstant.SCHOOL_ID)) {
            set.add("SCHOOLID" + AppConstant.SCHOOL_ID);
        }
        if (!TextUtils.isEmpty(AppConstant.CLASS_ID)) {
            set.add("CLASSID" + AppConstant.CLASS_ID);
        }
        if (!TextUtils.isEmpty(AppConstant.USER_TYPE)) {
            set.add("USER" + AppConstant.USER_TYPE);
        }
        if (!TextUtils.isEmpty(AppConstant.FAMILY_ID)) {
            set.add("FAMILYID" + AppConstant.FAMILY_ID);
        }
        // filterValidTags drops tags that JPush would reject before setTags sends the set. An
        // empty set is still passed on.
        set = JPushInterface.filterValidTags(set);
        JPushInterface.setTags(HabitApplication.getAppContext(), 100, set);
        LogUtils.e("JPushInterface setTags：" + set.toString());
    }

    /**
     * Upsert into localDB: rows whose key column equals this cache key are looked up. The first
     * match gets its JSON value overwritten; with no match, a new row is inserted with the current
     * time as its first constructor argument. Each save method below follows the same pattern with
     * its own key.
     */
    public static void saveClassLikeCommentRecord(ClassLikeCommentBean classLikeCommentBean) {
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_CLASSLIKECOMMENTBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            DBCacheBean cacheBean = lists.get(0);
            cacheBean.setValue(gson.toJson(classLikeCommentBean));
            HabitApplication.localDB.update(cacheBean);
        } else {
            DBCacheBean dbCacheBean = new DBCacheBean(System.currentTimeMillis(), CACHE_CLASSLIKECOMMENTBEAN, gson.toJson(classLikeCommentBean));
            HabitApplication.localDB.save(dbCacheBean);
        }
    }

    /**
     * Reads only the first matching row. Returns null when there is no row or the stored JSON does
     * not parse, as do the other cache getters below.
     */
    public static ClassLikeCommentBean getClassLikeCommentRecord() {
        ClassLikeCommentBean classLikeCommentBean = null;
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_CLASSLIKECOMMENTBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            String json = lists.get(0).getValue();
            try {
                classLikeCommentBean = gson.fromJson(json, ClassLikeCommentBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return classLikeCommentBean;
    }

    public static void saveClassIndexBean(ClassIndexBean classIndexBean) {
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_CLASSINDEXBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            DBCacheBean cacheBean = lists.get(0);
            cacheBean.setValue(gson.toJson(classIndexBean));
            HabitApplication.localDB.update(cacheBean);
        } else {
            DBCacheBean dbCacheBean = new DBCacheBean(System.currentTimeMillis(), CACHE_CLASSINDEXBEAN, gson.toJson(classIndexBean));
            HabitApplication.localDB.save(dbCacheBean);
        }
    }

    public static ClassIndexBean getClassIndexBean() {
        ClassIndexBean classIndexBean = null;
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_CLASSINDEXBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            String json = lists.get(0).getValue();
            try {
                classIndexBean = gson.fromJson(json, ClassIndexBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return classIndexBean;
    }

    public static void saveFaxianBannerBeans(List<BannerBean> bannerBeanList) {
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_FAXIANBANNNERS + "'");
        if (lists != null && !lists.isEmpty()) {
            DBCacheBean cacheBean = lists.get(0);
            cacheBean.setValue(gson.toJson(bannerBeanList));
            HabitApplication.localDB.update(cacheBean);
        } else {
            DBCacheBean dbCacheBean = new DBCacheBean(System.currentTimeMillis(), CACHE_FAXIANBANNNERS, gson.toJson(bannerBeanList));
            HabitApplication.localDB.save(dbCacheBean);
        }
    }


    public static List<BannerBean> getFaxianBannerBeans() {
        List<BannerBean> bannerBeanList = null;
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_FAXIANBANNNERS + "'");
        if (lists != null && !lists.isEmpty()) {
            String json = lists.get(0).getValue();
            try {
                // The TypeToken keeps the element type, which erasure would otherwise lose;
                // without it Gson would build map objects instead of BannerBean elements.
                bannerBeanList = gson.fromJson(json, new TypeToken<List<BannerBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return bannerBeanList;
    }

    public static void saveFaXianMainArticalBean(FaxianDataBean articalBeanList) {
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_FAXIANMAINARTICALBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            DBCacheBean cacheBean = lists.get(0);
            cacheBean.setValue(gson.toJson(articalBeanList));
            HabitApplication.localDB.update(cacheBean);
        } else {
            DBCacheBean dbCacheBean = new DBCacheBean(System.currentTimeMillis(), CACHE_FAXIANMAINARTICALBEAN, gson.toJson(articalBeanList));
            HabitApplication.localDB.save(dbCacheBean);
        }
    }

    public static FaxianDataBean getFaXianMainArticalBean() {
        FaxianDataBean faxianDataBean = null;
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_FAXIANMAINARTICALBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            String json = lists.get(0).getValue();
            try {
                faxianDataBean = gson.fromJson(json, FaxianDataBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return faxianDataBean;
    }

    public static void saveHabitfragmentBean(HabitfragmentBean habitfragmentBean) {
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_HABITFRAGMENTBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            DBCacheBean cacheBean = lists.get(0);
            cacheBean.setValue(gson.toJson(habitfragmentBean));
            HabitApplication.localDB.update(cacheBean);
        } else {
            DBCacheBean dbCacheBean = new DBCacheBean(System.currentTimeMillis(), CACHE_HABITFRAGMENTBEAN, gson.toJson(habitfragmentBean));
            HabitApplication.localDB.save(dbCacheBean);
        }
    }

    public static HabitfragmentBean getHabitfragmentBean() {
        HabitfragmentBean habitfragmentBean = null;
        List<DBCacheBean> lists = HabitApplication.localDB.findAllByWhere(DBCacheBean.class, "key = '" + CACHE_HABITFRAGMENTBEAN + "'");
        if (lists != null && !lists.isEmpty()) {
            String json = lists.get(0).getValue();
            try {
                habitfragmentBean = gson.fromJson(json, HabitfragmentBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return habitfragmentBean;
    }
}
