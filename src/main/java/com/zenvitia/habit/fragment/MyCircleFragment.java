/*
 * Shows three circle sections — the circles the user joined, daily-habit circles and activity
 * circles — each in its own MyListView with its own adapter over its own list. A single request,
 * sent from loadData, fetches all three sections at once and refills the lists in place. Tapping a
 * row routes through goIndex on that row's CIRCLE_INDEX, and the header buttons open list screens
 * distinguished by a type extra. Click handlers are wired by the generated ViewBinding, not in
 * this class.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.MycircleListViewAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CircleMain;
import com.zenvitia.habit.widget.MyListView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleIntroduceActivity;
import com.zenvitia.habit.ui.MoreCircleActivity;
import com.zenvitia.habit.ui.MyCircleActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MyCircleFragment extends BaseFragment {


	@BindView(R.id.tv_my_circle_wode_num)
	TextView tv_wode_num;
	@BindView(R.id.list_my_circle_wode)
	MyListView list_wode;
	@BindView(R.id.list_my_circle_richang)
	MyListView list_richang;
	@BindView(R.id.list_my_circle_huodong)
	MyListView list_huodong;

	LinearLayout lin_search;

	/**
	 * Each adapter wraps the list with the same role, so requestData refills these lists in place
	 * and then notifies the matching adapter.
	 */
	private MycircleListViewAdapter myCircle, richangCircle, huodongCircle;
	private List<CircleMain.MyCircleBean1> myList = new ArrayList<CircleMain.MyCircleBean1>(),
			richangList = new ArrayList<CircleMain.MyCircleBean1>(), huodongList = new ArrayList<CircleMain.MyCircleBean1>();

	/**
	 * Opens the same screen with the same type 0 as moreRichang.
	 */
	@OnClick(R.id.lin_circle_my_search)
	void search() {
		startActivity(new Intent(getActivity(), MoreCircleActivity.class).putExtra("type", 0));
	}


	@OnClick(R.id.tv_my_circle_more_wode)
	void moreWode() {
		startActivity(new Intent(getActivity(), MyCircleActivity.class));
	}

	@OnClick(R.id.tv_my_circle_more_richang)
	void moreRichang() {
		startActivity(new Intent(getActivity(), MoreCircleActivity.class).putExtra("type", 0));
	}

	@OnClick(R.id.tv_my_circle_more_huodong)
	void moreHuodong() {
		startActivity(new Intent(getActivity(), MoreCircleActivity.class).putExtra("type", 1));
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {
		requestData();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_my_circle, null, false);
	}

	@Override
	protected void initFindViewById(View view) {
		myCircle = new MycircleListViewAdapter(getActivity(), myList);
		list_wode.setAdapter(myCircle);
		richangCircle = new MycircleListViewAdapter(getActivity(), richangList);
		list_richang.setAdapter(richangCircle);
		huodongCircle = new MycircleListViewAdapter(getActivity(), huodongList);
		list_huodong.setAdapter(huodongCircle);
		list_wode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				goIndex(myList, i);

			}
		});
		list_richang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				goIndex(richangList, i);

			}
		});
		list_huodong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				goIndex(huodongList, i);

			}
		});


	}

	/**
	 * Chooses the screen from the row's CIRCLE_INDEX: "1" opens the detail screen and "2" opens
	 * the introduction screen, each with the circle id. Any other value, including null, does
	 * nothing. The position from the click listener is used directly as the list index.
	 */
	private void goIndex(List<CircleMain.MyCircleBean1> tem, int i) {
		String index = tem.get(i).getCIRCLE_INDEX();
		if ("1".equals(index)) {
			startActivity(new Intent(getActivity(), CircleDeatilActivity.class).
				putExtra("circleid", tem.get(i).getCIRCLE_ID()));

		} else if ("2".equals(index)) {
			startActivity(new Intent(getActivity(),
				CircleIntroduceActivity.class).putExtra("circleid", tem.get(i).getCIRCLE_ID()));
		}
	}

	/**
	 * Always asks for the first page of 10 rows for the user id held in AppConstant, so any
	 * further items are only reachable through the "more" screens.
	 */
	private void requestData() {
		Api api = RetrofitManager.getInstance();
		HashMap<String, String> params = new HashMap<>();
		params.put("USER_ID", AppConstant.USER_ID);
		params.put("PAGE", "1");
		params.put("ROWS", "10");
		api.circleMainNew(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<CircleMain>>() {
			@Override
			public void onSuc(Response<BaseEntity<CircleMain>> response) {
				CircleMain bean = response.body().getData();
				if (bean != null) {
					// The header shows the total joined-circle count from the response, not the
					// number of rows listed.
					tv_wode_num.setText("我加入的圈子(" + bean.getCIRCLR_COUNT() + "个)");
					// A section is replaced only when the response includes it. A null section
					// keeps whatever was shown before.
					if (null != bean.getMyCircle()) {
						myList.clear();
						myList.addAll(bean.getMyCircle());
						myCircle.notifyDataSetChanged();
					}
					if (null != bean.getHabitCircle()) {
						richangList.clear();
						richangList.addAll(bean.getHabitCircle());
						richangCircle.notifyDataSetChanged();
					}
					if (null != bean.getActivityCircle()) {
						huodongList.clear();
						huodongList.addAll(bean.getActivityCircle());
						huodongCircle.notifyDataSetChanged();
					}
				} else {
					showToast("数据获取失败!");
				}

			}


			// Failures without a usable response show the given message.
			@Override
			public void onFail(String errorMsg) {
				showToast(errorMsg);
			}

			@Override
			public void onFail(Response<BaseEntity<CircleMain>> errorResponse) {
				showToast(errorResponse.body().getMsg());
			}
		});
	}
}
