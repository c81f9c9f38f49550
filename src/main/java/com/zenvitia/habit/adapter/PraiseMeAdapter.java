/*
 * Lists the users who gave praise as timeline rows. Each row has connector lines above and below,
 * a circular avatar, nickname, grade, address and an optional class name and date. Each field is
 * read from the OtherUserBean at the row's position in the caller's list, which the adapter keeps
 * by reference. A tap opens the tapped user's page, picking the screen by USER_TYPE. Taps on the
 * current user's own row do nothing.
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
import com.zenvitia.habit.bean.OtherUserBean;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class PraiseMeAdapter extends RecyclerView.Adapter<PraiseMeAdapter.MyScoreViewHodler> {
    private Context context;
    private List<OtherUserBean> data;

    public PraiseMeAdapter(Context context, List<OtherUserBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyScoreViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_parise_me, parent, false);
        return new MyScoreViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyScoreViewHodler hodler, final int position) {
        // The first row hides the upper connector with INVISIBLE, not GONE, so the layout keeps
        // its space and the dots stay aligned.
        if (position == 0) {
            hodler.topV.setVisibility(View.INVISIBLE);
        } else {
            hodler.topV.setVisibility(View.VISIBLE);
        }
        // The last row hides the lower connector; with a single row both connectors are hidden.
        if (position == getItemCount() - 1) {
            hodler.bottomV.setVisibility(View.INVISIBLE);
        } else {
            hodler.bottomV.setVisibility(View.VISIBLE);
        }
        hodler.nameTv.setText(data.get(position).getUSER_NICKNAME());
        hodler.dateTv.setText(data.get(position).getDAYTIME());
        // The prefix is always added, so a null address shows as the prefix followed by "null".
        hodler.fromTv.setText("来自:" + data.get(position).getUSER_ADDRESS());
        hodler.lvTv.setText(data.get(position).getUSER_GRADE());
        // TextUtils.isEmpty treats null and "" alike, so the class label is hidden in both cases.
        if (TextUtils.isEmpty(data.get(position).getCLASS_NAME())) {
            hodler.classNameTv.setVisibility(View.GONE);
        } else {
            hodler.classNameTv.setVisibility(View.VISIBLE);
            hodler.classNameTv.setText(data.get(position).getCLASS_NAME());
        }

        GlideUtils.loadingImgCircle(context,data.get(position).getUSER_HEADPHOTO(),
                hodler.headIv,R.drawable.global_img_default);
        // A row with no date hides both the date block and its timeline dot.
        if (TextUtils.isEmpty(data.get(position).getDAYTIME())) {
            hodler.dateLl.setVisibility(View.GONE);
            hodler.pointV.setVisibility(View.GONE);
        } else {
            hodler.dateLl.setVisibility(View.VISIBLE);
            hodler.pointV.setVisibility(View.VISIBLE);
        }

        hodler.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user's own row is not a link; the order of the equals call means
                // AppConstant.USER_ID is the value dereferenced.
                if (!AppConstant.USER_ID.equals(data.get(position).getUSER_ID())) {
                    // USER_TYPE "2" opens TeacherPersonActivity and "1" opens
                    // MyOrOtherPageActivity, both passing the id under "userid"; any other value
                    // leaves the tap with no effect.
                    if("2".equals(data.get(position).getUSER_TYPE())){
                        Intent intent = new Intent(context, TeacherPersonActivity.class);
                        intent.putExtra("userid", data.get(position).getUSER_ID());
                        context.startActivity(intent);
                    }else if("1".equals(data.get(position).getUSER_TYPE())){
                        Intent intent = new Intent(context, MyOrOtherPageActivity.class);
                        intent.putExtra("userid", data.get(position).getUSER_ID());
                        context.startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values and
     * visibility.
     */
    public class MyScoreViewHodler extends RecyclerView.ViewHolder {
        private View topV;
        private View bottomV;
        private View pointV;
        private View item;
        private TextView dateTv;
        private ImageView headIv;
        private TextView nameTv;
        private TextView lvTv;
        private TextView classNameTv;
        private TextView fromTv;
        private LinearLayout dateLl;

        public MyScoreViewHodler(View itemView) {
            super(itemView);
            topV = itemView.findViewById(R.id.view_item_praise_me_time_line_top);
            bottomV = itemView.findViewById(R.id.view_item_praise_me_time_line_bottom);
            pointV = itemView.findViewById(R.id.view_item_praise_me_point);
            item = itemView.findViewById(R.id.item);
            dateTv = (TextView) itemView.findViewById(R.id.tv_item_praise_me_date);
            headIv = (ImageView) itemView.findViewById(R.id.iv_item_praise_me_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_item_praise_me_name);
            lvTv = (TextView) itemView.findViewById(R.id.tv_item_praise_me_lv);
            classNameTv = (TextView) itemView.findViewById(R.id.tv_item_praise_me_class_name);
            fromTv = (TextView) itemView.findViewById(R.id.tv_item_praise_me_from);
            dateLl = (LinearLayout) itemView.findViewById(R.id.ll_item_praise_me_date);
        }
    }
}
