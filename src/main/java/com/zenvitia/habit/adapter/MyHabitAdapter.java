/*
 * A RecyclerView adapter that shows habit tiles (icon and name) using the my_foster_item layout.
 * Tapping a tile hands its bean to an optional MyHabitCallBack; with no callback set, taps do
 * nothing.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class MyHabitAdapter extends RecyclerView.Adapter<MyHabitAdapter.MyHabitViewHolder> {
    private Context context;
    private List<PersonCenter.HABITLISTBean> habitall;
    private MyHabitCallBack myHabitCallBack;

    public MyHabitAdapter(Context context, List<PersonCenter.HABITLISTBean> habitall) {
        this.context = context;
        this.habitall = habitall;
    }

    @Override
    public MyHabitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_foster_item, parent, false);
        return new MyHabitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHabitViewHolder holder, final int position) {
        // Uses img_defalte_images as the placeholder while the icon loads.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context, habitall.get(position).getHABIT_ICON(), holder.imgIv, R.drawable.img_defalte_images);
        holder.nameTv.setText(habitall.get(position).getHABIT_NAME());
        // The click reads habitall at the position captured at bind time, so the list should not
        // shrink without a rebind.
        holder.ll_my_foster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myHabitCallBack!=null)
                    myHabitCallBack.back(habitall.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return habitall.size();
    }

    public class MyHabitViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgIv;
        private TextView nameTv;
        private View ll_my_foster;

        public MyHabitViewHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.iv_habit);
            nameTv = (TextView) itemView.findViewById(R.id.tv_habit_name);
            ll_my_foster = itemView.findViewById(R.id.ll_my_foster);
        }
    }

    public MyHabitCallBack getMyHabitCallBack() {
        return myHabitCallBack;
    }

    public void setMyHabitCallBack(MyHabitCallBack myHabitCallBack) {
        this.myHabitCallBack = myHabitCallBack;
    }

    /**
     * Receives the tapped habit's bean; it is the only way this adapter reports clicks.
     */
    public interface MyHabitCallBack{
        public void back(PersonCenter.HABITLISTBean bean);
    }
}
