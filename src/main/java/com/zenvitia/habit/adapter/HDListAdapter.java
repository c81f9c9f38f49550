/*
 * Lists notice entries in item_hd rows showing time, title and content, each passed through
 * StrUtil.nullToStr before display. Tapping a row's mainline view opens HDDetailActivity with the
 * notice id under the hdID extra.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.NoticeInfo;
import com.zenvitia.habit.ui.HDDetailActivity;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HDListAdapter extends RecyclerView.Adapter<HDListAdapter.AlbumViewHolder> {
    private List<NoticeInfo>  noticeLists=new ArrayList<NoticeInfo>();
    private Context context;

    public HDListAdapter(Context context, List<NoticeInfo> s) {
        this.context = context;
        // The caller's list replaces the empty default list, so caller and adapter share one list,
        // and it must be non-null by the time getItemCount runs.
        this.noticeLists= s;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hd, parent, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
     // noticeInfo is final so the click listener below captures the entry bound at this position;
     // rebinding a recycled holder installs a new listener for its new entry.
     final NoticeInfo noticeInfo = noticeLists.get(position);
        holder.time.setText(StrUtil.nullToStr(noticeInfo.getCIRCLE_NOTICE_TIME()));
        holder.title.setText(StrUtil.nullToStr(noticeInfo.getCIRCLE_NOTICE_TITLE()));
        holder.content.setText(StrUtil.nullToStr(noticeInfo.getCIRCLE_NOTICE_CONTENT()));
        holder.mainline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,HDDetailActivity.class)
                        .putExtra("hdID",noticeInfo.getCIRCLE_NOTICE_ID()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return noticeLists.size();
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView time ,title,content ;
        private View mainline;


        public AlbumViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);

            mainline = view.findViewById(R.id.mainline);
        }
    }
}
