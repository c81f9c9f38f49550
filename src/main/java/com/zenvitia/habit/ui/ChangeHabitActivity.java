/*
 * Shows and edits the settings of one user habit, then saves them back to the server. loadData
 * fetches the settings for the habit passed in the intent, and initData copies them into the views
 * and into the shared fields WeeKtime, type, selectHour and selectMinute. The time picker, the
 * weekday dialog and the radio group each update one of those fields. The save button sends them
 * with ChangeHabit and then reschedules the local reminder. Delete asks for confirmation first,
 * calls DeleteHabit, removes the local reminder and posts an EventDelHabitBean carrying the list
 * position from the intent.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventDelHabitBean;
import com.zenvitia.habit.bean.HabitSettingBean;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.LocationNotificationManager;
import com.zenvitia.habit.util.StrUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ChangeHabitActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.iv_back)
    ImageView      ivBack;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.toolbar)
    Toolbar        toolbar;
    @BindView(R.id.tv_left)
    TextView       tvLeft;
    @BindView(R.id.tv_right)
    TextView       tvRight;
    @BindView(R.id.iv_right)
    ImageView      ivRight;
    @BindView(R.id.tv_habit_name)
    TextView       tvHabitName;
    @BindView(R.id.tv_tixing_time)
    TextView       tvTixingTime;
    @BindView(R.id.tv_tixing_num)
    TextView       tvTixingNum;
    @BindView(R.id.rabtn_gk)
    RadioButton    rabtnGk;
    @BindView(R.id.rabtn_ys)
    RadioButton    rabtnYs;
    @BindView(R.id.rg_all)
    RadioGroup     rgAll;
    @BindView(R.id.tv_gk_shuoming)
    TextView       tvGkShuoming;
    @BindView(R.id.tv_delete_habit)
    TextView       tvDeleteHabit;
    @BindView(R.id.ll_huodong)
    LinearLayout   llHuodong;
    /**
     * Habit passed in by the caller under "current_habit"; its ids are used for the settings
     * request and for removing the reminder after a delete.
     */
    private        MyHabitMainBean current;
    /**
     * Server copy of the settings. It stays null until the settings request succeeds, which is why
     * each click handler except back checks it first.
     */
    private        HabitSettingBean habitSettingBean;
    @BindView(R.id.tv_canyu)
    TextView tvCanyu;
    @BindView(R.id.huName1)
    TextView huName1;
    @BindView(R.id.tv_canyu1)
    TextView tvCanyu1;
    @BindView(R.id.ll_huodong1)
    LinearLayout llHuodong1;
    @BindView(R.id.huName)
    TextView huName;
    @BindView(R.id.ll_tixingshijian)
    LinearLayout llTixingshijian;
    @BindView(R.id.ll_tixing_num)
    LinearLayout llTixingNum;
    /**
     * Chosen weekdays as digits 1 to 7 joined by commas, such as "1,3,5". It is sent as WEEKTIME
     * and is never null once initData has run.
     */
    private String WeeKtime = "";
    /**
     * Style code sent as STYLE. Only the radio group listener sets it: "1" for rabtn_gk and "2"
     * for rabtn_ys.
     */
    private String type     = "";
    private TimePickerDialog mDialogAll;
    /**
     * Hour and minute used to schedule the local reminder. They start at 18:30 and are replaced by
     * the saved time in initData, or by the picked time in onDateSet.
     */
    private int selectHour =18;
    private int selectMinute = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hour-and-minute picker with no wheel wrap-around. It opens at the current clock time
        // rather than at the saved reminder time, and its result arrives in onDateSet through
        // setCallBack(this).
        mDialogAll = new TimePickerDialog.Builder().setCallBack(this).setCancelStringId("取消").setSureStringId("确认")
                .setTitleStringId("选择提醒时间").setCyclic(false).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.appColor)).setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12).build();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_change_habit);

    }

    @Override
    protected void loadData() {
        startProgressDialog();
        // Requires the launching intent to carry a MyHabitMainBean under this key, because current
        // is dereferenced right away to build the request.
        current =(MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        // Request parameters go through RSAHandler.handleRSA before GetHabitSetting is called; the
        // call runs asynchronously through enqueue.
        retrofit2.Call<BaseEntity<HabitSettingBean>> habitSetting = RetrofitManager.getInstance().GetHabitSetting(RSAHandler.handleRSA(new HashMap<String, String>() {{
            put("USER_ID", AppConstant.USER_ID);
            put("HABIT_ID", current.getHABIT_ID());
            put("USER_HABIT_ID", current.getUSER_HABIT_ID());
        }}));
        habitSetting.enqueue(new BaseCallback<BaseEntity<HabitSettingBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<HabitSettingBean>> response) {
                ChangeHabitActivity.this.stopProgressDialog();
                // The views are filled only after the response arrives, so initData always runs
                // with a loaded habitSettingBean.
                habitSettingBean = response.body().getData();
                initData();
            }

            @Override
            public void onFail(String s) {
                ChangeHabitActivity.this.stopProgressDialog();
                showToast(s);
            }

            @Override
            public void onFail(Response<BaseEntity<HabitSettingBean>> response) {
                ChangeHabitActivity.this.stopProgressDialog();
                // Shows the server's message when the body carries one, and a fixed network
                // message otherwise.
                if(response.body() != null && response.body().getMsg() != null) {
                    showToast(response.body().getMsg());
                }else{
                    showToast("无法连接到服务器，请检查网络或反馈！");
                }
            }
        });
    }

    private void initData() {
        tvHabitName.setText("#" + habitSettingBean.getHABIT_NAME() + "#");
        tvTixingTime.setText(habitSettingBean.getUSER_HABIT_REMINDTIME());
        // Reads the saved "H:M" text into selectHour and selectMinute; "07:05" gives 7 and 5. A
        // missing or unparsable value is ignored, so the previous values (18:30 at first) stay in
        // place.
        try {
            String[] hm = habitSettingBean.getUSER_HABIT_REMINDTIME().split(":");
            int h = Integer.parseInt(hm[0].trim());
            int m = Integer.parseInt(hm[1].trim());
            selectHour = h;
            selectMinute = m;
        } catch (Exception ignored) {
        }
        // Only the first two activities are displayed. A list of exactly one hides the second row,
        // and any list of two or more takes the else branch and fills both rows.
        if(habitSettingBean.getACTIVITY_LIST() != null && habitSettingBean.getACTIVITY_LIST().size() != 0){
            int size = habitSettingBean.getACTIVITY_LIST().size();
            if(size ==1){
                llHuodong.setVisibility(View.VISIBLE);
                llHuodong1.setVisibility(View.GONE);
                huName.setText(StrUtil.nullToStr(habitSettingBean.getACTIVITY_LIST().get(0).getACTIVITY_NAME()));
                // The join flag counts only when it equals "1"; every other value shows the
                // not-joined text.
                tvCanyu.setText((habitSettingBean.getACTIVITY_LIST().get(0).getIS_JOIN().equals("1"))?"参与中":"未参与");
            }else{
                llHuodong.setVisibility(View.VISIBLE);
                llHuodong1.setVisibility(View.VISIBLE);
                huName.setText(StrUtil.nullToStr(habitSettingBean.getACTIVITY_LIST().get(0).getACTIVITY_NAME()));
                tvCanyu.setText(  (habitSettingBean.getACTIVITY_LIST().get(0).getIS_JOIN().equals("1"))?"参与中":"未参与");
                huName1.setText(StrUtil.nullToStr(habitSettingBean.getACTIVITY_LIST().get(1).getACTIVITY_NAME()));
                tvCanyu1.setText(  (!habitSettingBean.getACTIVITY_LIST().get(1).getIS_JOIN().equals("1"))?"未参与":"参与中");
            }

        }else{
            llHuodong.setVisibility(View.GONE);
            llHuodong1.setVisibility(View.GONE);
        }
        String weekTime = habitSettingBean.getUSER_HABIT_WEEKTIME();
        // The weekly count equals the number of comma-separated entries, so "1,3,5" shows 3 and an
        // empty or null value shows 0 instead of the single empty entry split would return.
        String[] split = TextUtils.isEmpty(weekTime)?new String[0]:weekTime.split(",");
        tvTixingNum.setText("一周习惯完成"+split.length+"次");

        WeeKtime = weekTime == null ? "" : weekTime;
        // Checking a radio button fires the listener set in initView when the checked id changes,
        // and that listener is what fills type for the save request.
        rgAll.check(habitSettingBean.getUSER_HABIT_STYLE().equals("1") ? R.id.rabtn_gk : R.id.rabtn_ys);
    }

    @Override
    protected void initView() {
        tvTitle.setText("习惯果树设置");
        tvRight.setText("保存");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        // Keeps the description text, the text colours of both buttons and the type code in step
        // with the checked style.
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rabtn_ys:
                        tvGkShuoming.setText("仅自己可见");
                        rabtnYs.setTextColor(Color.WHITE);
                        rabtnGk.setTextColor(Color.BLACK);
                        type = "2";
                        break;
                    case R.id.rabtn_gk:
                        tvGkShuoming.setText("所有人可见");
                        type = "1";
                        rabtnGk.setTextColor(Color.WHITE);
                        rabtnYs.setTextColor(Color.BLACK);
                        break;
                }
            }
        });
    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_tixing_num, R.id.ll_tixingshijian, R.id.tv_delete_habit, R.id.ll_huodong, R.id.ll_huodong1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The save request needs USER_HABIT_ID, so it is blocked until the settings have
                // loaded.
                if (habitSettingBean == null || habitSettingBean.getUSER_HABIT_ID() == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                startProgressDialog();

               retrofit2.Call<BaseEntity<Object>> updateHabitRemind =  RetrofitManager.getInstance().ChangeHabit(RSAHandler.handleRSA(new HashMap<String, String>() {{
                    put("USER_ID", AppConstant.USER_ID);
                    // REMINDTIME is taken from the displayed text, which holds either the saved
                    // time or the text onDateSet wrote.
                    put("REMINDTIME", tvTixingTime.getText().toString().trim());
                    put("USER_HABIT_ID", habitSettingBean.getUSER_HABIT_ID());
                    put("STYLE", type);
                    put("WEEKTIME", WeeKtime);
                }}));

                updateHabitRemind.enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // The server save counts as done before the reminder is rescheduled. A
                        // failure in rescheduling only shows a toast, and the screen still
                        // finishes.
                        ChangeHabitActivity.this.stopProgressDialog();
                        try {
                            // Reschedule the local reminder for today at the selected time
                            Calendar todayZero = Calendar.getInstance();
                            todayZero.setTimeInMillis(System.currentTimeMillis());
                            // The hour and minute set below are read in the device's default
                            // zone, the same zone onDateSet reads them in. MILLISECOND is
                            // not reset and keeps its value from the current time.
                            todayZero.setTimeZone(TimeZone.getDefault());
                            // selectHour and selectMinute hold the saved reminder time, or the
                            // picked time once the picker is used. They fall back to 18:30 only
                            // when the saved time cannot be read.
                            todayZero.set(Calendar.HOUR_OF_DAY,selectHour);
                            todayZero.set(Calendar.MINUTE,selectMinute);
                            todayZero.set(Calendar.SECOND, 0);
                            long todayZeroStart = todayZero.getTimeInMillis();

                            // An existing reminder for this user and habit is reused with only its
                            // time changed. Otherwise a new one is built with the current time in
                            // its first and third arguments. In both cases addHabitTip stores the
                            // result.
                            LocationNotificationBean oldRemindBean = LocationNotificationManager.getInstance().findHabitNotification(mActivity, AppConstant.USER_ID, habitSettingBean.getUSER_HABIT_ID());
                            LocationNotificationBean locationNotificationBean;
                            if (oldRemindBean != null) {
                                oldRemindBean.setNotificationTime(todayZeroStart);
                                locationNotificationBean = oldRemindBean;
                            } else {
                                locationNotificationBean = new LocationNotificationBean(System.currentTimeMillis(), AppConstant.USER_ID, System.currentTimeMillis(), todayZeroStart, habitSettingBean.getUSER_HABIT_ID(), habitSettingBean.getHABIT_NAME());
                            }
                            LocationNotificationManager.getInstance().addHabitTip(mActivity, locationNotificationBean);
                        }catch (Exception e){
                           showToast("发生未知错误！请重新尝试并提交反馈。");
                        }
                        finish();
                    }

                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        // Calls the base handling first, then shows the server message.
                        super.onFail(response);
                        showToast(response.body().getMsg());
                        ChangeHabitActivity.this.stopProgressDialog();
                    }

                    @Override
                    public void onFail(String s) {
                        ChangeHabitActivity.this.stopProgressDialog();
                        showToast(s);
                    }
                });
                break;
            case R.id.ll_tixing_num:
                if (habitSettingBean == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                // Weekdays cannot be changed for a habit whose IS_CLASS is "1"; the reminder time
                // and style stay editable.
                if(current != null && "1".equals(current.getIS_CLASS())){
                    showToast("班级习惯不能修改");
                    return;
                }

                showTixingDialog();

                break;
            case R.id.ll_tixingshijian:
                if (habitSettingBean == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                // The picked value comes back through onDateSet.
                mDialogAll.show(getSupportFragmentManager(), "1");

                break;
            case R.id.tv_delete_habit:
                if (habitSettingBean == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dialog_common_tips", "您正在删除培养中的习惯果树");
                bundle.putString("dialog_common_confirm", "是");
                bundle.putString("dialog_common_cancle", "否");
                commonConfirmDialogFragment.setArguments(bundle);
                commonConfirmDialogFragment.show(getSupportFragmentManager(),
                        "delTips");
                // The confirm callback runs deleteHabit, so nothing is sent to the server until
                // the user confirms.
                commonConfirmDialogFragment
                        .setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
                            @Override
                            public void onComfirm() {
                                commonConfirmDialogFragment.dismiss();
                                deleteHabit();
                            }

                            @Override
                            public void onCancle() {
                                commonConfirmDialogFragment.dismiss();
                            }
                        });
                break;
            case R.id.ll_huodong:
                if (habitSettingBean == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                // ACTIVITY_TYPE "1" opens CampaignActivity and any other value opens
                // ChallActivity, passing the activity id in both cases. This row reads index 0;
                // the ll_huodong1 branch below does the same with index 1.
                if ("1".equals(habitSettingBean.getACTIVITY_LIST().get(0).getACTIVITY_TYPE())) {
                    Intent i4 = new Intent(mActivity, CampaignActivity.class);
                    i4.putExtra("activity_id", habitSettingBean.getACTIVITY_LIST().get(0).getACTIVITY_ID());
                    startActivity(i4);
                } else {
                    Intent i3 = new Intent(mActivity, ChallActivity.class);
                    i3.putExtra("activity_id", habitSettingBean.getACTIVITY_LIST().get(0).getACTIVITY_ID());
                    startActivity(i3);
                }
                break;
            case R.id.ll_huodong1:
                if (habitSettingBean == null) {
                    showToast("没有习惯，请重试！");
                    return;
                }
                if ("1".equals(habitSettingBean.getACTIVITY_LIST().get(1).getACTIVITY_TYPE())) {
                    Intent i4 = new Intent(mActivity, CampaignActivity.class);
                    i4.putExtra("activity_id", habitSettingBean.getACTIVITY_LIST().get(1).getACTIVITY_ID());
                    startActivity(i4);
                } else {
                    Intent i3 = new Intent(mActivity, ChallActivity.class);
                    i3.putExtra("activity_id", habitSettingBean.getACTIVITY_LIST().get(1).getACTIVITY_ID());
                    startActivity(i3);
                }
                break;
        }
    }

    @Override
    @Subscribe
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 500 from a started screen is handled like a finished delete: the list
        // position from the intent (default 0) is posted and this screen closes.
        if (resultCode == 500) {
            EventDelHabitBean bean = new EventDelHabitBean();
            bean.setPosition(getIntent().getIntExtra("position", 0));
            EventBus.getDefault().post(bean);
            finish();
        }
    }

    /**
     * Checks the id again before building the request, since it can be called only from the
     * confirm dialog.
     */
    private void deleteHabit() {
        if (habitSettingBean == null || habitSettingBean.getUSER_HABIT_ID() == null) {
            showToast("没有习惯，请重试！");
            return;
        }
        Api api = RetrofitManager.getInstance();
        retrofit2.Call<BaseEntity<Object>> call = api.DeleteHabit(RSAHandler.handleRSA(new
                HashMap<String, String>() {{
                    put("USER_ID", AppConstant.USER_ID);
                    put("USER_HABIT_ID", habitSettingBean.getUSER_HABIT_ID());
                }}));
        call.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // The local reminder is removed by the USER_HABIT_ID of the habit passed in, not
                // by the loaded settings copy. The event tells listeners which list position to
                // drop.
                LocationNotificationManager.getInstance().removeLocationNotificationByUserHabitId(mActivity,current.getUSER_HABIT_ID());
                EventDelHabitBean bean = new EventDelHabitBean();
                bean.setPosition(getIntent().getIntExtra("position", 0));
                EventBus.getDefault().post(bean);
                finish();
            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                super.onFail(response);
                // A server message is shown only when the code is "3"; other failure bodies are
                // left to the base handling.
                if("3".equals(response.body().getCode())) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Bottom sheet with one check box per weekday. It starts from WeeKtime and writes the new
     * choice back to WeeKtime and the count label when saved.
     */
    private void showTixingDialog() {

        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tixing_week, null);

        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        CheckBox cb_1 = (CheckBox) contentView.findViewById(R.id.cb_1);
        CheckBox cb_2 = (CheckBox) contentView.findViewById(R.id.cb_2);
        CheckBox cb_3 = (CheckBox) contentView.findViewById(R.id.cb_3);
        CheckBox cb_4 = (CheckBox) contentView.findViewById(R.id.cb_4);
        CheckBox cb_5 = (CheckBox) contentView.findViewById(R.id.cb_5);
        CheckBox cb_6 = (CheckBox) contentView.findViewById(R.id.cb_6);
        CheckBox cb_7 = (CheckBox) contentView.findViewById(R.id.cb_7);
        // Each box is checked when its digit occurs anywhere in WeeKtime, so "2,4" checks cb_2 and
        // cb_4.
        if (WeeKtime.contains("1")) {
            cb_1.setChecked(true);
        }
        if (WeeKtime.contains("2")) {
            cb_2.setChecked(true);
        }
        if (WeeKtime.contains("3")) {
            cb_3.setChecked(true);
        }
        if (WeeKtime.contains("4")) {
            cb_4.setChecked(true);
        }
        if (WeeKtime.contains("5")) {
            cb_5.setChecked(true);
        }
        if (WeeKtime.contains("6")) {
            cb_6.setChecked(true);
        }
        if (WeeKtime.contains("7")) {
            cb_7.setChecked(true);
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends "d," for each checked day in order, so days 1 and 3 build "1,3,".
                StringBuffer s = new StringBuffer();
                if (cb_1.isChecked()) {
                    s.append("1,");
                }
                if (cb_2.isChecked()) {
                    s.append("2,");
                }
                if (cb_3.isChecked()) {
                    s.append("3,");
                }
                if (cb_4.isChecked()) {
                    s.append("4,");
                }
                if (cb_5.isChecked()) {
                    s.append("5,");
                }
                if (cb_6.isChecked()) {
                    s.append("6,");
                }
                if (cb_7.isChecked()) {
                    s.append("7,");
                }
                // With nothing checked, WeeKtime becomes empty and the count shows 0, so the empty
                // string is never split.
                if (TextUtils.isEmpty(s.toString())) {
                    WeeKtime = "";
                    tvTixingNum.setText("一周习惯完成0次");
                } else {
                    // Drops the trailing comma: "1,3," becomes "1,3", and the count shows 2.
                    String ste = s.toString().substring(0, s.length() - 1);
                    WeeKtime = ste;
                    String[] split = ste.split(",");
                    tvTixingNum.setText("一周习惯完成" + split.length + "次");
                }
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // Stretches the content to the full screen width and pins the window to the bottom edge
        // before showing it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        // Only the hour and minute of the picked instant are read, in the default time zone, which
        // the save step also uses. The label is written without zero padding, so 7:05 shows as
        // "7:5". initData reads that form back because it parses each part as an integer.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millseconds);
        selectHour = instance.get(Calendar.HOUR_OF_DAY);
        selectMinute = instance.get(Calendar.MINUTE);
        tvTixingTime.setText(selectHour + ":" +  selectMinute);
    }


}
