/*
 * Lists the activities the user in AppConstant.USER_ID has taken part in, page by page, under the
 * title 我的参与. loadData sends the user id, page and row count through RSAHandler. It flattens the
 * returned categories into one ActivityBean list, flags each category's first item, and fills
 * listData, which the adapter shares. `page` also marks the first load: at 0 loadData shows the
 * placeholder and dialog once and moves to page 1. Refresh resets page to 1, load-more increments
 * it, and a failure shows a tap-to-retry view.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.TakepartAdapter;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.ActivityClassifyBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinedActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_partake)
    IRecyclerView rvPartake;
    /**
     * 0 means nothing has been requested yet; loadData's first call turns it into 1.
     */
    private int page = 0;
    private TakepartAdapter takepartAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Sent as ROWS, and also the threshold below which page 1 is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * The adapter shares this list, so loadData changes it only with clear and addAll.
     */
    private List<ActivityBean> listData;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_partake);
    }

    @Override
    protected void loadData() {
        // First call only: shows the loading placeholder and dialog and starts at page 1.
        if (page == 0) {
            page = 1;
            line_root.addView(LayoutInflater.from(JoinedActivity.this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            ));
            LoadingDialog.showDialogForLoading(this);
        }
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("PAGE", "" + page);
        params.put("ROWS", "" + pageSize);
        Call call = api.getTakepartActivity(RSAHandler.handleRSA(params));
        call.enqueue(new Callback<BaseEntity<List<ActivityClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<ActivityClassifyBean>>> call, Response<BaseEntity<List<ActivityClassifyBean>>> response) {
                rvPartake.setRefreshing(false);
                // A missing body gives a null list, which is handled the same as an empty one
                // below.
                List<ActivityClassifyBean> list = response.body() == null ? null : response.body().getData();
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();

                // An empty first page clears listData, shows the blank view and returns before the
                // footer changes.
                if (page == 1 && (list == null || list.size() == 0)) {
                    listData.clear();
                    takepartAdapter.notifyDataSetChanged();
                    line_root.addView(BlankViewUtil.getBlankView(JoinedActivity.this, R.mipmap.hd_blank));
                    return;
                }

                List<ActivityBean> listTemp = new ArrayList<>();
                //整理数据，每个分类的第一条标记为 first
                for (int i = 0; list != null && i < list.size(); i++) {
                    // Categories are flattened in order. Example: A with 3 activities and B with 2
                    // give 5 items flagged true, false, false, true, false.
                    int size = list.get(i).getACTIVITY_LIST().size();
                    for (int j = 0; j < size; j++) {
                        boolean firstLine = (j == 0);
                        list.get(i).getACTIVITY_LIST().get(j).setFirst(firstLine);
                        listTemp.add(list.get(i).getACTIVITY_LIST().get(j));
                    }
                }

                if (page == 1) {
                    listData.clear();
                    // The count here is of flattened activities, not categories. For example, 3 +
                    // 2 = 5 < 10 marks the end after page 1.
                    if (listTemp.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else if (listTemp.isEmpty()) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                listData.addAll(listTemp);
                takepartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseEntity<List<ActivityClassifyBean>>> call, Throwable t) {
                rvPartake.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // Retry reuses the current page. After a failed first load page is already 1, so a
                // retry skips the placeholder and dialog.
                View viewroot = LayoutInflater.from(JoinedActivity.this).inflate(R.layout.zhuye_errordata, null);
                viewroot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(viewroot, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                ));
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的参与");
        ivRight.setVisibility(View.GONE);
        rvPartake.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<>();

        rvPartake.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvPartake.getLoadMoreFooterView();

        listData = new ArrayList<>();
        // The adapter receives listData itself, so in-place changes in loadData reach it.
        takepartAdapter = new TakepartAdapter(this, listData);
        rvPartake.setIAdapter(takepartAdapter);
        rvPartake.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvPartake.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the footer refuses or the list is empty, the footer is set to the end state
                // instead of loading.
                if (loadMoreFooterView.canLoadMore() && takepartAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-button click to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
