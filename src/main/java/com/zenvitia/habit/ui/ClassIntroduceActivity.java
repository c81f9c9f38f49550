/*
 * Shows a class's introduction (cover image, name, member count, description, habit tags and
 * photos) and lets the user change the cover, the name or the description. loadData sends the user
 * and circle ids through RSAHandler to Api.CircleIntroduce, and initData copies the returned
 * CirclreIntroduce into the views and both grid adapters. Cover and name edits go through
 * ClassChangeInfoPresenter, whose success callback changeClassInfo tells them apart by pathurl.
 * Description edits come back from ClassIntroduceEditActivity through onActivityResult. A
 * ClassInfoCHangeBean on the default EventBus reloads everything, and a name change is broadcast
 * as an EventChangeClassNameBean.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassIntroduceXGAdapter;
import com.zenvitia.habit.adapter.ClassPhotoAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.bean.ClassInfoCHangeBean;
import com.zenvitia.habit.bean.EventChangeClassNameBean;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.mvp.presenter.ClassChangeInfoPresenter;
import com.zenvitia.habit.mvp.view.ClassChangeInfoView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.MyGridView;
import com.zenvitia.habit.util.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassIntroduceActivity extends BaseActivity implements ClassChangeInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_class_introduce_pic)
    ImageView ivClassIntroducePic;
    @BindView(R.id.tv_class_introduce_menber_count)
    TextView tvClassIntroduceMenberCount;
    @BindView(R.id.ll_class_introduce_menber)
    LinearLayout llClassIntroduceMenber;
    @BindView(R.id.tv_class_introduce_content)
    TextView tvClassIntroduceContent;
    @BindView(R.id.rv_class_introduce_photo)
    MyGridView rvClassIntroducePhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_class_introduce_edit)
    TextView tvClassIntroduceEdit;
    @BindView(R.id.lb)
    MyGridView lb;
    private List<CirclreIntroduce.USERLISTBean> userall = new ArrayList<>();
    /**
     * Last successful response; null until loadData first succeeds, and read by the edit link and
     * by changeClassInfo.
     */
    private CirclreIntroduce bean;
    private ClassIntroduceXGAdapter adapter;
    private ArrayList<HabitTag.HABITLISTBean> habits = new ArrayList<>();
    private List<CirclreIntroduce.ClassPhoto> classPhotos = new ArrayList<>();
    /**
     * Copied from AppConstant.CIECLE_ID at creation and used as the circle id for the album, edit
     * and change requests, while loadData reads AppConstant.CIECLE_ID directly.
     */
    private String circlrid;
    /**
     * Holds whichever bottom dialog was built last, photo picker or name editor, so
     * changeClassInfo can dismiss it.
     */
    private Dialog bottomDialog;
    /**
     * Local path of a cover image being uploaded; it is set only between picking an image and the
     * presenter's reply, and changeClassInfo uses it to tell a cover change from a name change.
     */
    private String pathurl;
    private ClassChangeInfoPresenter classChangeInfoPresenter;
    /**
     * Name field of the name dialog; it stays null until showEditClassNameDialog has run.
     */
    private TextView et_nick;
    private ClassPhotoAdapter classPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set before any base-class setup runs.
        circlrid = AppConstant.CIECLE_ID;
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMesChange only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);
        classChangeInfoPresenter = new ClassChangeInfoPresenter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ClassInfoCHangeBean triggers a full refetch; the event's own content is not read.
     */
    @Subscribe
    public void onMesChange(ClassInfoCHangeBean event) {
        loadData();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_introduce);
    }

    @Override
    protected void loadData() {

        Api api = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", AppConstant.CIECLE_ID);
        // All request parameters travel in the single DUOWEI field built by RSAHandler.
        Map<String, Object> params = RSAHandler.handleRSA(map);
        // A success runs initData, which uses the adapters created in initView, so initView must
        // have run before a response arrives.
        api.CircleIntroduce(params).enqueue(new MyCallback<BaseEntity<CirclreIntroduce>>() {

            @Override
            protected void onSuccess(BaseEntity<CirclreIntroduce> entity) {
                bean = entity.getData();
                initData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);

            }

        });

    }

    private void initData() {
        GlideUtils.loadingImgDefalteTypeError(this, bean.getCIRCLE_BACKGROUND(), ivClassIntroducePic, R.drawable.image_class_apply_bg);
        setTitle(bean.getCIRCLE_NAME());

        // Clearing first keeps repeated loads from stacking items, and a null list from the server
        // leaves that grid empty.
        habits.clear();
        if (bean.getHABITLIST() != null)
            habits.addAll(bean.getHABITLIST());

        adapter.setData(habits);
        adapter.notifyDataSetChanged();

        classPhotos.clear();
        if (bean.getPHOTOSLIST() != null)
            classPhotos.addAll(bean.getPHOTOSLIST());
        classPhotoAdapter.setData(classPhotos);
        classPhotoAdapter.notifyDataSetChanged();

        // For example, a member count of 25 is shown as 25人.
        tvClassIntroduceMenberCount.setText(bean.getCIRCLE_MEMBER_NUM() + "人");
        // With no description the view is hidden, so the placeholder text set beside it is not
        // seen until case 100 of onActivityResult makes the view visible and replaces the text.
        if (TextUtils.isEmpty(bean.getCIRCLE_DESC())) {
            tvClassIntroduceContent.setVisibility(View.GONE);
            tvClassIntroduceContent.setText("还没有班级介绍");
        } else {
            tvClassIntroduceContent.setVisibility(View.VISIBLE);
            tvClassIntroduceContent.setText(bean.getCIRCLE_DESC());
        }

        // Only circle roles "1" and "2" see the edit link; any other value, including null, hides
        // it.
        if ("1".equals(bean.getCIRCLE_ROLE()) || "2".equals(bean.getCIRCLE_ROLE())) {
            tvClassIntroduceEdit.setVisibility(View.VISIBLE);
        } else {
            tvClassIntroduceEdit.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        tvTitle.setText("班级简介");
        ivRight.setVisibility(View.GONE);
        classPhotoAdapter = new ClassPhotoAdapter(this);
        rvClassIntroducePhoto.setAdapter(classPhotoAdapter);
        // A tap on any photo opens the album for the whole circle; the tapped position is not
        // passed on.
        rvClassIntroducePhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ClassAlbmActivity.class);
                intent.putExtra("circleid", circlrid);
                startActivity(intent);

            }
        });
        // Html.fromHtml renders the underline tag, so the text shows as an underlined link.
        tvClassIntroduceEdit.setText(Html.fromHtml("<u>编辑</u>"));
        tvClassIntroduceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassIntroduceActivity.this, ClassIntroduceEditActivity.class);
                intent.putExtra("circleid", circlrid);
                intent.putExtra("className", bean.getCIRCLE_NAME());
                // Request code 100 is matched in onActivityResult to read back the new
                // description.
                startActivityForResult(intent, 100);
            }
        });
        ivClassIntroducePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeHeadDialog();
            }
        });
        adapter = new ClassIntroduceXGAdapter(this);
        lb.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showEditClassNameDialog();
                break;

        }
    }


    /**
     * Builds a fresh bottom dialog on each call, offering camera, album or cancel; every choice
     * dismisses it, and the chosen picker reports back through onActivityResult.
     */
    private void showChangeHeadDialog() {
        bottomDialog = new Dialog(this, R.style.mask_dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);
        View view_camera = inflate.findViewById(R.id.tv_dialog_seclect_pic_camera);
        View view_album = inflate.findViewById(R.id.tv_dialog_slect_pic_album);
        View cancle = inflate.findViewById(R.id.tv_dialog_select_pic_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        view_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicUtils.openCameraToSelectPic(ClassIntroduceActivity.this, AppConstant.REQUEST_CODE_CAMERA);
                bottomDialog.dismiss();
            }
        });
        view_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicUtils.openAblumToSelectSinglePicNoCrop(ClassIntroduceActivity.this, AppConstant.REQUEST_CODE_ALBUM);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);
        // Stretches the content to the full screen width, and the dialog is pinned to the bottom
        // of its window.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstant.REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Only the first selected path is used, so the list must hold at least one
                        // entry; the path is kept in pathurl for changeClassInfo.
                        ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                        pathurl = strings.get(0);
                        // Only the image path argument is filled here; name and description go as
                        // empty strings.
                        classChangeInfoPresenter.changeClassInfo("", "", circlrid, pathurl);

                    }
                }
                break;
            case AppConstant.REQUEST_CODE_CROP:
                if (resultCode == RESULT_OK) {
                    // The cropped camera image is read from PicUtils.tempCameraFile, not from the
                    // result intent.
                    String path = PicUtils.tempCameraFile.getPath();
                    pathurl = path;
                    classChangeInfoPresenter.changeClassInfo("", "", circlrid, pathurl);
                }

                break;
            case AppConstant.REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // A camera photo is not uploaded straight away; it goes to cropping with 700
                    // and 300 as the size arguments, and the upload happens in the crop case.
                    PicUtils.cropCameraImage(ClassIntroduceActivity.this, 700, 300);
                }
                break;
            // Result from ClassIntroduceEditActivity; only the presence of data is checked, not
            // resultCode, and the returned text replaces the description and makes it visible.
            case 100:
                if (data != null) {
                    String introduceContent = data.getStringExtra("introduceContent");
                    tvClassIntroduceContent.setVisibility(View.VISIBLE);
                    tvClassIntroduceContent.setText(introduceContent);
                }
                break;
        }
    }

    /**
     * et_nick is kept in a field because changeClassInfo reads the entered name again after the
     * server replies.
     */
    private void showEditClassNameDialog() {
        bottomDialog = new Dialog(this, R.style.mask_dialog);
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_change_nick, null);
        TextView tv_cancle = (TextView) inflate1.findViewById(R.id.tv_cancle);
        TextView tv_save = (TextView) inflate1.findViewById(R.id.tv_save);
        et_nick = (TextView) inflate1.findViewById(R.id.et_nick);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String className = et_nick.getText().toString().trim();
                // A blank name is rejected locally; otherwise only the name argument is filled,
                // and the dialog stays open until the reply dismisses it.
                if (TextUtils.isEmpty(className)) {
                    showToast("请输入班级名");
                } else {
                    classChangeInfoPresenter.changeClassInfo(className, "", circlrid, "");
                }
            }
        });
        bottomDialog.setContentView(inflate1);
        ViewGroup.LayoutParams layoutParams1 = inflate1.getLayoutParams();
        layoutParams1.width = getResources().getDisplayMetrics().widthPixels;
        inflate1.setLayoutParams(layoutParams1);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * Success callback for both cover and name changes; it first dismisses whichever bottom dialog
     * is current.
     */
    @Override
    public void changeClassInfo() {
        if (bottomDialog != null)
            bottomDialog.dismiss();
        // A pending pathurl marks a cover change: the new image is shown from the local path, and
        // pathurl is cleared so the next success is read as a name change.
        if (!TextUtils.isEmpty(pathurl)) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(this, pathurl, ivClassIntroducePic, R.drawable.image_class_apply_bg);
            pathurl = null;
        } else {
            // Any other success is treated as a name change, which needs et_nick from the name
            // dialog.
            DensityUtil.hideSoftInput(this, et_nick);
            showToast("修改成功");
            // For example, CLASS_NAME "Grade 3" and a typed "Stars" give the title Grade 3“Stars“;
            // the same string is posted in an EventChangeClassNameBean for other subscribers.
            String s = bean.getCLASS_NAME() + "“" + et_nick.getEditableText().toString().trim() + "“";
            setTitle(s);
            EventChangeClassNameBean changeClassNameBean = new EventChangeClassNameBean();
            changeClassNameBean.setClassName(s);
            EventBus.getDefault().post(changeClassNameBean);
        }

    }

    @Override
    public void onFail(String msg) {
        // Clearing pathurl after a failed upload keeps a later name save from being handled as a
        // cover change.
        pathurl = null;
        showToast(msg);
    }
}
