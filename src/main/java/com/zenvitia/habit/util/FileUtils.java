/*
 * File helpers for the media the app handles: saving a bitmap as a JPEG under a unique name,
 * copying files, turning picked uris into file paths, and reading file size and video duration.
 * getPath branches on the uri's scheme and authority, and for content uris hands off to
 * getDataColumn, which asks the provider for its _data column. The methods share no state, and
 * each reports failure by returning null, false or 0 rather than throwing.
 */
package com.zenvitia.habit.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.zenvitia.habit.HabitApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Saves the bitmap as a JPEG under a new unique name in dir and returns its path, or null
     * when it cannot be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(dir);
        // The mkdirs result is not checked; a folder that cannot be created shows up as an
        // IOException from createTempFile, which returns null.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // createTempFile picks a name that is not yet in the folder, so two saves never write
            // to the same file.
            File file = File.createTempFile("IMG_", ".jpg", folder);
            out = new FileOutputStream(file);
            // Quality is 90 of 100, and JPEG drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally on both the success and the failure path; a close
            // error is only printed and does not change the returned path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 图片缓存路径：HabitApplication.images 下的 name
     */
    public static String getImageCachePath(String name) {
        return new File(HabitApplication.images, name).getAbsolutePath();
    }

    /**
     * Returns false when the copy failed.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        File toFile = new File(toPath);
        // The target's parent directories are created first so that FileOutputStream can open the
        // file.
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromPath);
            out = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024 * 10];
            int len;
            // Copies in 10 KB chunks until read returns -1 at the end of input; an existing target
            // file is overwritten.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // True is reached only when opening, reading and writing raised no IOException; a failed
        // close in finally does not change the result.
        return true;
    }

    /**
     * Turns a picked file's uri into a file path: file uris, documents of the external storage
     * and media providers, and content uris whose provider has a _data column. Returns null when
     * there is no such path.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file uri already carries the path.
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id is "type:rest", e.g. "primary:DCIM/a.mp4" or "video:1234".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only the primary external volume is mapped. For example, primary:DCIM/a.mp4 becomes
            // the external storage directory plus /DCIM/a.mp4, and any other volume gives null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + File.separator + split[1];
                }
                return null;
            }
            // The part after the colon is the MediaStore row id, and the type picks the table; any
            // type other than image or video is treated as audio. For example, video:1234 becomes
            // row 1234 of the external video table.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content uri is asked for its _data column directly.
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the _data column is requested, and the first row's value is taken as the path.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * 视频时长（毫秒），读不出时为 0
     */
    public static long getVideoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string of milliseconds. Missing metadata gives 0,
            // and an unparsable value throws NumberFormatException, a RuntimeException that is
            // also caught and turned into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // The retriever is released in finally whether or not reading succeeded.
            try {
                retriever.release();
            } catch (Exception e) {
                // Ignore failures while cleaning up.
            }
        }
    }
}
