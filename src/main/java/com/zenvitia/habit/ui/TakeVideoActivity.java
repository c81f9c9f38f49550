/*
 * Full-screen portrait camera screen that takes a photo or records a video through JCameraView and
 * passes the resulting file paths on. The int extra "type" decides which button gestures are
 * enabled and where results go. With type 0 the file goes straight to ClassPublishDynamicActivity
 * together with "classId"; any other type returns it to the caller through setResult. The
 * capture-success, record-success and error callbacks all finish the activity, and the camera
 * view's onResume/onPause are driven from the activity lifecycle.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.util.FileUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * 拍照/录像，返回文件
 */
public class TakeVideoActivity extends BaseActivity {

    /**
     * Assigned in initView, and onResume and onPause forward to it, so it must be bound before the
     * first onResume.
     */
    private JCameraView jCameraView;
    private String classId;
    /**
     * Is 0 when the extra is absent. Values 0 and 1 allow both photo and video, 3 allows video
     * only, and any other value allows photo only. Only 0 sends results to the publish screen
     * instead of back to the caller.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read before super.onCreate so the value is already set if the base class builds the
        // view, and so runs initCameraView, during that call. classId is only needed later, in the
        // capture callbacks.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_take_video);
    }

    @Override
    protected void initView() {
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        initCameraView();

    }

    private void initCameraView() {
        // Recorded videos and the saved photo or first-frame bitmaps all go under the same
        // HabitApplication.videoFile location.
        jCameraView.setSaveVideoPath(HabitApplication.videoFile);
        // Both gestures are the starting feature set; the switch below narrows it for type 3 and
        // for every type other than 0 and 1.
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        switch (type) {
            case 0:
            case 1:
                jCameraView.setTip("轻按拍照,长按摄像");
                break;
            case 3:
                jCameraView.setTip("长按摄像");
                jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
                break;
            default:
                jCameraView.setTip("轻按拍照");
                jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
                break;
        }
        jCameraView.setMediaQuality(1200000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Intent mIntent = new Intent();
                // Result code 103 with an empty intent reports a camera error to the caller,
                // distinct from 10001 (video) and 10002 (photo) on success.
                setResult(103, mIntent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // Unlike onError, this only shows a toast and leaves the activity open.
                Toast.makeText(TakeVideoActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //保存拍摄的图片
                String path = FileUtils.saveBitmap(HabitApplication.videoFile, bitmap);
                // Type 0 forwards the photo to the publish screen as fileType 0 and finishes, so
                // going back from there skips the camera. Other types return the saved path to the
                // caller with code 10002.
                if (type == 0) {
                    Intent mIntent = new Intent(TakeVideoActivity.this, ClassPublishDynamicActivity.class);
                    mIntent.putExtra("classId", classId);
                    mIntent.putExtra("path", path);
                    mIntent.putExtra("fileType", 0);
                    startActivity(mIntent);
                    finish();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("path", path);
                    setResult(10002, mIntent);
                    finish();
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //保存视频首帧图片
                String path = FileUtils.saveBitmap(HabitApplication.videoFile, firstFrame);
                // Here "path" carries the recorded video url and "imgPath" the saved first frame.
                // screenType is "2" when the frame is at least as tall as it is wide: for example,
                // 720x1280 gives "2" and 1280x720 gives "1".
                if (type == 0) {
                    Intent mIntent = new Intent(TakeVideoActivity.this, ClassPublishDynamicActivity.class);
                    mIntent.putExtra("classId", classId);
                    mIntent.putExtra("path", url);
                    mIntent.putExtra("imgPath", path);
                    mIntent.putExtra("fileType", 1);
                    mIntent.putExtra("screenType", firstFrame.getWidth() <= firstFrame.getHeight() ? "2" : "1");
                    startActivity(mIntent);
                    finish();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("path", url);
                    mIntent.putExtra("imgPath", path);
                    mIntent.putExtra("screenType", firstFrame.getWidth() <= firstFrame.getHeight() ? "2" : "1");
                    setResult(10001, mIntent);
                    finish();
                }
            }

            public void quit() {
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        //设置隐藏虚拟按键并全屏
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void loadData() {

    }
}
