/*
 * Pages the teachers' remarks into a pull-to-refresh list. Refresh resets page to 1 and load-more
 * advances it; both go through requestData, whose answer lands in onGetDianPingList or onFail. The
 * page counter is the state they share: onGetDianPingList replaces the rows only on page 1, and
 * onFail steps page back when a later page fails. line_root holds the empty view or the error
 * view, and every successful response empties it.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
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
import com.zenvitia.habit.adapter.RemarkAdapter;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.DianPingListPresenter;
import com.zenvitia.habit.mvp.view.DianPingView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师点评: the teachers' remarks on the child in the class circle, paged through
 * DianPingListPresenter. Opened from a remark message; when the message names one remark
 * ("dongtaiid"), the list is scrolled to it once the first page has loaded.
 */
public class RemarkActivity extends BaseActivity implements DianPingView {

    private DianPingListPresenter dianPingListPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.irv_remark)
    IRecyclerView irvRemark;

    private LoadMoreFooterView loadMoreFooterView;
    private RemarkAdapter remarkAdapter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private ArrayList<DianPingBean> datas = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * The remark a message pointed at; cleared once it has been scrolled to.
     */
    private String dongtaiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set ahead of super.onCreate, so it already exists whenever requestData
        // first runs.
        dianPingListPresenter = new DianPingListPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_remark);
    }

    @Override
    protected void initView() {
        dongtaiId = getIntent().getStringExtra("dongtaiid");
        tvTitle.setText("老师点评");
        ivRight.setVisibility(View.GONE);
        irvRemark.setLayoutManager(new LinearLayoutManager(this));
        irvRemark.setItemAnimator(new DefaultItemAnimator());
        loadMoreFooterView = (LoadMoreFooterView) irvRemark.getLoadMoreFooterView();
        remarkAdapter = new RemarkAdapter(this, datas, false);
        // Used by the reply button, which opens ParentBackActivity for the class.
        remarkAdapter.setClassId(AppConstant.CLASS_ID);
        irvRemark.setIAdapter(remarkAdapter);
        irvRemark.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the footer so that an earlier THE_END or ERROR state does not linger while
                // page 1 reloads.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestData();
            }
        });
        irvRemark.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is refused when the footer says it cannot load or the adapter has no
                // rows; the footer then shows the end instead of asking again.
                if (loadMoreFooterView.canLoadMore() && remarkAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    requestData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the first load shows the blocking dialog, while refresh and load-more rely on the
        // list's own indicators. Both response paths cancel it.
        LoadingDialog.showDialogForLoading(this);
        requestData();
    }

    /**
     * The remarks belong to the class circle of the logged-in child.
     */
    private void requestData() {
        dianPingListPresenter.getDianPingList(page, pageSize, AppConstant.CIECLE_ID);
    }

    @Override
    public void onGetDianPingList(List<DianPingBean> list) {
        LoadingDialog.cancelDialogForLoading();
        irvRemark.setRefreshing(false);
        line_root.removeAllViews();
        if (list == null) {
            list = new ArrayList<>();
        }
        // A short page marks the end. With pageSize 10, a page of 7 rows sets THE_END, and a full
        // page of 10 hides the footer so that another load-more may follow. A null list counts as
        // 0 rows.
        if (list.size() < pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        // Page 1 (the first load or a refresh) replaces the rows, and later pages append to them.
        if (page == 1) {
            datas.clear();
        }
        datas.addAll(list);
        if (datas.isEmpty()) {
            line_root.addView(BlankViewUtil.getBlankView(this, R.mipmap.blank_dp));
        }
        remarkAdapter.notifyDataSetChanged();
        // The search runs on the first response after a non-empty id arrives. The id is cleared
        // whether or not it matched, so a remark missing from that response is not looked for
        // again.
        if (!TextUtils.isEmpty(dongtaiId)) {
            for (int i = 0; i < datas.size(); i++) {
                if (dongtaiId.equals(datas.get(i).HABIT_EVALUATION_ID)) {
                    // IRecyclerView puts its refresh header and header container before the rows.
                    irvRemark.scrollToPosition(i + 2);
                    break;
                }
            }
            dongtaiId = null;
        }
    }

    @Override
    public void onFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        irvRemark.setRefreshing(false);
        showToast(msg);
        // A failed later page is undone: if page 3 fails, page steps back to 2, so the next
        // load-more asks for 3 again, and the rows already shown stay.
        if (page > 1) {
            page--;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
            return;
        }
        // A failed first page replaces the content area with an error view; a tap on it runs
        // requestData again for the current page.
        line_root.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
