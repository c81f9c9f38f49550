package com.zenvitia.habit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Sampled bitmap decoding and gallery refresh.
 */
public class ImageUtils {

    /**
     * Decodes the file at the largest power-of-two reduction that stays at least reqWidth by
     * reqHeight, turned upright as its EXIF orientation says (camera photos are often stored
     * sideways). Returns null when the file is not an image.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // No EXIF: the image is taken as upright.
        }
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Re-encodes the bitmap as a JPEG of the given quality, then decodes it sampled to the
     * requested size. Transparency is lost.
     */
    public static Bitmap decodeSampledBitmapFromSize(Bitmap bitmap, int quality, int reqWidth, int reqHeight) {
        return decodeSampled(bitmap, Bitmap.CompressFormat.JPEG, quality, reqWidth, reqHeight);
    }

    /**
     * The same for PNG images: PNG is lossless, so quality is ignored and transparency is kept.
     */
    public static Bitmap decodeSampledBitmapFromSizepng(Bitmap bitmap, int quality, int reqWidth, int reqHeight) {
        return decodeSampled(bitmap, Bitmap.CompressFormat.PNG, quality, reqWidth, reqHeight);
    }

    private static Bitmap decodeSampled(Bitmap bitmap, Bitmap.CompressFormat format, int quality, int reqWidth, int reqHeight) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        byte[] data = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // e.g. 4000x3000 for 600x600 gives 4, a 1000x750 bitmap
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 通知系统扫描文件，使其出现在相册中
     */
    public static void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
