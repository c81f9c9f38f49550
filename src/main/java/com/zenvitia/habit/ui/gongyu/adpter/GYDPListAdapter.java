/*
 * Binds one review (DianPingBean) per row of list_item_remark2 and has two modes, chosen by
 * isShowAll. In list mode (false), a row also shows a reply count and a new-reply dot. Tapping the
 * row clears IS_RETURN, refreshes the list and opens GYDPDetailActivity with the bean. Attachments
 * are sorted by file extension: pictures go to a grid driven by CirclePicListAdapter, and a video
 * shows a single cover that opens VideoSmallPlayActivity. Student names go to a nested
 * GongyuDPStudentNamesAdapter, laid out as a five-column grid in show-all mode and as one
 * horizontal row otherwise.
 */
package com.zenvitia.habit.ui.gongyu.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CirclePicListAdapter;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.ui.gongyu.GYDPDetailActivity;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class GYDPListAdapter extends MyAdapter<DianPingBean> {

    private Context context;
    /**
     * Set once in the constructor and read on every bind. False gives the list row with reply info
     * and tap-through, and true gives the full view with a five-column name grid.
     */
    private boolean isShowAll;

    public GYDPListAdapter(Context context, List<DianPingBean> data, boolean isShowAll) {
        super(R.layout.list_item_remark2, data);
        this.context = context;
        this.isShowAll = isShowAll;
    }

    @Override
    protected void convert(MyViewHolder holder, DianPingBean item) {
        // Only list mode sets up the reply bar, the new-reply dot and the click-through. In
        // show-all mode these views keep whatever state the layout gives them.
        if (!isShowAll) {
            DisPlayUtils.setViewVisible((RelativeLayout) holder.getView(R.id.rv_reply_top));

            holder.setText(R.id.tv_num, item.RETURN_NUM + "条回复");
            //根据IS_RETURN设置是不是有新回复
            DisPlayUtils.setViewVisible(holder.getView(R.id.view_has_new), "1".equals(item.IS_RETURN) ? View.VISIBLE
                    : View.GONE);

            //隐藏老师寄语
            DisPlayUtils.setViewGone(holder.getView(R.id.rl_teacher_say));
            holder.itemView.setOnClickListener(v -> {
                // IS_RETURN is cleared before notifyDataSetChanged, so the rebind hides the
                // new-reply dot at once, since the dot shows only for "1". The changed bean is
                // then passed to the detail screen.
                item.IS_RETURN = "0";
                notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putSerializable("DianPingBean", item);
                context.startActivity(new Intent(context, GYDPDetailActivity.class).putExtras(bundle));
            });
        }

        GlideUtils.loadingImgCircle(context, item.USER_HEADPHOTO, holder.getIV(R.id.iv_head),
                R.drawable.teacher_touxiang_moren);
        holder.setText(R.id.tv_name, item.USER_NICKNAME).setText(R.id.tv_come, "").setText(R.id.tv_time,
                item.EVALUATION_TIME);
        holder.setText(R.id.tv_title, item.EVALUATION_TITLE);
        // The title's visibility follows whether EVALUATION_TITLE is empty, so a null title and a
        // "" title take the same branch.
        if (TextUtils.isEmpty(item.EVALUATION_TITLE)) {
            holder.setGone(R.id.tv_title, false);
        } else {
            holder.setGone(R.id.tv_title, true);
        }
        holder.getTV(R.id.tv_content).setText(item.EVALUATION_CONTENT);
        List<String> photos = item.EVALUATION_URL;
        List<String> names = item.STUDENT_LIST;
        RecyclerView images = (RecyclerView) holder.getView(R.id.recyclerView_photos);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_names);
        if (photos != null && !photos.isEmpty()) {
            String img = "";
            String video = "";
            //有mp4时按视频显示,封面取最后一张图片
            boolean isVideo = false;
            // Keeps the last image and the last .mp4 found, judged by the lowercased text after
            // the final dot; other extensions are skipped. For [a.jpg, b.mp4, c.PNG] the loop ends
            // with img c.PNG, video b.mp4 and isVideo true, so the video is shown with c.PNG as
            // its cover.
            for (String s : photos) {
                String s1 = s.substring(s.lastIndexOf('.'));
                if (s1.toLowerCase().equals(".jpeg") || s1.toLowerCase().equals(".jpg") || s1.toLowerCase().equals(".png") || s1.toLowerCase().equals(".gif")) {
                    img = s;
                } else if (s1.toLowerCase().equals(".mp4")) {
                    isVideo = true;
                    video = s;
                }
            }
            // With no .mp4, the whole photos list goes to the three-column grid, including any
            // entries the loop skipped.
            if (!isVideo) {
                DisPlayUtils.setViewVisible(images);
                DisPlayUtils.setViewGone(holder.getView(R.id.rl_video));
                images.setLayoutManager(new GridLayoutManager(context, 3));
                images.setAdapter(new CirclePicListAdapter(context, photos));
                // Turning off nested scrolling lets the outer list handle scroll gestures over the
                // picture grid.
                images.setNestedScrollingEnabled(false);
                images.setFocusableInTouchMode(false);
                images.requestFocus();
            } else {
                DisPlayUtils.setViewGone(images);
                DisPlayUtils.setViewVisible(holder.getView(R.id.rl_video));
                GlideUtils.loadingImgDefalteTypeError(context, img,
                        holder.getIV(R.id.iv_item_class_albm_pic), R.drawable.img_defalte_images);
                // The lambda needs effectively final copies because video and img are reassigned
                // inside the loop.
                String finalVideo = video;
                String finalImg = img;
                holder.getIV(R.id.iv_item_class_albm_pic).setOnClickListener(v -> {
                    Intent intent = new Intent(context, VideoSmallPlayActivity.class);
                    intent.putExtra("videoUrl", finalVideo);
                    intent.putExtra("imgUrl", finalImg);
                    // If no image was found, img stays "" and is still sent as the cover. The
                    // screen type comes straight from EVALUATION_URL_VIDEOTYPE.
                    intent.putExtra("screenType", item.EVALUATION_URL_VIDEOTYPE);
                    context.startActivity(intent);
                });
            }
        } else {
            // Every branch sets both media views explicitly, so a recycled row never shows the
            // previous item's pictures or video.
            DisPlayUtils.setViewGone(images);
            DisPlayUtils.setViewGone(holder.getView(R.id.rl_video));
        }

        if (names != null && !names.isEmpty()) {
            DisPlayUtils.setViewVisible(recyclerView);
            if (isShowAll) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
            }

            // A new adapter is set on every bind, so a recycled row never keeps an old name list.
            recyclerView.setAdapter(new GongyuDPStudentNamesAdapter(names));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
        } else {
            DisPlayUtils.setViewGone(recyclerView);
        }
    }
}
