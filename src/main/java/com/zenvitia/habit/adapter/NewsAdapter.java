/*
 * Binds a list of News items into message rows. Each row gets a type label and icon chosen from
 * the item's MESSAGE_TYPE code, plus its time and description, and an extra marker that shows only
 * while USER_MESSAGE_STATUS is "1". Tapping a row asks the MessageDetailPresenter for that
 * message, sets the item's status to "2", adds one to Num if it was "1", and redraws the list. It
 * then either opens WebViewContentActivity (type "4") or passes a JpushExtraBean to
 * MyMessageClickUtil. The adapter keeps the caller's list itself, so these status changes show up
 * in the caller's list too.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.bean.News;
import com.zenvitia.habit.mvp.presenter.MessageDetailPresenter;
import com.zenvitia.habit.mvp.view.MessageDetailView;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.util.MyMessageClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter passes itself to its MessageDetailPresenter as the MessageDetailView.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements MessageDetailView{

    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getItemCount throw.
     */
    private List<News> all = new ArrayList<>();
    private Context ctx;
    private MessageDetailPresenter messageDetailPresenter;
    public NewsAdapter(Context ctx, List<News> all) {
        this.all = all;
        this.ctx=ctx;
        messageDetailPresenter=new MessageDetailPresenter(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View cartinflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.news_item, viewGroup, false);
        return new ViewHolder(cartinflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewholder, final int i) {
        // Captured as final so the click listener below acts on the item bound to this row.
        final News news = all.get(i);
        // This one code picks both the label and icon here and the navigation branch on click.
        // Comparing against the literal means a null type falls through to the default label.
        final String message_type = news.getMESSAGE_TYPE();
        if ("1".equals(message_type)){
            viewholder.tv_type.setText("系统通知");
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
        }else if ("2".equals(message_type)){
            viewholder.tv_type.setText("今日推荐");
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_jrtj);
        }else if ("3".equals(message_type)){
            viewholder.tv_type.setText("活动公告");
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_hdgg);
        }else if ("4".equals(message_type)){
            viewholder.tv_type.setText("班级消息");
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzxx);
        }else if ("5".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzyj);
            viewholder.tv_type.setText("圈子举报");
        }else if ("6".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_yjfk);
            viewholder.tv_type.setText("意见反馈");
        }else if ("7".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_qzsq);
            viewholder.tv_type.setText("圈子申请");
        }else if ("8".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_jl);
            viewholder.tv_type.setText("奖励通知");
        }else if ("9".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("活动通知");
        }else if ("10".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("动态通知");
        }else if ("11".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("老师点评通知");
        }else if ("12".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("周榜、月榜通知");
        }else if ("13".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("认证通知");
        }else if ("14".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("续费通知");
        }else if ("15".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("通知公告");
        }else if ("16".equals(message_type)){
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("班级消息");
        }else {
            viewholder.iv_img.setImageResource(R.mipmap.wode_xiaoxi_xtxx);
            viewholder.tv_type.setText("系统通知");
        }
        viewholder.tv_time.setText(news.getMESSAGE_TIME());
        viewholder.tv_content.setText(news.getMESSAGE_DESC());
        // Both branches set visibility because recycled rows would otherwise keep the previous
        // item's marker state.
        if ("1".equals(news.getUSER_MESSAGE_STATUS())){
            viewholder.iv_img1.setVisibility(View.VISIBLE);
        }else {
            viewholder.iv_img1.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row always acts on its current
        // item.
        viewholder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsUnRead(news);
                messageDetailPresenter.getMessageDetail(news.getUSER_MESSAGE_ID());
                // Num grows only for a row still at "1", and the line below changes it to "2", so
                // a second tap on the same row adds nothing. For example, tapping two unread rows
                // once each takes Num from 0 to 2.
                if ("1".equals(all.get(i).getUSER_MESSAGE_STATUS())){
                    Num++;
                }
                all.get(i).setUSER_MESSAGE_STATUS("2");
                // Rebinding every row hides the marker of the row that was just tapped.
                notifyDataSetChanged();
                if ("0".equals(message_type)){

                }else if("4".equals(message_type)){//班级消息
                    // Type "4" shows the message description itself as the page data, with type 1
                    // and a fixed title.
                    Intent intent=new Intent(ctx, WebViewContentActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("title","班级消息");
                    intent.putExtra("data",news.getMESSAGE_DESC());
                    ctx.startActivity(intent);
                }else{
                    // Every other type is packed into a bean from the item's fields and handed to
                    // the shared click handler.
                    JpushExtraBean bean=new JpushExtraBean();
                    bean.setMessageType(message_type);
                    bean.setContentType(news.getCONTENT_TYPE());
                    bean.setMessageContent(news.getMESSAGE_CONTENT());
                    bean.setMessageDesc(news.getUSER_MESSAGE_ID());
                    MyMessageClickUtil.handleMessage(ctx,bean);
                }
            }
        });
    }

    /**
     * Returns 1 when the item's status is "1" and 0 otherwise.
     */
    private int checkIsUnRead(News news) {
        int unread = 0;
        if ("1".equals(news.getUSER_MESSAGE_STATUS())) {
            unread++;

        }
        return unread;
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Looks up the row's six views once per inflated layout so binding does not search the tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;
        public TextView tv_content;
        public TextView tv_time;
        public TextView tv_type;
        public ImageView iv_img1;
        public LinearLayout ll_item;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            iv_img1 = (ImageView) itemView.findViewById(R.id.iv_img1);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
    /**
     * Counts rows taken from status "1" to "2" by taps since construction or the last setNum call.
     * The caller reads it through getNum and resets it with setNum.
     */
    private int Num=0;

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

}
