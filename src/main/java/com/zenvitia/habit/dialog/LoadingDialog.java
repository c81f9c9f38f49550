/*
 * Static facade forwarding show and cancel of the loading indicator to the add.dialog
 * LoadingDialog.
 */
package com.zenvitia.habit.dialog;

import android.app.Activity;

public class LoadingDialog {
    public static void showDialogForLoading(Activity activity) {
        com.zenvitia.habit.add.dialog.LoadingDialog.show(activity);
    }

    public static void cancelDialogForLoading() {
        com.zenvitia.habit.add.dialog.LoadingDialog.cancle();
    }
}
