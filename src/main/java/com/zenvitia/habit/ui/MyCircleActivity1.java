/*
 * Shows a paged list of circles for the signed-in user, or for the user named by the intent's
 * userId extra. Every request also carries the search box's trimmed text as SEARCH, so refreshes
 * and later pages use whatever is in the box at that moment. onCreate picks the user before
 * super.onCreate, and initView wires the list, footer and listeners. onResume, refresh and
 * load-more set page and call loadData, whose callbacks rewrite the shared alldata list and the
 * footer state. A keyboard search opens CircleSearchActivity and empties the box, and an
 * EventSetHabitBean on the default EventBus closes the screen.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MyCircleActivity1 extends BaseActivity {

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
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * page is the 1-based page the next request asks for; pageSize goes out as ROWS and marks a
     * short first page as the last.
     */
    private int page = 1, pageSize = 10;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;
    /**
     * The adapter's backing list: cleared by a page-1 reply, then appended to by every reply.
     */
    private List<MyCircleListBean> alldata = new ArrayList<>();
    private MyCircleListAdapter myCircleListAdapter;

    private LoadMoreFooterView loadMoreFooterView;
    private boolean isMyCircle = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user is chosen before super.onCreate, so userId, nickName and isMyCircle are ready
        // for whatever super.onCreate runs.
        Intent intent =getIntent();
        if(intent.hasExtra("userId")){
            userId=intent.getStringExtra("userId");
            nickName=intent.getStringExtra("userName");
        }else{
            userId=AppConstant.USER_ID;
        }
        isMyCircle=userId.equals(AppConstant.USER_ID);
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so onSetHabitEvent can close the screen meanwhile.
        EventBus.getDefault().register(this);
    }
    private String userId="";
    private String nickName="";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }
    /**
     * The event's contents are ignored; receiving one is enough to finish.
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
        // Every resume reloads from the first page.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // loadMoreFooterView comes from initView, which must have run before this first resume.
        page = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // The loading layout and dialog appear only for page 1; the callbacks dismiss the dialog
        // and clear line_root.
        if(page==1){
            View view = LayoutInflater.from(this).inflate(R.layout.zhuye_loading,null);
            line_root.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        Api noRSAService = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userId);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        // SEARCH is read at request time, so a refresh after typing filters by the new text, and
        // an empty box sends an empty string.
        map.put("SEARCH", etSearchContent.getText().toString().trim());
        noRSAService.MyCircleList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<MyCircleListBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyCircleListBean>>> response) {
                // Stops the refresh indicator and removes the loading layout before the list is
                // updated.
                cancleRefreshorLoad();
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                    List<MyCircleListBean> data = response.body().getData();
                // With pageSize 10, a first page of 4 items ends paging; an empty first page just
                // clears the list, leaving line_root empty with no placeholder view.
                if (page == 1) {
                    alldata.clear();
                    if (data.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    // Later pages end paging only when empty, so a short non-empty page costs one
                    // more request before THE_END.
                    if (data.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // The list is changed in place, since the adapter was built on alldata in
                // initView.
                alldata.addAll(data);
                myCircleListAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(String message) {
                // Tapping the error layout retries loadData with page unchanged.
                cancleRefreshorLoad();
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                View view = LayoutInflater.from(MyCircleActivity1.this).inflate(R.layout.zhuye_errordata,null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            }
        });
    }

    @Override
    protected void initView() {
        ivRight.setVisibility(View.GONE);
        // The signed-in user's own list is titled 更多圈子; another user's list is titled with
        // nickName.
        if(isMyCircle){
            tvTitle.setText("更多圈子");
        }else{
            tvTitle.setText(nickName + "的圈子");
        }
        tvRight.setVisibility(View.VISIBLE);
        irvMyCircle.setLayoutManager(new LinearLayoutManager(this));
        irvMyCircle.setItemAnimator(new DefaultItemAnimator());
        loadMoreFooterView = (LoadMoreFooterView) irvMyCircle.getLoadMoreFooterView();
        myCircleListAdapter = new MyCircleListAdapter(this, alldata);
        irvMyCircle.setIAdapter(myCircleListAdapter);
        irvMyCircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        irvMyCircle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more needs the footer to allow it and at least one item; page rises before
                // loadData reads it.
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
                // Enter presses arrive as IME_ACTION_UNSPECIFIED; an empty keyword shows a toast
                // and still consumes the action.
                if(actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                    if(TextUtils.isEmpty(etSearchContent.getText().toString().trim())){
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    Intent intent = new Intent(MyCircleActivity1.this,CircleSearchActivity.class);
                    intent.putExtra("searchKey",etSearchContent.getText().toString().trim());
                    startActivity(intent);
                    // Emptying the box also means the next request sends an empty SEARCH.
                    etSearchContent.setText("");
                    return true;
                }
                return false;
            }
        });

    }

    private void cancleRefreshorLoad() {
        // Both callbacks call this first, so the refresh indicator stops on success and on
        // failure.
        irvMyCircle.setRefreshing(false);
        if (isLoadMore) {
            isLoadMore = false;
        }
        if (isRefresh) {
            isRefresh = false;
        }
    }

    /**
     * Only back and tv_right are handled here; searching goes through the keyboard action.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MoreCircleActivity.class));
                break;
        }
    }
}
