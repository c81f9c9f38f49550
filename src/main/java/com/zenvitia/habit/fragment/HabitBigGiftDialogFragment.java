/*
 * Shows a full-screen habit gift card with a rotating light behind a closed gift; tapping the gift
 * reveals its picture along with share and close controls. The habit and gift beans given to
 * setArguments fill the card text, the gift image and the extras passed to later screens. Sharing
 * opens ShareDialogFragment, whose callback draws the screen into an image and, after a short
 * delay, passes a capture of mainline to BlankActivity. A share-success event from EventBus then
 * closes the dialog and, when a gift bean is present, opens GiftAddressActivity. Both delayed
 * steps run on one Handler whose queue is cleared in onDestroyView.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.zenvitia.habit.ui.GiftAddressActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.QRCodeUtil;
import com.zenvitia.habit.util.ScreenShotUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：习惯大礼
 * **/

public class HabitBigGiftDialogFragment extends DialogFragment {
    @BindView(R.id.iv_habit_gitf1)
    ImageView iv_habit_gitf1;
    @BindView(R.id.iv_habit_gitf)
    ImageView iv_habit_gitf;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.close1)
    View close1;
    @BindView(R.id.share)
    View share;
    @BindView(R.id.light)
    ImageView light;
    @BindView(R.id.iv_gift_pic)
    ImageView iv_gift_pic;
    @BindView(R.id.mainline)
    View mainline;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;
    private MyHabitMainBean myHabitMainBean;//传过来的宝宝的信息
    /**
     * Gift bean from the arguments; when it is null no gift image loads, the share extras fall
     * back to empty strings and no address screen opens.
     */
    private ChildXiaogongjuBean parentConfirmBean;
    private Bitmap sqimg;
    @BindView(R.id.mainline1)
    ImageView mainline1;
    @BindView(R.id.mainline2)
    ImageView mainline2;
    @BindView(R.id.shareLine)
    View shareLine;

    /**
     * Bound to the looper of the thread that constructs the fragment; carries the 400 ms share
     * step and the 500 ms dismiss step.
     */
    private Handler handler = new Handler();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_habit, container, false);
        ButterKnife.bind(this, view);
        sqimg = QRCodeUtil.getAPPDownloadUrlBitmap();
        // Unregistered in ok(), on the first share-success event, or when the view goes.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //开启旋转动画
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.roate);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        light.startAnimation(anim);
        // Gift picture, share and close stay hidden until the closed gift is tapped in btnClick.
        iv_gift_pic.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        // Card text is filled only when a user id is set, giving four lines: the user name, 我在用：
        // plus the app name, 培养<habit>习惯, and the QR hint; with no habit bean the habit part is
        // empty.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            text.setText(AppConstant.USER_NAME + "\n我在用：" + getString(R.string.appName) + "\n" + "培养" + (myHabitMainBean != null ? myHabitMainBean.getHABIT_NAME() : "")
                    + "习惯" + "\n长按识别二维码 培养孩子好习惯");
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), AppConstant.USER_PIC, new GlideDrawableImageViewTarget(pic, 100), R.drawable.icon_defalt_head);
            sqcode.setImageBitmap(sqimg);
            sqcode.setImageResource(R.drawable.img_download_qrcode_url);
        }

    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Beans are cached as soon as arguments are set, before any view exists, so onViewCreated
        // and the click and event handlers can read them; a missing key yields null.
        myHabitMainBean = (MyHabitMainBean) args.getSerializable("myHabitMainBean");
        parentConfirmBean = (ChildXiaogongjuBean) args.getSerializable("parentConfirmBean");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colour 0 is fully transparent, so only the layout's own drawing shows, and the window is
        // stretched to fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    @OnClick({R.id.iv_habit_gitf, R.id.iv_habit_gitf1, R.id.share, R.id.close1, R.id.close})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_habit_gitf1:
                dismiss();
                break;
            // Opening the gift shows its picture, share and close, and swaps close1 and the closed
            // gift for iv_habit_gitf1, whose tap then dismisses.
            case R.id.iv_habit_gitf:
                iv_gift_pic.setVisibility(View.VISIBLE);
                if (parentConfirmBean != null) {
                    GlideUtils.loadingImgDefalteTypeSmall(getActivity(), parentConfirmBean.getGIFT(), iv_gift_pic);
                }
                share.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);

                iv_habit_gitf1.setVisibility(View.VISIBLE);
                close1.setVisibility(View.GONE);
                iv_habit_gitf.setVisibility(View.GONE);

                break;
            case R.id.close:
                this.dismiss();
                break;
            case R.id.close1:
                this.dismiss();
                break;
            case R.id.share:
                showShareView();
                break;
            default:
                break;
        }
    }

    /**
     * @param eventShareSuccessBean 分享监听
     */
    @Subscribe
    public void ok(EventShareSuccessBean eventShareSuccessBean) {
        // Unregistering first means a repeated event cannot schedule a second dismiss and screen
        // start.
        EventBus.getDefault().unregister(this);
        // After 500 ms the dialog dismisses and, only when a gift bean exists, GiftAddressActivity
        // receives the gift picture, name and both beans.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (parentConfirmBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PIC", parentConfirmBean.getGIFT());
                    bundle.putString("NAME", parentConfirmBean.getGIFT_NAME());
                    bundle.putSerializable("myHabitMainBean", myHabitMainBean);
                    bundle.putSerializable("parentConfirmBean", parentConfirmBean);
                    Intent intent = new Intent(getActivity(), GiftAddressActivity.class).putExtras(bundle);
                    startActivity(intent);
                }


            }
        }, 500);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids unregistering a second time when ok() has already done so.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropping pending posts stops the delayed dismiss and activity starts from running after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    private void showShareView() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setIjson(type -> {
            shareLine.setVisibility(View.VISIBLE);
            // The current screen is drawn into mainline1, which is shown with mainline2 inside the
            // now visible shareLine before the delayed capture.
            Bitmap shotBitmap = ScreenShotUtil.getShotBitmap(getActivity());
            mainline1.setImageBitmap(shotBitmap);
            mainline2.setVisibility(View.VISIBLE);
            mainline1.setVisibility(View.VISIBLE);
            // 400 ms later mainline is captured and sent to BlankActivity with the chosen share
            // type, the habit develop id, the share id and isNeed false, and shareLine is hidden
            // again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(getActivity(), BlankActivity.class).putExtra("type", type).putExtra("habit_develop_id", parentConfirmBean != null ? parentConfirmBean.getHABIT_DEVELOP_ID() : "").putExtra("isNeed", false).putExtra("shareId", parentConfirmBean != null ? parentConfirmBean.getGIFT_SHARE() : "").putExtra("img", ScreenShotUtil.getShot(mainline)));
                    shareLine.setVisibility(View.GONE);
                }
            }, 400);

        });
        shareDialogFragment.show(getChildFragmentManager(), "ShareDialogFragment");
    }
}
