/*
 * Lets a user confirm a family reward by writing a post, attaching pictures or a video, choosing
 * public or private visibility, uploading the files and submitting the post, then sharing a
 * screenshot card. initView reads the habit and reward from intent extras and wires the picture
 * grid, the visibility radios and the camera/album picker. onActivityResult fills arrayList and
 * tempList, or filePath, from those pickers. Tapping the right toolbar text runs a background task
 * (image reading or video frame extraction), then submitFile uploads the paths and submitData
 * sends the returned URLs with the form fields. After a successful send the right text becomes 分享,
 * so later taps and the EventBus share event open the share dialog, whose choice screenshots
 * shareLine for WeChat or QQ.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PicAdapter;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventFamilyCreateShareBean;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.bean.FamilyAwardInfo;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.fragment.HabitFamilyReachShareDialogFragment;
import com.zenvitia.habit.fragment.PicSelectDialogFragment;
import com.zenvitia.habit.fragment.ShareDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LocalVedioFrameTask;
import com.zenvitia.habit.util.MediaPlayerUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.QRCodeUtil;
import com.zenvitia.habit.util.ReadImageFileAsyncTask;
import com.zenvitia.habit.util.ScreenShotUtil;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.widget.StrokeTextView;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * BaseActivity supplies mActivity, the progress dialog and toast helpers, and the
 * setContentview/initView/loadData hooks overridden here; EventBus registration lasts from
 * onCreate to onDestroy.
 */
public class FamilyRewardReachActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;
    @BindView(R.id.shareLine)
    View shareLine;
    @BindView(R.id.shareLine1)
    View shareLine1;
    @BindView(R.id.civ_kid_confirm)
    ImageView civKidConfirm;
    @BindView(R.id.tv_kid_confirm_name)
    TextView tvKidConfirmName;
    /**
     * QR bitmap fetched in initView and put on sqcode only when a user ID is known.
     */
    private Bitmap sqimg;

    private MyHabitMainBean myHabitMainBean;
    @BindView(R.id.tv_gk_shuoming)
    TextView tvGkShuoming;
    @BindView(R.id.rabtn_gk)
    RadioButton rabtnGk;
    @BindView(R.id.rabtn_ys)
    RadioButton rabtnYs;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_kid_habit_name)
    StrokeTextView tv_kid_habit_name;

    @BindView(R.id.vv_class_dynamic_publish)
    VideoView vvClassDynamicPublish;
    @BindView(R.id.rv_publish_dynamic_pic)
    RecyclerView rvPublishDynamicPic;



    private View title_line;
    /**
     * Paths shown by picAdapter, which holds this list itself; on submit it is also the upload
     * list, with filePath appended when a video is set.
     */
    private ArrayList<String> arrayList;
    private PicAdapter picAdapter;
    private int select = 2;
    private final int REQUEST_CODE = 66;
    private final int SHOW_CODE = 67;
    /**
     * Kept in step with arrayList by index and passed to the album picker; both lists are edited
     * together so a delete at one position removes the same item from each.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * Visibility sent as TYPE: 2 when rabtn_gk is checked (caption: visible to all), 1 when
     * rabtn_ys is checked (caption: only self).
     */
    private int type = 2;
    @BindView(R.id.tv_content_dongtai)
    EditText tvContentDongtai;
    /**
     * 0 with no pictures in the grid, 1 with at least one; showPicSelectDialog maps it to the type
     * extra for TakeVideoActivity.
     */
    private int selectType = 0;
    private int activityType = 1;

    /**
     * 1 while the picture grid is shown, so submit reads image files; 2 while a video is shown, so
     * submit extracts a frame. It is sent as FILETYPE.
     */
    private int fileType = 1;
    /**
     * Recorded video path from TakeVideoActivity, empty when none; delete clears it.
     */
    private String filePath = "";
    private String imgPath = "";
    /**
     * Sent as VIDEOTYPE; stays an empty string until a video result supplies it.
     */
    private String screenType = "";
    @BindView(R.id.habit_voice1)
    View habit_voice1;
    @BindView(R.id.habit_voice2)
    View habit_voice2;
    @BindView(R.id.line_video)
    View line_video;

    /**
     * From the family_reward_info extra; gives FAMILY_AWARD_ID for submit and the two audio URLs
     * for the voice buttons.
     */
    private FamilyAwardInfo familyAwardInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the @Subscribe handlers receive events only
        // while this activity exists.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_fanilyrewardreach);
    }


    /**
     * Callback for QQ and QZone shares, fed through Tencent.onActivityResultData; completion
     * finishes the activity only once submit has switched the right text to 分享.
     */
    private class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if ("分享".equals(tvRight.getText().toString())) {
                ToastUtil.showToast(mActivity, "分享成功");
                finish();
            }

        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(mActivity, "用户取消分享");
        }
    }

    /**
     * Opens the share dialog whenever an EventFamilyCreateShareBean is posted on the default bus.
     */
    @Subscribe
    public void shareBack(EventFamilyCreateShareBean eventFamilyCreateShareBean) {
        showShareView();
    }


    /**
     * Shows the success toast for a WeChat share event; unlike ShareListener.onComplete it leaves
     * the activity open.
     */
    @Subscribe
    public void getResult(EventShareWeChatSuccessBean eventShareWeChatSuccessBean){
        ToastUtil.showToast(mActivity, "分享成功");
    }

    @Override
    protected void initView() {
        // The current_habit extra must be present: it is dereferenced without a check further
        // down.
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");
        familyAwardInfo = (FamilyAwardInfo) getIntent().getSerializableExtra("family_reward_info");



        title_line = findViewById(R.id.title_line);
        // Height is 96% of the screen width, truncated, e.g. 1080 px wide gives 1036 px.
        title_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.widthPixels(this) * 0.96)));
        tvTitle.setText("家长奖励确认");
        tvRight.setText("确认兑现");
        sqimg = QRCodeUtil.getAPPDownloadUrlBitmap();
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        // The share card text, avatar and QR fill in only when AppConstant.USER_ID is set; the
        // habit name falls back to an empty string when the bean is null.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            text.setText(AppConstant.USER_NAME + "\n我在用：" + getString(R.string.appName) + "\n培养" + (myHabitMainBean != null ? myHabitMainBean.getHABIT_NAME() :
                    "") + "习惯" + "\n长按识别二维码 培养孩子好习惯");
            String USER_PIC = AppConstant.USER_PIC;
            ImageView img = pic;
            // 100 is the GIF loop count handed to Glide's drawable target; icon_defalt_head shows
            // on load error.
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(this, USER_PIC, new GlideDrawableImageViewTarget(img, 100), R.drawable.icon_defalt_head);
            sqcode.setImageBitmap(sqimg);
            sqcode.setImageResource(R.drawable.img_download_qrcode_url);
        }
        arrayList = new ArrayList<>();
        // Three columns; the adapter shares arrayList, so list edits appear after
        // notifyDataSetChanged.
        rvPublishDynamicPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                PicUtils.openAblumToSelectPic(mActivity, tempList, 100, 9);
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        });

        if (fileType == 0) //图片
        {
            if (!TextUtils.isEmpty(filePath)) {
                arrayList.add(filePath);
                tempList.add(filePath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        } else if (fileType == 1) {//视频
            if (!TextUtils.isEmpty(filePath)) {
                showSelectVideo();
            }
        }

        rvPublishDynamicPic.setAdapter(picAdapter);

        // Registered before the setChecked calls below so the initial check also sets type and the
        // caption text.
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rabtn_gk:
                        tvGkShuoming.setText("所有人可见");
                        type = 2;
                        break;
                    case R.id.rabtn_ys:
                        tvGkShuoming.setText("仅自己可见");
                        type = 1;
                        break;
                }
            }
        });
        myHabitMainBean = (MyHabitMainBean) getIntent().getSerializableExtra("current_habit");

        // A USER_HABIT_STYLE of "1" preselects public; any other value, null included, preselects
        // private.
        if ("1".equals(myHabitMainBean.getUSER_HABIT_STYLE())) {
            rabtnGk.setChecked(true);
        } else {
            rabtnYs.setChecked(true);
        }
        // Replaces the listener set above, so the empty slot opens the camera/album dialog rather
        // than the album directly.
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                // Removes the same index from both lists; selectType falls to 0 when the last
                // picture goes, e.g. deleting the only item leaves size 0.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        });

        tv_kid_habit_name.setText(myHabitMainBean.getHABIT_NAME());

        // The confirmation block repeats the user's name and avatar from AppConstant with the same
        // default image.
        tvKidConfirmName.setText(AppConstant.USER_NAME);
        String userPic = AppConstant.USER_PIC;
        ImageView confirmImg = civKidConfirm;
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(this, userPic, new GlideDrawableImageViewTarget(confirmImg, 100), R.drawable.icon_defalt_head);


    }

    @Override
    protected void loadData() {

    }


    /**
     * Returns to the picture grid (fileType 1) and clears filePath so submit no longer appends the
     * video, then pauses playback.
     */
    public void delete(View view) {


        showSelectPic();
        filePath = "";
        vvClassDynamicPublish.pause();
    }

    /**
     * Sets fileType 2 so submit extracts a frame, swaps the grid for the video view and plays
     * filePath; on first completion it restarts and turns on looping so later plays repeat by
     * themselves.
     */
    private void showSelectVideo() {
        fileType = 2;
        line_video.setVisibility(View.VISIBLE);
        rvPublishDynamicPic.setVisibility(View.GONE);
        vvClassDynamicPublish.setVideoPath(filePath);
        vvClassDynamicPublish.start();
        vvClassDynamicPublish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //循环播放
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    /**
     * Sets fileType 1 so submit treats the grid as images, and hides the video view.
     */
    private void showSelectPic() {
        fileType = 1;
        line_video.setVisibility(View.GONE);
        rvPublishDynamicPic.setVisibility(View.VISIBLE);
    }

    private void showPicSelectDialog() {
        PicSelectDialogFragment picSelectDialogFragment = new PicSelectDialogFragment();
        picSelectDialogFragment.setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {
            @Override
            public void onSelectCamera() {
                Intent intent = new Intent(mActivity, TakeVideoActivity.class);

                // Without pictures (selectType 0) TakeVideoActivity gets type 1, with pictures (1)
                // it gets 2, and any other value gives 0.
                intent.putExtra("type", selectType != 0 ? (selectType == 1 ? 2 : 0) : 1);
                // Its results are matched on resultCode 10001 or 10002 in onActivityResult, not on
                // this request code.
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbm() {

                // Request code 100 is matched in onActivityResult together with RESULT_OK.
                PicUtils.openAblumToSelectPic(mActivity, tempList, 100);
            }
        });

        picSelectDialogFragment.show(getSupportFragmentManager(), "picSelect");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK first so QQ and QZone share outcomes reach
        // shareListener.
        Tencent.onActivityResultData(requestCode,resultCode,data,shareListener);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // The album result replaces both lists rather than appending, e.g. returning 3
                // paths leaves 3 items and selectType 1.
                List<String> tempList = data.getStringArrayListExtra("select_result");
                arrayList.clear();
                arrayList.addAll(tempList);
                this.tempList.clear();
                this.tempList.addAll(tempList);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                if (tempList != null && tempList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        }

        // result code 10001 returns a recorded video, 10002 a taken picture
        if (resultCode == 10001) {
            if (data != null) {
                // A video result stores its path, cover image path and screenType, then shows the
                // looping video view.
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }
        } else if (resultCode == 10002) {
            if (data != null) {
                // A taken picture is appended to the existing ones rather than replacing them.
                String path = data.getStringExtra("path");
                arrayList.add(path);
                tempList.add(path);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        }



    }

    @OnClick({R.id.iv_back, R.id.tv_right,R.id.habit_voice1,R.id.habit_voice2})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_right:
                if ("分享".equals(tvRight.getText().toString())) { //打开分享选单
                    showShareView();
                    return;
                }


                //提交分享
                if (TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
                    showToast("请输入你的想法");
                    return;
                }
                // The video path is added once; contains keeps a repeated tap, such as a retry
                // after a failed upload, from adding it twice.
                if (!TextUtils.isEmpty(filePath) && !arrayList.contains(filePath)) {
                    arrayList.add(filePath);
                }
                // Pictures pass through ReadImageFileAsyncTask and its output paths are uploaded;
                // for a video a frame is taken from arrayList.get(0).
                if (fileType == 1) {
                    new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void end(List<String> paths) {
                            submitFile(paths);
                        }
                    }).execute(arrayList.toArray(new String[arrayList.size()]));
                } else if (fileType == 2) {
                    new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                        @Override
                        public void back(String picPath) {
                            // The frame goes into a copy, so arrayList is left unchanged and a
                            // retry does not carry the old frame; the upload list is the files
                            // followed by the frame.
                            List<String> uploadList = new ArrayList<>(arrayList);
                            uploadList.add(picPath);
                            submitFile(uploadList);
                        }
                    }).execute();
                }
                break;
            case R.id.habit_voice1:
                // Each voice button plays its own URL only when the reward info and that URL are
                // present.
                if (familyAwardInfo!=null&&!TextUtils.isEmpty(familyAwardInfo.getURL()))
                MediaPlayerUtil.playAudio(familyAwardInfo.getURL());
                break;
            case R.id.habit_voice2:
                if (familyAwardInfo!=null&&!TextUtils.isEmpty(familyAwardInfo.getURL2()))
                MediaPlayerUtil.playAudio(familyAwardInfo.getURL2());
                break;

        }

    }

    /**
     * Sends the post with the uploaded URLs; on success the right text becomes 分享 and the
     * reach-share dialog opens.
     */
    private void submitData(List<String> paths) {
        try {
            Map<String, Object> map = RetrofitManager.getHashMap();

            map.put("USER_ID", AppConstant.USER_ID);
            map.put("TITLE", "家长奖励确认");
            map.put("TYPE", "" + type);
            map.put("FILETYPE", "" + fileType);
            map.put("VIDEOTYPE", "" + screenType);
            // A null familyAwardInfo throws here and falls into the catch, which prints the trace
            // and only stops the progress dialog.
            map.put("FAMILY_AWARD_ID", "" + familyAwardInfo.getFAMILY_AWARD_ID());
            map.put("CONTENT", tvContentDongtai.getText().toString().trim());
            if (paths != null && !paths.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < paths.size(); i++) {
                    builder.append(paths.get(i));
                    builder.append(",");
                }
                // Each path is followed by a comma, so the last character is cut, e.g. [a, b]
                // becomes "a,b"; paths is non-empty here, so the builder has at least one
                // character.
                map.put("IMAGES", builder.substring(0, builder.length() - 1));
            }
            // All fields are packed into one RSA-handled DUOWEI field, the only one sendTopic
            // sends.
            Map<String, Object> content = RSAHandler.handleRSA(map);

            Call<BaseEntity<Object>> call = RetrofitManager.getInstance().sendTopic(content);
            call.enqueue(new MyCallback<BaseEntity<Object>>() {
                @Override
                protected void onSuccess(BaseEntity<Object> result) {
                    stopProgressDialog();

                    // This text is the state flag: later tv_right taps open sharing, and
                    // ShareListener.onComplete then finishes the activity.
                    tvRight.setText("分享");
                    HabitFamilyReachShareDialogFragment habitFamilyReachShareDialogFragment=new HabitFamilyReachShareDialogFragment();

                    habitFamilyReachShareDialogFragment.show(getSupportFragmentManager(),"HabitFamilyReachShareDialogFragment");

                }

                @Override
                public void onFail(String msg) {
                    stopProgressDialog();
                    showToast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopProgressDialog();

        }
    }

    private void submitFile(List<String> paths) {
        // Progress starts before uploading; upload failure, send success, send failure and any
        // exception in submitData each stop it.
        startProgressDialog();
        OSSUtil.uploadOssRecord(paths, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> url) {
                // The uploaded URLs, not the local paths, become IMAGES in the post.
                submitData(url);
            }

            @Override
            public void onFail() {
                stopProgressDialog();
                showToast("文件上传错误，请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each choice briefly shows shareLine1, waits 400 ms so the shown view can be laid out,
     * captures shareLine and hides shareLine1 again.
     */
    private void showShareView() {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.setIjson(new ShareDialogFragment.IJoin() {
            @Override
            public void onclick(final int type) {
                shareLine1.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (type) {
                            // Choices 0 and 1 send the screenshot to WeChat with first argument 0
                            // or 1, 2 goes to QZone and 3 to QQ; 4 only hides shareLine1.
                            case 0:
                                ShareUtil.shareToWeChatImage(0, "" + getString(R.string.app_name), "" + getString(R.string.app_name), ScreenShotUtil.getShot(shareLine), HabitApplication.xWXApi);
                                break;
                            case 1:
                                ShareUtil.shareToWeChatImage(1, "" + getString(R.string.app_name), "" + getString(R.string.app_name), ScreenShotUtil.getShot(shareLine), HabitApplication.xWXApi);
                                break;
                            case 2:
                               ShareUtil.shareToQZone(mActivity,shareListener,HabitApplication.mTencent,""+getString(R.string.app_name),""+getString(R.string.app_name),""
                                ,ScreenShotUtil.getShot(shareLine));
                                break;
                            case 3:
                               ShareUtil.shareToQQImage(mActivity,shareListener,HabitApplication.mTencent,""+getString(R.string.app_name),""+getString(R.string.app_name),""
                                       ,ScreenShotUtil.getShot(shareLine));
                                break;
                            case 4:
                                break;
                        }
                        shareLine1.setVisibility(View.GONE);
                    }
                }, 400);

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "ShareDialogFragment");
    }


    /**
     * Created with the instance, so it exists before onActivityResult or a QQ/QZone share uses it.
     */
    private ShareListener shareListener=new ShareListener();

}
