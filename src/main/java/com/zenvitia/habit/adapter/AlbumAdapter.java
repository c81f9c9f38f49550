/*
 * Shows a list of image URLs as cards in a RecyclerView, loading each one through GlideUtils. A
 * tap opens ImagePagerActivity with the whole list, the tapped index and the tapped view's size.
 * The pager can therefore start at the tapped image and page through all the others.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.ui.ImagePagerActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Context context;
    private List<String> data;

    public AlbumAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_slider_card, viewGroup, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder viewHolder, final int i) {
        // The URL at this position is loaded into the card through GlideUtils' default loading
        // style.
        GlideUtils.loadingImgDefalteType(context,data.get(i), viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the view's measured size at click time, after layout, so the pager gets the
                // size the card actually had on screen.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(context, data, i, imageSize);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per URL. An empty list shows no cards.
        return data.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public AlbumViewHolder(View view){
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_slider_card_image);
        }
    }
}
