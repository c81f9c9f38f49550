/*
 * Shows one commitment campaign, fetched by the "activity_id" intent extra, and lets a logged-in
 * user sign up and pay for it. loadData puts a loading view into line_root and asks
 * CampaignPresenter for details. onGetCampaign or onFail then clear that container and either fill
 * the page through setDataToView or show a no-data or retry view. Signing up runs tv_bm, takpart,
 * the payment choice dialog and CreateOrderPresenter, whose callbacks start an Alipay task, a
 * pay-password check or WXPayEntryActivity. Success is posted as EventPayOkBean, which this same
 * activity receives to reload and show the result image.
 */
package com.zenvitia.habit.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.AlbumAdapter;
import com.zenvitia.habit.adapter.CampaignCalendarAdapter;
import com.zenvitia.habit.bean.ActivityDetailBean;
import com.zenvitia.habit.bean.CalenderStatusBean;
import com.zenvitia.habit.bean.ChallengeActivityBean;
import com.zenvitia.habit.bean.EventPayOkBean;
import com.zenvitia.habit.bean.ShopBackInfoBean;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.custom.view.payView.PayPwdView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.fragment.PayFragment;
import com.zenvitia.habit.fragment.TakpartDialogFragment;
import com.zenvitia.habit.mvp.presenter.CampaignPresenter;
import com.zenvitia.habit.mvp.presenter.CheckPayPwdPresenter;
import com.zenvitia.habit.mvp.presenter.CreateOrderPresenter;
import com.zenvitia.habit.mvp.view.CampaignView;
import com.zenvitia.habit.mvp.view.CheckPayPwdView;
import com.zenvitia.habit.mvp.view.CreateOrderView;
import com.zenvitia.habit.mvp.view.CreateOrderView1;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.StrokeTextView;
import com.zenvitia.habit.widget.XScrollView;
import com.zenvitia.habit.wxapi.WXPayEntryActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for three presenters: campaign details, order creation and pay-password
 * checking. Their results all come back through the overridden callbacks below.
 */
public class CampaignActivity extends BaseActivity implements CampaignView,CreateOrderView,CheckPayPwdView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_campaign_img)
    ImageView ivCampaignImg;
    @BindView(R.id.tv_campaign_time)
    TextView tvCampaignTime;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.ll_campaign_calendar)
    LinearLayout llCampaignCalendar;
    @BindView(R.id.ll_campaign_rule)
    LinearLayout llCampaignRule;
    @BindView(R.id.rv_campaign_calendar)
    RecyclerView rvCampaignCalendar;
    @BindView(R.id.tv_campaign_name)
    TextView tvCampaignName;
    @BindView(R.id.tv_bm)
    TextView tv_bm;
    @BindView(R.id.st_text1)
    StrokeTextView st_text1;
    @BindView(R.id.st_text2)
    StrokeTextView st_text2;
    @BindView(R.id.st_text3)
    StrokeTextView st_text3;
    @BindView(R.id.st_text4)
    StrokeTextView st_text4;
    @BindView(R.id.st_text5)
    StrokeTextView st_text5;
    @BindView(R.id.st_text6)
    StrokeTextView st_text6;
    @BindView(R.id.ll_campaign_name)
    LinearLayout llCampaignName;
    @BindView(R.id.bm_state)
    ImageView bm_state;
    @BindView(R.id.notice)
    View notice;
    @BindView(R.id.tv_num0)
    TextView tv_num0;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.tv_num5)
    TextView tv_num5;
    @BindView(R.id.calender_bg)
    ImageView calender_bg;
    @BindView(R.id.rv_campaign_photo)
    DiscreteScrollView rvCampaignPhoto;

    /**
     * Stays null until the first successful load. Click handlers and the sign-up path return early
     * on null, or are reached only after a non-null check.
     */
    private ActivityDetailBean activityDetailBean;
    private CampaignPresenter campaignPresenter;//活动详情
    /**
     * Points text returned with the created order. onPayOkResult shows it in a dialog only when it
     * is non-empty.
     */
    private String integral;
    /**
     * Holds the position chosen in the sign-up dialog: 0, 1 or 2. onCreateOrder(ShopBackInfoBean)
     * reads it to pick between the Alipay task and the password dialog.
     */
    private int payType = 0;//所选支付方式
    /**
     * Assigned in openPayPwdDialog and read by onCheckPayPwd to close the dialog after the
     * password passes.
     */
    private PayFragment payPwdDialog;//支付密码弹框
    private CreateOrderPresenter createOrderPresenter;//创建订单接口
    private CheckPayPwdPresenter checkPayPwdPresenter;//支付密码验证

    //支付结果处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Built with the no-argument Handler constructor on the main thread, so the payment result
        // sent from the worker thread in onCreateOrder is handled here on the UI thread. Only
        // messages with what 11 are handled.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 11) {
                // A result text containing 6001 shows the cancelled toast and returns, so no
                // failure toast follows.
                if (msg.obj.toString().contains("6001")) {
                    Toast.makeText(mActivity, "操作已经取消", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a result containing 9000 counts as success. Success is broadcast rather
                // than handled inline, so that onPayOkResult does the reload and the feedback.
                if (msg.obj.toString().contains("9000")) {
                    EventBus.getDefault().post(new EventPayOkBean());
                } else {
                    Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenters are created before super.onCreate, so they are already set if the base
        // class calls loadData or another override during its own onCreate.
        campaignPresenter = new CampaignPresenter(this);
        createOrderPresenter = new CreateOrderPresenter(this);
        checkPayPwdPresenter = new CheckPayPwdPresenter(this);

        super.onCreate(savedInstanceState);

        // Registration lets onPayOkResult receive EventPayOkBean, including the events this
        // activity posts itself.
        EventBus.getDefault().register(this);

        createOrderPresenter.setCreateOrderView1(new CreateOrderView1() {
            @Override
            public void onCreateOrderViewFail(String msg) {
                // Only the failure code "77" gets the failure image, shown for 3 seconds. Other
                // messages are ignored by this listener.
                if ("77".equals(msg)) {
                    bm_state.setVisibility(View.VISIBLE);
                    bm_state.setImageResource(R.drawable.huodong_shibaidialog);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bm_state.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread under EventBus's default mode. The post from mHandler therefore
     * arrives on the main thread. It reloads the details, so tv_bm reflects the new joined state.
     */
    @Subscribe
    public void onPayOkResult(EventPayOkBean eventBus) {
        loadData();
        // The 300 ms delay lets the points dialog open after the reload has started. When no
        // points text came with the order, no dialog is shown.
        if (!TextUtils.isEmpty(integral)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF(integral, getSupportFragmentManager());
                }
            }, 300);
        }
        // Shows the success image over the page and hides it again after 3 seconds, in the same
        // way as the "77" failure image.
        bm_state.setVisibility(View.VISIBLE);
        bm_state.setImageResource(R.drawable.huodong_chenggongdialog);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bm_state.setVisibility(View.GONE);
            }
        }, 3000);
        addTagToJPush();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_campaign);
    }

    @Override
    protected void loadData() {
        // Every call adds a new loading view. onGetCampaign and onFail remove it again with
        // removeAllViews, so one of them must follow each call.
        line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LoadingDialog.showDialogForLoading(mActivity);
        // The campaign id comes from the launching intent on every reload, including
        // pull-to-refresh and retry.
        campaignPresenter.getCampaign(getIntent().getStringExtra("activity_id"));
    }

    @Override
    protected void initView() {
        //顶部
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("承诺活动");
        ivRight.setVisibility(View.GONE);
        // Gives the header image a 2:1 box at full screen width. For example, a 1080 px wide
        // screen gets 1080 × 540.
        ivCampaignImg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(this), ScreenUtils.widthPixels(this)/2));
        st_text1.borderColor = 0xffffffff;
        st_text2.borderColor = 0xffffffff;
        st_text3.borderColor = 0xffffffff;
        st_text4.borderColor = 0xffffffff;
        st_text5.borderColor = 0xffffffff;
        st_text6.borderColor = 0xffffffff;
        llCampaignName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored until details have loaded, because the circle id comes from
                // activityDetailBean.
                if (activityDetailBean == null) {
                    return;
                }
                // Closes this screen before opening the circle detail, so going back does not
                // return here.
                finish();
                //进入圈子
                startActivity(new Intent(mActivity, CircleDeatilActivity.class).putExtra("circleid", activityDetailBean.getCIRCLE_ID()));
            }
        });
        //下拉刷新
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Only resets the scroll view's indicators. Pull-to-load-more is also switched off
                // just below.
                scroll.stopLoadMore(true);
                scroll.stopRefresh();
            }
        });
        scroll.setPullLoadEnable(false);
        // The notice shows on the first visit only. A missing "cnnotice" key reads as true, and it
        // is then saved as false, so later visits hide it.
        if (SpUtils.getInstance(this).getBoolean("cnnotice",true)){
            notice.setVisibility(View.VISIBLE);
            SpUtils.getInstance(this).save("cnnotice",false);
        }else {
            notice.setVisibility(View.GONE);
        }

        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.tv_bm:
                // Sign-up needs loaded details, a user who has not already joined (IS_JOIN not
                // "1") and a status of "1". Any other status leaves the tap inert.
                if (activityDetailBean != null && !"1".equals(activityDetailBean.getIS_JOIN()) && "1".equals(activityDetailBean.getACTIVITY_STATUS())) {
                    takpart();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from a started activity triggers a reload. Other codes change nothing.
        if (resultCode == 100) {
            loadData();
        }
    }

    //参加活动
    private void takpart() {
        // An empty USER_ID counts as logged out and shows the login prompt instead of the payment
        // dialog.
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            openLoginDialog();
        } else{
            openTakPartDialog();
        }
    }

    private void openTakPartDialog(){
        TakpartDialogFragment fragment = new TakpartDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog gets the campaign price as text under "pay_num", for display.
        bundle.putString("pay_num",activityDetailBean.getACTIVITY_MONEY());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "takpart");
        fragment.setBottomClickListener(new TakpartDialogFragment.BottomClickListener() {
            @Override
            public void onConfirm(int position) {
                // Stored so the order callback knows which payment method was chosen.
                payType = position;
                // Position maps to payment method position + 1. Position 1 goes through
                // createOrder1, and positions 0 and 2 go through createOrder. For example,
                // position 2 sends method 3 with order type 3.
                if (position == 0){
                    createOrderPresenter.createOrder(activityDetailBean.getACTIVITY_MONEY(), 3, position+1, activityDetailBean.getACTIVITY_ID(),activityDetailBean.getACTIVITY_NAME());
                } else if (position == 1){
                    createOrderPresenter.createOrder1(activityDetailBean.getACTIVITY_MONEY(), 3, position+1, activityDetailBean.getACTIVITY_ID(),activityDetailBean.getACTIVITY_NAME());
                } else if (position == 2){
                    createOrderPresenter.createOrder(activityDetailBean.getACTIVITY_MONEY(), 3, position+1, activityDetailBean.getACTIVITY_ID(),activityDetailBean.getACTIVITY_NAME());

                }
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private void openLoginDialog() {
        new NoChildFragment().show(getSupportFragmentManager(), "loginTips");
    }

    @Override
    public void onGetCampaign(ActivityDetailBean campaignBean) {
        // Resets scroll position and the refresh indicators and removes the loading view before
        // deciding what to show.
        scroll.smoothScrollTo(0, 0);
        scroll.stopLoadMore(true);
        scroll.stopRefresh();
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        // A null result shows the no-data view. The previous activityDetailBean is kept, so the
        // earlier details still guard the click handlers.
        if (campaignBean == null) {
            line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            activityDetailBean = campaignBean;
            setDataToView();
        }
    }

    private void setDataToView() {
        GlideUtils.loadingImgDefalteTypeError(this, activityDetailBean.getACTIVITY_PIC(), ivCampaignImg, R.drawable.shop_default_img);
        // Splits the participant count into five digit views, padded with zeros. For example, 42
        // shows 0,0,0,4,2. Only the lowest five digits appear, so 123456 shows 2,3,4,5,6.
        int painters = StrUtil.nullToInt(activityDetailBean.getACTIVITY_NUM());
        tv_num5.setText(""+painters%10);
        tv_num4.setText(""+painters%100/10);
        tv_num3.setText(""+painters%1000/100);
        tv_num2.setText(""+painters%10000/1000);
        tv_num1.setText(""+painters%100000/10000);
        // Status "1" means registration is open, "2" in progress, "3" ended and "4" not started.
        // Only "1" and "4" set clickability. Under "2" and "3", onViewClicked still does nothing,
        // because it checks for "1".
        if ("1".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_bm.setClickable(true);
            if ("1".equals(activityDetailBean.getIS_JOIN())) {
                tv_bm.setText("报名成功");
            } else {
                tv_bm.setText("点击报名");
            }
            tv_num0.setText("报名");
            tvCampaignTime.setText("报名时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME());
        } else if ("2".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_bm.setText("活动进行中");
            tv_num0.setText("参与");
            tvCampaignTime.setText("活动时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME());
        } else if ("3".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_bm.setText("活动已结束");
            tv_num0.setText("参与");
            tvCampaignTime.setText("活动时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME());
        } else if ("4".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_num0.setText("报名");
            tv_bm.setText("未开始");
            tv_bm.setClickable(false);
            tvCampaignTime.setText("报名时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME());
        }
        //活动日历
        if (activityDetailBean.getCALENDAR() != null && activityDetailBean.getCALENDAR().size() != 0) {
            // The first entry is taken as the campaign's first day. Its weekday picks the calendar
            // background.
            CalenderStatusBean calenderStatusBean = activityDetailBean.getCALENDAR().get(0);
            Date date = new Date();
            if (TextUtils.isEmpty(calenderStatusBean.getMONTH())) {
                calender_bg.setImageResource(R.mipmap.activity_promiseactivitying_clender);
            } else {
                int calenderMonth = StrUtil.nullToInt(calenderStatusBean.getMONTH());
                int day = StrUtil.nullToInt(calenderStatusBean.getDAY());
                // Date.getYear counts from 1900 and getMonth from 0, which is why 1900 and 1 are
                // added here and in the test below.
                int year = date.getYear()+1900;
                // A month earlier than the current one is taken as next year when that is the
                // nearer date, e.g. in November a calendar starting in month 2 is placed in the
                // following year.
                if (calenderMonth < date.getMonth() + 1 && (calenderMonth + 12 - (date.getMonth() + 1)) < ((date.getMonth() + 1) - calenderMonth)) {
                    year = year + 1;
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, so month 5 from the data is set as 4.
                calendar.set(year, calenderMonth - 1, day);
                calendar.get(Calendar.DAY_OF_WEEK);

                //首日为周一时使用另一张背景
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
                    calender_bg.setImageResource(R.mipmap.activity_promiseactivitying_clender);
                }else {
                    calender_bg.setImageResource(R.mipmap.activity_promiseactivity_calendar1);
                }
            }
            llCampaignCalendar.setVisibility(View.VISIBLE);
            // Seven columns lay the day entries out one week per row.
            rvCampaignCalendar.setLayoutManager(new GridLayoutManager(this, 7));
            rvCampaignCalendar.setAdapter(new CampaignCalendarAdapter(this, activityDetailBean.getCALENDAR()));
            rvCampaignCalendar.setNestedScrollingEnabled(false);
            // st_text2 shows the number of calendar entries, and st_text5 shows DEVELOP_NUM as
            // given.
            st_text2.setText(activityDetailBean.getCALENDAR().size() + "");
            st_text5.setText(activityDetailBean.getDEVELOP_NUM());
        } else {
            llCampaignCalendar.setVisibility(View.GONE);
        }
        //规则
        if (activityDetailBean.getACTIVITY_DETAIL() != null && activityDetailBean.getACTIVITY_DETAIL().size() > 0) {
            // Clearing first keeps a refresh from adding a second copy of every rule image.
            llCampaignRule.removeAllViews();
            llCampaignRule.setVisibility(View.VISIBLE);
            for (String ruleItem : activityDetailBean.getACTIVITY_DETAIL()) {
                // Each rule URL gets its own full-width image. adjustViewBounds with a
                // wrap-content height lets each image's height follow its loaded aspect ratio.
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.loadNetImage(this, ruleItem, R.drawable.img_default_gray, imageView);
                llCampaignRule.addView(imageView);
            }
        } else {
            llCampaignRule.setVisibility(View.GONE);
        }
        //画廊
        if(activityDetailBean.getACTIVITY_REVIEW()!=null){
            rvCampaignPhoto.setAdapter(new AlbumAdapter(this, activityDetailBean.getACTIVITY_REVIEW()));
        }
        rvCampaignPhoto.setOffscreenItems(0);
        rvCampaignPhoto.setItemTransitionTimeMillis(150);
        // Items away from the centre shrink to 60% of their size, and no extra items are laid out
        // offscreen.
        rvCampaignPhoto.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.6f)
                .build());
        // The circle name is wrapped into the entry label shown in llCampaignName, whose tap opens
        // that circle.
        tvCampaignName.setText("进入"+activityDetailBean.getCIRCLE_NAME()+"入口");
    }

    @Override
    public void onFail(String msg) {
        // Resets scrolling and the refresh state, removes the loading view and puts a tappable
        // error view in its place.
        scroll.smoothScrollTo(0, 0);
        scroll.stopLoadMore(true);
        scroll.stopRefresh();
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View error = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        // Tapping the error view calls loadData again, which adds a new loading view into the
        // now-emptied container.
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        line_root.addView(error);
    }

    /**
     * 以下为挑战活动接口回调
     */
    @Override
    public void onGetCampaign1(ChallengeActivityBean campaignBean) {
        // Only resets the scroll view and the refresh indicators. The bean is not used on this
        // screen.
        scroll.smoothScrollTo(0, 0);
        scroll.stopLoadMore(true);
        scroll.stopRefresh();
    }

    /**
     * 以下为创建订单回调
     */
    @Override
    public void onCreateOrder(ShopBackInfoBean shopBackInfoBean, String jf) {
        // The points text is kept for onPayOkResult, which shows it after payment succeeds.
        integral = jf;
        // Any non-zero choice goes to the pay-password dialog. Position 1 normally takes the
        // createOrder1 route instead.
        if (payType != 0){
            openPayPwdDialog(shopBackInfoBean);
        } else {
            // Alipay's answer goes to mHandler, as in the pay centre.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 11;
                    // PayTask.pay blocks until the payment screen returns, so it runs on this
                    // worker thread. The result text then travels to mHandler inside message 11.
                    msg.obj = new PayTask(mActivity).pay(shopBackInfoBean.getSIGN_CONTENT(), true);
                    mHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    private void openPayPwdDialog(ShopBackInfoBean orderBean){
        Bundle bundle = new Bundle();
        // The dialog shows the campaign price with a yuan sign, for example "¥ 9.9".
        bundle.putString("extra_content","¥ " + activityDetailBean.getACTIVITY_MONEY());
        payPwdDialog = new PayFragment();
        payPwdDialog.setArguments(bundle);
        payPwdDialog.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result){
                // The entered password is checked against this order's number with type 3, the
                // same order type used when creating it.
                checkPayPwdPresenter.checkPayPwd(result,orderBean.getORDER_NO(),3);
            }
        });
        payPwdDialog.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * 以下为 createOrder1 创建订单回调
     */
    @Override
    public void onCreateOrder(ShopBackInfoBean1 bean, String jf) {
        // The points text is kept for the success dialog, as in the other overload.
        integral = jf;
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA",bean);
        // The order data travels to WXPayEntryActivity as a Serializable extra under "DATA".
        startActivity(new Intent(mActivity, WXPayEntryActivity.class).putExtras(bundle));
    }

    @Override
    public void onNoSetPayPwd() {
        // Called when the account has no pay password. It offers a dialog that opens the password
        // settings screen.
        openSetPayPwdDialog();
    }

    @Override
    public void onCreateOrderViewFail(String msg) {
        // Shows the presenter's message as a toast. The "77" image handling sits in the separate
        // CreateOrderView1 listener set in onCreate.
        showToast(msg);
    }

    private void openSetPayPwdDialog() {
        CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "您还没有设置支付密码");
        bundle.putString("dialog_common_confirm", "前往设置");
        bundle.putString("dialog_common_cancle", "取消");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "setPayPwd");
        fragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                // Only opens the settings screen. The order is not resumed afterwards, so the user
                // has to sign up again.
                startActivity(new Intent(mActivity, ChangeZFPwdActivity.class));
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * 以下为校验支付密码回调
     */
    @Override
    public void onCheckPayPwd() {
        // Assumes openPayPwdDialog has already run, because only its callback starts the password
        // check.
        payPwdDialog.dismiss();
        loadData();
        addTagToJPush();
        // This activity is registered, so the event also reaches onPayOkResult here. That shows
        // the points dialog and the success image.
        EventBus.getDefault().post(new EventPayOkBean());
    }

    private void addTagToJPush(){

    }

}
