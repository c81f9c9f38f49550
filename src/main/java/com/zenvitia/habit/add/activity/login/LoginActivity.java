/*
 * Login screen: it prefills a stored phone and password and enables the login button only while
 * both fields have text. On login it posts the credentials through RSAHandler, stores the returned
 * info, then either loads user info and finishes when the user has a class id or opens
 * ChooseClassHabitActivity. A global layout listener detects the soft keyboard and shrinks the
 * head image so the content fits, restoring it when the keyboard hides. currenKeyBoardState,
 * historyHeight and keyboardHeight carry values between the show and hide handlers.
 */
package com.zenvitia.habit.add.activity.login;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.clas.ChooseClassHabitActivity;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.PermissionUtil;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.add.view.DeleteEditText;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {
 /**
  * Refreshed on every onResume; onKeyBoardShow compares it with the visible frame to get the
  * keyboard height.
  */
 private   int screenHeight;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_call_service_phone)
    TextView tvCallServicePhone;
    private List<EditText> editTexts;
    /**
     * 输入法键盘状态:1弹出,0缩回,-1未知
     */
    private int currenKeyBoardState = -1;
    /**
     * Full screen height minus visible height, measured each time the keyboard is shown.
     */
    private int keyboardHeight;
    private int lastHeight;
    /**
     * Head image height before shrinking; stays 0 until onKeyBoardShow first measures it, and
     * onKeyBoardHide restores nothing while it is 0.
     */
    private int historyHeight;
    private int statusBarHeight;
    private int llContentHeight;
    private boolean isFinishedInfo;
    /**
     * Kept so that repeated onResume calls register the listener only once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        SpUtils.clearLoginInfo();
        PermissionUtil.requestPerssions(mActivity, MainActivity.REQUESTCODE_PERMISSION, MainActivity.permissions);
        editTexts = new ArrayList<>();
        editTexts.add(etPhone);
        editTexts.add(etPwd);
        String phone = SpUtils.getAccountPhone();
        String pwd = SpUtils.getAccountPWD();
        // The button is enabled directly because the watchers are added only afterwards, so these
        // setText calls do not trigger switchLoginButtonState.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)){
            etPhone.setText(phone);
            etPwd.setText(pwd);
            btnLogin.setEnabled(true);
        }
        addLoginButtonListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setKeyboardStateListener();

    }

    private void addLoginButtonListener() {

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
                    switchLoginButtonState();
                }
            });
        }
    }

    /**
     * Disables at the first blank trimmed field and enables only when both phone and password have
     * text.
     */
    private void switchLoginButtonState() {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                if (btnLogin.isEnabled()) {
                    btnLogin.setEnabled(false);
                }
                return;
            }
        }
        btnLogin.setEnabled(true);
    }



    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register,R.id.tv_call_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_call_service_phone:
                SystemUtil.callServicePhone(mActivity);
                break;
        }
    }

    private void login() {
        // Reset on every attempt, even when validation below fails and nothing is sent.
        AppConstant.PARENT_ID = null;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(editText.getHint().toString());
                return;
            }
        }
        final String phone = etPhone.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        // The format check runs only after both fields pass the blank check, so a blank phone
        // shows its hint instead of this message.
        if (!StringUtils.isMobileNO(phone)) {
            showToast(StringUtils.STRING_RIGHT_PHONENUMNBER);
            return;
        }
        showProgress();
        Map<String, Object> params = RetrofitManager.getHashMap();
        params.put("USER_PHONE", phone);
        params.put("USER_PASSWORD", pwd);
        RetrofitManager.getInstance().login(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<LoginUserInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<LoginUserInfo> loginUserInfoBaseEntity) {
                cancleProgress();
                LoginUserInfo loginUserInfo = loginUserInfoBaseEntity.getData();
                LoginUtil.saveLoginInfo(phone, pwd,loginUserInfo);
                LoginUserInfo.UserInfo userInfo = loginUserInfo.getUSERINFO();
                // A null USERINFO or an empty CLASS_ID sends the user to class selection instead
                // of finishing.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getCLASS_ID())) {
                    isFinishedInfo = true;
                    LoginUtil.getUserInfoThenFinish(mActivity, null);
                } else {
                    startActivity(ChooseClassHabitActivity.class);
                }
            }

            @Override
            public void onFail(String msg) {
                cancleProgress();
                showToast(msg);
            }
        });
    }

    /**
     * 设置键盘监听事件
     */
    protected void setKeyboardStateListener() {

       // Heights are re-read on each resume before the early return, so a changed screen size
       // still reaches onKeyBoardShow.
       screenHeight = SystemUtil.getScreenHeight(mActivity);
        statusBarHeight = SystemUtil.getStatusBarHeight(mActivity);

        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (keyboardLayoutListener != null) {
            return;
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The 100 ms delay lets the layout settle before measuring; several layout passes
                // may each post a check, and the state guards in the show and hide handlers make
                // the repeats do nothing.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (isKeyboardShown(rootView)) {
                            onKeyBoardShow();
                        } else {
                            onKeyBoardHide();
                        }
                    }
                }, 100);
            }

        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

    }

    /**
     * 键盘弹出状态,上移头像
     */
    protected void onKeyBoardShow() {

        // Only a change from hidden or unknown to shown does any work; repeated show events return
        // here.
        if (currenKeyBoardState == 1) {
            return;
        }
        currenKeyBoardState = 1;

        llContentHeight = llContent.getHeight();
        ViewGroup.LayoutParams layoutParams = ivHead.getLayoutParams();
        // The state is already set to 1, so an image of height 0 is left alone until the keyboard
        // hides and shows again.
        if (layoutParams.height == 0) {
            return;

        }
        Rect r = new Rect();
        //获取界面可视部分
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //可视区域的高度
        int screenHeight = r.bottom - r.top;
        //高度差 即 键盘高度
        keyboardHeight = this.screenHeight - screenHeight;
        //保存当前高度
        historyHeight = layoutParams.height;
        //可用高度
        lastHeight = this.screenHeight - llContentHeight - keyboardHeight;
        // Example: screen 1920, content 1200, keyboard 500 gives 220; with an image height of 300
        // it shrinks to 220, while a keyboard of 800 gives -80 and the image is kept.
        if (lastHeight > 0 && lastHeight < historyHeight) {
            layoutParams.height = lastHeight;
        }
        ivHead.setLayoutParams(layoutParams);

    }


    /**
     * 键盘隐藏状态,还原头像
     */
    protected void onKeyBoardHide() {

        // Only a change from shown or unknown to hidden restores the image.
        if (currenKeyBoardState == 0) {
            return;
        }
        currenKeyBoardState = 0;

        ViewGroup.LayoutParams layoutParams = ivHead.getLayoutParams();

        // historyHeight is 0 until a keyboard show has measured it, so there is nothing to restore
        // yet.
        if (historyHeight == 0) {
            return;
        }
        layoutParams.height = historyHeight;
        ivHead.setLayoutParams(layoutParams);

    }

    /**
     * 判断键盘是否弹出
     */
    private boolean isKeyboardShown(View rootView) {
        /* 屏幕高度与根布局底部之差超过50dp即视为键盘弹出 */
        final int SOFT_KEYBOARD_MIN_HEIGHT = 50;

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Gap between the display height and the bottom of the content view; at density 3 the
        // threshold is 150 px, so a 700 px gap counts as a shown keyboard.
        int heightDiff = dm.heightPixels - rootView.getBottom();
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_MIN_HEIGHT * dm.density;

        return isKeyboardShown;
    }

    @Override
    protected void loadData() {

    }


}
