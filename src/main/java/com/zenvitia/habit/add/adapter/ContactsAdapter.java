/*
 * Binds teacher contact rows with avatar, nickname, a role label and an unread marker. Tapping the
 * row opens the teacher's profile. The phone icon dials the number, or shows a toast when none is
 * stored. The message icon opens the chat screen, but only if the host's ContactsAdapterCallback
 * allows it, and that callback is notified one second later.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ContactsDetailActivity;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.bean.ContactsResultBean;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.util.List;

public class ContactsAdapter extends MyAdapter<ContactsResultBean.USERLISTBean> {
    private ContactsAdapterCallback onClickListener;
    private Context mContext;

    public ContactsAdapter( @Nullable List<ContactsResultBean.USERLISTBean> data,Context context,ContactsAdapterCallback listener) {
        super(R.layout.list_item_contacts,data);
        mContext=context;
        onClickListener=listener;
    }

    @Override
    protected void convert(MyViewHolder holder,final ContactsResultBean.USERLISTBean item) {
        ImageView ivHead = holder.getIV(R.id.iv_head);
        GlideUtils.loadingImgCircle(mContext,item.getUSER_HEADPHOTO(),ivHead,R.drawable.teacher_touxiang_moren);
        holder.getTV(R.id.tv_nick_name).setText(item.getUSER_NICKNAME());
        // Only CIRCLE_ROLE "1" gets the first role text; any other value, null included, gets the
        // second.
        if("1".equals(item.getCIRCLE_ROLE())){//1为主任
            holder.getTV(R.id.tv_type).setText("班主任");
        }else{
            holder.getTV(R.id.tv_type).setText("老师");
        }
        // The unread marker shows only for IS_READ "1" and is hidden otherwise, since holders are
        // recycled.
        if("1".equals(item.getIS_READ()))
            DisPlayUtils.setViewVisible(holder.getIV(R.id.iv_is_read));
        else
            DisPlayUtils.setViewGone(holder.getIV(R.id.iv_is_read));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,TeacherPersonActivity.class).putExtra("userid",item.getUSER_ID()));
            }
        });

        holder.getView(R.id.iv_item_class_menber_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = item.getUSER_PHONE();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show(mContext,"暂无电话信息");
                }else {
                    SystemUtil.callPhone(mContext,phone);
                }
            }
        });

        holder.getView(R.id.iv_item_class_menber_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            /*
            点击消息去到联系人聊天
             */
                if(!onClickListener.isUsable())
                    return;
                // The item is marked read ("2") and its marker hidden before the chat opens. The
                // intent then carries the updated item, and a later rebind keeps the marker
                // hidden.
                item.setIS_READ("2");
                DisPlayUtils.setViewGone(holder.getIV(R.id.iv_is_read));
                Intent intent=new Intent(mContext, ContactsDetailActivity.class);
                intent.putExtra("DATA",item);
                mContext.startActivity(intent);
                // The no-argument Handler posts on the current thread's looper, the main thread
                // inside a click. The host callback therefore runs about 1000 ms after the chat
                // screen is started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickListener.onItemClick();
                    }
                },1000);
            }
        });

    }

    /**
     * The host implements this: isUsable gates each message tap, and onItemClick follows one
     * second after a chat is opened.
     */
    public interface ContactsAdapterCallback{
        boolean isUsable();
        void onItemClick();
    }
}
