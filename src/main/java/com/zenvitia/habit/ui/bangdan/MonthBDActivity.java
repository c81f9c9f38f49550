/*
 * Monthly class ranking screen. loadData shows the progress dialog and then fires two independent
 * requests: getMyData fills the summary header, and selectTab(1) loads the first tab's list. The
 * tab last chosen is kept in type. getList drops replies for any other tab, and only a reply for
 * the current tab closes the progress dialog and ends the pull refresh. bandDanlist is shared with
 * MonthBangDanListAdapter and is only changed in place.
 */
package com.zenvitia.habit.ui.bangdan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.MonthBangDanListAdapter;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.WeekBDBaseInfo;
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

/**
 * 月榜: the class's monthly ranking, the month counterpart of WeekBDActivity (TYPE "2"). The four
 * tabs send RANKING "1" to "4"; the user's own row opens MonthTJActivity with the month summary
 * ("xiguanlists") and the user's entry ("MonthUserInfo").
 */
public class MonthBDActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.scroll)
    XScrollView scroll;
    @BindView(R.id.irv_faxian)
    MyListView irvFaxian;
    /**
     * line is the user's own summary row and line1 to line4 are the four tabs. All five, plus the
     * back button, are routed to click.
     */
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
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.num1)
    TextView tv_num1;
    @BindView(R.id.num2)
    TextView tv_num2;
    @BindView(R.id.num3)
    TextView tv_num3;
    @BindView(R.id.num4)
    TextView tv_num4;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;

    /**
     * Holds the last month summary. It is null until getMyData succeeds with data, and click sends
     * it as "xiguanlists" even when it is null.
     */
    private WeekBDBaseInfo bandinfo;
    private MonthBangDanListAdapter monthBangDanListAdapter;
    /**
     * Shared with the adapter; changed in place only.
     */
    private List<BDInfoBean> bandDanlist = new ArrayList<>();
    /**
     * Last selected tab; pull-to-refresh reloads this one.
     */
    private int type = 1;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_bangdan_month);
    }

    @Override
    protected void initView() {
        tvTitle.setText("星月榜");
        ivRight.setVisibility(View.GONE);
        monthBangDanListAdapter = new MonthBangDanListAdapter(this, bandDanlist);
        irvFaxian.setAdapter(monthBangDanListAdapter);
        // Only pull-to-refresh is used: loading more is switched off and onLoadMore is left empty.
        scroll.setPullLoadEnable(false);
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the current tab only; the summary header is not requested
                // again.
                getList(type);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void loadData() {
        // Only getList's reply for the current tab closes this dialog; getMyData's reply leaves it
        // showing.
        startProgressDialog();
        getMyData();
        // Sets type, the adapter's tab and the tab images before requesting, so tab 1's reply
        // passes the stale-reply check.
        selectTab(1);
    }

    /**
     * The month summary: the user's place and stars, the four tab counts and the period.
     */
    private void getMyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        map.put("TYPE", "2");//2 月
        RetrofitManager.getInstance().classRankingOrder(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<WeekBDBaseInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<WeekBDBaseInfo> body) {
                bandinfo = body.getData();
                // A reply without data leaves the header as it was.
                if (bandinfo == null) {
                    return;
                }
                tv_text1.setText(StrUtil.nullToStr(bandinfo.getUSER_ORDER()));
                // Stars get the unit 颗 appended, and the period below reads start, then 至, then
                // end.
                tv_text2.setText(StrUtil.nullToStr(bandinfo.getNUM()) + "颗");
                tv_num1.setText(StrUtil.nullToInt(bandinfo.getONE()) + "");
                tv_num2.setText(StrUtil.nullToInt(bandinfo.getTWO()) + "");
                tv_num3.setText(StrUtil.nullToInt(bandinfo.getTHREE()) + "");
                tv_num4.setText(StrUtil.nullToInt(bandinfo.getOTHER()) + "");
                tv_time.setText(StrUtil.nullToStr(bandinfo.getSTART_SHOW()) + "至" + StrUtil.nullToStr(bandinfo.getEND_SHOW()));
            }

            @Override
            public void onFail(String msg) {
                // A failed summary shows zero in each tab count and an empty period, but leaves
                // the place and star texts untouched.
                tv_num1.setText(0 + "");
                tv_num2.setText(0 + "");
                tv_num3.setText(0 + "");
                tv_num4.setText(0 + "");
                tv_time.setText("");
            }
        });
    }

    /**
     * Loads one tab's ranking; a reply for a tab no longer selected is ignored.
     */
    private void getList(int ranking) {
        // Both callbacks capture ranking and compare it with type when the reply arrives.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        map.put("RANKING", "" + ranking);
        map.put("TYPE", "2");
        RetrofitManager.getInstance().habitRankingList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<BDInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<BDInfoBean>> body) {
                // Example: tap tab 2, then tab 3 before tab 2 answers. type is 3 when tab 2's
                // reply lands, so that reply is dropped and can't overwrite tab 3's rows.
                if (ranking != type) {
                    return;
                }
                stopProgressDialog();
                scroll.stopRefresh();
                // Scrolls back to the top so a newly loaded tab starts at its first row.
                scroll.smoothScrollTo(0, 0);
                bandDanlist.clear();
                if (body.getData() != null) {
                    bandDanlist.addAll(body.getData());
                }
                monthBangDanListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                if (ranking != type) {
                    return;
                }
                stopProgressDialog();
                scroll.stopRefresh();
                // A failed tab shows no rows rather than the previous tab's.
                bandDanlist.clear();
                monthBangDanListAdapter.notifyDataSetChanged();
                showToast(msg);
            }
        });
    }

    /**
     * Highlights tab 1 to 4, resets the others and loads that tab.
     */
    private void selectTab(int tab) {
        // Each image has a selected drawable (ending in 1) and a plain one, and only the image
        // matching tab gets the selected one. For example, tab 3 lights img3 only, and a number
        // outside 1 to 4 lights none.
        img1.setImageResource(tab == 1 ? R.drawable.week_list_first1 : R.drawable.week_list_first);
        img2.setImageResource(tab == 2 ? R.drawable.week_list_second1 : R.drawable.week_list_second);
        img3.setImageResource(tab == 3 ? R.drawable.week_list_third1 : R.drawable.week_list_third);
        img4.setImageResource(tab == 4 ? R.drawable.week_list_else1 : R.drawable.week_list_else);
        // Must be set before getList, or the new tab's own reply would be dropped by the
        // stale-reply check.
        type = tab;
        monthBangDanListAdapter.setType(tab);
        getList(tab);
    }

    @OnClick({R.id.iv_back, R.id.line, R.id.line1, R.id.line2, R.id.line3, R.id.line4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.line:
                // The user's own entry for the month statistics; without a loaded summary it
                // carries only the id and nickname.
                BDInfoBean bean = new BDInfoBean();
                // USER_ORDER fills both USER_ORDER and ORDERNUM, and NUM fills both STAR_NUM and
                // NUM.
                if (bandinfo != null) {
                    bean.setUSER_ORDER(bandinfo.getUSER_ORDER());
                    bean.setORDERNUM(bandinfo.getUSER_ORDER());
                    bean.setSTAR_NUM(bandinfo.getNUM());
                    bean.setNUM(bandinfo.getNUM());
                }
                bean.setUSER_ID(AppConstant.USER_ID);
                // The nickname is set only when a user id is present; otherwise the entry has
                // none.
                if (!TextUtils.isEmpty(AppConstant.USER_ID))
                    bean.setUSER_NICKNAME(AppConstant.USER_NAME);
                Bundle b = new Bundle();
                b.putSerializable("xiguanlists", bandinfo);
                b.putSerializable("MonthUserInfo", bean);
                // Both values travel as Serializable extras, so WeekBDBaseInfo and BDInfoBean must
                // remain Serializable for this to compile.
                startActivity(new Intent(getApplicationContext(), MonthTJActivity.class).putExtras(b));
                break;
            case R.id.line1:
                // Tapping the tab that is already selected reloads it.
                selectTab(1);
                break;
            case R.id.line2:
                selectTab(2);
                break;
            case R.id.line3:
                selectTab(3);
                break;
            case R.id.line4:
                selectTab(4);
                break;
        }
    }
}
