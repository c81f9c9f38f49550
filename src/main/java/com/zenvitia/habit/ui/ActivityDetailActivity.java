/*
 * Shows one activity's detail screen: a header built from the detail response, with a paged list
 * of dynamic posts below it. A load first fetches the class like/comment record and then, whether
 * that call succeeds or fails, requests the paged detail. The fields page, type, detailBeanNew and
 * developlistBeans are shared by pull-to-refresh, load-more, tab switches, the join button and
 * returned results. Each of these resets page to 1 except load-more, and a page-1 response clears
 * the list, rebuilds the header and may show the reward dialog. The bottom buttons either open the
 * publish screen for a result or sign the user up directly.
 */
package com.zenvitia.habit.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HistoryActivityAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.dialog.BaseDialog;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.add.util.PermissionUtil;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.bean.ActivityDetailBeanNew;
import com.zenvitia.habit.bean.ActivityRemindBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.RecyclerViewHelper;
import com.zenvitia.habit.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动详情页
 */
public class ActivityDetailActivity extends BaseActivity {

    /** 征集活动*/
    public static final String ACTIVITY_TYPE_COLLECTION = "1";
    /** 挑战活动*/
    public static final String ACTIVITY_TYPE_CHALLENGE = "2";

    /**
     * Bottom bar that holds the join and update buttons; initHeadView sets its visibility from the
     * activity status and the user's status.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Join button: collection activities open the publish screen, other activities send a sign-up
     * request straight away.
     */
    @BindView(R.id.stv_activity_join_now)
    ShapeTextView stv_activity_join_now;

    /**
     * Opens the same publish screen as the join button, but with isUpdate set to true.
     */
    @BindView(R.id.stv_activity_update)
    ShapeTextView stv_activity_update;

    @BindView(R.id.stv_activity_share)
    ShapeTextView stv_activity_share;

    /**
     * Pull-to-refresh list that hosts headView as a header and the dynamic items as rows.
     */
    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;


    /**
     * Inflated once in initView and added as the list header; initHeadView looks up its child
     * views again on every page-1 response.
     */
    private View headView;
    /**
     * Footer whose status shows whether more pages exist; it also becomes a tap-to-retry control
     * after a failed request.
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Built over developlistBeans; requestData changes that list and then calls
     * notifyDataSetChanged.
     */
    private ClassRecyclerViewAdapter adapter;
    //存放动态列表
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeans = new ArrayList<>();

    /**
     * True only when the class id extra is "1"; it picks the join flow, the success image and the
     * tab labels.
     */
    private boolean isCollectionActivity  = false;
    /**
     * Shared by join and update, so onActivityResult reloads in the same way after either one.
     */
    private final int CODE_FATIE_COLLECTION = 10010;
    /**
     * 1-based page number sent as PAGE. A response for page 1 clears the list and rebuilds the
     * header, while later pages append.
     */
    private int page = 1;
    /**
     * Sent as ROWS. A page with fewer items than this ends paging; for example, 7 items against 10
     * set the footer to THE_END.
     */
    private int pageSize = 10;
    /**
     * Sent as TYPE. Checking rb_left sets it to 2 and checking rb_right sets it to 1, whatever
     * labels the tabs carry.
     */
    private int type = 2;//显示类别 1全部 2我的

    /**
     * Read from the DATA_EXTRA1 extra and sent with every request.
     */
    private String activityId;
    /**
     * Read from the DATA_EXTRA2 extra; "1" marks a collection activity and "2" a challenge
     * activity.
     */
    private String activityClassId;
    /**
     * Optional reward information; when it is null, showActivityFinishedDialog shows nothing.
     */
    private ActivityRemindBean activityRemindBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_detail;
    }

    /**
     * Reads the intent extras before any listener is attached, so every request made later sees
     * activityId, activityClassId and the adjusted type.
     */
    @Override
    protected void initView() {

        Intent intent = getIntent();
        activityId = intent.getStringExtra("DATA_EXTRA1");
        activityClassId = intent.getStringExtra("DATA_EXTRA2");
        activityRemindBean = (ActivityRemindBean) intent.getSerializableExtra("DATA_EXTRA3");
        // A challenge ("2") starts on type 1, so the right tab is checked first. Any other class
        // id keeps isCollectionActivity false and type 2.
        if ("1".equals(activityClassId)) {
            isCollectionActivity = true;
        } else if ("2".equals(activityClassId)) {
            isCollectionActivity = false;
            type = 1;
        }

        setTitle("活动详情");

        // Inflated with no parent and then attached through addHeaderView below.
        headView = View.inflate(mActivity, R.layout.layout_activity_head, null);

        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // Refresh goes through loadData, so the like/comment record is fetched again before page 1
        // of the detail.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        // Page is increased before the request. If the request fails, the footer's retry asks for
        // that same increased page again.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                requestData();
            }
        });

        // The adapter gets the same list object that requestData clears and fills.
        adapter = new ClassRecyclerViewAdapter(mActivity, ClassRecyclerViewAdapter.TYPE_CIRCLE_ALL, developlistBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setIAdapter(adapter);
        recyclerView.addHeaderView(headView);

        stv_activity_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collection flow: the publish screen reports back through onActivityResult under
                // CODE_FATIE_COLLECTION.
                if (isCollectionActivity) {//征集活动.去发帖
                    Intent intent = new Intent(mActivity, CollectionActivityPublishDynamicActivity.class);
                    intent.putExtra("activity_id", activityId);
                    intent.putExtra("activity_class_id", activityClassId);
                    intent.putExtra("isUpdate", false);
                    startActivityForResult(intent, CODE_FATIE_COLLECTION);
                } else {//挑战活动.直接参与

                    // Challenge flow: signs up directly. On success it shows the join dialog and
                    // reloads page 1 without fetching the like/comment record again.
                    showProgress();
                    Map<String, Object> hashMap = RetrofitManager.getHashMap();
                    hashMap.put("USER_ID", AppConstant.USER_ID);
                    hashMap.put("ACTIVITY_ID", activityId);
                    hashMap.put("ACTIVITY_CLASS_ID", activityClassId);
                    RetrofitManager.getInstance().signUpActivity(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> response) {
                            cancleProgress();
                            showJoinActivitySuccessDialog();
                            page = 1;
                            requestData();
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            cancleProgress();
                            showToast(errorMsg);
                        }
                    });
                }
            }
        });

        // Passes habitRecordId only after a detail response has arrived; before that the publish
        // screen opens without it.
        stv_activity_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CollectionActivityPublishDynamicActivity.class);
                intent.putExtra("activity_id", activityId);
                intent.putExtra("activity_class_id", activityClassId);
                intent.putExtra("isUpdate", true);
                if (detailBeanNew != null) {
                    intent.putExtra("habitRecordId", detailBeanNew.getHABIT_RECORD_ID());
                }
                startActivityForResult(intent, CODE_FATIE_COLLECTION);
            }
        });

        // Does nothing until detailBeanNew has loaded; the share title, content and URL all come
        // from that response.
        stv_activity_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBeanNew != null) {
                    String activity_share_url = detailBeanNew.getACTIVITY_SHARE_URL();
                    String activity_name = detailBeanNew.getACTIVITY_NAME();
                    String activity_share_content = detailBeanNew.getACTIVITY_SHARE_CONTENT();

                        ClassRecyclerViewAdapter.showShareDialog(mActivity, activity_name, activity_share_content, activity_share_url);
                }
            }
        });

    }

    /**
     * Asks for the main screen's permission set each time this screen comes to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        PermissionUtil.requestPerssions(mActivity, MainActivity.REQUESTCODE_PERMISSION, MainActivity.permissions);
    }

    /**
     * 判断是否获奖
     */
    private void showActivityFinishedDialog() {
        // Shows the dialog only when the bean is present, both strings are non-empty and parse as
        // ints, and the reward is above 0. Example: order "3" with reward "50" shows the winner
        // layout with "+50"; order "0" with reward "20" shows the encouragement layout; reward "0"
        // or "abc" shows nothing. It is called on every page-1 response, so it can appear again
        // after a refresh.
        if(activityRemindBean == null){
            return;
        }

        String activity_order = activityRemindBean.getACTIVITY_ORDER();
        String reward = activityRemindBean.getREWARD();
        if(TextUtils.isEmpty(reward) || TextUtils.isEmpty(activity_order)){
            return;
        }
        int order;
        int gold;
        try {
            order = Integer.parseInt(activity_order);
            gold = Integer.parseInt(reward);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        if(gold <= 0){
            return;
        }
        new BaseDialog(mActivity) {
            @Override
            protected int setContentView() {
                return R.layout.dialog_activity_finished;
            }

            @Override
            protected void initView(View inflate) {

                ImageView iv_roll_left = inflate.findViewById(R.id.iv_bg_rool);
                ImageView iv_roll_right = inflate.findViewById(R.id.iv_bg_rool2);
                ImageView iv_bg = inflate.findViewById(R.id.iv_bg);
                TextView tv_hint = inflate.findViewById(R.id.tv_hint);
                final TextView tv_count = inflate.findViewById(R.id.tv_count);
                ImageView iv_close = inflate.findViewById(R.id.iv_close);
                // The reward is shown with a leading plus sign, e.g. "+50".
                final String score = "+" + reward;
                tv_count.setText(score);

                // Any positive order counts as a win; zero or a negative order gets the
                // encouragement layout.
                if (order > 0) {//获奖
                    iv_bg.setImageResource(R.drawable.student_find_huodong_tiaozhanhuodong_huojiangtanchuang);
                    tv_hint.setText("恭喜您榜上有名！");

                    // Pivots at the horizontal centre of the top edge and swings from -15 to 15
                    // degrees over 2000 ms. A repeat count of -1 means it never stops, and REVERSE
                    // makes it swing back.
                    RotateAnimation rotateLeft = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
                    rotateLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotateLeft.setDuration(2000);
                    rotateLeft.setRepeatCount(-1);
                    rotateLeft.setRepeatMode(Animation.REVERSE);
                    rotateLeft.setFillAfter(true);
                    rotateLeft.setStartOffset(10);
                    iv_roll_left.setAnimation(rotateLeft);

                    // Mirror of the left animation (15 to -15 degrees), so the two images swing in
                    // opposite directions.
                    RotateAnimation rotateRight = new RotateAnimation(15, -15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
                    rotateRight.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotateRight.setDuration(2000);
                    rotateRight.setRepeatCount(-1);
                    rotateRight.setRepeatMode(Animation.REVERSE);
                    rotateRight.setFillAfter(true);
                    rotateRight.setStartOffset(10);
                    iv_roll_right.setAnimation(rotateRight);

                } else {//参与
                    // The non-winner layout hides both swinging images instead of animating them.
                    DisPlayUtils.setViewGone(iv_roll_left);
                    DisPlayUtils.setViewGone(iv_roll_right);
                    iv_bg.setImageResource(R.drawable.student_find_huodong_tiaozhanhuodong_gulitanchuang);
                    tv_hint.setText("获得鼓励习惯币！");


                }

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }.show();

    }

    /**
     * Acts only on RESULT_OK from the publish screen. It reloads page 1 of the detail alone and
     * then shows the join dialog, for an update as well as for a first post.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_FATIE_COLLECTION && resultCode == Activity.RESULT_OK) {
            page = 1;
            requestData();
            showJoinActivitySuccessDialog();
        }
    }

    /**
     * 参与活动(征集/挑战成功) 弹框
     */
    private void showJoinActivitySuccessDialog() {
        // Can be dismissed with the back key but not by tapping outside. The close view only
        // dismisses, while tapping elsewhere on the content also opens the rules page.
        new BaseDialog(mActivity) {
            @Override
            protected int setContentView() {
                return R.layout.dialog_join_activity_success;
            }

            @Override
            protected void initView(View inflate) {
                setCancelable(true);
                setCanceledOnTouchOutside(false);
                ImageView iv_bg = inflate.findViewById(R.id.iv_bg);
                if (isCollectionActivity) {
                    iv_bg.setImageResource(R.drawable.image_zhengji_huoodong_success);
                } else {
                    iv_bg.setImageResource(R.drawable.image_tiaozhan_huoodong_success);
                }

                inflate.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Intent intent = new Intent(mActivity, WebViewContentActivity.class);
                        intent.putExtra("type", -1);
                        intent.putExtra("title", "活动规则");
                        // Reads the rules text from the detail that was loaded most recently when
                        // the tap happens.
                        intent.putExtra("data", detailBeanNew.getACTIVITY_RULE_DETAIL());
                        mActivity.startActivity(intent);
                    }
                });

            }
        }.show();
    }

    /**
     * Runs on every page-1 response. It needs both the header and a loaded detail, and it
     * re-applies every view and listener each time.
     */
    private void initHeadView() {
        if (headView == null || detailBeanNew == null) {
            return;
        }
        ImageView iv_my_state = headView.findViewById(R.id.iv_my_state);
        ImageView iv_bg = headView.findViewById(R.id.iv_bg);
        TextView tv_state = headView.findViewById(R.id.tv_state);
        TextView tv_join_num = headView.findViewById(R.id.tv_join_num);
        TextView tv_rule = headView.findViewById(R.id.tv_rule);
        TextView tv_msg = headView.findViewById(R.id.tv_msg);
        ImageView iv_msg_more = headView.findViewById(R.id.iv_msg_more);
        LinearLayout ll_msg = headView.findViewById(R.id.ll_msg);
        TextView tv_activity_introduction_menu = headView.findViewById(R.id.tv_activity_introduction_menu);
        TextView tv_activity_introduction = headView.findViewById(R.id.tv_activity_introduction);
        LinearLayout ll_history = headView.findViewById(R.id.ll_history);
        RecyclerView rv_history = headView.findViewById(R.id.rv_history);
        TextView tv_dynamic_num = headView.findViewById(R.id.tv_dynamic_num);
        RadioButton rb_left = headView.findViewById(R.id.rb_left);
        RadioButton rb_right = headView.findViewById(R.id.rb_right);
        LinearLayout ll_empty = headView.findViewById(R.id.ll_empty);
        LinearLayout ll_dyncmic = headView.findViewById(R.id.ll_dynamic);

        // Replaces the fixed title set in initView with the class name from the response.
        setTitle(detailBeanNew.getACTIVITY_CLASS_NAME());

        //背景
        GlideUtils.loadingImgDefalteTypeError(mActivity, detailBeanNew.getACTIVITY_PIC(), iv_bg, R.drawable.ic_default_text_bg);

        //我的活动状态
        String activity_user_status = detailBeanNew.getACTIVITY_USER_STATUS();
        // User status "1" hides the status badge. Any other status shows the badge, with an image
        // only for "2", "3" or "4". Both branches show the join button, and the activity status
        // block below may hide it again.
        if ("1".equals(activity_user_status)) {//未参与/未完成/未失败 显示立即参与
            DisPlayUtils.setViewGone(iv_my_state);
            DisPlayUtils.setViewVisible(stv_activity_join_now);
        } else {
            DisPlayUtils.setViewVisible(iv_my_state);
            DisPlayUtils.setViewVisible(stv_activity_join_now);
            if ("2".equals(activity_user_status)) {//参与中
                iv_my_state.setImageResource(R.drawable.student_find_huodong_canyuzhong);
            } else if ("3".equals(activity_user_status)) {//已完成
                iv_my_state.setImageResource(R.drawable.student_find_huodong_yiwancheng);
            } else if ("4".equals(activity_user_status)) {//已失败
                iv_my_state.setImageResource(R.drawable.student_find_huodong_yishibai);
            }
        }

        //活动状态
        String activity_status = detailBeanNew.getACTIVITY_STATUS();
        // For activity status "4", or an in-progress collection activity with user status "3" or
        // "4", ll_bottom is not changed here. It keeps whatever visibility it had from the layout
        // or an earlier call.
        if ("1".equals(activity_status)) {//报名中

            if ("1".equals(activity_user_status)) {//未参与/未完成/未失败 显示立即参与

                DisPlayUtils.setViewVisible(ll_bottom);
                DisPlayUtils.setViewVisible(stv_activity_join_now);

            } else if ("2".equals(activity_user_status)) {//参与中

                if (isCollectionActivity) {//征集活动 显示更新 挑战活动不显示底部
                    DisPlayUtils.setViewVisible(ll_bottom);
                    DisPlayUtils.setViewGone(stv_activity_join_now);

                } else {
                    DisPlayUtils.setViewGone(ll_bottom);
                }

            } else {//3、已完成 ， 4已失败 , 没有底部

                DisPlayUtils.setViewGone(ll_bottom);

            }

            tv_state.setText("报名中");
            tv_state.setBackgroundResource(R.drawable.shape_radio3_bg_fc2222);

        } else if ("2".equals(activity_status)) {//进行中


            // While the activity is in progress, only a collection activity can show the bottom
            // bar.
            if (isCollectionActivity) {//征集活动


                if ("1".equals(activity_user_status)) {//未参与/未完成/未失败 显示立即参与

                    DisPlayUtils.setViewVisible(ll_bottom);
                    DisPlayUtils.setViewVisible(stv_activity_join_now);

                } else if ("2".equals(activity_user_status)) {//参与中
                    DisPlayUtils.setViewVisible(ll_bottom);
                    DisPlayUtils.setViewGone(stv_activity_join_now);
                }

            } else {//挑战活动
                DisPlayUtils.setViewGone(ll_bottom);
            }


            tv_state.setText("进行中");
            tv_state.setBackgroundResource(R.drawable.shape_radio3_bg_3bcc64);

        } else if ("3".equals(activity_status)) {//已结束

            DisPlayUtils.setViewGone(ll_bottom);

            tv_state.setText("已结束");
            tv_state.setBackgroundResource(R.drawable.shape_radio3_bg_999999);

        } else if ("4".equals(activity_status)) {//未开始

            tv_state.setText("未开始");
            tv_state.setBackgroundResource(R.drawable.shape_radio3_bg_999999);

        }

        //参与人数
        tv_join_num.setText(String.format("%s人参与", detailBeanNew.getACTIVITY_NUM()));

        //活动规则
        tv_rule.setOnClickListener(new View.OnClickListener() {
            // Reads the rules text when the tap happens, so a later refresh is reflected without
            // attaching the listener again.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebViewContentActivity.class);
                intent.putExtra("type", -1);
                intent.putExtra("title", "活动规则");
                intent.putExtra("data", detailBeanNew.getACTIVITY_RULE_DETAIL());
                mActivity.startActivity(intent);
            }
        });

        //活动公告
        String activity_message_title = detailBeanNew.getACTIVITY_MESSAGE_TITLE();
        // An empty or null notice title hides the notice row and its text.
        if (TextUtils.isEmpty(activity_message_title)) {
            DisPlayUtils.setViewGone(ll_msg);
            DisPlayUtils.setViewGone(tv_msg);
        } else {
            DisPlayUtils.setViewVisible(ll_msg);
            DisPlayUtils.setViewVisible(tv_msg);
            tv_msg.setText(activity_message_title);

            tv_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, WebViewContentActivity.class);
                    intent.putExtra("type", -1);
                    intent.putExtra("title", "活动公告");
                    intent.putExtra("data", detailBeanNew.getACTIVITY_MESSAGE_DETAIL());
                    mActivity.startActivity(intent);
                }
            });
        }
        // This listener is set whether or not a notice title exists; it opens the notice list for
        // this activity.
        iv_msg_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ActivityNoticeListActivity.class)
                        .putExtra("DATA_EXTRA1", activityId);
                startActivity(intent);
            }
        });

        //活动简介
        tv_activity_introduction.setText(detailBeanNew.getACTIVITY_DETAIL());
        // A max line count of exactly 4 is taken as the collapsed state and expands to 100 lines;
        // any other count collapses back to 4. setBounds is required because setCompoundDrawables
        // draws with the bounds already set on the drawable.
        tv_activity_introduction_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_activity_introduction.getMaxLines() == 4) {
                    tv_activity_introduction.setMaxLines(100);
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_down_arrow_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_activity_introduction_menu.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_activity_introduction.setMaxLines(4);
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_right_arrow_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_activity_introduction_menu.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        //历史活动
        List<ActivityDetailBeanNew.HistoryActivityBean> history = detailBeanNew.getACTIVITY_HISTORY();
        // A null or empty history list hides the history section; otherwise it shows as a
        // horizontal list.
        if (history == null || history.isEmpty()) {
            DisPlayUtils.setViewGone(ll_history);
        } else {
            DisPlayUtils.setViewVisible(ll_history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_history.setLayoutManager(layoutManager);
            rv_history.setAdapter(new HistoryActivityAdapter(mActivity, history));
            RecyclerViewHelper.cancleFocus(rv_history);
        }

        //动态
        tv_dynamic_num.setText("（" + detailBeanNew.getACTIVITY_DYNAMIC_NUM() + "贴）");
        // Only the labels depend on activity kind and status. rb_left still requests type 2 and
        // rb_right type 1.
        if (isCollectionActivity) {//征集活动
            if ("3".equals(activity_status)) {//已结束
                rb_left.setText("获奖");
                rb_right.setText("全部");
            } else {
                rb_left.setText("最新");
                rb_right.setText("最热");
            }
        } else {//挑战活动
            rb_left.setText("我的");
            rb_right.setText("全部");
        }

        // The tab matching type is checked before the listeners below are set, so the first header
        // build sends no request. On later builds the matching tab is already checked, so nothing
        // changes.
        if (type == 1) {
            rb_right.setChecked(true);
        } else {
            rb_left.setChecked(true);
        }

        // Reacts only when this tab becomes checked, so the unchecking event of the other tab
        // sends no request. It reloads page 1 of the detail without fetching the like/comment
        // record again.
        rb_left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showProgress();
                    type = 2;
                    page = 1;
                    requestData();
                }
            }
        });
        rb_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showProgress();
                    type = 1;
                    page = 1;
                    requestData();
                }
            }
        });

        //没有动态
        if (developlistBeans.isEmpty() && "1".equals(detailBeanNew.getACTIVITY_USER_STATUS()) /*未参与 */
                && !"3".equals(activity_status)/*已结束*/) {
            // By now requestData has already added the page-1 items, so this checks the current
            // list: no items, user status "1", and the activity not ended.
            DisPlayUtils.setViewVisible(ll_empty);
        } else {
            DisPlayUtils.setViewGone(ll_empty);
        }

        // Makes the list visible once the header has been filled.
        DisPlayUtils.setViewVisible(recyclerView);

    }

    /**
     * Holds the latest successful detail response; every page replaces it, not only page 1.
     */
    private ActivityDetailBeanNew detailBeanNew;
    /**
     * The like/comment record from the last successful fetch; page-1 responses hand it to the
     * adapter.
     */
    private ClassLikeCommentBean likeCommentBean;

    /**
     * Fetches the like/comment record first; that callback then requests the detail itself.
     */
    @Override
    protected void loadData() {
        requestClassLikeComments();
    }

    /**
     * Reads type and page at send time, so callers set both before calling. The parameter map goes
     * through RSAHandler.handleRSA before it is sent.
     */
    protected void requestData() {
        Map<String, Object> hashMap = com.zenvitia.habit.net.RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ACTIVITY_ID", activityId);
        hashMap.put("ACTIVITY_CLASS_ID", activityClassId);
        hashMap.put("TYPE", String.valueOf(type));
        hashMap.put("PAGE", String.valueOf(page));
        hashMap.put("ROWS", String.valueOf(pageSize));

        RetrofitManager.getInstance().activityDetail(RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<ActivityDetailBeanNew>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ActivityDetailBeanNew> response) {
                        // Clears the retry listener that a failed request may have left on the
                        // footer.
                        cancleProgress();
                        recyclerView.setRefreshing(false);
                        loadMoreFooterView.setOnClickListener(null);

                        detailBeanNew = response.getData();

                        // Clears only on page 1, before the new items are added, so refreshes and
                        // tab switches replace the list while load-more appends to it.
                        if (page == 1) {
                            developlistBeans.clear();
                        }

                        // A null list counts as an empty page and ends paging.
                        List<ClassIndexBean.DEVELOPLISTBean> beans = detailBeanNew.getDEVELOPLIST();
                        // A full page hides the footer so more can load; a short page marks the
                        // end.
                        if (beans != null) {
                            if (beans.size() < pageSize) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            developlistBeans.addAll(beans);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }

                        // The header is built after the list is filled, so its empty-state check
                        // sees the items that just arrived.
                        if (page == 1) {
                            initHeadView();
                            if (likeCommentBean != null) {
                                adapter.setComments(likeCommentBean);
                            }

                            showActivityFinishedDialog();
                        }

                        // In the empty, not-joined, not-ended case the footer is hidden and
                        // loading more is turned off, overriding the status set above.
                        if (developlistBeans.isEmpty()
                                && "1".equals(detailBeanNew.getACTIVITY_USER_STATUS()) /*未参与 */
                                && !"3".equals(detailBeanNew.getACTIVITY_STATUS())/*已结束*/) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            loadMoreFooterView.setCannotLoadMore();
                        }

                        // Refreshes the adapter once per response, after the list has been cleared
                        // or appended to.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        cancleProgress();
                        showToast(errorMsg);
                        recyclerView.setRefreshing(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                        loadMoreFooterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityDetailActivity.this.requestData();
                            }
                        });
                    }
                });
    }

    /**
     * 请求班级点赞评论首页
     */
    private void requestClassLikeComments() {
        // isFirstLoadData shows the progress dialog only on the first load; later refreshes rely
        // on the pull indicator. requestData's callbacks close the dialog.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            showProgress();
        }
        // Uses the request helpers under the add.net package, unlike requestData and the sign-up
        // call.
        Map<String, Object> hashMap = com.zenvitia.habit.add.net.RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        com.zenvitia.habit.add.net.RetrofitManager.getInstance().classIndexLikeCommentRecord(com.zenvitia.habit.add.net.RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ClassLikeCommentBean> response) {
                        likeCommentBean = response.getData();
                        //存储点赞评论接口返回的点赞评论数据
                        SpUtils.saveClassLikeCommentRecord(likeCommentBean);
                        // The detail request runs only after the like/comment record arrives, so
                        // page 1 can hand likeCommentBean to the adapter. If this call fails, the
                        // error is logged and the detail is still requested.
                        requestData();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The failure is only logged; the detail request still follows.
                        LogUtils.e(errorMsg);
                        requestData();
                    }
                });
    }
}
