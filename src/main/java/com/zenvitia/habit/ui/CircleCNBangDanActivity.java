package com.zenvitia.habit.ui;

/**
 * 承诺活动榜单. Opened from an activity circle of ACTIVITY_TYPE "1" with the same extras as the
 * challenge board ("circleid" = activity id, "start", "end"); it shows the same activity rankings
 * under its own title. ButterKnife binds it through CircleTZBangDanActivity_ViewBinding.
 */
public class CircleCNBangDanActivity extends CircleTZBangDanActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("承诺榜");
    }
}
