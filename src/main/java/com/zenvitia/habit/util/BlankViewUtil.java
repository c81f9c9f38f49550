/*
 * Builds placeholder views for lists. It makes a blank image page, sets empty and error views on a
 * MyAdapter, and adds end-of-list footers for two recycler view libraries.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BlankViewUtil {

    @NonNull
    public static View getBlankView(Context context, int imgId) {
        View view = LayoutInflater.from(context).inflate(R.layout.zhuye_blank, null);
        // Inflating with a null parent drops the layout's own root params, so full-size params are
        // set explicitly; the other inflating methods do the same.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView)view.findViewById(R.id.blank_img)).setImageResource(imgId);

        return  view;
    }

    public static void setEmptyView(Context context, MyAdapter adapter) {
        // Same as the three-argument form with no click listener.
        setEmptyView(context,adapter,null);
    }

    public static void setEmptyView(Context context, MyAdapter adapter,View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.zhuye_nodata, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view becomes the adapter's empty view. The listener is attached only when one is
        // given.
        adapter.setEmptyView(view);
        if (listener!=null){
            view.setOnClickListener(listener);
        }
    }
    public static void setErrorView(Context context, MyAdapter adapter,View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.zhuye_errordata, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The error layout goes through the same setEmptyView call as the no-data page.
        adapter.setEmptyView(view);
        if (listener!=null){
            view.setOnClickListener(listener);
        }
    }

    //iRecyclerView 到底
    public static void setRecyclerViewLoadEnd(IRecyclerView iRecyclerView){
        ((LoadMoreFooterView)iRecyclerView.getLoadMoreFooterView()).
                setStatus(LoadMoreFooterView.Status.THE_END);
    }

    /**
     * Each call inflates and adds another footer view. It is as wide as
     * DensityUtil.getScreenWith() and as tall as DensityUtil.dip2px of 50.
     */
    public static void setXRecyclerViewLoadEnd(Context context, XRecyclerView iRecyclerView){
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.layout_irecyclerview_load_more_footer_view2, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWith(), DensityUtil.dip2px(context, 50)));
        iRecyclerView.addFootView(view);
        view.setVisibility(View.VISIBLE);
    }
}
