/*
 * Chooses between the normal start and the first-run path. When the stored last version matches
 * the running one it opens WelcomeActivity. Otherwise it shows PrivateDialog, which opens the
 * guide if accepted and just closes this screen if declined. This screen never stores the version
 * itself.
 */
package com.zenvitia.habit.add.activity.splash;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.dialog.PrivateDialog;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.util.SpUtils;

/**
 * 〈启动页〉
 */

public class SplashActivity extends BaseActivity {

  @Override
  protected void loadData() {
    initVersionInfo();
  }

  private void initVersionInfo() {
    String thisVersion = SystemUtil.getVersionName();
    String lastVersion = SpUtils.getLastVersion();

    //判断是否为版本更新/首次安装
    if (lastVersion.equals(thisVersion)) {
      startActivity(WelcomeActivity.class);
      finish();
    } else {
      new PrivateDialog(mActivity, new PrivateDialog.OnResultListener() {
        @Override
        public void onSuccess() {
          startActivity(AppGuideActivity.class);
          finish();
        }

        @Override
        public void onFail() {
          finish();
        }
      }).show();
    }
  }

  @Override
  protected void initView() {
  }

  @Override
  protected int setContentViewId() {
    return R.layout.activity_splash;
  }
}
