/*
 * Produces bitmaps from a video file or from a view's drawing. getBlurBitmap copies a view's
 * drawing cache and passes the copy to blurBitmap. blurBitmap runs RenderScript's intrinsic blur
 * into a new bitmap and recycles its input.
 */
package com.zenvitia.habit.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BitmapUtils {
	
	/**
	 * Returns the frame that getFrameAtTime picks with no time argument, or null if the retriever
	 * throws a RuntimeException. The retriever is released in finally on both paths.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static Bitmap createVideoThumbnail(String filePath, int kind, int micro_kind) {
	    Bitmap bitmap = null;
	    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
	    try {
	        if (Build.VERSION.SDK_INT >= 14)
	        {
	            retriever.setDataSource(filePath, new HashMap<String, String>());
	        }
	        else
	        {
	            retriever.setDataSource(filePath);
	        }
	        bitmap = retriever.getFrameAtTime();
	    }
	    catch(RuntimeException ex)
	    {
	        // Assume this is a corrupt video file.
	    }
	    finally
	    {
	        try
	        {
	            retriever.release();
	        }
	        catch(Exception ex)
	        {
	            // Ignore failures while cleaning up.
	        }
	    }
	    return bitmap;
	}
	
	/**
	 * 获取view的模糊bitmap
	 * @param context
	 * @param view 要截图的view
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap getBlurBitmap(Context context,View view){
		if(view==null||context==null){
			return null;
		}
		try {
			view.setDrawingCacheEnabled(true);
			// The cache is copied because blurBitmap recycles the bitmap it is given; passing the
			// cache itself would recycle the view's own cache.
			Bitmap original = Bitmap.createBitmap(view.getDrawingCache());
			Bitmap blur = blurBitmap(context, original);
			return blur;
		
		} catch (Exception e) {
			// Any failure while copying or blurring ends here, and the method returns null.
			e.printStackTrace();
		}
		
		
		return null;
	}
	
	public static Bitmap blurBitmap(Context context, Bitmap image) {  
		// The output matches the input size in ARGB_8888, the four-byte pixel layout that the U8_4
		// element below works on.
		Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);;  
		// Initialize a new RenderScript with our context  
		  
		final RenderScript renderScript = RenderScript.create(context);  
		// Create new allocation to pass input data to the script  
		Allocation inAllocation = Allocation.createFromBitmap(renderScript, image);

		Allocation outAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);  
		  
		// Load an instance of our blur script  
		final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));    
		// Set the blur strength from 0 to 25  
		final float radius = 25.0f ;  
		script.setRadius(radius);  
		script.setInput(inAllocation);  
		script.forEach(outAllocation);  
		outAllocation.copyTo(outputBitmap);
		// The input is recycled here, so callers must not use the bitmap they passed in after this
		// call.
		image.recycle();
		
		renderScript.destroy();
		return outputBitmap;  
		}  
}
