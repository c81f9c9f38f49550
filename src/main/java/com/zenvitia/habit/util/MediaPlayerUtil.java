package com.zenvitia.habit.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * One shared MediaPlayer: starting a clip stops the one playing, and killMediaPlayer stops it.
 */
public class MediaPlayerUtil {

    private static MediaPlayer mediaPlayer;

    /**
     * 播放网络或本地音频
     */
    public static void playAudio(String url) {
        playAudio(url, null);
    }

    /**
     * Prepares the clip asynchronously and starts it when ready. listener runs when it ends; it
     * may start the next clip.
     */
    public static void playAudio(String url, final MediaPlayer.OnCompletionListener listener) {
        killMediaPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            if (listener != null) {
                mediaPlayer.setOnCompletionListener(listener);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            killMediaPlayer();
        }
    }

    /**
     * 播放本地录音文件
     */
    public static void playAudioLocal(String path) {
        killMediaPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            killMediaPlayer();
        }
    }

    /**
     * Plays an mp3 from the app's assets. Returns false when the name is empty or the file
     * cannot be played, so the caller can fall back to speech.
     */
    public static boolean playAudio(Context context, String mp3Name) {
        killMediaPlayer();
        if (TextUtils.isEmpty(mp3Name)) {
            return false;
        }
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(mp3Name);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            killMediaPlayer();
            return false;
        }
    }

    /**
     * 停止播放并释放
     */
    public static void killMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
