/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 * A bottom dialog with year/month/day or hour/minute wheels.
 */
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

/**
 * Opens at the current value, clamped to the minimum and maximum when they are set. Sure passes
 * the picked value to the callback and closes; cancel only closes. Hours and minutes are returned
 * on the day of the current value; a date is returned at midnight, or at the nearest bound.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString = "取消";
    private String sureString = "确定";
    private String titleString = "";
    private long currentMillseconds;
    // 0 means no bound.
    private long minMillseconds;
    private long maxMillseconds;
    private int themeColor = 0xFFE60012;
    private Type type = Type.YEAR_MONTH_DAY;
    private final PickerConfig wheelConfig = new PickerConfig();

    private final Calendar current = Calendar.getInstance();
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView dayWheel;
    private NumberAdapter dayAdapter;
    // Year of the first row of the year wheel.
    private int firstYear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        current.setTimeInMillis(clamp(currentMillseconds == 0 ? System.currentTimeMillis() : currentMillseconds));

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setBackgroundColor(themeColor);
        TextView cancel = toolbarText(context, cancelString);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = toolbarText(context, sureString);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, pickedMillseconds());
                }
                dismiss();
            }
        });
        toolbar.addView(cancel);
        toolbar.addView(toolbarText(context, titleString), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        toolbar.addView(sure);

        // After each touch on a wheel the day wheel is fitted to the month picked.
        LinearLayout wheels = new LinearLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                boolean handled = super.dispatchTouchEvent(ev);
                if (dayWheel != null) {
                    updateDays();
                }
                return handled;
            }
        };
        if (type == Type.HOURS_MINS) {
            firstWheel = addWheel(wheels, new NumberAdapter(context, 0, 24, "%02d时"), current.get(Calendar.HOUR_OF_DAY));
            secondWheel = addWheel(wheels, new NumberAdapter(context, 0, 60, "%02d分"), current.get(Calendar.MINUTE));
        } else {
            firstYear = minMillseconds == 0 ? current.get(Calendar.YEAR) - 50 : yearOf(minMillseconds);
            int lastYear = maxMillseconds == 0 ? current.get(Calendar.YEAR) + 50 : yearOf(maxMillseconds);
            firstWheel = addWheel(wheels, new NumberAdapter(context, firstYear, lastYear - firstYear + 1, "%d年"),
                    current.get(Calendar.YEAR) - firstYear);
            // Month and day wheels here always list every month and every day of the month, even
            // in a year at a bound; the library narrows those wheels to the minimum and maximum,
            // while here a date past a bound is only pulled back to it by clamp when sure is
            // tapped.
            secondWheel = addWheel(wheels, new NumberAdapter(context, 1, 12, "%02d月"), current.get(Calendar.MONTH));
            dayAdapter = new NumberAdapter(context, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d日");
            dayWheel = addWheel(wheels, dayAdapter, current.get(Calendar.DAY_OF_MONTH) - 1);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(toolbar);
        root.addView(wheels);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView toolbarText(Context context, String text) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private WheelView addWheel(LinearLayout wheels, NumberAdapter adapter, int currentItem) {
        adapter.setConfig(wheelConfig);
        WheelView wheel = new WheelView(wheels.getContext());
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(currentItem);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(firstYearValue(), secondWheel.getCurrentItem(), 1);
        dayAdapter.count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayWheel.getCurrentItem() >= dayAdapter.count) {
            dayWheel.setCurrentItem(dayAdapter.count - 1);
        }
        dayWheel.invalidate();
    }

    private int firstYearValue() {
        return firstYear + firstWheel.getCurrentItem();
    }

    private long pickedMillseconds() {
        Calendar picked = (Calendar) current.clone();
        if (type == Type.HOURS_MINS) {
            picked.set(Calendar.HOUR_OF_DAY, firstWheel.getCurrentItem());
            picked.set(Calendar.MINUTE, secondWheel.getCurrentItem());
            picked.set(Calendar.SECOND, 0);
        } else {
            picked.clear();
            picked.set(firstYearValue(), secondWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        }
        picked.set(Calendar.MILLISECOND, 0);
        return clamp(picked.getTimeInMillis());
    }

    private long clamp(long millseconds) {
        if (minMillseconds != 0 && millseconds < minMillseconds) {
            return minMillseconds;
        }
        if (maxMillseconds != 0 && millseconds > maxMillseconds) {
            return maxMillseconds;
        }
        return millseconds;
    }

    private static int yearOf(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * count numbers from first, each shown with format.
     */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int first;
        private int count;
        private final String format;

        NumberAdapter(Context context, int first, int count, String format) {
            super(context);
            this.first = first;
            this.count = count;
            this.format = format;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.format(format, first + index);
        }

        @Override
        public int getItemsCount() {
            return count;
        }
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        /**
         * The wheels here never wrap around, which is what every caller asks for.
         */
        public Builder setCyclic(boolean cyclic) {
            // The argument is ignored, unlike the library, whose wheels wrap around when it is
            // true.
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            dialog.wheelConfig.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.wheelConfig.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.wheelConfig.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            dialog.wheelConfig.mWheelTVSize = sp;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
