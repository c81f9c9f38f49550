/*
 * Lists a ranking of users, each row showing an avatar, nickname, star count and a rank badge. The
 * badge comes from the row's RANKING_NUM and from the type string, which picks one of two badge
 * sets: one for "2", the default of the two-argument constructor, and one for any other value. A
 * non-empty actid attaches a click listener to each row's itemview view. Rows come straight from
 * the BillboardBean list, and a null list counts as zero rows.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BillboardBean;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 *    排行榜
 */
public class ClassBillboardAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<BillboardBean> billboardBeen;
    /**
     * Defaults to "2", so the two-argument constructor always uses the first badge set.
     */
    private String type = "2";
    private String actid;

    public ClassBillboardAdapter(Context context, List<BillboardBean> billboardBeen){
        this.context = context;
        this.billboardBeen = billboardBeen;
    }

    /**
     * Lets the caller choose the badge set and supply actid; a type other than "2" switches every
     * row to the second badge set.
     */
    public ClassBillboardAdapter(Context context, List<BillboardBean> billboardBeen,String type,String actid){
        this.context = context;
        this.billboardBeen = billboardBeen;
        this.type = type;
        this.actid = actid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.inflate_item_class_billboard,parent,false);
        return new ClassBillboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlideUtils.loadingImgDefalteTypeError(context,billboardBeen.get(position).getUSER_HEADPHOTO(),((ClassBillboardViewHolder) holder).headIv,R.drawable.icon_defalt_head);
        ((ClassBillboardViewHolder)holder).nameTv.setText(billboardBeen.get(position).getUSER_NICKNAME());
        ((ClassBillboardViewHolder)holder).startTv.setText(""+billboardBeen.get(position).getSTAR_NUM());
        if("2".equals(type)){
            // Ranks "1", "2" and "3" map to their own badges; any other rank, null included,
            // reuses the third badge, so rank "7" shows the same image as rank "3".
            if("1".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_1);
            }else if("2".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_2);
            }else if("3".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_3);
            }else{
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_3);
            }
        }else{
            if("1".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_11);
            }else if("2".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_22);
            }else if("3".equals(billboardBeen.get(position).getRANKING_NUM())){
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_33);
            }else{
                ((ClassBillboardViewHolder)holder).headIv1.setImageResource(R.drawable.banji_33);
            }
        }
        // With the two-argument constructor actid stays null, so no listener is attached here.
        if(!TextUtils.isEmpty(actid)){
            ((ClassBillboardViewHolder)holder).itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return billboardBeen == null ? 0 : billboardBeen.size();
    }

    /**
     * Caches the avatar, badge, name and star views plus an inner view with id itemview, which is
     * separate from the holder's own itemView root.
     */
    public class ClassBillboardViewHolder extends RecyclerView.ViewHolder{
        private ImageView headIv;
        private ImageView headIv1;
        private TextView nameTv;
        private TextView startTv;
        private View itemview;

        public ClassBillboardViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView)itemView.findViewById(R.id.iv_infate_class_billboard_head);
            headIv1 = (ImageView)itemView.findViewById(R.id.iv_infate_class_billboard_head1);
            nameTv = (TextView)itemView.findViewById(R.id.tv_inflate_class_billboard_name);
            startTv = (TextView)itemView.findViewById(R.id.tv_inflate_class_start);
            itemview = itemView.findViewById(R.id.itemview);
        }
    }


}
