/*
 * Lists habit collection descriptions and lets the user submit a video of at least 15 seconds.
 * loadData fills the list once the description request returns. The join button opens a video
 * picker, and onActivityResult checks the picked file's path and duration. uploadData then runs a
 * frame task, uploads the video to OSS from its callback, and reports the uploaded URL to the
 * server. On success the returned points value goes back to the caller and the screen closes.
 */
package com.zenvitia.habit.ui.clazz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HabitCollectionListDescAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.dialog.LoadingDialog;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCommonCallback;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.FileUtils;
import com.zenvitia.habit.util.LocalVedioFrameTask;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HabitCollectionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView and filled by loadData with the returned description strings.
     */
    private HabitCollectionListDescAdapter adapter;

    @Override
    protected void initView() {

        setTitle("习惯征集");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HabitCollectionListDescAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        showProgress();
        Map<String, Object> parames = RetrofitManager.getHashMap();
        // The request carries only the base parameters from getHashMap. On success, the returned
        // strings replace any rows already in the list.
        RetrofitManager.getInstance().collectDesc(parames).enqueue(new MyCommonCallback<BaseEntity<List<String>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<String>> baseResult) {
                List<String> datas = baseResult.getData();
                adapter.setNewData(datas);
            }
        });


    }


    @OnClick(R.id.tv_join)
    public void onClick() {
        //视频
        chooseVideo();
    }

    /**
     * Asks any app that can return an openable video file. Request code 10002 ties the result back
     * to onActivityResult.
     */
    private void chooseVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 10002);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks do nothing beyond the superclass handling.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // The content URI is resolved to a file path. An empty result stops here with a toast,
            // because the size and duration checks need a real file.
            String videoPath = FileUtils.getPath(mActivity, uri);
            if (TextUtils.isEmpty(videoPath)) {
                showToast("获取视频错误");
                return;
            }

            File videoFile = new File(videoPath);
            long videoSize = FileUtils.getFileSize(videoFile);
            long videoDuration = FileUtils.getVideoDuration(videoFile);
            LogUtils.d("videoPath== " + videoPath+" videoSize== " + videoSize+" videoDuration== " + videoDuration);

            // Duration is in milliseconds, so anything under 15000 is refused. A 14.5 s clip
            // (14500) is rejected, while a 15 s clip (15000) passes.
            if (videoDuration < 15 * 1000L){
                showToast("视频时长需要15秒以上");
                return;
            }


            uploadData(videoPath);

        }
    }

    private void uploadData(String path) {


        // The loading dialog stays up through the frame task, the OSS upload and the server call.
        LoadingDialog.show(mActivity, "正在上传...");
        // once the frame task finishes, upload the chosen video itself
        LocalVedioFrameTask task = new LocalVedioFrameTask(path, framePath -> {
                // Only the picked video is uploaded, as a one-element list, so the first returned
                // URL is the one sent as URLS.
                final List<String> pathList = Arrays.asList(path);
                OSSUtil.uploadOssActivityCollection(pathList, new OSSUtil.OnUploadFilesListener() {
                    @Override
                    public void onSuccess(List<String> uploadFileUrls) {
                        Map<String, Object> params = RetrofitManager.getHashMap();
                        params.put("USER_ID", AppConstant.USER_ID);
                        params.put("URLS", uploadFileUrls.get(0));
                        RetrofitManager.getInstance().collectVideos(params).enqueue(new MyCommonCallback<BaseEntity<Object>>() {
                            @Override
                            protected void onSuccess(BaseEntity<Object> baseResult) {

                                // The points value is handed back under DATA with RESULT_OK, and
                                // then this screen closes.
                                String integral = baseResult.getIntegral();
                                Intent intent = new Intent();
                                intent.putExtra("DATA",integral);
                                setResult(RESULT_OK,intent);
                                finish();
                            }

                        });

                    }

                    @Override
                    public void onFail() {
                        // A failed upload clears the progress and asks the user to retry. The
                        // screen stays open so another video can be picked.
                        cancleProgress();
                        ToastUtil.show(mActivity, "文件上传错误，请重试");
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }
                });

        });
        task.execute();


    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_habit_collection;
    }
}
