/*
 * Shows a circle's notices as a paged list with pull-to-refresh and load-more. page and
 * noticeInfos hold the shared state. Refresh resets page to 1, load-more moves it up one, and each
 * loadData sends the current page. The reply clears the list for page 1 and appends otherwise,
 * then sets the footer to the end state or hides it. On failure, a later page steps back for a
 * retry, while page 1 puts an error view with tap-to-retry into line_root.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HDListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NoticeInfo;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动公告列表 of an activity circle, opened from its detail page with the circle id under
 * "circle_id". A row opens the notice in HDDetailActivity.
 */
public class HDListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.irv_hd_list)
    IRecyclerView irvHdList;

    private String circleId;
    private HDListAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<NoticeInfo> noticeInfos = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent as PAGE; pageSize is sent as ROWS and is also the
     * length that marks a full page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_hd_list);
    }

    @Override
    protected void initView() {
        circleId = getIntent().getStringExtra("circle_id");
        tvTitle.setText("活动公告");
        ivRight.setVisibility(View.GONE);
        irvHdList.setLayoutManager(new LinearLayoutManager(this));
        irvHdList.setItemAnimator(new DefaultItemAnimator());
        // The footer doubles as the gate for load-more: its status decides whether another page
        // may be requested.
        loadMoreFooterView = (LoadMoreFooterView) irvHdList.getLoadMoreFooterView();
        adapter = new HDListAdapter(this, noticeInfos);
        irvHdList.setIAdapter(adapter);
        irvHdList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the footer and going back to page 1 makes the reply clear the list, so a
                // refresh replaces the rows instead of adding to them.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        irvHdList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when the footer allows it and at least one row is shown, so
                // an empty list never asks for page 2.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The dialog shows only on the first call; refresh and load-more rely on the list's own
        // indicators instead.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            startProgressDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        RetrofitManager.getInstance().activityNoticeList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<NoticeInfo>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<NoticeInfo>> body) {
                stopProgressDialog();
                irvHdList.setRefreshing(false);
                // This removes any blank or error view left in line_root by an earlier call.
                line_root.removeAllViews();
                List<NoticeInfo> data = body.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // A short page means there is no next one.
                if (data.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // Only page 1 clears the list; later pages append to it, and the adapter sees the
                // change because it holds this same list.
                if (page == 1) {
                    noticeInfos.clear();
                }
                noticeInfos.addAll(data);
                // The blank view shows only when the whole list is empty, not when a later page
                // comes back empty.
                if (noticeInfos.isEmpty()) {
                    line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                irvHdList.setRefreshing(false);
                showToast(msg);
                // The page is stepped back so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                    return;
                }
                // A failed first page replaces line_root's content with the error view, while page
                // stays at 1.
                line_root.removeAllViews();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the error view retries with page still at 1.
                        loadData();
                    }
                });
                line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
