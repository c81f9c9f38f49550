/*
 * Builds a confirmation dialog with a title, a content text and one or two buttons from
 * dialog_layout_app. Setters only store values in fields, and initView reads them once when
 * BaseDialog.onCreate inflates the layout, so texts, gravity and single-button mode must be set
 * before the dialog is first shown. The click listener, by contrast, is read at tap time. No
 * handler here dismisses the dialog, so the listener decides whether it closes.
 */
package com.zenvitia.habit.add.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.R;

/**
 * 应用自定义dialog
 */

public class AppDialog extends BaseDialog {
	private String title = "温馨提示";
	private String content;
	/**
	 * -100 means no gravity was chosen and initView centres the text; any other value, such as
	 * Gravity.LEFT, goes straight to setGravity.
	 */
	private int contentGravity = -100;
	private String btn_one;
	private String btn_two;
	private boolean isOnlyShowOne;
	
	
	public AppDialog(@NonNull Context context) {
		super(context);
	}
	public AppDialog(@NonNull Context context, String content) {
		super(context);
		this.content=content;
	}
	@Override
	protected void initView(View view) {
		// Only stores 0.8; BaseDialog applies it after initView returns, so on a 1000-pixel-wide
		// screen the window becomes 800 pixels wide.
		setDialogWidth(0.8f);
		
		// 标题
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(title);
		
		// 内容
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		if(contentGravity!=-100){
			tv_content.setGravity(contentGravity);
		}else{
			tv_content.setGravity(Gravity.CENTER);
		}
		tv_content.setText(content);

		// 左按钮
		TextView tv_left = (TextView) view.findViewById(R.id.tv_cancle);
		// A null or empty label leaves the text defined in the layout.
		if(!TextUtils.isEmpty(btn_one))tv_left.setText(btn_one);
		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is read when the tap happens, so a listener set after show still
				// receives it; with none set the tap does nothing.
				if(onClickListener!=null)onClickListener.onLeftClick();
			}
		});

		// 右按钮
		TextView tv_right = (TextView) view.findViewById(R.id.tv_confirm);
		if(!TextUtils.isEmpty(btn_two))tv_right.setText(btn_two);
		// In single-button mode the right button gets no listener and is hidden with the divider,
		// so onRightClick is never called.
		if(!isOnlyShowOne){
			tv_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onClickListener!=null)onClickListener.onRightClick();
				}
			});
		}else{
			// 单个按钮
			tv_right.setVisibility(View.GONE);
			view.findViewById(R.id.view_divide).setVisibility(View.GONE);
		}
	}
	@Override
	protected int setContentView() {
		return R.layout.dialog_layout_app;
	}
	
	public void setTitle(String title){
		this.title=title;
	}
	public void setContent(String content){
		this.content=content;
	}
	public void setContentGravity(int gravity){
		this.contentGravity=gravity;
	}
	public void setLeftText(String btn_one){
		this.btn_one=btn_one;
	}
	public void setRightText(String btn_two){
		this.btn_two=btn_two;
	}
	public void setOnlyOneButton(){
		isOnlyShowOne=true;
	}
	private OnClickListener onClickListener;
	public void setOnClickListener(OnClickListener onClickListener){
		this.onClickListener=onClickListener;
	}
	public interface OnClickListener {
		void onLeftClick();
		void onRightClick();
	}
}
