package com.zenvitia.habit.util;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * 录音工具：录成 AMR 文件，录音中定时回报音量与时长，停止时回报文件路径
 */
public class AudioRecoderUtils {

    /**
     * Interval of the volume updates, in ms.
     */
    private static final int SPACE = 100;

    private String folderPath;
    private String filePath = "";
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils(String folderPath) {
        this.folderPath = folderPath;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 开始录音，文件名为当前时间
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        filePath = folderPath + File.separator + System.currentTimeMillis() + ".amr";
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded, and stopRecord reports "".
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            filePath = "";
        }
    }

    /**
     * Stops the recording and calls onStop with the file path before returning. The path is ""
     * when nothing usable was recorded (stop right after start fails on the device).
     */
    public void stopRecord() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        String path = filePath;
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                new File(path).delete();
                path = "";
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        filePath = "";
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(path);
        }
    }

    /**
     * Reports the volume in dB (from the peak amplitude since the last call, 1 to 32767, so 0 to
     * about 90) and the recorded time in ms.
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        int amplitude = mMediaRecorder.getMaxAmplitude();
        double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   当前音量
         * @param time 已录制时长（毫秒）
         */
        void onUpdate(double db, long time);

        /**
         * @param filePath 录音文件路径
         */
        void onStop(String filePath);
    }
}
