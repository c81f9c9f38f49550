package com.zenvitia.habit.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.MyCircleListAdapter;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.CircleSearchPresenter;
import com.zenvitia.habit.mvp.view.CircleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子搜索结果页. Opened with the keyword under "searchKey"; the box can be edited and searched
 * again. Results are paged through CircleSearchPresenter.
 */
public class CircleSearchActivity extends BaseActivity implements CircleSearchView {

    @BindView(R.id.ll_circle_search_tosearch)
    LinearLayout llCircleSearchTosearch;
    @BindView(R.id.rv_circle_search)
    XRecyclerView rvCircleSearch;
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
    @BindView(R.id.et_circle_search_content)
    EditText etCircleSearchContent;
    @BindView(R.id.tv_circle_search_none)
    TextView tv_none;

    private CircleSearchPresenter circleSearchPresenter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<MyCircleListBean> data = new ArrayList<>();
    private MyCircleListAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * The keyword of the last search; refresh and load-more page through it, not through
     * whatever the box holds now.
     */
    private String searchKey;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_search);
    }

    @Override
    protected void initView() {
        circleSearchPresenter = new CircleSearchPresenter(this);
        tvTitle.setText("圈子搜索");
        ivRight.setVisibility(View.GONE);
        // Callers may pass the raw box text, untrimmed or empty; it is trimmed here.
        searchKey = getIntent().getStringExtra("searchKey");
        searchKey = searchKey == null ? "" : searchKey.trim();
        etCircleSearchContent.setText(searchKey);
        etCircleSearchContent.setSelection(searchKey.length());

        rvCircleSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCircleListAdapter(this, data);
        rvCircleSearch.setAdapter(adapter);
        rvCircleSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                search();
            }

            @Override
            public void onLoadMore() {
                page++;
                search();
            }
        });

        llCircleSearchTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newSearch();
            }
        });
        etCircleSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    newSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // An empty key only shows the box; nothing is searched until the user types one.
        if (!TextUtils.isEmpty(searchKey)) {
            LoadingDialog.showDialogForLoading(this);
            search();
        }
    }

    /**
     * Starts over from page 1 with the trimmed box text.
     */
    private void newSearch() {
        String key = etCircleSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索关键字");
            return;
        }
        searchKey = key;
        page = 1;
        LoadingDialog.showDialogForLoading(this);
        search();
    }

    private void search() {
        circleSearchPresenter.getSearchContent(page, pageSize, searchKey);
    }

    @Override
    public void onGetSearchContent(List<MyCircleListBean> list) {
        LoadingDialog.cancelDialogForLoading();
        rvCircleSearch.refreshComplete();
        rvCircleSearch.loadMoreComplete();
        if (page == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        // A short page means there is nothing more to load.
        rvCircleSearch.setLoadingMoreEnabled(list != null && list.size() >= pageSize);
        tv_none.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        rvCircleSearch.refreshComplete();
        rvCircleSearch.loadMoreComplete();
        // A failed later page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }
}
