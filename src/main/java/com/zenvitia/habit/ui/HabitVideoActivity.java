/*
 * Shows one paid or free video lesson with its description, counters and a paged comment list, and
 * lets the user like, collect, comment on and buy it. loadData fetches the detail and one page of
 * comments together; each first-page response rebuilds the header through initHeadView, which
 * either starts playback or shows a purchase overlay. Like, collect and comment actions send their
 * own requests and, on success, edit the shared bean and the header views in place rather than
 * reloading. Payment results arrive as EventBus events through event(), which marks the lesson
 * bought and starts playback. The video area switches between a half-screen height taken from the
 * screen width and full screen, and back presses leave full screen first.
 */
package com.zenvitia.habit.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.KonwPinglunAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.fragment.TakpartDialogFragment;
import com.zenvitia.habit.mvp.presenter.FindCommentPresenter;
import com.zenvitia.habit.mvp.view.FindCommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.NetUtils;
import com.zenvitia.habit.widget.videoview.UniversalMediaController;
import com.zenvitia.habit.widget.videoview.UniversalVideoView;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 习惯课堂
 */
public class HabitVideoActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback, KonwPinglunAdapter.PinglunDz, FindCommentView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Container that every load response clears; a failed load puts a tap-to-retry error view
     * here.
     */
    @BindView(R.id.line_root)
    LinearLayout line_root;

    /**
     * Comment list with the lesson header added as a header view; it supports pull-to-refresh and
     * load-more paging.
     */
    @BindView(R.id.rv_habit_video)
    IRecyclerView rvHabitVideo;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    /**
     * The comment input, its full-screen overlay and its send button; the overlay is shown by the
     * comment controls and hidden by a back press, a tap on the overlay or a successful post.
     */
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    /**
     * Purchase overlay shown over a paid video the user has not bought; tapping it starts payment.
     */
    @BindView(R.id.tv_vedio_notice)
    ImageView tv_vedio_notice;
    private Toolbar title;
    /**
     * Lesson id from the launching intent; sent as FIND_ID in every request and returned to the
     * comment presenter through getFindId.
     */
    private String faxian_id;
    private String format;
    /**
     * Paid-status label from the header; assigned in initHeadView and changed to the paid text
     * after a successful payment.
     */
    private TextView tv_fufei;
    /**
     * Kept so that event() can dismiss the payment-method dialog once a payment succeeds.
     */
    private TakpartDialogFragment payWayDialog;
    /**
     * Header view for the list; the like, collect and comment icon views are looked up inside it.
     */
    private View inflate;
    /**
     * Backing list shared with konwPinglunAdapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();
    private KonwPinglunAdapter konwPinglunAdapter;
    /**
     * Latest detail from the server, replaced on every successful load; like, collect, payment and
     * playback code all read and edit it.
     */
    private FaxianDetailBean bean;
    /**
     * One-based comment page to request next; refresh, a new comment and onPinglunDz reset it to
     * 1, and load-more increments it before loading.
     */
    private int page = 1;
    private int pageSize = 10;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView tvScKnow;
    private TextView tvDzKnow;
    private boolean isLoadUrl = false;
    private boolean isComfirm = false;
    /**
     * Stays true until the user accepts playback over mobile data once; after that, startPlayVideo
     * no longer asks.
     */
    private boolean wifiNotice = true;

    /**
     * Whether the current user has liked the lesson; once true, like taps do nothing, since the
     * shown code has no unlike request.
     */
    private boolean isLick = false;
    //视频
    private int banpingHight;
    /**
     * Playback position in milliseconds, saved in onSaveInstanceState, restored in
     * onRestoreInstanceState and sought to on start when greater than zero.
     */
    private int mSeekPosition;
    private String TAG = getClass().getName();
    @BindView(R.id.textprice)
    TextView textprice;
    @BindView(R.id.textprice1)
    TextView textprice1;
    /**
     * Set when playback is launched so that later calls to startPlayVideo return early, for
     * example when a refresh rebuilds the header or a payment event arrives.
     */
    private boolean isStart = false;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_video);
    }

    /**
     * Requests the detail and the comments for the current page value, so callers set page first.
     * Only a page-1 response rebuilds the header and replaces the list; later pages are appended.
     */
    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        map.put("FIND_ID", faxian_id);
        map.put("SIGN", "2");//1知识分享 2视频课堂
        map.put("USER_ID", AppConstant.USER_ID);
        // The parameter map goes through RSAHandler.handleRSA before it is handed to the Api
        // method; the like and collect requests are built the same way.
        Call<BaseEntity<FaxianDetailBean>> call = api.FaxianDetail(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            // Retrofit on Android delivers enqueue callbacks on the main thread, which is why
            // these callbacks can touch views directly.
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                rvHabitVideo.setRefreshing(false);
                // bean is replaced on load-more pages too, so the like and collect counters follow
                // the newest response.
                bean = response.body().getData();
                //条目评论
                List<FaxianDetailBean.COMMENTLISTBean> commentlistBean = response.body().getData().getCOMMENTLIST();
                // Removing the children of line_root clears any earlier error view, so a
                // successful retry hides it.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                if (page == 1) {
                    //初始化头部
                    initHeadView(response.body().getData());
                    // An empty first page leaves commentall and the footer as they were; only a
                    // non-empty first page replaces the list.
                    if (!commentlistBean.isEmpty()) {
                        commentall.clear();
                        commentall.addAll(commentlistBean);
                        konwPinglunAdapter.notifyDataSetChanged();
                        // A short first page means there is nothing more: with pageSize 10, a page
                        // of 7 rows sets THE_END, while a full page of 10 lets load-more ask for
                        // page 2.
                        if (commentlistBean.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    }
                } else {
                    // Later pages are appended; an empty page ends paging, while any other page
                    // hides the footer so load-more can fire again.
                    commentall.addAll(commentlistBean);
                    konwPinglunAdapter.notifyDataSetChanged();
                    if (commentlistBean.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
            }

            // Clears the list area and shows an error view whose tap calls loadData again with the
            // same page value, so a failed load-more retries the same page.
            @Override
            public void onFail(String e) {
                LoadingDialog.cancelDialogForLoading();
                rvHabitVideo.setRefreshing(false);
                line_root.removeAllViews();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view);
            }
        });
    }

    /**
     * Sets up the title bar, reads the intent extras, wires the list with its header and footer,
     * and sizes the video area, all before any detail exists.
     */
    @Override
    protected void initView() {
        // Kept as a field so both full-screen paths can hide the toolbar and show it again.
        title = findViewById(R.id.toolbar);
        tvTitle.setText("家长课堂详情");
        ivRight.setVisibility(View.GONE);
        textprice1.setText(Html.fromHtml("<u>立即购买</u>"));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is missing, and that value then goes into
        // every request's FIND_ID.
        faxian_id = getIntent().getStringExtra("faxian_id");
        format = getIntent().getStringExtra("format");

        rvHabitVideo.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvHabitVideo.getLoadMoreFooterView();
        // The activity is passed as the adapter's PinglunDz callback, which routes the adapter's
        // signal to onPinglunDz.
        konwPinglunAdapter = new KonwPinglunAdapter(this, commentall, this);
        rvHabitVideo.setIAdapter(konwPinglunAdapter);
        // Inflated against the list so its layout params resolve, but with attachToRoot false
        // because addHeaderView attaches it later.
        inflate = LayoutInflater.from(mActivity).inflate(R.layout.habit_video_head, rvHabitVideo, false);
        // These header icons are used by initHeadView, updateParse and updateCollction, so this
        // lookup must happen before the first detail arrives.
        tvScKnowimg = inflate.findViewById(R.id.tv_sc_knowimg);
        tvDzKnowimg = inflate.findViewById(R.id.tv_dz_knowimg);
        tvPlKnowimg = inflate.findViewById(R.id.tv_pl_knowimg);

        /*视频*/
        mVideoLayout = findViewById(R.id.video_layout);
        // The cast requires the video layout's parent to be a LinearLayout; the same params object
        // is reused by both full-screen callbacks.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // 按 720x405 的比例计算半屏高度
        banpingHight = (int) (screenWidth * 405 / 720.0f);
        params.height = banpingHight;
        mVideoLayout.setLayoutParams(params);
        mVideoView = (UniversalVideoView) findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        mVideoView.setMediaController(mMediaController);

        // Full screen hides the toolbar and stretches the video area to MATCH_PARENT; leaving it
        // puts back the toolbar and the half-screen height. Both paths set isFullscreen, which
        // onBackPressed reads.
        mMediaController.setOnFullListener(new UniversalMediaController.OnFullListener() {
            @Override
            public void onFullscreen() {
                title.setVisibility(View.GONE);
                isFullscreen = true;

                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(params);
            }

            @Override
            public void disFullScreen() {
                title.setVisibility(View.VISIBLE);
                params.height = banpingHight;
                isFullscreen = false;
                mVideoLayout.setLayoutParams(params);
            }

            @Override
            public void back() {
                finish();
            }
        });
        /*视频*/

        rvHabitVideo.addHeaderView(inflate);
        // Refresh hides the end footer and goes back to page 1 so paging can start over.
        rvHabitVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        rvHabitVideo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the footer allows it and the adapter has items;
                // otherwise the footer is set to THE_END.
                if (loadMoreFooterView.canLoadMore() && konwPinglunAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });

    }

    /**
     * Adapter callback that reloads the lesson and comments from page 1, as pull-to-refresh does.
     */
    @Override
    public void onPinglunDz() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    //点赞评论收藏控件
    private ImageView tvDzKnowimg;
    /**
     * Icon views from the header, assigned in initView.
     */
    private ImageView tvScKnowimg;
    private ImageView tvPlKnowimg;

    /**
     * Runs on every page-1 success and binds the header to the given bean. setOnClickListener
     * keeps only one listener per view, so each rebuild replaces the earlier listeners, and the
     * new ones capture this call's bean.
     */
    private void initHeadView(final FaxianDetailBean bean) {

        isLick = "1".equals(bean.getILIKE());//1 已点赞

        TextView tvTitleContent = findViewById(R.id.tv_title_content);
        TextView tvVideoPrice = findViewById(R.id.tv_video_price);//价格
        tv_fufei = findViewById(R.id.tv_fufei);
        TextView tvContent = findViewById(R.id.tv_content_video);
        TextView tvYdKnow = findViewById(R.id.tv_yd_know);
        tvScKnow = findViewById(R.id.tv_sc_know);
        tvDzKnow = findViewById(R.id.tv_dz_know);
        TextView tvPlKnow = findViewById(R.id.tv_pl_know);
        tvTitleContent.setText(bean.getFIND_TITLE());
        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            tvContent.setText(Html.fromHtml(bean.getFIND_CONTENT(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContent.setText(Html.fromHtml(bean.getFIND_CONTENT()));
        }
        // The counters are shown as the server's strings; the like and collect handlers later
        // parse them as integers.
        tvYdKnow.setText("点播: " + bean.getFIND_LOOK());
        tvScKnow.setText(bean.getFIND_COLLECTION());
        tvDzKnow.setText(bean.getFIND_LIKE());
        tvPlKnow.setText(bean.getFIND_COMMENT());

        // Sets the like icon from ILIKE.
        updateParse(bean);
        //收藏返回值 1收藏 2 未收藏
        if ("1".equals(bean.getICOLLECTION())) {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_xuan_icon);
        } else {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_icon);
        }
        // The like label and its icon behave the same way: with no USER_ID they show the login
        // prompt, otherwise they send a like only while isLick is false.
        tvDzKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }

                if (!isLick) {
                    DianZanWZ();
                }
            }
        });
        tvDzKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }

                if (!isLick) {
                    DianZanWZ();
                }
            }
        });
        // The collect label and its icon send TYPE 2 when ICOLLECTION is 1 on this call's bean,
        // and TYPE 1 otherwise.
        tvScKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }
                if ("1".equals(bean.getICOLLECTION())) {
                    SouCangWZ("2");
                } else {
                    SouCangWZ("1");
                }
            }
        });
        tvScKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }
                if ("1".equals(bean.getICOLLECTION())) {
                    SouCangWZ("2");
                } else {
                    SouCangWZ("1");
                }
            }
        });

        //收费视频
        if (TextUtils.isEmpty(bean.getFIND_VIDEO_MONEY())) {
            // With no price the video counts as free: the overlay and the price labels are hidden
            // and playback starts at once.
            tvVideoPrice.setText("");
            tv_vedio_notice.setVisibility(View.GONE);
            textprice.setVisibility(View.GONE);
            textprice1.setVisibility(View.GONE);
            startPlayVideo();
        } else {
            // A priced lesson shows its price followed by the currency label (for example "9.9"
            // becomes "9.9元") and plays at once only when ISBUY is 1; otherwise the overlay waits
            // for payment.
            textprice.setText(bean.getFIND_VIDEO_MONEY() + "元");
            if ("1".equals(bean.getISBUY())) {
                tv_vedio_notice.setVisibility(View.GONE);
                textprice.setVisibility(View.GONE);
                textprice1.setVisibility(View.GONE);
                startPlayVideo();
            } else {
                tv_vedio_notice.setVisibility(View.VISIBLE);
                textprice.setVisibility(View.VISIBLE);
                textprice1.setVisibility(View.VISIBLE);
            }
        }
        // The overlay and tv_fufei start payment only for a priced lesson that has not been
        // bought; in every other case the tap is ignored.
        tv_vedio_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getFIND_VIDEO_MONEY()))
                    return;
                if ("1".equals(bean.getISBUY()))//1 已购买
                    return;
                payMoney();
            }
        });
        // ISBUY is read again at tap time, so after event() sets it to 1 these taps return early.
        tv_fufei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getFIND_VIDEO_MONEY()))
                    return;
                if ("1".equals(bean.getISBUY()))//1 已购买
                    return;
                payMoney();
            }
        });

        //评论
        tvPlKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });

        //评论
        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The send button's style follows the input: grey and bold while it is empty, and
                // a darker normal weight once it has text.
                if (TextUtils.isEmpty(s.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });

        // Opening the input from the comment count first clears its hint and text; the icon path
        // keeps any draft.
        tvPlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    NoChildFragment loginTipsFramgent = new NoChildFragment();
                    loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
                    return;
                }
                etHabitKnowledageCommentContent.setHint("");
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });

        // Tapping the overlay outside the input hides the keyboard and closes the comment box.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);
            }
        });

        //发送
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty and is not sent.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }

                DensityUtil.hideSoftInput(getApplicationContext(), etHabitKnowledageCommentContent);
                // The send button stays disabled until the presenter reports back through
                // onComment or onFail, which prevents a double submit.
                tvHabitKnowledageCommentSend.setEnabled(false);
                startProgressDialog();
                presenter.commentFind();
            }
        });
    }

    /**
     * Requires a logged-in user. On the channel where isHW is true, payment starts directly with
     * fixed PayInfo values; elsewhere the user first picks a method in openTakPartDialog.
     */
    private void payMoney() {
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            NoChildFragment loginTipsFramgent = new NoChildFragment();
            loginTipsFramgent.show(getSupportFragmentManager(), "loginTips");
            return;
        }
        //支付判断
        if (isHW) {
            String money = bean.getFIND_VIDEO_MONEY();
            String title = bean.getFIND_TITLE();
            String buyId = bean.getFIND_ID();
            // The price, title and lesson id come from the current bean, so this needs a loaded
            // detail.
            PayUtil.PayInfo payInfo = new PayUtil.PayInfo(true, -4, "5", "5", money, title, buyId);
            PayUtil payUtil = new PayUtil();
            payUtil.startPay(mActivity, payInfo);
        } else {
            openTakPartDialog();
        }

    }

    private String integral;

    /**
     * Shows the payment-method dialog with the price and type 1; on confirm it builds a PayInfo
     * and starts payment with the chosen method.
     */
    private void openTakPartDialog() {

        final String money = bean.getFIND_VIDEO_MONEY();
        payWayDialog = new TakpartDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pay_num", money);
        bundle.putString("type", "1");
        payWayDialog.setArguments(bundle);
        payWayDialog.show(getSupportFragmentManager(), "takpart");

        payWayDialog.setBottomClickListener(new TakpartDialogFragment.BottomClickListener() {
            @Override
            public void onConfirm(int post) {
                String title = bean.getFIND_TITLE();
                String buyId = bean.getFIND_ID();
                PayUtil.PayInfo payInfo = new PayUtil.PayInfo(true, -4, "5", "0", money, title, buyId);
                // Dialog positions 0, 1 and 2 map to PAY_METHOD "1", "2" and "3"; any other
                // position leaves PayInfo's own default.
                if (post == 0) {
                    payInfo.setPAY_METHOD("1");
                } else if (post == 1) {
                    payInfo.setPAY_METHOD("2");
                } else if (post == 2) {
                    payInfo.setPAY_METHOD("3");
                }
                PayUtil payUtil = new PayUtil();
                payUtil.startPay(mActivity, payInfo);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * EventBus subscriber for payment results, active between register in onCreate and unregister
     * in onDestroy.
     */
    @Subscribe
    public void event(PayUtil.PayInfo payInfo) {
        // Only result code 1 is handled; any other code leaves the dialog and the purchase state
        // unchanged.
        if (1 == payInfo.getPAYRESULT_CODE()) {
            //支付成功
            if (null != payWayDialog) {
                payWayDialog.dismiss();
            }
            // Setting ISBUY on the shared bean makes the purchase taps return early from now on.
            bean.setISBUY("1");
            tv_fufei.setText("已付费");
            startPlayVideo();
            if (!TextUtils.isEmpty(integral)) {
                DialogUtil.showJF(integral, getSupportFragmentManager());
            }
        }
    }

    //开启视频
    private void startPlayVideo() {
        // Guard so that playback is launched at most once per activity instance.
        if (isStart)
            return;
        // Any network state other than 1 while wifiNotice is set shows the mobile-data dialog
        // instead of playing; that dialog repeats the start sequence if the user accepts.
        if (NetUtils.getNetworkState(HabitVideoActivity.this) != 1 && wifiNotice) {
            showNoWifiDialog();
        } else {
            if (bean.getFIND_VIDEO_URL() != null) {
                isStart = true;
                // Posting to the view queues the size reset and setVideoPath to run after the
                // current main-thread work, not inline.
                mVideoLayout.post(new Runnable() {
                    public void run() {
                        ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = banpingHight;
                        mVideoLayout.setLayoutParams(params);

                        mVideoView.setVideoPath(bean.getFIND_VIDEO_URL());
                        mVideoView.requestFocus();
                    }
                });

                mMediaController.setTitle(bean.getFIND_TITLE());

                // Resumes from the saved position after a restore; zero means start from the
                // beginning.
                if (mSeekPosition > 0) {
                    mVideoView.seekTo(mSeekPosition);
                }
                mVideoView.start();
                isLoadUrl = true;
            }
        }
        // The overlay and price labels are hidden in every branch, including when the Wi-Fi dialog
        // is shown or the URL is null.
        tv_vedio_notice.setVisibility(View.GONE);
        textprice.setVisibility(View.GONE);
        textprice1.setVisibility(View.GONE);
    }

    /**
     * Asks whether to play over mobile data. Confirming repeats the start steps of startPlayVideo
     * and clears wifiNotice; cancelling only dismisses, leaving isStart false so the next
     * startPlayVideo call asks again.
     */
    private void showNoWifiDialog() {
        final CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "无可用WIFI\n使用移动网络将继续播放？");
        bundle.putString("dialog_common_confirm", "继续播放");
        bundle.putString("dialog_common_cancle", "取消");
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.show(getSupportFragmentManager(), "noWifi");

        commonConfirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                // With a null URL nothing starts, but wifiNotice is still cleared below, so later
                // calls skip the dialog.
                if (bean.getFIND_VIDEO_URL() != null) {
                    isStart = true;
                    mVideoLayout.post(new Runnable() {
                        public void run() {
                            ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = banpingHight;
                            mVideoLayout.setLayoutParams(params);

                            mVideoView.setVideoPath(bean.getFIND_VIDEO_URL());
                            mVideoView.requestFocus();
                        }
                    });
                    mMediaController.setTitle(bean.getFIND_TITLE());
                    if (mSeekPosition > 0) {
                        mVideoView.seekTo(mSeekPosition);
                    }
                    mVideoView.start();
                    isLoadUrl = true;
                }
                // Cleared even when playback could not start, so the mobile-data question is asked
                // at most once.
                wifiNotice = false;
                commonConfirmDialogFragment.dismiss();
            }

            @Override
            public void onCancle() {
                commonConfirmDialogFragment.dismiss();
            }
        });
    }

    //点赞
    private void DianZanWZ() {
        // Sends a like for faxian_id as the current user. On success it shows any points from the
        // response, plays a "+1" animation, sets isLick and ILIKE, and raises FIND_LIKE by one.
        Api api = RetrofitManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("FIND_ID", faxian_id);
        Call<BaseEntity<Object>> dianZanCall = api.FaxianDianZan(RSAHandler.handleRSA(params));
        dianZanCall.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // A non-empty integral in the response shows the points dialog; an empty or null
                // one shows nothing.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }

                GoodView goodView = new GoodView(mActivity);
                goodView.setTextInfo("+1", mActivity.getResources().getColor(R.color.appColor), 13);
                goodView.show(tvDzKnow);
                isLick = true;
                tvDzKnow.setText((Integer.valueOf(tvDzKnow.getText().toString().trim()) + 1) + "");

                bean.setILIKE("1");
                // Integer.parseInt throws NumberFormatException if FIND_LIKE is not a whole
                // number; for "12" the bean and the label become "13".
                int fendanNum = Integer.parseInt(bean.getFIND_LIKE());
                fendanNum = fendanNum + 1;
                bean.setFIND_LIKE(fendanNum + "");

                tvDzKnow.setText(fendanNum + "");
                updateParse(bean);
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Sets the like icon to the checked drawable when ILIKE is 1, and to the default one
     * otherwise.
     */
    private void updateParse(FaxianDetailBean bean) {
        if ("1".equals(bean.getILIKE())) {
            tvDzKnowimg.setImageResource(R.drawable.ic_class_comment_xin_checked);
        } else {
            tvDzKnowimg.setImageResource(R.drawable.ic_class_comment_xin_default);
        }
    }

    /**
     * Sets the collect icon to the selected one when ICOLLECTION is 1, and to the plain one
     * otherwise.
     */
    private void updateCollction(FaxianDetailBean bean) {
        if ("1".equals(bean.getICOLLECTION())) {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_xuan_icon);
        } else {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_icon);
        }
    }

    /**
     * Sends TYPE 1 to collect or 2 to uncollect. On success the local state flips from the bean's
     * current ICOLLECTION, not from type, and the count moves by one; the label and icon then
     * follow.
     */
    private void SouCangWZ(String type) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("FIND_ID", faxian_id);
        params.put("TYPE", type);
        Call<BaseEntity<Object>> souCangCall = api.FaxianSouCang(RSAHandler.handleRSA(params));
        souCangCall.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {

                // The count is parsed as an integer: "5" while collected becomes "4" with
                // ICOLLECTION 2, and "5" while not collected becomes "6" with ICOLLECTION 1.
                int shoucnangNum = Integer.parseInt(bean.getFIND_COLLECTION());
                if ("1".equals(bean.getICOLLECTION())) {
                    bean.setICOLLECTION("2");
                    shoucnangNum = shoucnangNum - 1;
                    bean.setFIND_COLLECTION(shoucnangNum + "");
                } else {
                    bean.setICOLLECTION("1");
                    shoucnangNum = shoucnangNum + 1;
                    bean.setFIND_COLLECTION(shoucnangNum + "");
                }

                tvScKnow.setText(bean.getFIND_COLLECTION());
                updateCollction(bean);
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    //评论
    private FindCommentPresenter presenter;
    /**
     * Chooses the direct payment path in payMoney; filled from ChannelUtil in onCreate.
     */
    private boolean isHW;

    /**
     * isHW is assigned before super.onCreate so it already holds its value for anything the base
     * class runs during creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHW = ChannelUtil.isHuaWei();
        super.onCreate(savedInstanceState);
        presenter = new FindCommentPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers for PayUtil.PayInfo events handled by event(); it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops payment events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A back press first leaves full screen, then closes an open comment box, and only then does
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            if (rlHabitKnowledgeComment.getVisibility() == View.VISIBLE) {
                rlHabitKnowledgeComment.setVisibility(View.GONE);
                return;
            }
            super.onBackPressed();
        }
    }


    /**
     * Presenter success: shows any points, reloads from page 1 so the new comment appears,
     * re-enables send and clears and closes the input.
     */
    @Override
    public void onComment(String integrals) {
        if (!TextUtils.isEmpty(integrals)) {
            DialogUtil.showJF(integrals, getSupportFragmentManager());
        }
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
        etHabitKnowledageCommentContent.setText("");
        rlHabitKnowledgeComment.setVisibility(View.GONE);
        DensityUtil.hideSoftInput(this, etHabitKnowledageCommentContent);
    }

    /**
     * Lesson id handed to the comment presenter through the FindCommentView interface.
     */
    @Override
    public String getFindId() {
        return faxian_id;
    }

    /**
     * Trimmed comment text, the same value the send button checks for emptiness.
     */
    @Override
    public String getCommentContent() {
        return etHabitKnowledageCommentContent.getText().toString().trim();
    }

    /**
     * Presenter failure: shows the message and re-enables the send button disabled at submit,
     * keeping the typed text.
     */
    @Override
    public void onFail(String message) {
        showToast(message);
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
    }

    /**
     * True while the video fills the screen; onBackPressed reads it.
     */
    private boolean isFullscreen;

    /**
     * Stores the current playback position under SEEK_POSITION_KEY so a recreated activity can
     * resume from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSeekPosition = mVideoView.getCurrentPosition();
        Log.d(TAG, "onSaveInstanceState Position=" + mSeekPosition);

        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    /**
     * Reads the saved position back; getInt returns 0 when the key is absent, and 0 means no seek.
     */
    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        mSeekPosition = outState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    /**
     * UniversalVideoView callback for scale changes; it resizes the video area, sets the toolbar
     * visibility and updates isFullscreen.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            title.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            title.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = banpingHight;
            mVideoLayout.setLayoutParams(layoutParams);
        }
        // The action bar is hidden in full screen and shown again otherwise.
        switchTitleBar(!isFullscreen);
    }

    /**
     * Shows or hides the support action bar; when there is none, nothing happens.
     */
    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    /**
     * Video views, looked up in initView and used by the playback and full-screen code.
     */
    UniversalMediaController mMediaController;
    View mVideoLayout;
    UniversalVideoView mVideoView;
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    /**
     * The playback and buffering callbacks below only write log lines.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }
}
