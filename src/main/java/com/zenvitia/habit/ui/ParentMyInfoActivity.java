/*
 * Lets a parent review and edit their profile: photo, name and family role, with the phone number
 * shown read-only. Edits change only the in-memory RegisterReturnValue passed in the "parent"
 * extra and the on-screen labels. Nothing is sent until the confirm button is tapped. Confirm
 * first uploads the chosen photo through OSSUtil, then posts the name, the role and any uploaded
 * picture URLs to updateParent. A new photo comes from the album, or from the camera followed by a
 * crop, and its local path is kept in iconUrl for that upload. When opened with form_activity
 * "completeInfo", back navigation leads on to MainActivity instead of the previous screen.
 */
package com.zenvitia.habit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ProviceData;
import com.zenvitia.habit.bean.RegisterReturnValue;
import com.zenvitia.habit.fragment.ChooseFamilyDialogFragment;
import com.zenvitia.habit.mvp.view.UploadHeadView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ListUtil;
import com.zenvitia.habit.util.PicUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ParentMyInfoActivity extends BaseActivity implements UploadHeadView {

    @BindView(R.id.tv_parent_my_nick)
    TextView tv_nick;
    @BindView(R.id.tv_parent_my_name)
    TextView tv_name;
    @BindView(R.id.tv_parent_my_phone)
    TextView tv_phone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_parent_my_family)
    TextView tv_family;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Profile being edited; it must be present in the intent, because initView, setData and the
     * dialogs dereference it without a null check.
     */
    private RegisterReturnValue mParentInfo;
    /**
     * True when this screen is part of the "completeInfo" flow. It hides the back arrow, and it
     * makes a successful save reload user info through LoginUtil instead of simply finishing.
     */
    private boolean isRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are filled before super.onCreate, so they are set before any setup the base
        // class runs from there.
        mParentInfo = (RegisterReturnValue) getIntent().getSerializableExtra("parent");
        isRes = "completeInfo".equals(getIntent().getStringExtra("form_activity"));
        super.onCreate(savedInstanceState);
        // The city data is parsed once into the static Constants.province; later launches skip the
        // load while that field is non-null.
        if (Constants.province == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Lines are appended without separators, and the whole text is parsed as one
                    // JSON document. If reading throws, whatever text was already collected is
                    // still handed to Gson.
                    StringBuilder sb = new StringBuilder();
                    try {
                        InputStream inputStream = mActivity.getResources().openRawResource(R.raw.city);
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                        BufferedReader bfreader = new BufferedReader(inputStreamReader);
                        String line = "";
                        while ((line = bfreader.readLine()) != null) {
                            sb.append(line);
                        }
                        inputStreamReader.close();
                        bfreader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This assignment runs on the worker thread, so the field can still be null
                    // for a short time after this screen opens.
                    Constants.province = new Gson().fromJson(sb.toString(), ProviceData.class);
                }
            }).start();

        }
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_parent_my_info);
    }

    private void openCircleOutDialog() {
        ChooseFamilyDialogFragment chooseFamilyDialogFragment = new ChooseFamilyDialogFragment();
        Bundle bundle = new Bundle();
        // The current role is passed to the dialog under "family". The chosen type replaces the
        // local role and its display text via StringUtils.returnFamily, but it is only sent to the
        // server on confirm.
        bundle.putString("family", mParentInfo.getPARENT_ROLE());
        chooseFamilyDialogFragment.setArguments(bundle);
        chooseFamilyDialogFragment.show(getSupportFragmentManager(), "circleOut");
        chooseFamilyDialogFragment.setOnBottomClickListener(new ChooseFamilyDialogFragment.OnBottomClickListener() {
            @Override
            public void onCircleOut(String type) {
                mParentInfo.setPARENT_ROLE(type);
                tv_family.setText(StringUtils.returnFamily(type));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same check as isRes. In the completeInfo flow the back arrow is hidden and back moves
        // forward instead: JPush is initialised and MainActivity is opened with an empty "jifen"
        // extra before this screen finishes.
        if ("completeInfo".equals(getIntent().getStringExtra("form_activity"))) {
            SpUtils.initJPush();
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("jifen", "");
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("完善家长信息");
        tvRight.setText("确认");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        if (isRes) {
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        // A non-empty "jifen" extra is shown through DialogUtil.showJF, posted 400 ms later on the
        // main thread.
        String jifen = getIntent().getStringExtra("jifen");
        if (!TextUtils.isEmpty(jifen)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF(jifen, getSupportFragmentManager());
                }
            }, 400);
        }
        // An empty stored phone falls back to the account phone from SpUtils. The phone is only
        // displayed here, never edited or sent.
        if (!TextUtils.isEmpty(mParentInfo.getPARENT_PHONE())) {
            tv_phone.setText(mParentInfo.getPARENT_PHONE());
        } else {
            tv_phone.setText(SpUtils.getAccountPhone());
        }
        setData();
    }

    private void setData() {
        // A picture value that fails StringUtils.isString is replaced with "", so Glide shows the
        // default avatar drawable.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, StringUtils.isString(mParentInfo.getPARENT_PIC()) ? mParentInfo.getPARENT_PIC() : "", civHead, R.drawable.gerenzhongxin_weiwanshanxinxi_moren, null);
        tv_name.setText(mParentInfo.getPARENT_NAME());
        tv_family.setText(StringUtils.returnFamily(mParentInfo.getPARENT_ROLE()));
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.lin_parent_my_photo, R.id.lin_parent_my_name, R.id.lin_parent_my_family, R.id.tv_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_parent_my_photo:
                showChangeHeadDialog();
                break;
            case R.id.lin_parent_my_name:
                showChangeNameDialog();
                break;
            case R.id.lin_parent_my_family:
                openCircleOutDialog();
                break;
            case R.id.tv_right:
                updateData();
                break;
        }
    }

    private void updateData() {
        // iconUrl is the local path from the album or crop step, or null if no photo was picked.
        // Saving always goes through this upload callback before the profile request is made.
        OSSUtil.uploadOssHeadPhoto(ListUtil.toList(iconUrl), new OSSUtil.OnUploadFilesListener() {

            @Override
            public void onSuccess(List<String> iconList) {
                Map<String, Object> map = RetrofitManager.getHashMap();
                map.put("PARENT_NAME", mParentInfo.getPARENT_NAME());
                map.put("PARENT_ROLE", mParentInfo.getPARENT_ROLE());
                map.put("PARENT_ID", AppConstant.PARENT_ID);
                // Returned URLs are joined with commas and the trailing comma is cut off:
                // ["a","b"] becomes "a,b," and then "a,b". With no URLs, PARENT_PIC is left out of
                // the request.
                if (iconList != null && iconList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < iconList.size(); i++) {
                        stringBuilder.append(iconList.get(i));
                        stringBuilder.append(",");
                    }
                    String s = stringBuilder.substring(0, stringBuilder.length() - 1);
                    map.put("PARENT_PIC", s);
                }
                // The map passes through RSAHandler.handleRSA before the call. Name and role come
                // from the locally edited mParentInfo, not from the labels.
                RetrofitManager.getInstance().updateParent(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<RegisterReturnValue>>() {

                    @Override
                    protected void onSuccess(BaseEntity<RegisterReturnValue> result) {
                        // In the completeInfo flow, LoginUtil reloads the user info and finishes;
                        // otherwise the screen just closes.
                        if (isRes) {
                            LoginUtil.getUserInfoThenFinish(mActivity, null);
                        } else {
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onFail(String failMsg) {
                        showToast(failMsg);
                    }
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFail() {
                // An upload failure stops the save here, so no profile request is sent.
                showToast("文件上传错误，请重试");
            }
        });
    }

    /**
     * Shows a bottom sheet for editing the name. Cancel dismisses it. Save trims the input and
     * refuses empty text, as well as any text for which StringUtils.isNickName returns true.
     * Otherwise it updates only mParentInfo and the label.
     */
    private void showChangeNameDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_change_nick, null);
        final TextView cancle_name = (TextView) contentView.findViewById(R.id.tv_cancle);
        final TextView save_name = (TextView) contentView.findViewById(R.id.tv_save);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_change_title);
        tv_title.setText("修改姓名");
        final EditText edit_name = (EditText) contentView.findViewById(R.id.et_nick);
        cancle_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        save_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                } else if (StringUtils.isNickName(name)) {
                    showToast("输入的姓名不合法");
                    return;
                }
                mParentInfo.setPARENT_NAME(name);
                tv_name.setText(name);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView, which attaches the view and gives it layout params. The
        // content is stretched to the full screen width and pinned to the bottom of the window,
        // and showChangeHeadDialog repeats the same steps.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * Offers camera or album. Each choice only starts an external picker, and the result arrives
     * in onActivityResult under the matching request code.
     */
    private void showChangeHeadDialog() {
        //第一步:创建出一个dialog对象
        final Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        //第二步：通过LayoutInflate 将xml 转化成view对象
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);
        //第三步：从contentView 中找到每个组件
        final TextView select_num = contentView.findViewById(R.id.tv_dialog_seclect_pic_camera);
        final TextView select_pic = contentView.findViewById(R.id.tv_dialog_slect_pic_album);
        final TextView cancle_pic = contentView.findViewById(R.id.tv_dialog_select_pic_cancle);
        cancle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        select_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                PicUtils.openCameraToSelectPic(mActivity, AppConstant.REQUEST_CODE_CAMERA);
            }
        });
        select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicUtils.openAblumToSelectSinglePic(mActivity, AppConstant.REQUEST_CODE_ALBUM);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the first path in "select_result" is previewed and kept as iconUrl for the
        // next confirm.
        if (requestCode == AppConstant.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null) {//相册选择完成
            List<String> paths = data.getStringArrayListExtra("select_result");
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, paths.get(0), civHead, R.drawable.icon_defalt_head);
            iconUrl = paths.get(0);
        } else if (requestCode == AppConstant.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {//拍照完成
            // The camera result is not used directly: it starts a 700 by 700 crop, and only the
            // crop result sets iconUrl.
            PicUtils.cropCameraImage(this, 700, 700);
        } else if (requestCode == AppConstant.REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {//裁剪照片完成
            // The cropped image is read from PicUtils.tempCameraFile rather than from the result
            // intent.
            String path = PicUtils.tempCameraFile.getAbsolutePath();
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, path, civHead, R.drawable.icon_defalt_head);
            iconUrl = path;
        }
    }

    /**
     * Local path of the newly picked photo, null until one is chosen. It is replaced on each new
     * pick and read only by updateData.
     */
    private String iconUrl;

    @Override
    public void onUploadHead(String icon, Response<BaseEntity<AddChildBean>> response) {
        // UploadHeadView callback: closes the progress dialog, shows any non-empty integral from
        // the response body through DialogUtil.showJF, and displays the returned icon. It does not
        // change iconUrl.
        stopProgressDialog();
        if (!TextUtils.isEmpty(response.body().getIntegral())) {
            DialogUtil.showJF(response.body().getIntegral(),getSupportFragmentManager() );
        }
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, icon, civHead, R.drawable.icon_defalt_head);
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }
}
