/*
 * Shows the activity centre: loadData sends two independent requests at once. One request fetches
 * activity categories, and their nested activity lists are flattened into one list that backs the
 * recycler adapter. The other request fetches an optional reminder popup. Pull-to-refresh and the
 * error view both rerun loadData, so both requests are sent again each time. The activityBeans
 * list is shared with the adapter, so it is cleared and refilled in place and then announced with
 * notifyDataSetChanged. line_root holds the empty or error overlay and is emptied on each category
 * response.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ActivityAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.dialog.BaseDialog;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.ActivityClassifyBean;
import com.zenvitia.habit.bean.ActivityRemindBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCenterActivity extends BaseActivity {

    @BindView(R.id.rv_fragment_activity_home)
    IRecyclerView recyclerView;

    @BindView(R.id.line_root)
    LinearLayout line_root;

    private ActivityAdapter adapter;

    /**
     * The adapter holds this same list object, so it must only be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old items.
     */
    private List<ActivityBean> activityBeans = new ArrayList<>();
    /**
     * Shows the progress indicator on the first load only; later loads from pull-to-refresh or the
     * retry view rely on the recycler's refresh state instead.
     */
    private boolean isFristLoadData = true;

    @Override
    protected void initView() {
        setTitle("活动中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ActivityAdapter(mActivity, activityBeans);
        recyclerView.setIAdapter(adapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats both requests, so the reminder dialog can appear again after
                // each pull.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (isFristLoadData) {
            isFristLoadData = false;
            showProgress();
        }
        // The two calls are enqueued without waiting on each other, so their callbacks can arrive
        // in either order; the reminder callback never touches the list or line_root.
        getActivity();
        requestActivityResult();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_center;
    }

    /**
     * 查询活动分类
     */
    private void getActivity() {
        Api api = RetrofitManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        // The plain parameter map is passed through RSAHandler.handleRSA, and the API call
        // receives its output rather than the map itself.
        map.put("USER_ID", AppConstant.USER_ID);
        api.getActivityHome(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<List<ActivityClassifyBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActivityClassifyBean>> t) {
                        // Resets the screen before rebuilding: stops the refresh spinner, removes
                        // any earlier empty or error overlay and drops the old items. Without the
                        // clear, each refresh would append a second copy of every activity.
                        recyclerView.setRefreshing(false);
                        line_root.removeAllViews();
                        activityBeans.clear();

                        cancleProgress();
                        List<ActivityClassifyBean> data = t.getData();
                        showData(data);
                    }

                    @Override
                    public void onFail(String messageString) {
                        recyclerView.setRefreshing(false);
                        cancleProgress();
                        line_root.removeAllViews();
                        // The layout is inflated with no parent, so explicit MATCH_PARENT params
                        // are given when it is added. Tapping it calls loadData, which resends
                        // both requests.
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                        line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    }
                });
    }

    /**
     * 获取弹框
     */
    private void requestActivityResult() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().activityRemind(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<ActivityRemindBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ActivityRemindBean> t) {
                        ActivityRemindBean data = t.getData();
                        // A null payload means there is no reminder to show; failures of this
                        // request are ignored without any message.
                        if (data == null) {
                            return;
                        }
                        showDialog(data);
                    }

                    @Override
                    public void onFail(String messageString) {

                    }
                });
    }

    /**
     * 把得到的分类和列表拼接在一起
     */
    private void showData(List<ActivityClassifyBean> data) {

        // Flattens the categories in order and marks the first activity of each non-empty category
        // with setFirst(true). For example, categories holding 2, 0 and 3 activities give 5 items,
        // with positions 0 and 2 flagged. Empty or null category lists are skipped, so they get no
        // flagged item.
        for (ActivityClassifyBean activityClassifyBean : data) {
            List<ActivityBean> list = activityClassifyBean.getACTIVITY_LIST();
            if (list == null || list.isEmpty()) {
                continue;
            }
            list.get(0).setFirst(true);
            activityBeans.addAll(list);
        }

        // The no-data overlay appears only when no category contributed any activity, including
        // when the category list itself is empty.
        if (activityBeans.isEmpty()) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
            line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // Runs even when the list is empty, so that items removed by the earlier clear also
        // disappear from the recycler.
        adapter.notifyDataSetChanged();
    }

    private void showDialog(final ActivityRemindBean activityRemindBean) {
        // The dialog is shown only when both the activity id and the picture URL are non-empty;
        // otherwise the reminder is dropped and no read record is sent.
        if (TextUtils.isEmpty(activityRemindBean.getACTIVITY_ID())) {
            return;
        }
        if (TextUtils.isEmpty(activityRemindBean.getREMIND_PIC())) {
            return;
        }
        BaseDialog dialog = new BaseDialog(mActivity) {

            @Override
            protected void initView(View view) {
                setDialogWidth(0.7f);
                ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
                View viewClose = view.findViewById(R.id.view_close);
                GlideUtils.loadingImgDefalteType(ActivityCenterActivity.this.mActivity, activityRemindBean.getREMIND_PIC(), ivBg);

                // A tap on the dialog body opens ActivityDetailActivity with the activity id,
                // class id and whole reminder bean as DATA_EXTRA1 to DATA_EXTRA3, then records the
                // read and dismisses. The close view has its own listener, so a tap on it only
                // records the read and dismisses.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityCenterActivity.this.mActivity, ActivityDetailActivity.class);
                        intent.putExtra("DATA_EXTRA1", activityRemindBean.getACTIVITY_ID());
                        intent.putExtra("DATA_EXTRA2", activityRemindBean.getACTIVITY_CLASS_ID());
                        intent.putExtra("DATA_EXTRA3", activityRemindBean);
                        ActivityCenterActivity.this.mActivity.startActivity(intent);
                        // The read record is sent on both the open path and the close path, so the
                        // reminder is reported as seen whichever way the dialog is left.
                        uploadReadRecord(activityRemindBean.getUSER_ACTIVITY_ID());
                        dismiss();
                    }
                });

                viewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadReadRecord(activityRemindBean.getUSER_ACTIVITY_ID());
                        dismiss();
                    }
                });
            }

            @Override
            protected int setContentView() {
                return R.layout.dialog_activity_remind;
            }
        };

        dialog.show();
    }

    /**
     * 上传弹框广告的阅读记录
     */
    private void uploadReadRecord(String userActivityId) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_ACTIVITY_ID", userActivityId);
        // The reply is ignored in both callbacks, so nothing on screen depends on whether the read
        // record is stored.
        RetrofitManager.getInstance().readActivityRemind(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> t) {

                    }

                    @Override
                    public void onFail(String messageString) {

                    }
                });
    }
}
