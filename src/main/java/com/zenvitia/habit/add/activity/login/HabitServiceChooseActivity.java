/*
 * Screen for choosing how a parent joins the habit service, with the left image hidden and a fixed
 * title. It shows three explanatory texts with a highlighted phrase each and opens one of three
 * follow-up screens on tap: class application, family order, or school invitation.
 */
package com.zenvitia.habit.add.activity.login;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;

public class HabitServiceChooseActivity extends BaseActivity {
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;
    @BindView(R.id.tv_content_3)
    TextView tvContent3;
    boolean tag;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_habit_service_choose;
    }

    @Override
    protected void initView() {
        hideImageLeft();
        setTitle("习惯服务选择");
        // Html.fromHtml turns the font tag into a coloured span and br into a line break; the
        // texts are fixed and not read from data.
        tvContent1.setText(Html.fromHtml("如果孩子的幼儿园<font color='#3fd6c9'>已经加入</font>习惯幼儿园软件，<br>请您：联系孩子的老师，得到班级编号。"));
        tvContent2.setText(Html.fromHtml("如果您的家庭成员在本软件添加过<font color='#3fd6c9'>孩子信息</font>，<br>请您：联系家庭成员，得到家庭邀请码。"));
        tvContent3.setText(Html.fromHtml("如果孩子的幼儿园还<font color='#3fd6c9'>没有加入</font>习惯幼儿园软件，<br>请您：填写学校信息，我们会联系学校合作。"));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each of the three ids opens its own screen; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.stv_input_class_id, R.id.stv_order_family,R.id.stv_white_apply_info})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.stv_input_class_id:
                startActivity(ClassApplyActivity.class);
                break;
            case R.id.stv_order_family:
                startActivity(OrderFamliyActivity.class);
                break;
            case R.id.stv_white_apply_info:
                startActivity(SchoolInviteActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    if (tag){

    }
    }
}
