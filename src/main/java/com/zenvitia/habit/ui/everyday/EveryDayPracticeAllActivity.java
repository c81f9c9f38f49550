/*
 * Shows a summary of practice over a period: a header with the date range and the completed count,
 * and a vertical list of detail rows from developSummary. onCreate turns off the base class's
 * status bar handling. setContentView then colours the status bar itself before the layout is
 * inflated. initView connects the adapter to the shared list, and loadData fills it.
 */
package com.zenvitia.habit.ui.everyday;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.EveryDayPracticeAllAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EveryDayPracticeAllBean;
import com.zenvitia.habit.net.MyCommonCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 培养汇总
 */

public class EveryDayPracticeAllActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_times)
    TextView tvTimes;

    private EveryDayPracticeAllAdapter adapter;
    private LinearLayoutManager layoutManager;

    private List<EveryDayPracticeAllBean.DetailBean> dayPracticeBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is assigned before super.onCreate runs, so any use of it during that call
        // already sees false.
        isSetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The colour is applied before super.setContentView inflates the layout.
        StatusBarUtils.setColor(mActivity, Color.parseColor("#3FD6C9"), 0);
        super.setContentView(layoutResID);
    }

    @Override
    protected void initView() {
        setTitle("培养汇总");
        adapter = new EveryDayPracticeAllAdapter(dayPracticeBeans);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_everyday_practice_all;
    }

    @Override
    protected void loadData() {
        showProgress();
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().developSummary(RSAHandler.handleRSA(map)).enqueue(new MyCommonCallback<BaseEntity<EveryDayPracticeAllBean>>() {
            @Override
            protected void onSuccess(BaseEntity<EveryDayPracticeAllBean> bean) {
                EveryDayPracticeAllBean listBean = bean.getData();

                String THIRTYDAY = listBean.THIRTYDAY;
                String YESTERDAY = listBean.YESTERDAY;
                String NUM = listBean.NUM;

                // Clearing and refilling keeps the same list instance that the adapter was built
                // with.
                dayPracticeBeans.clear();
                dayPracticeBeans.addAll(listBean.LIST);


                // The two range ends are joined with a hyphen, and NUM is wrapped in the label
                // text; for example, NUM "12" gives "已完成（12次）".
                tvDate.setText(THIRTYDAY + "-" + YESTERDAY);
                tvTimes.setText("已完成（" + NUM + "次）");


                // setNewData receives the same list the adapter was constructed with, and this
                // call is what refreshes the display.
                adapter.setNewData(dayPracticeBeans);
            }
        });
    }


}
