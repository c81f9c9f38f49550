/*
 * Shows the avatars of users who liked a class post, one circular image per list entry. Each
 * avatar loads from the liker's photo with a placeholder picked by user type, and tapping it opens
 * that user's profile page unless it belongs to the signed-in user.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.bean.clas.ClassDongtaiDetailBean;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DongTaiLikeAdapter extends RecyclerView.Adapter<DongTaiLikeAdapter.DZPicViewHolder> {


    Context con;
    List<ClassDongtaiDetailBean.LIKENAMEBean> list;

    public DongTaiLikeAdapter(Context con, List<ClassDongtaiDetailBean.LIKENAMEBean> list) {
        this.con = con;
        this.list = list;
    }

    @Override
    public DZPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters on the item layout's root are not
        // applied by this call.
        View mainView = LayoutInflater.from(con).inflate(R.layout.cicle_alldz_adapter_item_layout, null, false);
        DZPicViewHolder holder = new DZPicViewHolder(mainView);
        return holder;
    }

    @Override
    public void onBindViewHolder(DZPicViewHolder holder, int position) {
        final ClassDongtaiDetailBean.LIKENAMEBean bean = list.get(position);
        // USER_TYPE "2" gets the teacher placeholder; "1" and any other value, null included, get
        // the student one.
        if ("2".equals(bean.getUSER_TYPE())){
            GlideUtils.intoCircle(bean.getUSER_HEADPHOTO(),holder.touxiang,R.drawable.ic_teacher_default);
        }else if ("1".equals(bean.getUSER_TYPE())){
            GlideUtils.intoCircle(bean.getUSER_HEADPHOTO(),holder.touxiang,R.drawable.ic_student_default);
        }else {
            GlideUtils.intoCircle(bean.getUSER_HEADPHOTO(),holder.touxiang,R.drawable.ic_student_default);
        }
        holder.touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppConstant.USER_ID must be non-null when tapped; tapping your own avatar does
                // nothing.
                if (!AppConstant.USER_ID.equals(bean.getUID())) {
                    // Teachers open TeacherPersonActivity and students MyOrOtherPageActivity, both
                    // keyed by "userid"; any other type navigates nowhere.
                    if ("2".equals(bean.getUSER_TYPE())) {
                        Intent intent = new Intent(con, TeacherPersonActivity.class);
                        intent.putExtra("userid", bean.getUID());
                        con.startActivity(intent);
                    } else if ("1".equals(bean.getUSER_TYPE())) {
                        Intent intent = new Intent(con, MyOrOtherPageActivity.class);
                        intent.putExtra("userid", bean.getUID());
                        con.startActivity(intent);
                    }
                }
            }

        });
    }


    @Override
    public int getItemCount() {
        // The list must be non-null and is read directly, so edits to it show only after a notify
        // call.
        return list.size();
    }

    public class DZPicViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView touxiang;

        public DZPicViewHolder(View itemView) {
            super(itemView);
            touxiang = (CircleImageView) itemView.findViewById(R.id.touxiang);
        }
    }
}
