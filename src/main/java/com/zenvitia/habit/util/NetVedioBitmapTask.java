/*
 * Reads a frame from a video URL off the UI thread and shows it in an ImageView. The constructor
 * registers a one-shot pre-draw listener that records the view's width and height. doInBackground
 * grabs the frame with MediaMetadataRetriever, and onPostExecute sets it on the view only when a
 * frame was read. The measured size is passed along, but the frame comes back at the retriever's
 * own size.
 */
package com.zenvitia.habit.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.HashMap;

public class NetVedioBitmapTask extends AsyncTask<String, String, String> {
	private ImageView img;
	private int width, height;
	private String path;
	private Bitmap bitmap;

	public NetVedioBitmapTask(final String path, final ImageView img) {

		this.img = img;
		this.path = path;
		// The listener removes itself on its first call, so the size is taken only once; if the
		// task runs before the view's first draw, width and height are still 0.
		img.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						img.getViewTreeObserver().removeOnPreDrawListener(this);
						width = img.getWidth();
						// 获取imageView的实际高度
						height = img.getHeight();
						return true;
					}
				});
	}

	@Override
	protected String doInBackground(String... params) {
		bitmap = getNetVideoBitmap(path, width, height);
		// The String result is unused; the frame reaches onPostExecute through the bitmap field.
		return "";
	}

	@Override
	protected void onPostExecute(String result) {

		if (bitmap != null) {
			img.setImageBitmap(bitmap);
		}
	}

	public Bitmap getNetVideoBitmap(String videoUrl, int width, int height) {
		Bitmap bitmap = null;

		bitmap = createVideoThumbnail(videoUrl, width, height);
		return bitmap;
	}

	private Bitmap createVideoThumbnail(String url, int width, int height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// From API 14 the overload taking request headers, here an empty map, is used so that
			// network URLs can be read.
			if (Build.VERSION.SDK_INT >= 14)
				retriever.setDataSource(url, new HashMap<String, String>());
			else
				retriever.setDataSource(url);
			// Any runtime failure in setDataSource or here leaves bitmap null, and the view is
			// then left unchanged.
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
			// No frame could be read; the result stays null
		} catch (RuntimeException ex) {
			// No frame could be read; the result stays null
		} finally {
			try {
				// Release runs after success and failure alike, so the retriever is freed on every
				// path.
				retriever.release();
			} catch (Exception ex) {
				// Ignore failures while cleaning up.
			}
		}

		if (bitmap == null) {
			return null;
		}

		return bitmap;
	}
}
