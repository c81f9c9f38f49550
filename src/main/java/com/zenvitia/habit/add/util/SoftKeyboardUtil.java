package com.zenvitia.habit.add.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class SoftKeyboardUtil {

    public static void showSoftInput(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Raises the keyboard after delay ms, once a window that has just been shown can take it.
     */
    public static void showSoftInputDelay(final Context context, final EditText editText, int delay) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(context, editText);
            }
        }, delay);
    }

    /**
     * The keyboard of a dialog belongs to the dialog's window, not the activity's.
     */
    public static void hideDialogSoftInput(Activity activity, Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view == null) {
            view = dialog.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }
}
