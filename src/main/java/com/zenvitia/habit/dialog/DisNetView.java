/*
 * Builds a prompt dialog from pw_dis_net with two actions. Close dismisses the dialog. Settings
 * opens the system Settings screen and leaves the dialog showing. The constructor does all the
 * wiring, while show and hide only display or dismiss the same Dialog.
 */
package com.zenvitia.habit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;

/**
 * 提示窗口
 */
public class DisNetView {
    private Dialog dialog;
    private Context mActivity;

    public DisNetView(Context ctx, int width){
        mActivity=ctx;
        dialog = new Dialog(ctx, R.style.mask_dialog);
        LayoutInflater mInflater = LayoutInflater.from(ctx);
        LinearLayout viewDialog = (LinearLayout) mInflater.inflate(
                R.layout.pw_dis_net, null);
        TextView closeTextView = (TextView) viewDialog.findViewById(R.id.win_close);
        closeTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        TextView setTextView= (TextView) viewDialog.findViewById(R.id.win_setting);
        setTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SETTINGS opens the top-level system settings; the dialog is not
                // dismissed, so it is still up when the user returns.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                mActivity.startActivity(intent);
            }
        });

        // Leaves a 100 px margin, e.g. a width of 720 gives content 620 px wide and full height.
        width = width - 100;
        dialog.setContentView(viewDialog, new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
    }

    public void show() {
        dialog.show();
    }

    /**
     * dismiss removes the window, but the Dialog object is kept, so show can display it again.
     */
    public void hide() {
        dialog.dismiss();
    }

}
