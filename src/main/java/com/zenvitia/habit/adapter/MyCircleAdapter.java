/*
 * Binds a person's joined circles to RecyclerView rows, and each row has a circle picture and
 * name. Tapping a row does not navigate by itself. It passes the circle's id to the
 * OnclickListener given to the constructor, and if that listener is null, taps do nothing.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<MyCircleAdapter.MyCircleViewHolder> {


    private List<PersonCenter.CIRCLELISTBean> circleall;
    private Context context;
    /**
     * May be null, so the click handler checks it before each call.
     */
    private OnclickListener onclickListener;

    public MyCircleAdapter(Context context, List<PersonCenter.CIRCLELISTBean> circleall, OnclickListener onclickListener) {
        this.context = context;
        this.circleall = circleall;
        this.onclickListener = onclickListener;
    }

    @Override
    public MyCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.join_quanzi_item, null);
        return new MyCircleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCircleViewHolder holder,final int position) {
        GlideUtils.loadingImgDefalteTypeErrorSmall(context, circleall.get(position).getCIRCLE_PIC(), holder.imageView, R.mipmap.quanzi_error);
        holder.titleTv.setText(circleall.get(position).getCIRCLE_NAME());
        // The handler reads circleall at click time using the bound position, so it reports the id
        // of whatever entry is at that index at that moment.
        holder.ll_join_quanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener!=null) {
                    onclickListener.onClick(circleall.get(position).getCIRCLE_ID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return circleall.size();
    }

    public class MyCircleViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleTv;
        private View ll_join_quanzi;

        public MyCircleViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_join_quanzi);
            titleTv = (TextView) view.findViewById(R.id.tv_name);
            ll_join_quanzi = view.findViewById(R.id.ll_join_quanzi);
        }
    }

    /**
     * Callback for row taps. It receives only the CIRCLE_ID of the tapped entry, not its position
     * or the whole entry.
     */
    public interface OnclickListener{
        public void onClick(String circul_id);
    }
}
