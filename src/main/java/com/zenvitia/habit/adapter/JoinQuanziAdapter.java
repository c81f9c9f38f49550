/*
 * Lays out a user's circles as square cells, each a fifth of the screen width less a 44 dp margin,
 * showing the circle picture, name and member count. getView inflates a row only when no recycled
 * view is given, caching its four subviews in a ViewHolder kept as the view's tag. Size, texts,
 * image and click listener are reapplied on every call, because a recycled row still holds another
 * position's values. A tap opens one of two activities, chosen by the circle's CIRCLE_INDEX, and
 * passes the circle id as the "circleid" extra.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleIntroduceActivity;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.jiang.android.indicatordialog.Utils;

import java.util.List;

public class JoinQuanziAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Held by reference, not copied; getCount reads its size directly, so it must be non-null, and
     * changes made by the caller appear on the next layout.
     */
    List<PersonCenter.CIRCLELISTBean> circleall;

    public JoinQuanziAdapter(Context ctx, List<PersonCenter.CIRCLELISTBean> circleall) {
        this.ctx = ctx;
        this.circleall = circleall;
    }

    @Override
    public int getCount() {
        return circleall.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false lets the XML layout params be built for
            // that parent without adding the row to it twice.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.join_quanzi_item, viewGroup,false);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_join_quanzi);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_join_quanzi);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // five items per screen width
        int screenWith = DensityUtil.getScreenWith();
        ViewGroup.LayoutParams layoutParams = holder.ll_item.getLayoutParams();
        // Worked example: a 1080 px screen at density 3 gives i = 132 px, so each cell is (1080 -
        // 132) / 5 = 189 px wide; integer division drops any remainder.
        int i = Utils.dip2px(ctx, 44.0f);
        layoutParams.width =(screenWith-i)/5;

        holder.ll_item.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = holder.iv_head.getLayoutParams();
        // The image takes the cell width as both width and height, so the picture is always
        // square.
        layoutParams1.width =  layoutParams.width;
        layoutParams1.height =  layoutParams.width;
        holder.iv_head.setLayoutParams(layoutParams1);

        holder.tv_name.setText(circleall.get(position).getCIRCLE_NAME());
        holder.tv_num.setText(circleall.get(position).getCIRCLE_MEMBER_NUM() + "人");
        // GlideUtils loads the picture with rounded corners and shows quanzi_error when loading
        // fails.
        GlideUtils.loadingImgRound(ctx, circleall.get(position).getCIRCLE_PIC(), holder.iv_head,3, R.mipmap.quanzi_error);

        // A new listener is set on every bind so that a recycled row never opens the circle of the
        // position it showed before.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any index other than "1" or "2", including null, makes the tap do nothing.
                String circle_index = circleall.get(position).getCIRCLE_INDEX();
                //           圈子类型  类型 1是圈子详情 2是社区
                if ("1".equals(circle_index)) {
                    ctx.startActivity(new Intent(ctx, CircleDeatilActivity.class).putExtra("circleid", circleall.get(position).getCIRCLE_ID()));
                } else if ("2".equals(circle_index)) {
                    ctx.startActivity(new Intent(ctx, CircleIntroduceActivity.class).putExtra("circleid", circleall.get(position).getCIRCLE_ID()));
                }
            }
        });

        return convertView;

    }

    /**
     * Holds the views found once at inflation, so binding skips findViewById on reused rows.
     */
    class ViewHolder {
        LinearLayout ll_item;
        ImageView iv_head;
        TextView tv_name;
        TextView tv_num;
    }
}
