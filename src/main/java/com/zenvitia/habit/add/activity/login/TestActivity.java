/*
 * Shows a fixed test string in the layout's ScrollTextView, sets its speed to -3.0f and starts
 * scrolling as soon as the view is set up; loadData does nothing.
 */
package com.zenvitia.habit.add.activity.login;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.view.ScrollTextView;

public class TestActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        ScrollTextView marqueeView = (ScrollTextView) findViewById(R.id.tvMarqueeView);
        marqueeView.setText("测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容");
        marqueeView.setSpeed(-3.0f);
        marqueeView.startScroll();
    }

    @Override
    protected void loadData() {

    }
}
