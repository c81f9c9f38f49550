/*
 * Shows a circle's details and lets the user change its habits, join mode and avatar, with each
 * change sent through CircleSetPresenter.setCircle. onCreate takes the CirclreIntroduce bean and
 * the circle id from the launching intent. initView fills the views from the bean and wires the
 * listeners. Results from the habit picker and from the album, camera and crop screens come back
 * through onActivityResult. Avatar images are first uploaded with OSSUtil, and only the returned
 * URL is sent to the presenter, which answers through onCircleSet or onFail.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CircleIconAdapter;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.mvp.presenter.CircleSetPresenter;
import com.zenvitia.habit.mvp.view.CircleSetView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ListUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.widget.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子设置
 */
public class CircleSettingsActivity extends BaseActivity implements CircleSetView {


    /**
     * Request code for ChooseHabitActivity.
     */
    private final int REQUEST_CODE = 66;
    @BindView(R.id.ll_circle_settings_change_head)
    LinearLayout llCircleSettingsChangeHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tag_checked)
    TagContainerLayout tagChecked;
    @BindView(R.id.rabtn_gk)
    RadioButton rabtnGk;
    @BindView(R.id.rabtn_ys)
    RadioButton rabtnYs;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.tv_gk_shuoming)
    TextView tvGkShuoming;
    @BindView(R.id.tv_circle_settings_habit)
    TextView tvCircleSettingsHabit;
    @BindView(R.id.tvcircle_settings_managers)
    TextView tvcircleSettingsManagers;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_circle_time)
    TextView tvCircleTime;
    @BindView(R.id.tv_circle_id)
    TextView tvCircleId;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_circle_head)
    ImageView tvCircleHead;


    private CircleSetPresenter circleSetPresenter;
    /**
     * Holds the comma-joined habit IDs last chosen on this screen. It stays empty until a habit
     * result arrives, and it is also sent along with every avatar change.
     */
    private String habitid = "";
    private CircleIconAdapter circleIconAdapter;
    private List<CirclreIntroduce.USERLISTBean> userall = new ArrayList<>();
    private CirclreIntroduce bean;
    /**
     * Tracks the join mode from the radio group: 1 when rabtn_gk is checked, 2 when rabtn_ys is,
     * the same values the click listeners send.
     */
    private int type = 1;
    private String circleId="";


    @Override
    protected void setContentview() {

        setContentView(R.layout.activity_circle_settings);
        // The presenter receives this activity as its CircleSetView, so its results arrive in
        // onCircleSet and onFail.
        circleSetPresenter = new CircleSetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so bean and circleId are set before any step
        // the base class runs. initView dereferences bean without a null check, so the intent must
        // carry circleIntroduce.
        bean = (CirclreIntroduce) getIntent().getSerializableExtra("circleIntroduce");
        circleId = getIntent().getStringExtra("circleid");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The habit picker returns its selection under habit_tag. The tag view is refreshed only
        // for a non-empty list, but the joined IDs are sent to the presenter either way, with the
        // other setCircle arguments left empty.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            List<HabitTag.HABITLISTBean> habit_tag = (List<HabitTag.HABITLISTBean>) data.getSerializableExtra("habit_tag");

            if (habit_tag != null && habit_tag.size() > 0) {
                tagChecked.setTags(habit_tag);
                tagChecked.setVisibility(View.VISIBLE);
            }
            habitid = getHabitid(habit_tag);

            circleSetPresenter.setCircle(circleId, "", "", habitid, "");
        }
        //选择圈子头像
        if (requestCode == AppConstant.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            // The album picker returns paths under select_result. The first path is previewed in
            // tvCircleHead at once and then uploaded, and the URL in result.get(0) is sent as the
            // new avatar together with the current habitid; onFail and onProgress do nothing here.
            List<String> select = data.getStringArrayListExtra("select_result");

            GlideUtils.loadingImgDefalteTypeErrorNoAnim(this, select.get(0), tvCircleHead, R.mipmap.quanzi_error);

            OSSUtil.uploadOssHeadPhoto(select, new OSSUtil.OnUploadFilesListener() {
                @Override
                public void onSuccess(List<String> result) {
                    //修改圈子头像

                    circleSetPresenter.setCircle(circleId, result.get(0), "", habitid, "");
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onProgress(long current, long target) {
                }
            });
        }

        //头像相机返回裁切图片uri
        if (requestCode == AppConstant.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // A camera capture is not uploaded directly: it goes to the crop step with 700 and 300
            // as arguments, and the upload happens when the REQUEST_CODE_CROP result arrives.
            PicUtils.cropCameraImage(this,700, 300);
        }
        if (requestCode == AppConstant.REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // The cropped image is read back from PicUtils.tempCameraFile and wrapped in a
            // one-element list, so it takes the same upload path as the album branch.
            String path = PicUtils.tempCameraFile.getAbsolutePath();
            if (path != null) {
                GlideUtils.loadingImgDefalteTypeErrorNoAnim(this, path, tvCircleHead,R.drawable.icon_defalt_head);

                OSSUtil.uploadOssHeadPhoto(ListUtil.toList(path), new OSSUtil.OnUploadFilesListener() {
                    @Override
                    public void onSuccess(List<String> result) {
                        //修改圈子头像

                        circleSetPresenter.setCircle(circleId, result.get(0), "", habitid, "");
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onProgress(long current, long target) {
                    }
                });

            }
        }
    }

    /**
     * Joins the HABIT_ID of each tag with commas and no trailing separator. For IDs 3, 7 and 9 the
     * loop appends "3,", "7," and "9", giving "3,7,9"; an empty list gives "".
     */
    private String getHabitid(List<HabitTag.HABITLISTBean> habit_tag) {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < habit_tag.size(); i++) {
            stringBuffer.append(habit_tag.get(i).getHABIT_ID());
            if (i != habit_tag.size() - 1) {
                stringBuffer.append(",");
            }
        }

        return stringBuffer.toString();
    }

    @Override
    protected void initView() {

        ivRight.setImageResource(R.mipmap.quanzi_qzjs_sz_icon);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("圈子介绍");
        List<HabitTag.HABITLISTBean> tagList = new ArrayList<>();


        // Every detail view is filled from the bean passed in the intent; nothing is fetched here,
        // and loadData is empty.
        GlideUtils.loadimg(CircleSettingsActivity.this, bean.getCIRCLE_PIC(), tvCircleHead, GlideUtils.QUANZI);

        tvCircleName.setText(bean.getCIRCLE_NAME());
        tvCircleId.setText("ID:" + bean.getCIRCLE_NO());
        tvCircleTime.setText("创建时间：" + bean.getCIRCLE_TIME());
        tvAddress.setText(bean.getAREA_NAME());
        tvJianjie.setText(bean.getCIRCLE_DESC());

        tagChecked.setTags(bean.getHABITLIST());

        // Nicknames of users whose CIRCLE_ROLE is "2" are joined with a trailing comma, which is
        // then removed, so "A,B," becomes "A,B". If no user matches, the view keeps its layout
        // text.
        if(bean.getUSERLIST()!=null && !bean.getUSERLIST().isEmpty()){
            StringBuilder sb = new StringBuilder();
            for (CirclreIntroduce.USERLISTBean userlistBean : bean.getUSERLIST()) {
                if("2".equals(userlistBean.getCIRCLE_ROLE())){
                    sb.append(userlistBean.getUSER_NICKNAME()).append(",");
                }
            }

            if(!TextUtils.isEmpty(sb.toString())) {
                sb.deleteCharAt(sb.lastIndexOf(","));
                tvcircleSettingsManagers.setText(sb.toString());
            }
        }

        // The listener is registered before the initial setChecked calls below, so checking the
        // saved mode also updates the hint text, the button colours and type.
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rabtn_gk:
                        tvGkShuoming.setText("免审核直接加入");
                        type = 1;
                        rabtnGk.setTextColor(Color.WHITE);
                        rabtnYs.setTextColor(Color.parseColor("#666666"));
                        break;
                    case R.id.rabtn_ys:
                        tvGkShuoming.setText("管理员审核同意后加入");
                        rabtnGk.setTextColor(Color.parseColor("#666666"));
                        rabtnYs.setTextColor(Color.WHITE);
                        type = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        //圈子设置免审核
        rabtnGk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circleSetPresenter.setCircle(circleId, "", "", "", "1");
            }
        });
        //圈子设置需要审核
        rabtnYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circleSetPresenter.setCircle(circleId, "", "", "", "2");
            }
        });

        // The saved CIRCLE_TYPE picks the initial button; any value other than "1" or "2" leaves
        // both buttons unchecked.
        if("1".equals(bean.getCIRCLE_TYPE())){
            rabtnGk.setChecked(true);
        }else if("2".equals(bean.getCIRCLE_TYPE())){
            rabtnYs.setChecked(true);
        }


        tvCircleSettingsHabit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen habits come back in onActivityResult under REQUEST_CODE.
                startActivityForResult(new Intent(CircleSettingsActivity.this, ChooseHabitActivity.class), REQUEST_CODE);
            }
        });
        llCircleSettingsChangeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showChangeHeadDialog();


            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCircleSet() {
        // Both callbacks only show a toast; the views already show the new values before the
        // server answers.
        showToast("设置成功");
    }

    @Override
    public void onFail(String msg) {

        showToast(msg);

    }


    /**
     * Builds a bottom dialog with camera, album and cancel choices. The camera and album actions
     * start pickers whose results are handled in onActivityResult under REQUEST_CODE_CAMERA and
     * REQUEST_CODE_ALBUM, and the album choice also dismisses the dialog.
     */
    private void showChangeHeadDialog() {
        final Dialog dialog = new Dialog(this, R.style.mask_dialog);


        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);

        TextView tvCamera = (TextView) inflate.findViewById(R.id.tv_dialog_seclect_pic_camera);
        TextView tvAlbum = (TextView) inflate.findViewById(R.id.tv_dialog_slect_pic_album);
        TextView tvCancle = (TextView) inflate.findViewById(R.id.tv_dialog_select_pic_cancle);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicUtils.openCameraToSelectPic(CircleSettingsActivity.this, AppConstant.REQUEST_CODE_CAMERA);
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicUtils.openAblumToSelectSinglePic(CircleSettingsActivity.this, AppConstant.REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //设置dialog尺寸能和界面充分接触
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // The inflated view was created without a parent, so it has layout params only after
        // setContentView attaches it. Its width is then stretched to the full screen width in
        // pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);

        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Gravity BOTTOM pins the full-width dialog to the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
