/*
 * Shows the current user's collected articles as a paged list with pull-to-refresh and load-more.
 * Both gestures adjust page and call loadData, which sends USER_ID, ROWS and PAGE through
 * RSAHandler.handleRSA and handles the result in a MyCallback. On success, articles are appended
 * to faxianArticleBeans, the list the adapter holds, and the footer status decides whether more
 * pages may be requested. On failure, both an error overlay in ll_root and the footer become
 * tap-to-retry controls that call loadData with the same page.
 */
package com.zenvitia.habit.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.FaxianListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CollectArticleResultBean;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectArticleFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private LoadMoreFooterView loadMoreFooterView;
    private FaxianListAdapter adapter;
    /**
     * The adapter is given this exact instance, so it is cleared and filled in place, never
     * replaced.
     */
    private List<FaxianArticleBean> faxianArticleBeans = new ArrayList<>();

    /**
     * One-based page sent as PAGE. Refresh resets it to 1 and load-more increments it before
     * loadData runs.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_my_collet_article, null);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        adapter = new FaxianListAdapter(context, 4, faxianArticleBeans);
        recyclerView.setIAdapter(adapter);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When load-more is not allowed, nothing is requested and the footer keeps its
                // current status.
                if (loadMoreFooterView.canLoadMore() &&
                        adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);

        map.put("ROWS", String.valueOf(pageSize));
        map.put("PAGE", String.valueOf(page));

        RetrofitManager.getInstance().getArticleCollectionList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<CollectArticleResultBean>>() {
            @Override
            protected void onSuccess(BaseEntity<CollectArticleResultBean> result) {
                recyclerView.setRefreshing(false);
                // Removes any retry listener that onFail left on the footer, now that a request
                // has succeeded.
                loadMoreFooterView.setOnClickListener(null);
                ll_root.removeAllViews();
                List<FaxianArticleBean> articleBeans = result.getData().getLIST();
                // Only the first page replaces the list. Later pages append to it.
                if (page == 1) {
                    faxianArticleBeans.clear();
                }

                if (articleBeans != null) {
                    // A short page ends paging. For example, 6 rows with pageSize 10 sets THE_END,
                    // while a full 10 rows hides the footer so load-more can ask for the next
                    // page.
                    if (articleBeans.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    faxianArticleBeans.addAll(articleBeans);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }

                // The empty overlay depends on the whole merged list, so it appears only when
                // nothing has been collected at all, not when a later page comes back empty.
                if (faxianArticleBeans.isEmpty()) {
                    showEmptyView();
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                recyclerView.setRefreshing(false);
                showToast(errorMsg);
                showErrorView();
                // The page number is not rolled back after a failure, so tapping the footer
                // requests the same page again. For example, if page 3 fails, the retry asks for
                // page 3.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                loadMoreFooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Replaces any current overlay with the no-data view.
     */
    private void showEmptyView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The error overlay retries the request with the current page when tapped.
     */
    private void showErrorView() {
        ll_root.removeAllViews();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        ll_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
