/*
 * Downloads a URL to local storage on a background thread and reports progress, completion or
 * failure through DownloadListener. The public entry points differ only in the target folder, the
 * listener and whether a "saved" toast appears. Cache calls write to VIDEO_CACHE silently; the
 * others write to FILE_DOWNLOAD_PATH and show the toast. downloadFile names the file after the
 * last URL path segment and skips the network when a non-empty file of that name already exists.
 * Otherwise downloadUpdateFile streams the response into the file and posts results to the main
 * thread through a Handler.
 */
package com.zenvitia.habit.add.util;

import android.os.Handler;
import android.os.Looper;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.add.MyApplication;
import com.zenvitia.habit.util.ImageUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    /**
     * These paths are copied from HabitApplication when this class is initialised.
     */
    public static final String IMAGE_CACHE = HabitApplication.images;
    public static final String VIDEO_CACHE = HabitApplication.videoFile;
    public static final String FILE_DOWNLOAD_PATH = HabitApplication.downloadFile;
    private static final String TEXT_FINISH = "保存成功";

    public static void downloadFile(String downloadUrl) {
        downloadFile(downloadUrl, false, null);
    }

    /**
     * Same call as downloadFile(String): the file goes to FILE_DOWNLOAD_PATH with a toast and no
     * listener.
     */
    public static void downloadImage(String downloadUrl) {
        downloadFile(downloadUrl, false, null);
    }

    /**
     * isCache true selects VIDEO_CACHE and suppresses the toast; the listener still gets progress
     * and completion.
     */
    public static void cacheVideo(String downloadUrl, DownloadListener downloadListener) {
        downloadFile(downloadUrl, true, downloadListener);
    }

    /**
     * Saves to FILE_DOWNLOAD_PATH, shows the toast and also reports to the listener.
     */
    public static void downloadVideo(String downloadUrl, final DownloadListener downloadListener) {
        downloadFile(downloadUrl, false, downloadListener);
    }

    /**
     * Caches the file silently in VIDEO_CACHE, like cacheVideo.
     */
    public static void cacheFile(String downloadUrl) {
        downloadFile(downloadUrl, true, null);
    }

    public static void cacheFile(String downloadUrl, DownloadListener downloadListener) {
        downloadFile(downloadUrl, true, downloadListener);
    }

    /**
     * Downloads to the given path, always anew and without a toast, then reports to the listener.
     */
    public static void downloadUpdateFile(String downloadUrl, String savePath, DownloadListener downloadListener) throws Exception {
        // savePath needs a directory part; for a bare file name getParentFile returns null and
        // this line throws.
        File saveFile = new File(savePath);
        if (!saveFile.getParentFile().exists()) {
            saveFile.getParentFile().mkdirs();
        }
        // No existence check happens on this path, so a file at savePath is always fetched again
        // and overwritten. Passing isCache true suppresses the toast.
        downloadUpdateFile(downloadUrl, saveFile, true, downloadListener);
    }


    /**
     * 下载文件
     *
     * @param downloadUrl 下载地址
     */
    private static void downloadFile(String downloadUrl, boolean isCache, DownloadListener downloadListener) {
        // Takes everything after the last slash; for example, "a/b/clip.mp4" gives "clip.mp4".
        // With no slash, lastIndexOf returns -1 and the whole string is kept. A query string stays
        // part of the name.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        try {
            File downloadDir = null;
            if (isCache) {
                downloadDir = new File(VIDEO_CACHE);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            } else {
                downloadDir = new File(FILE_DOWNLOAD_PATH);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            }

            // Two URLs ending in the same segment map to the same file here, and the second is
            // treated as already downloaded.
            File downloadFile = new File(downloadDir, fileName);
            //判断文件是否存在（防止重复下载）
            if (downloadFile.exists() && downloadFile.length() > 0) {
                // A cached file appears silently; a regular download gets the toast even when
                // nothing was fetched.
                if (!isCache) {
                    ToastUtil.show(MyApplication.getContext(), TEXT_FINISH);
                }
                // On this cache-hit path the listener runs on the caller's thread, not posted to
                // the main thread.
                if (downloadListener != null) {
                    // 回调
                    downloadListener.onDownLoadFinished(downloadFile.getAbsolutePath());
                }
                //调用系统刷新相册
                ImageUtils.refreshGallery(MyApplication.getContext(), downloadFile.getAbsolutePath());
            } else {
                // The empty file created here is not counted as a cache hit by the length check
                // above, and the worker deletes it if the download fails.
                downloadFile.createNewFile();
                //更新下载文件
                downloadUpdateFile(downloadUrl, downloadFile, isCache, downloadListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only errors before the worker starts (such as createNewFile failing) land here, and
            // onFail then runs on the caller's thread.
            if (downloadListener != null) {
                downloadListener.onFail();
            }
        }
    }

    /**
     * 更新下载文件
     *
     * @param downloadUrl
     * @throws Exception
     */
    private synchronized static void downloadUpdateFile(final String downloadUrl, final File saveFile, final boolean isCache, final DownloadListener downloadListener) throws Exception {
        // synchronized covers only starting the thread; the transfers themselves run concurrently.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker gets a looper of its own, but the Handler is tied to the main looper,
                // so everything posted through it runs on the UI thread.
                Looper.prepare();
                final Handler handler = new Handler(Looper.getMainLooper());

                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(downloadUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestProperty("User-Agent", "PacificHttpClient");
                    // Connecting may take up to 30 s, and each read may block up to 20 s before an
                    // exception ends the download.
                    conn.setConnectTimeout(1000 * 30);
                    conn.setReadTimeout(1000 * 20);
                    // This is -1 when the server sends no length. In that case completion waits
                    // for the end of the stream.
                    int totalSize = conn.getContentLength();
                    // Only 404 is rejected here; other error statuses make getInputStream throw,
                    // which reaches the same catch block.
                    if (conn.getResponseCode() == 404) {
                        throw new Exception("fail! 404");
                    }
                    is = conn.getInputStream();
                    // append false truncates any earlier content of saveFile.
                    fos = new FileOutputStream(saveFile, false);
                    byte buffer[] = new byte[1024 * 10];
                    int readSize;
                    long totalReadSize = 0;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((readSize = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, readSize);
                        totalReadSize += readSize;
                        // For example, 25,600 of 102,400 bytes gives 25. With an unknown length
                        // (-1) the value is negative and is only logged.
                        final int progress = (int) ((totalReadSize / (float) totalSize) * 100);
                        LogUtils.d("onProgress:" + progress);
                        // Progress is posted only when the server sent a length, so the listener
                        // sees values 0 to 100.
                        if (downloadListener != null && totalSize > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onProgress(progress);
                                }
                            });
                        }
                    }
                    // Once the stream ends, reaching the declared length, or any end when no
                    // length is sent, triggers completion. The gallery refresh runs on this worker
                    // thread, and the callback and toast are posted to the main thread.
                    if (totalSize <= 0 || totalReadSize >= totalSize) {
                        //调用系统刷新相册
                        ImageUtils.refreshGallery(MyApplication.getContext(), saveFile.getAbsolutePath());
                        //在显示 下载完成
                        if (downloadListener != null) {
                            // 回调
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onDownLoadFinished(saveFile.getAbsolutePath());
                                }
                            });
                        }
                        //提示
                        if (!isCache) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(MyApplication.getContext(), TEXT_FINISH);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged and reported through onFail. The partial file is
                    // deleted so the next call downloads it again.
                    e.printStackTrace();
                    // Removes the partial file so that a later downloadFile call does not mistake
                    // it for a finished one.
                    saveFile.delete();
                    if (downloadListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onFail();
                            }
                        });
                    }
                } finally {
                    // Cleanup runs on success and on failure.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // Each stream is closed in its own try so that a failure closing one still
                    // lets the other close.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 文件下载监听
     */
    public interface DownloadListener {
        /**
         * Receives the absolute path of the saved file.
         */
        void onDownLoadFinished(String filePath);

        /**
         * Percentage 0 to 100, called on the main thread and only when the content length is
         * known.
         */
        void onProgress(int progress);

        /**
         * Called on the main thread for worker failures, and on the caller's thread for errors
         * raised before the worker starts.
         */
        void onFail();
    }

}
