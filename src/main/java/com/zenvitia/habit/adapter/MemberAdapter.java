/*
 * Binds circle member records to RecyclerView rows, and each row shows class name, grade,
 * nickname, origin text and a circular avatar. The list passed to the constructor is kept by
 * reference and read by position, so getItemCount and onBindViewHolder follow its current
 * contents. Tapping an avatar opens that member's profile page, except when the member is the
 * signed-in user.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CircleMember;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so callers that change this list must notify the adapter
     * themselves.
     */
    private List<CircleMember.USERLISTBean> alluser;
    private Context ctx;

    public MemberAdapter(Context ctx, List<CircleMember.USERLISTBean> alluser) {
        this.ctx = ctx;
        this.alluser = alluser;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout params from the
        // row XML and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CircleMember.USERLISTBean userlistBean = alluser.get(position);
        holder.tv_class_name.setText(userlistBean.getCLASS_NAME());
        holder.tv_lv.setText(userlistBean.getUSER_GRADE());
        holder.tv_nick_name.setText(userlistBean.getUSER_NICKNAME());
        // TextUtils.isEmpty treats both null and an empty address as missing, and either one falls
        // back to a fixed placeholder place name, so the label never shows only the prefix.
        holder.tv_from.setText("来自:" + (TextUtils.isEmpty(userlistBean.getUSER_ADDRESS()) ? "火星" : userlistBean.getUSER_ADDRESS()));
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, userlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        String circle_role = userlistBean.getCIRCLE_ROLE();
        holder.civ_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the signed-in user's own avatar does nothing. Any other user's tap
                // starts the profile activity with their id under the "userid" extra.
                if (userlistBean.getUSER_ID().equals(AppConstant.USER_ID)) {

                } else {
                    Intent intent = new Intent(ctx, MyOrOtherPageActivity.class);
                    intent.putExtra("userid", userlistBean.getUSER_ID());
                    ctx.startActivity(intent);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return alluser.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civ_head;
        TextView tv_nick_name;
        TextView tv_lv;
        TextView tv_class_name;
        TextView tv_from;

        public ViewHolder(View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_nick_name = itemView.findViewById(R.id.tv_nick_name);
            tv_lv = itemView.findViewById(R.id.tv_lv);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_from = itemView.findViewById(R.id.tv_from);
        }
    }
}
