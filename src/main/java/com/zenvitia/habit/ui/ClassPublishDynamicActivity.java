/*
 * Lets the user compose a post from text plus either a grid of picked images or one looping video
 * preview, then uploads the media and hands the resulting URLs to PublishDynamicPresenter.
 * initView reads intent extras and seeds the shared arrayList/tempList pair, and loadData may
 * fetch a keyword for an activity. The title-bar button runs updateData, then validateData, then
 * publishDynamic. publishDynamic prepares files in a background task, uploads them through
 * OSSUtil, and picks a presenter call from the static TYPE_PUBLISH and circleId. The presenter
 * answers through onPublishDynamic or onFail, and fileType is flipped between 0 and 1 by
 * showSelectPic and showSelectVideo.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.PicAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.add.dialog.PictureSelectDialog;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.ACTIVITY_AWARD_KEYWORD;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassPublishDynamicBean;
import com.zenvitia.habit.bean.EventDongTaiBean;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.mvp.presenter.PublishDynamicPresenter;
import com.zenvitia.habit.mvp.view.PublishDynamicView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.LocalVedioFrameTask;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.ReadImageFileAsyncTask;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Implements PublishDynamicView so the presenter can report back through onPublishDynamic and
 * onFail, and OnTouchListener so the text box can scroll inside its parent.
 */
public class ClassPublishDynamicActivity extends BaseActivity implements PublishDynamicView, View.OnTouchListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_content)
    EditText tvContentDongtai;
    @BindView(R.id.recyclerView)
    RecyclerView rvPublishDynamicPic;
    @BindView(R.id.tv_input_count)
    TextView tv_limit;
    @BindView(R.id.line_video)
    View line_video;
    @BindView(R.id.fullScreenVideoView)
    VideoView vvClassDynamicPublish;

    private PublishDynamicPresenter publishDynamicPresenter;
    private PicAdapter picAdapter;
    private ArrayList<String> arrayList;
    /**
     * Mirrors arrayList index for index; it is the selection handed to the album picker, so every
     * add, remove or replace is applied to both lists.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    public static final int TYPE_CLASS = 1;
    /**
     * Sent to the presenter as the post type; it starts at 2, and updateData sets it to 2 again
     * when isClassPublish is true.
     */
    private int type = 2;
    /**
     * Static, so it is shared by every instance; when it equals 1, publishDynamic uses
     * publishDynamicClassNew with AppConstant.CLASS_ID instead of the circle or plain calls.
     */
    public static int TYPE_PUBLISH;
    //fileType==0是图片，fileType==1是视频
    private int fileType = 0;
    private String filePath = "";
    private String imgPath = "";
    private String TAG = getClass().getName();
    private String screenType = "";
    private int selectType = 0;//0 一个都没选，1 已选照片
    /**
     * The class-publish path overwrites this with 2 just before calling the presenter.
     */
    private int activityType = 0;//1 上传相册
    private String circleId;
    private String name;
    private boolean isClassPublish = false;
    private String activity_id;
    /**
     * Filled by loadData only when activity_id is set; if the request fails or has not returned,
     * it stays "" and is passed through StrUtil.nullToStr.
     */
    private String dkeyWord = "";
    private ACTIVITY_AWARD_KEYWORD obj;
    private Api req;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_class_publish_dynamic;
    }

    @Override
    protected void initView() {
        // filePath is the media the screen opens with; for video, imgPath is later sent alongside
        // it by updateData.
        fileType = getIntent().getIntExtra("fileType", 0);
        filePath = getIntent().getStringExtra("path");
        imgPath = getIntent().getStringExtra("imgPath");
        screenType = getIntent().getStringExtra("screenType");
        activityType = getIntent().getIntExtra("activityType", 0);
        circleId = getIntent().getStringExtra("circleId");
        name = getIntent().getStringExtra("name");
        activity_id = getIntent().getStringExtra("activity_id");
        publishDynamicPresenter = new PublishDynamicPresenter(this);

        tvContentDongtai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1000, e.g. 42 typed characters display as
                // "42/1000".
                tv_limit.setText(s.length() + "/1000");
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Upload mode only changes the title and button text; both buttons run updateData, which
        // adds a media-required check in this mode.
        if (activityType == 1) {
            setTitle("上传相册");
            setRightTextAppCorlor("上传", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData();
                }
            });
        } else {
            setTitle("发布动态");
            setRightTextAppCorlor("发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData();
                }
            });
        }


        arrayList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPublishDynamicPic.setLayoutManager(layoutManager);
        // The adapter holds the same arrayList, so changing the list and calling
        // notifyDataSetChanged is enough to redraw the grid.
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onItemClick(int position) {

            }


            @Override
            public void onItemDel(int position) {
                // Removing the same index from both lists keeps tempList aligned with the grid;
                // selectType is then recomputed from what remains.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }

            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }
        });
        rvPublishDynamicPic.setAdapter(picAdapter);
        // An image passed in by intent becomes the first grid item in both lists; a video path
        // instead starts the preview.
        if (fileType == 0) {
            if (!TextUtils.isEmpty(filePath)) {
                arrayList.add(filePath);
                tempList.add(filePath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        } else if (fileType == 1) {
            if (!TextUtils.isEmpty(filePath)) {
                showSelectVideo();
            }
        }
        tvContentDongtai.setOnTouchListener(this);
    }

    @Override
    protected void loadData() {
        // The keyword request runs only when an activity id was passed in.
        if(!TextUtils.isEmpty(activity_id)){
            req = RetrofitManager.getInstance();

            HashMap<String, String> map = new HashMap<>();
            map.put("ACTIVITY_ID", "" + activity_id);
            map.put("USER_ID", "" + AppConstant.USER_ID);
            // The parameters go through RSAHandler.handleRSA before sending; a failure is ignored,
            // so publishing still works with an empty keyword.
            req.activityCircleDevelop(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ACTIVITY_AWARD_KEYWORD>>() {
                @Override
                public void onSuc(Response<BaseEntity<ACTIVITY_AWARD_KEYWORD>> response) {
                    obj = response.body().getData();
                    dkeyWord = obj.getACTIVITY_AWARD_KEYWORD();
                }

                @Override
                public void onFail(String msg) {

                }
            });
        }
    }


    /**
     * 在发布之前判断空
     */
    private void updateData() {
        // Publishing requires a logged-in user; without USER_ID only the login prompt is shown.
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            openLoginDialog();
        } else {
            // For video, the list is rebuilt as exactly [filePath, imgPath], so arrayList.get(0)
            // in publishDynamic is the video file.
            if (fileType == 1) {
                arrayList.clear();
                arrayList.add(filePath);
                arrayList.add(imgPath);
            }
            // In upload mode an empty media list is rejected here; otherwise validateData lets
            // text alone through.
            if (activityType == 1) {
                if (arrayList.size() <= 0) {
                    showToast("请上传图片或视频");
                    return;
                }
            }
            if (isClassPublish) {
                type = 2;
            }
            // validateData fails only when both the trimmed text and the media list are empty.
            if (validateData()) {
                publishDynamic();
            }


        }
    }

    /**
     * 选择视频
     */
    private void showSelectVideo() {
        // Switches to video mode: hides the grid, shows the video container and plays filePath;
        // the completion listener restarts playback and turns on looping, so the preview keeps
        // repeating.
        fileType = 1;
        line_video.setVisibility(View.VISIBLE);
        rvPublishDynamicPic.setVisibility(View.GONE);
        vvClassDynamicPublish.setVideoPath(filePath);
        vvClassDynamicPublish.start();
        vvClassDynamicPublish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    private void showPicSelectDialog() {
        PictureSelectDialog dialog = new PictureSelectDialog(mActivity);
        dialog.setOnSelectistener(new PictureSelectDialog.OnSelectistener() {
            @Override
            public void onSelectCamera() {
                // The camera screen gets type 1 when nothing is selected and 2 when photos already
                // are; its answer comes back as result code 10001 (video) or 10002 (one image).
                Intent intent = new Intent(mActivity, TakeVideoActivity.class);
                int type = 0;
                if (selectType == 0) {
                    type = 1;
                } else if (selectType == 1) {
                    type = 2;
                }
                intent.putExtra("type", type);
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbum() {
                // Request code 100 is the one onActivityResult matches for album results.
                PicUtils.openAblumToSelectPic(mActivity, tempList, 100, 9);
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> returnList = data.getStringArrayListExtra("select_result");
            // An album result replaces both lists outright, e.g. two current items plus a new pick
            // of three leaves exactly those three.
            arrayList.clear();
            arrayList.addAll(returnList);
            tempList.clear();
            tempList.addAll(returnList);
            picAdapter.notifyDataSetChanged();
            showSelectPic();
            if (returnList != null && returnList.size() > 0) {
                selectType = 1;
            } else {
                selectType = 0;
            }
        }

        // Camera results are matched by resultCode rather than requestCode: 10001 switches to the
        // returned video, and 10002 appends a single image path to both lists.
        if (resultCode == 10001) {
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }
        } else if (resultCode == 10002) {
            if (data != null) {
                String pat = data.getStringExtra("path");
                arrayList.add(pat);
                tempList.add(pat);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;

            }
        }
    }

    /**
     * Returns to image mode, empties arrayList and filePath, and pauses the preview.
     */
    public void delete(View view) {
        showSelectPic();
        arrayList.clear();
        filePath = "";
        vvClassDynamicPublish.pause();

    }

    private void showSelectPic() {
        fileType = 0;
        line_video.setVisibility(View.GONE);
        rvPublishDynamicPic.setVisibility(View.VISIBLE);
    }

    /**
     * 发送动态信息
     */
    private void publishDynamic() {
        // The button is disabled to stop a second submit; every failure callback re-enables it,
        // while success finishes the activity.
        tv_right.setClickable(false);
        showProgress();
        // Class-publish branch, taken only when the static TYPE_PUBLISH equals 1.
        if (TYPE_PUBLISH == 1) {
            if (fileType == 0) {
                // The images path: the task is run on arrayList's paths, and its end callback
                // passes the resulting list to the OSS upload.
                ReadImageFileAsyncTask task = new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void end(List<String> boo) {
                        OSSUtil.uploadOssRecord(boo, new OSSUtil.OnUploadFilesListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                activityType = 2;
                                publishDynamicPresenter.publishDynamicClassNew(StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, String.valueOf(AppConstant.CLASS_ID), fileType + 1, screenType, activityType);
                                // The refresh event is posted right after the presenter call
                                // starts, not after the server answers.
                                postRefreshListData();
                            }

                            @Override
                            public void onFail() {
                                cancleProgress();
                                tv_right.setClickable(true);
                                ToastUtil.show(mActivity, "文件上传错误，请重试");
                            }

                            @Override
                            public void onProgress(long progress, long zong) {

                            }
                        });
                    }
                });
                task.execute(arrayList.toArray(new String[arrayList.size()]));
            } else if (fileType == 1) {
                // The video path: the task works on the video at index 0 and returns one extra
                // path, which is appended before upload. After updateData this uploads three
                // entries: video, imgPath and the returned path.
                new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                    @Override
                    public void back(String path) {

                        arrayList.add(path);
                        activityType = 2;
                        OSSUtil.uploadOssRecord(arrayList, new OSSUtil.OnUploadFilesListener() {
                            @Override
                            public void onSuccess(List<String> urls) {

                                activityType = 2;
                                publishDynamicPresenter.publishDynamicClassNew(StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, String.valueOf(AppConstant.CLASS_ID), fileType + 1, screenType, activityType);
                                postRefreshListData();
                            }

                            @Override
                            public void onFail() {
                                cancleProgress();
                                tv_right.setClickable(true);
                                ToastUtil.show(mActivity, "文件上传错误，请重试");
                            }

                            @Override
                            public void onProgress(long progress, long zong) {

                            }
                        });
                    }
                }).execute();

            }

        } else {
            // Non-class branch: with no circleId the plain publishDynamic call is used, otherwise
            // publishDynamicCircle with the circle id.
            if (fileType == 0) {
                ReadImageFileAsyncTask task = new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void end(List<String> boo) {
                        OSSUtil.uploadOssRecord(boo, new OSSUtil.OnUploadFilesListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                if (TextUtils.isEmpty(circleId)) {
                                    publishDynamicPresenter.publishDynamic(StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, fileType + 1, screenType);
                                } else {
                                    publishDynamicPresenter.publishDynamicCircle(circleId, StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, fileType + 1, screenType, "2");
                                }

                            }

                            @Override
                            public void onFail() {
                                cancleProgress();
                                tv_right.setClickable(true);
                                ToastUtil.show(mActivity, "文件上传错误，请重试");
                            }

                            @Override
                            public void onProgress(long progress, long zong) {

                            }
                        });
                    }
                });
                task.execute(arrayList.toArray(new String[arrayList.size()]));
            } else if (fileType == 1) {
                new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                    @Override
                    public void back(String path) {
                        arrayList.add(path);
                        OSSUtil.uploadOssRecord(arrayList, new OSSUtil.OnUploadFilesListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                if (TextUtils.isEmpty(circleId)) {
                                    publishDynamicPresenter.publishDynamic(StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, fileType + 1, screenType);
                                } else {
                                    publishDynamicPresenter.publishDynamicCircle(circleId, StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, urls, fileType + 1, screenType, "2");
                                }
                            }

                            @Override
                            public void onFail() {
                                cancleProgress();
                                tv_right.setClickable(true);
                                ToastUtil.show(mActivity, "文件上传错误，请重试");
                            }

                            @Override
                            public void onProgress(long progress, long zong) {

                            }
                        });
                    }
                }).execute();
            }
        }
    }

    private void postRefreshListData() {
        // Posts a ClassPublishDynamicBean on the default EventBus so any subscriber can reload its
        // list.
        EventBus.getDefault().post(new ClassPublishDynamicBean());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the text box is touched, the parent is told not to intercept, so the box can
        // scroll its own text; the parent gets control back on ACTION_UP. Returning false leaves
        // normal EditText handling in place.
        if (v.getId() == R.id.et_content) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    private void openLoginDialog() {
        NoChildFragment fragment = new NoChildFragment();
        fragment.show(getSupportFragmentManager(), "loginTips");
    }

    /**
     * 发送之前判断数据是否全面
     */
    private boolean validateData() {
        // Trimmed text is used, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(tvContentDongtai.getText().toString().trim()) && arrayList.size() <= 0) {
            showToast("请输入您的想法或上传图片、视频");
            return false;
        }
        return true;
    }

    /**
     * 发布动态成功
     */
    @Override
    public void onPublishDynamic(String imgUrl, String tvContentDongtai) {
        // On success the progress is closed, CircleDeatilActivity.IsNeed is set, the posted text
        // is broadcast in an EventDongTaiBean, and the screen closes.
        cancleProgress();
        CircleDeatilActivity.IsNeed = true;
        EventBus.getDefault().post(new EventDongTaiBean(tvContentDongtai));
        finish();
    }

    @Override
    public void onFail(String error) {
        cancleProgress();
        tv_right.setClickable(true);
        showToast(error);
    }

    @Override
    public void onBackPressed() {
        // Only non-empty trimmed text triggers the confirmation; selected media alone does not. In
        // the dialog, the left choice keeps editing and the right choice finishes the activity.
        if (!TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
            final AppDialog appDialog = new AppDialog(mActivity, "内容还未发布，是否退出编辑？");
            appDialog.setOnClickListener(new AppDialog.OnClickListener() {
                @Override
                public void onLeftClick() {
                    appDialog.cancel();
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });
            appDialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
