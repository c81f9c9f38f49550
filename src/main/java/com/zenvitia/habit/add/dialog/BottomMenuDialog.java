/*
 * Shows up to three stacked text buttons at the bottom of the screen, using BaseDialog's
 * inflate-then-initView flow at full screen width. A null or empty label hides its button, so the
 * two-label constructor leaves the centre button hidden. Clicks go to OnMenuClickListener, but
 * initView checks for it only once, so a listener set after the dialog is created is never
 * attached. No handler dismisses the dialog.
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
 * 底部菜单dialog
 */
public class BottomMenuDialog extends BaseDialog {
	private String topButton;
	private String centerButton;
	private String bottomButton;

	public BottomMenuDialog(@NonNull Context context,String top,String bottom){
		super(context);
		this.topButton=top;
		this.bottomButton=bottom;
	}
	public BottomMenuDialog(@NonNull Context context,String top,String center,String bottom){
		super(context);
		this.topButton=top;
		this.centerButton=center;
		this.bottomButton=bottom;
	}

	@Override
	protected void initView(View view) {
		// getWindow is available here because initView runs from onCreate.
		getWindow().setGravity(Gravity.BOTTOM);

		TextView topBtn = (TextView) view.findViewById(R.id.tv_bottom_top);
		TextView centerBtn = (TextView) view.findViewById(R.id.tv_bottom_center);
		TextView cancleBtn = (TextView) view.findViewById(R.id.tv_bottom_cancle);
		
		// 上方
		if(!TextUtils.isEmpty(topButton)){
			topBtn.setText(topButton);
			// The listener is checked once at setup, so setOnMenuClickListener must precede the
			// first show; otherwise this button does nothing when tapped.
			if(onMenuClickListener!=null)topBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMenuClickListener.onTopClick();
				}
			});
		}else{
			topBtn.setVisibility(View.GONE);
		}
		
		// 中方
		if(!TextUtils.isEmpty(centerButton)){
			centerBtn.setText(centerButton);
			if(onMenuClickListener!=null)centerBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMenuClickListener.onCenterClick();
				}
			});
		}else{
			centerBtn.setVisibility(View.GONE);
		}
		
		// 下方
		if(!TextUtils.isEmpty(bottomButton)){
			cancleBtn.setText(bottomButton);
			// The bottom button calls onBottomClick like the others; it does not cancel the dialog
			// on its own.
			if(onMenuClickListener!=null)cancleBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMenuClickListener.onBottomClick();
				}
			});
		}else{
			cancleBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.dialog_bottom_menu;
	}
	
	// 对外开放接口
	private OnMenuClickListener onMenuClickListener;
	public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener){
		this.onMenuClickListener=onMenuClickListener;
	}
	public interface OnMenuClickListener {
		void onTopClick();
		void onCenterClick();
		void onBottomClick();
	}

}
