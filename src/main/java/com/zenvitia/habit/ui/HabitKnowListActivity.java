/*
 * Shows a paged list of articles for one category in a pull-to-refresh, load-more RecyclerView,
 * with the category set by the launching Intent. initView reads the title, category id and item
 * type from the Intent, sets up the list and its footer, and sends the first request. The refresh
 * and load-more listeners change page and call loadFindList again. loadFindList sends the page
 * number, page size and category id through RSAHandler to typeFindList. The reply either replaces
 * or extends alldata, which the adapter shares, or puts a blank or retry view into line_root.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.zenvitia.habit.adapter.FaxianListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HabitKnowListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.irv_faxian)
    IRecyclerView irvFaxian;
    private int itemType;
    private String find_id;
    /**
     * This is the same list object the adapter was built with, so it is changed in place and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<FaxianArticleBean> alldata = new ArrayList<>();
    private FaxianListAdapter faxianAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page number, starting at 1, sent as PAGE; refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int page = 1;
    /**
     * Rows per request; a reply shorter than this marks the last page.
     */
    private int pageSize = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_layout_habit_knowlist);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String typeName = intent.getStringExtra("typeName");
        tvTitle.setText(typeName);
        find_id = intent.getStringExtra("faxian_id");
        // itemType falls back to 1 when the extra is absent and is passed to the adapter
        // unchanged.
        itemType = intent.getIntExtra("itemType", 1);

        irvFaxian.setLayoutManager(new LinearLayoutManager(this));
        irvFaxian.setItemAnimator(new DefaultItemAnimator());
        irvFaxian.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, 3, Color.GREEN));
        loadMoreFooterView = (LoadMoreFooterView) irvFaxian.getLoadMoreFooterView();

        faxianAdapter = new FaxianListAdapter(mActivity, itemType, alldata);
        irvFaxian.setIAdapter(faxianAdapter);
        irvFaxian.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is hidden before reloading so that an earlier THE_END or ERROR state
                // does not block load-more after the refresh.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadFindList();
            }
        });
        irvFaxian.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // canLoadMore depends on the footer status, and the item-count check stops an
                // empty list from asking for page 2.
                if (loadMoreFooterView.canLoadMore() && faxianAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadFindList();
                }
            }
        });
        loadFindList();
    }

    @Override
    protected void loadData() {

    }

    private void loadFindList() {
        // isFirstLoadData belongs to BaseActivity; only the first request shows the progress
        // dialog, and later requests rely on the refresh or footer indicators.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            startProgressDialog();
        }
        // Values go out as strings, so page 2 with 10 rows gives PAGE "2" and ROWS "10".
        HashMap map = new HashMap();
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        map.put("FIND_TYPE_ID", find_id);
        RetrofitManager.getInstance().typeFindList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<FaxianArticleBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<FaxianArticleBean>> body) {
                List<FaxianArticleBean> data = body.getData();
                // Clears any blank or error view left by an earlier reply.
                line_root.removeAllViews();
                irvFaxian.setRefreshing(false);
                stopProgressDialog();
                // With pageSize 10, a reply of 7 items sets THE_END and no more pages are
                // requested. Exactly 10 items keep load-more enabled, and the next page may then
                // come back empty and set THE_END.
                if (data.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // An empty first page hides the list and shows a blank placeholder; an empty later
                // page leaves alldata unchanged.
                if (page == 1 && data.size() == 0) {
                    irvFaxian.setVisibility(View.GONE);
                    line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                } else {
                    // Page 1 replaces the list so a refresh drops stale rows; later pages are
                    // appended.
                    if (page == 1) {
                        alldata.clear();
                        alldata.addAll(data);
                    } else {
                        alldata.addAll(data);
                    }
                }
                faxianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMessage) {
                stopProgressDialog();
                irvFaxian.setRefreshing(false);
                line_root.removeAllViews();
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadFindList();
                    }
                });
                line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
