/*
 * Wraps a Dialog that sits at the bottom of the screen, spans the display width and takes the
 * height of its inflated layout. The constructor inflates the layout and passes the root view to
 * the caller's callback so it can bind views. Only after that does the view become the dialog's
 * content and the window get positioned and sized. show, dismiss and getDialog all act on that one
 * dialog, and tapping outside cancels it.
 */
package com.zenvitia.habit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvitia.habit.R;

/**
 * 从底部弹出的Dialog, 布局由调用者通过BottomDialogInterface初始化
 */
public class BottomDialog {

    private Dialog dialog;

    private Activity activity;

    private int layoutId;

    public BottomDialog(Activity activity, int layoutId, BottomDialogInterface dialogInterface) {
        this.activity = activity;
        this.layoutId = layoutId;
        //创建一个Dialog
        dialog = new Dialog(activity,R.style.bottomDialog);

        //获取布局资源
        final View rootView = LayoutInflater.from(activity).inflate(layoutId, null);

        //初始化布局
        dialogInterface.setRootView(rootView);

        //把布局添加进去
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        //设置窗口
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        //设置宽度
        lp.width =  activity.getResources().getDisplayMetrics().widthPixels;
        //自适应高度
        rootView.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so this is the layout's natural height, not one
        // bounded by the screen.
        lp.height =  rootView.getMeasuredHeight();
        //设置透明度
        lp.alpha = 9f;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

    }

    /**
     * A null listener is ignored, so any previously set listener stays in place.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        if(onDismissListener!=null){
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * 显示Dialog
     */
    public void show(){
        dialog.show();
    }

    /**
     * Called exactly once, inside the constructor, before the view is attached to the dialog.
     */
    public interface BottomDialogInterface {
        void setRootView(View rootView);
    }
    /**
     * Exposes the wrapped dialog for settings this class does not cover.
     */
    public Dialog getDialog(){
        return dialog;
    }
    //销毁
    public void dismiss(){
        dialog.dismiss();
    }
}
