/*
 * Binds DianPingBean records into list_item_remark rows and picks one of two layouts by TYPE. A
 * "2" row shows a teacher's name, avatar, text, media, discipline marker and a nested comment
 * list. A "1" row shows a fixed avatar, a message chosen by SIGN and two horizontal lists built
 * from the bean's LIST. Each bind builds fresh adapters for the inner RecyclerViews and passes
 * them through setFocus. Expanded text is stored on the bean through setExp so a rebind keeps it.
 * classId is read only when a comment area is tapped.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.ui.ParentBackActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Rows in display order. getItemCount and onBindViewHolder read this list directly.
     */
    private ArrayList<DianPingBean> datas;

    private boolean isls = false;
    /**
     * Sent as the classId extra when a teacher row's comment area is tapped. It stays null until
     * setClassId is called.
     */
    private String classId;

    public RemarkAdapter(Context context, ArrayList<DianPingBean> datas, boolean isls) {
        this.context = context;
        this.datas = datas;
        this.isls = isls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_remark, parent, false);
        return new RemarkViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds RemarkViewHolder.
        final RemarkViewHolder ho = (RemarkViewHolder) holder;
        final DianPingBean dianPingBean = datas.get(position);
        // Holders are reused across row types, so both optional text views are hidden first and
        // each branch shows what it needs. For a TYPE other than "1" or "2", only these two views,
        // the time and the recommendation block are updated.
        DisPlayUtils.setViewGone(ho.lin_remark_dis_ko);
        DisPlayUtils.setViewGone(ho.tv_gf_context);
        if ("2".equals(dianPingBean.TYPE)) {
            DisPlayUtils.setViewVisible(ho.tvContext);
            // Expansion state lives on the bean, so a row that was tapped open stays at 1000 lines
            // after it scrolls away and back. Otherwise the text is capped at 20 lines.
            if (dianPingBean.isExp()) {
                ho.tvContext.setMaxLines(1000);
            } else {
                ho.tvContext.setMaxLines(20);
            }
            ho.tvContext.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on its first call, so it runs once per bind
                    // after layout, when getLineCount has a value. Returning false cancels that
                    // drawing pass.
                    ho.tvContext.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (ho.tvContext.getLineCount() > 3 && ho.tvContext.getMaxLines() == 3) {
                        ho.notice.setVisibility(View.VISIBLE);
                    } else {
                        ho.notice.setVisibility(View.GONE);
                    }


                    return false;
                }
            });

            ho.notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lifts the cap at once and records it on the bean, so the next bind of this
                    // row takes the 1000-line branch.
                    ho.tvContext.setMaxLines(1000);
                    dianPingBean.setExp(true);
                    ho.notice.setVisibility(View.GONE);
                }
            });

            // IS_PUNISH "1" shows the discipline marker. Any other value, including null, hides
            // it.
            if ("1".equals(dianPingBean.IS_PUNISH)) {
                DisPlayUtils.setViewVisible(ho.lin_remark_dis_ko);
            } else {
                DisPlayUtils.setViewGone(ho.lin_remark_dis_ko);
            }

            ho.noticeLine.setVisibility(View.VISIBLE);
            ho.conline.setVisibility(View.VISIBLE);
            ho.l_guanfang.setVisibility(View.GONE);
            ho.lsmingzi.setText(TextUtil.URLdncode(dianPingBean.TEACHER_NAME) + "");
            // Opens TeacherPersonActivity with the author's USER_ID, except when that ID equals
            // AppConstant.USER_ID; in that case the tap does nothing.
            ho.touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dianPingBean.USER_ID.equals(AppConstant.USER_ID)) {
                        return;
                    }
                    context.startActivity(new Intent(context, TeacherPersonActivity.class).putExtra("userid", dianPingBean.USER_ID));
                }
            });
            // Shows the default teacher image when loading fails. The completion callback puts the
            // loaded drawable on the avatar.
            GlideUtils.loadingImgDefalteTypeErrorWithListener(context, dianPingBean.USER_HEADPHOTO, ho.touxiang, R.drawable.teacher_touxiang_moren, new GlideUtils.OnLoadImgCompletListener() {
                @Override
                public void onLoadImgComplet(GlideDrawable resource) {
                    ho.touxiang.setImageDrawable(resource);
                }
            });
            ho.noticeLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // classId is read when the tap happens, so a value set after binding is still
                    // sent.
                    context.startActivity(new Intent(context, ParentBackActivity.class).putExtra("classId", classId).putExtra("id", dianPingBean.HABIT_EVALUATION_ID));
                }
            });
            if (dianPingBean.COMMENT_LIST != null && !dianPingBean.COMMENT_LIST.isEmpty()) {
                DisPlayUtils.setViewGone(ho.iv_unread);
            } else {
                DisPlayUtils.setViewGone(ho.iv_unread);
            }
            ho.hflist.setVisibility(View.VISIBLE);
            // A fresh layout manager and RemarkTextAdapter are made on each bind. A null
            // COMMENT_LIST gives that adapter zero rows.
            ho.hflist.setLayoutManager(new LinearLayoutManager(context));
            RemarkTextAdapter adapter = new RemarkTextAdapter(context, dianPingBean.COMMENT_LIST, "", "");
            ho.hflist.setAdapter(adapter);
            setFocus(ho.hflist);

            final ArrayList<String> filesurl = dianPingBean.FILESURL;
            // Media shows only when FILESURL has entries. EVALUATION_URL_TYPE "1" selects an image
            // grid and "2" a video cover; any other value leaves both media views as the reused
            // holder had them.
            if (filesurl != null && filesurl.size() > 0) {
                if ("1".equals(dianPingBean.EVALUATION_URL_TYPE)) {
                    ho.photos.setVisibility(View.VISIBLE);
                    ho.spLine.setVisibility(View.GONE);
                    List<String> picList = new ArrayList<String>();
                    //转一下处理
                    for (int k = 0; k < Math.min(filesurl.size(), 9); k++) {
                        picList.add(filesurl.get(k));
                    }

                    int spanCount = 3;
                    //九宫格从第三张开始还是三张，两张就改成两张
                    if (filesurl.size() <= 2) {
                        spanCount = 2;
                    }
                    //没有图片时不显示
                    if (picList.size() == 0) {
                        ho.photos.setVisibility(View.GONE);
                    } else {
                        ho.photos.setVisibility(View.VISIBLE);
                    }

                    ho.photos.setLayoutManager(new GridLayoutManager(context, spanCount));

                    CirclePicListAdapter picListAdapter = new CirclePicListAdapter(context,
                            picList,
                            9);
                    ho.photos.setAdapter(picListAdapter);
                    setFocus(ho.photos);
                } else if ("2".equals(dianPingBean.EVALUATION_URL_TYPE)) {
                    // Both paths start empty, so a FILESURL with no .mp4 entry sends an empty
                    // videoUrl to the player.
                    String videoPath = "", picPath = "";
                    ho.photos.setVisibility(View.GONE);
                    ho.spLine.setVisibility(View.VISIBLE);
                    if ("1".equals(dianPingBean.EVALUATION_URL_VIDEOTYPE)) {
                        ho.kong.setVisibility(View.GONE);
                    } else {
                        ho.kong.setVisibility(View.VISIBLE);
                    }
                    //一个视频
                    for (int k = 0; k < filesurl.size(); k++) {
                        String url = filesurl.get(k);
                        if (!url.endsWith(".mp4")) {
                            picPath = url;
                        } else {
                            videoPath = url;
                        }
                    }

                    ImageView iv_item_class_albm_pic = ho.iv_item_class_albm_pic;
                    // The cast requires the cover image to sit inside a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_item_class_albm_pic.getLayoutParams();
                    // VIDEOTYPE "1" fills the width and "2" is fixed at 165 dp. Any other value
                    // keeps the width the reused view last had.
                    if ("1".equals(dianPingBean.EVALUATION_URL_VIDEOTYPE)) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if ("2".equals(dianPingBean.EVALUATION_URL_VIDEOTYPE)) {
                        layoutParams.width = DisPlayUtils.dp2px(165);
                    }
                    iv_item_class_albm_pic.setLayoutParams(layoutParams);
                    GlideUtils.loadingImgDefalteTypeError(context, picPath, iv_item_class_albm_pic, R.drawable.ic_default_bg);
                    // The anonymous listener can capture only effectively final locals, and both
                    // paths are reassigned in the loop, so final copies are made here.
                    String finalVideoPath = videoPath;
                    String finalPicPath = picPath;
                    ho.spLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, VideoSmallPlayActivity.class);
                            intent.putExtra("videoUrl", finalVideoPath);
                            intent.putExtra("imgUrl", finalPicPath);
                            // screenType passes on the same EVALUATION_URL_VIDEOTYPE that chose
                            // the cover width above.
                            intent.putExtra("screenType", dianPingBean.EVALUATION_URL_VIDEOTYPE);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                ho.spLine.setVisibility(View.GONE);
                ho.photos.setVisibility(View.GONE);
            }
            // An empty or null HABIT_NAME falls back to a fixed tag. Otherwise the name is wrapped
            // in #, so "Reading" becomes "#Reading#".
            ho.xgmc.setText(TextUtils.isEmpty(dianPingBean.HABIT_NAME) ? "#其他事情#" : String.format("#%s#", dianPingBean.HABIT_NAME));

            ho.tvContext.setText(TextUtil.URLdncode(dianPingBean.EVALUATION_CONTENT) + "");
            DisPlayUtils.setViewVisible(ho.tvContext);

        } else if ("1".equals(dianPingBean.TYPE)) {
            // SIGN "2" and "3" each pick a message built with AppConstant.USER_NAME. Any other
            // SIGN hides the message.
            if ("2".equals(dianPingBean.SIGN)) {
                String format = String.format("很遗憾！%s小朋友！你的习惯培养任务没有圆满完成！幼儿时期孩子们的智力相差无几，是习惯改变了他们的未来！", AppConstant.USER_NAME);
                ho.tv_gf_context.setText(format);
                DisPlayUtils.setViewVisible(ho.tv_gf_context);
            } else if ("3".equals(dianPingBean.SIGN)) {
                String format = String.format("恭喜你！%s小朋友！你的习惯培养任务全部完成了！幼儿教育的关键是正确的习惯教育，继续加油吧！", AppConstant.USER_NAME);
                SpannableStringBuilder sp = new SpannableStringBuilder(format);
                // Colors the first four characters, "恭喜你！", opaque red.
                sp.setSpan(new ForegroundColorSpan(0xffff0000), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ho.tv_gf_context.setText(sp);
                DisPlayUtils.setViewVisible(ho.tv_gf_context);
            } else {
                DisPlayUtils.setViewGone(ho.tv_gf_context);
            }
            // Hides the parts a teacher row showed, so a reused holder does not keep them.
            ho.noticeLine.setVisibility(View.GONE);
            ho.conline.setVisibility(View.GONE);
            ho.notice.setVisibility(View.GONE);
            ho.l_guanfang.setVisibility(View.VISIBLE);
            ho.lsmingzi.setText(dianPingBean.COMMENT_NAME + "");
            ho.touxiang.setImageResource(R.drawable.banji_xiguandianping_xiguanguanfang);
            // Removes the profile listener a teacher row may have left on this holder.
            ho.touxiang.setOnClickListener(null);
            ho.rec1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Both horizontal lists show the same LIST. They differ only in the last argument
            // passed to DianPingHabitListAdapter.
            DianPingHabitListAdapter dianPingHabitListAdapter = new DianPingHabitListAdapter(context, dianPingBean.LIST, 1);
            ho.rec1.setAdapter(dianPingHabitListAdapter);
            setFocus(ho.rec1);
            ho.rec2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            DianPingHabitListAdapter dianPingHabitListAdapter1 = new DianPingHabitListAdapter(context, dianPingBean.LIST, 0);
            ho.rec2.setAdapter(dianPingHabitListAdapter1);
            setFocus(ho.rec2);
            ho.hflist.setVisibility(View.GONE);
        }
        // Runs for every row type, as does the recommendation block below it.
        ho.times.setText(dianPingBean.SHOWTIME + "");
        if (dianPingBean.FIND_LIST != null && dianPingBean.FIND_LIST.size() > 0) {

            ho.tjydline.setVisibility(View.VISIBLE);
            ho.tjyds.setVisibility(View.VISIBLE);
            // A single recommendation uses one column; two or more use two.
            if (dianPingBean.FIND_LIST.size() == 1)
                ho.tjyds.setLayoutManager(new GridLayoutManager(context, 1));
            else
                ho.tjyds.setLayoutManager(new GridLayoutManager(context, 2));
            ho.tjyds.setAdapter(new DianPingTjdw(context, dianPingBean.FIND_LIST));
            setFocus(ho.tjyds);
        } else {
            ho.tjydline.setVisibility(View.GONE);
            ho.tjyds.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }

    ForegroundColorSpan[] colors = new ForegroundColorSpan[]{
            new ForegroundColorSpan(Color.parseColor("#a0a0a5")),//灰色
            new ForegroundColorSpan(Color.parseColor("#beb766")),//黄色
            new ForegroundColorSpan(Color.parseColor("#8b62a4")),//紫色
            new ForegroundColorSpan(Color.parseColor("#f7d31b")),//金色
            new ForegroundColorSpan(Color.parseColor("#ff6666")),//红色
            new ForegroundColorSpan(Color.parseColor("#93c542")),//绿色
    };

    /**
     * Views are looked up once per inflated row and reused on every bind of that holder.
     */
    public class RemarkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout l_guanfang;
        View iv_unread;
        FrameLayout noticeLine;
        CircleImageView touxiang;
        RecyclerView rec1;
        RecyclerView rec2;
        RecyclerView photos;
        RecyclerView tjyds;
        RecyclerView hflist;
        TextView lsmingzi;
        TextView times;
        TextView xgmc;
        TextView tvContext;
        TextView tv_gf_context;
        LinearLayout tjydline;
        LinearLayout spLine;
        RelativeLayout kong;
        LinearLayout conline;
        ImageView iv_item_class_albm_pic;
        TextView lin_remark_dis_ko;
        View notice;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            l_guanfang = (LinearLayout) itemView.findViewById(R.id.l_guanfang);

            iv_unread = itemView.findViewById(R.id.iv_unread);
            noticeLine = (FrameLayout) itemView.findViewById(R.id.noticeLine);
            touxiang = (CircleImageView) itemView.findViewById(R.id.touxiang);
            lsmingzi = (TextView) itemView.findViewById(R.id.lsmingzi);
            times = (TextView) itemView.findViewById(R.id.times);
            xgmc = (TextView) itemView.findViewById(R.id.xgmc);
            tvContext = (TextView) itemView.findViewById(R.id.context);
            tv_gf_context = (TextView) itemView.findViewById(R.id.tv_gf_context);

            rec1 = (RecyclerView) itemView.findViewById(R.id.rec1);
            rec2 = (RecyclerView) itemView.findViewById(R.id.rec2);
            photos = (RecyclerView) itemView.findViewById(R.id.photos);
            tjyds = (RecyclerView) itemView.findViewById(R.id.tjyds);
            hflist = (RecyclerView) itemView.findViewById(R.id.hflist);
            tjydline = (LinearLayout) itemView.findViewById(R.id.tjydline);
            spLine = (LinearLayout) itemView.findViewById(R.id.spLine);
            kong = (RelativeLayout) itemView.findViewById(R.id.kong);
            //整个评论部分
            conline = (LinearLayout) itemView.findViewById(R.id.conline);

            //视频类型的图片
            iv_item_class_albm_pic = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic);
            //是否有处罚的标志
            lin_remark_dis_ko = (TextView) itemView.findViewById(R.id.lin_remark_dis_ko);
            //点击展开全文
            notice = itemView.findViewById(R.id.notice);
        }
    }

    /**
     * Turns off nested scrolling on an inner list so its scroll gestures are not handled as nested
     * scrolling with the outer list. It also makes the list non-focusable in touch mode before
     * requesting focus.
     */
    private void setFocus(RecyclerView view) {
        view.setNestedScrollingEnabled(false);
        view.setFocusableInTouchMode(false);
        view.requestFocus();
    }
}
