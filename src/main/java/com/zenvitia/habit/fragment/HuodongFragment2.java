/*
 * Shows a paged list of activities grouped by category, fetched from the server through
 * RetrofitManager. Pull-to-refresh resets page to 1 and load-more increments it, and both then
 * call loadData, which posts PAGE and ROWS and passes the returned categories to showData.
 * showData merges each page into activityClassifyBeens, keeping fenleis as a parallel list of
 * category ids. It then flattens every category's activities into listData, the list handed to the
 * adapter. line_root holds the blank or error placeholder, which each response clears and may add
 * again; tapping a placeholder reloads page 1.
 */
package com.zenvitia.habit.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ActivityClassifyAdapter;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.ActivityClassifyBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuodongFragment2 extends BaseFragment {

    @BindView(R.id.rv_fragment_activity_home)
    IRecyclerView rvFragmentActivityHome;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    private ActivityClassifyAdapter activityClassifyAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    private List<ActivityBean> listData;
    /**
     * Page number sent as PAGE, starting at 1; refresh and every placeholder tap reset it to 1,
     * and load-more increments it before the request.
     */
    private int page = 1;
    /**
     * Rows requested per page, and also the threshold in showData: a response with fewer than this
     * many categories marks the list as ended.
     */
    private int pageSize = 10;

    /**
     * Class ids of the categories in activityClassifyBeens, kept at the same indexes, so indexOf
     * on an id finds the held category to merge into.
     */
    private List<String> fenleis = new ArrayList();
    private List<ActivityClassifyBean> activityClassifyBeens = new ArrayList();
    /**
     * Makes loadData show the progress dialog only for the first request; later loads rely on the
     * list's refresh header and footer instead.
     */
    private boolean isFristLoadData = true;


    @Override
    protected void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_huodong, null);
        return view;
    }

    @Override
    protected void initFindViewById(View view) {
        setTitle("活动中心");
        hideImageLeft();
        listData = new ArrayList<>();
        rvFragmentActivityHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer is cast to the app's LoadMoreFooterView so that its status and canLoadMore
        // can drive paging.
        loadMoreFooterView = (LoadMoreFooterView) this.rvFragmentActivityHome.getLoadMoreFooterView();
        activityClassifyAdapter = new ActivityClassifyAdapter(getActivity(), listData);
        rvFragmentActivityHome.setIAdapter(activityClassifyAdapter);
        rvFragmentActivityHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the footer first clears any ERROR or THE_END status left from earlier
                // pages, so load-more can fire again after the refresh.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        rvFragmentActivityHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops paging while the footer is loading, ended or errored, and stops a request
                // for page 2 before anything is shown.
                if (loadMoreFooterView.canLoadMore() &&
                        activityClassifyAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }

            }
        });

    }

    @Override
    protected void loadData() {
        if (isFristLoadData) {
            isFristLoadData = false;
            showProgress();
        }
        Api retrofitService = RetrofitManager.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("PAGE", String.valueOf(page));
        params.put("ROWS", String.valueOf(pageSize));
        retrofitService.getActivityHome(RSAHandler.handleRSA((Map) params))
                .enqueue(new MyCallback<BaseEntity<List<ActivityClassifyBean>>>() {
                    @Override
                    protected void onSuccess(final BaseEntity<List<ActivityClassifyBean>> entity) {
                        rvFragmentActivityHome.setRefreshing(false);
                        // Clearing line_root removes any placeholder from an earlier empty or
                        // failed load before showData decides whether to add a new one.
                        line_root.removeAllViews();
                        cancleProgress();
                        List<ActivityClassifyBean> data = entity.getData();
                        showData(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        rvFragmentActivityHome.setRefreshing(false);
                        cancleProgress();
                        line_root.removeAllViews();
                        // With no categories held, the failure replaces the list with a tappable
                        // error view that retries from page 1; if categories are already shown,
                        // the footer switches to THE_END and the loaded rows stay.
                        if (activityClassifyBeens.isEmpty()) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                            View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page = 1;
                                    loadData();
                                }
                            });
                            line_root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    }
                });
    }

    private void showData(List<ActivityClassifyBean> data) {
        // An empty first page clears the held categories and listData and shows the blank
        // placeholder; tapping the placeholder reloads page 1.
        if (page == 1 && (data == null || data.size() == 0)) {
            fenleis.clear();
            activityClassifyBeens.clear();
            listData.clear();
            View blankView = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content);
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    loadData();
                }
            });
            line_root.addView(blankView, new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            // A non-empty first page replaces the held categories; later pages keep them so the
            // new page can be merged into them.
            if (page == 1) {
                fenleis.clear();
                activityClassifyBeens.clear();
            }
            List<ActivityBean> demoList = new ArrayList();
            // Merge categories that already exist into the earlier entry
            for (int i = 0; data != null && i < data.size(); i++) {
                // Example: with fenleis [A, B] and an incoming page [B, C], B's activities are
                // appended to the held B, and C is added at index 2, giving [A, B, C].
                int gender = fenleis.indexOf(data.get(i).getACTIVITY_CLASS_ID());
                if (gender != -1) {
                    activityClassifyBeens.get(gender).getACTIVITY_LIST().addAll(data.get(i).getACTIVITY_LIST());
                } else {
                    activityClassifyBeens.add(data.get(i));
                    fenleis.add(data.get(i).getACTIVITY_CLASS_ID());
                }
            }
            // Flattening flags only the first activity of each category; e.g. categories with 2
            // and 3 activities give 5 rows, with rows 0 and 2 flagged first.
            for (int i = 0; i < activityClassifyBeens.size(); i++) {
                int size = activityClassifyBeens.get(i).getACTIVITY_LIST().size();
                for (int i1 = 0; i1 < size; i1++) {
                    boolean isFirst = i1 == 0;
                    activityClassifyBeens.get(i).getACTIVITY_LIST().get(i1).setFirst(isFirst);
                    demoList.add(activityClassifyBeens.get(i).getACTIVITY_LIST().get(i1));
                }
            }
            // listData is cleared and refilled in place rather than reassigned, because it is the
            // list instance given to the adapter's constructor.
            listData.clear();
            listData.addAll(demoList);
            // The flattened list can still be empty when every returned category has no
            // activities, so the blank placeholder is shown in that case too.
            if (listData.size() == 0) {
                View blankView = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content);
                blankView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        loadData();
                    }
                });
                line_root.addView(blankView, new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // The count compared is the number of categories in this response, not the number of
        // activities: 10 or more hide the footer so load-more may fire, while e.g. 4 set THE_END.
        if (data != null && data.size() >= pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        activityClassifyAdapter.notifyDataSetChanged();

    }
}
