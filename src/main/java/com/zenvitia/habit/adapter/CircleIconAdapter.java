/*
 * Shows the circle's member avatars, one icon_item per entry of the given list, and marks with an
 * owner badge each member whose CIRCLE_ROLE is "1".
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleIconAdapter extends RecyclerView.Adapter {

    private Context ctx;
    private List<CirclreIntroduce.USERLISTBean> userall;

    public CircleIconAdapter(Context ctx,List<CirclreIntroduce.USERLISTBean> userall) {
        this.ctx = ctx;
        this.userall = userall;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(ctx).inflate(R.layout.icon_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder holders= (ViewHolder) holder;
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx,userall.get(position).getUSER_HEADPHOTO(),holders.head,R.drawable.icon_defalt_head);

         // The role is compared with the literal first, so a null role shows no badge.
         if("1".equals(userall.get(position).getCIRCLE_ROLE())){
             //群主
             holders.qzFlageTv.setVisibility(View.VISIBLE);
         }else {
             // Hidden explicitly because holders are reused and may still show the badge from an
             // earlier member.
             holders.qzFlageTv.setVisibility(View.GONE);
         }



    }

    @Override
    public int getItemCount() {
        return userall.size();
    }

     /**
      * Holder for one avatar and its owner badge.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head;
         TextView qzFlageTv;

        public ViewHolder(View itemView) {
            super(itemView);
            head = (CircleImageView) itemView.findViewById(R.id.civ_head);
            qzFlageTv = (TextView) itemView.findViewById(R.id.tv_item_menber_qz_flag);
        }
    }
}
