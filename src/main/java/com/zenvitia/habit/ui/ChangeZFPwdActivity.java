/*
 * Lets the user set the payment password after confirming with the login password. submit checks
 * the three fields in a fixed order and sends them through RSAHandler to ChangePayPwd. On success
 * it records the new state in AppConstant and SpUtils before closing with a result.
 */
package com.zenvitia.habit.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码. The login password vouches for the parent; the new pay password is six digits,
 * typed twice. A saved password ends the screen with RESULT_OK, so a pay center that sent the
 * user here can go on paying.
 */
public class ChangeZFPwdActivity extends BaseActivity {
    private TextView tvTitle;
    private EditText etZfPwdLogin;
    private EditText etZfPwdNew;
    private EditText etZfPwdConfirm;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_change_zf_pwd);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etZfPwdLogin = (EditText) findViewById(R.id.et_zf_pwd_login);
        etZfPwdNew = (EditText) findViewById(R.id.et_zf_pwd_new);
        etZfPwdConfirm = (EditText) findViewById(R.id.et_zf_pwd_confirm);
        tvTitle.setText("设置支付密码");
        hideImageRight();
        findViewById(R.id.tv_zf_pwd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * All three inputs are trimmed first, so surrounding spaces never count. The checks run login
     * password, then format, then match, and the first failure shows its toast and stops.
     */
    private void submit() {
        String loginPwd = etZfPwdLogin.getText().toString().trim();
        String pwd = etZfPwdNew.getText().toString().trim();
        String pwd2 = etZfPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(loginPwd)) {
            showToast("请输入登录密码");
            return;
        }
        // matches needs the whole string to be six digits. For example, "12345" and "1234567"
        // fail, while "012345" passes.
        if (!pwd.matches("\\d{6}")) {
            showToast("支付密码为6位数字");
            return;
        }
        // Compared after trimming, so "123456 " typed in the confirm box matches "123456".
        if (!pwd.equals(pwd2)) {
            showToast("两次输入的支付密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_PASSWORD", loginPwd);
        map.put("PASSWORD", pwd);
        // Both copies are sent even though they were just checked to be equal.
        map.put("PASSWORD2", pwd2);
        startProgressDialog();
        RetrofitManager.getInstance().ChangePayPwd(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                stopProgressDialog();
                showToast("支付密码设置成功");
                // The local flag changes only after the server accepts the password; a failed
                // request leaves it as it was.
                AppConstant.IS_SET_PAY_PWD = true;
                SpUtils.saveUserInfo();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // On failure the screen stays open with the fields intact, so the user can correct
                // them and resubmit.
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
