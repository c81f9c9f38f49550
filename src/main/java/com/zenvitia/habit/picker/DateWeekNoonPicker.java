/*
 * Builds a two-wheel leave-time picker on top of the WheelPicker dialog. The constructor turns
 * each Time into a day label, addWheels fills one wheel with those labels and one with the two
 * halves, and onSubmit reads both selected rows. The style setters only write the inherited
 * fields. newWheel and the title bar read those fields when the dialog is built on the first
 * show(), so the setters must be called before that first show to have any effect.
 */
package com.zenvitia.habit.picker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvitia.habit.ui.kaoqin.KaoqinLeaveAddActicity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Leave time picker: one wheel of days, each shown as its date and weekday ("TIME WEEK"), and one
 * wheel of halves, 上午 or 下午. The listener gets the day text, the half and an empty third item.
 */
public class DateWeekNoonPicker extends WheelPicker {

    private static final List<String> NOONS = Arrays.asList("上午", "下午");

    private final List<String> days = new ArrayList<>();
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private WheelView dayWheel;
    private WheelView noonWheel;

    public DateWeekNoonPicker(Activity activity, List<KaoqinLeaveAddActicity.Time> times) {
        super(activity);
        for (KaoqinLeaveAddActicity.Time time : times) {
            // Each label is TIME, a single space, then WEEK, and this exact text is what the
            // listener later receives as its first item.
            days.add(time.getTIME() + " " + time.getWEEK());
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    /** Number of rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> onMoreItemPickListener) {
        this.onMoreItemPickListener = onMoreItemPickListener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        dayWheel = newWheel();
        noonWheel = newWheel();
        // Both wheels start on their first row; with an empty times list the day wheel has no rows
        // and reports index -1.
        dayWheel.setItems(days, 0);
        noonWheel.setItems(NOONS, 0);
        // A zero width with weights 2 and 1 gives the day wheel two thirds of the row and the
        // halves wheel one third.
        row.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        row.addView(noonWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    protected void onSubmit() {
        int day = dayWheel.getSelectedIndex();
        // The index check skips the callback when the day wheel is empty, since getSelectedIndex
        // returns -1 for a wheel with no rows.
        if (onMoreItemPickListener != null && day >= 0) {
            // The halves wheel always has two rows, so its index is 0 or 1; the third item is
            // empty because this picker has only two columns.
            onMoreItemPickListener.onItemPicked(days.get(day), NOONS.get(noonWheel.getSelectedIndex()), "");
        }
    }
}
