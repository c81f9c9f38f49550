/*
 * Dialog at 80% of the screen width with close and settings buttons. Close cancels the dialog; the
 * settings button opens the system Settings screen and leaves the dialog open behind it.
 */
package com.zenvitia.habit.add.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.R;

/**
 * 网络异常弹窗
 */

public class NetDisConnectDialog extends BaseDialog {
    public NetDisConnectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        setDialogWidth(0.8f);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_net_disconnect_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        TextView tv_setting = (TextView) view.findViewById(R.id.tv_net_disconnect_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // Precondition: starting an Activity without FLAG_ACTIVITY_NEW_TASK works only
                // when the dialog's context wraps an Activity.
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_net_disconnect;
    }
}
