/*
 * Shows one reward image full screen in a zoomable view. For award types 1, 2 and 3 it builds that
 * image on the device: it downloads a template on a shared pool of three threads, copies it into a
 * mutable bitmap, stamps text on it and writes it back over the same cache file as PNG. The text
 * is the winner's name, the time range, the award date and, for type 1, the habit name. Later
 * visits find the stamped file by name and show it without downloading, while any other type is
 * loaded straight from the URL through GlideUtils. A long press opens a bottom dialog that copies
 * the local file to the download folder. The clear flag and a null check on the bound view stop a
 * background completion from updating a view that onDestroyView has unbound.
 */
package com.zenvitia.habit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.RewardListBean;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.FileUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import uk.co.senab.photoview.PhotoView;

public class RewardDetailFragment extends Fragment {
    /**
     * Shows the reward image and receives the long press; ButterKnife binds it in onCreateView and
     * nulls it on unbind.
     */
    @BindView(R.id.iv_fragment_class_albm_detail)
    PhotoView ivFragmentClassAlbmDetail;
    /**
     * For rewards onViewCreated only hides this container.
     */
    @BindView(R.id.rl_fragment_class_albm_detail_video)
    RelativeLayout rlFragmentClassAlbmDetailVideo;
    Unbinder unbinder;
    private RewardListBean rewardListBean;
    private static final int MSG_WHAT_PROGRESS = 0;
    private static final int MSG_WHAT_COMPLET = 1;
    /**
     * Set by upload() to a cache path built from the award id and the URL. The download callback,
     * the save dialog and saveImage all share it, so upload() must assign it before any of them
     * run.
     */
    private File file;//加后缀作为保存的本地文件
    /**
     * True once the view or the fragment is destroyed, and false again when a new view is created.
     * A finished download checks it before posting to the main thread.
     */
    private boolean clear = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a RewardListBean under the key "rewardListBean". upload()
        // dereferences it without a check, so a missing argument fails there.
        rewardListBean = (RewardListBean) getArguments().getSerializable("rewardListBean");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also set here, so a download that finishes after the fragment itself is destroyed does
        // not post to the main thread.
        clear = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes of the root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_class_album_detail, null);
        // The Unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivFragmentClassAlbmDetail.setVisibility(View.VISIBLE);
        rlFragmentClassAlbmDetailVideo.setVisibility(View.GONE);
        // Reset because the same instance can get a new view after onDestroyView set the flag.
        clear = false;
        // upload() uses the bound views, so it runs here rather than in onCreate.
        upload();
    }

    private void upload() {
        final String url = rewardListBean.getAWARD_URL();
        // Keeps the text after the last separator, e.g. a URL ending in "/a.png" with award id 17
        // gives the name "17a.png". With no separator, lastIndexOf returns -1 and the whole URL is
        // used.
        String postion = url.substring(url.lastIndexOf(File.separator)+1);
        final String downloadFilename = rewardListBean.getUSER_AWARD_ID() + postion;
        // The same File in HabitApplication.images serves as the cache check below and as the file
        // the download callback decodes and overwrites.
        file = new File(HabitApplication.images, downloadFilename);

        // Types 3, 1 and 2 stamp text on a downloaded template. Any other value, null included,
        // falls through to a plain Glide load that writes no local file here.
        if ("3".equals(rewardListBean.getAwardType())) {
            // A file of 0 or 1 bytes counts as not yet downloaded. A larger one is taken to be the
            // stamped PNG and is shown as it is.
            if (file.exists() && file.length() > 1) {//已经下载过文件
                Log.e("reward","type=3;else");
                ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
            } else {
                // The static pool runs at most three such tasks at once across all instances, and
                // a task keeps running after the fragment is gone.
                pool.execute(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The finished callback decodes the field file and ignores its
                            // filename argument, so stamping depends on the download landing at
                            // that path.
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(downloadFilename), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String filename) {
                                    try {
                                        // decodeFile returns null for a file it cannot decode.
                                        // getWidth() then throws, the catch below deletes the file,
                                        // and nothing is shown.
                                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());//.PNG
                                        int w = bm.getWidth();
                                        int h = bm.getHeight();

                                        // 创建一个新的和SRC长度宽度一样的位图
                                        Bitmap newbmb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                        // decodeFile gives an immutable bitmap and a Canvas needs
                                        // a mutable one, so drawing goes into a new ARGB_8888
                                        // bitmap of the same size.
                                        Canvas cv = new Canvas(newbmb);

                                        Paint painter = new Paint();
                                        painter.setTextSize(36);//设置画笔字体大小(单位px),工程上界面都是以dp为单位的.
                                        painter.setColor(Color.BLACK);//画笔颜色
                                        painter.setDither(true);
                                        painter.setFilterBitmap(true);
                                        // Source and destination rectangles are both the full w×h,
                                        // so the template is copied pixel for pixel with no
                                        // scaling. Every text position below is a pixel of the
                                        // original image.
                                        cv.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(0, 0, w, h), painter);  //此处是原图尺寸

                                        Rect rect = new Rect(); // 文字区域
                                        // Appending "" turns a null name into the text "null".
                                        String personName = rewardListBean.getAWARD_USER_NAME() + "";
                                        // getTextBounds overwrites rect with the bounds of this
                                        // string; the same rect is reused for each string.
                                        painter.getTextBounds(personName, 0, personName.length(), rect);
                                        // Centers the name in a 150-pixel band starting at x=180.
                                        // A 90-pixel name starts at 180 + 30 = 210; a 210-pixel
                                        // name starts left of the band, at 150.
                                        int xl = 180 + (150 - rect.width()) / 2;
                                        cv.drawText(personName, xl, 320, painter);//x，y是相对图片左上角的坐标点
                                        Log.e("reward","type=3;180,320");

                                        String timeGet = rewardListBean.getTIME_RANGE() + "";
                                        painter.getTextBounds(timeGet, 0, timeGet.length(), rect);
                                        // Centers the time range in a 500-pixel band from x=320 on
                                        // baseline 400, so a 300-pixel string starts at 420.
                                        int time = 320 + (500 - rect.width()) / 2;
                                        cv.drawText(timeGet, time, 400, painter);//x，y是相对图片左上角的坐标点

                                        // USER_AWARD_TIME is read as "YYYY-MM-DD…", taking
                                        // characters 0–3, 5–6 and 8–9. A value shorter than 10
                                        // characters throws here. The catch below deletes the
                                        // unstamped file, so nothing is shown and a later visit
                                        // downloads it again.
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(0, 4), 740, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(5, 7), 870, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(8, 10), 970, 760, painter);//x，y是相对图片左上角的坐标点

                                        cv.save();
                                        cv.restore();

                                        // Overwrites the downloaded file, so the cache holds only
                                        // the stamped image and the size check shows it on later
                                        // visits without stamping again.
                                        FileOutputStream out = new FileOutputStream(file);
                                        try {
                                            // PNG is lossless, so the quality value of 100 has no
                                            // effect.
                                            newbmb.compress(Bitmap.CompressFormat.PNG, 100, out);//.PNG
                                        } finally {
                                            // The stream is closed even if compress throws, and
                                            // that exception still reaches the catch below.
                                            out.close();
                                        }

                                        // Skips the view update once the view or fragment is
                                        // destroyed; the stamped file is kept for the next visit.
                                        if (clear) return;
                                        // setImageURI has to run on the main thread, so the update
                                        // is posted to the main looper from the pool thread.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // onDestroyView can unbind and null the field
                                                // between the flag check and this post running, so
                                                // the view is checked again.
                                                if (ivFragmentClassAlbmDetail != null) {
                                                    ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Deleting also removes a half-written PNG that the size
                                        // check could otherwise take for a finished cache entry.
                                        file.delete();
                                    }
                                }

                                // A failed download leaves the view empty, and nothing here
                                // retries it.
                                @Override
                                public void onFail() {
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            });
                        } catch (Exception e) {
                            // Exceptions thrown by downloadUpdateFile itself are only logged.
                            e.printStackTrace();
                        }
                    }
                }));
            }
        } else if ("1".equals(rewardListBean.getAwardType())) {
            // Type 1 takes the same cache, download and stamp path as type 3; only the text layout
            // differs.
            if (file.exists() && file.length() > 1) {//已经下载过文件
                ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
            } else {
                pool.execute(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(downloadFilename), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String filename) {
                                    try {
                                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());//.PNG
                                        int w = bm.getWidth();
                                        int h = bm.getHeight();

                                        // 创建一个新的和SRC长度宽度一样的位图
                                        Bitmap newbmb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                        Canvas cv = new Canvas(newbmb);

                                        Paint painter = new Paint();
                                        painter.setTextSize(36);//设置画笔字体大小(单位px),工程上界面都是以dp为单位的.
                                        painter.setColor(Color.BLACK);//画笔颜色
                                        painter.setDither(true);
                                        painter.setFilterBitmap(true);
                                        cv.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(0, 0, w, h), painter);//此处是原图尺寸

                                        Rect rect = new Rect(); // 文字区域
                                        String personName = rewardListBean.getAWARD_USER_NAME() + "";
                                        painter.getTextBounds(personName, 0, personName.length(), rect);
                                        // The name band is 150 pixels wide from x=200 on baseline
                                        // 360, so a name sits 20 pixels further right and 40 lower
                                        // than in types 3 and 2.
                                        int x = 200 + (150 - rect.width()) / 2;
                                        int y = 360;
                                        cv.drawText(personName, x, y, painter);//x，y是相对图片左上角的坐标点
                                        Log.e("reward","type=1;200,360");

                                        String courseName = rewardListBean.getHABIT_NAME() + "";
                                        painter.getTextBounds(courseName, 0, courseName.length(), rect);
                                        // The habit name, drawn only for this type, is centered in
                                        // a 180-pixel band from x=250 on baseline 420, so a
                                        // 120-pixel name starts at 280.
                                        int cos = 250 + (180 - rect.width()) / 2;
                                        cv.drawText(courseName, cos, 420, painter);//x，y是相对图片左上角的坐标点

                                        String timeGet = rewardListBean.getTIME_RANGE() + "";
                                        painter.getTextBounds(timeGet, 0, timeGet.length(), rect);
                                        int time = 320 + (500 - rect.width()) / 2;
                                        // The time range uses the same band and baseline 400 as in
                                        // the other types.
                                        cv.drawText(timeGet, time, 400, painter);//x，y是相对图片左上角的坐标点


                                        // In every type the date parts go to fixed x positions
                                        // 740, 870 and 970 on baseline 760, left-aligned rather
                                        // than centered.
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(0, 4), 740, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(5, 7), 870, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(8, 10), 970, 760, painter);//x，y是相对图片左上角的坐标点

                                        cv.save();
                                        cv.restore();

                                        FileOutputStream out = new FileOutputStream(file);
                                        try {
                                            newbmb.compress(Bitmap.CompressFormat.PNG, 100, out);//.PNG
                                        } finally {
                                            out.close();
                                        }

                                        if (clear) return;
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ivFragmentClassAlbmDetail != null) {
                                                    ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        file.delete();
                                    }
                                }

                                @Override
                                public void onFail() {
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        } else if ("2".equals(rewardListBean.getAwardType())) {
            // Type 2 draws the same text at the same positions as type 3; only its log tag
            // differs.
            if (file.exists() && file.length() > 1) {//已经下载过文件
                ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
            } else {
                pool.execute(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DownloadUtils.downloadUpdateFile(url, FileUtils.getImageCachePath(downloadFilename), new DownloadUtils.DownloadListener() {
                                @Override
                                public void onDownLoadFinished(String filename) {
                                    try {
                                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());//.PNG
                                        int w = bm.getWidth();
                                        int h = bm.getHeight();

                                        // 创建一个新的和SRC长度宽度一样的位图
                                        Bitmap newbmb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                        Canvas cv = new Canvas(newbmb);

                                        Paint painter = new Paint();
                                        painter.setTextSize(36);//设置画笔字体大小(单位px),工程上界面都是以dp为单位的.
                                        painter.setColor(Color.BLACK);//画笔颜色
                                        painter.setDither(true);
                                        painter.setFilterBitmap(true);
                                        cv.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(0, 0, w, h), painter);  //此处是原图尺寸

                                        Rect rect = new Rect(); // 文字区域
                                        String personName = rewardListBean.getAWARD_USER_NAME() + "";
                                        painter.getTextBounds(personName, 0, personName.length(), rect);
                                        int xl = 180 + (150 - rect.width()) / 2;
                                        cv.drawText(personName, xl, 320, painter);//x，y是相对图片左上角的坐标点
                                        Log.e("reward","type=2;180,320");

                                        String timeGet = rewardListBean.getTIME_RANGE() + "";
                                        painter.getTextBounds(timeGet, 0, timeGet.length(), rect);
                                        int time = 320 + (500 - rect.width()) / 2;
                                        cv.drawText(timeGet, time, 400, painter);//x，y是相对图片左上角的坐标点

                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(0, 4), 740, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(5, 7), 870, 760, painter);//x，y是相对图片左上角的坐标点
                                        cv.drawText(rewardListBean.getUSER_AWARD_TIME().substring(8, 10), 970, 760, painter);//x，y是相对图片左上角的坐标点

                                        cv.save();
                                        cv.restore();

                                        FileOutputStream out = new FileOutputStream(file);
                                        try {
                                            newbmb.compress(Bitmap.CompressFormat.PNG, 100, out);//.PNG
                                        } finally {
                                            out.close();
                                        }

                                        if (clear) return;
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ivFragmentClassAlbmDetail != null) {
                                                    ivFragmentClassAlbmDetail.setImageURI(Uri.parse("file://" + file.getPath()));
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        file.delete();
                                    }
                                }

                                @Override
                                public void onFail() {
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        } else
            GlideUtils.loadingImgDefalteType(getActivity(), rewardListBean.getAWARD_URL(), ivFragmentClassAlbmDetail);

        //长按保存图片
        ivFragmentClassAlbmDetail.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press. The remote URL is passed only to pick the
            // dialog label; saving uses the local file.
            @Override
            public boolean onLongClick(View v) {
                showSavePicDialog(rewardListBean.getAWARD_URL());
                return true;
            }
        });
    }

    //显示长按保存图片提示
    private void showSavePicDialog(String url) {
        // Shows nothing until a local file of at least one byte exists. For Glide-loaded types
        // that means only a file of that name already in the cache.
        if (file == null || !file.exists() || file.length() < 1) {
            return;
        }
        //底部弹出dialog
        final Dialog dialog = new Dialog(getActivity(), R.style.mask_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_save_photo, null);
        TextView tvDialogSavePic = view.findViewById(R.id.tv_dialog_save_pic);
        TextView tvDialogCancle = view.findViewById(R.id.tv_dialog_cancle);
        // A URL containing "mp4" changes only the button label; the click still runs saveImage on
        // the local file.
        if (url.toLowerCase().contains("mp4"))
            tvDialogSavePic.setText("保存视频");

        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Saves first, then dismisses; the toast from saveImage reports the result either way.
        tvDialogSavePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // The content view is stretched to the full screen width in pixels, and the window is
        // anchored to the bottom edge.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    //保存图片
    private void saveImage() {
        if (file == null) {
            return;
        }
        // Copies under the same file name into HabitApplication.downloadFile, so saving the same
        // reward twice targets the same path.
        String loadPath = HabitApplication.downloadFile + File.separator + file.getName();
        // The boolean result of FileUtils.copyFile picks the success or failure toast.
        ToastUtil.show(getActivity(), FileUtils.copyFile(file.getAbsolutePath(), loadPath) ? "保存成功" : "保存失败");
    }

    /**
     * Static, so its three worker threads are shared by every instance and outlive any one
     * fragment.
     */
    private static final Executor pool = Executors.newFixedThreadPool(3);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null check in the posted update
        // relies on.
        unbinder.unbind();
        clear = true;
    }
}
