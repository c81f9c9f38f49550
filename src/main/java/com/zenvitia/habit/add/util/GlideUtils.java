/*
 * Static wrappers around Glide that load a URL or a resource into an ImageView through the
 * application context. The variants differ only in placeholder, animation and transform, and
 * downloadImg fills the same disk cache ahead of display.
 */
package com.zenvitia.habit.add.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.util.GlideCircleTransform;
import com.zenvitia.habit.util.GlideRoundTransform;

/**
 * 图片加载: Glide with the disk cache kept for both the original and the resized picture, so a
 * picture fetched by downloadImg shows at once later.
 */
public class GlideUtils {

    public static void into(String url, ImageView imageView) {
        // The application context ties the request to the app's lifetime rather than the screen's,
        // so the load is not paused or cleared when the activity stops.
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void into(String url, ImageView imageView, int placeholder) {
        // The one drawable serves both while loading and when the load fails.
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Shows the picture without the fade-in, so a cached head photo doesn't flicker on reload.
     */
    public static void intoCache(String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    public static void intoRound(Context context, String url, ImageView imageView, int radius, int placeholder) {
        // Crops to the view's shape first and then rounds by radius, so the corners are cut on the
        // final bitmap.
        Glide.with(context.getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, radius)})
                .into(imageView);
    }

    public static void intoCircle(String url, ImageView imageView, int placeholder) {
        Context context = imageView.getContext().getApplicationContext();
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public static void intoResource(int resId, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).load(resId).into(imageView);
    }

    /**
     * 预先下载图片到磁盘缓存
     */
    public static void downloadImg(String url) {
        // Integer.MIN_VALUE on both sides is Glide's original-size value, so the whole picture
        // goes to the disk cache without needing an ImageView.
        Glide.with(HabitApplication.getAppContext())
                .load(url)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
