/*
 * Base activity that fixes the order of setup in onCreate. It registers the activity in the shared
 * HabitApplication.mActivitys list, styles the status bar and inflates setContentViewId(). It then
 * binds views with ButterKnife, wires the back arrow, and calls initView and loadData, showing a
 * dialog in between if there is no network. The toolbar helpers look up optional views by id and
 * do nothing when a layout lacks them. Lifecycle overrides report to MobclickAgent and
 * ActivityHelper, and onDestroy takes the activity back out of the shared list that
 * closeAllActivity walks.
 */
package com.zenvitia.habit.add.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.dialog.LoadingDialog;
import com.zenvitia.habit.add.dialog.NetDisConnectDialog;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.NetUtils;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.util.ActivityHelper;
import com.zenvitia.habit.util.Rom;
import com.zenvitia.habit.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    //设置传入XML 资源
    protected abstract int setContentViewId();
    //初始化基本数据
    protected abstract void loadData();
    //初始化布局
    protected abstract void initView();

    /**  Activity实例 */
    public BaseActivity mActivity;
    /**  是否为第一次加载数据  */
    protected boolean isFirstLoadData = true;
    /** 设置状态栏颜色 */
    protected boolean isSetStatusBar = true;


    /**
     * Subclasses should not call setContentView themselves, because this method inflates
     * setContentViewId() and the binding and toolbar steps depend on that layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        // Every activity built on this class joins the shared list here and leaves it in
        // onDestroy, so closeAllActivity can reach all live screens.
        HabitApplication.mActivitys .add(mActivity);

        // isSetStatusBar is read before the layout is inflated, so a subclass must set it to false
        // before this point, for example in a field initializer.
        if (isSetStatusBar) {
            // OPPO devices take a separate status bar call; all others go through
            // setStatusBarTextColorDeep.
            if (Rom.isOppo()) {
                StatusBarUtils.setOppoLightStatusBarIcon(mActivity, true);
            } else {
                StatusBarUtils.setStatusBarTextColorDeep(mActivity);
            }

        }
        // This must come before ButterKnife.bind and initToorbar, since both look up views in the
        // inflated layout.
        setContentView(setContentViewId());
        ButterKnife.bind(this);
        initToorbar();
        // initView runs after binding, so injected fields are already set when subclasses use
        // them.
        initView();

        // The missing-network dialog is only a notice: loadData below still runs either way.
        if (!NetUtils.isConnected(mActivity)) {
            //没网络时弹出提示
            new NetDisConnectDialog(mActivity).show();
        }
        loadData();
    }

    /**
     * Tapping the back arrow finishes the screen, if the layout has iv_back; otherwise nothing is
     * wired.
     */
    private void initToorbar() {
        ImageView ivCancle = (ImageView) findViewById(R.id.iv_back);
        if (ivCancle != null)
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
    }

    /**
     * Shows the right-hand image and sets it to resId; layouts without iv_right are left alone.
     */
    protected void setImageRight(@DrawableRes int resId) {
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        if (ivRight != null){
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(ContextCompat.getDrawable(mActivity, resId));
        }
    }
    protected void hideImageLeft(){
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        if (ivBack != null)
            ivBack.setVisibility(View.GONE);
    }

    protected void hideImageRight(){
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        if (ivRight != null)
            ivRight.setVisibility(View.GONE);
    }

    protected void setTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * Shows the left text with the listener, and hides the back arrow even when tv_left is absent.
     */
    protected void setLeftText(String title, View.OnClickListener listener) {
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        if (tvLeft != null) {
            tvLeft.setText(title);
            DisPlayUtils.setViewVisible(tvLeft);
            tvLeft.setOnClickListener(listener);
        }
        hideImageLeft();
    }

    /**
     * Same as setLeftText, but the text also takes R.color.appColor.
     */
    protected void setLeftTextAppCorlor(String title, View.OnClickListener listener) {
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        if (tvLeft != null) {
            tvLeft.setText(title);
            tvLeft.setTextColor(ContextCompat.getColor(mActivity,R.color.appColor));
            DisPlayUtils.setViewVisible(tvLeft);
            tvLeft.setOnClickListener(listener);
        }
        hideImageLeft();
    }


    /**
     * Shows the right text with the listener and always hides the right image.
     */
    protected void setRightText(String title, View.OnClickListener listener) {
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(title);
            DisPlayUtils.setViewVisible(tvRight);
            tvRight.setOnClickListener(listener);
        }
        hideImageRight();
    }

    /**
     * Same as setRightText, but the text also takes R.color.appColor.
     */
    protected void setRightTextAppCorlor(String title, View.OnClickListener listener) {
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(title);
            tvRight.setTextColor(ContextCompat.getColor(mActivity,R.color.appColor));
            DisPlayUtils.setViewVisible(tvRight);
            tvRight.setOnClickListener(listener);
        }
        hideImageRight();
    }

    /** 显示进度条 */
    public void showProgress() {
        // LoadingDialog is shown and closed through static calls, so cancleProgress closes
        // whatever this call opened.
        LoadingDialog.show(mActivity);
    }

    /**  销毁进度条*/
    public void cancleProgress() {
        LoadingDialog.cancle();
    }


    public void showToast(String msg){
        ToastUtil.show(mActivity,msg);
    }

    protected void logE(String msg){
        LogUtils.e(msg);
    }

    protected void logD(String msg){
        LogUtils.d(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause so session time is counted; ActivityHelper
        // gets the matching onStop call.
        MobclickAgent.onResume(this); //统计时长
        ActivityHelper.onResume();
    }

    /**
     * The transition is overridden right after startActivity, which is the call it applies to.
     */
    protected void startActivity(Class<? extends AppCompatActivity> clazz) {
        startActivity(new Intent(mActivity, clazz));
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void animStartActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause");
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ActivityHelper is given the stopping activity, to pair with the onResume call.
        ActivityHelper.onStop(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Removing the entry here keeps destroyed activities out of the shared list.
        if (HabitApplication.mActivitys.contains(mActivity)){
            HabitApplication.mActivitys.remove(mActivity);
        }
        super.onDestroy();
    }

    protected void closeAllActivity() {
        // finish only asks each activity to close; each entry leaves the list later, in its own
        // onDestroy.
        for (AppCompatActivity activity : HabitApplication.mActivitys) {
            activity.finish();
        }
    }
}
