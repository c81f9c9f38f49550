/*
 * Renders each habit category as a row with its name and a TagContainerLayout holding that
 * category's habits, for a list-style view backed by BaseAdapter. Tapping a habit tag hands its
 * HABITLISTBean to the TagSelect listener registered through setOnTagSelect. That listener must be
 * set before the first tag tap, because the click handler calls it directly. getItem and getItemId
 * return null and 0 for every position, so row data is read only from the list given to the
 * constructor.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.widget.TagContainerLayout;
import com.zenvitia.habit.widget.TagView;

import java.util.List;

public class HabitTagItemAdapter extends BaseAdapter {

    private Context ctx;
    /**
     * Kept by reference, so getCount and getView always reflect the caller's current list
     * contents.
     */
    private List<HabitTag> allTag;
    private TagSelect tagSelect;

    public HabitTagItemAdapter(Context ctx, List<HabitTag> allTag) {
        this.ctx = ctx;
        this.allTag = allTag;
    }

    @Override
    public int getCount() {
        return allTag.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HabitTag tag = allTag.get(position);
        // Views are inflated and looked up only when there is no recycled row; otherwise the
        // holder stored in the row's tag is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_habit_tag, parent, false);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tag_zuoren = (TagContainerLayout) convertView.findViewById(R.id.tag_zuoren);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.tv_title.setText(tag.getHABIT_CLASS_NAME());
        // A fresh listener is attached on every call, so a recycled row reports habits of the
        // category it now shows, not the one it showed before.
        holder.tag_zuoren.setTags(tag.getHABITLIST());
        holder.tag_zuoren.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, HabitTag.HABITLISTBean bean) {
                // Only a plain tap reaches the listener; long-clicks and cross-clicks are ignored.
                tagSelect.onSeletct(bean);
            }

            @Override
            public void onTagLongClick(int position, HabitTag.HABITLISTBean text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        return convertView;
    }


    class ViewHolder {
        TextView tv_title;
        TagContainerLayout tag_zuoren;
    }

    public void setOnTagSelect(TagSelect tagSelect) {
        this.tagSelect = tagSelect;
    }

    /**
     * Receives the habit bean whose tag was tapped.
     */
    public interface TagSelect {
        void onSeletct(HabitTag.HABITLISTBean bean);
    }
}
