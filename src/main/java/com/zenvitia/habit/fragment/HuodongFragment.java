/*
 * Shows the activity centre screen: a pull-to-refresh list of activities grouped by category, plus
 * a one-time pop-up that announces an activity result. loadData asks the server for categories and
 * flattens their activity lists into one list. It then refreshes the adapter, or puts a no-data or
 * retry view into the root layout. onRefresh also requests the remind pop-up the first time it
 * runs. Tapping the pop-up opens the activity's detail screen, and both tapping and closing it
 * report the remind as read. Every request passes its parameter map through RSAHandler and is sent
 * through the shared Retrofit API.
 */
package com.zenvitia.habit.fragment;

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
import com.zenvitia.habit.add.dialog.BaseDialog;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.ActivityClassifyBean;
import com.zenvitia.habit.bean.ActivityRemindBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ActivityDetailActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 活动首页
 */

public class HuodongFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_activity_home)
    IRecyclerView recyclerView;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    private ActivityAdapter adapter;
    /**
     * Holds the flattened rows from all categories. It is cleared and refilled in place on each
     * successful load, so rows are neither stale nor duplicated.
     */
    private List<ActivityBean> activityBeans = new ArrayList<>();
    //是否第一次加载数据
    private boolean isFristLoadData = true;

    //当前是否已显示了弹窗
    private boolean isShowedResult;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_huodong, null);
    }

    @Override
    protected void initFindViewById(View view) {
        setTitle("活动中心");
        hideImageLeft();

        // The refresh listener re-runs the whole load, and that load clears the old rows itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ActivityAdapter(mActivity, activityBeans);
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        // Only the very first load shows the progress indicator. Later loads, from pull-to-refresh
        // or from the retry view, skip it.
        if (isFristLoadData) {
            isFristLoadData = false;
            showProgress();
        }
        //显示progress 加载数据
        Api api = RetrofitManager.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // The map holding the current user id goes through RSAHandler.handleRSA before being sent.
        Call<BaseEntity<List<ActivityClassifyBean>>> call = api.getActivityHome(RSAHandler.handleRSA(hashMap));
        call.enqueue(new MyCallback<BaseEntity<List<ActivityClassifyBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ActivityClassifyBean>> data) {
                // Stops the pull-to-refresh animation, then removes any earlier error or empty
                // view and the old rows before showData rebuilds them.
                recyclerView.setRefreshing(false);
                line_root.removeAllViews();
                activityBeans.clear();
                cancleProgress();
                List<ActivityClassifyBean> classifyBeans = data.getData();
                showData(classifyBeans);
            }

            @Override
            public void onFail(String errorMsg) {
                recyclerView.setRefreshing(false);
                cancleProgress();
                line_root.removeAllViews();
                // The error view fills the root layout and retries the whole load when tapped.
                // Because the first-load flag is already cleared, that retry shows no progress
                // indicator.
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

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The flag is set before the request is sent, so the remind is requested at most once per
        // fragment instance, even if the request fails or returns nothing.
        if (!isShowedResult) {
            isShowedResult = true;
            requestActivityResult();
        }
    }

    //请求活动中奖信息
    private void requestActivityResult() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        Api api = RetrofitManager.getInstance();
        api.activityRemind(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ActivityRemindBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ActivityRemindBean> data) {
                ActivityRemindBean activityRemindBean = data.getData();
                // A response without data shows no pop-up.
                if (activityRemindBean == null) return;
                showDialog(activityRemindBean);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    private void showDialog(final ActivityRemindBean activityRemindBean) {
        // The dialog is skipped when either the activity id or the picture is empty, since the id
        // is needed to open the detail screen and the picture is its only content.
        if (TextUtils.isEmpty(activityRemindBean.getACTIVITY_ID()) || TextUtils.isEmpty(activityRemindBean.getREMIND_PIC()))
            return;
        BaseDialog dialog = new BaseDialog(mActivity) {
            @Override
            protected void initView(View view) {
                setDialogWidth(0.7f);
                ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
                View viewClose = view.findViewById(R.id.view_close);
                GlideUtils.loadingImgDefalteType(HuodongFragment.this.mActivity, activityRemindBean.getREMIND_PIC(), iv_bg);
                // A tap on the dialog's root view opens the detail screen with the activity id,
                // the class id and the whole remind bean, then reports the remind as read and
                // closes the dialog. Taps on the close view go to its own listener instead.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HuodongFragment.this.mActivity, ActivityDetailActivity.class);
                        intent.putExtra("DATA_EXTRA1", activityRemindBean.getACTIVITY_ID());
                        intent.putExtra("DATA_EXTRA2", activityRemindBean.getACTIVITY_CLASS_ID());
                        intent.putExtra("DATA_EXTRA3", activityRemindBean);
                        HuodongFragment.this.mActivity.startActivity(intent);
                        uploadReadRecord(activityRemindBean.getUSER_ACTIVITY_ID());
                        dismiss();
                    }
                });
                viewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remind is reported as read whether the user opens the activity or
                        // only closes the pop-up.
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
     * The request is sent and forgotten: both callbacks are empty, so a failed read report is
     * neither retried nor shown.
     */
    private void uploadReadRecord(String activitId) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_ACTIVITY_ID", activitId);
        Api api = RetrofitManager.getInstance();
        api.readActivityRemind(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> data) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    private void showData(List<ActivityClassifyBean> classifyBeans) {
        // Each category's activities are appended in order, and the first row of each is flagged
        // with setFirst(true). For example, categories with 3, 0 and 2 activities give five rows,
        // rows 0 and 3 are flagged, and the empty category adds nothing.
        for (ActivityClassifyBean classify : classifyBeans) {
            List<ActivityBean> list = classify.getACTIVITY_LIST();
            if (list == null || list.isEmpty()) continue;
            list.get(0).setFirst(true);
            activityBeans.addAll(list);
        }

        // The no-data view is added only when every category was null or empty. The adapter is
        // notified in either case, so a list that was filled before shows as empty.
        if (activityBeans.isEmpty()) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
            line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        adapter.notifyDataSetChanged();
    }
}
