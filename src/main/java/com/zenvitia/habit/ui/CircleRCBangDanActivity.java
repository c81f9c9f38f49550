package com.zenvitia.habit.ui;

import android.view.View;

import com.zenvitia.habit.bean.BandDanBaseInfo;
import com.zenvitia.habit.bean.BangdanInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 日常圈子榜单. Opened from a daily circle with its habit id under "circleid": the challenge
 * board's rankings (1 习惯王, 2 热力王, 3 敢吹王) of a habit, with no period. ButterKnife binds it
 * through CircleTZBangDanActivity_ViewBinding.
 */
public class CircleRCBangDanActivity extends CircleTZBangDanActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("习惯榜单");
        tv_time.setVisibility(View.GONE);
    }

    @Override
    protected Call<BaseEntity<BandDanBaseInfo>> orderCall(HashMap<String, String> map) {
        map.put("HABIT_ID", circleId);
        return RetrofitManager.getInstance().habitRankingOrder(RSAHandler.handleRSA(map));
    }

    @Override
    protected Call<BaseEntity<List<BangdanInfoBean>>> listCall(HashMap<String, String> map) {
        map.put("HABIT_ID", circleId);
        return RetrofitManager.getInstance().habitRankingList1(RSAHandler.handleRSA(map));
    }
}
