/*
 * Binds class members to rows whose look depends on the CIRCLE_ROLE code. Rows with "1" or "2" get
 * a role label, the biaoji marker, line2 and the teacher placeholder avatar, while other codes
 * show the level text and the default head placeholder. Top spacing depends on a row's role and on
 * the row before it, giving a 10dp gap at the top of the list and where a role "3" row follows a
 * "1" or "2" row. Tapping a row opens a profile screen chosen by role, unless the member is the
 * current user from AppConstant.USER_ID.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassMenberBean;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class ClassMenberAdapter extends RecyclerView.Adapter<ClassMenberAdapter.ClassMenberViewHolder> {

    private List<ClassMenberBean> data;
    private Context context;
    public interface CheckBoxClickListener {
        void onClick(int position);
    }
    /**
     * Holds the given list by reference, so changes made to it by the owner appear once the owner
     * notifies this adapter.
     */
    public ClassMenberAdapter(Context context, List<ClassMenberBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ClassMenberViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.list_item_class_menber, parent, false);
        ClassMenberViewHolder viewHolder = new ClassMenberViewHolder(item);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ClassMenberViewHolder holder, final int position) {
        holder.tv_nick_name.setText(data.get(position).getUSER_NICKNAME());
        // Shows the grade only when it is non-empty; the role block below then sets this
        // visibility again for every row.
        if (!TextUtils.isEmpty(data.get(position).getUSER_GRADE())){
            holder.tv_lv.setVisibility(View.VISIBLE);
            holder.tv_lv.setText(data.get(position).getUSER_GRADE());
        }else {
            holder.tv_lv.setVisibility(View.GONE);
        }


        // Each branch writes topMargin, including zero, because recycled holders keep the layout
        // params from their previous row. Example with roles [1, 2, 3, 3]: row 0 gets 10dp, row 1
        // gets 0, row 2 gets 10dp since its previous row is "2", and row 3 gets 0.
        if (position==0){
            ViewGroup.MarginLayoutParams linearLP;
            linearLP=(ViewGroup.MarginLayoutParams)holder.itemLl.getLayoutParams();
            linearLP.topMargin= DensityUtil.dip2px(context,10);
            holder.itemLl.setLayoutParams(linearLP);
        }else if (position>0){
            ViewGroup.MarginLayoutParams linearLP;
            if ("3".equals(data.get(position).getCIRCLE_ROLE())){
                if ("1".equals(data.get(position-1).getCIRCLE_ROLE())||"2".equals(data.get(position-1).getCIRCLE_ROLE())){
                    linearLP=(ViewGroup.MarginLayoutParams)holder.itemLl.getLayoutParams();
                    linearLP.topMargin= DensityUtil.dip2px(context,10);
                    holder.itemLl.setLayoutParams(linearLP);
                }else {
                    linearLP=(ViewGroup.MarginLayoutParams)holder.itemLl.getLayoutParams();
                    linearLP.topMargin=0;
                    holder.itemLl.setLayoutParams(linearLP);
                }
            }else {
                linearLP=(ViewGroup.MarginLayoutParams)holder.itemLl.getLayoutParams();
                linearLP.topMargin=0;
                holder.itemLl.setLayoutParams(linearLP);
            }
        }else {
            ViewGroup.MarginLayoutParams linearLP;
            linearLP=(ViewGroup.MarginLayoutParams)holder.itemLl.getLayoutParams();
            linearLP.topMargin=0;
            holder.itemLl.setLayoutParams(linearLP);
        }
        
        // Role "1" is labelled 班主任 (head teacher) and role "2" is labelled 老师 (teacher); both hide
        // the level text even when a grade exists.
        if ("1".equals(data.get(position).getCIRCLE_ROLE())){
            holder.tv_quanzhu.setVisibility(View.VISIBLE);
            holder.tv_guanliyuan.setVisibility(View.GONE);
            holder.tv_quanzhu.setText("班主任");
            holder.tv_guanliyuan.setText("");
            holder.biaoji.setVisibility(View.VISIBLE);
            holder.tv_lv.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.civ_head,R.drawable.teacher_touxiang_moren);
        }else if ("2".equals(data.get(position).getCIRCLE_ROLE())){
            holder.tv_quanzhu.setVisibility(View.GONE);
            holder.tv_guanliyuan.setVisibility(View.VISIBLE);
            holder.tv_guanliyuan.setText("老师");
            holder.biaoji.setVisibility(View.VISIBLE);
            holder.tv_lv.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.civ_head,R.drawable.teacher_touxiang_moren);
        }else {
            holder.tv_quanzhu.setVisibility(View.GONE);
            holder.tv_guanliyuan.setVisibility(View.GONE);
            holder.biaoji.setVisibility(View.GONE);
            holder.tv_lv.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.GONE);
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.civ_head,R.drawable.icon_defalt_head);
        }
        // The listener reads data at click time, using the position captured during binding.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassMenberBean menberBean=data.get(position);
                // Tapping one's own row does nothing.
                if(menberBean.getUSER_ID().equals(AppConstant.USER_ID)){
                    return;
                }
                // Roles "1" and "2" open TeacherPersonActivity and role "3" opens
                // MyOrOtherPageActivity, both with the member id under "userid"; any other role
                // code ignores the tap.
                if("1".equals(menberBean.getCIRCLE_ROLE()) || "2".equals(menberBean.getCIRCLE_ROLE()) ){
                    context.startActivity(new Intent(context, TeacherPersonActivity.class).putExtra("userid",menberBean.getUSER_ID()));
                }
                else if("3".equals(menberBean.getCIRCLE_ROLE())){
                    context.startActivity(new Intent(context, MyOrOtherPageActivity.class).putExtra("userid",menberBean.getUSER_ID()));
                }
            }
        });



    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each row's child views once, so binding does not search the layout again.
     */
    public class ClassMenberViewHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head,biaoji;
        private TextView tv_nick_name, tv_lv,tv_quanzhu,tv_guanliyuan;
        private View itemview;
        private LinearLayout itemLl;
        private View line2;


        public ClassMenberViewHolder(View itemView) {
            super(itemView);
            biaoji = itemView.findViewById(R.id.biaoji);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_nick_name = itemView.findViewById(R.id.tv_nick_name);
            tv_lv = itemView.findViewById(R.id.tv_lv);
            tv_quanzhu = itemView.findViewById(R.id.tv_quanzhu);
            tv_guanliyuan = itemView.findViewById(R.id.tv_guanliyuan);
            itemLl=itemView.findViewById(R.id.ll_item_class_menber_item);
            itemview=itemView.findViewById(R.id.itemview);
            line2=itemView.findViewById(R.id.line2);
        }
    }

}
