/*
 * Each call starts its own thread, which sends the files one after another through a shared OkHttp
 * client, so progress steps arrive in file order. The first file that fails stops the batch: URLs
 * already received are dropped and the listener hears only onFail.
 */
package com.zenvitia.habit.add.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.AppConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files, one request per file, to the backend's upload route
 * (POST BASE_URL/upload, multipart: "dir" and a "file" part; the reply's data is the list of
 * URLs). Each method uploads to its own folder. Work runs on a worker thread; the listener is
 * called on the main thread with the URLs in the order of the paths. Null or empty paths are
 * skipped, so a list without any path succeeds with an empty list.
 */
public class OSSUtil {

    /**
     * One client serves every upload, so connections are pooled across files and calls, and the
     * catch in upload can evict that pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * TypeToken keeps the generic type so that Gson parses data as a list of strings rather than
     * raw maps.
     */
    private static final Type URLS_TYPE = new TypeToken<BaseEntity<List<String>>>() {
    }.getType();

    public static void uploadOssHeadPhoto(List<String> paths, OnUploadFilesListener listener) {
        upload("head", paths, listener);
    }

    public static void uploadOssRecord(List<String> paths, OnUploadFilesListener listener) {
        upload("record", paths, listener);
    }

    public static void uploadOssClass(List<String> paths, OnUploadFilesListener listener) {
        upload("class", paths, listener);
    }

    public static void uploadOssActivityCollection(List<String> paths, OnUploadFilesListener listener) {
        upload("collection", paths, listener);
    }

    private static void upload(final String dir, final List<String> paths, final OnUploadFilesListener listener) {
        // Created on the calling thread but bound to the main looper, so every listener call lands
        // on the UI thread wherever upload was called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                // Sum of all file sizes, measured before any upload and reported as the total with
                // each step; File.length() gives 0 for a missing file.
                long totalSize = 0;
                if (paths != null) {
                    for (String path : paths) {
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            files.add(file);
                            totalSize += file.length();
                        }
                    }
                }
                final List<String> urls = new ArrayList<>();
                long currentSize = 0;
                try {
                    for (File file : files) {
                        urls.add(uploadFile(dir, file));
                        currentSize += file.length();
                        // Final copies for the posted Runnable: after files of 100 and 300 bytes
                        // it reports (100, 400), then (400, 400).
                        final long current = currentSize;
                        final long total = totalSize;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(current, total);
                            }
                        });
                    }
                } catch (IOException | JsonParseException e) {
                    // A file that can't be read leaves its request half sent on a pooled connection.
                    client.connectionPool().evictAll();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail();
                        }
                    });
                    // Returns so that onSuccess is not also posted after onFail.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(urls);
                    }
                });
            }
        }).start();
    }

    private static String uploadFile(String dir, File file) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dir", dir)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(AppConfig.BASE_URL + "/upload").post(body).build();
        // try-with-resources closes the response, giving its connection back to the pool even when
        // the reply is rejected below.
        try (Response response = client.newCall(request).execute()) {
            // A malformed reply throws JsonParseException, which upload catches alongside
            // IOException.
            BaseEntity<List<String>> entity = new Gson().fromJson(response.body().charStream(), URLS_TYPE);
            // Any code other than "1", or a reply without a URL, is a failure; it becomes an
            // IOException carrying the server's msg, so upload treats it like a network error.
            if (entity == null || !"1".equals(entity.getCode()) || entity.getData() == null || entity.getData().isEmpty()) {
                throw new IOException(entity == null ? "empty reply" : entity.getMsg());
            }
            // One file yields one URL, so only the first entry is used.
            return entity.getData().get(0);
        }
    }

    /**
     * All three run on the main thread: onProgress after each uploaded file, then onSuccess, or
     * onFail on an I/O or parse error.
     */
    public interface OnUploadFilesListener {
        void onSuccess(List<String> urls);

        void onFail();

        void onProgress(long currentSize, long totalSize);
    }
}
