/*
 * Turns a text string into a square QR code bitmap. ZXing encodes the content at the requested
 * size with a UTF-8 character set. The resulting bit matrix is copied into a row-major pixel
 * array, with set modules painted opaque black. That array is then written into an ARGB_8888
 * bitmap. Unset modules keep the array's default 0, which in ARGB is fully transparent, not white.
 */
package com.zenvitia.habit.custom.view.scanView.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;
import java.util.Map;

/**
 * @Description 二维码生成
 */
public final class EncodingHandler {

    private static final int BLACK = 0xff000000;

    /**
     * 创建二维码
     */
    public static Bitmap createQRCode(String content, int widthAndHeight)
            throws WriterException {

        //配置参数
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);

        // Size is read back from the matrix rather than reusing widthAndHeight, so the pixel array
        // always matches what the encoder produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        //二维矩阵转为一维像素数组,也就是一直横着排了 使用索引值获取二维码位置的颜色
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: with width 200, module (x=3, y=2) lands at 2*200+3 = 403.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        //生成二维码图片的格式，使用ARGB_8888
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride width mean each matrix row maps onto one bitmap row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
