/*
 * Edit field whose right compound drawable slot is a clear icon. updateDeleteIcon sets or clears
 * that slot on construction, on every text change and on every focus change. onTouchEvent treats a
 * release over that slot as a tap on the icon.
 */
package com.zenvitia.habit.add.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带删除按钮的输入框: while it has focus and text, a clear icon shows at its end; tapping the icon
 * empties the field.
 */
public class DeleteEditText extends AppCompatEditText {

    private Drawable deleteDrawable;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws by the drawable's own bounds, so without these the icon would
        // have zero size.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Sets the first state: text from XML on an unfocused field shows no icon.
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = hasFocus() && length() > 0 ? deleteDrawable : null;
        // Slots are left, top, right, bottom. Only the right slot is replaced, and the other three
        // are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // x counts from the view's left edge. With width 600, right padding 20 and an icon 48
        // wide, a release at x ≥ 532 clears the field. Down and move events still go to super.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // The emptied text fires afterTextChanged, which hides the icon.
            setText("");
            // Consumes the release, so the edit field does not handle it too.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
