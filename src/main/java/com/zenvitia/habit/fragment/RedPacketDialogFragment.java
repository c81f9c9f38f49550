/*
 * Shows a full-screen reward card with a transparent background. The card holds the user's name,
 * avatar, a QR image, and the amount and habit from the ParentConfirmBean passed in arguments.
 * Beans arrive through setArguments before the view exists, and onViewCreated fills the card.
 * Tapping img1 calls onGetRedPackage, which reveals the opened state with close and share
 * controls. Share opens ShareDialogFragment as a child; its callback screenshots the card and
 * starts BlankActivity after a short delay. The fragment listens on the default EventBus from view
 * creation until dismissal, and viewDestroyed tells a user dismissal apart from view teardown.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.EventShareSuccessBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.mvp.view.RedPackageGetView;
import com.zenvitia.habit.ui.BlankActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.QRCodeUtil;
import com.zenvitia.habit.util.ScreenShotUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Red packet dialog. Beans come in through setArguments, and on every dismissal, except when torn
 * down with its activity, it posts EventParentsConfirmBean to the default EventBus if
 * parentConfirmBean was set.
 */
public class RedPacketDialogFragment extends DialogFragment implements RedPackageGetView {
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.share)
    View share;
    @BindView(R.id.mainline)
    View mainlin;
    @BindView(R.id.tv_dialog_commitment_habit_circle)
    TextView tvDialogCommitmentHabitCircle;
    @BindView(R.id.tv_dialog_commitment_habit_name)
    TextView tvDialogCommitmentHabitName;
    @BindView(R.id.tv_dialog_commitment_num)
    TextView tvDialogCommitmentNum;
    @BindView(R.id.shareLine)
    View shareLine;
    @BindView(R.id.ll_dialog_commitment_root)
    View ll_dialog_commitment_root;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;
    @BindView(R.id.mainline1)
    ImageView mainline1;
    @BindView(R.id.mainline2)
    ImageView mainline2;
    private MyHabitMainBean myHabitMainBean;
    private ParentConfirmBean parentConfirmBean;
    private Bitmap sqimg;
    Unbinder unbinder;
    /**
     * True from onDestroyView until the next onCreateView. onDismiss and the delayed share
     * runnable read it to skip their work once the views are gone.
     */
    private boolean viewDestroyed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before any view exists, so it is ready when
        // onViewCreated sets sqcode.
        sqimg = QRCodeUtil.getAPPDownloadUrlBitmap();

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null. A missing key leaves the field null, which later code shows as an
        // empty card: amount +0 and a blank habit name.
        myHabitMainBean = (MyHabitMainBean) args.getSerializable("myHabitMainBean");
        parentConfirmBean = (ParentConfirmBean) args.getSerializable("parentConfirmBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Paired with the unregister in onDismiss; while registered, ok() receives each
        // EventShareSuccessBean.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.dialog_layout_redpacket, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewDestroyed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // With no user id the method stops here, so the text, QR image, amount and habit, and the
        // tap-to-dismiss listener on the root are all left unset.
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            return;
        }
        // User name, app name, and the habit name from myHabitMainBean (blank if absent), then a
        // fixed line, joined by newlines into one text block.
        String str = AppConstant.USER_NAME + "\n" +

                "我在用：" + getString(R.string.appName) + "\n" +
                "培养" + (myHabitMainBean != null ? myHabitMainBean.getHABIT_NAME() : "") + "习惯" + "\n" +
                "长按识别二维码 培养孩子好习惯";
        text.setText(str);
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(getActivity(), AppConstant.USER_PIC, new GlideDrawableImageViewTarget(pic, 100), R.drawable.icon_defalt_head);
        sqcode.setImageBitmap(sqimg);
        sqcode.setImageResource(R.drawable.img_download_qrcode_url);


        // Example: MONEY 5 and HABIT_NAME Reading show "+5" and "#Reading#"; with no bean the card
        // shows "+0" and "##".
        if (parentConfirmBean != null) {
            tvDialogCommitmentNum.setText("+" + parentConfirmBean.getMONEY());
            tvDialogCommitmentHabitName.setText("#" + parentConfirmBean.getHABIT_NAME() + "#");
        } else {
            tvDialogCommitmentNum.setText("+" + "0");
            tvDialogCommitmentHabitName.setText("#" + "#");
        }
        // Tapping anywhere on the card root closes the dialog through the normal dismiss path, so
        // onDismiss posts the confirm event.
        ll_dialog_commitment_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window sizing is applied after onCreateView, so the dialog fills the screen over a
        // transparent background instead of wrapping its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        // Set before super because DialogFragment.onDestroyView dismisses the dialog, which calls
        // onDismiss; the flag makes that call skip posting the event.
        viewDestroyed = true;
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }


    /**
     * Runs for each EventShareSuccessBean posted while registered; dismissing here goes through
     * onDismiss like any user close.
     */
    @Subscribe
    public void ok(EventShareSuccessBean bean) {

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregistering first means no further share event can reach ok() after this point, on
        // either dismissal path.
        EventBus.getDefault().unregister(this);
        if (viewDestroyed) {
            return;
        }
        if (parentConfirmBean != null) {

            EventParentsConfirmBean bean = new EventParentsConfirmBean();
            // The bean's FIRST value is forwarded as the VIP tip day, together with the whole
            // confirm bean.
            bean.setVipTipDay(parentConfirmBean.getFIRST());
            bean.setParentConfirmBean(parentConfirmBean);
            EventBus.getDefault().post(bean);
        }
    }

    @OnClick({R.id.img1, R.id.close, R.id.share})
    public void Onclick(View view) {
        // The default branch comes first but only runs for ids other than the three bound ones.
        switch (view.getId()) {
            default:
                break;
            case R.id.img1:
                onGetRedPackage();
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.share:
                showShareView();
                break;
        }
    }

    private void showShareView() {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        // type is the value ShareDialogFragment reports and reaches BlankActivity unchanged.
        shareDialogFragment.setIjson(new ShareDialogFragment.IJoin() {
            @Override
            public void onclick(final int type) {
                shareLine.setVisibility(View.VISIBLE);
                // Captures the whole activity into mainline1, then makes mainline1 and mainline2
                // visible.
                Bitmap shot = ScreenShotUtil.getShotBitmap(getActivity());
                mainline1.setImageBitmap(shot);
                mainline2.setVisibility(View.VISIBLE);
                mainline1.setVisibility(View.VISIBLE);
                // Give the share layout time to render before taking the screenshot
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closed meanwhile: there is no card left to share.
                        if (viewDestroyed) {
                            return;
                        }
                        // Without a confirm bean both ids are sent as empty strings. isNeed is
                        // always true, and img captures only the card root, taken when the delay
                        // ends.
                        startActivity(new Intent(getActivity(), BlankActivity.class)
                                .putExtra("type", type)
                                .putExtra("habit_develop_id", parentConfirmBean != null ? parentConfirmBean.getHABIT_DEVELOP_ID() : "")
                                .putExtra("isNeed", true)
                                .putExtra("shareId", parentConfirmBean != null ? parentConfirmBean.getMONEY_SHARE() : "")
                                .putExtra("img", ScreenShotUtil.getShot(ll_dialog_commitment_root))
                        );
                        // shareLine is visible only while the capture is taken and is hidden after
                        // the activity starts; mainline1 and mainline2 stay visible.
                        shareLine.setVisibility(View.GONE);
                    }
                }, 400);
            }
        });
        // Using the child fragment manager ties the share dialog to this fragment's lifecycle.
        shareDialogFragment.show(getChildFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onGetRedPackage() {
        // Switches the card to its opened state; nothing in this class switches it back, so it
        // stays open until dismissal.
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);
        mainlin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail() {

    }


}
