/*
 * Shows a full-screen dialog holding one image loaded from a URL given in the arguments.
 * setArguments must run before the view is created, because onViewCreated uses url to start the
 * load, and a loading dialog stays up until the image callback fires. While open, the fragment
 * listens on the default EventBus and closes itself when an EventShareSuccessBean is posted; the
 * back view also closes it. Registration happens in onCreateView and is undone in onDismiss.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventShareSuccessBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>首次注册家长的弹出图</p>
 */
public class FirstRegisterFragment extends DialogFragment {


    @BindView(R.id.back1)
    View back1;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.mainline)
    View mainline;
    @BindView(R.id.baseimg)
    ImageView baseimg;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.mainline1)
    ImageView mainline1;
    @BindView(R.id.mainline2)
    ImageView mainline2;
    @BindView(R.id.shareLine)
    View shareLine;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sqcode)
    ImageView sqcode;

    private String url;

    private String type;
    private MyHabitMainBean myHabitMainBean;

    private ParentConfirmBean parentConfirmBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_firstregister, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args is read without a null check, so a Bundle must be passed; a missing key leaves url
        // null.
        url = args.getString("url");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadingDialog.showDialogForLoading(getActivity());
        // The image view is filled only when this callback sets the loaded drawable and makes it
        // visible; the callback is also the only place the loading dialog is closed.
        GlideUtils.loadingImgDefalteTypeErrorWithListener1(getActivity(), url, baseimg, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable resource) {
                baseimg.setImageDrawable(resource);
                baseimg.setVisibility(View.VISIBLE);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @OnClick(R.id.back)
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
        }

    }

    /**
     * Any EventShareSuccessBean posted on the default bus closes this dialog; with the default
     * thread mode it runs on the posting thread.
     */
    @Subscribe
    public void ok(EventShareSuccessBean bean) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the default dialog background and stretches the window to the full screen width
        // and height.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Paired with the register call in onCreateView so a dismissed dialog no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
