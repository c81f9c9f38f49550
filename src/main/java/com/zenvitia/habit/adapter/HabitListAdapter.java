/*
 * Shows habit entries in a RecyclerView, each with a name, join count, description and icon, and
 * opens HabitTipsActivity when a row or its button is tapped. onBindViewHolder fills a reused
 * ViewHolder from the HabitClassItem at that position and sends both click targets to
 * show2Peiyang. show2Peiyang asks the optional ICheckLogin before it builds the Intent. The shared
 * HabitBean, set through setHabitBean, decides whether the action button is visible and which
 * boolean is sent as the "type" extra. showZhanshi builds a progress dialog from the same item
 * fields.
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

public class HabitListAdapter extends RecyclerView.Adapter<HabitListAdapter.ViewHolder>{
    private Context ctx;
    /**
     * The list is held by reference, and getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must notify the adapter before the RecyclerView sees the new size.
     */
    private List<HabitClassItem> all;
    /**
     * Stays null until setHabitBean is called; while null, every row hides its button and
     * show2Peiyang sends type=true.
     */
    private HabitBean habitBean=null;

    /**
     * Optional gate: when it is null, taps go straight to navigation.
     */
    private ICheckLogin iCheckLogin;

    public HabitListAdapter(Context ctx,List<HabitClassItem> all) {
        this.ctx = ctx;
        this.all = all;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(ctx).inflate(R.layout.habit_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         // RecyclerView supplies a position below all.size(), the value getItemCount reports.
         final HabitClassItem habitClassItem = all.get(position);
        holder.tv_habit_name.setText(habitClassItem.getHABIT_NAME());
        // The count is concatenated with a fixed suffix, so a count of 12 shows "12" followed by
        // that suffix.
        holder.tv_habit_num.setText(habitClassItem.getHABIT_JOIN_COUNT()+"位参与");
        // The button is visible only when a HabitBean is set and its class type is "1". INVISIBLE,
        // not GONE, keeps the row's layout the same whether the button shows or not.
        if (habitBean !=null && "1".equals(habitBean.getHABIT_CLASS_TYPE())){
            holder.tv_habit_btn.setVisibility(View.VISIBLE);
            // Each branch sets the background, text and color together because holders are reused;
            // leaving one out would carry the previous row's look into this one. IS_JOIN "1" gets
            // the ypy background with gray text, and any other value gets the py background with
            // white text.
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

        // Listeners are reassigned on every bind, so the captured item matches the row now shown
        // at this position rather than an earlier occupant of the holder.
        holder.ll_habit_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2Peiyang(habitClassItem);
            }
        });
        holder.tv_habit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2Peiyang(habitClassItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Looks up the child views once per inflated row so each bind skips findViewById;
     * habit_list_item must hold these ids with these view types for the casts to succeed.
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
     * Only stores the reference. Rows already on screen keep their old button state until the
     * adapter is notified and rebinds them.
     */
    public void setHabitBean(HabitBean habitBean) {
        this.habitBean = habitBean;
    }


    public void  setiCheckLogin (ICheckLogin iCheckLogin){
        this.iCheckLogin = iCheckLogin;
    }

    /**
     * Returns without navigating only when a checker is set and reports false. Otherwise it packs
     * the item's id, name, circle id, tips list and join flag for HabitTipsActivity. isHidetvRight
     * is true exactly when IS_JOIN is "1".
     */
    private void show2Peiyang(HabitClassItem habitClassItem){
        if (iCheckLogin != null && !iCheckLogin.Islogin()){
            return;
        }
        Intent intent = new Intent(ctx, HabitTipsActivity.class);
        intent.putExtra("habitId",habitClassItem.getHABIT_ID());
        intent.putExtra("habitName",habitClassItem.getHABIT_NAME());
        intent.putExtra("circleId",habitClassItem.getCIRCLE_ID());
        intent.putStringArrayListExtra("habitTips",habitClassItem.getHABIT_TIPS());
        intent.putExtra("isJoin",habitClassItem.getIS_JOIN());
        intent.putExtra("isHidetvRight","1".equals(habitClassItem.getIS_JOIN()));
        // type is true when no HabitBean is set; otherwise it is whether the class type equals
        // "1", so class type "2" sends false.
        if (habitBean != null) {
            intent.putExtra("type", "1".equals(habitBean.getHABIT_CLASS_TYPE()));
        }else{
            intent.putExtra("type",true);
        }
        ctx.startActivity(intent);
    }

    /**
     * Builds a dialog from habiting_dialog that a touch outside does not close; the iv_cancle
     * image dismisses it, and the back key still cancels it because only outside touches are
     * turned off.
     */
    private void showZhanshi(final HabitClassItem item){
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
        // The four checks compare one string, so at most one matches; any value other than "0" to
        // "3" leaves the layout's own text in the status view.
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
        // The content width is the screen width minus 150 px, so a 1080 px screen gives a 930 px
        // wide view; the height matches the dialog window.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        dialog.setContentView(layout, new LinearLayout.LayoutParams(width - 150, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }

    /**
     * Supplied by the host. A false result from Islogin makes show2Peiyang drop the tap.
     */
    public interface ICheckLogin{
        boolean Islogin();
    }
}
