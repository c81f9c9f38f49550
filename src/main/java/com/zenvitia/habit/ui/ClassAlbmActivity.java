/*
 * Shows a class photo and video album as a paged list grouped by picture date, with a header row
 * above each date's content row. loadData asks ClassAlbmPresenter for the current page. The
 * presenter answers through onGetClassAlbm, which merges or appends date groups, updates the
 * load-more footer and fills a flat list of all pictures, or through onFail, which shows a
 * tap-to-retry view. Pull-to-refresh resets page to 1, and load-more increments it before
 * fetching. A picture click arrives as an EventBus event, is matched by URL in the flat list and
 * opens ClassAlbmDetailActivity at that index.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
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
import com.zenvitia.habit.adapter.ClassAlbmAdapter;
import com.zenvitia.habit.bean.ClassAlbmBean;
import com.zenvitia.habit.bean.ClassAlbmHeadBean;
import com.zenvitia.habit.bean.ClassAlbmResponseBean;
import com.zenvitia.habit.bean.EventClassAlbmBean;
import com.zenvitia.habit.bean.PicOrVideoBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.ClassAlbmPresenter;
import com.zenvitia.habit.mvp.view.ClassAlbmView;
import com.zenvitia.habit.util.AppConstant;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 班级相册Activity
 */

public class ClassAlbmActivity extends BaseActivity implements ClassAlbmView {
    @BindView(R.id.rv_class_albm)
    IRecyclerView rvClassAlbm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_class_albm_pic_num)
    TextView tvClassAlbmPicNum;
    @BindView(R.id.tv_class_albm_video_num)
    TextView tvClassAlbmVideoNum;
    @BindView(R.id.iv_class_albm_add)
    ImageView ivClassAlbmAdd;
    /**
     * Sends requests and reports back through the ClassAlbmView callbacks that this activity
     * implements.
     */
    private ClassAlbmPresenter classAlbmPresenter;
    /**
     * The latest response, kept so that the click handler can pass its total count to the detail
     * screen.
     */
    private ClassAlbmResponseBean classAlbmResponseBean;
    private ClassAlbmAdapter classAlbmAdapter;
    /**
     * Adapter rows. Each date contributes a header bean followed by a content bean that holds that
     * date's pictures.
     */
    private List<ClassAlbmHeadBean> data;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Current page, starting at 1. The value 1 also tells onGetClassAlbm to clear earlier rows.
     */
    private int page = 1;
    private int pageSize = 30;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Every loaded picture, in display order, across all pages. A picture's index here is the
     * position sent to the detail screen.
     */
    private ArrayList<PicOrVideoBean> picDataBeen=new ArrayList<>();
    private String circleId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists if the base onCreate goes
        // on to call loadData.
        classAlbmPresenter = new ClassAlbmPresenter(this);
        super.onCreate(savedInstanceState);
        // Registered so that OnClassAlbmClick receives events. The matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_albm);
    }

    @Override
    protected void loadData() {
        // The blocking loading dialog appears only for the first fetch. Later fetches rely on the
        // list's refresh spinner or load-more footer.
        if (isFirstLoadData) {
            LoadingDialog.showDialogForLoading(mActivity);
            isFirstLoadData = false;
        }

        classAlbmPresenter.getClassAlbm(page,pageSize);
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivClassAlbmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClassAlbmActivity.this,ClassPublishDynamicActivity.class);
                // The detail-publishing screen receives the class id from AppConstant and an
                // activityType of 1.
                intent.putExtra("classId", AppConstant.CLASS_ID);
                intent.putExtra("activityType", 1);
                startActivity(intent);
            }
        });

        rvClassAlbm.setLayoutManager(new LinearLayoutManager(this));
        rvClassAlbm.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        loadMoreFooterView = (LoadMoreFooterView) rvClassAlbm.getLoadMoreFooterView();
        rvClassAlbm.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<>();
        classAlbmAdapter = new ClassAlbmAdapter(this, data);
        rvClassAlbm.setIAdapter(classAlbmAdapter);
        rvClassAlbm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the footer and restarts at page 1, so the response replaces all
                // rows instead of appending to them.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvClassAlbm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The request goes out only if the footer still allows loading and the list
                // already has rows. This keeps an empty or finished list from asking for page 2.
                if (loadMoreFooterView.canLoadMore() && classAlbmAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onGetClassAlbm(ClassAlbmResponseBean classAlbmResponseBean) {
        // Removes any error view that onFail added earlier.
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        rvClassAlbm.setRefreshing(false);
        this.classAlbmResponseBean=classAlbmResponseBean;
        List<ClassAlbmBean> list = classAlbmResponseBean.getPHOTOLIST();
        // Counts pictures, not dates, because the end-of-list check compares it with pageSize.
        int itemCountForOnePage = 0;
        initTop(classAlbmResponseBean);

        List<ClassAlbmHeadBean> perPageData = new ArrayList<>();
          List<PicOrVideoBean> perPage=new ArrayList<>();

        // 若为第一页,则先清空数据
        if (page == 1) {
            data.clear();
            picDataBeen.clear();
        }
        // 日期已有分组时,图片并入该分组;否则新建标题项和内容项
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Matching relies on ClassAlbmHeadBean equality against a bean built from the date
                // alone, and it only looks at rows already in data. For example, if page 1 ended
                // with a given date and page 2 starts with that same date, those pictures join the
                // existing group instead of getting a second header.
                Boolean tag = data.contains(new ClassAlbmHeadBean(list.get(i).getPICTIME()));
                if (tag) {
                    data.get(data.lastIndexOf(new ClassAlbmHeadBean(list.get(i).getPICTIME())))
                            .getPicOrVideoBeen().addAll(list.get(i).getPICLIST());
                    itemCountForOnePage += list.get(i).getPICLIST().size();
                    perPage.addAll(list.get(i).getPICLIST());
                    // The merged pictures change an existing row in place, so the adapter is
                    // refreshed here.
                    classAlbmAdapter.notifyDataSetChanged();
                } else {
                    // A date not yet present adds two rows: a header flagged with setHead(true),
                    // then a content row holding the picture list. Both go into perPageData and
                    // are appended after the loop.
                    ClassAlbmHeadBean headBean = new ClassAlbmHeadBean();
                    headBean.setPICTIME(list.get(i).getPICTIME());
                    headBean.setHead(true);

                    ClassAlbmHeadBean contentBean = new ClassAlbmHeadBean();
                    contentBean.setPICTIME(list.get(i).getPICTIME());
                    contentBean.setPicOrVideoBeen(list.get(i).getPICLIST());
                    perPageData.add(headBean);
                    perPageData.add(contentBean);
                    itemCountForOnePage += contentBean.getPicOrVideoBeen().size();
                    perPage.addAll(list.get(i).getPICLIST());

                }

            }
        }
        // With 30 per page, a first page holding 12 pictures marks the list as ended. On later
        // pages, any picture at all keeps loading possible, and an empty page marks the end.
        if (page == 1) {
            // 第一页不足一页加载数量时,不再加载下一页
            if (itemCountForOnePage < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // 若某一页的条数为0,则不再显示加载下一页
            if (itemCountForOnePage > 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
        // Pictures are added to the flat list in the same order the rows show them, so index
        // lookups line up with what the user sees.
        picDataBeen.addAll(perPage);

        data.addAll(perPageData);
        classAlbmAdapter.notifyDataSetChanged();
    }

    private void initTop(ClassAlbmResponseBean classAlbmResponseBean) {
        // Each total is shown followed by its label.
        tvClassAlbmPicNum.setText(classAlbmResponseBean.getPHOTONUM()+"照片");
        tvClassAlbmVideoNum.setText(classAlbmResponseBean.getVIDEONUM()+"视频");
    }

    @Override
    public void onFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        rvClassAlbm.setRefreshing(false);
        line_root.removeAllViews();
        // The error view fills line_root. Tapping it calls loadData again with the current page.
        View view=LayoutInflater.from(this).inflate(R.layout.zhuye_errordata,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus. getDefault().unregister(this);
    }

    @Subscribe
    public void OnClassAlbmClick(EventClassAlbmBean classAlbmBean){
        // Linear search by URL. The first match gives the start position, and with no match
        // nothing happens. The whole picture list goes along so the detail screen can page through
        // it.
        for(int i=0;i<picDataBeen.size();i++){
            if(classAlbmBean.getUrl().equals(picDataBeen.get(i).getURL())){
                Intent intent=new Intent(this,ClassAlbmDetailActivity.class);
                intent.putExtra("circleid",circleId);
                intent.putExtra("position",i);
                intent.putExtra("picOrVideoBeen",picDataBeen);
                intent.putExtra("totalPic",classAlbmResponseBean.getTOTALNUM());
                startActivity(intent);
                return;
            }
        }
    }

}
