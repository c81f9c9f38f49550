/*
 * Shows a paged list of activities filtered by the classify id and activity type taken from the
 * fragment arguments, loaded through Retrofit with the request parameters passed through
 * RSAHandler.handleRSA first. Pull-to-refresh resets page to 1 and load-more advances it, and both
 * then call getData, which enqueues one request per page. The response callback fills
 * activityBeanList, which is the same list instance the adapter shows, and it swaps overlay views
 * inside line_root (loading, blank or retry). Views are bound in onCreateView and unbound in
 * onDestroyView, so late callbacks first check whether rvFragmentActivityStatus has been cleared.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ActivityStatusAdapter;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 活动状态
 */

public class MoreActivityFragment extends BaseFragment {

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView, which is why both
     * network callbacks test it for null before touching the views.
     */
    @BindView(R.id.rv_fragment_activity_status)
    IRecyclerView rvFragmentActivityStatus;

    private LoadMoreFooterView loadMoreFooterView;
    private ActivityStatusAdapter activityStatusAdapter;

    private List<ActivityBean> activityBeanList;

    /**
     * One-based page number sent as PAGE. Refresh sets it back to 1 and a successful load-more
     * check adds one before the request is made.
     */
    private int page = 1;
    /**
     * Rows requested per page. A first page shorter than this marks the footer THE_END.
     */
    private int pageSize = 10;

    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Holds whichever overlay is current: the loading view, the blank view or the tap-to-retry
     * view. Each response or failure clears it first.
     */
    @BindView(R.id.line_root)
    LinearLayout line_root;


    /**
     * Both values are read once in onCreate and sent with every request. activityType is also
     * handed to the adapter.
     */
    private String classifyId;
    private String activityType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle, since getArguments() returns null
        // otherwise and the next line would then throw.
        Bundle bundle = getArguments();
        classifyId = bundle.getString("activity_classify_id");
        activityType = bundle.getString("activity_type");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvFragmentActivityStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_activity_status, null, false);
    }

    @Override
    protected void initFindViewById(View view) {

        rvFragmentActivityStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast requires the list's footer view to be the app's LoadMoreFooterView. Its status
        // drives whether load-more is allowed.
        loadMoreFooterView = (LoadMoreFooterView) rvFragmentActivityStatus.getLoadMoreFooterView();

        // The adapter keeps this exact list, so later code clears and refills it in place and then
        // calls notifyDataSetChanged. Reassigning the field would detach it from the adapter.
        activityBeanList = new ArrayList<>();

        activityStatusAdapter = new ActivityStatusAdapter(getActivity(), activityBeanList, activityType);
        rvFragmentActivityStatus.setIAdapter(activityStatusAdapter);

        rvFragmentActivityStatus.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the footer and restarting at page 1 makes the next response replace the
                // whole list instead of appending to it.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                getData();
            }
        });
        rvFragmentActivityStatus.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only when the footer still allows it and something is
                // already shown. For example, after an empty first page the item count is 0, so
                // the footer is set to THE_END and page 2 is never requested.
                if (loadMoreFooterView.canLoadMore() &&
                        activityStatusAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    getData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The full-screen overlay and the loading dialog appear only for page 1. Later pages rely on
     * the footer's LOADING state, which the load-more listener sets.
     */
    private void getData() {
        if (page == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null);
            line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }

        Api api = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("ACTIVITY_CLASS_ID", classifyId);
        map.put("ACTIVITY_TYPE", activityType);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        Call<BaseEntity<List<ActivityBean>>> call = api.getMoreActivityByType(RSAHandler.handleRSA(map));
        // Captures the page this request is for, so a response that arrives after page has changed
        // can be ignored. For example, if refresh runs while page 3 is loading, page becomes 1 and
        // the page-3 response, with requestPage 3, is dropped.
        final int requestPage = page;
        call.enqueue(new Callback<BaseEntity<List<ActivityBean>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<ActivityBean>>> call, Response<BaseEntity<List<ActivityBean>>> response) {

                if (rvFragmentActivityStatus == null || requestPage != page) {
                    return;
                }
                rvFragmentActivityStatus.setRefreshing(false);
                BaseEntity<List<ActivityBean>> baseEntity = response.body();
                // A missing body is routed through onFailure so the user gets the retry view
                // instead of a crash on getData.
                if (baseEntity == null) {
                    onFailure(call, new IllegalStateException(response.message()));
                    return;
                }
                final List<ActivityBean> data = baseEntity.getData();

                // Removes the loading overlay added by getData for page 1 before any blank view is
                // added.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();

                // An empty first page clears activityBeanList and shows the blank view.
                if (page == 1 && (data == null || data.size() == 0)) {
                    activityBeanList.clear();
                    activityStatusAdapter.notifyDataSetChanged();
                    line_root.addView(BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content));
                } else {
                    // Here page 1 always has at least one item, because the empty case was handled
                    // above. Fewer than pageSize rows means no further page exists; for example, 7
                    // rows with pageSize 10 sets THE_END.
                    if (page == 1) {
                        activityBeanList.clear();
                        if (data.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    } else {
                        // On later pages only an empty result ends the list. A short page such as
                        // 4 rows hides the footer, so one more request is made, and that request
                        // returns empty and then sets THE_END.
                        if (data == null || data.isEmpty()) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                    if (data != null) {
                        activityBeanList.addAll(data);
                    }
                    activityStatusAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<ActivityBean>>> call, Throwable t) {
                if (rvFragmentActivityStatus == null) {
                    return;
                }
                rvFragmentActivityStatus.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // Tapping the error view calls getData again with the current page value, so the
                // same page is requested again.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.zhuye_nodata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
                line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }

        });

    }

    /**
     * Binds the ButterKnife fields to the view that the base class returns. The matching unbind in
     * onDestroyView uses this unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, superView);
        return superView;
    }

}
