/*
 * Carries the session after login. saveLoginInfo copies the login reply into AppConstant's static
 * fields and persists them. The user-info calls send the PARENT_ID that saveLoginInfo sets, store
 * the reply's class state and user, and then hand the reply to a listener, open the next screen,
 * or restart the main screen. checkNewVersion compares the server's version code with the
 * installed one and, if the user agrees, downloads the apk and opens the installer when the
 * download completes.
 */
package com.zenvitia.habit.add.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.add.activity.login.HabitServiceChooseActivity;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.bean.login.UserInfoBean;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NewVersionInfo;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录状态工具类: keeps the account and session after login, reloads the user info and routes to
 * the next screen, and checks for a new app version.
 * <p>
 * The code of a getUserInfo reply is the class state of the current child: "1" in a class, "7"
 * application pending, "6" no class; it is kept in AppConstant.CLASS_STATE_CODE.
 */
public class LoginUtil {

    /**
     * At most one download receiver is registered at a time: download unregisters the previous one
     * before it registers a new one.
     */
    private static BroadcastReceiver downloadReceiver;

    /**
     * Gets only a reply whose data is non-null and which has already been stored.
     */
    public interface onRequestListener {
        void onFinish(BaseEntity<UserInfoBean> entity);
    }

    /**
     * 保存登录信息; phone and pwd stay as saved when null.
     */
    public static void saveLoginInfo(String phone, String pwd, LoginUserInfo loginUserInfo) {
        if (phone != null) {
            SpUtils.setAccountPhone(phone);
        }
        if (pwd != null) {
            SpUtils.setAccountPWD(pwd);
        }
        // A reply without a PARENT block leaves token and parent ids as they were.
        LoginUserInfo.PARENTBean parent = loginUserInfo.getPARENT();
        if (parent != null) {
            AppConstant.TOKEN = parent.getTOKEN();
            AppConstant.PARENT_ID = parent.getPARENT_ID();
            AppConstant.FAMILY_ID = parent.getFAMILY_ID();
            AppConstant.PARENT_ROLE = parent.getPARENT_ROLE();
            AppConstant.PARENT_PIC = parent.getPARENT_PIC();
        }
        // Without a USERINFO block only USER_ID changes, taken from the reply's top level; name,
        // picture and class id keep their earlier values.
        LoginUserInfo.UserInfo userInfo = loginUserInfo.getUSERINFO();
        if (userInfo != null) {
            AppConstant.USER_ID = userInfo.getUSER_ID();
            AppConstant.USER_NAME = userInfo.getUSER_NICKNAME();
            AppConstant.USER_PIC = userInfo.getUSER_HEADPHOTO();
            AppConstant.CLASS_ID = userInfo.getCLASS_ID();
        } else {
            AppConstant.USER_ID = loginUserInfo.getUSER_ID();
        }
        SpUtils.saveUserInfo();
    }

    /**
     * 获取用户信息: stores it, then hands the reply to listener, or, with no listener, opens the
     * next screen (jumpPage) when context is an activity.
     */
    public static void getUserInfoThenFinish(final Context context, final onRequestListener listener) {
        requestUserInfo(new Callback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfoBean>> call, Response<BaseEntity<UserInfoBean>> response) {
                BaseEntity<UserInfoBean> entity = response.body();
                // A missing body, as after a non-2xx reply, toasts a generic message, and a body
                // without data toasts the server's msg; nothing is stored and neither the listener
                // nor a screen change runs.
                if (entity == null || entity.getData() == null) {
                    ToastUtil.show(context, entity == null ? "数据获取失败" : entity.getMsg());
                    return;
                }
                // With no listener and an activity as context, jumpPage stores the reply and
                // replaces this screen. With no listener and any other context, the reply is only
                // stored.
                if (listener == null && context instanceof Activity) {
                    jumpPage(entity, (Activity) context);
                    return;
                }
                saveUserInfo(entity);
                if (listener != null) {
                    listener.onFinish(entity);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfoBean>> call, Throwable t) {
                // On a transport failure only a toast is shown and the listener is not called.
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    /**
     * 切换孩子后重新加载用户信息, then restarts the main screen on its current tab.
     */
    public static void switchUserInfo(final Activity activity) {
        requestUserInfo(new Callback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfoBean>> call, Response<BaseEntity<UserInfoBean>> response) {
                BaseEntity<UserInfoBean> entity = response.body();
                // A reply without data is not stored, but the restart below runs either way, so
                // the main screen reloads with the user info kept before.
                if (entity != null && entity.getData() != null) {
                    saveUserInfo(entity);
                }
                HabitApplication.reStartMainActivity(activity, MainActivity.currentPage);
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfoBean>> call, Throwable t) {
                HabitApplication.reStartMainActivity(activity, MainActivity.currentPage);
            }
        });
    }

    /**
     * 页面跳转: a child without a class goes to the service choice, any other to the main screen.
     */
    public static void jumpPage(BaseEntity<UserInfoBean> entity, Activity activity) {
        saveUserInfo(entity);
        // Reads the state saveUserInfo stored just above: code "6" sends the user to the service
        // choice, and "1", "7" or any other code opens MainActivity.
        if ("6".equals(AppConstant.CLASS_STATE_CODE)) {
            activity.startActivity(new Intent(activity, HabitServiceChooseActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        // Finishes the current screen, so Back does not return to it.
        activity.finish();
    }

    private static void requestUserInfo(Callback<BaseEntity<UserInfoBean>> callback) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("PARENT_ID", AppConstant.PARENT_ID);
        // USER_ID is left out while null or empty; a non-empty USER_ID in the reply then becomes
        // the current one in saveUserInfo.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            map.put("USER_ID", AppConstant.USER_ID);
        }
        RetrofitManager.getInstance().getUserInfo(RSAHandler.handleRSA(map)).enqueue(callback);
    }

    private static void saveUserInfo(BaseEntity<UserInfoBean> entity) {
        // The reply's code is stored as the class state, not checked as a success flag; the codes
        // are in the class comment.
        AppConstant.CLASS_STATE_CODE = entity.getCode();
        // An empty USER_ID in the reply keeps the current child rather than clearing it.
        if (!TextUtils.isEmpty(entity.getData().getUSER_ID())) {
            AppConstant.USER_ID = entity.getData().getUSER_ID();
        }
        SpUtils.updateUserInfo(entity.getData());
    }

    /**
     * 检查新版本: when the server's version code is above this app's, offers the download.
     */
    public static void checkNewVersion(final Activity activity) {
        RetrofitManager.getInstance().getNewVersion(RSAHandler.handleRSA(RetrofitManager.getHashMap()))
                .enqueue(new MyCallback<BaseEntity<NewVersionInfo>>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewVersionInfo> response) {
                        final NewVersionInfo info = response.getData();
                        // Nothing is shown when data is null or the server's code is not above the
                        // installed one. For example, a server code of 12 against an installed 11
                        // offers the update, but 11 against 11 does not.
                        if (info == null || Integer.parseInt(info.getVCODE()) <= getVersionCode(activity)) {
                            return;
                        }
                        final AppDialog appDialog = new AppDialog(activity, info.getVCONTENT());
                        appDialog.setTitle("发现新版本");
                        appDialog.setLeftText("以后再说");
                        appDialog.setRightText("立即更新");
                        appDialog.setOnClickListener(new AppDialog.OnClickListener() {
                            @Override
                            public void onLeftClick() {
                                appDialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                appDialog.dismiss();
                                download(activity, info.getVURL());
                            }
                        });
                        appDialog.show();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any server code above 0 is offered.
            return 0;
        }
    }

    /**
     * Downloads the apk with the system DownloadManager and opens the installer when it is done.
     */
    private static void download(Activity activity, String url) {
        final DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("下载新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id is kept in AppConstant so the receiver can match the completion broadcast to this
        // download.
        AppConstant.DOWNLOAD_ID = manager.enqueue(request);
        // Drops any receiver from an earlier download first; both would compare against the same
        // stored id, so without this the installer could open twice.
        unregisterReceiver(activity);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast whose id differs from the last enqueued one, or that has no id (-1),
                // is ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != AppConstant.DOWNLOAD_ID) {
                    return;
                }
                // Null when the download did not succeed, and then nothing opens.
                Uri apk = manager.getUriForDownloadedFile(AppConstant.DOWNLOAD_ID);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    // NEW_TASK is needed because the receiver was registered on the application
                    // context, not an activity; the read grant lets the installer open the content
                    // URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        };
        // Registering on the application context lets completion arrive after this activity
        // closes; unregisterReceiver removes it through the same context.
        activity.getApplicationContext().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * With no receiver registered it does nothing; otherwise it unregisters and clears the field,
     * so a repeated call also does nothing.
     */
    public static void unregisterReceiver(Activity activity) {
        if (downloadReceiver != null) {
            activity.getApplicationContext().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }
}
