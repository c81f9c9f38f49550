/*
 * Shows a circle's profile, fetched by circle id, with a member avatar row, habit tags, the user's
 * membership state and actions to report, join or leave, and list members. loadData runs on every
 * onResume and after a login return; its response stores bean and calls initData, which fills the
 * views and replays any pending action. Actions that need a logged-in user record loginType and
 * open the login prompt. Join and leave go through CirclePresenter, which reads the id via
 * getCircleId and reports back through onJoinPublicCircle, onJoinPrivateCircle, onOutCircle or
 * onFail.
 */
package com.zenvitia.habit.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CircleIconAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.bean.EventCircleOutBean;
import com.zenvitia.habit.fragment.CircleOutTipsDialogFragment;
import com.zenvitia.habit.fragment.JoinPrivateCircleDialogFragment;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.mvp.presenter.CirclePresenter;
import com.zenvitia.habit.mvp.view.CircleView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.widget.TagContainerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 圈子介绍
 */

public class CircleIntroduceActivity extends BaseActivity implements CircleView {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_circle_head)
    ImageView tvCircleHead;
    @BindView(R.id.xrv_quanzi_friend)
    RecyclerView xrvQuanziFriend;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_circle_introduce_private)
    TextView tvCircleIntroducePrivate;
    @BindView(R.id.tv_circle_introduce_private_label)
    TextView tvCircleIntroducePrivateLabel;
    @BindView(R.id.tv_circle_id)
    TextView tvCircleId;
    @BindView(R.id.tv_peo_num)
    TextView tvPeoNum;
    @BindView(R.id.tv_circle_time)
    TextView tvCircleTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.btn_circle_introduce_suggest)
    Button btnCircleIntroduceSuggest;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_join_private_circle)
    TextView tvJoinPrivateCircle;
    @BindView(R.id.tag_checked)
    TagContainerLayout tagChecked;

    private CircleIconAdapter circleIconAdapter;
    /**
     * Same list instance as CircleIconAdapter's, so it is refilled in place rather than replaced.
     */
    private List<CirclreIntroduce.USERLISTBean> userall = new ArrayList<>();
    /**
     * Read from the "circleid" extra in initView; used in every request, in extras passed on, and
     * as the push tag.
     */
    private String circlrid;
    /**
     * Null until the first successful response; joinCircle returns early while it is null.
     */
    private CirclreIntroduce bean;
    private CirclePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so joinCircle and the dialog callbacks can reach the presenter.
        presenter = new CirclePresenter(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_introduce);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, so membership or settings changed on other screens
        // show up.
        loadData();
    }

    /**
     * Pending action kept across the login round trip: loginType 0 means join, 1 means report, -1
     * means none.
     */
    private boolean isToLogin = false;
    private int loginType = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is checked; 100 marks a login return, and the
        // reload's initData then replays loginType.
        if (resultCode == 100) {
            isToLogin = true;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circlrid);
        api.CircleIntroduce(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<CirclreIntroduce>>() {
            @Override
            public void onSuc(Response<BaseEntity<CirclreIntroduce>> response) {
                // The member list replaces userall's contents before bean is set, and initData
                // reads bean next.
                ArrayList<CirclreIntroduce.USERLISTBean> data = response.body().getData().getUSERLIST();
                userall.clear();
                userall.addAll(data);
                circleIconAdapter.notifyDataSetChanged();
                bean = response.body().getData();
                initData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

        });
    }

    private void initData() {
        GlideUtils.loadimg(this, bean.getCIRCLE_PIC(), tvCircleHead, GlideUtils.QUANZI);
        tvCircleName.setText(bean.getCIRCLE_NAME());
        tvCircleId.setText("ID:" + bean.getCIRCLE_NO());
        tvCircleTime.setText("创建时间：" + bean.getCIRCLE_TIME());
        tvPeoNum.setText(bean.getCIRCLE_MEMBER_NUM() + "人");
        tvAddress.setText(bean.getAREA_NAME());
        tvJianjie.setText(bean.getCIRCLE_DESC());
        tagChecked.setTags(bean.getHABITLIST());
        // ISJOIN "1" offers leaving; "2" offers applying when the type is "2" and plain joining
        // otherwise. Any other value leaves the text unchanged.
        if ("1".equals(bean.getCIRCLE_ISJOIN())) {
            tvJoinPrivateCircle.setText("退出圈子");
        } else if ("2".equals(bean.getCIRCLE_ISJOIN())) {
            if ("2".equals(bean.getCIRCLE_TYPE())) {
                tvJoinPrivateCircle.setText("申请加入");
            } else {
                tvJoinPrivateCircle.setText("加入");
            }
        }
        // Types "1" and "3" show the same public labels, and "2" the private ones.
        if ("1".equals(bean.getCIRCLE_TYPE())) {
            tvCircleIntroducePrivate.setText("公开");
            tvCircleIntroducePrivateLabel.setText("免审核直接加入");
        } else if ("2".equals(bean.getCIRCLE_TYPE())) {
            tvCircleIntroducePrivate.setText("私密");
            tvCircleIntroducePrivateLabel.setText("管理员审核同意后加入");
        } else if ("3".equals(bean.getCIRCLE_TYPE())) {
            tvCircleIntroducePrivate.setText("公开");
            tvCircleIntroducePrivateLabel.setText("免审核直接加入");
        }
        // Roles "1" and "2" show the settings icon hidden in initView; the listener passes the
        // whole bean and the id to CircleSettingsActivity.
        if ("1".equals(bean.getCIRCLE_ROLE()) || "2".equals(bean.getCIRCLE_ROLE())) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CircleIntroduceActivity.this, CircleSettingsActivity.class);
                    intent.putExtra("circleIntroduce", bean);
                    intent.putExtra("circleid", circlrid);
                    startActivity(intent);
                }
            });
        }
        // Runs the remembered action once and then clears both flags. joinCircle still sees
        // isToLogin true here, so a user already in the circle gets a toast instead of the leave
        // dialog.
        if (isToLogin) {
            switch (loginType) {
                case 0:
                    joinCircle();
                    break;
                case 1:
                    Intent intent = new Intent(this, CircleFaceBackActivity.class);
                    intent.putExtra("circleId", circlrid);
                    startActivity(intent);
                    break;
            }
            loginType = -1;
            isToLogin = false;
        }
    }

    @Override
    protected void initView() {
        // The icon stays hidden until initData checks the role.
        ivRight.setImageResource(R.mipmap.quanzi_qzjs_sz_icon);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("圈子介绍");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal row of member avatars.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrvQuanziFriend.setLayoutManager(manager);
        circleIconAdapter = new CircleIconAdapter(this, userall);
        xrvQuanziFriend.setAdapter(circleIconAdapter);
        circlrid = getIntent().getStringExtra("circleid");
        ArrayList<String> list = new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.btn_circle_introduce_suggest, R.id.tv_peo_num, R.id.tv_join_private_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_circle_introduce_suggest:
                // Reporting needs a user id; without one, 1 is remembered and the login prompt
                // opens.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    loginType = 1;
                    openLoginDialog();
                } else {
                    Intent intent = new Intent(this, CircleFaceBackActivity.class);
                    intent.putExtra("circleId", circlrid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_join_private_circle:
                // Joining also needs a user id; 0 is remembered for replay after login.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    loginType = 0;
                    openLoginDialog();
                } else {
                    joinCircle();
                }
                break;
            case R.id.tv_peo_num:
                Intent intent = new Intent(this, MemberActivity.class);
                intent.putExtra("circleid", circlrid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Branches on bean: members get the leave dialog, or a toast during a post-login replay. Type
     * "1" joins directly through the presenter, type "2" asks for a reason in a dialog, and type
     * "3" opens CampaignActivity with the bean's activity id.
     */
    private void joinCircle() {
        if (bean == null) {
            return;
        }
        if ("1".equals(bean.getCIRCLE_ISJOIN())) {
            if (isToLogin) {
                showToast("您已加入" + bean.getCIRCLE_NAME() + "圈子");
            } else {
                openCircleOutDialog();
            }
        } else {
            if ("1".equals(bean.getCIRCLE_TYPE())) {
                presenter.joinPublicCircle();
            } else if ("2".equals(bean.getCIRCLE_TYPE())) {
                // The same getInstance dialog is shown and given the listener. An empty reason
                // only shows a prompt and keeps it open; onJoinPrivateCircle dismisses it after
                // the request succeeds.
                JoinPrivateCircleDialogFragment.getInstance().show(getSupportFragmentManager(), "joinPrivateCircle");
                JoinPrivateCircleDialogFragment.getInstance().setOnDialogBtnClickListener(new JoinPrivateCircleDialogFragment.OnDialogBtnClickListener() {
                    @Override
                    public void onSend(Dialog dialog, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            showToast("请输入申请理由");
                        } else {
                            presenter.joinPrivateCircle(msg);
                        }

                    }

                    @Override
                    public void onCancle(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if ("3".equals(bean.getCIRCLE_TYPE())) {
                Intent intent = new Intent(this, CampaignActivity.class);
                intent.putExtra("activity_id", bean.getACTIVITY_ID());
                startActivity(intent);
            }
        }
    }

    @Override
    public String getCircleId() {
        return circlrid;
    }

    private void openLoginDialog() {
        // A new prompt fragment is shown each time under the tag "loginTips".
        NoChildFragment noChildFragment = new NoChildFragment();
        noChildFragment.show(getSupportFragmentManager(), "loginTips");
    }

    /**
     * The server message is not shown; the toast uses bean's name, then a reload refreshes the
     * join state and the circle id is registered as a push tag.
     */
    @Override
    public void onJoinPublicCircle(String msg) {
        showToast("您已加入" + bean.getCIRCLE_NAME() + "圈子");
        loadData();
        addTagToJPush();
    }

    @Override
    public void onJoinPrivateCircle() {
        JoinPrivateCircleDialogFragment.getInstance().dismiss();
        showToast("已申请加入圈子,等待管理员审核");
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    /**
     * Passes the circle name as the "circleName" argument; confirming calls presenter.outCircle
     * and cancelling does nothing.
     */
    private void openCircleOutDialog() {
        CircleOutTipsDialogFragment circleOutTipsDialogFragment = new CircleOutTipsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circleName", bean.getCIRCLE_NAME());
        circleOutTipsDialogFragment.setArguments(bundle);
        circleOutTipsDialogFragment.show(getSupportFragmentManager(), "circleOut");
        circleOutTipsDialogFragment.setOnBottomClickListener(new CircleOutTipsDialogFragment.OnBottomClickListener() {
            @Override
            public void onCircleOut() {
                presenter.outCircle();
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public void onOutCircle() {
        // Posts EventCircleOutBean for EventBus subscribers, then closes this screen and clears
        // the push alias.
        EventBus.getDefault().post(new EventCircleOutBean());
        finish();
        removeTagFromJPush();
    }

    private void removeTagFromJPush() {
        // 100 is passed as the JPush sequence number.
        JPushInterface.deleteAlias(this, 100);
    }

    private void addTagToJPush() {
        // The circle id is the only tag added.
        Set<String> set = new HashSet<>();
        set.add(circlrid);
        JPushInterface.addTags(this, 100, set);
    }

}
