/*
 * Shows a cached start-page image and counts down a skip button, while trying an automatic login
 * with the stored phone and password. When the countdown runs low, the skip text is tapped, or the
 * screen resumes after a pause, goNextActivity picks the destination from whatever the network
 * callbacks have filled in by then. It also records the running version for SplashActivity and
 * refreshes the cached image for the next launch.
 */
package com.zenvitia.habit.add.activity.splash;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.bean.login.SplashADInfo;
import com.zenvitia.habit.add.bean.login.UserInfoBean;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;

import java.util.Map;

/**
 * 〈欢迎页〉
 */

public class WelcomeActivity extends BaseActivity {

  @BindView(R.id.iv_splash)
  ImageView ivSplash;
  @BindView(R.id.tv_splash)
  TextView tvSplash;

  /**
   * User-info response, set only after login and then getUserInfo both succeed. It is still null
   * if the timer fires first, which sends the user to LoginActivity.
   */
  private BaseEntity<UserInfoBean> baseEntity;
  private MyCountDownTimer myCountDownTimer;
  /**
   * Set by the login callback when USERINFO has a non-empty CLASS_ID; it decides between
   * LoginUtil.jumpPage and LoginActivity.
   */
  private boolean isFinishedInfo;
  /**
   * Set in onPause so that returning to the screen skips the rest of the countdown and moves on.
   */
  private boolean isBreak;

  @Override
  protected int setContentViewId() {
    return R.layout.activity_splash_ad;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void loadData() {
    SpUtils.loadUserInfo();
    initVersionInfo();
    myCountDownTimer = new MyCountDownTimer(7000, 1000);
    myCountDownTimer.start();
    MainActivity.currentPage = 2;
    //显示启动图
    showSplashPicture();
    //下载启动图
    downloadSplashPicture();
    login();
    HabitApplication.closeOthersActivity();
  }

  private void showSplashPicture() {
    final SplashADInfo splashADInfo = SpUtils.getSplashADInfo();
    if (splashADInfo != null) {
      GlideUtils.into(splashADInfo.getSTARTPAGE_PHOTO(), ivSplash);
      ivSplash.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // Only start-page type "3" opens HabitKnowledgeActivity. FIND_TYPE_FORMAT is sent both
            // as an int and as the original string. A non-numeric value makes Integer.valueOf
            // throw, and the catch only logs it.
            if ("3".equals(splashADInfo.getSTARTPAGE_TYPE())) {//习惯
              String faxian_id = splashADInfo.getFIND_TYPE_FORMAT();
              startActivity(new Intent(mActivity, HabitKnowledgeActivity.class)
                  .putExtra("type", Integer.valueOf(faxian_id))
                  .putExtra("format", faxian_id)
                  .putExtra("faxian_id", splashADInfo.getSTARTPAGE_URL()));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  private void downloadSplashPicture() {
    final SplashADInfo splashADInfo = SpUtils.getSplashADInfo();
    Map<String, Object> hashMap = RetrofitManager.getHashMap();
    RetrofitManager.getInstance().getADInfo(RSAHandler.handleRSA(hashMap))
        .enqueue(new MyCallback<BaseEntity<SplashADInfo>>() {
          @Override
          protected void onSuccess(BaseEntity<SplashADInfo> baseEntity) {
            SplashADInfo data = baseEntity.getData();
            if (data == null) return;
            // The cached copy was read before the request, so matching toString output means
            // nothing changed and the download is skipped. A new value is stored and its image
            // fetched so showSplashPicture can use it on a later launch.
            if (splashADInfo != null && data.toString().equals(splashADInfo.toString())) return;
            SpUtils.setSplashADInfo(data);
            GlideUtils.downloadImg(data.getSTARTPAGE_PHOTO());
          }

          @Override
          public void onFail(String msg) {
          }
        });
  }

  private void initVersionInfo() {
    String thisVersion = SystemUtil.getVersionName();
    String lastVersion = SpUtils.getLastVersion();
    // Storing the running version here lets SplashActivity's comparison match on the next launch,
    // so the privacy dialog and guide are skipped.
    if (!lastVersion.equals(thisVersion)) {
      SpUtils.setLastVersion(thisVersion);
    }
  }

  private class MyCountDownTimer extends CountDownTimer {
    boolean isLoad;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
      // Whole seconds left minus one, by integer division. For example, 6998 ms shows 5. Once
      // fewer than 3000 ms remain the value is 1, which cancels the timer and moves on, about four
      // seconds after the start.
      long time = l / 1000 - 1;
      tvSplash.setText("跳过（" + time + "）");
      if (time < 2) {
        myCountDownTimer.cancel();
        goNextActivity();
      }
    }

    @Override
    public void onFinish() {

    }
  }

  @OnClick({R.id.iv_splash, R.id.tv_splash})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_splash:

        break;
      case R.id.tv_splash:
        goNextActivity();
        break;
    }
  }

  private void goNextActivity() {
    // Both conditions are needed to hand off to LoginUtil.jumpPage; missing user info or an
    // incomplete account falls back to the login screen.
    if (baseEntity != null) {
      if (isFinishedInfo) {
        LoginUtil.jumpPage(baseEntity, mActivity);
      } else {
        startActivity(LoginActivity.class);
      }
    } else {
      startActivity(LoginActivity.class);
    }
    finish();
  }

  public void login() {
    final String accountPhone = SpUtils.getAccountPhone();
    final String accountPWD = SpUtils.getAccountPWD();
    // Without both stored credentials no request is made, so baseEntity stays null.
    if ((!TextUtils.isEmpty(accountPhone)) && (!TextUtils.isEmpty(accountPWD))) {
      Map<String, Object> hashMap = RetrofitManager.getHashMap();
      hashMap.put("USER_PHONE", accountPhone);
      hashMap.put("USER_PASSWORD", accountPWD);
      RetrofitManager.getInstance().login(RSAHandler.handleRSA(hashMap))
          .enqueue(new MyCallback<BaseEntity<LoginUserInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<LoginUserInfo> baseEntity) {
              //存储用户信息
              LoginUtil.saveLoginInfo(accountPhone, accountPWD, baseEntity.getData());
              LoginUserInfo.UserInfo userInfo = baseEntity.getData().getUSERINFO();
              if ((userInfo != null) && (!TextUtils.isEmpty(userInfo.getCLASS_ID()))) {
                isFinishedInfo = true;//账号信息已完善
              }
              getUserInfo();
            }

            @Override
            public void onFail(String msg) {
              cancleProgress();
              showToast(msg);
              AppConstant.USER_ID = null;
              SpUtils.saveUserInfo();
            }
          });
    }
  }

  private void getUserInfo() {
    Map<String, Object> hashMap = RetrofitManager.getHashMap();
    hashMap.put("PARENT_ID", AppConstant.PARENT_ID);
    // PARENT_ID is always sent, but USER_ID only when login left a non-empty one.
    if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
      hashMap.put("USER_ID", AppConstant.USER_ID);
    }
    RetrofitManager.getInstance().getUserInfo(RSAHandler.handleRSA(hashMap))
        .enqueue(new MyCallback<BaseEntity<UserInfoBean>>() {
          @Override
          protected void onSuccess(BaseEntity<UserInfoBean> baseEntity) {
            // Qualified because the callback parameter has the same name as the field and hides
            // it.
            WelcomeActivity.this.baseEntity = baseEntity;
          }

          @Override
          public void onFail(String msg) {
          }
        });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Cancelling here stops a tick from navigating while the screen is in the background; onResume
    // then moves on at once.
    myCountDownTimer.cancel();
    isBreak = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (isBreak) {
      goNextActivity();
    }
  }
}
