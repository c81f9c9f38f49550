/*
 * Lets a parent follow a child's family by entering an invite code. loadData first fetches
 * person-centre data for the current FAMILY_ID to learn this parent's role. The add action sends
 * the code, PARENT_ID and that role. On success it overwrites the global FAMILY_ID and USER_ID,
 * saves user info, restarts the main screen with 2 and finishes two seconds later.
 */
package com.zenvitia.habit.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;

import java.util.HashMap;

import retrofit2.Response;

public class AddChildACtivity extends BaseActivity {

    @BindView(R.id.edit_add_child)
    EditText editText;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_right)
    ImageView imageView;


    /**
     * Filled asynchronously by loadData; if the add button is tapped before that reply arrives, or
     * the lookup fails, the value sent as PARENT_ROLE is null.
     */
    private String PARENT_ROLE;


    @OnClick(R.id.tv_go)
    void add() {
        // The text is sent with surrounding whitespace removed.
        String trim = editText.getText().toString().trim();
        // The request is sent only when StringUtils.isString accepts the trimmed code; otherwise
        // the user is asked to enter the family invite code.
        if (StringUtils.isString(trim)) {
            startProgressDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("CODE", trim);
            map.put("PARENT_ID", AppConstant.PARENT_ID);
            map.put("PARENT_ROLE", PARENT_ROLE);
            RetrofitManager.getInstance().addChild(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<AddChildBean>>() {
                @Override
                public void onSuc(Response<BaseEntity<AddChildBean>> response) {
                    stopProgressDialog();


                    // The returned ids replace the global AppConstant values before saveUserInfo,
                    // which takes no arguments, and before the main screen is restarted.
                    AppConstant.FAMILY_ID = response.body().getData().getFAMILY_ID();
                    AppConstant.USER_ID = response.body().getData().getUSER_ID();
                    SpUtils.saveUserInfo();
                    showToast("关注宝宝成功!");
                    HabitApplication.reStartMainActivity(mActivity, 2);
                    // finish runs 2000 ms later through a Handler created on the current thread,
                    // so this screen closes after the main screen has been restarted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }

                @Override
                public void onFail(String messageString) {
                    showToast(messageString);
                    stopProgressDialog();
                }

                @Override
                public void onFail(Response<BaseEntity<AddChildBean>> response) {
                    // This overload receives a server response and shows its message; the String
                    // overload above shows the message it is given.
                    showToast(response.body().getMsg());
                    stopProgressDialog();
                }
            });
        } else {
            showToast("请输入家庭邀请码");
        }


    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_add_child);

    }

    @Override
    protected void loadData() {
        startProgressDialog();
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> bodyMap = new HashMap<>();
        // Asks for the person-centre data of type "1" for the family currently stored in
        // AppConstant.FAMILY_ID.
        bodyMap.put("TYPE", "1");
        bodyMap.put("FAMILY_ID", AppConstant.FAMILY_ID);

        api.MyPersonCenter(RSAHandler.handleRSA(bodyMap)).enqueue(new BaseCallback<BaseEntity<PersonCenter>>() {
            @Override
            public void onSuc(Response<BaseEntity<PersonCenter>> response) {
                stopProgressDialog();

                // A null anywhere in the chain from body to data to PARENTINFO is caught, and
                // PARENT_ROLE then keeps its previous value.
                try {
                    PARENT_ROLE = response.body().getData().getPARENTINFO().getPARENT_ROLE();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onFail(Response<BaseEntity<PersonCenter>> response) {
                stopProgressDialog();
                showToast(response.body().getMsg());
            }

            @Override
            public void onFail(String messageString) {
                stopProgressDialog();
                showToast(messageString);
            }
        });
    }

    @Override
    protected void initView() {

        // Hides the right-hand title icon, which this screen does not use.
        imageView.setVisibility(View.GONE);
        tv_title.setText("关注宝宝");


    }
}
