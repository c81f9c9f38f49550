/*
 * Lets a parent search for a class by its number, fill in a child's name, relationship and head
 * photos, and submit a request to join that class. initView either leaves the form blank (the
 * "isAddChild" intent extra is true) or copies the stored profile from AppConstant and, for class
 * state "4" or "6", fills the views from it. onViewClicked sends each tap to a dialog, a picker or
 * a network call, and each result is written into the activity's string fields. applyJoinClass
 * checks those fields and posts them. Photo picks come back through onActivityResult, which
 * uploads the image and stores the returned URL in the field that choosePicType names.
 */
package com.zenvitia.habit.add.activity.clas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.bean.clas.FamilyRoleBean;
import com.zenvitia.habit.add.bean.clas.SearchClassInfo;
import com.zenvitia.habit.add.dialog.BottomDialog;
import com.zenvitia.habit.add.dialog.BottomMenuDialog;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ListUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.StringUtils;
import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ClassApplyActivity extends BaseActivity {
    @BindView(R.id.iv_child_head)
    CircleImageView iv_child_head;
    @BindView(R.id.iv_parent_head)
    CircleImageView ivParentHead;
    @BindView(R.id.tv_class_child_name)
    TextView tvClassChildName;
    @BindView(R.id.tv_class_relationship)
    TextView tvClassRelationship;
    @BindView(R.id.iv_class_photo)
    ImageView ivClassPhoto;
    @BindView(R.id.stv_class_info)
    ShapeTextView stvClassInfo;
    @BindView(R.id.et_class_id_search)
    EditText etClassIdSearch;
    @BindView(R.id.iv_class_search)
    ImageView ivClassSearch;
    @BindView(R.id.btn_class_apply)
    Button btnClassApply;

    /**
     * Set in onViewClicked before the photo menu opens. It is read again inside the upload
     * callbacks, so it decides which field gets the URL at the moment the upload finishes, not
     * when the pick started.
     */
    private int choosePicType = 0;  //0 不选择;1 更换学生头像;2 更新家长头像

    /**
     * Holds the uploaded URL, not the local path. It is replaced only when an upload succeeds.
     */
    private String childPhotoUrl = "";              //学生头像
    private String parentPhotoUrl = "";             //家长头像
    /**
     * All four fields start empty, so applyJoinClass rejects the form until each one is filled by
     * prefill, a dialog or an upload.
     */
    private String childName = "";                  //学生姓名
    private String childRelationship = "";          //与学生关系
    /**
     * Both are set when a search returns a class: the number searched and that class's ID.
     */
    private String childClassNumber = "";          //申请加入的班级号
    /**
     * applyJoinClass checks this field first. It stays empty until a class search succeeds, even
     * when the form was prefilled.
     */
    private String childCircleId = "";             //申请加入的班级ID
    /**
     * When true, the form starts blank, UID is left out of the request, the parent photo is
     * optional and the global profile is not updated after success.
     */
    private boolean isAddChild;


    @Override
    protected int setContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.activity_class_apply;
    }

    @Override
    protected void initView() {
        // White status bar with dark text so the icons stay visible on the white background.
        StatusBarUtils.setColor(mActivity, Color.WHITE, 0);
        StatusBarUtils.setStatusBarTextColorDeep(mActivity);
        setTitle("班级申请");
        // Falls back to false when the extra is missing, so the profile-prefill path is the
        // default.
        isAddChild = getIntent().getBooleanExtra("isAddChild", false);
        if (!isAddChild) {
            String classStateCode = AppConstant.CLASS_STATE_CODE;
            // An empty state code means no profile is loaded. The activity hands off to
            // LoginUtil.getUserInfoThenFinish and returns before any field or view is filled.
            if (TextUtils.isEmpty(classStateCode)) {
                LoginUtil.getUserInfoThenFinish(mActivity, null);
                return;
            }

            // The fields are copied from the globals so that a resubmission with no edits still
            // passes the checks in applyJoinClass.
            childPhotoUrl = AppConstant.USER_PIC;
            parentPhotoUrl = AppConstant.PARENT_PIC;
            childName = AppConstant.USER_NAME;
            childRelationship = AppConstant.PARENT_ROLE;

            // The switch has no default. For any other code the fields are filled but the views
            // keep their layout defaults.
            switch (classStateCode) {
                case "4":                   //申请中
                    switchApplyStateApplying();
                    break;
                case "6":                   //申请失败,重新填写申请
                    switchApplyStateReApply();
                    break;
            }
        }
    }

    /**
     * 重新申请
     */
    private void switchApplyStateReApply() {
        // Each image falls back to its own placeholder drawable when the URL is empty or fails to
        // load.
        GlideUtils.into(childPhotoUrl, iv_child_head, R.drawable.ic_student_default);
        GlideUtils.into(parentPhotoUrl, ivParentHead, R.drawable.jiatingchengyuan_boy_moren);
        tvClassChildName.setText(childName);
        // The raw role value stays in childRelationship for the request. Only the converted text
        // is displayed.
        tvClassRelationship.setText(StringUtils.returnFamily(childRelationship));
        // The submit button is shown only in this re-apply state and is hidden in the applying
        // state.
        DisPlayUtils.setViewVisible(btnClassApply);
    }


    /**
     * 申请中
     */
    private void switchApplyStateApplying() {
        // Reads the globals directly, not the copied fields, so the screen mirrors the stored
        // pending request.
        etClassIdSearch.setText(AppConstant.CLASS_NO);
        // An empty class picture skips Glide and shows the bundled background instead.
        if (!TextUtils.isEmpty(AppConstant.CLASS_PIC)) {
            GlideUtils.into(AppConstant.CLASS_PIC, ivClassPhoto, R.drawable.image_class_apply_bg);
        } else {
            ivClassPhoto.setImageResource(R.drawable.image_class_apply_bg);
        }
        GlideUtils.into(AppConstant.USER_PIC, iv_child_head, R.drawable.ic_student_default);
        // The class box stays hidden unless a class name is stored. When shown, the school name
        // appears on a second line.
        if (!TextUtils.isEmpty(AppConstant.CLASS_NAME)) {
            stvClassInfo.setText(String.format("%s\n%s", AppConstant.CLASS_NAME, AppConstant.SCHOOL_NAME));
            DisPlayUtils.setViewVisible(stvClassInfo);
        }
        tvClassChildName.setText(AppConstant.USER_NAME);
        tvClassRelationship.setText(StringUtils.returnFamily(AppConstant.PARENT_ROLE));
        // The search box is locked and the submit button hidden, so a pending request cannot be
        // resubmitted from this screen.
        etClassIdSearch.setFocusable(false);
        etClassIdSearch.setEnabled(false);
        DisPlayUtils.setViewGone(btnClassApply);
    }

    @Override
    protected void loadData() {
    }


    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_child_head, R.id.iv_parent_head, R.id.tv_class_child_name, R.id.tv_class_relationship,
             R.id.iv_class_search, R.id.btn_class_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_head: //头像选择
                // The target must be recorded before the menu opens, because onActivityResult and
                // the upload callbacks have no other way to tell the two avatars apart.
                choosePicType = 1;
                showChooseHeadPhotoDialog();
                break;
            case R.id.iv_parent_head:
                choosePicType = 2;
                showChooseHeadPhotoDialog();
                break;
            case R.id.tv_class_child_name: //编辑学生姓名
                showWriteNameDialog();
                break;
            case R.id.tv_class_relationship: //编辑关系
                requestRelationship();
                break;
            case R.id.iv_class_search://搜索
                searchClassInfo();
                break;
            case R.id.btn_class_apply://申请加入班级
                applyJoinClass();
                break;
        }
    }

    /**
     * 申请加入班级
     */
    private void applyJoinClass() {
        // The checks run in a fixed order: class, name, child photo, relationship, then parent
        // photo. Only the first failure shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(childCircleId)) {
            showToast("请选择班级信息");
            return;
        }

        if (TextUtils.isEmpty(childName)) {
            showToast("请输入孩子姓名");
            return;
        }
        if (TextUtils.isEmpty(childPhotoUrl)) {
            showToast("请选择孩子头像");
            return;
        }
        if (TextUtils.isEmpty(childRelationship)) {
            showToast("请选择与孩子的关系");
            return;
        }

        if (!isAddChild) {
            // The parent photo is required only when updating the current child, not when adding a
            // new one.
            if (TextUtils.isEmpty(parentPhotoUrl)) {
                showToast("请选择家长头像");
                return;
            }
        }
        // Both callbacks call cancleProgress, so the spinner closes on success and on failure.
        showProgress();
        // The map is passed through RSAHandler.handleRSA before it reaches applyClass.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("PARENT_ID", AppConstant.PARENT_ID);
        map.put("CIRCLE_ID", childCircleId);
        map.put("CLASS_NO", childClassNumber);
        map.put("USER_NAME", childName);
        map.put("USER_PIC", childPhotoUrl);
        map.put("PARENT_ROLE", childRelationship);
        // PARENT_PIC is sent on both paths and may be empty when adding a child.
        map.put("PARENT_PIC", parentPhotoUrl);
        if (!isAddChild)         //如果是新增孩子则不添加uid
            map.put("UID", AppConstant.USER_ID);
        Call<BaseEntity<Object>> call = RetrofitManager.getInstance().applyClass(RSAHandler.handleRSA(map));
        call.enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> objectBaseEntity) {
                // INVISIBLE keeps the button's layout space while blocking a second submit, unlike
                // setViewGone used elsewhere.
                cancleProgress();
                showToast(objectBaseEntity.getMsg());
                btnClassApply.setVisibility(View.INVISIBLE);
                if (!isAddChild) {  // 如果不是新增孩子的操作，需要更新sp中的用户信息
                    // Only the fields this form can change are written back, and
                    // SpUtils.saveUserInfo then stores them.
                    AppConstant.CIECLE_ID = childCircleId;
                    AppConstant.USER_NAME = childName;
                    AppConstant.CLASS_NO = childClassNumber;
                    AppConstant.USER_PIC = childPhotoUrl;
                    AppConstant.PARENT_ROLE = childRelationship;
                    SpUtils.saveUserInfo();
                }
                //更新用户信息
                LoginUtil.getUserInfoThenFinish(mActivity, null);
                // finish runs 2000 ms later, after the user-info refresh has been started and the
                // server message shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

            }

            @Override
            public void onFail(String failMsg) {
                // The fields keep their values, so the user can press apply again without
                // re-entering anything.
                cancleProgress();
                showToast(failMsg);
            }
        });
    }

    /**
     * 编辑孩子姓名
     */
    private void showWriteNameDialog() {
        // Anonymous BottomDialog that supplies its own layout and wires the cancel and save
        // buttons in initView.
        BottomDialog bottomDialog = new BottomDialog(mActivity) {
            @Override
            protected int setContentView() {
                return R.layout.dialog_botton_item_edit;
            }

            @Override
            protected void initView(View view) {
                TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
                tvCancle.setText("取消");
                TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
                tvSave.setText("保存");
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("孩子姓名");
                final EditText etChildName = (EditText) view.findViewById(R.id.et_input);
                // Prefills the current name so the user can edit it rather than retype it.
                if (!TextUtils.isEmpty(childName))
                    etChildName.setText(childName);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The keyboard is hidden before dismiss so it does not stay open over the
                        // activity.
                        DensityUtil.hideDialogSoftInput(mActivity, getDialog());
                        dismiss();
                    }
                });
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The input is trimmed, so a name of only spaces counts as empty. In that
                        // case a toast shows, the dialog stays open and childName is unchanged.
                        String newInputName = etChildName.getText().toString().trim();
                        if (TextUtils.isEmpty(newInputName)) {
                            showToast("请输入孩子真实姓名");
                            return;
                        }
                        childName = newInputName;
                        tvClassChildName.setText(childName);
                        DensityUtil.hideDialogSoftInput(mActivity, getDialog());
                        refreshApplyButtonState();
                        dismiss();
                    }
                });
                // The keyboard opens 200 ms after setup so the field can receive it.
                DensityUtil.showSoftInputDelay(mActivity, etChildName, 200);
            }
        };
        bottomDialog.show();
    }

    /**
     * 查询与孩子的关系
     */
    private void requestRelationship() {
        // The role list is fetched on every tap. Nothing is cached between dialogs.
        showProgress();
        Map<String, Object> map = RetrofitManager.getHashMap();
        Call<BaseEntity<List<FamilyRoleBean>>> call = RetrofitManager.getInstance().getFamilyRole(RSAHandler.handleRSA(map));
        call.enqueue(new MyCallback<BaseEntity<List<FamilyRoleBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<FamilyRoleBean>> entity) {
                cancleProgress();
                List<FamilyRoleBean> list = entity.getData();
                // The returned list is used as both the wheel's data and the lookup on save, so
                // both see the same order.
                showChooseRelationshipDialog(list);
            }

            @Override
            public void onFail(String failMsg) {
                cancleProgress();
                showToast(failMsg);
            }
        });
    }

    /**
     * 选择与孩子的关系
     */
    private void showChooseRelationshipDialog(final List<FamilyRoleBean> list) {
        // Anonymous BottomDialog holding a wheel picker built from the fetched roles.
        BottomDialog dialog = new BottomDialog(mActivity) {
            @Override
            protected int setContentView() {
                return R.layout.dialog_choose_relationsip;
            }

            @Override
            protected void initView(View view) {
                TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
                tvCancle.setText("取消");
                TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
                tvSave.setText("保存");
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("与孩子的关系");
                final WheelView wheelview = (WheelView) view.findViewById(R.id.wheelview);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The adapter reads the same list instance, so a wheel index equals a list index.
                // The save handler depends on this.
                RelationshipAdapter adapter = new RelationshipAdapter(mActivity, list);
                PickerConfig pickerConfig = new PickerConfig();
                pickerConfig.mThemeColor = Color.LTGRAY;
                pickerConfig.mWheelTVSize = 16;
                adapter.setConfig(pickerConfig);
                wheelview.setViewAdapter(adapter);
                // Shows three rows, with the selected item in the middle.
                wheelview.setVisibleItems(3);
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the user saves without scrolling, the wheel's current item (typically
                        // index 0) is taken.
                        int currentItem=wheelview.getCurrentItem();
                        choosedFamilyRoleBean=list.get(currentItem);
                        // The request carries the PARENT_ROLE code, while the view shows
                        // ROLE_NAME. This matches the prefill path, which converts the code for
                        // display.
                        childRelationship = choosedFamilyRoleBean.getPARENT_ROLE();
                        String roleName=choosedFamilyRoleBean.getROLE_NAME();
                        tvClassRelationship.setText(roleName);
                        refreshApplyButtonState();
                        dismiss();
                    }
                });

            }
        };
        dialog.show();
    }

    /**
     * The last role picked in the relationship dialog. Only the save handler writes it.
     */
    private FamilyRoleBean choosedFamilyRoleBean;

    /**
     * Top opens the camera and center opens the album. Each uses a request code that
     * onActivityResult routes on. Bottom only closes the menu.
     */
    private void showChooseHeadPhotoDialog() {
        final BottomMenuDialog dialog = new BottomMenuDialog(mActivity, "拍照", "从手机相册选择", "取消");
        dialog.setOnMenuClickListener(new BottomMenuDialog.OnMenuClickListener() {
            @Override
            public void onTopClick() {
                PicUtils.openCameraToSelectPic(mActivity, AppConstant.REQUEST_CODE_CAMERA);
                dialog.dismiss();

            }

            @Override
            public void onCenterClick() {
                PicUtils.openAblumToSelectSinglePic(mActivity, AppConstant.REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }

            @Override
            public void onBottomClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is not uploaded here. A 700x700 crop is started instead, and its
        // result returns under REQUEST_CODE_CROP.
        if (requestCode == AppConstant.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {// 相机选择上传
            PicUtils.cropCameraImage(this, 700, 700);
        } else if (requestCode == AppConstant.REQUEST_CODE_ALBUM //系统相册
                && resultCode == RESULT_OK) {
            if (data != null) {
                // The album returns paths under "select_result". Only the first one is previewed.
                ArrayList<String> imgpathlist = data.getStringArrayListExtra("select_result");
                String yourSelectPic = imgpathlist.get(0);
                if (choosePicType == 1) {
                    GlideUtils.into(yourSelectPic, iv_child_head, R.drawable.ic_student_default);
                } else if (choosePicType == 2) {
                    GlideUtils.into(yourSelectPic, ivParentHead, R.drawable.jiatingchengyuan_boy_moren);
                }

                // The whole list is uploaded, but onSuccess keeps only the first returned URL.
                OSSUtil.uploadOssHeadPhoto(imgpathlist, new OSSUtil.OnUploadFilesListener() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        String onlineHttpAddress = paths.get(0);//只需要取一个文件路径返回就行了
                        if (choosePicType == 1) {
                            // The preview already shows the local image. The field changes only
                            // here, so if the upload fails the field keeps its earlier URL.
                            childPhotoUrl = onlineHttpAddress;
                        } else if (choosePicType == 2) {
                            parentPhotoUrl = onlineHttpAddress;
                        }
                        refreshApplyButtonState();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                });
            }
        } else if (requestCode == AppConstant.REQUEST_CODE_CROP//拍照返回结果
                && resultCode == RESULT_OK) {
            // The crop writes to PicUtils.tempCameraFile, which is shared, and that file is both
            // previewed and uploaded.
            String yourSelectPic = PicUtils.tempCameraFile.getAbsolutePath();
            if (choosePicType == 1) {
                GlideUtils.into(yourSelectPic, iv_child_head, R.drawable.ic_student_default);
            } else if (choosePicType == 2) {
                GlideUtils.into(yourSelectPic, ivParentHead, R.drawable.jiatingchengyuan_boy_moren);
            }
            // ListUtil.toList wraps the single path because the upload API takes a list.
            OSSUtil.uploadOssHeadPhoto(ListUtil.toList(yourSelectPic), new OSSUtil.OnUploadFilesListener() {
                @Override
                public void onSuccess(List<String> paths) {
                    String onlineHttpAddress = paths.get(0);//只需要取一个文件路径返回就行了
                    if (choosePicType == 1) {
                        childPhotoUrl = onlineHttpAddress;
                    } else if (choosePicType == 2) {
                        parentPhotoUrl = onlineHttpAddress;
                    }
                    refreshApplyButtonState();
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }
            });
        }
    }

    /**
     * 开始搜索班级
     */
    private void searchClassInfo() {
        // The input is trimmed, so blank input is rejected. The field's own hint text is reused as
        // the toast message.
        String classNumber = etClassIdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(classNumber)) {
            showToast(etClassIdSearch.getHint().toString().trim());
            return;
        }
        // Clearing focus stops the search box from holding the cursor while results load.
        etClassIdSearch.clearFocus();
        showProgress();
        Map<String, Object> map = RetrofitManager.getHashMap();
        // The only parameter sent is the trimmed class number under CLASS_NO.
        map.put("CLASS_NO", classNumber);
        Call<BaseEntity<SearchClassInfo>> responseCall = RetrofitManager.getInstance().searchClass(RSAHandler.handleRSA(map));
        responseCall.enqueue(new MyCallback<BaseEntity<SearchClassInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<SearchClassInfo> searchClassInfo) {
                SearchClassInfo data = searchClassInfo.getData();
                // The class number is stored only after a successful search, so it always matches
                // the childCircleId set in inflateClassInfo. A failed search leaves both fields at
                // their previous values.
                childClassNumber = classNumber;
                inflateClassInfo(data);
            }

            @Override
            public void onFail(String failMsg) {
                cancleProgress();
                showToast(failMsg);
            }
        });
    }

    /**
     * 展示班级
     */
    private void inflateClassInfo(SearchClassInfo data) {
        // The spinner from searchClassInfo is closed here, not in onSuccess.
        String classIcon = data.getCIRCLE_PIC();
        String className = data.getCLASS_NAME();
        String schoolName = data.getSCHOOL_NAME();
        // The join target is replaced on each successful search, so the last class found is the
        // one applyJoinClass submits.
        childCircleId = data.getCIRCLE_ID();            //刷新搜索到的班级的ID
        // Class name on the first line and school name on the second, the same format the applying
        // state uses.
        stvClassInfo.setText(String.format("%s\n%s", className, schoolName));
        DisPlayUtils.setViewVisible(stvClassInfo);
        refreshApplyButtonState();
        cancleProgress();
        // The class image loads last and falls back to the class background placeholder.
        GlideUtils.into(classIcon, ivClassPhoto, R.drawable.image_class_apply_bg);
    }

    private void refreshApplyButtonState() {
    }


    /**
     * Feeds the relationship wheel. It holds the given list by reference and shows each entry's
     * ROLE_NAME.
     */
    public static class RelationshipAdapter extends AbstractWheelTextAdapter {
        private List<FamilyRoleBean> datas;

        public RelationshipAdapter(Context context, List<FamilyRoleBean> list) {
            super(context);
            datas = list;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The index comes from the wheel and must be within 0 to getItemsCount() - 1.
            return datas.get(index).getROLE_NAME();
        }

        @Override
        public int getItemsCount() {
            // The count equals the list size, so an empty role list gives a wheel with no items.
            return datas.size();
        }
    }
}
