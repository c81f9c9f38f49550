/*
 * Backs a ListView of ranking rows, each with an avatar, a rank badge, a nickname and a "×" count.
 * getView reuses convert views through a tag holder and hands every row to onBindViewHolder. An
 * empty list still yields one row that holds a message chosen by type, and because rows are
 * reused, each bind sets gravity and visibility in both cases. setType changes the badge and the
 * empty-list message for rows bound after the call.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BangdanInfoBean;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleRcBangDanListAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Replaced by the constructor's list, which is kept as passed.
     */
    private List<BangdanInfoBean> data=new ArrayList<>();
    private int type=1;//1:习惯王 2.热力王 3.敢吹王
    public CircleRcBangDanListAdapter(Context mContext, List<BangdanInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * getView calls this for every row, including the single placeholder row shown for an empty
     * list.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no data the only position is 0 and data.get would throw, so the method returns
        // before reaching it.
        if (data.size()==0) {
            holder.mainline.setVisibility(View.GONE);
            holder.iv_shu.setVisibility(View.GONE);
            holder.tv_num.setText("");
            holder.tv_name.setGravity(Gravity.CENTER);
            if(type==1){
                holder.tv_name.setText("做本习惯培养第一个吧！");
            }
            else {
                holder.tv_name.setText("暂无排名");
            }
            return;
        }
        // Restores what the empty branch changed, since a convert view may come from the
        // placeholder row.
        holder.tv_name.setGravity(Gravity.LEFT);
        holder.mainline.setVisibility(View.VISIBLE);
        holder.iv_shu.setVisibility(View.VISIBLE);
        BangdanInfoBean challengeListBean = data.get(position);
        // Types 1, 2 and 3 choose badges 1, 2 and 3; any other type falls back to badge 1.
        if(type==1){
            holder.iv_head1.setImageResource(R.drawable.challenge_list_mingci1);
        }else if(type==2){
            holder.iv_head1.setImageResource(R.drawable.challenge_list_mingci2);
        }else if(type==3){
            holder.iv_head1.setImageResource(R.drawable.challenge_list_mingci3);
        }else {
            holder.iv_head1.setImageResource(R.drawable.challenge_list_mingci1);
        }
        GlideUtils.loadingImgDefalteTypeErrorSmall(mContext,challengeListBean.getUSER_HEADPHOTO(),holder.iv_head, R.drawable.icon_defalt_head);
        holder.tv_name.setText(StrUtil.nullToStr(challengeListBean.getUSER_NICKNAME()));
        // A NUM of "7" shows as "×7".
        holder.tv_num.setText("×"+ StrUtil.nullToStr(challengeListBean.getNUM()));
    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list so the placeholder row appears.
        return data.size() == 0 ? 1 :data.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not looked up by item or id: getItem returns null and getItemId returns 0 for
        // every row.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // A new view is inflated only when the ListView has none to reuse; its holder is stored as
        // the tag and read back on reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rc_bangdan, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        onBindViewHolder(viewHolder,i);
        return view;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row's view references; this adapter keeps
     * it as the row view's tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView iv_head;
        private ImageView iv_head1;
        private TextView tv_name;
        private ImageView iv_shu;
        private TextView tv_num;
        private View mainline;

        public ViewHolder(View view){
            super(view);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_name = (TextView)view.findViewById( R.id.tv_name);
            iv_shu = (ImageView)view.findViewById( R.id.iv_shu);
            iv_head = (CircleImageView) view.findViewById( R.id.iv_head);
            iv_head1 = (ImageView)view.findViewById( R.id.iv_head1);
            mainline = view.findViewById(R.id.mainline);
        }
    }

}
