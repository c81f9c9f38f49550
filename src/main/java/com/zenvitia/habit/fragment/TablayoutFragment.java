/*
 * Shows a monthly ranking table in a ScrollablePanel for one circle and habit, with the selected
 * month in the middle and labels to step back or forward a month. A shared Calendar field holds
 * that month: setDateTime turns it into the three labels and the riqi string, and getBillBoard
 * sends that string with the circle and habit ids to Api.BangDan, then loads the reply into
 * BangDanAdapter. Each click changes the Calendar, refreshes the labels, then reloads, in that
 * order, so the request carries the newly chosen month.
 */
package com.zenvitia.habit.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.BangDanAdapter;
import com.zenvitia.habit.bean.Bangdan;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.CalendarUtils;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class TablayoutFragment extends BaseFragment {
    private String habit_id;
    private String circle_id;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.tv_mid_time)
    TextView tvMidTime;
    @BindView(R.id.tv_right_time)
    TextView tvRightTime;
    /**
     * The selected month; it starts at the current time in initData and the month labels change it
     * in place.
     */
    private Calendar instance;
    /**
     * Month string from CalendarUtils.getYM, sent as TIME; it stays empty until setDateTime first
     * runs.
     */
    private String riqi = "";
    private BangDanAdapter bangDanAdapter;

    @Override
    protected void initData() {
        // Needs the "circleid" and "habit_id" arguments, and ends with setDateTime, which writes
        // to the bound TextViews, so the views must already be bound when this runs.
        bangDanAdapter = new BangDanAdapter(getActivity());
        circle_id = getArguments().getString("circleid");
        habit_id = getArguments().getString("habit_id");
        instance = Calendar.getInstance();
        setDateTime();
    }

    private void setDateTime() {
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a stored 2 is shown as month 3.
        int month = instance.get(Calendar.MONTH) + 1;
        tvMidTime.setText(year + "年" + month + "月");
        tvLeftTime.setText(CalendarUtils.getLastMonth(instance));
        tvRightTime.setText(CalendarUtils.getNextMonth(instance));
        riqi = CalendarUtils.getYM(instance);
    }

    @Override
    protected void loadData() {
        getBillBoard();
    }

    private void getBillBoard() {
        // This local Api named instance hides the Calendar field of the same name for the rest of
        // this method.
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> tags = new HashMap<>();
        tags.put("USER_ID", AppConstant.USER_ID);
        tags.put("CIRCLE_ID", circle_id);
        tags.put("HABIT_ID", habit_id);
        tags.put("TIME", riqi);
        // Only the first page of ten rows is requested.
        tags.put("PAGE", "1");
        tags.put("ROWS", "10");
        instance.BangDan(RSAHandler.handleRSA(tags)).enqueue(new BaseCallback<BaseEntity<Bangdan>>() {
            @Override
            public void onSuc(Response<BaseEntity<Bangdan>> response) {
                List<String> datelist = response.body().getData().getDatelist();
                bangDanAdapter.setDateInfoList(datelist);
                List<Bangdan.PersonBean> person = response.body().getData().getPerson();
                bangDanAdapter.setRoomInfoList(person);
                // Builds one row list per person in the same order as the person list, so row i of
                // the table lines up with person i.
                List<List<String>> lists = new ArrayList<>();
                for (int i = 0; i < person.size(); i++) {
                    lists.add(person.get(i).getList());
                }
                bangDanAdapter.setOrdersList(lists);
                // Setting the adapter again after each reply makes the panel redraw from the
                // replaced lists.
                scrollablePanel.setPanelAdapter(bangDanAdapter);
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void initFindViewById(View view) {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_tablayout, null, false);
    }

    @OnClick({R.id.tv_left_time, R.id.tv_right_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_time:
                // From January this moves back to December of the previous year. add() clamps the
                // day of month to the length of the new month.
                instance.add(Calendar.MONTH, -1);
                setDateTime();
                getBillBoard();
                break;
            case R.id.tv_right_time:
                // When CalendarUtils.isEccxedMonth returns true, the click is ignored: the labels
                // do not change and no request is sent.
                if (CalendarUtils.isEccxedMonth(instance)) {
                    return;
                }
                // Calendar is lenient by default, so from December this sets month 12, which rolls
                // over to January of the next year.
                instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) + 1);
                setDateTime();
                getBillBoard();
                break;
        }
    }
}
