/*
 * Lists the comments on a review, each with author, optional grade, source, time, avatar and a
 * three-line preview that a "show all" view expands. Expansion is stored in each bean's isExp so
 * it survives rebinding. A one-shot pre-draw check after layout decides whether the expand view is
 * needed. Teacher replies to each comment are shown by a nested TextHFAdapter. When isMe is true,
 * a reply button reports the row position to the registered ICallBack.
 */
package com.zenvitia.habit.ui.gongyu.adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ParentCallBackAdapter extends RecyclerView.Adapter<ParentCallBackAdapter.ViewHolder> {

    private Context ctx;
    private ICallBack iCallBack;

    /**
     * Receives the adapter position of the comment whose reply button was tapped. It is called
     * only if a callback has been set through setiCallBack.
     */
    public interface ICallBack{
        public void back(int pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_parentcallback,parent,false));
    }

    /**
     * Returns 火星 for a null or whitespace-only source and returns the source unchanged otherwise;
     * for example "  " gives 火星.
     */
    private String returnFrom(String from){
        if(from == null)
            return "火星";
        if(from.trim().length() == 0)
            return "火星";
        return from;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DianPingBean.COMMENTLISTBean bean = commentall.get(position);

        // Expanding raises the line cap and records isExp on the bean, so later binds of this
        // position stay expanded.
        holder.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               holder.tv_dt_content.setMaxLines(1000);
               commentall.get(position).isExp = true;
               holder.showAll.setVisibility(View.GONE);
            }
        });

        holder.tv_name.setText(StrUtil.nullToStr(bean.USER_NICKNAME));
        if(TextUtils.isEmpty(bean.USER_GRADE)){
            holder.tv_lv.setVisibility(View.GONE);
        }else{
            holder.tv_lv.setText(StrUtil.nullToStr(bean.USER_GRADE));
            holder.tv_lv.setVisibility(View.VISIBLE);
        }
        holder.tv_laizi.setText("来自："+returnFrom(bean.EVALUATION_SOURCE));
        // The reply button is visible only when isMe is true, so ICallBack.back can be triggered
        // only then.
        if(isMe){
            holder.tv_hf.setVisibility(View.VISIBLE);
        }else{
            holder.tv_hf.setVisibility(View.GONE);
        }
        // Each bind resets the line cap from isExp, because a recycled holder may still carry
        // another comment's expanded state.
        if(bean.isExp){
            holder.tv_dt_content.setMaxLines(1000);
        }else{
            holder.tv_dt_content.setMaxLines(3);
        }
        // Registered before setText so that it runs after the new text is laid out. It removes
        // itself, so it fires once per bind. It shows the expand view only when the text needs
        // more than 3 lines and is still capped at 3. Returning false cancels that frame, so the
        // next frame draws with showAll already updated.
        holder.tv_dt_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tv_dt_content.getViewTreeObserver().removeOnPreDrawListener(this);
                        int line = holder.tv_dt_content.getLineCount();
                        if(line > 3 && holder.tv_dt_content.getMaxLines() == 3){
                            holder.showAll.setVisibility(View.VISIBLE);
                        }else{
                            holder.showAll.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
        holder.tv_dt_content.setText(TextUtil.URLdncode(StrUtil.nullToStr(bean.EVALUATION_COMMENT_CONTENT)));
        holder.tv_time.setText(StrUtil.nullToStr(bean.EVALUATION_COMMENT_TIME));
        GlideUtils.loadNetImageSmall(ctx,bean.USER_HEADPHOTO,R.drawable.icon_defalt_head,holder.iv_img);
        // A fresh layout manager and TextHFAdapter are set on every bind. The commenter's nickname
        // is passed as the name that each teacher reply is addressed to.
        holder.recy.setLayoutManager(new LinearLayoutManager(ctx));
        holder.recy.setAdapter(new TextHFAdapter(ctx,bean.TEACHER_RETURN,bean.USER_NICKNAME));
        holder.tv_hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iCallBack != null)
                    iCallBack.back(position);
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentall.size();
    }

    /**
     * Looks up the row views once per holder. tv_level is bound to tv_lv, and tv_parent_remark_hf
     * is the reply button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_lv;
        private TextView tv_time;
        private TextView tv_dt_content;
        private CircleImageView iv_img;
        private TextView tv_dianzan;
        private TextView showAll;
        private RecyclerView recy;
        private TextView tv_hf;
        private TextView tv_laizi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_lv = itemView.findViewById(R.id.tv_level);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_dt_content = itemView.findViewById(R.id.tv_content);
            iv_img = itemView.findViewById(R.id.iv_img);
            showAll = itemView.findViewById(R.id.showAll);
            recy = itemView.findViewById(R.id.recy);
            tv_hf = itemView.findViewById(R.id.tv_parent_remark_hf);
            tv_laizi = itemView.findViewById(R.id.tv_laizi);

        }
    }

    private boolean isMe;
    /**
     * Held by reference and must be non-null, because getItemCount reads its size directly. The
     * isExp flags are written into its beans.
     */
    private ArrayList<DianPingBean.COMMENTLISTBean> commentall;

    public ParentCallBackAdapter(Context ctx, ArrayList<DianPingBean.COMMENTLISTBean> commentall,boolean isMe) {
        this.ctx = ctx;
        this.isMe = isMe;
        this.commentall = commentall;
    }

    public ICallBack getiCallBack() {
        return iCallBack;
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }
}
