/*
 * Process-wide setup and shared state. onCreate stores the application context in static fields
 * and creates the sharing, push, speech and crash-reporting SDK clients along with the city data.
 * It also builds the cache directory tree and opens the local FinalDb database. The static
 * mActivitys list is filled and emptied by BaseActivity, and closeOthersActivity and
 * closeAllActivity finish entries from its front. reStartMainActivity sets
 * MainActivity.currentPage before launching the main screen, and that screen's onCreate clears the
 * list before registering itself.
 */
package com.zenvitia.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.SpUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class HabitApplication extends MultiDexApplication {
    /**
     * Set in onCreate. getAppContext, getContext and ctx all return this same application context,
     * and all are null before onCreate runs.
     */
    private static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    public static FinalDb localDB;
    public static IWXAPI xWXApi;
    public static Tencent mTencent;
    public static String cachePath;
    public static String voiceFile;
    public static String videoFile;
    public static String images;
    public static String files;
    public static String downloadFile;
    public static Context ctx;

    public static List<AppCompatActivity> mActivitys = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        ctx = mContext;
        // Catching Error keeps startup going if one of these SDK calls fails with an Error; in
        // that case xWXApi or mTencent may stay null.
        try {
            xWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            xWXApi.registerApp("YOUR_WECHAT_APP_ID");
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        } catch (Error e) {
            e.printStackTrace();
        }
        // The HMS agent is initialised and connected only on the Huawei channel.
        if (ChannelUtil.isHuaWei()) {
            HMSAgent.init(this);
            HMSAgent.connect(null);
        }
        JPushInterface.setDebugMode(false);    //正式版的时候设置false，关闭调试
        JPushInterface.init(this);
        Setting.setLocationEnable(false);
        //设置讯飞语音SDK
        SpeechUtility.createUtility(mContext, "appid=YOUR_IFLYTEK_APP_ID");

        //获取缓存路径
        initCachePath();

        SWCrashHandler.getInstance().init(getApplicationContext());

        //腾讯云平台集成
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setIsDevelopmentDevice(this, false);
        CrashReport.setUserId(SpUtils.getAccountPhone());
        CrashReport.setAppVersion(mContext, SystemUtil.getVersionName());
        Constants.initCityInfo();
        // As with the SDK block above, an Error here is only printed, and localDB stays null for
        // callers.
        try {
            localDB = FinalDb.create(mContext, "jiazhang.db", false);
        } catch (Error e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the folder paths under the external storage root and creates them. For a root of
     * /storage/emulated/0, cachePath becomes /storage/emulated/0/duoweixiguan/cache and voiceFile
     * is that path plus /voiceFile. When storage is not mounted, the root is /sdcard instead.
     */
    private void initCachePath() {
        String SDDir = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            SDDir = "";
            try {
                SDDir = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            SDDir = File.separator + "sdcard";
        }
        String rootDir = SDDir + File.separator + "duoweixiguan";
        cachePath = rootDir + File.separator + "cache";
        voiceFile = cachePath + File.separator + "voiceFile";
        videoFile = cachePath + File.separator + "videoFile";
        images = cachePath + File.separator + "images";
        files = cachePath + File.separator + "files";
        downloadFile = rootDir + File.separator + getString(R.string.app_name);
        // mkdirs also creates missing parents, so these calls create the cache and root folders
        // too. Their boolean results are ignored, so a folder that cannot be created is not
        // reported.
        File cacheF = new File(voiceFile);
        cacheF.mkdirs();
        cacheF = new File(videoFile);
        cacheF.mkdirs();
        cacheF = new File(images);
        cacheF.mkdirs();
        cacheF = new File(files);
        cacheF.mkdirs();
        cacheF = new File(downloadFile);
        cacheF.mkdirs();
    }


    public static List<AppCompatActivity> getAllActivitys() {
        return mActivitys;
    }

    /**
     * function description: 返回到首页
     *
     * @param context
     */
    public static void reStartMainActivity(Context context, int currentPage) {
        // Set before the launch so that the new MainActivity's initView selects this tab.
        MainActivity.currentPage = currentPage;
        Intent starter = new Intent(context, MainActivity.class);
        if (!(context instanceof AppCompatActivity)) {
            // 非Activity的Context启动Activity需要新任务栈
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
        // startActivity returns before the new activity is created, so this finishes the existing
        // entries except the most recently added one. The new MainActivity's onCreate later calls
        // closeAllActivity before registering itself.
        closeOthersActivity();
    }

    /**
     * Removes index 0 while more than one entry remains, so the newest registered activity
     * survives. For [A, B, C] the loop finishes A, then B, and its third pass does nothing.
     * Removing before finish makes BaseActivity.onDestroy's later removal a no-op through its
     * contains check.
     */
    public static void closeOthersActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            int nSize = mActivitys.size();
            for (int i = 0; i < nSize; i++) {
                if (mActivitys.size() > 1) {
                    AppCompatActivity activity = mActivitys.get(0);
                    if (mActivitys.contains(activity)) {
                        mActivitys.remove(activity);
                    }
                    activity.finish();
                }
            }
        }
    }


    /**
     * Same front-first loop without keeping the last entry: [A, B] finishes A, then B, and leaves
     * the list empty.
     */
    public static void closeAllActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            int nSize = mActivitys.size();
            for (int i = 0; i < nSize; i++) {
                if (mActivitys.size() > 0) {
                    AppCompatActivity activity = mActivitys.get(0);
                    if (mActivitys.contains(activity)) {
                        mActivitys.remove(activity);
                    }
                    activity.finish();
                }
            }
        }
    }

}
