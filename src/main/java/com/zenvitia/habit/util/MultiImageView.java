package com.zenvitia.habit.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for the images of a growth-track entry (grow_up_track). GrowupAdapter only
 * looks it up; nothing fills it yet.
 */
public class MultiImageView extends LinearLayout {

    public MultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
