/*
 * Shows a small loading dialog with an animated GIF and optional text, managed through one static
 * instance. show returns early while that instance is showing, otherwise builds a new one at 30%
 * of the screen width; cancle cancels it if showing and clears the reference. Cancelling with the
 * back key runs the cancel listener, which also calls cancle, so the static reference is cleared
 * either way. Exceptions in show or cancle are caught and printed.
 */
package com.zenvitia.habit.add.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;

/**
 * loading弹窗
 */

public class LoadingDialog extends BaseDialog {

	public static final String CONTENT_UPLOADING = "正在上传...";

	/**
	 * Static, so it keeps the Context passed to the last show until cancle clears it.
	 */
	private static LoadingDialog loadingDialog;
	private String loadingContent;

	public LoadingDialog(@NonNull Context context) {
		this(context,null);
	}
	public LoadingDialog(@NonNull Context context, String content){
		super(context,R.style.dialog_app_loading);
		this.loadingContent=content;
	}
	@Override
	protected void initView(View view) {
		setCancelable(true);
		
		ImageView iv_loading = ((ImageView) view.findViewById(R.id.iv_laoding));
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		// Null or empty content keeps the layout's default text.
		if(!TextUtils.isEmpty(loadingContent))
		tv_content.setText(loadingContent);
		// Loading through the application context ties the GIF request to the application
		// lifecycle rather than the dialog's Activity.
		Glide.with(HabitApplication.getAppContext())
				.load(R.drawable.ic_loading_bird).asGif().into(iv_loading);
	}
	
	public static void show(Context context){
		show(context,null);
	}
	public static void show(Context context,String loadingContent){
		try {
			// A second show while one is visible is ignored, even if its text differs.
			if(loadingDialog!=null&&loadingDialog.isShowing())return;
			loadingDialog=new LoadingDialog(context,loadingContent);
			loadingDialog.setOnCancelListener(new OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialogInterface) {
					// A dialog cancelled earlier reports late; it must not close a newer one.
					if (loadingDialog == dialogInterface)
						LoadingDialog.cancle();
				}
			});
			loadingDialog.setDialogWidth(0.3f);
			loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void cancle(){
		try {
			// When nothing is showing, only the stored instance is cleared.
			if(loadingDialog!=null){
				if(loadingDialog.isShowing())
					loadingDialog.cancel();
				loadingDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.dialog_loading;
	}

}
