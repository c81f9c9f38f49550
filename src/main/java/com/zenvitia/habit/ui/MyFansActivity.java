/*
 * Shows the user's fans in a pull-to-refresh list that loads ten per page. loadData asks
 * MyFansPresenter for the current page, and the presenter answers through onGetFans or onFail;
 * both stop the refresh spinner and clear the overlay views in line_root. page 0 marks the first
 * load, which shows a loading layout and dialog. Refresh resets page to 1 and load-more increments
 * it. On finish, if the adapter has flagged a change, an event is posted so the person center can
 * update.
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
import com.zenvitia.habit.adapter.MyFansAdapter;
import com.zenvitia.habit.bean.EventPersonCenterDataChangeBean;
import com.zenvitia.habit.bean.FansBean;
import com.zenvitia.habit.bean.FansResponseBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.MyFansPresenter;
import com.zenvitia.habit.mvp.view.MyFansView;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends BaseActivity implements MyFansView {

    private MyFansPresenter myFansPresenter;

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
    @BindView(R.id.rv_my_fans)
    IRecyclerView rvMyFans;

    private LoadMoreFooterView loadMoreFooterView;
    private MyFansAdapter myFansAdapter;

    private List<FansBean> data = new ArrayList<>();

    private int page = 0;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // loadData dereferences the presenter, so it is created before the base class gets a
        // chance to start loading.
        myFansPresenter = new MyFansPresenter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {

        super.finish();

        // The adapter is created in initView, and its isChange flag decides whether other screens
        // are told to refresh.
        if (myFansAdapter.isChange) {

            EventBus.getDefault().post(new EventPersonCenterDataChangeBean());
        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_fans);
    }

    @Override
    protected void loadData() {
        // Only the very first load sees page 0; it switches to page 1 and puts a full-size loading
        // layout into line_root, which the first response removes.
        if (page == 0) {
            page = 1;
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }

        myFansPresenter.getMyFans(page, pageSize);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的粉丝");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        rvMyFans.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvMyFans.getLoadMoreFooterView();
        rvMyFans.setItemAnimator(new DefaultItemAnimator());

        myFansAdapter = new MyFansAdapter(this, data);
        rvMyFans.setIAdapter(myFansAdapter);

        rvMyFans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh hides the footer and returns to page 1, so onGetFans replaces the data
                // instead of appending.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        rvMyFans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Paging continues only while the footer allows it and the list already has rows;
                // for example, page 2 becomes 3, otherwise the footer shows the end.
                if (loadMoreFooterView.canLoadMore() &&
                        myFansAdapter.getItemCount() > 0) {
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
    public void onGetFans(FansResponseBean fansResponseBean) {
        rvMyFans.setRefreshing(false);
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();

        List<FansBean> fans = fansResponseBean.getFANS_LIST();

        // First page: it sets the fan count, clears old rows and decides whether more pages can
        // exist. For example, 7 fans against a page size of 10 shows the end, and 0 fans also adds
        // the blank view.
        if (page == 1) {

            tvRight.setText(fansResponseBean.getFANS_NUM() + "人");
            data.clear();

            if (fans == null || fans.size() < pageSize) {

                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }

            if (fans == null || fans.size() == 0) {

                line_root.addView(BlankViewUtil.getBlankView(this, R.mipmap.blank_content));
            }
        } else {

            // Later pages end only on an empty page; a short page hides the footer, so one more
            // load-more is needed to reach the end.
            if (fans == null || fans.isEmpty()) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }else {

                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }

        // Rows are appended after the first-page clear, and a null list adds nothing.
        if (fans != null) {
            data.addAll(fans);
        }
        myFansAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {

        rvMyFans.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        // The error layout replaces the overlay, and tapping it retries with the current page
        // number.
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
