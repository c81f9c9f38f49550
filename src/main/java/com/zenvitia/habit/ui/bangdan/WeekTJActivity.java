/*
 * Shows one user's week of stars per habit. The header comes from the BDInfoBean passed in the
 * intent, and loadData requests that user's week for the current class and fills the list that
 * WeekTJAdapter draws. onCreate reads the entry before calling super.onCreate, and initView and
 * loadData each tolerate a missing entry. The habits list is created once and handed to the
 * adapter, and each load clears and refills it before notifying the adapter.
 */
package com.zenvitia.habit.ui.bangdan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.WeekTJAdapter;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.WeekBDTJInfoBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 周统计: one user's week per habit, a star for each day. Opened from the week board with the
 * user's BDInfoBean under "WeekUserInfo". Habit names and icons come from WeekBDActivity.map,
 * which the week board fills.
 */
public class WeekTJActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.rcy_class_tj_week)
    RecyclerView rcyWeek;

    private BDInfoBean bdInfoBean;
    private WeekTJAdapter weekTJAdapter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<WeekBDTJInfoBean> habits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without the user's entry there is nothing to show.
        Bundle extras = getIntent().getExtras();
        // No extras at all is treated the same as a missing entry, so the null check below covers
        // both cases.
        bdInfoBean = extras == null ? null : (BDInfoBean) extras.getSerializable("WeekUserInfo");
        // bdInfoBean is assigned before super.onCreate, so any hook the base class calls during it
        // already sees the value.
        super.onCreate(savedInstanceState);
        if (bdInfoBean == null) {
            showToast("参数错误");
            // finish() does not stop this method or later hooks, which is why initView and
            // loadData check bdInfoBean again.
            finish();
        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_tj_week);
    }

    @Override
    protected void initView() {
        ivRight.setVisibility(View.GONE);
        rcyWeek.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list instance, so a reassigned habits field would leave the
        // adapter drawing the old list.
        weekTJAdapter = new WeekTJAdapter(this, habits);
        rcyWeek.setAdapter(weekTJAdapter);
        if (bdInfoBean != null) {
            tvTitle.setText(StrUtil.nullToStr(bdInfoBean.getUSER_NICKNAME()));
            tv_text1.setText(StrUtil.nullToStr(bdInfoBean.getUSER_ORDER()));
            // Title, rank and star count come straight from the passed entry. For example, a
            // STAR_NUM of 12 shows as 12颗.
            tv_text2.setText(StrUtil.nullToStr(bdInfoBean.getSTAR_NUM()) + "颗");
        }
    }

    @Override
    protected void loadData() {
        if (bdInfoBean == null) {
            return;
        }
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // The request is keyed by this user and the global class id, and the whole map goes
        // through RSAHandler.handleRSA before it is sent.
        map.put("USER_ID", bdInfoBean.getUSER_ID());
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        RetrofitManager.getInstance().studentWeekRanking(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<WeekBDTJInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<WeekBDTJInfoBean>> body) {
                stopProgressDialog();
                // Clearing first keeps a repeated load from duplicating rows. A response with null
                // data leaves the list empty rather than failing.
                habits.clear();
                if (body.getData() != null) {
                    habits.addAll(body.getData());
                }
                weekTJAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // On failure the list keeps whatever it showed before, and only the message is
                // shown.
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
