/*
 * Loads an image for an ImageView in the background, looking first in a process-wide LRU memory
 * cache, then in a file under external storage or the activity's files directory, and finally over
 * the network. A downloaded image goes through an ImageUtils sampling helper, is written to that
 * file and is put in the cache, so later requests for the same URL are served locally. Each
 * request runs as its own AsyncTask, and its result is handed to the OnImageDownload callback on
 * the UI thread. The result is null when every source fails. The instance tracks running tasks by
 * URL and drops each entry when its task completes.
 */
package com.zenvitia.habit.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.zenvitia.habit.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/****
 * 网络图片下载类（下载的图片加入内存缓存并保存到本地）
 * 
 */

@Deprecated
public class ImageDownloader {
	/**
	 * Running tasks keyed by URL. An entry is added after execute() and removed in onPostExecute
	 * when the task finishes. A second download of the same URL replaces the earlier
	 * entry.
	 */
	private HashMap<String, MyAsyncTask> map = new HashMap<String, MyAsyncTask>();
	/**
	 * Shared by every ImageDownloader instance and sized in kilobytes, so the capacity and sizeOf
	 * must use the same unit.
	 */
	private static LruCache<String, Bitmap> imageCaches = null;
	private static final String TAG = "ImageDownloader";

	static {
		// The cache gets one eighth of the heap limit, in KB. For example, a 64 MB limit gives
		// 65536 KB, so the cache holds up to 8192 KB of bitmaps.
		int max = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int catchSize = max / 8;
		imageCaches = new LruCache<String, Bitmap>(catchSize) {

			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Counts each bitmap in whole kilobytes. A 100x100 ARGB_8888 bitmap has 400 row
				// bytes, giving 400*100/1024 = 39. Integer division rounds down, so a bitmap under
				// 1 KB counts as zero.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
	}

	/****
	 * 调用系统的AsyncTask来处理异步任务，异步操作
	 * 
	 * @param url
	 *            图片链接地址
	 * @param imageView
	 *            图片控件（用于显示图片）
	 * @param path
	 *            本地保存路径
	 * @param mActivity
	 *            Activity类
	 * @param mCallBack
	 *            下载回调接口
	 */

	public void imageDownload(String url, ImageView imageView, String path,
			Activity mActivity, OnImageDownload mCallBack) {
		// An empty or null URL is ignored and the callback is not called.
		if (TextUtils.isEmpty(url))
			return;
		MyAsyncTask myAsyncTask = new MyAsyncTask(url, imageView, path,
				mActivity, mCallBack);
		// With no ImageView the task is built but never run, so no callback follows.
		if (imageView == null)
			return;

		// 执行AsyncTask
		Log.i(TAG, "执行MyAsyncTask --> " + Util.flag);
		// Util.flag is a process-wide counter of started tasks, shown in the log line above.
		Util.flag++;
		// AsyncTask.execute must be called on the UI thread, and a task can run only once, so each
		// call makes a fresh task.
		myAsyncTask.execute();
		map.put(url, myAsyncTask);
	}

	/**
	 * 判断给定的任务是否需要创建
	 * 
	 * 
	 * @param imageView
	 * @return true:创建 false：不创建
	 */
	private boolean needCreateNewTask(ImageView imageView) {
		return imageView == null || !isTasksContains((String) imageView.getTag()) ? true
				: false;
	}

	/**
	 * 判断当前任务是否存在
	 * 
	 * @param url
	 * @return
	 */
	private boolean isTasksContains(String url) {
		if (map != null && map.get(url) != null) {
			return true;
		}
		return false;
	}

	private void removeTaskFormMap(String url) {
		// A null URL, or one with no running task, is a no-op.
		if (url == null || map == null || map.get(url) == null)
			return;
		map.remove(url);
		System.out.println("当前map的大小==" + map.size());
	}

	/*****
	 * 给定指定的路径和URL删除图片
	 * 
	 * @param path
	 *            指定路径
	 * @param mActivity
	 *            Activity标识
	 * @param imageUrl
	 *            URL
	 */
	private void removeBitmapFromFile(String path, Activity mActivity,
			String imageUrl) {
		String filePath = null;
		try {
			if (Util.getInstance().hasSDCard()) {
				filePath = Util.getInstance().getExtPath() + "";
				// A path with a leading slash is appended as is. Any other path, null included,
				// gets a separating slash, so a null path becomes the segment "/null".
				if (!(path == null || !path.startsWith("/"))) {
					filePath += path;
				} else {
					filePath += "/" + path;
				}
			} else {
				filePath = Util.getInstance().getPackagePath(mActivity) + "";
				if (!(path == null || !path.startsWith("/"))) {
					filePath += path;
				} else {
					filePath += "/" + path;
				}
			}
			// The file is named by the image name, not the full URL, matching what setBitmapToFile
			// writes.
			File file = new File(filePath, imageUrl);
			// The result of delete is ignored. It returns false, rather than throwing, when the
			// file is absent.
			file.delete();
		} catch (Exception mException) {
			mException.printStackTrace();
		}
	}

	/*****
	 * 从指定路径读取图片文件
	 * 
	 * @param mActivity
	 *            Activity标识
	 * @param urlStr
	 *            图片文件名
	 * @param path
	 *            指定路径
	 * @return 图片对象，不存在时为null
	 */
	private Bitmap getBitmapFromFile(Activity mActivity, String urlStr,
			String path) {
		Bitmap mBitmap = null;
		String filePath = null;
		try {
			// A null name skips the lookup and returns null.
			if (urlStr != null) {
				// Builds the directory exactly as removeBitmapFromFile and setBitmapToFile do. The
				// three must stay in step, or saved files will not be found or removed.
				if (Util.getInstance().hasSDCard()) {
					filePath = Util.getInstance().getExtPath() + "";
					if (!(path == null || !path.startsWith("/"))) {
						filePath += path;
					} else {
						filePath += "/" + path;
					}
				} else {
					filePath = Util.getInstance().getPackagePath(mActivity)
							+ "";
					if (!(path == null || !path.startsWith("/"))) {
						filePath += path;
					} else {
						filePath += "/" + path;
					}
				}
				File mPath = new File(filePath, urlStr);
				// Only an existing file is decoded. Otherwise null is returned and the task falls
				// back to the network.
				if (mPath.exists()) {
					filePath += "/" + urlStr;
					mBitmap = ImageUtils.decodeSampledBitmapFromFile(filePath,
							600, 600);
				}
			}
		} catch (Exception mException) {
			// Any failure while decoding also yields null.
			mException.printStackTrace();
		}
		return mBitmap;
	}

	/****
	 * 对Bitmap进行存储为文件，java中的IO操作
	 * 
	 * @param path
	 *            本地存储路径
	 * @param mActivity
	 *            Activity类
	 * @param imageUrl
	 *            图片URL地址
	 * @param mBitmap
	 *            图片对象
	 * 
	 * @return 如果操作成功为true，否则为false
	 */
	private boolean setBitmapToFile(String path, Activity mActivity,
			String imageUrl, Bitmap mBitmap) {
		String filePath = null;
		FileOutputStream mFileOutputStream = null;
		try {
			if (Util.getInstance().hasSDCard()) {
				filePath = Util.getInstance().getExtPath() + "";
				if (!(path == null || !path.startsWith("/"))) {
					filePath += path;
				} else {
					filePath += "/" + path;
				}
			} else {
				filePath = Util.getInstance().getPackagePath(mActivity) + "";
				if (!(path == null || !path.startsWith("/"))) {
					filePath += path;
				} else {
					filePath += "/" + path;
				}
			}
			File mPath = new File(filePath, imageUrl);
			// Creates the directories only when the file is not there yet.
			if (!mPath.exists()) {
				File mVideoFileTemp = new File(filePath + "/");
				mVideoFileTemp.mkdirs();
			}
			// createNewFile leaves an existing file in place, and the stream below truncates it,
			// so an older image with the same name is overwritten.
			mPath.createNewFile();
			if (Util.getInstance().hasSDCard()) {
				mFileOutputStream = new FileOutputStream(mPath);
			} else {
				mFileOutputStream = new FileOutputStream(mPath);
			}
			// The format follows the file name: a name containing .png or .PNG is saved as PNG,
			// anything else as JPEG. Both use quality 90, which PNG ignores.
			if (imageUrl != null
					&& (imageUrl.contains(".png") || imageUrl.contains(".PNG"))) {
				mBitmap.compress(Bitmap.CompressFormat.PNG, 90, mFileOutputStream);
			} else {
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, mFileOutputStream);
			}
			mFileOutputStream.flush();
			if (mFileOutputStream != null) {
				mFileOutputStream.close();
			}
			// Clearing the reference keeps the finally block from closing the stream a second
			// time.
			mFileOutputStream = null;
		} catch (Exception mException) {
			mException.printStackTrace();
			// Any failure, including a null bitmap, returns false, and the task then deletes the
			// partly written file.
			return false;
		} finally {
			if (mFileOutputStream != null) {
				try {
					mFileOutputStream.close();
				} catch (Exception mCloseException) {
					mCloseException.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * One download for one URL and ImageView. Its fields are set once in the constructor and read
	 * first on the background thread, then on the UI thread.
	 */
	private class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
		private ImageView mImageView;
		private String url;
		/**
		 * Holds the bitmap that doInBackground returns.
		 */
		private Bitmap softRefBitmap = null;
		private String path;
		private Activity mActivity;
		private OnImageDownload download;

		public MyAsyncTask(String url, ImageView imageView, String path,
				Activity mActivity, OnImageDownload mCallBack) {
			mImageView = imageView;
			this.url = url;
			this.path = path;
			this.mActivity = mActivity;
			download = mCallBack;

		}

		// 该方法运行在后台线程中，因此不能在该线程中更新UI，UI线程为主线程
		@Override
		protected Bitmap doInBackground(String... params) {

			Bitmap localBitmap = null;// 定义返回结果

			// 获取映射中的数据
			localBitmap = imageCaches.get(url);

			// 回收上一次的Bitmap
			if (softRefBitmap != null && !softRefBitmap.isRecycled()) {
				softRefBitmap.recycle();
				softRefBitmap = null;
			}

			// 设置JVM进行垃圾回收
			System.gc();

			// 判断Bitmap是否存在
			if (localBitmap != null) {
				softRefBitmap = localBitmap;
			} else {

				// 本地存在，直接设置Bitmap，避免网络请求
				String imageName = "";
				if (url != null)
					imageName = Util.getInstance().getImageName(url);
				softRefBitmap = getBitmapFromFile(mActivity, imageName, path);

				// 本地不存在的情况下
				if (softRefBitmap == null) {
					if (url != null) {
						try {
							URL myFileUrl = new URL(url);
							// The inner finally closes the stream even when decoding fails.
							InputStream mInputStream = myFileUrl.openStream();
							Bitmap mBitmap;
							try {
								// decodeStream returns null for data it cannot decode. The
								// getWidth call below then throws, and the outer catch leaves the
								// result unset.
								mBitmap = BitmapFactory.decodeStream(mInputStream);
							} finally {
								mInputStream.close();
							}

							// 进行压缩
							String mImageUrl = Util.getInstance()
									.getImageName(url);

							Bitmap mDrawBitmap = null;
							// This PNG check matches the one in setBitmapToFile, so the helper
							// chosen here agrees with the format the file is saved in.
							if (mImageUrl != null
									&& (mImageUrl.contains(".png") || mImageUrl
											.contains(".PNG"))) {
								mDrawBitmap = ImageUtils
										.decodeSampledBitmapFromSizepng(
												mBitmap,
												40,
												mBitmap.getWidth(),
												mBitmap.getHeight());
							} else {
								mDrawBitmap = ImageUtils
										.decodeSampledBitmapFromSize(mBitmap,
												40, mBitmap.getWidth(),
												mBitmap.getHeight());
							}

							// If saving fails, the partial file is deleted, but the bitmap is
							// still cached and returned.
							if (!setBitmapToFile(path, mActivity, mImageUrl,
									mDrawBitmap)) {
								removeBitmapFromFile(path, mActivity, mImageUrl);
							}

							// 设置缓存Bitmap副本
							imageCaches.put(url, mDrawBitmap);

							softRefBitmap = mDrawBitmap;
						} catch (Exception mException) {
							mException.printStackTrace();
						}
					}
				}
			}

			// Null when the cache, the file and the network all fail.
			return softRefBitmap;
		}

		// 运行在UI线程中，在调用doInBackground()之前执行
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		// 后台任务执行完之后被调用，运行在UI线程中
		@Override
		protected void onPostExecute(Bitmap result) {
			// The callback gets the result even when it is null. The map entry is removed on
			// every completion.
			if (download != null) {
				download.onDownloadSucc(result, url, mImageView);
			}
			removeTaskFormMap(url);
			super.onPostExecute(result);
		}

	}

}
