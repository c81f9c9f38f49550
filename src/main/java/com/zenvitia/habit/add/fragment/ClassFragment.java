/*
 * Builds the class tab from a global class state code. The code selects either the joined-class
 * screen, which has a header and a paged feed of class posts, or an empty view with a join button.
 * For a joined class, the like and comment records are fetched first, and the feed request is
 * chained from their callback. Each feed page is merged into developlistBeanList, and page 1 also
 * redraws the header and is cached through SpUtils, so the next start can draw it before the
 * network replies. The shared page and LIST_TYPE fields are read at send time, so the paths that
 * restart the list set them before calling requestClassIndexData. EventBus events from detail
 * screens patch counts or remove rows in place, and results from the questionnaire and collection
 * screens open a result dialog.
 */
package com.zenvitia.habit.add.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.activity.clas.ClassHabitBangdanActivity;
import com.zenvitia.habit.add.activity.clas.ContactsActivity;
import com.zenvitia.habit.add.adapter.ClassHabitFragmentTopHorizontalHabitAdapter;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDZ;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDelete;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.add.util.PermissionUtil;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassPublishDynamicBean;
import com.zenvitia.habit.bean.EventClassMailBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.ClassFragmentResultDialog;
import com.zenvitia.habit.fragment.BaseFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.ui.ClassAlbmActivity;
import com.zenvitia.habit.ui.ClassIntroduceActivity;
import com.zenvitia.habit.ui.ClassPublishDynamicActivity;
import com.zenvitia.habit.ui.banji.ClassNotificationListActivity;
import com.zenvitia.habit.ui.banji.HDDetailActivity;
import com.zenvitia.habit.ui.clazz.HabitCollectionActivity;
import com.zenvitia.habit.ui.clazz.QuestionnaireActivity;
import com.zenvitia.habit.ui.kaoqin.KaoqinCenterActicity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.view.SimpleScroolTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ClassFragment extends BaseFragment {


    /**
     * The publish button. It is visible only in the joined state.
     */
    @BindView(R.id.floatingActionButton)
    ImageView floatingActionButton;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Shown in place of the feed in the no-class and applying states.
     */
    @BindView(R.id.ll_class_empty_view)
    LinearLayout llClassEmptyView;
    @BindView(R.id.btn_class_join)
    Button btnClassJoin;

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_class_tongzhi_unread)
    TextView tv_class_tongzhi_unread;
    /**
     * Created only in initJoinedClass, so it stays null in the no-class and applying states.
     */
    private HeadViewCreater headViewCreater;
    /**
     * Assigned inside the HeadViewCreater constructor, not in this class body. onDestroy uses it
     * to clear the header's bindings.
     */
    private Unbinder headViewUnbinder;

    private ClassRecyclerViewAdapter classRecyclerViewAdapter;

    /**
     * Backing list for the feed adapter. Page 1 replaces its contents and later pages append to
     * it. The event handlers index it by feed position.
     */
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList = new ArrayList<>();
    /**
     * Footer taken from the IRecyclerView. Its status (GONE, LOADING, THE_END) decides whether
     * onLoadMore fetches another page.
     */
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * One-based feed page. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Rows per page. A reply with fewer rows than this marks the end of the feed.
     */
    private int pageSize = 10;
    /**
     * Filter sent as TYPE: 2 while rb_class is checked and 1 while rb_habit is checked.
     */
    private int LIST_TYPE = 2;
    public boolean rightOpen = false;
    private boolean bangDanUsable = true;
    private boolean liaoTianUsable = true;
    private boolean dianPingUsable = true;
    private boolean xiangCeUsable = true;
    private boolean faTieUsable = true;
    public boolean kaoqinUsable = true;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * The latest like and comment record IDs, taken from the cache or the server. It is null until
     * one of them loads, and the event handlers append IDs to its lists.
     */
    private ClassLikeCommentBean likeCommentBean;

    @Override
    public View initView(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the layout is returned unattached.
        return layoutInflater.inflate(R.layout.fragment_layout_main_class, null, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View v) {
        initStates();
    }

    @Override
    protected void loadData() {

    }


    /**
     * headViewUnbinder is null unless the joined state built the header. Unregistering here
     * matches the register in onCreate, so events stop reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (headViewUnbinder != null) {
            headViewUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Codes other than "1", "6" and "7" leave the layout as inflated, with no header, no listeners
     * and no requests.
     */
    private void initStates() {
        if ("1".equals(AppConstant.CLASS_STATE_CODE)) {
            initJoinedClass();
        } else if ("6".equals(AppConstant.CLASS_STATE_CODE)) {
            initNoClass();
        } else if ("7".equals(AppConstant.CLASS_STATE_CODE)) {
            initApplying();
        }
    }

    /**
     * Order matters. The header and footer are set up before the cache load and the requests,
     * because showClassInfo writes to headViewCreater and loadMoreFooterView.
     */
    private void initJoinedClass() {
        hideToorbarAllContent();
        DisPlayUtils.setViewVisible(floatingActionButton);
        DisPlayUtils.setViewVisible(recyclerView);
        DisPlayUtils.setViewGone(llClassEmptyView);
        setRightTextAppCorlor("班级简介", v -> startActivity(ClassIntroduceActivity.class));

        // Building the header also sets headViewUnbinder as a side effect of binding.
        headViewCreater = new HeadViewCreater(context);
        recyclerView.addHeaderView(headViewCreater.headView);

        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Pull-to-refresh first refetches the like and comment records. The feed request runs from
        // their callback, on success or failure, so page must already be 1 at that point.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer, so the previous list's end or loading state is not shown
                // while page 1 reloads.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestClassLikeComments();
                requestIsShowActivity();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when the footer reports it can load more and the
                // list has rows, so an empty feed never pages forward. Example: after page 1
                // returns 10 rows the footer is GONE, page becomes 2, and that page is requested.
                if (loadMoreFooterView.canLoadMore() && classRecyclerViewAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    ClassFragment.this.page++;
                    requestClassIndexData();
                } else {
                    // When already at the end, THE_END is applied again; any other status is left
                    // unchanged.
                    if (LoadMoreFooterView.Status.THE_END.equals(loadMoreFooterView.getStatus())) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }

                }
            }
        });
        // The adapter is given developlistBeanList. Later code changes that list and then calls
        // notifyDataSetChanged, rather than handing over a new list.
        classRecyclerViewAdapter = new ClassRecyclerViewAdapter(context, ClassRecyclerViewAdapter.TYPE_CLASS, developlistBeanList);
        recyclerView.setIAdapter(classRecyclerViewAdapter);
        // Draws the cached first page at once, before any network reply arrives.
        loadLocalCacheData();
        requestIsShowActivity();

        // The feed is not requested directly. It follows the like and comment records, so row
        // marks use fresh records. If this call fails, the feed is requested with the records
        // already held.
        requestClassLikeComments();

    }

    /**
     * 是否显示 调查问卷 以及班级习惯收藏
     */
    private void requestIsShowActivity() {
        // Visibility depends only on whether the call succeeds or fails; the body of the reply is
        // never read.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        Call<BaseEntity<Object>> call = RetrofitManager.getInstance().buttonStatus(RSAHandler.handleRSA(map));
        call.enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> xxbean) {
                // A null view means onDestroy has already unbound the header, so a late reply is
                // dropped.
                if (headViewCreater.iv_class_questionnaire == null) {
                    return;
                }
                headViewCreater.iv_class_questionnaire.setVisibility(View.VISIBLE);
                headViewCreater.iv_class_habit_collection.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String msg) {
                // Same guard as in onSuccess; on failure both entry icons are hidden.
                if (headViewCreater.iv_class_questionnaire == null) {
                    return;
                }
                headViewCreater.iv_class_questionnaire.setVisibility(View.GONE);
                headViewCreater.iv_class_habit_collection.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载本地 数据
     */
    private void loadLocalCacheData() {
        // Nothing is shown unless the cached records hold both lists and a cached feed exists.
        // Otherwise likeCommentBean keeps its current value.
        ClassLikeCommentBean likeCommentRecord = SpUtils.getClassLikeCommentRecord();
        if (likeCommentRecord == null || likeCommentRecord.getCOMMENTLIST() == null || likeCommentRecord.getLIKELIST() == null) {
            return;
        }
        ClassIndexBean classIndexBean1 = SpUtils.getClassIndexBean();
        if (classIndexBean1 == null) {
            return;
        }
        likeCommentBean = likeCommentRecord;
        // Passing true leaves the global class IDs untouched. Page is still 1, so the cached page
        // replaces the list and is saved again.
        showClassInfo(likeCommentBean, classIndexBean1, true);
    }

    /**
     * 请求 点赞和评论 记录
     */
    private void requestClassLikeComments() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        Call<BaseEntity<ClassLikeCommentBean>> likeComment = RetrofitManager.getInstance().classIndexLikeCommentRecord(RSAHandler.handleRSA
                (map));
        likeComment.enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassLikeCommentBean> xxbean) {
                // The server value replaces the held record as is. It is then saved so the next
                // start can use it in loadLocalCacheData.
                likeCommentBean = xxbean.getData();
                SpUtils.saveClassLikeCommentRecord(likeCommentBean);
                requestClassIndexData();
            }

            @Override
            public void onFail(String msg) {
                // The failure is only logged; the feed is still requested, and it uses whatever
                // record is already held.
                LogUtils.e(msg);
                requestClassIndexData();
            }

        });

    }

    /**
     * 请求 班级 首页 数据
     */
    private void requestClassIndexData() {
        // LIST_TYPE and page are read when the request is built. PAGE and ROWS are sent as strings
        // and TYPE as an int.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TYPE", LIST_TYPE);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        map.put("VERSION", String.valueOf(2));

        Call<BaseEntity<ClassIndexBean>> classIndex = RetrofitManager.getInstance().classIndex(RSAHandler.handleRSA(map));
        classIndex.enqueue(new MyCallback<BaseEntity<ClassIndexBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassIndexBean> xxbean) {
                cancleProgress();
                ClassIndexBean classIndexBean = xxbean.getData();
                showClassInfo(likeCommentBean, classIndexBean, false);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(msg);
                cancleProgress();
                // Undoes the increment made by onLoadMore, so a retry asks for the same page; page
                // 1 is never decremented. Example: a request for page 3 fails, page returns to 2,
                // and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // Ends the pull-to-refresh spinner, which showClassInfo would otherwise end on
                // success.
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * 显示 头部的班级信息 和 班级空间动态列表
     */
    private void showClassInfo(ClassLikeCommentBean likeCommentBean, ClassIndexBean classIndexBean, boolean isLoadLocalCache) {
        // A null recyclerView means the fragment's views are gone, so late replies and cache loads
        // are dropped.
        if (recyclerView == null) {
            return;
        }
        // Only server data updates the global circle ID, class ID and class name. Cached data
        // keeps whatever the globals already hold.
        if (!isLoadLocalCache) {
            AppConstant.CIECLE_ID = classIndexBean.getCIRCLE_ID();
            AppConstant.CLASS_ID = classIndexBean.getCLASS_ID();
            AppConstant.CLASS_NAME = classIndexBean.getCIRCLE_NAME();
        }
        // An empty class name shows the generic title. Otherwise the title is cleared and the
        // class name goes into the left toolbar text.
        if (TextUtils.isEmpty(AppConstant.CLASS_NAME)) {
            setTitle("班级");

        } else {
            setTitle("");
            setLeftText(AppConstant.CLASS_NAME, null);
        }
        List<ClassIndexBean.DEVELOPLISTBean> developlist = classIndexBean.getDEVELOPLIST();
        // A missing list returns early, leaving the existing rows and the footer as they are.
        if (developlist == null) {
            return;
        }
        int size = developlist.size();

        // Only page 1 clears the list, redraws the header and rewrites the caches, so the cached
        // feed is a first page.
        if (page == 1) {
            developlistBeanList.clear();
            headViewCreater.update(classIndexBean);
            SpUtils.saveUserInfo();
            SpUtils.saveClassIndexBean(classIndexBean);
            // Null when the records have never loaded; the rows then keep the marks they have.
            if (likeCommentBean != null)
                classRecyclerViewAdapter.setComments(likeCommentBean);
        }

        // Example with pageSize 10: a reply of 7 rows sets THE_END. A reply of exactly 10 leaves
        // the footer GONE, so load-more asks for the next page, which may come back empty.
        if (size < pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        recyclerView.setRefreshing(false);

        // Appended after the page 1 clear, so page 1 replaces the list and later pages extend it.
        developlistBeanList.addAll(developlist);
        classRecyclerViewAdapter.notifyDataSetChanged();


    }

    /**
     * Hides the feed and the publish button and shows the empty view. Unlike the joined state, no
     * header, listeners or requests are set up.
     */
    private void initNoClass() {
        setTitle("班级");
        hideToorbarAllContent();
        DisPlayUtils.setViewGone(floatingActionButton);
        DisPlayUtils.setViewGone(recyclerView);
        DisPlayUtils.setViewVisible(llClassEmptyView);
        btnClassJoin.setText("去加入");
        btnClassJoin.setEnabled(true);
        btnClassJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ClassApplyActivity.class);
            }
        });
    }

    /**
     * Uses the same empty layout as initNoClass, but the button is disabled and no click listener
     * is set here.
     */
    private void initApplying() {
        setTitle("班级");
        hideToorbarAllContent();
        DisPlayUtils.setViewGone(floatingActionButton);
        DisPlayUtils.setViewGone(recyclerView);
        DisPlayUtils.setViewVisible(llClassEmptyView);
        btnClassJoin.setText("申请中");
        btnClassJoin.setEnabled(false);
    }


    @OnClick({2131297253, R.id.btn_class_join, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        // Of the two cases, only the publish button acts; the join case just breaks.
        switch (view.getId()) {
            case R.id.floatingActionButton:
                // stop here while permissions are still missing
                if (requestPermission()) {
                    return;
                }
                // TYPE_PUBLISH is a static field, so it is set before the activity is started.
                ClassPublishDynamicActivity.TYPE_PUBLISH = 1;
                startActivity(ClassPublishDynamicActivity.class);
                break;
            case R.id.btn_class_join:
                break;
        }
    }

    private boolean requestPermission() {
        // Inverts PermissionUtil's result, so true here means the caller must stop.
        return !PermissionUtil.requestPerssions(mActivity, MainActivity.REQUESTCODE_PERMISSION, MainActivity.permissions);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void refresh(ClassPublishDynamicBean bean) {
        // A new post restarts the feed at page 1 without fetching the like and comment records
        // again.
        page = 1;
        requestClassIndexData();
    }

    @Subscribe
    public void refreshClassMailBean(EventClassMailBean bean) {
        // Same restart as refresh, triggered by a class mail event.
        page = 1;
        requestClassIndexData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // page is reset even when the method returns early. The request is sent only once isInit
        // is true. The tab radio buttons call this after setting LIST_TYPE.
        page = 1;
        if (!isInit) {
            return;
        }
        requestClassIndexData();
    }

    /**
     * Owns the list header. It inflates the header, binds its views and fills them from each first
     * page in update. As an inner class it changes the fragment's page and LIST_TYPE, and sets
     * headViewUnbinder, directly.
     */
    class HeadViewCreater {

        private View headView;
        @BindView(R.id.tvMarqueeView)
        SimpleScroolTextView tvMarqueeView;
        @BindView(R.id.ll_marqueeView)
        LinearLayout llMarqueeView;
        @BindView(R.id.rb_class)
        RadioButton rb_class;
        @BindView(R.id.rb_habit)
        RadioButton rb_habit;
        @BindView(R.id.view_line_class)
        View view_line_class;
        @BindView(R.id.view_line_habit)
        View view_line_habit;

        @BindView(R.id.iv_class_photo)
        ImageView ivClassPhoto;
        @BindView(R.id.stv_class_info)
        ShapeTextView stvClassInfo;

        @BindView(R.id.tv_class_bangdan)
        TextView tvClassBangdan;
        @BindView(R.id.tv_class_dianping)
        TextView tvClassDianping;
        @BindView(R.id.tv_class_dianping_unread)
        TextView tvClassDianpingUnread;
        @BindView(R.id.tv_class_tongxunlu)
        TextView tvClassTongxunlu;
        @BindView(R.id.tv_class_tongxunlu_unread)
        TextView tvClassTongxunluUnread;
        @BindView(R.id.tv_class_banjixiangce)
        TextView tvClassBanjixiangce;
        @BindView(R.id.tv_class_kaoqin)
        TextView tvClassKaoqin;
        @BindView(R.id.tv_class_kaoqin_unread)
        TextView tvClassKaoqinUnread;
        @BindView(R.id.iv_class_banjixiguan_empty)
        ImageView ivClassBanjixiguanEmpty;
        @BindView(R.id.rv_class_habit)
        RecyclerView rv_class_habit;
        @BindView(R.id.iv_class_questionnaire)
        ImageView iv_class_questionnaire;
        @BindView(R.id.iv_class_habit_collection)
        ImageView iv_class_habit_collection;

        /**
         * The last first-page data passed to update. It is null until then, in which case tapping
         * the attendance entry shows a toast instead of opening it.
         */
        private ClassIndexBean classIndexBean;

        public HeadViewCreater(Context context) {
            // Inflated with no parent; initJoinedClass attaches it later through addHeaderView.
            headView = LayoutInflater.from(context).inflate(R.layout.layout_class_head, null);
            headViewUnbinder = ButterKnife.bind(this, headView);
            // Both radio listeners act only when their button becomes checked, so the button being
            // unchecked does nothing and each switch sends one request. LIST_TYPE and page are set
            // before onRefresh, because requestClassIndexData reads them.
            rb_class.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        LIST_TYPE = 2;
                        // The underline under the checked tab takes appColor, and the other tab's
                        // underline takes appBg.
                        view_line_class.setBackgroundColor(mActivity.getResources().getColor(R.color.appColor));
                        view_line_habit.setBackgroundColor(mActivity.getResources().getColor(R.color.appBg));
                        page = 1;
                        showProgress();
                        ClassFragment.this.onRefresh();
                    }
                }
            });
            rb_habit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        LIST_TYPE = 1;
                        view_line_habit.setBackgroundColor(mActivity.getResources().getColor(R.color.appColor));
                        view_line_class.setBackgroundColor(mActivity.getResources().getColor(R.color.appBg));
                        page = 1;
                        showProgress();
                        ClassFragment.this.onRefresh();
                    }
                }
            });
        }

        @OnClick({R.id.iv_class_photo, R.id.tv_class_bangdan, R.id.iv_class_habit_collection, R.id.iv_class_questionnaire, R.id.tv_class_dianping,
                R.id.tv_class_tongxunlu, R.id.tv_class_banjixiangce, R.id.tv_class_kaoqin})
        public void onViewClicked(View view) {
            // Taps are routed by view id. The questionnaire entry first asks the server whether
            // the user can take part. On success, QuestionnaireActivity opens with request code
            // 1001, which onActivityResult handles. On failure, the server message is shown as a
            // toast.
            switch (view.getId()) {
                case R.id.iv_class_questionnaire://调查问卷
                    //判断是否参加
                    showProgress();
                    Map<String, Object> map = RetrofitManager.getHashMap();
                    map.put("USER_ID", AppConstant.USER_ID);
                    Call<BaseEntity<Object>> ka = RetrofitManager.getInstance().isJoinedQuestionnaire(RSAHandler.handleRSA(map));
                    ka.enqueue(new MyCallback<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> xxbean) {

                            startActivityForResult(new Intent(mActivity, QuestionnaireActivity.class), 1001);
                        }

                        @Override
                        public void onFail(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
                            super.onResponse(call, response);
                            // Closes the spinner opened above once a response arrives.
                            cancleProgress();
                        }
                    });
                    break;

                case R.id.iv_class_habit_collection:
                    //班级习惯收藏
                    startActivityForResult(new Intent(mActivity, HabitCollectionActivity.class), 1002);
                    break;

                case R.id.tv_class_bangdan:
                    Intent intent = new Intent(mActivity, ClassHabitBangdanActivity.class);
                    // BANGDAN_TYPE_WEEK is passed under the DATA key.
                    intent.putExtra("DATA", ClassHabitBangdanActivity.BANGDAN_TYPE_WEEK);
                    startActivity(intent);
                    break;
                case R.id.tv_class_dianping:
                     startActivity(ClassNotificationListActivity.class);
                    break;
                case R.id.tv_class_tongxunlu:
                    Intent intent1 = new Intent(mActivity, ContactsActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.tv_class_banjixiangce:
                    startActivity(ClassAlbmActivity.class);

                    break;
                case R.id.tv_class_kaoqin://考勤详情
                    // IS_WORK must equal "1". Before the first update, classIndexBean is null, so
                    // the toast is shown.
                    if (classIndexBean != null && "1".equals(classIndexBean.getIS_WORK())) {
                        startActivity(KaoqinCenterActicity.class);
                    } else {
                        ToastUtil.show(context, "等待幼儿园添加考勤设备");
                    }
                    break;

                // The photo is bound for clicks, but a tap on it does nothing.
                case R.id.iv_class_photo:

                    break;

            }
        }

        public void update(ClassIndexBean classIndexBean) {
            // Stored before the view check, so the attendance entry still sees the data after the
            // views are unbound.
            this.classIndexBean = classIndexBean;
            // A null view means the header bindings were cleared, so nothing is redrawn.
            if (ivClassPhoto == null) {
                return;
            }
            GlideUtils.into(classIndexBean.getCIRCLE_BACKGROUND(), ivClassPhoto, R.drawable.image_class_apply_bg);

            List<ClassIndexBean.HABITSLISTBean> habitslist = classIndexBean.getHABITSLIST();
            // A missing or empty habit list shows the empty image instead of the grid.
            if (habitslist == null || habitslist.size() <= 0) {
                DisPlayUtils.setViewVisible(ivClassBanjixiguanEmpty);
                DisPlayUtils.setViewGone(rv_class_habit);

            } else {
                DisPlayUtils.setViewGone(ivClassBanjixiguanEmpty);
                DisPlayUtils.setViewVisible(rv_class_habit);
                // Nested scrolling is turned off so the three-column grid moves with the outer
                // feed.
                rv_class_habit.setNestedScrollingEnabled(false);
                rv_class_habit.setFocusableInTouchMode(false);
                rv_class_habit.requestFocus();
                rv_class_habit.setLayoutManager(new GridLayoutManager(mActivity, 3));
                rv_class_habit.setAdapter(new ClassHabitFragmentTopHorizontalHabitAdapter(habitslist));
            }

            final ClassIndexBean.NOTICEINFOBean noticeinfo = classIndexBean.getNOTICEINFO();
            if (noticeinfo == null || TextUtils.isEmpty(noticeinfo.getNOTICE_CONTENT())) {
                DisPlayUtils.setViewGone(llMarqueeView);
            } else {
                final String  noticeId= noticeinfo.getNOTICE_ID();
                // Line breaks are removed so the notice reads as one line, and the result is
                // trimmed. Example: "a\r\nb\n" becomes "ab".
                String noticeConnent = noticeinfo.getNOTICE_CONTENT().replace("\r\n", "").replace("\n", "").trim();
                DisPlayUtils.setViewVisible(llMarqueeView);
                if ("1".equals(noticeinfo.getIS_READ())) {
                    DisPlayUtils.setViewVisible(tvClassDianpingUnread);
                } else {
                    DisPlayUtils.setViewGone(tvClassDianpingUnread);
                }
                tvMarqueeView.setText(noticeConnent);
                tvMarqueeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // noticeId is captured on each update, so every new first page rebinds the
                        // click to its own notice.
                        startActivity(new Intent(mActivity, HDDetailActivity.class).putExtra("hdID",noticeId));
                    }
                });
            }

        }
    }


    /**
     * Only TYPE_CLASS events are handled. The position indexes developlistBeanList, which does not
     * include the list header. The count is stored as a string, so "4" becomes "5". A non-numeric
     * count throws before the like list is changed.
     */
    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ dz) {
        try {
            if (dz.getType() != ClassRecyclerViewAdapter.TYPE_CLASS) {
                return;
            }
            int position = dz.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            int cur = Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE());
            developlistBean.setHABIT_DEVELOP_LIKE("" + (cur + 1));

            // Without held records only the count changes, and the row's like mark is left as it
            // is.
            if (likeCommentBean == null) {
                classRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
            List<String> likelist = likeCommentBean.getLIKELIST();
            // The HID is appended with no duplicate check, then the record is handed back to the
            // adapter.
            likelist.add(developlistBean.getHID());
            likeCommentBean.setLIKELIST(likelist);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onDelete(EventBusBeanClassDongtaiDetailActivityDelete delete) {
        try {
            if (delete.getType() != ClassRecyclerViewAdapter.TYPE_CLASS) {
                return;
            }
            int position = delete.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            developlistBeanList.remove(developlistBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun lun) {
        try {
            if (lun.getType() != ClassRecyclerViewAdapter.TYPE_CLASS) {
                return;
            }
            int position = lun.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            int cur = Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT());
            developlistBean.setHABIT_DEVELOP_COMMENT("" + (cur + 1));
            // Without held records only the comment count changes.
            if (likeCommentBean == null) {
                classRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
            List<String> commentlist = likeCommentBean.getCOMMENTLIST();
            commentlist.add(developlistBean.getHID());
            likeCommentBean.setCOMMENTLIST(commentlist);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 always shows TYPE_QUESTION as a success. Request 1002 reads "DATA", and
        // missing data is caught, leaving null. It counts as success unless the value is empty or
        // "0", so "3" gives true and "0" gives false.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            showDialog(ClassFragmentResultDialog.TYPE_QUESTION,true);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String  result = null;
            try{
                result=data.getStringExtra("DATA");
            }catch (Exception e){
                e.printStackTrace();
            }
            // Example: a DATA extra of "3" shows the collection dialog as a success, while "0" or
            // a missing extra shows it as a failure.
            showDialog(ClassFragmentResultDialog.TYPE_COLLECTION,!TextUtils.isEmpty(result)&&!"0".equals(result));
        }
    }

    private void showDialog(int type,boolean result) {
        // The dialog gets the host activity, the dialog type and the success flag, and is shown at
        // once.
        new ClassFragmentResultDialog(mActivity,type,result).show();
    }
}
