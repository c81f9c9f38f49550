/*
 * Shows one habit class's entries as a list that loads page by page, 20 rows per request,
 * appending each page to the list `all` that the adapter reads. newInstance puts the index and
 * bean into the arguments. onCreate reads them back and registers with EventBus. initFindViewById
 * then wires the adapter, pull-to-refresh and the scroll listener. Refresh and EventBus events
 * restart at page 1, and scrolling near the end asks for the next page. Each path calls loadData,
 * whose callbacks update the shared fields page, isRef, isLoading and noMore.
 */
package com.zenvitia.habit.scroll.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.HabitListRcyAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventBusBean;
import com.zenvitia.habit.bean.HabitBean;
import com.zenvitia.habit.bean.HabitClassItem;
import com.zenvitia.habit.fragment.BaseFragment;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 习惯分类列表 fragment，分页加载并显示某一习惯分类下的条目。
 * 
 */
public class HabitListItemFragment extends BaseFragment {

	protected int mFragmentIndex;

	/**
	 * Set when reloading from page 1, so the next successful response clears `all` before
	 * appending; a failed request leaves it set.
	 */
	private boolean isRef;

	private String habit_id;

	private int page = 1;

	/**
	 * True while a request is in flight, which keeps the scroll listener from starting another.
	 */
	private boolean isLoading;

	/**
	 * Set once a page comes back empty, which stops scroll paging until a page-1 load clears it.
	 */
	private boolean noMore;

	protected HabitBean bean; // 进入的bean

	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged.
	 */
	private List<HabitClassItem> all = new ArrayList<HabitClassItem>();

	private RecyclerView myListView;

	private int lastVisibleItem;

	private HabitListRcyAdapter habitListAdapter;

	private LinearLayoutManager mLayoutManager;

	private SwipeRefreshLayout swp_faxian;

	/**
	 * 收到事件后从第一页重新加载列表.
	 * 
	 */
	@Subscribe
	public void onEventBusBeanResult(EventBusBean bean) {
		// The event's contents are not read; any posted EventBusBean triggers the reload.
		page=1;
		isRef = true;

		loadData();
	}

	public static HabitListItemFragment newInstance(int index, HabitBean bean) {
		HabitListItemFragment f = new HabitListItemFragment();
		Bundle args = new Bundle();
		args.putInt("DATA", index);
		args.putSerializable("bean", bean); // 参数携带的bean
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			mFragmentIndex = args.getInt("DATA", 0);
			bean = (HabitBean) args.getSerializable("bean");
		}

		// 注册观察者
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();


		EventBus.getDefault().unregister(this);
	}


	@Override
	public View initView(LayoutInflater inflater) {
		final View view = inflater.inflate(R.layout.fragment_habit_list_item, null, false);

		return view;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initFindViewById(View v) {
		swp_faxian = (SwipeRefreshLayout) v.findViewById(R.id.swp_training_summary);
		myListView = (RecyclerView) v.findViewById(R.id.mylistview);

		// Needs the bean from the arguments, so the fragment must have been built with a non-null
		// bean.
		habit_id = bean.getHABIT_CLASS_ID();
		habitListAdapter = new HabitListRcyAdapter(getActivity(), all);
		mLayoutManager = new LinearLayoutManager(getActivity());
		myListView.setLayoutManager(mLayoutManager);
		myListView.setAdapter(habitListAdapter);
		habitListAdapter.setHabitBean(bean);
		habitListAdapter.setiCheckLogin(new HabitListRcyAdapter.ICheckLogin() {
			@Override
			public boolean Islogin() {
				// An empty USER_ID counts as logged out: the login tips dialog is shown and the
				// adapter gets false.
				if (TextUtils.isEmpty(AppConstant.USER_ID)) {
					new NoChildFragment().show(getFragmentManager(),"loginTips");
					return false;
				}
				return true;
			}
		});

		swp_faxian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				page = 1;
				isRef = true;
				loadData();



			}
		});

		myListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && !noMore
						// 停止滚动且最后可见item距末尾不足5条时 加载下一页
						&& lastVisibleItem + 5 >= mLayoutManager.getItemCount()) {
					// With 20 items loaded and lastVisibleItem at 15, 15 + 5 >= 20 holds, so page
					// 2 is requested once scrolling stops.
					page += 1;
					loadData();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// 返回的是显示的最大item的position
				lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
			}
		});
	}

	@Override
	protected void loadData() {
		// Restarting from the first page re-enables paging.
		if (page == 1) {
			noMore = false;
		}
		isLoading = true;
		Api mApi = RetrofitManager.getInstance();
		HashMap<String,String> hashMap=new HashMap<>();
		hashMap.put("USER_ID", AppConstant.USER_ID);
		hashMap.put("HABIT_CLASS_ID", habit_id);
		// Pages count from 1.
		hashMap.put("PAGE", page + "");
		hashMap.put("ROWS", "20");

		mApi.HabitClassList(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<List<HabitClassItem>>>() {
			@Override
			protected void onSuccess(BaseEntity<List<HabitClassItem>> entity) {
				swp_faxian.setRefreshing(false);
				isLoading = false;
				if (isRef) {
					all.clear();
					isRef = false;
				}
				List<HabitClassItem> data = entity.getData();
				// A null or empty page marks the end. After a refresh, the list is still cleared
				// first, so it shows empty.
				if (data != null && data.size() > 0) {
					all.addAll(data);
				} else {
					noMore = true;
				}
				habitListAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String error) {
				swp_faxian.setRefreshing(false);
				isLoading = false;
				// Undoes the scroll listener's increment so the next scroll retries the same page;
				// page 1 is never lowered.
				if (page > 1) {
					page -= 1;
				}
			}
		});
	}

}
