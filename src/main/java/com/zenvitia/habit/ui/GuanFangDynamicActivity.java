/*
 * Lists official announcements for the current user in a pull-to-refresh, load-more recycler view.
 * Each load first fetches the user's like and comment record and hands it to the adapter, and only
 * then asks the presenter for the current page; the presenter answers through onGetGuanFangDynamic
 * or onFail. The page counter is shared by refresh, load-more and the failure path. The EventBus
 * handlers edit the same item list and record in place and then redraw.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zenvitia.habit.mvp.presenter.GuanFangDynamicPresenter;
import com.zenvitia.habit.mvp.view.GuanFangDynamicView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Official announcement feed: TYPE_OFFICAL of ClassRecyclerViewAdapter, paged 10 at a time. It mirrors
 * like, comment and delete events sent for that type.
 */
public class GuanFangDynamicActivity extends BaseActivity implements GuanFangDynamicView{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_guanfang_dynamic)
    IRecyclerView rvGuanfangDynamic;
    private ClassRecyclerViewAdapter classRecyclerViewAdapter;
    /**
     * page is 1-based; pageSize is also the size below which the first page is treated as the
     * last.
     */
    private int page = 1, pageSize = 10;
    private LoadMoreFooterView loadMoreFooterView;
    private ClassLikeCommentBean likeCommentBean;
    private List<ClassIndexBean.DEVELOPLISTBean> developlistBeanList;
    private GuanFangDynamicPresenter guanFangDynamicPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it already exists while the base
        // class runs its creation steps.
        guanFangDynamicPresenter = new GuanFangDynamicPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_guan_fang_dynamic);
    }

    @Override
    protected void loadData() {
        if (isFirstLoadData ) {
            startProgressDialog();
            isFirstLoadData = false;
        }
        requestClassLikeComments();

    }

    private void requestClassLikeComments() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);

        RetrofitManager.getInstance().classIndexLikeCommentRecord(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassLikeCommentBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassLikeCommentBean> classLikeCommentBeanBaseEntity) {


                // The record is kept in a field because the EventBus handlers later add to its
                // like and comment lists.
                likeCommentBean = classLikeCommentBeanBaseEntity.getData();

                classRecyclerViewAdapter.setComments(likeCommentBean);

                // The list request is chained here so the adapter has the like and comment state
                // before any items arrive; if the record request fails, no page is requested at
                // all.
                guanFangDynamicPresenter.getGuanFangDynamic(page, pageSize);

            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                handleLoadFailure();
            }
        });

    }

    @Override
    protected void initView() {

        tvTitle.setText("官方小喇叭");
        ivRight.setVisibility(View.GONE);

        rvGuanfangDynamic.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvGuanfangDynamic.getLoadMoreFooterView();
        rvGuanfangDynamic.setItemAnimator(new DefaultItemAnimator());

        developlistBeanList = new ArrayList<>();
        // The adapter wraps developlistBeanList itself, so changes to that list appear after
        // notifyDataSetChanged.
        classRecyclerViewAdapter = new ClassRecyclerViewAdapter( this ,ClassRecyclerViewAdapter.TYPE_OFFICAL,developlistBeanList);
        rvGuanfangDynamic.setIAdapter(classRecyclerViewAdapter);

        rvGuanfangDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // Refresh restarts at page 1, which makes onGetGuanFangDynamic clear the list
                // before adding the new items.
                page = 1;
                loadData();
            }
        });

        rvGuanfangDynamic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // More is requested only when the footer allows it and the list is not empty, so
                // an empty first page never triggers load-more. page is raised before loadData, so
                // the request asks for the next page.
                if (loadMoreFooterView.canLoadMore() && classRecyclerViewAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    if (LoadMoreFooterView.Status.THE_END.equals(loadMoreFooterView.getStatus()) ) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }

            }
        });

    }


    @Override
    public void onGetGuanFangDynamic(List<ClassIndexBean.DEVELOPLISTBean> guanFangDynamicBeanList) {
        stopProgressDialog();

        rvGuanfangDynamic.setRefreshing(false);

        // First page: the list is replaced, and a short result such as 7 of 10 items marks the
        // end.
        if (page == 1) {
            developlistBeanList.clear();
            if (guanFangDynamicBeanList.size() < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            }

        } else {
            // Later pages: only an empty result marks the end. A short page such as 3 items just
            // hides the footer, and one more request is needed to reach the end.
            if (guanFangDynamicBeanList.isEmpty()){
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

        }
        developlistBeanList.addAll(guanFangDynamicBeanList);

        classRecyclerViewAdapter.notifyDataSetChanged();


    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
        handleLoadFailure();
    }

    private void handleLoadFailure() {
        stopProgressDialog();
        rvGuanfangDynamic.setRefreshing(false);
        // After a failed later page the counter steps back, for example from 3 to 2, so the next
        // load-more asks for page 3 again; a failed first page stays at 1.
        if (page > 1) {
            page--;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    // 类型 4 对应官方小喇叭
    @Subscribe
    public void onDZ(EventBusBeanClassDongtaiDetailActivityDZ eventBeanDZ) {
        try{
            // Events for other adapter types are ignored, and position indexes developlistBeanList
            // as it is when the event arrives.
            if (eventBeanDZ.getType() != ClassRecyclerViewAdapter.TYPE_OFFICAL) return;
            int position = eventBeanDZ.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // The like count is held as a string that is parsed, raised by one and stored back, so
            // "12" becomes "13". A non-numeric count throws before anything is changed, and the
            // exception is only printed.
            developlistBean.setHABIT_DEVELOP_LIKE((Integer.parseInt(developlistBean.getHABIT_DEVELOP_LIKE()) + 1)+"");
            List<String> likelist = likeCommentBean.getLIKELIST();
            // The item's HID is added to the user's like list, and the record is passed to the
            // adapter again so that the item shows as liked.
            likelist.add(developlistBean.getHID());
            likeCommentBean.setLIKELIST(likelist);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onDelete(EventBusBeanClassDongtaiDetailActivityDelete eventBusBeanClassDongtaiDetailActivityDelete) {
        try{
            if (eventBusBeanClassDongtaiDetailActivityDelete.getType() != ClassRecyclerViewAdapter.TYPE_OFFICAL) return;
            int position = eventBusBeanClassDongtaiDetailActivityDelete.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // The item is fetched by position and removed as an object; any exception, such as an
            // out-of-range position, is printed and ignored.
            developlistBeanList.remove(developlistBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onPingLun(EventBusBeanClassDongtaiDetailActivityPingLun eventBeanPingLun) {

        try{
            if (eventBeanPingLun.getType() != ClassRecyclerViewAdapter.TYPE_OFFICAL) return;
            int position = eventBeanPingLun.getPosition();
            ClassIndexBean.DEVELOPLISTBean developlistBean = developlistBeanList.get(position);
            // Follows the same steps as onDZ for the comment count and the user's comment list;
            // for example, "0" becomes "1".
            developlistBean.setHABIT_DEVELOP_COMMENT((Integer.parseInt(developlistBean.getHABIT_DEVELOP_COMMENT()) + 1)+"");
            List<String> commentlist = likeCommentBean.getCOMMENTLIST();
            commentlist.add(developlistBean.getHID());
            likeCommentBean.setCOMMENTLIST(commentlist);
            classRecyclerViewAdapter.setComments(likeCommentBean);
            classRecyclerViewAdapter.notifyDataSetChanged();
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

}
