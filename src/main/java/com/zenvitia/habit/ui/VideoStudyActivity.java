/*
 * Shows one video course album: it loads the album details from the server, plays the chosen
 * chapter or preview video in an embedded player, and offers subscribe, favourite and question
 * actions. loadData fetches the album, and inflateData fills the header, picks the current chapter
 * and price, and builds the three-tab pager whose fragments are stored in fields for later calls.
 * Chapter clicks from the list fragment and playback completion both go through onItemVideoClick,
 * which checks free, bought and unlocked state before startPlayVideo. While the screen is alive, a
 * Handler loop sends the play position to the server every 30 seconds. A payment result posted on
 * EventBus triggers a full reload, so bought state and buttons are refreshed.
 */
package com.zenvitia.habit.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.BaseFragment;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.VideoCourseIntroductionFragment;
import com.zenvitia.habit.fragment.VideoCourseListFragment;
import com.zenvitia.habit.fragment.VideoCourseQuestionFragment;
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
import com.zenvitia.habit.widget.videoview.UniversalMediaController;
import com.zenvitia.habit.widget.videoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Hosts the player above a tab pager and acts as the chapter click listener for
 * VideoCourseListFragment; views are bound by ButterKnife from activity_video_study.
 */
public class VideoStudyActivity extends BaseActivity implements VideoCourseListFragment.OnItemClickListener {
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_video_buy)
    LinearLayout llVideoBuy;
    @BindView(R.id.tv_video_buy_next_hint)
    TextView tvVideoBuyNextHint;
    @BindView(R.id.btn_video_buy1)
    Button btnVideoBuy1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_title_desc)
    TextView tvVideoTitleDesc;
    @BindView(R.id.tv_video_tag)
    TextView tvVideoTag;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_video_sign)
    TextView tvVideoSign;
    @BindView(R.id.iv_video_collection)
    ImageView ivVideoCollection;
    @BindView(R.id.tv_video_collection)
    TextView tvVideoCollection;
    @BindView(R.id.iv_video_thumbnail)
    ImageView ivVideoThumbnail;
    @BindView(R.id.ll_video_collection)
    LinearLayout llVideoCollection;
    @BindView(R.id.btn_video_bottom)
    Button btnVideoBottom;
    @BindView(R.id.ll_video_try_play)
    LinearLayout llVideoTryPlay;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.plorms)
    TextView plorms;
    /**
     * Server response for the album; null until the first loadData succeeds, and replaced on each
     * reload.
     */
    private AlbumDescBean albumDescBean;
    private VideoCourseQuestionFragment videoCourseQuestionFragment;
    private VideoCourseListFragment videoCourseListFragment;
    private String albumId;//告诉后台用的是album_id
    /**
     * Favourite state shown in the header; toggled before the server confirms it and reverted if
     * the request fails.
     */
    boolean isCollect = false;
    private String videoUrl;
    private int mSeekPosition;
    private String chapterTitle = "";
    private boolean wifiNotice;
    /**
     * Scroll flags of the app bar's first child as first read; -1 means not yet captured, so the
     * original flags are saved only once.
     */
    private int tempScrollFlags = -1;
    private boolean isPlaying = false;
    /**
     * Starts as 0 and is replaced by a server chapter id or the fallback "1"; playing the preview
     * sets it to empty so no play record is uploaded.
     */
    private int lastPosition = -1;//上一次上传的播放位置，如果一样就不用掉接口了
    private boolean isBuy;
    /**
     * Message code for the periodic play-record upload, removed in onDestroy so no upload fires
     * after the screen is gone.
     */
    private final int CODE_UPLOAD_RECORD = 10010;


    /**
     * Index into chapterList of the chapter being played or offered; -1 while the preview plays.
     */
    private int currentChapterIndex;
    private String currentChapterId;
    private AlbumDescBean.CHAPTERLISTBean chapterBean;
    private List<AlbumDescBean.CHAPTERLISTBean> chapterList;
    private VideoCourseIntroductionFragment videoCourseIntroductionFragment;
    /**
     * Question count shown on the comments tab, seeded from the album data and raised by one after
     * each question is sent.
     */
    private int questionNumber;
    private boolean isFullscreen;
    private String price;
    /**
     * Records whether the bottom button was visible when fullscreen started, so leaving fullscreen
     * can show it again.
     */
    boolean isNeedReShowBottomButton;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_UPLOAD_RECORD) {
                uploadPlayRecord();
            }
        }
    };
    /**
     * Player height when not fullscreen, derived from the display width in initVideoPlayer.
     */
    private int banpingHight;
    private int screenWith;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_study;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The album id is the "DATA" extra; loadData, collect, sendQuestion and uploadPlayRecord
        // all send it as ALBUM_ID.
        albumId = getIntent().getStringExtra("DATA");
        setTitle("查看详情");

        initVideoPlayer();
        plorms.setText("问题详情");

        setVideoScrollEnable();
    }

    /**
     * videoview 播放全屏时禁止上滑
     */
    private void setVideoScrollEnabled(boolean enabled) {
        // Only the first child of the AppBarLayout carries the scroll flags this method changes.
        View firstChild = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) firstChild.getLayoutParams();

        if (tempScrollFlags < 0) {
            tempScrollFlags = params.getScrollFlags();
        }
        if (!enabled) {
            // Zero scroll flags pin the child so the player cannot scroll away while fullscreen.
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(tempScrollFlags);
        }
        // The changed params have to be set back on the view before the new flags apply.
        firstChild.setLayoutParams(params);

    }

    /**
     * 初始化VideoPlayer
     */
    private void initVideoPlayer() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVideoLayout
                .getLayoutParams();
        WindowManager vm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        vm.getDefaultDisplay().getMetrics(dm);
        // Keeps a 405:720 height-to-width ratio; for a 1080-pixel-wide display, 1080 * 405 / 720 =
        // 607.5, truncated to 607 pixels.
        banpingHight = (int) (dm.widthPixels * 405f / 720f);
        screenWith = DensityUtil.getScreenWith();
        lp.height = banpingHight;

        mVideoView.setMediaController(mMediaController);
        mMediaController.hideTitleBar();

        // The same lp object is changed by both callbacks, switching the player height between
        // screenWith and banpingHight.
        mMediaController.setOnFullListener(new UniversalMediaController.OnFullListener() {
            @Override
            public void onFullscreen() {
                setVideoScrollEnabled(false);
                llVideoCollection.setVisibility(View.GONE);
                llVideoTryPlay.setVisibility(View.GONE);

                mMediaController.showTitleBar();
                toolbar.setVisibility(View.GONE);
                isFullscreen = true;
                lp.height = screenWith;
                mVideoLayout.setLayoutParams(lp);

                // The guard keeps the first recorded visibility if onFullscreen is called again
                // while the button is already hidden; otherwise the second call would read GONE
                // and the button would not come back.
                if (!isNeedReShowBottomButton) {
                    isNeedReShowBottomButton = btnVideoBottom.getVisibility() == View.VISIBLE ? true : false;
                    if (isNeedReShowBottomButton) {
                        btnVideoBottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void disFullScreen() {
                setVideoScrollEnabled(true);
                llVideoCollection.setVisibility(View.VISIBLE);
                llVideoTryPlay.setVisibility(View.VISIBLE);

                mMediaController.hideTitleBar();
                toolbar.setVisibility(View.VISIBLE);
                lp.height = banpingHight;
                isFullscreen = false;
                mVideoLayout.setLayoutParams(lp);
                if (isNeedReShowBottomButton) {
                    btnVideoBottom.setVisibility(View.VISIBLE);
                }
                // Cleared after the restore so the next fullscreen entry records the button state
                // afresh.
                isNeedReShowBottomButton = false;
            }

            @Override
            public void back() {

            }
        });
        // When a video finishes, playEnd moves on to the next chapter if there is one.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playEnd();
            }
        });
        mMediaController.setOnPlayListener(new UniversalMediaController.OnPlayListener() {
            @Override
            public void setIsPlaying(boolean isPlaying) {
                VideoStudyActivity.this.isPlaying = isPlaying;
                setVideoScrollEnable();
            }
        });
    }

    private void setVideoScrollEnable() {
    }


    /**
     * 初始化ViewPager
     */
    private void initViewpager() {
        // Limit 2 with three pages keeps all three fragments created, so the fragment fields set
        // in getItem point at live fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Called on every successful load, so a payment reload builds a fresh adapter and fresh
        // fragments.
        DensityUtil.setIndicator(tabLayout, 20, 20);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeBottomBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 切换fragment时调整底部button
     *
     * @param position
     */
    private void changeBottomBottom(int position) {
        // The introduction and playlist tabs both show the subscribe or free-subscribe button;
        // only the comments tab differs.
        switch (position) {
            case 0:
                setBottomButtonBuy();
                break;
            case 1:
                setBottomButtonBuy();
                break;
            case 2:
                // Only buyers can post; for them the bottom button opens the question input
                // instead of buying.
                if (isBuy) {
                    btnVideoBottom.setText("我来说两句...");
                    DisPlayUtils.setViewVisible(btnVideoBottom);
                    btnVideoBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInputQuestion();
                        }
                    });
                } else {
                    setBottomButtonBuy();
                }
                break;
        }

    }

    private void setBottomButtonBuy() {
        // Once bought the bottom button is hidden on every tab except comments, which
        // changeBottomBottom handles on its own.
        if (isBuy) {
            DisPlayUtils.setViewGone(btnVideoBottom);

            //购买之后就不显示底部了
            setFragmentBottomViewVisiable(false);
        } else {
            DisPlayUtils.setViewVisible(btnVideoBottom);

            // Empty price or one that parses to zero means a free course; for price "99" both
            // buttons read "￥99 立即订阅". A price string that is not a number makes parseDouble
            // throw.
            if (!TextUtils.isEmpty(price) && Double.parseDouble(price) != 0) {
                String text = String.format("￥%s 立即订阅", price);
                btnVideoBottom.setText(text);
                btnVideoBuy1.setText(text);

                btnVideoBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFullscreen) {
                            // Fullscreen is left first so the payment screen does not open over a
                            // fullscreen player.
                            mVideoView.setFullscreen(false);
                        }
                        startBuy();
                    }
                });
            } else {
                //免费课程
                if (isCollect) {
                    //已收藏的话隐藏按钮
                    ((View) btnVideoBottom.getParent()).setVisibility(View.GONE);
                } else {
                    //免费课程点免费订阅相当于收藏
                    btnVideoBuy1.setText("免费订阅");
                    btnVideoBottom.setText("免费订阅");
                    btnVideoBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点订阅隐藏底部
                            isCollect = false;//为了collec()用
                            // collect() flips the flag, so starting from false it becomes true and
                            // the request is sent with TYPE "1" to add the favourite.
                            collect();
                            ((View) btnVideoBottom.getParent()).setVisibility(View.GONE);
                        }
                    });
                }
            }

            //购买之前显示底部
            setFragmentBottomViewVisiable(true);
        }
    }

    private void setFragmentBottomViewVisiable(boolean isVisiable) {
        // Either fragment may not exist yet if the pager has not been built; the null checks skip
        // those.
        if (videoCourseIntroductionFragment != null) {
            videoCourseIntroductionFragment.setShowBottomView(isVisiable);
        }
        if (videoCourseListFragment != null) {
            videoCourseListFragment.setShowBottomView(isVisiable);
        }
    }

    private void sendQuestion(String question) {
        // The keyboard is hidden before the progress dialog so it does not cover the result.
        DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
        showProgress();

        // Each request builds its map from RetrofitManager.getHashMap() and passes it through
        // RSAHandler.handleRSA before the Retrofit call.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ALBUM_ID", albumId);
        map.put("PARENT_ID", AppConstant.PARENT_ID);
        map.put("CONTENT", question);

        Map<String, Object> params = RSAHandler.handleRSA(map);
        retrofit2.Call<BaseEntity<Object>> submitQA = RetrofitManager.getInstance()
                .submitQA(params);

        submitQA.enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                cancleProgress();

                DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
                showToast(result.getMsg());
                // The question fragment was created by the pager adapter; it reloads its list and
                // shows the count plus one.
                videoCourseQuestionFragment.onRefresh();
                videoCourseQuestionFragment.setQuestionNumber(++questionNumber);
            }

            @Override
            public void onFail(String errorMsg) {
                cancleProgress();
                showToast(errorMsg);
            }
        });
    }

    private void showInputQuestion() {
        etHabitKnowledageCommentContent.setText("");//清除上次草稿
        DisPlayUtils.setViewVisible(rlHabitKnowledgeComment);
        etHabitKnowledageCommentContent.requestFocus();
        DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
        // A tap on the dim panel around the input closes it without sending.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
            }
        });
    }


    @Override
    protected void loadData() {
        showProgress();
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ALBUM_ID", albumId);
        Map<String, Object> param = RSAHandler.handleRSA(map);
        retrofit2.Call<BaseEntity<AlbumDescBean>> stringCall = RetrofitManager.getInstance().albumDesc(param);
        stringCall.enqueue(new MyCallback<BaseEntity<AlbumDescBean>>() {
            @Override
            protected void onSuccess(BaseEntity<AlbumDescBean> result) {
                cancleProgress();
                albumDescBean = result.getData();
                inflateData();
            }


            @Override
            public void onFail(String errorMsg) {
                cancleProgress();
                showToast(errorMsg);
            }
        });
    }

    private void inflateData() {
        llVideoCollection.setVisibility(View.VISIBLE);
        llVideoTryPlay.setVisibility(View.VISIBLE);

        tvVideoTitle.setText(albumDescBean.getALBUM_NAME());
        tvVideoTitleDesc.setText(albumDescBean.getALBUM_REMARK());
        String albumSource = albumDescBean.getALBUM_SOURCE();
        if (!TextUtils.isEmpty(albumSource)) {
            tvVideoTag.setText(albumSource);
            DisPlayUtils.setViewVisible(tvVideoTag);
        } else {
            DisPlayUtils.setViewGone(tvVideoTag);
        }
        String count = String.format("已开课%s节 | 共%s节", albumDescBean.getALBUM_OPEN_NUM(), albumDescBean.getALBUM_CHAPTER_NUM());
        tvVideoCount.setText(count);
        String studyText = String.format("%s人订阅", albumDescBean.getALBUM_STUDY());
        tvVideoSign.setText(studyText);

        // LOOK "1" marks the album as bought; other values, including null, count as not bought.
        isBuy = "1".equals(albumDescBean.getLOOK());
        // The preview button shows only when the album has a preview video URL.
        DisPlayUtils.setViewVisible(llVideoTryPlay, TextUtils.isEmpty(albumDescBean.getALBUM_VIDEO()) ? View.GONE : View.VISIBLE);

        isCollect = "1".equals(albumDescBean.getIS_COLLECTION());
        updateCollectionStates();

        GlideUtils.loadingImgDefalteTypeError(mActivity, albumDescBean.getALBUM_BACKGROUND(), ivVideoThumbnail, R.drawable.ic_default_bg);

        chapterList = albumDescBean.getCHAPTER_LIST();
        if (chapterList == null || chapterList.isEmpty()) {
            showToast("数据为空");
        } else {
            // The server may name the chapter the user was last on; the loop finds its position in
            // the list.
            String chapterId = albumDescBean.getCHAPTER_ID();
            if (!TextUtils.isEmpty(chapterId)) {
                currentChapterId = chapterId;
                for (AlbumDescBean.CHAPTERLISTBean chapterListBean : chapterList) {
                    if (chapterId.equals(chapterListBean.getCHAPTER_ID())) {
                        // If no chapter matches, currentChapterIndex keeps its previous value, 0
                        // on the first load.
                        currentChapterIndex = chapterList.indexOf(chapterListBean);
                        break;
                    }
                }
            }
            // With no chapter id from the server, playback falls back to the first chapter and id
            // "1".
            if (TextUtils.isEmpty(currentChapterId)) {
                currentChapterIndex = 0;
                currentChapterId = "1";
            }
            chapterBean = chapterList.get(currentChapterIndex);
            videoUrl = chapterBean.getCHAPTER_URL();

            // Builds for the Huawei channel read a separate price field; the chosen price drives
            // the free-or-paid check in setBottomButtonBuy.
            if (ChannelUtil.isHuaWei()) {
                price = albumDescBean.getALBUM_HUAWEI_PRICE();
            } else {
                price = albumDescBean.getALBUM_PRICE();
            }
            // The pager is built only when chapters exist, so the fragment fields stay null if the
            // list is empty.
            initViewpager();
            setBottomButtonBuy();
            ll_root.setVisibility(View.VISIBLE);
            llVideoCollection.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_video_buy1, R.id.ll_video_collection, R.id.ll_video_try_play, R.id.tv_habit_knowledage_comment_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_buy1:
                startBuy();
                break;
            case R.id.ll_video_collection:
                collect();
                break;
            case R.id.ll_video_try_play:
                tryPlay();
                break;
            case R.id.tv_habit_knowledage_comment_send:
                // Whitespace-only input is trimmed to empty and rejected before any request is
                // made.
                String question = etHabitKnowledageCommentContent.getText().toString().trim();
                if (TextUtils.isEmpty(question)) {
                    showToast("请输入评论内容");
                    return;
                }
                sendQuestion(question);
                break;
        }
    }

    private void startBuy() {
        Intent intent = new Intent(mActivity, VideoPictureBookPayActivity.class);
        // The whole album object goes to the payment screen; its result comes back through the
        // EventBus event below.
        intent.putExtra("DATA", albumDescBean);
        startActivity(intent);
    }

    @Subscribe
    public void event(PayUtil.PayInfo info) {
        // Only result code 1 reloads the album; any other code leaves the screen as it is.
        if (1 == info.getPAYRESULT_CODE()) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initView; the check avoids unregistering an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the 30-second upload loop so the Handler does not call uploadPlayRecord after
        // destroy.
        mHandler.removeMessages(CODE_UPLOAD_RECORD);
    }

    /**
     * 收藏或取消收藏
     */
    private void collect() {
        // The flag and the icon change before the request completes. On failure they are flipped
        // back and a toast is shown.
        isCollect = !isCollect;
        updateCollectionStates();
        Map<String, Object> map = RetrofitManager.getHashMap();

        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ALBUM_ID", albumId);
        //1添加收藏，2取消收藏
        map.put("TYPE", isCollect ? "1" : "2");
        Map<String, Object> param = RSAHandler.handleRSA(map);
        retrofit2.Call<BaseEntity<Object>> stringCall = RetrofitManager.getInstance().collectionAlbum(param);
        stringCall.enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                // Flipping back restores both the flag and the icon to the state before the tap.
                isCollect = !isCollect;
                updateCollectionStates();
                showToast(errorMsg);
            }

            @Override
            protected void onSuccess(BaseEntity<Object> result) {

            }
        });
    }

    /**
     * 收藏后改变按钮状态
     */
    private void updateCollectionStates() {
        // Called after the server data is applied and on each toggle, so the icon and label always
        // follow isCollect.
        if (isCollect) {
            ivVideoCollection.setImageResource(R.mipmap.shoucang_xuan_icon);
            tvVideoCollection.setText("取消收藏");
        } else {
            ivVideoCollection.setImageResource(R.mipmap.shoucang_icon);
            tvVideoCollection.setText("收藏");
        }
    }

    /**
     * 播放完毕
     */
    private void playEnd() {
        //播放完后，恢复上滑效果
        isPlaying = false;
        setVideoScrollEnable();

        // Auto-advance: with 5 chapters, index 3 moves on to chapter 4, while index 4 has no next
        // chapter and shows the finished toast.
        if (currentChapterIndex + 1 < chapterList.size()) {
            currentChapterIndex++;
            onItemVideoClick(currentChapterIndex);
        } else {
            showToast("播放完成");
        }
    }

    /**
     * 自动播放或选中某一项
     *
     * @param position
     */
    @Override
    public void onItemVideoClick(int position) {
        // Out-of-range positions are ignored, including -1 from the preview state.
        if (position < 0 || position >= chapterList.size()) {
            return;
        }
        currentChapterIndex = position;
        currentChapterId = chapterList.get(currentChapterIndex).getCHAPTER_ID();
        if (currentChapterIndex < chapterList.size()) {
            chapterBean = chapterList.get(currentChapterIndex);
            chapterTitle = chapterBean.getCHAPTER_TITLE();
            //播放时停止播放预览视频
            mVideoView.pause();
            //停止播放后，恢复上滑效果
            isPlaying = false;
            setVideoScrollEnable();

            // A chapter is free or unlocked only when its flag is exactly "1".
            boolean isFree = "1".equals(chapterBean.getIS_FREE());
            boolean isLook = "1".equals(chapterBean.getIS_LOOK());
            //Level1:如果是免费章节，一直可以播放，在isBuy之前
            //如果已购买，查看是否播放时间已到
            if (isFree || (isLook && isBuy)) {
                // A free chapter still needs IS_LOOK; a free chapter with IS_LOOK other than "1"
                // gets the time-not-reached toast.
                if (isLook) {
                    videoUrl = chapterBean.getCHAPTER_URL();
                    //刷新列表里当前项
                    videoCourseListFragment.refreshCurrentItem(currentChapterIndex);
                    startPlayVideo();
                    //点视频就要上传播放记录
                    uploadPlayRecord();
                } else {
                    //播放时间未到
                    showToast("播放时间未到");
                }
                //Level2:未购买
            } else if (!isBuy) {
                // In fullscreen, non-buyers see the thumbnail and buy overlay with the blocked
                // chapter's title instead of a toast.
                if (isFullscreen) {
                    DisPlayUtils.setViewVisible(ivVideoThumbnail);
                    DisPlayUtils.setViewVisible(llVideoBuy);
                    tvVideoBuyNextHint.setText(chapterTitle);
                    //刷新列表里当前项
                    videoCourseListFragment.refreshCurrentItem(currentChapterIndex);
                } else {
                    showToast("请订阅后观看");
                }
                //已经订阅或isBuy，如果播放时间未到
            } else if (!isLook) {
                //播放时间未到
                if (isFullscreen) {
                    // For buyers of a locked chapter, fullscreen is left so the toast is visible.
                    mVideoView.setFullscreen(false);
                }
                showToast("播放时间未到");
            }
        }
    }

    @Override
    public void onBackPressed() {
        //弹出来的时候点击返回收回来
        if (rlHabitKnowledgeComment.getVisibility() == View.VISIBLE) {
            DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
            //视频全屏的时候点击返回退出全屏
        } else if (isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    private void tryPlay() {
        // Clearing the chapter index and id makes uploadPlayRecord skip the preview, since it
        // needs a non-empty chapter id.
        currentChapterIndex = -1;
        currentChapterId = "";
        String tryPlay = albumDescBean.getALBUM_VIDEO();
        if (TextUtils.isEmpty(tryPlay)) {
            showToast("暂无试看内容");
            return;
        }

        videoUrl = tryPlay;
        //刷新列表里当前播放项
        if (currentChapterIndex >= 0) {
            videoCourseListFragment.refreshCurrentItem(currentChapterIndex);
        }
        startPlayVideo();
    }

    /**
     * 开始播放视频
     */
    private void startPlayVideo() {
        // Any current video is paused and the thumbnail and buy overlay are hidden before the new
        // path is set.
        mVideoView.pause();

        DisPlayUtils.setViewGone(ivVideoThumbnail);

        DisPlayUtils.setViewGone(llVideoBuy);

        // The confirmation dialog appears only when wifiNotice is set and the network state is not
        // 1; confirming calls this method again.
        if (NetUtils.getNetworkState(this) != 1 && wifiNotice) {
            showNoWifiDialog();
        } else {
            if (videoUrl != null) {
                mVideoView.setVideoPath(videoUrl);

                // A null title would show as "null" after the album name in the controller title.
                if (chapterTitle == null) {
                    chapterTitle = "";
                }

                mMediaController.setTitle(albumDescBean.getALBUM_NAME() + " " + chapterTitle);
                mVideoView.requestFocus();
                mMediaController.reset();
                // Set before start so the player is told playback has not been prepared in advance
                // for the new path.
                mVideoView.setPreparedBeforeStart(false);

                mVideoView.start();

                //开始播放后，禁止上滑
                isPlaying = true;
                setVideoScrollEnable();

                // Resetting lastPosition stops a value left from the previous video from blocking
                // the first upload of the new one.
                lastPosition = -1;
                uploadPlayRecord();
            }
        }
    }

    private void uploadPlayRecord() {
        // Each chapter upload sends the player position as CHAPTER_TIME; for example, position
        // 45000 with lastPosition 15000 sends "45000" and stores 45000.
        int current = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        //播放位置有变化、已获取到总时长且有章节时才上传
        if (lastPosition != current && duration != 0 && !TextUtils.isEmpty(currentChapterId)) {
            lastPosition = current;
            Map<String, Object> map = RetrofitManager.getHashMap();

            map.put("USER_ID", AppConstant.USER_ID);
            map.put("ALBUM_ID", albumId);
            map.put("CHAPTER_TIME", String.valueOf(current));
            map.put("CHAPTER_ID", currentChapterId);

            Map<String, Object> paramMap = RSAHandler.handleRSA(map);
            retrofit2.Call<BaseEntity<Object>> call = RetrofitManager.getInstance().playRecord(paramMap);
            // Both callbacks are empty: a failed upload is not retried here, and the next tick
            // sends the newer position.
            call.enqueue(new CallBack<BaseEntity<Object>>() {
                @Override
                public void onFailure(retrofit2.Call<BaseEntity<Object>> call, Throwable t) {
                }

                @Override
                public void onResponse(retrofit2.Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
                }
            });
        }

        //只保留一个定时上传任务
        mHandler.removeMessages(CODE_UPLOAD_RECORD);
        // Removing the pending message first keeps exactly one upload scheduled, even when this is
        // called by a click as well as by the Handler.
        mHandler.sendEmptyMessageDelayed(CODE_UPLOAD_RECORD, 30000);
    }

    private void showNoWifiDialog() {
        final CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        // The tip text and button labels go to the dialog through its argument bundle.
        bundle.putString("dialog_common_tips", "无可用WIFI\n使用移动网络将继续播放？");
        bundle.putString("dialog_common_confirm", "继续播放");
        bundle.putString("dialog_common_cancle", "取消");
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.show(getSupportFragmentManager(), "noWifi");
        commonConfirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                // Confirming retries playback, and wifiNotice is cleared after that call.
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
     * Builds the introduction, playlist and comments pages and stores each new fragment in the
     * activity's fields, so a page the state adapter creates again replaces the earlier reference.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> titles;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = new ArrayList<>();
            titles.add("内容简介");
            titles.add("播放列表");
            titles.add("评论互动");
        }


        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            if (position == 0) {

                videoCourseIntroductionFragment = new VideoCourseIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", albumDescBean);
                videoCourseIntroductionFragment.setArguments(bundle);
                fragment = videoCourseIntroductionFragment;

            } else if (position == 1) {
                videoCourseListFragment = new VideoCourseListFragment();
                // The activity listens for chapter clicks, which reach onItemVideoClick.
                videoCourseListFragment.setOnItemClickListener(VideoStudyActivity.this);

                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", albumDescBean);
                videoCourseListFragment.setArguments(bundle);
                fragment = videoCourseListFragment;

            } else if (position == 2) {
                videoCourseQuestionFragment = new VideoCourseQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DATA", albumId);
                questionNumber = 0;
                // A null or non-numeric question count from the server throws
                // NumberFormatException and leaves the count at 0.
                try {
                    questionNumber = Integer.valueOf(albumDescBean.getALBUM_QA_NUM());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                bundle.putInt("DATA_EXTRA1", questionNumber);
                videoCourseQuestionFragment.setArguments(bundle);
                fragment = videoCourseQuestionFragment;
            }


            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 match the three titles added in the constructor.
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at three pages to match the titles list and the three branches in getItem.
            return 3;
        }

    }
}
