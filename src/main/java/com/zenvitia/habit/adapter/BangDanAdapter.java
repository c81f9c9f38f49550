/*
 * Feeds a ScrollablePanel grid that compares people across dates. Row 0 holds the date headers,
 * column 0 holds each person's avatar, nickname and count, the top-left cell is a title, and every
 * other cell shows a status icon. Callers fill the three lists through setRoomInfoList,
 * setDateInfoList and setOrdersList. The grid is (people + 1) rows by (dates + 1) columns, so cell
 * (row, column) reads roomInfoList[row-1], dateInfoList[column-1] and ordersList[row-1][column-1].
 * getItemViewType derives the cell kind from its position alone, and both onCreateViewHolder and
 * onBindViewHolder switch on that kind.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.Bangdan;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.kelin.scrollablepanel.library.PanelAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BangDanAdapter extends PanelAdapter {
    private Context ctx;

    public BangDanAdapter(Context ctx) {
        this.ctx = ctx;
    }
    /**
     * One entry per ranked person, shown in rows 1 and up. It starts empty, so the panel has just
     * the header row until a list is set.
     */
    private List<Bangdan.PersonBean> roomInfoList = new ArrayList<>();
    private List<String> dateInfoList = new ArrayList<>();
    /**
     * Per person, one status string per date. The outer list must line up with roomInfoList, and
     * each inner list with dateInfoList.
     */
    private List<List<String>> ordersList = new ArrayList<>();
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    @Override
    public int getRowCount() {
        // One extra row for the date header. With three people the panel has four rows.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // The extra column is the people's column before the dates.
        return dateInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type is recomputed from the position, so the cast below matches the holder kind that
        // onCreateViewHolder built for that same type.
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            // The title cell keeps whatever bangdan_title shows when inflated, because nothing is
            // bound into it.
            case TITLE_TYPE:
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bangdan_left_item, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bangdan_top_item, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bangdan_item_iv, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bangdan_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bangdan_item_iv, parent, false));
        }

    }

    private void setDateView(int column, DateViewHolder holder) {
        // Column 1 maps to dateInfoList[0]. Only cells in row 0 with column > 0 are typed
        // DATE_TYPE.
        String date = dateInfoList.get(column-1);
        if (date != null && column > 0) {

            holder.tv_date.setText(date);
        }

    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Row 1 maps to roomInfoList[0]. Only cells in column 0 with row > 0 are typed ROOM_TYPE.
        final Bangdan.PersonBean personBean = roomInfoList.get(row-1);
        if (personBean != null && row > 0) {
            // Loads the avatar without animation and falls back to icon_defalt_head.
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx,personBean.getUSER_HEADPHOTO(), holder.tv_circle_head,R.drawable.icon_defalt_head);
            holder.tv_name.setText(personBean.getUSER_NICKNAME());
            // The count is turned into a String before being passed to setText.
            holder.tv_num.setText(personBean.getUSER_HABIT_DOTIME()+"");
            holder.tv_circle_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens MyOrOtherPageActivity with the person's ID under
                    // "userid". Nothing happens when the person is the current user,
                    // AppConstant.USER_ID.
                    if(!AppConstant.USER_ID.equals(personBean.getUSER_ID())){

                        Intent intent = new Intent(ctx, MyOrOtherPageActivity.class);
                        intent.putExtra("userid",personBean.getUSER_ID());
                        ctx.startActivity(intent);
                    }
                }
            });
        }

    }

    private void setOrderView(int row, int column, OrderViewHolder holder) {
        // "1" shows the sun icon, "2" the cloud and "3" the no-check-in icon. Any other value
        // skips setImageResource, so a recycled holder keeps the icon it showed before.
        String satus = ordersList.get(row-1).get(column-1);
        if (satus.equals("3") ) {
            holder.iv_emoji.setImageResource(R.drawable.icon_billboard_no);
        } else if(satus.equals("2")){
            holder.iv_emoji.setImageResource(R.drawable.icon_billboard_clould);
        }else if(satus.equals("1")){
            holder.iv_emoji.setImageResource(R.drawable.icon_billboard_sun);
        }


    }


    /**
     * Stores the caller's list reference as is. The row count follows this list's size from then
     * on.
     */
    public void setRoomInfoList(List<Bangdan.PersonBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<String> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<String>> ordersList) {
        this.ordersList = ordersList;
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_emoji;


        public OrderViewHolder(View itemView) {
            super(itemView);
            iv_emoji = (ImageView) itemView.findViewById(R.id.iv_emoji);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView tv_circle_head;
        public TextView tv_name, tv_num;

        public RoomViewHolder(View itemView) {
            super(itemView);
            tv_circle_head = (CircleImageView) itemView.findViewById(R.id.tv_circle_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_date;

        public DateViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }

    }
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Maps position to cell kind. For example, (0,0) is the title, (2,0) is a person, (0,3) is a
     * date header and (2,3) is a status cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        } else {
            return ORDER_TYPE;
        }
    }

    ;
}
