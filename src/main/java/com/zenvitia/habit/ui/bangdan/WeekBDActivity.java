/*
 * Shows a class's weekly star ranking: the current user's rank and star total, counts for first,
 * second, third and other places, the week's date range, and a list filtered by the selected place
 * tab. onCreate opens a progress dialog, and lodingFlog closes it once two responses have been
 * counted: the summary from getMyData and the first list from getList. click() handles the four
 * place tabs, which swap icons, record the tab in type and request that tab's list; it also opens
 * the monthly ranking or the user's own weekly detail. The static map collects habit names and
 * icons from the summary response.
 */
package com.zenvitia.habit.ui.bangdan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.WeekBangDanListAdapter;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.WeekBDBaseInfo;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.MyListView;
import com.zenvitia.habit.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 周榜
 */
public class WeekBDActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.irv_faxian)
    MyListView irvFaxian;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    private String start, end;
    /**
     * Summary from the last successful classRankingOrder response; null until then, which click()
     * treats the same as an unavailable monthly ranking.
     */
    private WeekBDBaseInfo bandinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog stays open until lodingFlog reaches 2 in the network callbacks, so both the
        // summary and the first tab's list have to answer, successfully or not.
        startProgressDialog();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_bangdan_week);
    }

    @Override
    protected void loadData() {
        // Selects the first tab through its click listener, which calls getList("1"), so
        // circleRcBdListAdapter must already exist when this runs.
        line1.callOnClick();
        getMyData();
    }

    /**
     * Requests the weekly ranking summary for AppConstant.USER_ID and CLASS_ID, with the parameter
     * map passed through RSAHandler.handleRSA. Success fills the header views; either failure path
     * resets the four counts to 0 and clears the date range.
     */
    private void getMyData() {
        Api service = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        map.put("TYPE", "1");
        Call<BaseEntity<WeekBDBaseInfo>> call = service.classRankingOrder(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<WeekBDBaseInfo>>() {
            @Override
            public void onSuc(Response<BaseEntity<WeekBDBaseInfo>> response) {
                // Counts toward the two responses that close the progress dialog, whatever the
                // outcome.
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
                bandinfo = response.body().getData();
                // The StrUtil helpers turn missing fields into displayable values; the star total
                // gets the unit character "颗" appended.
                tv_text1.setText(StrUtil.nullToStr(bandinfo.getUSER_ORDER()));
                tv_text2.setText(StrUtil.nullToStr(bandinfo.getNUM()) + "颗");
                tv_num1.setText(StrUtil.nullToInt(bandinfo.getONE()) + "");
                tv_num2.setText(StrUtil.nullToInt(bandinfo.getTWO()) + "");
                tv_num3.setText(StrUtil.nullToInt(bandinfo.getTHREE()) + "");
                tv_num4.setText(StrUtil.nullToInt(bandinfo.getOTHER()) + "");
                // If building the date range throws, the range is left empty and the habit names
                // below are still stored.
                try {
                    tv_time.setText(
                            bandinfo.getSTART_SHOW()
                                    + "至" +
                                    bandinfo.getEND_SHOW());
                } catch (Exception e) {
                    tv_time.setText("");
                }
                // Each habit adds two entries to the static map: its id maps to its name, and its
                // id plus "ICON" maps to its icon. For example, id "7" gives the keys "7" and
                // "7ICON".
                if (bandinfo.getHABIT_LIST() != null)
                    for (WeekBDBaseInfo.HabitInfo bean : bandinfo.getHABIT_LIST()
                            ) {
                        WeekBDActivity.map.put(bean.getHABIT_ID(), bean.getHABIT_NAME());
                        WeekBDActivity.map.put(bean.getHABIT_ID() + "ICON", bean.getHABIT_ICON());
                    }
            }

            @Override
            public void onFail(Response<BaseEntity<WeekBDBaseInfo>> response) {
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
                super.onFail(response);
                tv_num1.setText(0 + "");
                tv_num2.setText(0 + "");
                tv_num3.setText(0 + "");
                tv_num4.setText(0 + "");
                tv_time.setText("");
            }

            @Override
            public void onFail(String msg) {
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
                tv_num1.setText(0 + "");
                tv_num2.setText(0 + "");
                tv_num3.setText(0 + "");
                tv_num4.setText(0 + "");
                tv_time.setText("");
            }
        });
    }

    /**
     * Loads the ranking list for one place tab; type is the tab number "1" to "4", sent as
     * RANKING. Each callback first compares type with the activity's current type field. The
     * enqueued callback runs after click() has already set that field, so only the latest tab's
     * answer reaches the list.
     */
    private void getList(final String type) {
        Api service = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        // The "" + type concatenation gives the string form for the parameter map.
        map.put("RANKING", "" + type);
        map.put("TYPE", "1");
        Call<BaseEntity<List<BDInfoBean>>> call = service.habitRankingList(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<List<BDInfoBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<BDInfoBean>>> response) {
                // A response for a tab that is no longer selected is ignored.
                if (!type.equals("" + WeekBDActivity.this.type)) return;
                scroll.smoothScrollTo(0, 0);
                List<BDInfoBean> info = response.body().getData();
                // With page at 1, the new rows replace the list instead of being appended to it.
                if (page == 1) {
                    bandDanlist.clear();
                }
                bandDanlist.addAll(info);
                circleRcBdListAdapter.notifyDataSetChanged();
                // Ends both pull states on scroll so its refresh or load-more indicator stops on
                // every outcome.
                scroll.stopLoadMore(true);
                scroll.stopRefresh();
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
            }

            @Override
            public void onFail(Response<BaseEntity<List<BDInfoBean>>> response) {
                // A stale tab's failure returns before lodingFlog++, so it does not count toward
                // closing the dialog.
                if (!type.equals("" + WeekBDActivity.this.type)) return;
                super.onFail(response);
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
                if (page == 1) {
                    bandDanlist.clear();
                }
                circleRcBdListAdapter.notifyDataSetChanged();
                // Shows the server's message from the failed response body as a toast.
                showToast(response.body().getMsg());
                scroll.stopLoadMore(true);
                scroll.stopRefresh();
            }

            @Override
            public void onFail(String msg) {
                if (!type.equals("" + WeekBDActivity.this.type)) return;
                lodingFlog++;
                if (lodingFlog >= 2) stopProgressDialog();
                if (page == 1) {
                    bandDanlist.clear();
                }
                circleRcBdListAdapter.notifyDataSetChanged();
                showToast(msg);
                scroll.stopLoadMore(true);
                scroll.stopRefresh();
            }
        });
    }

    /**
     * Renders bandDanlist; setType tells it which place tab is showing.
     */
    private WeekBangDanListAdapter circleRcBdListAdapter;
    private List<BDInfoBean> bandDanlist = new ArrayList<>();
    private int page = 1, pageSize = 10;
    /**
     * Selected place tab, 1 to 4, matching line1 to line4. getList callbacks compare it with their
     * own type to drop stale responses.
     */
    private int type = 1;

    @Override
    protected void initView() {
        tvTitle.setText("星周榜");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("星月榜");
        tvRight.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        circleRcBdListAdapter = new WeekBangDanListAdapter(this, bandDanlist);
        irvFaxian.setAdapter(circleRcBdListAdapter);
        // Only pull-to-refresh is active. A refresh reloads the current tab through getList.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                getList("" + type);
            }

            @Override
            public void onLoadMore() {

            }
        });


        // The notice shows only while the "xznotice" preference is still true (true when never
        // saved). It is then saved as false, so it shows once, and a tap hides it.
        SpUtils.getInstance(this);
        if (SpUtils.getBoolean("xznotice", true)) {
            notice.setVisibility(View.VISIBLE);
            SpUtils.getInstance(this);
            SpUtils.save("xznotice", false);
        } else {
            notice.setVisibility(View.GONE);
        }
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Single handler for the back button, the month link, the user's own row and the four tabs.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.line, R.id.line1, R.id.line2, R.id.line3, R.id.line4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // When there is no summary yet or MONTH_STATUS is "2", iv_loadError appears for
                // 1000 ms instead of opening MonthBDActivity.
                if (bandinfo == null || "2".equals(bandinfo.getMONTH_STATUS())) {
                    iv_loadError.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_loadError.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {

                    Intent intent = new Intent(this, MonthBDActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.line:
                // Builds a BDInfoBean for the current user from the summary's rank and star count
                // (left unset if no summary has arrived). It is passed as "WeekUserInfo" to
                // WeekTJActivity. The nickname is added only when USER_ID is not empty.
                BDInfoBean bean = new BDInfoBean();
                if (bandinfo != null) {
                    bean.setUSER_ORDER(bandinfo.getUSER_ORDER());
                    bean.setSTAR_NUM(bandinfo.getNUM());
                    bean.setNUM(bandinfo.getNUM());
                }
                bean.setUSER_ID(AppConstant.USER_ID);
                if (!TextUtils.isEmpty(AppConstant.USER_ID))
                    bean.setUSER_NICKNAME(AppConstant.USER_NAME);
                Bundle b = new Bundle();
                b.putSerializable("WeekUserInfo", bean);
                Intent i = new Intent(getApplicationContext(), WeekTJActivity.class).putExtras(b);
                startActivity(i);
                break;
            case R.id.line1:
                // Each tab case highlights its own icon (the drawable ending in 1), resets the
                // other three, then requests its list. type is assigned after getList, but before
                // the callback can run.
                img1.setImageResource(R.drawable.week_list_first1);
                img2.setImageResource(R.drawable.week_list_second);
                img3.setImageResource(R.drawable.week_list_third);
                img4.setImageResource(R.drawable.week_list_else);
                getList("1");
                type = 1;
                circleRcBdListAdapter.setType(1);
                break;
            case R.id.line2:
                img1.setImageResource(R.drawable.week_list_first);
                img2.setImageResource(R.drawable.week_list_second1);
                img3.setImageResource(R.drawable.week_list_third);
                img4.setImageResource(R.drawable.week_list_else);
                getList("2");
                type = 2;
                circleRcBdListAdapter.setType(2);
                break;
            case R.id.line3:
                img1.setImageResource(R.drawable.week_list_first);
                img2.setImageResource(R.drawable.week_list_second);
                img3.setImageResource(R.drawable.week_list_third1);
                img4.setImageResource(R.drawable.week_list_else);
                getList("3");
                type = 3;
                circleRcBdListAdapter.setType(3);
                break;
            case R.id.line4:
                img1.setImageResource(R.drawable.week_list_first);
                img2.setImageResource(R.drawable.week_list_second);
                img3.setImageResource(R.drawable.week_list_third);
                img4.setImageResource(R.drawable.week_list_else1);
                getList("4");
                type = 4;
                circleRcBdListAdapter.setType(4);
                break;
        }
    }

    /**
     * Shared across instances and filled by getMyData with habit id to name and id+"ICON" to icon.
     * Entries from earlier loads are overwritten by key but never removed here.
     */
    public static HashMap<String, String> map = new HashMap<>();
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.num1)
    TextView tv_num1;
    @BindView(R.id.num2)
    TextView tv_num2;
    @BindView(R.id.num3)
    TextView tv_num3;
    @BindView(R.id.num4)
    TextView tv_num4;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.notice)
    View notice;
    @BindView(R.id.iv_loadError)
    ImageView iv_loadError;
    /**
     * Number of responses counted toward closing the progress dialog. At 2 or more, each further
     * counted response calls stopProgressDialog again.
     */
    private int lodingFlog;
}
