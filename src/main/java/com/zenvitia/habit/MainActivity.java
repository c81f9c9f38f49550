/*
 * Home screen. Five fragments in a pager are switched by a RadioGroup whose children are
 * renumbered 0 to 4, so a checked id is also the pager position and the fragmentList index. The
 * static currentPage remembers the selected tab across instances; reStartMainActivity sets it, and
 * initView restores it through setCurrentPage. EventBus subscriptions switch tabs or show a points
 * dialog. onResume re-checks that a parent id is loaded, and otherwise relaunches this screen or
 * opens the welcome screen.
 */
package com.zenvitia.habit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.add.activity.splash.WelcomeActivity;
import com.zenvitia.habit.adapter.ViewPagerAdapter;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.add.fragment.ClassFragment;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.add.util.PermissionUtil;
import com.zenvitia.habit.add.view.NoScrollViewPager;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.EventDongTaiBean;
import com.zenvitia.habit.bean.EventFirstFragmentYinDaoBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.EventShowClassTabBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.fragment.FindFragment;
import com.zenvitia.habit.fragment.HabitFragment;
import com.zenvitia.habit.fragment.MyFragment;
import com.zenvitia.habit.scroll.tools.ScrollableFragmentListener;
import com.zenvitia.habit.scroll.tools.ScrollableListener;
import com.zenvitia.habit.ui.gongyu.GYDPListFragment;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements ScrollableFragmentListener {

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    @BindView(R.id.iv_first_page_guide)
    ImageView iv_first_page_guide;
    @BindView(R.id.iv_third_page_guide)
    ImageView iv_third_page_guide;
    private List<Fragment> fragmentList;
    private ClassFragment classInFragment;
    private MyFragment myFragment;
    private FindFragment faxianFragment;
    private HabitFragment habitFragment;
    private GYDPListFragment gydpListFragment;


    /**
     * Shared by all instances and by HabitApplication.reStartMainActivity. Tabs are 0 to 4, and
     * initView resets any value above 4 to 2, the habit tab.
     */
    public static int currentPage = 2;

    @Override
    protected void setContentview() {
        StatusBarUtils.setTranslucentDiff(mActivity);
        setContentView(R.layout.activity_main);
    }

    public static String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};// 运行时权限列表

    public static int REQUESTCODE_PERMISSION = 1001;// 运行时权限请求码


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate adds this instance to the shared list, so every earlier
        // registered activity is finished while this one is kept.
        HabitApplication.closeAllActivity();
        super.onCreate(savedInstanceState);

        JPushInterface.clearAllNotifications(mActivity);
        if (TextUtils.isEmpty(AppConstant.PARENT_ID)) {
            SpUtils.loadUserInfo();
        }
        // Registered after super.onCreate, so the views are already bound when an event handler
        // uses them; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Asks for the listed runtime permissions; a denial only produces a toast in
        // onRequestPermissionsResult.
        PermissionUtil.requestPerssions(mActivity, REQUESTCODE_PERMISSION, permissions);// 请求运行时权限
        initFragment();
        initRadioGroup();
        if (currentPage > 4) {
            currentPage = 2;
        }
        // Because the tab ids equal the indices, checking currentPage fires the RadioGroup
        // listener, which moves the pager and resumes that fragment. RadioGroup.check does nothing
        // for an id that is already checked.
        setCurrentPage(currentPage);
        LoginUtil.checkNewVersion(mActivity);
        isOpenNotification();
        test();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 绑定权限监听
        PermissionUtil.onRequestPermissionsResult(REQUESTCODE_PERMISSION, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                // 权限申请通过
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDeniedAndNeverAskAgain) {
                // 权限申请未通过
                showToast("APP正常使用需要部分权限");
            }
        });
    }

    private int[] yindaos;

    private void initRadioGroup() {
        // Gives each child an id equal to its position so that the ids 0 to 4 line up with
        // fragmentList. The radio buttons' layout order must therefore match the fragment order in
        // initFragment.
        for (int i = 0; i < rgMain.getChildCount(); i++) {
            rgMain.getChildAt(i).setId(i);
        }
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Storing the id here keeps currentPage in step with taps as well as with
                // setCurrentPage calls.
                currentPage = checkedId;
                vpMain.setCurrentItem(checkedId, false);
                // Calls the chosen fragment's onResume directly each time its tab is selected, on
                // top of any lifecycle call.
                fragmentList.get(checkedId).onResume();
            }
        });
    }

    private void initFragment() {
        habitFragment = new HabitFragment();
        // A reminder opens the main screen with the tree's USER_HABIT_ID as "HabitId".
        habitFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        gydpListFragment = new GYDPListFragment();
        classInFragment = new ClassFragment();
        faxianFragment = new FindFragment();
        myFragment = new MyFragment();
        fragmentList = new ArrayList<>();
        // The add order fixes the tab indices: 0 class, 1 GYDP list, 2 habit, 3 find, 4 my.
        fragmentList.add(classInFragment);
        fragmentList.add(gydpListFragment);
        fragmentList.add(habitFragment);
        fragmentList.add(faxianFragment);
        fragmentList.add(myFragment);
        // A limit equal to the page count keeps the other pages retained around the current one,
        // so the fields above stay the live instances.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        vpMain.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first three tabs get onRefresh when their page is selected. Find and my
                // get only the onResume call from the RadioGroup listener.
                switch (position) {
                    case 0:
                        classInFragment.onRefresh();
                        break;
                    case 1:
                        gydpListFragment.onRefresh();
                        break;
                    case 2:
                        habitFragment.onRefresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void switchIfShowThirdPageGuide(int position) {
        if (position == 3) {
            boolean isShowGuide = SpUtils.getInstance(mActivity).getBoolean("IS_FORTH_SHOW_GUIDE", true);
            if (isShowGuide) {
                SpUtils.getInstance(mActivity).save("IS_FORTH_SHOW_GUIDE", false);
                iv_third_page_guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_third_page_guide.setVisibility(View.GONE);
                    }
                });
                iv_third_page_guide.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Goes through the RadioGroup rather than the pager, so the checked button, currentPage and
     * the pager change together.
     */
    public void setCurrentPage(int currentPage) {
        rgMain.check(currentPage);
    }

    private int firstPageClickTime = 0;

    /**
     * A tap with a count below 2 shows the guide image at the current count and then increments
     * the count. The tap after the count reaches 2 hides the overlay. firstPageClickTime is an
     * instance field and is not reset when another event arrives.
     */
    @Subscribe
    public void onShowGuide(EventFirstFragmentYinDaoBean bean) {
        yindaos = new int[]{R.drawable.homepage_yindao1, R.drawable.homepage_yindao2, R.drawable.homepage_yindao3};

        iv_first_page_guide.setImageResource(yindaos[0]);
        iv_first_page_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstPageClickTime >= 2) {
                    iv_first_page_guide.setVisibility(View.GONE);
                } else {
                    if (firstPageClickTime < yindaos.length) {
                        iv_first_page_guide.setImageResource(yindaos[firstPageClickTime]);
                    }
                    firstPageClickTime++;
                }
            }
        });
        iv_first_page_guide.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus picks the handler by parameter type, so each onSetHabitEvent overload receives only
     * its own event class.
     */
    @Subscribe
    public void onSetHabitEvent(EventDongTaiBean bean) {
        final String jifen = bean.getTag();
        // A tag that is empty or "0" shows nothing. Any other tag opens the points dialog 500 ms
        // later through a Handler on the thread that created it.
        if (!TextUtils.isEmpty(jifen) && !"0".equals(jifen)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF(jifen, getSupportFragmentManager());
                }
            }, 500);
        }
    }

    @Subscribe
    public void onSetHabitEvent(EventBusBean event) {
        // Always switches to the class tab first. The dialog follows after 600 ms whenever the tag
        // is non-empty; here a tag of "0" is not filtered out.
        setCurrentPage(0);
        final String tag = event.getTag();
        if (!TextUtils.isEmpty(event.getTag())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showJF(tag, getSupportFragmentManager());
                }
            }, 600);
        }
    }

    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean event) {
        // Both this event and EventShowClassTabBean select tab 2, the habit fragment.
        setCurrentPage(2);
    }

    /**
     * 跳转到到成长树
     */
    @Subscribe
    public void showClassFragment(EventShowClassTabBean bean) {
        setCurrentPage(2);
    }

    @Override
    public void onFragmentAttached(ScrollableListener fragment, int position) {
    }

    @Override
    public void onFragmentDetached(ScrollableListener fragment, int position) {
    }

    @Override
    public void onBackPressed() {
        final AppDialog appDialog = new AppDialog(mActivity);
        appDialog.setTitle("确定要退出应用吗");
        appDialog.setLeftText("取消");
        appDialog.setRightText("确定");
        appDialog.setOnClickListener(new AppDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                appDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                JPushInterface.clearAllNotifications(mActivity);
                appDialog.dismiss();
                HabitApplication.closeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        appDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoginUtil.unregisterReceiver(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no parent id is in memory, it is reloaded from saved user info. If that succeeds,
        // the main screen is relaunched on the current tab. If it fails, the welcome screen opens
        // and every registered activity except the most recent one is finished.
        if (!StringUtils.isString(AppConstant.PARENT_ID)) {
            SpUtils.loadUserInfo();
            if (StringUtils.isString(AppConstant.PARENT_ID)) {
                HabitApplication.reStartMainActivity(mActivity, currentPage);
            } else {
                startActivity(new Intent(mActivity, WelcomeActivity.class));
                HabitApplication.closeOthersActivity();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves user info through SpUtils on every pause; it is the counterpart of the
        // loadUserInfo calls in onCreate and onResume.
        SpUtils.saveUserInfo();
    }

    private void isOpenNotification() {
        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            // The NOTIFICATION_NOT_OPEN flag defaults to true and is cleared before the dialog is
            // shown. The prompt therefore appears at most once while that saved flag remains, even
            // if it is dismissed, and never while notifications are enabled.
            boolean isFirstJpushShowNotificationNotOpen = SpUtils.getBoolean("NOTIFICATION_NOT_OPEN", true);
            if (!isFirstJpushShowNotificationNotOpen) {
                return;
            }
            SpUtils.save("NOTIFICATION_NOT_OPEN", false);
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("推送通知已关闭，建议立即开启");
            builder.setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }

    public MyHabitMainBean getCurrentTree() {
        // Delegates to the habit fragment, so it works only after initView has created the
        // fragments.
        return habitFragment.getCurrentTree();
    }

    public void checkShowGuide() {
        // Acts only while the habit tab (index 2) is current. The habit_page_show_guide1 flag
        // defaults to false and is set to true as the overlay is shown, so the overlay appears
        // once.
        if (currentPage != 2)
            return;
        boolean showGuide1 = SpUtils.getBoolean("habit_page_show_guide1", false);
        if (!showGuide1) {
            rl_guide.setVisibility(View.VISIBLE);
            rl_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_guide.setVisibility(View.GONE);
                }
            });
            SpUtils.save("habit_page_show_guide1", true);
        }
    }

    /**
     * Assigned by MainActivity_ViewBinding like the other bound fields, even though it is declared
     * here at the end.
     */
    @BindView(R.id.rl_guide)
    View rl_guide;

    private void test() {
    }
}
