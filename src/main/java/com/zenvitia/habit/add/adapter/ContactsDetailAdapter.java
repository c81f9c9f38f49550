/*
 * Binds a chat conversation list in which each message row uses a sent or received bubble layout,
 * chosen by matching each bean's item type against the two layouts registered in the constructor.
 * Received rows show the other party's avatar from the contact bean and open that person's profile
 * on tap, while sent rows show the signed-in user's picture. Every content view records where it
 * was last touched, and a long press then reads those shared coordinates to open a copy popup near
 * the finger.
 */
package com.zenvitia.habit.add.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ContactsDetailBean;
import com.zenvitia.habit.bean.ContactsResultBean;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ToastUtil;

import java.util.List;

/**
 * 通讯录聊天界面代码
 */

public class ContactsDetailAdapter extends MyMultiItemAdapter<ContactsDetailBean> {

    /**
     * These codes must equal the item types the beans report, since they key the layouts added in
     * the constructor.
     */
    private final int TYPE_SEND = 1;
    private final int TYPE_RECEIVER = 2;

    private ContactsResultBean.USERLISTBean userlistBean;
    private Context mContext;
    /**
     * Last touch position inside a content view, in that view's own coordinates; it is shared by
     * all rows and overwritten on every touch, so the long-press handler reads the touch that
     * started the press.
     */
    private int touchPointX;
    private int touchPointY;

    public ContactsDetailAdapter(@Nullable List<ContactsDetailBean> data, ContactsResultBean.USERLISTBean userlistBean, Context context) {
        super(data);
        this.mContext = context;
        this.userlistBean = userlistBean;

        addItemType(TYPE_RECEIVER, R.layout.layout_contacts_receiver);//收到
        addItemType(TYPE_SEND, R.layout.layout_contacts_send);//发送
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(MyViewHolder helper, ContactsDetailBean item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_RECEIVER:
                if (userlistBean != null)
                    GlideUtils.loadingImgCircle(mContext, userlistBean.getUSER_HEADPHOTO(), helper.getIV(R.id.iv_headphoto), R.drawable.ic_student_head);//对方头像

                helper.getIV(R.id.iv_headphoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, TeacherPersonActivity.class).putExtra("userid", userlistBean.getUSER_ID()));
                    }
                });
                break;
            case TYPE_SEND:
                GlideUtils.loadingImgCircle(mContext, AppConstant.USER_PIC, helper.getIV(R.id.iv_headphoto), R.drawable.ic_student_head);//自己的头像
                break;
        }
        helper.getTV(R.id.tv_content).setText(item.getCONTENT());
        helper.getTV(R.id.tv_time).setText(item.getMCTIME());

        helper.getTV(R.id.tv_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchPointX = (int) motionEvent.getX();
                touchPointY = (int) motionEvent.getY();

                //需要返回 false 事件继续往下传递
                return false;
            }
        });

        helper.getTV(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                View inflate = View.inflate(mContext, R.layout.layout_contacts_copy, null);
                PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                inflate.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 复制长按的消息内容
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            // Copies the pressed view's own displayed text, trimmed, rather than
                            // reading the bound item.
                            clipboardManager.setText(((TextView) view).getText().toString().trim());
                            ToastUtil.show(mContext, "已复制");
                        }
                        popupWindow.dismiss();
                    }
                });
                // Measured with no constraint so the popup's natural height is known before
                // showing, because the vertical offset below depends on it.
                inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int measuredWidth = inflate.getMeasuredWidth();
                int measuredHeight = inflate.getMeasuredHeight();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // A background is set together with outside-touchable so that a tap outside the
                // popup dismisses it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);//设置pop窗口可触摸
                popupWindow.setAnimationStyle(R.style.style_pop_animation);

                // showAsDropDown anchors below the view's bottom-left, so the y offset lifts the
                // popup by the view and popup heights, drops it to the touch point, then lifts 80
                // more: view height 100, popup 60 and touch y 40 give -200, leaving the popup's
                // bottom 80 px above the finger.
                popupWindow.showAsDropDown(view, touchPointX - 10, -view.getHeight() - measuredHeight + touchPointY - 80);
                // Returning true consumes the long press so no ordinary click fires after it.
                return true;
            }
        });
    }

}
