/*
 * Reminds the user of one habit. The "habit" argument supplies the name and reminder time, the
 * current date is added, and the only button dismisses. onCreate reads the bean, onCreateView
 * binds the views, onViewCreated fills them and onDestroyView releases the bindings.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 习惯提醒弹窗（推送打开的习惯树）：习惯名、提醒时间和今天的日期。参数 "habit" 为 MyHabitMainBean，
 * "去培养" 关闭弹窗，回到已切换好的习惯树。
 */
public class HabitNoticeDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.habit_name)
    TextView habit_name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time1)
    TextView time1;
    /**
     * Required. It is read in onCreate and used without a null check in onViewCreated.
     */
    private MyHabitMainBean habit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and hold a MyHabitMainBean under "habit". Arguments
        // survive recreation, so this is read again each time.
        habit = (MyHabitMainBean) getArguments().getSerializable("habit");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_habit_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For a habit named X, the heading reads "该培养X习惯啦". The reminder time is shown as stored
        // in the bean, without parsing.
        habit_name.setText("该培养" + habit.getHABIT_NAME() + "习惯啦");
        time.setText("提醒时间：" + habit.getUSER_HABIT_REMINDTIME());
        // Today's date from the device clock, as a four-digit year, month and day joined by
        // hyphens. It is computed once each time the view is created.
        time1.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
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
     * Closing is all the button does; nothing is reported back.
     */
    @OnClick(R.id.gotohabit)
    public void click(View view) {
        dismiss();
    }
}
