/*
 * Runs the daily practice: the day's items are shown as a horizontal, one-item-per-page list that
 * the user moves through only with the next button, and the flow then goes to a child-confirmation
 * screen. initView hands the adapter the shared dayPracticeBeans list and a layout manager that
 * refuses horizontal drags. loadData fills that same list from the dayHabitList request and gives
 * the StepsView one step per item. nextPage, the adapter listener callback, shows or hides the
 * button, and onClick either moves forward one page or starts ChildConfirmActivity. That screen's
 * result is passed back to this screen's caller, and this screen then finishes.
 */
package com.zenvitia.habit.ui.everyday;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.EveryDayPracticeAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EveryDayPracticeBean;
import com.zenvitia.habit.bean.EveryDayPracticeResultListBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.fragment.HabitFragment;
import com.zenvitia.habit.net.MyCommonCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ChildConfirmActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.view.StepsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 每日一习
 */

public class EveryDayPracticeActivity extends BaseActivity implements EveryDayPracticeAdapter.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_next)
    ShapeTextView view_next;
    @BindView(R.id.stepsView)
    StepsView stepsView;

    /**
     * The adapter holds this exact list instance, so loadData clears and refills it in place
     * rather than reassigning it. If the field were reassigned, notifyDataSetChanged would redraw
     * the old list.
     */
    private List<EveryDayPracticeBean> dayPracticeBeans = new ArrayList<>();
    private EveryDayPracticeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "current_habit" extra and passed on unchanged to ChildConfirmActivity.
     */
    private MyHabitMainBean myHabitMainBean;

    @Override
    protected void initView() {
        setTitle("每日一习");
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        adapter = new EveryDayPracticeAdapter(dayPracticeBeans, this);
        // Returning false blocks user drags between items, so the page changes only through
        // scrollToPosition in toPosition.
        layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Aligns the list to whole items so that a single practice item fills the view.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Jumps directly to item n and advances the step indicator by one. Callers only pass the next
     * index, so each call moves the indicator one step.
     */
    private void toPosition(int n) {
        layoutManager.scrollToPosition(n);
        int i = layoutManager.findFirstVisibleItemPosition();
        stepsView.next();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_everyday_practice;
    }

    @Override
    protected void loadData() {
        showProgress();
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        // The USER_ID parameter map goes through RSAHandler.handleRSA before it is sent. The
        // request runs asynchronously, and the list is filled only in onSuccess.
        RetrofitManager.getInstance().dayHabitList(RSAHandler.handleRSA(map)).enqueue(new MyCommonCallback<BaseEntity<EveryDayPracticeResultListBean>>() {
            @Override
            protected void onSuccess(BaseEntity<EveryDayPracticeResultListBean> bean) {
                dayPracticeBeans.clear();
                dayPracticeBeans.addAll(bean.getData().LIST);
                // StepsView gets one blank title per item, so its step count equals the item
                // count; for example, 3 items give {"", "", ""}. reset then puts the indicator
                // back to the first step.
                List<String> titles = new ArrayList<>();
                for (EveryDayPracticeBean dayPracticeBean : dayPracticeBeans) {
                    titles.add("");
                }

                String[] TITLES = titles.toArray(new String[titles.size()]);
                stepsView.setTitle(TITLES);
                stepsView.reset();

                adapter.notifyDataSetChanged();

                // An empty result leaves nothing to answer, so the screen goes straight to the
                // confirmation step.
                if (dayPracticeBeans == null || dayPracticeBeans.isEmpty()) {
                    startConfirmActivity();
                }
            }
        });
    }

    /**
     * Only the KIDCONFIRESULT request is handled. For any other request code, this screen stays
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This passes the confirmation's result back to our caller and closes this screen.
        if (requestCode == HabitFragment.KIDCONFIRESULT) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * true shows the next button and false removes it from the layout. onClick makes the button
     * INVISIBLE after every move, so it comes back only when this callback reports the last state
     * as true.
     */
    @Override
    public void nextPage(boolean isLast) {
        view_next.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }

    private void onAnswerSuccess() {
        startConfirmActivity();
    }

    private void startConfirmActivity() {
        Intent intent = new Intent(mActivity, ChildConfirmActivity.class);
        intent.putExtra("current_habit", myHabitMainBean);
        startActivityForResult(intent, HabitFragment.KIDCONFIRESULT);
    }

    @OnClick({R.id.view_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_next:
                // Trace with 3 items. At page 0, i=0 is below 2, so the list moves to page 1 and
                // the label reads "下一题>>". At page 1, i equals size-2, so the list moves to page 2
                // and the label becomes "完成". At page 2, i is not below 2, so onAnswerSuccess
                // opens the confirmation.
                int i = layoutManager.findFirstVisibleItemPosition();
                if (i < dayPracticeBeans.size() - 1) {
                    toPosition(i + 1);
                    if (i == dayPracticeBeans.size() - 2) {
                        view_next.setText("完成");
                    } else {
                        view_next.setText("下一题>>");
                    }
                    view_next.setVisibility(View.INVISIBLE);
                } else {
                    onAnswerSuccess();
                }
                break;
        }
    }

}
