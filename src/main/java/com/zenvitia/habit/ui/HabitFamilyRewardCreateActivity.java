/*
 * Runs a screen where two voice promises are recorded by press-and-hold on two images, then sent
 * to the server once both fingerprint buttons are held down together. The two image listeners
 * write the accepted recording paths into the shared fields path1 and path2. The activity's own
 * onTouch and saveData then read those fields, and a successful upload sets isUpload to false,
 * which turns later holds on the images into playback only. A single Handler shows and hides the
 * two notice images, and EventBus is registered in setContentview and unregistered in onDestroy.
 * Sharing takes a screenshot of rl_share_root and sends it to WeChat, QZone or QQ.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventFamilyCreateShareBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.fragment.HabitFamilyCreateShareDialogFragment;
import com.zenvitia.habit.fragment.ShareDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.AudioRecoderUtils;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.MediaPlayerUtil;
import com.zenvitia.habit.util.ScreenShotUtil;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * The activity itself is the touch listener for the two fingerprint buttons, while the two images
 * use the inner listener classes.
 */
public class HabitFamilyRewardCreateActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.habit_reward_name)
    TextView habit_reward_name;
    @BindView(R.id.parentView)
    ImageView parentView;
    @BindView(R.id.childView)
    ImageView childView;
    @BindView(R.id.habit_touch1)
    Button habit_touch1;
    @BindView(R.id.habit_touch2)
    Button habit_touch2;
    @BindView(R.id.habit_promise_img)
    ImageView habit_promise_img;
    @BindView(R.id.habit_promise_text)
    TextView habit_promise_text;
    @BindView(R.id.rl_share_root)
    RelativeLayout rl_share_root;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;
    @BindView(R.id.shareLine)
    View shareLine;
    @BindView(R.id.flower)
    View flower;
    @BindView(R.id.habit_familycreate_notice)
    ImageView habit_familycreate_notice;
    @BindView(R.id.habit_familycreate_notice1)
    ImageView habit_familycreate_notice1;
    private MyOnTouchListener myontoucher1;
    private MyOnTouchListener1 myontoucher2;
    /**
     * Local file paths of the latest accepted recordings, null until an onStop callback sees more
     * than 500 ms since ACTION_DOWN; path1 must be set before a fingerprint press does anything,
     * path2 is optional in the upload.
     */
    private String path1, path2;
    private boolean isStart = false;
    /**
     * True until the server accepts the agreement; while true, holding an image records, and
     * afterwards holding only plays the saved file.
     */
    private boolean isUpload = true;
    /**
     * Intent extra passed back inside EventSetHabitBean whenever the screen is left with gohome
     * set.
     */
    private String FIRST;
    private boolean gohome;
    /**
     * Used only for the short microphone recording started in initView.
     */
    private MediaRecorder recorder;
    private MediaRecorder mRecorder;
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_familyreward_create);
        EventBus.getDefault().register(this);
        FIRST = getIntent().getStringExtra("FIRST");
    }
    /**
     * An EventFamilyCreateShareBean posted on the bus opens the same share dialog as the toolbar
     * share button.
     */
    @Subscribe
    public void shareBack(EventFamilyCreateShareBean eventFamily){
        showShareView();
    }
    @Subscribe
    public void  getResult(EventShareWeChatSuccessBean weChatSuccessBean){
        ToastUtil.showToast(this,"分享成功");
    }
    @Override
    protected void initView() {
        gohome = getIntent().getBooleanExtra("GOHOME", false);
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        // Without a current_habit extra the screen closes at once, posting EventSetHabitBean first
        // when gohome is set; the return keeps the code below from using the null bean.
        if(myHabitMainBean == null){
            if(gohome){
                //选择习惯
                EventBus.getDefault().post(new EventSetHabitBean(FIRST));
            }
            finish();
            return;
        }
        // The share card gets the user's name, avatar and QR image only when a user id is present;
        // otherwise it keeps its layout defaults.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            text.setText(AppConstant.USER_NAME);
            GlideUtils.loadingImgCircle(this, AppConstant.USER_PIC, pic, R.drawable.icon_defalt_head);
            sqcode.setImageResource(R.drawable.img_download_qrcode_url);
        }
        // For a habit named "Reading" this shows "完成21天Reading".
        habit_reward_name.setText("完成21天" + myHabitMainBean.getHABIT_NAME());
        // The path arguments are null here and the constructors ignore them; the listeners read
        // and write the outer path1/path2 fields directly, so later recordings are seen.
        myontoucher1 = new MyOnTouchListener(path1, parentView);
        myontoucher2 = new MyOnTouchListener1(path2, childView);
        tvTitle.setText("创建家庭奖励");
        habit_touch1.setOnTouchListener(this);
        habit_touch2.setOnTouchListener(this);
        parentView.setOnTouchListener(myontoucher1);
        childView.setOnTouchListener(myontoucher2);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gohome){
                    //选择习惯
                    EventBus.getDefault().post(new EventSetHabitBean(FIRST));
                }
                finish();
            }
        });
        // Tapping the flower shows the first notice again for 2 seconds via message 1.
        flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
            }
        });
        ivRight.setVisibility(View.GONE);
        // This share entry is made visible again in saveData after a successful upload.
        tvRight.setText("分享");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareView();
            }
        });
        // Records 500 ms of microphone input into test.amr under HabitApplication.voiceFile, then
        // stops and releases; if prepare throws, the recorder is only released.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS); // 设置文件录音的格式
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000); //采样频率
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(HabitApplication.voiceFile + File.separator + "test.amr");//保存地址
        try {
            recorder.prepare();
            recorder.start();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    recorder.stop();
                    recorder.release();
                }
            }, 500);
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
        }
        // Both image listeners depend on this instance, so it must exist before any touch on
        // parentView or childView reaches them.
        audioRecoderUtils = new AudioRecoderUtils(HabitApplication.voiceFile);
        // The first notice appears 300 ms after setup.
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Message 1 shows the first notice for 2000 ms, message 3 shows the second for 1500 ms, and
     * message 2 hides both. removeMessages(2) cancels a pending hide: a 1 at 0 s followed by a 3
     * at 1.5 s drops the hide due at 2 s and schedules a new one at 3 s.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    handler.removeMessages(2);
                    habit_familycreate_notice.setVisibility(View.VISIBLE);
                    habit_familycreate_notice1.setVisibility(View.INVISIBLE);
                    handler.sendEmptyMessageDelayed(2, 2000);
                    break;
                case 2:
                    habit_familycreate_notice.setVisibility(View.INVISIBLE);
                    habit_familycreate_notice1.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    handler.removeMessages(2);
                    habit_familycreate_notice1.setVisibility(View.VISIBLE);
                    habit_familycreate_notice.setVisibility(View.INVISIBLE);
                    handler.sendEmptyMessageDelayed(2, 1500);
                    break;
            }
        }
    };
    /**
     * The same listener is given to the QQ and QZone share calls and to
     * Tencent.onActivityResultData, so their results arrive here.
     */
    private ShareListener shareListener = new ShareListener();

    /**
     * Each tap in the dialog reports a type. Type 0 or 1 goes to WeChat with that number as the
     * first argument, 2 goes to QZone and 3 to QQ. Any other value shares nothing but still hides
     * shareLine again.
     */
    private void showShareView() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setIjson(new ShareDialogFragment.IJoin() {

            @Override
            public void onclick(int type) {
                // shareLine is shown only for the capture; the 400 ms delay lets the visibility
                // change be drawn before ScreenShotUtil captures rl_share_root.
                shareLine.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        String imagePath = ScreenShotUtil.getShot(rl_share_root);
                        switch (type) {
                            case 0:
                                ShareUtil.shareToWeChatImage(0, "" + getString(R.string.app_name),
                                        "" + getString(R.string.app_name), imagePath, HabitApplication.xWXApi);
                                break;
                            case 1:
                                ShareUtil.shareToWeChatImage(1, "" + getString(R.string.app_name),
                                        "" + getString(R.string.app_name), imagePath, HabitApplication.xWXApi);
                                break;
                            case 2:
                                ShareUtil.shareToQZone(HabitFamilyRewardCreateActivity.this, shareListener, HabitApplication.mTencent,
                                        "" + getString(R.string.app_name), "" + getString(R.string.app_name),
                                        "", imagePath);
                                break;
                            case 3:
                                ShareUtil.shareToQQImage(HabitFamilyRewardCreateActivity.this, shareListener, HabitApplication.mTencent,
                                        "" + getString(R.string.app_name), "" + getString(R.string.app_name),
                                        "", imagePath);
                                break;
                        }
                        shareLine.setVisibility(View.GONE);
                    }
                }, 400);
            }
        });
        shareDialogFragment.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Passes activity results to the Tencent SDK so QQ and QZone share outcomes reach
     * shareListener.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        Tencent.onActivityResultData(i, i1, intent, shareListener);
    }

    /**
     * super.onBackPressed already finishes the activity; the extra step is posting
     * EventSetHabitBean when gohome is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(gohome){
            //选择习惯
            EventBus.getDefault().post(new EventSetHabitBean(FIRST));
        }
        finish();
    }

    /**
     * Only a completed share closes the screen; an error or a cancel shows a toast and stays.
     */
    private class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToast(HabitFamilyRewardCreateActivity.this, "分享成功");
            finish();
        }


        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(HabitFamilyRewardCreateActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(HabitFamilyRewardCreateActivity.this, "用户取消分享");
        }
    }

    /**
     * Nothing is loaded here; the screen takes its habit data from the intent in initView.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Unregistering pairs with the register call in setContentview, and killMediaPlayer stops any
     * promise that is still playing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MediaPlayerUtil.killMediaPlayer();
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
            SystemClock.sleep(300);
        }
    }

    /**
     * Press-and-hold recorder for parentView. ACTION_DOWN stamps the time, stops playback, shows
     * the second notice and, while isUpload holds, installs its own onStop callback before
     * starting a recording. On a hold of 1200 ms, onStop sees more than 500 ms, replaces path1 and
     * sends message 1, and ACTION_UP shows da3. On a hold of 300 ms path1 is kept, and ACTION_UP
     * plays the earlier path1 if there is one or shows da1 if not.
     */
    public class MyOnTouchListener implements View.OnTouchListener {
        private ImageView view;
        private long startTime = 0;
        /**
         * Shared between the onStop callback and ACTION_UP; ACTION_UP logs the value left by the
         * previous onStop before computing its own.
         */
        private long dp;

        public MyOnTouchListener(String path1, ImageView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = new Date().getTime();
                    MediaPlayerUtil.killMediaPlayer();
                    handler.sendEmptyMessage(3);
                    // The status listener is replaced on every press because both image listeners
                    // share audioRecoderUtils, so only the image being held receives onStop.
                    if (isUpload) {
                        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
                            @Override
                            public void onUpdate(double db, long time) {

                            }

                            @Override
                            public void onStop(String url) {
                                dp = new Date().getTime() - startTime;
                                LogUtils.i("stop1:file:" + path1);
                                LogUtils.i("stop1:" + dp);
                                if (dp > 500) {
                                    path1 = url;
                                    LogUtils.i("stop1:file:" + path1);
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        });
                        LogUtils.i("down1");
                        audioRecoderUtils.startRecord();
                    }
                    view.setImageResource(R.mipmap.familyreward_promiseprotocol_da2);
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.i("up1");
                    LogUtils.i("file1" + path1);
                    LogUtils.i("up1" + dp);
                    if (isUpload) {
                        audioRecoderUtils.stopRecord();
                    }
                    // Once isUpload is false this branch is never taken, so every release plays
                    // path1 when it is set.
                    dp = new Date().getTime() - startTime;
                    if (dp >= 500 && isUpload) {
                        view.setImageResource(R.mipmap.familyreward_promiseprotocol_da3);
                    } else {
                        if (!TextUtils.isEmpty(path1)) {
                            MediaPlayerUtil.playAudioLocal(path1);
                            LogUtils.i("up：play" + path1);
                            view.setImageResource(R.mipmap.familyreward_promiseprotocol_da3);
                        } else {
                            view.setImageResource(R.mipmap.familyreward_promiseprotocol_da1);
                        }
                    }
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is needed for this view to receive the
            // matching ACTION_UP.
            return true;
        }

    }

    /**
     * Same hold-to-record flow for childView, writing path2. Unlike the parent listener, its
     * onStop sends message 1 even for holds of 500 ms or less, and playback goes through playAudio
     * instead of playAudioLocal.
     */
    public class MyOnTouchListener1 implements View.OnTouchListener {
        private ImageView view;
        private long startTime = 0;
        private long dp;

        public MyOnTouchListener1(String path2, ImageView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.sendEmptyMessage(3);
                    startTime = new Date().getTime();
                    MediaPlayerUtil.killMediaPlayer();
                    if (isUpload) {
                        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
                            @Override
                            public void onUpdate(double db, long time) {
                            }

                            @Override
                            public void onStop(String url) {
                                dp = new Date().getTime() - startTime;
                                LogUtils.i("stop:file:" + path2);
                                LogUtils.i("stop:" + dp);
                                // A short hold leaves path2 unchanged, so an earlier recording
                                // remains the one uploaded.
                                if (dp > 500) {
                                    path2 = url;
                                }
                                LogUtils.i("stop:file:" + path2);
                                handler.sendEmptyMessage(1);
                            }
                        });
                        LogUtils.i("down");
                        audioRecoderUtils.startRecord();
                    }
                    view.setImageResource(R.mipmap.familyreward_promiseprotocol_xiao2);
                    break;
                case MotionEvent.ACTION_UP:
                    if (isUpload) {
                        audioRecoderUtils.stopRecord();
                    }
                    dp = new Date().getTime() - startTime;
                    LogUtils.i("up");
                    LogUtils.i("file" + path2);
                    LogUtils.i("up" + dp);
                    if (dp >= 500 && isUpload) {
                        view.setImageResource(R.mipmap.familyreward_promiseprotocol_xiao3);
                    } else {
                        if (!TextUtils.isEmpty(path2)) {
                            MediaPlayerUtil.playAudio(path2);
                            LogUtils.i("up：play" + path2);
                            view.setImageResource(R.mipmap.familyreward_promiseprotocol_xiao3);
                        } else {
                            view.setImageResource(R.mipmap.familyreward_promiseprotocol_xiao1);
                        }
                    }
                    break;
            }
            return true;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles both fingerprint buttons. Without path1, a press only shows a toast; otherwise the
     * pressed state is set. When both buttons are pressed at the same moment, saveData runs 500 ms
     * later whether or not they are still held. ACTION_UP clears the pressed state, so both
     * buttons must be down together to trigger the upload.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (TextUtils.isEmpty(path1)) {
                    showToast("请添加家长承诺语音");
                } else {
                    v.setPressed(true);
                    if (habit_touch1.isPressed() && habit_touch2.isPressed()) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                saveData();
                            }
                        }, 500);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                break;
        }
        return true;
    }

    /**
     * Builds a multipart form with the user id, the USER_HABIT_ID of the current habit, the path1
     * file as PARENT_VOICE and, when present, the path2 file as CHILDREN_VOICE, then sends it
     * asynchronously. The progress dialog is closed on success, on failure and when building the
     * request throws.
     */
    private void saveData() {
        try {
            startProgressDialog();
            Api api = RetrofitManager.getInstance();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("USER_ID", AppConstant.USER_ID)
                    .addFormDataPart("USER_HABIT_ID", myHabitMainBean.getUSER_HABIT_ID());
            File file = new File(path1);
            builder.addFormDataPart("PARENT_VOICE", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            if (!TextUtils.isEmpty(path2)) {
                File file1 = new File(path2);
                builder.addFormDataPart("CHILDREN_VOICE", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1));
            }
            // Only the parts list of the built body is passed to the Api method.
            api.familyAwardCreate(builder.build().parts()).enqueue(new BaseCallback<BaseEntity<Object>>() {
                @Override
                public void onSuc(Response<BaseEntity<Object>> response) {
                    stopProgressDialog();
                    // Only code "1" changes the screen; any other code just closes the progress
                    // dialog and leaves the form usable.
                    if ("1".equals(response.body().getCode())) {
                        habit_promise_text.setText("协议已生效");
                        habit_promise_img.setAlpha(1f);
                        habit_touch1.setBackgroundResource(R.drawable.familyreward_fingerprint2da);
                        habit_touch2.setBackgroundResource(R.drawable.familyreward_fingerprint2xiao);
                        // Removing the button listeners and clearing isUpload locks the agreement:
                        // fingerprints no longer respond, and holding an image only plays back the
                        // saved voice.
                        habit_touch1.setOnTouchListener(null);
                        habit_touch2.setOnTouchListener(null);
                        isUpload = false;
                        tvRight.setVisibility(View.VISIBLE);
                        // The share dialog opens right after success, and the toolbar share entry
                        // is shown for later use.
                        new HabitFamilyCreateShareDialogFragment().show(getSupportFragmentManager(), "");
                    }
                }

                @Override
                public void onFail(String error) {
                    stopProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopProgressDialog();
        }
    }

    /**
     * Set from the current_habit intent extra; supplies the title's habit name and the
     * USER_HABIT_ID sent in saveData.
     */
    private MyHabitMainBean myHabitMainBean;
    /**
     * Created in initView on HabitApplication.voiceFile and shared by both image listeners for
     * start, stop and the onStop callback.
     */
    private AudioRecoderUtils audioRecoderUtils;


}
