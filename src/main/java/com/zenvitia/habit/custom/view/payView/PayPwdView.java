package com.zenvitia.habit.custom.view.payView;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvitia.habit.widget.PwdEditText;

/**
 * The payment password field of the pay dialog: the six-box PwdEditText, whose finish listener the
 * pay screens know as InputCallBack (pass it to setOnInputFinishListener).
 */
public class PayPwdView extends PwdEditText {

    public PayPwdView(Context context) {
        super(context);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface InputCallBack extends OnInputFinishListener {
    }
}
