/*
 * Lists leave requests as cards. Each bind first builds the leave period text through
 * getFormatShowLeaveDays, then fills in the status icon, the reason with its optional remark, the
 * name, avatar, origin, an optional reviewer line and the apply time. The two parts run in
 * separate try blocks, so a bad period value blanks only that line and does not stop the other
 * fields from being bound. The list is held as passed, and a null list shows no rows.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.KaoqinLeaveBean;
import com.zenvitia.habit.util.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class KaoqinLeaveAdapter extends RecyclerView.Adapter<KaoqinLeaveAdapter.MyHolder> {
    private List<KaoqinLeaveBean> leaveBeanList;
    private Context mContext;
    /**
     * Keeps at most one decimal and drops a trailing zero. For example, "1.0" becomes "1", "0.5"
     * stays "0.5", and "2.25" becomes "2.2" under the default half-even rounding.
     */
    private DecimalFormat df = new DecimalFormat("#.#");

    public KaoqinLeaveAdapter(Context mContext, List<KaoqinLeaveBean> leaveBeanList) {
        this.mContext = mContext;
        this.leaveBeanList = leaveBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_kaoqin_leave, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        KaoqinLeaveBean bean = leaveBeanList.get(position);
        // A null entry returns at once and binds nothing into the holder.
        if (bean == null) {
            return;
        }

        // Any exception, such as a null start time or a non-numeric day, is printed. A failure
        // while formatting the leave period clears that line; the other fields are still bound.
        try {
            //请假时间
            String leave_start_time = getFormatShowLeaveDays(bean.getLEAVE_START_TIME(), bean.getSTART_TYPE(), bean.getLEAVE_END_TIME(), bean.getEND_TYPE(), bean.getLEAVE_DAY());
            holder.tv_kaoqin_leave_start_time.setText(leave_start_time);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_kaoqin_leave_start_time.setText("");
        }

        try {
            //请假状态
            //1 对号 其他 问号
            if ("1".equals(bean.getLEAVE_STATUS())) {//对号
                // Status "1" hides the icon; any other value, including null, shows it.
                holder.iv_kaoqin_leave_status.setVisibility(View.INVISIBLE);
            } else {//问号
                holder.iv_kaoqin_leave_status.setVisibility(View.VISIBLE);
            }

            //请假原因
            String leave_reason = "· 请假原因：" + bean.getLEAVE_REASON() + (TextUtils.isEmpty(bean.getLEAVE_REMARK()) ? "" : "(" + bean.getLEAVE_REMARK() + ")");
            holder.tv_kaoqin_leave_reason.setText(leave_reason);

            //用户名
            holder.tv_kaoqin_leave_child_name.setText(bean.getUSER_NICKNAME());
            //头像
            GlideUtils.loadingImgCircle(mContext, bean.getUSER_HEADPHOTO(), holder.iv_kaoqin_timecard_head, R.drawable.ic_student_default);

            //来自
            String from = "来自：" + bean.getCOME();
            holder.tv_kaoqin_leave_come.setText(from);

            //老师
            String teacher = bean.getTEACHER();
            // With no reviewer, the line is set to GONE so that it takes no space in the card.
            if (!TextUtils.isEmpty(teacher)) {
                String teacherText = "· 审阅：" + teacher;
                holder.tv_kaoqin_leave_teacher.setText(teacherText);
                holder.tv_kaoqin_leave_teacher.setVisibility(View.VISIBLE);
            } else {
                holder.tv_kaoqin_leave_teacher.setVisibility(View.GONE);
            }
            holder.tv_kaoqin_leave_apply_time.setText(bean.getTIME());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private String getFormatShowLeaveDays(String leave_start_time, String start_type, String leave_end_time, String end_type, String day) {
        //显示的请假时间
        StringBuilder showLeaveDays = new StringBuilder();
        //比如：2017.12.01 上午  或者  12.01 上午———12.03 上午
        showLeaveDays.append(leave_start_time);
        //      1 上午    其他 下午
        showLeaveDays.append("1".equals(start_type) ? "上午" : "下午");
        // The end part is left out only when both the date strings and the half-day types are
        // equal. This call requires non-null start time and start type, and any exception it
        // throws is caught by the caller.
        if (leave_start_time.equals(leave_end_time) && start_type.equals(end_type)) {
            //如果开始和截止日期相同，并且时间也相同，则不添加
        } else {
            //如果开始和截止日期不相同，则添加 $-$
            //把退假日期按.截成两部分，例如 2017.12.01===>12.01
            String formatLeaveEndTime = "";
            // An end time with no "." or with fewer than three parts adds nothing, so only the
            // start is shown even when the range spans several days.
            if (leave_end_time.contains(".")) {
                String[] dat = leave_end_time.split("\\.");
                if (dat.length >= 3) {
                    // Only the second and third dot-separated parts, month and day, are kept; the
                    // year is dropped.
                    formatLeaveEndTime = dat[1] + "." + dat[2];
                    showLeaveDays.append("—");
                    showLeaveDays.append(formatLeaveEndTime);
                    showLeaveDays.append("1".equals(end_type) ? "上午" : "下午");
                }
            }

        }


        StringBuilder dayAppendBuffer = new StringBuilder().append("· 请假时间：").append(showLeaveDays.toString());
        // The day count is parsed as a double; a non-numeric or null value throws, and the caller
        // catches it and blanks the line.
        dayAppendBuffer.append(" (共").append(df.format(Double.parseDouble(day))).append("天)");
        return dayAppendBuffer.toString();
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return leaveBeanList == null ? 0 : leaveBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView tv_kaoqin_leave_start_time;
        private final ImageView iv_kaoqin_leave_status;
        private final TextView tv_kaoqin_leave_reason;
        private final TextView tv_kaoqin_leave_come;
        private final TextView tv_kaoqin_leave_teacher;
        private final TextView tv_kaoqin_leave_apply_time;
        private final TextView tv_kaoqin_leave_child_name;
        private final ImageView iv_kaoqin_timecard_head;

        MyHolder(View itemView) {
            super(itemView);
            tv_kaoqin_leave_start_time = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_start_time));
            tv_kaoqin_leave_reason = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_reason));
            tv_kaoqin_leave_come = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_come));
            tv_kaoqin_leave_teacher = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_teacher));
            tv_kaoqin_leave_apply_time = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_apply_time));
            tv_kaoqin_leave_child_name = ((TextView) itemView.findViewById(R.id.tv_kaoqin_leave_child_name));

            iv_kaoqin_leave_status = ((ImageView) itemView.findViewById(R.id.iv_kaoqin_leave_status));
            iv_kaoqin_timecard_head = ((ImageView) itemView.findViewById(R.id.iv_kaoqin_timecard_head));
        }
    }
}
