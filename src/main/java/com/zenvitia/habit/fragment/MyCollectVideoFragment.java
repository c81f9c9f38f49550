/*
 * Shows the user's collected video albums as a paged list with pull-to-refresh and load-more.
 * initFindViewById wires the list, adapter and two listeners, and each listener sets page before
 * calling loadData. On success, loadData either replaces or extends albumListBeans, the list the
 * adapter reads. The footer status decides, through canLoadMore, whether another page may be
 * requested. A failure steps page back and puts a tappable error view in ll_root.
 */
package com.zenvitia.habit.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.FindListVideoAdapter;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏 "视频" 页：收藏的视频专辑（getVideoCollectionList），每页 10 条，下拉刷新、上拉加载，
 * 空页和错误页放在 ll_root。点击专辑由 FindListVideoAdapter 打开学习页。
 */
public class MyCollectVideoFragment extends BaseFragment {

    private IRecyclerView recyclerView;
    private LinearLayout ll_root;
    private LoadMoreFooterView loadMoreFooterView;
    private FindListVideoAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and appended in place
     * and never reassigned, and notifyDataSetChanged then redraws it.
     */
    private List<AlbumListBean> albumListBeans = new ArrayList<>();

    /**
     * The page number is 1-based: page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View initView(LayoutInflater inflater) {
        // Reuses the layout named for the article list, so that layout must contain the
        // recyclerView and ll_root ids looked up below.
        return inflater.inflate(R.layout.fragment_my_collet_article, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        ll_root = view.findViewById(R.id.ll_root);
        // The footer is cast to the app's LoadMoreFooterView so its status can be set from the
        // listeners and callbacks below.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the footer and restarts at page 1, so the success callback
                // clears the old rows before adding new ones.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        adapter = new FindListVideoAdapter(context, albumListBeans);
        recyclerView.setIAdapter(adapter);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is requested only when the footer allows it and at least one row is shown,
                // so an empty list never asks for page 2.
                if (loadMoreFooterView.canLoadMore() &&
                        adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // page is advanced before the request is sent, and onFail steps it back if the
                    // request fails.
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // All values are sent as strings, and the map passes through RSAHandler.handleRSA before
        // the call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ROWS", String.valueOf(pageSize));
        map.put("PAGE", String.valueOf(page));

        RetrofitManager.getInstance().getVideoCollectionList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<AlbumListBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<AlbumListBean>> result) {
                // The spinner is stopped on both success and failure, so it never stays on after a
                // reply.
                recyclerView.setRefreshing(false);
                // Removes any empty or error view left from an earlier reply before the new result
                // decides what to show.
                ll_root.removeAllViews();
                List<AlbumListBean> list = result.getData();
                if (page == 1) {
                    albumListBeans.clear();
                }
                // A page shorter than pageSize (or none) is the last one.
                if (list != null && list.size() >= pageSize) {
                    // Example: with pageSize 10, a reply of 10 rows leaves the footer GONE so
                    // scrolling can fetch the next page; a reply of 7 rows or null sets THE_END.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
                if (list != null) {
                    albumListBeans.addAll(list);
                }
                // The empty view depends on the accumulated list, not on this reply, so an empty
                // later page keeps the rows already shown.
                if (albumListBeans.isEmpty()) {
                    showEmptyView();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                recyclerView.setRefreshing(false);
                // Stepping back means the next load-more asks for the same page again; page 1 is
                // never lowered to 0.
                if (page > 1) {
                    page--;
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                showToast(errorMsg);
                // The error view is added to ll_root even when rows are already listed; tapping it
                // reloads from page 1.
                showErrorView();
            }
        });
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
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from page 1 makes the success path clear the list, so earlier pages are
                // not duplicated.
                page = 1;
                loadData();
            }
        });
    }
}
