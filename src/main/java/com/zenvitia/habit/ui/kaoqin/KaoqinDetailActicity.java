/*
 * Shows one day's attendance detail for the current child: the "time" extra from the launching
 * intent drives both a network request and the date heading. The response goes to showData, which
 * keeps it in kaoqinDetailBean and feeds two list adapters. One list holds punch records, each
 * with a time, a formatted card number and an optional photo; tapping a row opens that photo. The
 * other holds leave records, with the period text built by getFormatShowLeaveDays. showData uses
 * the adapters created in initView, so they must exist before a response is handled.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KaoqinDetailBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ImagePagerActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;
import com.zenvitia.habit.widget.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both adapters and the click listener read the shared kaoqinDetailBean, which is replaced on
 * every response.
 */
public class KaoqinDetailActicity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.list_kaoqin_detail_history)
    MyListView list_kaoqin_detail_history;
    @BindView(R.id.list_kaoqin_detail_leave)
    MyListView list_kaoqin_detail_leave;

    @BindView(R.id.tv_kaoqin_detail_date)
    TextView tv_kaoqin_detail_date;
    @BindView(R.id.tv_kaoqin_detail_header)
    TextView tv_kaoqin_detail_header;

    private KaoqinDetailHistoryAdapter detailHistoryAdapter;
    private KaoqinLeaveAdapter leaveAdapter;
    /**
     * With "#.#", at most one decimal is kept and a trailing zero is dropped, so "2.0" shows as
     * "2" and "1.5" stays "1.5".
     */
    private DecimalFormat df = new DecimalFormat("#.#");

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_detail);
    }

    private String time;

    @Override
    protected void loadData() {
        time = getIntent().getStringExtra("time");
        // The request is sent before the heading is parsed, so it goes out even when the value has
        // no dash.
        requestDetailData(time);
        // A value like "Y-M-D" splits into three parts and becomes "Y年M月D日考勤记录"; any other part
        // count leaves the heading unchanged.
        if (!time.contains("-")) return;
        String[] ss = time.split("-");
        if (ss.length == 3) {
            String s = ss[0] + "年" + ss[1] + "月" + ss[2] + "日考勤记录";
            tv_kaoqin_detail_date.setText(s);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        String childTrueName = SpUtils.getChildTrueName();
        tvTitle.setText(childTrueName + "的考勤");
        ivRight.setVisibility(View.GONE);

        detailHistoryAdapter = new KaoqinDetailHistoryAdapter(this);
        leaveAdapter = new KaoqinLeaveAdapter(this);
        list_kaoqin_detail_history.setAdapter(detailHistoryAdapter);
        list_kaoqin_detail_leave.setAdapter(leaveAdapter);
        list_kaoqin_detail_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // kaoqinDetailBean is the object last passed to showData, whose LIST was handed to
                // the history adapter, so position indexes the same list the row was drawn from.
                if (kaoqinDetailBean == null) return;
                List<KaoqinDetailBean.LISTBean> list = kaoqinDetailBean.getLIST();
                if (list == null || list.size() <= 0) return;
                String pic = list.get(position).getPIC();
                ArrayList<String> picList = new ArrayList<>();
                picList.add(pic);
                // Only the tapped row's single picture is passed, so the pager opens at index 0
                // with a 200 by 200 size hint.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(200, 200);
                ImagePagerActivity.startImagePagerActivity(KaoqinDetailActicity.this, picList, 0, imageSize);
            }
        });
    }

    private KaoqinDetailBean kaoqinDetailBean;

    private void requestDetailData(String time) {
        startProgressDialog();

        // The two parameters go through RSAHandler.handleRSA before the call, and enqueue runs the
        // request asynchronously.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("TIME", time);

        RetrofitManager.getInstance().kaoqinDetail(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<KaoqinDetailBean>>() {
            @Override
            protected void onSuccess(BaseEntity<KaoqinDetailBean> entity) {
                KaoqinDetailBean data = entity.getData();
                showData(data);

                // The progress dialog is closed on both the success and the failure path.
                stopProgressDialog();
            }

            @Override
            public void onFail(String message) {
                LogUtils.e(message);
                showToast(message);
                stopProgressDialog();
            }
        });
    }

    private void showData(KaoqinDetailBean kaoqinDetailBean) {
        // A null response is still stored, so the click listener sees null and does nothing.
        this.kaoqinDetailBean = kaoqinDetailBean;
        if (kaoqinDetailBean == null) return;
        detailHistoryAdapter.setData(kaoqinDetailBean.getLIST());

        List<KaoqinDetailBean.LEAVEBean> leave = kaoqinDetailBean.getLEAVE();
        // The leave header is shown only when there is at least one leave record; a null list
        // still reaches the adapter, whose count then becomes 0.
        if (leave == null || leave.size() <= 0) {
            tv_kaoqin_detail_header.setVisibility(View.GONE);
        } else {
            tv_kaoqin_detail_header.setVisibility(View.VISIBLE);
        }
        leaveAdapter.setData(leave);
    }

    class KaoqinDetailHistoryAdapter extends BaseAdapter {

        private List<KaoqinDetailBean.LISTBean> beanList;
        private LayoutInflater inflater;

        public KaoqinDetailHistoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<KaoqinDetailBean.LISTBean> beanList) {
            this.beanList = beanList;
            KaoqinDetailHistoryAdapter.this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list can be bound before any data arrives.
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public KaoqinDetailBean.LISTBean getItem(int position) {
            // Assumes position lies within the current list; the framework only asks for indices
            // below getCount.
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so convertView is not used here.
            View view = inflater.inflate(R.layout.item_kaoqin_detail_history, null);
            TextView tv_kaoqin_detail_time = (TextView) view.findViewById(R.id.tv_kaoqin_detail_time);
            TextView tv_kaoqin_detail_card_number = (TextView) view.findViewById(R.id.tv_kaoqin_detail_card_number);
            ImageView iv_kaoqin_detail_pic = (ImageView) view.findViewById(R.id.iv_kaoqin_detail_pic);

            KaoqinDetailBean.LISTBean bean = getItem(position);
            tv_kaoqin_detail_time.setText(bean.getTIME());

            tv_kaoqin_detail_card_number.setText(StringUtils.formatCardNumber(bean.getCONTENT()));
            String pic = bean.getPIC();
            // The image is loaded only when a URL is present; otherwise it is hidden with
            // INVISIBLE, which keeps its space so rows line up.
            if (!TextUtils.isEmpty(pic)) {
                GlideUtils.loadingImgRound(KaoqinDetailActicity.this, pic, iv_kaoqin_detail_pic, 5, R.drawable.ic_default_bg);
            }
            iv_kaoqin_detail_pic.setVisibility(TextUtils.isEmpty(pic) ? View.INVISIBLE : View.VISIBLE);

            // Alternating backgrounds: odd positions get the tinted colour, even positions get
            // white.
            if (position % 2 == 1) {
                view.setBackgroundColor(Color.parseColor("#e6fffe"));
            } else {
                view.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            return view;
        }
    }


    class KaoqinLeaveAdapter extends BaseAdapter {

        private List<KaoqinDetailBean.LEAVEBean> beanList;
        private LayoutInflater inflater;

        public KaoqinLeaveAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<KaoqinDetailBean.LEAVEBean> beanList) {
            this.beanList = beanList;
            KaoqinLeaveAdapter.this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public KaoqinDetailBean.LEAVEBean getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated and its MyHolder attached as a tag only once,
            // then reused through convertView.
            View view = convertView;
            MyHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_kaoqin_leave, null);
                holder = new MyHolder(view);
                view.setTag(holder);
            } else {
                holder = (MyHolder) view.getTag();
            }
            KaoqinDetailBean.LEAVEBean bean = getItem(position);

            // Any exception while filling the row is caught and printed, and the view is still
            // returned.
            if (bean != null) {
                try {
                    String leave_start_time = bean.getLEAVE_START_TIME();
                    String start_type = bean.getSTART_TYPE();
                    String leave_end_time = bean.getLEAVE_END_TIME();
                    String end_type = bean.getEND_TYPE();
                    String leave_day = bean.getLEAVE_DAY();

                    String formatShowTime = getFormatShowLeaveDays(leave_start_time, start_type, leave_end_time, end_type, leave_day);

                    holder.tv_kaoqin_leave_start_time.setText(formatShowTime);

                    // Both branches set visibility because a recycled row would otherwise keep the
                    // previous record's state; a LEAVE_STATUS of "1" hides the status icon.
                    if ("1".equals(bean.getLEAVE_STATUS())) {
                        holder.iv_kaoqin_leave_status.setVisibility(View.INVISIBLE);
                    } else {
                        holder.iv_kaoqin_leave_status.setVisibility(View.VISIBLE);
                    }

                    // The remark is appended in parentheses only when it is non-empty, for example
                    // reason R with remark K gives "· 请假原因：R(K)".
                    String reason = "· 请假原因：" + bean.getLEAVE_REASON() + (TextUtils.isEmpty(bean.getLEAVE_REMARK()) ? "" : "(" + bean.getLEAVE_REMARK() + ")");
                    holder.tv_kaoqin_leave_reason.setText(reason);

                    holder.tv_kaoqin_leave_child_name.setText(bean.getUSER_NICKNAME());
                    GlideUtils.loadingImgCircle(mActivity, bean.getUSER_HEADPHOTO(), holder.iv_kaoqin_timecard_head, R.drawable.ic_student_default);

                    String comeFrom = "来自：" + bean.getCOME();
                    holder.tv_kaoqin_leave_come.setText(comeFrom);

                    String teacher = bean.getTEACHER();
                    // An empty or null teacher removes the reviewer line with GONE instead of
                    // showing an empty label.
                    if (!TextUtils.isEmpty(teacher)) {
                        String teacherString = "· 审阅：" + teacher;
                        holder.tv_kaoqin_leave_teacher.setText(teacherString);
                        holder.tv_kaoqin_leave_teacher.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_kaoqin_leave_teacher.setVisibility(View.GONE);
                    }
                    holder.tv_kaoqin_leave_apply_time.setText(bean.getLEAVE_TIME());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return view;
        }
    }

    @NonNull
    private String getFormatShowLeaveDays(String leave_start_time, String start_type, String leave_end_time, String end_type, String leave_day) {
        StringBuilder showLeaveTimeSb = new StringBuilder();
        showLeaveTimeSb.append(leave_start_time).append("1".equals(start_type) ? "上午" : "下午");

        // The end time is shown without its first dot-separated part
        if (!leave_start_time.equals(leave_end_time) || !start_type.equals(end_type)) {
            if (leave_end_time.contains(".")) {
                String[] split = leave_end_time.split("\\.");
                // An end time with fewer than three dot-separated parts adds no end part at all.
                if (split.length >= 3) {
                    String showTime = split[1] + "." + split[2];
                    showLeaveTimeSb.append("—").append(showTime).append("1".equals(end_type) ? "上午" : "下午");
                }
            }
        }
        // A null or non-numeric day count leaves the day part out.
        String days;
        try {
            days = " (共" + df.format(Double.parseDouble(leave_day)) + "天)";
        } catch (NumberFormatException | NullPointerException e) {
            days = "";
        }
        return "· 请假时间：" + showLeaveTimeSb.toString() + days;
    }

    /**
     * Caches the lookups for one leave row, so a recycled row skips repeated findViewById calls.
     */
    private class MyHolder {
        private ImageView iv_kaoqin_leave_status;
        private TextView tv_kaoqin_leave_start_time;
        private TextView tv_kaoqin_leave_reason;
        private TextView tv_kaoqin_leave_come;
        private TextView tv_kaoqin_leave_teacher;
        private ImageView iv_kaoqin_timecard_head;
        private TextView tv_kaoqin_leave_child_name;
        private TextView tv_kaoqin_leave_apply_time;

        public MyHolder(View view) {
            tv_kaoqin_leave_start_time = (TextView) view.findViewById(R.id.tv_kaoqin_leave_start_time);
            tv_kaoqin_leave_reason = (TextView) view.findViewById(R.id.tv_kaoqin_leave_reason);
            tv_kaoqin_leave_come = (TextView) view.findViewById(R.id.tv_kaoqin_leave_come);
            tv_kaoqin_leave_teacher = (TextView) view.findViewById(R.id.tv_kaoqin_leave_teacher);
            tv_kaoqin_leave_apply_time = (TextView) view.findViewById(R.id.tv_kaoqin_leave_apply_time);
            iv_kaoqin_leave_status = (ImageView) view.findViewById(R.id.iv_kaoqin_leave_status);
            tv_kaoqin_leave_child_name = (TextView) view.findViewById(R.id.tv_kaoqin_leave_child_name);
            iv_kaoqin_timecard_head = (ImageView) view.findViewById(R.id.iv_kaoqin_timecard_head);
        }
    }
}
