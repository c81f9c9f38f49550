/*
 * Shows a short video for the URL passed in the intent. While DownloadUtils caches the file, the
 * activity shows a thumbnail and a progress circle; it then hides both and plays the cached copy
 * on a loop. The intent's screenType picks between a 16:9 band sized from the screen width and a
 * full-screen layout, applied to both the thumbnail and the video. A long press on the root opens
 * a bottom dialog that downloads the same URL, and the back view finishes the activity.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.LoadingCircleView;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.StatusBarUtils;

/**
 * 缩略播放页
 */
public class VideoSmallPlayActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.vv_video_small_play)
    VideoView vvVideoSmallPlay;
    @BindView(R.id.lcv_video_small_play_progress)
    LoadingCircleView lcvVideoSmallPlayProgress;
    @BindView(R.id.iv_video_small_play_shortcut)
    ImageView ivVideoSmallPlayShortcut;

    /**
     * Defaults are replaced in onCreate; getStringExtra returns null when an extra is missing, so
     * after onCreate these fields can be null.
     */
    private String videoUrl = "";
    private String imgUrl = "";
    /**
     * "1" sizes the thumbnail and video as a 16:9 band; "2" makes both fill the parent; any other
     * value, null included, leaves the sizes from the layout.
     */
    private String screenType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are already set when anything that call
        // triggers reads them.
        videoUrl = getIntent().getStringExtra("videoUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");
        screenType = getIntent().getStringExtra("screenType");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        StatusBarUtils.setTranslucent(mActivity);
        setContentView(R.layout.activity_video_small_play);
        // Looked up after setContentView, since the back view exists only once the layout is
        // inflated.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVideoSmallPlayShortcut.getLayoutParams();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) vvVideoSmallPlay.getLayoutParams();

        if ("1".equals(screenType)) {
            // Height is width times 9/16 in integer math; for example, a 1080-pixel-wide screen
            // gives 9720 / 16 = 607. A width of -1 is MATCH_PARENT.
            params.height = ScreenUtils.widthPixels(getApplicationContext()) * 9 / 16;
            params.width = -1;
            params2.height = ScreenUtils.widthPixels(getApplicationContext()) * 9 / 16;
            params2.width = -1;
        } else if ("2".equals(screenType)) {
            // -1 is MATCH_PARENT in both dimensions, so the thumbnail and the video fill the root.
            params.height = -1;
            params.width = -1;
            params2.height = -1;
            params2.width = -1;
        }

        // Setting the params back makes both views lay out again with the changed sizes.
        ivVideoSmallPlayShortcut.setLayoutParams(params);
        vvVideoSmallPlay.setLayoutParams(params2);

        rl_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSavePicDialog(videoUrl);
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
        // The thumbnail covers the video area until the download finishes.
        GlideUtils.loadingImgDefalteType(this, imgUrl, ivVideoSmallPlayShortcut);
        startDownLoadVideo();
    }

    @Override
    protected void loadData() {

    }

    private void startDownLoadVideo() {
        // cacheFile reports progress through onProgress and hands the local file path to
        // onDownLoadFinished.
        DownloadUtils.cacheFile(videoUrl, new DownloadUtils.DownloadListener() {
            @Override
            public void onDownLoadFinished(String data) {
                // The thumbnail and progress circle are hidden just before playback starts from
                // the cached path in data.
                ivVideoSmallPlayShortcut.setVisibility(View.GONE);
                lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                vvVideoSmallPlay.setVideoPath(data);
                vvVideoSmallPlay.start();
                // On the first completion the player is restarted and set to loop, so later plays
                // repeat without reaching this listener again.
                vvVideoSmallPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                lcvVideoSmallPlayProgress.setProgerss(progress, true);

            }

            @Override
            public void onFail() {

            }
        });
    }

    private void showSavePicDialog(final String url) {
        final Dialog bottomDialog = new Dialog(mActivity, R.style.mask_dialog);
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_show_save_photo, null);
        TextView tv_dialog_save_pic = (TextView) contentView
                .findViewById(R.id.tv_dialog_save_pic);
        TextView tv_dialog_cancle = (TextView) contentView
                .findViewById(R.id.tv_dialog_cancle);

        // Any URL containing mp4 in any letter case, such as one ending in .MP4, relabels the save
        // action for video.
        if (url.toLowerCase().contains("mp4")) {
            tv_dialog_save_pic.setText("保存视频");
        }

        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                bottomDialog.dismiss();
            }
        });
        tv_dialog_save_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Downloads from the original URL, not from the cached copy used for playback.
                DownloadUtils.downloadFile(url);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params exist only after setContentView attaches the view, which is why the
        // width is set here; the full display width makes the sheet span the screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity places the dialog along the lower edge of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }
}
