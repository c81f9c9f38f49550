/*
 * Shows a paged list of DianPingBean review entries fetched from a server, with pull-to-refresh,
 * load-more and a blank or error view when there is nothing to show. Refresh, load-more, an
 * EventBus String event and the end of initFindViewById all call requestData. It sends USER_ID,
 * PAGE and ROWS through RSAHandler.handleRSA to RetrofitManager. Its callback hands the result to
 * onGetDianPingList or onFail. Those handlers share page, the datas list the adapter reads, and
 * the footer status that decides whether scrolling may load another page. On resume a join-class
 * prompt is shown or hidden according to DialogUtil.isJoinClass.
 */
package com.zenvitia.habit.ui.gongyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.BaseFragment;
import com.zenvitia.habit.ui.gongyu.adpter.GYDPListAdapter;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class GYDPListFragment extends BaseFragment {

    @BindView(R.id.irv_remark)
    IRecyclerView irvRemark;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_join_class)
    TextView tv_join_class;

    /**
     * Footer of irvRemark, fetched in initFindViewById; its status (GONE, LOADING, THE_END) is
     * what onLoadMore checks through canLoadMore.
     */
    private LoadMoreFooterView loadMoreFooterView;

    private GYDPListAdapter remarkAdapter;
    /**
     * One-based page number sent as PAGE; incremented before a load-more request and stepped back
     * on its failure.
     */
    private int page = 1;
    /**
     * Sent as ROWS; a first page with fewer rows than this is taken as the whole list.
     */
    private int pageSize = 10;

    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * must not be reassigned.
     */
    private List<DianPingBean> datas = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events arrive only between
        // these two callbacks.
        EventBus.getDefault().register(this);
    }

    /**
     * Any String posted on the default EventBus reloads from page 1; the value itself is ignored,
     * and unlike onRefresh the footer status is left as it was.
     */
    @Subscribe
    public void onDataFresh(String refresh) {
        page = 1;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_fragment_dp, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        hideImageLeft();
        setTitle("习惯点评");
        // The adapter is built over datas before any request, so later changes only need
        // notifyDataSetChanged.
        remarkAdapter = new GYDPListAdapter(getActivity(), datas, false);
        irvRemark.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreFooterView = (LoadMoreFooterView) irvRemark.getLoadMoreFooterView();
        irvRemark.setItemAnimator(new DefaultItemAnimator());
        irvRemark.setIAdapter(remarkAdapter);
        irvRemark.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and hides the footer; a THE_END status left from an
                // earlier page is replaced again once the response arrives.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestData();
            }
        });
        irvRemark.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is fetched only while the footer permits it and the adapter has
                // items; otherwise the footer is set to THE_END.
                if (loadMoreFooterView.canLoadMore() && remarkAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    requestData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early while isInit is false, before the bound views below are touched.
        if (!isInit) {
            return;
        }
        // Members of a class see the list; otherwise ll_empty is shown and its button opens
        // ClassApplyActivity, with the listener set again on each resume.
        if (DialogUtil.isJoinClass(mActivity)) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            tv_join_class.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, ClassApplyActivity.class);
                mActivity.startActivity(intent);
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 获取点评列表
     */
    private void requestData() {
        // Values go in as strings, for example page 2 gives PAGE "2" and ROWS "10", and the map
        // passes through RSAHandler.handleRSA before the Retrofit call.
        HashMap map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        RetrofitManager.getInstance().getTeacherGYDianPingList(RSAHandler.handleRSA(map)).enqueue(
                new BaseCallback<BaseEntity<List<DianPingBean>>>() {

                    @Override
                    public void onSuc(Response<BaseEntity<List<DianPingBean>>> response) {
                        // The data list may be null; onGetDianPingList treats null like an empty
                        // page.
                        List<DianPingBean> list = response.body().getData();
                        onGetDianPingList(list);
                    }

                    @Override
                    public void onFail(String error) {
                        GYDPListFragment.this.onFail(error);
                    }
                });
    }

    public void onGetDianPingList(List<DianPingBean> list) {

        // Each response first removes any blank or error view left in line_root and stops the
        // refresh spinner and loading dialog.
        line_root.removeAllViews();
        irvRemark.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        // Page 1 with no rows, null included, empties datas and shows the blank image. A later
        // page with none ends paging.
        if (page == 1 && (list == null || list.size() == 0)) {//第一次加载没有数据时处理
            datas.clear();
            View view = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_dp);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
            line_root.addView(view);
        } else {
            // A non-empty first page replaces datas; for example 7 rows against a pageSize of 10
            // sets THE_END so scrolling asks for no page 2.
            if (page == 1) {//刷新
                datas.clear();
                if (list.size() < pageSize) {//没有更多数据
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            } else {//加载更多
                // A later page that is null or empty ends paging; any rows hide the footer so the
                // next scroll can request again.
                if (list == null || list.size() <= 0) {//没有数据
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
            // The null check matters only on later pages, since a null first page took the branch
            // above.
            if (list != null) {
                datas.addAll(list);
            }
            // If no rows are held after merging, the content blank image is shown in place of the
            // list.
            if (datas.size() == 0) {
                View view = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
                line_root.addView(view);
            }
        }
        // Runs on every path, so the adapter always redraws from the current datas.
        remarkAdapter.notifyDataSetChanged();
    }

    public void onFail(String method) {
        // Clears the loading state and any earlier overlay, as the success path does.
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        irvRemark.setRefreshing(false);
        // For example, a failed request for page 3 sets page back to 2, so the next onLoadMore
        // asks for 3 again.
        if (page > 1) {
            page--;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        // The error view replaces the list only when it is empty. Rows already shown stay, and a
        // failed later page steps page back so the next scroll asks for it again.
        if (datas.size() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.zhuye_errordata, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
            line_root.addView(view);
            // The footer is hidden under the error view.
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }

    }

}
