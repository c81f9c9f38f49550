/*
 * A ListView-style adapter that shows habits as square tiles with an icon and a name; each tile is
 * a quarter of the screen width less 50dp. Tapping a tile opens a dialog with the habit's start
 * time, done time, post count and a label for its tree status. getItem returns null and getItemId
 * returns 0, so item data is reached only through the list itself.
 */
package com.zenvitia.habit.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.jiang.android.indicatordialog.Utils;

import java.util.List;

public class MyFosterHabitAdapter extends BaseAdapter {

    private Context ctx;

    /**
     * Held by reference, so the caller's later changes show up after notifyDataSetChanged.
     */
    List<PersonCenter.HABITLISTBean> habitall;

    public MyFosterHabitAdapter(Context ctx, List<PersonCenter.HABITLISTBean> habitall) {
        this.ctx = ctx;
        this.habitall = habitall;
    }

    @Override
    public int getCount() {
        return habitall.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row inflates the layout and stores its holder as the view tag; a recycled row gets
        // the holder back from the tag without lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.my_foster_item, parent, false);
            holder.itemLl = (LinearLayout) convertView.findViewById(R.id.ll_my_foster);
            holder.iv_habit = (ImageView) convertView.findViewById(R.id.iv_habit);
            holder.tv_habit_name = (TextView) convertView.findViewById(R.id.tv_habit_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int screenWith = DensityUtil.getScreenWith();

        // Four square items per row
        ViewGroup.LayoutParams layoutParams = holder.itemLl.getLayoutParams();
        // For example, a 1080px screen at 3x density subtracts 150px, giving (1080-150)/4 = 232px
        // per side; integer division drops any remainder.
        layoutParams.width = layoutParams.height = (screenWith-  Utils.dip2px(ctx,50)) / 4;
        holder.itemLl.setLayoutParams(layoutParams);

        holder.tv_habit_name.setText(habitall.get(position).getHABIT_NAME());

        GlideUtils.loadimg(ctx, habitall.get(position).getHABIT_ICON(), holder.iv_habit, GlideUtils.HABIT_ICON);


        // A new listener on each bind captures the current position, so a recycled tile opens its
        // new habit.
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZhanshi(habitall.get(position));
            }
        });

        return convertView;
    }


    /**
     * Builds a new dialog on every tap; it is sized to the screen width minus 150px and fills the
     * height.
     */
    private void showZhanshi(PersonCenter.HABITLISTBean bean){
        final Dialog dialog = new Dialog(ctx, R.style.mask_dialog);
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.habiting_dialog, null, false);
        // Only the cancel icon closes the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        ImageView ivCancel = (ImageView) dialogView.findViewById(R.id.iv_cancle);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("# " + bean.getHABIT_NAME() + " #");
        TextView startTime = (TextView) dialogView.findViewById(R.id.start_time);
        TextView num = (TextView) dialogView.findViewById(R.id.tv_num);
        TextView fatie_num = (TextView) dialogView.findViewById(R.id.tv_fatie_num);

        startTime.setText(bean.getUSER_HABIT_ADDTIME());
        num.setText(bean.getUSER_HABIT_DOTIME());
        fatie_num.setText(bean.getUSER_HABIT_NUM());

        TextView tv_peiyang_status = (TextView) dialogView.findViewById(R.id.tv_peiyang_status);

        // Codes "0" to "3" map to four status labels; any other code leaves the text as it was
        // inflated.
        String status = bean.getHABIT_TREE_STATUS();
        if(status.equals("0")){
            tv_peiyang_status.setText("培养中");
        }
        if(status.equals("1")){
            tv_peiyang_status.setText("有虫子");
        }
        if(status.equals("2")){
            tv_peiyang_status.setText("枯木");
        }
        if(status.equals("3")){
            tv_peiyang_status.setText("移除");
        }

        // Replaces the listener set above with the same dismiss action.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int wight = ctx.getResources().getDisplayMetrics().widthPixels;

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(wight - 150, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(0, 1);
        dialog.show();
    }
    class ViewHolder {
        ImageView iv_habit;
        TextView tv_habit_name;
     LinearLayout itemLl;
    }
}
