/*
 * Shows a user's profile page, either the signed-in user's own or another user's, depending on
 * whether the "userid" extra equals AppConstant.USER_ID. initView inflates one header view into
 * the IRecyclerView and wires its widgets and three grid lists. loadData posts the profile request
 * and, on success, stores the result in bean and calls setData to fill the header. Follow and
 * unfollow refetch the whole profile through loadData, while a successful like is applied locally
 * in onPariseUser. Click handlers read bean when tapped, so some of them ignore taps until the
 * first load has finished.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.GrowupAdapter;
import com.zenvitia.habit.adapter.MyActivityAdapter;
import com.zenvitia.habit.adapter.MyHabitAdapter;
import com.zenvitia.habit.adapter.MyRewardAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.fragment.HabitShowDialogFragment;
import com.zenvitia.habit.mvp.presenter.PariseUserPresenter;
import com.zenvitia.habit.mvp.view.PariseUserView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.add.util.SystemUtil;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyOrOtherPageActivity extends BaseActivity implements PariseUserView {


    private View touxiang_bg;
    private CircleImageView civHead;
    private TextView tvLv;
    private TextView tvDengji;
    private TextView tvNickName;
    private TextView tvDianzanNum;
    private TextView tvPeiyangNum;
    private TextView tvGuanzhuNum;
    private TextView tvFansNum;
    private TextView tvNianji;
    private ImageView ivChangeHead;
    private RecyclerView habitRv;
    private RecyclerView circleRv;
    private TextView tv_dongtai;
    private ImageView bgIv;
    private LinearLayout pariseLl;
    private TextView pariseTv;
    private ImageView pariseIv;
    private TextView attionTv;
    /**
     * Latest profile from the server; null until the first successful load, and replaced on every
     * refetch.
     */
    private PersonCenter bean;

    /**
     * Backing list handed to activityAdapter in initView; setData refills it in place.
     */
    private List<PersonCenter.ACTIVITYLISTBean> activitylistBeans = new ArrayList<>();

    private PariseUserPresenter pariseUserPresenter;

    private LinearLayout myRvRewardLl;
    private LinearLayout myRvHabitLl;
    private LinearLayout myRvCircleLl;
    private MyHabitAdapter myHabitAdapter;
    /**
     * Backing list handed to myHabitAdapter in initView; setData refills it in place.
     */
    private List<PersonCenter.HABITLISTBean> habitall = new ArrayList<>();
    @BindView(R.id.rv_my_or_other_page)
    IRecyclerView rvMyOrOtherPage;
    private TextView rewardNumTv;
    private TextView habitNumTv;
    private TextView circleNumTv;
    private RecyclerView rewardRv;
    /**
     * Handed to myRewardAdapter and indexed by onClassRewardItemClick with the tapped position.
     */
    private List<ClassRewardBean> rewardAlbmBeen = new ArrayList<>();
    private MyRewardAdapter myRewardAdapter;
    private MyActivityAdapter activityAdapter;
    private GrowupAdapter growupAdapter;

    @BindView(R.id.iv_my_or_other_back)
    ImageView ivMyOrOtherBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set if the base class runs this class's
        // overridden hooks from there; loadData calls userId.equals and would throw if the extra
        // were absent.
        userId = getIntent().getStringExtra("userid");
        super.onCreate(savedInstanceState);
        SystemUtil.setTintBar(this);
        pariseUserPresenter = new PariseUserPresenter(this);
    }

    /**
     * Id of the profile being shown; compared with AppConstant.USER_ID to tell the user's own page
     * from another user's.
     */
    String userId;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_or_other_page);
    }

    @Override
    protected void loadData() {
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        // TYPE is "1" for the user's own page and "2" for anyone else's, while OTHER_ID names the
        // viewed profile in both cases.
        params.put("TYPE", userId.equals(AppConstant.USER_ID) ? "1" : "2");
        params.put("OTHER_ID", userId);
        params.put("PARENT_ID", AppConstant.PARENT_ID);
        params.put("FAMILY_ID", AppConstant.FAMILY_ID);

        // The parameter map is passed through RSAHandler.handleRSA and the result handed to
        // MyPersonCenter; the call runs asynchronously and answers through BaseCallback.
        Call<BaseEntity<PersonCenter>> baseEntityCall = api.MyPersonCenter(RSAHandler.handleRSA(params));
        baseEntityCall.enqueue(new BaseCallback<BaseEntity<PersonCenter>>() {
            @Override
            public void onSuc(Response<BaseEntity<PersonCenter>> response) {
                // Replacing bean here keeps the follow button in step, because its click handler
                // reads bean at tap time rather than when it was set up.
                bean = response.body().getData();
                setData();
            }

            @Override
            public void onFail(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Copies bean into the header widgets and list adapters; call it only after bean is set, since
     * nearly every line reads it.
     */
    private void setData() {

        //设置头像背景图
        if (!TextUtils.isEmpty(bean.getUSER_HEADPHOTO())) {
            GlideUtils.loadingImgDefalteTypeErrorWithListener(this, bean.getUSER_HEADPHOTO(), civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
                @Override
                public void onLoadImgComplet(GlideDrawable glideDrawable) {
                    civHead.setImageDrawable(glideDrawable);
                }
            });
            //背景图
            GlideUtils.loadingImgDefalteTypeErrorWithListener(this, bean.getUSER_HEADPHOTO(), bgIv, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
                @Override
                public void onLoadImgComplet(GlideDrawable glideDrawable) {
                    bgIv.setImageDrawable(glideDrawable);
                }
            });
        } else {
            civHead.setImageResource(R.drawable.icon_defalt_head);
            bgIv.setImageResource(R.mipmap.wode_ditu);
        }

        tvNickName.setText(bean.getUSER_NICKNAME());
        // Counts get unit suffixes appended, so a USER_FOLLOW_NUM of 5 shows as 5 followed by the
        // people unit.
        tvDianzanNum.setText(bean.getUSER_LIKE_NUM() + "");
        tvPeiyangNum.setText(bean.getUSER_DEVELOP_NUM() + "次");
        tvGuanzhuNum.setText(bean.getUSER_FOLLOW_NUM() + "人");
        tvFansNum.setText(bean.getUSER_FANS_NUM() + "人");
        tvLv.setText(bean.getUSER_GRADE());
        tvDengji.setText(bean.getUSER_TITLE());
        pariseTv.setText(bean.getUSER_LIKE_NUM());
        rewardNumTv.setText("(" + bean.getAWARDNUM() + "张)");
        habitNumTv.setText("(" + bean.getHABITNUM() + "个)");
        circleNumTv.setText("(" + bean.getACTIVITYNUM() + "个)");

        //奖励集相关
        rewardRv.setVisibility(View.VISIBLE);

        myRvRewardLl.setVisibility(View.VISIBLE);

        tv_dongtai.setText(bean.getUSER_DEVELOP_NUM() + "次");
        myRvRewardLl.setVisibility(View.GONE);

        // Only the exact string "1" counts as liked; any other value, including null, gives the
        // unliked icon and white text.
        if ("1".equals(bean.getISLIKE())) {
            pariseIv.setImageResource(R.drawable.icon_my_parise);
            pariseTv.setTextColor(getResources().getColor(R.color.appColor));
        } else {
            pariseIv.setImageResource(R.drawable.icon_my_unparise);
            pariseTv.setTextColor(getResources().getColor(R.color.white));
        }

        // As with ISLIKE, only "1" means already followed; the label then reads unfollow,
        // otherwise follow.
        if ("1".equals(bean.getISFOLLOW())) {
            attionTv.setText("取消关注");
        } else {
            attionTv.setText("关注");
        }

        // The listener checks bean.getISFOLLOW() at tap time, not the value seen here, and each
        // setData call replaces the previous listener.
        attionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(bean.getISFOLLOW())) {
                    cancleGuanZhu();
                } else {
                    guanZhu();
                }
            }
        });

        //圈子
        List<PersonCenter.ACTIVITYLISTBean> activitylist = bean.getACTIVITYLIST();
        // An empty circle list hides the whole circle section; otherwise the adapter's list is
        // cleared and refilled from the response before notifying.
        if (activitylist.isEmpty()) {
            myRvCircleLl.setVisibility(View.GONE);
        } else {
            myRvCircleLl.setVisibility(View.VISIBLE);
            activitylistBeans.clear();
            activitylistBeans.addAll(activitylist);
            activityAdapter.notifyDataSetChanged();
        }
        activityAdapter.notifyDataSetChanged();
        List<PersonCenter.HABITLISTBean> habitlist = bean.getHABITLIST();
        // Habits are always replaced, even by an empty list, so entries from a previous load do
        // not linger.
        habitall.clear();
        habitall.addAll(habitlist);
        // The habit section is made visible when there is at least one habit; this method never
        // hides it.
        if (habitall.size() > 0) {
            myRvHabitLl.setVisibility(View.VISIBLE);
        }
        myHabitAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the page structure once: the main list gets a GrowupAdapter over an empty list, and
     * everything profile-specific lives in a header view added through addHeaderView.
     */
    @Override
    protected void initView() {
        ivMyOrOtherBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMyOrOtherPage.setLayoutManager(new LinearLayoutManager(this));

        growupAdapter = new GrowupAdapter(this, new ArrayList());
        rvMyOrOtherPage.setIAdapter(growupAdapter);
        // Inflated against rvMyOrOtherPage for its layout parameters but not attached; it joins
        // the list only through addHeaderView further down.
        View my_person_head_view = LayoutInflater.from(this).inflate(R.layout.head_my_or_other_page, rvMyOrOtherPage, false);
        civHead = (CircleImageView) my_person_head_view.findViewById(R.id.civ_head);
        ivChangeHead = (ImageView) my_person_head_view.findViewById(R.id.iv_change_head);
        tvNickName = my_person_head_view.findViewById(R.id.tv_nick_name);
        tv_dongtai = my_person_head_view.findViewById(R.id.tv_head_other_dongtai);
        tvNianji = my_person_head_view.findViewById(R.id.tv_nianji);
        touxiang_bg = my_person_head_view.findViewById(R.id.touxiang_bg);
        attionTv = my_person_head_view.findViewById(R.id.tv_head_attion);
        tvDianzanNum = my_person_head_view.findViewById(R.id.tv_dianzan_num);
        tvPeiyangNum = my_person_head_view.findViewById(R.id.tv_peiyang_num);
        tvGuanzhuNum = my_person_head_view.findViewById(R.id.tv_guanzhu_num);
        tvFansNum = my_person_head_view.findViewById(R.id.tv_fans_num);
        tvLv = my_person_head_view.findViewById(R.id.tv_lv);
        tvDengji = my_person_head_view.findViewById(R.id.tv_dengji);
        LinearLayout ll_my_jifen = my_person_head_view.findViewById(R.id.ll_my_jifen);

        rewardRv = my_person_head_view.findViewById(R.id.rv_fragment_my_reward);
        habitRv = my_person_head_view.findViewById(R.id.rv_fragment_my_habit);
        circleRv = my_person_head_view.findViewById(R.id.rv_fragment_my_circle);

        myRvRewardLl = my_person_head_view.findViewById(R.id.ll_my_or_other_page_reward);
        myRvHabitLl = my_person_head_view.findViewById(R.id.ll_my_or_other_page_haibt);
        myRvCircleLl = my_person_head_view.findViewById(R.id.ll_my_or_other_page_circle);

        rewardNumTv = my_person_head_view.findViewById(R.id.tv_fragment_my_reward_num);
        habitNumTv = my_person_head_view.findViewById(R.id.tv_fragment_my_habit_num);
        circleNumTv = my_person_head_view.findViewById(R.id.tv_fragment_my_circle_num);

        bgIv = my_person_head_view.findViewById(R.id.iv_fragment_my_bg);
        pariseLl = my_person_head_view.findViewById(R.id.ll_fragment_my_parise);
        pariseIv = my_person_head_view.findViewById(R.id.iv_head_my_or_other_parise);
        // pariseTv is looked up by the same id as tvDianzanNum, so both fields refer to one
        // TextView.
        pariseTv = my_person_head_view.findViewById(R.id.tv_dianzan_num);

        // Reward taps act only on the user's own page; on another user's profile the click returns
        // without doing anything.
        myRewardAdapter = new MyRewardAdapter(this, rewardAlbmBeen,
                new MyRewardAdapter.OnclickListener() {
                    @Override
                    public void onClick(int position) {
                        if(!AppConstant.USER_ID.equals(userId)){
                            return;
                        }
                        onClassRewardItemClick(position);
                    }
                });

        // Rewards are laid out three per row, circles two per row and habits four per row.
        rewardRv.setLayoutManager(new GridLayoutManager(this, 3));
        rewardRv.setAdapter(myRewardAdapter);

        activityAdapter = new MyActivityAdapter(mActivity, activitylistBeans);
        circleRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        circleRv.setAdapter(activityAdapter);


        myHabitAdapter = new MyHabitAdapter(this, habitall);
        habitRv.setLayoutManager(new GridLayoutManager(this, 4));
        habitRv.setAdapter(myHabitAdapter);

        // Like reward taps, a habit tap does nothing on another user's page; on one's own page it
        // shows the tapped habit in a HabitShowDialogFragment, passed as the Serializable "habit"
        // argument.
        myHabitAdapter.setMyHabitCallBack(new MyHabitAdapter.MyHabitCallBack() {
            @Override
            public void back(PersonCenter.HABITLISTBean bean) {
                if(!AppConstant.USER_ID.equals(userId)){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putSerializable("habit", bean);

                HabitShowDialogFragment habitShowDialogFragment=new HabitShowDialogFragment();
                habitShowDialogFragment.setArguments(bundle);
                habitShowDialogFragment.show(getSupportFragmentManager(), "habitShowDialogFragment");
            }
        });
        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyOrOtherPage.addHeaderView(my_person_head_view);
        // The points row opens JifenNameActivity for the profile being viewed, passing the same
        // "userid" extra.
        ll_my_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOrOtherPageActivity.this, JifenNameActivity.class).putExtra("userid",userId));
            }
        });

        tvDianzanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        pariseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes only when not already liked; there is no unlike. The result arrives in
                // onPariseUser or onFail. Does nothing until bean has been loaded.
                if (bean != null && !"1".equals(bean.getISLIKE()))
                    pariseUserPresenter.pariseUser(userId);
            }
        });

        tv_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the loaded nickname for the extra, so taps before the first load are
                // ignored.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyDynamicActivity.class);
                intent.putExtra("userid", userId);
                intent.putExtra("userName", bean.getUSER_NICKNAME());
                startActivity(intent);
            }
        });

    }

    /**
     * 取消关注
     */
    private void cancleGuanZhu() {
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("USER_FOLLOW_PERSON", userId);

        Call<BaseEntity<Object>> guanzhu = api.CancleGuanZhu(RSAHandler.handleRSA(params));
        // On success the whole profile is refetched with loadData, which redraws the follow label
        // from the new ISFOLLOW; a failure only shows the error toast.
        guanzhu.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                loadData();
            }

            @Override
            public void onFail(String e) {
                showToast(e);
            }
        });
    }

    /**
     * 关注用户
     */
    private void guanZhu() {
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("USER_FOLLOW_PERSON", userId);

        // Mirrors cancleGuanZhu with the GuanZhu endpoint and the same parameters, so the label
        // changes only after the refetch.
        Call<BaseEntity<Object>> guanzhu = api.GuanZhu(RSAHandler.handleRSA(params));
        guanzhu.enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                loadData();
            }

            @Override
            public void onFail(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Called through pariseUserPresenter after a successful like. Plays a "+1" GoodView over the
     * like icon, then updates icon, colour and count locally instead of refetching.
     */
    @Override
    public void onPariseUser() {
        GoodView goodView = new GoodView(this);
        goodView.setTextInfo("+1", mActivity.getResources().
                getColor(R.color.appColor), 13);
        goodView.show(pariseIv);

        pariseIv.setImageResource(R.drawable.icon_my_parise);
        pariseTv.setTextColor(getResources().getColor(R.color.appColor));
        // Setting ISLIKE to "1" makes the pariseLl handler ignore further taps.
        bean.setISLIKE("1");
        // USER_LIKE_NUM must be a decimal integer string: "12" becomes 13, written to both the
        // label and bean so later reads see the new count.
        int i = Integer.parseInt(bean.getUSER_LIKE_NUM()) + 1;
        pariseTv.setText(i + "");
        bean.setUSER_LIKE_NUM(i + "");
    }

    /**
     * Failure reported by pariseUserPresenter; the like state and count are left as they were.
     */
    @Override
    public void onFail(String message) {
        showToast(message);
    }

    /**
     * Wraps the tapped reward in a one-element list and passes position 0, so the detail screen
     * sees only that reward at index 0, whatever its place in rewardAlbmBeen.
     */
    public void onClassRewardItemClick(int position){

        Intent intent = new Intent(mActivity, RewardDetailActivity.class);
        List<ClassRewardBean> homeworkBean = new ArrayList<>();
        homeworkBean.add(rewardAlbmBeen.get(position));
        intent.putExtra("rewardBeen", (Serializable)homeworkBean);
        intent.putExtra("position", 0);
        mActivity.startActivity(intent);
    }

}
