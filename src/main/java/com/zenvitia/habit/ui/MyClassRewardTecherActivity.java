/*
 * Shows the rewards of the circle whose id arrives in the "circleid" intent extra, one per row,
 * paged through ClassRewardPresenter. For the first page, loadData first puts a loading layout
 * into line_root and shows LoadingDialog, then requests page `page`. onGetClassReward and onFail
 * clear line_root and the dialog, then either fill data or show a no-data or error layout. Refresh
 * resets page to 1 and load-more increments it, and the footer state tells the list when to stop.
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
import com.zenvitia.habit.adapter.MyClassRewardTecherAdapter;
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.bean.ClassRewardResponseBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.ClassRewardPresenter;
import com.zenvitia.habit.mvp.view.ClassRewardView;

import java.util.ArrayList;
import java.util.List;

public class MyClassRewardTecherActivity extends BaseActivity implements ClassRewardView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_my_class_reward_techer)
    IRecyclerView rvMyClassRewardTecher;

    private LoadMoreFooterView loadMoreFooterView;
    private ClassRewardPresenter classRewardPresenter;
    private MyClassRewardTecherAdapter myClassRewardTecherAdapter;
    private int page = 1;
    private int pageSize = 10;
    private ArrayList<ClassRewardBean> data = new ArrayList<ClassRewardBean>();
    /**
     * Read from the "circleid" extra in onCreate and passed unchanged with every request.
     */
    private String circleId = "";
    @BindView(R.id.line_root)
    LinearLayout line_root;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        circleId = getIntent().getStringExtra("circleid");
        classRewardPresenter = new ClassRewardPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview()
    {
        setContentView(R.layout.activity_my_class_reward_techer);
    }

    @Override
    protected void loadData()
    {
        // Only the first page gets the full-screen loading layout and the dialog. Later pages rely
        // on the footer's LOADING state instead.
        if(page == 1){
            line_root.addView(LayoutInflater.from(MyClassRewardTecherActivity.this).inflate(R.layout.zhuye_loading,null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

            LoadingDialog.showDialogForLoading(MyClassRewardTecherActivity.this);
        }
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
        tvTitle.setText("学生奖励");
        // This screen has no right-hand action, so the icon is hidden.
        ivRight.setVisibility(View.GONE);
        rvMyClassRewardTecher.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvMyClassRewardTecher.getLoadMoreFooterView();
        rvMyClassRewardTecher.setItemAnimator(new DefaultItemAnimator());
        myClassRewardTecherAdapter = new MyClassRewardTecherAdapter(this, data);
        rvMyClassRewardTecher.setIAdapter(myClassRewardTecherAdapter);

        rvMyClassRewardTecher.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvMyClassRewardTecher.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more goes ahead only when the footer allows it and the list has items. page
                // is raised before the request, so the response is handled as a later page.
                if (loadMoreFooterView.canLoadMore() && myClassRewardTecherAdapter.getItemCount() > 0) {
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
        rvMyClassRewardTecher.setRefreshing(false);
        List<ClassRewardBean> list = responseBean.getLIST();
        // The loading layout that loadData added is removed here whatever the outcome.
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        // An empty first page shows the no-data layout and clears data and the adapter,
        // so items from an earlier load are removed from the list.
        if (page == 1 && (list == null || list.size() == 0)){
            data.clear();
            myClassRewardTecherAdapter.notifyDataSetChanged();
            line_root.addView(LayoutInflater.from(MyClassRewardTecherActivity.this).inflate(R.layout.zhuye_nodata,null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        }else{
            // When page is 1 here, list is non-null and non-empty, because those cases took the
            // branch above. A short first page, such as 6 of 10 items, marks the end.
            if (page == 1) {
                data.clear();
                if (list.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            } else {
                // A later page that returns nothing marks the end. A later page with items hides
                // the footer so scrolling can load again.
                if (list == null || list.isEmpty()) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
            // Pages after the first may return a null list, which adds nothing.
            if (list != null) {
                data.addAll(list);
            }
            myClassRewardTecherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg) {

        // A failure ends the loading state and shows an error layout. Tapping it calls loadData
        // with the same page, which for page 1 also shows the loading layout again.
        rvMyClassRewardTecher.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View view = LayoutInflater.from(MyClassRewardTecherActivity.this).inflate(R.layout.zhuye_errordata,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
