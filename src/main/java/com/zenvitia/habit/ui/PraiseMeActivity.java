/*
 * Drives a paged list through PraiseMePresenter. loadData asks the presenter for the current page,
 * and the presenter answers through onGetPraiseMe or onFail, which update data, the footer and
 * line_root. Pull-to-refresh restarts at page 1 and load-more increments page before calling
 * loadData, so the callbacks read page to decide whether to replace or append and whether a
 * failure was a first load. line_root carries the loading, blank or error view, and a callback
 * empties it before adding its own.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PraiseMeAdapter;
import com.zenvitia.habit.bean.OtherUserBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.PraiseMePresenter;
import com.zenvitia.habit.mvp.view.PraiseMeView;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 谁赞了我: paged timeline of the users who praised the current user, loaded through
 * PraiseMePresenter. A row opens that user's page.
 */
public class PraiseMeActivity extends BaseActivity implements PraiseMeView {

    private PraiseMePresenter praiseMePresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.rv_praise_me)
    IRecyclerView rvPraiseMe;

    private LoadMoreFooterView loadMoreFooterView;
    private PraiseMeAdapter praiseMeAdapter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<OtherUserBean> data = new ArrayList<>();
    /**
     * 0 until the first load, which alone shows the loading view and dialog.
     */
    private int page = 0;
    /**
     * Only passed to the presenter, since the end of the list is judged by an empty page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate; loadData dereferences it, so no call of loadData may
        // come before this line.
        praiseMePresenter = new PraiseMePresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_praise_me);
    }

    @Override
    protected void loadData() {
        // The first call moves page from 0 to 1 and shows the loading layout plus the dialog; a
        // refresh sets page to 1 first, so it skips both.
        if (page == 0) {
            page = 1;
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        praiseMePresenter.getPraiseMe(page, pageSize);
    }

    @Override
    protected void initView() {
        tvTitle.setText("谁赞了我");
        ivRight.setVisibility(View.GONE);
        rvPraiseMe.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvPraiseMe.getLoadMoreFooterView();
        rvPraiseMe.setItemAnimator(new DefaultItemAnimator());
        praiseMeAdapter = new PraiseMeAdapter(this, data);
        rvPraiseMe.setIAdapter(praiseMeAdapter);
        rvPraiseMe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvPraiseMe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when the footer allows it and the adapter has rows;
                // otherwise the footer is set to THE_END whatever state it was in.
                if (loadMoreFooterView.canLoadMore() && praiseMeAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    public void onGetPraiseMe(List<OtherUserBean> list) {
        // Stops every progress indicator and clears the loading or error view; list must not be
        // null, since isEmpty is called on it.
        rvPraiseMe.setRefreshing(false);
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        // The presenter flattens day groups, so a page may hold more rows than pageSize; only an
        // empty page marks the end.
        if (page == 1) {
            data.clear();
        }
        if (list.isEmpty()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        data.addAll(list);
        // Checked on the merged list, so a later empty page only ends paging, and the blank view
        // needs every row gone.
        if (data.isEmpty()) {
            line_root.addView(BlankViewUtil.getBlankView(this, R.mipmap.blank_content));
        }
        praiseMeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        rvPraiseMe.setRefreshing(false);
        // A failed load-more steps page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again and the rows stay on screen.
        if (page > 1) {
            page--;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        line_root.removeAllViews();
        // On a first-page failure, tapping the error layout calls loadData with page 1, and no
        // loading view appears because page is no longer 0.
        View view = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
