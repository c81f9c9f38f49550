/*
 * Shows another user's profile: nickname, class name, four counts, a round avatar, a large header
 * image and a class background. loadData requests the user with TYPE "2" and the OTHER_ID taken
 * from the "userid" extra, keeps the response in userinfo and fills the views through setData.
 * Pull-to-refresh on the XScrollView calls loadData again. The img button reads userinfo and opens
 * ParentBackActivity, doing nothing until a load has succeeded.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.UserInfo;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.XScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 老师个人信息
 */
public class TeacherPersonActivity extends BaseActivity {

    private String userid;

    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.t8)
    TextView t8;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.iv_banji_bg)
    ImageView iv_banji_bg;
    @BindView(R.id.iv_fragment_my_bg)
    ImageView iv_fragment_my_bg;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_otherperson);
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        // USER_ID comes from AppConstant while OTHER_ID is the profile's id. The whole map is
        // passed through RSAHandler.handleRSA before the request is sent.
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", "2");
        // String concatenation means a missing "userid" extra is sent as the text "null" rather
        // than as an absent value.
        map.put("OTHER_ID", userid + "");
        api.getUser(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<UserInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<UserInfo> body) {
                // Kept in a field because the img click handler reads it later. It stays null
                // until the first successful reply, and a later failure keeps the previous value.
                userinfo = body.getData();
                setData(userinfo);
                // Returns to the top and ends both refresh and load-more indicators; onFail also
                // stops them, so a pull-to-refresh spinner never stays running.
                scroll.smoothScrollTo(0, 0);
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }
        });
    }

    private UserInfo userinfo;

    private void setData(UserInfo userinfo) {
        // nullToInt turns missing counts into numbers before the 条 suffix is added. The head photo
        // feeds both the round avatar and the large header image, with the same default drawable.
        num1.setText(StrUtil.nullToInt(userinfo.getEVALUATION_NUM()) + "条");
        num2.setText(StrUtil.nullToInt(userinfo.getDEVELOP_NUM()) + "条");
        num3.setText(StrUtil.nullToInt(userinfo.getPHOTOS_NUM()) + "条");
        num4.setText(StrUtil.nullToInt(userinfo.getACTION_NUM()) + "条");
        tv_banji.setText(StrUtil.nullToStr(userinfo.getCIRCLE_NAME()));
        tv_nick_name.setText(StrUtil.nullToStr(userinfo.getUSER_NICKNAME()));
        GlideUtils.loadingImgCircle(mActivity, userinfo.getUSER_HEADPHOTO(), civ_head, R.drawable.teacher_touxiang_moren);
        GlideUtils.loadingImgDefalteTypeError(mActivity, userinfo.getUSER_HEADPHOTO(), iv_fragment_my_bg, R.drawable.teacher_touxiang_moren);
        GlideUtils.loadingImgRound(TeacherPersonActivity.this, userinfo.getCIRCLE_BACKGROUND(), iv_banji_bg, 8, R.drawable.banji_shouye_zhaopianqiang_zhanweitu);
    }

    /**
     * Besides the listeners, this sizes the class background to 1044/1080 of the screen width by
     * 488/1080 of it, multiplying before the integer division. A 1080 px wide screen gives
     * 1044x488; a 720 px one gives 696x325.
     */
    @Override
    protected void initView() {
        // Load-more is switched off; if it fires anyway, onLoadMore only stops the indicators.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                scroll.stopRefresh();
                scroll.stopLoadMore();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 按屏幕宽度等比缩放背景图
        iv_banji_bg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(TeacherPersonActivity.this) * 1044 / 1080, ScreenUtils.widthPixels(TeacherPersonActivity.this) * 488 / 1080));

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until loadData has succeeded at least once.
                if (userinfo == null) return;
                startActivity(new Intent(getApplicationContext(), ParentBackActivity.class).putExtra("id", userinfo.getUSER_ID()).putExtra("classId", userinfo.getCLASS_ID()).putExtra("type", 1).putExtra("number", 1));
            }
        });

    }
}
