/*
 * Shows one habit's summary from a PersonCenter.HABITLISTBean passed as "habit": its name, the
 * value of USER_HABIT_ADDTIME, the value of USER_HABIT_DOTIME with 次, the value of USER_HABIT_NUM
 * with 篇, a status and an icon. The views are bound in onCreateView, filled in onViewCreated and
 * unbound in onDestroyView. Only the close button dismisses it.
 */
package com.zenvitia.habit.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

public class HabitShowDialogFragment extends DialogFragment {

    /**
     * Set in setArguments; when null, the views keep their layout defaults.
     */
    private PersonCenter.HABITLISTBean myHabitMainBean;
    @BindView(R.id.tv_habit_name)
    TextView tv_habit_name;
    @BindView(R.id.iv_habitimg)
    ImageView iv_habitimg;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.close)
    View close;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_habitshow, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * args must not be null, because getSerializable is called on it directly.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        myHabitMainBean = (PersonCenter.HABITLISTBean) args.getSerializable("habit");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Transparent background; the window wraps the content in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (myHabitMainBean != null) {
            tv_habit_name.setText(StrUtil.nullToStr(myHabitMainBean.getHABIT_NAME()));
            text1.setText(StrUtil.nullToStr(myHabitMainBean.getUSER_HABIT_ADDTIME()));
            text2.setText(StrUtil.nullToStr(myHabitMainBean.getUSER_HABIT_DOTIME()) + "次");
            text3.setText(StrUtil.nullToStr(myHabitMainBean.getUSER_HABIT_NUM()) + "篇");
            // Only status "4" shows the withered text in red; any other value, including null,
            // shows the in-progress text in green.
            if ("4".equals(myHabitMainBean.getHABIT_TREE_STATUS())) {
                text4.setText("已枯萎");
                text4.setTextColor(Color.parseColor("#ff0000"));
            } else {
                text4.setText("培养中");
                text4.setTextColor(Color.parseColor("#3fb828"));
            }
            // Falls back to img_defalte_images when the icon is missing or fails to load.
            GlideUtils.loadNetImageSmall(getActivity(), myHabitMainBean.getHABIT_ICON(), R.drawable.img_defalte_images, iv_habitimg);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bindings when the view goes away; a second unbind would throw.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }
}
