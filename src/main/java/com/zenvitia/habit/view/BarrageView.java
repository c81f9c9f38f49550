package com.zenvitia.habit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Barrage (danmu) over the habit tree: after start() the messages fly from the right edge to the
 * left one after another, each on a random row, and start over after the last one until cancle().
 * The messages are moved by a timed tick rather than by animators.
 */
public class BarrageView extends RelativeLayout {

    private static final long INTERVAL = 1500;
    private static final long TICK = 16;
    private static final long DURATION = 8000;

    private final List<BarrageViewBean> data = new ArrayList<>();
    private final Random random = new Random();
    private int next;
    private long sinceLaunch;
    private long lastTick;
    private boolean started;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            long now = SystemClock.uptimeMillis();
            long elapsed = now - lastTick;
            lastTick = now;
            // Moved by the time really passed, so a late tick does not slow the messages down.
            float step = (float) getWidth() * elapsed / DURATION;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View item = getChildAt(i);
                item.setTranslationX(item.getTranslationX() - step);
                if (item.getTranslationX() < -item.getMeasuredWidth()) {
                    removeViewAt(i);
                }
            }
            sinceLaunch += elapsed;
            if (sinceLaunch >= INTERVAL && !data.isEmpty()) {
                launch(data.get(next));
                next = (next + 1) % data.size();
                sinceLaunch = 0;
            }
            postDelayed(this, TICK);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the messages; a null list counts as empty. */
    public void setData(List<BarrageViewBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        next = 0;
    }

    public void start() {
        if (started) return;
        started = true;
        // The first message goes out on the first tick.
        sinceLaunch = INTERVAL;
        lastTick = SystemClock.uptimeMillis();
        post(ticker);
    }

    /** Stops the barrage and clears the messages on screen; start() begins again from the first. */
    public void cancle() {
        started = false;
        removeCallbacks(ticker);
        removeAllViews();
        next = 0;
    }

    public void onDestroy() {
        cancle();
        data.clear();
    }

    private void launch(BarrageViewBean bean) {
        TextView item = new TextView(getContext());
        item.setText(bean.getCONTENT());
        item.setTextColor(Color.WHITE);
        item.setSingleLine(true);
        int padding = dp(8);
        item.setPadding(padding, dp(3), padding, dp(3));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(dp(12));
        item.setBackground(background);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int rows = Math.max(1, getHeight() / Math.max(1, item.getMeasuredHeight()));
        params.topMargin = random.nextInt(rows) * item.getMeasuredHeight();
        item.setTranslationX(getWidth());
        addView(item, params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
