/*
 * Shows a class habit ranking for either the week or the month, chosen by the DATA intent extra.
 * initView picks the mode and sets the title and background. It then sets up an IRecyclerView
 * whose header comes from HeadViewCreater and whose rows come from BangdanListAdapter over
 * bangdanBeanLIST. loadData requests the ranking with a week or month flag and passes the result
 * to showData, which puts the first entry in the header and the rest in the list, or shows an
 * empty view when there are none. The header's update uses bangdanListAdapter, so it depends on
 * initView having run first.
 */
package com.zenvitia.habit.add.activity.clas;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.add.bean.clas.BangdanBean;
import com.zenvitia.habit.add.bean.clas.BangdanListAdapter;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassHabitBangdanActivity extends BaseActivity {

  public static String BANGDAN_TYPE_MONTH = "BANGDAN_TYPE_MONTH";
  public static String BANGDAN_TYPE_WEEK = "BANGDAN_TYPE_WEEK";
  @BindView(R.id.tv_class_bangdan_date)
  TextView tvClassBangdanDate;
  @BindView(R.id.tv_class_bangdan_count_rule)
  TextView tvClassBangdanCountRule;
  @BindView(R.id.rl_class_bangdan_bg)
  RelativeLayout rlClassBangdanBg;
  @BindView(R.id.recyclerView)
  IRecyclerView recyclerView;
  @BindView(R.id.ll_root)
  LinearLayout ll_root;
  /**
   * True for the weekly ranking; it decides the title, background, request flag and header label.
   */
  private boolean isWeek;
  private HeadViewCreater headViewCreater;
  private BangdanListAdapter bangdanListAdapter;
  /**
   * The same list instance is passed to the adapter, so it is refilled in place and the adapter
   * sees the new rows.
   */
  private List<BangdanBean.Item> bangdanBeanLIST = new ArrayList<BangdanBean.Item>();

  @Override
  protected int setContentViewId() {
    return R.layout.activity_class_bangdan_week;
  }

  @Override
  protected void initView() {
    String DATA = getIntent().getStringExtra("DATA");
    // Any extra other than BANGDAN_TYPE_WEEK, including a missing one, gives the monthly view.
    isWeek = BANGDAN_TYPE_WEEK.equals(DATA);
    if (isWeek) {
      initBangdanWeek();
    } else {
      initBangdanMonth();
    }
    headViewCreater = new HeadViewCreater(mActivity);

    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    recyclerView.addHeaderView(headViewCreater.headView);

    // A color of 0 is fully transparent, so the header shows whatever lies behind the list.
    recyclerView.getHeaderContainer().setBackgroundColor(0);

    bangdanListAdapter = new BangdanListAdapter(bangdanBeanLIST, isWeek);
    recyclerView.setIAdapter(bangdanListAdapter);
  }

  private void initBangdanWeek() {
    setTitle("习惯周榜");
    rlClassBangdanBg.setBackgroundResource(R.drawable.image_class_bangdan_week_bg);
    // Only the weekly page gets a right-hand button, and it starts a new monthly instance on top
    // instead of switching this one.
    setRightText("习惯月榜", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(mActivity, ClassHabitBangdanActivity.class);
        intent.putExtra("DATA", BANGDAN_TYPE_MONTH);
        startActivity(intent);
      }
    });
  }

  private void initBangdanMonth() {
    setTitle("习惯月榜");
    rlClassBangdanBg.setBackgroundResource(R.drawable.image_class_bangdan_month_bg);
  }

  @Override
  protected void loadData() {
    showProgress();
    Map<String, Object> hashMap = RetrofitManager.getHashMap();
    hashMap.put("USER_ID", AppConstant.USER_ID);
    hashMap.put("CLASS_ID", AppConstant.CLASS_ID);
    // Server flag: "1" asks for the weekly ranking, "2" for the monthly one.
    hashMap.put("FLAG", isWeek ? "1" : "2");
    // The parameter map goes through RSAHandler.handleRSA before it is sent; both callbacks
    // dismiss the progress shown above.
    RetrofitManager.getInstance().bangdan(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<BangdanBean>>() {
      @Override
      protected void onSuccess(BaseEntity<BangdanBean> bangdanBeanBaseEntity) {
        cancleProgress();
        BangdanBean data = bangdanBeanBaseEntity.getData();
        // 更新数据
        showData(data);
      }

      @Override
      public void onFail(String msg) {
        cancleProgress();
        showToast(msg);
      }
    });
  }

  private void showData(BangdanBean bangdanBean) {
    String datatime = bangdanBean.getDATATIME();
    tvClassBangdanDate.setText(datatime);
    List<BangdanBean.Item> list = bangdanBean.getLIST();
    // A null list and an empty list both lead to the empty view; in that case the header and any
    // previous rows are left as they were.
    if (list == null || list.size() == 0) {
      showEmptyView();
    } else {
      //1.头部数据
      BangdanBean.Item headData = list.get(0);
      // The top entry is removed from the received list itself, so a list of 5 items gives 1
      // header entry and 4 rows.
      list.remove(0);
      headViewCreater.update(isWeek, headData);
      //2.列表数据
      bangdanBeanLIST.clear();
      bangdanBeanLIST.addAll(list);
      bangdanListAdapter.notifyDataSetChanged();
    }

  }

  private void showEmptyView() {
    // The view is inflated without a parent, so its layout params are set by hand; ll_root is also
    // stretched to fill its parent before the view is appended.
    View viewEmpty = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_nodata, null);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    viewEmpty.setLayoutParams(layoutParams);
    ll_root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    ll_root.addView(viewEmpty);
  }

  @OnClick(R.id.tv_class_bangdan_count_rule)
  public void onViewClicked() {
    startActivity(ClassHabitBangdanRuleActivity.class);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  /**
   * Inner rather than static, because update reaches the activity's bangdanListAdapter to fill the
   * header with the same row binding the list uses.
   */
  class HeadViewCreater {

    View headView;
    private final MyViewHolder holder;

    public HeadViewCreater(Context context) {
      headView = View.inflate(context, R.layout.layout_class_bangdan_head, null);
      holder = new MyViewHolder(headView);
    }

    public void update(boolean isWeek, BangdanBean.Item headData) {
      // Sets the header's coin label for the mode, then lets the adapter bind the top entry's data
      // into the header holder.
      holder.getTV(R.id.tv_class_bangdan_jifen_type).setText(isWeek ? "周习惯币" : "月习惯币");
      bangdanListAdapter.update(holder, headData, isWeek);
    }
  }

}
