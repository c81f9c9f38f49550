package com.zenvitia.habit.add.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvitia.habit.R;

/**
 * TextView on a rounded solid shape: the corners are half the shorter side, so a wide view is a
 * pill and a square one a dot. The fill starts as the colour given by android:background (the app
 * colour when none is given) and can be changed with setSolidColor.
 */
public class ShapeTextView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) background).getColor());
        } else {
            shape.setColor(getResources().getColor(R.color.appColor));
        }
        setBackground(shape);
    }

    public void setSolidColor(int color) {
        shape.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(Math.min(w, h) / 2f);
    }
}
