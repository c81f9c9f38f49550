/*
 * Renders a habit's growing tree: the habit bean from the fragment arguments selects an apple or
 * orange resource set, and 21 bound slot images show flowers, green fruit or red fruit according
 * to a stage count. initFindViewById draws the stored stage statically, while updateTreeStatus
 * redraws from a new count with a wobble animation, a one-shot GIF on the newest slot, or a timed
 * notice dialog, and writes the count back into the bean. initResources must run before either
 * path, because it fills appleImageViews and the six resource ids they read. Tapping the tree
 * shakes its parent view and posts an EventTreeClickBean on the default EventBus.
 */
package com.zenvitia.habit.fragment;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventTreeClickBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TreeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人习惯-树-默认
 */

public class HabitTreeDefaultFragment extends BaseFragment {

    /**
     * Main tree image. Its parent view, not the image itself, is the one scaled by the wobble and
     * shake animations.
     */
    @BindView(R.id.iv_vp_habit_tree)
    ImageView ivTree;

    /**
     * Its height is set in getNotchParams to half the display cutout's top safe inset.
     */
    @BindView(R.id.view_bottom)
    View view_bottom;//异形屏view工具

    /**
     * Hidden in every branch that shows the tree.
     */
    @BindView(R.id.iv_vp_habit_notice)
    ImageView ivNotice;
    /**
     * The 21 slot views below are collected in numeric order into appleImageViews, so habitAppleN
     * sits at list index N-1. The stage arithmetic counts slots by that index.
     */
    @BindView(R.id.iv_vp_habit_apple1)
    ImageView habitApple1;
    @BindView(R.id.iv_vp_habit_apple2)
    ImageView habitApple2;
    @BindView(R.id.iv_vp_habit_apple3)
    ImageView habitApple3;
    @BindView(R.id.iv_vp_habit_apple4)
    ImageView habitApple4;
    @BindView(R.id.iv_vp_habit_apple5)
    ImageView habitApple5;
    @BindView(R.id.iv_vp_habit_apple6)
    ImageView habitApple6;
    @BindView(R.id.iv_vp_habit_apple7)
    ImageView habitApple7;
    @BindView(R.id.iv_vp_habit_apple8)
    ImageView habitApple8;
    @BindView(R.id.iv_vp_habit_apple9)
    ImageView habitApple9;
    @BindView(R.id.iv_vp_habit_apple10)
    ImageView habitApple10;
    @BindView(R.id.iv_vp_habit_apple11)
    ImageView habitApple11;
    @BindView(R.id.iv_vp_habit_apple12)
    ImageView habitApple12;
    @BindView(R.id.iv_vp_habit_apple13)
    ImageView habitApple13;
    @BindView(R.id.iv_vp_habit_apple14)
    ImageView habitApple14;
    @BindView(R.id.iv_vp_habit_apple15)
    ImageView habitApple15;
    @BindView(R.id.iv_vp_habit_apple16)
    ImageView habitApple16;
    @BindView(R.id.iv_vp_habit_apple17)
    ImageView habitApple17;
    @BindView(R.id.iv_vp_habit_apple18)
    ImageView habitApple18;
    @BindView(R.id.iv_vp_habit_apple19)
    ImageView habitApple19;
    @BindView(R.id.iv_vp_habit_apple20)
    ImageView habitApple20;
    @BindView(R.id.iv_vp_habit_apple21)
    ImageView habitApple21;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Deserialized from the "habitTree" argument in onCreate. updateTreeStatus writes TREE_NUM
     * back into this same object.
     */
    private MyHabitMainBean myHabitMainBean;

    /**
     * Stage count after the status-based adjustment and TreeUtil parsing in initFindViewById.
     */
    private int treeDays;

    //树图片
    private int[] iconDrawables = {
            R.drawable.appletree0,
            R.drawable.appletree1,
            R.drawable.appletree2,
            R.drawable.appletree3,
            R.drawable.appletree4,
            R.drawable.appletree5,
            R.drawable.appletree6,
            R.drawable.appletree7,
            R.drawable.appletree8,
            R.drawable.appletree9,
            R.drawable.appletree10,
            R.drawable.appletree11,
            R.drawable.appletree12,
            R.drawable.appletree13,
            R.drawable.appletree14,
            R.drawable.appletree15,
            R.drawable.appletree16,
            R.drawable.appletree17,
            R.drawable.appletree18,
            R.drawable.appletree19,
            R.drawable.appletree20,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
            R.drawable.appletree_big,
    };

    /**
     * Indexed by showNoticeTree with times - 85, so its five entries cover counts 85 through 89.
     */
    private int[] popDrawables = {
            R.drawable.student_train_jieduantanchuang_5,
            R.drawable.student_train_jieduantanchuang_4,
            R.drawable.student_train_jieduantanchuang_3,
            R.drawable.student_train_jieduantanchuang_2,
            R.drawable.student_train_jieduantanchuang_1,
    };

    /**
     * Sum of the frame delays, in milliseconds, of the most recently loaded GIF. It is reset on
     * each load and drives the delay before the final image appears.
     */
    private int duration;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying a Serializable MyHabitMainBean under "habitTree". Without
        // the arguments bundle this line throws.
        myHabitMainBean = (MyHabitMainBean) getArguments().getSerializable("habitTree");
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent, so layout params on the root element are not applied here.
        // Attaching the view is left to the caller.
        View view = inflater.inflate(R.layout.vp_layout_habit_tree_default, null, false);
        return view;
    }

    //apple树资源id
    private int id_tree_flower;
    /**
     * All six ids are assigned together in initResources, as one apple set or one orange set.
     */
    private int id_tree_flower_grow_gif;
    private int id_tree_fruit_gif;
    private int id_tree_fruit_green;
    private int id_tree_fruit_grow_gif;
    private int id_tree_fruit_red;


    private void initResources() {
        // Any IS_CLASS other than exactly "1", including null, selects the apple set.
        if (!"1".equals(myHabitMainBean.getIS_CLASS())) {//apple树
            id_tree_flower = R.drawable.tree_apple_flower;
            id_tree_flower_grow_gif = R.drawable.tree_apple_flower_grow_gif;
            id_tree_fruit_gif = R.drawable.tree_apple_fruit_gif;
            id_tree_fruit_green = R.drawable.tree_apple_fruit_green;
            id_tree_fruit_grow_gif = R.drawable.tree_apple_fruit_grow_gif;
            id_tree_fruit_red = R.drawable.tree_apple_fruit_red;
        } else {//橙子树
            id_tree_flower = R.drawable.tree_orange_flower;
            id_tree_flower_grow_gif = R.drawable.tree_orange_flower_grow_gif;
            id_tree_fruit_gif = R.drawable.tree_orange_fruit_gif;
            id_tree_fruit_green = R.drawable.tree_orange_fruit_green;
            id_tree_fruit_grow_gif = R.drawable.tree_orange_fruit_grow_gif;
            id_tree_fruit_red = R.drawable.tree_orange_fruit_red;
        }
        // Clearing first stops repeated calls from appending duplicates. Later loops index slots
        // 0..20 and expect exactly these 21 views in order.
        appleImageViews.clear();
        appleImageViews.add(habitApple1);
        appleImageViews.add(habitApple2);
        appleImageViews.add(habitApple3);
        appleImageViews.add(habitApple4);
        appleImageViews.add(habitApple5);
        appleImageViews.add(habitApple6);
        appleImageViews.add(habitApple7);
        appleImageViews.add(habitApple8);
        appleImageViews.add(habitApple9);
        appleImageViews.add(habitApple10);
        appleImageViews.add(habitApple11);
        appleImageViews.add(habitApple12);
        appleImageViews.add(habitApple13);
        appleImageViews.add(habitApple14);
        appleImageViews.add(habitApple15);
        appleImageViews.add(habitApple16);
        appleImageViews.add(habitApple17);
        appleImageViews.add(habitApple18);
        appleImageViews.add(habitApple19);
        appleImageViews.add(habitApple20);
        appleImageViews.add(habitApple21);

        // Even indices (habitApple1, habitApple3, …) get 45 px padding and odd ones 37 px. These
        // are raw pixels, not dp.
        for (int i = 0; i < appleImageViews.size(); i++) {
            if (i % 2 == 0) {
                appleImageViews.get(i).setPadding(45, 45, 45, 45);
            } else {
                appleImageViews.get(i).setPadding(37, 37, 37, 37);
            }
        }
    }

    /**
     * 适配异形屏
     */
    public void getNotchParams() {
        //如果是全面屏手机
        if (Build.VERSION.SDK_INT >= 28
                && (float) ScreenUtils.getScreenHeight(mActivity) / (float) ScreenUtils.getScreenWidth(mActivity) >= 2.0F) {
            // This runs only on API 28+ with a height/width ratio of at least 2.0; for example
            // 2340/1080 ≈ 2.17 qualifies and 1920/1080 ≈ 1.78 does not. Posting to the decor view
            // defers the work until the view is attached, when root window insets can be read.
            final View decor = mActivity.getWindow().getDecorView();
            decor.post(() -> {
                // getDisplayCutout returns null on a screen without a cutout. The resulting
                // exception lands in the catch below, and view_bottom keeps its layout height.
                try {
                    DisplayCutout displayCutout = decor.getRootWindowInsets().getDisplayCutout();
                    //根据view的类型，View的各个子类都实现了ViewGroup.LayoutParams，然后强制转换成对应的类型，设置属性即可
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bottom.getLayoutParams();
                    // Example: a top safe inset of 96 px gives view_bottom a height of 48 px.
                    layoutParams.height = displayCutout.getSafeInsetTop() / 2;
                    view_bottom.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Draws the stored stage without animation. initResources comes first because showTreeStatus
     * reads the slot list and resource ids it sets.
     */
    @Override
    protected void initFindViewById(View view) {
        initResources();
        //练习中或普通退训
        String st = myHabitMainBean.getDEVELOP_STATUS();
        //阶段天数
        treeDays = StrUtil.nullToInt(myHabitMainBean.getTREE_NUM());
        //是否当日已操作
        String hdd = myHabitMainBean.getHABIT_DEVELOP_DO();
        //顿悟成功
        if ("5".equals(st)) {
            // Status "5" shows one fixed image bottom-aligned by FIT_END. It skips the stage image
            // and leaves the fruit slots untouched.
            GlideUtils.loadingDrawable(getActivity(), R.mipmap.shouye_kushu, ivTree);
            ivTree.setScaleType(ImageView.ScaleType.FIT_END);
        } else {//是否今天操作了
            // With status "4" and HABIT_DEVELOP_DO not "1", the count is lowered by one before
            // parsing.
            if ("4".equals(st) && !"1".equals(hdd)) {//不进阶退训的时候，未操作减少阶段数
                treeDays -= 1;
            }

            // The parsed count picks the tree image and the slot layout. A count of exactly 90
            // with today's action done ("1") also goes through parseUsedToolsTreeDays.
            treeDays = TreeUtil.parseTreeDays(treeDays);
            if (treeDays == 90 && "1".equals(hdd)) {
                treeDays = TreeUtil.parseUsedToolsTreeDays(treeDays);
            }
            ivTree.setVisibility(View.VISIBLE);
            ivNotice.setVisibility(View.INVISIBLE);
            // Math.min keeps the index within the array. Entries from index 21 onward are all
            // appletree_big, so any count of 21 or more shows the large tree.
            GlideUtils.loadingDrawable(getActivity(), iconDrawables[Math.min(treeDays, iconDrawables.length - 1)], ivTree);
            //显示树状态
            showTreeStatus(treeDays);
        }
        // The tap always animates locally, then notifies EventBus subscribers with an empty
        // EventTreeClickBean.
        ivTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shakeTree();
                EventBus.getDefault().post(new EventTreeClickBean());
            }
        });
    }

    //播放树动画，并显示当前阶段树的样式
    private void animationTree(int time, final int showDrawable) {

        // Both the pivot and the keyframes match shakeTree. The pivot is centred horizontally and
        // 10 px above the bottom edge, so the tree grows and shrinks upward from near its base.
        // The keyframes swing scaleY by ±2% then ±1% around 1 over 1.5 s.
        View view = (View) ivTree.getParent();
        float x = view.getX();
        x = x + view.getWidth() / 2;
        float mDensity = view.getY();
        mDensity = mDensity + view.getHeight() - 10;
        view.setPivotX(x);
        view.setPivotY(mDensity);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.02f, 1, 0.98f, 1, 1.01f, 1, 0.99f, 1);
        scaleY.setDuration(1500);//1.5s
        scaleY.start();

        //延迟显示树
        Handler mHandler = new Handler();
        // The 1500 ms delay matches the animation duration, so the new stage image replaces the
        // old one just as the wobble ends. Failures are printed and swallowed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ivTree.setImageResource(showDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    //苹果树点击抖动
    private void shakeTree() {
        // Uses the same pivot and keyframes as animationTree but runs in 0.8 s and leaves the
        // image unchanged.
        View view = (View) ivTree.getParent();
        float x = view.getX();
        x = x + view.getWidth() / 2;
        float mDensity = view.getY();
        mDensity = mDensity + view.getHeight() - 10;
        view.setPivotX(x);
        view.setPivotY(mDensity);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.02f, 1, 0.98f, 1, 1.01f, 1, 0.99f, 1);
        scaleY.setDuration(800);//0.8s
        scaleY.start();
    }

    /**
     * Filled only by initResources. showTreeStatus and updateTreeStatus loop i from 0 to 20 over
     * it, so it must hold all 21 slot views.
     */
    private List<ImageView> appleImageViews = new ArrayList<>();

    /**
     * 显示苹果树判定后的状态并显示出来苹果
     *
     * @param treeDays 阶段天数
     */
    private void showTreeStatus(int treeDays) {
        // Stage ranges: up to 21 shows no slots; 22–42 shows flowers; 43–63 shows green fruit over
        // flowers; 64 and above shows red fruit over green. In each range, slot i is filled when i
        // ≤ count minus the range start.
        if (treeDays <= 21) {//树较小，隐藏所有苹果
            for (ImageView view : appleImageViews) {
                view.setVisibility(View.GONE);
            }
        } else if (treeDays <= 42) {//树开花
            // Example: 22 → 0, one flower in slot 0. 25 → 3, flowers in slots 0–3 and slots 4–20
            // hidden. 42 → 20, all 21 slots.
            treeDays = treeDays - 22;//计算应开花数
            for (int i = 0; i <= 20; i++) {
                if (i <= treeDays) {
                    appleImageViews.get(i).setImageResource(id_tree_flower);
                    appleImageViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    appleImageViews.get(i).setVisibility(View.GONE);
                }
            }
        } else if (treeDays <= 63) {//树挂果
            // Example: 50 → 7, so slots 0–7 show green fruit and slots 8–20 stay as flowers. All
            // slots are visible in this range.
            treeDays = treeDays - 43;//计算应挂果数
            for (int i = 0; i <= 20; i++) {
                if (i <= treeDays) {
                    appleImageViews.get(i).setImageResource(id_tree_fruit_green);
                    appleImageViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    appleImageViews.get(i).setVisibility(View.VISIBLE);
                    appleImageViews.get(i).setImageResource(id_tree_flower);
                }
            }
        } else {//树成熟
            // Example: 64 → 0, one red fruit and 20 green. From 84 upward every slot is red.
            treeDays = treeDays - 64;//计算红苹果应增加数
            for (int i = 0; i <= 20; i++) {
                if (i <= treeDays) {
                    appleImageViews.get(i).setImageResource(id_tree_fruit_red);
                    appleImageViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    appleImageViews.get(i).setVisibility(View.VISIBLE);
                    appleImageViews.get(i).setImageResource(id_tree_fruit_green);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view. The returned unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so they must not be used once this has
        // run.
        unbinder.unbind();
    }

    /**
     * Parsed count from the last updateTreeStatus call. It keeps the unreduced value for
     * showNoticeTree and for the TREE_NUM write-back.
     */
    private int times = 0;

    /**
     * 退训后记录时间，然后进行相应的覆盖处理
     */
    public void updateTreeStatus(int totalTimes) {
        LogUtils.e("updateTreeStatus:" + totalTimes);

        if (myHabitMainBean == null) {
            return;
        }
        //顿悟成功的习惯，退训后记录不再展示
        if ("5".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            return;
        }

        // A negative parsed count skips all redrawing and also the TREE_NUM write-back.
        times = TreeUtil.parseUsedToolsTreeDays(totalTimes);
        if (times >= 0) {
            DisPlayUtils.setViewVisible(ivTree);//显示树
            DisPlayUtils.setViewInVisible(ivNotice);//隐藏notice

            //隐藏所有苹果
            for (int i = 0; i < appleImageViews.size(); i++) {
                DisPlayUtils.setViewGone(appleImageViews.get(i));
            }
            //局部副本，下面按阶段换算，字段保持原值
            int times = this.times;
            // The local copy shadows the field and is reduced into a slot index inside each
            // branch. Example: 5 wobbles the tree, then shows iconDrawables[5].
            if (times < 21) {
                animationTree(times, iconDrawables[times]);
            } else if (times == 21) {//树长大播放动画并且显示大树
                // Count 21 plays the growth animation only when the raw totalTimes was also 21. If
                // parsing mapped a different total to 21, the large tree is set directly.
                if (totalTimes == times) {//如果刚好21，播放树长大净化动画
                    animationTree(times, iconDrawables[times]);
                } else {//大于21
                    ivTree.setImageResource(R.drawable.appletree_big);
                }
            } else if (times <= 42) {//树开花
                // Uses the same slot mapping as showTreeStatus, then the newest slot plays the
                // flower-grow GIF and settles on the flower image. Example: 30 → 8, so slots 0–8
                // show flowers and the GIF plays on slot 8.
                times = times - 22;//计算应开花数
                for (int i = 0; i <= 20; i++) {
                    if (i <= times) {
                        appleImageViews.get(i).setImageResource(id_tree_flower);
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                    } else {
                        appleImageViews.get(i).setVisibility(View.GONE);
                    }
                }
                ivTree.setImageResource(R.drawable.appletree_big);
                loadingGif(id_tree_flower_grow_gif, id_tree_flower_grow_gif, appleImageViews.get(times), id_tree_flower);
            } else if (times <= 63) {//树挂果
                // Example: 50 → 7, so slot 7 plays the fruit-grow GIF and ends on the green fruit
                // image. Slots after 7 show flowers.
                times = times - 43;//计算应挂果数
                for (int i = 0; i <= 20; i++) {
                    if (i <= times) {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_fruit_green);
                    } else {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_flower);
                    }
                }
                ivTree.setImageResource(R.drawable.appletree_big);
                loadingGif(id_tree_fruit_grow_gif, id_tree_fruit_grow_gif, appleImageViews.get(times), id_tree_fruit_green);
            } else if (times <= 84) {//树成熟
                // Example: 70 → 6, so slot 6 plays the fruit GIF and ends red. Slots 7–20 show
                // green.
                times = times - 64;//计算红苹果应增加数
                for (int i = 0; i <= 20; i++) {
                    if (i <= times) {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_fruit_red);
                    } else {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_fruit_green);
                    }
                }
                ivTree.setImageResource(R.drawable.appletree_big);
                loadingGif(id_tree_fruit_gif, id_tree_fruit_gif, appleImageViews.get(times), id_tree_fruit_red);
            } else if (times < 90) { //退训后，先显示红苹果，再弹出相应阶段提示
                times = times - 70;//计算红苹果应增加数
                for (int i = 0; i <= 20; i++) {
                    if (i <= times) {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_fruit_red);
                    }
                }
                ivTree.setImageResource(R.drawable.appletree_big);
                showNoticeTree(this.times);
            } else if (times == 90) {//顿悟时，显示红苹果
                times = times - 70;//计算红苹果应增加数
                for (int i = 0; i <= 20; i++) {
                    if (i <= times) {
                        appleImageViews.get(i).setVisibility(View.VISIBLE);
                        appleImageViews.get(i).setImageResource(id_tree_fruit_red);
                    }
                }
                ivTree.setImageResource(R.drawable.appletree_big);
            }

            // Stores the parsed field value, not the reduced local copy, as a string back in the
            // shared bean.
            myHabitMainBean.setTREE_NUM(this.times + "");
        }
    }

    private void showNoticeTree(int times) {
        // dis = times − 85. Example: 85 → popDrawables[0] and 89 → popDrawables[4]. Any count
        // outside 85–89 shows nothing.
        int dis = times - 84 - 1;
        if (dis < popDrawables.length && dis >= 0) {
            try {
                ImageDialogFragment commitmentDialogFragment = new ImageDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putInt("DATA", popDrawables[dis]);
                commitmentDialogFragment.setArguments(mBundle);
                // Exceptions from showing the dialog, such as when the fragment's state has
                // already been saved, are printed and swallowed.
                commitmentDialogFragment.show(getFragmentManager(), "ImageDialogFragment");
                Handler mHandler = new Handler();
                // Each dialog closes itself 5 seconds after it is shown.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commitmentDialogFragment != null) {
                            commitmentDialogFragment.dismiss();
                        }
                    }
                }, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gif加载
     */
    private void loadingGif(int id, int eid, final ImageView imageView, final int endDraw) {
        // id is the placeholder and eid is the loaded resource; both callers pass the same GIF id.
        // SOURCE caches the original GIF data. The target's loop count of 1 plays the GIF once,
        // and endDraw replaces it after the computed delay.
        Glide.with(context).load(eid).placeholder(id).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling. No end
                        // image is scheduled in that case.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Resetting here stops delays from an earlier GIF from adding up.
                        duration = 0;
                        // The cast requires eid to decode as an animated GIF.
                        GifDrawable gifDrawable = ((GifDrawable) resource);
                        GifDecoder decoder = gifDrawable.getDecoder();
                        for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                            // Each frame's delay is in milliseconds. Example: 20 frames of 50 ms
                            // give 1000, so the final image appears at 2200 ms.
                            duration += decoder.getDelay(i);
                        }
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageResource(endDraw);
                            }
                        }, duration + 1200);//延迟显示图片
                        // Returning false lets the target display the GIF itself.
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(imageView, 1));
    }


    /**
     * Left empty: all drawing is driven from initFindViewById and updateTreeStatus.
     */
    @Override
    protected void initData() {

    }


    /**
     * Also left empty; no data is loaded from this hook.
     */
    @Override
    protected void loadData() {

    }
}
