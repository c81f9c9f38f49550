/*
 * Linear layout manager that sizes the RecyclerView to the full size from the width spec and to
 * the measured height of the item at adapter position 0 once children are attached.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyLayoutManager extends LinearLayoutManager{

    public MyLayoutManager(Context context) {
        super(context);
    }



    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getChildCount()>0) {
            View itemView = recycler.getViewForPosition(0);
            measureChild(itemView, widthSpec, heightSpec);
            int itemWidth = View.MeasureSpec.getSize(widthSpec);
            int itemHeight =itemView.getMeasuredHeight() ;
            setMeasuredDimension(itemWidth,itemHeight);
        }else {
            // With no attached children, as on the first measure pass, the default
            // LinearLayoutManager measuring is used.
            super.onMeasure(recycler, state, widthSpec, heightSpec);

        }

    }
}
