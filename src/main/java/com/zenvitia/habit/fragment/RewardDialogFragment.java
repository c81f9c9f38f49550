/*
 * Shows a full-screen reward dialog for a confirmed habit. The ParentConfirmBean argument supplies
 * the activity name, the habit name, the money amount and a bottom image, while the signed-in
 * user's name and avatar come from AppConstant. A glow image rotates and pulses for as long as the
 * view exists, and onDestroyView cancels both animators before unbinding. The detail text opens
 * MyScoreActivity, and dismissing this dialog also dismisses its parent DialogFragment, so it has
 * to be shown as a child of one.
 */
package com.zenvitia.habit.fragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.ui.MyScoreActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardDialogFragment extends DialogFragment {


    @BindView(R.id.tv_dialog_reward_name)
    TextView tvDialogRewardName;
    @BindView(R.id.tv_dialog_reward_circle)
    TextView tvDialogRewardCircle;
    @BindView(R.id.tv_dialog_reward_habit_name)
    TextView tvDialogRewardHabitName;
    @BindView(R.id.iv_dialog_reward_translate)
    ImageView ivDialogRewardTranslate;
    @BindView(R.id.iv_dialog_reward_bottom_img)
    ImageView ivDialogRewardBottomImg;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_diaog_reward_money)
    TextView tvDiaogRewardMoney;
    @BindView(R.id.ll_dialog_reward_money)
    LinearLayout llDialogRewardMoney;
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_reward_detail)
    TextView tvDialogRewardDetail;
    private ParentConfirmBean parentConfirmBean;
    private ObjectAnimator translate;
    private ObjectAnimator alpha;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a ParentConfirmBean under "parentConfirmBean"; onViewCreated
        // reads it without a null check.
        parentConfirmBean = (ParentConfirmBean) getArguments().getSerializable("parentConfirmBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is added, so this runs before
        // inflation. The transparent background lets the layout's own shape show through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_layout_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Rotation runs 0 to 360 degrees with a linear interpolator, so each two-second turn keeps
        // a constant speed with no easing.
        translate = ObjectAnimator.ofFloat(ivDialogRewardTranslate, "rotation", 0, 360);
        alpha = ObjectAnimator.ofFloat(ivDialogRewardTranslate, "alpha", 0.2f, 1f);
        translate.setInterpolator(new LinearInterpolator());
        translate.setRepeatCount(ObjectAnimator.INFINITE);
        // Both animators repeat forever in the default restart mode. The alpha jumps back to 0.2
        // at the start of each two-second cycle instead of fading back down.
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        translate.setDuration(2000).start();
        alpha.setDuration(2000).start();
        // With no USER_ID set, the name and avatar keep whatever the layout defines.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            tvDialogRewardName.setText(AppConstant.USER_NAME);
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), AppConstant.USER_PIC, civHead, R.drawable.icon_defalt_head);
        }
        tvDialogRewardCircle.setText(parentConfirmBean.getACTIVITY_NAME());
        tvDialogRewardHabitName.setText("#" + parentConfirmBean.getHABIT_NAME() + "#");
        // The money value is prefixed with a plus sign, e.g. 5 is shown as "+5".
        tvDiaogRewardMoney.setText("+" + parentConfirmBean.getMONEY());
        GlideUtils.loadingImgDefalteType(getActivity(), parentConfirmBean.getMONEY_AD(), ivDialogRewardBottomImg);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim amount of 1.0 darkens everything behind the dialog fully.
        lp.dimAmount = 1.0f;
        // Width and height take the whole default display, so the dialog window covers the screen.
        lp.width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        lp.height = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight(); // 高度
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The infinite animators would keep driving the image after unbinding, so they are
        // cancelled before unbind.
        if (translate != null) {
            translate.cancel();
        }
        if (alpha != null) {
            alpha.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Opens the score screen; the dialog stays open.
     */
    @OnClick(R.id.tv_dialog_reward_detail)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_reward_detail:
                startActivity(new Intent(getActivity(), MyScoreActivity.class));
                break;
        }
    }

    /**
     * Closing this dialog also dismisses its parent DialogFragment. The cast needs the parent to
     * be a DialogFragment, and a dialog shown with no parent fails here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((DialogFragment) getParentFragment()).dismiss();
    }
}
