/*
 * Lists class reward entries in a RecyclerView, one row per ClassRewardBean, showing a user's head
 * photo, real name, grade, award count and star count. onCreateViewHolder inflates
 * inflate_item_class_reward_techer and wraps it in MyClassRewardTecherViewHolder, which looks up
 * its views once. onBindViewHolder fills those views from the bean at the row's position. The
 * adapter is declared with the base holder type, so binding checks the holder's concrete type
 * before casting.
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
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class MyClassRewardTecherAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The caller's list is kept by reference. Its size drives getItemCount, and each bind indexes
     * into it by position.
     */
    private List<ClassRewardBean> data;

    public MyClassRewardTecherAdapter(Context context, List<ClassRewardBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_item_class_reward_techer, parent, false);
        return new MyClassRewardTecherViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter creates only this holder type, so the check passes for every row. It exists
        // because the raw adapter type hands onBindViewHolder the base class.
        if (holder instanceof MyClassRewardTecherViewHolder){
            // The head photo is loaded as a circle, with icon_defalt_head passed to GlideUtils
            // alongside the URL.
            GlideUtils.loadingImgCircle(context,data.get(position).getUSER_HEADPHOTO(),((MyClassRewardTecherViewHolder) holder).headIv,R.drawable.icon_defalt_head );
            ((MyClassRewardTecherViewHolder) holder).nameTv.setText(data.get(position).getUSER_REALNAME());
            ((MyClassRewardTecherViewHolder) holder).rewardNumTv.setText(data.get(position).getUSER_AWARD_NUM()+"个");
            ((MyClassRewardTecherViewHolder) holder).starNumTv.setText(data.get(position).getUSER_STAR_NUM()+"颗");

            ((MyClassRewardTecherViewHolder) holder).lvTv.setText(data.get(position).getUSER_GRADE());
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Holds the row's head image and four text views, looked up once when the row is inflated.
     */
    public class MyClassRewardTecherViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private TextView nameTv,lvTv,rewardNumTv,starNumTv;

        public MyClassRewardTecherViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_infate_class_reward_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_inflate_class_reward_name);
            lvTv = (TextView) itemView.findViewById(R.id.tv_inflate_reward_lv);
            rewardNumTv = (TextView) itemView.findViewById(R.id.tv_inflate_class_reward_num);
            starNumTv = (TextView) itemView.findViewById(R.id.tv_inflate_class_reward_star);
        }
    }
}
