/*
 * Pages through a habit's articles from the KnowledgeLib request into alldata, which
 * FaxianListAdapter shows in an IRecyclerView. Pull-to-refresh resets to page 1, and load-more
 * advances the page. Each reply sets the footer from the row count. A failed later page steps back
 * and marks the footer, while a failed first page shows a tappable error view that retries. The
 * @BindView fields are filled by KnowledgeLibActivity_ViewBinding.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 知识库: the articles of one habit ("habit_id", "habitName"). The circle page narrows it to one
 * article type ("type" with its name "typeName", e.g. "1" 育儿精华) and format ("format"), and
 * passes "hideHabit" because every row would carry the same habit name; rows then show their
 * type name instead.
 */
public class KnowledgeLibActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated binding class can assign them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.irv_knowledge)
    IRecyclerView irvKnowledge;

    private String habitId;
    private String type;
    private String format;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<FaxianArticleBean> alldata = new ArrayList<>();
    private FaxianListAdapter faxianAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The page to request, counted from 1.
     */
    private int page = 1;
    /**
     * Rows per request; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_knowledge_lib);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        habitId = intent.getStringExtra("habit_id");
        // Either extra key, "habit_id" or "habitId", is accepted for the habit.
        if (TextUtils.isEmpty(habitId)) {
            habitId = intent.getStringExtra("habitId");
        }
        type = intent.getStringExtra("type");
        format = intent.getStringExtra("format");
        String typeName = intent.getStringExtra("typeName");
        // For example, with no typeName and habitName "阅读", the title becomes "阅读知识库".
        tvTitle.setText(TextUtils.isEmpty(typeName) ? StrUtil.nullToStr(intent.getStringExtra("habitName")) + "知识库" : typeName);
        ivRight.setVisibility(View.GONE);
        boolean hideHabit = intent.getBooleanExtra("hideHabit", false);

        irvKnowledge.setLayoutManager(new LinearLayoutManager(this));
        irvKnowledge.setItemAnimator(new DefaultItemAnimator());
        loadMoreFooterView = (LoadMoreFooterView) irvKnowledge.getLoadMoreFooterView();
        faxianAdapter = new FaxianListAdapter(mActivity,
                hideHabit ? FaxianListAdapter.ITEM_TYPE_1 : FaxianListAdapter.ITEM_TYPE_3, alldata);
        irvKnowledge.setIAdapter(faxianAdapter);
        irvKnowledge.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is hidden so a stale THE_END or ERROR does not stay visible while
                // page 1 reloads.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        irvKnowledge.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more needs at least one row, so an empty list never requests page 2.
                if (loadMoreFooterView.canLoadMore() && faxianAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // The page is advanced before the request, and onFail steps it back if the
                    // request fails.
                    page++;
                    loadData();
                }
            }
        });
    }

    /**
     * Requests one page; page 1 replaces the rows and later pages append.
     */
    @Override
    protected void loadData() {
        // isFirstLoadData comes from BaseActivity. Only the first load shows the progress dialog;
        // later loads rely on the refresh spinner or the footer.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            startProgressDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_ID", habitId);
        // The type and format filters are sent only when they were given.
        if (!TextUtils.isEmpty(type)) {
            map.put("FIND_TYPE_ID", type);
        }
        if (!TextUtils.isEmpty(format)) {
            map.put("FIND_TYPE_FORMAT", format);
        }
        // For example, page 3 sends PAGE "3" and ROWS "10".
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        RetrofitManager.getInstance().KnowledgeLib(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<FaxianArticleBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<FaxianArticleBean>> body) {
                stopProgressDialog();
                irvKnowledge.setRefreshing(false);
                // line_root holds only the blank or error overlay, so it is emptied on each
                // success before deciding again.
                line_root.removeAllViews();
                List<FaxianArticleBean> data = body.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // For example, 10 rows leave the footer hidden because more may follow, while 7
                // rows mark THE_END. A last page of exactly 10 rows takes one more request, which
                // returns fewer rows.
                if (data.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // Page 1 replaces the rows and later pages append. alldata is changed in place
                // because the adapter holds it.
                if (page == 1) {
                    alldata.clear();
                }
                alldata.addAll(data);
                // The blank view appears only when there are no rows at all, not when a later page
                // comes back empty.
                if (alldata.isEmpty()) {
                    line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                }
                faxianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                irvKnowledge.setRefreshing(false);
                showToast(msg);
                // Stepping back makes the next load-more request the same page again. The rows
                // already shown are kept, and the footer shows ERROR.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                    return;
                }
                line_root.removeAllViews();
                // A failed first page replaces the overlay with an error view; a tap on it retries
                // with page still 1.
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
}
