/*
 * Helpers for ImageDownloader: a lazily created single instance tells whether external storage is
 * mounted and gives the external-storage root or the activity's internal files directory. It also
 * extracts an image file name from a URL.
 */
package com.zenvitia.habit.imageloader;

import android.app.Activity;
import android.os.Environment;

/***
 * 工具类
 * 
 * 
 */
@Deprecated
public class Util {

	private static Util util;

	private Util() {

	}

	public static Util getInstance() {
		if (util == null) {
			util = new Util();
		}
		return util;
	}
	/**
	 * Process-wide counter that ImageDownloader increments each time it starts a task.
	 */
	public static int flag=0;

	/**
	 * 检测SDCard是否存在（SDCard是用户可以看到并且删除更改的固有数据）
	 * 
	 * @return 如果存在SDCard，则返回true，否则返回false
	 */
	public boolean hasSDCard() {
		// Only the fully mounted state counts, so read-only or removed storage returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/***
	 * 获取SDCard的根目录路径。
	 * 
	 * @return SDCard路径，如果SDCard不可用，返回""
	 */
	public String getExtPath() {
		return hasSDCard() ? Environment.getExternalStorageDirectory()
				.getPath() : "";
	}

	/***
	 * 获取应用程序详细数据路径
	 * 
	 * @param context
	 *            Activity
	 * @return 应用程序路径
	 */
	public String getPackagePath(Activity context) {
		return context.getFilesDir().toString();
	}
	
	/***
	 * 获取图片名称
	 * 
	 * @param imageUrl
	 * @return
	 */
	public String getImageName(String imageUrl) {
		String imageName = "";
		if (imageUrl != null) {
			// Keeps the text after the last slash, so "img/pic.png" becomes "pic.png". A string
			// without a slash is returned whole, and one ending in a slash gives an empty name.
			imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
		}
		return imageName;
	}

	

}
