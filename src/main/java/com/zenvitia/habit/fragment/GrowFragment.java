/*
 * Shows one album class as a scrolling list whose header holds two horizontal rows and whose body
 * is a paged list. initData reads the class from the "DATA" argument and sets the section titles,
 * so it needs the header views that initFindViewById creates. loadData then uses videoIndex when
 * the class id is "0" and albumClassList otherwise. Both callbacks pass up to three lists to
 * setData, which on page 1 refills the header rows and hides empty sections, and on every page
 * appends the third list to the body. The load-more listener advances page, and the footer status
 * set in setData decides when paging stops.
 */
package com.zenvitia.habit.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.FindListPictureBookAdapter;
import com.zenvitia.habit.adapter.FindListVideoAdapter;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.bean.AlbumClassBean;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.GrowVideoIndexBean;
import com.zenvitia.habit.bean.GrowVideoOtherBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class GrowFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView3;
    private AlbumClassBean albumClassBean;
    private String album_class_name;
    private String album_class_id;
    private int page = 1;
    private int pageSize = 10;
    private View headView;
    private TextView tvHint1;
    private TextView tvHint2;
    private TextView tvHint3;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    /**
     * list1 and list2 feed the two horizontal header rows and list3 feeds the paged body; setData
     * refills them in place and notifies the matching adapter.
     */
    private List<AlbumListBean> list1 = new ArrayList<>();
    private List<AlbumListBean> list2 = new ArrayList<>();
    private List<AlbumListBean> list3 = new ArrayList<>();
    private FindListVideoAdapter adapter1, adapter2;
    private FindListPictureBookAdapter adapter3;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public View initView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_grow, null);
        return v;
    }

    @Override
    protected void initFindViewById(View view) {
        // The header is inflated on its own and added as a header view of recyclerView3, so its
        // two horizontal lists scroll with the paged body.
        headView = View.inflate(mActivity, R.layout.layout_grow_head, null);
        tvHint1 = headView.findViewById(R.id.tv_grow_hint_1);
        tvHint2 = headView.findViewById(R.id.tv_grow_hint_2);
        tvHint3 = headView.findViewById(R.id.tv_grow_hint_3);
        recyclerView1 = headView.findViewById(R.id.rv_grow_1);
        recyclerView2 = headView.findViewById(R.id.rv_grow_2);
        recyclerView3.addHeaderView(headView);

        // Each horizontal row gets its own LinearLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager ll1 = new LinearLayoutManager(mActivity);
        ll1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager ll2 = new LinearLayoutManager(mActivity);
        ll2.setOrientation(LinearLayoutManager.HORIZONTAL);

        adapter1 = new FindListVideoAdapter(mActivity, list1);
        recyclerView1.setLayoutManager(ll1);
        recyclerView1.setAdapter(adapter1);
        adapter2 = new FindListVideoAdapter(mActivity, list2);
        recyclerView2.setLayoutManager(ll2);
        recyclerView2.setAdapter(adapter2);

        adapter3 = new FindListPictureBookAdapter(mActivity, list3);
        recyclerView3.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView3.setIAdapter(adapter3);
        // Kept so the load-more listener, setData and both failure callbacks can set its status.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView3.getLoadMoreFooterView();
        recyclerView3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only while the footer allows it and the body already has
                // items; page is advanced before the request, so a failed load-more is retried for
                // the advanced page.
                if (loadMoreFooterView.canLoadMore() && adapter3.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // If no class was passed, the method returns before album_class_id or any title is set.
        albumClassBean = (AlbumClassBean) getArguments().getSerializable("DATA");
        if (albumClassBean == null) {
            return;
        }
        album_class_name = albumClassBean.getALBUM_CLASS_NAME();
        album_class_id = albumClassBean.getALBUM_CLASS_ID();
        // Class "0" titles only the first and third sections, because its request has no middle
        // list and setData hides that section.
        if ("0".equals(album_class_id)) {
            tvHint1.setText("精品推荐");
            tvHint3.setText("一周热点");
        } else {
            tvHint1.setText("播放最多");
            tvHint2.setText("最近更新");
            tvHint3.setText("更多内容");
        }
    }

    @Override
    protected void loadData() {
        // album_class_id is set only in initData, so this choice depends on initData having run
        // first.
        if ("0".equals(album_class_id)) {
            requestFirstPage();
        } else {
            requestOtherPage(album_class_id);
        }
    }

    //首页课程
    private void requestFirstPage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        Call<BaseEntity<GrowVideoIndexBean>> call = RetrofitManager.getInstance().videoIndex(RSAHandler.handleRSA(map));
        call.enqueue(new MyCallback<BaseEntity<GrowVideoIndexBean>>() {


            @Override
            protected void onSuccess(BaseEntity<GrowVideoIndexBean> entity) {
                GrowVideoIndexBean growVideoIndexBean = entity.getData();
                // The recommend list goes to the first header row and the album list to the paged
                // body; passing null for the middle row makes setData hide it.
                List<AlbumListBean> list1 = growVideoIndexBean.getRECOMMEND_LIST();
                List<AlbumListBean> list3 = growVideoIndexBean.getALBUM_LIST();
                setData(list1, null, list3);
            }

            @Override
            public void onFail(String s) {
                LogUtils.e(s);
                showToast(s);
                // The footer shows an error whose retry calls loadData again with the same page
                // value.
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

    //更多课程
    private void requestOtherPage(String album_class_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ALBUM_CLASS_ID", album_class_id);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        Call<BaseEntity<GrowVideoOtherBean>> call = RetrofitManager.getInstance().albumClassList(RSAHandler.handleRSA(map));
        call.enqueue(new MyCallback<BaseEntity<GrowVideoOtherBean>>() {

            @Override
            protected void onSuccess(BaseEntity<GrowVideoOtherBean> entity) {
                GrowVideoOtherBean growVideoOtherBean = entity.getData();
                // The three lists go in order to the first row, the second row and the paged body.
                List<AlbumListBean> list1 = growVideoOtherBean.getLOOKLIST();
                List<AlbumListBean> list2 = growVideoOtherBean.getTODAYLIST();
                List<AlbumListBean> list3 = growVideoOtherBean.getALBUMLIST();
                setData(list1, list2, list3);
            }

            @Override
            public void onFail(String s) {
                LogUtils.e(s);
                showToast(s);
                // The footer is set to ERROR with a retry, and the retry reuses
                // the current page.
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

    private void setData(List<AlbumListBean> list1, List<AlbumListBean> list2, List<AlbumListBean> list3) {
        // Only the first page resets the header rows and all three lists; later pages leave list1
        // and list2 as they are.
        if (page == 1) {
            this.list1.clear();
            this.list2.clear();
            this.list3.clear();
            if (list1 != null && !list1.isEmpty()) {
                ((View) tvHint1.getParent()).setVisibility(View.VISIBLE);
                this.list1.addAll(list1);
                adapter1.notifyDataSetChanged();
            } else {
                ((View) tvHint1.getParent()).setVisibility(View.GONE);
            }
            if (list2 != null && !list2.isEmpty()) {
                ((View) tvHint2.getParent()).setVisibility(View.VISIBLE);
                this.list2.addAll(list2);
                adapter2.notifyDataSetChanged();
            } else {
                ((View) tvHint2.getParent()).setVisibility(View.GONE);
            }
            // For the body only the title is toggled here; the items are appended below, so that
            // step serves every page.
            if (list3 != null && !list3.isEmpty()) {
                ((View) tvHint3.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) tvHint3.getParent()).setVisibility(View.GONE);
            }
        }
        if (list3 != null && !list3.isEmpty()) {
            // A short page ends paging: 7 items against a pageSize of 10 sets THE_END, while
            // exactly 10 sets GONE, so the next scroll can load another page.
            if (list3.size() < pageSize) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            this.list3.addAll(list3);
            adapter3.notifyDataSetChanged();
        } else {
            // An empty or null body list ends paging on any page.
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

}
