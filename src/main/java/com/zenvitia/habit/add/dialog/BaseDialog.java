/*
 * Base for dialogs that inflate a subclass layout and size the window to a fraction of the screen
 * width. onCreate asks setContentView for the layout id, hands the inflated view to initView,
 * installs it, then applies widthPercent, so a subclass calling setDialogWidth inside initView has
 * its value used.
 */
package com.zenvitia.habit.add.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.MyApplication;

public abstract class BaseDialog extends Dialog{
	
	private float widthPercent = 1;
	
	public BaseDialog(@NonNull Context context){
		super(context, R.style.dialog_common);
	}
	public BaseDialog(@NonNull Context context,@StyleRes int theme){
		super(context,theme);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(setContentView(), null);
		initView(view);
		setContentView(view);
		setDialogWidth();
	}
	
	protected abstract int setContentView();
	
	protected abstract void initView(View view);
	
	/**
	 * Only stores the fraction; it takes effect at the next onCreate, so calling it on an already
	 * created dialog does not resize it.
	 */
	public BaseDialog setDialogWidth(float widthPercent){
		this.widthPercent=widthPercent;
		return this;
	}
	private void setDialogWidth(){
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int widthPixels = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
		// Example: a 1080-pixel screen at 0.8 gives 864; the cast truncates any fraction.
		params.width = (int) (widthPixels * widthPercent);
		window.setAttributes(params);
	}

	
}
