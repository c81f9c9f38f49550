/*
 * Shows a paged list of announcements for one activity, whose id comes from the DATA_EXTRA1 intent
 * extra. Refresh resets page to 1 and load-more increments it, and both then call loadData.
 * loadData requests that page and, on success, replaces the list when the page is 1 or appends to
 * it otherwise. The footer status records whether more pages exist, and ll_root holds the empty or
 * error overlay.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ActivityNoticeAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.ActivityNoticeBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityNoticeListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private ActivityNoticeAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * The 1-based page number sent as PAGE; load-more increments it before the request is sent.
     */
    private int page = 1;
    /**
     * Rows per page, sent as ROWS; a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;

    private List<ActivityNoticeBean> activityNoticeBeans = new ArrayList<>();
    private String activityId;

    @Override
    protected void initView() {
        setTitle("活动公告");
        activityId = getIntent().getStringExtra("DATA_EXTRA1");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });

        adapter = new ActivityNoticeAdapter(mActivity, activityNoticeBeans);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (isFirstLoadData) {
            isFirstLoadData = false;
            showProgress();
        }

        // Captures the page this request asks for, because page may change while the request is in
        // flight.
        final int requestPage = page;
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("ACTIVITY_ID", activityId);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        RetrofitManager.getInstance().activityNotice(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<List<ActivityNoticeBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActivityNoticeBean>> t) {
                        // Drops a reply for a later page that arrives after a refresh has reset
                        // page. For example, a page-3 request is in flight, the user refreshes so
                        // page becomes 1, and the page-3 reply then fails 3 > 1 and is ignored.
                        if (requestPage > page) {
                            return;
                        }
                        recyclerView.setRefreshing(false);
                        // Removes the retry handler that onFail may have set, so the footer stops
                        // reacting to taps once a load succeeds.
                        loadMoreFooterView.setOnClickListener(null);
                        ll_root.removeAllViews();
                        cancleProgress();
                        List<ActivityNoticeBean> data = t.getData();
                        // Page 1 replaces the list and other pages append. For example, page 1
                        // returns 10 rows, so the status is GONE and more can load; page 2 then
                        // returns 4 rows, giving 14 items and status THE_END.
                        if (requestPage == 1) {
                            activityNoticeBeans.clear();
                        }

                        if (data != null) {
                            if (data.size() < pageSize) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            activityNoticeBeans.addAll(data);
                        } else {
                            // A null payload is treated like a short page and ends paging.
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }

                        // The empty view depends on the whole list, so a short or empty later page
                        // keeps the items already shown.
                        if (activityNoticeBeans.isEmpty()) {
                            showEmptyView();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String messageString) {
                        // A failure shows a toast, the error overlay and an ERROR footer whose tap
                        // reruns loadData. page is not rolled back, so after a failed load-more
                        // from page 1 to 2, the retry asks for page 2 again.
                        recyclerView.setRefreshing(false);
                        cancleProgress();
                        showToast(messageString);
                        showErrorView();
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);

                        loadMoreFooterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                                loadData();
                            }
                        });
                    }
                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_notice_list;
    }

    private void showEmptyView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void showErrorView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Retrying from the overlay reuses the current page value rather than resetting it to 1.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }
}
