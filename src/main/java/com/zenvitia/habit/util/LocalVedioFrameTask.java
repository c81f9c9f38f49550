package com.zenvitia.habit.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.zenvitia.habit.HabitApplication;

/**
 * Takes the first frame of a local video and saves it as a JPEG in HabitApplication.videoFile,
 * to be uploaded as the video's cover. back() receives the frame's path, or null when no frame
 * could be read.
 */
public class LocalVedioFrameTask extends AsyncTask<Void, Void, String> {

    private String videoPath;
    private IDataBack dataBack;

    public LocalVedioFrameTask(String videoPath, IDataBack dataBack) {
        this.videoPath = videoPath;
        this.dataBack = dataBack;
    }

    @Override
    protected String doInBackground(Void... voids) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // Not a readable video: there is no frame.
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // Ignore failures while cleaning up.
            }
        }
        if (frame == null) {
            return null;
        }
        return FileUtils.saveBitmap(HabitApplication.videoFile, frame);
    }

    @Override
    protected void onPostExecute(String framePath) {
        dataBack.back(framePath);
    }

    public interface IDataBack {
        void back(String framePath);
    }
}
