/*
 * Loads bitmaps for ImageViews with AsyncTask over plain URL streams and keeps the decoded bitmaps
 * in an in-memory LruCache keyed by URL. A caller fills listss with rows of ImageViews whose tags
 * hold the URLs, then calls LoadImageByAsyncTask for a range of rows. Each view gets its own task,
 * which stays in taskSet until it finishes or cancelAllTask cancels it and clears the set.
 */
package com.zenvitia.habit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageLoaderUtil {
	/**
	 * 记录已经开启的异步任务
	 */
	Set<MyAsyncTask> taskSet = new HashSet<>();
	public List<List<ImageView>> listss = new ArrayList<>();
	ListView mlistView;
	int ImgStart;
	int ImgEnd;
	/**
	 * 实现缓存,缓存到内存中
	 */
	LruCache<String,Bitmap> cache ;
	public ImageLoaderUtil(){
		//缓存大小为最大内存的1/4
		int maxSize = (int) Runtime.getRuntime().maxMemory() / 4;
		cache = new LruCache<String,Bitmap>(maxSize){

			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}

		};
	}

	/**
	 * 从内存缓存中取图片
	 * @param key
	 * @return
	 */
	Bitmap getFromCache(String key) {
		return cache.get(key);
	}

	/**
	 * 将一个bitmap存储到缓存中
	 * @param bmp
	 * @param key
     */
	void addIntoCache(Bitmap bmp,String key){
		// An entry already cached for the key is kept, so the first bitmap stored for a URL wins.
		if (getFromCache(key)==null){
			//如果为null,才存
			cache.put(key,bmp);
		}
	}
	/**
	 * 根据list的start--end 下载图片:
	 * 先判断缓存中有没有,再去网络上下载
	 * @param i
	 * @param j
	 */
	public void LoadImageByAsyncTask(int i, int j) {
		// i is inclusive and j exclusive; for example, (2, 5) loads rows 2, 3 and 4, and a row
		// index past listss throws IndexOutOfBoundsException.
		for(;i<j;i++){
			List<ImageView> list = listss.get(i);
			for(int k=0;k<list.size();k++){
				MyAsyncTask mst = new MyAsyncTask(list.get(k));
				mst.execute();//开始异步加载图片
				taskSet.add(mst);//把该异步任务添加到set里面
			}
		}
	}

	/**
	 * 取消异步加载图片的网络请求任务
	 */
	public void cancelAllTask() {
		if(taskSet!=null && taskSet.size()>0){
			for(MyAsyncTask mtask:taskSet){
				mtask.cancel(false);//不中断正在执行的任务
			}
			taskSet.clear();
		}
	}

	/**
	 * 异步加载图片.
	 * 只在doInBackground中加载图片资源
	 */
	class MyAsyncTask extends AsyncTask<String, Void, Bitmap>{
		ImageView img;//要显示图片的控件
		String url;//图片的地址,取自控件的tag
		public MyAsyncTask(ImageView img){
			this.img = img;
			// The tag must already hold the URL as a String when the task is built; any other tag
			// type throws ClassCastException here.
			this.url = (String) img.getTag();
		}
		/**
		 * 在这里实现异步加载图片
		 * URL -->io流
		 */
		@Override
		protected Bitmap doInBackground(String... strings) {
			//先判断在缓存中有没有,
			// 有的话,直接拿,没有的话再下载,下载完毕再添加到缓存,
			Bitmap bm = getFromCache(url);
			if(bm!=null){
				//如果在缓存中,则直接返回
				return bm;
			}
			try {
				InputStream in = new URL(url).openStream();
				try {
					bm = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				if(bm!=null){
					//如果不为空,图片加载成功,则缓存一下
					addIntoCache(bm,url);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bm;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			//如果bitmap不为空,则给图片赋值,
			super.onPostExecute(result);
			//图片加载成功:
			if(img!=null&&result!=null){
				img.setImageBitmap(result);
			}
			// Tasks leave taskSet here after a normal finish, or in cancelAllTask.
			taskSet.remove(this);
		}
	}
}
