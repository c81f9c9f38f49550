/*
 * Shows a challenge ranking: a header with the user's place, a count and the entry count of each
 * of three rankings, plus a list for the selected ranking. loadData opens the progress dialog,
 * requests the header and checks the first radio button. The group's listener maps the checked
 * button to type 1, 2 or 3, passes it to the adapter and requests that list, and pull-to-refresh
 * requests both again for the current type. orderCall and listCall add ACTIVITY_ID and choose the
 * endpoint, while getMyData and getList only add USER_ID and RANKING, so a subclass can override
 * the two hooks. List replies are dropped unless their ranking is still selected.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CircleRcBangDanListAdapter;
import com.zenvitia.habit.bean.BandDanBaseInfo;
import com.zenvitia.habit.bean.BangdanInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.MyListView;
import com.zenvitia.habit.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 挑战活动榜单. Opened from an activity circle of ACTIVITY_TYPE "2" with the activity id under
 * "circleid" and the activity's "start" and "end". The three radio buttons pick the ranking
 * (1 习惯王, 2 热力王, 3 敢吹王) sent as RANKING.
 */
public class CircleTZBangDanActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.irv_faxian)
    MyListView irvFaxian;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * The "circleid" extra: the activity ranked here, the habit in CircleRCBangDanActivity.
     */
    protected String circleId;
    /**
     * Created in initView over bandDanlist; every reload fills that same list and notifies this
     * adapter.
     */
    private CircleRcBangDanListAdapter adapter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<BangdanInfoBean> bandDanlist = new ArrayList<>();
    /**
     * The selected ranking; pull-to-refresh reloads this one.
     */
    private int type = 1;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_bangdan);
    }

    @Override
    protected void initView() {
        circleId = getIntent().getStringExtra("circleid");
        tvTitle.setText("挑战榜");
        ivRight.setVisibility(View.GONE);
        // The date range text is built from the "start" and "end" extras joined by 至.
        tv_time.setText(StrUtil.nullToStr(getIntent().getStringExtra("start")) + "至"
                + StrUtil.nullToStr(getIntent().getStringExtra("end")));
        adapter = new CircleRcBangDanListAdapter(this, bandDanlist);
        irvFaxian.setAdapter(adapter);
        // Only pull-down refresh is on; onLoadMore is left empty because each ranking is loaded
        // whole.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the header and the selected ranking; scroll.stopRefresh runs
                // only in getList's callbacks, so the spinner waits for the list.
                getMyData();
                getList(type);
            }

            @Override
            public void onLoadMore() {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radio0 maps to 1, radio1 to 2 and radio2 to 3; any other id keeps the previous
                // type but still reloads.
                if (checkedId == R.id.radio0) {
                    type = 1;
                } else if (checkedId == R.id.radio1) {
                    type = 2;
                } else if (checkedId == R.id.radio2) {
                    type = 3;
                }
                // The adapter learns the new ranking before the reply, while the list still shows
                // the old rows until a reply for this ranking arrives.
                adapter.setType(type);
                getList(type);
            }
        });
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        // The header is requested once here; neither of its callbacks closes the dialog, which
        // getList's reply does.
        getMyData();
        // Checking the first button runs the listener, which loads its list.
        radioGroup.check(R.id.radio0);
    }

    /**
     * Adds the activity id to the caller's map and returns the ranking summary call, not yet
     * enqueued.
     */
    protected Call<BaseEntity<BandDanBaseInfo>> orderCall(HashMap<String, String> map) {
        map.put("ACTIVITY_ID", circleId);
        return RetrofitManager.getInstance().activityRankingOrder(RSAHandler.handleRSA(map));
    }

    /**
     * Same as orderCall, for the list of one ranking.
     */
    protected Call<BaseEntity<List<BangdanInfoBean>>> listCall(HashMap<String, String> map) {
        map.put("ACTIVITY_ID", circleId);
        return RetrofitManager.getInstance().activityRankingList(RSAHandler.handleRSA(map));
    }

    /**
     * My place and count, and the number of entries of each ranking.
     */
    private void getMyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        orderCall(map).enqueue(new MyCallback<BaseEntity<BandDanBaseInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<BandDanBaseInfo> body) {
                BandDanBaseInfo info = body.getData();
                if (info == null) {
                    return;
                }
                // Place and count go in as text; the three per-ranking counts pass through
                // nullToInt and are turned back into strings.
                tv_text1.setText(StrUtil.nullToStr(info.getUSER_ORDER()));
                tv_text2.setText(StrUtil.nullToStr(info.getNUM()));
                tv_num1.setText(StrUtil.nullToInt(info.getONE()) + "");
                tv_num2.setText(StrUtil.nullToInt(info.getTWO()) + "");
                tv_num3.setText(StrUtil.nullToInt(info.getTHREE()) + "");
            }

            @Override
            public void onFail(String msg) {
                // On failure only the three counts are reset to 0; the user's place and count keep
                // their earlier text.
                tv_num1.setText(0 + "");
                tv_num2.setText(0 + "");
                tv_num3.setText(0 + "");
            }
        });
    }

    private void getList(final int ranking) {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // RANKING is sent as text, e.g. 2 becomes "2".
        map.put("RANKING", "" + ranking);
        listCall(map).enqueue(new MyCallback<BaseEntity<List<BangdanInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<BangdanInfoBean>> body) {
                // ranking is the value this request was made for; if the user picked another
                // button meanwhile, type differs and this reply is ignored, so a late reply for 1
                // can't overwrite ranking 2's rows.
                if (ranking != type) {
                    return;
                }
                stopProgressDialog();
                scroll.stopRefresh();
                // Removes an error view left by an earlier failure.
                line_root.removeAllViews();
                // Cleared and refilled in place, since the adapter holds this same list object; a
                // null payload leaves it empty.
                bandDanlist.clear();
                if (body.getData() != null) {
                    bandDanlist.addAll(body.getData());
                }
                adapter.notifyDataSetChanged();
                // Back to the top so a new ranking starts at its first row.
                scroll.smoothScrollTo(0, 0);
            }

            @Override
            public void onFail(String msg) {
                if (ranking != type) {
                    return;
                }
                stopProgressDialog();
                scroll.stopRefresh();
                // The previous ranking's rows must not stay under the newly chosen button.
                bandDanlist.clear();
                adapter.notifyDataSetChanged();
                showToast(msg);
                // Any older error view is removed first so only one is shown.
                line_root.removeAllViews();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry uses type at tap time, not ranking, so it loads whatever
                        // button is checked then.
                        getList(type);
                    }
                });
                line_root.addView(view);
            }
        });
    }

    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }
}
