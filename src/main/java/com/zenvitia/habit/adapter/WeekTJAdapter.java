/*
 * Draws one row per habit in a weekly statistics list: the habit's icon and name, and seven day
 * slots filled with status stars. Icon and name are looked up in the static WeekBDActivity.map,
 * whose reference is taken once at construction. Each bind first resets all seven slots to the
 * empty image, then walks the habit's day entries and lets setStar pick an image from each entry's
 * status. Only img11 and text1 end up visible; img22 and text2 are loaded but stay hidden, and
 * img1 and img2 stay hidden.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.WeekBDTJInfoBean;
import com.zenvitia.habit.ui.bangdan.WeekBDActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.HashMap;
import java.util.List;

public class WeekTJAdapter extends RecyclerView.Adapter<WeekTJAdapter.ViewHolder> {
    private Context ctx;
    private List<WeekBDTJInfoBean> all;
    /**
     * The habit id is the key for the name, and the id plus "ICON" is the key for the icon URL;
     * habit "7" reads "7" and "7ICON".
     */
    private HashMap<String,String> maps;
    public WeekTJAdapter(Context ctx, List<WeekBDTJInfoBean> all) {
        this.ctx = ctx;
        this.all = all;
        maps = WeekBDActivity.map;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_weektj, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is reset on every bind, so recycled holders always end with only img11 and
        // text1 showing.
        holder.img1.setVisibility(View.GONE);
        holder.img2.setVisibility(View.GONE);
        holder.img11.setVisibility(View.VISIBLE);
        holder.img22.setVisibility(View.GONE);
        holder.text1.setVisibility(View.VISIBLE);
        holder.text2.setVisibility(View.GONE);
        WeekBDTJInfoBean bean = all.get(position);
        String s1 = maps.get(bean.getHABIT_ID() + "ICON");
        String s2 = maps.get(bean.getHABIT_ID());
        //显示图片
        if (!TextUtils.isEmpty(s1)) {
            GlideUtils.loadimgSmall(ctx, s1,holder.img11, R.drawable.img_defalte_images);
            GlideUtils.loadimgSmall(ctx, s1,holder.img22, R.drawable.img_defalte_images);
        }else {
            holder.img11.setImageResource(R.drawable.img_defalte_images);
            holder.img22.setImageResource(R.drawable.img_defalte_images);
        }

        holder.text1.setText(StrUtil.nullToStr(s2));
        holder.text2.setText(StrUtil.nullToStr(s2));


        // All slots start empty; a day with no entry, or an entry whose DEVELOP_WEEK is outside 1
        // to 7, keeps this image.
        holder.star1.setImageResource(R.drawable.week_statistics_none);
        holder.star2.setImageResource(R.drawable.week_statistics_none);
        holder.star3.setImageResource(R.drawable.week_statistics_none);
        holder.star4.setImageResource(R.drawable.week_statistics_none);
        holder.star5.setImageResource(R.drawable.week_statistics_none);
        holder.star6.setImageResource(R.drawable.week_statistics_none);
        holder.star7.setImageResource(R.drawable.week_statistics_none);
        try {
            if (bean.getHABIT_LIST() != null) {
                for (WeekBDTJInfoBean.Habit habit : bean.getHABIT_LIST()) {
                    // DEVELOP_WEEK 1 to 7 maps to star1 to star7, so 3 updates star3. When two
                    // entries name the same day, the later one decides the image.
                    switch (StrUtil.nullToInt(habit.getDEVELOP_WEEK())) {
                        case 1:
                            setStar(habit,holder.star1);
                            break;
                        case 2:
                            setStar(habit,holder.star2);
                            break;
                        case 3:
                            setStar(habit,holder.star3);
                            break;
                        case 4:
                            setStar(habit,holder.star4);
                            break;
                        case 5:
                            setStar(habit,holder.star5);
                            break;
                        case 6:
                            setStar(habit,holder.star6);
                            break;
                        case 7:
                            setStar(habit,holder.star7);
                            break;
                    }
                }
            }
        }catch (Exception e){

        }


    }
    /**
     * Status values 1 to 4 pick the four star images. Any other value leaves the slot's current
     * image, which after a bind reset is the empty one. If reading the status throws, the slot is
     * set back to empty.
     */
    private void setStar(WeekBDTJInfoBean.Habit habit,ImageView v){
        try {
            switch (StrUtil.nullToInt(habit.getSTART_STATUS())){
                case 1 ://完成
                    v.setImageResource(R.drawable.week_star1);
                    break;
                case 2 ://未打开
                    v.setImageResource(R.drawable.week_star3);
                    break;
                case 3 ://今天需要状态图标显示
                    v.setImageResource(R.drawable.week_star);
                    break;
                case 4 ://未完成
                    v.setImageResource(R.drawable.week_star2);
                    break;
            }
        }catch (Exception e){
            v.setImageResource(R.drawable.week_statistics_none);
        }

    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
       /**
        * Each field is bound to the layout view with the same id.
        */
       ImageView star1,star2,star3,star4,star5,star6,star7,img1,img2,img11,img22;
       TextView text1,text2;
        public ViewHolder(View itemView) {
            super(itemView);
            star1 = (ImageView) itemView.findViewById(R.id.star1);
            star2 = (ImageView) itemView.findViewById(R.id.star2);
            star3 = (ImageView) itemView.findViewById(R.id.star3);
            star4 = (ImageView) itemView.findViewById(R.id.star4);
            star5 = (ImageView) itemView.findViewById(R.id.star5);
            star6 = (ImageView) itemView.findViewById(R.id.star6);
            star7 = (ImageView) itemView.findViewById(R.id.star7);

            img1 = (ImageView) itemView.findViewById(R.id.img1);
            img2 = (ImageView) itemView.findViewById(R.id.img2);
            img11 =(ImageView) itemView.findViewById(R.id.img11);
            img22 = (ImageView) itemView.findViewById(R.id.img22);

            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
        }
    }
}
