/*
 * Bottom sheet for entering a payment password. The title and amount come from the arguments, and
 * PayPwdView receives the callback stored by setPaySuccessCallBack. onViewCreated passes the
 * field's value at that moment, so the callback must be set before the dialog's view is created;
 * setting it later does not reach the PayPwdView. The close button only dismisses, and every other
 * outcome is left to the caller.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.payView.PayPwdView;

/**
 * 支付密码输入框。参数 "extra_title"（可无）、"extra_content"（金额）。输满六位后把密码交给
 * setPaySuccessCallBack 设置的回调；校验和关闭由调用方负责。
 */
public class PayFragment extends DialogFragment {

    private PayPwdView.InputCallBack inputCallBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set, or reading extra_title below throws a NullPointerException.
        Bundle bundle = getArguments();
        String title = bundle.getString("extra_title");
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_dialog_pay_title)).setText(title);
        }
        ((TextView) view.findViewById(R.id.tv_dialog_pay_content)).setText(bundle.getString("extra_content"));
        PayPwdView payPwdView = view.findViewById(R.id.pay_pwd_view);
        // This hands over the field as it is now; a null callback is passed on unchanged.
        payPwdView.setOnInputFinishListener(inputCallBack);
        view.findViewById(R.id.tv_dialog_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Setting gravity and a full-width, wrap-height layout after the window exists makes the
        // dialog sit along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }
}
