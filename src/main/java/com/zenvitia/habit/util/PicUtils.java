package com.zenvitia.habit.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zenvitia.habit.HabitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Photos from the camera or the album, optionally cropped.
 * <p>
 * Album picks answer the caller's request code with RESULT_OK and the picked images' local paths
 * in the "select_result" ArrayList&lt;String&gt; extra. A camera shot is saved to
 * {@link #tempCameraFile} and answers the caller's request code; the caller then hands it to
 * {@link #cropCameraImage}, which crops that file in place and answers
 * AppConstant.REQUEST_CODE_CROP (10001).
 * <p>
 * The work is done by {@link SelectActivity}, a window-less activity that asks the system camera
 * or picker, copies what comes back into HabitApplication.images and returns the result.
 */
public class PicUtils {

    /**
     * The last camera shot; the crop step writes its result back into it.
     */
    public static File tempCameraFile;

    /**
     * Most pictures an album pick returns when the caller gives no limit.
     */
    private static final int MAX_COUNT = 9;
    /**
     * Side of the square an album pick "with crop" is cut to.
     */
    private static final int ALBUM_CROP_SIZE = 700;

    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_CROP_WIDTH = "crop_width";
    private static final String EXTRA_CROP_HEIGHT = "crop_height";
    private static final String EXTRA_RESULT = "select_result";
    private static final int MODE_CAMERA = 1;
    private static final int MODE_ALBUM = 2;
    private static final int MODE_CROP = 3;

    /**
     * 拍照，照片保存到 tempCameraFile
     */
    public static void openCameraToSelectPic(Activity activity, int requestCode) {
        tempCameraFile = new File(HabitApplication.images, "camera_" + System.currentTimeMillis() + ".jpg");
        start(activity, MODE_CAMERA, requestCode, null, 1, 0, 0);
    }

    /**
     * Cuts the middle of tempCameraFile to the width:height ratio and scales it to width x
     * height pixels.
     */
    public static void cropCameraImage(Activity activity, int width, int height) {
        start(activity, MODE_CROP, AppConstant.REQUEST_CODE_CROP, null, 1, width, height);
    }

    /**
     * 相册选一张图片，裁成正方形
     */
    public static void openAblumToSelectSinglePic(Activity activity, int requestCode) {
        start(activity, MODE_ALBUM, requestCode, null, 1, ALBUM_CROP_SIZE, ALBUM_CROP_SIZE);
    }

    /**
     * 相册选一张图片，不裁剪
     */
    public static void openAblumToSelectSinglePicNoCrop(Activity activity, int requestCode) {
        start(activity, MODE_ALBUM, requestCode, null, 1, 0, 0);
    }

    public static void openAblumToSelectPic(Activity activity, ArrayList<String> selected, int requestCode) {
        openAblumToSelectPic(activity, selected, requestCode, MAX_COUNT);
    }

    /**
     * Picks more pictures. "select_result" holds the already selected paths followed by the new
     * picks, at most maxCount in all.
     */
    public static void openAblumToSelectPic(Activity activity, ArrayList<String> selected, int requestCode, int maxCount) {
        start(activity, MODE_ALBUM, requestCode, selected, maxCount, 0, 0);
    }

    private static void start(Activity activity, int mode, int requestCode, ArrayList<String> selected, int max, int cropWidth, int cropHeight) {
        Intent intent = new Intent(activity, SelectActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_MAX, max);
        intent.putExtra(EXTRA_CROP_WIDTH, cropWidth);
        intent.putExtra(EXTRA_CROP_HEIGHT, cropHeight);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the picked content into a new file in HabitApplication.images.
     */
    private static File copyToImages(Activity activity, Uri uri) throws IOException {
        File folder = new File(HabitApplication.images);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = File.createTempFile("IMG_", ".jpg", folder);
        copy(activity, uri, file);
        return file;
    }

    private static void copy(Activity activity, Uri uri, File file) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[1024 * 10];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Cuts the largest centred width:height rectangle out of the image, scales it to width x
     * height and writes it back into the file as a JPEG. False when the file is no image.
     */
    private static boolean crop(File file, int width, int height) throws IOException {
        int side = Math.max(width, height);
        Bitmap source = ImageUtils.decodeSampledBitmapFromFile(file.getAbsolutePath(), side, side);
        if (source == null) {
            return false;
        }
        // e.g. 3000x4000 for 700x300 keeps 3000x1285 from y = 1357
        int cropWidth = source.getWidth();
        int cropHeight = cropWidth * height / width;
        if (cropHeight > source.getHeight()) {
            cropHeight = source.getHeight();
            cropWidth = cropHeight * width / height;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, width, height, true);
        FileOutputStream out = new FileOutputStream(file);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return true;
    }

    /**
     * Window-less step between the caller and the system camera or picker (declared in the
     * manifest with a translucent theme). It finishes with the caller's result.
     */
    public static class SelectActivity extends Activity {

        private static final int REQUEST_SYSTEM = 1;
        private static final String STATE_CAMERA_URI = "camera_uri";
        private static final String STATE_CAMERA_FILE = "camera_file";

        /**
         * MediaStore entry the camera app writes the shot into; it is copied to tempCameraFile
         * and then removed.
         */
        private Uri cameraUri;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
                String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
                if (tempCameraFile == null && cameraFile != null) {
                    tempCameraFile = new File(cameraFile);
                }
                return;
            }
            int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_ALBUM);
            if (mode == MODE_CROP) {
                process(new ArrayList<Uri>());
                return;
            }
            Intent intent;
            if (mode == MODE_CAMERA) {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
            }
            startActivityForResult(intent, REQUEST_SYSTEM);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable(STATE_CAMERA_URI, cameraUri);
            if (tempCameraFile != null) {
                outState.putString(STATE_CAMERA_FILE, tempCameraFile.getAbsolutePath());
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                if (cameraUri != null) {
                    getContentResolver().delete(cameraUri, null, null);
                }
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            if (cameraUri != null) {
                uris.add(cameraUri);
            } else if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            process(uris);
        }

        /**
         * Copies and crops off the main thread, then finishes with the result.
         */
        private void process(final ArrayList<Uri> uris) {
            final Intent request = getIntent();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Intent result = new Intent();
                    boolean ok;
                    try {
                        ok = work(request, uris, result);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ok = false;
                    }
                    final boolean success = ok;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(success ? RESULT_OK : RESULT_CANCELED, result);
                            finish();
                        }
                    });
                }
            }).start();
        }

        private boolean work(Intent request, ArrayList<Uri> uris, Intent result) throws IOException {
            int mode = request.getIntExtra(EXTRA_MODE, MODE_ALBUM);
            int cropWidth = request.getIntExtra(EXTRA_CROP_WIDTH, 0);
            int cropHeight = request.getIntExtra(EXTRA_CROP_HEIGHT, 0);
            if (mode == MODE_CROP) {
                return tempCameraFile != null && crop(tempCameraFile, cropWidth, cropHeight);
            }
            if (mode == MODE_CAMERA) {
                tempCameraFile.getParentFile().mkdirs();
                copy(this, cameraUri, tempCameraFile);
                getContentResolver().delete(cameraUri, null, null);
                return true;
            }
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<String> selected = request.getStringArrayListExtra(EXTRA_SELECTED);
            if (selected != null) {
                paths.addAll(selected);
            }
            int max = request.getIntExtra(EXTRA_MAX, 1);
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                File file = copyToImages(this, uri);
                if (cropWidth > 0 && !crop(file, cropWidth, cropHeight)) {
                    continue;
                }
                paths.add(file.getAbsolutePath());
            }
            result.putStringArrayListExtra(EXTRA_RESULT, paths);
            return true;
        }
    }
}
