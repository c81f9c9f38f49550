/*
 * Shows one album item, either a zoomable picture or a video. The choice comes from the serialized
 * PicOrVideoBean in the arguments. Pictures load straight into the PhotoView. Videos show a cover
 * image and a progress circle while DownloadUtils caches the mp4, then play in a loop from the
 * cached path. A long press on either kind opens a bottom sheet that downloads the same URL.
 * Download callbacks null-check the view fields, because unbinding in onDestroyView clears them
 * while a download may still be running.
 */
package com.zenvitia.habit.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PicOrVideoBean;
import com.zenvitia.habit.custom.view.LoadingCircleView;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.GlideUtils;

import uk.co.senab.photoview.PhotoView;

public class ClassAlbumDetailFragment extends Fragment{

    Unbinder unbinder;
    @BindView(R.id.iv_fragment_class_albm_detail)
    PhotoView ivFragmentClassAlbmDetail;
    @BindView(R.id.vv_fragment_class_albm_detail)
    VideoView vvFragmentClassAlbmDetail;
    @BindView(R.id.iv_video_small_play_shortcut)
    ImageView ivVideoSmallPlayShortcut;
    @BindView(R.id.lcv_video_small_play_progress)
    LoadingCircleView lcvVideoSmallPlayProgress;
    @BindView(R.id.rl_fragment_class_albm_detail_video)
    RelativeLayout rlFragmentClassAlbmDetailVideo;
    private PicOrVideoBean picOrVideoBean;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must hold a Serializable PicOrVideoBean under "picOrVideoBean".
        // onViewCreated dereferences it without a check.
        picOrVideoBean = (PicOrVideoBean) arguments.getSerializable("picOrVideoBean");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_album_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filetype "1" means a picture. Every other value, including null, takes the video branch.
        if ("1".equals(picOrVideoBean.getHABIT_DEVELOP_FILETYPE())) {
            ivFragmentClassAlbmDetail.setVisibility(View.VISIBLE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.GONE);
            // For pictures, getURL() is the image itself. In the video branch the same URL is used
            // as the cover image.
            GlideUtils.loadingImgDefalteType(getActivity(),picOrVideoBean.getURL(),ivFragmentClassAlbmDetail);
            ivFragmentClassAlbmDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showSavePicDialog(picOrVideoBean.getURL());
                    return true;
                }
            });
        } else {
            ivFragmentClassAlbmDetail.setVisibility(View.GONE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams ivlp =  (RelativeLayout.LayoutParams) ivVideoSmallPlayShortcut.getLayoutParams();
            RelativeLayout.LayoutParams vvlp =  (RelativeLayout.LayoutParams) vvFragmentClassAlbmDetail.getLayoutParams();
            // size preview and player by the video type
            if ("1".equals(picOrVideoBean.getHABIT_DEVELOP_VIDEOTYPE())) {
                ivlp.height = DensityUtil.dip2px(getActivity(),168);
                ivlp.width =LinearLayout.LayoutParams.MATCH_PARENT;
                vvlp.height = DensityUtil.dip2px(getActivity(),168);
                vvlp.width =LinearLayout.LayoutParams.MATCH_PARENT;
            } else if ("2".equals(picOrVideoBean.getHABIT_DEVELOP_VIDEOTYPE())) {
                ivlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                ivlp.width =LinearLayout.LayoutParams.MATCH_PARENT;
                vvlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                vvlp.width =LinearLayout.LayoutParams.MATCH_PARENT;
            }
            // The modified params must be set back so that the views lay out again with the new
            // sizes.
            ivVideoSmallPlayShortcut.setLayoutParams(ivlp);
            vvFragmentClassAlbmDetail.setLayoutParams(vvlp);

            GlideUtils.loadingImgDefalteType(getActivity(),picOrVideoBean.getURL(),ivVideoSmallPlayShortcut);
            // The download starts as soon as the view is created, without waiting for a tap, so
            // the video plays automatically once it is cached.
            startDownLoadVideo();
            rlFragmentClassAlbmDetailVideo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press on a video offers the mp4 URL rather than the cover image URL.
                    showSavePicDialog(picOrVideoBean.getMp4URL());
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all five view fields. This is why the download callbacks below check
        // each one before use.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    private void startDownLoadVideo() {
        // cacheFile reports progress and then either a finished local path or a failure. Each
        // callback can arrive after the view is gone, hence the null checks.
        DownloadUtils.cacheFile(picOrVideoBean.getMp4URL(), new DownloadUtils.DownloadListener() {
            @Override
            public void onProgress(int progress) {
              if (lcvVideoSmallPlayProgress!=null){
                  // The progress value is passed straight to the loading circle, which draws it.
                  lcvVideoSmallPlayProgress.setProgerss(progress,true);
              }
            }
            @Override
            public void onDownLoadFinished(String path) {
                if (ivVideoSmallPlayShortcut!=null){
                    // Once the file is ready, the cover and the progress circle are hidden so the
                    // VideoView shows through.
                    ivVideoSmallPlayShortcut.setVisibility(View.GONE);
                }
                if (lcvVideoSmallPlayProgress!=null){
                    lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                }
                if (vvFragmentClassAlbmDetail!=null) {
                    vvFragmentClassAlbmDetail.setVideoPath(path);
                    vvFragmentClassAlbmDetail.start();
                    //播放结束监听
                    vvFragmentClassAlbmDetail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                            mediaPlayer.setLooping(true);
                        }
                    });
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
    /**
     * Builds a bottom sheet with save and cancel actions for the given URL. Saving hands the URL
     * to DownloadUtils.downloadFile and closes the sheet, and cancelling only closes it.
     */
    private void showSavePicDialog(final String url) {
        final Dialog bottomDialog = new Dialog(getContext(), R.style.mask_dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_save_photo, null);
        TextView tvSavePic =(TextView) contentView.findViewById(R.id.tv_dialog_save_pic);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);
        // The check is a case-insensitive substring test. Any URL containing "mp4" anywhere, not
        // only as an extension, switches the label to the video wording.
        if (url.toLowerCase().contains("mp4")){
            tvSavePic.setText("保存视频");
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvSavePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadUtils.downloadFile(url);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The content view has layout params only after setContentView has attached it to the
        // dialog's window. Read earlier, the params would be null, because it was inflated with no
        // parent.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set to the full screen width in pixels so that the sheet spans edge to
        // edge. Gravity then pins it to the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }
}
