package com.zenvitia.habit.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog shared by the pickers: a bar with cancel, title and submit over a row of wheels.
 * The dialog is built on the first show and kept, so showing it again keeps the last choice.
 */
abstract class WheelPicker {

    protected final Activity activity;
    protected boolean canLoop = true;
    protected boolean wheelModeEnable;
    protected int textSize = 16;
    protected int selectedTextColor = 0xFF333333;
    protected int unSelectedTextColor = 0xFF999999;
    protected int offset = 3;
    protected LineConfig lineConfig = new LineConfig();
    protected int topBackgroundColor = Color.WHITE;
    protected String cancelText = "取消";
    protected String submitText = "确定";
    protected int submitTextColor = 0xFF2EAF6B;
    protected String titleText = "";
    private Dialog dialog;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * When enabled, a wheel reports each row as it passes the middle, so dependent wheels follow
     * while it still scrolls; otherwise only the row it stops on counts.
     */
    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Adds the wheels to the row under the title bar. */
    protected abstract void addWheels(LinearLayout row);

    /** Hands the current choice to the listener; the dialog closes afterwards. */
    protected abstract void onSubmit();

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColors(selectedTextColor, unSelectedTextColor);
        wheel.setLineColor(lineConfig.getColor());
        wheel.setOffset(offset);
        wheel.setLoop(canLoop);
        wheel.setReportWhileScrolling(wheelModeEnable);
        return wheel;
    }

    private View makeContentView() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(topBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText(cancelText);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(activity);
        submit.setText(submitText);
        submit.setTextColor(submitTextColor);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(activity);
        row.setPadding(0, padding, 0, padding);
        addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
