/*
 * Registration screen where the user enters a phone number, SMS code, a password twice and an
 * invitation code, then submits. A TextWatcher on five fields enables the next button only while
 * all five are non-blank, and leaving the confirm field checks that the passwords match. The code
 * button checks the phone number, starts a 60-second TimeCount that relabels and locks the button,
 * and requests a type-1 code. goNext validates again, posts the fields through the RSA handler,
 * stores the returned token and ids in AppConstant and SpUtils, and opens
 * ChooseClassHabitActivity. When the server returns code "10", it instead offers to go back to
 * login.
 */
package com.zenvitia.habit.add.activity.login;

import android.content.Intent;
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
import com.zenvitia.habit.add.activity.clas.ChooseClassHabitActivity;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.add.view.DeleteEditText;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.RegisterBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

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
  @BindView(R.id.et_book_check_code)
  DeleteEditText etBookCheckCode;
  @BindView(R.id.et_family_code)
  DeleteEditText etFamilyCode;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;

  /**
   * Non-null while a countdown runs; TimeCount.onFinish sets it back to null, and the code
   * request's success callback reads it to decide whether the button may be tapped again.
   */
  private TimeCount timer;
  /**
   * Filled in addNextButtonWatcher, so switchNextButtonState and goNext rely on initView having
   * run first.
   */
  private List<EditText> editTexts;

  @Override
  protected int setContentViewId() {
    // The status bar is made opaque white with dark text before the layout id is returned.
    StatusBarUtils.setColor(mActivity, 0xffffffff, 0);
    StatusBarUtils.setStatusBarTextColorDeep(mActivity);
    return R.layout.activity_register;
  }

  @Override
  protected void initView() {
    setTitle("注册");
    addNextButtonWatcher();
  }

  @Override
  protected void loadData() {

  }

  @OnClick({R.id.btn_next_step, R.id.tv_call_service_phone, R.id.tv_get_check_code, R.id.tv_yonghuxieyi})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_next_step:
        goNext();
        break;
      case R.id.tv_call_service_phone:
        SystemUtil.callServicePhone(mActivity);
        break;
      case R.id.tv_get_check_code:
        getCheckCode();
        break;
      case R.id.tv_yonghuxieyi:
        lookUserProtocol();
        break;
    }
  }

  //获取验证码
  private void getCheckCode() {
    final String phoneStr = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phoneStr)) {
      // When the phone number is blank, the field's own hint is shown as the prompt.
      showToast(etPhone.getHint().toString());
      return;
    }

    if (!StringUtils.isMobileNO(phoneStr)) {
      showToast(StringUtils.STRING_RIGHT_PHONENUMNBER);
      return;
    }

    tvGetCheckCode.setClickable(false);
    // Cancelling any running countdown keeps two timers from writing to the same label.
    if (timer != null) {
      timer.cancel();
    }
    // Runs 60 000 ms in total and ticks every 1 000 ms, so the label counts down about one second
    // per tick.
    timer = new TimeCount(60 * 1000, 1 * 1000);
    timer.start();

    Map<String, Object> hashMap = RetrofitManager.getHashMap();
    hashMap.put("USER_PHONE", phoneStr);
    hashMap.put("TYPE", "1");//注册填1
    RetrofitManager.getInstance().getCode(RSAHandler.handleRSA(hashMap))
            .enqueue(new MyCallback<BaseEntity<String>>() {
              @Override
              protected void onSuccess(BaseEntity<String> data) {
                // On success the button stays locked while the countdown still runs and unlocks
                // only if the countdown has already finished.
                tvGetCheckCode.setClickable(timer == null);
              }

              @Override
              public void onFail(String msg) {
                showToast(msg);
                // On failure the button unlocks at once even though the countdown keeps running;
                // the next onTick locks it again.
                tvGetCheckCode.setClickable(true);
              }
            });
  }

  /**
   * 计时间
   */
  private class TimeCount extends CountDownTimer {
    TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Clearing the field marks the countdown as over for the code request's success callback.
      timer = null;
      tvGetCheckCode.setText("重新发送");
      tvGetCheckCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      tvGetCheckCode.setClickable(false);
      // Whole seconds come from integer division; for example, 42 800 ms left shows "42秒".
      tvGetCheckCode.setText(String.format(Locale.CHINA, "  %d秒  ", millisUntilFinished / 1000));
    }
  }

  /**
   * 给按钮添加监听
   */
  private void addNextButtonWatcher() {
    // etFamilyCode is not in the list, so it never blocks the next button and is not checked in
    // goNext.
    editTexts = new ArrayList<>();
    editTexts.add(etPhone);
    editTexts.add(etCheckCode);
    editTexts.add(etPwd);
    editTexts.add(etPwdConfirm);
    editTexts.add(etBookCheckCode);
    for (EditText editText : editTexts) {
      editText.addTextChangedListener(new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
          // Every edit rechecks all five fields, not only the one that changed.
          switchNextButtonState();
        }
      });
    }
    // The match is checked when the confirm field loses focus; the result is ignored here and only
    // the toast shows.
    etPwdConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          parsePwdEquals();
        }
      }
    });
  }

  //解析密码是否一致
  private boolean parsePwdEquals() {
    final String pwd = etPwd.getText().toString().trim();
    String confireName = etPwdConfirm.getText().toString().trim();
    // A blank value on either side gives the "cannot be empty" toast, and two different values
    // give the mismatch toast; only two equal values pass, and both are trimmed first, so "abc "
    // matches "abc".
    if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confireName)) {
      if (!pwd.equals(confireName)) {
        ToastUtil.show(mActivity, "密码不一致");
        return false;
      }
    } else {
      ToastUtil.show(mActivity, "密码不能为空");
      return false;
    }
    return true;
  }
  /**
   * 判断下一步按钮的状态
   */
  private void switchNextButtonState() {
    // Disables the button and stops at the first blank field; the button is enabled only when all
    // five fields are filled.
    for (EditText editText : editTexts) {
      if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
        continue;
      } else {
        if (btnNextStep.isEnabled()) {
          btnNextStep.setEnabled(false);
        }
        return;
      }
    }
    btnNextStep.setEnabled(true);
  }

  /**
   * 查看并了解用户协议
   */
  private void lookUserProtocol() {
    Intent intent = new Intent(mActivity, ProtocolActivity.class);
    intent.putExtra("DATA", ProtocolActivity.TYPE_REGISTER);
    startActivity(intent);
  }

  private void goNext() {
    // Checks again on submit and shows the hint of the first blank field, in list order.
    for (EditText editText : editTexts) {
      if (TextUtils.isEmpty(editText.getText().toString().trim())) {
        showToast(editText.getHint().toString());
        return;
      }
    }
    //解析密码是否一致
    if (!parsePwdEquals()) return;

    final String phone = etPhone.getText().toString().trim();
    final String pwd = etPwd.getText().toString().trim();
    String pwdAgain = etPwdConfirm.getText().toString().trim();
    Map<String, Object> hashMap = RetrofitManager.getHashMap();
    hashMap.put("USER_PHONE", phone);
    hashMap.put("CODE", etCheckCode.getText().toString().trim());
    hashMap.put("INVITATION", etBookCheckCode.getText().toString().trim());
    hashMap.put("USER_PASSWORD", pwd);
    hashMap.put("USER_PASSWORD2", pwdAgain);
    RetrofitManager.getInstance().register(RSAHandler.handleRSA(hashMap))
            .enqueue(new MyCallback<BaseEntity<RegisterBean>>() {
              @Override
              protected void onSuccess(BaseEntity<RegisterBean> data) {
                RegisterBean registerBean = data.getData();
                // The phone number and password are saved before registerBean is checked, so they
                // are stored even when the response has no data.
                SpUtils.setAccountPhone(phone);
                SpUtils.setAccountPWD(pwd);
                // With no data, AppConstant keeps its previous values, and saveUserInfo persists
                // those.
                if (registerBean != null) {
                  AppConstant.TOKEN = registerBean.getTOKEN();
                  AppConstant.PARENT_ID = registerBean.getPARENT_ID();
                  AppConstant.USER_ID = registerBean.getUSER_ID();
                  AppConstant.FAMILY_ID = registerBean.getFAMILY_ID();
                }
                SpUtils.saveUserInfo();
                startActivity(ChooseClassHabitActivity.class);
              }

              @Override
              public void onFail(String msg) {
                // The server code "10" is handled as a phone number that is already registered:
                // the user gets a login choice instead of the plain toast.
                if ("10".equals(getCode())) {
                  final AppDialog appDialog = new AppDialog(mActivity);
                  appDialog.setTitle("温馨提示");
                  appDialog.setContent("该手机号已经注册，是否直接登录？");
                  appDialog.setLeftText("取消");
                  appDialog.setRightText("登录");
                  appDialog.setOnClickListener(new AppDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                      appDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                      appDialog.dismiss();
                      goLogin();
                    }
                  });
                  appDialog.show();
                } else {
                  showToast(msg);
                }
              }
            });
  }

  /**
   * Going to login only finishes this screen, returning to the screen that started registration.
   */
  private void goLogin() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops any further ticks from updating the label after the activity is destroyed.
    if (timer != null) {
      timer.cancel();
    }
  }
}
