/*
 * Shows habit entries in a RecyclerView and routes taps either to HabitTipsActivity or to a
 * progress dialog. onBindViewHolder fills a reused ViewHolder from the HabitClassItem at that
 * position and the shared HabitBean. The HabitBean decides whether the action button is shown. A
 * row tap calls show2Peiyang, which asks the optional ICheckLogin before building the Intent. A
 * button tap calls showZhanshi when the item's IS_JOIN is "1" and show2Peiyang otherwise.
 */
package com.zenvitia.habit.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitBean;
import com.zenvitia.habit.bean.HabitClassItem;
import com.zenvitia.habit.ui.HabitTipsActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class HabitListRcyAdapter extends RecyclerView.Adapter<HabitListRcyAdapter.ViewHolder>{
    private Context ctx;
    /**
     * The list is held by reference, and getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must notify the adapter before the RecyclerView sees it.
     */
    private List<HabitClassItem> all;
    /**
     * Stays null until setHabitBean is called; while null, buttons stay hidden and show2Peiyang
     * sends type=true.
     */
    private HabitBean habitBean=null;

    /**
     * Optional gate: when it is null, taps navigate unchecked.
     */
    private ICheckLogin iCheckLogin;

    public HabitListRcyAdapter(Context ctx, List<HabitClassItem> all) {
        this.ctx = ctx;
        this.all = all;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still provides the layout params.
        View view = LayoutInflater.from(ctx).inflate(R.layout.habit_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         // position is below all.size(), the value getItemCount reports.
         final HabitClassItem habitClassItem = all.get(position);
        holder.tv_habit_name.setText(habitClassItem.getHABIT_NAME());
        holder.tv_habit_num.setText(habitClassItem.getHABIT_JOIN_COUNT()+"位参与");
        // Visible only for a HabitBean with class type "1". INVISIBLE keeps the row's layout width
        // steady, unlike GONE.
        if (habitBean !=null && "1".equals(habitBean.getHABIT_CLASS_TYPE())){
            holder.tv_habit_btn.setVisibility(View.VISIBLE);
            // Because holders are reused, background, text and color are all set in each branch.
            // IS_JOIN "1" gets the ypy style with gray text, and anything else gets the py style
            // with white text.
            if ("1".equals(habitClassItem.getIS_JOIN())){
                holder.tv_habit_btn.setBackgroundResource(R.drawable.bg_habit_list_ypy);
                holder.tv_habit_btn.setText("已培养");
                holder.tv_habit_btn.setTextColor(Color.parseColor("#6a6a6a"));
            }else{
                holder.tv_habit_btn.setBackgroundResource(R.drawable.bg_habit_list_py);
                holder.tv_habit_btn.setText("+ 培养");
                holder.tv_habit_btn.setTextColor(Color.parseColor("#ffffff"));
            }
        }else{
            holder.tv_habit_btn.setVisibility(View.INVISIBLE);
        }

        holder.contentTv.setText(habitClassItem.getHABIT_DESC());
        GlideUtils.loadingImgDefalteTypeError(ctx, habitClassItem.getHABIT_ICON(), holder.iv_icon, R.drawable.img_defalte_habit);

        // Listeners are reassigned per bind so they capture this position's item, not a previous
        // occupant of the holder.
        holder.ll_habit_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2Peiyang(habitClassItem);
            }
        });
        holder.tv_habit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_JOIN "1" shows the progress dialog; any other value, including null,
                // navigates through show2Peiyang.
                if ("1".equals( habitClassItem.getIS_JOIN())){
                    showZhanshi(habitClassItem);
                }else{
                    show2Peiyang(habitClassItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Caches the child lookups once per inflated row; habit_list_item must hold these ids with
     * matching view types.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon;
        LinearLayout ll_habit_item;
        TextView tv_habit_num;
        TextView tv_habit_name;
        TextView tv_habit_btn;
        TextView contentTv;

        public ViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_habit_item = (LinearLayout) view.findViewById(R.id.ll_habit_item);
            tv_habit_num = (TextView) view.findViewById(R.id.tv_habit_num);
            tv_habit_name = (TextView) view.findViewById(R.id.tv_habit_name);
            tv_habit_btn = (TextView) view.findViewById(R.id.tv_habit_btn);
            contentTv = (TextView) view.findViewById(R.id.tv_item_habit_guide);
        }
    }

    public HabitBean getHabitBean() {
        return habitBean;
    }

    /**
     * Only stores the reference; visible rows change only after the adapter is notified and
     * rebinds them.
     */
    public void setHabitBean(HabitBean habitBean) {
        this.habitBean = habitBean;
    }

    public interface ICheckLogin{
        boolean Islogin();
    }

    public ICheckLogin getiCheckLogin() {
        return iCheckLogin;
    }

    public void  setiCheckLogin (ICheckLogin iCheckLogin){
        this.iCheckLogin = iCheckLogin;
    }

    /**
     * Drops the tap only when a checker exists and reports false. Otherwise it passes the item's
     * id, name, tips list and join flag to HabitTipsActivity.
     */
    private void show2Peiyang(HabitClassItem habitClassItem){
        if (iCheckLogin != null && !iCheckLogin.Islogin()){
            return;
        }
        Intent intent = new Intent(ctx, HabitTipsActivity.class);
        intent.putExtra("habitId",habitClassItem.getHABIT_ID());
        intent.putExtra("habitName",habitClassItem.getHABIT_NAME());
        intent.putStringArrayListExtra("habitTips",habitClassItem.getHABIT_TIPS());
        intent.putExtra("isJoin",habitClassItem.getIS_JOIN());
        // true when no HabitBean is set, else whether its class type is "1"; class type "2" gives
        // false.
        intent.putExtra("type",habitBean == null || "1".equals(habitBean.getHABIT_CLASS_TYPE()));
        ctx.startActivity(intent);
    }

    private void showZhanshi(final HabitClassItem item){
        // Outside touches do not close this dialog; the iv_cancle image dismisses it, and the back
        // key still cancels it.
        final Dialog dialog = new Dialog(ctx,R.style.mask_dialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.habiting_dialog, null, false);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView imageView = (ImageView) layout.findViewById(R.id.iv_cancle);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView)layout.findViewById(R.id.tv_title)).setText("# "+item.getHABIT_NAME()+" #");
        ((TextView)layout.findViewById(R.id.start_time)).setText(item.getUSER_HABIT_ADDTIME());
        ((TextView)layout.findViewById(R.id.tv_num)).setText(item.getUSER_HABIT_DOTIME());
        ((TextView)layout.findViewById(R.id.tv_fatie_num)).setText(item.getHABIT_DEVELOP_NUM());
        TextView viewById = (TextView) layout.findViewById(R.id.tv_peiyang_status);
        // The checks compare one string, so at most one matches; other values keep the layout's
        // own text.
        String treeStatus = item.getHABIT_TREE_STATUS();
        if (treeStatus.equals("0")){
            viewById.setText("培养中");
        }
        if (treeStatus.equals("1")){
            viewById.setText("有虫子");
        }
        if (treeStatus.equals("2")){
            viewById.setText("枯木");
        }
        if (treeStatus.equals("3")){
            viewById.setText("移除");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content width is the screen width minus 150 px, so 1080 px becomes 930 px; the
        // height fills the dialog window.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        dialog.setContentView(layout, new LinearLayout.LayoutParams(width - 150, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }
}
