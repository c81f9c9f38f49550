/*
 * A RecyclerView adapter that lists fans, each with an avatar, nickname, grade, class name, area
 * and a follow toggle. Tapping the toggle sends an add or cancel request through
 * AttationPresenter, and its results come back to the inner AttionResultView. That callback either
 * changes the fan's ISFOLLOW flag or removes the fan's row, then redraws the list and reports the
 * new size to an optional IDataChange listener. The isShow flag switches between a mode that
 * mirrors each fan's follow state and a mode where every row offers only unfollow and rows
 * disappear once unfollowed.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.FansBean;
import com.zenvitia.habit.mvp.presenter.AttationPresenter;
import com.zenvitia.habit.mvp.view.AttationView;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyFansViewHolder> {
    private Context context;
    private List<FansBean> data;
    /**
     * Set to true on every toggle tap; this class never reads it or resets it.
     */
    public boolean isChange = false;
    /**
     * True: the toggle reflects ISFOLLOW ("1" followed, "2" not). False: every row shows unfollow,
     * and a successful cancel removes the row instead of flipping its flag.
     */
    private boolean isShow = true;
    /**
     * Built in the constructor with AttionResultView, so every presenter result lands in that
     * inner class.
     */
    private AttationPresenter attationPresenter;
    /**
     * Optional; after each successful unfollow it receives the row count.
     */
    private IDataChange iDataChange;
    /**
     * Fans with an unfollow request sent, indexed by the number passed to the presenter.
     */
    private final List<FansBean> pendingCancels = new ArrayList<>();

    /**
     * Appends the fan and returns its index, so the third tracked cancel returns 2; tapping the
     * same fan twice adds it twice under two indices.
     */
    private int trackCancel(FansBean bean) {
        pendingCancels.add(bean);
        return pendingCancels.size() - 1;
    }

    public MyFansAdapter(Context context, List<FansBean> data) {
        this.context = context;
        this.data = data;
        attationPresenter = new AttationPresenter(new AttionResultView());
    }

    @Override
    public MyFansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_fans, parent, false);
        return new MyFansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyFansViewHolder holder, final int position) {
        // Only the first row gets a 9dp top margin; other rows reset it to 0 because recycled
        // holders would otherwise keep row 0's margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
        if (position == 0)
            layoutParams.topMargin = DensityUtil.dip2px(context, 9);
        else layoutParams.topMargin = 0;
        holder.itemLl.setLayoutParams(layoutParams);
        GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        holder.headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the profile page with a "userid" extra for every fan except the
                // logged-in user.
                if (!AppConstant.USER_ID.equals(data.get(position).getUSER_ID())) {
                    Intent intent = new Intent(context, MyOrOtherPageActivity.class);
                    intent.putExtra("userid", data.get(position).getUSER_ID());
                    context.startActivity(intent);
                }
            }
        });
        holder.nameTv.setText(data.get(position).getUSER_NICKNAME());
        holder.lvTv.setText(data.get(position).getUSER_GRADE());
        holder.classTv.setText(data.get(position).getGRADE_NAME());
        holder.fromTv.setText(data.get(position).getUSER_AREA());
        // An ISFOLLOW value other than "1" or "2" leaves the toggle's selection and text as the
        // holder last had them.
        if (isShow) {
            if ("1".equals(data.get(position).getISFOLLOW())) {
                holder.attionTv.setSelected(false);
                holder.attionTv.setText("取消关注");
            } else if ("2".equals(data.get(position).getISFOLLOW()))
            {
                holder.attionTv.setSelected(true);
                holder.attionTv.setText("关注");
            }
        } else {
            holder.attionTv.setSelected(false);
            holder.attionTv.setText("取消关注");
        }

        holder.attionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChange = true;
                if (isShow) {
                    // Cancels pass a pendingCancels index, while follows pass the adapter
                    // position, which onAddAttation uses to index data.
                    if ("1".equals(data.get(position).getISFOLLOW())) {
                        // An index into pendingCancels is passed to the presenter and comes back
                        // in the result callback, which finds the fan by it.
                        attationPresenter.cancleAttation(data.get(position).getUSER_ID(), trackCancel(data.get(position)));
                    } else attationPresenter.addAttation(data.get(position).getUSER_ID(), position);
                } else {
                    // When isShow is false, every tap is an unfollow, whatever ISFOLLOW says.
                    attationPresenter.cancleAttation(data.get(position).getUSER_ID(), trackCancel(data.get(position)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private class AttionResultView implements AttationView {

        @Override
        public void onAddAttation(int position) {
            // The position is the one captured when the row was bound; after the flag is set to
            // "1", the whole list is redrawn.
            data.get(position).setISFOLLOW("1");
            notifyDataSetChanged();
        }

        @Override
        public void onCancleAttation(int position) {
            // Looks the fan up by the index from trackCancel. In show mode it only flips the flag
            // to "2"; otherwise it removes that object from data.
            FansBean bean = pendingCancels.get(position);
            if (isShow)
                bean.setISFOLLOW("2");
            else
                data.remove(bean);

            notifyDataSetChanged();
            // Removing one of 5 fans reports 4; in show mode the size reported stays the same.
            if (iDataChange != null)
                iDataChange.change(data.size());
        }

        @Override
        public void onFail(String msg) {
            // A failure only shows the message; no bean changes, and isChange stays true.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public class MyFansViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLl;
        private ImageView headIv;
        private TextView nameTv;
        private TextView lvTv;
        private TextView classTv;
        private TextView fromTv;
        private TextView attionTv;

        public MyFansViewHolder(View itemView) {
            super(itemView);
            itemLl = (LinearLayout) itemView.findViewById(R.id.ll_item_my_fans_item);
            headIv = (ImageView) itemView.findViewById(R.id.iv_item_my_fans_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_item_my_fans_name);
            lvTv = (TextView) itemView.findViewById(R.id.tv_item_my_fans_lv);
            classTv = (TextView) itemView.findViewById(R.id.tv_item_my_fans_class_name);
            fromTv = (TextView) itemView.findViewById(R.id.tv_item_my_fans_from);
            attionTv = (TextView) itemView.findViewById(R.id.tv_item_my_fans_attation);
        }
    }

    public interface IDataChange {
       void change(int num);
    }

    public IDataChange getiDataChange() {
        return iDataChange;
    }

    public void setiDataChange(IDataChange iDataChange) {
        this.iDataChange = iDataChange;
    }
}
