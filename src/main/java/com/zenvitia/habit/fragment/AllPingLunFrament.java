/*
 * Shows a paged list of comments for one item in a pull-to-refresh recycler view. The item id and
 * type come from the fragment arguments "faxian_id" and "format". Every load goes through
 * loadData, which sends the page, page size and user id through RSAHandler.handleRSA. The result
 * then replaces the list when page is 1 and is appended otherwise. The commentall list is handed
 * to the adapter once, so each update changes that same list and calls notifyDataSetChanged.
 * Pull-to-refresh, the adapter's like callback and onComment all set page back to 1 before
 * reloading.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zenvitia.habit.adapter.KonwPinglunAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter reports a successful like through onPinglunDz, which reloads the list from page 1.
 */
public class AllPingLunFrament extends BaseFragment implements KonwPinglunAdapter.PinglunDz {


    @BindView(R.id.rv_topic_comment)
    IRecyclerView rvTopicComment;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    Unbinder unbinder;

    /**
     * 获取页面布局
     *
     * @param inflater
     * @return
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return View.inflate(getActivity(), R.layout.fragment_allpinglun, null);
    }

    @Override
    protected void initFindViewById(View view) {


        rvTopicComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTopicComment.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds this same commentall instance, so later clear/addAll calls show up
        // after notifyDataSetChanged; assigning a new list to commentall would leave the adapter
        // showing the old one.
        konwPinglunAdapter = new KonwPinglunAdapter(getActivity(), commentall, this);
        loadMoreFooterView = (LoadMoreFooterView) rvTopicComment.getLoadMoreFooterView();
        rvTopicComment.setIAdapter(konwPinglunAdapter);

        rvTopicComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier LOADING or THE_END footer state before starting again from
                // page 1.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvTopicComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more only advances when the footer allows it and the list already holds
                // items; otherwise the footer is set to THE_END and no request is sent.
                if (loadMoreFooterView.canLoadMore() &&
                        konwPinglunAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

                    // The page is raised before the request, so loadData asks for the next page;
                    // after a full first page of 10 rows, the next request sends PAGE=2.
                    page++;

                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    protected void initData() {


    }

    /**
     * Pages start at 1, and page 1 means a fresh load that replaces the list and shows the full
     * loading overlay.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a first page shorter than this counts as the last one.
     */
    private int pageSize = 10;
    private KonwPinglunAdapter konwPinglunAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();


    private String faxian_id;

    @Override
    protected void loadData() {

        // Only a first-page load covers line_root with a full-size loading view plus dialog; later
        // pages show progress through the footer.
        if (page == 1) {
            View loadingview = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null);
            line_root.addView(loadingview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }

        // Read on every call, so the fragment must be created with an arguments Bundle; without
        // one, getArguments() returns null and this line throws.
        faxian_id = getArguments().getString("faxian_id");
        String format = getArguments().getString("format");
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("PAGE", page + "");
        params.put("ROWS", pageSize + "");
        // String concatenation turns a missing format into the text "null" instead of leaving the
        // key out.
        params.put("TYPE", format + "");
        params.put("FIND_ID", faxian_id);
        params.put("USER_ID", AppConstant.USER_ID);
        Call<BaseEntity<FaxianDetailBean>> infoDetailData = api.FaxianDetail(RSAHandler.handleRSA(params));
        infoDetailData.enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                // A null bound view means onDestroyView already ran before the response arrived,
                // so only the dialog is closed.
                if (rvTopicComment == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                rvTopicComment.setRefreshing(false);

                BaseEntity<FaxianDetailBean> body = response.body();
                FaxianDetailBean data = body.getData();
                List<FaxianDetailBean.COMMENTLISTBean> commentlistBeans = data.getCOMMENTLIST();

                // Removes whatever loading, blank or error view earlier calls put into line_root.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // An empty first page shows the blank placeholder and leaves the current
                // commentall contents as they were.
                if (page == 1 && (commentlistBeans == null || commentlistBeans.size() == 0)) {
                    line_root.addView(BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content));

                } else {
                    if (page == 1) {
                        commentall.clear();
                        // The list is not null here, because a null first page took the blank
                        // branch; a first page of, say, 7 rows out of 10 sets the footer to
                        // THE_END at once.
                        if (commentlistBeans.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);

                        }
                        commentall.addAll(commentlistBeans);
                        konwPinglunAdapter.notifyDataSetChanged();
                    } else {
                        // On later pages an empty or null result marks the end without touching
                        // the list; otherwise the footer goes back to GONE so another load-more
                        // can start.
                        if (commentlistBeans == null || commentlistBeans.isEmpty()) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            commentall.addAll(commentlistBeans);
                        }
                        konwPinglunAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String e) {
                // The dialog is closed before the view check, so it is dismissed even when the
                // view is already gone.
                LoadingDialog.cancelDialogForLoading();
                if (line_root == null) {
                    return;
                }
                line_root.removeAllViews();
                // The error view fills the container, and tapping it calls loadData again with the
                // current page value.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view);

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super.onCreateView inflates the layout, binds views and may already call loadData before
        // this line runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public AllPingLunFrament() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Reloads from page 1 so the list shows fresh data; any further pages loaded earlier are
     * dropped by the page-1 clear.
     */
    @Override
    public void onPinglunDz() {
        //评论 点赞成功回调
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    /**
     * Same reset-and-reload as onPinglunDz, but public and not part of the adapter interface.
     */
    public void onComment() {
        //评论 点赞成功回调
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }


}
