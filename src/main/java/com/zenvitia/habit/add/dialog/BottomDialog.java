/*
 * Base for dialogs pinned to the bottom of the screen: onCreate inflates the subclass layout,
 * passes it to initView, installs it, then sizes the window and sets bottom gravity. Unlike
 * BaseDialog, setDialogWidth applies at once and stores nothing, so a width set before creation is
 * overwritten by the default 1 in onCreate.
 */
package com.zenvitia.habit.add.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.MyApplication;

/**
 * 底部dialog
 */

public abstract class BottomDialog extends AppCompatDialog {
	private float widthPercent = 1;
	public BottomDialog(@NonNull Context context){
		super(context, R.style.dialog_common);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(setContentView(), null);
		initView(view);
		setContentView(view);
		setDialogWidth(widthPercent);
	}
	
	protected abstract int setContentView();
	protected abstract void initView(View view);
	public void setDialogWidth(float widthPercent){
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int widthPixels = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
		// Example: 0.5 on a 720-pixel screen gives 360 pixels.
		params.width = (int) (widthPixels * widthPercent);
		window.setAttributes(params);
		window.setGravity(Gravity.BOTTOM);
	}

	protected Dialog getDialog(){
		return this;
	}

}
