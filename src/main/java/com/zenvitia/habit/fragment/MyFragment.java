/*
 * Shows the personal-center screen: a pull-to-refresh list whose header holds the current user's
 * profile, a family card, habit and circle rows, and shortcuts to other screens. loadData sends
 * two requests built from the global AppConstant ids. One fetches person-center data, which
 * setData spreads over the header views and the adapter-backed lists. The other fetches the
 * family's children, which decides whether the switch-child entry is shown. initFindViewById must
 * find the header views and create the adapters before setData can write into them. EventBus
 * events and activity results with request code 100 re-run loadData, and picking another child
 * rewrites the global user id.
 */
package com.zenvitia.habit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.GrowupAdapter;
import com.zenvitia.habit.adapter.MyActivityAdapter;
import com.zenvitia.habit.adapter.MyHabitAdapter;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.dialog.BaseDialog;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.EventDelHabitBean;
import com.zenvitia.habit.bean.EventNewsNumCHangeBean;
import com.zenvitia.habit.bean.EventParentBackBean;
import com.zenvitia.habit.bean.EventPersonCenterDataChangeBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.FamilyListBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.bean.RegisterReturnValue;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.MsgUnReadPresenter;
import com.zenvitia.habit.mvp.view.MsgUnReadView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.AddChildACtivity;
import com.zenvitia.habit.ui.CompleteMyInfoActivity;
import com.zenvitia.habit.ui.HabitTrainStatusActivity;
import com.zenvitia.habit.ui.JifenNameActivity;
import com.zenvitia.habit.ui.MyClassRewardActivity;
import com.zenvitia.habit.ui.MyDynamicActivity;
import com.zenvitia.habit.ui.MyFamilyListActivity;
import com.zenvitia.habit.ui.MyNewsActivity;
import com.zenvitia.habit.ui.MyWalletActivity;
import com.zenvitia.habit.ui.ParentMyInfoActivity;
import com.zenvitia.habit.ui.PraiseMeActivity;
import com.zenvitia.habit.ui.SettingActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.RecyclerViewHelper;
import com.zenvitia.habit.util.ScreenManager;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Acts as the view for MsgUnReadPresenter, which reports the unread-message count back through
 * onGetUnReadCount.
 */
public class MyFragment extends BaseFragment implements MsgUnReadView {

    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * These four views are not bound by ButterKnife. initFindViewById looks them up inside the
     * inflated list header.
     */
    View iv_back;
    View tv_settings;
    View tv_msg;
    View view_has_new;
    /**
     * This is the list that carries the whole screen. The header built in initFindViewById sits
     * above rows drawn by GrowupAdapter from developall.
     */
    @BindView(R.id.icv_chengzhang)
    IRecyclerView icvChengzhang;
    /**
     * Holds the ButterKnife binding made in onCreateView. It is released in onDestroyView, after
     * which the bound fields are null; the network callbacks check for that.
     */
    Unbinder unbinder;
    private View touxiang_bg;
    private ImageView rl_my_head_pic;
    private View walletLl;
    private LinearLayout pariseLl;
    private View scoreLl;
    private View dongtaiLl;
    private ImageView ivChangeHead;
    private CircleImageView civHead;
    /**
     * Holds the last successful person-center response. It stays null until the first request
     * succeeds, so the family-edit and achievement clicks check it before reading it.
     */
    private PersonCenter personCenter;
    private TextView tvNickName;
    private TextView tvDianzanNum;
    private TextView tvLv;
    private RecyclerView habitRv;
    private MyHabitAdapter myHabitAdapter;
    private RecyclerView circleRv;
    private MyActivityAdapter activityAdapter;
    /**
     * Records whether a user id is present. The shortcut click handlers read it to choose between
     * opening the login dialog and opening their screen. loadData sets it first from
     * AppConstant.USER_ID, then again from the id the server returns.
     */
    private boolean isUser;
    private TextView starNumTv;
    private TextView tv_family_other;
    private TextView tv_family_name;
    private TextView tv_family_family;
    private TextView tv_family_edit;
    private CircleImageView cir_family_icon;
    private TextView tv_family_num;
    /**
     * These three lists are the exact instances given to the adapters, so they are refilled in
     * place with clear and addAll rather than replaced. Otherwise the adapters would keep drawing
     * the old lists.
     */
    private List<PersonCenter.ACTIVITYLISTBean> activitylistBeans = new ArrayList<>();
    private List<PersonCenter.HABITLISTBean> habitall = new ArrayList<>();
    private List<PersonCenter.DEVELOPLISTBean> developall = new ArrayList<>();
    private LinearLayout myHabitLl;
    private LinearLayout myCircleLl;
    private GrowupAdapter growupAdapter;
    private LinearLayout myRvCircleLl;
    private LinearLayout myRvHabitLl;
    private TextView habitNumTv;
    private TextView circleNumTv;
    private View chengjiuLl;
    private LinearLayout myRewardLl;
    private LinearLayout lin_qiehuan;
    /**
     * Captured from getActivity in initFindViewById. The switch-child dialog uses it to inflate
     * rows and load drawables.
     */
    private Activity mainActivity;
    private MsgUnReadPresenter msgUnReadPresenter;
    /**
     * Last unread count delivered by the presenter. Only its sign matters, for the new-message
     * dot.
     */
    private int unReadNum = 0;
    /**
     * Children of the current family, refilled by the family-list request. The switch dialog
     * builds one row per entry, and the row position doubles as the index back into this list.
     */
    private List<FamilyListBean.CHILDRENLISTBean> childs = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is built before super.onCreate runs, so it already exists for any
        // base-class step that follows.
        msgUnReadPresenter = new MsgUnReadPresenter(this);
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy. The subscribers below can
        // therefore fire while the view is gone, which is why the request callbacks check the
        // bound list for null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        LogUtils.e("---113" + AppConstant.USER_ID + "-" + AppConstant.CLASS_ID);
    }

    /**
     * 创建登录提示框
     */
    private void openLoginDialog() {
        // The dialog's two callbacks each start a screen with request code 100 and then dismiss
        // the dialog. Returning from either screen goes through onActivityResult and reloads the
        // data.
        LoginTipsDialogFragment loginTipsDialogFragment = new LoginTipsDialogFragment();
        Bundle bundle = new Bundle();
        // The resultType argument is read by LoginTipsDialogFragment. This screen always passes 1.
        bundle.putInt("resultType", 1);
        loginTipsDialogFragment.setArguments(bundle);
        loginTipsDialogFragment.setOnClick(new LoginTipsDialogFragment.onClick() {
            @Override
            public void addChild() {
                Intent intent = new Intent(getActivity(), ClassApplyActivity.class);
                intent.putExtra("isAddChild", true);
                startActivityForResult(intent, 100);
                loginTipsDialogFragment.dismiss();
            }

            @Override
            public void guanzhu() {
                Intent intent = new Intent(getActivity(), AddChildACtivity.class);
                startActivityForResult(intent, 100);
                loginTipsDialogFragment.dismiss();
            }
        });
        loginTipsDialogFragment.show(getChildFragmentManager(), "loginTips");
    }

    /**
     * Fires two independent asynchronous requests and also asks the presenter for the unread
     * count; none of these waits for another. It is re-run by refresh, by every subscribed event
     * and by activity results with code 100. Each call therefore rebuilds the whole header from
     * fresh server data.
     */
    @Override
    protected void loadData() {

        // This is a provisional value taken from the global id, so the click guards work before
        // any response arrives. The success callback overwrites it.
        if (StringUtils.isString(AppConstant.USER_ID)) {
            isUser = true;
        } else {
            isUser = false;
        }
        Api retrofitManager = RetrofitManager.getInstance();
        // TYPE is always sent as "1". USER_ID and FAMILY_ID come straight from the global
        // AppConstant values, so the request reflects whichever child is currently selected.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", "1");
        map.put("FAMILY_ID", AppConstant.FAMILY_ID);
        // The parameters are not sent as fields; only the DUOWEI map returned by handleRSA goes to
        // the server.
        Map<String, Object> s = RSAHandler.handleRSA(map);

        // BaseCallback routes results into onSuc or one of the two onFail overloads. Every path
        // stops the refresh spinner when the list is still bound.
        retrofitManager.MyPersonCenter(s).enqueue(new BaseCallback<BaseEntity<PersonCenter>>() {
            @Override
            public void onSuc(Response<BaseEntity<PersonCenter>> response) {
                // If the view was destroyed before the response arrived, ButterKnife has already
                // nulled the list. The callback then drops the response instead of touching
                // released views.
                if (icvChengzhang == null) {
                    return;
                }
                icvChengzhang.setRefreshing(false);
                // Keeps the whole response so later clicks can read parent info and the circle id
                // from it.
                personCenter = response.body().getData();
                String SCHOOL_NAME = personCenter.getSCHOOL_NAME();
                if (!TextUtils.isEmpty(SCHOOL_NAME)) {
                    // The global school name is only overwritten with a non-empty value. An empty
                    // field leaves the previous one in place.
                    AppConstant.SCHOOL_NAME = SCHOOL_NAME;
                }
                // The server's user id takes precedence over the provisional check made before the
                // request.
                isUser = StringUtils.isString(personCenter.getUSER_ID());
                List<String> label = personCenter.getUSER_CHARACTER_LABEL();
                StringBuilder builder = new StringBuilder();
                for (String s : label) {
                    builder.append(s).append(",");
                }
                setData(personCenter);

                line_root.removeAllViews();

            }

            @Override
            public void onFail(Response<BaseEntity<PersonCenter>> response) {
                // The failure paths close the shared loading dialog, which may have been opened by
                // switchChild before a reload. Both failure overloads handle this the same way.
                LoadingDialog.cancelDialogForLoading();
                if (icvChengzhang == null) {
                    return;
                }
                icvChengzhang.setRefreshing(false);
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.cancelDialogForLoading();
                if (icvChengzhang == null) {
                    return;
                }
                icvChengzhang.setRefreshing(false);
            }
        });
        // The unread count comes back separately through onGetUnReadCount.
        msgUnReadPresenter.getUnreadCount();

        //我的家庭数据
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("FAMILY_ID", AppConstant.FAMILY_ID);

        // Uses the shared hash map from RetrofitManager with only FAMILY_ID added, then passes it
        // through the same RSA wrapping as the person-center request.
        retrofitManager.getFamilyList(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<FamilyListBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FamilyListBean>> response) {
                // The list is cleared and refilled in place, so a reload replaces the children
                // instead of appending duplicates.
                childs.clear();
                List<FamilyListBean.CHILDRENLISTBean> childrenlist = response.body().getData().getCHILDRENLIST();
                childs.addAll(childrenlist);
                // The switch entry only makes sense with at least two children. For example, 2
                // children make it visible and 1 child hides it. INVISIBLE is used rather than
                // GONE, so the entry keeps its space in the header.
                if (childs.size() > 1) {
                    lin_qiehuan.setVisibility(View.VISIBLE);
                } else {
                    lin_qiehuan.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Copies one response into the header views and refreshes both horizontal lists. Every view it
     * writes to is assigned in initFindViewById, so it must not run before that.
     */
    private void setData(PersonCenter personCenter) {
        // The same head photo URL is loaded into two views: the round avatar and the large header
        // background. Each falls back to the default head drawable when loading fails.
        if (!TextUtils.isEmpty(personCenter.getUSER_HEADPHOTO())) {
            GlideUtils.loadingImgDefalteTypeErrorWithListener(getActivity(), personCenter.getUSER_HEADPHOTO(), civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
                @Override
                public void onLoadImgComplet(GlideDrawable resource) {
                    civHead.setImageDrawable(resource);
                }
            });
            GlideUtils.loadingImgDefalteTypeErrorWithListener(getActivity(), personCenter.getUSER_HEADPHOTO(), rl_my_head_pic, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
                @Override
                public void onLoadImgComplet(GlideDrawable resource) {
                    rl_my_head_pic.setImageDrawable(resource);
                }
            });
        } else {
            // Without a photo URL, the avatar and the background get different built-in images.
            civHead.setImageResource(R.drawable.icon_defalt_head);
            rl_my_head_pic.setImageResource(R.mipmap.wode_ditu);
        }
        if (StringUtils.isString(personCenter.getUSER_NICKNAME())) {
            tvNickName.setText(personCenter.getUSER_NICKNAME());
        } else {
            // A missing nickname shows the fixed prompt text in its place. A missing like count
            // shows "0".
            tvNickName.setText("添加宝宝");
        }
        if (StringUtils.isString(personCenter.getUSER_LIKE_NUM())) {
            tvDianzanNum.setText(personCenter.getUSER_LIKE_NUM());
        } else {
            tvDianzanNum.setText("0");
        }
        RegisterReturnValue parentinfo = personCenter.getPARENTINFO();
        // The count is concatenated as returned. For example, FAMILY_COUNT 3 gives the prefix
        // followed by "(共3人)".
        tv_family_num.setText("家庭成员" + "(共" + personCenter.getFAMILY_COUNT() + "人)");
        // StringUtils.returnFamily maps the parent's role value to the text shown.
        tv_family_family.setText(StringUtils.returnFamily(personCenter.getPARENTINFO().getPARENT_ROLE()));
        tv_family_name.setText(parentinfo.getPARENT_NAME());
        GlideUtils.loadingImgDefalteTypeErrorWithListener(getActivity(), parentinfo.getPARENT_PIC(),
                cir_family_icon, R.drawable.gerenzhongxin_weiwanshanxinxi_moren, new GlideUtils.OnLoadImgCompletListener() {
                    @Override
                    public void onLoadImgComplet(GlideDrawable resource) {

                    }
                });
        tvLv.setText(personCenter.getUSER_GRADE());
        circleNumTv.setText("(" + personCenter.getACTIVITYNUM() + "个)");
        habitNumTv.setText("(" + personCenter.getHABITNUM() + "个)");
        List<PersonCenter.ACTIVITYLISTBean> activitylist = personCenter.getACTIVITYLIST();
        // An empty activity list hides the whole circle row. The adapter's list then keeps its
        // previous contents, but they are not visible.
        if (activitylist.isEmpty()) {
            myRvCircleLl.setVisibility(View.GONE);
        } else {
            myRvCircleLl.setVisibility(View.VISIBLE);
            // Refills the adapter's own list and then notifies it. Skipping the notify would leave
            // the grid drawing stale rows.
            activitylistBeans.clear();
            activitylistBeans.addAll(activitylist);

            activityAdapter.notifyDataSetChanged();
        }
        List<PersonCenter.HABITLISTBean> habitlist = personCenter.getHABITLIST();
        // The habit row follows the same rule: hidden when empty, otherwise refilled in place and
        // redrawn.
        if (habitlist.isEmpty()) {
            myRvHabitLl.setVisibility(View.GONE);
        } else {
            myRvHabitLl.setVisibility(View.VISIBLE);
            habitall.clear();
            habitall.addAll(habitlist);

            myHabitAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent. The base class is expected to pass the result on to
        // initFindViewById and ButterKnife.
        return inflater.inflate(R.layout.fragment_my, null, false);
    }

    /**
     * Builds the list, inflates the header into it and looks up every header view. It also creates
     * the habit and circle adapters over the shared lists and wires all click handlers.
     */
    @Override
    protected void initFindViewById(View view) {
        mainActivity = getActivity();
        // Pulling to refresh goes through this fragment's onRefresh, which only reloads after the
        // base class marks the fragment initialised.
        icvChengzhang.setLayoutManager(new LinearLayoutManager(getActivity()));
        icvChengzhang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyFragment.this.onRefresh();
            }
        });

        // GrowupAdapter is handed developall. This fragment never fills that list, so the rows
        // under the header stay as the adapter draws an empty list.
        growupAdapter = new GrowupAdapter(getActivity(), developall);
        icvChengzhang.setIAdapter(growupAdapter);
        // Inflated with the list as parent but not attached. addHeaderView attaches it further
        // down, after all views inside it have been wired.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.my_fragment_head, icvChengzhang, false);
        tv_family_num = headView.findViewById(R.id.tv_my_fragment_family_num);
        tv_family_other = headView.findViewById(R.id.tv_my_fragment_family_other);
        tv_family_name = headView.findViewById(R.id.tv_my_fragment_family_name);
        tv_family_family = headView.findViewById(R.id.tv_my_fragment_family_family);
        tv_family_edit = headView.findViewById(R.id.tv_my_fragment_family_edit);
        cir_family_icon = headView.findViewById(R.id.civ_my_fragment_family_icon);
        lin_qiehuan = headView.findViewById(R.id.lin_fragment_my_qiehuan);
        civHead = headView.findViewById(R.id.civ_head);
        ivChangeHead = headView.findViewById(R.id.iv_change_head);
        tvNickName = headView.findViewById(R.id.tv_nick_name);
        tvDianzanNum = headView.findViewById(R.id.tv_dianzan_num);
        tvLv = headView.findViewById(R.id.tv_lv);
        iv_back = headView.findViewById(R.id.iv_back);
        tv_settings = headView.findViewById(R.id.tv_settings);
        tv_msg = headView.findViewById(R.id.tv_msg);
        view_has_new = headView.findViewById(R.id.view_has_new);
        starNumTv = headView.findViewById(R.id.tv_fragment_my_star_num);
        touxiang_bg = headView.findViewById(R.id.touxiang_bg);
        rl_my_head_pic = headView.findViewById(R.id.rl_my_head_pic);
        walletLl = headView.findViewById(R.id.ll_my_fragment_wallet);
        pariseLl = headView.findViewById(R.id.ll_fragment_my_parise);
        habitRv = headView.findViewById(R.id.rv_fragment_my_habit);
        circleRv = headView.findViewById(R.id.rv_fragment_my_circle);
        scoreLl = headView.findViewById(R.id.ll_fragment_my_score);
        dongtaiLl = headView.findViewById(R.id.ll_fragment_my_dongtai);
        chengjiuLl = headView.findViewById(R.id.ll_fragment_my_chengjiu);
        myCircleLl = headView.findViewById(R.id.ll_fragment_my_circle);
        myHabitLl = headView.findViewById(R.id.ll_fragment_my_haibt);
        myRvCircleLl = headView.findViewById(R.id.ll_fragment_my_rv_cricle);
        myRvHabitLl = headView.findViewById(R.id.ll_fragment_my_rv_habit);
        habitNumTv = headView.findViewById(R.id.tv_fragment_my_habit_num);
        circleNumTv = headView.findViewById(R.id.tv_fragment_my_circle_num);

        // The click handlers below share one guard. When isUser is false they open the login
        // dialog instead of their screen.
        dongtaiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), MyDynamicActivity.class);
                startActivity(intent);
            }
        });
        tv_family_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parent info is only available after a successful load. Until then the edit click
                // does nothing.
                if (personCenter == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ParentMyInfoActivity.class);
                intent.putExtra("parent", personCenter.getPARENTINFO());
                startActivityForResult(intent, 100);
            }
        });
        // Entering the family list needs a family id rather than a user id. Without one, the login
        // dialog opens.
        headView.findViewById(R.id.tv_my_fragment_family_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isString(AppConstant.FAMILY_ID)) {
                    Intent intent = new Intent(getActivity(), MyFamilyListActivity.class);
                    MyFragment.this.startActivityForResult(intent, 100);
                } else {
                    openLoginDialog();
                }
            }
        });
        //习惯水平RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The habit row scrolls horizontally inside the vertically scrolling main list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        habitRv.setLayoutManager(linearLayoutManager);

        myHabitAdapter = new MyHabitAdapter(getActivity(), habitall);
        // Tapping a habit opens a detail dialog. The dialog gets the tapped item as a serializable
        // argument under the key "habit".
        myHabitAdapter.setMyHabitCallBack(new MyHabitAdapter.MyHabitCallBack() {
            @Override
            public void back(PersonCenter.HABITLISTBean habitlist) {
                //习惯详情对话框
                Bundle bundle = new Bundle();
                bundle.putSerializable("habit", habitlist);
                HabitShowDialogFragment habitShowDialogFragment = new HabitShowDialogFragment();
                habitShowDialogFragment.setArguments(bundle);
                habitShowDialogFragment.show(getChildFragmentManager(), "habitShowDialogFragment");
            }
        });

        habitRv.setAdapter(myHabitAdapter);
        // RecyclerViewHelper.cancleFocus is applied to both nested lists, once each.
        RecyclerViewHelper.cancleFocus(habitRv);
        //圈子RecyclerView
        circleRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        activityAdapter = new MyActivityAdapter(mActivity, activitylistBeans);
        circleRv.setAdapter(activityAdapter);
        RecyclerViewHelper.cancleFocus(circleRv);

        // The header is attached last, after every view inside it has been found and wired.
        icvChengzhang.addHeaderView(headView);

        ivChangeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), CompleteMyInfoActivity.class);
                intent.putExtra("type", "update");
                intent.putExtra("userId", AppConstant.USER_ID);
                startActivityForResult(intent, 100);
            }
        });

        tv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings and messages open through ScreenManager rather than startActivity.
                // Neither is guarded by isUser.
                ScreenManager.getScreenManager().StartPage(getActivity(), new Intent(getActivity(), SettingActivity.class), true);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Inside MainActivity the back arrow is hidden. In any other host it finishes that
        // activity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            iv_back.setVisibility(View.GONE);
        }
        tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenManager.getScreenManager().StartPage(getActivity(),
                        new Intent(getActivity(), MyNewsActivity.class), true);
            }
        });
        walletLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent);
            }
        });
        pariseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), PraiseMeActivity.class);
                startActivity(intent);
            }
        });
        chengjiuLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                if (personCenter != null) {
                    Intent intent = new Intent(getActivity(), MyClassRewardActivity.class);
                    intent.putExtra("circleid", personCenter.getCIRCLE_ID());
                    startActivity(intent);
                }
            }
        });
        scoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), JifenNameActivity.class);
                startActivity(intent);
            }
        });
        myCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                }
            }
        });
        myHabitLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUser) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), HabitTrainStatusActivity.class);
                startActivity(intent);
            }
        });

        // The switch entry is only visible when the family has more than one child, as decided in
        // loadData.
        lin_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出对话框
                showSwitchChildDialog();
            }

            private void showSwitchChildDialog() {
                //创建dialog
                BaseDialog baseDialog = new BaseDialog(mActivity) {

                    @Override
                    protected void initView(View view) {
                        LinearLayout ll_container = view.findViewById(R.id.ll_container);

                        // With no children loaded, the dialog is still shown, but its container
                        // stays empty.
                        if (childs == null || childs.isEmpty()) {
                            return;
                        } else {
                            // One or two rows are centred in the container. For example, 2
                            // children get CENTER gravity, while 3 keep the layout's own gravity.
                            // The cast assumes the container's parent is a FrameLayout.
                            if (childs.size() <= 2) {
                                //设置居中
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_container.getLayoutParams();
                                layoutParams.gravity = Gravity.CENTER;
                                ll_container.setLayoutParams(layoutParams);
                            }
                            // Rows are added in the same order as childs. That keeps each row's
                            // position in the container equal to its child's index.
                            for (FamilyListBean.CHILDRENLISTBean item : childs) {
                                View childItem = LayoutInflater.from(mainActivity).inflate(R.layout.item_my_switch_child, null);
                                ((TextView) childItem.findViewById(R.id.tv_name)).setText(item.getUSER_NICKNAME());
                                TextView view1 = (TextView) childItem.findViewById(R.id.tv_states);
                                GlideUtils.loadingImgCircle(mainActivity,item.getUSER_HEADPHOTO(), (ImageView) childItem.findViewById(R.id.civ_head),R.drawable.ic_student_head);
                                // Status values "1" to "4" each show a label with a background.
                                // "2" and "4" show the same text and colour. Any other status
                                // hides the label but keeps its space.
                                if ("1".equals(item.getSTATUS())) {
                                    view1.setVisibility(View.VISIBLE);
                                    view1.setText("有班级");
                                    view1.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.shape_green));
                                } else if ("2".equals(item.getSTATUS())) {
                                    view1.setVisibility(View.VISIBLE);
                                    view1.setText("审核中");
                                    view1.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.shape_app_color));
                                } else if ("3".equals(item.getSTATUS())) {
                                    view1.setVisibility(View.VISIBLE);
                                    view1.setText("无班级");
                                    view1.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.shape_red));
                                } else if ("4".equals(item.getSTATUS())) {
                                    view1.setVisibility(View.VISIBLE);
                                    view1.setText("审核中");
                                    view1.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.shape_app_color));
                                }else {
                                    view1.setVisibility(View.INVISIBLE);
                                }
                                // The dialog is dismissed first, so every tap closes it, even when
                                // no switch follows.
                                childItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                        // The row's position in the container is used as the index
                                        // into childs. The bounds check skips any index that does
                                        // not correspond to a child.
                                        int indexOfChild = ll_container.indexOfChild(v);
                                        if (indexOfChild != -1 && indexOfChild < childs.size()) {
                                            FamilyListBean.CHILDRENLISTBean childrenlistBean = childs.get(indexOfChild);
                                            String idItem = childrenlistBean.getUSER_ID();
                                            // A child with status "4" cannot be selected; a toast
                                            // is shown instead.
                                            if("4".equals(childrenlistBean.getSTATUS())){
                                                ToastUtil.show(mActivity,"正在审核中");
                                                return;
                                            }
                                            // Tapping the child who is already selected does
                                            // nothing. The comparison assumes the global USER_ID
                                            // is not null.
                                            if (AppConstant.USER_ID.equals(idItem)) {
                                                return;
                                            } else {
                                                //切换孩子
                                                switchChild(idItem);
                                            }
                                        }
                                    }
                                });
                                ll_container.addView(childItem);

                            }
                        }

                    }

                    @Override
                    protected int setContentView() {
                        return R.layout.dialog_my_switch_child;
                    }
                };
                // The dialog width is set to 0.8, which is passed to BaseDialog.setDialogWidth.
                baseDialog.setDialogWidth(0.8f);
                baseDialog.show();
            }
        });
    }

    /**
     * 切换孩子
     */
    private void switchChild(String userIItem) {
        //保存UserId
        AppConstant.USER_ID = userIItem;
        // The new id is written to the global and persisted before LoginUtil runs, so the switch
        // uses the chosen child. The progress dialog started here is the one the request failure
        // paths close.
        SpUtils.saveUserInfo();
        startProgressDialog();
        LoginUtil.switchUserInfo(mainActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // isInit comes from the base class. Before it is set, a refresh only does the base work
        // and skips the network reload.
        if (!isInit) {
            return;
        }
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class created, which fills line_root and
        // icvChengzhang.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. Callbacks that arrive afterwards therefore see null
        // and return early.
        unbinder.unbind();
    }

    @Override
    public void onGetUnReadCount(int unReadCount) {
        unReadNum = unReadCount;
        // Any positive count shows the new-message dot. Zero or a negative value hides it while
        // keeping its space.
        if (unReadNum > 0) {
            view_has_new.setVisibility(View.VISIBLE);
        } else {
            view_has_new.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A change in the message count only re-queries the unread count; it does not reload the
     * profile.
     */
    @Subscribe
    public void onNewsChange(EventNewsNumCHangeBean numCHangeBean) {
        msgUnReadPresenter.getUnreadCount();
    }

    /**
     * These subscribers all react by reloading everything through loadData, whatever the event
     * carries.
     */
    @Subscribe
    public void onDataChange(EventParentBackBean event) {
        loadData();
    }

    @Subscribe
    public void onLogin(EventBusBean event) {
        loadData();
    }

    @Subscribe
    public void onDataChange(EventPersonCenterDataChangeBean event) {
        loadData();
    }

    @Subscribe
    public void onDelHabit(EventDelHabitBean event) {
        loadData();
    }

    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the registration in onCreate, so no events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen this fragment starts for a result uses code 100. Returning from any of them
        // reloads the data, whatever the result code.
        if (requestCode == 100) {
            loadData();
        }
    }
}
