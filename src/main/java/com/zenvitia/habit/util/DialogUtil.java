package com.zenvitia.habit.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zenvitia.habit.dialog.JFDialog;
import com.zenvitia.habit.fragment.NoticeDialogFragment;

/**
 * 弹框工具：积分提示、通知确认框，以及加入班级和服务开通的检查
 */
public class DialogUtil {

    /**
     * Points-earned popup: shows the JFDialog with the credited points as the server sent them.
     */
    public static void showJF(String integral, FragmentManager manager) {
        JFDialogFragment fragment = new JFDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jf", integral);
        fragment.setArguments(bundle);
        fragment.show(manager, "JFDialog");
    }

    /**
     * A notice with a single "知道了" button.
     */
    public static void dialog(String msg, FragmentManager manager) {
        dialog(msg, "知道了", null, manager, null);
    }

    /**
     * A confirm dialog: ok runs listener.onCircleOut, cancel runs listener.onCancle, and both
     * close it. A null cancel text leaves out the cancel button; the listener may be null.
     */
    public static void dialog(String msg, String ok, String cancel, FragmentManager manager, NoticeDialogFragment.OnBottomClickListener listener) {
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("ok", ok);
        bundle.putString("cancel", cancel);
        fragment.setArguments(bundle);
        fragment.setOnBottomClickListener(listener);
        fragment.show(manager, "NoticeDialogFragment");
    }

    /**
     * True, with a toast, while the service is closed (AppConstant.isServiceOpen).
     */
    public static boolean isServiceClosed(Activity activity) {
        if (AppConstant.isServiceOpen) {
            return false;
        }
        ToastUtil.show(activity, "服务暂未开放");
        return true;
    }

    /**
     * True when the user belongs to a class (CLASS_STATE_CODE "1"). Otherwise a toast says why
     * not: "7" is an application still under review, anything else no class.
     */
    public static boolean isJoinClass(Activity activity) {
        if ("1".equals(AppConstant.CLASS_STATE_CODE)) {
            return true;
        }
        if ("7".equals(AppConstant.CLASS_STATE_CODE)) {
            ToastUtil.show(activity, "加入班级的申请正在审核中");
        } else {
            ToastUtil.show(activity, "请先加入班级");
        }
        return false;
    }

    /**
     * Hosts the JFDialog, so it is shown through a FragmentManager and survives rotation.
     */
    public static class JFDialogFragment extends DialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new JFDialog(getActivity(), getArguments().getString("jf"));
        }
    }
}
