/*
 * Shows one challenge activity. It requests the activity named by the "activity_id" intent extra
 * through CampaignPresenter, then swaps the loading, no-data and error placeholders inside
 * line_root as results arrive. A loaded ChallengeActivityBean fills the banner, time and status
 * texts, four reward tiers, and the award and detail images. The bean is kept in a field that
 * click handlers read at click time, so they always see the latest load. Tapping the status text
 * can send a join request whose parameters pass through RSAHandler.handleRSA; pull-to-refresh
 * reruns the load, and any EventPayOkBean posted on the default EventBus closes the screen.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ActivityDetailBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ChallengeActivityBean;
import com.zenvitia.habit.bean.EventPayOkBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.mvp.presenter.CampaignPresenter;
import com.zenvitia.habit.mvp.view.CampaignView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.XScrollView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Acts as the CampaignView for its own CampaignPresenter, so the presenter reports results back
 * through onGetCampaign1 and onFail.
 */
public class ChallActivity extends BaseActivity implements CampaignView {

    @BindView(R.id.xs_scroll)
    XScrollView scroll;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    @BindView(R.id.ll_campaign_name)
    LinearLayout llCampaignName;
    @BindView(R.id.im_state1)
    ImageView im_state1;
    @BindView(R.id.im_state2)
    ImageView im_state2;
    @BindView(R.id.im_state3)
    ImageView im_state3;
    @BindView(R.id.im_state_text1)
    TextView im_state_text1;
    @BindView(R.id.im_state_text2)
    TextView im_state_text2;
    @BindView(R.id.im_state_text3)
    TextView im_state_text3;
    @BindView(R.id.im_state_text4)
    TextView im_state_text4;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_times1)
    TextView tv_times1;
    @BindView(R.id.im_state4)
    ImageView im_state4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_campaign_img)
    ImageView ivCampaignImg;
    @BindView(R.id.imgLine)
    LinearLayout imgLine;
    @BindView(R.id.tv_campaign_name)
    TextView tv_campaign_name;
    @BindView(R.id.imgline)
    View imgs;
    @BindView(R.id.tv_t)
    TextView tv_t;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_success)
    View iv_success;
    @BindView(R.id.iv_failuer)
    View iv_failuer;
    @BindView(R.id.tv_time_personnum)
    TextView tv_time_personnum;


    /**
     * Created in onCreate before any load; loadData, refresh and a successful join all reuse it to
     * request the same activity id.
     */
    private CampaignPresenter campaignPresenter;
    /**
     * Holds the most recently loaded bean and stays null until the first non-null result; the
     * campaign-name and status click handlers read it when clicked, not when they are attached.
     */
    private ChallengeActivityBean activityDetailBean;
    /**
     * Overlay shown only the first time this screen is built, governed by the "tznotice"
     * preference in initView.
     */
    @BindView(R.id.notice)
    View notice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists if the base class's setup
        // reaches loadData.
        campaignPresenter = new CampaignPresenter(this);
        super.onCreate(savedInstanceState);
        // The registration is balanced by the unregister in onDestroy; without that pairing the
        // bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPayOkResult(EventPayOkBean payOk) {
        finish();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_chall);
    }

    @Override
    protected void loadData() {

        // The loading placeholder stays in line_root until onGetCampaign1 or onFail clears every
        // child of line_root. A refresh calls this again, and the earlier result handler has
        // already removed the previous placeholder.
        View loading = LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null);
        line_root.addView(loading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // If the intent carries no "activity_id", the presenter receives null; what it does with
        // that is decided there.
        campaignPresenter.getCampaign1(getIntent().getStringExtra("activity_id"));
    }

    /**
     * 控件的初始化
     */
    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("挑战活动");
        ivRight.setVisibility(View.GONE);
        // The banner is full screen width with half that height, so a 1080-pixel-wide screen gives
        // a 1080 × 540 image.
        ivCampaignImg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(this), ScreenUtils.widthPixels(this) / 2));
        // The height keeps a 1080:846 ratio to the width. For example, a 720-pixel width gives 720
        // * 846 / 1080 = 564 pixels, using integer division.
        imgs.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(this), ScreenUtils.widthPixels(this) * 846 / 1080));


        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled just below, so this only stops any indicator that is
                // already showing.
                scroll.stopLoadMore(true);
                scroll.stopRefresh();
            }
        });
        scroll.setPullLoadEnable(false);

        llCampaignName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful load do nothing, because the circle id comes
                // from the loaded bean.
                if (activityDetailBean == null) {
                    return;
                }
                // This screen is finished before the circle detail opens, so back navigation from
                // that screen skips this one.
                finish();
                startActivity(new Intent(ChallActivity.this, CircleDeatilActivity.class).putExtra("circleid", activityDetailBean.getCIRCLE_ID()));
            }
        });
        SpUtils.getInstance(this);
        // The flag defaults to true, so the notice shows on the first visit. Saving false right
        // away hides it on every later visit, even if the user never taps it.
        if (SpUtils.getBoolean("tznotice", true)) {
            notice.setVisibility(View.VISIBLE);
            SpUtils.getInstance(this);
            SpUtils.save("tznotice", false);
        } else {
            notice.setVisibility(View.GONE);
        }

        // A tap only hides the overlay for this visit; the stored flag is already false.
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice.setVisibility(View.GONE);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Only ends the refresh and load-more indicators; the bean passed in is not stored or shown.
     */
    @Override
    public void onGetCampaign(ActivityDetailBean activityDetailBean) {

        scroll.stopLoadMore(true);
        scroll.stopRefresh();
    }

    /**
     * Requires activityDetailBean to be non-null; onGetCampaign1 calls this only after storing a
     * non-null bean.
     */
    private void setDataToView() {

        GlideUtils.loadingImgDefalteTypeError(this, activityDetailBean.getACTIVITY_PIC(), ivCampaignImg, R.drawable.shop_default_img);

        // When END_TIME has at least five characters, only the part from index 5 onward is shown.
        // A 10-character value keeps its last five characters, and a value of exactly five
        // characters shows as empty. Null or empty values are appended as they are.
        if (!TextUtils.isEmpty(activityDetailBean.getEND_TIME()) && activityDetailBean.getEND_TIME().length() >= 5) {
            tv_time.setText("活动时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME().substring(5));
        } else {
            tv_time.setText("活动时间:" + activityDetailBean.getSTART_TIME() + "至" + activityDetailBean.getEND_TIME());
        }


        // Status "1": the button text depends on IS_JOIN, and the three progress fields all read
        // "未开始". The tv_state click handler below only acts in this state.
        if ("1".equals(activityDetailBean.getACTIVITY_STATUS())) {
            if ("1".equals(activityDetailBean.getIS_JOIN())) {
                tv_state.setText("报名成功");
            } else {
                tv_state.setText("点击报名");
            }
            tv_times.setVisibility(View.GONE);
            tv_t.setText("未开始");
            tv_date.setText("未开始");
            tv_times1.setText("未开始");

        } else if ("2".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_state.setText("活动进行中");

            tv_times.setText(activityDetailBean.getCHALLENGE_NUM());
            tv_date.setText(StrUtil.nullToStr(activityDetailBean.getCHALLENGE_TIME()));
            tv_times1.setText(activityDetailBean.getChallengeTime());
            if ("3".equals(activityDetailBean.getCHALLENGE_STATUS())) {
                tv_times1.setText(activityDetailBean.getACTIVITY_FAIL_NUM());
            }
            tv_times.setVisibility(View.VISIBLE);

        } else if ("3".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_times.setVisibility(View.VISIBLE);
            tv_state.setText("活动已结束");
            tv_times.setText(activityDetailBean.getCHALLENGE_NUM());
            tv_date.setText(StrUtil.nullToStr(activityDetailBean.getCHALLENGE_TIME()));
            tv_times1.setText(activityDetailBean.getChallengeTime());
        } else if ("4".equals(activityDetailBean.getACTIVITY_STATUS())) {
            tv_state.setText("未开始");
            tv_times.setText("未开始");
            tv_date.setText("未开始");
            tv_times1.setText("未开始");
            tv_times.setVisibility(View.GONE);
        } else {
            tv_state.setText("未开始");
            tv_times.setVisibility(View.GONE);
            tv_times.setText("");
            tv_date.setText("");
            tv_times1.setText("");
        }

        tv_campaign_name.setText("进入" + activityDetailBean.getCIRCLE_NAME());

        // The listener is attached again on every load, and each new one replaces the last. It
        // reads the field at click time, so after a successful join reloads the bean with IS_JOIN
        // "1", further taps send nothing.
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty USER_ID means no user is logged in, so a tips dialog appears instead of
                // any request.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    new NoChildFragment().show(getSupportFragmentManager(), "loginTips");
                } else {
                    if ("1".equals(activityDetailBean.getACTIVITY_STATUS())) {
                        if (!"1".equals(activityDetailBean.getIS_JOIN())) {
                            //报名
                            Api api = RetrofitManager.getInstance();
                            HashMap<String, String> map = new HashMap<>();
                            // The parameter map goes through RSAHandler.handleRSA before the join
                            // call is made, so both keys must be present before that step.
                            map.put("USER_ID", AppConstant.USER_ID);
                            map.put("ACTIVITY_ID", activityDetailBean.getACTIVITY_ID());
                            LoadingDialog.showDialogForLoading(ChallActivity.this);
                            api.joinChallengeActivity(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                                @Override
                                public void onSuc(Response<BaseEntity<Object>> response) {
                                    // Any non-empty integral value is shown in a dialog whatever
                                    // the response code, before the code is checked.
                                    if (!TextUtils.isEmpty(response.body().getIntegral())) {
                                        DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                                    }

                                    // Only code "1" counts as a joined activity. It triggers a
                                    // reload so the status text and IS_JOIN update, and shows the
                                    // success overlay for 3000 ms.
                                    if ("1".equals(response.body().getCode())) {
                                        campaignPresenter.getCampaign1(getIntent().getStringExtra("activity_id"));
                                        addTagToJPush();
                                        iv_success.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                iv_success.setVisibility(View.GONE);
                                            }
                                        }, 3000);
                                    }
                                    // The loading dialog is dismissed after every success
                                    // callback, whether the code was "1" or not.
                                    LoadingDialog.cancelDialogForLoading();
                                }

                                @Override
                                public void onFail(Response<BaseEntity<Object>> response) {
                                    super.onFail(response);
                                    LoadingDialog.cancelDialogForLoading();
                                    // Code "55" gets the failure overlay; any other code shows the
                                    // server message as a toast, with null shown as the text
                                    // "null".
                                    if ("55".equals(response.body().getCode())) {
                                        iv_failuer.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                iv_failuer.setVisibility(View.GONE);
                                            }
                                        }, 3000);
                                    } else {
                                        showToast("" + response.body().getMsg());
                                    }

                                }

                                @Override
                                public void onFail(String msg) {
                                    LoadingDialog.cancelDialogForLoading();
                                    iv_failuer.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            iv_failuer.setVisibility(View.GONE);
                                        }
                                    }, 3000);

                                }
                            });

                        }
                    }
                }
            }
        });
        tv_time_personnum.setText(activityDetailBean.getACTIVITY_NUM());


        // A tier counts as reached only when its flag is non-empty and not "1". Then the tier
        // shows the highlighted image and a completion count. Null, empty or "1" all show the
        // waiting image and "等待竞奖". The same rule repeats for tiers 42, 63 and 90.
        if (!"1".equals(activityDetailBean.getCHALLENGE_21()) && !TextUtils.isEmpty(activityDetailBean.getCHALLENGE_21())) {
            im_state1.setImageResource(R.mipmap.challenge_activities_cai21gift);
            im_state_text1.setText(StrUtil.nullToInt(activityDetailBean.getCHALLENGE_21_NUM()) + "人完成");
            im_state_text1.setTextColor(Color.parseColor("#ee6eba"));
        } else {
            im_state1.setImageResource(R.mipmap.challenge_activities_21gift);
            im_state_text1.setText("等待竞奖");
            im_state_text1.setTextColor(Color.parseColor("#3c3c3c"));
        }

        if (!"1".equals(activityDetailBean.getCHALLENGE_42()) && !TextUtils.isEmpty(activityDetailBean.getCHALLENGE_42())) {
            im_state2.setImageResource(R.mipmap.challenge_activities_cai42gift);
            im_state_text2.setText(StrUtil.nullToInt(activityDetailBean.getCHALLENGE_42_NUM()) + "人完成");
            im_state_text2.setTextColor(Color.parseColor("#ee6eba"));
        } else {
            im_state2.setImageResource(R.mipmap.challenge_activities_42gift);
            im_state_text2.setText("等待竞奖");
            im_state_text2.setTextColor(Color.parseColor("#3c3c3c"));
        }


        if (!"1".equals(activityDetailBean.getCHALLENGE_63()) && !TextUtils.isEmpty(activityDetailBean.getCHALLENGE_63())) {
            im_state3.setImageResource(R.mipmap.challenge_activities_cai63gift);
            im_state_text3.setText(StrUtil.nullToInt(activityDetailBean.getCHALLENGE_63_NUM()) + "人完成");
            im_state_text3.setTextColor(Color.parseColor("#ee6eba"));
        } else {
            im_state3.setImageResource(R.mipmap.challenge_activities_63gift);
            im_state_text3.setText("等待竞奖");
            im_state_text3.setTextColor(Color.parseColor("#3c3c3c"));
        }

        if (!"1".equals(activityDetailBean.getCHALLENGE_90()) && !TextUtils.isEmpty(activityDetailBean.getCHALLENGE_90())) {
            im_state4.setImageResource(R.mipmap.challenge_activities_cai90gift);
            im_state_text4.setText(StrUtil.nullToInt(activityDetailBean.getCHALLENGE_90_NUM()) + "人完成");
            im_state_text4.setTextColor(Color.parseColor("#ee6eba"));
        } else {
            im_state4.setImageResource(R.mipmap.challenge_activities_90gift);
            im_state_text4.setText("等待竞奖");
            im_state_text4.setTextColor(Color.parseColor("#3c3c3c"));
        }

        // Refreshes call this method again, so old images are removed first; without this the
        // award and detail images would pile up on every reload.
        imgLine.removeAllViews();

        if (activityDetailBean.getAWARDLIST() != null && activityDetailBean.getAWARDLIST().size() > 0) {
            // Award images come first and are clickable. Each opens ShopDetailActivity with the
            // award's goods value in the "shpo_productid" extra.
            for (final ChallengeActivityBean.AWARD info : activityDetailBean.getAWARDLIST()) {
                ImageView imageView = new ImageView(this);
                // Adjusting view bounds with WRAP_CONTENT height lets each full-width image take
                // its height from the loaded picture's aspect ratio.
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class).
                                putExtra("shpo_productid", info.getAWARD_GOODS_VALUE()));
                    }
                });

                GlideUtils.loadNetImage(this, info.getACTIVITY_AWARD_PIC(), R.drawable.img_default_gray, imageView);

                imgLine.addView(imageView);
            }

        }


        // Detail images follow the awards in the same container and have no click action.
        if (activityDetailBean.getACTIVITY_DETAIL() != null && activityDetailBean.getACTIVITY_DETAIL().size() > 0) {
            for (String path : activityDetailBean.getACTIVITY_DETAIL()) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                GlideUtils.loadNetImage(this, path, R.drawable.img_default_gray, imageView);

                imgLine.addView(imageView);
            }
        }
    }


    @Override
    public void onFail(String msg) {

        scroll.stopLoadMore(true);
        scroll.stopRefresh();
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();

        View errorData = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
        errorData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        line_root.addView(errorData);

    }

    @Override
    public void onGetCampaign1(ChallengeActivityBean activityDetailBean) {
        scroll.stopLoadMore(true);
        scroll.stopRefresh();
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        if (activityDetailBean == null) {
            View nodata = LayoutInflater.from(this).inflate(R.layout.zhuye_nodata, null);
            line_root.addView(nodata, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Stored before setDataToView, because that method and the click handlers it attaches
            // read the field rather than this parameter.
            this.activityDetailBean = activityDetailBean;
            setDataToView();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is routed here, and it closes the screen just as the listener set in
        // initView does.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void addTagToJPush() {
    }

}
