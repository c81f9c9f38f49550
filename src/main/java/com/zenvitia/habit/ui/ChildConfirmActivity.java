/*
 * Shows the habit passed in under "current_habit" and sends the child's confirmation for it.
 * initView reads the habit and fills in its name, task title and icon, closing at once if none was
 * passed. confirm posts USER_ID, USER_HABIT_ID and HABIT_ID through KidConfirm. On success it
 * hands the same habit on to EveryDayPracticeSuccessActivity.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KidConfirmResultBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeSuccessActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StrUtil;

import java.util.Map;

/**
 * The child confirms today's task of the habit in "current_habit". A confirmed task returns
 * RESULT_OK to the caller and opens the success page, from where the parent can confirm too;
 * leaving without confirming returns RESULT_CANCELED.
 */
public class ChildConfirmActivity extends BaseActivity {
    private ImageView ivChildConfirmIcon;
    private TextView tvChildConfirmName;
    private TextView tvChildConfirmTask;

    /**
     * Null only when the intent carried no habit; confirm checks it again before building the
     * request.
     */
    private MyHabitMainBean myHabitMainBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_child_confirm;
    }

    @Override
    protected void initView() {
        ivChildConfirmIcon = (ImageView) findViewById(R.id.iv_child_confirm_icon);
        tvChildConfirmName = (TextView) findViewById(R.id.tv_child_confirm_name);
        tvChildConfirmTask = (TextView) findViewById(R.id.tv_child_confirm_task);
        setTitle("完成任务");
        findViewById(R.id.tv_child_confirm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Without a habit there is nothing to show or confirm. The return skips the setText calls
        // below, which would dereference null.
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        if (myHabitMainBean == null) {
            finish();
            return;
        }
        // For example, a habit named "读书" shows as "#读书#".
        tvChildConfirmName.setText(String.format("#%s#", StrUtil.nullToStr(myHabitMainBean.getHABIT_NAME())));
        tvChildConfirmTask.setText(StrUtil.nullToStr(myHabitMainBean.getHABIT_DEVELOP_TITLE()));
        GlideUtils.into(myHabitMainBean.getHABIT_ICON(), ivChildConfirmIcon, R.drawable.img_defalte_habit);
    }

    @Override
    protected void loadData() {
    }

    private void confirm() {
        if (myHabitMainBean == null) {
            return;
        }
        showProgress();
        // The map from RetrofitManager.getHashMap is the base the three ids are added to before
        // encryption.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_HABIT_ID", myHabitMainBean.getUSER_HABIT_ID());
        map.put("HABIT_ID", myHabitMainBean.getHABIT_ID());
        RetrofitManager.getInstance().KidConfirm(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<KidConfirmResultBean>>() {
            @Override
            protected void onSuccess(BaseEntity<KidConfirmResultBean> response) {
                cancleProgress();
                // setResult must come before finish for the caller to receive RESULT_OK. The
                // success page is started with the same habit, so it has the data it needs.
                setResult(RESULT_OK);
                startActivity(new Intent(mActivity, EveryDayPracticeSuccessActivity.class).putExtra("current_habit", myHabitMainBean));
                finish();
            }

            @Override
            public void onFail(String msg) {
                // Failure keeps the screen open for another try, and no result is set here, so
                // leaving later yields RESULT_CANCELED.
                cancleProgress();
                showToast(msg);
            }
        });
    }
}
