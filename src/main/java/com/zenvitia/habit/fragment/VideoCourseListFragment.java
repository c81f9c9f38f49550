/*
 * Chapter list tab of a video course, built from the album bean in the "DATA" argument. The
 * adapter receives the chapter list, the last-watched chapter id and a purchase flag, and it
 * reports row clicks to the listener the host registered. The host moves the current-item
 * highlight through refreshCurrentItem.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.VideoCourseListAdapter;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.util.DisPlayUtils;

//课程列表
public class VideoCourseListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_video_bottomf)
    Button btn_video_bottom;
    private VideoCourseListAdapter adapter;
    private AlbumDescBean albumDescBean;
    /**
     * Handed to the adapter when it is built in initFindViewById, so setOnItemClickListener must
     * be called before the view is set up; later calls never reach the adapter.
     */
    private OnItemClickListener onItemClickListener;
    private boolean isBuy;

    public interface OnItemClickListener {
        public void onItemVideoClick(int position);
    }


    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_layout_video_course_list, null);
    }

    @Override
    protected void initFindViewById(View view) {
        Bundle bundle = getArguments();
        albumDescBean = (AlbumDescBean) bundle.getSerializable("DATA");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new VideoCourseListAdapter(mActivity, albumDescBean.getCHAPTER_LIST(), onItemClickListener);
        adapter.setLastWatchId(albumDescBean.getCHAPTER_ID());
        // Only a LOOK value of exactly "1" counts as bought; null or any other value gives false,
        // because equals is called on the literal.
        isBuy = "1".equals(albumDescBean.getLOOK());
        adapter.setIsBuy(isBuy);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * 刷新相应的item
     *
     * @param position
     */
    public void refreshCurrentItem(int position) {
        // The adapter exists only after initFindViewById. notifyDataSetChanged rebinds every row,
        // which also clears the previously highlighted item.
        adapter.setcurrentItem(position);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setShowBottomView(boolean isShow) {
        DisPlayUtils.setViewVisible(btn_video_bottom, isShow ? View.VISIBLE : View.GONE);
    }
}
