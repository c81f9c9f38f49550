/*
 * Wallet screen showing the balance, the profile passed in the "personCenter" extra, and a paged
 * transaction list loaded through MyWalletPresenter. The presenter answers through onGetMyWallet
 * or onFail. In data, a synthetic header item at index 0 and a footer item at the end wrap the
 * real rows; later pages take the footer off, append their rows and add a new footer. The first
 * page also stores the balance in money, which gates the withdrawal button, and checks once
 * whether a payment password is set. Refresh, load-more, the error view and EventPayRefreshBean
 * all reload by setting page and calling loadData.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.IDataBack;
import com.zenvitia.habit.adapter.PayListItemAdapter;
import com.zenvitia.habit.bean.EventPayRefreshBean;
import com.zenvitia.habit.bean.MyWalletBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.PayoutResultDialogFragment;
import com.zenvitia.habit.mvp.presenter.MyWalletPresenter;
import com.zenvitia.habit.mvp.view.MyWalletView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.StrUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity2 extends BaseActivity implements MyWalletView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_my_wallet_pay)
    IRecyclerView rvMyWalletPay;
    @BindView(R.id.tv_my_wallet_text_noney)
    TextView tvMyWalletTextNoney;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.touxiang_bg)
    View touxiang_bg;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    /**
     * 我的钱包P层
     */
    private MyWalletPresenter myWalletPresenter;
    /**
     * 加载更多底部View
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Adapter backing list, laid out as header item, server rows, then footer item; it is mutated
     * in place after initView creates it.
     */
    private List<MyWalletBean> data;
    private PayListItemAdapter payListAdapter;
    private int page = 1;
    /**
     * With 10 rows per page, a first page shorter than 10 is treated as the last page.
     */
    private int pageSize = 10;
    private PersonCenter personCenter;
    /**
     * Makes the payment-password check in initTop run once per activity instance rather than on
     * every page-1 reload.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads the nickname, photo and grade from this object, so the activity needs
        // this extra.
        personCenter = (PersonCenter) getIntent().getSerializableExtra("personCenter");
        myWalletPresenter = new MyWalletPresenter(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void payRefresh(EventPayRefreshBean eventPayRefreshBean) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void loadData() {
        if (isFirstLoadData) {
            startProgressDialog();
            isFirstLoadData = false;
        }
        // Results come back in onGetMyWallet or onFail. Both read the page field as it is at that
        // moment, not a copy taken here.
        myWalletPresenter.getMyWallet(page, pageSize);
    }

    @Override
    protected void initView() {
        tvTitle.setText("习惯钱包");

        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("获取规则");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, RegisterAgreementActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        tv_nick_name.setText(personCenter.getUSER_NICKNAME());
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, personCenter.getUSER_HEADPHOTO(), civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable resource) {
                civHead.setImageDrawable(resource);
            }
        });

        tvLv.setText(personCenter.getUSER_GRADE());

        rvMyWalletPay.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        rvMyWalletPay.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        loadMoreFooterView = (LoadMoreFooterView) rvMyWalletPay.getLoadMoreFooterView();
        data = new ArrayList<>();
        payListAdapter = new PayListItemAdapter(this, data);
        rvMyWalletPay.setIAdapter(payListAdapter);
        //跳转提现结果详情回掉
        payListAdapter.setiDataBack(new IDataBack() {
            @Override
            public void back(int position) {
                Bundle bundle = new Bundle();
                // Adapter positions index data directly, including the header at 0, so the tapped
                // row's own bean is passed to the result dialog.
                bundle.putSerializable("habit", (Serializable) data.get(position));
                PayoutResultDialogFragment payoutResultDialogFragment = new PayoutResultDialogFragment();
                payoutResultDialogFragment.setArguments(bundle);
                payoutResultDialogFragment.show(getSupportFragmentManager(), "PayoutResultDialogFragment");
            }
        });
        rvMyWalletPay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvMyWalletPay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreFooterView.canLoadMore() &&
                        payListAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    // Reaching the bottom with paging disabled or an empty list pins the footer to
                    // THE_END.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.img_my_wallet_pay_out, R.id.img_my_wallet_pay_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_my_wallet_pay_out://提现
                // Withdrawal needs a loaded balance of at least 10. For example, "9.5" shows the
                // toast and "10" continues. money stays null until a first page has loaded.
                if (money == null || !(Double.valueOf(money) >= 10)) {
                    showToast("金额超过10元可提现");
                } else {
                    //跳转余额提现，若是没有设置支付密码，则前往设置支付密码
                    if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
                        if (!AppConstant.IS_SET_PAY_PWD) {
                            openSetPayPwdDialog();
                        } else {
                            Intent intent = new Intent(mActivity, PayOutActivity.class);
                            intent.putExtra("myMoney", money);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mActivity, PayOutActivity.class);
                        intent.putExtra("myMoney", money);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.img_my_wallet_pay_in://充值
                break;
        }
    }

    /**
     * Raw USER_MONEY string from the first row of the latest page-1 reply; it is passed on
     * unformatted as "myMoney".
     */
    private String money;

    @Override
    public void onGetMyWallet(List<MyWalletBean> list) {
        rvMyWalletPay.setRefreshing(false);
        // Clears any error view that onFail placed in line_root.
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        if (page == 1) {
            data.clear();
            initTop(list);
            // This size check runs before the possible clear below, so it counts the account-only
            // row too.
            if (list.size() < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
            // A first row with no TRADE_ID carries only account data. Its rows are dropped so the
            // list shows just header and footer. initTop has already read the balance from it, so
            // the order of these steps matters.
            if (list.get(0).getTRADE_ID() == null) {
                list.clear();
            }
            MyWalletBean header = new MyWalletBean();
            header.setFooter(false);
            header.setHeader(true);
            MyWalletBean footer = new MyWalletBean();
            footer.setFooter(true);
            footer.setHeader(false);
            data.add(0, header);
            data.addAll(list);
            data.add(footer);
            payListAdapter.notifyDataSetChanged();
        } else {
            // Later pages end only on an empty reply, unlike page 1, which compares against
            // pageSize.
            if (list.isEmpty()) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            // The old footer is removed before appending, so the footer stays last. For example,
            // [H, r1..r10, F] plus 4 rows gives [H, r1..r14, F].
            data.remove(data.size() - 1);
            data.addAll(list);
            MyWalletBean footer = new MyWalletBean();
            footer.setFooter(true);
            footer.setHeader(false);
            data.add(footer);
            payListAdapter.notifyDataSetChanged();
        }
    }

    private void initTop(List<MyWalletBean> list) {
        money = list.get(0).getUSER_MONEY();
        // Shown with two decimals, so a balance of 12.5 displays as "12.50".
        tvMyWalletTextNoney.setText(String.format("%.2f", StrUtil.nullToDouble(list.get(0).getUSER_MONEY())));
        if (!isShowDialog) {
            // PAY_PASSWORD "1" counts as set: the flag is recorded in AppConstant and persisted
            // with SpUtils.saveUserInfo. Any other value, including null, prompts the user to set
            // one.
            if (!"1".equals(list.get(0).getPAY_PASSWORD())) {
                openSetPayPwdDialog();
            } else {
                AppConstant.IS_SET_PAY_PWD = true;
                SpUtils.saveUserInfo();
            }
            isShowDialog = true;
        }
    }

    //打开设置支付密码
    private void openSetPayPwdDialog() {
        // Confirming opens ChangeZFPwdActivity; cancelling only closes the dialog.
        CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "您还没有设置支付密码");
        bundle.putString("dialog_common_confirm", "前往设置");
        bundle.putString("dialog_common_cancle", "取消");
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(getSupportFragmentManager(), "setPayPwd");
        confirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                startActivity(new Intent(mActivity, ChangeZFPwdActivity.class));
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public void onFail(String errorContent) {
        rvMyWalletPay.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        // A failed later page rolls page back and keeps the existing list. A failed first page
        // replaces line_root's contents with an error view, and tapping it retries loadData.
        if (page > 1) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            page--;
            return;
        }
        line_root.removeAllViews();
        View error_view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        error_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(error_view);
    }
}
