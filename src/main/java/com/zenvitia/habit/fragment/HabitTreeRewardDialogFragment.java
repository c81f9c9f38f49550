/*
 * Shows the reward dialog after a habit is completed. It reads a habit record and a confirmation
 * result from its arguments, shows the tree image and the points gained, and spins and fades a
 * decorative image. The ripeness flag worked out in onCreate decides in onViewCreated whether the
 * share button mentions a gift. Animators started in onViewCreated are cancelled in onDestroyView
 * before the view bindings are released. When the dialog is dismissed outside of teardown,
 * onDismiss posts a confirmation event on the default EventBus.
 */
package com.zenvitia.habit.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成习惯弹窗
 */

public class HabitTreeRewardDialogFragment extends DialogFragment {
    @BindView(R.id.iv_dialog_habit_tree_reward_tree)
    ImageView ivDialogHabitTreeRewardTree;
    @BindView(R.id.iv_dialog_habit_tree_translate)
    ImageView ivDialogHabitTreeTranslate;
    @BindView(R.id.tv_dialog_habit_tree_score)
    TextView tvDialogHabitTreeScore;
    @BindView(R.id.btn_dialog_habit_tree_reward_share)
    Button btnDialogHabitTreeRewardShare;
    private MyHabitMainBean myHabitMainBean;
    private ParentConfirmBean parentConfirmBean;
    Unbinder unbinder;
    private boolean isRipe = false;//是否成熟
    /**
     * Set before super.onDestroyView() runs, so onDismiss can tell a dismissal caused by teardown
     * from one caused by the user.
     */
    private boolean viewDestroyed;
    private ObjectAnimator animator;
    private ObjectAnimator ivTranslateAlpha;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply both serialized beans under these exact keys. If no arguments
        // were set, getArguments() returns null and this line throws.
        myHabitMainBean = (MyHabitMainBean) getArguments().getSerializable("myHabitMainBean");
        parentConfirmBean = (ParentConfirmBean) getArguments().getSerializable("parentConfirmBean");
        // USER_HABIT_DOTIME is parsed as a number. For example, "89" gives 89 + 1 = 90, so isRipe
        // is true, while "88" or "90" gives false. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        isRipe = Integer.parseInt(myHabitMainBean.getUSER_HABIT_DOTIME()) + 1 == 90;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the dialog's content is set, which for a DialogFragment happens after
        // onCreateView returns. The transparent background lets the layout's own shape show
        // through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_habit_tree_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset on each view creation so that onDismiss posts its event again once a fresh view
        // exists.
        viewDestroyed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GlideUtils.loadingImgDefalteType(getActivity(), parentConfirmBean.getTREE(), ivDialogHabitTreeRewardTree);
        // Prefixed with a plus sign, so an INTEGRAL of 5 is shown as +5.
        tvDialogHabitTreeScore.setText("+" + parentConfirmBean.getINTEGRAL());
        // Rotation uses a linear interpolator so the spin keeps a steady speed across the
        // 360-degree wrap. The alpha animator keeps the default interpolator and jumps back to 0.2
        // at the start of each 2-second cycle rather than reversing.
        animator = ObjectAnimator.ofFloat(ivDialogHabitTreeTranslate, "rotation", 0f, 360f);
        ivTranslateAlpha = ObjectAnimator.ofFloat(ivDialogHabitTreeTranslate, "alpha", 0.2f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        ivTranslateAlpha.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000).start();
        ivTranslateAlpha.setDuration(2000).start();
        // The button text changes only when the tree is ripe and a gift name is present. Otherwise
        // the layout's own text stays.
        if (isRipe) {//成熟
            if(!TextUtils.isEmpty(parentConfirmBean.getGIFT_NAME())){
                btnDialogHabitTreeRewardShare.setText("分享后领取奖励");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 背景遮罩的暗度：0 表示不变暗，1.0 表示全黑
        lp.dimAmount = 1.0f;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        super.onDestroyView();
        // Both animators repeat infinitely and never end on their own, so they are stopped here
        // together with the view.
        if (animator != null) {
            animator.cancel();
        }
        if (ivTranslateAlpha != null) {
            ivTranslateAlpha.cancel();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.btn_dialog_habit_tree_reward_share)
    public void onViewClicked() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // While teardown is dismissing the dialog, only the base logic runs and no event is
        // posted.
        if (viewDestroyed) {
            super.onDismiss(dialog);
            return;
        }
        //发送是否是会员消息
        EventParentsConfirmBean eventParentsConfirmBean = new EventParentsConfirmBean();
        // Every dismissal by the user posts the FIRST value, including back press or outside
        // touch, and it does so before the base dismiss logic runs.
        eventParentsConfirmBean.setVipTipDay(parentConfirmBean.getFIRST());
        EventBus.getDefault().post(eventParentsConfirmBean);
        super.onDismiss(dialog);
    }
}
