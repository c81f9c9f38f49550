/*
 * Comment tab of a course album, which pages the question list for the album id, ten rows per
 * page, into one shared list that the adapter shows. initFindViewById sets up the list, the
 * load-more footer and a header with the comment count. Load-more bumps page and calls loadData,
 * and onRefresh resets page to 1. A page-1 reply replaces the list, while later pages append to
 * it. The footer status set from each reply decides whether another load can start.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.VideoCourseQuestionAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.VideoCourseQuestionBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//课程评论
public class VideoCourseQuestionFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    private VideoCourseQuestionAdapter adapter;
    private String albumId;
    /**
     * Page to request, starting at 1. Load-more increments it before the request, and a refresh
     * resets it.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this marks the end of the list.
     */
    private int rows = 10;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView textView;
    /**
     * Initial count from "DATA_EXTRA1"; a missing entry yields 0, which shows the header without a
     * number.
     */
    private int questionNumber;


    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    List<VideoCourseQuestionBean> videoCourseQuestionBeans = new ArrayList<>();

    @Override
    protected void loadData() {
        // The parameters are built fresh on each call, and only the map returned by
        // RSAHandler.handleRSA is sent.
        Map<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("PAGE", String.valueOf(page));
        hashMap.put("ROWS", String.valueOf(rows));
        hashMap.put("ALBUM_ID", albumId);

        Map<String, Object> result = RSAHandler.handleRSA(hashMap);
        RetrofitManager.getInstance().questionList(result)
                .enqueue(new MyCallback<BaseEntity<List<VideoCourseQuestionBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<VideoCourseQuestionBean>> data) {
                        // fl_root is null once the view has been unbound while the request was in
                        // flight, and the handler then stops before touching views.
                        if (fl_root == null) {
                            return;
                        }
                        List<VideoCourseQuestionBean> list = data.getData();
                        // Clearing only for page 1 makes a refresh replace the list, while later
                        // pages append to it.
                        if (page == 1) {
                            videoCourseQuestionBeans.clear();
                        }
                        // A null list counts as an empty page and ends paging.
                        if (list != null) {
                            // For example, a full reply of 10 rows hides the footer so the next
                            // page can load, and a reply of 7 rows shows the end marker.
                            if (list.size() < rows) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                            videoCourseQuestionBeans.addAll(list);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        // Removes any empty-state view left by an earlier reply before deciding
                        // again.
                        if(fl_root.getChildCount()>0){
                            fl_root.removeAllViews();
                        }
                        // The empty placeholder appears only when no rows have come in across all
                        // pages loaded so far.
                        if (videoCourseQuestionBeans.isEmpty()){
                            View view= View.inflate(mActivity,R.layout.zhuye_nodata,null);
                            fl_root.addView(view,new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT
                            ));
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                        // page has already been incremented for this request, so the retry asks
                        // for the same failed page rather than skipping it.
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
                        loadMoreFooterView.setOnRetryListener(new LoadMoreFooterView.OnRetryListener() {
                            @Override
                            public void onRetry(LoadMoreFooterView view) {
                                loadData();
                            }
                        });
                    }
                });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_layout_video_course_question, null);
    }

    @Override
    protected void initFindViewById(View view) {
        Bundle bundle = getArguments();
        albumId = bundle.getString("DATA");
        questionNumber = bundle.getInt("DATA_EXTRA1");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new VideoCourseQuestionAdapter(mActivity, videoCourseQuestionBeans);
        recyclerView.setIAdapter(adapter);

        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requires a loadable footer state and at least one item, so scrolling cannot
                // start a page-2 request before any data has arrived.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

                    page++;
                    loadData();
                }
            }
        });

        // The header is built in code and must exist before setQuestionNumber is called.
        textView = new TextView(mActivity);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.tv_333));
        int dp12 = DensityUtil.dip2px(mActivity, 12);
        textView.setPadding(dp12, dp12, dp12, dp12);
        setQuestionNumber(questionNumber);
        recyclerView.addHeaderView(textView);
    }

    /**
     * For example, 5 gives "全部评论（5）" and 0 gives "全部评论"; the header TextView exists only after
     * initFindViewById.
     */
    public void setQuestionNumber(int number) {
        if (number != 0) {
            textView.setText(String.format("全部评论（%d）", number));
        } else {
            textView.setText("全部评论");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The reset happens before loading so that onSuccess clears the old rows.
        page = 1;
        loadData();
    }
}
