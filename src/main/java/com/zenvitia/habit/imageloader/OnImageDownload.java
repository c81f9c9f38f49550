/*
 * Callback that receives a downloaded bitmap with its URL and ImageView.
 */
package com.zenvitia.habit.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface OnImageDownload{
	public void onDownloadSucc(Bitmap mBitmap, String url,ImageView mImageView);
}
