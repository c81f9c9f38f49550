/*
 * Shows the habit name and the score from a parent confirmation in a dialog with no title and a
 * transparent window, then hands the flow on when it closes. onCreate reads both beans from the
 * arguments. onViewCreated fills two text views and makes the OK button dismiss. onActivityCreated
 * sets the window width. The stateSaved flag is cleared in onResume and set in
 * onSaveInstanceState, and onDismiss reads it so that nothing is shown or posted once state has
 * been saved.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 家长确认后获得的进步值弹窗。关闭时与 CommitmentDialogFragment 相同：有现金奖励则打开红包弹窗，
 * 否则发送 EventParentsConfirmBean。
 */
public class TrainScoreDialogFragment extends DialogFragment {

    /**
     * Both beans are read once in onCreate and used again in onDismiss, so they must stay set
     * until the dialog closes.
     */
    private MyHabitMainBean myHabitMainBean;
    private ParentConfirmBean parentConfirmBean;
    /**
     * True from onSaveInstanceState until the next onResume. While it is true, onDismiss neither
     * opens the red packet dialog nor posts the event, because show() commits a fragment
     * transaction, and committing after state is saved throws IllegalStateException.
     */
    private boolean stateSaved;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both beans are required (ParentsConfirmActivity shows this only with a response).
        Bundle bundle = getArguments();
        myHabitMainBean = (MyHabitMainBean) bundle.getSerializable("myHabitMainBean");
        parentConfirmBean = (ParentConfirmBean) bundle.getSerializable("parentConfirmBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so it is done
        // here. ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_train_score, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView habitName = view.findViewById(R.id.tv_dialog_train_score_habit_name);
        TextView score = view.findViewById(R.id.tv_dialog_train_score_num);
        // For example, HABIT_NAME "阅读" and INTEGRAL 5 show "#阅读#" and "进步值 +5".
        habitName.setText("#" + myHabitMainBean.getHABIT_NAME() + "#");
        score.setText("进步值 +" + parentConfirmBean.getINTEGRAL());
        view.findViewById(R.id.tv_dialog_train_score_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only dismisses the dialog; onDismiss below decides what comes next.
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 50dp converted to pixels. It is set here because the
        // dialog window is ready only after onCreateView. For example, a 1080-pixel screen where
        // 50dp is 150px gives 930px; the height is left to the layout.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so a dismissal after the screen is back in front goes through
        // normally.
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal that follows onSaveInstanceState drops the follow-up instead of committing
        // it.
        if (stateSaved) {
            return;
        }
        // A non-empty MONEY passes the same two beans, under the keys this fragment read them
        // from, to RedPacketDialogFragment.
        if (!TextUtils.isEmpty(parentConfirmBean.getMONEY())) {
            RedPacketDialogFragment redPacketDialogFragment = new RedPacketDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("myHabitMainBean", myHabitMainBean);
            bundle.putSerializable("parentConfirmBean", parentConfirmBean);
            redPacketDialogFragment.setArguments(bundle);
            redPacketDialogFragment.show(getFragmentManager(), "RedPacketDialogFragment");
        } else {
            // An empty or null MONEY posts the event instead, with FIRST set as the VIP tip day.
            EventParentsConfirmBean eventParentsConfirmBean = new EventParentsConfirmBean();
            eventParentsConfirmBean.setVipTipDay(parentConfirmBean.getFIRST());
            eventParentsConfirmBean.setParentConfirmBean(parentConfirmBean);
            EventBus.getDefault().post(eventParentsConfirmBean);
        }
    }
}
