/*
 * Shows the user's habit trees as pages of a view pager, with a header of profile, level, weekday
 * and date, and reacts to taps and to EventBus events. Tree data comes from the server through
 * getTreeList, or from the local cache, and showTreeData then rebuilds the pager, the per-tree
 * tool icon map and the current page. The current page index currentTree is shared by the click
 * handlers, the network callbacks and the event subscribers, and every one of them reads vpData at
 * that index. Tool use and tree removal first play a GIF, whose summed frame delays time the
 * follow-up request or reload on mHandler, which also drives the scrolling clouds. Voice feedback
 * tries a bundled audio clip and falls back to a speech synthesizer, and barrage messages are
 * loaded for the tree on screen unless they are switched off.
 */
package com.zenvitia.habit.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HabitFragmentViewPagerAdapter;
import com.zenvitia.habit.add.dialog.BaseDialog;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.add.util.PermissionUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ChildXiaogongjuBean;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.EventClassLogoutBean;
import com.zenvitia.habit.bean.EventDelHabitBean;
import com.zenvitia.habit.bean.EventFirstFragmentYinDaoBean;
import com.zenvitia.habit.bean.EventParentsConfirmBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.EventSetHabitContinuBean;
import com.zenvitia.habit.bean.EventTreeClickBean;
import com.zenvitia.habit.bean.FamilyAwardInfo;
import com.zenvitia.habit.bean.HabitfragmentBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.bean.RegisterReturnValue;
import com.zenvitia.habit.bean.ShowFirstPageEventBean;
import com.zenvitia.habit.bean.ShowHabitTreeEvent;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ChildConfirmActivity;
import com.zenvitia.habit.ui.CompleteMyInfoActivity;
import com.zenvitia.habit.ui.HabitFamilyRewardCreateActivity;
import com.zenvitia.habit.ui.HabitTrainStatusActivity;
import com.zenvitia.habit.ui.HabitTreeListActivity;
import com.zenvitia.habit.ui.ParentsConfirmActivity;
import com.zenvitia.habit.ui.everyday.EveryDayPracticeActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.CustomViewPager;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.LocationNotificationManager;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.MediaPlayerUtil;
import com.zenvitia.habit.util.RollView;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TreeUtil;
import com.zenvitia.habit.view.BarrageView;
import com.zenvitia.habit.view.BarrageViewBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate registers with EventBus, initFindViewById creates the
 * speech synthesizer and the page listener, initData binds the activity and header, and loadData
 * fetches trees; onDestroyView and onDestroy release them again.
 */
public class HabitFragment extends BaseFragment {
    @BindView(R.id.btn_child_lv)
    Button btn_child_lv;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_habit_time_week)
    TextView tv_habit_time_week;
    @BindView(R.id.tv_habit_time_day)
    TextView tv_habit_time_day;
    @BindView(R.id.iv_xiaogongju)
    ImageView ivXiaogongju;
    @BindView(R.id.vp_fragment_habit)
    CustomViewPager vpFragmentHabit;
    @BindView(R.id.iv_fragment_habit_no)
    ImageView ivFragmentHabitNo;
    @BindView(R.id.iv_habit_parent_confirm)
    ImageView iv_habit_parent_confirm;
    @BindView(R.id.iv_fragment_habit_plant_tree)
    ImageView iv_fragment_habit_plant_tree;
    @BindView(R.id.rl_personer_info)
    RelativeLayout rl_personer_info;
    @BindView(R.id.tv_child_name)
    TextView tv_child_name;//用户名
    @BindView(R.id.tv_habit_name)
    TextView tv_habit_name;//树的名字
    @BindView(R.id.iv_fragment_habit_chengnuo)
    ImageView ivHabitChengnuo;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.rollView)    //云
    RollView rollView;
    @BindView(R.id.barrageview)
    BarrageView barrageview;
    @BindView(R.id.view_safe_area)
    View view_safe_area;
    @BindView(R.id.iv_fragment_habit_gif)
    ImageView ivFragmentHabitGif;
    @BindView(R.id.iv_fragment_habit_gif_attr)
    ImageView ivFragmentHabitGifAttr;
    @BindView(R.id.tv_fragment_habit_danmu_open_state)
    TextView tvFragmentHabitDanmuOpenState;
    Unbinder unbinder;
    private MainActivity mainActivity;


    /**
     * Same items as vpData after each refresh; only used to carry the ISCHOOSE flag, so both lists
     * must keep the same order and length.
     */
    private List<MyHabitMainBean> list = new ArrayList<>();
    /**
     * Never changed in this class, so the selection flag loop in showTreeData compares each index
     * against its initial value of 0.
     */
    private int Currentposition = 0;
    /**
     * Read from the arguments; when a loaded tree has this USER_HABIT_ID the pager jumps to it
     * once, and showTreeData's delayed task then clears it so later refreshes do not jump again.
     */
    private String HabitId;
    /**
     * Set by onSetHabitEvent and consumed by the next showTreeData, which plays the intro voice
     * once and resets it.
     */
    private boolean isFirstShow = false;

    /**
     * Replaced by a new adapter on every non-empty showTreeData; kept so empty results can notify
     * it and tool results can update a page.
     */
    private HabitFragmentViewPagerAdapter pagerAdapter;
    /**
     * Backing list of the pager; currentTree is an index into it, so any code calling
     * vpData.get(currentTree) depends on currentTree being below its size.
     */
    private List<MyHabitMainBean> vpData = new ArrayList<>();
    /**
     * Index of the page on screen; updated by the page listener, by showTreeData after clamping,
     * and by delete and show-tree events.
     */
    private int currentTree = 0;

    /**
     * Last profile from setLevelInfo, used by setHeadInfo for level, photo and nickname.
     */
    private PersonCenter personCenter;

    /**
     * Toggled by the barrage button; when false, refreshCurrentHabit skips the barrage request.
     */
    private boolean isDanmuOpen = true;

    /**
     * What value of mHandler messages that scroll the clouds; each one reposts itself 30 ms later,
     * so at most one should be queued.
     */
    private final int MSG_CLOUD_MOVE = 10001;
    private final int MSG_BIRD_REFRESH = 10002;
    /**
     * Created in initFindViewById and destroyed in onDestroyView, so any playback must happen
     * between those two calls.
     */
    private SpeechSynthesizer mTts;

    /**
     * Request code for the child confirm and daily practice screens; onActivityResult routes
     * results with this code to onHabitConfirmResult.
     */
    public static final int KIDCONFIRESULT = 11;

    /**
     * Maps USER_HABIT_ID to the chosen tool icon resource; 0 means no icon chosen yet, and
     * callBackXGJ fills and reuses the entry so a tree's icon stays fixed across refreshes.
     */
    private Map<String, Integer> treeToolsMap;//每棵树当前对应的小工具图片
    /**
     * Length of one GIF loop in milliseconds, summed from frame delays; shared by the tool and
     * removal animations, so each listener resets it before summing.
     */
    private int duration; //gif播放总时长
    /**
     * Together with danmuLoadingTree, lets getCurrentThreeDanmuData drop repeat requests and
     * ignore responses that belong to a tree no longer being loaded.
     */
    private boolean isDanmuLoading;
    private MyHabitMainBean danmuLoadingTree;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("setInitHeadInfo 0 :" + AppConstant.USER_PIC);
        // Every @Subscribe method below depends on this registration; onDestroy unregisters so
        // events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the returned view is attached by the base fragment.
        return inflater.inflate(R.layout.fragment_habit, null, false);
    }

    /**
     * On Android P and later, sizes the safe-area spacer to half the top inset of the display
     * cutout; for example a 96 px safe inset gives a 48 px spacer. Needs mainActivity, so initData
     * sets it first.
     */
    public void getNotchParams() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = mainActivity.getWindow().getDecorView();
            // Posted so it runs after the decor view is attached; root window insets are only
            // available then.
            decorView.post(() -> {
                try {
                    // getDisplayCutout returns null on screens without a cutout; the resulting
                    // exception is caught below and the spacer keeps its layout height.
                    DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_safe_area.getLayoutParams();
                    layoutParams.height = displayCutout.getSafeInsetTop() / 2;
                    view_safe_area.setLayoutParams(layoutParams);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Must come before getNotchParams and the click listener, which both use mainActivity.
        mainActivity = (MainActivity) context;
        getNotchParams();
        // The "no habit" image doubles as a retry: it refetches the current page only when the
        // service is open and the user has joined a class.
        ivFragmentHabitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogUtil.isServiceClosed(mainActivity)) {
                    return;
                }
                if (!DialogUtil.isJoinClass(mainActivity))
                    return;
                getTreeList(currentTree);
            }
        });

        // Shows the cached photo and name at once; setLevelInfo, called from onResume, later
        // replaces them with server data.
        setInitHeadInfo();
        ((MainActivity) getActivity()).checkShowGuide();
    }


    /**
     * Fetches the profile for the current user and family, refreshes the header, then stores the
     * photo and parent photo in AppConstant and persists them with SpUtils.saveUserInfo. Both
     * failure callbacks do nothing, so the header keeps cached values.
     */
    private void setLevelInfo() {
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", "1");
        map.put("FAMILY_ID", AppConstant.FAMILY_ID);
        instance.MyPersonCenter(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<PersonCenter>>() {
            @Override
            public void onSuc(Response<BaseEntity<PersonCenter>> response) {
                personCenter = response.body().getData();
                // Runs before USER_PIC is overwritten, so setHeadInfo compares the new photo with
                // the previously cached one and reloads the image only when it changed.
                setHeadInfo();
                AppConstant.USER_PIC = personCenter.getUSER_HEADPHOTO();
                RegisterReturnValue parentinfo = personCenter.getPARENTINFO();
                // A missing parent record clears the parent photo to an empty string rather than
                // leaving the previous user's value.
                if (parentinfo != null) {
                    AppConstant.PARENT_PIC = parentinfo.getPARENT_PIC();
                } else {
                    AppConstant.PARENT_PIC = "";
                }
                SpUtils.saveUserInfo();
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onFail(Response<BaseEntity<PersonCenter>> response) {

            }
        });
    }

    /**
     * Fills photo and name from AppConstant values held in memory; null values leave the views as
     * they are, and any view error is only logged.
     */
    private void setInitHeadInfo() {
        LogUtils.d("setInitHeadInfo:" + AppConstant.USER_PIC);

        try {
            // 头像赋值
            if (AppConstant.USER_PIC != null) { //头像非空,补充默认头像
                GlideUtils.intoCache(AppConstant.USER_PIC, iv_head);
            }
            //用户名称赋值
            if (AppConstant.USER_NAME != null) {
                tv_child_name.setText(AppConstant.USER_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies personCenter to the header: level text, photo only when it differs from USER_PIC,
     * and nickname. Does nothing until setLevelInfo has stored a profile.
     */
    private void setHeadInfo() {
        try {
            if (personCenter != null) {
                btn_child_lv.setText(personCenter.getUSER_GRADE());
                if (AppConstant.USER_PIC == null || !AppConstant.USER_PIC.equals(personCenter.getUSER_HEADPHOTO())) {
                    GlideUtils.intoCache(personCenter.getUSER_HEADPHOTO(), iv_head); //头像非空,补充默认头像
                }
                tv_child_name.setText(personCenter.getUSER_NICKNAME());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!isInit) return;
        if (!"1".equals(AppConstant.CLASS_STATE_CODE)) {  //不是班级用户
            DisPlayUtils.setViewVisible(ivFragmentHabitNo);
        } else {
            getTreeList(currentTree);
            initBackgroundTheme();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        HabitId = args.getString("HabitId");
    }

    @Override
    protected void loadData() {
        if (!"1".equals(AppConstant.CLASS_STATE_CODE)) { //不是班级用户
            DisPlayUtils.setViewVisible(ivFragmentHabitNo);
        } else {
            loadLocalCacheData();
            getTreeList(0);
        }
    }

    /**
     * 加载本地缓存数据
     */
    private void loadLocalCacheData() {
        // A cached bean is shown with isLocalCache true, so no barrage request is sent for stale
        // data.
        HabitfragmentBean bean = SpUtils.getHabitfragmentBean();
        if (bean != null) {
            showTreeData(bean, 0, true);
        }
    }


    /**
     * Requests the tree list for USER_ID and hands it to showTreeData with the wanted page;
     * showPage may be out of range, since showTreeData falls back to page 0. Returns early when
     * there is no user or the views are unbound, which happens in async callbacks after the view
     * is gone.
     */
    public void getTreeList(final int showPage) {
        if (TextUtils.isEmpty(AppConstant.USER_ID))
            return;
        if (ivXiaogongju == null) {
            return;
        }
        // The tool button stays unclickable until a response arrives, so a tap cannot act on a
        // list that is being replaced; both callbacks make it clickable again.
        ivXiaogongju.setClickable(false);
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().MyHabitMain2(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<HabitfragmentBean>>() {
            @Override
            protected void onSuccess(BaseEntity<HabitfragmentBean> data) {
                cancleProgress();
                HabitfragmentBean bean = data.getData();
                showTreeData(bean, showPage, false);
            }

            @Override
            public void onFail(String msg) {
                ivXiaogongju.setClickable(true);
                cancleProgress();
            }
        });
    }

    /**
     * Rebuilds the pager from bean: caches it, shows the placeholder and clears the lists when it
     * holds no trees, otherwise reconciles treeToolsMap, picks the page, installs a fresh adapter
     * and refreshes the header for the chosen tree.
     */
    private void showTreeData(HabitfragmentBean bean, final int showPage, boolean isLocalCache) {
        if (ivXiaogongju == null)
            return;
        ivXiaogongju.setClickable(true);
        // The cache is written even for a null or empty bean, so the next cold start shows the
        // same empty state.
        SpUtils.saveHabitfragmentBean(bean);
        if (bean == null || bean.getLIST() == null || bean.getLIST().isEmpty()) {
            DisPlayUtils.setViewVisible(ivFragmentHabitNo);
            vpData.clear();
            list.clear();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            DisPlayUtils.setViewGone(ivFragmentHabitNo);
        }

        vpData.clear();
        list.clear();
        list.addAll(bean.getLIST());
        setCurrentTime(bean);

        // The first load gives each tree 0 (no icon yet). Later loads keep icons for trees still
        // present, add 0 for new ones and drop removed ones: old {A: icon, B: 0} with new list [A,
        // C] becomes {A: icon, C: 0}.
        if (treeToolsMap == null) {
            treeToolsMap = new HashMap<>();
            for (MyHabitMainBean myHabitMainBean : bean.getLIST()) {
                treeToolsMap.put(myHabitMainBean.getUSER_HABIT_ID(), 0);
            }
        } else {
            Map<String, Integer> newTreeToolsMap = new HashMap<>();
            for (int i = 0; i < bean.getLIST().size(); i++) {
                MyHabitMainBean myHabitMainBean = bean.getLIST().get(i);
                if (treeToolsMap.containsKey(myHabitMainBean.getUSER_HABIT_ID())) {
                    newTreeToolsMap.put(myHabitMainBean.getUSER_HABIT_ID(), treeToolsMap.get(myHabitMainBean.getUSER_HABIT_ID()));
                } else {
                    newTreeToolsMap.put(myHabitMainBean.getUSER_HABIT_ID(), 0);
                }
            }
            treeToolsMap = newTreeToolsMap;
        }

        vpData.clear();
        vpData.addAll(bean.getLIST());
        // Both lists hold the same items in the same order, so one index serves both the selection
        // flag and the HabitId lookup.
        for (int i = 0; i < list.size(); i++) {//更新选中态
            if (i == Currentposition) {
                list.get(i).setISCHOOSE(true);
            } else {
                list.get(i).setISCHOOSE(false);
            }
            // A matching tree is opened after 500 ms, once the new adapter has its pages, and its
            // notice dialog is shown; clearing HabitId inside the task makes the jump happen once.
            if (vpData.get(i).getUSER_HABIT_ID().equals(HabitId)) {
                currentTree = i;
                final int pos = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The task may run after the view is destroyed, when ButterKnife has
                        // nulled the views.
                        if (vpFragmentHabit == null)
                            return;
                        showNotice(pos);
                        currentTree = pos;
                        HabitId = "";
                        vpFragmentHabit.setCurrentItem(currentTree, false);
                    }
                }, 500);
            }
        }
        pagerAdapter = new HabitFragmentViewPagerAdapter(getChildFragmentManager(), vpData);

        vpFragmentHabit.setAdapter(pagerAdapter);
        // Keeps every page alive; for 3 trees the limit is 2. With one tree the value is 0, which
        // ViewPager raises to its minimum of 1.
        vpFragmentHabit.setOffscreenPageLimit(vpData.size() - 1);

        // Falls back to the first page when showPage is out of range: with 2 trees, showPage 2
        // selects page 0, while showPage 1 selects page 1.
        if (vpData.size() <= showPage) {
            currentTree = 0;
        } else
            currentTree = showPage;
        vpFragmentHabit.setCurrentItem(currentTree, false);

        // After a new habit is set, waits 300 ms for the pager to settle, then pushes the tree
        // count into the page and plays the intro voice. isFirstShow is reset below, after the
        // task is posted, so only this refresh plays it.
        if (isFirstShow) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pagerAdapter.update(currentTree, StrUtil.nullToInt(vpData.get(currentTree).getTREE_NUM()));
                    playZhaoguwo();
                }
            }, 300);
        }
        // Header, icons and barrage follow the chosen page; data from the cache skips the barrage
        // request.
        refreshCurrentHabit(isLocalCache);
        isFirstShow = false;
    }

    /**
     * Writes today's weekday name and day of month to the header. DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so a Wednesday gives 4 and week[3]. The bean argument is not read.
     */
    private void setCurrentTime(HabitfragmentBean bean) {
        try {
            String[] week = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            Calendar calendar2 = Calendar.getInstance();//当前日期
            int i = calendar2.get(Calendar.DAY_OF_WEEK);
            tv_habit_time_week.setText(String.valueOf(week[i - 1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        tv_habit_time_day.setText(String.valueOf(dayOfMonth));
    }

    /**
     * Opens the notice dialog for the tree at the given page, passing it as the serialized "habit"
     * argument.
     */
    private void showNotice(int currentTree) {
        MyHabitMainBean tree = vpData.get(currentTree);//当前的树对象
        HabitNoticeDialogFragment fragment = new HabitNoticeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("habit", tree);

        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "shopPayConfirmFragment");
    }

    /**
     * 刷新当前习惯树信息
     */
    private void refreshCurrentHabit(boolean isLocalCache) {
        if (vpData.size() <= currentTree)
            return;
        MyHabitMainBean tree = vpData.get(currentTree);//当前的树对象

        if ("1".equals(tree.getHABIT_DEVELOP_DO())) {
            ivXiaogongju.setVisibility(View.GONE);
        } else {
            ivXiaogongju.setImageResource(callBackXGJ(tree));
            ivXiaogongju.setVisibility(View.VISIBLE);
        }
        setHabitName(tree);

        if ("2".equals(tree.getHABIT_DEVELOP_CONFIRM())) {
            iv_habit_parent_confirm.setVisibility(View.VISIBLE);
        } else {
            iv_habit_parent_confirm.setVisibility(View.GONE);
        }
        //更新时获取弹幕消息列表
        if (isDanmuOpen && !isLocalCache) {//开启了弹幕&当前更新不是来自本地缓存
            getCurrentThreeDanmuData(tree);
        }
    }

    /**
     * Loads barrage messages for one tree using the class id, the tree's HABIT_ID and its IS_CLASS
     * flag, then replaces what is playing.
     */
    private synchronized void getCurrentThreeDanmuData(MyHabitMainBean tree) {
        // Drops a request for the same tree while one is in flight. The flag is cleared on success or failure.
        if (isDanmuLoading && tree == danmuLoadingTree) return;
        isDanmuLoading = true;
        danmuLoadingTree = tree;
        // Stops the current barrage immediately, so messages of the previous tree do not keep
        // scrolling while the new list loads.
        barrageview.cancle();
        Map<String, Object> params = RetrofitManager.getHashMap();
        params.put("CLASS_ID", AppConstant.CLASS_ID);
        params.put("HABIT_ID", tree.getHABIT_ID());
        params.put("FLAG", tree.getIS_CLASS());
        RetrofitManager.getInstance().getBarragesList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<BarrageViewBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<BarrageViewBean>> data) {
                // Responses compare by object identity: once another tree has started loading,
                // this response is dropped and the loading flag is left to the newer request.
                if (tree != danmuLoadingTree)
                    return;
                isDanmuLoading = false;
                // Set to null when the view is destroyed while the request was in flight.
                if (barrageview == null)
                    return;
                barrageview.cancle();
                List<BarrageViewBean> danmuData = data.getData();
                barrageview.setData(danmuData);
                barrageview.start();
            }

            @Override
            public void onFail(String msg) {
                if (tree == danmuLoadingTree)
                    isDanmuLoading = false;
            }
        });
    }

    /**
     * 适配习惯树名称
     */
    private void setHabitName(MyHabitMainBean tree) {
        if ("1".equals(tree.getIS_ACTIVITY())) { //是活动习惯
            tv_habit_name.setText("活动习惯");
        } else {
            if ("1".equals(tree.getIS_CLASS())) { //班级
                tv_habit_name.setText(tree.getHABIT_NAME() + "-班级习惯");
            } else {
                tv_habit_name.setText(tree.getHABIT_NAME() + "-家庭习惯");
            }
        }
    }

    /**
     * 返回映射关系
     */
    private int callBackXGJ(MyHabitMainBean tree) {
        int returnValue = 0;
        if (treeToolsMap.get(tree.getUSER_HABIT_ID()) == 0) {
            int days = TreeUtil.parseTreeDays(StrUtil.nullToInt(tree.getTREE_NUM()));
            String habit_develop_do = tree.getHABIT_DEVELOP_DO();
            if ("4".equals(habit_develop_do)) { //枯萎. 铲除
                returnValue = R.mipmap.xiaogongju_chanchu;
            } else if (days == 90 && "3".equals(habit_develop_do)) {
                returnValue = R.mipmap.xiaogongju_caizhai; //采摘
            } else {
                // nextInt(4) returns 0 to 3, so each of the four icons is equally likely; the
                // choice is stored below so the icon does not change on the next refresh.
                int randomInt = new Random().nextInt(4);
                if (randomInt == 0) {
                    returnValue = R.mipmap.xiaogongju_chucao; //除草
                } else if (randomInt == 1) {
                    returnValue = R.mipmap.xiaogongju_shachong;//杀虫
                } else if (randomInt == 2) {
                    returnValue = R.mipmap.xiaogongju_shifei;//施肥
                } else {
                    returnValue = R.mipmap.xiaogongju_jiaoshui;//浇水
                }
            }
            treeToolsMap.put(tree.getUSER_HABIT_ID(), returnValue);
        } else {
            returnValue = treeToolsMap.get(tree.getUSER_HABIT_ID());
        }
        return returnValue;
    }


    /**
     * Configures the synthesizer for cloud synthesis with a fixed voice, speed 55, pitch 50 and
     * volume 50, requesting audio focus, and saves the output as tts.wav in the app voice folder.
     * Must run after mTts is created.
     */
    private void setParamFayin() {
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoqi");  //小奇发音人之腔调
        mTts.setParameter("speed", "55");  //语速
        mTts.setParameter("pitch", "50");  //音调
        mTts.setParameter("volume", "50");  //音量
        mTts.setParameter("stream_type", "3");  //播放器音频流类型
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "wav");
        mTts.setParameter("tts_audio_path", HabitApplication.voiceFile + File.separator + "tts.wav");
    }

    @Override
    protected void initFindViewById(View view) {
        vpFragmentHabit.setPagingEnabled(true);
        mTts = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
                // A non-zero init code means the synthesizer failed to start; the code is shown in
                // a toast.
                if (code != 0) {
                    showToast("初始化失败，错误码：" + code);
                }
            }
        });
        setParamFayin(); //设置音色等参数设置
        if (TextUtils.isEmpty(AppConstant.USER_ID)) {
            ivFragmentHabitNo.setVisibility(View.VISIBLE);
        }
        vpFragmentHabit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes refresh with isLocalCache false, so every swipe also requests
                // barrage for the new tree.
                currentTree = position;
                refreshCurrentHabit(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        initBackgroundTheme();
    }

    /**
     * Chooses the day or night background from the local hour. Hours 6 to 18 count as day: 5 gives
     * night, 6 gives day, 18 gives day and 19 gives night. If the hour text cannot be parsed the
     * default 10 makes it day.
     */
    private void initBackgroundTheme() {
        if (TextUtils.isEmpty(AppConstant.USER_ID)) return;
        if (ivXiaogongju == null) { //异步回调UI可能为空
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
        String hour = dateFormat.format(new Date());
        int hourInt = 10;
        try {
            hourInt = Integer.parseInt(hour);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (hourInt > 5 && hourInt < 19) {
            rl_root.setBackgroundResource(R.drawable.main_habit_bg);
            // The hasMessages check keeps a single cloud loop; a second loop would move the clouds
            // twice as often.
            if (!mHandler.hasMessages(MSG_CLOUD_MOVE)) {
                mHandler.sendEmptyMessageDelayed(MSG_CLOUD_MOVE, 500);
            }
            DisPlayUtils.setViewVisible(rollView);
        } else {
            rl_root.setBackgroundResource(R.drawable.main_habit_bg_night);
            // Night stops the cloud loop and hides the clouds.
            if (mHandler.hasMessages(MSG_CLOUD_MOVE)) {
                mHandler.removeMessages(MSG_CLOUD_MOVE);
            }
            DisPlayUtils.setViewGone(rollView);
        }
    }

    /**
     * Asks the server to delete the current tree. On success it plays the removal animation
     * through onDelHabit(null), which keeps the current page, and then cancels the tree's local
     * reminders.
     */
    private void deleteHabit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_HABIT_ID", vpData.get(currentTree).getUSER_HABIT_ID());
        RetrofitManager.getInstance().DeleteHabit(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                onDelHabit(null);
                //移除关于此习惯树的任何提醒

                LocationNotificationManager.getInstance().removeLocationNotificationByUserHabitId(context, vpData.get(currentTree).getUSER_HABIT_ID());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                // Assumes the failed response still has a parsed body carrying a message.
                showToast(response.body().getMsg());
            }
        });
    }

    /**
     * Plays the tool animation for the current tree, then sends the tool request. The GIF view
     * takes the size of the reference view and is aligned right, and the cached icon picks the GIF
     * and margins. Paging is locked during playback so the page, and currentTree, cannot change
     * before the request.
     */
    private void useXiaoGongJu(final String HABIT_DEVELOP_ID) {

        MyHabitMainBean tree = vpData.get(currentTree);//当前的树对象
        final int xiaogongjuRes = treeToolsMap.get(tree.getUSER_HABIT_ID()); //小工具播放映射关系
        int xRight = 0;
        int yBottom = 0;
        int resId = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivFragmentHabitGif.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsAttr = (RelativeLayout.LayoutParams) ivFragmentHabitGifAttr.getLayoutParams();
        layoutParams.height = layoutParamsAttr.height;
        layoutParams.width = layoutParamsAttr.width;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // An icon with no matching case leaves resId at 0 and both margins at 0.
        switch (xiaogongjuRes) {
            case R.mipmap.xiaogongju_chucao:
                resId = R.mipmap.xiaogongju_chucao_gif;
                // Puts the GIF near the horizontal center: on a 1080 px wide screen, with 60 dp
                // converting to 180 px, the right margin is 540 - 180 = 360 px.
                xRight = DensityUtil.getScreenWith() / 2 - DensityUtil.dip2px(context, 60);
                yBottom = DensityUtil.dip2px(context, -10);
                break;
            case R.mipmap.xiaogongju_shachong:
                resId = R.mipmap.xiaogongju_shachong_gif;
                xRight = DensityUtil.getScreenWith() / 2 - DensityUtil.dip2px(context, 60);
                yBottom = DensityUtil.dip2px(context, -10);
                break;
            case R.mipmap.xiaogongju_shifei:
                resId = R.mipmap.xiaogongju_shifei_gif;
                xRight = DensityUtil.getScreenWith() / 2 - DensityUtil.dip2px(context, 60);
                yBottom = DensityUtil.dip2px(context, -10);
                break;
            case R.mipmap.xiaogongju_jiaoshui:
                resId = R.mipmap.xiaogongju_jiaoshui_gif;
                xRight = DensityUtil.getScreenWith() / 2 - DensityUtil.dip2px(context, 60);
                yBottom = DensityUtil.dip2px(context, -10);
                break;
            case R.mipmap.xiaogongju_xiujian:
                resId = R.mipmap.xiaogongju_xiujian_gif;
                // This case uses a raw pixel margin rather than a dp conversion.
                xRight = 130;
                yBottom = -0;
                break;
            case R.mipmap.xiaogongju_caizhai:
                resId = R.mipmap.xiaogongju_caizhai_gif;
                xRight = 0;
                yBottom = DensityUtil.dip2px(context, -10);
                // The harvest GIF is sized to 414 by 736 dp and centered horizontally instead of
                // using the reference size; class trees use the orange variant.
                layoutParams.width = DensityUtil.dip2px(context, 414);
                layoutParams.height = DensityUtil.dip2px(context, 736);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if ("1".equals(tree.getIS_CLASS())) { // 班级
                    resId = R.mipmap.xiaogongju_caizhai_orange_gif;
                }
                break;
        }

        layoutParams.rightMargin = xRight;
        layoutParams.bottomMargin = yBottom;
        ivXiaogongju.setVisibility(View.GONE);
        ivFragmentHabitGif.setVisibility(View.VISIBLE);
        vpFragmentHabit.setPagingEnabled(false);
        Glide.with(context.getApplicationContext())
                .load(resId)
                .placeholder(resId)//占位
                //缓存全尺寸（动图不能调整大小）
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Resets the shared field before summing, since startDelHabit uses it too.
                        duration = 0;
                        GifDrawable drawable = (GifDrawable) resource;
                        GifDecoder decoder = drawable.getDecoder();
                        // One loop lasts the sum of all frame delays; ten frames of 100 ms give
                        // 1000 ms.
                        for (int i = 0; i < drawable.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }
                        // Waits three loops before sending the request and unlocking paging; with
                        // a 1000 ms loop that is 3000 ms. The null check covers a view destroyed
                        // in the meantime.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (vpFragmentHabit == null)
                                    return;
                                //请求更新数据
                                requestUseXiaoGongJu(HABIT_DEVELOP_ID);
                                vpFragmentHabit.setPagingEnabled(true);
                                if (ivFragmentHabitGif != null) {
                                    ivFragmentHabitGif.setVisibility(View.GONE);//ivFragmentHabitGif动画播放完成后在隐藏
                                }
                            }
                        }, duration * 3);
                        // Returning false lets Glide put the drawable into the view itself.
                        return false;
                    }
                })
                .into(ivFragmentHabitGif);
    }

    /**
     * Reports tool use for HABIT_DEVELOP_ID and shows the outcome: a family reward dialog when the
     * response carries FAMILY_AWARD_ID, a page update to the new day count, a thank-you voice, and
     * after 5 s the reward check with paging unlocked again.
     */
    private void requestUseXiaoGongJu(String HABIT_DEVELOP_ID) {
        Map<String, Object> params = RetrofitManager.getHashMap();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("HABIT_DEVELOP_ID", HABIT_DEVELOP_ID);
        RetrofitManager.getInstance().ChildXGJ(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<ChildXiaogongjuBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ChildXiaogongjuBean>> response) {
                final ChildXiaogongjuBean xiaogongjuBean = response.body().getData();
                // Read at response time; paging was locked during the animation, so this is still
                // the tree whose tool was used.
                MyHabitMainBean tree = vpData.get(currentTree);
                if (xiaogongjuBean != null) {
                    if (xiaogongjuBean.getFAMILY_AWARD_ID() != null) { //存在家庭奖励
                        FamilyAwardInfo info = getFamilyAward(xiaogongjuBean);
                        if (info == null)
                            return;
                        // The reward dialog gets its DAY forced to "0" after getFamilyAward copied
                        // the day count into it.
                        info.setDAY("0");
                        HabitRedPacketDialogFragment fragment = new HabitRedPacketDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("tree", tree);
                        bundle.putSerializable("family_reward_info", info);
                        fragment.setArguments(bundle);
                        fragment.show(getFragmentManager(), "HabitRedPacketDialogFragment");
                    }
                }

                // Marks the tree locally before the null check, so the next refresh hides the tool
                // icon even when the response had no data.
                tree.setHABIT_DEVELOP_DO("1");//是否可以使用小工具【1：不可以，0：可以】
                if (xiaogongjuBean == null) {
                    return;
                }
                // Locked again until the 5 s task, so the page cannot change while the grow
                // animation and voice run.
                vpFragmentHabit.setPagingEnabled(false);
                final int treeDays = StrUtil.nullToInt(xiaogongjuBean.getHABIT_DEVELOP_NUMBER());
                // When DEVELOP_STATUS is "4" the returned count is shown as is; otherwise one is
                // added. A count of 20 then shows 21 and plays the special voice for 21.
                if ("4".equals(tree.getDEVELOP_STATUS())) { //今日已完成
                    pagerAdapter.update(currentTree, treeDays);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vpFragmentHabit == null)
                                return;
                            vpFragmentHabit.setPagingEnabled(true);
                            showRewardDialogFragment(treeDays, xiaogongjuBean);
                        }
                    }, 5000);
                    playXiexieNi(treeDays);
                } else {
                    LogUtils.e("使用小工具后状态值!=4（1生长中  2今日待办 3家长确认  4今日完成 5果树枯萎 6?）");
                    pagerAdapter.update(currentTree, treeDays + 1);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vpFragmentHabit == null)
                                return;
                            vpFragmentHabit.setPagingEnabled(true);
                            showRewardDialogFragment(treeDays + 1, xiaogongjuBean);
                        }
                    }, 5000);
                    playXiexieNi(treeDays + 1);
                }
                // Hides the icon directly as well, since refreshCurrentHabit only reads the new
                // HABIT_DEVELOP_DO on the next refresh.
                ivXiaogongju.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String msg) {
                // On failure only the normal thank-you voice plays, since 0 is not one of the
                // special days.
                playXiexieNi(0);
            }

            @Override
            public void onFail(Response<BaseEntity<ChildXiaogongjuBean>> response) {
                // Sends a failed response through the text failure path, so both failures behave
                // the same.
                onFail(response.body().getMsg());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KIDCONFIRESULT) {
            onHabitConfirmResult(resultCode);
        }
    }

    /**
     * On RESULT_OK, when the parsed day count is 89 the harvest icon is stored in treeToolsMap, so
     * callBackXGJ returns it instead of a random one. The list is then refetched on the same page
     * and a praise voice plays after 300 ms. Any other result plays a reminder voice.
     */
    private void onHabitConfirmResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            MyHabitMainBean tree = vpData.get(currentTree);//当前的树对象
            int treeDays = TreeUtil.parseTreeDays(StrUtil.nullToInt(tree.getTREE_NUM()));
            if (treeDays == 89) {
                treeToolsMap.put(tree.getUSER_HABIT_ID(), R.mipmap.xiaogongju_caizhai);
                ivXiaogongju.setImageResource(R.mipmap.xiaogongju_caizhai);
            }
            getTreeList(currentTree);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playLocalMp3("小朋友你真棒，快去照顾自己的小树吧.mp3", "小朋友你真棒,开始培养习惯树吧!");
                }
            }, 300);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playLocalMp3("小朋友只有完成习惯任务，才可以去照顾小树呦.mp3",
                            "小朋友只有完成习惯培养任务,才可以和习惯树一起玩耍呦");
                }
            }, 300);
        }
    }

    /**
     * Plays the removal GIF near the center with a spoken warning, then hides the GIF and reloads
     * from the first page. The wait is three loops plus one second; a 1200 ms loop gives 4600 ms.
     */
    private void startDelHabit(int position) {
        ivXiaogongju.setVisibility(View.GONE);
        ivFragmentHabitGif.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivFragmentHabitGif.getLayoutParams();
        int yBottom = DensityUtil.dip2px(context, -10);
        int xRight = DensityUtil.getScreenWith() / 2 - DensityUtil.dip2px(context, 60);
        layoutParams.bottomMargin = yBottom;
        layoutParams.rightMargin = xRight;
        playTextAudio("孩子习惯养不好，坏习惯就会影响孩子的未来成长!");
        Glide.with(context.getApplicationContext())
                .load(R.mipmap.xiaogongju_chanchu_gif)
                .placeholder(R.mipmap.xiaogongju_chanchu_gif)//占位
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存全尺寸（动图不能调整大小）
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        duration = 0;
                        GifDrawable drawable = (GifDrawable) resource;
                        GifDecoder decoder = drawable.getDecoder();
                        for (int i = 0; i < drawable.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ivFragmentHabitGif != null) {
                                    ivFragmentHabitGif.setVisibility(View.GONE);//ivFragmentHabitGif动画播放完成后在隐藏
                                }
                                getTreeList(0);
                            }
                        }, duration * 3 + 1000);

                        return false;
                    }
                })
                .into(ivFragmentHabitGif);
    }

    /**
     * 播放感谢词/处理树到达特殊节点
     */
    private void playXiexieNi(int treeDays) {
        boolean isSpecialDay = Arrays.asList(21, 42, 63, 90).contains(treeDays);
        if (isSpecialDay) {
            playLocalMp3("", "小朋友和爸爸妈妈一起努力培养好习惯，果树长大了啊！");
        } else {
            playLocalMp3("小朋友谢谢你，我们一起长大吧！.mp3", "小朋友谢谢你，我们一起长大吧！");
        }
    }

    /**
     * 随机播放习惯树的照顾话语或任务提醒
     */
    private void playZhaoguwo() {
        long l = System.currentTimeMillis() % 2;
        if (l == 1) {
            String habitNameEncode = vpData.get(currentTree).getHABIT_NAME_ENCODE() + "-2.mp3";
            String habitName = vpData.get(currentTree).getHABIT_NAME();

            if (!TextUtils.isEmpty(habitName)) {
                String desc = "";
                // Avoids doubling the word when the name already ends with it: a name ending in 习惯
                // is followed by 树 alone, any other name by 习惯树.
                if (habitName.endsWith("习惯")) {
                    desc = "我是你的" + habitName + "树，拜托你要照顾好我";
                } else {
                    desc = "我是你的" + habitName + "习惯树，拜托你要照顾好我";
                }
                playLocalMp3(habitNameEncode, desc);
            }
        } else {
            playTextAudio("今天你完成习惯培养任务了吗？");
        }
    }

    /**
     * 播放本地Mp3文件 为空时或播放失败则调用播放语音合成
     */
    private void playLocalMp3(String mp3Name, String playText) {
        MediaPlayerUtil.killMediaPlayer();
        mTts.stopSpeaking();
        boolean isSuccess = MediaPlayerUtil.playAudio(context, mp3Name);
        if (!isSuccess) {
            playTextAudio(playText);
        }
    }

    /**
     * 播放语音合成
     */
    private void playTextAudio(String audioText) {
        MediaPlayerUtil.killMediaPlayer();
        mTts.stopSpeaking();
        if (!TextUtils.isEmpty(audioText)) {
            mTts.startSpeaking(audioText, mTtsListener);
        }
    }


    /**
     * 语音合成监听器
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            //合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            //播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                showToast(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * ButterKnife routes taps on the listed views here; most branches act on
     * vpData.get(currentTree), so they assume a loaded list.
     */
    @OnClick({R.id.iv_fragment_habit_danmu_open,
            R.id.iv_fragment_habit_plant_tree,
            R.id.iv_fragment_habit_rili,
            R.id.iv_habit_parent_confirm,
            R.id.rl_personer_info,
            R.id.iv_fragment_habit_chengnuo,
            R.id.iv_xiaogongju})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fragment_habit_chengnuo:
                // requestPermission returns true while permissions are still missing, so the tap
                // is dropped and the permission request runs instead.
                if (requestPermission()) return;
                if (vpData.size() == 0) return;
                showProgress();
                // Disabled until one of the callbacks re-enables it, which blocks repeated
                // requests from quick taps.
                ivHabitChengnuo.setClickable(false);
                HashMap<String, String> map = new HashMap<>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("USER_HABIT_ID", vpData.get(currentTree).getUSER_HABIT_ID());
                RetrofitManager.getInstance().getFamilyAwardInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FamilyAwardInfo>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<FamilyAwardInfo>> response) {
                        BaseEntity<FamilyAwardInfo> body = response.body();
                        ivHabitChengnuo.setClickable(true);
                        cancleProgress();
                        // Only code "1" in a successful response opens the reward dialog; other
                        // codes just clear the progress.
                        if ("1".equals(body.getCode())) {
                            FamilyAwardInfo info = body.getData();
                            if (info == null)
                                return;
                            HabitRedPacketDialogFragment fragment = new HabitRedPacketDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("tree", vpData.get(currentTree));
                            bundle.putSerializable("family_reward_info", info);
                            fragment.setArguments(bundle);
                            fragment.show(getFragmentManager(), "HabitRedPacketDialogFragment");
                        }
                    }

                    @Override
                    public void onFail(Response<BaseEntity<FamilyAwardInfo>> response) {
                        super.onFail(response);
                        cancleProgress();
                        ivHabitChengnuo.setClickable(true);
                        BaseEntity<FamilyAwardInfo> body = response.body();
                        // Failure codes are handled one by one: two of them show toasts, "2" opens
                        // the reward dialog with DAY forced to "0", and "3" opens the reward
                        // creation screen for the current tree. Other codes only re-enable the
                        // button.
                        if ("33".equals(body.getCode())) {
                            showToast("用户被禁用");
                        } else if ("44".equals(body.getCode())) {
                            showToast("当前习惯树已枯萎");
                        } else if ("2".equals(body.getCode())) {
                            FamilyAwardInfo info = body.getData();
                            if (info == null)
                                return;
                            info.setDAY("0");
                            HabitRedPacketDialogFragment fragment = new HabitRedPacketDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("tree", vpData.get(currentTree));
                            bundle.putSerializable("family_reward_info", info);
                            fragment.setArguments(bundle);
                            fragment.show(getFragmentManager(), "HabitRedPacketDialogFragment");
                        } else if ("3".equals(body.getCode())) { //跳转到创建页面
                            startActivity(new Intent(context, HabitFamilyRewardCreateActivity.class)
                                    .setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    .putExtra("current_habit", vpData.get(currentTree)));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast("" + msg);
                        cancleProgress();
                        ivHabitChengnuo.setClickable(true);
                    }
                });
                break;
            case R.id.iv_fragment_habit_danmu_open:
                // Turning barrage on re-runs refreshCurrentHabit with isLocalCache false, which
                // requests the list again; turning it off stops playback and shows the off label.
                isDanmuOpen = !isDanmuOpen;
                if (isDanmuOpen) {
                    DisPlayUtils.setViewInVisible(tvFragmentHabitDanmuOpenState);
                    refreshCurrentHabit(false);
                } else {
                    DisPlayUtils.setViewVisible(tvFragmentHabitDanmuOpenState);
                    if (barrageview != null) {
                        barrageview.cancle();
                    }
                }
                break;
            case R.id.iv_fragment_habit_plant_tree:
                startActivity(HabitTreeListActivity.class);
                break;
            case R.id.iv_fragment_habit_rili:
                startActivity(HabitTrainStatusActivity.class);
                break;
            case R.id.iv_habit_parent_confirm:
                if (requestPermission()) return;
                if (vpData == null || vpData.size() == 0) return;
                MyHabitMainBean tree = vpData.get(currentTree);//当前的树对象
                // Same condition under which refreshCurrentHabit shows this button.
                if ("2".equals(tree.getHABIT_DEVELOP_CONFIRM())) { //显示是否开启家长确认功能
                    startActivity(new Intent(context, ParentsConfirmActivity.class)
                            .putExtra("current_habit", vpData.get(currentTree)));
                }
                break;
            case R.id.iv_xiaogongju:
                if (requestPermission()) return;
                tree = vpData.get(currentTree);//当前的树对象
                String HABIT_DEVELOP_DO = tree.getHABIT_DEVELOP_DO();
                String develop_status = tree.getDEVELOP_STATUS(); //是否枯萎状态
                // A DEVELOP_STATUS of "5" asks for confirmation and then deletes the tree;
                // otherwise HABIT_DEVELOP_DO "2" opens the practice flow and any other value plays
                // the tool animation.
                if ("5".equals(develop_status)) {//枯萎状态
                    CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_common_tips", "您正在删除枯萎的习惯果树");
                    bundle.putString("dialog_common_confirm", "是");
                    bundle.putString("dialog_common_cancle", "否");
                    commonConfirmDialogFragment.setArguments(bundle);
                    commonConfirmDialogFragment.show(getChildFragmentManager(), "delTips");
                    commonConfirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
                        @Override
                        public void onComfirm() {
                            commonConfirmDialogFragment.dismiss();
                            deleteHabit();
                        }

                        @Override
                        public void onCancle() {
                            commonConfirmDialogFragment.dismiss();
                        }
                    });
                } else {
                    if ("2".equals(HABIT_DEVELOP_DO)) {
                        showEveryDayPracticeDialog(tree);
                    } else {
                        useXiaoGongJu(tree.getHABIT_DEVELOP_ID());
                    }
                }
                break;
            case R.id.rl_personer_info:
                Intent intent = new Intent(getActivity(), CompleteMyInfoActivity.class);
                intent.putExtra("type", "update");
                intent.putExtra("userId", AppConstant.USER_ID);
                // Opens profile editing for the current user with request code 100.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Family habits go straight to the child confirm screen. Class habits first show a rules
     * dialog whose start button opens the practice screen. Both use KIDCONFIRESULT, so either
     * result ends in onHabitConfirmResult.
     */
    private void showEveryDayPracticeDialog(MyHabitMainBean tree) {
        //非班级习惯直接跳转确认页面，不弹出规则弹窗
        if (!"1".equals(tree.getIS_CLASS())) {
            Intent intent1 = new Intent(context, ChildConfirmActivity.class);
            intent1.putExtra("current_habit", tree);
            startActivityForResult(intent1, KIDCONFIRESULT);
            return;
        }
        new BaseDialog(mainActivity) {
            @Override
            protected void initView(View view) {
                view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
                view.findViewById(R.id.btn_start).setOnClickListener(v -> {
                    Intent intent1 = new Intent(HabitFragment.this.context, EveryDayPracticeActivity.class);
                    intent1.putExtra("current_habit", tree);
                    // Qualified with HabitFragment.this because inside the anonymous dialog, bare
                    // names would look up members of BaseDialog first.
                    HabitFragment.this.startActivityForResult(intent1, KIDCONFIRESULT);
                    dismiss();
                });
            }

            @Override
            protected int setContentView() {
                return R.layout.dialog_everyday_practice;
            }
        }.show();
    }

    /**
     * 允许权限判断
     */
    private boolean requestPermission() {
        return !PermissionUtil.requestPerssions(mActivity, MainActivity.REQUESTCODE_PERMISSION, MainActivity.permissions);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    /**
     * Runs on the posting thread; after login the list is reloaded from the first page.
     */
    @Subscribe
    public void loginSuccess(EventBusBean login) {
        getTreeList(0);
    }

    /**
     * deleteHabit passes null to keep the current page; an event from elsewhere supplies the page
     * of the tree to remove.
     */
    @Subscribe
    public void onDelHabit(EventDelHabitBean bean) {
        if (bean != null) {
            currentTree = bean.getPosition();
        }
        vpFragmentHabit.setCurrentItem(currentTree);
        startDelHabit(currentTree);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(MSG_CLOUD_MOVE);
        mHandler.removeMessages(MSG_BIRD_REFRESH);
        if (barrageview != null) {
            barrageview.onDestroy();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    /**
     * Handler:用于云朵移动刷新
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CLOUD_MOVE) {//云
                mHandler.sendEmptyMessageDelayed(MSG_CLOUD_MOVE, 30);
                if (rollView != null)
                    rollView.moveLeft();
            }
        }
    };

    /**
     * 没有习惯树时显示提示
     */
    @Subscribe
    public void noHaibit(ShowFirstPageEventBean event) {
        ivFragmentHabitNo.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void showHabitTree(ShowHabitTreeEvent event) {
        vpFragmentHabit.setCurrentItem(event.getPosition(), false);
        currentTree = event.getPosition();
    }

    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean event) {
        isFirstShow = true;
        currentTree = 0;
        getTreeList(currentTree);
        if (vpData.size() == 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SpUtils.getBoolean("IS_FIRST_SHOW_GUIDE", true)) {
                        SpUtils.save("IS_FIRST_SHOW_GUIDE", false);
                        EventBus.getDefault().post(new EventFirstFragmentYinDaoBean());
                    }
                }
            }, 500);
        }
    }

    @Subscribe
    public void onSetHabitContinuEvent(EventSetHabitContinuBean event) {
        getTreeList(0);
    }

    /**
     * 点击父组件的树
     */
    @Subscribe
    public void onTreeClickEvent(EventTreeClickBean event) {
        playZhaoguwo();
    }

    /**
     * 家长确认成习惯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentsConfirm(final EventParentsConfirmBean eventParentsConfirmBean) {
        if (currentTree < vpData.size()) {
            DisPlayUtils.setViewGone(iv_habit_parent_confirm);
            vpData.get(currentTree).setHABIT_DEVELOP_CONFIRM("1");
        }

        getTreeList(currentTree);
        final MyHabitMainBean bean = vpData.get(currentTree);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ParentConfirmBean parentConfirmBean = eventParentsConfirmBean.getParentConfirmBean();
                if (!TextUtils.isEmpty(parentConfirmBean.getRED_MONEY())) {
                    {
                        HabitFamilyRewardDialogJLK jlk = new HabitFamilyRewardDialogJLK();//有红包
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("myHabitMainBean", bean);
                        bundle2.putSerializable("parentConfirmBean", parentConfirmBean);
                        bundle2.putString("type", "2");
                        jlk.setArguments(bundle2);
                        jlk.show(getFragmentManager(), "HabitFamilyRewardDialogJLK");
                    }
                }
            }
        }, 300);
    }

    private boolean showParentNotice = false;

    @Override
    public void onResume() {
        super.onResume();
        if (showParentNotice) {
            showParentNotice = false;
        }
        setLevelInfo();
    }

    /**
     * 展示奖励弹窗
     */
    private void showRewardDialogFragment(int treeDays, ChildXiaogongjuBean xiaogongjuBean) {
        if (treeDays >= 90 && treeDays % 69 == 21) {
            return;
        }

        int days = TreeUtil.parseTreeDays(treeDays); //确认是否为21、42或63天
        boolean isSpecialDay = Arrays.asList(21, 42, 63).contains(days);
        if (isSpecialDay) {
            HabitGiftDialogFragment fragment = new HabitGiftDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("myHabitMainBean", vpData.get(currentTree));
            bundle.putSerializable("parentConfirmBean", xiaogongjuBean);
            bundle.putSerializable("days", days);
            fragment.setArguments(bundle);
            if (getFragmentManager() != null) {
                // show fails once the fragment state is saved, so the exception is caught and the
                // dialog dropped.
                try {
                    fragment.show(getFragmentManager(), "HabitGiftDialogFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据小工具返回数据构造家庭奖励信息
     */
    private FamilyAwardInfo getFamilyAward(ChildXiaogongjuBean xiaogongjuBean) {
        FamilyAwardInfo familyAwardInfo = new FamilyAwardInfo();
        familyAwardInfo.setDAY(xiaogongjuBean.getHABIT_DEVELOP_NUMBER());
        familyAwardInfo.setFAMILY_AWARD_ID(xiaogongjuBean.getFAMILY_AWARD_ID());
        familyAwardInfo.setURL(xiaogongjuBean.getPARENT_VOICE_URL());
        familyAwardInfo.setURL2(xiaogongjuBean.getCHILDREN_VOICE_URL());
        return familyAwardInfo;
    }

    /**
     * 退出班级时 重新初始化
     */
    @Subscribe
    public void onQuiteClass(EventClassLogoutBean eventClassLogoutBean) {
        currentTree = 0;
        loadData();
    }


    /**
     * Returns the tree on screen, or null when the list is empty or currentTree is out of range;
     * the index exception is caught and logged.
     */
    public MyHabitMainBean getCurrentTree() {
        MyHabitMainBean currentTree2 = null;
        try {
            currentTree2 = vpData.get(currentTree);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTree2;
    }
}
