/*
 * Shows habit search results in a list that can be refreshed and paged. A search key from the
 * launching Intent fills the search box and runs the first request. After that, the search button,
 * pull-to-refresh and load-more each call searchContent, which asks HabitSearchPresenter for page
 * `page` of `pageSize` items. The presenter answers through onHabitSearch or onFail. Both stop the
 * refresh spinner and remove the loading overlay from line_root, then either fill data and the
 * result-count label or show a retry view. page is shared state: callers set it before a search,
 * and the callbacks read it to tell a fresh search from an appended page.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.zenvitia.habit.adapter.HabitListAdapter;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.HabitClassItem;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.mvp.presenter.HabitSearchPresenter;
import com.zenvitia.habit.mvp.view.HabitSearchView;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @aboutContent : 寻找习惯搜索结果页
 */
public class HabitSearchActivity extends BaseActivity implements HabitSearchView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_habit_search_num)
    TextView tvHabitSearchNum;
    @BindView(R.id.rv_habit_search)
    IRecyclerView rvHabitSearch;
    @BindView(R.id.ll_habit_search_no)
    LinearLayout llHabitSearchNo;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    /**
     * Backing list shared with adapter. Results are added here and the adapter is notified, so
     * this list must stay the same instance after initView.
     */
    private List<HabitClassItem> data;
    private HabitListAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * 1-based page of the current request. A value of 1 means a fresh search, which resets the
     * list and shows the full-screen loading overlay.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter. A reply with fewer items than this marks the last page.
     */
    private int pageSize = 10;
    private String searchkey;
    private HabitSearchPresenter habitSearchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        habitSearchPresenter=new HabitSearchPresenter(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_search);
    }

    @Override
    protected void loadData() {

    }
    @Subscribe
    public void onEventBusBean(EventBusBean currentMessageBean){
     loadData();
    }

    @Override
    protected void initView() {
        // The key comes from the launching Intent's "searchkey" extra, and setSelection puts the
        // cursor after the pre-filled text.
        searchkey = getIntent().getStringExtra("searchkey");
        etSearchContent.setText("" + searchkey);
        etSearchContent.setSelection(searchkey.length());
        tvTitle.setText("习惯搜索");
        ivRight.setImageResource(R.mipmap.xiguanku_chuangjian);
        ivRight.setVisibility(View.GONE);
        etSearchContent.setHint("搜索习惯");

        rvHabitSearch.setLayoutManager(new LinearLayoutManager(this));
        rvHabitSearch.setItemAnimator(new DefaultItemAnimator());
        rvHabitSearch.setRefreshEnabled(true);
        rvHabitSearch.setLoadMoreEnabled(true);
        loadMoreFooterView = (LoadMoreFooterView) rvHabitSearch.getLoadMoreFooterView();
        data = new ArrayList<>();
        adapter = new HabitListAdapter(this, data);
        rvHabitSearch.setIAdapter(adapter);
        // Login check handed to the adapter. With an empty AppConstant.USER_ID it shows
        // NoChildFragment as a login prompt and returns false; otherwise it returns true.
        adapter.setiCheckLogin(new HabitListAdapter.ICheckLogin() {
            @Override
            public boolean Islogin() {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment noChildFragment = new NoChildFragment();
                    noChildFragment.show(getSupportFragmentManager(), "loginTips");
                    return false;
                }
                return true;
            }
        });
        rvHabitSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and hides the footer, which clears any
                // earlier THE_END or LOADING status.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                searchContent();
            }
        });

        rvHabitSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only while the footer allows it and the list has items;
                // otherwise the footer shows THE_END. page is incremented before the request and
                // read again in onHabitSearch, which then appends instead of replacing.
                if (loadMoreFooterView.canLoadMore() &&
                        adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    searchContent();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });

        // The first search uses the Intent key directly rather than the box text. An empty key
        // leaves the list empty until the user searches.
        if (!TextUtils.isEmpty(searchkey)) {
            searchContent(searchkey);
        }
    }

    //请求搜索内容
    private void searchContent(String search) {
        // Only a page-1 request covers line_root with the loading layout and opens the loading
        // dialog. Later pages show progress through the footer's LOADING status.
        if (page == 1) {
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        habitSearchPresenter.searchHabit("",search,page,pageSize);
    }

    //请求搜索内容
    private void searchContent() {
        // An empty box aborts the request and stops the refresh spinner. On a load-more it also
        // undoes the earlier increment, so page still names the last loaded page. Example: with
        // pages 1 and 2 shown, load-more sets page to 3, this check fails, and page goes back to
        // 2.
        if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
            showToast("请输入搜索内容");
            rvHabitSearch.setRefreshing(false);
            if (page > 1) {
                page--;
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            return;
        }
        if (page == 1) {
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        // Whitespace is trimmed only for the request; the emptiness check above sees the raw text.
        String search = etSearchContent.getText().toString().trim();
        habitSearchPresenter.searchHabit("",search,page,pageSize);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                searchContent();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean mEventSetHabitBean) {
        // Any EventSetHabitBean posted on the bus closes this screen.
        finish();
    }

    @Override
    public void onHabitSearch(List<HabitClassItem> datas) {
        // Every reply first stops the refresh spinner, strips the loading overlay from line_root
        // and closes the dialog. A null list changes nothing else.
        rvHabitSearch.setRefreshing(false);
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        if (datas != null) {
            // Page 1 replaces the list. An empty result shows the no-results layout in place of
            // the list with a count of 0; otherwise the count label uses the total carried by the
            // first item. Example: 7 items with pageSize 10 sets THE_END at once, since 7 < 10.
            if (page == 1) {
                data.clear();
                if (datas.isEmpty()) {
                    llHabitSearchNo.setVisibility(View.VISIBLE);
                    rvHabitSearch.setVisibility(View.GONE);
                    tvHabitSearchNum.setText("搜索到" + 0 + "条相关习惯");
                } else {
                    llHabitSearchNo.setVisibility(View.GONE);
                    rvHabitSearch.setVisibility(View.VISIBLE);
                    data.addAll(datas);
                    adapter.notifyDataSetChanged();
                    HabitClassItem item = data.get(0);
                    tvHabitSearchNum.setText("搜索到" + item.getSEACHNUM() + "条相关习惯");
                    if (datas.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            } else {
                // Later pages append, and the label then shows the number of items loaded so far.
                // Example: a first page of 10 items followed by 4 more gives 14 and THE_END.
                data.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreFooterView.setStatus(datas.size() < pageSize
                        ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                tvHabitSearchNum.setText("搜索到" + data.size() + "条相关习惯");
            }
        }
    }

    @Override
    public void onFail(String meg) {
        // Replaces line_root's content with an error view. Tapping it retries through
        // searchContent with the same page value and the current box text.
        rvHabitSearch.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View noDataView = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContent();
            }
        });
        line_root.addView(noDataView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
