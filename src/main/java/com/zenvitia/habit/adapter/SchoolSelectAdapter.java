/*
 * Lists schools in a RecyclerView where letter header rows and school rows sit in one flat
 * SchoolsBean list, told apart by isHead(). getItemViewType maps each entry to TYPE_HEADER or
 * TYPE_DATA, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in either
 * the letter or the school name. Tapping a school returns it to the calling Activity as a result
 * and closes the screen. The two attach hooks pass TYPE_HEADER to FullSpanUtil, both when the
 * adapter is attached and when each row is attached to the window.
 */
package com.zenvitia.habit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.SchoolsBean;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.io.Serializable;
import java.util.List;

public class SchoolSelectAdapter extends RecyclerView.Adapter {
    private List<SchoolsBean> schoolsBeen;
    private Context context;
    private String firstLetter = "";
    public static final int TYPE_HEADER = 1;
    /**
     * The two view types are 1 and 2. getItemViewType returns one of them, and onCreateViewHolder
     * matches on the same values.
     */
    public static final int TYPE_DATA = TYPE_HEADER + 1;

    public SchoolSelectAdapter(Context context, List<SchoolsBean> schoolsBeen) {
        this.context = context;
        this.schoolsBeen = schoolsBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pinned_header, null);
            return new HeadViewHolder(view);
        } else if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_school_name, null);
            return new DataViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, chosen in onCreateViewHolder from the view type, decides which bind
        // path runs. A header entry only needs getFirstLetter, and a data entry only needs
        // getSCHOOL_NAME.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).headTv.setText(schoolsBeen.get(position).getFirstLetter());
        } else if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).dataTv.setText(schoolsBeen.get(position).getSCHOOL_NAME());
            ((DataViewHolder) holder).dataTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context given to the constructor must be an Activity for this cast to
                    // succeed. The SchoolsBean at this position must be Serializable to go into
                    // the intent. It is returned under the key schoolBean with result code 200,
                    // and then the Activity finishes.
                    Activity activity = (Activity) context;
                    Intent intent = new Intent();
                    intent.putExtra("schoolBean", (Serializable) schoolsBeen.get(position));
                    activity.setResult(200, intent);
                    activity.finish();
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: for entries [head A, school, school, head B], positions 0 and 3 are TYPE_HEADER
        // and positions 1 and 2 are TYPE_DATA.
        if (schoolsBeen.get(position).isHead()) {
            return TYPE_HEADER;
        }
        return TYPE_DATA;
    }


    @Override
    public int getItemCount() {
        return schoolsBeen.size();
    }


    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView headTv;

        public HeadViewHolder(View view) {
            super(view);
            headTv = view.findViewById(R.id.tv_item_head);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView dataTv;

        public DataViewHolder(View view) {
            super(view);
            dataTv = view.findViewById(R.id.tv_item_school_name);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes TYPE_HEADER so that FullSpanUtil can tell header rows from school rows when the
        // RecyclerView is set up. onViewAttachedToWindow below passes the same type for each row
        // as it appears.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
