/*
 * Feeds a RecyclerView with one card per HabitTree, each showing the tree's ripe picture through
 * GlideUtils and its name. The adapter keeps the caller's list itself rather than a copy, so
 * positions index straight into it and any change to it must be followed by a notify call before
 * the cards match.
 */
package com.zenvitia.habit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitTree;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 * Habit-tree cards of the tree gallery in HabitSettingActivity: one card per tree with its ripe
 * picture and name. The list is the caller's own, so changes to it show after a notify.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private final Activity activity;
    private final List<HabitTree> list;

    public CardAdapter(Activity activity, List<HabitTree> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the card's layout params come from the RecyclerView, but with
        // attachToRoot false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_habit_tree_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HabitTree tree = list.get(position);
        // A recycled holder may still show the picture of the tree it held before; this load
        // replaces it for the new position.
        GlideUtils.loadimg(activity, tree.getTREE_RIPE_PIC(), holder.ivTree, GlideUtils.TREE);
        holder.tvName.setText(tree.getTREE_NAME());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTree;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivTree = (ImageView) itemView.findViewById(R.id.iv_card_tree);
            tvName = (TextView) itemView.findViewById(R.id.tv_card_tree_name);
        }
    }
}
