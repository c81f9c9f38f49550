package com.zenvitia.habit.util;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.zenvitia.habit.custom.view.scanView.zxing.encoding.EncodingHandler;

public class QRCodeUtil {

    /**
     * Side of the code in pixels. Fixed, since callers build it before any view is measured.
     */
    private static final int QR_SIZE = 300;

    /**
     * 应用下载地址的二维码，生成失败时为 null
     */
    public static Bitmap getAPPDownloadUrlBitmap() {
        try {
            return EncodingHandler.createQRCode(AppConstant.url_app_download, QR_SIZE);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
