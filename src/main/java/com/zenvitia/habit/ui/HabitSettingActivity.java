/*
 * Lets the user adopt a habit: it reads the habit from the launching intent, loads a list of tree
 * cards from the server into a horizontal pager, and collects weekdays, a reminder time and a
 * public or private choice. Tapping the right toolbar text either shows a rules dialog first
 * (public) or submits directly (private); both paths lead to saveHabitSubmit, which sends the
 * selected card's tree ID together with the form values. On success it schedules a local reminder,
 * stores the returned user-habit ID on the current bean, posts an event on the default EventBus
 * and closes the screen. habitTime, privateType, mList and the card position are state shared
 * between the view callbacks and the submit step.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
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
import com.zenvitia.habit.RecyclerViewpage.CardScaleHelper;
import com.zenvitia.habit.RecyclerViewpage.SpeedRecyclerView;
import com.zenvitia.habit.adapter.CardAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.HabitTree;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.SetHabitCallBackBean;
import com.zenvitia.habit.fragment.UpdateUserDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.LocationNotificationManager;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 习惯设置
 */
public class HabitSettingActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.blurView)
    ImageView blurView;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;
    @BindView(R.id.tv_habit_name)
    TextView tvHabitName;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    @BindView(R.id.tv_gk_shuoming)
    TextView tvGkShuoming;
    @BindView(R.id.rabtn_gk)
    RadioButton rabtnGk;
    @BindView(R.id.rabtn_ys)
    RadioButton rabtnYs;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.ll_settime)
    LinearLayout llSettime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    private String habitName;//从上一个页面传递过来的习惯Name
    private String habitId;//从上一个页面传递过来的习惯ID
    /**
     * Sent as REMINDTIME when saving; onDateSet replaces it with the picked HH:mm text, so it
     * stays "18:30" if the picker is never confirmed.
     */
    private String habitTime = "18:30";//习惯提醒时间

    private CardAdapter cardAdapter;
    private CardScaleHelper mCardScaleHelper = null;
    /**
     * Card position last recorded by notifyBackgroundChange; -1 means nothing recorded yet, so the
     * first call always stores the current position.
     */
    private int mLastPos = -1;

    /**
     * 1 means public and 2 private, set by the radio group listener and sent as STYLE; while it is
     * 1, saving goes through the rules dialog first.
     */
    private int privateType = 1;//默认习惯开启为公开

    /**
     * The same list instance is handed to cardAdapter in initView, so loadData must fill it in
     * place rather than assign a new list.
     */
    private List<HabitTree> mList = new ArrayList<>();
    /**
     * Never null after initView; it receives USER_HABIT_ID after a successful save.
     */
    private MyHabitMainBean current;

    private TimePickerDialog mDialogAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /**
         * 时间选择器
         */
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择提醒时间")
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.appColor))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_setting);
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map through RSAHandler; cardAdapter must already exist when the
        // response arrives, because onSuc notifies it.
        RetrofitManager.getInstance().HabitTrees(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<HabitTree>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<HabitTree>>> response) {
                // Clearing before adding keeps a repeated load from doubling the cards.
                mList.clear();
                mList.addAll(response.body().getData());
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void initView() {
        // A serialized habit bean takes precedence over the separate HabitId and HabitName extras;
        // without it a new bean is built from those extras, so current is always set afterwards.
        current = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        habitId = getIntent().getStringExtra("HabitId");
        habitName = getIntent().getStringExtra("HabitName");
        if (current != null) {
            habitName = current.getHABIT_NAME();
            habitId = current.getHABIT_ID();
        } else {
            current = new MyHabitMainBean();
            current.setHABIT_ID(habitId);
            current.setHABIT_NAME(habitName);
        }
        tvTitle.setText("习惯设置");
        // A habit named "Read" is shown as "#Read#".
        tvHabitName.setText(String.format("#%s#", habitName));
        ivRight.setVisibility(View.GONE);
        tvRight.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
        tvRight.setText("领养");
        tvRight.setVisibility(View.VISIBLE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HabitSettingActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        cardAdapter = new CardAdapter(mActivity, mList);
        mRecyclerView.setAdapter(cardAdapter);


        // Position 0 makes the first card the selection until the user scrolls; saveHabitSubmit
        // reads this position to pick the tree to submit.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        initBlurBackground();


        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two IDs change privateType; any other checked ID leaves both the
                // value and the caption as they were.
                switch (checkedId) {
                    case R.id.rabtn_ys:
                        tvGkShuoming.setText("本习惯发帖仅自己可见");
                        privateType = 2;
                        break;
                    case R.id.rabtn_gk:
                        tvGkShuoming.setText("本习惯发帖所有人可见");
                        privateType = 1;
                        break;
                }
            }
        });
    }

    private void initBlurBackground() {
        // The position is rechecked only once scrolling settles, not on every scroll frame.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyBackgroundChange();
                }
            }
        });
        // Records the starting position before any scroll happens.
        notifyBackgroundChange();
    }

    private void notifyBackgroundChange() {
        // Only remembers the current card position, returning early when it has not changed since
        // the last call.
        if (mLastPos == mCardScaleHelper.getCurrentItemPos())
            return;
        mLastPos = mCardScaleHelper.getCurrentItemPos();
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_settime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_settime:
                // The confirmed time arrives in onDateSet.
                mDialogAll.show(getSupportFragmentManager(), "1");
                break;
            case R.id.tv_right:
                saveHabit();
                break;
        }
    }

    private void setLocalNotification() {
        // The date is today's as seen in the device's default time zone, with the hour and minute
        // taken from the text views and the seconds set to 0. For "07" and "05", the result is
        // today at 07:05:00 local time, even
        // if that time has already passed. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(TimeZone.getDefault());
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(tvHour.getText().toString().trim()));
        cal.set(Calendar.MINUTE, Integer.valueOf(tvMin.getText().toString().trim()));
        cal.set(Calendar.SECOND, 0);
        long time = cal.getTimeInMillis();


        // The reminder moment computed above is passed with the current user's ID and this habit's
        // ID and name to LocationNotificationManager.
        LocationNotificationBean notificationBean = new LocationNotificationBean(System.currentTimeMillis(), AppConstant.USER_ID,
                System.currentTimeMillis(), time, habitId, habitName);
        LocationNotificationManager.getInstance().addHabitTip(mActivity, notificationBean);
    }

    private void saveHabit() {
        // Public habits show the rules dialog first, where only the second button goes on to
        // submit; private habits submit at once.
        if (privateType == 1) {
            showPrivateDialog();
        } else {
            saveHabitSubmit();
        }
    }

    private void showPrivateDialog() {
        UpdateUserDialogFragment updateUserDialogFragment = new UpdateUserDialogFragment();
        updateUserDialogFragment.setTitle("# 习惯领养规则 #");
        updateUserDialogFragment.setContent("尊敬的用户您好！\n" +
                "    本习惯培养隐私设置“公开”将同步到“家庭版”习惯圈子培养动态内，对全国用户进行公开展示交流。您可以自行设置本习惯的公开/隐私。");
        updateUserDialogFragment.setBtn_one("隐私设置");
        updateUserDialogFragment.setBtn_two("确定培养");
        updateUserDialogFragment.setContentGravity(Gravity.LEFT);
        updateUserDialogFragment.setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
            @Override
            public void btnOne() {

            }

            @Override
            public void btnTwo() {
                saveHabitSubmit();
            }
        });
        updateUserDialogFragment.show(getSupportFragmentManager(), "showPrivateDialog");
    }

    private void saveHabitSubmit() {
        // With no cards loaded there is no tree to submit, so the user is told to go back instead
        // of a request being sent.
        if (mList != null && mList.size() > 0) {
            startProgressDialog();
            // Index into mList of the card currently selected by the scale helper.
            int post = mCardScaleHelper.getCurrentItemPos();
            Map<String, Object> map = RetrofitManager.getHashMap();
            map.put("USER_ID", AppConstant.USER_ID);
            map.put("HABIT_ID", habitId);
            map.put("TYPE", "2");
            map.put("HABIT_NAME", habitName);
            map.put("REMINDTIME", habitTime);
            map.put("HABIT_TREE_ID", mList.get(post).getHABIT_TREE_ID());
            // A private choice gives "2"; WEEKTIME is the comma-joined weekday list built by
            // getWeek.
            map.put("STYLE", String.valueOf(privateType));
            map.put("WEEKTIME", getWeek());
            String flag = "1";
            map.put("FALG", flag);
            // The progress dialog started above is dismissed in both outcomes.
            RetrofitManager.getInstance().newJoinHabit(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<SetHabitCallBackBean>>() {
                @Override
                protected void onSuccess(BaseEntity<SetHabitCallBackBean> data) {
                    setSaveSuccess(data);
                    stopProgressDialog();
                }

                @Override
                public void onFail(String msg) {
                    showToast(msg);
                    stopProgressDialog();
                }
            });
        } else {
            showToast("未获取到习惯列表，请返回上页重新操作或提交反馈建议！");
        }
    }

    private void setSaveSuccess(BaseEntity<SetHabitCallBackBean> data) {
        SetHabitCallBackBean bean = data.getData();
        // Runs only after a successful request: schedules the local reminder from the hour and
        // minute shown on screen, records the server's user-habit ID on current, posts the FIRST
        // value as an EventSetHabitBean and then closes the screen.
        setLocalNotification();
        addTagToJPush(bean.getUSER_HABIT_ID());
        current.setUSER_HABIT_ID(bean.getUSER_HABIT_ID());
        EventBus.getDefault().post(new EventSetHabitBean(bean.getFIRST()));
        finish();
    }


    /**
     * 获取提醒信息
     *
     * @return String
     */
    private String getWeek() {
        // Each checked box adds its number and a comma, in order 1 to 7; for boxes 1, 3 and 7 the
        // buffer holds "1,3,7," and the last character is cut to give "1,3,7". With no box checked
        // the result is the empty string.
        StringBuffer week = new StringBuffer();
        if (cb1.isChecked()) {
            week.append("1,");
        }
        if (cb2.isChecked()) {
            week.append("2,");
        }
        if (cb3.isChecked()) {
            week.append("3,");
        }
        if (cb4.isChecked()) {
            week.append("4,");
        }
        if (cb5.isChecked()) {
            week.append("5,");
        }
        if (cb6.isChecked()) {
            week.append("6,");
        }
        if (cb7.isChecked()) {
            week.append("7,");
        }
        if (week.length() == 0) {
            return "";
        }
        return week.toString().substring(0, week.length() - 1);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats in the default time zone, so picking 7:05 gives "07:05", which becomes habitTime
        // and splits into "07" and "05" for the hour and minute views that setLocalNotification
        // reads later.
        String text = new SimpleDateFormat("HH:mm").format(new Date(millseconds));
        habitTime = text;
        String[] split = text.split(":");
        tvHour.setText(split[0]);
        tvMin.setText(split[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void addTagToJPush(String habitId){
    }
}
