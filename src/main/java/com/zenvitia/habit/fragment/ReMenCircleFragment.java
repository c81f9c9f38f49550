/*
 * Pages through circles from moreCircle with TYPE 2, 10 rows at a time, with pull-to-refresh and
 * load-more. Both listeners set page and then call loadData. On success, page 1 replaces alldata,
 * the list shared with the adapter, and later pages append to it. An empty first page shows a
 * blank view, and a failure shows a tappable error view in line_root.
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
import com.zenvitia.habit.adapter.MyCircleListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 更多圈子的 "活动圈" 页：moreCircle 以 TYPE 2 分页请求（FujinFragment 用 TYPE 1 列日常习惯圈）。
 * 第 1 页替换列表，之后的页追加。
 */
public class ReMenCircleFragment extends BaseFragment {

    private IRecyclerView recyclerView;
    private LinearLayout line_root;
    private LoadMoreFooterView loadMoreFooterView;
    private MyCircleListAdapter adapter;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place, followed by
     * notifyDataSetChanged.
     */
    private List<MyCircleListBean> alldata = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout must provide the rv_more_circle_fujin and line_root ids looked up below.
        return inflater.inflate(R.layout.fragment_fujin, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        recyclerView = view.findViewById(R.id.rv_more_circle_fujin);
        line_root = view.findViewById(R.id.line_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCircleListAdapter(getActivity(), alldata);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the footer and restarts at page 1, so the reply replaces the
                // rows.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when the footer allows it and at least one row exists, so an
                // empty list never requests page 2.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // PAGE and ROWS are sent as strings, and the map passes through RSAHandler.handleRSA
        // first.
        map.put("PAGE", "" + page);
        map.put("ROWS", "" + pageSize);
        map.put("TYPE", "2");
        RetrofitManager.getInstance().moreCircle(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<MyCircleListBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyCircleListBean>>> response) {
                recyclerView.setRefreshing(false);
                // Clears any blank or error view from an earlier reply.
                line_root.removeAllViews();
                List<MyCircleListBean> data = response.body().getData();
                // A null list becomes an empty one, so the size checks below never see null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Example: on page 1 with 0 rows, the list is emptied and redrawn, the blank view
                // is added, and the method returns before the footer status is touched.
                if (page == 1 && (data == null || data.size() == 0)) {
                    alldata.clear();
                    adapter.notifyDataSetChanged();
                    line_root.addView(BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content));
                    return;
                }
                if (page == 1) {
                    alldata.clear();
                }
                // A page shorter than pageSize is the last one.
                if (data.size() < pageSize) {
                    // Example: with pageSize 10, a page of 3 rows sets THE_END and a full page of
                    // 10 leaves the footer GONE so the next page can load.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                alldata.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String s) {
                recyclerView.setRefreshing(false);
                // The error view takes the place of any blank view, while the rows already in the
                // list stay.
                line_root.removeAllViews();
                // 点击错误页重试
                View error = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with page unchanged, so the same page number is requested again.
                        loadData();
                    }
                });
                line_root.addView(error, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
