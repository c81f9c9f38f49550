/*
 * Lists posts either of the logged-in user or of another user whose id arrives in the intent, with
 * pull-to-refresh, paging and live updates. Loading runs in two steps: requestClassLikeComments
 * first fetches the current user's like and comment records and hands them to the adapter, and
 * only then asks the presenter for a page of posts, which returns through onGetMyDynamic or
 * onFail. line_root holds an overlay that is swapped between loading, error and blank views as
 * results arrive. EventBus events patch like counts, comment counts and deletions into
 * developlistBeanList, which the adapter displays.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDZ;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDelete;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.mvp.presenter.MyDynamcPresenter;
import com.zenvitia.habit.mvp.view.MyDynamicView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyDynamicActivity extends BaseActivity implements MyDynamicView {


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
    @BindView(R.id.rv_my_dynamic)
    IRecyclerView rvMyDynamic;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    private ClassRecyclerViewAdapter classRecyclerViewAdapter;
    /**
     * The adapter is built on this same list, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList = new ArrayList<>();
    private ClassLikeCommentBean likeCommentBean;
    private LoadMoreFooterView loadMoreFooterView;
    private MyDynamcPresenter presenter;
    private String userId;
    /**
     * 0 marks that nothing has been loaded yet; loadData turns it into 1 and shows the loading
     * overlay only in that case.
     */
    private int page = 0;
    private int pageSize = 10;
    private boolean isMyDynamic = true;
    private String userName = "";

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_dynamic);
        // Registered here and unregistered in onDestroy, which bounds when the @Subscribe handlers
        // below can run.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and the requests read userId, isMyDynamic and presenter, so they are assigned
        // before super.onCreate.
        userId = getIntent().getStringExtra("userid");
        userName = getIntent().getStringExtra("userName");


        // A missing or empty userid means the own list: userId falls back to the current user and
        // isMyDynamic keeps its default of true; otherwise isMyDynamic is true only when the id
        // equals the current user's.
        if (!TextUtils.isEmpty(userId)) {
            isMyDynamic = AppConstant.USER_ID.equals(userId);
        } else {
            userId = AppConstant.USER_ID;
        }
        presenter = new MyDynamcPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

        if (page == 0) {
            page = 1;
            // The loading layout fills line_root until onGetMyDynamic or onFail clears it with
            // removeAllViews.
            line_root.addView(LayoutInflater.from(this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(this);
        }
        requestClassLikeComments();
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isMyDynamic) {
            tvTitle.setText("我的动态");
        } else {
            tvTitle.setText(userName + "的动态");
        }
        ivRight.setVisibility(View.GONE);
        rvMyDynamic.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvMyDynamic.getLoadMoreFooterView();
        rvMyDynamic.setItemAnimator(new DefaultItemAnimator());
        classRecyclerViewAdapter = new ClassRecyclerViewAdapter(mActivity, ClassRecyclerViewAdapter.TYPE_MY, developlistBeanList);
        rvMyDynamic.setIAdapter(classRecyclerViewAdapter);
        rvMyDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the footer, restarts at page 1 and goes straight to the
                // presenter, reusing the like and comment records already fetched.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                // The flag is empty for the own list and "sign" for another user's list, and the
                // shown user's id is passed as the last argument.
                presenter.getMyDynamic(AppConstant.USER_ID, page, pageSize, (isMyDynamic ? "" : "sign"), userId);
            }
        });
        rvMyDynamic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is loaded only when the footer allows it and at least one item is listed,
                // so an empty list never pages forward.
                if (loadMoreFooterView.canLoadMore() && classRecyclerViewAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    presenter.getMyDynamic(AppConstant.USER_ID, page, pageSize, (isMyDynamic ? "" : "sign"), userId);

                }
            }
        });
    }

    private void requestClassLikeComments() {
        // Only the current user's id is sent, so the records describe that user's likes and
        // comments whichever list is shown.
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().classIndexLikeCommentRecord(RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        // A failure here skips the post request and shows the same error overlay
                        // as a failed post load.
                        MyDynamicActivity.this.onFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<ClassLikeCommentBean> data) {

                        // Kept in a field so the EventBus handlers can add to its like and comment
                        // lists later.
                        likeCommentBean = data.getData();
                        classRecyclerViewAdapter.setComments(likeCommentBean);
                        //获取头信息后再请求内容
                        presenter.getMyDynamic(AppConstant.USER_ID, page, pageSize, (isMyDynamic ? "" : "sign"), userId);


                    }
                });

    }


    @Override
    public void onGetMyDynamic(List<ClassIndexBean.DEVELOPLISTBean> list) {
        // Every result stops the refresh spinner and removes the overlay and dialog before the
        // list is updated.
        rvMyDynamic.setRefreshing(false);
        line_root.removeAllViews();
        LoadingDialog.cancelDialogForLoading();
        // Page 1 replaces the list; with pageSize 10 a reply of 7 posts, or a null reply, sets the
        // footer to THE_END so no further page is requested.
        if (page == 1) {
            if (list != null) {
                developlistBeanList.clear();
                developlistBeanList.addAll(list);
            }
            if (list == null || list.size() < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // Later pages append; a full page of 10 hides the footer again so the next scroll can
            // load more.
            if (list != null) {
                developlistBeanList.addAll(list);
                if (list.size() < pageSize) {

                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }
        // When nothing is listed a blank view covers the screen; tapping it reloads from page 1
        // through loadData, which skips the loading overlay because page is no longer 0.
        if (developlistBeanList.size() == 0) {
            View blankView = BlankViewUtil.getBlankView(this, R.mipmap.blank_content);
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page = 1;
                    loadData();
                }
            });
            line_root.addView(blankView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        classRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        rvMyDynamic.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current page value, starting again from the like and comment
                // request.
                loadData();
            }
        });
        line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }


    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ event) {
        try {
            // The type matches the adapter mode set in initView, so events from other lists are
            // ignored.
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_MY) return;

            int position = event.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // The like count is stored as a string, so "5" becomes "6"; a non-numeric value throws
            // before anything changes and is only logged. The post's HID is then added to the like
            // records passed back to the adapter.
            developlistBean.setHABIT_DEVELOP_LIKE("" + (Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE()) + 1));
            List<String> likeList = likeCommentBean.getLIKELIST();
            likeList.add(developlistBean.getHID());
            likeCommentBean.setLIKELIST(likeList);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    @Subscribe
    public void onDelete(EventBusBeanClassDongtaiDetailActivityDelete event) {
        try {
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_MY) return;
            int position = event.getPosition();
            // The post is looked up by the event's position; any exception, such as a position
            // outside the list, is logged and the list stays unchanged.
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            developlistBeanList.remove(developlistBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun event) {
        try {
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_MY) return;
            int position = event.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // Same steps as onDZ for comments: the count string is incremented and the post's HID
            // is added to the comment records before the adapter redraws.
            developlistBean.setHABIT_DEVELOP_COMMENT("" + (Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT()) + 1));
            List<String> commentList = likeCommentBean.getCOMMENTLIST();
            commentList.add(developlistBean.getHID());
            likeCommentBean.setCOMMENTLIST(commentList);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
