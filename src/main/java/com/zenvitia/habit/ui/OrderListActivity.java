/*
 * Shows the user's orders as a paged list with pull-to-refresh, and lets the user confirm receipt
 * of an order or delete it. loadData sends USER_ID, PAGE and ROWS through RSAHandler to the
 * orderList call. Its callback clears commentall when page is 1, appends each page that arrives,
 * and sets the footer to THE_END or GONE by comparing the page length to pagesize. The refresh
 * listener resets page to 1 and the load-more listener increments it, so page always holds the
 * page being requested. confirmOrder and deleteOrder use req, so loadData must have assigned it
 * first, and both find their order by adapter position in commentall.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.zenvitia.habit.adapter.OrderListAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.OrderInfo;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.fragment.NoticeDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 兑换记录
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.xrv_zhuanti_bg)
    IRecyclerView recyclerView;
    @BindView(R.id.line_root)
    LinearLayout line_root; /*  刷新最外面布局 */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Created in initView; the load-more listener checks its item count, and every list change
     * ends with notifyDataSetChanged on it.
     */
    private OrderListAdapter konwPinglunAdapter;

    /*
    订单列表数据
     */
    private ArrayList<OrderInfo> commentall = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Sent as ROWS, and also used to detect the last page: a reply of 7 items with pagesize 10
     * sets the footer to THE_END.
     */
    private int pagesize = 10;
    /**
     * One-based number of the page to request next; a value of 1 makes the success callback clear
     * the list before adding rows.
     */
    private int page = 1;
    /**
     * Assigned on every loadData call and reused by confirmOrder and deleteOrder.
     */
    private Api req;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_orderlist);
    }

    @Override
    protected void initView() {
        tvTitle.setText("兑换记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages further only while the footer allows it and at least one order is shown,
                // so an empty or finished list sends no request.
                if (loadMoreFooterView.canLoadMore() && konwPinglunAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // Advanced before loadData so that the request asks for the following page.
                    page++;
                    loadData();
                }
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to the first page makes the next successful reply replace the list
                // instead of extending it.
                page = 1;
                loadData();
            }
        });

        // Both actions receive the adapter position and first open a confirmation dialog; only its
        // confirm button starts the network call.
        konwPinglunAdapter = new OrderListAdapter(this, commentall, new OrderListAdapter.IClickListener() {
            @Override
            public void shouhuo(final int pos) {
                DialogUtil.dialog("您已经收到了本商品", "确认", "取消", getSupportFragmentManager(), new NoticeDialogFragment.OnBottomClickListener() {
                    @Override
                    public void onCircleOut() {
                        confirmOrder(pos);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }

            @Override
            public void delete(final int pos) {
                DialogUtil.dialog("确认删除订单？\n\n删除之后无法恢复，确定删除", "确认", "取消", getSupportFragmentManager(), new NoticeDialogFragment.OnBottomClickListener() {
                    @Override
                    public void onCircleOut() {
                        deleteOrder(pos);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });
        recyclerView.setIAdapter(konwPinglunAdapter);
    }

    @Override
    protected void loadData() {
        // Only the first load shows the progress dialog; later loads show progress through the
        // refresh header or the load-more footer.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            startProgressDialog();
        }
        req = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pagesize));
        req.orderList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<OrderInfo>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<OrderInfo>> entity) {
                // A missing data field is treated as an empty page, so the size checks below never
                // see null.
                List<OrderInfo> data = entity.getData() != null ? entity.getData() : new ArrayList<OrderInfo>();
                // Removes any blank or error view left by an earlier load before choosing what to
                // show this time.
                line_root.removeAllViews();
                recyclerView.setRefreshing(false);
                stopProgressDialog();
                //如果是下拉刷新，先清空数据
                if (page == 1) {
                    commentall.clear();
                }
                // Only an empty first page shows the blank view; an empty later page takes the
                // else branch, where size 0 is below pagesize and the footer becomes THE_END.
                if (page == 1 && (data == null || data.size() == 0)) {

                    line_root.addView(BlankViewUtil.getBlankView(OrderListActivity.this, R.mipmap.blank_order));

                } else {
                    //加载更多，数据不够一页，已经到底
                    if (data.size() < pagesize) {
                        //不足一页，设置底部局不加载
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else { //还有下一页，继续加载
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    commentall.addAll(data);
                }
                konwPinglunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String err) {
                recyclerView.setRefreshing(false);
                stopProgressDialog();
                line_root.removeAllViews();

                // The error view fills line_root, and tapping it calls loadData again with the
                // same page value.
                View view = LayoutInflater.from(OrderListActivity.this).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
                line_root.addView(view);
                // The footer also shows the error state, so a failed load-more is visible at the
                // bottom of the list.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        });
    }

    private void confirmOrder(final int position) {
        HashMap map = new HashMap<String, String>();
        map.put("USER_ID", "" + AppConstant.USER_ID);
        // The order id comes from the row at the position the dialog was opened for.
        map.put("ORDER_ID", "" + commentall.get(position).getORDER_ID());
        req.confirmOrder(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> tBaseEntity) {
                // Updates the row in place with status "7" rather than reloading the list, then
                // redraws the adapter.
                commentall.get(position).setORDER_STATUS("7");
                konwPinglunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
            }
        });

    }

    private void deleteOrder(final int position) {
        OrderInfo info = commentall.get(position);
        HashMap map = new HashMap<String, String>();
        map.put("USER_ID", "" + AppConstant.USER_ID);
        map.put("ORDER_ID", "" + info.getORDER_ID());
        req.deleteOrder(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> tResponse) {
                // The order is removed only when the body's code is "1"; for any other code the
                // list stays unchanged.
                if ("1".equals(tResponse.body().getCode())) {
                    // Uses the position captured when the delete dialog was opened, so the rows
                    // after it shift up by one.
                    commentall.remove(position);
                    konwPinglunAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtil.show(mActivity, err);
            }
        });
    }
}
