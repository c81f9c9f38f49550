/*
 * Result screen with two buttons: the left one closes the screen, and the right one opens
 * ParentsConfirmActivity with the current habit and then closes it. The screen fetches nothing, so
 * loadData is empty.
 */
package com.zenvitia.habit.ui.everyday;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.ui.ParentsConfirmActivity;

public class EveryDayPracticeSuccessActivity extends BaseActivity {


    private MyHabitMainBean myHabitMainBean;

    @Override
    protected void initView() {
        setTitle("每日一习");
        // The habit from the "current_habit" extra is kept only so it can be forwarded by the
        // right-hand button.
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_everyday_practice_success;
    }

    @Override
    protected void loadData() {
    }


    @OnClick({R.id.view_left, R.id.view_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.view_right:
                // The parent confirmation is started without a result request, and finish removes
                // this screen so that going back skips it.
                startActivity(new Intent(mActivity, ParentsConfirmActivity.class).putExtra("current_habit", myHabitMainBean));
                finish();
                break;
        }
    }


}
