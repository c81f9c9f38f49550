/*
 * Shows one month of attendance as a seven-column calendar grid, with buttons to move between
 * months and to open related screens. The year and month shown live in mYear and mMonth. The first
 * call to requestData fills them from today's date. The arrow buttons change them and call
 * requestData again. requestData sends the user id and a zero-padded "yyyy-MM" month to the
 * server. On success it fills the adapter, the day count and the unread-leave icon. Tapping a day
 * in the grid opens the detail screen with that day's time string.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.KaoqinCalendarAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KaoqinCenterCalendarBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.CalendarUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 考勤模块主界面
 */

public class KaoqinCenterActicity extends BaseActivity {

	@BindView(R.id.rv_kaoqin_calendar)
	RecyclerView rv_kaoqin_calendar;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.iv_kaoqin_leave_unread)
	ImageView iv_kaoqin_leave_unread;
	@BindView(R.id.tv_kaoqin_month)
	TextView tv_kaoqin_month;
	@BindView(R.id.tv_kaoqin_days)
	TextView tv_kaoqin_days;
	@BindView(R.id.ll_kaoqin_center_hint)
	LinearLayout ll_kaoqin_center_hint;

	private KaoqinCalendarAdapter adapter;
	/**
	 * A value of 0 means "not yet set"; requestData replaces it with the current year, together
	 * with mMonth, on its first run.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	/**
	 * Used only by isLastestTime, to turn both the shown month and today into the first instant of
	 * a month so they can be compared.
	 */
	private SimpleDateFormat simpleDateFormatyyyyMM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

	@Override
	protected void setContentview() {
		StatusBarUtils.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.appColor), 0);
		setContentView(R.layout.activity_kaoqin_center);
	}

	@Override
	protected void loadData() {
		requestData();
	}

	/**
	 * The binding class routes clicks from all six of these views here.
	 */
	@OnClick({ R.id.iv_kaoqin_month_left, R.id.iv_kaoqin_month_right, R.id.iv_back, R.id.ll_kaoqin_card_manage,
			R.id.ll_kaoqin_receiver_manage, R.id.ll_kaoqin_leave_online })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_kaoqin_month_left:
			monthReduce();
			break;
		case R.id.iv_kaoqin_month_right:
			monthAdd();
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_kaoqin_card_manage:// 打卡管理
			startActivity(new Intent(KaoqinCenterActicity.this, KaoqinTimeCardActicity.class));
			break;
		case R.id.ll_kaoqin_receiver_manage:// 接收者管理
			startActivity(new Intent(KaoqinCenterActicity.this, KaoqinReceiverManageActicity.class));
			break;
		case R.id.ll_kaoqin_leave_online:// 请假在线
			startActivity(new Intent(KaoqinCenterActicity.this, KaoqinLeaveOnlineActicity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Runs each time the screen returns to the foreground, so the calendar and unread icon are
	 * fetched again after coming back from the screens opened in onClick.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestData();
	}

	/** 月份加 */
	private void monthAdd() {
		// Moving forward stops at the current month. Moving back has no lower bound.
		if (isLastestTime()) {
			ToastUtil.show(mActivity, "考勤只能显示至当月");
			return;
		}
		// December rolls over to January of the next year, e.g. 2023-12 becomes 2024-1.
		if (mMonth == 12) {
			mMonth = 1;
			mYear++;
		} else {
			mMonth++;
		}
		requestData();
	}

	/** 是否已到最新当月 */
	private boolean isLastestTime() {
		// The month is not zero-padded here, e.g. "2024-3". Parsing with the "yyyy-MM" pattern
		// still reads this as March 2024.
		String currenMonth = mYear + "-" + mMonth;
		String lastMonth;
		try {
			lastMonth = simpleDateFormatyyyyMM.format(new Date());
			// Both strings parse to midnight on the first of their month in the default time zone,
			// so equal millis mean the same month.
			if (simpleDateFormatyyyyMM.parse(currenMonth).getTime() == simpleDateFormatyyyyMM.parse(lastMonth).getTime())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure also lands here, so the forward move is then allowed.
		return false;
	}

	/** 月份减 */
	private void monthReduce() {
		// January rolls back to December of the previous year, e.g. 2024-1 becomes 2023-12.
		if (mMonth == 1) {
			mMonth = 12;
			mYear--;
		} else {
			mMonth--;
		}
		requestData();
	}

	@Override
	protected void initView() {

		toolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.appColor));
		String childTrueName = SpUtils.getChildTrueName();
		tvTitle.setText(childTrueName + "的考勤");
		iv_back.setImageResource(R.drawable.ic_left_arrow_white);
		tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
		ivRight.setVisibility(View.GONE);

		// The adapter passes back the time string of the tapped cell, which is handed on unchanged
		// to the detail screen.
		adapter = new KaoqinCalendarAdapter(KaoqinCenterActicity.this, new KaoqinCalendarAdapter.ClickListener() {
			@Override
			public void onClick(String time) {
				requestDetailData(time);
			}
		});
		// Seven columns give one per day of the week.
		rv_kaoqin_calendar.setLayoutManager(new GridLayoutManager(KaoqinCenterActicity.this, 7));
		rv_kaoqin_calendar.setAdapter(adapter);
		// All four offsets are zero, so cells sit edge to edge with no gaps.
		rv_kaoqin_calendar.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.left = 0;
				outRect.right = 0;
				outRect.bottom = 0;
				outRect.top = 0;
			}
		});
		rv_kaoqin_calendar.setItemAnimator(new DefaultItemAnimator());
		rv_kaoqin_calendar.setNestedScrollingEnabled(false);// 设置ReclyclerView不可滑动
		rv_kaoqin_calendar.setFocusableInTouchMode(false);
		rv_kaoqin_calendar.requestFocus();
	}

	/** 跳转到考勤详情页面 */
	private void requestDetailData(String time) {
		Intent intent = new Intent(KaoqinCenterActicity.this, KaoqinDetailActicity.class);
		// The detail screen receives the adapter's string under the key "time".
		intent.putExtra("time", time);
		startActivity(intent);
	}

	/**
	 * 发送网络请求考勤日历数据
	 */
	private void requestData() {
		// CalendarUtils.getYM is split on "-", and the two parts are read as year and month;
		// parseInt turns "03" into 3.
		if (mYear == 0) {
			String yyyyMMStr = CalendarUtils.getYM(Calendar.getInstance());
			String[] yyyyMMArr = yyyyMMStr.split("-");
			mYear = Integer.parseInt(yyyyMMArr[0]);
			mMonth = Integer.parseInt(yyyyMMArr[1]);
		}
		String time;
		String toolbarCalendarStr;
		// Single-digit months get a leading zero, e.g. 2024 and 3 give time "2024-03" and label
		// "2024年03月", while 11 gives "2024-11".
		if (mMonth < 10) {
			time = mYear + "-0" + mMonth;
			toolbarCalendarStr = mYear + "年0" + mMonth + "月";
		} else {
			time = mYear + "-" + mMonth;
			toolbarCalendarStr = mYear + "年" + mMonth + "月";
		}
		tv_kaoqin_month.setText(toolbarCalendarStr);

		// 设置progressDialog
		if (isFirstLoadData) {
			// isFirstLoadData comes from BaseActivity and is cleared here, so only the first
			// request shows the dialog. Later month changes and resumes load without it, although
			// both callbacks still call stopProgressDialog.
			startProgressDialog();
			isFirstLoadData = false;
		}

		// AppConstant.USER_ID identifies the user; TIME selects the month to fetch.
		HashMap<String, String> map = new HashMap<>();
		map.put("USER_ID", AppConstant.USER_ID);
		map.put("TIME", time);
		// The parameters go to the server as the single DUOWEI field that RSAHandler.handleRSA builds.
		Map<String, Object> dataStr = RSAHandler.handleRSA(map);

		// The request is enqueued, so this method returns before any data arrives. The month label
		// above has already changed by then.
		RetrofitManager.getInstance().kaoqinGetCalendarData(dataStr)
				.enqueue(new MyCallback<BaseEntity<KaoqinCenterCalendarBean>>() {
					@Override
					protected void onSuccess(BaseEntity<KaoqinCenterCalendarBean> baseEntity) {
						KaoqinCenterCalendarBean data = baseEntity.getData();
						showData(data);
						stopProgressDialog();
						showHint();
					}

					@Override
					public void onFail(String msg) {
						LogUtils.e(msg);
						showToast(msg);
						stopProgressDialog();
					}
				});
	}

	/**
	 * The hint is only ever made visible in this class, never hidden again.
	 */
	private void showHint() {
		if (ll_kaoqin_center_hint.getVisibility() != View.VISIBLE) {
			ll_kaoqin_center_hint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示考勤日历数据
	 */
	private void showData(KaoqinCenterCalendarBean data) {
		adapter.setData(data);
		tv_kaoqin_days.setText(data.getDAY_NUM());

		/** false:已读 true:未读 */
		boolean is_remind = "1".equals(data.getIS_REMIND());
		iv_kaoqin_leave_unread.setVisibility(is_remind ? View.VISIBLE : View.GONE);
	}

}
