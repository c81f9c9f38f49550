/*
 * Loads one activity notice from the server and shows its title, time and content. The notice id
 * comes from the "hdID" intent extra.
 */
package com.zenvitia.habit.ui;

import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NoticeInfo;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StrUtil;

import java.util.HashMap;

/**
 * 活动公告详情: one notice of an activity circle, opened from HDListAdapter with its id under
 * "hdID".
 */
public class HDDetailActivity extends BaseActivity {

    /**
     * These are found in initView and written only in the success callback of loadData.
     */
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_hd_detail);
    }

    @Override
    protected void initView() {
        setTitle("活动公告");
        hideImageRight();
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // If the extra is missing, getStringExtra gives null, and the HashMap stores that null
        // value under the key.
        map.put("CIRCLE_NOTICE_ID", getIntent().getStringExtra("hdID"));
        RetrofitManager.getInstance().activityNoticeDesc(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<NoticeInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<NoticeInfo> body) {
                stopProgressDialog();
                NoticeInfo notice = body.getData();
                // With no data the three texts stay as laid out; the dialog has already been
                // stopped above.
                if (notice == null) {
                    return;
                }
                tvName.setText(StrUtil.nullToStr(notice.getCIRCLE_NOTICE_TITLE()));
                tvTime.setText(StrUtil.nullToStr(notice.getCIRCLE_NOTICE_TIME()));
                tvContent.setText(StrUtil.nullToStr(notice.getCIRCLE_NOTICE_CONTENT()));
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                // On failure only a toast is shown and the texts stay as laid out, with no retry.
                showToast(msg);
            }
        });
    }
}
