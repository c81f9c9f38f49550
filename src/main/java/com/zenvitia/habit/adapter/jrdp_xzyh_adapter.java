/*
 * Shows users with an avatar, a real name and a check icon, and allows several to be picked. The
 * picks live in checks, the list passed in by the caller; it is changed in place and returned as
 * the same list by getchecks, so the caller sees every change. Membership uses contains and
 * remove, which rely on jrdpBean.yonghu's equals. Each bind sets the check icon from membership,
 * and a tap toggles the user in or out and swaps the icon for that row only.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.jrdpBean;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 用户选择适配器
 */

public class jrdp_xzyh_adapter extends RecyclerView.Adapter {

    Context con;
    ArrayList <jrdpBean.yonghu> list;
    /**
     * The selection list shared with the caller; it must not be null, because both bind and click
     * call contains on it.
     */
    ArrayList <jrdpBean.yonghu> checks;


    public jrdp_xzyh_adapter(Context con, ArrayList<jrdpBean.yonghu> list, ArrayList<jrdpBean.yonghu> checks) {
        this.con = con;
        this.list=list;
        this.checks=checks;

    }

    /**
     * Returns the same list object given to the constructor, with the toggles applied.
     */
    public ArrayList<jrdpBean.yonghu> getchecks(){
        return checks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent for layout params but not attached; RecyclerView adds the row.
        return new myViewHolder(LayoutInflater.from(con).inflate(R.layout.jrdp_xzyh_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {

        final myViewHolder viewHolder= (myViewHolder) holder;

        // Loads USER_HEADPHOTO into the round avatar through GlideUtils, passing icon_defalt_head
        // as the fallback drawable; the callback puts the loaded drawable into touxiang itself.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(con, list.get(position).USER_HEADPHOTO, viewHolder.touxiang, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable drawable) {
                viewHolder.touxiang.setImageDrawable(drawable);
            }
        });


        // Prepending an empty string turns the name field into text for the TextView.
        viewHolder.tex.setText(""+list.get(position).USER_REALNAME);


        // The icon is set on each bind, so a recycled row never keeps the check state of the user
        // it showed before.
        if (checks.contains(list.get(position))){
            viewHolder.checkbut.setImageResource(R.drawable.check_xz);
        }else {
            viewHolder.checkbut.setImageResource(R.drawable.check_xzno);
        }

        viewHolder.checkbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Testing contains before add means a user is never added twice; removal takes out
                // the first equal entry.
                if (checks.contains(list.get(position))){

                    checks.remove(list.get(position));
                    viewHolder.checkbut.setImageResource(R.drawable.check_xzno);
                }else {
                    checks.add(list.get(position));
                    viewHolder.checkbut.setImageResource(R.drawable.check_xz);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per user in list; the selection list's size has no effect on this count.
        return list.size();
    }


    public class myViewHolder extends RecyclerView.ViewHolder {

        CircleImageView touxiang;
        TextView tex;
        ImageView checkbut;

        public myViewHolder(View itemView) {
            super(itemView);

            touxiang= (CircleImageView) itemView.findViewById(R.id.touxiang);
            tex= (TextView) itemView.findViewById(R.id.tex);
            checkbut= (ImageView) itemView.findViewById(R.id.checkbut);

        }
    }
}
