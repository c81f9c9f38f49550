package com.zenvitia.habit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Screen size, dp conversion, soft keyboard and TabLayout helpers.
 */
public class DensityUtil {

    /**
     * dp 转 px，四舍五入，例如密度 3 时 50dp 为 150px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWith() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Tabs that fit the screen width share it (fixed mode); more tabs than fit scroll.
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabWidth = 0;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View view = tabLayout.getChildAt(i);
            view.measure(0, 0);
            tabWidth += view.getMeasuredWidth();
        }
        if (tabWidth <= getScreenWith()) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * The indicator is as wide as its tab, so narrowing every tab by left/right dp margins
     * shortens the indicator. Call it after the tabs are added.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        int left = dip2px(tabs.getContext(), leftDip);
        int right = dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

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
