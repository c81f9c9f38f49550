/*
 * Shows one circle's detail screen: a header with the circle's picture, counts, notices and action
 * buttons sits above a paged, pull-to-refresh list of posts. A load runs loadData, then
 * requestClassLikeComments, then requestDetail; each network step starts only from the previous
 * step's success callback, and either failure swaps the list area for a retry view. The `data`
 * field holds the latest detail response, and most header click handlers read it, so they rely on
 * one load having succeeded. Joining and leaving go through CirclePresenter, which reports back
 * through the CircleView callbacks at the end; these reload the screen and update push tags.
 * EventBus events from post screens change like and comment counts, or remove posts, in
 * developListBeen in place.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDZ;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDelete;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CircleDetailBean;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.EventCircleOutBean;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.custom.view.observableView.ObservableRecyclerView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.CircleOutTipsDialogFragment;
import com.zenvitia.habit.fragment.JoinCircleFragment;
import com.zenvitia.habit.fragment.JoinCircleTipsDialogFragment;
import com.zenvitia.habit.fragment.JoinPrivateCircleDialogFragment;
import com.zenvitia.habit.mvp.presenter.CirclePresenter;
import com.zenvitia.habit.mvp.view.CircleView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.StatusBarUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleDeatilActivity extends BaseActivity implements CircleView {

    /**
     * Static, so every instance shares it. When it is true at onResume, the screen reloads once
     * and clears it.
     */
    public static boolean IsNeed = false;

    ImageView ivBack;

    TextView tvTitle;
    TextView tvRight;
    private LinearLayout adLl;

    @BindView(R.id.rv_circle_detail)
    ObservableRecyclerView rvCircleDetail;
    /**
     * Built in initView with developListBeen and TYPE_CIRCLE_ITEM. The load callbacks and event
     * handlers change that list and then call notifyDataSetChanged.
     */
    private ClassRecyclerViewAdapter circleListAdapter;
    /**
     * Taken from the recycler view in initView so that requestDetail can set it to THE_END or GONE
     * after each page.
     */
    private LoadMoreFooterView loadMoreFooterView;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    private CirclePresenter circlePresenter;
    private ImageView img_xiangqing_icon;
    private ImageView img_gonggao_icon;
    private ImageView img_add;
    private TextView tv_gonggao_name;
    private TextView tv_xiangqing_name;

    /**
     * Read from the "circleid" intent extra. It is sent as CIRCLE_ID and used as the push tag and
     * for the member, feedback and publish screens.
     */
    private String circlrid;
    /**
     * Stays null until requestDetail first succeeds. It is replaced on every successful page, not
     * only page 1.
     */
    private CircleDetailBean data;
    TextView tvTitleCircleDetail;
    ImageView ivHeadCircleDetail;
    TextView tvId;
    /**
     * The error view's retry sets this to 0 as a marker, so loadData shows the loading layout and
     * then resets it to 1.
     */
    private int page = 1;//首次请求  页码为1
    private int pageSize = 10 ;
    /**
     * Holds the posts from every page loaded so far. A page-1 response clears it before appending,
     * and later pages only append.
     */
    private ArrayList<ClassIndexBean.DEVELOPLISTBean> developListBeen = new ArrayList<>();
    private ImageView tv_add_circle;
    private TextView tv_people_num1;
    /**
     * Holds the HIDs of posts the user has liked or commented on. onDZ and onPingLun append to its
     * lists and hand it back to the adapter.
     */
    private ClassLikeCommentBean likeCommentBean;
    private View tvTousu;
    private ImageView lin_head_bg;
    @BindView(R.id.iv_circle_detail_publish)
    ImageView ivCircleDetailPublish;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_detail);
        circlePresenter = new CirclePresenter(this);
        EventBus.getDefault().register(this);
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the load starts, so a later resume does not reload again
        // unless something sets it once more.
        if (IsNeed){
            loadData();
            IsNeed = false;
        }
    }
    @Override
    protected void loadData() {
        // Only the retry path reaches this branch. The inflated loading layout fills line_root
        // until a success or failure callback calls removeAllViews.
        if(page==0){
            page = 1;
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            line_root.addView(inflate,params);
        }
        // This dialog is closed either in requestDetail's success callback or in showLoadError.
        LoadingDialog.showDialogForLoading(mActivity);
        // Like and comment records are fetched first, and the detail request is only sent from
        // their success callback, so the adapter already knows which posts the user liked or
        // commented on when the list is drawn. If this first request fails, the loading dialog is
        // closed and the error view with its retry is shown.
        requestClassLikeComments();
    }

    /**
     * 获取圈子详情信息
     */
    private void requestDetail() {
        // Builds the paged request. For example, page 2 sends PAGE "2" and ROWS "10" with the user
        // and circle ids, passed through RSAHandler.handleRSA before the call.
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        map.put("CIRCLE_ID", circlrid);
        instance.CircleDetail(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<CircleDetailBean>>() {
            @Override
            protected void onSuccess(BaseEntity<CircleDetailBean> entity) {
                // Stops the pull-to-refresh spinner, which matters when the call came from
                // onRefresh.
                rvCircleDetail.setRefreshing(false);
                data = entity.getData();
                List<ClassIndexBean.DEVELOPLISTBean> developListBean = data.getDEVELOPLIST();
                // Removes any loading or error layout that loadData or showLoadError put in
                // line_root.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();

                // Page 1 redraws the header and replaces the list. If 7 posts come back (7 < 10),
                // the footer is set to THE_END. If exactly 10 come back, the footer status is left
                // as it was. On later pages, only an empty result ends loading; otherwise the
                // footer is hidden.
                if (page == 1) {
                    loadHeadViewData();
                    developListBeen.clear();
                    if (developListBean.size() < pageSize ){
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    if (developListBean.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

                    }
                }
                // Runs after the page-1 clear, so a refresh replaces the list instead of
                // duplicating it.
                developListBeen.addAll(developListBean);
                circleListAdapter.notifyDataSetChanged();
            }

            //加载网络失败
            @Override
            public void onFail(String message) {
                showLoadError(message);
            }
        });
    }

    /** Shows the error view in place of the list; tapping it loads the circle again. */
    private void showLoadError(String message) {
        // Both requestClassLikeComments and requestDetail send their failures here, so either step
        // ends in the same error view.
        ToastUtil.show(mActivity, message);
        rvCircleDetail.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
        //设置监听
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the marker value 0 so that loadData adds the loading layout before it
                // retries the whole chain.
                page = 0;
                loadData();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        line_root.addView(inflate,params);
    }

    /**
     * 请求点赞评论list
     * */
    private void requestClassLikeComments() {
        // Uses the RetrofitManager and RSAHandler classes from the add.net package, not the net
        // package that requestDetail uses.
        final Map<String, Object> hashMap = com.zenvitia.habit.add.net.RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        com.zenvitia.habit.add.net.RetrofitManager.getInstance().classIndexLikeCommentRecord( com.zenvitia.habit.add.net.RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassLikeCommentBean> entity) {
                likeCommentBean = entity.getData();
                // The records reach the adapter before requestDetail fills the list, so the first
                // draw already reflects them.
                circleListAdapter.setComments(likeCommentBean);
                requestDetail();
            }

            @Override
            public void onFail(String message) {
                showLoadError(message);
            }
        });
    }

    /**
     * Runs for any EventBusBean posted while this screen is registered. It restarts from page 1
     * and refetches both the like/comment records and the detail.
     */
    @Subscribe
    public void onEventBusBean(EventBusBean bus) {
        this.page = 1;
        loadData();
    }

    /**
     * 加载头布局数据
     */
    private void loadHeadViewData() {
        // The same CIRCLE_PIC is loaded twice, once for the round avatar and once for the header
        // background. Each listener sets the returned drawable on its own view.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, data.getCIRCLE_PIC(), ivHeadCircleDetail, R.drawable.img_defalte_images, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable glideDrawable) {
                ivHeadCircleDetail.setImageDrawable(glideDrawable);
            }
        });
        //背景
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, data.getCIRCLE_PIC(), lin_head_bg, R.drawable.img_defalte_images, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable glideDrawable) {
                lin_head_bg.setImageDrawable(glideDrawable);
            }

        });
        // For example, CIRCLE_DEVELOP_NUM 25 shows as "  25贴", and CIRCLE_MEMBER_NUM 40 shows as
        // "40人".
        tvId.setText("  " + data.getCIRCLE_DEVELOP_NUM() + "贴");
        tvTitleCircleDetail.setText(data.getCIRCLE_NAME());
        tv_people_num1.setText(data.getCIRCLE_MEMBER_NUM() + "人");


        // Only type "3" gets the activity labels and icons. Every other type, including "2", gets
        // the habit circle labels.
        if ("3".equals(data.getCIRCLE_TYPE())) {
            tvTitle.setText("活动圈");
            img_gonggao_icon.setImageResource(R.drawable.huodongquan_gonggao);
            tv_gonggao_name.setText("活动公告");
            tv_xiangqing_name.setText("活动详情");
            img_xiangqing_icon.setImageResource(R.drawable.huodongquan_xiangqing);
        } else {
            tvTitle.setText("日常习惯圈");
            tv_gonggao_name.setText("育儿精华");
            tv_xiangqing_name.setText("小贴士");
            img_gonggao_icon.setImageResource(R.drawable.xiguanquan_jinghua);
            img_xiangqing_icon.setImageResource(R.drawable.xiguanquan_xiaotieshi);
        }

        // The join/leave button is shown for type "1" with an icon that follows join status. For
        // type "3" it is shown only while not joined. For any other type it is hidden.
        if ("1".equals(data.getCIRCLE_TYPE())) {//判断为公开圈
            img_add.setVisibility(View.VISIBLE);
            if ("1".equals(data.getCIRCLE_ISJOIN())) {
                img_add.setImageResource(R.drawable.quanzi_tuichu);
            } else {
                img_add.setImageResource(R.drawable.quanzi_jiaru);
            }
        } else if ("3".equals(data.getCIRCLE_TYPE())) {//活动圈
            if ("1".equals(data.getCIRCLE_ISJOIN())) {//已加入 隐藏按钮
                img_add.setImageResource(R.drawable.quanzi_tuichu);
                img_add.setVisibility(View.GONE);
            } else {//未加入  显示参加  前往参与
                img_add.setImageResource(R.drawable.quanzi_jiaru);
                img_add.setVisibility(View.VISIBLE);
            }
        } else {
            img_add.setVisibility(View.GONE);
        }
        //加入圈子才显示投诉举报按钮
        if ("1".equals(data.getCIRCLE_ISJOIN())) {
            // The report view becomes INVISIBLE and so keeps its space in the header, while the
            // publish button becomes GONE.
            tvTousu.setVisibility(View.VISIBLE);
            ivCircleDetailPublish.setVisibility(View.VISIBLE);
        }else {
            tvTousu.setVisibility(View.INVISIBLE);
            ivCircleDetailPublish.setVisibility(View.GONE);
        }
        if (null != data.getCIRCLE_NOTICE() && data.getCIRCLE_NOTICE().size() > 0) {
            // Clearing first stops the notice rows from piling up across reloads.
            adLl.removeAllViews();
            adLl.setVisibility(View.VISIBLE);
            for (int a = 0; a < data.getCIRCLE_NOTICE().size(); a++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_item_ad, null);

                TextView adTime = (TextView) view.findViewById(R.id.tv_item_time);
                TextView adContent = (TextView) view.findViewById(R.id.tv_content);
                ImageView adLeft = (ImageView) view.findViewById(R.id.tv_left);

                adTime.setText(data.getCIRCLE_NOTICE().get(a).getCIRCLE_NOTICE_TIME() + ":");
                adContent.setText(data.getCIRCLE_NOTICE().get(a).getCIRCLE_NOTICE_TITLE());
                adLl.addView(view);
                // The listener keeps the index and reads `data` when it is clicked, so it uses
                // whatever response is current at that moment.
                final int finalA = a;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, WebViewContentActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("data", data.getCIRCLE_NOTICE().get(finalA).getCIRCLE_NOTICE_CONTENT());
                        mActivity.startActivity(intent);
                    }
                });
            }

        } else {
            adLl.setVisibility(View.GONE);
        }


    }

    /**
     * 加入圈子
     */
    private void joinCircle() {
        // Already joined only shows a toast. Otherwise JoinCircleFragment answers 1 to join
        // through the presenter, or 2 to open HabitSettingActivity with the circle's habit and
        // close this screen.
        if ("1".equals(data.getCIRCLE_ISJOIN())) {
            Toast.makeText(mActivity, "您已经加入"+data.getCIRCLE_NAME()+"圈子", Toast.LENGTH_SHORT).show();
        } else {
            JoinCircleFragment joinCircleFragment = new JoinCircleFragment();
            joinCircleFragment.setIjson(new JoinCircleFragment.IJoin() {
                @Override
                public void onclick(int back) {
                    switch (back) {
                        case 1:
                            circlePresenter.joinPublicCircle();
                            break;

                        case 2:
                            LogUtils.e(data.toString());
                            Intent intent = new Intent(getApplicationContext(), HabitSettingActivity.class);
                            MyHabitMainBean habitMainBean = new MyHabitMainBean();
                            habitMainBean.setHABIT_ID(data.getCIRCLE_HABIT_ID());
                            habitMainBean.setHABIT_NAME(data.getHABIT_NAME());
                            intent.putExtra("current_habit",habitMainBean);
                            intent.putExtra("circleId",data.getCIRCLE_ID());
                            startActivity(intent);
                            finish();
                            break;
                    }
                }
            });

            joinCircleFragment.show(getSupportFragmentManager(), "joinCircleFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a reload, and requestCode is not checked.
        if (resultCode==100){
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPrivateCircleOut(EventCircleOutBean circleOutBean) {
        finish();
    }

    @Override
    protected void initView() {
        // Starts hidden; loadHeadViewData shows it once the join status is known.
        ivCircleDetailPublish.setVisibility(View.GONE);
        //得到圈子id
        Intent intent = getIntent();
        circlrid = intent.getStringExtra("circleid");
        //设置头布局
        View headerView = LayoutInflater.from(this).inflate(R.layout.circle_detail_head, new LinearLayout(this), false);
        //标题
        tvTitle = headerView.findViewById(R.id.tv_title);
        tvRight = headerView.findViewById(R.id.tv_right);
        ivBack = headerView.findViewById(R.id.iv_back);
        tvTitle.setText("圈子详情");
        tvRight.setText("分享");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Bundle bundle = new Bundle();
                // Sharing sends CIRCLE_NO, the QR code picture and the name, not circlrid.
                bundle.putString("circlrId",data.getCIRCLE_NO());
                bundle.putString("circleDetail",data.getCIRCLE_NAME());
                bundle.putString("pic",data.getCIRCLE_QR_CODE());
                startActivity(new Intent(mActivity,CircleShareActivity.class).putExtras(bundle));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        lin_head_bg = (ImageView) headerView.findViewById(R.id.img_circle_detail_head_bg);
        ivHeadCircleDetail = headerView.findViewById(R.id.iv_head_circle_detail);
        tvTitleCircleDetail = headerView.findViewById(R.id.tv_title_circle_detail);
        adLl = (LinearLayout) headerView.findViewById(R.id.ll_circle_detail_ad);

        tvId = headerView.findViewById(R.id.tv_id);
        tvTousu = headerView.findViewById(R.id.tv_tousu);
        tvTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CircleFaceBackActivity.class);
                intent.putExtra("circleId", circlrid);
                startActivity(intent);
            }
        });        //初始化圈人数信息
        headerView.findViewById(R.id.lin_circle_detail_head_renshu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMenber();
            }

        });
        tv_people_num1 = headerView.findViewById(R.id.tv_circle_detail_head_renshu_num);
        headerView.findViewById(R.id.lin_circle_detail_head_bangdan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBillboard();
            }
        });
        headerView.findViewById(R.id.lin_circle_detail_head_gonggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "3" opens the activity list, and type "1" opens the knowledge library with
                // the circle's habit. Any other type does nothing.
                if ("3".equals(data.getCIRCLE_TYPE())) {//活动圈
                    startActivity(new Intent(getApplicationContext(), HDListActivity.class)
                            .putExtra("circle_id",circlrid)
                            );
                } else if ("1".equals(data.getCIRCLE_TYPE())) {//公开圈
                    startActivity(new Intent(getApplicationContext(), KnowledgeLibActivity.class).putExtra("typeName", "育儿精华").putExtra("type", "1")
                            .putExtra("habitName",data.getHABIT_NAME())
                            .putExtra("habitId",data.getCIRCLE_HABIT_ID())
                            .putExtra("habit_id","" + data.getCIRCLE_HABIT_ID())
                            .putExtra("hideHabit",true)
                            .putExtra("format","1"));
                }
            }
        });
        headerView.findViewById(R.id.lin_circle_detail_head_xiangqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("3".equals(data.getCIRCLE_TYPE())) {
                    // ACTIVITY_TYPE "1" opens the campaign screen and any other value opens the
                    // challenge screen. Both close this screen.
                    if ("1".equals(data.getACTIVITY_TYPE())) {
                        startActivity(new Intent(getApplicationContext(), CampaignActivity.class).putExtra("activity_id", data.getACTIVITY_ID()));
                        finish();
                    } else {
                        startActivity(new Intent(getApplicationContext(), ChallActivity.class).putExtra("activity_id", data.getACTIVITY_ID()));
                        finish();
                    }
                } else if ("1".equals(data.getCIRCLE_TYPE())) {
                    // A null or empty tips list shows a toast and returns instead of opening an
                    // empty screen.
                    ArrayList<String> tipss=(ArrayList<String>)data.getHABIT_TIPS();
                            if (tipss==null||tipss.isEmpty()){
                                ToastUtil.show(mActivity,"暂无数据");
                                return;
                            }
                    startActivity(new Intent(getApplicationContext(), HabitTipsActivity.class).putStringArrayListExtra("habitTips",tipss).putExtra("isHidetvRight",true));
                }
            }
        });

        img_gonggao_icon = (ImageView) headerView.findViewById(R.id.img_circle_detail_head_gonggao_icon);
        img_xiangqing_icon = (ImageView) headerView.findViewById(R.id.img_circle_detail_head_xiangqing_icon);

        tv_gonggao_name = (TextView) headerView.findViewById(R.id.tv_circle_detail_head_gonggao_name);
        tv_xiangqing_name = (TextView) headerView.findViewById(R.id.tv_circle_detail_head_xiangqing_name);

        img_add = (ImageView) headerView.findViewById(R.id.img_circle_detail_head_add);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either DialogUtil check can stop the click before any join or leave logic runs.
                if(DialogUtil.isServiceClosed(mActivity)){
                    return;
                }
                if(!DialogUtil.isJoinClass(mActivity)){
                    return;
                }
                //退出圈子
                if ("1".equals(data.getCIRCLE_ISJOIN())) {
                    // Leaving is offered only when IS_OUT is "1". Otherwise a dialog explains the
                    // condition for leaving.
                    if ("1".equals(data.getIS_OUT())) {
                        openCircleOutDialog();
                    }else{
                        DialogUtil.dialog("习惯果树枯萎或者移除后\n才可以退出圈子",getSupportFragmentManager());
                    }
                } else {//加入圈子
                    // Types "1" and "2" go through joinCircle. Type "3" opens the activity screen
                    // for ACTIVITY_TYPE "1" or "2" and does nothing for other values.
                    if ("1".equals(data.getCIRCLE_TYPE()) || "2".equals(data.getCIRCLE_TYPE())) {//加入圈子
                        joinCircle();
                    } else if ("3".equals(data.getCIRCLE_TYPE())) {//活动圈子 前往参与
                        if ("1".equals(data.getACTIVITY_TYPE())) {
                            Intent intent = new Intent(mActivity, CampaignActivity.class);
                            intent.putExtra("activity_id", data.getACTIVITY_ID());
                            startActivity(intent);
                        } else if ("2".equals(data.getACTIVITY_TYPE())) {
                            Intent intent = new Intent(mActivity, ChallActivity.class);
                            intent.putExtra("activity_id", data.getACTIVITY_ID());
                           startActivity(intent);
                        }
                    }
                }

            }
        });


        rvCircleDetail.setLayoutManager(new LinearLayoutManager(this));
        // The header must be added before the adapter is set, since the header views it holds are
        // filled later by loadHeadViewData.
        rvCircleDetail.addHeaderView(headerView);

        //设置loadmore布局
        loadMoreFooterView = (LoadMoreFooterView) rvCircleDetail.getLoadMoreFooterView();


        rvCircleDetail.setItemAnimator(new DefaultItemAnimator());
        // The type passed here is the one that the like, comment and delete event handlers accept.
        circleListAdapter = new ClassRecyclerViewAdapter(this, ClassRecyclerViewAdapter.TYPE_CIRCLE_ITEM, developListBeen);
        rvCircleDetail.setIAdapter(circleListAdapter);

        // A refresh calls requestDetail directly. It shows no loading dialog and does not refetch
        // the like/comment records.
        rvCircleDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestDetail();
            }
        });
        rvCircleDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so requestDetail sends the next page
                // and its success branch appends.
                page++;
                requestDetail();
            }
        });
        //跳转到发表动态界面
        ivCircleDetailPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DialogUtil.isServiceClosed(mActivity)){
                    return;
                }
                if(!DialogUtil.isJoinClass(mActivity)){
                    return;
                }
                // Passes the circle name, activity id and circle id so the publish screen knows
                // where the post goes.
                startActivity(new Intent(mActivity, ClassPublishDynamicActivity.class).putExtra("name", data.getCIRCLE_NAME()).putExtra("activity_id",data.getACTIVITY_ID()).putExtra("circleId", circlrid) );

            }
        });
    }

    /**
     * 点击成员
     */
    private void clickMenber() {
        // Joined users see the member list. Others get the join tips dialog with back value 1.
        if ("1".equals(data.getCIRCLE_ISJOIN())) {
            startActivity(new Intent(mActivity, MemberActivity.class).putExtra("circleid", circlrid));
        } else {
            openJoinCircleDialog(1);
        }

    }

    /**
     * 点击榜单
     */
    private void clickBillboard() {
        // Type "1" passes CIRCLE_HABIT_ID under the "circleid" key. Type "3" passes ACTIVITY_ID
        // with start and end times. Type "2" opens nothing.
        if ("1".equals(data.getCIRCLE_TYPE())) {   //日常
            startActivity(new Intent(mActivity, CircleRCBangDanActivity.class).putExtra("circleid", data.getCIRCLE_HABIT_ID()));
        } else if ("3".equals(data.getCIRCLE_TYPE())) {//活动圈
            if ("1".equals(data.getACTIVITY_TYPE())) {
                startActivity(new Intent(mActivity, CircleCNBangDanActivity.class).putExtra("start", data.getSTART_TIME()).putExtra("end", data.getEND_TIME()).putExtra("circleid", data.getACTIVITY_ID()));
            } else  if ("2".equals(data.getACTIVITY_TYPE())){
                startActivity(new Intent(mActivity, CircleTZBangDanActivity.class).putExtra("start", data.getSTART_TIME()).putExtra("end", data.getEND_TIME()).putExtra("circleid", data.getACTIVITY_ID()));
            }
        }
    }

    /**
     * 添加推送Tag
     */
    private void addTagToJPush() {
        // The circle id is the tag. 100 is passed as the sequence argument, the same value
        // removeTagFromJPush uses.
        Set<String> set = new HashSet<>();
        set.add(circlrid);
        JPushInterface.addTags(this, 100, set);
    }

    /**
     * 移除推送Tag
     */
    private void removeTagFromJPush() {
        Set<String> set = new HashSet<>();
        set.add(circlrid);
        JPushInterface.deleteTags(this, 100, set);
    }

    /**
     * 加入圈子  Dialog提示
     */
    private void openJoinCircleDialog(final int back) {
        // The code's own comment gives the mapping from CIRCLE_TYPE to the dialog's value; for
        // example, "2" becomes 1.
        int  type = 0;//0 公开圈  1私有圈 2活动圈
         if ("1".equals(data.getCIRCLE_TYPE())) {   //日常
             type = 0;
         } else if ("2".equals(data.getCIRCLE_TYPE())) {
             type = 1;
         }else  if ("3".equals(data.getCIRCLE_TYPE())) {//活动圈
            type = 2;
        }
        JoinCircleTipsDialogFragment joinCircleTipsDialog = new JoinCircleTipsDialogFragment();
        Bundle bundle = new Bundle();
        // "type" carries the caller's back value, and "circleProties" carries the mapped circle
        // kind.
        bundle.putInt("type", back);
        bundle.putInt("circleProties", type);
        joinCircleTipsDialog.setArguments(bundle);
        joinCircleTipsDialog.show(getSupportFragmentManager(), "joinCircle");

        // The listener is attached after show; it is only called later, when a dialog button is
        // tapped.
        joinCircleTipsDialog.setBottomClickListener(new JoinCircleTipsDialogFragment.BottomClickListener() {
            @Override
            public void onConfirm() {
                // For activity circles, confirming opens the challenge screen for ACTIVITY_TYPE
                // "2" and the campaign screen otherwise.
                if ("3".equals(data.getCIRCLE_TYPE())) {//活动 前往参与
                    Intent intent = new Intent(mActivity, "2".equals(data.getACTIVITY_TYPE()) ? ChallActivity.class : CampaignActivity.class);
                    intent.putExtra("activity_id", data.getACTIVITY_ID());
                    startActivity(intent);
                    return;
                }
                //选择加入哪个圈子
               JoinCircleFragment joinCircleFragment = new JoinCircleFragment();
                joinCircleFragment.setIjson(new JoinCircleFragment.IJoin() {
                    @Override
                    public void onclick(int back) {
                        switch (back) {
                            case 1:
                                circlePresenter.joinPublicCircle();
                                break;

                            case 2:
                                Intent intent = new Intent(getApplicationContext(), HabitSettingActivity.class);
                                MyHabitMainBean habitMainBean = new MyHabitMainBean();
                                habitMainBean.setHABIT_ID(data.getCIRCLE_HABIT_ID());
                                habitMainBean.setHABIT_NAME(data.getHABIT_NAME());
                                intent.putExtra("current_habit",habitMainBean);
                                intent.putExtra("circleId",data.getCIRCLE_ID());
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                });

                joinCircleFragment.show(getSupportFragmentManager(), "joinCircleFragment");
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * 退出圈子tips
     */
    private void openCircleOutDialog() {
        // Confirming calls outCircle on the presenter, whose result comes back through
        // onOutCircle.
        CircleOutTipsDialogFragment circleOutDialog = new CircleOutTipsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circleName", data.getCIRCLE_NAME());
        circleOutDialog.setArguments(bundle);
        circleOutDialog.show(getSupportFragmentManager(), "circleOut");

        circleOutDialog.setOnBottomClickListener(new CircleOutTipsDialogFragment.OnBottomClickListener() {
            @Override
            public void onCircleOut() {
                circlePresenter.outCircle();
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public String getCircleId() {
        return circlrid;
    }

    @Override
    public void onJoinPublicCircle(String circleNo) {
        // The reload from page 1 refreshes the join status, button icons and counts in the header.
        // An empty circleNo skips the success dialog.
        page = 1;
        loadData();
        //加入成功后  推送添加圈子tag
        addTagToJPush();
        //提示加入成功
        if (!TextUtils.isEmpty(circleNo)) {
            DialogUtil.showJF(circleNo,getSupportFragmentManager());
        }

    }

    @Override
    public void onJoinPrivateCircle() {
        // Closes the private-join dialog through its getInstance accessor before the
        // pending-approval toast.
        JoinPrivateCircleDialogFragment.getInstance().dismiss();
        Toast.makeText(this, "已发送申请等待管理员审核", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOutCircle() {
        // Type "1" reloads, type "2" closes the screen, and other types only fall through. The
        // push tag is removed in every case.
        String circleType = data.getCIRCLE_TYPE();
        if ("1".equals(circleType)) {
            page = 1;
            loadData();
        } else if ("2".equals(circleType)) {
            finish();
        } else if ("3".equals(circleType)) {

        } else {

        }
        //退出成功后移除推送tag
        removeTagFromJPush();
    }
    //点赞
    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ dz) {
        try {
            // A "5" like count becomes "6". A count that is not a number throws
            // NumberFormatException before anything changes, and the catch leaves the screen as it
            // was.
            int type = dz.getType();
            // Only events of this screen's type are for it. The same event classes are posted for
            // other lists, and here position indexes into developListBeen.
            if (type != ClassRecyclerViewAdapter.TYPE_CIRCLE_ITEM) {
                return;
            }
            int position = dz.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developListBeen.get(position);
            developlistBean.setHABIT_DEVELOP_LIKE(Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE()) + 1 + "");
            List<String> likelist = likeCommentBean.getLIKELIST();
            // The post's HID is added to LIKELIST, and the bean is handed back to the adapter so
            // the liked state is drawn.
            likelist.add(developlistBean.getHID());
            likeCommentBean.setLIKELIST(likelist);
            circleListAdapter.setComments(likeCommentBean);
            circleListAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    //删除
    @Subscribe
    public void onDelete(EventBusBeanClassDongtaiDetailActivityDelete dzu) {

        try{
            // Filters by type the same way as onDZ. The post is looked up by position and then
            // removed as an object. Any exception is caught and printed.
            int type = dzu.getType();
            if(type!=ClassRecyclerViewAdapter.TYPE_CIRCLE_ITEM){
                return;
            }

            int position = dzu.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developListBeen.get(position);
            developListBeen.remove(developlistBean);
            circleListAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //评论
    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun linch) {
        try {
            // Filters by type like onDZ. A "3" comment count becomes "4", and the HID is added to
            // COMMENTLIST. A non-numeric count throws before anything changes.
            int type = linch.getType();
            if (type != ClassRecyclerViewAdapter.TYPE_CIRCLE_ITEM) {
                return;
            }

            int position = linch.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developListBeen.get(position);
            developlistBean.setHABIT_DEVELOP_COMMENT(Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT()) + 1 + "");
            List<String> commentlist = likeCommentBean.getCOMMENTLIST();
            commentlist.add(developlistBean.getHID());
            likeCommentBean.setCOMMENTLIST(commentlist);
            circleListAdapter.setComments(likeCommentBean);
            circleListAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
