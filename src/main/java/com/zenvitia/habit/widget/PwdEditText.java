/*
 * Draws a six-character numeric password field itself instead of showing its text. The constructor
 * turns the EditText into a numeric password input capped at LENGTH characters, with no cursor or
 * background. onTextChanged then does two things: it reports a completed entry to the listener,
 * and it triggers a redraw. onMeasure derives the height from the width, and onDraw paints one box
 * per slot, using the current text length only to decide how many boxes get a dot.
 */
package com.zenvitia.habit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Six-digit password field drawn as six boxes, a dot in each box that holds a digit. When the
 * sixth digit is typed the listener gets the whole password; deleting and typing again reports
 * the new one.
 */
public class PwdEditText extends EditText {

    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps typed and set text at LENGTH, so onTextChanged sees at most six
        // characters and onDraw's filled count stays within the six boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Removing the background drops the default underline, so only the boxes painted in onDraw
        // show.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        boxPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore limits the report to insertions. Typing the sixth digit gives
        // lengthBefore 0, lengthAfter 1 and length 6, so it is reported. Replacing one digit with
        // another gives 1 and 1, so it is not.
        if (text.length() == LENGTH && lengthAfter > lengthBefore && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(text.toString());
        }
        // The dots depend only on the text length, so every change must redraw them.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes unless the layout fixes the height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Each box is a square as wide as one sixth of the view. A 600 px wide field becomes
            // 100 px tall.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are inset by half the stroke so the outer lines are not clipped at the view edges.
        // The width left after the full stroke is split into six equal boxes.
        float half = boxPaint.getStrokeWidth() / 2;
        float size = (getWidth() - 2 * half) / LENGTH;
        int filled = getText().length();
        for (int i = 0; i < LENGTH; i++) {
            box.set(half + i * size, half, half + (i + 1) * size, getHeight() - half);
            canvas.drawRect(box, boxPaint);
            if (i < filled) {
                // The dot radius is one eighth of the smaller of box width and view height, so it
                // fits when a fixed height makes the boxes non-square.
                canvas.drawCircle(box.centerX(), box.centerY(), Math.min(size, getHeight()) / 8, dotPaint);
            }
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
