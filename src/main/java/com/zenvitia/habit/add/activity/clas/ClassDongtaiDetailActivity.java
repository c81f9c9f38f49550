/*
 * Shows one post in full, with a header built from the post and a paged list of its comments
 * below. It also lets the user like the post, comment on it, reply to a comment, delete the post
 * or report it. initView reads the intent extras and wires the list, header and adapter; loadData
 * calls requestData, whose response goes to showData. On page 1 showData rebinds the header
 * through HeadViewCreater and replaces the comments; on later pages it only appends. Like, comment
 * and delete post EventBus events carrying the caller's position and type. page,
 * dongtaiDetailBean, commentType and nowhuifu are shared across these callbacks.
 */
package com.zenvitia.habit.add.activity.clas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CirclePicListAdapter;
import com.zenvitia.habit.adapter.DongtaiDetailAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.adapter.ClassBangdanAdapter;
import com.zenvitia.habit.add.adapter.ClassRecyclerViewAdapter;
import com.zenvitia.habit.add.adapter.ClassShareAdapter;
import com.zenvitia.habit.add.adapter.DongTaiLikeAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.add.bean.clas.ClassDongtaiDetailBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDZ;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityDelete;
import com.zenvitia.habit.add.bean.eventbus.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.ui.CircleFaceBackActivity;
import com.zenvitia.habit.ui.GuanFangDynamicActivity;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Post detail screen; dongtaiDetailBean stays null until the first successful response, so header
 * actions that read it depend on that response having arrived.
 */
public class ClassDongtaiDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView_pinglun)
    IRecyclerView recyclerViewPinglun;
    /**
     * Avatars of users who liked the post; set from the server on page 1 and changed locally by
     * dianzan and its rollback.
     */
    private List<ClassDongtaiDetailBean.LIKENAMEBean> likeName;
    private List<ClassDongtaiDetailBean.COMMENTLISTBean> commentlistBeanList = new ArrayList<>();
    private DongtaiDetailAdapter detailAdapter;
    private HeadViewCreater headViewCreater;
    private Unbinder headViewUnbinder;
    /**
     * Ids of posts the caller reports as already liked, passed in as DATA_EXTRA1; updateContent
     * disables the like button when hid is in it.
     */
    private List<String> likelist;
    /**
     * Comment page being shown, starting at 1; load-more raises it and a failed later page lowers
     * it again.
     */
    private int page = 1;
    private LoadMoreFooterView loadMoreFooterView;
    private String hid;
    /**
     * Rows requested per page; also the threshold showData uses to decide whether more pages
     * exist.
     */
    private int pageSize = 10;
    /**
     * position and mType come from the caller and are only echoed back in EventBus events, so the
     * caller can find the matching item.
     */
    private int position;
    private int mType;
    /**
     * Ids of posts the caller reports as already commented on, passed in as DATA_EXTRA2; used to
     * pick the checked comment icon.
     */
    private List<String> commentlist;
    private ClassIndexBean.DEVELOPLISTBean dongtaiDetailBean;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.plorms)
    TextView plorms;
    /**
     * 1 means the send button posts a top-level comment, 2 means it replies to nowhuifu; set by
     * the comment button and by a tap on a comment.
     */
    private int commentType;
    /**
     * Comment chosen for a reply; its id becomes the parent id sent by pinglun.
     */
    private ClassDongtaiDetailBean.COMMENTLISTBean nowhuifu;

    @Override
    protected void initView() {
        // The list stays hidden until requestData succeeds and shows it, so an empty header is
        // never displayed.
        DisPlayUtils.setViewInVisible(recyclerViewPinglun);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("动态详情");
        Intent intent = getIntent();
        // The rest of initView needs these extras, and hid is read before any request is made,
        // since loadData uses it as the post id.
        likelist = intent.getStringArrayListExtra("DATA_EXTRA1");
        position = intent.getIntExtra("position", 0);
        mType = intent.getIntExtra("type", 0);
        commentlist = intent.getStringArrayListExtra("DATA_EXTRA2");
        // The header view must be added before setIAdapter so IRecyclerView places it above the
        // comment rows.
        headViewCreater = new HeadViewCreater(mActivity);
        recyclerViewPinglun.addHeaderView(headViewCreater.headView);
        recyclerViewPinglun.setLayoutManager(new LinearLayoutManager(mActivity));
        loadMoreFooterView = (LoadMoreFooterView) recyclerViewPinglun.getLoadMoreFooterView();
        hid = intent.getStringExtra("dongtaiid");
        detailAdapter = new DongtaiDetailAdapter(mActivity, commentlistBeanList, new DongtaiDetailAdapter.OnitemClickLister() {
            @Override
            public void OnitemClick(ClassDongtaiDetailBean.COMMENTLISTBean id) {
                // Only the post's author may reply to a comment; for anyone else the tap does
                // nothing and the mode is left unchanged.
                if (!dongtaiDetailBean.getUSER_ID().equals(AppConstant.USER_ID))
                    return;
                nowhuifu = id;
                plorms.setText("写回复");
                // Reply mode: clears old text, hints the target's nickname, opens the input box
                // and keyboard.
                commentType = 2;
                etHabitKnowledageCommentContent.setText("");
                etHabitKnowledageCommentContent.setHint("回复" + id.getUSER_NICKNAME() + ":");
                etHabitKnowledageCommentContent.requestFocus();
                DisPlayUtils.setViewVisible(rlHabitKnowledgeComment);
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });
        recyclerViewPinglun.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Loads more only when the footer allows it and comments exist. page is raised
                // before the request, and onFail lowers it if the request fails, so the same page
                // is asked for again.
                if (loadMoreFooterView.canLoadMore() && detailAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    // Nothing more to load, so the footer switches to its end state.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
        recyclerViewPinglun.setIAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        showProgress();
        // PAGE and ROWS are sent as strings, and the map is passed through RSAHandler.handleRSA
        // before the call.
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", hid);
        map.put("PAGE", String.valueOf(page));
        map.put("ROWS", String.valueOf(pageSize));
        // On success the list is shown and the data is handed to showData. On failure a toast is
        // shown and a failed later page is given back, so the next load-more asks for it again.
        RetrofitManager.getInstance().newDongtaiDetail(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassIndexBean.DEVELOPLISTBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassIndexBean.DEVELOPLISTBean> entity) {
                DisPlayUtils.setViewVisible(recyclerViewPinglun);
                cancleProgress();
                ClassIndexBean.DEVELOPLISTBean developlistBean = entity.getData();
                showData(developlistBean);
            }

            @Override
            public void onFail(String message) {
                cancleProgress();
                // Page 1 is never lowered, so a failed first load leaves page at 1 and only shows
                // the toast.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                showToast(message);
            }
        });
    }

    private void showData(ClassIndexBean.DEVELOPLISTBean dongtaiDetailBean) {
        // Ends any refresh spinner before the new data is applied.
        recyclerViewPinglun.setRefreshing(false);
        this.dongtaiDetailBean = dongtaiDetailBean;
        List<ClassDongtaiDetailBean.COMMENTLISTBean> commentlistBean = dongtaiDetailBean.getCOMMENT_LIST();
        // The raw size of this page decides below whether more pages remain.
        int size = commentlistBean.size();
        // Page 1 is a full reload, so the header is rebound and the old comments are cleared;
        // later pages skip this and only append.
        if (page == 1) {
            // Passes the post author's nickname to the comment adapter.
            detailAdapter.changenickname(dongtaiDetailBean.getUSER_NICKNAME());
            commentlistBeanList.clear();
            likeName = dongtaiDetailBean.getLIKE_NAME();
            headViewCreater.updateDianzan(likeName);
            headViewCreater.updateContent(dongtaiDetailBean, likelist, commentlist);
            // ISMINE "1" gives the right title action that deletes; any other value gives one that
            // opens CircleFaceBackActivity with the post id.
            if ("1".equals(dongtaiDetailBean.getISMINE())) {
                setRightText("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCurrentDongtai();
                    }
                });
            } else {
                setRightText("举报", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CircleFaceBackActivity.class);
                        intent.putExtra("id", hid);
                        startActivity(intent);
                    }
                });
            }
        }
        // With pageSize 10, a page of 7 comments marks the end. A full page of 10 hides the
        // footer, so the next load-more requests page+1; if that page is empty it marks the end
        // there.
        if (size < pageSize) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        // Appends after the clear above, so page 1 replaces the list and later pages extend it.
        commentlistBeanList.addAll(commentlistBean);
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Builds the header once and rebinds it on every page-1 response. It keeps a MyViewHolder for
     * view lookups, and watcherAdded makes sure the text watcher is attached only once across
     * rebinds.
     */
    private class HeadViewCreater {
        private final View headView;
        private Context mContext;
        private MyViewHolder holder;
        private boolean watcherAdded;

        public HeadViewCreater(Context mContext) {
            this.mContext = mContext;
            headView = View.inflate(mContext, R.layout.layout_dongtai_detail_head, null);
            // The unbinder is kept in the outer field so onDestroy can release this binding.
            headViewUnbinder = ButterKnife.bind(this, headView);
            holder = new MyViewHolder(headView);
        }

        /**
         * Rebuilds the liker grid with a new adapter on every call, 10 avatars per row. dianzan
         * and its rollback pass the changed likeName list here to redraw it. A null or empty list
         * hides the divider and leaves the grid as it was.
         */
        private void updateDianzan(final List<ClassDongtaiDetailBean.LIKENAMEBean> like2) {
            IRecyclerView recyclerView = (IRecyclerView)
                    holder.getView(R.id.recyclerView_dianzan);
            if (like2 != null && like2.size() > 0) {
                holder.getView(R.id.dz_line).setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 10));
                DongTaiLikeAdapter likeAdapter = new DongTaiLikeAdapter(mContext, like2);
                recyclerView.setAdapter(likeAdapter);
            } else {
                holder.getView(R.id.dz_line).setVisibility(View.GONE);
            }
        }

        /**
         * dianzan and pinglun are the caller's lists of liked and commented post ids, and either
         * may be null. Click handlers are set with set* calls, so each rebind replaces them
         * instead of stacking them.
         */
        public void updateContent(final ClassIndexBean.DEVELOPLISTBean item, List<String> dianzan, List<String> pinglun) {
            boolean isGroupWork = false;//是不是小组成员动态
            String htype = item.getHTYPE();
            // HTYPE "2" or "3" marks group work, which hides the title and text blocks and lists
            // entries through ClassBangdanAdapter.
            if ("2".equals(item.getHTYPE()) || "3".equals(item.getHTYPE())) {
                isGroupWork = true;
            }
            boolean isGuanfangdongtai = "4".equals(htype);
            boolean isBanjidongtai = "5".equals(htype);
            String content;
            ImageView ivHead = holder.getIV(R.id.iv_head);
            holder.getTV(R.id.tv_nick_name).setText(item.getUSER_NICKNAME());
            // Shows the address after the prefix, using a fixed fallback word when the address is
            // empty.
            content = "来自: " + (TextUtils.isEmpty(item.getUSER_ADDRESS()) ? "火星" : item.getUSER_ADDRESS());
            holder.getTV(R.id.tv_come).setText(content);

            //设置头像
            if ("1".equals(item.getUSER_TYPE())) {
                // USER_TYPE "1" takes the student-avatar branch; every other type takes the
                // teacher branch below with its badge icon.
                GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), ivHead, R.drawable.ic_student_default);
                //发布人是学生
                if (isGroupWork) {
                    DisPlayUtils.setViewGone(holder.getIV(R.id.iv_teacher_logo));
                    DisPlayUtils.setViewGone(holder.getTV(R.id.tv_lv_logo));
                    ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });
                } else {
                    //后台发的内容
                    if (isGuanfangdongtai) {
                        // HTYPE "4" avatars open GuanFangDynamicActivity and leave the badge views
                        // as they are.
                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GuanFangDynamicActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // Other student posts hide the teacher badge, show the grade text, and
                        // open the user's page on an avatar tap.
                        DisPlayUtils.setViewGone(holder.getIV(R.id.iv_teacher_logo));
                        DisPlayUtils.setViewVisible(holder.getTV(R.id.tv_lv_logo));
                        holder.getTV(R.id.tv_lv_logo).setText(item.getUSER_GRADE());
                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.startActivity(new Intent(mContext, MyOrOtherPageActivity.class).putExtra("userid", item.getUSER_ID()));

                            }
                        });

                    }
                }
            } else {
                //如果是老师/班级账号
                if ("3".equals(item.getUSER_TYPE())) {
                    // USER_TYPE "3" gets the admin badge; any other non-"1" type gets the teacher
                    // badge. Both open TeacherPersonActivity with the user id.
                    holder.getIV(R.id.iv_teacher_logo).setImageResource(R.drawable.banji_admin_tubiao);
                } else {
                    holder.getIV(R.id.iv_teacher_logo).setImageResource(R.drawable.banji_laoshi_tubiao);
                }
                GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), ivHead, R.drawable.ic_teacher_default);
                //发布人是老师
                DisPlayUtils.setViewGone(holder.getTV(R.id.tv_lv_logo));
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //讲师主页
                        mContext.startActivity(new Intent(mContext, TeacherPersonActivity.class).putExtra("userid", item.getUSER_ID()));

                    }
                });
            }

            //分享说说
            TextView tvShare = holder.getTV(R.id.tv_share);
            final String activityTitle = item.getDEVELOP_ACTIVITY_TITLE();
            final String shareUrl = item.getSHARE_URL();
            // Sharing shows only when the viewer wrote the post and both the activity title and
            // the share URL are non-empty; otherwise the button is hidden.
            if (AppConstant.USER_ID != null && AppConstant.USER_ID.equals(item.getUSER_ID()) &&
                    !TextUtils.isEmpty(activityTitle) &&
                    !TextUtils.isEmpty(shareUrl)) {
                DisPlayUtils.setViewVisible(tvShare);
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClassRecyclerViewAdapter.showShareDialog(mContext, activityTitle, item.getHABIT_DEVELOP_SHARE(), shareUrl);
                    }
                });
            } else {
                DisPlayUtils.setViewGone(tvShare);
            }

            //设置活动标签
            if (!TextUtils.isEmpty(item.getHABIT_DEVELOP_TITLE()) && !isGroupWork) {
                // The hashtag title row shows only for a non-group post with a title, with the
                // title wrapped in #...#.
                DisPlayUtils.setViewVisible(holder.getView(R.id.ll_class_item_dynamic_title));
                content = "#" + item.getHABIT_DEVELOP_TITLE() + "#";
                holder.getTV(R.id.tv_item_title).setText(content);
            } else {
                DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_title));
            }

            //设置文本内容
            String contentText = item.getHABIT_DEVELOP_SHARE();
            if (!TextUtils.isEmpty(contentText) && !isGroupWork) {
                DisPlayUtils.setViewVisible(holder.getView(R.id.ll_class_item_dynamic_content));
                TextView tvContent = holder.getTV(R.id.tv_content);
                // The detail view shows the whole text, so the line limit is lifted and the expand
                // link is hidden.
                tvContent.setMaxLines(Integer.MAX_VALUE);
                DisPlayUtils.setViewGone(holder.getTV(R.id.tv_open_detail));
                DisPlayUtils.setViewVisible(holder.getView(R.id.ll_class_item_dynamic_content));
                if (TextUtils.isEmpty(activityTitle)) {
                    tvContent.setText(contentText);
                } else {
                    content = "#" + activityTitle + "#" + contentText;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    // Colors only the #title# prefix: the span ends at title length + 2 for the
                    // two #. For title "Run" and text "go", "#Run#go" is colored over 0..5, which
                    // covers "#Run#".
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.appColor)), 0, activityTitle.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannableStringBuilder);
                }
            } else {
                DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_content));
            }

            //直接使用标题控件显示
            if (isBanjidongtai) {
                //隐藏内容控件
                DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_content));
                //使用标题控件显示分享内容
                DisPlayUtils.setViewVisible(holder.getTV(R.id.tv_item_title));
                // For HTYPE "5" the share text goes into the title view instead of the content
                // block, and the title row loses its frame.
                holder.getTV(R.id.tv_item_title).setText(item.getHABIT_DEVELOP_SHARE());
                holder.getView(R.id.ll_class_item_dynamic_title).setBackground(null);
            } else {
                //判断当前布局是否是高亮态
                Drawable background = holder.getTV(R.id.tv_item_title).getBackground();
                // Drawables are compared by reference, and the framed background is set on the
                // title row only when it differs from the one read here.
                Drawable drawableBg = ContextCompat.getDrawable(mContext, R.drawable.ic_student_class_xiguanwanchengkuang);
                if (drawableBg != background) {
                    holder.getView(R.id.ll_class_item_dynamic_title).setBackground(drawableBg);
                }
            }


            //设置图片,视频
            String fileType = item.getHABIT_DEVELOP_FILETYPE();
            final RecyclerView rvPic = (RecyclerView) holder.getView(R.id.rv_item_class_pic);
            RelativeLayout rlVideo = (RelativeLayout) holder.getView(R.id.rl_item_class_video);
            // This local hid shadows the field and holds the item's HID, which the like and
            // comment checks below look up.
            final String hid = item.getHID();
            // Branches in order: class post, group work, image files, video files; anything else
            // hides both media views.
            if (isBanjidongtai) {
                DisPlayUtils.setViewVisible(rvPic);
                DisPlayUtils.setViewGone(rlVideo);
                List<ClassIndexBean.DEVELOPLISTBean> list = new ArrayList<>();
                list.add(item);
                ClassShareAdapter adapter = new ClassShareAdapter(mContext, list);
                rvPic.setLayoutManager(new LinearLayoutManager(mContext));
                rvPic.setAdapter(adapter);
            } else if (isGroupWork) {
                DisPlayUtils.setViewVisible(rvPic);
                DisPlayUtils.setViewGone(rlVideo);
                // The count limit is set to Integer.MAX_VALUE so the detail view lists every entry
                // in the group.
                ClassBangdanAdapter adapter = new ClassBangdanAdapter(mContext, item.getLIST(), htype, hid, null);
                adapter.setShowCount(Integer.MAX_VALUE);
                rvPic.setLayoutManager(new LinearLayoutManager(mContext));
                rvPic.setAdapter(adapter);
            } else if ("1".equals(fileType)) {//图片
                DisPlayUtils.setViewVisible(rvPic);
                DisPlayUtils.setViewGone(rlVideo);
                List<String> recommendPic = item.getHABIT_DEVELOP_URL();

                // An image post with no URLs hides both media views instead of showing an empty
                // grid.
                if (recommendPic == null || recommendPic.size() == 0) {
                    DisPlayUtils.setViewGone(rvPic);
                    DisPlayUtils.setViewGone(rlVideo);

                } else {
                    CirclePicListAdapter adapter = new CirclePicListAdapter(mContext, recommendPic, 9);
                    // Uses 2 columns for one or two pictures and 3 otherwise; for example, 4
                    // pictures give rows of 3 and 1.
                    rvPic.setLayoutManager(new GridLayoutManager(mContext, recommendPic.size() <= 2 ? 2 : 3));
                    rvPic.setAdapter(adapter);
                    // Nested scrolling is disabled so the outer comment list handles scrolling.
                    rvPic.setNestedScrollingEnabled(false);
                    rvPic.setFocusableInTouchMode(false);
                    rvPic.requestFocus();
                }
            } else if ("2".equals(fileType)) {//视频
                DisPlayUtils.setViewGone(rvPic);
                DisPlayUtils.setViewVisible(rlVideo);

                List<String> videoUrls = item.getHABIT_DEVELOP_URL();
                String videoPath = "";//视频
                String picPath = "";//图片
                // Each URL ending in .mp4 becomes the video and any other becomes the cover, and
                // the last match wins. For [a.jpg, b.mp4], the cover is a.jpg and the video is
                // b.mp4.
                for (int i = 0; i < videoUrls.size(); i++) {
                    String url = videoUrls.get(i);
                    if (url.endsWith(".mp4")) {
                        videoPath = url;
                    } else {
                        picPath = url;
                    }
                }
                ImageView ivVideo = holder.getIV(R.id.iv_item_class_video);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
                // VIDEOTYPE "1" uses full width and "2" uses 165dp; any other value keeps the
                // layout's width.
                if ("1".equals(item.getHABIT_DEVELOP_VIDEOTYPE())) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if ("2".equals(item.getHABIT_DEVELOP_VIDEOTYPE())) {
                    layoutParams.width = DisPlayUtils.dp2px(165);
                }
                ivVideo.setLayoutParams(layoutParams);
                // Loads the cover with rounded corners through the add.util GlideUtils, not the
                // util GlideUtils used for avatars.
                com.zenvitia.habit.add.util.GlideUtils.intoRound(mContext, picPath, ivVideo, 4, R.drawable.ic_default_bg);
                final String finalVideoPath = videoPath;
                final String finalPicPath = picPath;
                // Tapping the video area opens VideoSmallPlayActivity with the video path, cover
                // path and video type.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VideoSmallPlayActivity.class);
                        intent.putExtra("videoUrl", finalVideoPath);
                        intent.putExtra("imgUrl", finalPicPath);
                        intent.putExtra("screenType", item.getHABIT_DEVELOP_VIDEOTYPE());
                        mContext.startActivity(intent);
                    }
                });
            } else {//title与content一直显示
                DisPlayUtils.setViewGone(rvPic);
                DisPlayUtils.setViewGone(rlVideo);
            }


            //显示发送时间
            holder.getTV(R.id.tv_time).setText(item.getHABIT_RECORD_TIME());
            //设置点赞数量
            holder.getTV(R.id.tv_dianzan).setText(item.getHABIT_DEVELOP_LIKE());
            //设置评论数量
            holder.getTV(R.id.tv_liuyan).setText(item.getHABIT_DEVELOP_COMMENT());

            //点赞
            if (dianzan == null || !dianzan.contains(hid)) {
                // Liking is allowed only when this post's id is not in the liked list; otherwise
                // the button stays disabled.
                holder.getTV(R.id.tv_dianzan).setEnabled(true);
                holder.getTV(R.id.tv_dianzan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dianzan(mContext, (TextView) v);
                    }
                });
            } else {
                holder.getTV(R.id.tv_dianzan).setEnabled(false);
            }

            //评论
            if (pinglun != null && pinglun.contains(hid)) {
                // setBounds is needed because setCompoundDrawables draws with the drawable's own
                // bounds. A post the user has commented on gets the checked icon.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_class_comment_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.getTV(R.id.tv_liuyan).setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_class_comment_default);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.getTV(R.id.tv_liuyan).setCompoundDrawables(drawable, null, null, null);
            }

            // Top-level comment mode; nowhuifu is left as it was but not used while commentType is
            // 1.
            holder.getTV(R.id.tv_liuyan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plorms.setText("写评论");
                    commentType = 1;
                    etHabitKnowledageCommentContent.setText("");
                    DisPlayUtils.setViewVisible(rlHabitKnowledgeComment);
                    etHabitKnowledageCommentContent.requestFocus();
                    DensityUtil.showSoftInput(mContext, etHabitKnowledageCommentContent);
                }
            });
            // Tapping the overlay closes the keyboard and hides the input box without clearing the
            // text.
            rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DensityUtil.hideSoftInput(mContext, etHabitKnowledageCommentContent);
                    DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
                }
            });
            tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input is rejected with a toast. A top-level comment sends
                    // parent "0", and a reply is sent only if a comment was chosen.
                    if (commentType == 1) {
                        if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                            showToast("请输入评论内容");
                            return;
                        }
                        pinglun(etHabitKnowledageCommentContent.getText().toString().trim(), "0");
                    } else {
                        if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                            showToast("请输入回复内容");
                            return;
                        }
                        if (nowhuifu != null) {
                            pinglun(etHabitKnowledageCommentContent.getText().toString().trim(), nowhuifu.getHABIT_DEVELOP_COMMENT_ID());
                        }
                    }
                }
            });
            // updateContent runs again on every page-1 reload, such as after posting, and without
            // this guard each run would add another watcher.
            if (watcherAdded)
                return;
            watcherAdded = true;
            etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The send button is shown bold and lighter while the box is empty, and normal
                    // and darker once it has text.
                    if (TextUtils.isEmpty(s.toString())) {
                        tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                    }
                }
            });
        }
    }

    @Override
    protected int setContentViewId() {
        // Layout for the whole screen; the header layout is inflated separately by
        // HeadViewCreater.
        return R.layout.activity_dongtai_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headViewUnbinder != null) {
            // Releases the header's ButterKnife binding made in HeadViewCreater; the unbinder is
            // null if the header was never built.
            headViewUnbinder.unbind();
        }
    }

    /**
     * Asks the server to delete the post. On success it posts a delete event with position and
     * type so the caller can remove the item, then closes the screen.
     */
    private void deleteCurrentDongtai() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", hid);
        RetrofitManager.getInstance().DelectDongtai(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> entity) {
                showToast("删除成功");
                EventBus.getDefault().post(new EventBusBeanClassDongtaiDetailActivityDelete(position, mType));
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
                cancleProgress();
            }
        });
    }

    /**
     * Likes the post optimistically: it plays the +1 animation, records hid, raises the count,
     * disables the button and adds the user's avatar before the request, and onFail undoes each
     * step.
     */
    private void dianzan(Context mContext, TextView number) {
        GoodView goodView = new GoodView(mContext);
        goodView.setTextInfo("+1", mContext.getResources().getColor(R.color.appColor), 13);
        goodView.show(number);
        if (likelist == null) {
            likelist = new ArrayList<>();
        }
        likelist.add(hid);
        // The count is parsed from the server's string; for "12", d is 13 and is shown at once,
        // and a failure puts back 12.
        final int d = Integer.parseInt(dongtaiDetailBean.getHABIT_DEVELOP_LIKE()) + 1;
        dongtaiDetailBean.setHABIT_DEVELOP_LIKE(d + "");
        number.setText(d + "");
        number.setEnabled(false);
        final TextView likeButton = number;
        // Kept in a final variable so onFail removes the same object it added.
        final ClassDongtaiDetailBean.LIKENAMEBean myLike = new ClassDongtaiDetailBean.LIKENAMEBean(AppConstant.USER_PIC, "1", AppConstant.USER_ID);
        if (headViewCreater != null) {
            if (likeName == null)
                likeName = new ArrayList<>();
            likeName.add(myLike);
            headViewCreater.updateDianzan(likeName);
        }
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", hid);
        RetrofitManager.getInstance().DianZan(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> entity) {
                // If the response carries a non-empty integral value, it is shown in a dialog;
                // then a like event is posted for the caller.
                if (!TextUtils.isEmpty(entity.getIntegral()))
                    DialogUtil.showJF(entity.getIntegral(), getSupportFragmentManager());
                EventBus.getDefault().post(new EventBusBeanClassDongtaiDetailActivityDZ(position, mType));

            }

            @Override
            public void onFail(String message) {
                showToast(message);
                // Rollback: removes hid, restores the count to d - 1, re-enables the button, drops
                // this user's avatar and redraws the grid.
                likelist.remove(hid);
                dongtaiDetailBean.setHABIT_DEVELOP_LIKE((d - 1) + "");
                likeButton.setText((d - 1) + "");
                likeButton.setEnabled(true);
                if (headViewCreater != null && likeName != null) {
                    likeName.remove(myLike);
                    headViewCreater.updateDianzan(likeName);
                    RecyclerView likeAvatars = (RecyclerView) headViewCreater.holder.getView(R.id.recyclerView_dianzan);
                    if (likeAvatars.getAdapter() != null)
                        likeAvatars.getAdapter().notifyDataSetChanged();
                }
                cancleProgress();
            }
        });
    }

    /**
     * Posts a comment or a reply, with parentId "0" for a top-level comment or the chosen
     * comment's id. The count and icon are updated only after the server confirms, not
     * optimistically.
     */
    private void pinglun(String content, String parentId) {
        DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", hid);
        map.put("CONTENT", content);
        map.put("HABIT_DEVELOP_COMMENT_PARENT", parentId);
        showProgress();
        RetrofitManager.getInstance().Pinglun(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> entity) {
                if (!TextUtils.isEmpty(entity.getIntegral()))
                    DialogUtil.showJF(entity.getIntegral(), getSupportFragmentManager());
                // Resetting page to 1 before requestData makes showData clear and rebuild the
                // list, so the new comment appears in place.
                page = 1;
                cancleProgress();
                requestData();
                etHabitKnowledageCommentContent.setText("");
                DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
                if (commentlist == null) {
                    commentlist = new ArrayList<>();
                }
                // Marks this post as commented on, so a later header rebind shows the checked
                // icon.
                commentlist.add(hid);
                // Raises the local count by one, for example "3" to "4", and shows it while the
                // reload is still in flight.
                int d = Integer.parseInt(dongtaiDetailBean.getHABIT_DEVELOP_COMMENT()) + 1;
                dongtaiDetailBean.setHABIT_DEVELOP_COMMENT(d + "");
                headViewCreater.holder.getTV(R.id.tv_liuyan).setText(d + "");
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_class_comment_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                headViewCreater.holder.getTV(R.id.tv_liuyan).setCompoundDrawables(drawable, null, null, null);


                // Tells the caller, by position and type, that a comment was added.
                EventBus.getDefault().post(new EventBusBeanClassDongtaiDetailActivityPingLun(position, mType));
            }

            @Override
            public void onFail(String message) {
                showToast(message);
                cancleProgress();

            }
        });
    }
}
