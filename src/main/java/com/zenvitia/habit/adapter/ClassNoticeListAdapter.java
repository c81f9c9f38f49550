/*
 * Binds class notices to rows showing a coloured type tag, time, sender and content, and opens the
 * notice detail when a row is tapped. setFlog picks the tag colour and turns the tag grey once
 * IS_READ is "1". Tapping marks the notice read in the list and redraws it, so the tag turns grey
 * without reloading data. The adapter needs the concrete ClassNotificationListActivity because it
 * starts the detail screen for a result.
 */
package com.zenvitia.habit.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassInfoCHangeBean;
import com.zenvitia.habit.bean.ClassNoticeBean;
import com.zenvitia.habit.bean.EventChangeClassDataBean;
import com.zenvitia.habit.ui.banji.ClassNotificationListActivity;
import com.zenvitia.habit.ui.banji.HDDetailActivity;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//班级通知页面的适配器
public class ClassNoticeListAdapter extends RecyclerView.Adapter<ClassNoticeListAdapter.AlbumViewHolder> {

    private ClassNotificationListActivity context;
    private List<ClassNoticeBean> noticeLists=new ArrayList<ClassNoticeBean>();

    /**
     * Holds the caller's list by reference; the click handler writes IS_READ into these same
     * objects.
     */
    public ClassNoticeListAdapter(ClassNotificationListActivity context, List<ClassNoticeBean> noticeLists) {
        this.context=context;
        this.noticeLists = noticeLists;
    }

    @Override
    public ClassNoticeListAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlbumViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_classnotice, parent, false);
        viewHolder = new AlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        //获取对应集合的数据，赋值给对应的Tv
        final ClassNoticeBean noticeInfo=noticeLists.get(position);
        // A null type is shown as a class notice; a non-null value other than "1", "2" or "3"
        // skips setFlog.
        if(noticeInfo.getNOTICE_TYPE()!=null) {
            switch (noticeInfo.getNOTICE_TYPE()) {
                case "1"://全园
                    setFlog(holder,noticeInfo, R.drawable.student_banjitongzhi_qingse,"全园");
                    break;
                case "2"://班级
                    setFlog(holder,noticeInfo,R.drawable.student_banjitongzhi_huangse,"班级");
                    break;
                case "3":
                    setFlog(holder,noticeInfo,R.drawable.student_banjitongzhi_hongse,"教师");
                    break;
            }
        }else{
            setFlog(holder,noticeInfo,R.drawable.student_banjitongzhi_huangse,"班级");
        }

        holder.tv_time.setText(StrUtil.nullToStr(noticeInfo.getNOTICE_CREATETIME()));
        holder.title.setText("来自："+StrUtil.nullToStr(noticeInfo.getSEND_USER()));
        holder.content.setText(TextUtil.URLdncode(StrUtil.nullToStr(noticeInfo.getNOTICE_CONTENT())));

        holder.mainline.setOnClickListener(new View.OnClickListener() {//跳转通知详情
            @Override
            public void onClick(View v) {
                // This check must run before IS_READ is set below, or the two events would never
                // be posted; they go to the default EventBus only the first time a notice is
                // opened.
                if(!"1".equals(noticeInfo.getIS_READ())){
                    EventBus.getDefault().post(new ClassInfoCHangeBean());
                    EventBus.getDefault().post(new EventChangeClassDataBean());
                }
                // Started from the activity with request code 1000, so the detail screen's result
                // returns to that activity's onActivityResult; the notice id travels as "hdID".
                context.startActivityForResult(new Intent(context,HDDetailActivity.class).putExtra("hdID",noticeInfo.getNOTICE_ID()), 1000);
                // After marking the entry read, notifyDataSetChanged rebinds every row so setFlog
                // applies the grey background.
                noticeLists.get(position).setIS_READ("1");
                ClassNoticeListAdapter.this.notifyDataSetChanged();
            }
        });

    }

    //如果该条通知已读，标记背景改成灰色
    private void setFlog(AlbumViewHolder holder, ClassNoticeBean noticeInfo,int imgId, String str) {
        // A read notice gets the grey background whatever its type, an unread one uses the type's
        // drawable, and the label text is set in both cases.
        if("1".equals(noticeInfo.getIS_READ())){
            holder.tv_flog.setBackground(context.getResources().getDrawable(R.drawable.student_banjitongzhi_huise));
        }else{
            holder.tv_flog.setBackground(context.getResources().getDrawable(imgId));
        }
        holder.tv_flog.setText(str);
    }

    @Override
    public int getItemCount() {
        return noticeLists.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private TextView title,tv_flog,tv_time;
        private TextView more,content;
        private View mainline;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            more=(TextView)itemView.findViewById(R.id.more);
            title=(TextView)itemView.findViewById(R.id.title);
            content=(TextView)itemView.findViewById(R.id.content);
            mainline=itemView.findViewById(R.id.mainline);
            tv_flog= (TextView) itemView.findViewById(R.id.tv_item_class_notice_flog);
            tv_time= (TextView) itemView.findViewById(R.id.tv_item_class_notice_time);
        }
    }
}
