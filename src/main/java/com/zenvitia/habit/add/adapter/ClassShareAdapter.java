/*
 * Binds one share row: HABIT_DEVELOP_SHARE as text, and the first HABIT_DEVELOP_URL entry as a
 * rounded image. ClassRecyclerViewAdapter gives it a one-item list for share-type dynamics.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean.DEVELOPLISTBean;
import com.zenvitia.habit.add.util.GlideUtils;

import java.util.List;

public class ClassShareAdapter extends MyAdapter<DEVELOPLISTBean> {
    private  Context mContext;
    public ClassShareAdapter(Context context, List<DEVELOPLISTBean> data) {
        super(R.layout.item_class_share, data);
        mContext=context;
    }

    @Override
    protected void convert(MyViewHolder holder,  DEVELOPLISTBean item) {
        holder.getTV(R.id.textView).setText(item.getHABIT_DEVELOP_SHARE());
        List<String> urls = item.getHABIT_DEVELOP_URL();
        // With no URLs the image view is left untouched, so a recycled holder keeps its earlier
        // picture.
        if(urls!=null&&!urls.isEmpty()){
            String url = urls.get(0);
            GlideUtils.intoRound(mContext,url,holder.getIV(R.id.imageView),5,R.drawable.ic_default_bg);
        }
    }
}
