/*
 * Shows the stage-reward card for a habit. setArguments stores the day count, the current habit
 * and an optional points object. onViewCreated picks the background and tree images by day count,
 * then fills the points, share text, avatar and QR image, and onActivityCreated makes the window
 * transparent and full-screen. Tapping share opens a ShareDialogFragment as a child; its callback
 * reveals the hidden share layout and, 400 ms later, captures mainline and hands it to
 * BlankActivity. The fragment stays on the default EventBus from onCreateView until onDestroy, so
 * an EventShareSuccessBean closes it, and every dismissal also removes it from its
 * FragmentManager.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ChildXiaogongjuBean;
import com.zenvitia.habit.bean.EventShareSuccessBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.ui.BlankActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.QRCodeUtil;
import com.zenvitia.habit.util.ScreenShotUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 出现新的上一模块培养结束时的礼包弹窗
 */

public class HabitGiftDialogFragment extends DialogFragment {

    private MyHabitMainBean myHabitMainBean;//当前培养的习惯对象
    /**
     * Null when no points were passed; then the points row jfline is hidden, and the share extra
     * habit_develop_id falls back to an empty string.
     */
    private ChildXiaogongjuBean parentConfirmBean;//积分对象
    /**
     * Only 21, 42, 63 and 90 select images in onViewCreated; any other value leaves both image ids
     * at 0. A missing "days" argument reads as 0.
     */
    private int days;//习惯坚持天数
    @BindView(R.id.iv_habit_bg)
    ImageView iv_habit_bg;
    @BindView(R.id.iv_habit_tree)
    ImageView iv_habit_tree;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.jfline)
    View jfline;
    @BindView(R.id.shareLine)
    View shareLine;
    @BindView(R.id.mainline)
    View mainline;
    @BindView(R.id.mainline1)
    ImageView mainline1;
    @BindView(R.id.mainline2)
    ImageView mainline2;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;
    /**
     * Fetched in onCreateView, which runs before onViewCreated reads it.
     */
    private Bitmap sqimg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_habit_gift, container, false);
        ButterKnife.bind(this, view);
        sqimg = QRCodeUtil.getAPPDownloadUrlBitmap();
        // Registration lasts until onDestroy; while it holds, ok() receives every posted
        // EventShareSuccessBean.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        days = args.getInt("days");//天数
        myHabitMainBean = (MyHabitMainBean) args.getSerializable("myHabitMainBean");
        parentConfirmBean = (ChildXiaogongjuBean) args.getSerializable("parentConfirmBean");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int bg = 0;
        int tree = 0;
        String HABIT_NAME = "";
        boolean IS_CLASS = false;

        // Without a habit, IS_CLASS stays false, so the apple trees are used and the habit name in
        // the share text is empty.
        if (myHabitMainBean != null) {
            IS_CLASS = "1".equals(myHabitMainBean.getIS_CLASS());//IS_CLASS为1时显示橙子树
            HABIT_NAME = myHabitMainBean.getHABIT_NAME(); //培养的习惯的名称
        }

        // Example: days 42 with IS_CLASS "1" picks the _42 background and the orange 42 tree,
        // while IS_CLASS "0" or null picks the apple 42 tree. Day 21 has only the apple tree.
        if (21 == days) {//21天
            bg = R.mipmap.student_train_jieduantanchuang_21;
            tree = R.mipmap.homepage_dialog_appletree21;//苹果树
        } else if (42 == days) {//42天
            bg = R.mipmap.student_train_jieduantanchuang_42;
            tree = IS_CLASS ? R.mipmap.homepage_dialog_orangetree42 : R.mipmap.homepage_dialog_appletree42;
        } else if (63 == days) {//63天
            bg = R.mipmap.student_train_jieduantanchuang_63;
            tree = IS_CLASS ? R.mipmap.homepage_dialog_orangetree63 : R.mipmap.homepage_dialog_appletree63;
        } else if (90 == days) {//90天
            bg = R.mipmap.student_train_jieduantanchuang_90;
            tree = IS_CLASS ? R.mipmap.homepage_dialog_orangetree84 : R.mipmap.homepage_dialog_appletree84;
        }

        iv_habit_tree.setImageResource(tree);//设置树的图片
        iv_habit_bg.setImageResource(bg);//设置背景图片
        if (parentConfirmBean != null) {
            tv_jf.setText(String.valueOf("" + parentConfirmBean.getINTEGRAL()));
        } else {
            jfline.setVisibility(View.GONE);
        }
        //显示内容
        String cont = AppConstant.USER_NAME + "\n我在用：" + getString(R.string.appName) +
                "\n培养" + HABIT_NAME + "习惯" +
                "\n长按识别二维码 培养孩子好习惯";
        text.setText(cont);
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), AppConstant.USER_PIC, new GlideDrawableImageViewTarget(pic, 100), R.drawable.icon_defalt_head);
        sqcode.setImageBitmap(sqimg);
        sqcode.setImageResource(R.drawable.img_download_qrcode_url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is first used here, after the dialog exists. The transparent background lets
        // the layout's own shape show, and MATCH_PARENT in both directions fills the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * close only dismisses; share opens the share picker and leaves this dialog open.
     */
    @OnClick({R.id.close, R.id.share})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.share://分享
                showShareView();
                break;
        }
    }

    /**
     * Runs on the posting thread. dismiss() can throw once the host state is saved; the exception
     * is printed and the dialog stays.
     */
    @Subscribe
    public void ok(EventShareSuccessBean b) {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The chosen share type comes back through the IJoin callback, which prepares and captures the
     * share card.
     */
    private void showShareView() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setIjson(new ShareDialogFragment.IJoin() {
            @Override
            public void onclick(final int type) {
                // Shows the share layout and copies a screenshot of the whole activity into
                // mainline1, making mainline1 and mainline2 visible.
                shareLine.setVisibility(View.VISIBLE);
                Bitmap bm = ScreenShotUtil.getShotBitmap(getActivity());
                mainline1.setImageBitmap(bm);
                mainline2.setVisibility(View.VISIBLE);
                mainline1.setVisibility(View.VISIBLE);
                // The 400 ms delay lets the views just made visible be laid out and drawn before
                // mainline is captured.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closed meanwhile: there is no card left to share.
                        if (!isAdded()) {
                            return;
                        }
                        // The captured mainline image goes to BlankActivity together with the
                        // share type; isNeed is false and shareId is empty.
                        startActivity(new Intent(getActivity(), BlankActivity.class)
                                .putExtra("type", type)
                                .putExtra("habit_develop_id", parentConfirmBean != null ? parentConfirmBean.getHABIT_DEVELOP_ID() : "")
                                .putExtra("isNeed", false)
                                .putExtra("shareId", "")
                                .putExtra("img", ScreenShotUtil.getShot(mainline))
                        );
                        // Hides the share views again, so the dialog returns to its normal look
                        // after the capture.
                        shareLine.setVisibility(View.GONE);
                        mainline2.setVisibility(View.GONE);
                        mainline1.setVisibility(View.GONE);
                    }
                }, 400);
            }
        });
        shareDialogFragment.show(getChildFragmentManager(), "ShareDialogFragment");
    }
}
