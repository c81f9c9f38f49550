/*
 * Shows a paged list of circles for one user: the signed-in user by default, or the user named by
 * the launching intent's userId extra. The list supports pull-to-refresh and scroll-to-load-more,
 * and the search box hands its keyword to CircleSearchActivity. onCreate fixes the user before
 * super.onCreate runs, and initView wires the list, footer and listeners. Every resume, refresh or
 * load-more sets page and calls loadData, which posts USER_ID, PAGE and ROWS through RSAHandler;
 * its callbacks rewrite the shared alldata list and the footer state. Any EventSetHabitBean posted
 * on the default EventBus closes the screen.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.zenvitia.habit.adapter.MyCircleListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MyCircleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.irv_my_circle)
    IRecyclerView irvMyCircle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * page is 1-based and is the page the next loadData requests; pageSize is sent as ROWS and is
     * also the count below which the first page is treated as the last.
     */
    private int page = 1, pageSize = 10;
    /**
     * isRefresh and isLoadMore are set by the refresh and load-more listeners; only
     * cancleRefreshorLoad reads them, to clear them.
     */
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;
    /**
     * Backs the adapter: a page-1 reply clears it and every reply appends, so it holds pages 1 to
     * page in order.
     */
    private List<MyCircleListBean> alldata = new ArrayList<>();
    private MyCircleListAdapter myCircleListAdapter;

    private LoadMoreFooterView loadMoreFooterView;
    /**
     * True when the shown user is the signed-in one; initView uses it to pick the title.
     */
    private boolean isMyCircle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate, so userId, nickName and isMyCircle are already
        // set for anything super.onCreate runs; without a userId extra, nickName keeps its empty
        // initial value.
        Intent intent = getIntent();
        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId");
            nickName = intent.getStringExtra("userName");
        } else {
            userId = AppConstant.USER_ID;
        }

        isMyCircle = userId.equals(AppConstant.USER_ID);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, onSetHabitEvent can finish
        // this screen.
        EventBus.getDefault().register(this);
    }

    /**
     * Though declared after onCreate, these initializers run during construction, before onCreate
     * overwrites userId.
     */
    private String userId = "";
    private String nickName = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventSetHabitBean closes this screen; the event's contents are not read.
     */
    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean eventSetHabitBean) {
        finish();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_circle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, starting again from the first page.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Needs loadMoreFooterView, assigned in initView, to be set before the first resume; GONE
        // lets the first-page reply decide THE_END afresh.
        page = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // Only a first-page load puts the loading layout into line_root and shows the dialog;
        // later pages rely on the footer's LOADING state, and both callbacks remove the dialog and
        // clear line_root.
        if (page == 1) {
            View view = LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null);
            line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        Api noRSAService = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userId);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        noRSAService.MyCircleList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<MyCircleListBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyCircleListBean>>> response) {
                // Runs on every successful reply: stops the refresh indicator and clears
                // line_root, which removes the loading view added above.
                cancleRefreshorLoad();
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                List<MyCircleListBean> data = response.body().getData();
                // Page 1 replaces the list. With pageSize 10: 0 items shows the blank view and
                // ends paging; 7 items ends paging; 10 items leaves the footer GONE, so scrolling
                // can ask for page 2.
                if (page == 1) {
                    alldata.clear();
                    if (data.size() == 0) {
                        line_root.addView(BlankViewUtil.getBlankView(MyCircleActivity.this, R.mipmap.blank_content));
                    }
                    if (data.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    // For later pages, only an empty reply ends paging: page 2 returning 3 items
                    // keeps the footer GONE, and the next scroll asks for page 3, whose empty
                    // reply sets THE_END.
                    if (data.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // Refresh replaces and load-more extends the list; alldata is the list handed to
                // the adapter in initView, so it is changed in place and the adapter notified.
                alldata.addAll(data);
                myCircleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                // The error layout fills line_root; tapping it calls loadData with the current
                // page, so a failed load-more retries that same page number.
                cancleRefreshorLoad();
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                View view = LayoutInflater.from(MyCircleActivity.this).inflate(R.layout.zhuye_errordata, null);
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

    @Override
    protected void initView() {
        ivRight.setVisibility(View.GONE);
        tvRight.setText("更多圈子");
        if (isMyCircle) {
            tvTitle.setText("我的圈子");
        } else {
            tvTitle.setText(nickName + "的圈子");
        }
        tvRight.setVisibility(View.VISIBLE);
        irvMyCircle.setLayoutManager(new LinearLayoutManager(this));
        irvMyCircle.setItemAnimator(new DefaultItemAnimator());
        // The footer is cached here for onResume, the loadData callbacks and both listeners.
        loadMoreFooterView = (LoadMoreFooterView) irvMyCircle.getLoadMoreFooterView();
        myCircleListAdapter = new MyCircleListAdapter(this, alldata);
        irvMyCircle.setIAdapter(myCircleListAdapter);
        irvMyCircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and hides the footer, so a short reply can set
                // THE_END again.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        irvMyCircle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page is requested only when the footer allows it and the list is non-empty,
                // otherwise the footer is forced to THE_END; page is raised before loadData reads
                // it.
                if (loadMoreFooterView.canLoadMore() && myCircleListAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    isLoadMore = true;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is also the value passed for an Enter key press; true
                // consumes the action, even when an empty keyword only shows a toast, and false
                // leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    Intent intent = new Intent(MyCircleActivity.this, CircleSearchActivity.class);
                    intent.putExtra("searchKey", etSearchContent.getText().toString().trim());
                    startActivity(intent);
                    // The box is emptied after the search screen starts, so it is blank when the
                    // user returns.
                    etSearchContent.setText("");
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Called first in both callbacks, so the refresh indicator stops whether the request succeeded
     * or failed.
     */
    private void cancleRefreshorLoad() {
        irvMyCircle.setRefreshing(false);
        if (isLoadMore) {
            isLoadMore = false;
        }
        if (isRefresh) {
            isRefresh = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MoreCircleActivity.class));
                break;
            case R.id.search:
                // Unlike the keyboard action, the button passes the text as typed, with no
                // trimming, no empty check and no clearing of the box.
                Intent intent = new Intent(getApplicationContext(), CircleSearchActivity.class).putExtra("searchKey", etSearchContent.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
