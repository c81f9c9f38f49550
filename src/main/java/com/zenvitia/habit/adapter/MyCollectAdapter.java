/*
 * Shows saved article beans in a RecyclerView and picks one of four row layouts for each item from
 * its format code, its activity id and whether it has a second picture. It then binds the title,
 * tag, counts and images into the matching holder. A tap on a row does one of two things. When the
 * adapter was built in edit mode, the tap toggles the item in a shared selection list and reports
 * the new count to a listener. Otherwise it opens a knowledge, special or video screen with the
 * item's format and id. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the
 * four type constants, because the bind step casts the holder by that value.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate rows, load images, read tag colours and start screens when a row is tapped.
     */
    private Context ctx;
    /**
     * Held by reference, not copied: item count and positions come straight from it, so it must
     * not be null, and the caller must notify the adapter after changing it.
     */
    private List<FaxianArticleBean> alldata;
    /**
     * Chooses between selection and navigation on tap, and sets checkbox visibility on bind. It is
     * only assigned in the constructor and is unboxed in those checks, so it must not be null.
     */
    private Boolean isEdit;
    /**
     * View-type codes returned by getItemViewType and matched on create and bind. TYPE_HABIT_ONE
     * is 0, the same value RecyclerView's default getItemViewType returns, so unknown formats fall
     * into this layout.
     */
    private final int TYPE_HABIT_ONE = 0 ;//0个或一个图
    private final int TYPE_HABIT_THREE = 1 ;//三个图
    private final int TYPE_WORK_SHOP = 2;//风格
    private final int TYPE_STUDY_VIDEO = 3;//学习视频
    /**
     * Items ticked in edit mode, kept here rather than in the views so ticks survive recycling;
     * contains and remove match beans through equals, and remove drops the first equal element.
     */
    private List<FaxianArticleBean> select = new ArrayList<FaxianArticleBean>();
    /**
     * Count handed to the listener, raised on every add to select and lowered on every remove, so
     * it moves with the taps instead of being read from select.size().
     */
    private  int selectNum =0;

    /**
     * Returns the live selection list itself, not a copy, so a caller that changes it also changes
     * which rows the next bind shows as ticked.
     */
    public List<FaxianArticleBean> getSelect() {
        return select;
    }
    /**
     * May stay null; toggles then still update select and selectNum, but no one is told.
     */
    private CheckBoxClickListener checkBoxClickListener;

    public void setCheckBoxClickListener(CheckBoxClickListener checkBoxClickListener) {
        this.checkBoxClickListener = checkBoxClickListener;
    }

    /**
     * Called after each edit-mode toggle with the value of selectNum after the change.
     */
    public  interface  CheckBoxClickListener{
        void  onClick(int selectedCount);
    }


    /**
     * Stores all three arguments as given, without copying or checking them.
     */
    public MyCollectAdapter(Context ctx, List<FaxianArticleBean> alldata, Boolean isEdit) {
        this.ctx = ctx;
        this.alldata = alldata;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it, since RecyclerView adds the view
        // itself; every holder looks up the same ids except the three-picture row's image views.
        if (viewType == TYPE_HABIT_ONE) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_shoucang_one, parent, false);
            return new HabitOneViewHolder(view);
        }else if(viewType == TYPE_HABIT_THREE){
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_shoucang_three, parent, false);
            return new HabitThreeViewHolder(view);
        }else if(viewType == TYPE_WORK_SHOP){
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_shoucang_shop, parent, false);
            return new WorkShopViewHolder(view);
        }else if(viewType == TYPE_STUDY_VIDEO){
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_shoucang_video, parent, false);
            return new StudyVideoViewHolder(view);
        }


        // Reached only for a viewType outside the four constants, which getItemViewType in this
        // class never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The view type is recomputed from the same bean so the cast in each case matches the
        // holder created for that type.
        final FaxianArticleBean faxianArticleBean = alldata.get(position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_HABIT_ONE:
                final HabitOneViewHolder habitOneViewHolder = (HabitOneViewHolder) holder;

                habitOneViewHolder.tv_title.setText( faxianArticleBean.getFIND_TITLE());
                habitOneViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                // Tag colour and background follow the format code, independently of which layout
                // was chosen.
                setColor(habitOneViewHolder.type_name,faxianArticleBean.getFIND_TYPE_FORMAT());
                habitOneViewHolder.tv_pinglun_num.setText(faxianArticleBean.getFIND_COMMENT());
                habitOneViewHolder.tv_dianzan_num.setText(faxianArticleBean.getFIND_LIKE());
                // Only the first picture is loaded in this layout, even when the item has others.
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC1(), habitOneViewHolder.iv_pic,GlideUtils.ZHISHI);
                // The whole row takes the tap, not the checkbox; the listener is replaced on every
                // bind so it captures this position's bean and holder.
                habitOneViewHolder.ll_zhishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEdit) {//多选
                            // The toggle reads the box, which bind set from select, then flips
                            // box, list and count together; for example, with two rows ticked,
                            // tapping an unticked row adds it and reports 3.
                            if(habitOneViewHolder.checkbox.isChecked()){
                                habitOneViewHolder.checkbox.setChecked(false);
                                select.remove(faxianArticleBean);
                                selectNum--;
                            }else{
                                habitOneViewHolder.checkbox.setChecked(true);
                                select.add(faxianArticleBean);
                                selectNum++;
                            }
                            if (checkBoxClickListener!=null) {
                                checkBoxClickListener.onClick(selectNum);
                            }
                        }else{
                            // With no activity id, only formats "1" and "4" open the knowledge
                            // screen and any other format ignores the tap; with an activity id,
                            // the screen opens whatever the format. Every branch sends type 4, the
                            // format and the item id.
                            if(TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())){
                                if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                                } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                                }
                            }else{
                                ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                            }
                        }
                    }
                });
                // Restores the tick from select, because this holder may have shown another item
                // before it was recycled.
                habitOneViewHolder.checkbox.setChecked(select.contains(faxianArticleBean));
                // Outside edit mode the checkbox is gone and takes no space.
                if(isEdit)
                    habitOneViewHolder.checkbox.setVisibility(View.VISIBLE);
                else
                    habitOneViewHolder.checkbox.setVisibility(View.GONE);
                break;
            case TYPE_HABIT_THREE:
                final HabitThreeViewHolder habitThreeViewHolder = (HabitThreeViewHolder) holder;

                habitThreeViewHolder.tv_title.setText( faxianArticleBean.getFIND_TITLE());
                habitThreeViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(habitThreeViewHolder.type_name,faxianArticleBean.getFIND_TYPE_FORMAT());
                habitThreeViewHolder.tv_pinglun_num.setText(faxianArticleBean.getFIND_COMMENT());
                habitThreeViewHolder.tv_dianzan_num.setText(faxianArticleBean.getFIND_LIKE());
                // All three pictures load here; a row only gets this layout when its second
                // picture is non-empty, and the third is loaded as given.
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC1(), habitThreeViewHolder.iv_pic1,GlideUtils.ZHISHI);
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC2(), habitThreeViewHolder.iv_pic2,GlideUtils.ZHISHI);
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC3(), habitThreeViewHolder.iv_pic3,GlideUtils.ZHISHI);
                habitThreeViewHolder.ll_zhishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEdit) {//多选
                            if(habitThreeViewHolder.checkbox.isChecked()){
                                habitThreeViewHolder.checkbox.setChecked(false);
                                select.remove(faxianArticleBean);
                                selectNum--;
                            }else{
                                habitThreeViewHolder.checkbox.setChecked(true);
                                select.add(faxianArticleBean);
                                selectNum++;
                            }
                            if (checkBoxClickListener!=null) {
                                checkBoxClickListener.onClick(selectNum);
                            }
                        }else{

                            // There is no activity-id branch here, because rows with an activity
                            // id never get this layout. Only formats "1" and "4" do, so one of
                            // these two branches runs.
                            if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                            } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                            }

                        }
                    }
                });
                habitThreeViewHolder.checkbox.setChecked(select.contains(faxianArticleBean));
                if(isEdit)
                    habitThreeViewHolder.checkbox.setVisibility(View.VISIBLE);
                else
                    habitThreeViewHolder.checkbox.setVisibility(View.GONE);
                break;
            case TYPE_WORK_SHOP:
                // Only format "3" rows without an activity id reach this case.
                final WorkShopViewHolder workShopViewHolder = (WorkShopViewHolder) holder;
                workShopViewHolder.tv_title.setText( faxianArticleBean.getFIND_TITLE());
                workShopViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(workShopViewHolder.type_name,faxianArticleBean.getFIND_TYPE_FORMAT());
                workShopViewHolder.tv_pinglun_num.setText(faxianArticleBean.getFIND_COMMENT());
                workShopViewHolder.tv_dianzan_num.setText(faxianArticleBean.getFIND_LIKE());
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC1(), workShopViewHolder.iv_pic,GlideUtils.ZHISHI);
                // Tick state and visibility are set before the listener here, unlike the other
                // cases; neither step depends on the other.
                workShopViewHolder.checkbox.setChecked(select.contains(faxianArticleBean));
                if(isEdit)
                    workShopViewHolder.checkbox.setVisibility(View.VISIBLE);
                else
                    workShopViewHolder.checkbox.setVisibility(View.GONE);

                workShopViewHolder.ll_zhishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEdit) {//多选
                            if(workShopViewHolder.checkbox.isChecked()){
                                workShopViewHolder.checkbox.setChecked(false);
                                select.remove(faxianArticleBean);
                                selectNum--;
                            }else{
                                workShopViewHolder.checkbox.setChecked(true);
                                select.add(faxianArticleBean);
                                selectNum++;
                            }
                            if (checkBoxClickListener!=null) {
                                checkBoxClickListener.onClick(selectNum);
                            }
                        }else{
                            // This format opens the special screen with the format and item id,
                            // without the type extra the knowledge screen gets.
                            ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                        }
                    }
                });
                break;
            case TYPE_STUDY_VIDEO:
                // Only format "2" rows without an activity id reach this case.
                final StudyVideoViewHolder studyVideoViewHolder = (StudyVideoViewHolder) holder;

                studyVideoViewHolder.tv_title.setText( faxianArticleBean.getFIND_TITLE());
                studyVideoViewHolder.type_name.setText( faxianArticleBean.getFIND_TYPE_NAME());
                setColor(studyVideoViewHolder.type_name,faxianArticleBean.getFIND_TYPE_FORMAT());
                studyVideoViewHolder.tv_pinglun_num.setText(faxianArticleBean.getFIND_COMMENT());
                studyVideoViewHolder.tv_dianzan_num.setText(faxianArticleBean.getFIND_LIKE());
                GlideUtils.loadimg(ctx,  faxianArticleBean.getFIND_PIC1(), studyVideoViewHolder.iv_pic,GlideUtils.ZHISHI);
                studyVideoViewHolder.ll_zhishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEdit) {//多选
                            if(studyVideoViewHolder.checkbox.isChecked()){
                                studyVideoViewHolder.checkbox.setChecked(false);
                                select.remove(faxianArticleBean);
                                selectNum--;
                            }else{
                                studyVideoViewHolder.checkbox.setChecked(true);
                                select.add(faxianArticleBean);
                                selectNum++;
                            }
                            if (checkBoxClickListener!=null) {
                                checkBoxClickListener.onClick(selectNum);
                            }
                        }else{
                            // Opens the video screen with the same two extras as the special
                            // screen.
                            ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format",  faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id",  faxianArticleBean.getFIND_ID()));
                        }
                    }
                });
                studyVideoViewHolder.checkbox.setChecked(select.contains(faxianArticleBean));
                if(isEdit)
                    studyVideoViewHolder.checkbox.setVisibility(View.VISIBLE);
                else
                    studyVideoViewHolder.checkbox.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the tag's text colour and background for the given format.
     * @param textView
     * @param format
     */
    private void setColor(TextView textView, String format) {
        // Formats "1" to "5" each pick their numbered colour and drawable pair. Any other value
        // falls to pair 6, including null, because equals is called on the literal.
        if ("1".equals(format)) {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg1));
            textView.setBackgroundResource(R.drawable.habit_text_bg1);
        } else if ("2".equals(format)) {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg2));
            textView.setBackgroundResource(R.drawable.habit_text_bg2);

        } else if ("3".equals(format)) {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg3));
            textView.setBackgroundResource(R.drawable.habit_text_bg3);

        } else if ("4".equals(format)) {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg4));
            textView.setBackgroundResource(R.drawable.habit_text_bg4);
        } else if ("5".equals(format)) {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg5));
            textView.setBackgroundResource(R.drawable.habit_text_bg5);
        } else {
            textView.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg6));
            textView.setBackgroundResource(R.drawable.habit_text_bg6);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the backing list directly, so the size follows any change the caller makes to it.
        return alldata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: a non-empty activity id always gives the one-picture row, before the
        // format is read. For "1" and "4", an empty second picture means none or one picture. For
        // example, format "4" with a second picture and no activity id gives TYPE_HABIT_THREE, and
        // the same item with an activity id gives TYPE_HABIT_ONE.
        FaxianArticleBean faxianArticleBean = alldata.get(position);
        String type = faxianArticleBean.getFIND_TYPE_FORMAT();
        if(!TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())){
            return TYPE_HABIT_ONE;//一图或没图
        }
        if ("1".equals(type)) {//干货知识
            if(TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())){//没有图片或一张
                return TYPE_HABIT_ONE;
            }else{
                return TYPE_HABIT_THREE;//三张图片
            }
        } else if ("2".equals(type)) {//学习
            return TYPE_STUDY_VIDEO;
        } else if ("3".equals(type)) {//风格
            return TYPE_WORK_SHOP;
        } else if ("4".equals(type)) {//实验
            if(TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())){//没有图片或一张
                return TYPE_HABIT_ONE;
            }else{
                return TYPE_HABIT_THREE;//三张图片
            }
        } else if ("5".equals(type)) {//活动
            return TYPE_HABIT_ONE;
        } else {
            // Formats outside "1" to "5", including null or empty, get RecyclerView's default 0,
            // which is TYPE_HABIT_ONE.
            return super.getItemViewType(position);
        }
    }




    /**
     * Holder for the none-or-one-picture layout; it looks the views up once so each bind reuses
     * them.
     */
    class HabitOneViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_dianzan_num,tv_pinglun_num;
        LinearLayout ll_zhishi1;
        ImageView iv_pic;
        CheckBox checkbox;
        TextView type_name;

        public HabitOneViewHolder(View view) {
            super(view);
            tv_title= (TextView) view.findViewById(R.id.tv_title);
            tv_dianzan_num= (TextView) view.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num= (TextView) view.findViewById(R.id.tv_pinglun_num);
            ll_zhishi1= (LinearLayout) view.findViewById(R.id.ll_zhishi1);
            iv_pic= (ImageView) view.findViewById(R.id.iv_pic);
            checkbox= (CheckBox) view.findViewById(R.id.checkbox);
            type_name= (TextView) view.findViewById(R.id.type_name);
        }
    }

    /**
     * Like the one-picture holder, but with three image views read from ids iv_pic_1 to iv_pic_3.
     */
    class HabitThreeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_dianzan_num,tv_pinglun_num;
        LinearLayout ll_zhishi1;
        ImageView iv_pic1,iv_pic2,iv_pic3;
        CheckBox checkbox;
        TextView type_name;

        public HabitThreeViewHolder(View view) {
            super(view);
            tv_title= (TextView) view.findViewById(R.id.tv_title);
            tv_dianzan_num= (TextView) view.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num= (TextView) view.findViewById(R.id.tv_pinglun_num);
            iv_pic1= (ImageView) view.findViewById(R.id.iv_pic_1);
            iv_pic2= (ImageView) view.findViewById(R.id.iv_pic_2);
            iv_pic3= (ImageView) view.findViewById(R.id.iv_pic_3);
            ll_zhishi1= (LinearLayout) view.findViewById(R.id.ll_zhishi1);
            checkbox= (CheckBox) view.findViewById(R.id.checkbox);
            type_name= (TextView) view.findViewById(R.id.type_name);
        }
    }

    /**
     * Holder for format "3" rows, with the same fields as the one-picture holder.
     */
    class WorkShopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_dianzan_num,tv_pinglun_num;
        ImageView iv_pic;
        CheckBox checkbox;
        LinearLayout ll_zhishi1;
        TextView type_name;

        public WorkShopViewHolder(View view) {
            super(view);
            tv_title= (TextView) view.findViewById(R.id.tv_title);
            tv_dianzan_num= (TextView) view.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num= (TextView) view.findViewById(R.id.tv_pinglun_num);
            iv_pic= (ImageView) view.findViewById(R.id.iv_pic);
            checkbox= (CheckBox) view.findViewById(R.id.checkbox);
            ll_zhishi1= (LinearLayout) view.findViewById(R.id.ll_zhishi1);
            type_name= (TextView) view.findViewById(R.id.type_name);
        }
    }

    /**
     * Holder for format "2" rows, also shaped like the one-picture holder.
     */
    class StudyVideoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_dianzan_num,tv_pinglun_num;
        ImageView iv_pic;
        LinearLayout ll_zhishi1;
        CheckBox checkbox;
        TextView type_name;
        public StudyVideoViewHolder(View view) {
            super(view);
            tv_title= (TextView) view.findViewById(R.id.tv_title);
            tv_dianzan_num= (TextView) view.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num= (TextView) view.findViewById(R.id.tv_pinglun_num);
            iv_pic= (ImageView) view.findViewById(R.id.iv_pic);
            ll_zhishi1= (LinearLayout) view.findViewById(R.id.ll_zhishi1);
            checkbox= (CheckBox) view.findViewById(R.id.checkbox);
            type_name= (TextView) view.findViewById(R.id.type_name);
        }
    }
}
