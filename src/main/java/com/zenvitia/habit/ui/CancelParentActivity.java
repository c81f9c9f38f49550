/*
 * Screen for cancelling the signed-in account after SMS verification. loadData shows the
 * cancellation notes and a masked form of the stored phone number. It also ties the confirm
 * button's background to whether the code field holds text. Tapping the get-code text requests a
 * code and, on success, starts a 60-second countdown that keeps that text unclickable. Tapping
 * confirm sends the phone, user id and code; on success it clears the saved login, opens
 * LoginActivity and closes all activities, with both requests using the phone that loadData read.
 */
package com.zenvitia.habit.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.add.view.DeleteEditText;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.SpUtils;

import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

public class CancelParentActivity extends BaseActivity {

    @BindView(R.id.et_check_code)
    DeleteEditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_msg_hint)
    TextView tv_msg_hint;
    /**
     * Created in initView, started only when a code send succeeds, and cancelled in onDestroy.
     */
    private TimeCount timer;
    /**
     * Read in loadData and sent as-is even when empty or not 11 characters; only the on-screen
     * hint checks its format.
     */
    private String accountPhone;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cancle_parent;
    }

    @Override
    protected void initView() {
        setTitle("注销账号");
        // 60 000 ms in total with a tick every 1 000 ms, so the label counts down from about 60
        // seconds to 0 before onFinish runs.
        timer = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void loadData() {
        tv_content.setText("1、您的软件操作历史记录存档保留。\n2、账号注销为不可逆操作。\n3、注销后账号可以重新注册本应用。\n4、重新注册后，以前操作历史记录无法找回。");
        accountPhone = SpUtils.getAccountPhone();
        // Masking runs only for 11-character values, since substring(7, 11) needs that length; for
        // example, 12345678901 is shown as 123****8901.
        if (!TextUtils.isEmpty(accountPhone) && accountPhone.length() == 11) {
            String sub = accountPhone.substring(0, 3) + "****" + accountPhone.substring(7, 11);
            tv_msg_hint.setText("短信验证码将发送至" + sub);
        } else {
            // Any other value, including an empty one, gets a generic hint that shows no digits.
            tv_msg_hint.setText("短信验证码将发送至绑定手机号");
        }
        etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; the button stays clickable. Whitespace-only text
                // therefore shows the active look, although confirm trims the input and rejects
                // it.
                if (s.toString().length() > 0) {
                    btnConfirm.setBackgroundResource(R.drawable.selector_btn_app_color);
                } else {
                    btnConfirm.setBackgroundResource(R.drawable.shape_gray_bg);
                }
            }
        });
    }

    @OnClick({R.id.tv_get_check_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check_code:
                sendCode();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        etCheckCode.clearFocus();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep writing to tvGetCheckCode after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The map from RetrofitManager is filled and then passed through RSAHandler.handleRSA
        // before it is sent.
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_PHONE", accountPhone);
        hashMap.put("TYPE", "7");
        RetrofitManager.getInstance().getYanzhengCode(RSAHandler.handleRSA(hashMap))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {

                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // The countdown starts only after the server accepts the request; a failed
                        // send leaves the text clickable so the user can retry at once.
                        timer.start();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * This is an inner, non-static class so its callbacks can reach tvGetCheckCode on the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The finish callback restores clickability, which every tick had turned off.
            tvGetCheckCode.setText("重新发送");
            tvGetCheckCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCheckCode.setClickable(false);
            // Integer division truncates, so 42 300 ms left shows as 42 seconds.
            tvGetCheckCode.setText(String.format(Locale.CHINA, "%d秒重新发送", millisUntilFinished / 1000));
        }
    }

    /**
     * 确认
     */
    private void confirm() {
        String checkCode = etCheckCode.getText().toString().trim();
        // The trimmed value is checked here, so blank or spaces-only input gets a toast and no
        // request is made.
        if (TextUtils.isEmpty(checkCode)) {
            showToast("请输入验证码");
            return;
        }
        // The progress shown here is dismissed in both the success and the failure callback.
        showProgress();
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_PHONE", accountPhone);
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CODE", checkCode);
        RetrofitManager.getInstance().cancelParent(RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        cancleProgress();
                        showToast("注销账号成功");
                        // Saved login is cleared before LoginActivity starts, and the remaining
                        // activities are closed last.
                        SpUtils.clearLoginInfo();
                        // currentPage is a static field, so the value 2 set here outlives this
                        // screen.
                        MainActivity.currentPage = 2;
                        startActivity(LoginActivity.class);
                        HabitApplication.closeAllActivity();
                    }

                    @Override
                    public void onFail(String msg) {
                        cancleProgress();
                        showToast(msg);
                    }
                });
    }
}
