/*
 * Shows one user's monthly habit statistics within a class. initView reads the habit list and the
 * user from the intent extras, fills a horizontal strip of habits, and selects the first habit.
 * getList fetches that habit's monthly rows for the user into bandDanlist, and the grid adapter
 * displays them. loadData separately requests the user's class ranking with TYPE 2 and overwrites
 * the two summary texts. A pull-to-refresh posts message 1 to the handler after one second, and
 * the handler reloads the selected habit. getList relies on monthTJlistAdapter and bdInfoBean,
 * which initView sets.
 */
package com.zenvitia.habit.ui.bangdan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.MonthTJListAdapter;
import com.zenvitia.habit.adapter.MonthTjRecyclerViewAdapter;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.WeekBDBaseInfo;
import com.zenvitia.habit.bean.WeekBDTJInfoBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.MyGridView;
import com.zenvitia.habit.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MonthTJActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_right)
    ImageView ivRight;//右侧
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.irv_faxian)
    MyGridView irvFaxian;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;

    @BindView(R.id.rcy_class_tj_month)
    RecyclerView rcy_month;
    /**
     * Starts as the serialized extra from initView and is replaced by the ranking response in
     * getMyData.
     */
    private WeekBDBaseInfo bandinfo;
    /**
     * The one list instance that backs monthTJlistAdapter; it is cleared and refilled in place so
     * the adapter keeps seeing the same object.
     */
    private List<WeekBDTJInfoBean.Habit> bandDanlist = new ArrayList<>();
    private MonthTJListAdapter monthTJlistAdapter;
    private BDInfoBean bdInfoBean;

    private MonthTjRecyclerViewAdapter rcyAdapter;
    private LinearLayoutManager mLayoutManager;
    private int showIndex=0;
    /**
     * Backs rcyAdapter and is filled once in initView from bandinfo's habit list.
     */
    private List<WeekBDBaseInfo.HabitInfo> habitInfos=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed refresh message, so the handler cannot call getList after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_tj_month);

    }

    @Override
    protected void loadData() {
        getMyData();
    }

    /**
     * Sends the ranking request with the global user and class ids. On success it overwrites
     * tv_text1 and tv_text2, which initView filled from bdInfoBean, and passes nulls through
     * StrUtil.nullToStr. Every callback path closes the progress dialog.
     */
    private void getMyData() {
        startProgressDialog();
        Api apiService = RetrofitManager.getInstance();
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("USER_ID", AppConstant.USER_ID);
        map2.put("CLASS_ID", AppConstant.CLASS_ID);
        map2.put("TYPE", "2");//2 月
        // The plain parameter map goes through RSAHandler.handleRSA before it reaches the API
        // call.
        Call<BaseEntity<WeekBDBaseInfo>> classRankingOrder = apiService.classRankingOrder(RSAHandler.handleRSA(map2));
        classRankingOrder.enqueue(new BaseCallback<BaseEntity<WeekBDBaseInfo>>() {

            @Override
            public void onSuc(Response<BaseEntity<WeekBDBaseInfo>> response) {
                bandinfo = response.body().getData();
                tv_text1.setText(StrUtil.nullToStr(bandinfo.getUSER_ORDER()));
                tv_text2.setText(StrUtil.nullToStr(bandinfo.getNUM()) + "颗");
                stopProgressDialog();
            }

            @Override
            public void onFail(Response<BaseEntity<WeekBDBaseInfo>> response) {
                super.onFail(response);
                stopProgressDialog();
            }

            @Override
            public void onFail(String requestPath) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Only message 1, posted by onRefresh, is handled. It reloads the selected habit or, if none
     * is selected, just ends the refresh animation.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (habitinfo != null) {
                    getList(habitinfo);
                } else {
                    scroll.stopRefresh();
                }
            }
        }
    };

    /**
     * The selected habit, set by initView and getList. Response callbacks compare against it by
     * reference.
     */
    private WeekBDBaseInfo.HabitInfo habitinfo;

    /**
     * Selects a habit, shows its name and icon, and loads its monthly rows for bdInfoBean's user.
     * All three callbacks close the loading dialog and end the scroll view's refresh and load-more
     * state; a reply for a habit that is no longer selected is ignored.
     */
    private void getList(final WeekBDBaseInfo.HabitInfo habitinfo) {
            // Recorded before the request is sent, so a later response can tell whether it still
            // matches the selection.
            this.habitinfo = habitinfo;
            tv_name.setText(habitinfo.getHABIT_NAME());
            GlideUtils.loadNetImageSmall(this, habitinfo.getHABIT_ICON(), R.drawable.img_defalte_images, iv_img);
            // Old rows are cleared and the adapter notified right away, so the previous habit's
            // data is not shown while the new one loads.
            bandDanlist.clear();
            monthTJlistAdapter.notifyDataSetChanged();
            Api apiService = RetrofitManager.getInstance();
            HashMap<String, String> map3 = new HashMap<>();
            LoadingDialog.showDialogForLoading(this);
            // The user id comes from the passed-in user, not AppConstant.USER_ID, so the rows
            // belong to the user whose page this is.
            map3.put("USER_ID", bdInfoBean.getUSER_ID());
            map3.put("HABIT_ID", habitinfo.getHABIT_ID());
            map3.put("CLASS_ID",  AppConstant.CLASS_ID);
            Call<BaseEntity<List<WeekBDTJInfoBean.Habit>>> studentWeekRanking = apiService.studentMonthRanking(RSAHandler.handleRSA(map3));
            studentWeekRanking.enqueue(new BaseCallback<BaseEntity<List<WeekBDTJInfoBean.Habit>>>() {

                @Override
                public void onSuc(Response<BaseEntity<List<WeekBDTJInfoBean.Habit>>> response) {
                    // Compares by reference. For example, tapping habit A and then habit B makes
                    // A's late reply find B selected, so A's reply returns here.
                    if (habitinfo != MonthTJActivity.this.habitinfo) {
                        return;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    // Scrolls back to the top so the new habit's list starts from its first row.
                    scroll.smoothScrollTo(0, 0);
                    List<WeekBDTJInfoBean.Habit> lists = response.body().getData();
                    bandDanlist.clear();
                    bandDanlist.addAll(lists);
                    // The adapter's time label comes from the first row's DEVELOP_WEEK. An empty
                    // result sets it to an empty string.
                    if (lists.size() > 0) {
                        monthTJlistAdapter.setTime(lists.get(0).getDEVELOP_WEEK());
                    } else
                        monthTJlistAdapter.setTime("");
                    monthTJlistAdapter.notifyDataSetChanged();
                    scroll.stopLoadMore(true);
                    scroll.stopRefresh();
                }

                @Override
                public void onFail(Response<BaseEntity<List<WeekBDTJInfoBean.Habit>>> response) {
                    super.onFail(response);
                    LoadingDialog.cancelDialogForLoading();
                    // Shows the server's message from the failed response body.
                    showToast(response.body().getMsg());
                    scroll.stopLoadMore(true);
                    scroll.stopRefresh();
                }

                @Override
                public void onFail(String requestPath) {
                    LoadingDialog.cancelDialogForLoading();
                    showToast(requestPath);
                    scroll.stopLoadMore(true);
                    scroll.stopRefresh();
                }
            });
    }

    @Override
    protected void initView() {
        // Without extras there is no habit list or user to show, so the activity finishes and
        // shows an error toast.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            showToast("参数错误");
        } else {
            // Keys the caller must use: the serialized habit info under xiguanlists and the user
            // under MonthUserInfo.
            bandinfo = (WeekBDBaseInfo) extras.getSerializable("xiguanlists");
            bdInfoBean = (BDInfoBean) extras.get("MonthUserInfo");
            tvTitle.setText(bdInfoBean.getUSER_NICKNAME());
            ivRight.setVisibility(View.GONE);


            // Habits are laid out in one horizontal row; tapping one loads its rows through
            // getList.
            mLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            rcy_month.setLayoutManager(mLayoutManager);
            rcyAdapter=new MonthTjRecyclerViewAdapter(this,habitInfos,new MonthTjRecyclerViewAdapter.onItemClickListener(){

                @Override
                public void clickImage(WeekBDBaseInfo.HabitInfo habitInfo) {
                    getList(habitInfo);
                }
            });
            rcy_month.setAdapter(rcyAdapter);
            monthTJlistAdapter = new MonthTJListAdapter(this, bandDanlist);
            irvFaxian.setAdapter(monthTJlistAdapter);
            // Load-more is turned off while the listener is installed and turned on again
            // afterwards. onLoadMore only ends the load state, so no extra pages are fetched.
            scroll.setPullLoadEnable(false);
            scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
                @Override
                public void onRefresh() {
                    // The reload is delayed 1000 ms through the handler rather than run inline
                    // from the callback.
                    handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
                }

                @Override
                public void onLoadMore() {
                    scroll.stopLoadMore(true);
                }
            });
            scroll.setPullLoadEnable(true);
            // With no habits, nothing is selected or requested, and a refresh only ends its
            // animation.
            if (bandinfo != null && bandinfo.getHABIT_LIST() != null && bandinfo.getHABIT_LIST().size() != 0) {
                habitInfos.addAll(bandinfo.getHABIT_LIST());
                rcyAdapter.notifyDataSetChanged();
                if(habitInfos.size()>0){
                    habitinfo=habitInfos.get(0);
                    getList(habitinfo);
                    // Initial summary values come from the passed-in user; getMyData's response
                    // may replace them later.
                    tv_text1.setText(bdInfoBean.getORDERNUM());
                    tv_text2.setText(bdInfoBean.getSTAR_NUM()+"颗");
                }
            }
        }

    }

    /**
     * Only the back arrow is wired here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
