/*
 * Fetches the habits the user is training through MyHabitMain2, with USER_ID wrapped by
 * RSAHandler, and shows them through HabitTrainStatusAdapter. The adapter was built on the same
 * list that each reply refills in place, so notifyDataSetChanged is enough to redraw. An empty
 * notice covers the case of no habits. onRestart repeats the request, so the list is refreshed
 * whenever the user comes back to this page.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HabitTrainStatusAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.HabitfragmentBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的习惯: one card per habit tree in training with its month of check-ins. The trees come in
 * the same order as on the habit tab, so a tapped card's position selects that tree there.
 */
public class HabitTrainStatusActivity extends BaseActivity {
    private TextView tvTitle;
    private RecyclerView rvHabitTrainStatus;
    private TextView tvHabitTrainStatusEmpty;

    /**
     * The adapter holds this same instance, so it must be cleared and refilled, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<MyHabitMainBean> habits = new ArrayList<>();
    private HabitTrainStatusAdapter habitTrainStatusAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_train_status);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rvHabitTrainStatus = (RecyclerView) findViewById(R.id.rv_habit_train_status);
        tvHabitTrainStatusEmpty = (TextView) findViewById(R.id.tv_habit_train_status_empty);
        tvTitle.setText("我的习惯");
        hideImageRight();
        rvHabitTrainStatus.setLayoutManager(new LinearLayoutManager(mActivity));
        habitTrainStatusAdapter = new HabitTrainStatusAdapter(mActivity, habits);
        rvHabitTrainStatus.setAdapter(habitTrainStatusAdapter);
    }

    /**
     * Habit settings opened from a card may change or delete the habit, so the list is read again
     * on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    protected void loadData() {
        // The parameters start from RetrofitManager.getHashMap and are passed through
        // RSAHandler.handleRSA before the call, as in the other requests.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().MyHabitMain2(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<HabitfragmentBean>>() {
            @Override
            protected void onSuccess(BaseEntity<HabitfragmentBean> response) {
                // Clearing first makes a reload replace the rows instead of appending them. A null
                // data or LIST leaves the list empty and shows the empty notice.
                habits.clear();
                if (response.getData() != null && response.getData().getLIST() != null) {
                    habits.addAll(response.getData().getLIST());
                }
                tvHabitTrainStatusEmpty.setVisibility(habits.isEmpty() ? View.VISIBLE : View.GONE);
                habitTrainStatusAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // On failure the previously shown list stays as it was, and only a toast reports
                // the message.
                showToast(msg);
            }
        });
    }
}
