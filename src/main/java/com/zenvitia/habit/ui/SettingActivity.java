/*
 * Settings screen that sends seven rows either to a form dialog, to another screen, or to a logout
 * confirmation. The three form dialogs share showForm. Its confirm button checks the input, sends
 * the form's map through RSAHandler.handleRSA to a RetrofitManager call, and closes the dialog
 * only when the reply succeeds. A failed reply leaves the dialog open with the typed values and
 * shows a toast. Password and phone changes also update the stored account in SpUtils. The
 * verification-code countdown lives in the single timer field, which is cancelled when the phone
 * dialog closes and when the screen is destroyed.
 */
package com.zenvitia.habit.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.login.LoginActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;

import java.util.Locale;
import java.util.Map;

/**
 * 设置: change the login password or the phone, set the pay and parent-confirm passwords, send
 * feedback, cancel the account, log out.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Countdown for the code button, shared by getCode, the phone dialog's dismiss listener and
     * onDestroy. Each new code request assigns a fresh CountDownTimer here.
     */
    private CountDownTimer timer;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitle("设置");
        // One listener serves every row, and onRowClick tells the rows apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(v);
            }
        };
        // A row gets a listener only if its id is listed here, and it does something only if
        // onRowClick's switch also has a case for that id.
        int[] rows = {R.id.tv_setting_change_pwd, R.id.tv_setting_change_phone, R.id.tv_setting_pay_pwd,
                R.id.tv_setting_parent_pwd, R.id.tv_setting_feedback, R.id.tv_setting_cancel, R.id.tv_setting_logout};
        for (int row : rows) {
            findViewById(row).setOnClickListener(listener);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks stop updating the code button once the screen is gone.
        // The field is null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Three rows open a form dialog, three start another screen, and logout asks for confirmation
     * first. An id outside the switch is ignored.
     */
    private void onRowClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_change_pwd:
                showChangePwdDialog();
                break;
            case R.id.tv_setting_change_phone:
                showChangePhoneDialog();
                break;
            case R.id.tv_setting_pay_pwd:
                animStartActivity(new Intent(mActivity, ChangeZFPwdActivity.class));
                break;
            case R.id.tv_setting_parent_pwd:
                animStartActivity(new Intent(mActivity, ParentSetPwdActivity.class));
                break;
            case R.id.tv_setting_feedback:
                showFeedbackDialog();
                break;
            case R.id.tv_setting_cancel:
                animStartActivity(new Intent(mActivity, CancelParentActivity.class));
                break;
            case R.id.tv_setting_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Shows a form dialog whose "确定" keeps it open until the form's request succeeds.
     */
    private AlertDialog showForm(String title, View form, final View.OnClickListener onConfirm) {
        // Passing a null positive listener still creates the button. The real listener is set
        // directly on the Button later, which skips AlertDialog's automatic dismiss after a click,
        // so a validation toast or a failed request leaves the form open.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // getButton only returns the button once the dialog has been shown, which is why the
        // listener is attached in onShow and not before show().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onConfirm);
            }
        });
        dialog.show();
        // Returned so the caller can dismiss the dialog from a request callback once the request
        // succeeds.
        return dialog;
    }

    private void showChangePwdDialog() {
        View form = LayoutInflater.from(mActivity).inflate(R.layout.dialog_setting_change_pwd, null);
        final EditText etOld = (EditText) form.findViewById(R.id.et_setting_old_pwd);
        final EditText etNew = (EditText) form.findViewById(R.id.et_setting_new_pwd);
        final EditText etNew2 = (EditText) form.findViewById(R.id.et_setting_new_pwd2);
        // The one-slot array lets the confirm listener, which is created before showForm returns,
        // reach its own dialog later and dismiss it on success.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = showForm("修改登录密码", form, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are trimmed, so a password made only of spaces counts as empty,
                // and surrounding spaces are never sent.
                String oldPwd = etOld.getText().toString().trim();
                final String newPwd = etNew.getText().toString().trim();
                String newPwd2 = etNew2.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入原密码");
                    return;
                }
                // Length is counted after trimming: "abc12" (5 characters) is rejected and
                // "abc123" passes. No upper limit or character rule is checked here.
                if (newPwd.length() < 6) {
                    showToast("新密码至少6位");
                    return;
                }
                if (!newPwd.equals(newPwd2)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The phone comes from SpUtils, not from the form, so the request names the stored
                // account.
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("USER_PHONE", SpUtils.getAccountPhone());
                map.put("OLD_PASSWORD", oldPwd);
                map.put("USER_PASSWORD", newPwd);
                map.put("USER_PASSWORD2", newPwd2);
                // Both callbacks take the progress indicator down, so a success or a failure
                // clears it.
                showProgress();
                RetrofitManager.getInstance().ChangeLoginPwd(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        cancleProgress();
                        // The saved password is what the next automatic login sends.
                        SpUtils.setAccountPWD(newPwd);
                        showToast("密码修改成功");
                        dialog[0].dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        cancleProgress();
                        showToast(msg);
                    }
                });
            }
        });
    }

    private void showChangePhoneDialog() {
        View form = LayoutInflater.from(mActivity).inflate(R.layout.dialog_setting_change_phone, null);
        final EditText etPhone = (EditText) form.findViewById(R.id.et_setting_phone);
        final EditText etCode = (EditText) form.findViewById(R.id.et_setting_code);
        final TextView tvGetCode = (TextView) form.findViewById(R.id.tv_setting_get_code);
        // Requests a code for whatever number is in the phone field at the moment of tapping.
        // Confirm reads the field again on its own.
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode(etPhone.getText().toString().trim(), tvGetCode);
            }
        });
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = showForm("更换手机号", form, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The number's format is checked before the code, so a bad number is reported even
                // when a code has been typed.
                if (!StringUtils.isMobileNO(phone)) {
                    showToast(StringUtils.STRING_RIGHT_PHONENUMNBER);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("USER_PHONE", phone);
                map.put("CODE", code);
                showProgress();
                RetrofitManager.getInstance().ChangePhone(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        cancleProgress();
                        // The new phone is the account the next automatic login uses.
                        SpUtils.setAccountPhone(phone);
                        showToast("手机号更换成功");
                        dialog[0].dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        cancleProgress();
                        showToast(msg);
                    }
                });
            }
        });
        // However the dialog closes (cancel, success or back), the countdown stops with it.
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * Sends the code to the new phone, which must not belong to an account yet (TYPE 1, as for
     * registering).
     */
    private void getCode(String phone, final TextView tvGetCode) {
        // A number that fails the format check leaves the button clickable and starts neither the
        // timer nor the request.
        if (!StringUtils.isMobileNO(phone)) {
            showToast(StringUtils.STRING_RIGHT_PHONENUMNBER);
            return;
        }
        // The button is locked before the request goes out, so a second tap can't start another
        // request while one is pending or counting down.
        tvGetCode.setClickable(false);
        // Counts 60 000 ms in 1 000 ms steps, and each tick shows whole seconds left; for example,
        // 45 500 ms left shows "45秒".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }
        };
        // The countdown starts before the reply arrives. onFail undoes it by cancelling the timer
        // and restoring the button's text and clickability.
        timer.start();
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_PHONE", phone);
        map.put("TYPE", "1");
        // Success needs nothing more, because the countdown is already running.
        RetrofitManager.getInstance().getCode(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<String>>() {
            @Override
            protected void onSuccess(BaseEntity<String> response) {
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                timer.cancel();
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        });
    }

    private void showFeedbackDialog() {
        View form = LayoutInflater.from(mActivity).inflate(R.layout.dialog_setting_feedback, null);
        final EditText etFeedback = (EditText) form.findViewById(R.id.et_setting_feedback);
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = showForm("意见反馈", form, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is trimmed, so feedback made only of whitespace is rejected as
                // empty.
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("CONTENT", content);
                showProgress();
                RetrofitManager.getInstance().FeedBack(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        cancleProgress();
                        showToast("感谢您的反馈");
                        dialog[0].dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        cancleProgress();
                        showToast(msg);
                    }
                });
            }
        });
    }

    private void showLogoutDialog() {
        // The tip text and the two button labels go to the fragment as arguments under these exact
        // keys.
        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "确定退出登录吗？");
        bundle.putString("dialog_common_confirm", "退出");
        bundle.putString("dialog_common_cancle", "取消");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                // As after cancelling the account: the stored session goes, every screen closes,
                // and the login screen is all that is left.
                SpUtils.clearLoginInfo();
                MainActivity.currentPage = 2;
                startActivity(LoginActivity.class);
                HabitApplication.closeAllActivity();
            }

            @Override
            public void onCancle() {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "logout");
    }
}
