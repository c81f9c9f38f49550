/*
 * Base screen for the app's activities. onCreate registers the activity in HabitApplication's
 * shared list and styles the status bar. It then runs the steps in a fixed order: setContentview,
 * view binding, the shared header lookup, initView, and last loadData. Subclasses supply those
 * three hooks and can use the null-guarded header helpers. onDestroy takes the activity back out
 * of the shared list.
 */
package com.zenvitia.habit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvitia.habit.dialog.DisNetView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.util.ActivityHelper;
import com.zenvitia.habit.util.NetUtils;
import com.zenvitia.habit.util.Rom;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
	protected AppCompatActivity mActivity;
	protected boolean isFirstLoadData = true;

	/**
	 * Read only in onCreate before the layout is set, so a subclass must change it before
	 * super.onCreate runs for it to have any effect.
	 */
	protected boolean isSetStatusBar = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		HabitApplication.getAllActivitys().add(mActivity);
		if (isSetStatusBar) {
			if (Rom.isOppo()) {
				StatusBarUtils.setOppoLightStatusBarIcon(mActivity, true);
			} else {
				StatusBarUtils.setStatusBarTextColorDeep(mActivity);
			}
		}

		// The layout must exist before ButterKnife.bind and the findViewById lookups in init, so
		// setContentview comes first.
		setContentview();
		ButterKnife.bind(this);
		init();
		initView();//初始化并显示View

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// When NetUtils.getNetworkState returns 0, a DisNetView sized to the screen width is
		// shown; loadData still runs afterwards.
		if (NetUtils.getNetworkState(this) == 0) {
			DisNetView disNetView = new DisNetView(this, dm.widthPixels);
			disNetView.show();
		}
		loadData();//加载数据
	}

	/**
	 * Wires the optional shared header: a back icon that finishes the activity, plus the title and
	 * right icon kept for the helpers below. Each lookup yields null when the layout lacks that
	 * view.
	 */
	private void init() {
		ImageView back = (ImageView) findViewById(R.id.iv_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ivRight = (ImageView) findViewById(R.id.iv_right);
	}

	private TextView tvTitle;
	private ImageView ivRight;

	protected void setIvRight(int visibility) {
		if (ivRight != null) {
			ivRight.setVisibility(visibility);
		}
	}

	protected void hideImageRight() {
		if (ivRight != null)
			ivRight.setVisibility(View.GONE);
	}

	/**
	 * Overloads Activity.setTitle for String arguments, so it changes only the header TextView
	 * text, not the window title. It does nothing when the layout has no tv_title.
	 */
	protected void setTitle(String title) {
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}


	/**
	 * 启动加载动画
	 */
	public void startProgressDialog() {
		LoadingDialog.showDialogForLoading(this);
	}


	/**
	 * 关闭加载动画
	 */
	public void stopProgressDialog() {
		LoadingDialog.cancelDialogForLoading();
	}

	public void showToast(String show) {
		ToastUtil.show(mActivity, show);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		ActivityHelper.onResume();
	}

	@Override
	protected void onDestroy() {
		if (HabitApplication.getAllActivitys().contains(mActivity)) {
			HabitApplication.getAllActivitys().remove(mActivity);
		}
		super.onDestroy();
	}


	public Drawable getDrawableById(int resId) {
		return ContextCompat.getDrawable(this, resId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHelper.onStop(mActivity);
	}

	/**
	 * function description: 设置布局
	 */
	protected abstract void setContentview();

	/**
	 * function description: 初始化控件
	 */
	protected abstract void initView();

	/**
	 * function description: 加载数据
	 */
	protected abstract void loadData();

}
