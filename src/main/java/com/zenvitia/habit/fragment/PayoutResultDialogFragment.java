/*
 * Shows a withdrawal record's amount, application time, review time and reason, taken from a
 * MyWalletBean stored as a Serializable under the "habit" argument. onCreate extracts the bean
 * once, and onViewCreated writes four labelled lines from it. The ok button only dismisses the
 * dialog. The window keeps a transparent background and a width reduced from the screen width.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyWalletBean;
import com.zenvitia.habit.util.DensityUtil;

/**
 * 提现结果详情（钱包里被拒绝的提现记录）：金额、申请时间、审核时间和不通过的理由。参数 "habit" 为 MyWalletBean。
 */
public class PayoutResultDialogFragment extends DialogFragment {

    private MyWalletBean walletBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments throw here. A missing key leaves walletBean null, which then throws in
        // onViewCreated, and a value of another type throws ClassCastException.
        walletBean = (MyWalletBean) getArguments().getSerializable("habit");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_payout_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView money = view.findViewById(R.id.tv_dialog_payout_result_money);
        TextView time = view.findViewById(R.id.tv_dialog_payout_result_time);
        TextView checkTime = view.findViewById(R.id.tv_dialog_payout_result_check_time);
        TextView reason = view.findViewById(R.id.tv_dialog_payout_result_reason);
        // Each getter's value is joined onto a fixed label by string concatenation, so a null
        // value shows as the text "null".
        money.setText("提现金额：￥" + walletBean.getTRADE_MONEY());
        time.setText("申请时间：" + walletBean.getTRADE_TIME());
        checkTime.setText("审核时间：" + walletBean.getCHECK_TIME());
        reason.setText("未通过原因：" + walletBean.getTRADE_REASON());
        view.findViewById(R.id.tv_dialog_payout_result_ok).setOnClickListener(new View.OnClickListener() {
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
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus DensityUtil.dip2px(…, 50); the height stays as laid
        // out.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }
}
