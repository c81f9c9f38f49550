/*
 * Shows the red-packet amount produced by a parent confirmation, labelled with the habit name, and
 * lets the user share it or close. onCreate reads the two beans from the arguments, and
 * onViewCreated finds the views by id and fills them. The share button opens ShareDialogFragment,
 * whose chosen type launches BlankActivity with a snapshot of the card. Views are looked up
 * directly rather than through ButterKnife, so nothing needs unbinding.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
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

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.ui.BlankActivity;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.ScreenShotUtil;

/**
 * 家长确认后获得的红包（RED_MONEY）弹窗。参数 "myHabitMainBean"、"parentConfirmBean"。
 * 分享时截取红包卡片，连同 RED_SHARE 交给 BlankActivity，与 RedPacketDialogFragment 相同。
 */
public class HabitFamilyRewardDialogJLK extends DialogFragment implements View.OnClickListener {

    /**
     * Required argument. Both beans are dereferenced in onViewCreated with no null check, so the
     * caller must put both under these keys.
     */
    private MyHabitMainBean myHabitMainBean;
    private ParentConfirmBean parentConfirmBean;
    /**
     * The card layout, kept so its pixels can be captured when a share target is chosen.
     */
    private View cardView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the fields are set by the time the views are
        // filled. Arguments are kept across recreation, so they are read again each time.
        Bundle bundle = getArguments();
        myHabitMainBean = (MyHabitMainBean) bundle.getSerializable("myHabitMainBean");
        parentConfirmBean = (ParentConfirmBean) bundle.getSerializable("parentConfirmBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_habit_family_reward_jlk, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardView = view.findViewById(R.id.ll_dialog_jlk_card);
        TextView habitName = view.findViewById(R.id.tv_dialog_jlk_habit_name);
        TextView money = view.findViewById(R.id.tv_dialog_jlk_money);
        // For a habit named Reading and a RED_MONEY of 5, this shows "#Reading#" and "￥5". The
        // amount is concatenated as returned, without formatting.
        habitName.setText("#" + myHabitMainBean.getHABIT_NAME() + "#");
        money.setText("￥" + parentConfirmBean.getRED_MONEY());
        view.findViewById(R.id.tv_dialog_jlk_share).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_jlk_close).setOnClickListener(this);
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
    public void onClick(View v) {
        // Only the share and close views use this listener, so no other id arrives here.
        switch (v.getId()) {
            case R.id.tv_dialog_jlk_share:
                showShareView();
                break;
            case R.id.tv_dialog_jlk_close:
                dismiss();
                break;
        }
    }

    private void showShareView() {
        // A new ShareDialogFragment is created for each tap and shown through the child fragment
        // manager, so it belongs to this dialog.
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setIjson(new ShareDialogFragment.IJoin() {
            @Override
            public void onclick(int type) {
                // Runs when a share target is picked. The type is passed on unchanged, and the
                // card is captured at that moment, while this dialog is still showing because
                // sharing does not dismiss it.
                startActivity(new Intent(getActivity(), BlankActivity.class)
                        .putExtra("type", type)
                        .putExtra("habit_develop_id", parentConfirmBean.getHABIT_DEVELOP_ID())
                        .putExtra("isNeed", true)
                        .putExtra("shareId", parentConfirmBean.getRED_SHARE())
                        .putExtra("img", ScreenShotUtil.getShot(cardView)));
            }
        });
        shareDialogFragment.show(getChildFragmentManager(), "ShareDialogFragment");
    }
}
