/*
 * Lets a parent fill in or edit a child's profile: avatar, name, gender and birthday, with area,
 * grade and school shown as read-only labels. The "type" launch extra picks the mode. "add" starts
 * from an empty KidInfo; any other value fetches the child's record by userId in loadData, and
 * initData renders it. The bottom dialogs, the date picker and onActivityResult all write into the
 * shared kidInfo field and its labels, and a newly picked image path is held in iconUrl. The done
 * button checks the name and avatar, uploads a new local image through OSSUtil when there is one,
 * then sends the profile with updateUser, updates the global AppConstant values and restarts the
 * main screen.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventBusSwitchChildBean;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.bean.KidInfo;
import com.zenvitia.habit.bean.ProviceData;
import com.zenvitia.habit.fragment.FirstRegisterFragment;
import com.zenvitia.habit.fragment.UpdateUserDialogFragment;
import com.zenvitia.habit.mvp.view.UploadHeadView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ListUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;
import com.zenvitia.habit.util.ToastUtil;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 完善孩子信息
 */
public class CompleteMyInfoActivity extends BaseActivity implements OnDateSetListener, UploadHeadView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_comment_name)
    TextView tv_name;
    @BindView(R.id.ll_change_xingbie)
    LinearLayout llChangeXingbie;
    @BindView(R.id.ll_change_shengri)
    LinearLayout llChangeShengri;
    @BindView(R.id.ll_change_area)
    LinearLayout llChangeArea;
    @BindView(R.id.ll_change_school)
    LinearLayout llChangeSchool;
    @BindView(R.id.ll_change_nianji)
    LinearLayout llChangeNianji;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;

    private TimePickerDialog mDialogAll;
    private String name;
    private String userId;
    private boolean isAdd;// 是否是添加孩子
    /**
     * Model that every edit handler changes in place and that updateUserInfo reads when building
     * the request. It is set by initData, and the handlers and the done button assume it has been
     * set.
     */
    private KidInfo kidInfo;
    /**
     * Value of the "url" launch extra, handed on to FirstRegisterFragment when it is non-empty.
     */
    private String url;
    /**
     * Local file path of an image picked from the album or cropped from the camera. Empty or null
     * means the avatar was not changed in this session, and that decides whether the done button
     * uploads a file first.
     */
    private String iconUrl;

    public static ArrayList<HabitTag.HABITLISTBean> habitlistBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode and the userId are read before super.onCreate. loadData depends on both, so
        // they are already in place if the base class runs it during its own onCreate.
        if ("add".equals(getIntent().getStringExtra("type"))) {
            isAdd = true;
        } else {
            userId = getIntent().getStringExtra("userId");
            isAdd = false;
        }
        super.onCreate(savedInstanceState);
        // The birthday picker is built once per creation, with both bounds taken from the clock at
        // that moment. The maximum is now, so no future date can be chosen; the minimum is now
        // minus a fixed span, and the wheel opens at now minus a shorter span. A confirmed choice
        // comes back through onDateSet because this activity is the callback.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(CompleteMyInfoActivity.this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择生日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() -  (long) 933120000000.0)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis() - (long) 248832000000.0)
                .setThemeColor(getResources().getColor(R.color.appColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color._171717))
                .setWheelItemTextSize(12)
                .build();

        // The province/city data lives in the static Constants.province and is parsed at most once
        // while it stays non-null. The raw file is read on a background thread so the UI thread
        // does not wait for it.
        if (Constants.province == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        InputStream is = getResources().openRawResource(R.raw.city);
                        InputStreamReader inputStreamReader = new InputStreamReader(is);
                        BufferedReader bf = new BufferedReader(inputStreamReader);
                        String line;
                        // Lines are appended without separators, which is enough for the JSON
                        // parse below because line breaks are not needed between its tokens.
                        while ((line = bf.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        inputStreamReader.close();
                        bf.close();
                    } catch (Exception e) {
                        // A read error is only logged, and whatever text was collected up to that
                        // point is still handed to Gson below.
                        e.printStackTrace();
                    }
                    ProviceData rootObject = new Gson().fromJson(stringBuilder.toString(), ProviceData.class);
                    // The shared field is assigned from this worker thread, so code on other
                    // threads may still see null for a short time after the screen opens.
                    Constants.province = rootObject;
                }
            }).start();
        }

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_complete_my_info);
    }

    @Override
    protected void loadData() {
        // Add mode has nothing to fetch, so the form is filled from a fresh KidInfo. Edit mode
        // asks the server for the child and fills the form when the reply arrives.
        if (isAdd) {
            initData(new KidInfo());
        } else {
            startProgressDialog();
            HashMap<String, String> map = new HashMap<>();
            // A missing userId is sent as an empty string instead of null.
            map.put("USER_ID", userId == null?"":userId);
            // The parameter map goes through RSAHandler.handleRSA before the KidInfo call. The
            // reply's data object goes to initData, which handles a null result itself.
            RetrofitManager.getInstance().KidInfo(RSAHandler.handleRSA(map))
                    .enqueue(new BaseCallback<BaseEntity<KidInfo>>() {
                        @Override
                        public void onSuc(Response<BaseEntity<KidInfo>> response) {
                            stopProgressDialog();
                            initData(response.body().getData());
                        }

                        @Override
                        public void onFail(String message) {
                            // Either kind of failure shows the message and closes the screen,
                            // since edit mode has no record to show.
                            stopProgressDialog();
                            showToast(message);
                            finish();
                        }

                        @Override
                        public void onFail(Response<BaseEntity<KidInfo>> response) {
                            stopProgressDialog();
                            showToast(response.body().getMsg());
                            finish();
                        }
                    });
        }
    }

    /**
     * For a null info this shows a toast and closes the screen, so the form is never used
     * without data.
     */
    private void initData(KidInfo info) {
        kidInfo = info;
        if (kidInfo == null) {
            showToast("数据异常");
            finish();
            return;
        }
        // The server avatar is loaded only when a URL is present; otherwise the layout's own image
        // stays in place.
        if (kidInfo.getUSER_HEADPHOTO() != null)
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(
                    this,
                    kidInfo.getUSER_HEADPHOTO(),
                    civHead,
                    R.drawable.icon_defalt_head);

        tvArea.setText(StringUtils.setNullText(kidInfo.getUSER_AREA_NAME()));
        tvNianji.setText(StringUtils.setNullText(kidInfo.getCLASS_NAME()));
        tv_name.setText(StringUtils.setNullText(kidInfo.getUSER_NICKNAME()));
        tvXingbie.setText(StringUtils.setNullText(kidInfo.getUSER_GENDER()));
        tvShengri.setText(StringUtils.setNullText(kidInfo.getUSER_BIRTHDAY()));
        tvSchool.setText(StringUtils.setNullText(kidInfo.getSCHOOL_NAME()));
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with form_activity set to "completeInfo", back does not
        // return to the previous screen. It calls SpUtils.initJPush and opens MainActivity with an
        // empty "jifen" extra instead.
        if ("completeInfo".equals(getIntent().getStringExtra("form_activity"))) {
            SpUtils.initJPush();

            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("jifen","");
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("完善孩子信息");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done needs a nickname, plus an avatar that is either already on the server or
                // newly picked. If either is missing, the leave-or-continue dialog opens instead
                // of saving.
                if (!StringUtils.isString(kidInfo.getUSER_NICKNAME())) {
                    openCircleOutDialog();
                    return;
                } else if(!(StringUtils.isString(kidInfo.getUSER_HEADPHOTO())
                        |  StringUtils.isString(iconUrl))) {
                    openCircleOutDialog();
                    return;
                }

                // With no new local image, the profile is sent at once. updateUserInfo adds
                // USER_HEADPHOTO only when StringUtils.isString accepts the value passed in. With
                // a new image, the file is uploaded first and its returned URL is used.
                if (TextUtils.isEmpty(iconUrl)) {
                    updateUserInfo(iconUrl);
                } else {
                    updateFile();
                }

            }
        });
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);

        url = getIntent().getStringExtra("url");

        // The register fragment is shown 300 ms after setup, posted to the main thread rather than
        // shown during initView.
        if (!TextUtils.isEmpty(url)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FirstRegisterFragment firstRegisterFragment = new FirstRegisterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    firstRegisterFragment.setArguments(bundle);
                    firstRegisterFragment.show(getSupportFragmentManager(), "FirstRegisterFragment");
                }
            }, 300);

        }
        final String jifen = getIntent().getStringExtra("jifen");

        // The points dialog is scheduled at 400 ms, so when both extras are present it is posted
        // after the 300 ms register fragment.
        if(!TextUtils.isEmpty(jifen)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF( jifen,getSupportFragmentManager() );
                }
            },400);
        }

    }

    /**
     * Uploads the single local path as a one-element list and passes the first returned URL to
     * updateUserInfo. The progress dialog started here is stopped either by updateUserInfo's
     * callbacks or by onFail below. Upload progress is ignored.
     */
    private void updateFile() {
        startProgressDialog();
        OSSUtil.uploadOssHeadPhoto(ListUtil.toList(iconUrl), new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> urls) {
                updateUserInfo(urls.get(0));
            }

            @Override
            public void onFail() {
                stopProgressDialog();
                ToastUtil.show(mActivity, "文件上传错误，请重试");
            }

            @Override
            public void onProgress(long total, long progress) {

            }
        });
    }

    /**
     * Builds the update request from RetrofitManager.getHashMap. PARENT_ID is always included, and
     * each kidInfo field is added only when it is non-null, so unset fields are left out instead
     * of being sent as null. The same request serves both adding and editing.
     */
    private void updateUserInfo(String url) {
        final Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("PARENT_ID", AppConstant.PARENT_ID);

        if (kidInfo.getUSER_NICKNAME() != null)
            hashMap.put("USER_NICKNAME", kidInfo.getUSER_NICKNAME());

        if (kidInfo.getUSER_GENDER() != null)
            hashMap.put("USER_GENDER", kidInfo.getUSER_GENDER());

        if (kidInfo.getUSER_BIRTHDAY() != null)
            hashMap.put("USER_BIRTHDAY", kidInfo.getUSER_BIRTHDAY());

        if (kidInfo.getUSER_ID() != null)
            hashMap.put("USER_ID", kidInfo.getUSER_ID());

        if (StringUtils.isString(url))
            hashMap.put("USER_HEADPHOTO", url);

        RetrofitManager.getInstance().updateUser(RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<AddChildBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<AddChildBean> entity) {
                        stopProgressDialog();
                        AddChildBean addChildBean = entity.getData();

                        // Each returned value is copied into the global AppConstant fields only
                        // when it is non-empty, so blank reply fields never overwrite the current
                        // user values. The result is then persisted with SpUtils.saveUserInfo.
                        if (!TextUtils.isEmpty(addChildBean.getUSER_ID()))
                            AppConstant.USER_ID = addChildBean.getUSER_ID();

                        if (!TextUtils.isEmpty(addChildBean.getFAMILY_ID()))
                            AppConstant.FAMILY_ID = addChildBean.getFAMILY_ID();

                        if (!TextUtils.isEmpty(addChildBean.getUSER_HEADPHOTO()))
                            AppConstant.USER_PIC = addChildBean.getUSER_HEADPHOTO();

                        if (!TextUtils.isEmpty(addChildBean.getUSER_NICKNAME()))
                            AppConstant.USER_NAME = addChildBean.getUSER_NICKNAME();

                        SpUtils.saveUserInfo();

                        if (isAdd)
                            showToast("添加孩子成功");

                        // Tells EventBus subscribers that the current child has changed, then
                        // restarts the main activity through HabitApplication with the argument 2.
                        EventBus.getDefault().post(new EventBusSwitchChildBean());

                        HabitApplication.reStartMainActivity(mActivity, 2);

                         // This screen closes 2000 ms after success, not at once. The toast has
                         // already been shown and the progress dialog stopped by then.
                         new Handler().postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 finish();
                             }
                         },2000);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Prompt shown when the name or avatar is missing. The first button closes the screen and
     * drops unsaved edits; the second adds no action here, so the user stays on the form.
     */
    private void openCircleOutDialog() {
        UpdateUserDialogFragment updateUserDialogFragment = new UpdateUserDialogFragment();
        updateUserDialogFragment.setTitle("# 完善孩子信息 #");
        updateUserDialogFragment.setContent("孩子的“头像”、“姓名”\n未设置完成！");
        updateUserDialogFragment.setBtn_one("离开");
        updateUserDialogFragment.setBtn_two("继续设置");
        updateUserDialogFragment.setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
            @Override
            public void btnOne() {
                finish();
            }

            @Override
            public void btnTwo() {
            }
        });
        updateUserDialogFragment.show(getSupportFragmentManager(), "classQuitDialogFragment");
    }


    /**
     * Only these ids are bound. The area, school and grade rows get no click handling here, so on
     * this screen they only display values. The back icon calls finish directly and skips the
     * redirect in onBackPressed.
     */
    @OnClick({R.id.iv_back, R.id.ll_change_head, R.id.ll_change_name, R.id.ll_change_xingbie, R.id.ll_change_shengri})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_change_head:
                showChangeHeadDialog();
                break;
            case R.id.ll_change_name:
                showChangeNameDialog();
                break;
            case R.id.ll_change_xingbie:
                showChangeXingBieDialog();
                break;
            case R.id.ll_change_shengri:
                showChangeBirthdayDialog();
                break;
        }
    }

    private void showChangeBirthdayDialog() {
        mDialogAll.show(getSupportFragmentManager(),"");
    }

    private void showChangeXingBieDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xingbie, null);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSave = (TextView) contentView.findViewById(R.id.tv_save);

        final RadioButton cb_nan = (RadioButton) contentView.findViewById(R.id.cb_nan);
        final RadioButton cb_nv = (RadioButton) contentView.findViewById(R.id.cb_nv);

        // The current label sets the initial choice. "男" checks the male button; any other text,
        // including an empty label, checks the female one.
        if("男".equals(tvXingbie.getText().toString()))cb_nan.setChecked(true);
        else cb_nv.setChecked(true);

        // Each button click checks itself and unchecks the other, so exactly one option stays
        // checked.
        cb_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_nv.setChecked(true);
                cb_nan.setChecked(false);
            }
        });
        cb_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_nv.setChecked(false);
                cb_nan.setChecked(true);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                String sex="";
                if(cb_nan.isChecked()){
                    sex = "男";
                }if(cb_nv.isChecked()){
                    sex = "女";
                }
                // If neither option is checked, the user gets a prompt to choose a gender and
                // nothing is stored.
                if("".equals(sex)){
                    showToast("请选择性别");
                    return;
                }
                // Choosing the gender already shown changes nothing, so kidInfo and the label are
                // left as they are.
                if(sex.equals(tvXingbie.getText().toString()))return;

                kidInfo.setUSER_GENDER(sex);
                tvXingbie.setText(sex);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView, because a view inflated with a null
        // parent has no params before it is attached. Setting the width to the screen width and
        // the gravity to bottom makes the dialog a full-width bottom sheet.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    private void showChangeNameDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_change_nick, null);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSave = (TextView) contentView.findViewById(R.id.tv_save);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_change_title);
        tvTitle.setText("修改姓名");

        final EditText edit_name = (EditText) contentView.findViewById(R.id.et_nick);
        // The field is prefilled with the trimmed current name, and the cursor is moved to its
        // end. Any error from moving the cursor is only logged.
        String tv = tv_name.getText().toString().trim();
        if (!TextUtils.isEmpty(tv)) {
            edit_name.setText(tv);
            try {
                edit_name.setSelection(tv.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input is rejected when it is empty or when StringUtils.isNickName
                // returns true for it. In either case a toast appears and the dialog stays open.
                // An accepted name is stored in the name field, in kidInfo and in the label.
                name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                } else if (StringUtils.isNickName(name)) {
                    showToast("输入的姓名不合法");
                } else {

                    kidInfo.setUSER_NICKNAME(name);
                    tv_name.setText(name);
                    bottomDialog.dismiss();

                }
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }
    private void showChangeHeadDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_dialog_seclect_pic_camera);
        TextView tv_album = (TextView) contentView.findViewById(R.id.tv_dialog_slect_pic_album);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_dialog_select_pic_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // Camera and album pickers are started with separate request codes. onActivityResult uses
        // those codes to tell the results apart.
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                PicUtils.openCameraToSelectPic(CompleteMyInfoActivity.this, AppConstant.REQUEST_CODE_CAMERA);
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicUtils.openAblumToSelectSinglePic(CompleteMyInfoActivity.this, AppConstant.REQUEST_CODE_ALBUM);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the chosen instant as yyyy-MM-dd using the device's default time zone and
        // locale. If the result matches the current label, nothing is changed.
        SimpleDateFormat sf4 = new SimpleDateFormat("yyyy-MM-dd");
        String selected=sf4.format(new Date(millseconds));
        if(selected.equals(tvShengri.getText().toString()))return;
        tvShengri.setText(selected);
        kidInfo.setUSER_BIRTHDAY(selected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result carries the chosen paths in "select_result". The first path is shown at
        // once and kept in iconUrl for upload when the done button is pressed.
        if (requestCode == AppConstant.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {//相册
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(
                    this,
                    list.get(0),
                    civHead,
                    R.drawable.icon_defalt_head);
            iconUrl = list.get(0);
        } else if (requestCode == AppConstant.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // A camera result does not set the avatar itself. It starts a 700 by 700 crop, and the
            // crop result comes back with REQUEST_CODE_CROP.
            PicUtils.cropCameraImage(this, 700, 700);
        } else if (requestCode == AppConstant.REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // The crop output is read from PicUtils.tempCameraFile instead of the returned intent.
            // That path becomes both the preview and iconUrl.
            String headPath = PicUtils.tempCameraFile.getAbsolutePath();
            GlideUtils.loadingImgDefalteTypeErrorLocal(this, headPath, civHead, R.drawable.icon_defalt_head);
            iconUrl = headPath;
        }
    }

    /**
     * UploadHeadView callback. It stops the progress dialog, stores and persists the new avatar
     * URL globally, takes USER_ID for kidInfo from the reply, and shows the image.
     */
    @Override
    public void onUploadHead(String url, Response<BaseEntity<AddChildBean>> response) {
        stopProgressDialog();
        AppConstant.USER_PIC = url;
        SpUtils.saveUserInfo();
        kidInfo.setUSER_ID(response.body().getData().getUSER_ID());
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(
                this,
                url,
                civHead,
                R.drawable.icon_defalt_head);
    }

    @Override
    public void onFail() {
        // The upload-view failure only stops the progress dialog. No message is shown and no state
        // changes.
        stopProgressDialog();
    }


}
