/*
 * Shows a share prompt and, on a tap of its share view, dismisses itself and posts an
 * EventFamilyCreateShareBean on the default EventBus. The receiving screen decides what sharing
 * means. Views are bound in onCreateView, the click listener is attached in onViewCreated once the
 * binding exists, and the bindings are released in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventFamilyCreateShareBean;
import com.zenvitia.habit.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭奖励约定生效后的分享提示。"分享" 关闭弹窗并发送 EventFamilyCreateShareBean，宿主界面收到后打开分享选单。
 */
public class HabitFamilyCreateShareDialogFragment extends DialogFragment {

    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled again on unbind, so it is only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.share)
    View share;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_habit_family_create_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView has bound the field, so share is non-null here.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the prompt is already closing when a subscriber reacts,
                // for example by showing its share menu. The event carries no data, and
                // HabitFamilyReachShareDialogFragment posts the same type, so a subscriber cannot
                // tell the two apart.
                dismiss();
                EventBus.getDefault().post(new EventFamilyCreateShareBean());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same width rule as the other dialogs here: the DensityUtil screen width minus dip2px of
        // 50, applied once super has attached the content.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which nulls share; a recreated view binds again in onCreateView.
        unbinder.unbind();
    }
}
