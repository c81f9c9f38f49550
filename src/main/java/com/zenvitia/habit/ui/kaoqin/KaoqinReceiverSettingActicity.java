/*
 * Lets the user add or edit a receiver entry (the screen titled 接送人设置) made of a photo and a
 * relationship role, after showing the child's card from intent extras and saved preferences.
 * loadData reads the extras, then requestData fetches the role list, and showRelationship turns
 * the current mRoleId into a role name. The photo comes from the camera (then a crop) or the album
 * into mIconUrlLocal, and the role comes from a dialog that needs roleInfoList to be loaded first.
 * save checks that a photo and a role are present, uploads a new local photo to OSS if there is
 * one, and then calls the add or the update endpoint depending on isInfoUpdate.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.KaoqinChooseFamilyDialogFragment;
import com.zenvitia.habit.fragment.UpdateUserDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.add.util.DownloadUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ListUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaoqinReceiverSettingActicity extends BaseActivity {


    /**
     * Intent extra keys that the launching screen fills; a non-empty ICON_URL puts this screen
     * into edit mode.
     */
    public static final String USER_HEADPHOTO = "USER_HEADPHOTO";
    public static final String SCHOOL_NAME = "SCHOOL_NAME";
    public static final String CLASS_CLASS = "CLASS_CLASS";
    public static final String ICON_URL = "ICON_URL";
    public static final String ROLD_ID = "ROLD_ID";
    public static final String SURRO_ID = "SURRO_ID";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_kaoqin_timecard_head)
    ImageView iv_kaoqin_timecard_head;
    @BindView(R.id.tv_kaoqin_timecard_true_name)
    TextView tv_kaoqin_timecard_true_name;
    @BindView(R.id.tv_kaoqin_timecard_school_name)
    TextView tv_kaoqin_timecard_school_name;
    @BindView(R.id.tv_kaoqin_timecard_school_class)
    TextView tv_kaoqin_timecard_school_class;
    @BindView(R.id.iv_kaoqin_receriver_real_head_pic)
    CircleImageView iv_kaoqin_receriver_real_head_pic;
    @BindView(R.id.tv_kaoqin_receriver_relationship)
    TextView tv_kaoqin_receriver_relationship;
    /**
     * Filled only by the requestData response; it stays null until then, so the role dialog cannot
     * open before the list arrives.
     */
    private ArrayList<RoleInfo> roleInfoList;
    private String user_headphoto;
    private String school_name;
    private String class_name;
    /**
     * mIconUrlNet is the existing server photo passed in, and mIconUrlLocal is a path picked in
     * this session; either one satisfies the photo check in save, but only the local one is
     * uploaded.
     */
    private String mIconUrlNet;
    private String mIconUrlLocal;
    /**
     * The "" defaults are replaced by getStringExtra, which gives null for a missing extra; every
     * later check uses TextUtils.isEmpty, so null and "" behave the same.
     */
    private String mRoleId = "";
    private String mSurroId = "";
    /**
     * Set once in loadData; it selects the update endpoint and adds SURRO_ID to the request.
     */
    private boolean isInfoUpdate;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_receiver_setting);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        mIconUrlNet = intent.getStringExtra(ICON_URL);
        mRoleId = intent.getStringExtra(ROLD_ID);
        mSurroId = intent.getStringExtra(SURRO_ID);
        // Edit mode depends only on whether a photo URL was passed, not on SURRO_ID.
        isInfoUpdate = !TextUtils.isEmpty(mIconUrlNet);

        user_headphoto = intent.getStringExtra(USER_HEADPHOTO);
        school_name = intent.getStringExtra(SCHOOL_NAME);
        class_name = intent.getStringExtra(CLASS_CLASS);
        String childTrueName = SpUtils.getChildTrueName();
        tv_kaoqin_timecard_true_name.setText(childTrueName);

        // The school name is set only when present, so the layout's own text stays otherwise; the
        // class is always set, and a null class leaves the label empty.
        if (!TextUtils.isEmpty(school_name)) {
            tv_kaoqin_timecard_school_name.setText(school_name);
        }
        tv_kaoqin_timecard_school_class.setText(class_name);

        if (!TextUtils.isEmpty(user_headphoto)) {
            GlideUtils.loadingImgCircle(mActivity, user_headphoto, iv_kaoqin_timecard_head, R.drawable.icon_defalt_head);
        }
        if (!TextUtils.isEmpty(mIconUrlNet)) {
            GlideUtils.loadingImgCircle(mActivity, mIconUrlNet, iv_kaoqin_receriver_real_head_pic, R.drawable.gerenzhongxin_weiwanshanxinxi_moren);
            DownloadUtils.cacheFile(mIconUrlNet);
        }
        // Role names are not known yet, so the relationship label for a preset mRoleId is filled
        // when this request succeeds.
        requestData();
    }

    /**
     * 展示关系
     */
    private void showRelationship() {
        // With no role chosen the label keeps its layout text.
        if (TextUtils.isEmpty(mRoleId)) {
            return;
        }
        // Maps ROLE_ID to ROLE_NAME; for a duplicate id the later entry wins, and an id missing
        // from the list leaves the label unchanged.
        Map<String, String> relationMap = new HashMap<>();
        for (RoleInfo roleInfo : roleInfoList) {
            relationMap.put(roleInfo.getROLE_ID(), roleInfo.getROLE_NAME());
        }
        if (relationMap.containsKey(mRoleId)) {
            String role_name = relationMap.get(mRoleId);
            tv_kaoqin_receriver_relationship.setText(role_name);
        }

    }


    /**
     * One handler for all four bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_kaoqin_receriver_real_head_pic, R.id.ll_kaoqin_receriver_relationship, R.id.btn_kaoqin_receiver_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_kaoqin_receriver_real_head_pic:
                showChangeHeadDialog();
                break;
            case R.id.ll_kaoqin_receriver_relationship:
                showDialogChooseRole();
                break;
            case R.id.btn_kaoqin_receiver_save:
                save();
                break;
        }
    }


    /**
     * 打开家庭角色选择弹窗
     */
    private void showDialogChooseRole() {
        // Tapping before the role list has loaded, or when it is empty, does nothing.
        if (roleInfoList == null || roleInfoList.size() == 0) {
            return;
        }
        KaoqinChooseFamilyDialogFragment chooseFamilyDialogFragment = new KaoqinChooseFamilyDialogFragment();
        Bundle bundle = new Bundle();
        // Passes the current selection ("" when none) together with the full list, so the dialog
        // can mark the chosen role.
        bundle.putString("roleId", TextUtils.isEmpty(mRoleId) ? "" : mRoleId);
        bundle.putParcelableArrayList("data", roleInfoList);
        chooseFamilyDialogFragment.setArguments(bundle);
        chooseFamilyDialogFragment.show(getSupportFragmentManager(), "showDialogChooseRole");
        chooseFamilyDialogFragment.setOnBottomClickListener(new KaoqinChooseFamilyDialogFragment.OnBottomClickListener() {
            @Override
            public void onCircleOut(String roleId) {
                // The chosen id replaces mRoleId and the label is refreshed from roleInfoList.
                mRoleId = roleId;
                showRelationship();
            }
        });

    }

    /**
     * 展示更改头像弹窗
     */
    private void showChangeHeadDialog() {
        // Bottom sheet with three rows; the variable names do not match their roles:
        // confirm_activity opens the camera, password_setting opens the album, and
        // register_activity cancels.
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);
        TextView confirm_activity = (TextView) contentView.findViewById(R.id.tv_dialog_seclect_pic_camera);
        TextView password_setting = (TextView) contentView.findViewById(R.id.tv_dialog_slect_pic_album);
        TextView register_activity = (TextView) contentView.findViewById(R.id.tv_dialog_select_pic_cancle);
        register_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        confirm_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                PicUtils.openCameraToSelectPic(mActivity, AppConstant.REQUEST_CODE_CAMERA);
            }
        });
        password_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicUtils.openAblumToSelectSinglePic(mActivity, AppConstant.REQUEST_CODE_ALBUM);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Stretches the sheet to the full screen width and pins it to the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result paths. Album: the first path of the "select_result" list becomes the local
        // photo. Camera: the shot goes on to a crop step. Crop: the cropped file becomes the local
        // photo.
        if (requestCode == AppConstant.REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            mIconUrlLocal = paths.get(0);
            GlideUtils.loadingImgCircle(mActivity, mIconUrlLocal, iv_kaoqin_receriver_real_head_pic, R.drawable.icon_defalt_head);
        } else if (requestCode == AppConstant.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The crop is requested at 700 by 700; mIconUrlLocal is not set until the crop result
            // arrives.
            PicUtils.cropCameraImage(this, 700, 700);
        } else if (requestCode == AppConstant.REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // The cropped image is read from PicUtils.tempCameraFile.
            String absolutePath = PicUtils.tempCameraFile.getAbsolutePath();
            GlideUtils.loadingImgCircle(mActivity, absolutePath, iv_kaoqin_receriver_real_head_pic, R.drawable.icon_defalt_head);
            mIconUrlLocal = absolutePath;
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("接送人设置");
        ivRight.setVisibility(View.GONE);
    }


    /**
     * 保存数据
     */
    private void save() {
        // The photo check passes if either a new local path or the original URL exists, and a role
        // is always required. For example, editing with an icon URL but no role gives emptyIcon
        // false and emptyRole true, so only the 关系 message is shown.
        boolean emptyIcon = TextUtils.isEmpty(mIconUrlLocal) && TextUtils.isEmpty(mIconUrlNet);
        boolean emptyRole = TextUtils.isEmpty(mRoleId);
        if (emptyIcon || emptyRole) {
            String content;
            if (emptyIcon && emptyRole) {
                content = "接送人\"真实头像\"和\"关系\"未选择";
            } else if (emptyIcon) {
                content = "接送人\"真实头像\"未选择";
            } else if (emptyRole) {
                content = "接送人\"关系\"未选择";
            } else {
                content = "";
            }
            // The dialog's first button leaves the screen and the second keeps the user here to
            // finish the form.
            showCancleDialog(content);
            return;
        }
        //发送网络请求
        startProgressDialog();
        if (TextUtils.isEmpty(mIconUrlLocal)) {
            // With no new local photo, the request is sent without an IMG field.
            updateData(null);
        } else {
            // Uploads the single local path; the names returned on success go on to updateData,
            // and on failure the user stays here to retry.
            OSSUtil.uploadOssClass(ListUtil.toList(mIconUrlLocal), new OSSUtil.OnUploadFilesListener() {
                @Override
                public void onSuccess(List<String> list) {
                    updateData(list);
                }

                @Override
                public void onFail() {
                    stopProgressDialog();
                    showToast("文件上传错误，请重试");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }
            });
        }
    }

    /**
     * 上传数据
     */
    private void updateData(List<String> list) {
        // Request parameters, which are passed through RSAHandler.handleRSA before sending.
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ROLE_ID", mRoleId);
        if (isInfoUpdate) {
            hashMap.put("SURRO_ID", mSurroId);
        }
        // Joins the uploaded names with commas and drops the trailing one: ["a","b"] builds "a,b,"
        // and then becomes "a,b".
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                builder.append(",");
            }
            hashMap.put("IMG", builder.substring(0, (builder.length() - 1)));
        }

        // Both branches stop the progress dialog, return RESULT_OK and finish on success, so the
        // caller can refresh; on failure the screen stays open with the server message.
        if (isInfoUpdate) { //修改数据
            RetrofitManager.getInstance().kaoqinReceiverUpdate(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                @Override
                protected void onSuccess(BaseEntity<Object> entity) {
                    stopProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String msg) {
                    showToast(msg);
                    stopProgressDialog();
                }
            });
        } else { //保存数据
            RetrofitManager.getInstance().kaoqinReceiverAdd(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                @Override
                protected void onSuccess(BaseEntity<Object> entity) {
                    stopProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String msg) {
                    showToast(msg);
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Prompt shown when save finds missing fields; the message text comes from save.
     */
    private void showCancleDialog(String content) {
        UpdateUserDialogFragment updateUserDialogFragment = new UpdateUserDialogFragment();
        updateUserDialogFragment.setTitle("接送人设置");
        updateUserDialogFragment.setContent(content);
        updateUserDialogFragment.setBtn_one("离开");
        updateUserDialogFragment.setBtn_two("继续");
        updateUserDialogFragment.setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
            @Override
            public void btnOne() {
                finish();
            }

            @Override
            public void btnTwo() {
            }
        });
        updateUserDialogFragment.show(getSupportFragmentManager(), "showCancleDialog");
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The progress dialog covers the role list request and is stopped on both success and
        // failure.
        startProgressDialog();
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("USER_ID", AppConstant.USER_ID);
        instance.kaoqinReceiverRoleList(RSAHandler.handleRSA(stringHashMap)).enqueue(new MyCallback<BaseEntity<List<RoleInfo>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<RoleInfo>> entity) {
                // Kept as an ArrayList because showDialogChooseRole passes it with
                // putParcelableArrayList.
                roleInfoList = (ArrayList<RoleInfo>) entity.getData();
                showRelationship();
                stopProgressDialog();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                stopProgressDialog();
            }
        });
    }


    /**
     * One relationship role from the server; it is Parcelable so the list can travel in the
     * dialog's arguments bundle.
     */
    public static class RoleInfo implements Parcelable {
        public static final Creator<RoleInfo> CREATOR = new Creator<RoleInfo>() {
            @Override
            public RoleInfo createFromParcel(Parcel in) {
                return new RoleInfo(in);
            }

            @Override
            public RoleInfo[] newArray(int size) {
                return new RoleInfo[size];
            }
        };
        private String ROLE_ID;
        private String ROLE_NAME;
        private String HAVE;


        /**
         * Reads in the same order that writeToParcel writes: ROLE_ID, ROLE_NAME, then HAVE.
         * Changing one order without the other mixes up the fields.
         */
        protected RoleInfo(Parcel in) {
            ROLE_ID = in.readString();
            ROLE_NAME = in.readString();
            HAVE = in.readString();
        }

        public String getROLE_ID() {
            return ROLE_ID;
        }

        public void setROLE_ID(String ROLE_ID) {
            this.ROLE_ID = ROLE_ID;
        }

        public String getROLE_NAME() {
            return ROLE_NAME;
        }

        public void setROLE_NAME(String ROLE_NAME) {
            this.ROLE_NAME = ROLE_NAME;
        }

        public String getHAVE() {
            return HAVE;
        }

        public void setHAVE(String HAVE) {
            this.HAVE = HAVE;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ROLE_ID);
            dest.writeString(ROLE_NAME);
            dest.writeString(HAVE);
        }

        @Override
        public int describeContents() {
            // The class has no file descriptors to flag.
            return 0;
        }
    }
}
