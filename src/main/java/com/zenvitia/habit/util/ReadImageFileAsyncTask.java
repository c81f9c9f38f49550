package com.zenvitia.habit.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenvitia.habit.HabitApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the picked local images and writes each as a smaller JPEG into HabitApplication.images,
 * so the upload sends light files. end() receives the new paths, in the order given; an image
 * that cannot be decoded keeps its original path.
 */
public class ReadImageFileAsyncTask extends AsyncTask<String, Void, List<String>> {

    /**
     * The decode halves an image while both sides stay at least this size, e.g. a 4000x3000
     * photo is written as 2000x1500.
     */
    private static final int MAX_SIZE = 1280;

    private DataBack<List<String>> dataBack;

    public ReadImageFileAsyncTask(DataBack<List<String>> dataBack) {
        this.dataBack = dataBack;
    }

    @Override
    protected void onPreExecute() {
        dataBack.start();
    }

    @Override
    protected List<String> doInBackground(String... paths) {
        List<String> result = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(path, MAX_SIZE, MAX_SIZE);
            String compressed = null;
            if (bitmap != null) {
                compressed = FileUtils.saveBitmap(HabitApplication.images, bitmap);
                bitmap.recycle();
            }
            result.add(compressed != null ? compressed : path);
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<String> result) {
        dataBack.end(result);
    }

    public interface DataBack<T> {
        void start();

        void end(T result);
    }
}
