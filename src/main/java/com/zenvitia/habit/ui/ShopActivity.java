/*
 * Shows a gift shop screen whose scroll view holds a header, with a banner carousel and the user's
 * point count, above a paged grid of goods. loadData fetches the banner, the current goods page
 * and the point count. Pull-to-refresh and load-more post delayed messages to a Handler, which
 * resets or advances the shared page counter before fetching again. Each request sends a parameter
 * map through RSAHandler.handleRSA, and its callback updates shopBeanList, the adapter and the
 * placeholder layouts in line_root. The banner timer follows the activity lifecycle, and pending
 * Handler messages are dropped on destroy.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.BannerAdapter;
import com.zenvitia.habit.adapter.ShopAdapter;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.JifenNameBean;
import com.zenvitia.habit.bean.ShopBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.MyGridView;
import com.zenvitia.habit.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Assigned only in loadData, so loadBanner and loadFindList rely on loadData having run before
     * them; the load-more message calls loadFindList directly and depends on that earlier
     * assignment.
     */
    private Api req;
    private BannerAdapter adapter;
    /**
     * Same list instance the ShopAdapter was built with; it is only cleared and appended in place,
     * each time followed by notifyDataSetChanged, so replacing the reference would disconnect the
     * grid.
     */
    private List<ShopBean> shopBeanList = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Page number sent as PAGE. A value of 1 means clear and reload, and anything larger means
     * append; it is also sent by getIntegral.
     */
    private int page = 1;
    @BindView(R.id.scroll)
    XScrollView scroll;
    /**
     * Message 1 is a refresh: it resets to page 1 and reruns loadData, which also refetches the
     * banner and points. Message 2 is a load-more: it advances the page and fetches only goods.
     * Both arrive from the scroll listener after a 1000 ms delay.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                page = 1;
                loadData();
            } else if (msg.what == 2){
                page++;
                loadFindList();
            }
        }
    };
    private ShopAdapter shopAdapter;
    @BindView(R.id.irv_faxian)
    MyGridView irvFaxian;
    private LMBanners lmBanners;
    private TextView tvCoins;
    private LinearLayout llCoins;
    private LinearLayout llRechargeRecord;
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void loadData() {
        req = RetrofitManager.getInstance();
        loadBanner();
        loadFindList();
        getIntegral();
    }

    @Override
    protected void initView() {
        setTitle("习惯礼物");
        shopAdapter = new ShopAdapter(this, shopBeanList);
        irvFaxian.setAdapter(shopAdapter);


        //设置headView
        LayoutInflater inflater0 = LayoutInflater.from(this);
        // Inflated without a parent; setHeader1 supplies the match-parent width and wrap-content
        // height params instead.
        View view = inflater0.inflate(R.layout.layout_shop_headview, null);
        scroll.setHeader1(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These header views live in the inflated header rather than the bound activity layout, so
        // they are looked up by hand here.
        lmBanners = (LMBanners) view.findViewById(R.id.banners);
        tvCoins = (TextView) view.findViewById(R.id.tv_coins);
        llCoins = (LinearLayout) view.findViewById(R.id.ll_coins);
        llRechargeRecord = (LinearLayout) view.findViewById(R.id.ll_recharge_record);

        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more is queued only while the scroll view reports more data, so the page
                // counter is not advanced past the end.
                if (scroll.isMore()) {
                    handler.sendMessageDelayed(handler.obtainMessage(2), 1000);
                }
            }
        });
        scroll.setPullLoadEnable(true);


        llCoins.setOnClickListener(v -> startActivity(new Intent(mActivity, MyWalletActivity.class)));
        llRechargeRecord.setOnClickListener(v -> startActivity(new Intent(mActivity, OrderListActivity.class)));

    }

    /**
     * 加载 banner
     */
    private void loadBanner() {
        HashMap<String, String> map = new HashMap<>();
        // An empty or null banner list hides the carousel instead of showing an empty one, and a
        // new BannerAdapter is created on every successful load.
        map.put("POSITION", "2");

        req.adList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<BannerBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<BannerBean>>> response) {
                List<BannerBean> data =  response.body().getData();
                if (data != null && !data.isEmpty()) {
                    lmBanners.setVisibility(View.VISIBLE);
                    adapter = new BannerAdapter(ShopActivity.this);
                    lmBanners.setAdapter(adapter, data);
                } else {
                    lmBanners.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });

    }
    /**
     * 看积分
     */
    protected void getIntegral() {
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // Sends the current page and pageSize along with the user id; after a refresh, page has
        // already been reset to 1 when this runs.
        map.put("PAGE", page+ "");
        map.put("ROWS", pageSize + "");
        instance.JifenName(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<JifenNameBean>>() {
            @Override
            protected void onSuccess(BaseEntity<JifenNameBean> entity) {

                // Reads the count string straight from the nested data and INFO objects into the
                // header text.
                String user_INTEGRAL_NUM = entity.getData().getINFO().getUSER_INTEGRAL_NUM();
                tvCoins.setText(user_INTEGRAL_NUM);//积分数目

            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }
    /**
     * 商家出售的礼物列表
     */

    private void loadFindList() {
        // On the first page the list is emptied at once and a loading layout plus dialog are
        // shown; both success and failure callbacks remove them.
        if (page == 1) {
            shopBeanList.clear();
            shopAdapter.notifyDataSetChanged();
            //加载第一页时显示加载页面
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        // The first page and later pages use separate callbacks: only the first handles the
        // no-data layout and scrolls back to the top.
        if (page == 1) {
            req.goodsIndex(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ShopBean>>>() {
                @Override
                public void onSuc(Response<BaseEntity<List<ShopBean>>> response) {
                    List<ShopBean> data = response.body().getData();
                    if (page == 1) {
                        scroll.smoothScrollTo(0, 0);
                    }
                    // Clears the loading layout before deciding whether the no-data layout
                    // replaces it.
                    line_root.removeAllViews();
                    LoadingDialog.cancelDialogForLoading();
                    // For example, a first page returning an empty list shows the no-data layout;
                    // a non-empty one replaces the list contents entirely.
                    if (page == 1 && (data == null || data.size() == 0)) {
                        shopBeanList.clear();
                        shopAdapter.notifyDataSetChanged();
                        line_root.addView(LayoutInflater.from(ShopActivity.this).inflate(R.layout.zhuye_nodata, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    } else {
                        if (page == 1) {
                            shopBeanList.clear();
                            shopBeanList.addAll(data);
                        } else {
                            shopBeanList.addAll(data);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();

                    // Passes true when this page came back null or empty, false otherwise, then
                    // ends the refresh state in either case.
                    scroll.stopLoadMore(data == null || data.isEmpty());
                    scroll.stopRefresh();

                }

                @Override
                public void onFail(String message) {
                    LoadingDialog.cancelDialogForLoading();
                    line_root.removeAllViews();
                    // The error layout appears only when the grid is empty; tapping it calls
                    // loadFindList again with the unchanged page.
                    if (shopAdapter.getCount() == 0) {
                        View view = LayoutInflater.from(ShopActivity.this).inflate(R.layout.zhuye_errordata, null);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadFindList();
                            }
                        });
                        line_root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    shopAdapter.notifyDataSetChanged();
                    scroll.stopLoadMore(false);
                    scroll.stopRefresh();
                }
            });
        } else {
            // Later pages show no loading layout and append any returned goods to the list.
            req.goodsIndex(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ShopBean>>>() {
                @Override
                public void onSuc(Response<BaseEntity<List<ShopBean>>> response) {
                    List<ShopBean> data = response.body().getData();
                    LoadingDialog.cancelDialogForLoading();
                    if (data != null) {
                        shopBeanList.addAll(data);
                    }
                    shopAdapter.notifyDataSetChanged();
                    // Passes true when this page came back null or empty, false otherwise, then
                    // ends the refresh state in either case.
                    scroll.stopLoadMore(data == null || data.isEmpty());
                    scroll.stopRefresh();
                }

                @Override
                public void onFail(String message) {
                    LoadingDialog.cancelDialogForLoading();
                    line_root.removeAllViews();
                    // Undoes the advance made by the Handler, so the next load-more asks for the
                    // same page again: if page went from 2 to 3 and the request failed, page
                    // returns to 2 and the next attempt requests 3.
                    if (page > 1) {
                        page--;
                    }
                    if (shopAdapter.getCount() == 0) {
                        View view = LayoutInflater.from(ShopActivity.this).inflate(R.layout.zhuye_errordata, null);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadFindList();
                            }
                        });
                        line_root.addView(view);
                    }
                    shopAdapter.notifyDataSetChanged();
                    scroll.stopLoadMore(false);
                    scroll.stopRefresh();
                }
            });
        }
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner's auto-scroll timer runs only while the activity is resumed.
        lmBanners.stopImageTimerTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        lmBanners.startImageTimerTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lmBanners.clearImageTimerTask();
        // Removes queued refresh or load-more messages so none reaches loadData or loadFindList
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
