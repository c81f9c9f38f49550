/*
 * Screen for posting an entry to a collection activity with text plus either pictures or one
 * video. It reads the starting media and IDs from the launching Intent. Pictures show in a
 * three-column grid and a video in a looping player, and more media arrive from a picker dialog
 * through onActivityResult. On publish it checks for media and text, prepares the files in a
 * background task, uploads them with OSSUtil, and hands the returned URLs to
 * PublishDynamicPresenter, whose onPublishDynamic or onFail callback ends the flow. fileType and
 * arrayList are the shared state that decide which publish path runs and which files go up.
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
import com.zenvitia.habit.fragment.ParentConfirmDialogFragment;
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
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 集合活动发布动态
 */

public class CollectionActivityPublishDynamicActivity extends BaseActivity implements PublishDynamicView, View.OnTouchListener {

    /**
     * The generated binding class fills these fields by view id, so each id must exist in the
     * layout.
     */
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
    @BindView(R.id.tv_activity_introduction)
    View tv_activity_introduction;
    @BindView(R.id.line_video)
    View line_video;
    @BindView(R.id.fullScreenVideoView)
    VideoView vvClassDynamicPublish;

    private PicAdapter picAdapter;
    /**
     * Local paths to upload: the selected images in picture mode, or the list rebuilt by
     * updateData from filePath and imgPath in video mode.
     */
    private ArrayList<String> arrayList;
    /**
     * Copy of the picture selection, handed to the album picker as the current choice.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    private PublishDynamicPresenter publishDynamicPresenter;
    private int fileType = 0; //0图片，1视频
    /**
     * The video path in video mode, or the single starting picture from the Intent in picture
     * mode.
     */
    private String filePath = "";
    private String imgPath = "";
    /**
     * Read from the Intent or from a camera result and passed unchanged to the presenter.
     */
    private String screenType = "";
    private boolean isUpdate;//是否是更新动态
    private String activity_id;//集合活动id
    private String activity_class_id;
    private String habitRecordId = "";
    private int selectType = 0;//1图片，0 啥都木有
    private Api req;
    private ACTIVITY_AWARD_KEYWORD obj;
    private int activityType = 0;

    private boolean isClassPublish = false;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_class_publish_dynamic;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The default of 0 means a launch without "fileType" starts in picture mode.
        fileType = intent.getIntExtra("fileType", 0);
        filePath = intent.getStringExtra("path");
        imgPath = intent.getStringExtra("imgPath");
        screenType = intent.getStringExtra("screenType");
        activity_id = intent.getStringExtra("activity_id");
        activity_class_id = intent.getStringExtra("activity_class_id");
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        habitRecordId = intent.getStringExtra("habitRecordId");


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
                // Only shows a count out of 1000, e.g. "12/1000"; the watcher does not cut the
                // text.
                tv_limit.setText(s.length() + "/1000");
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("我要参加");
        // The right title action is the publish button; tv_right is disabled while a publish is in
        // flight.
        setRightTextAppCorlor("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
        tv_activity_introduction.setVisibility(View.VISIBLE);


        arrayList = new ArrayList<>();
        rvPublishDynamicPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {

            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            // Removes the entry from both lists at the same index, then recomputes selectType from
            // what is left.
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

            @Override
            public void onItemClick(int position) {

            }
        });
        rvPublishDynamicPic.setAdapter(picAdapter);

        // Seeds media from the Intent: a picture path goes into the grid and a video path switches
        // to the player. An empty path leaves both empty.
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
        // Without an activity id no request is made. The map goes through RSAHandler.handleRSA
        // before sending; on success the award keyword is kept in obj and dkeyWord, and failures
        // are ignored.
        if (!TextUtils.isEmpty(activity_id)) {
            req = RetrofitManager.getInstance();
            HashMap map = new HashMap();
            map.put("ACTIVITY_ID", activity_id + "");
            map.put("USER_ID", AppConstant.USER_ID + "");
            req.activityCircleDevelop(RSAHandler.handleRSA(map))
                    .enqueue(new BaseCallback<BaseEntity<ACTIVITY_AWARD_KEYWORD>>() {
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
     * In video mode the upload list is rebuilt on each tap as [video, image], so entries from an
     * earlier attempt do not pile up; validation then runs before any upload.
     */
    private void updateData() {
        if (fileType == 1) {
            arrayList.clear();
            arrayList.add(filePath);
            arrayList.add(imgPath);
        }
        if (validateData()) {
            publishDynamic();
        }
    }

    /**
     * Also called when a video comes back from the camera screen, so it sets fileType itself
     * rather than relying on the Intent value.
     */
    private void showSelectVideo() {
        fileType = 1;
        line_video.setVisibility(View.VISIBLE);
        rvPublishDynamicPic.setVisibility(View.GONE);
        vvClassDynamicPublish.setVideoPath(filePath);
        vvClassDynamicPublish.start();
        // On each completion the player restarts and is set to loop.
        vvClassDynamicPublish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    private void showPicSelectDialog() {
        PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(mActivity);
        pictureSelectDialog.setOnSelectistener(new PictureSelectDialog.OnSelectistener() {
            @Override
            public void onSelectCamera() {

                Intent intent = new Intent(mActivity, TakeVideoActivity.class);
                // Maps selectType to the camera screen's "type" extra: 0 gives 1, 1 gives 2, and
                // any other value gives 0.
                intent.putExtra("type", selectType != 0 ? selectType == 1 ? 2 : 0 : 1);
                startActivityForResult(intent, 10001);
            }


            @Override
            public void onSelectAlbum() {
                // Passes tempList as the current selection, request code 100 and a cap of 9.
                PicUtils.openAblumToSelectPic(mActivity, tempList, 100, 9);
            }
        });
        pictureSelectDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album result replaces both lists with the returned selection rather than appending
        // to them.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                arrayList.clear();
                arrayList.addAll(select_result);
                tempList.clear();
                tempList.addAll(select_result);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                if (select_result != null && select_result.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        }

        // Camera returns are told apart by result code, not request code: 10001 carries a video
        // with its image and screen type, and 10002 carries one photo that is appended to the
        // grid.
        if (resultCode == 10001) {
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }

        } else if (resultCode == 10002) {
            if (data != null) {
                String imgPath = data.getStringExtra("path");
                arrayList.add(imgPath);
                tempList.add(imgPath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        }

    }


    /**
     * Public with a View parameter so it can act as a click handler; it switches back to picture
     * mode, empties the upload list and path, and pauses playback.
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

    private void publishDynamic() {
        // Disabled so repeat taps cannot start a second upload; onFail and the upload failure
        // branch turn it back on.
        tv_right.setClickable(false);
        showProgress();
        if (fileType == 0) {
            // ReadImageFileAsyncTask reads the pictures off the main thread, and the list it
            // delivers, not arrayList, is what gets uploaded.
            new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack<List<String>>() {
                @Override
                public void start() {

                }

                @Override
                public void end(List<String> list) {
                    uploadOSS(list);

                }
            }).execute(arrayList.toArray(new String[arrayList.size()]));
        } else if (fileType == 1) {
            //为视频创建封面
            new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                // The frame task gets the path at index 0; the path it returns is appended to
                // arrayList and the whole list is uploaded.
                @Override
                public void back(String path) {
                    arrayList.add(path);
                    uploadOSS(arrayList);
                }
            }).execute();
        }

    }

    /**
     * 文件上传oss
     */
    private void uploadOSS(List<String> arrayList1) {

        // On success the uploaded URLs go straight to uploadDatas. On failure the progress dialog
        // closes, publish is re-enabled and a retry toast shows. Upload progress is not displayed.
        OSSUtil.uploadOssRecord(arrayList1, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> urls) {
                uploadDatas(urls);
            }

            @Override
            public void onFail() {
                cancleProgress();
                tv_right.setClickable(true);
                ToastUtil.show(mActivity, "文件上传错误，请重试");
            }

            @Override
            public void onProgress(long progress, long max) {


            }
        });

    }

    /**
     * 数据上传
     */
    private void uploadDatas(List<String> urls) {
        String content = tvContentDongtai.getText().toString().trim();
        // fileType + 1 turns picture 0 into 1 and video 1 into 2 for the presenter; isUpdate and
        // habitRecordId come from the Intent unchanged.
        publishDynamicPresenter.collectionActivityPublishDynamic(activity_id, activity_class_id, content, urls, fileType + 1, screenType, habitRecordId, isUpdate);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.et_content) {
            // Stops the parent from intercepting touches while the finger is on the text box, so
            // the box can scroll its own text; lifting the finger hands control back. Returning
            // false lets the EditText still handle the event.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }


    private boolean validateData() {

        // Both media and non-blank text are required; if either is missing a
        // ParentConfirmDialogFragment is shown and nothing is uploaded.
        if (arrayList.isEmpty() || TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
            new ParentConfirmDialogFragment().show(getSupportFragmentManager(), "ParentConfirmDialogFragment");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPublishDynamic(String msg, String data) {
        cancleProgress();
        showToast(msg);
        setResult(BaseActivity.RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        cancleProgress();
        tv_right.setClickable(true);
        showToast(msg);
    }


    private String dkeyWord = "";


    @Override
    public void onBackPressed() {
        // Non-blank text triggers a confirm dialog. The right button finishes without publishing
        // and the left one stays; empty text leaves at once.
        if (!TextUtils.isEmpty(tvContentDongtai.getText().toString().trim())) {
            AppDialog dialog = new AppDialog(mActivity, "内容还未发布，是否退出编辑？");
            dialog.setOnClickListener(new AppDialog.OnClickListener() {
                @Override
                public void onLeftClick() {
                    dialog.cancel();
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }

    }
}
