/*
 * Shows a mixed feed of FaxianArticleBean items in a RecyclerView using four row layouts: one
 * image, three images, a wide banner and a video-style image. getItemViewType picks the layout
 * from the bean's ACTIVITY_ID, FIND_TYPE_FORMAT and FIND_PIC2, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder calls getItemViewType again, so its cast matches
 * the holder made for that position. Each holder sizes its images once, in its constructor, in
 * proportion to ScreenUtils.widthPixels(ctx). Binding fills the texts, tints the category label
 * through setColor and sets a tap listener that opens HabitKnowledgeActivity, HabitSpecialActivity
 * or HabitVideoActivity with the item's format and FIND_ID as extras.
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
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.List;

public class FaxianAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, look up colors and start the detail activities.
     */
    private Context ctx;
    /**
     * The caller's list, held by reference rather than copied; getItemCount, getItemViewType and
     * onBindViewHolder all read it, so the caller must change it and then notify the adapter
     * itself.
     */
    private List<FaxianArticleBean> alldata;
    /**
     * View type codes. Code 0, for the one-image row, is also what
     * RecyclerView.Adapter.getItemViewType returns by default, and that is how unrecognised
     * formats end up in the one-image layout.
     */
    private final int TYPE_HABIT_ONE = 0;
    private final int TYPE_HABIT_THREE = 1;
    private final int TYPE_WORK_SHOP = 2;
    private final int TYPE_STUDY_VIDEO = 3;

    public FaxianAdapter(Context ctx, List<FaxianArticleBean> alldata) {
        this.ctx = ctx;
        this.alldata = alldata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type has its own layout and holder, and the holder's constructor resizes its
        // images as soon as it is built.
        if (viewType == TYPE_HABIT_ONE) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, parent, false);
            return new HabitOneViewHolder(view);
        } else if (viewType == TYPE_HABIT_THREE) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, parent, false);
            return new HabitThreeViewHolder(view);
        } else if (viewType == TYPE_WORK_SHOP) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, parent, false);
            return new WorkShopViewHolder(view);
        } else if (viewType == TYPE_STUDY_VIDEO) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, parent, false);
            return new StudyVideoViewHolder(view);
        }
        return null;
    }

    /**
     * Maps a format code to a matching pair of text color and background drawable for the category
     * label: "1" to "5" pick habit_text_bg1 to habit_text_bg5, and anything else, null included,
     * falls to habit_text_bg6. equals is called on the literal, so a null format does not throw.
     */
    private void setColor(TextView type_name, String fIND_TYPE_FORMAT) {
        if ("1".equals(fIND_TYPE_FORMAT)) {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg1));
            type_name.setBackgroundResource(R.drawable.habit_text_bg1);
        } else if ("2".equals(fIND_TYPE_FORMAT)) {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg2));
            type_name.setBackgroundResource(R.drawable.habit_text_bg2);

        } else if ("3".equals(fIND_TYPE_FORMAT)) {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg3));
            type_name.setBackgroundResource(R.drawable.habit_text_bg3);
        } else if ("4".equals(fIND_TYPE_FORMAT)) {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg4));
            type_name.setBackgroundResource(R.drawable.habit_text_bg4);
        } else if ("5".equals(fIND_TYPE_FORMAT)) {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg5));
            type_name.setBackgroundResource(R.drawable.habit_text_bg5);
        } else {
            type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg6));
            type_name.setBackgroundResource(R.drawable.habit_text_bg6);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the tap listener below reads this row's item; the listener is
        // replaced on every bind, so a recycled view never keeps an earlier item's target.
        final FaxianArticleBean faxianArticleBean = alldata.get(position);
        // Derived from the same data that onCreateViewHolder saw, so the casts below match the
        // holder's class as long as the list is not changed without notifying the adapter.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HABIT_ONE) {
            final HabitOneViewHolder habitOneViewHolder = (HabitOneViewHolder) holder;
            habitOneViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());

            setColor(habitOneViewHolder.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
            habitOneViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            // Concatenating with "" makes the argument a String, so setText shows the count as
            // text.
            habitOneViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            habitOneViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), habitOneViewHolder.iv_pic, GlideUtils.ZHISHI);
            habitOneViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with an ACTIVITY_ID always opens detail type 6, whatever its format.
                    // Without one, only formats "1" and "4" open a page, passing the same number
                    // as the type, and any other format starts nothing on tap. For example, format
                    // "5" with an empty ACTIVITY_ID is placed in this layout by getItemViewType,
                    // but tapping it opens nothing.
                    if (TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())) {
                        if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                    .putExtra("type", 1)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                    .putExtra("type", 4)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    } else {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                .putExtra("type", 6)
                                .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    }
                }
            });
        } else if (viewType == TYPE_HABIT_THREE) {
            // getItemViewType gives this layout only to formats "1" and "4" with no ACTIVITY_ID,
            // so one of the two branches in the listener below always runs.
            final HabitThreeViewHolder habitThreeViewHolder = (HabitThreeViewHolder) holder;
            habitThreeViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            habitThreeViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            setColor(habitThreeViewHolder.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
            habitThreeViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            habitThreeViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), habitThreeViewHolder.iv_pic1, GlideUtils.ZHISHI);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC2(), habitThreeViewHolder.iv_pic2, GlideUtils.ZHISHI);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC3(), habitThreeViewHolder.iv_pic3, GlideUtils.ZHISHI);
            habitThreeViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                .putExtra("type", 1)
                                .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                .putExtra("type", 4)
                                .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    }
                }
            });
        } else if (viewType == TYPE_WORK_SHOP) {
            final WorkShopViewHolder workShopViewHolder = (WorkShopViewHolder) holder;
            workShopViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            setColor(workShopViewHolder.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
            workShopViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            workShopViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            // Tests FIND_TYPE, a separate field from the FIND_TYPE_FORMAT that chose this layout.
            // When it is "3", the second counter shows FIND_LOOK with the guankan icon instead of
            // FIND_LIKE with the heart icon. Both branches set the icon because holders are
            // reused.
            if ("3".equals(faxianArticleBean.getFIND_TYPE())) {
                workShopViewHolder.dianzanlogo.setImageResource(R.drawable.guankan);
                workShopViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()) + "");
            } else {
                workShopViewHolder.dianzanlogo.setImageResource(R.drawable.ic_class_comment_xin_default);
                workShopViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            }
            GlideUtils.loadimgSmall400(ctx, faxianArticleBean.getFIND_PIC1(), workShopViewHolder.iv_pic, GlideUtils.ZHISHI);
            workShopViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only format and FIND_ID are passed here; unlike the HabitKnowledgeActivity
                    // launches, there is no "type" extra.
                    ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class)
                            .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                            .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                }
            });
        } else if (viewType == TYPE_STUDY_VIDEO) {
            final StudyVideoViewHolder studyVideoViewHolder = (StudyVideoViewHolder) holder;
            studyVideoViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            setColor(studyVideoViewHolder.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
            studyVideoViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            studyVideoViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            studyVideoViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), studyVideoViewHolder.iv_pic, GlideUtils.ZHISHI);
            studyVideoViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the banner row, the video page gets format and FIND_ID but no "type"
                    // extra.
                    ctx.startActivity(new Intent(ctx, HabitVideoActivity.class)
                            .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                            .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return alldata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: a non-empty ACTIVITY_ID wins over every format. After that,
        // "1" and "4" choose one or three images by whether FIND_PIC2 is empty, "2" gives the
        // video layout, "3" the banner and "5" the one-image layout. For example, format "4" with
        // FIND_PIC2 set and no ACTIVITY_ID gives TYPE_HABIT_THREE, while the same bean with an
        // ACTIVITY_ID gives TYPE_HABIT_ONE.
        FaxianArticleBean bean = alldata.get(position);
        String find_type_format = bean.getFIND_TYPE_FORMAT();

        if (!TextUtils.isEmpty(bean.getACTIVITY_ID())) {
            return TYPE_HABIT_ONE;
        }

        if ("1".equals(find_type_format)) {
            if (TextUtils.isEmpty(bean.getFIND_PIC2())) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }
        } else if ("2".equals(find_type_format)) {
            return TYPE_STUDY_VIDEO;
        } else if ("3".equals(find_type_format)) {
            return TYPE_WORK_SHOP;
        } else if ("4".equals(find_type_format)) {
            if (TextUtils.isEmpty(bean.getFIND_PIC2())) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }
        } else if ("5".equals(find_type_format)) {
            return TYPE_HABIT_ONE;
        }
        // Any other format, null included, gets the default 0, which is TYPE_HABIT_ONE.
        return super.getItemViewType(position);
    }

    /**
     * Holder for the single-image row; its view references are found once here rather than on
     * every bind.
     */
    class HabitOneViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        LinearLayout ll_zhishi;
        ImageView iv_pic;

        public HabitOneViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            // With W = ScreenUtils.widthPixels(ctx), the image becomes 319·W/1080 by 237·W/1080.
            // Multiplying before dividing keeps integer precision, so W = 1080 gives 319 x 237 and
            // W = 720 gives 212 x 158. These new LayoutParams replace the ones from the layout
            // XML.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(319 * ScreenUtils.widthPixels(ctx) / 1080, 237 * ScreenUtils.widthPixels(ctx) / 1080));
        }
    }

    class HabitThreeViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        LinearLayout ll_zhishi;
        ImageView iv_pic1;
        ImageView iv_pic2;
        ImageView iv_pic3;
        View imgline;

        public HabitThreeViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic1 = (ImageView) itemView.findViewById(R.id.iv_pic_1);
            iv_pic2 = (ImageView) itemView.findViewById(R.id.iv_pic_2);
            iv_pic3 = (ImageView) itemView.findViewById(R.id.iv_pic_3);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            imgline = itemView.findViewById(R.id.imgline);
            // Sets full width and a height of (W - 126)·230/954, so W = 1080 gives exactly 230 and
            // W = 720 gives 594·230/954 = 143 after integer division.
            imgline.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.widthPixels(ctx) - 126) * 230 / 954));
        }
    }

    /**
     * Holder for the banner row; dianzanlogo is the icon that onBindViewHolder swaps according to
     * FIND_TYPE.
     */
    class WorkShopViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        ImageView dianzanlogo;
        LinearLayout ll_zhishi;
        ImageView iv_pic;

        public WorkShopViewHolder(View itemView) {
            super(itemView);
            dianzanlogo = (ImageView) itemView.findViewById(R.id.dianzanlogo);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            // Sizes the banner to 1012·W/1080 by 486·W/1080, so W = 1080 gives 1012 x 486 and W =
            // 720 gives 674 x 324.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(1012 * ScreenUtils.widthPixels(ctx) / 1080, 486 * ScreenUtils.widthPixels(ctx) / 1080));
        }
    }

    class StudyVideoViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        LinearLayout ll_zhishi;
        ImageView iv_pic;
        View picc;

        public StudyVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            picc = itemView.findViewById(R.id.picc);
            // picc, rather than iv_pic, gets the same 319·W/1080 by 237·W/1080 size as the
            // single-image row, for example 212 x 158 at W = 720.
            picc.setLayoutParams(new LinearLayout.LayoutParams(319 * ScreenUtils.widthPixels(ctx) / 1080, 237 * ScreenUtils.widthPixels(ctx) / 1080));
        }
    }
}
