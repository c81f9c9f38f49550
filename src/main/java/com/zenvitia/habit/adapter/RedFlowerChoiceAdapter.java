/*
 * Shows a fixed row of ten flower icons: those at positions below the current count are drawn as
 * chosen and the rest as unchosen. A tap works out an index and asks the IChoiceFlower callback
 * whether to accept it. Only when the callback returns true does the adapter store index plus one
 * as the new count and redraw every item. The count given at construction is kept separately, so a
 * repeat tap can return to it.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;

public class RedFlowerChoiceAdapter extends RecyclerView.Adapter<RedFlowerChoiceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Current chosen count. It changes only after the callback accepts a tap.
     */
    private int num;
    private int nums;
    private IChoiceFlower iChoiceFlower;
    public RedFlowerChoiceAdapter(Context mContext,int num,IChoiceFlower iChoiceFlower) {
        this.mContext = mContext;
        this.num=num;
        this.nums=num;
        this.iChoiceFlower=iChoiceFlower;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_redflower, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position<num){
            holder.img.setImageResource(R.drawable.jiaoshidianping_flower);
        }else {
            holder.img.setImageResource(R.drawable.jiaoshidianping_weixuan_flower);

        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iChoiceFlower!=null){
                    // clicking the last selected flower falls back to the initial count
                    int a=nums-1;
                    // Example with an initial count of 3: tapping position 5 gives a=5 and a new
                    // count of 6. Tapping position 5 again matches that count, so a=2 and the
                    // count goes back to 3.
                    if (num!=position+1){
                        a=position;
                    }
                    // A false return leaves both the count and the drawing unchanged.
                    if (iChoiceFlower.choice(a)){
                        num=a+1;
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row always has ten flowers, whatever the chosen count.
        return 10;
    }

   public interface IChoiceFlower{
        boolean choice(int index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public ViewHolder(View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
        }
    }
}
