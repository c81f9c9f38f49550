/*
 * Shows the activity_personer_center layout with a translucent status bar and binds its header,
 * child, family list and tab views through @BindView fields. It turns off the base class's own
 * status bar handling in onCreate and applies StatusBarUtils.setTranslucentDiff just before the
 * layout is set. initView and loadData do nothing. onClick, bound to nine views, switches on the
 * clicked id with only a default case, so every bound click returns at once.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.util.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonerCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.view_has_new)
    ShapeTextView viewHasNew;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_head_arrow)
    ImageView ivHeadArrow;
    @BindView(R.id.tv_switch_child)
    ShapeTextView tvSwitchChild;
    @BindView(R.id.tv_relationship_tag)
    TextView tvRelationshipTag;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_habit_number)
    TextView tvHabitNumber;
    @BindView(R.id.tv_dianzan_number)
    TextView tvDianzanNumber;
    @BindView(R.id.recyclerview_familys)
    RecyclerView recyclerviewFamilys;
    @BindView(R.id.radio_my_dynamic)
    RadioButton radioMyDynamic;
    @BindView(R.id.radio_my_cj)
    Button radioMyCj;
    @BindView(R.id.radio_my_activity)
    Button radioMyActivity;
    @BindView(R.id.radio_my_wallet)
    Button radioMyWallet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already reads false while the base class's
        // onCreate runs.
        isSetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        //修改状态栏颜色
        StatusBarUtils.setTranslucentDiff(mActivity);
        super.setContentView(layoutResID);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_personer_center;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({2131298015, 2131297909, 2131296773, 2131296771, 2131298028, 2131297204, 2131297202, 2131297205,
            2131297203})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
