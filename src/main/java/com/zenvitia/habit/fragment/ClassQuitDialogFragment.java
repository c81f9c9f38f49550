/*
 * Confirms leaving the current class. The confirm button sends USER_ID and CLASS_ID from
 * AppConstant to outClass. Only when that call succeeds does it post EventClassLogoutBean on the
 * default EventBus and dismiss; the close button just dismisses. The request is asynchronous, so
 * the dialog stays up while it runs and remains open after a failure, showing the failure message
 * as a toast.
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventClassLogoutBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出班级的确认。"去培养习惯" 退出班级 (outClass)，成功后发送 EventClassLogoutBean 让首页重新加载
 * 习惯；关闭按钮只关闭。
 */
public class ClassQuitDialogFragment extends DialogFragment {

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_class_quit, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Any bound view other than gotohabit, which here can only be close, falls through to dismiss.
     */
    @OnClick({R.id.gotohabit, R.id.close})
    public void click(View view) {
        if (view.getId() == R.id.gotohabit) {
            quitClass();
            return;
        }
        dismiss();
    }

    private void quitClass() {
        // Both ids are read from the AppConstant statics at click time, so they must already hold
        // the current user and class.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        // The map goes through RSAHandler.handleRSA before outClass. enqueue returns at once and
        // the callback runs later.
        RetrofitManager.getInstance().outClass(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                // On success the event is posted and the dialog closes. On failure nothing is
                // posted and the dialog stays, so the user can tap again or close it.
                EventBus.getDefault().post(new EventClassLogoutBean());
                dismiss();
            }

            @Override
            public void onFail(String msg) {
                // The response can arrive after the dialog has been dismissed and detached. With
                // no activity there is no context for the toast, so the message is dropped.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
