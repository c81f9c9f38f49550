/*
 * Shows the user's leave requests as a paged list with pull-to-refresh and load-more, and opens
 * the leave-writing screen from two buttons. initView wires the list and its listeners. loadData,
 * a refresh, a load-more and an OK return from the add screen each set mPage and then call
 * requestData, which sends USER_ID, ROWS and PAGE through RSAHandler and queues the call. The
 * callback drops replies for a page that is no longer mPage, sets the footer from the reply size,
 * and passes the items to showData. showData replaces the list on page 1 and appends on later
 * pages.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.KaoqinLeaveAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KaoqinLeaveBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaoqinLeaveOnlineActicity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_kaoqin_leave)
    IRecyclerView recyclerView;
    /**
     * Taken from the recycler in initView. Its status (LOADING, THE_END or GONE) is what
     * onLoadMore checks before asking for another page.
     */
    private LoadMoreFooterView loadMoreFooterView;
    private KaoqinLeaveAdapter kaoqinLeaveAdapter;
    @BindView(R.id.rl_kaoqin_leave_empty)
    RelativeLayout rl_kaoqin_leave_empty;
    /**
     * One-based page number sent as PAGE. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int mPage = 1;
    /**
     * Page size sent as ROWS. A reply with fewer items than this is treated as the last page.
     */
    private final int rows = 20;
    /**
     * Links the add screen's result to onActivityResult, which reloads only for this code.
     */
    private int REQUESTCODE_APPLY = 101;
    /**
     * Given to the adapter in initView. showData clears and refills this same list and then
     * notifies the adapter.
     */
    private List<KaoqinLeaveBean> leaveBeanList = new ArrayList<>();
    /**
     * When true, the next requestData shows the progress dialog once and clears the flag. It is
     * true at start and after a leave is added, so refresh and load-more run without the dialog.
     */
    private boolean isAuto = true;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_leave_online);
    }

    @Override
    protected void loadData() {
        requestData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_kaoqin_leave_write})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
            case R.id.btn_kaoqin_leave_write://写假条
                // Both the title-bar text and the in-page button open the add screen for a result.
                startActivityForResult(new Intent(mActivity, KaoqinLeaveAddActicity.class), REQUESTCODE_APPLY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_APPLY) {
            // A new entry changes the first page, so the list reloads from page 1, and with the
            // dialog again.
            mPage = 1;
            isAuto = true;
            requestData();
        }
    }

    @Override
    protected void initView() {
        //顶部导航
        tvTitle.setText("在线请假");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("写假条");
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        kaoqinLeaveAdapter = new KaoqinLeaveAdapter(mActivity, leaveBeanList);
        recyclerView.setIAdapter(kaoqinLeaveAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes showData clear the old items instead of appending.
                mPage = 1;
                requestData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A next page is asked for only when the footer allows more and the list already
                // has rows; otherwise the footer is set to THE_END.
                if (loadMoreFooterView.canLoadMore() && kaoqinLeaveAdapter.getItemCount() > 0) {
                    //底部加载loading
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    mPage++;
                    requestData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    private void requestData() {
        if (isAuto) {
            startProgressDialog();
            isAuto = false;
        }
        // Snapshot of the page this call is for. The callbacks compare it with mPage, so a reply
        // for page 3 that arrives after a refresh has reset mPage to 1 is ignored.
        final int page = mPage;
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ROWS", String.valueOf(rows));
        map.put("PAGE", String.valueOf(mPage));
        Api instance = RetrofitManager.getInstance();
        // The plain parameter map goes through RSAHandler.handleRSA, and the returned map is what
        // gets sent.
        Map<String, Object> handleRSA = RSAHandler.handleRSA(map);
        instance.kaoqinLeaveList(handleRSA).enqueue(new MyCallback<BaseEntity<List<KaoqinLeaveBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinLeaveBean>> data) {
                // A response for a page that is no longer the current one is dropped.
                if (page != mPage) {
                    return;
                }
                recyclerView.setRefreshing(false);
                List<KaoqinLeaveBean> list = data.getData();
                // With rows at 20, a reply of 20 items hides the footer so load-more stays open. A
                // reply of 7 items, 0 items or null shows THE_END.
                if (list == null || list.size() == 0 || list.size() < rows) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                showData(list);
                stopProgressDialog();
            }

            @Override
            public void onFail(String info) {
                if (page != mPage) {
                    return;
                }
                recyclerView.setRefreshing(false);
                // A failed load-more rolls mPage back, for example from 3 to 2, so the next
                // load-more asks for page 3 again. A failed first page keeps mPage at 1 and leaves
                // the list as it was.
                if (page > 1) {
                    mPage--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                showToast(info);
                stopProgressDialog();
            }
        });
    }

    private void showData(List<KaoqinLeaveBean> list) {
        // Only page 1 clears the list and switches between the list and the empty view. A later
        // page that comes back empty leaves the visible list unchanged.
        if (mPage == 1) {
            leaveBeanList.clear();
            if (list == null || list.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                rl_kaoqin_leave_empty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                rl_kaoqin_leave_empty.setVisibility(View.GONE);
            }
        }
        // A null later page adds nothing, but the adapter is still notified.
        if (list != null) {
            leaveBeanList.addAll(list);
        }
        kaoqinLeaveAdapter.notifyDataSetChanged();
    }
}
