/*
 * Builds a leave request for the child whose name is shown at the top of the form. loadData
 * fetches the selectable times into mTimeList, and a picker built from that list fills the start
 * and end, each with a half-day. Every pick recomputes the day count. One of five reason buttons
 * sets mApplyReason, and the remark box is optional. Save checks the count and the reason, shows a
 * confirmation dialog, and only on confirm posts everything through RetrofitManager. The picked
 * range, reason and count live in activity fields shared by these steps, so both ends must be
 * picked before saving can pass.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.picker.DateWeekNoonPicker;
import com.zenvitia.habit.picker.LineConfig;
import com.zenvitia.habit.picker.OnMoreItemPickListener;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are filled by the matching _ViewBinding class. The remaining fields carry the
 * picked range and reason between the picker callback, the day calculation and the upload.
 */
public class KaoqinLeaveAddActicity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_kaoqin_leave_apply_child_name)
    TextView tv_kaoqin_leave_apply_child_name;
    @BindView(R.id.tv_kaoqin_leave_apply_start_time)
    TextView tv_kaoqin_leave_apply_start_time;
    @BindView(R.id.tv_kaoqin_leave_apply_end_time)
    TextView tv_kaoqin_leave_apply_end_time;
    @BindView(R.id.tv_kaoqin_leave_apply_count)
    TextView tv_kaoqin_leave_apply_count;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_ill)
    RadioButton rb_kaoqin_leave_apply_resaon_ill;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_donot_wish)
    RadioButton rb_kaoqin_leave_apply_resaon_donot_wish;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_trip)
    RadioButton rb_kaoqin_leave_apply_resaon_trip;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_weather)
    RadioButton rb_kaoqin_leave_apply_resaon_weather;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_other)
    RadioButton rb_kaoqin_leave_apply_resaon_other;
    @BindView(R.id.et_kaoqin_leave_apply_reason)
    EditText et_kaoqin_leave_apply_reason;
    /**
     * Markers stored in mCikckType so the single shared picker callback knows whether a pick fills
     * the start or the end.
     */
    private String TIME_START = "TIME_START";
    private String TIME_END = "TIME_END";
    /**
     * Built on the first open from the mTimeList held at that moment, then reused for every later
     * open.
     */
    private DateWeekNoonPicker mPicker;
    // 可选择的请假时间列表
    private List<Time> mTimeList;
    /**
     * Holds TIME_START or TIME_END for the time field tapped last; it is null until one is tapped.
     */
    private String mCikckType;
    private List<RadioButton> radioButtons;
    /**
     * Label text of the checked reason button; while it is empty, saving is refused.
     */
    private String mApplyReason;
    private String mApplyRemark;
    /**
     * Last computed day count. Zero or negative means the range is unusable and saving is refused;
     * it keeps the rejected value after a bad pick.
     */
    private float mCountDays;
    /**
     * Date text from the picker's first column. The matching type is "1" when the half-day column
     * contains 上午 and "2" for anything else.
     */
    private String mLeaveTimeStart;
    private String mLeaveTimeStartType;
    private String mLeaveTimeEnd;
    private String mLeaveTimeEndType;
    /**
     * Shows at most one decimal, e.g. 1.5 as "1.5" and 2.0 as "2".
     */
    private DecimalFormat df = new DecimalFormat("#.#"); // 设置保留位数

    /**
     * Entry of the selectable time list returned by requestData. It has only getters, and the
     * picker is constructed from a list of these.
     */
    public class Time {
        private String TIME;
        private String WEEK;

        public String getWEEK() {
            return WEEK;
        }

        public String getTIME() {
            return TIME;
        }
    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_leave_add);
    }

    @Override
    protected void loadData() {
        requestData();//拉取列表参数等内容
    }

    /**
     * Single handler for every click wired in the _ViewBinding class. The two time fields share
     * one picker and differ only by the marker stored before opening it.
     */
    @OnClick({R.id.iv_back, R.id.tv_kaoqin_leave_apply_start_time,
      R.id.tv_kaoqin_leave_apply_end_time, R.id.btn_kaoqin_receiver_save,
      R.id.rb_kaoqin_leave_apply_resaon_ill, R.id.rb_kaoqin_leave_apply_resaon_donot_wish,
      R.id.rb_kaoqin_leave_apply_resaon_trip, R.id.rb_kaoqin_leave_apply_resaon_weather,
      R.id.rb_kaoqin_leave_apply_resaon_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kaoqin_leave_apply_start_time:
                mCikckType = TIME_START;
                showTimeChooseDialog();
                break;
            case R.id.tv_kaoqin_leave_apply_end_time:
                mCikckType = TIME_END;
                showTimeChooseDialog();
                break;
            case R.id.btn_kaoqin_receiver_save:
                uploadDataCorfim();//上报数据信息
                break;
            case R.id.rb_kaoqin_leave_apply_resaon_ill:
            case R.id.rb_kaoqin_leave_apply_resaon_donot_wish:
            case R.id.rb_kaoqin_leave_apply_resaon_trip:
            case R.id.rb_kaoqin_leave_apply_resaon_weather:
            case R.id.rb_kaoqin_leave_apply_resaon_other:
                checkRadioButton(v);
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimeChooseDialog() {
        // Does nothing until requestData has delivered the list, because the picker is constructed
        // from it.
        if (mPicker == null) {
            if (mTimeList == null) return;
            mPicker = new DateWeekNoonPicker(this, mTimeList);
            mPicker.setWheelModeEnable(false);
            mPicker.setTextSize(16);
            LineConfig config = new LineConfig();
            config.setColor(0xFF3FD6C9);
            mPicker.setLineConfig(config);//线配置
            mPicker.setSelectedTextColor(0xFF333333);
            mPicker.setUnSelectedTextColor(0xFF999999);
            mPicker.setOffset(2);//偏移量
            mPicker.setTopBackgroundColor(0xFFEFEFEF);
            mPicker.setCancelText("取消");
            mPicker.setSubmitText("保存");
            mPicker.setSubmitTextColor(0xFF3FD6C9);
            mPicker.setTitleText("选择时间");
            mPicker.setCanLoop(true);
            mPicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String index1, String index2, String index3) {
                    // index1 is the date column and index2 the half-day column; the third column
                    // is not used.
                    String item = index1 + " " + index2;
                    if (TIME_START.equals(mCikckType)) {
                        mLeaveTimeStart = index1;
                        mLeaveTimeStartType = index2.contains("上午") ? "1" : "2";
                        tv_kaoqin_leave_apply_start_time.setText(item);
                    } else if (TIME_END.equals(mCikckType)) {
                        mLeaveTimeEnd = index1;
                        mLeaveTimeEndType = index2.contains("上午") ? "1" : "2";
                        tv_kaoqin_leave_apply_end_time.setText(item);
                    }

                    // Recounts only once both ends exist. A zero or negative result clears just
                    // the end pick and the count, keeping the start so another end can be picked.
                    if (!TextUtils.isEmpty(mLeaveTimeEnd) && !TextUtils.isEmpty(mLeaveTimeStart)) {
                        mCountDays = calculateDays();
                        if (mCountDays <= 0) {
                            showToast("时间选择错误");
                            mLeaveTimeEnd = "";
                            mLeaveTimeEndType = "";
                            tv_kaoqin_leave_apply_end_time.setText("请选择");
                            tv_kaoqin_leave_apply_count.setText("");
                        } else {
                            tv_kaoqin_leave_apply_count.setText(df.format(mCountDays));
                        }
                    }
                }
            });
        }
        mPicker.show();
    }

    /**
     * 计算天数方法
     * @return 请假天数，出错时为0
     */
    private float calculateDays(){
        float countDays = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            // Counts only when both stored values contain a space, taking the part before it as a
            // yyyy.MM.dd date. Otherwise, or if parsing throws, it returns 0 and the caller
            // rejects the pick.
            if (!TextUtils.isEmpty(mLeaveTimeStart) && !TextUtils.isEmpty(mLeaveTimeEnd)
              && mLeaveTimeStart.contains(" ") && mLeaveTimeEnd.contains(" ")) {
                String dateStart = mLeaveTimeStart.split(" ")[0];
                String timeStartType = mLeaveTimeStartType;
                String dateEnd = mLeaveTimeEnd.split(" ")[0];
                String timeEndType = mLeaveTimeEndType;
                Date dateS = format.parse(dateStart);
                Date dateE = format.parse(dateEnd);
                // Whole days between the dates, truncated by long division by 86,400,000 ms, plus
                // a base half day; e.g. same day and same half gives 0 + 0.5 = 0.5.
                long intervalMilli = dateE.getTime() - dateS.getTime(); //时间差毫秒
                // 负数代表时间错了，O代表同一天，如果类型不一样另行必须加0.5天
                countDays = intervalMilli / (3600 * 24 * 1000) + 0.5f; // 必须+0.5天
                // Mixed halves adjust the base. A morning start with an afternoon end adds 0.5
                // (next day: 1 + 0.5 + 0.5 = 2). An afternoon start with a morning end subtracts
                // 0.5 (same day: 0 + 0.5 - 0.5 = 0, which the caller rejects).
                if (!timeStartType.equals(timeEndType)) {
                    if ("1".equals(timeStartType)) {//上午
                        countDays += 0.5f;
                    } else if ("2".equals(timeStartType)) {//下午
                        countDays -= 0.5f;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countDays;
    }

    /**
     * Keeps at most one reason checked by hand: the clicked button is checked and its text becomes
     * the reason, and every other button in radioButtons is unchecked. radioButtons must already
     * have been filled by initView.
     */
    private void checkRadioButton(View view) {
        for (RadioButton radioButton : radioButtons) {
            if (radioButton == view) {
                radioButton.setChecked(true);
                mApplyReason = radioButton.getText().toString();
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("填写假条");
        ivRight.setVisibility(View.GONE);
        //获取孩子的名字tv_kaoqin_leave_apply_child_name
        String childName = SpUtils.getChildTrueName();
        // The name comes from SpUtils and is only displayed; it is not part of the upload.
        tv_kaoqin_leave_apply_child_name.setText(childName);
        // 将五个RadioButton放入集合中遍历
        radioButtons = new ArrayList<RadioButton>();
        radioButtons.add(rb_kaoqin_leave_apply_resaon_ill);
        radioButtons.add(rb_kaoqin_leave_apply_resaon_donot_wish);
        radioButtons.add(rb_kaoqin_leave_apply_resaon_trip);
        radioButtons.add(rb_kaoqin_leave_apply_resaon_weather);
        radioButtons.add(rb_kaoqin_leave_apply_resaon_other);
    }


    /**
     * 从服务器拉取可选的请假时间列表
     */
    private void requestData() {
        // The progress dialog is stopped in both callbacks. On failure mTimeList stays null, so
        // tapping a time field opens nothing.
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        RetrofitManager.getInstance()
          .kaoqinGetLeaveTimeList(RSAHandler.handleRSA(params))
          .enqueue(new MyCallback<BaseEntity<List<Time>>>() {
              @Override
              protected void onSuccess(BaseEntity<List<Time>> entity) {
                  mTimeList = entity.getData();
                  stopProgressDialog();
              }

              @Override
              public void onFail(String message) {
                  showToast(message);
                  stopProgressDialog();
              }
          });
    }

    /**
     * 1.上报数据
     */
    private void uploadDataCorfim() {
        // The count check runs first. A positive count can only come from calculateDays with both
        // picks set, so the split calls below find non-empty start and end values.
        mApplyRemark = et_kaoqin_leave_apply_reason.getText().toString();
        // 请假天数大于0，必须要
        if (mCountDays <= 0) {
            showToast("请选择请假时间");
            return;
        }

        // Turns the dotted date part into dashed form for the request, e.g. yyyy.MM.dd becomes
        // yyyy-MM-dd.
        final String timeStart = mLeaveTimeStart.split(" ")[0].replace(".", "-");
        final String timeEnd = mLeaveTimeEnd.split(" ")[0].replace(".", "-");
        if (TextUtils.isEmpty(mApplyReason)) {
            showToast("请选择请假原因");
            return;
        }

        //添加Dialog
        final AppDialog dialog = new AppDialog(mActivity);
        dialog.setTitle("确认请假");
        // The summary repeats the picked values. The count uses String.valueOf, so 2 days reads
        // "2.0" here while the form shows "2".
        dialog.setContent(
          new StringBuilder()
            .append("开始时间：").append(mLeaveTimeStart)
            .append("1".equals(mLeaveTimeStartType) ? "上午" : "下午").append("\n")
            .append("结束时间：").append(mLeaveTimeEnd)
            .append("1".equals(mLeaveTimeEndType) ? "上午" : "下午").append("\n")
            .append("共        计：").append(String.valueOf(mCountDays)).append("天").append("\n")
            .append("请假原因：").append(mApplyReason)
            .append(TextUtils.isEmpty(mApplyRemark) ? "" : ("(" + mApplyRemark + ")")).toString());
        dialog.setContentGravity(Gravity.LEFT);
        dialog.setLeftText("取消");
        dialog.setRightText("确认");
        dialog.setOnClickListener(new AppDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Nothing is sent unless the right button confirms; the dates passed on were
                // captured when the dialog opened.
                dialog.dismiss();
                uploadLeaveInfoData(timeStart, timeEnd);
            }
        });
        dialog.show();
    }

    //上报请假信息
    private void uploadLeaveInfoData(String timeStart, String timeEnd) {
        // Sends the user, parent and class ids from AppConstant along with the form values. The
        // whole map goes through RSAHandler.handleRSA before the call.
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("PARENT_ID", AppConstant.PARENT_ID);
        params.put("CLASS_ID", AppConstant.CLASS_ID);
        params.put("LEAVE_REMARK", mApplyRemark);
        params.put("LEAVE_REASON", mApplyReason);

        params.put("LEAVE_START_TIME", timeStart);
        params.put("START_TYPE", mLeaveTimeStartType);

        params.put("LEAVE_END_TIME", timeEnd);
        params.put("END_TYPE", mLeaveTimeEndType);

        params.put("LEAVE_DAY",String.valueOf(mCountDays));

        RetrofitManager.getInstance()
          .kaoqinLeaveAdd(RSAHandler.handleRSA(params))
          .enqueue(new MyCallback<BaseEntity<Object>>() {
              @Override
              protected void onSuccess(BaseEntity<Object> entity) {
                  // RESULT_OK tells the opening screen the leave was added. On failure the form
                  // stays filled so the user can retry.
                  setResult(RESULT_OK);
                  finish();
                  stopProgressDialog();
              }

              @Override
              public void onFail(String message) {
                  showToast(message);
                  stopProgressDialog();
              }
          });
    }
}
