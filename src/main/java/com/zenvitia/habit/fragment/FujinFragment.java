/*
 * Shows a paged list of circles in an IRecyclerView, fetched through api.moreCircle ten rows at a
 * time. The field page drives the flow: onResume and pull-to-refresh reset it to 1, load-more
 * increments it, and the callbacks read it to decide whether to replace or append alldata.
 * line_root holds an overlay that switches between a loading layout, a blank view and a tappable
 * error layout. The footer status set in the callbacks is what the load-more listener checks
 * before asking for another page.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.zenvitia.habit.adapter.MyCircleListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FujinFragment extends BaseFragment {


    @BindView(R.id.rv_more_circle_fujin)
    IRecyclerView rvMoreCircleFujin;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    Unbinder unbinder;
    private int page = 1;
    private int pageSize = 10;
    private MyCircleListAdapter myCircleListAdapter;
    private List<MyCircleListBean> alldata = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;


    @Override
    public void onResume() {
        super.onResume();
        // Runs a request on every resume, starting again from the first page.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // Only the first page shows the full-size loading layout and the modal dialog; later pages
        // show progress through the footer, which onLoadMore sets to LOADING.
        if(page==1){
            line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        Api api = RetrofitManager.getInstance();
        SpUtils.getInstance(getActivity());
        SpUtils.getString("LAT","");
        SpUtils.getInstance(getActivity());
        SpUtils.getString("LON","");
        HashMap<String, String> map = new HashMap<>();
        map.put("PAGE", "" + page);
        map.put("ROWS", "" + pageSize);
        map.put("TYPE", "1");

        // The parameter map goes through RSAHandler.handleRSA and the result is the only argument
        // to moreCircle; the request is queued, so its callbacks run later and may run after the
        // view is gone.
        Call<BaseEntity<List<MyCircleListBean>>> listCall = api.moreCircle(RSAHandler.handleRSA(map));
        listCall.enqueue(new BaseCallback<BaseEntity<List<MyCircleListBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyCircleListBean>>> response) {
                // unbind in onDestroyView nulls rvMoreCircleFujin, so a null here means the view
                // is gone and only the dialog is dismissed.
                if (rvMoreCircleFujin == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                rvMoreCircleFujin.setRefreshing(false);
                List<MyCircleListBean> data = response.body().getData();
                // Removes whatever overlay loadData or an earlier callback added (loading, blank
                // or error layout) before deciding what to show.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // An empty first page clears alldata and shows the blank view instead of the list.
                if (page == 1 && (data == null || data.size() == 0)) {
                    alldata.clear();
                    myCircleListAdapter.notifyDataSetChanged();
                    View view = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content);
                    line_root.addView(view);
                } else {
                    // alldata is the list given to the adapter; each branch changes it in place
                    // and then calls notifyDataSetChanged.
                    if (page == 1) {
                        alldata.clear();
                        // A short first page is also the last: 6 rows against a pageSize of 10
                        // sets THE_END, so no load-more follows.
                        if (data.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    } else if (data == null || data.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    if (data != null) {
                        alldata.addAll(data);
                    }
                    myCircleListAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onFail(String s) {
                if (rvMoreCircleFujin == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                rvMoreCircleFujin.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                // The error layout fills line_root, and rows already in alldata are left as they
                // are.
                line_root.removeAllViews();
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the current page, so after a failed load-more the retry
                        // asks for the page that was already advanced to.
                        loadData();
                    }
                });
                line_root.addView(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }

        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // The inflater argument is not used; the layout comes from an inflater built on context
        // and is inflated without a parent.
        LayoutInflater from = LayoutInflater.from(context);
        return from.inflate(R.layout.fragment_fujin, null, false);
    }

    @Override
    protected void initFindViewById(View view) {

        rvMoreCircleFujin.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMoreCircleFujin.setItemAnimator(new DefaultItemAnimator());
        // 设置Adapter
        myCircleListAdapter = new MyCircleListAdapter(getActivity(), alldata);
        // Kept in a field because onResume, both listeners and the request callbacks all set its
        // status.
        loadMoreFooterView = (LoadMoreFooterView) rvMoreCircleFujin.getLoadMoreFooterView();
        rvMoreCircleFujin.setIAdapter(myCircleListAdapter);
        rvMoreCircleFujin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvMoreCircleFujin.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages further only when the footer says it can load more and the list already
                // has rows, so an empty or ended list does not request page 2.
                if (loadMoreFooterView.canLoadMore() && myCircleListAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null checks in the request callbacks
        // test for.
        unbinder.unbind();
    }


}
