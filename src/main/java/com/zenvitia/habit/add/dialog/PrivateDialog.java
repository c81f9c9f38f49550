/*
 * Shows a consent dialog that the user cannot cancel, with body text that links to the service and
 * privacy agreement page, and reports the user's choice through OnResultListener. BaseDialog takes
 * the layout from setContentView, and initView then wires the two buttons and builds the styled
 * text. The close button dismisses the dialog before calling onFail. The other button only calls
 * onSuccess, so closing the dialog after success is left to the listener.
 */
package com.zenvitia.habit.add.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.ui.PrivateWebViewActivity;

public class PrivateDialog extends BaseDialog {

    /**
     * May be null; each button handler checks it before calling.
     */
    private OnResultListener onResultListener;

    public interface OnResultListener {
        void onSuccess();

        void onFail();
    }

    public PrivateDialog(@NonNull Context context, OnResultListener onResultListener) {
        super(context);
        this.onResultListener = onResultListener;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_private;
    }

    @Override
    protected void initView(View view) {
        setDialogWidth(0.75f); //设置Dialog宽度
        setCancelable(false); //点击屏幕和按返回键时，Dialog不会消失
        // Together with setCancelable(false), this makes the close button the only control in this
        // dialog that dismisses it.
        setCanceledOnTouchOutside(false);

        TextView tv_net_disconnect_close = view.findViewById(R.id.tv_net_disconnect_close);
        tv_net_disconnect_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel runs before onFail, so the listener already sees the dialog gone.
                cancel();
                if (onResultListener != null) {
                    onResultListener.onFail();
                }
            }
        });
        TextView tv_net_disconnect_setting = view.findViewById(R.id.tv_net_disconnect_setting);
        tv_net_disconnect_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is dismissed here; the listener must close or replace the dialog itself.
                if (onResultListener != null) {
                    onResultListener.onSuccess();
                }
            }
        });

        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint.setText("感谢您信任并使用" + getContext().getResources().getString(R.string.app_name) + "APP。");

        TextView tv_content = view.findViewById(R.id.tv_content);
        SpannableString spanableInfo = new SpannableString("如您同意《用户服务及隐私协议》，请点击“继续使用”开始使用我们的产品和服务。");
        // Characters 4 to 14 are the 《 at index 4, the title, and the 》 at index 14, so both
        // brackets and the title turn green. The clickable span below uses the same range so that
        // the coloured text is also the tappable text.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.GREEN), 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivateWebViewActivity.start(getContext(), "用户服务及隐私协议", "http://www.app-portal.example/service.html");
            }
        }, 4, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, and
        // the link would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spanableInfo);
    }


}
