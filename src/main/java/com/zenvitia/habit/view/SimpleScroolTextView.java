package com.zenvitia.habit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line notice that scrolls as a marquee whenever it is too long to fit, without needing focus.
 */
public class SimpleScroolTextView extends TextView {

    public SimpleScroolTextView(Context context) {
        super(context);
        init();
    }

    public SimpleScroolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    // A marquee runs only on a focused or selected view; this one always counts as focused.
    @Override
    public boolean isFocused() {
        return true;
    }
}
