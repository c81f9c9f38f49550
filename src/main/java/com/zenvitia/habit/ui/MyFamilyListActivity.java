/*
 * Shows the current family's parents and children in two lists fetched from the server by
 * FAMILY_ID, and lets the user invite, unbind or edit members. loadData refills the shared
 * mParentList and mChildList, keeps the invitation code and URL, and notifies both adapters. Every
 * return from a screen opened with request code 100, and every successful unbind, calls loadData
 * again. The share dialog builds its link from the URL stored by loadData, so it relies on a
 * completed load. A finished QQ share or a WeChat share event closes the dialog, posts
 * EventShareSuccessBean and finishes the activity, and a child-switch event also finishes it.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.FamilyListChildsAdapter;
import com.zenvitia.habit.adapter.FamilyListParentsAdapter;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventBusSwitchChildBean;
import com.zenvitia.habit.bean.EventShareSuccessBean;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.bean.FamilyListBean;
import com.zenvitia.habit.bean.RegisterReturnValue;
import com.zenvitia.habit.fragment.UpdateUserDialogFragment;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.StringUtils;
import com.zenvitia.habit.wxapi.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MyFamilyListActivity extends BaseActivity {
    /**
     * Both lists are handed to the adapters once and then cleared and refilled in place on each
     * load, so the adapters always read the same list objects.
     */
    private List<FamilyListBean.PARENTLISTBean> mParentList = new ArrayList<>();
    private List<FamilyListBean.CHILDRENLISTBean> mChildList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView img_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_my_family_list_childs)
    RecyclerView rvChilds;
    @BindView(R.id.rv_my_family_list_parents)
    RecyclerView rvParents;
    @BindView(R.id.ll_my_family_list_invitation_code)
    LinearLayout ll_invitation_code;
    @BindView(R.id.tv_my_family_list_invitation_code)
    TextView tv_invitation_code;
    private FamilyListChildsAdapter mChildsAdapter;
    private FamilyListParentsAdapter mParentsAdapter;
    /**
     * Invitation code from the last successful load, shown on screen and copied by the copy
     * button; it stays null until a load succeeds.
     */
    private String code;
    /**
     * Read once in initView; the share messages prefix it only when StringUtils.isString accepts
     * it.
     */
    private String firstChildName;
    private FamilyListBean bean;
    /**
     * Base invitation URL from the last load; showShareDialog appends the user id to it.
     */
    private String coldUrl;
    private Dialog shareDialog;

    @Override
    protected void setContentview() {
        // Registration must precede any event delivery to getResult and onSwitchChild, and it is
        // balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_family_list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        tv_title.setText("家庭成员");
        // Captured once, so a later change to AppConstant.USER_NAME does not reach the share text
        // until the activity is recreated.
        firstChildName = AppConstant.USER_NAME;
        // Parent row callbacks: add opens the share dialog, delete asks for confirmation before
        // unbinding, and update copies the row's six fields into a RegisterReturnValue for the
        // parent edit screen.
        mParentsAdapter = new FamilyListParentsAdapter(this, mParentList, new FamilyListParentsAdapter.onClickAdd() {
            @Override
            public void chick() {
                showShareDialog();
            }

            @Override
            public void del(FamilyListBean.PARENTLISTBean parentlistBean) {
                openCircleOutDialog(parentlistBean);
            }

            @Override
            public void update(FamilyListBean.PARENTLISTBean parentlistBean) {
                Intent intent = new Intent(MyFamilyListActivity.this, ParentMyInfoActivity.class);
                RegisterReturnValue data = new RegisterReturnValue();
                data.setPARENT_ID(parentlistBean.getPARENT_ID());
                data.setPARENT_NAME(parentlistBean.getPARENT_NAME());
                data.setPARENT_PHONE(parentlistBean.getPARENT_PHONE());
                data.setPARENT_PIC(parentlistBean.getPARENT_PIC());
                data.setPARENT_ROLE(parentlistBean.getPARENT_ROLE());
                data.setPARENT_TYPE(parentlistBean.getPARENT_TYPE());
                intent.putExtra("parent", data);
                // Request code 100 makes onActivityResult reload the lists whatever result the
                // edit screen returns.
                startActivityForResult(intent, 100);
            }
        });
        mChildsAdapter = new FamilyListChildsAdapter(mActivity, mChildList, new FamilyListChildsAdapter.OnUpdateClickListener() {
            @Override
            public void onClick(FamilyListBean.CHILDRENLISTBean childrenlistBean) {
                String status = childrenlistBean.getSTATUS();
                // Statuses "2" and "4" block editing with a toast; any other status, including
                // null, opens the edit screen for that child's USER_ID.
                if ("2".equals(status) || "4".equals(status)) {
                    ToastUtil.show(mActivity, "正在审核中");
                    return;
                }
                Intent intent = new Intent(mActivity, CompleteMyInfoActivity.class);
                intent.putExtra("type", "update");
                intent.putExtra("userId", childrenlistBean.getUSER_ID());
                startActivityForResult(intent, 100);
            }
        });
        rvParents.setLayoutManager(new LinearLayoutManager(this));
        rvParents.setAdapter(mParentsAdapter);
        rvChilds.setLayoutManager(new LinearLayoutManager(this));
        rvChilds.setAdapter(mChildsAdapter);
    }

    @Override
    protected void loadData() {

        // Each of the three callbacks stops this progress dialog, so it never stays up after the
        // request ends.
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("FAMILY_ID", AppConstant.FAMILY_ID);
        RetrofitManager.getInstance().getFamilyList(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<FamilyListBean>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<FamilyListBean>> response) {
                        stopProgressDialog();
                        // The response also becomes the current bean, and its code and URL feed
                        // the copy button and the share link.
                        bean = response.body().getData();
                        code = bean.getINVITATION_CODE();
                        coldUrl = bean.getINVITATION_URL();
                        tv_invitation_code.setText(code);
                        // Clearing before addAll keeps repeated loads, such as those after
                        // returning from an edit, from duplicating rows.
                        mParentList.clear();
                        mParentList.addAll(bean.getPARENTLIST());
                        mParentsAdapter.notifyDataSetChanged();
                        mChildList.clear();
                        mChildList.addAll(bean.getCHILDRENLIST());
                        mChildsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        stopProgressDialog();
                        showToast(message);
                    }

                    @Override
                    public void onFail(Response<BaseEntity<FamilyListBean>> response) {
                        stopProgressDialog();
                        showToast(response.body().getMsg());
                    }
                });
    }

    /**
     * tv_right is wired here but has no case in the switch, so its clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_my_family_list_add_copy, R.id.tv_my_family_list_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_family_list_add_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Copies whatever code the last successful load stored.
                    clipboard.setText(code);
                    showToast("已复制至剪切板");
                }
                break;
            case R.id.tv_my_family_list_add_btn:
                showShareDialog();
                break;
        }
    }

    /**
     * Opens the class-apply screen in add-child mode under request code 100, so returning from it
     * reloads the lists.
     */
    private void addChild() {
        Intent intent = new Intent(mActivity, ClassApplyActivity.class);
        intent.putExtra("isAddChild", true);
        startActivityForResult(intent, 100);
    }

    private void openCircleOutDialog(final FamilyListBean.PARENTLISTBean data) {
        UpdateUserDialogFragment fragment = new UpdateUserDialogFragment();
        fragment.setTitle("解除绑定");
        fragment.setContent("解除绑定后，对方账号将失去与孩子的家庭成员关系，无法进行管理操作。");
        fragment.setBtn_one("确定解除");
        fragment.setBtn_two("取消");
        fragment.setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
            @Override
            public void btnOne() {
                startProgressDialog();
                HashMap<String, String> map = new HashMap<>();
                map.put("PARENT_ID", AppConstant.PARENT_ID);
                map.put("OTHER_ID", data.getPARENT_ID());
                // TYPE is "1" when the row is the signed-in parent and "2" otherwise; for example,
                // with AppConstant.PARENT_ID "7", a row whose id is "7" sends "1".
                map.put("TYPE", data.getPARENT_ID().equals(AppConstant.PARENT_ID) ? "1" : "2");
                RetrofitManager.getInstance().deleteParent(RSAHandler.handleRSA(map))
                        .enqueue(new BaseCallback<BaseEntity<Object>>() {
                            @Override
                            public void onSuc(Response<BaseEntity<Object>> response) {
                                stopProgressDialog();
                                // Reloading drops the unbound parent from the list.
                                loadData();
                            }

                            @Override
                            public void onFail(String message) {
                                stopProgressDialog();
                                showToast(message);
                            }

                            @Override
                            public void onFail(Response<BaseEntity<Object>> response) {
                                stopProgressDialog();
                                showToast(response.body().getMsg());
                            }
                        });
            }

            @Override
            public void btnTwo() {

            }
        });
        fragment.show(getSupportFragmentManager(), "classQuitDialogFragment");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the QQ SDK first so a QQ share outcome reaches shareListener;
        // the request-code check that follows is independent of it.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        if (requestCode == 100) {
            loadData();
        }
    }
    /**
     * Only completion acts; on error or cancel the share dialog stays open.
     */
    IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            LogUtils.e("onComplete");
            setShareSuccessResult();
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    private void showShareDialog() {

        // The user id is joined with "&", so the base URL is expected to carry a query already;
        // for example, "A?k=v" with USER_ID "42" becomes "A?k=v&UID=42".
        final String url = coldUrl + "&UID=" + AppConstant.USER_ID;
        // A new dialog is built on each call and overwrites the field, so setShareSuccessResult
        // dismisses only the most recent one.
        shareDialog = new Dialog(this, R.style.mask_dialog);
        View share_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_share_family, null);
        TextView tv_cancle = (TextView) share_dialog.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });


        share_dialog.findViewById(R.id.tv_dialog_share_family_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is fixed, and the description is prefixed with the child name when one
                // is set.
                if (StringUtils.isString(firstChildName))
                    ShareUtil.shareToWeChatWeb(HabitApplication.xWXApi, "邀请你加入好习惯的家庭", firstChildName + "的家长邀请你加入孩子的家庭成员", url, false);
                else
                    ShareUtil.shareToWeChatWeb(HabitApplication.xWXApi, "邀请你加入好习惯的家庭", "邀请你加入孩子的家庭成员", url, false);
            }
        });
        share_dialog.findViewById(R.id.tv_dialog_share_family_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isString(firstChildName))
                    ShareUtil.shareToQQWeb(MyFamilyListActivity.this, shareListener, HabitApplication.mTencent, "邀请你加入好习惯的家庭", firstChildName + "的家长邀请你加入孩子的家庭成员", url, "");
                else
                    ShareUtil.shareToQQWeb(MyFamilyListActivity.this, shareListener, HabitApplication.mTencent, "邀请你加入好习惯的家庭", "邀请你加入孩子的家庭成员", url, "");
            }
        });
        shareDialog.setContentView(share_dialog);
        // The layout params exist only after setContentView, so the width is stretched to the
        // screen here, before the dialog is pinned to the bottom.
        ViewGroup.LayoutParams params2 = share_dialog.getLayoutParams();
        params2.width = getResources().getDisplayMetrics().widthPixels;
        share_dialog.setLayoutParams(params2);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.show();
    }

    @Subscribe
    public void getResult(EventShareWeChatSuccessBean eventbus) {
        setShareSuccessResult();
    }

    /**
     * Shared end of both share paths: it closes the dialog if it is open, notifies other screens,
     * shows a toast and finishes this screen.
     */
    private void setShareSuccessResult() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        EventBus.getDefault().post(new EventShareSuccessBean());
        ToastUtil.show(this, "分享成功");
        finish();
    }
    //切换孩子成功，finish当前活动
    @Subscribe
    public void onSwitchChild(EventBusSwitchChildBean bean) {
        finish();
    }
}
