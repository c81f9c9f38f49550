/*
 * Shows daily practice questions, each with a habit name, a question and two pictures, one of
 * which is the right answer. HABIT_ANSWER "1" marks the left picture as correct; any other value,
 * null included, makes the right one correct. A tap colours the chosen side, reports the result
 * through OnClickListener.nextPage, and shows a "correct" or "wrong" label with an icon on that
 * side while hiding the other label. Each bind first resets labels and backgrounds, because
 * MyAdapter reuses row views.
 */
package com.zenvitia.habit.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.bean.EveryDayPracticeBean;

import java.util.List;

public class EveryDayPracticeAdapter extends MyAdapter<EveryDayPracticeBean> {
    /**
     * Must not be null: every tap calls nextPage on it without a check.
     */
    private OnClickListener onClickListener;

    public EveryDayPracticeAdapter(List<EveryDayPracticeBean> list, OnClickListener onClickListener) {
        super(R.layout.item_everyday_practice, list);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(MyViewHolder holder, EveryDayPracticeBean bean) {

        // The habit name is shown in brackets, so "Reading" becomes "[Reading]".
        holder.setText(R.id.tv_habit_name, String.format("[%s]", bean.HABIT_NAME))
                .setText(R.id.tv_question, bean.HABIT_QUESTION);

        ImageView ivLeft = holder.getIV(R.id.iv_left);
        ImageView ivRight = holder.getIV(R.id.iv_right);
        final RelativeLayout rl_bg_left = (RelativeLayout) holder.getView(R.id.rl_bg_left);
        final RelativeLayout rl_bg_right = (RelativeLayout) holder.getView(R.id.rl_bg_right);
        final TextView tv_left = holder.getTV(R.id.tv_left);
        final TextView tv_right = holder.getTV(R.id.tv_right);
        // A recycled row may still show the result of an earlier question. Both labels are
        // therefore hidden and both backgrounds reset to white before the new data is applied.
        tv_left.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.INVISIBLE);
        GlideUtils.into(bean.LEFT_PIC, ivLeft, R.drawable.shape_gray_bg);
        GlideUtils.into(bean.RIGHT_PIC, ivRight, R.drawable.shape_gray_bg);
        rl_bg_left.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rl_bg_right.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // This branch decides which side's listener reports a correct answer. The four listener
        // bodies mirror each other and differ only in side, colour, text and icon.
        if ("1".equals(bean.HABIT_ANSWER)) {
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_bg_left.setBackgroundColor(Color.parseColor("#3FD6C9"));
                    rl_bg_right.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // nextPage runs on every tap, before the label is updated, so tapping again
                    // reports the answer again.
                    onClickListener.nextPage(true);

                    tv_left.setTextColor(Color.parseColor("#3FD6C9"));
                    // "回答正确" means "answer correct" and "回答错误" means "answer wrong".
                    tv_left.setText("回答正确");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_ckeck_green_24dp);
                    // setCompoundDrawables draws with the drawable's own bounds. Setting them to
                    // its minimum size is what lets the icon show at all.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_left.setCompoundDrawables(drawable, null, null, null);
                    tv_left.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.INVISIBLE);
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_bg_left.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // Picking the wrong side colours it with the error colour and reports false.
                    rl_bg_right.setBackgroundColor(Color.parseColor("#F31212"));
                    onClickListener.nextPage(false);
                    tv_right.setTextColor(Color.parseColor("#F31212"));
                    tv_right.setText("回答错误");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_close_red_24dp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_right.setCompoundDrawables(drawable, null, null, null);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_left.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            // Here the right picture is correct, so the left listener reports false and the right
            // one reports true.
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_bg_left.setBackgroundColor(Color.parseColor("#F31212"));
                    rl_bg_right.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    onClickListener.nextPage(false);
                    tv_left.setTextColor(Color.parseColor("#F31212"));
                    tv_left.setText("回答错误");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_close_red_24dp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_left.setCompoundDrawables(drawable, null, null, null);
                    tv_left.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.INVISIBLE);
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_bg_left.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    rl_bg_right.setBackgroundColor(Color.parseColor("#3FD6C9"));
                    onClickListener.nextPage(true);
                    tv_right.setTextColor(Color.parseColor("#3FD6C9"));
                    tv_right.setText("回答正确");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_ckeck_green_24dp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_right.setCompoundDrawables(drawable, null, null, null);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_left.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public interface OnClickListener {
        void nextPage(boolean correct);
    }
}
