/*
 * Holds app-wide keys and codes plus the logged-in session as static fields. The final strings
 * name Intent extras and request or result codes. The non-final fields hold the current user,
 * class, school and family details, and any code can read or write them because they are public
 * and static.
 */
package com.zenvitia.habit.util;

import com.zenvitia.habit.bean.UserBean2;

public class AppConstant {
    public static final String INTENT_HABIT_TIPS = "habit_tips";//历史习惯跳转到习惯详情中的弹框intent
    public static final String INTENT_HABIT_ID = "habit_id";//习惯id
    public static final String INTENT_REFRESH = "refresh";
    public static final String INTENT_MESSSAGE_ID = "message_id";
    public static final String INTENT_FAXIAN_ID = "faxian_id";
    public static final String INTENT_SHOP_PROCUCTID = "shpo_productid";
    public static final String INTENT_CURRENT_HABIT = "current_habit";
    public static final String INTENT_DONGTAI_ID = "dongtaiid";
    public static final String INTENT_DONGTAI_USER_ID = "dongtaiuserid";
    public static final String INTENT_CIRCLE_ID = "circleid";
    public static final String INTENT_DONGTAI_HABIT_TAG = "habit_tag";
    public static final String INTENT_QIANDAO_OK = "qiandao_chenggong";
    public static final String INTENT_FAMILYREWARDINFO = "family_reward_info";
    /**
     * Session fields with no initializer read as null until assigned. SCHOOL_ID, PARENT_PIC,
     * FAMILY_ID, CIECLE_ID and USER_TYPE start as empty strings instead, so an unset value of
     * those reads as "" rather than null.
     */
    public static String CLASS_ID;
    public static String USER_ID;
    public static String CLASS_NAME;
    public static String USER_NAME;
    public static String CLASS_NO;
    public static String SCHOOL_NAME;
    public static String SCHOOL_ID = "";
    public static String PARENT_ID;
    public static String USER_PIC;
    public static String TOKEN;
    public static String CLASS_PIC;
    public static String PARENT_PIC = "";
    public static String FAMILY_ID = "";
    public static String CIECLE_ID = "";
    public static String PARENT_ROLE;
    /**
     * Defaults to false until assigned.
     */
    public static boolean IS_SET_PAY_PWD;
    public static String CLASS_STATE_CODE;
    public static String USER_TYPE = "";
    public static boolean isShowClassPayDialog = true;
    public static final String DATA = "DATA";// 数据类型
    public static final String DATA_EXTRA1 = "DATA_EXTRA1";//额外数据
    public static final String DATA_EXTRA2 = "DATA_EXTRA2";//额外数据
    public static final String DATA_EXTRA3 = "DATA_EXTRA3";//额外数据

    /**
     * Stays 0 until a download id is stored.
     */
    public static long DOWNLOAD_ID;

    public static final String SHARE_FILE_NAME = "habit";
    public static final String SHARE_FILE_NAME_FOREVER = "habit_forever";
    /**
     * The album, crop and camera request codes are 10000, 10001 and 10002. They differ so a result
     * handler can tell which request came back. The login result codes 100 and 101 are likewise
     * distinct.
     */
    public static final int REQUEST_CODE_ALBUM = 10000;
    public static final int REQUEST_CODE_CAMERA = 10002;
    public static final int REQUEST_CODE_CROP = 10001;
    public static final int RESULT_CODE_LOGIN = 100;
    public static final int RESULT_CODE_LOGIN_FINISH = 101;

    public static final int RIPE_SHOULD_DAY = 90;//熟悉完毕的习惯至少打卡天数

    public static final String url_app_download = "http://download.example/app";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final boolean isServiceOpen = true;
    public static UserBean2 userBean2;
    /**
     * Activity statuses are the string codes "1" to "4", so compare them as strings with equals.
     */
    public static final String ACTIVITY_STATUS_BM = "1";//报名中
    public static final String ACTIVITY_STATUS_JXZ = "2";//活动进行中
    public static final String ACTIVITY_STATUS_YJS = "3";//活动已结束
    public static final String ACTIVITY_STATUS_WKS = "4";//活动未开始

}
