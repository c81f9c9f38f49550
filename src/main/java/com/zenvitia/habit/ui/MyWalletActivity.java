/*
 * Shows the user's points balance and a paged points history list, fetched with the RSA-wrapped
 * JifenName request. initView builds the list, its load-more footer and the refresh and load-more
 * listeners. loadData sends one request for whatever page holds at that moment. Pull-to-refresh,
 * load-more and the EventPayRefreshBean subscriber all reload by changing page and then calling
 * loadData. The page field and the integralBeans list, which the adapter holds, are shared by
 * those callbacks, so each response is checked against the page that asked for it.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.JifenAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventPayRefreshBean;
import com.zenvitia.habit.bean.JifenNameBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_my_wallet_pay)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_my_wallet_text_noney)
    TextView tvMyWalletTextNoney;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.touxiang_bg)
    View touxiang_bg;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;


    /**
     * 加载更多底部View
     */
    private LoadMoreFooterView loadMoreFooterView;

    private JifenAdapter adapter;
    /**
     * Pages are 1-based; page 1 means a fresh list, and any higher page appends to it.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a page returning fewer than 20 rows is treated as the last
     * one.
     */
    private int pageSize = 20;
    /**
     * The adapter is built on this exact list in initView. It is only cleared and appended in
     * place, never replaced, so notifyDataSetChanged shows the changes.
     */
    private List<JifenNameBean.INTEGRALBean> integralBeans = new ArrayList<>();
    private JifenNameBean jifenNameBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void payRefresh(EventPayRefreshBean eventPayRefreshBean) {
        // Resets the footer before reloading, so a THE_END state from an earlier last page does
        // not keep blocking load-more after page 1 is fetched again.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void loadData() {
        // Only the very first load shows the blocking progress dialog; later reloads rely on the
        // pull-to-refresh indicator or the footer.
        if (isFirstLoadData) {
            startProgressDialog();
            isFirstLoadData = false;
        }

        Api api = RetrofitManager.getInstance();

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        // Captured so the callbacks can tell whether page moved on while this request was in
        // flight.
        final int requestPage = page;

        api.JifenName(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<JifenNameBean>>() {
            @Override
            protected void onSuccess(BaseEntity<JifenNameBean> data) {
                // Drops stale responses. For example, while page 3 is loading the user pulls to
                // refresh, so page becomes 1. When the page 3 reply arrives, requestPage 3 ≠ 1 and
                // its rows are not appended to the fresh list.
                if (requestPage != page) {
                    return;
                }
                recyclerView.setRefreshing(false);

                jifenNameBean = data.getData();
                stopProgressDialog();

                List<JifenNameBean.INTEGRALBean> integral = jifenNameBean.getINTEGRAL();
                if (page == 1) {
                    integralBeans.clear();
                    // Reading the balance is wrapped so that a reply without INFO still refreshes
                    // the list and only leaves the old balance text.
                    try {
                        String userIntegralNum = jifenNameBean.getINFO().getUSER_INTEGRAL_NUM();
                        tvMyWalletTextNoney.setText(userIntegralNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A first page with, say, 7 of 20 rows means there is nothing further, so
                    // load-more is switched off at once.
                    if (integral.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    if (integral.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }

                integralBeans.addAll(integral);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                stopProgressDialog();
                showToast(errorMsg);
                // The toast appears even for a stale failure, but only a failure of the current
                // page changes state. For example, if page 3 fails, page rolls back to 2, so the
                // next load-more asks for page 3 again.
                if (requestPage != page) {
                    return;
                }
                recyclerView.setRefreshing(false);
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("习惯钱包");

        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("获取规则");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, RegisterAgreementActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });

        tv_nick_name.setText(AppConstant.USER_NAME);
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, AppConstant.USER_PIC, civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable resource) {
                civHead.setImageDrawable(resource);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        adapter = new JifenAdapter(MyWalletActivity.this, integralBeans);

        recyclerView.setIAdapter(adapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

                page = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging only starts when the footer allows it and the list already has rows. page
                // is incremented before loadData so that the request carries the next page number.
                if (loadMoreFooterView.canLoadMore() &&
                        adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }
}
