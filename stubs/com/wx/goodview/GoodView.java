/*
 * Small replacement for the GoodView library (com.wx.goodview), written for this app.
 * A short text such as "+1" that rises and fades out above a view.
 */
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {

    private static final long DURATION = 800;

    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    /**
     * @param textSize in sp
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }

    /**
     * Shows the text centred just above the anchor, floats it up by twice its height while it
     * fades, then closes. The window is three text lines tall so the text stays inside it.
     */
    public void show(View anchor) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        setWidth(width);
        setHeight(height * 3);
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - height * 3);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -2 * height));
        animation.addAnimation(new AlphaAnimation(1f, 0f));
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        textView.startAnimation(animation);
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DURATION);
    }
}
