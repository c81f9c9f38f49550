/*
 * Feeds a scrollable table of users against dates in which each inner cell shows a star icon. Row
 * 0 is the date header, column 0 is the user column, and the top-left corner is a blank title
 * cell. Every other cell (row, column) reads ordersList at [row - 1][column - 1]. getItemViewType
 * derives the cell type from the coordinates alone, and onCreateViewHolder and onBindViewHolder
 * both switch on it to pick the layout and the binder. The three lists arrive through setters and
 * start empty, which gives a 1 by 1 table holding only the title cell.
 */
package com.zenvitia.habit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassBillboardDateBean;
import com.zenvitia.habit.bean.ClassBillboardUserBean;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassBillboardScrollablePanelAdapter  extends PanelAdapter{
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    /**
     * One user per table row after the header; ordersList needs the same number of inner lists.
     */
    private List<ClassBillboardUserBean> roomInfoList = new ArrayList<>();
    /**
     * One date per column after the user column; each inner list of ordersList needs this many
     * entries.
     */
    private List<ClassBillboardDateBean> dateInfoList = new ArrayList<>();
    private List<List<String>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // One extra row for the date header: row r shows user r - 1.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the users left of the dates: column c shows date c - 1.
        return dateInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        // ORDER_TYPE falls to the default branch, so any cell that is not title, user or date
        // binds as an order cell.
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                break;

            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;

            case DATE_TYPE:
                setDateView(column, ((DateViewHolder) holder));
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
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_billboard_left, parent, false));

            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_billboard_date, parent, false));

            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_billboard_content, parent, false));

            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_billboard_title, parent, false));

            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_class_billboard_content, parent, false));
        }
    }

    private void setDateView(int column, DateViewHolder holder) {
        // Only reached for row 0 with a column of at least 1, so column - 1 runs from 0 to
        // dateInfoList.size() - 1; a null bean leaves the texts unset.
        ClassBillboardDateBean dateBean = dateInfoList.get(column - 1);
        if (dateBean != null && column > 0) {
            holder.dateTv.setText(dateBean.getDays());
            holder.zhouTv.setText(dateBean.getWeeks());
        }
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Reached for column 0 with a row of at least 1, so row 2 shows roomInfoList.get(1); the
        // star label is the bean's USER_HABIT_DOTIME with 颗 appended.
        ClassBillboardUserBean userBean = roomInfoList.get(row - 1);
        if (userBean != null && row > 0) {
            holder.nameTv.setText(userBean.getUSER_NICKNAME());
            holder.starTv.setText(userBean.getUSER_HABIT_DOTIME() + "颗");
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder holder) {
        // Example: row 3, column 5 reads ordersList.get(2).get(4), the fifth date of the third
        // user.
        String order = ordersList.get(row - 1).get(column - 1);
        // Codes "1" to "4" choose the left, right, full or empty star icon; any other value leaves
        // the image the recycled cell already had.
        if("1".equals(order)){
            holder.imageView.setImageResource(R.drawable.icon_get_star_left);
        }else if("2".equals(order)){
            holder.imageView.setImageResource(R.drawable.icon_get_star_right);
        }else if("3".equals(order)){
            holder.imageView.setImageResource(R.drawable.icon_get_star_all);
        }else if("4".equals(order)){
            holder.imageView.setImageResource(R.drawable.icon_get_star_empty);
        }
    }

    /**
     * The setters only replace the list reference and request no redraw, so the three lists must
     * be set with matching sizes before the panel binds.
     */
    public void setRoomInfoList(List<ClassBillboardUserBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<ClassBillboardDateBean> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<String>> ordersList) {
        this.ordersList = ordersList;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner test has to come first, or (0, 0) would be classified as a user cell.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }

        if (column == 0) {
            return ROOM_TYPE;
        }

        if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View root) {
            super(root);
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public OrderViewHolder(View root) {
            super(root);
            imageView = (ImageView) root.findViewById(R.id.iv_emoji);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public ImageView headIv;
        public TextView nameTv;
        public TextView starTv;

        public RoomViewHolder(View root) {
            super(root);
            headIv = (ImageView) root.findViewById(R.id.tv_circle_head);
            nameTv = (TextView) root.findViewById(R.id.tv_name);
            starTv = (TextView) root.findViewById(R.id.tv_num);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTv;
        public TextView zhouTv;

        public DateViewHolder(View root) {
            super(root);
            dateTv = (TextView) root.findViewById(R.id.tv_date);
            zhouTv = (TextView) root.findViewById(R.id.tv_class_billboard_week);
        }
    }
}
