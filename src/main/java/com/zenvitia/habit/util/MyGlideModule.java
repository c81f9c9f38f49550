package com.zenvitia.habit.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.zenvitia.habit.HabitApplication;

import java.io.File;

/**
 * Configures Glide's caching: a memory cache and a bitmap pool each sized to an eighth of the
 * maximum heap, ARGB_8888 decoding, and a size-limited disk cache in a glideImages folder under
 * HabitApplication.cachePath.
 */
public class MyGlideModule implements GlideModule {

    public static final String DEFAULT_SAVE_IMAGE_PATH = HabitApplication.cachePath + File.separator + "glideImages";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Creates the cache folder up front; mkdirs just returns false when it already exists.
        new File(DEFAULT_SAVE_IMAGE_PATH).mkdirs();
        // The cast applies to maxMemory() before the division, so a 256 MB heap gives 32 MB for
        // the memory cache and another 32 MB for the bitmap pool.
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory())/8;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return DiskLruCacheWrapper.get(new File(DEFAULT_SAVE_IMAGE_PATH), 602*1024*1000);
            }
        });
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
