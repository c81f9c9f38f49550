/*
 * Shows a paged feed list in an IRecyclerView with pull-to-refresh and load-more. After the views
 * are set up, the user's like and comment record is fetched first and passed to the adapter. Only
 * after that does the chain request a page of feed items, which showClassInfo either puts in place
 * of the list or appends to it. The page counter, the item list and the like/comment record are
 * shared by the network callbacks and the EventBus handlers. Those handlers, registered in
 * onCreate and unregistered in onDestroy, change the item at an event's position when a like,
 * comment or delete happens elsewhere.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDZ;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDelete;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleChildFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;

    private LoadMoreFooterView loadMoreFooterView;
    private ClassRecyclerViewAdapter classRecyclerViewAdapter;
    /**
     * Passed to the adapter in initFindViewById and only changed in place afterwards (cleared,
     * appended, removed), followed by a notify call.
     */
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList = new ArrayList<>();
    /**
     * Null until requestClassLikeComments succeeds; the like and comment handlers dereference it.
     */
    private ClassLikeCommentBean likeCommentBean;

    /**
     * 1-based page number sent as PAGE; pageSize is sent as ROWS and also decides when the list
     * has ended.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_circle_child, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets page to 1 so showClassInfo clears the old items before adding
                // the new ones.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestClassIndexData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                /**加载更多*/
                if (loadMoreFooterView.canLoadMore() && classRecyclerViewAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    requestClassIndexData();

                } else {
                    if (LoadMoreFooterView.Status.THE_END.equals(loadMoreFooterView.getStatus())) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });

        // The adapter is created before the first request because both request callbacks use it.
        classRecyclerViewAdapter = new ClassRecyclerViewAdapter(context, ClassRecyclerViewAdapter.TYPE_CIRCLE_ALL, developlistBeanList);
        recyclerView.setIAdapter(classRecyclerViewAdapter);
        requestClassLikeComments();
    }

    @Override
    protected void loadData() {

    }

    private void requestClassLikeComments() {
        // On success, the progress shown here is closed by stopProgressDialog in
        // requestClassIndexData; on failure it is closed below and no page request is made.
        showProgress();
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // The parameter map goes through RSAHandler.handleRSA before it is passed to the request.
        com.zenvitia.habit.net.RetrofitManager.getInstance()
                .classIndexLikeCommentRecord(RSAHandler.handleRSA(hashMap))
                .enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ClassLikeCommentBean> data) {
                        likeCommentBean = data.getData();
                        classRecyclerViewAdapter.setComments(likeCommentBean);
                        // Chained inside the success callback so the adapter has the like/comment
                        // record before any feed items are shown.
                        requestClassIndexData();
                    }

                    @Override
                    public void onFail(String msg) {
                        cancleProgress();
                        CircleChildFragment.this.showToast(msg);
                    }
                });
    }

    private void requestClassIndexData() {
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("PAGE", String.valueOf(page));
        hashMap.put("ROWS", String.valueOf(pageSize));
        com.zenvitia.habit.net.RetrofitManager.getInstance().CircleMainNew(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>> data) {
                stopProgressDialog();
                // This local shadows the field; showClassInfo receives it as a parameter and
                // merges it into the field.
                List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList = data.getData();
                showClassInfo(developlistBeanList);
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                // Undoes the increment from load-more: if page 3 fails, page returns to 2, so the
                // next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                recyclerView.setRefreshing(false);
                showToast(msg);
            }
        });
    }


    /**
     * 显示动态列表
     */
    private void showClassInfo(List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList) {
        // A short page marks the end: with pageSize 10, a page of 7 items sets THE_END, while a
        // page of exactly 10 sets GONE so load-more can ask for the next page.
        int developlistSize = developlistBeanList.size();
        // On the first page the old items are cleared first, so a refresh replaces the list
        // instead of adding to it.
        if (page == 1) {
            this.developlistBeanList.clear();
        }
        if (developlistSize < pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        recyclerView.setRefreshing(false);
        this.developlistBeanList.addAll(developlistBeanList);
        classRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.recyclerView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Only events with type TYPE_CIRCLE_ALL are handled; any other type returns at once.
     */
    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ event) {
        try {
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_CIRCLE_ALL) {
                return;
            }
            // The position indexes developlistBeanList; the like count is stored as a string, so
            // "4" becomes 5 and is written back as "5".
            int position = event.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            int likeCount = Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE()) + 1;
            developlistBean.setHABIT_DEVELOP_LIKE(likeCount + "");

            // Appends the item's HID to the like list and hands the record back to the adapter
            // before redrawing; the catch covers only a non-numeric like count.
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
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_CIRCLE_ALL) {
                return;
            }
            int position = event.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // Removes the item found at the event's position; this handler catches every
            // exception, so a failure here is only printed.
            developlistBeanList.remove(developlistBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun event) {
        try {
            if (event.getType() != ClassRecyclerViewAdapter.TYPE_CIRCLE_ALL) {
                return;
            }
            int position = event.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // Mirrors onDZ for comments: it increments the string comment count and appends the
            // HID to COMMENTLIST.
            int commentCount = Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT()) + 1;
            developlistBean.setHABIT_DEVELOP_COMMENT(commentCount + "");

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
