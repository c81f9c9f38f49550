/*
 * Shows one picture-book album, fetched by the id passed in the "DATA" extra. Its chapters appear
 * in a three-column grid with a goods footer, and in a slide-in list inside the player's title
 * bar. A chapter tap passes through access rules based on the album's bought flag and each
 * chapter's free and watchable flags. Allowed chapters play fullscreen, and the position is posted
 * every 30 seconds through a Handler loop; playback then moves on to the next chapter. Collecting
 * and paying both end by calling loadData again, which rebuilds every view from the new album
 * data.
 */
package com.zenvitia.habit.ui;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PictureBookStudyGridAdapter;
import com.zenvitia.habit.adapter.PictureBookStudyListAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.net.CallBack;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.NetUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.videoview.UniversalMediaController;
import com.zenvitia.habit.widget.videoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for both chapter adapters, so a tap in the grid and a tap in the
 * fullscreen list end up in the same onLitsClickItem logic.
 */
public class PictureBookStudyActivity extends BaseActivity implements PictureBookStudyGridAdapter.OnItemClickListener, PictureBookStudyListAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_video_collection)
    ImageView ivVideoCollection;
    @BindView(R.id.tv_video_collection)
    TextView tvVideoCollection;
    @BindView(R.id.ll_video_collection)
    LinearLayout llVideoCollection;
    @BindView(R.id.tv_video_list)
    TextView tvVideoList;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.ll_video_list)
    LinearLayout llVideoList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.btn_video_bottom1)
    Button btnVideoBottom;
    @BindView(R.id.btn_video_buy1)
    Button btnVideoBuy1;
    @BindView(R.id.tv_video_chapter_count)
    TextView tvVideoChapterCount;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_video_thumbnail)
    ImageView ivVideoThumbnail;
    @BindView(R.id.tv_video_buy_next_hint)
    TextView tvVideoBuyNextHint;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Latest album response; null until the first request succeeds, and methods that read it
     * return early while it is null.
     */
    private AlbumDescBean albumDescBean;
    /**
     * Id of the chapter sent with play records; restored from the server's CHAPTER_ID on load, and
     * set to the empty string when no chapter is known.
     */
    private String currentChapterId;
    private PictureBookStudyGridAdapter gridAdapter;
    private String albumId;
    private PictureBookStudyListAdapter listAdapter;
    private String price;
    /**
     * Starts false and nothing here sets it to true; while it is false, startPlayVideo never shows
     * the mobile-network dialog.
     */
    private boolean wifiNotice;
    /**
     * Footer of the chapter grid, inflated without a parent; its goods views are looked up on it
     * rather than bound by ButterKnife.
     */
    private View footerView;

    /**
     * Looked up on the footer in initView; kept separate from the ButterKnife-bound goods views.
     */
    RelativeLayout rvPictureBookGoodsPicture;

    @BindView(R.id.iv_picture_book_bg)
    ImageView ivPictureBookBg;
    @BindView(R.id.tv_picture_book_sign_hint)
    TextView tvPictureBookSignHint;
    /**
     * The footer's copy of the goods picture; the field ending in 2 is the copy bound from the
     * activity layout and filled inside the introduction panel.
     */
    ImageView ivPictureBookGoodsPicture;
    @BindView(R.id.iv_picture_book_goods_picture)
    ImageView ivPictureBookGoodsPicture2;
    TextView tvPictureBookGoodsSellCount;
    @BindView(R.id.tv_picture_book_goods_sell_count)
    TextView tvPictureBookGoodsSellCount2;
    TextView tvPictureBookGoodsDesc;
    @BindView(R.id.tv_picture_book_goods_desc)
    TextView tvPictureBookGoodsDesc2;

    /**
     * Set on the first showIntrodection call so the HTML detail and the introduction goods card
     * are filled only once per activity instance.
     */
    private boolean isShowedDetail;
    @BindView(R.id.ll_video_introduction)
    LinearLayout llVideoIntroduction;
    @BindView(R.id.rl_picture_book_goods)
    RelativeLayout rlPictureBookGoods;
    /**
     * Index into chapterList of the current chapter, or -1 when none is known; playEnd adds one to
     * it to choose the next chapter.
     */
    private int currentChapterIndex;
    @BindView(R.id.ll_video_buy)
    LinearLayout llVideoBuy;
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;
    /**
     * Player height outside fullscreen, worked out once in initVideoPlayer and restored when
     * fullscreen ends.
     */
    private int banpingHight;
    private AlbumDescBean.CHAPTERLISTBean chapterBean;
    private String videoUrl;
    private TextView tvVideoPlayMenuChooseCapture;
    private String chapterTitle;
    /**
     * Tracks the controller's fullscreen callbacks; the player is only visible while this is true,
     * because leaving fullscreen hides the video layout.
     */
    private boolean isFullscreen;
    private AlbumDescBean.GOODBean good;
    boolean isCollect = false;
    private boolean isPlaying;
    /**
     * The same list object is given to both adapters, so inflateData refills it in place instead
     * of assigning a new list.
     */
    private List<AlbumDescBean.CHAPTERLISTBean> chapterList=new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_picture_book;
    }

    /**
     * Reads the album id, builds the grid with the goods footer, then sets up the player; no data
     * is loaded here.
     */
    @Override
    protected void initView() {
        albumId = getIntent().getStringExtra("DATA");
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        gridAdapter = new PictureBookStudyGridAdapter(mActivity, chapterList, this);
        recyclerView.setAdapter(gridAdapter);
        footerView = View.inflate(mActivity, R.layout.item_video_study_goods, null);
        ivPictureBookGoodsPicture = footerView.findViewById(R.id.iv_picture_book_goods_picture);
        tvPictureBookGoodsSellCount = footerView.findViewById(R.id.tv_picture_book_goods_sell_count);
        rvPictureBookGoodsPicture = footerView.findViewById(R.id.rv_picture_book_goods_picture);
        tvPictureBookGoodsDesc = footerView.findViewById(R.id.tv_picture_book_goods_desc);
        // The footer stays hidden or shown later by inflateData, depending on whether the album
        // has goods attached.
        gridAdapter.addFooterView(footerView);
        initVideoPlayer();
        // The toolbar back icon first closes an open introduction panel and only then finishes;
        // onBackPressed follows the same order but also leaves fullscreen first.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llVideoIntroduction.getVisibility() == View.VISIBLE) {
                    DisPlayUtils.setViewGone(llVideoIntroduction);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Gives the footer an 80dp bottom margin. The params are taken from the goods row inside it;
     * when they already are MarginLayoutParams, that same object is set on the footer, so the
     * margin is also written into the row's own params.
     */
    private void updateFooterView() {
        RelativeLayout rlGoods = (RelativeLayout) footerView.findViewById(R.id.rl_picture_book_goods);
        ViewGroup.LayoutParams layoutParams = rlGoods.getLayoutParams();
        // A row with no params gives nothing to copy, so the footer is left unchanged.
        if (layoutParams == null) return;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(mActivity, 80));
        footerView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Sizes the player, connects the controller's fullscreen callbacks, and builds the title-bar
     * menu and chapter list shown in fullscreen.
     */
    private void initVideoPlayer() {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoLayout
                .getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Height is width × 405 / 720, a 16:9 box; for example, a 1080 px wide screen gives 1080 ×
        // 405 / 720 = 607.5, which is cut to 607.
        banpingHight = (int) (metrics.widthPixels * 405f / 720);
        params.height = banpingHight;
        mVideoView.setMediaController(mMediaController);
        mMediaController.hideTitleBar();
        // Entering fullscreen hides the collection bar and toolbar and stretches the layout to
        // MATCH_PARENT; leaving it reverses those steps, then also pauses playback and hides both
        // the video layout and the chapter list.
        mMediaController.setOnFullListener(new UniversalMediaController.OnFullListener() {
            @Override
            public void onFullscreen() {
                llVideoCollection.setVisibility(View.GONE);
                mMediaController.showTitleBar();
                toolbar.setVisibility(View.GONE);
                isFullscreen = true;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoLayout.setLayoutParams(params);
                mVideoLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void disFullScreen() {
                llVideoCollection.setVisibility(View.VISIBLE);
                mMediaController.hideTitleBar();
                toolbar.setVisibility(View.VISIBLE);
                params.height = banpingHight;
                isFullscreen = false;
                mVideoLayout.setLayoutParams(params);
                mVideoView.pause();
                mVideoLayout.setVisibility(View.GONE);
                llVideoList.setVisibility(View.GONE);
            }

            @Override
            public void back() {
            }
        });
        // When a chapter finishes, playEnd moves to the next one through the same access rules
        // used for a tap.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playEnd();
            }
        });
        // Menu shown in the controller's title bar: the choose text opens the chapter list and the
        // earphone icon goes to screenOff.
        View view = View.inflate(mActivity, R.layout.layout_picture_book_play_menu, null);
        tvVideoPlayMenuChooseCapture = view.findViewById(R.id.tv_video_play_menu_choose);
        ivVideoPlayMenuEarphone = view.findViewById(R.id.iv_video_play_menu_earphone);
        ivVideoPlayMenuTv = view.findViewById(R.id.iv_video_play_menu_tv);
        tvVideoPlayMenuChooseCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoList();
            }
        });
        ivVideoPlayMenuEarphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenOff();
            }
        });
        mMediaController.addTitleLayoutView(view);
//        视频列表
        tvVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVideoList();
            }
        });
        // The list shows the same chapters as the grid and sends taps to onLitsClickItem.
        rvVideoList.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new PictureBookStudyListAdapter(mActivity,chapterList, this);
        rvVideoList.setAdapter(listAdapter);
        // Each scroll cancels and re-posts the auto-hide message, so the list closes only after
        // MILLIS_LIST_DISMISS with no scrolling.
        rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mHandler.removeMessages(CODE_UPLOAD_DISMISS_LIST);
                mHandler.sendEmptyMessageDelayed(CODE_UPLOAD_DISMISS_LIST, MILLIS_LIST_DISMISS);
            }
        });
    }
    /**
     * True from the first frame of a slide animation until it ends; while it is true, show and
     * hide requests are ignored.
     */
    boolean ismHiddenActionstart;
    private ImageView ivVideoPlayMenuEarphone;
    private ImageView ivVideoPlayMenuTv;

    /**
     * Locks the screen right away if ScreenOffAdminReceiver is an active device admin; otherwise
     * it leaves fullscreen and asks the user to grant that admin role.
     */
    private void screenOff() {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean admin = devicePolicyManager.isAdminActive(new ComponentName(mActivity, ScreenOffAdminReceiver.class));
        if (admin) {
            devicePolicyManager.lockNow();
        } else {
            // Fullscreen is left before the system admin screen opens, so the player is not
            // fullscreen when the user comes back.
            mVideoView.setFullscreen(false);
            startDeviceManager(mActivity);
            showToast(getResources().getString(R.string.screenoff_description));
        }
    }
    /**
     * Opens the system screen for adding ScreenOffAdminReceiver as a device admin, showing the
     * screen-off description string as the explanation.
     */
    public void startDeviceManager(Context context) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        ComponentName who = new ComponentName(context, ScreenOffAdminReceiver.class);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, who);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                getResources().getString(R.string.screenoff_description));
        startActivityForResult(intent, 0);
    }
    private void showVideoList() {
        if (llVideoList.getVisibility() != View.GONE) {
            return;
        }
        // Only one slide animation may run at a time. The list becomes visible as it slides in and
        // GONE when sliding out ends, so show requires GONE and hide requires VISIBLE.
        if (ismHiddenActionstart) {
            return;
        }
        // The X offset goes from 1.0 to 0.0 of the list's own width, so the list slides in from
        // the right over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        llVideoList.clearAnimation();
        // The list is made visible before the animation starts so that it is drawn while sliding
        // in.
        DisPlayUtils.setViewVisible(llVideoList);
        llVideoList.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ismHiddenActionstart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the slide-in ends, the auto-hide timer starts; it calls hideVideoList after
                // MILLIS_LIST_DISMISS unless a scroll or a chapter tap posts it again.
                DisPlayUtils.setViewVisible(llVideoList);
                ismHiddenActionstart = false;
                mHandler.removeMessages(CODE_UPLOAD_DISMISS_LIST);
                mHandler.sendEmptyMessageDelayed(CODE_UPLOAD_DISMISS_LIST, MILLIS_LIST_DISMISS);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Auto-hide delay for the chapter list: 3000 ms after opening, scrolling or a chapter tap.
     */
    private long MILLIS_LIST_DISMISS = 3000;

    private void hideVideoList() {
        if (llVideoList.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ismHiddenActionstart) {
            return;
        }
        // Mirror of the show animation: the X offset goes from 0.0 to 1.0 of the list's width,
        // sliding it out to the right.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        llVideoList.clearAnimation();
        llVideoList.setAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ismHiddenActionstart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DisPlayUtils.setViewGone(llVideoList);
                ismHiddenActionstart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Called on completion. With five chapters, finishing index 3 starts index 4 through
     * onLitsClickItem; finishing index 4 fails 5 < 5 and only shows the completion toast.
     */
    private void playEnd() {
        isPlaying = false;
        if (currentChapterIndex + 1 < chapterList.size()) {
            currentChapterIndex++;
            onLitsClickItem(currentChapterIndex);
        } else {
            showToast("播放完成");
        }
    }

    /**
     * Requests the album for the current user and albumId. It runs on first load and again after a
     * successful collect or payment, so every response passes through inflateData.
     */
    @Override
    protected void loadData() {
        // isFirstLoadData comes from BaseActivity; only the first request shows the progress
        // indicator, so later reloads update quietly.
        if (isFirstLoadData) {
            showProgress();
            isFirstLoadData = false;
        }
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ALBUM_ID", albumId);
        RetrofitManager.getInstance().albumDesc(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<AlbumDescBean>>() {
            @Override
            protected void onSuccess(BaseEntity<AlbumDescBean> response) {
                cancleProgress();
                albumDescBean = response.getData();
                inflateData();
            }

            @Override
            public void onFail(String message) {
                cancleProgress();
                showToast(message);
            }
        });
    }

    /**
     * Rebuilds everything from albumDescBean: title, bought and collected flags, chapters, resume
     * position, goods footer, subscriber hint, price and the bottom buy button.
     */
    private void inflateData() {
        if (albumDescBean == null) return;
        setTitle(albumDescBean.getALBUM_NAME());
        // The album counts as bought only when LOOK is exactly "1"; IS_COLLECTION follows the same
        // "1" rule for isCollect.
        isBuy = "1".equals(albumDescBean.getLOOK());
        isCollect = "1".equals(albumDescBean.getIS_COLLECTION());
        updateCollectionStates();
        GlideUtils.loadingImgDefalteTypeError(mActivity, albumDescBean.getALBUM_BACKGROUND(), ivPictureBookBg, R.drawable.ic_default_bg);
        chapterList.clear();
        chapterList.addAll(albumDescBean.getCHAPTER_LIST());
        tvVideoChapterCount.setText(String.format("(共%s集)", albumDescBean.getALBUM_CHAPTER_NUM()));
        // CHAPTER_ID names the chapter to resume from. If it matches no chapter,
        // currentChapterIndex keeps its previous value, which is 0 on first load.
        String chapterId = albumDescBean.getCHAPTER_ID();
        if (!TextUtils.isEmpty(chapterId)) {
            currentChapterId = chapterId;
            for (AlbumDescBean.CHAPTERLISTBean chapter : chapterList) {
                if (chapterId.equals(chapter.getCHAPTER_ID())) {
                    currentChapterIndex = chapterList.indexOf(chapter);
                    break;
                }
            }
        }
        // An empty id here means neither the server nor an earlier play picked a chapter, so the
        // index becomes -1, which the grid receives as the watched index.
        if (TextUtils.isEmpty(currentChapterId)) {
            currentChapterIndex = -1;
            currentChapterId = "";
        }
        gridAdapter.setWatchedChapterIndex(currentChapterIndex);
        gridAdapter.setIsBuy(isBuy);
        gridAdapter.notifyDataSetChanged();
        listAdapter.setIsBuy(isBuy);
        listAdapter.notifyDataSetChanged();
        // Without goods the footer is hidden; with goods it shows picture, name and sales, and
        // opens the shop page when tapped.
        good = albumDescBean.getGOOD();
        if (good == null) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
            GlideUtils.loadingImgRound(mActivity, good.getPRODUCT_PIC(), ivPictureBookGoodsPicture, 3, R.drawable.ic_default_bg);
            String product_sales_volumn = good.getPRODUCT_SALES_VOLUMN();
            // Sales are hidden when empty or "0"; for example, "120" becomes the sales label
            // padded with four spaces on each side.
            if (TextUtils.isEmpty(product_sales_volumn) || "0".equals(product_sales_volumn)) {
//                没有销量
                tvPictureBookGoodsSellCount.setVisibility(View.GONE);
            } else {
                tvPictureBookGoodsSellCount.setVisibility(View.VISIBLE);
                tvPictureBookGoodsSellCount.setText(String.format("    销量%s    ", product_sales_volumn));
            }
            tvPictureBookGoodsDesc.setText(good.getPRODUCT_NAME());
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buySuit(true);
                }
            });
            updateFooterView();
        }
        tvPictureBookSignHint.setText(String.format("%s已有人%s订阅了！", albumDescBean.getALBUM_REMARK(), albumDescBean.getALBUM_STUDY()));
        // Huawei channel builds read a separate price field; setBottomButtonBuy then treats an
        // empty or zero price as a free album.
        if (ChannelUtil.isHuaWei()) {
            price = StrUtil.formatPrice(albumDescBean.getALBUM_HUAWEI_PRICE());
        } else {
            price = StrUtil.formatPrice(albumDescBean.getALBUM_PRICE());
        }
        setBottomButtonBuy();
    }

    /**
     * Registers for PayUtil.PayInfo before leaving, so a payment result posted while the next
     * screen is open reaches event(). true opens the goods detail; false opens the album payment
     * screen with the whole album as "DATA".
     */
    private void buySuit(boolean isShop) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (albumDescBean == null) return;
        Intent intent;
        if (isShop) {
            intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("shpo_productid", good.getPRODUCT_ID());
            startActivity(intent);
        } else {
            intent = new Intent(mActivity, VideoPictureBookPayActivity.class);
            intent.putExtra("DATA", albumDescBean);
            startActivity(intent);
        }
    }

    /**
     * Handles the first PayInfo and then unregisters, whatever the result; only PAYRESULT_CODE 1
     * closes the introduction and reloads the album so the bought state updates.
     */
    @Subscribe
    public void event(PayUtil.PayInfo info) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (info != null) {
            if (info.getPAYRESULT_CODE() == 1) {
                DisPlayUtils.setViewGone(llVideoIntroduction);//刷新
                loadData();
            }
        }
    }

    /**
     * Stops the 30-second record loop and any pending list auto-hide, then drops the EventBus
     * registration if a payment flow left it active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(CODE_UPLOAD_RECORD);
        mHandler.removeMessages(CODE_UPLOAD_DISMISS_LIST);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ButterKnife binds btn_video_buy1 here, but setBottomButtonBuy later calls setOnClickListener
     * on it for albums not bought, which replaces this binding.
     */
    @OnClick({R.id.ll_video_collection, R.id.ll_video_capter_introduction, R.id.rl_picture_book_goods, R.id.btn_video_buy1, R.id.ll_video_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video_collection:
                collect();
                break;
            case R.id.ll_video_capter_introduction:
                showIntrodection();
                break;
            case R.id.btn_video_buy1:
                mVideoView.setFullscreen(false);
                buySuit(false);
                break;
            case R.id.rl_picture_book_goods:
                buySuit(true);
                break;
            // The buy overlay shown over a locked chapter in fullscreen also toggles the chapter
            // list.
            case R.id.ll_video_buy:
                if (llVideoList.getVisibility() == View.VISIBLE) {
                    hideVideoList();
                } else {
                    showVideoList();
                }
                break;
        }
    }


    /**
     * Toggles the introduction panel. Only the first call loads the HTML detail into the WebView,
     * with no base URL, and fills the panel's own goods card.
     */
    private void showIntrodection() {
        if (albumDescBean == null) return;
        llVideoIntroduction.setVisibility(llVideoIntroduction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (!isShowedDetail) {
            isShowedDetail = true;
            rlPictureBookGoods.setBackgroundResource(R.drawable.shape_app_color_radius3);
            webView.setFocusable(false);
            webView.loadDataWithBaseURL(null, albumDescBean.getALBUM_DETAIL(), "text/html", "UTF-8", null);
            if (good == null) {
                DisPlayUtils.setViewGone(rlPictureBookGoods);
            } else {
                DisPlayUtils.setViewVisible(rlPictureBookGoods);
                GlideUtils.loadingImgRound(mActivity, good.getPRODUCT_PIC(), ivPictureBookGoodsPicture2, 3, R.drawable.ic_default_bg);
                tvPictureBookGoodsDesc2.setText(good.getPRODUCT_NAME());
                String sellCount = good.getPRODUCT_SALES_VOLUMN();
                // Empty or "0" sales hide the label; otherwise only the text is set and the
                // label's visibility is left as it is.
                if (TextUtils.isEmpty(sellCount) || "0".equals(sellCount)) {
//                    没有销量
                    tvPictureBookGoodsSellCount2.setVisibility(View.GONE);
                } else {
                    tvPictureBookGoodsSellCount2.setText(String.format("    销量%s    ", sellCount));
                }
                DisPlayUtils.setViewVisible(rlPictureBookGoods);
            }
        }
    }

    /**
     * A bought album hides the bottom button. A free album (empty price or price parsing to 0) is
     * handled by collecting, and a paid one by opening the payment screen.
     */
    private void setBottomButtonBuy() {
        if (isBuy) {
            DisPlayUtils.setViewGone(btnVideoBottom);
        } else {
            DisPlayUtils.setViewVisible(btnVideoBottom);
            // For example, a formatted price of "0.00" parses to 0 and takes the free path.
            if (TextUtils.isEmpty(price) || Double.parseDouble(price) == 0) {
                // A free album that is already collected needs no button, so the button's parent,
                // which covers it, is hidden as well.
                if (isCollect) {
                    View shade = (View) btnVideoBottom.getParent();
                    shade.setVisibility(View.GONE);
                } else {
                    String string = "免费订阅";
                    btnVideoBuy1.setText(string);
                    btnVideoBuy1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isCollect is forced to false so that collect() flips it to true and
                            // sends TYPE "1", whatever the earlier state was.
                            isCollect = false;
                            collect();
                            View shade = (View) btnVideoBottom.getParent();
                            shade.setVisibility(View.GONE);
                        }
                    });
                    btnVideoBottom.setText(string);
                    btnVideoBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCollect = false;
                            collect();
                            View shade = (View) btnVideoBottom.getParent();
                            shade.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // Paid text is the price followed by the subscribe label, for example "￥9.90 立即订阅"
                // for a price of 9.90; the top button leaves fullscreen before opening payment.
                String string = String.format("￥%s 立即订阅", price);
                btnVideoBuy1.setText(string);
                btnVideoBuy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoView.setFullscreen(false);
                        buySuit(false);
                    }
                });
                btnVideoBottom.setText(string);
                btnVideoBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buySuit(false);
                    }
                });
            }
        }
    }

    /**
     * Icon and label always follow isCollect, so every flip of that flag is followed by this call.
     */
    private void updateCollectionStates() {
        if (isCollect) {
            ivVideoCollection.setImageResource(R.mipmap.shoucang_xuan_icon);
            tvVideoCollection.setText("取消收藏");
        } else {
            ivVideoCollection.setImageResource(R.mipmap.shoucang_icon);
            tvVideoCollection.setText("收藏");
        }
    }

    private void collect() {
        // Flips the state and icon before the request. TYPE "1" means collect and "2" means
        // cancel. On success the album is reloaded, and on failure the state is flipped back and a
        // toast appears.
        isCollect = !isCollect;
        updateCollectionStates();
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ALBUM_ID", albumId);
        hashMap.put("TYPE", isCollect ? "1" : "2");
        RetrofitManager.getInstance().collectionAlbum(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                // The reload recomputes isCollect from the server and runs setBottomButtonBuy
                // again with that value.
                loadData();
            }

            @Override
            public void onFail(String message) {
                isCollect = !isCollect;
                updateCollectionStates();
                showToast(message);
            }
        });
    }

    /**
     * Copied from the LOOK field on each load; it decides which chapters play and which buy button
     * appears.
     */
    private boolean isBuy;
    /**
     * Position sent in the last play record; -1 means nothing has been sent yet for the current
     * start.
     */
    private int lastPosition = -1;
    private final int CODE_UPLOAD_RECORD = 10010;
    private final int CODE_UPLOAD_DISMISS_LIST = 10011;
    /**
     * Runs two timers on the main thread: CODE_UPLOAD_RECORD drives the play-record loop, and
     * CODE_UPLOAD_DISMISS_LIST hides the chapter list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_UPLOAD_RECORD:
                    uploadPlayRecord();
                    break;
                case CODE_UPLOAD_DISMISS_LIST:
                    hideVideoList();
                    break;
            }
        }
    };

    /**
     * Hides the thumbnail and buy overlay, and may stop at the network dialog. With a URL it loads
     * the chapter, enters fullscreen if needed, starts playback and sends a record at once.
     */
    private void startPlayVideo() {
        mVideoView.pause();
        DisPlayUtils.setViewGone(ivVideoThumbnail);
        DisPlayUtils.setViewGone(llVideoBuy);
        // The dialog appears only when NetUtils reports a state other than 1 and wifiNotice is
        // set.
        int currentNetState = NetUtils.getNetworkState(this);
        if (currentNetState != 1 && wifiNotice) {
            showNoWifiDialog();
        } else {
            // A null URL leaves the player paused with the overlays hidden.
            if (videoUrl != null) {
                mVideoView.setVideoPath(videoUrl);
                if (chapterTitle == null) chapterTitle = "";
                mMediaController.setTitle(albumDescBean.getALBUM_NAME() + " " + chapterTitle);
                mVideoView.requestFocus();
                mMediaController.reset();
                mVideoView.setPreparedBeforeStart(false);
                if (!isFullscreen) {
                    mVideoView.setFullscreen(true);
                }
                mVideoView.start();
                isPlaying = true;
                // Resetting to -1 makes sure the first record for this start is sent even if the
                // position equals the last one sent.
                lastPosition = -1;
                this.uploadPlayRecord();
            }
        }
    }

    /**
     * Confirm plays and clears wifiNotice; cancel only closes the dialog and the player stays
     * paused.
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
                startPlayVideo();
                wifiNotice = false;
                commonConfirmDialogFragment.dismiss();
            }

            @Override
            public void onCancle() {
                commonConfirmDialogFragment.dismiss();
            }
        });
    }

    /**
     * Sends the current position and chapter id, then posts itself again 30 seconds later; this
     * loop runs until onDestroy removes the message.
     */
    private void uploadPlayRecord() {
        final int currentPosition = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        // Skips sending when the position is the same as last time or the duration is 0; for
        // example, two ticks at 45000 while paused send only once, but the loop still reschedules.
        if (lastPosition == currentPosition || duration == 0) {
            //过滤重复数据
        } else {
            lastPosition = currentPosition;
            Map<String, Object> hashMap = RetrofitManager.getHashMap();
            hashMap.put("USER_ID", AppConstant.USER_ID);
            hashMap.put("ALBUM_ID", albumId);
            hashMap.put("CHAPTER_TIME", String.valueOf(currentPosition));
            hashMap.put("CHAPTER_ID", currentChapterId);
            RetrofitManager.getInstance().playRecord(RSAHandler.handleRSA(hashMap)).enqueue(new CallBack<BaseEntity<Object>>() {
                @Override
                public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {

                }

                @Override
                public void onFailure(Call<BaseEntity<Object>> call, Throwable t) {
                }
            });
        }
        mHandler.sendEmptyMessageDelayed(CODE_UPLOAD_RECORD, 30000);
    }

    /**
     * Takes out-of-range positions as no-ops. Otherwise it selects the chapter, pauses the player,
     * resets the list auto-hide timer, and then applies the access rules.
     */
    @Override
    public void onLitsClickItem(int position) {
        if (position >= 0 && position < chapterList.size()) {
            currentChapterIndex = position;
            currentChapterId = chapterList.get(currentChapterIndex).getCHAPTER_ID();
            if (currentChapterIndex < chapterList.size()) {
                chapterBean = chapterList.get(currentChapterIndex);
                videoUrl = chapterBean.getCHAPTER_URL();
                mVideoView.pause();
                chapterTitle = chapterBean.getCHAPTER_TITLE();
                mHandler.removeMessages(CODE_UPLOAD_DISMISS_LIST);
                mHandler.sendEmptyMessageDelayed(CODE_UPLOAD_DISMISS_LIST, MILLIS_LIST_DISMISS);
                // Only the exact string "1" sets these flags; any other value, including null,
                // reads as false.
                boolean isFree = "1".equals(chapterBean.getIS_FREE());
                boolean isLook = "1".equals(chapterBean.getIS_LOOK());
                // A chapter plays only if it is free or the album is bought; it must also be
                // watchable, otherwise a "not yet time" toast is shown. For example, free "1" with
                // IS_LOOK "0" gives the toast and no playback.
                if (isFree || (isLook && isBuy)) {//看全部和免费的能看
                    if (!isLook) {
                        showToast("播放时间未到");
                    } else {
                        videoUrl = chapterBean.getCHAPTER_URL();
                        refreshCurrentItem(position);
                        startPlayVideo();
                    }
                } else {
                    // A locked chapter in fullscreen shows the thumbnail and buy overlay with its
                    // title as the hint; outside fullscreen, only a subscribe toast appears.
                    if (!isBuy) {
                        if (isFullscreen) {
                            DisPlayUtils.setViewVisible(ivVideoThumbnail);
                            DisPlayUtils.setViewVisible(llVideoBuy);
                            tvVideoBuyNextHint.setText(chapterTitle);
                            refreshCurrentItem(position);
                        } else {
                            showToast("请订阅后观看");
                        }
                    } else {//look by part
                        // Reached with a bought album only when the chapter is not watchable, so
                        // this check always passes here; fullscreen is left before the toast.
                        if (!isLook) {
                            if (isFullscreen) {
                                mVideoView.setFullscreen(false);
                            }
                            showToast("播放时间未到");
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the highlighted row in the fullscreen list only; the grid's highlight is set only
     * through setWatchedChapterIndex on each load.
     */
    public void refreshCurrentItem(int pos) {
        listAdapter.setcurrentItem(pos);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Back leaves fullscreen first, then closes the introduction, and only after that leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            if (llVideoIntroduction.getVisibility() == View.VISIBLE) {
                DisPlayUtils.setViewGone(llVideoIntroduction);
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Grid taps use the same rules as list taps; the position passed is the chapter's index in
     * chapterList.
     */
    @Override
    public void onGridClickItem(int position) {
        onLitsClickItem(position);
    }
}
