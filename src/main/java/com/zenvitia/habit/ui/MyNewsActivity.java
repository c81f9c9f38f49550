/*
 * Fills newsList page by page from the server for the adapter to render. Pull-to-refresh resets to
 * page 1 and load-more advances page, and both go through loadData, whose callback replaces or
 * appends rows and sets the footer state. line_root is emptied and then given a blank or error
 * view as results arrive. Clearing goes through a confirm dialog and then deleteAll, which empties
 * the list locally only after the server accepts and sets the flag that finish() checks.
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
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.NewsAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventNewsNumCHangeBean;
import com.zenvitia.habit.bean.News;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的消息: paged message list. A row opens its target through NewsAdapter; "清空" deletes all
 * messages. On leaving, the personal center is told to recount unread messages when any were read
 * or deleted here.
 */
public class MyNewsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.rv_my_news)
    IRecyclerView rvMyNews;

    private NewsAdapter newsAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * 1-based page that loadData requests next; load-more increments it before the call and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Rows per request; a reply shorter than this marks the last page.
     */
    private int pageSize = 10;
    /**
     * Set only after a successful server-side clear.
     */
    private boolean deleted;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_news);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的消息");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("清空");
        tvRight.setVisibility(View.VISIBLE);
        rvMyNews.setLayoutManager(new LinearLayoutManager(this));
        rvMyNews.setItemAnimator(new DefaultItemAnimator());
        // The footer is cast to the app's LoadMoreFooterView, so the list's load-more footer must
        // be that class or the cast throws.
        loadMoreFooterView = (LoadMoreFooterView) rvMyNews.getLoadMoreFooterView();
        newsAdapter = new NewsAdapter(this, newsList);
        rvMyNews.setIAdapter(newsAdapter);
        rvMyNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the footer state left by an earlier end of list or failure before
                // restarting at page 1.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvMyNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is skipped when the footer says it cannot load or when the adapter is
                // empty, so an empty list never requests page 2.
                if (loadMoreFooterView.canLoadMore() && newsAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // isFirstLoadData belongs to BaseActivity; only the first call shows the progress dialog,
        // and refreshes rely on the pull indicator.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            startProgressDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        // The callback reads the page field when the reply arrives, not the value that was sent.
        RetrofitManager.getInstance().NewsList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<News>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<News>> body) {
                stopProgressDialog();
                rvMyNews.setRefreshing(false);
                line_root.removeAllViews();
                List<News> data = body.getData();
                // A null data field counts as an empty page: the footer shows THE_END and page 1
                // shows the blank view.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // With pageSize 10, a reply of 10 rows hides the footer so load-more may ask for
                // the next page; a reply of 7 rows, or 0, sets THE_END.
                if (data.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // Page 1 replaces the list on both first load and refresh; later pages append.
                if (page == 1) {
                    newsList.clear();
                }
                newsList.addAll(data);
                // Checked after merging, so the blank view appears only when the whole list is
                // empty, not when a later page comes back empty.
                if (newsList.isEmpty()) {
                    line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                }
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                rvMyNews.setRefreshing(false);
                showToast(msg);
                // A failed load-more rolls page back, for example from 3 to 2, so the next attempt
                // asks for page 3 again, and the existing rows stay on screen.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                    return;
                }
                line_root.removeAllViews();
                // Only a first-page failure replaces the content with the error layout; tapping it
                // reruns loadData with page still 1.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Asks the server to delete every message for USER_ID; local state changes only in onSuccess,
     * so a failure leaves the list and footer as they were.
     */
    private void deleteAll() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().DeleteAllMessage(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                stopProgressDialog();
                deleted = true;
                newsList.clear();
                newsAdapter.notifyDataSetChanged();
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                line_root.removeAllViews();
                line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                showToast(body.getMsg());
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (newsList.isEmpty()) {
                    showToast("暂无消息");
                    return;
                }
                final CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dialog_common_tips", "确定清空全部消息？");
                bundle.putString("dialog_common_confirm", "确定");
                bundle.putString("dialog_common_cancle", "取消");
                confirmDialogFragment.setArguments(bundle);
                confirmDialogFragment.show(getSupportFragmentManager(), "deleteAll");
                // Both buttons dismiss the dialog, and only confirm starts deleteAll.
                confirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
                    @Override
                    public void onComfirm() {
                        confirmDialogFragment.dismiss();
                        deleteAll();
                    }

                    @Override
                    public void onCancle() {
                        confirmDialogFragment.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(): EventNewsNumCHangeBean goes to the default EventBus when
        // deleted is set or newsAdapter.getNum() is above zero, and otherwise nothing is posted.
        if (deleted || newsAdapter.getNum() > 0) {
            EventBus.getDefault().post(new EventNewsNumCHangeBean());
        }
    }
}
