/*
 * Shows the discovery page as one scrolling list: a header with a banner, a five-column menu and
 * three recommendation strips sits above a paged list of articles. initFindViewById builds the
 * header and every adapter and installs the refresh and load-more listeners; this must happen
 * before any data arrives, because the callbacks write into those adapters. loadData fires the
 * banner request and a list request, and load-more asks for further pages. Each list response goes
 * through showListData, which on page 1 resets every section and on later pages only appends
 * articles. The page field is shared between the listeners and the callbacks.
 */
package com.zenvitia.habit.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.allure.lbanners.LMBanners;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.BannerAdapter;
import com.zenvitia.habit.adapter.FaxianListAdapter;
import com.zenvitia.habit.adapter.FindListGoodsAdapter;
import com.zenvitia.habit.adapter.FindListVideoAdapter;
import com.zenvitia.habit.adapter.FindMenuAdapter;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.bean.FaxianDataBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.GrowActivity;
import com.zenvitia.habit.ui.ShopActivity;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.RecyclerViewHelper;
import com.zenvitia.habit.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class FindFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.recyclerView)
    IRecyclerView mRecyclerView;
    //顶部轮播
    private LMBanners lmBanners;

    //==加载更多的底部布局
    private LoadMoreFooterView loadMoreFooterView;

    //==最新发布列表
    private FaxianListAdapter historyAdapter;
    /**
     * Articles in the main paged list; cleared only when page 1 arrives, so later pages append to
     * it.
     */
    private List<FaxianArticleBean> historyListBeans = new ArrayList<>();

    //==今日推荐列表
    private FaxianListAdapter todayAdapter;
    private List<FaxianArticleBean> todayListBeans = new ArrayList<>();
    /**
     * ll_today, ll_grow and ll_goods are the header section containers, hidden by showListData
     * when their list comes back empty.
     */
    private View ll_today;

    //==成长视频列表
    private FindListVideoAdapter findListVideoAdapter;
    private List<AlbumListBean> videolistBeans = new ArrayList<>();
    private View ll_grow;
    //==好物推荐
    private View ll_goods;

    private FindListGoodsAdapter findListGoodsAdapter;
    private List<FaxianDataBean.GOODLISTBean> goodlistBeans = new ArrayList<>();

    /**
     * Current 1-based page; raised by load-more and lowered again by a failed request so the same
     * page is retried.
     */
    private int page = 1;
    /**
     * Rows requested per page, and also the threshold showListData uses to detect the last page.
     */
    private int pageSize = 20;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params come from whoever attaches it.
        return inflater.inflate(R.layout.fragment_faxian_new, null);
    }

    @Override
    protected void initFindViewById(View view) {

        setTitle("发现");
        ivBack.setVisibility(View.GONE);

        // All header content lives in this one view, which is added to mRecyclerView as a header
        // so it scrolls together with the article list.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_faxian_new_headview, null);
        lmBanners = (LMBanners) headView.findViewById(R.id.banners);

        RecyclerView recyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView_menu);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,5));
        recyclerView.setAdapter(FindMenuAdapter.createAdapter(mActivity));
        RecyclerViewHelper.cancleFocus(recyclerView);


        ll_today = headView.findViewById(R.id.ll_today);
        RecyclerView recyclerView2 = (RecyclerView) headView.findViewById(R.id.recyclerView_today);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        todayAdapter=new FaxianListAdapter(mActivity, 1, todayListBeans);
        recyclerView2.setAdapter(todayAdapter);
        RecyclerViewHelper.cancleFocus(recyclerView2);

        ll_grow = headView.findViewById(R.id.ll_grow);
        // The grow and goods section containers act as links to the full video and shop screens.
        ll_grow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GrowActivity.class);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Videos and goods scroll sideways inside the vertical page.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        RecyclerView recyclerView3 = (RecyclerView) headView.findViewById(R.id.recyclerView_grow);
        recyclerView3.setLayoutManager(layoutManager);
        findListVideoAdapter=new FindListVideoAdapter(mActivity,videolistBeans);
        recyclerView3.setAdapter(findListVideoAdapter);
        RecyclerViewHelper.cancleFocus(recyclerView3);

        ll_goods = headView.findViewById(R.id.ll_goods);
        ll_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopActivity.class);
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        RecyclerView recyclerView4 = (RecyclerView) headView.findViewById(R.id.recyclerView_goods);
        recyclerView4.setLayoutManager(layoutManager1);
        findListGoodsAdapter=new FindListGoodsAdapter(mActivity,goodlistBeans);
        recyclerView4.setAdapter(findListGoodsAdapter);
        RecyclerViewHelper.cancleFocus(recyclerView4);

        //历史列表
        historyAdapter=new FaxianListAdapter(mActivity, 1, historyListBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setIAdapter(historyAdapter);

        mRecyclerView.addHeaderView(headView);
        // The footer doubles as paging state: its canLoadMore() gates load-more, and showListData
        // and onFail set its status.
        loadMoreFooterView= (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the footer first clears an earlier THE_END or ERROR status. Resetting
                // page to 1 makes the response replace all sections instead of appending to them.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page=1;
                loadData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            // The item-count check blocks paging before the first page has filled the list, and
            // the footer check stops paging whenever the footer reports it cannot load more.
            @Override
            public void onLoadMore() {
                //加载更多
                if (loadMoreFooterView.canLoadMore() && historyAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // page is raised before the request is sent; onFail lowers it again if the
                    // request fails.
                    page++;
                    loadFindList();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The two requests run independently; either may finish first and neither waits for the
        // other.
        requestBannerData();
        loadFindList();

    }

    private void requestBannerData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("POSITION", "1");
        // Params go through RSAHandler.handleRSA before the call, the same as in loadFindList.
        RetrofitManager.getInstance()
                .adList(RSAHandler.handleRSA(params))
                .enqueue(new BaseCallback<BaseEntity<List<BannerBean>>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<List<BannerBean>>> response) {
                        List<BannerBean> bannerBeanList = response.body().getData();
                        // A null or empty list hides the banner; a non-empty one is first saved
                        // through SpUtils and then shown.
                        if (bannerBeanList!=null&&!bannerBeanList.isEmpty()) {
                            lmBanners.setVisibility(View.VISIBLE);
                            SpUtils.saveFaxianBannerBeans(bannerBeanList);
                            lmBanners.setAdapter(new BannerAdapter(mActivity), bannerBeanList);
                        }else {
                            lmBanners.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A failed banner request only logs, so the banner keeps whatever state it
                        // had.
                        LogUtils.e(errorMsg);
                    }
                });
    }

    /**
     * 获取列表数据
     */
    private void loadFindList(){
        HashMap<String,String> params = new HashMap<>();
        // Page and row count are sent as decimal strings; for example, page 2 gives PAGE="2" and
        // ROWS="20".
        params.put("PAGE", ""+page);
        params.put("ROWS", ""+pageSize);
        RetrofitManager.getInstance().findIndex(RSAHandler.handleRSA(params))
                .enqueue(new MyCallback<BaseEntity<FaxianDataBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<FaxianDataBean> dataBeanBaseEntity) {
                        FaxianDataBean dataBean = dataBeanBaseEntity.getData();
                        // Only the first page is saved through SpUtils, so the saved copy holds
                        // the top of the feed and its recommendation sections.
                        if (page == 1) {
                            SpUtils.saveFaXianMainArticalBean(dataBean);
                        }
                        showListData(dataBean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Undoes the increment made by load-more so the next attempt asks for the
                        // same page; page 1 is never lowered. Example: a failed request for page 3
                        // leaves page at 2, and the next load-more requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Both the pull-to-refresh spinner and the footer are reset, so a failure
                        // is shown whichever path started the request.
                        mRecyclerView.setRefreshing(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);

                    }
                });

    }

    /**
     * 展示列表数据，第一页时同时刷新顶部推荐数据
     */
    private void showListData(FaxianDataBean dataBean) {

        mRecyclerView.setRefreshing(false);
        List<FaxianArticleBean> articleBeanList = dataBean.getFINDLIST();
        // A short page means no more data. With pageSize 20, 12 articles set THE_END, while
        // exactly 20 hide the footer and allow another load-more, which may return 0 rows and end
        // there.
        if (articleBeanList.size()<pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }

        // On page 1 the header sections and the article list are all emptied before refilling, so
        // a refresh replaces content instead of duplicating it.
        if (page == 1) {
            List<FaxianArticleBean> todayArticalBeanList = dataBean.getTODAYLIST();
            List<AlbumListBean> albunBeanList = dataBean.getVIDEOLIST();
            List<FaxianDataBean.GOODLISTBean> goodlistBeanList = dataBean.getGOODLIST();

            todayListBeans.clear();
            videolistBeans.clear();
            goodlistBeans.clear();
            historyListBeans.clear();

            todayListBeans.addAll(todayArticalBeanList);
            videolistBeans.addAll(albunBeanList);
            goodlistBeans.addAll(goodlistBeanList);

            // Each container is hidden when its list is empty and shown otherwise, so a later
            // refresh with data brings it back.
            if (todayListBeans.isEmpty()) {
                DisPlayUtils.setViewGone(ll_today);
            } else {
                ll_today.setVisibility(View.VISIBLE);
            }
            if (videolistBeans.isEmpty()) {
                DisPlayUtils.setViewGone(ll_grow);
            } else {
                ll_grow.setVisibility(View.VISIBLE);
            }
            if (goodlistBeans.isEmpty()) {
                DisPlayUtils.setViewGone(ll_goods);
            } else {
                ll_goods.setVisibility(View.VISIBLE);
            }

            // The adapters are notified only after their lists have been changed, so the
            // RecyclerViews rebind from the new contents.
            todayAdapter.notifyDataSetChanged();
            findListVideoAdapter.notifyDataSetChanged();
            findListGoodsAdapter.notifyDataSetChanged();

        }

        // Runs for every page; on page 1 the list was just cleared above, so it ends up holding
        // exactly the first page.
        historyListBeans.addAll(articleBeanList);
        historyAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
        // lmBanners stays null until initFindViewById runs, hence the checks; the banner timer
        // runs only while the fragment is resumed.
        if (lmBanners != null)
            lmBanners.stopImageTimerTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lmBanners != null)
            lmBanners.startImageTimerTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the banner timer for good once the fragment is destroyed.
        if (lmBanners != null)lmBanners.clearImageTimerTask();
    }
}
