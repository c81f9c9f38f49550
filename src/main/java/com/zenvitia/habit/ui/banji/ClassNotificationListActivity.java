/*
 * Lists class notices in pages of pageSize inside a pull-to-refresh IRecyclerView. Refresh and
 * load-more both set page and call loadData, which posts USER_ID, CLASS_ID, PAGE and ROWS. The
 * response either replaces the list (page 1) or appends to it, and sets the footer status and
 * noMorePages from the page's size. The loadingMore and noMorePages flags gate load-more so that
 * one request runs at a time and none is sent past the end. ll_root holds the empty view or error
 * view over the list; it is cleared on each success and repopulated by showEmptyView or
 * showErrorView.
 */
package com.zenvitia.habit.ui.banji;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassNoticeListAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassNoticeBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 班级通知: paged notices of the child's class. A tapped notice opens its detail and is marked
 * read in this list (ClassNoticeListAdapter).
 */
public class ClassNotificationListActivity extends BaseActivity {
    private IRecyclerView recyclerView;
    private LinearLayout ll_root;

    private ClassNoticeListAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Pages are 1-based. Refresh resets to 1; load-more increments the page before requesting.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a page of 10 means more may follow, while a page of 7 is
     * taken as the last.
     */
    private int pageSize = 10;
    /** A load-more request is pending. */
    private boolean loadingMore = false;
    /** The last page has been loaded. */
    private boolean noMorePages = false;

    private List<ClassNoticeBean> notices = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerView);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        setTitle("班级通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not reset noMorePages; the page-1 response recomputes it, and until
                // then load-more stays blocked if it was set.
                page = 1;
                loadData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores scroll-triggered load-more while one is in flight or after a short page,
                // so page is not advanced twice for the same request.
                if (loadingMore || noMorePages) {
                    return;
                }
                loadingMore = true;
                page++;
                loadData();
            }
        });

        adapter = new ClassNoticeListAdapter(this, notices);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Only the very first request shows the progress dialog; refresh and load-more rely on
        // their own indicators.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            showProgress();
        }

        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        RetrofitManager.getInstance().classNotices(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<List<ClassNoticeBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ClassNoticeBean>> t) {
                        // Success clears the in-flight flag so the next scroll can request the
                        // following page.
                        loadingMore = false;
                        recyclerView.setRefreshing(false);
                        // Removes the retry listener that a failed load-more may have left on the
                        // footer.
                        loadMoreFooterView.setOnClickListener(null);
                        // Clears any empty or error view from an earlier response before the list
                        // is shown again.
                        ll_root.removeAllViews();
                        cancleProgress();
                        List<ClassNoticeBean> data = t.getData();
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            notices.clear();
                        }
                        // A short page ends paging.
                        noMorePages = data == null || data.size() < pageSize;
                        if (data != null) {
                            if (data.size() < pageSize) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            notices.addAll(data);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }

                        // The empty view appears only when the whole list is empty, for example a
                        // refresh that returns no notices. An empty later page just ends paging.
                        if (notices.isEmpty()) {
                            showEmptyView();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String messageString) {
                        loadingMore = false;
                        recyclerView.setRefreshing(false);
                        cancleProgress();
                        showToast(messageString);
                        // Any failure, including a failed load-more, puts the tappable error view
                        // into ll_root.
                        showErrorView();
                        // The page is not rolled back, so tapping the footer retries the same page.
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                        // Footer retry sets loadingMore so that a scroll-triggered load-more
                        // cannot start a second request for the same page meanwhile.
                        loadMoreFooterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                                loadingMore = true;
                                loadData();
                            }
                        });
                    }
                });
    }

    /**
     * Clearing first keeps repeated empty responses from stacking several empty views.
     */
    private void showEmptyView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the root contents with an error view that retries on tap.
     */
    private void showErrorView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the current page value, which for a failed load-more is the already
                // incremented page.
                loadData();
            }
        });
    }
}
