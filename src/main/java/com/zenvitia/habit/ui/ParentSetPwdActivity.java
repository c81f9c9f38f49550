/*
 * Lets a parent set a gesture password by drawing it twice, plus a second password typed into a
 * text field. The first drawing becomes the expected answer of GestureLockViewGroup. The view then
 * reports whether a later drawing matched, and a match enables submit. Submit turns the drawn
 * point ids into a digit string and sends it with the typed text to SetParentPwd, closing the
 * screen on success.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.widget.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ParentSetPwdActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Drawing step: 1 until the first pattern is captured, then 2.
     */
    private int num = 1;
    /**
     * Becomes true on the first matching redraw and is never reset, so a later mismatch only shows
     * a toast.
     */
    private Boolean isTrue = false;
    /**
     * Point ids of the first pattern; the same list is handed to the gesture view as the expected
     * answer.
     */
    List<Integer> answer = new ArrayList<>();
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup idGestureLockViewGroup; // 手势密码
    @BindView(R.id.et_queren_pwd)
    EditText etQuerenPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_parent_set_pwd);
    }

    @Override
    protected void initView() {
        tvTitle.setText("家长确认习惯密码");
        ivRight.setVisibility(View.GONE);
        // The gesture grid is made square, with both sides set to the screen width from
        // DensityUtil.
        ViewGroup.LayoutParams lp = idGestureLockViewGroup.getLayoutParams();
        lp.width = lp.height = DensityUtil.getScreenWith();
        idGestureLockViewGroup.setLayoutParams(lp);
        idGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            /**
             * 获得选中的点
             *
             * @param pw 当前选中的点
             */
            @Override
            public void onChoose(List<Integer> pw) {
                // Only the first pattern is captured. With num at 2, later patterns fall through
                // the switch and are ignored here, leaving the comparison to onGestureEvent.
                switch (num) {
                    case 1:
                        answer.addAll(pw);
                        idGestureLockViewGroup.setAnswer(answer);
                        num++;
                        showToast("请再次输入密码进行验证");
                        break;
                }
            }

            /**
             * 判断两次的结果
             * @param isMatched 是否相同
             */
            @Override
            public void onGestureEvent(boolean isMatched) {
                if (isMatched) {
                    showToast("验证通过");
                    isTrue = true;
                } else {
                    showToast("验证错误");
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Submit does nothing until the pattern has been confirmed.
                if (!isTrue) {
                    return;
                }
                // Point ids are concatenated without separators, so [0, 4, 8] gives "048". Ids of
                // 10 or more would add two digits each.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < answer.size(); i++) {
                    sb.append("" + answer.get(i));
                }
                String pwd2 = etQuerenPwd.getText().toString().trim();
                Api api = RetrofitManager.getInstance();
                Map<String, Object> map = new HashMap<>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("PASSWORD", sb.toString());
                // PASSWORD and PASSWORD2 carry the same drawn pattern. PWD carries the trimmed
                // typed text, with no empty check.
                map.put("PASSWORD2", sb.toString());
                map.put("PWD", pwd2);
                // The map passes through RSAHandler.handleRSA before the call is queued.
                Call<BaseEntity<Object>> SetParentPwd = api.SetParentPwd(RSAHandler.handleRSA(map));
                SetParentPwd.enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // Success closes the screen. Failure shows the server message and leaves
                        // the pattern state unchanged, so submit can be tried again.
                        finish();
                        return;
                    }

                    @Override
                    public void onFail(String failMsg) {
                        showToast(failMsg);
                    }
                });

        }
    }
}
