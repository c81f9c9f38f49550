/*
 * Password-recovery screen: the user enters a phone number, a check code and the new password
 * twice, then submits them. Text watchers on all four fields keep the next button enabled only
 * while every field has text, and leaving the confirmation field checks that the two passwords
 * match. Requesting a code starts a 60-second countdown kept in timer, which the request callback
 * and the countdown both read to decide whether the code link can be tapped. Submitting sends the
 * four values through RSAHandler to forgetPassword, stores the returned login info and hands off
 * to LoginUtil.getUserInfoThenFinish.
 */
package com.zenvitia.habit.add.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.add.view.DeleteEditText;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_check_code)
    DeleteEditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    DeleteEditText etPwdConfirm;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Running countdown, or null before the first request and after onFinish; the code request
     * callback reads it to decide whether the link may be tapped again.
     */
    private TimeCount timer;
    /**
     * Phone, code, password, confirmation in that order; goNext toasts the hint of the first blank
     * field in this order.
     */
    private List<EditText> editTexts;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        setTitle("找回密码");
        addNextButtonWatcher();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_get_check_code, R.id.btn_next_step,R.id.tv_call_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check_code:
                getCheckCode();
                break;
            case R.id.btn_next_step:
                goNext();
                break;
            case R.id.tv_call_service_phone:
                SystemUtil.callServicePhone(mActivity);
                break;
        }
    }


    /**
     * Every field change re-evaluates the whole form, so the button state always reflects all four
     * fields rather than only the one just edited.
     */
    private void addNextButtonWatcher() {
        editTexts = new ArrayList<>();
        editTexts.add(etPhone);
        editTexts.add(etCheckCode);
        editTexts.add(etPwd);
        editTexts.add(etPwdConfirm);

        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    switchNextButtonState();
                }
            });
        }

        // Checking on focus loss warns the user as soon as they leave the confirmation field; the
        // boolean result is ignored here and only used by goNext.
        etPwdConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    parsePwdEquals();
                }
            }
        });

    }

    /**
     * Returns true only when both trimmed passwords are non-empty and equal, showing a toast for
     * the first rule that fails; trimming makes "abc " and "abc" count as equal.
     */
    private boolean parsePwdEquals() {
        String pwd = etPwd.getText().toString().trim();
        String pwdConfrim = etPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfrim)) {
            ToastUtil.show(mActivity, "密码不能为空");
            return false;
        }
        if (!pwd.equals(pwdConfrim)) {
            ToastUtil.show(mActivity, "密码不一致");
            return false;
        }
        return true;

    }

    /**
     * Returns at the first blank field, so the button is enabled only when all four fields hold
     * non-whitespace text; a phone of "   " counts as blank.
     */
    private void switchNextButtonState() {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                if (btnNextStep.isEnabled()) {
                    btnNextStep.setEnabled(false);
                }
                return;
            }
        }
        btnNextStep.setEnabled(true);
    }


    /**
     * A blank phone shows the field's own hint as the message and sends nothing.
     */
    private void getCheckCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        // The link is locked before the request goes out so repeated taps cannot send several
        // requests.
        tvGetCheckCode.setClickable(false);
        // Cancelling any earlier countdown keeps a single timer updating the label.
        if (timer != null) {
            timer.cancel();
        }
        // 60 000 ms in total with a tick every 1000 ms, so the label counts down from about 60
        // seconds.
        timer = new TimeCount(60 * 1000, 1000);
        timer.start();
        Map<String, Object> params = RetrofitManager.getHashMap();
        params.put("USER_PHONE", phone);
        params.put("TYPE", "4");

        RetrofitManager.getInstance().getCode(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<String>>() {
            @Override
            protected void onSuccess(BaseEntity<String> stringBaseEntity) {
                // After a successful send the link unlocks only if the countdown has already
                // finished and cleared timer; otherwise onFinish unlocks it later.
                tvGetCheckCode.setClickable(timer == null);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                tvGetCheckCode.setClickable(true);
            }
        });
    }

    /**
     * Inner class so its callbacks can reset the activity's timer field and update tvGetCheckCode
     * directly.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing timer tells the request callback and the next getCheckCode call that no
            // countdown is running.
            timer = null;
            tvGetCheckCode.setText("重新发送");
            tvGetCheckCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCheckCode.setClickable(false);
            // Integer division truncates, so 59 500 ms left shows 59; Locale.CHINA fixes how the
            // number is formatted.
            tvGetCheckCode.setText(String.format(Locale.CHINA, "  %d秒  ", millisUntilFinished / 1000));
        }
    }

    /**
     * Validates blank fields first, then the password match, and only then sends the request;
     * nothing is sent if either check fails.
     */
    private void goNext() {
        for (final EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(editText.getHint().toString());
                return;
            }
        }
        if (!parsePwdEquals()) {
            return;
        }

        final String phone = etPhone.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();

        Map<String, Object> params = RetrofitManager.getHashMap();
        params.put("USER_PHONE", phone);
        params.put("CODE", etCheckCode.getText().toString().trim());
        params.put("USER_PASSWORD", pwd);
        params.put("USER_PASSWORD2", pwdConfirm);

        // The parameter map goes through RSAHandler.handleRSA before forgetPassword, as with the
        // code request.
        RetrofitManager.getInstance().forgetPassword(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<LoginUserInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<LoginUserInfo> loginUserInfoBaseEntity) {
                LoginUserInfo loginUserInfo = loginUserInfoBaseEntity.getData();
                // The phone and the new password are stored together with the returned user info
                // before getUserInfoThenFinish takes over.
                LoginUtil.saveLoginInfo(phone, pwd, loginUserInfo);
                LoginUtil.getUserInfoThenFinish(mActivity, null);

            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the label after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

}
