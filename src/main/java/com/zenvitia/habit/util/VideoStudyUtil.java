/*
 * Opens the study screen that fits an album's type and passes the album id on to it.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.content.Intent;

import com.zenvitia.habit.ui.PictureBookStudyActivity;
import com.zenvitia.habit.ui.VideoStudyActivity;

public class VideoStudyUtil {

    /**
     * ALBUM_TYPE of a picture-book album. Every other type is a video course.
     */
    private static final String ALBUM_TYPE_PICTURE_BOOK = "2";

    /**
     * 打开专辑：绘本专辑进入绘本学习，其他进入视频课程。两者都从 "DATA" 读取专辑 id
     */
    public static void onVideoClick(Context context, String albumType, String albumId) {
        Intent intent;
        // Calling equals on the constant lets a null albumType go to the video course instead of
        // throwing.
        if (ALBUM_TYPE_PICTURE_BOOK.equals(albumType)) {
            intent = new Intent(context, PictureBookStudyActivity.class);
        } else {
            intent = new Intent(context, VideoStudyActivity.class);
        }
        intent.putExtra(AppConstant.DATA, albumId);
        context.startActivity(intent);
    }
}
