/*
 * Lists the current circle's rewards in a two-column grid, page by page, and lets the user add a
 * reward picture from the camera or the album. loadData asks ClassRewardPresenter for page `page`
 * of pageSize items. onGetClassReward or onFail then updates data and the footer state and puts a
 * blank or error view into line_root. Pull-to-refresh, a finished upload, a return from the detail
 * screen and a tap on the blank view all reset page to 1, while load-more increments it. Item taps
 * arrive as EventBus events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.zenvitia.habit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.zenvitia.habit.adapter.ClassRewardMyAdapter;
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.bean.ClassRewardResponseBean;
import com.zenvitia.habit.bean.EventClassRewardItemClickBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.PicSelectDialogFragment;
import com.zenvitia.habit.mvp.presenter.ClassRewardPresenter;
import com.zenvitia.habit.mvp.presenter.RewardUploadPresenter;
import com.zenvitia.habit.mvp.view.ClassRewardView;
import com.zenvitia.habit.mvp.view.RewardUploadView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的奖励
 */
public class MyClassRewardActivity extends BaseActivity implements ClassRewardView, RewardUploadView
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_my_class_reward)
    IRecyclerView rvMyClassReward;

    private LoadMoreFooterView loadMoreFooterView;
    private ClassRewardPresenter classRewardPresenter;
    private ClassRewardMyAdapter classRewardMyAdapter;
    /**
     * This list is shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must never be replaced by a new list.
     */
    private ArrayList<ClassRewardBean> data = new ArrayList<ClassRewardBean>();
    /**
     * The 1-based page of the most recent request. Load-more increments it before it loads.
     */
    private int page = 1;
    /**
     * A first page shorter than this means there is nothing more to load.
     */
    private int pageSize = 10;
    /**
     * Set from AppConstant.CIECLE_ID in onCreate and sent with every page request.
     */
    private String circleId = "";
    private RewardUploadPresenter rewardUploadPresenter;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        circleId = AppConstant.CIECLE_ID;
        LogUtils.e("circleId:" + circleId);
        classRewardPresenter = new ClassRewardPresenter(this);
        rewardUploadPresenter = new RewardUploadPresenter(this);
        // Undone in onDestroy. Without it, item-click events would not reach
        // onClassRewardItemClick.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview()
    {
        setContentView(R.layout.activity_my_class_reward);
    }

    @Override
    protected void loadData()
    {
        // The presenter reports back through the ClassRewardView callbacks, onGetClassReward or
        // onFail.
        classRewardPresenter.getClassReward(circleId,page,pageSize);
    }

    @Override
    protected void initView()
    {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的成就");
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicSelectDialog();
            }
        });

        rvMyClassReward.setLayoutManager(new GridLayoutManager(this,2));
        // The footer is cast to the app's own LoadMoreFooterView, so the layout's recycler view
        // must use that footer class.
        loadMoreFooterView = (LoadMoreFooterView) rvMyClassReward.getLoadMoreFooterView();
        rvMyClassReward.setItemAnimator(new DefaultItemAnimator());
        classRewardMyAdapter = new ClassRewardMyAdapter(this, data);
        rvMyClassReward.setIAdapter(classRewardMyAdapter);

        rvMyClassReward.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Hiding the footer before the reload clears a THE_END state left by an earlier
                // last page.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvMyClassReward.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more goes ahead only when the footer allows it and the list has items.
                // Otherwise the footer shows THE_END and page stays unchanged.
                if (loadMoreFooterView.canLoadMore() && classRewardMyAdapter.getItemCount() > 0) {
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
    public void onGetClassReward(ClassRewardResponseBean responseBean)
    {
        rvMyClassReward.setRefreshing(false);
        List<ClassRewardBean> list = responseBean.getLIST();
        // Any blank or error view from an earlier response is removed before the new state is
        // decided.
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        // Example with pageSize 10: a first page of 7 items clears data and marks the end. A later
        // page of 0 items marks the end, while a later page of 4 items hides the footer so
        // scrolling can ask again.
        if (page == 1)
        {
            data.clear();
            if (list == null || list.size() < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            if (list == null || list.isEmpty()) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        // A null or empty list adds nothing, but the end state set above still applies.
        if (list != null && list.size() != 0) {
            data.addAll(list);
        }
        // The blank view is added only when no rewards are held at all. Tapping it reloads from
        // page 1.
        if(data.size() == 0){
            View errorView = BlankViewUtil.getBlankView(MyClassRewardActivity.this, R.mipmap.blank_jiangli);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    loadData();
                }
            });
            line_root.addView(errorView);
        }
        // One full notify covers both the case where data was cleared and the case where items
        // were appended.
        classRewardMyAdapter.notifyDataSetChanged();
    }

    /**
     * After an upload, the list is reloaded from page 1.
     */
    @Override
    public void onUploadReward() {
        // The footer is hidden first, so an earlier THE_END does not block load-more on the
        // reloaded list.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    public void onFail(String msg) {
        // The error view replaces whatever line_root held. Tapping it retries the current page
        // without resetting page.
        ToastUtil.show(mActivity,msg);
        rvMyClassReward.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View errorView = BlankViewUtil.getBlankView(MyClassRewardActivity.this, R.drawable.loading_error);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(errorView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        classRewardMyAdapter.setClear(true);
    }

    @Subscribe
    public void onClassRewardItemClick(EventClassRewardItemClickBean eventClassRewardItemClickBean)
    {
        Intent intent = new Intent(MyClassRewardActivity.this,RewardDetailActivity.class);
        ArrayList<ClassRewardBean> list = new ArrayList<ClassRewardBean>();
        // The position from the event indexes data directly, so it must follow the same order as
        // the adapter's items.
        list.add(data.get(eventClassRewardItemClickBean.getPosition()));
        // The detail screen receives a one-item list with position 0. Request code 101 is matched
        // in onActivityResult.
        intent.putExtra("rewardBeen", list);
        intent.putExtra("position", 0);
        startActivityForResult(intent, 101);
    }

    private void showPicSelectDialog()
    {

        // Both choices start screens whose results arrive in onActivityResult: the camera with
        // request 10001 and the album with request 100.
        PicSelectDialogFragment picSelectDialogFragment = new PicSelectDialogFragment();
        picSelectDialogFragment
                .setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {

                    @Override
                    public void onSelectCamera() {

                        Intent intent = new Intent(MyClassRewardActivity.this, TakeVideoActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 10001);
                    }

                    @Override
                    public void onSelectAlbm() {

                        PicUtils.openAblumToSelectSinglePicNoCrop(MyClassRewardActivity.this, 100);
                    }
                });
        picSelectDialogFragment.show(getSupportFragmentManager(), "picSelect");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // picture picked from the album
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> picList = data.getStringArrayListExtra("select_result");
            // Only the first selected path is uploaded. A successful upload then reloads page 1
            // through onUploadReward.
            rewardUploadPresenter.uploadReward(picList.get(0));
        }
        // picture taken with the camera
        if (resultCode == 10002 && data != null) {
            String path = data.getStringExtra("path");
            rewardUploadPresenter.uploadReward(path);
        }
        // returned from the reward detail page
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            // When the detail screen returns RESULT_OK, the list is reloaded from page 1.
            page = 1;
            loadData();
        }
    }
}
