/*
 * Lets the user pick a habit class level and then a concrete class to join. Choosing a level radio
 * button sets flag, rewrites the four intro texts, clears any selection and fetches that level's
 * class groups. Those groups are rebuilt into a ViewPager of ChooseClassGradeFragment pages with
 * stage titles on the tab strip. The choice is held in selectedItem through onSelected, which also
 * enables or disables the join button, and swiping pages clears it and tells the adapter to clear
 * the other pages. Tapping join sends the chosen class with the stored user and parent ids, saves
 * the returned login info, then either reopens this screen or hands off to
 * LoginUtil.getUserInfoThenFinish.
 */
package com.zenvitia.habit.add.activity.clas;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.fragment.ChooseClassGradeFragment;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassGradeBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ChooseClassHabitActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_class_s)
    RadioButton rbClassS;
    @BindView(R.id.rb_class_m)
    RadioButton rbClassM;
    @BindView(R.id.rb_class_l)
    RadioButton rbClassL;
    @BindView(R.id.rb_class_xl)
    RadioButton rbClassXl;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_class_habit_suit_age)
    TextView tvClassHabitSuitAge;
    @BindView(R.id.tv_class_habit_suit_habit)
    TextView tvClassHabitSuitHabit;
    @BindView(R.id.tv_class_habit_other)
    TextView tvClassHabitOther;
    @BindView(R.id.tv_class_habit_upgrade)
    TextView tvClassHabitUpgrade;
    @BindView(R.id.ll_top_intro)
    LinearLayout llTopIntro;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    /**
     * Rebuilt on every successful level fetch and null until the first one arrives, which is why
     * onPageSelected checks it.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The class the join button acts on; null means nothing is chosen and the button is disabled.
     */
    private ClassGradeBean.ClassesBean selectedItem;
    /**
     * Starts at 1 to match the rb_class_s button checked in initView.
     */
    private int flag = 1;//班级类型（1小班、2中班、3大班、4大大班），作为FLAG参数请求

    @Override
    protected void initView() {
        setTitle("选择习惯班级");
        // The listener is registered before check() below, so if rb_class_s was not already
        // checked, the check fires onCheckedChanged, which sets flag to 1, fills the intro texts
        // and requests the data.
        rgGroup.setOnCheckedChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        rgGroup.check(R.id.rb_class_s);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change drops the previous selection, so the join button cannot act on a
                // class from a page that is no longer shown.
                onSelected(null);
                if (viewPagerAdapter != null)
                    viewPagerAdapter.checkPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {
        requestData();
    }

    private void initViewpager(List<ClassGradeBean> classGradeBeans) {
        // A null payload becomes an empty list, so the adapter's getCount and get calls never see
        // null.
        if(classGradeBeans==null){
            classGradeBeans = new ArrayList<>();
        }
        // The offscreen limit is set to the number of groups, so neighbouring pages stay alive
        // while swiping instead of being rebuilt.
        viewPager.setOffscreenPageLimit(classGradeBeans.size());
        // A fresh adapter replaces the old one on every fetch, so pages from the previous level
        // are replaced by the new level's groups.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), classGradeBeans);
        viewPager.setAdapter(viewPagerAdapter);
    }


    @OnClick({R.id.tv_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                // tvJoin is enabled only while onSelected has stored a non-null class, so a click
                // passes the current selection to joinClass.
                joinClass(selectedItem);
                break;
        }
    }

    private void joinClass(ClassGradeBean.ClassesBean classesBean) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        // CLASS_ID comes from the chosen class, while USER_ID and PARENT_ID come from the shared
        // AppConstant values.
        params.put("CLASS_ID", classesBean.CLASS_ID);
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("PARENT_ID", AppConstant.PARENT_ID);
        // The parameter map goes through RSAHandler.handleRSA before being passed to the joinClass
        // endpoint.
        Call<BaseEntity<LoginUserInfo>> loginCall = RetrofitManager.getInstance().joinClass(
                RSAHandler.handleRSA(params));
        loginCall.enqueue(new MyCallback<BaseEntity<LoginUserInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<LoginUserInfo> response) {
                cancleProgress();
                LoginUserInfo loginUserInfo = response.getData();
                LoginUtil.saveLoginInfo(null, null, loginUserInfo);
                LoginUserInfo.UserInfo userInfo = loginUserInfo.getUSERINFO();
                // A missing user info or an empty class id starts this same screen again;
                // otherwise LoginUtil.getUserInfoThenFinish takes over with this activity.
                if(userInfo==null||TextUtils.isEmpty(userInfo.getCLASS_ID()))
                {
                    startActivity(ChooseClassHabitActivity.class);
                }else
                {
                    LoginUtil.getUserInfoThenFinish(mActivity,null);
                }
            }

            @Override
            public void onFail(String s) {
                cancleProgress();
                showToast(s);
            }
        });
    }

    private void requestData() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        // flag is sent as a decimal string, so the large class sends FLAG "3".
        params.put("FLAG", String.valueOf(flag));
        Call<BaseEntity<List<ClassGradeBean>>> loginCall = RetrofitManager.getInstance().habitClass
                (RSAHandler.handleRSA(params));
        loginCall.enqueue(new MyCallback<BaseEntity<List<ClassGradeBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ClassGradeBean>> response) {
                cancleProgress();
                List<ClassGradeBean> classGradeBeans = response.getData();
                initViewpager(classGradeBeans);
            }

            @Override
            public void onFail(String s) {
                cancleProgress();
                // Failures are logged and shown as a toast, and the pager keeps whatever it showed
                // before.
                LogUtils.e(s);
                showToast(s);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each level button maps to a flag from 1 to 4 and sets its own age range, habit stages
        // and upgrade text; the other-habits text is the same for all four.
        if (checkedId == R.id.rb_class_s) {
            flag = 1;
            tvClassHabitSuitAge.setText("3-4岁");
            tvClassHabitSuitHabit.setText("第一阶段（按时作息、讲究卫生）\n第二阶段（健康饮食、不乱花钱）");
            tvClassHabitOther.setText("您可以额外创建2个家庭习惯进行培养，还可以参加习惯挑战活动进行其他家庭习惯培养");
            tvClassHabitUpgrade.setText("孩子加入班级开始计算，习惯培养次数达标自动升阶段升班，"+
                    " 第一阶段升第二阶段升班级。");
        } else if (checkedId == R.id.rb_class_m) {
            flag = 2;
            tvClassHabitSuitAge.setText("4-5岁");
            tvClassHabitSuitHabit.setText("第一阶段（独立自主、文明礼仪）\n第二阶段（收拾整理、强身健体）");
            tvClassHabitOther.setText("您可以额外创建2个家庭习惯进行培养，还可以参加习惯挑战活动进行其他家庭习惯培养");
            tvClassHabitUpgrade.setText("孩子加入班级开始计算，习惯培养次数达标自动升阶段升班，第一阶段升第二阶段升班级。");
        } else if (checkedId == R.id.rb_class_l) {
            flag = 3;
            tvClassHabitSuitAge.setText("5-6岁");
            tvClassHabitSuitHabit.setText("第一阶段（孝敬父母、热爱劳动）\n第二阶段（主动学习、规范书写）");
            tvClassHabitOther.setText("您可以额外创建2个家庭习惯进行培养，还可以参加习惯挑战活动进行其他家庭习惯培养");
            tvClassHabitUpgrade.setText("孩子加入班级开始计算，习惯培养次数达标自动升阶段升班，"+
                    " 第一阶段升第二阶段升班级。");
        } else if (checkedId == R.id.rb_class_xl) {
            flag = 4;
            tvClassHabitSuitAge.setText("6岁以上");
            tvClassHabitSuitHabit.setText("第一阶段（孝敬父母、热爱劳动）\n第二阶段（主动学习、规范书写）");
            tvClassHabitOther.setText("您可以额外创建2个家庭习惯进行培养，还可以参加习惯挑战活动进行其他家庭习惯培养");
            tvClassHabitUpgrade.setText("孩子加入班级开始计算，习惯培养次数达标自动升阶段升班，"+
                    " 第一阶段升第二阶段升班级。");
        }
        // Any change, even to an id not matched above, clears the selection and refetches with the
        // current flag, so an unmatched id repeats the previous level.
        onSelected(null);
        requestData();

    }

    /**
     * Stores the chosen class and enables tvJoin only when it is non-null; the level-change and
     * page-change paths both pass null.
     */
    public void onSelected(ClassGradeBean.ClassesBean classesBean) {
        selectedItem = classesBean;
        tvJoin.setEnabled(classesBean != null);//选中，“加入班级按钮变为有效可点”
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Six fixed stage titles; pages beyond the sixth reuse the last one.
         */
        private List<String> titles = new ArrayList<>();
        /**
         * Holds every fragment made by getItem in creation order, and checkPosition compares these
         * list indexes with page positions.
         */
        private List<ChooseClassGradeFragment> fragments = new ArrayList<>();
        private List<ClassGradeBean> albumClassBeans;

        public ViewPagerAdapter(FragmentManager fm,
                                List<ClassGradeBean> albumClassBeans) {
            super(fm);
            this.albumClassBeans = albumClassBeans;
            titles.add("第一阶段");
            titles.add("第二阶段");
            titles.add("第三阶段");
            titles.add("第四阶段");
            titles.add("第五阶段");
            titles.add("第六阶段");
        }

        @Override
        public Fragment getItem(int position) {
            ChooseClassGradeFragment chooseClassGradeFragment = new ChooseClassGradeFragment();
            // Each call appends, and this list is never trimmed when the state adapter destroys
            // and later recreates a page.
            fragments.add(chooseClassGradeFragment);
            Bundle args = new Bundle();
            // The page's ClassGradeBean is passed to the fragment as a Serializable under the key
            // DATA.
            args.putSerializable("DATA", albumClassBeans.get(position));
            chooseClassGradeFragment.setArguments(args);
            return chooseClassGradeFragment;
        }

        @Override
        public int getCount() {
            return albumClassBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the title list fall back to the last title, so position 7 with six
            // titles returns titles.get(5).
            if (position < titles.size())
                return titles.get(position);
            return titles.get(titles.size() - 1);
        }

        /**
         * Calls clearData on every recorded fragment whose list index differs from the selected
         * position, so with three pages and position 1, fragments 0 and 2 are cleared.
         */
        public void checkPosition(int position) {
            for (int i = 0; i < fragments.size(); i++) {
                if (position != i) {
                    fragments.get(i).clearData();
                }
            }
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_choose_class_habit;
    }
}
