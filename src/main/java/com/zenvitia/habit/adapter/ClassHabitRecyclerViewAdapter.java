/*
 * Shows a class's habits as rows with an icon and a name. Each row's button hands its HABITSLIST
 * item to the OnGoTipActivity callback given to the constructor. The row views are bound by
 * ButterKnife through the @BindView fields, and bindData fills them and sets the listener.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassListBean;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassHabitRecyclerViewAdapter extends RecyclerView.Adapter<ClassHabitRecyclerViewAdapter.ViewHolder>{

    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    private List<ClassListBean.HABITSLIST> mDataList=new ArrayList<>();
    private Context mContext;
    private OnGoTipActivity onGoTipActivity;

    public ClassHabitRecyclerViewAdapter(Context context, List<ClassListBean.HABITSLIST> list,OnGoTipActivity onGoTipActivity){
        this.mContext=context;
        this.mDataList=list;
        this.onGoTipActivity=onGoTipActivity;
    }

    @Override
    public ClassHabitRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rcy_class_habit_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassHabitRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnGoTipActivity{
        /**
         * 点击习惯条目按钮时回调
         * @param habitsBean
         */
        void goTips(ClassListBean.HABITSLIST habitsBean);
    }

    /**
     * Non-static inner class so bindData can reach the enclosing adapter's mContext and
     * onGoTipActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_rcy_class_habit_item_icon) ImageView imageView;
        @BindView(R.id.tv_rcy_class_habit_item_name) TextView name;
        @BindView(R.id.lin_rcy_class_habit_item_button) LinearLayout lin_button;

        public ViewHolder(View view){
            super(view);
            // Fills the @BindView fields, so it must run before bindData touches them.
            ButterKnife.bind(this, view);
        }

        public void bindData(final ClassListBean.HABITSLIST data){
            name.setText(data.getHABIT_NAME());
            GlideUtils.loadingImgDefalteTypeError(mContext,data.getHABIT_ICON(),imageView,R.drawable.img_defalte_images);
            // A new listener on each bind captures this row's data item, so a recycled holder
            // reports the item it currently shows.
            lin_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGoTipActivity.goTips(data);
                }
            });
        }
    }
}
