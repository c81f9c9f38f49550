/*
 * Shows a dialog confirming a habit commitment, using the ParentConfirmBean and MyHabitMainBean
 * passed in its arguments. When the user dismisses it, the flow either opens a
 * RedPacketDialogFragment carrying the same two beans, if a money amount is present, or posts an
 * EventParentsConfirmBean on EventBus. The viewDestroyed flag keeps a dismissal during view
 * teardown from starting either step.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;

import org.greenrobot.eventbus.EventBus;

public class CommitmentDialogFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_commitment_habit_circle)
    TextView tvDialogCommitmentHabitCircle;
    @BindView(R.id.tv_dialog_commitment_habit_name)
    TextView tvDialogCommitmentHabitName;
    @BindView(R.id.tv_dialog_commitment_num)
    TextView tvDialogCommitmentNum;
    private ParentConfirmBean parentConfirmBean;
    private MyHabitMainBean myHabitMainBean;
    /**
     * True from the start of onDestroyView until the next onCreateView; onDismiss checks it before
     * doing anything.
     */
    private boolean viewDestroyed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must be present, because getArguments() is used without a check. Either
        // bean may be absent and then stays null.
        myHabitMainBean = (MyHabitMainBean) bundle.getSerializable("myHabitMainBean");
        parentConfirmBean = (ParentConfirmBean) bundle.getSerializable("parentConfirmBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_commitment,container,false);
        unbinder = ButterKnife.bind(this, view);
        // This is reset on every new view, so a dialog shown again after its view was destroyed
        // once still runs its dismiss flow.
        viewDestroyed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a ParentConfirmBean the labels keep whatever text the layout gives them.
        if (parentConfirmBean!=null){
            tvDialogCommitmentHabitCircle.setText(parentConfirmBean.getACTIVITY_NAME());
            // The habit name is wrapped in '#' marks and the promise gets a leading '+'; for
            // example a promise of 5 is shown as "+5".
            tvDialogCommitmentHabitName.setText("#"+parentConfirmBean.getHABIT_NAME()+"#");
            tvDialogCommitmentNum.setText("+"+parentConfirmBean.getPROMISE());
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set before super.onDestroyView, so a dismissal that happens while the view
        // is being torn down already sees it and returns early.
        viewDestroyed = true;
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (viewDestroyed) {
            return;
        }
        // With a money amount, continue to the red packet dialog; otherwise report the confirmation
        if (parentConfirmBean!=null&&!TextUtils.isEmpty(parentConfirmBean.getMONEY())){
            RedPacketDialogFragment redPacketDialogFragment = new RedPacketDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("myHabitMainBean", myHabitMainBean);
            bundle.putSerializable("parentConfirmBean", parentConfirmBean);
            redPacketDialogFragment.setArguments(bundle);
            // The red packet dialog is shown on this fragment's own manager, so it appears as the
            // next step in the same place.
            redPacketDialogFragment.show(getFragmentManager(), "RedPacketDialogFragment");
        }else{
            EventParentsConfirmBean eventParentsConfirmBean = new EventParentsConfirmBean();
            eventParentsConfirmBean.setParentConfirmBean(parentConfirmBean);
            // A null parentConfirmBean also lands here, so subscribers can receive an event whose
            // bean is null.
            EventBus.getDefault().post(eventParentsConfirmBean);
        }
    }
}
