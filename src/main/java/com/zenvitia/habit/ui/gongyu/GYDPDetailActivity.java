/*
 * Shows the detail screen for one evaluation and its comment thread. The evaluation comes from the
 * launching intent. loadData fetches fresh detail with evaluationDesc, and showLayout fills a
 * header view, the bottom counters and the comment list from the response. loadData reads
 * dianPingBean and parentCallBackAdapter, which initView sets, so initView has to run first. When
 * the current user wrote the evaluation, tapping a comment opens a reply box whose send posts
 * teacherReturn and then reloads. Liking posts evaluationLike, and returning from
 * ParentBackActivity reloads through the needLoad flag checked in onResume.
 */
package com.zenvitia.habit.ui.gongyu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CirclePicListAdapter;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.ui.ImagePagerActivity;
import com.zenvitia.habit.ui.ParentBackActivity;
import com.zenvitia.habit.ui.gongyu.adpter.GongyuDPStudentNamesAdapter;
import com.zenvitia.habit.ui.gongyu.adpter.ParentCallBackAdapter;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Response;

/**
 * Screen that holds the comment XRecyclerView with its inflated header, a reply box overlay and a
 * bottom bar of flower, like and comment counters.
 */
public class GYDPDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.irv_remark)
    XRecyclerView irvRemark;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    /**
     * Inflated once in initView and added as the list header. showLayout looks up its child views
     * again on every load, so those fields stay unset until the first successful response.
     */
    private View headerView;
    /*回复人头像*/
    CircleImageView iv_head;
    /*名字*/
    TextView tv_name;
    /*昵称图标*/
    TextView tv_come;
    /*时间*/
    TextView tv_time;
    /*内容*/
    TextView tv_content;
    /*回复人top*/
    RelativeLayout rv_reply_top;
    /*评语标题*/
    TextView tv_title;
    /*内容标题*/
    TextView tv_title2;
    /*多个名字*/
    RecyclerView recyclerView_names;
    /*老师的话整个*/
    RelativeLayout rl_teacher_say;
    /*老师的话内容*/
    WebView web_teacher_context;
    /*视屏展示*/
    RelativeLayout rl_video;
    /*视频图片*/
    ImageView iv_item_class_albm_pic;
    /*是否是视屏*/
    ImageView iv_item_class_albm_pic_play;
    /*图片集合*/
    RecyclerView recyclerView_photos;
    /**
     * Hidden by showLayout on every load; the counts show in the bottom bar (tvFlower, tvXin,
     * tvPl) and in tv_flower, tv_like and tv_msg.
     */
    LinearLayout ll_dianzan;
    /*鲜花数 点赞数 消息数*/
    TextView tv_flower, tv_like, tv_msg;
    @BindView(R.id.tv_xin)
    TextView tvXin;
    @BindView(R.id.tv_pl)
    TextView tvPl;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.tv_write_pl)
    TextView tvWritePl;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Starts as the intent bean and is replaced by each server response in showLayout. The like
     * handler and the ParentBackActivity launches read this copy.
     */
    DianPingBean data;
    /**
     * Set to 1 by refresh and after a reply is sent. When it is 1, loadData shows the loading
     * dialog and showLayout clears parentBeans before adding. Any other value makes showLayout
     * append.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Keeps the bean from the intent for the whole screen. It supplies HABIT_EVALUATION_ID for
     * every request and USER_ID for the author check.
     */
    private DianPingBean dianPingBean;
    /**
     * The adapter's backing list, changed in place and followed by notifyDataSetChanged, so the
     * adapter and this list must stay the same instance.
     */
    private ArrayList<DianPingBean.COMMENTLISTBean> parentBeans = new ArrayList<>();
    /**
     * Index into parentBeans of the comment being answered. Only the adapter callback sets it, and
     * only for the author; the send handler reads it to pick EVALUATION_COMMENT_ID.
     */
    private int positon = -1;
    private ParentCallBackAdapter parentCallBackAdapter;
    /**
     * Emptied by removeAllViews on each load, whether it succeeds or fails.
     */
    @BindView(R.id.line_root)
    LinearLayout line_root;//所有内容的根节点
    /******************************
     * 是否需要重新加载数据
     *******************************/
    boolean needLoad;

    /**
     * Uses the shared parent-callback layout; the header comes from a separate layout inflated in
     * initView.
     */
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_parentcallback);
    }

    /**
     * Wires every listener, reads the intent bean and sets up the list; it makes no request
     * itself.
     */
    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The bean arrives serialized under the key "DianPingBean"; both dianPingBean and data
            // point at it until the first load replaces data.
            dianPingBean = (DianPingBean) bundle.getSerializable("DianPingBean");
            data = dianPingBean;
        }
        tvTitle.setText("点评详情");
        // Inflated with no parent, so XRecyclerView sizes the header once it is added with
        // addHeaderView.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_item_remark2, null);
        BlankViewUtil.setXRecyclerViewLoadEnd(mActivity, irvRemark);
        irvRemark.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets whether the current user is the evaluation's author, compared by user
        // id.
        boolean isTeacher = AppConstant.USER_ID.equals(dianPingBean.USER_ID);
        parentCallBackAdapter = new ParentCallBackAdapter(this, parentBeans, isTeacher);
        //设置RecyclerView禁止滑动
        irvRemark.setAdapter(parentCallBackAdapter);
        // Turns off nested scrolling and touch focus for this list.
        irvRemark.setNestedScrollingEnabled(false);
        irvRemark.setFocusableInTouchMode(false);
        irvRemark.requestFocus();
        irvRemark.addHeaderView(headerView);
        parentCallBackAdapter.setiCallBack(new ParentCallBackAdapter.ICallBack() {
            @Override
            public void back(final int position) {
                // Repeats the author check, so taps from other users do nothing. For the author it
                // stores the index and opens the reply box with the keyboard.
                if (AppConstant.USER_ID.equals(dianPingBean.USER_ID)) {
                    positon = position;
                    rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                    etHabitKnowledageCommentContent.requestFocus();
                    DensityUtil.showSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                }
            }
        });

        // Tapping the overlay hides the keyboard and the box but keeps the typed text for the next
        // time it opens.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);
            }
        });
        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restyles the send label as text changes: empty input gives bold grey "#999999",
                // and any text gives normal "#666666".
                if (TextUtils.isEmpty(s.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        // Paging by load-more is turned off, so onLoadMore does not fire from scrolling and the
        // page counter stays at 1.
        irvRemark.setLoadingMoreEnabled(false);

        irvRemark.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        // Hides the bottom counter bar while the list moves and shows it again once scrolling goes
        // idle.
        irvRemark.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ll_comment.setVisibility(View.VISIBLE);
                } else {
                    ll_comment.setVisibility(View.GONE);
                }
            }
        });
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input is checked, so whitespace-only text counts as empty and sends
                // nothing.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                startProgressDialog();
                HashMap<String, Object> map = new HashMap<>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("HABIT_EVALUATION_ID", dianPingBean.HABIT_EVALUATION_ID);
                // Reads the comment chosen through the adapter callback; positon must hold a valid
                // index into parentBeans here.
                map.put("EVALUATION_COMMENT_ID", parentBeans.get(positon).EVALUATION_COMMENT_ID + "");
                map.put("CONTENT", "" + etHabitKnowledageCommentContent.getText().toString().trim());
                RetrofitManager.getInstance().teacherReturn(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // Resets to the first page so showLayout replaces the comment list instead
                        // of appending the reloaded one.
                        page = 1;
                        loadData();
                        // A non-empty integral value in the reply response is shown in a points
                        // dialog.
                        if (!TextUtils.isEmpty(response.body().getIntegral())) {
                            DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                        }
                        // The input is cleared only on success, so a failed send keeps the text
                        // for another try.
                        etHabitKnowledageCommentContent.setText("");
                        stopProgressDialog();
                        rlHabitKnowledgeComment.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        // Server-side failure: the dialog closes and the server's message is
                        // shown.
                        super.onFail(response);
                        stopProgressDialog();
                        showToast(response.body().getMsg());
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        stopProgressDialog();
                    }
                });

            }
        });
        // This and the write-comment label both open ParentBackActivity for the same evaluation
        // id. needLoad makes the return trip refresh the screen.
        tvPl.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ParentBackActivity.class);
            intent.putExtra("id", data.HABIT_EVALUATION_ID);
            startActivity(intent);
            needLoad = true;
        });
        tvWritePl.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ParentBackActivity.class);
            intent.putExtra("id", data.HABIT_EVALUATION_ID);
            startActivity(intent);
            needLoad = true;
        });

        tvXin.setOnClickListener(view -> {
            // Likes only when IS_LIKE is "2". Success sets it to "1" locally before reloading, so
            // a second tap sends nothing; there is no unlike path.
            if ("2".equals(data.IS_LIKE)) {
                LoadingDialog.showDialogForLoading(this);
                HashMap<String, Object> map = new HashMap<>();
                map.put("HABIT_EVALUATION_ID", data.HABIT_EVALUATION_ID);
                map.put("USER_ID", AppConstant.USER_ID);
                RetrofitManager.getInstance().evaluationLike(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        data.IS_LIKE = "1";
                        loadData();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
            }
        });

    }

    /**
     * setCompoundDrawables draws with the bounds already on the drawable, so the bounds are set to
     * its minimum size first. The icon switches to the active form and is never switched back
     * here.
     */
    private void setDianzaned() {
        Drawable leftDrawable = ContextCompat.getDrawable(mActivity, R.drawable.zan_icon);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvXin.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Same pattern for the comment icon, used when IS_COMMENT is "1".
     */
    private void setPingluned() {
        Drawable leftDrawable = ContextCompat.getDrawable(mActivity, R.drawable.pinglun_icon);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvPl.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Same pattern for the flower icon, used when IS_FLOWER is "1".
     */
    private void setFlowered() {
        Drawable leftDrawable = ContextCompat.getDrawable(mActivity, R.drawable.hua_icon);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvFlower.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Reloads only after a trip to ParentBackActivity; ordinary resumes leave the screen as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needLoad) {
            needLoad = false;
            loadData();
        }
    }



    /**
     * Fetches the evaluation detail together with its comment list. The request carries only the
     * evaluation id and user id, so page does not change what is fetched.
     */
    @Override
    protected void loadData() {
        // The blocking dialog shows only for the first page; later pages rely on the list's own
        // indicator.
        if (page == 1) {
            LoadingDialog.showDialogForLoading(this);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("HABIT_EVALUATION_ID", dianPingBean.HABIT_EVALUATION_ID);
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().evaluationDesc(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<DianPingBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<DianPingBean>> response) {
                // Clears the root container, then passes the response to showLayout, which also
                // refills the comment list.
                line_root.removeAllViews();
                DianPingBean data = response.body().getData();
                showLayout(data);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onFail(String msg) {
                // On failure the root is made visible and emptied, and both list indicators are
                // stopped so the spinner does not hang.
                line_root.setVisibility(View.VISIBLE);
                showToast(msg);
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                irvRemark.refreshComplete();
                irvRemark.loadMoreComplete();
            }
        });
    }

    /**
     * Stores the response as data, rebinds the header views, fills the bottom counters, picks
     * image grid or video cover, and merges the comments into parentBeans.
     */
    private void showLayout(DianPingBean data) {
        this.data = data;
        iv_head = (CircleImageView) headerView.findViewById(R.id.iv_head);
        tv_name = (TextView) headerView.findViewById(R.id.tv_name);
        tv_come = (TextView) headerView.findViewById(R.id.tv_come);
        tv_time = (TextView) headerView.findViewById(R.id.tv_time);
        tv_content = (TextView) headerView.findViewById(R.id.tv_content);
        rv_reply_top = (RelativeLayout) headerView.findViewById(R.id.rv_reply_top);
        tv_title = (TextView) headerView.findViewById(R.id.tv_title);
        tv_title2 = (TextView) headerView.findViewById(R.id.tv_title2);
        recyclerView_names = (RecyclerView) headerView.findViewById(R.id.recyclerView_names);
        rl_teacher_say = (RelativeLayout) headerView.findViewById(R.id.rl_teacher_say);
        web_teacher_context = (WebView) headerView.findViewById(R.id.web_teacher_context);
        rl_video = (RelativeLayout) headerView.findViewById(R.id.rl_video);
        iv_item_class_albm_pic = (ImageView) headerView.findViewById(R.id.iv_item_class_albm_pic);
        iv_item_class_albm_pic_play = (ImageView) headerView.findViewById(R.id.iv_item_class_albm_pic_play);
        recyclerView_photos = (RecyclerView) headerView.findViewById(R.id.recyclerView_photos);
        ll_dianzan = (LinearLayout) headerView.findViewById(R.id.ll_dianzan);
        tv_flower = (TextView) headerView.findViewById(R.id.tv_flower);
        tv_like = (TextView) headerView.findViewById(R.id.tv_like);
        tv_msg = (TextView) headerView.findViewById(R.id.tv_msg);

        // The teacher section and its WebView are made visible and loaded with EVALUATION_VALUE as
        // HTML, then the section is set to GONE, so that HTML is not shown.
        DisPlayUtils.setViewGone(rv_reply_top);
        DisPlayUtils.setViewVisible(rl_teacher_say);
        DisPlayUtils.setViewVisible(web_teacher_context);
        web_teacher_context.loadDataWithBaseURL(null, this.data.EVALUATION_VALUE, "text/html", "UTF-8", null);
        rl_teacher_say.setVisibility(View.GONE);
        GlideUtils.loadingImgCircle(mActivity, this.data.USER_HEADPHOTO, iv_head, R.drawable.teacher_touxiang_moren);
        tv_name.setText(this.data.USER_NICKNAME);
        tv_come.setText("");
        tv_time.setText(this.data.EVALUATION_TIME);
        tv_title.setVisibility(View.GONE);
        tv_title2.setText(this.data.EVALUATION_TITLE);
        // The second title appears only when EVALUATION_TITLE is non-empty; the first title is
        // always hidden.
        if (TextUtils.isEmpty(this.data.EVALUATION_TITLE)) {
            tv_title2.setVisibility(View.GONE);
        } else {
            tv_title2.setVisibility(View.VISIBLE);
        }
        tv_content.setText(this.data.EVALUATION_CONTENT);
        ll_dianzan.setVisibility(View.GONE);
        // Counts are set straight from the bean's strings. Each icon changes only when its flag is
        // "1"; nothing resets an icon to inactive on reload.
        tvFlower.setText(data.FLOWER_NUM);
        if ("1".equals(data.IS_FLOWER)) {
            setFlowered();
        }
        tvXin.setText(data.LIKE_NUM);
        if ("1".equals(data.IS_LIKE)) {
            setDianzaned();
        }

        tvPl.setText(data.COMMENT_NUM);
        if ("1".equals(data.IS_COMMENT)) {
            setPingluned();
        }
        tv_flower.setText(data.FLOWER_NUM);
        tv_like.setText(data.LIKE_NUM);
        tv_msg.setText(data.COMMENT_NUM);
        // Opens the reply box without setting positon, so sending then uses whatever index the
        // last comment tap left.
        tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
            }
        });


        /*照片*/
        List<String> urls = this.data.EVALUATION_URL;
        List<String> names = this.data.STUDENT_LIST;
        RecyclerView recyclerViewPhotos = this.recyclerView_photos;                      // 展示图片
        RecyclerView recyclerViewNames = this.recyclerView_names;
        // With no media at all, both the photo grid and the video block are hidden.
        if (urls != null && !urls.isEmpty()) {
            String videoUrl = "";
            String suffix;
            String imgurl = "";
            boolean isVideo = false;
            for (String url : urls) {
                // Classifies each URL by the text from its last '.' on, lowercased. For example,
                // "x/clip.MP4" gives ".mp4" and counts as video. Later matches overwrite earlier
                // ones, so the last image and the last video win.
                suffix = url.substring(url.lastIndexOf('.'));
                if (suffix.toLowerCase().equals(".jpeg") || suffix.toLowerCase().equals(".jpg")
                        || suffix.toLowerCase().equals(".png") || suffix.toLowerCase().equals(".gif")) {
                    imgurl = url;
                } else if (suffix.toLowerCase().equals(".mp4")) {
                    videoUrl = url;
                    isVideo = true;
                }
            }

            // Any ".mp4" switches to video mode. The cover is the last image URL, or the empty
            // string when there is none, and tapping it opens ImagePagerActivity with only the
            // video URL.
            if (isVideo) {
                DisPlayUtils.setViewGone(recyclerViewPhotos);
                DisPlayUtils.setViewVisible(rl_video);
                GlideUtils.loadingImgDefalteTypeError(mActivity, imgurl, iv_item_class_albm_pic, R.drawable.img_defalte_images);
                final String finalVideoUrl = videoUrl;
                iv_item_class_albm_pic.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(finalVideoUrl);
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mActivity, list, 0, imageSize);
                });
            } else {
                DisPlayUtils.setViewVisible(recyclerViewPhotos);
                DisPlayUtils.setViewGone(rl_video);
                // Without a video, all URLs, including ones with other endings, go to a
                // three-column grid.
                recyclerViewPhotos.setLayoutManager(new GridLayoutManager(mActivity, 3));
                recyclerViewPhotos.setAdapter(new CirclePicListAdapter(mActivity, urls));
                //设置RecyclerView禁止滑动
                recyclerViewPhotos.setNestedScrollingEnabled(false);
                recyclerViewPhotos.setFocusableInTouchMode(false);
                recyclerViewPhotos.requestFocus();
            }
        } else {
            DisPlayUtils.setViewGone(recyclerViewPhotos);
            DisPlayUtils.setViewGone(rl_video);
        }

        // The names grid is built from the current user's name alone, so names1 always has one
        // entry and the five-column grid is shown.
        List<String> names1 = new ArrayList<>();
        names1.add(AppConstant.USER_NAME);
        if (!names1.isEmpty()) {
            DisPlayUtils.setViewVisible(recyclerViewNames);
            recyclerViewNames.setLayoutManager(new GridLayoutManager(mActivity, 5));
            recyclerViewNames.setAdapter(new GongyuDPStudentNamesAdapter(names1));
            //设置RecyclerView禁止滑动
            recyclerViewNames.setNestedScrollingEnabled(false);
            recyclerViewNames.setFocusableInTouchMode(false);
            recyclerViewNames.requestFocus();

        } else {
            DisPlayUtils.setViewGone(recyclerViewNames);
        }
        // With page 1, the list is cleared first; for example, after a reply the old comments are
        // dropped and the fresh COMMENT_LIST replaces them.
        List<DianPingBean.COMMENTLISTBean> list = data.COMMENT_LIST;
        if (page == 1) {
            parentBeans.clear();
        }
        parentBeans.addAll(list);
        parentCallBackAdapter.notifyDataSetChanged();
        // Ends both XRecyclerView indicators whether the load came from refresh or from another
        // path.
        irvRemark.refreshComplete();
        irvRemark.loadMoreComplete();
    }

    /****************************************
     * 生成构造评语内容
     ****************************************/
    private SpannableStringBuilder createbuilder(String[] strings) {
        // Joins the non-empty strings with "、", recording each piece's start and end in points,
        // and colours the whole text with one span. Null input returns an empty builder.
        // ["A","","B"] gives "A、B", and ["A","B",""] gives "A、B、", since only the true last index
        // skips the separator.
        if (strings == null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            return spannableStringBuilder;
        }
        Point[] points = new Point[strings.length];
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                continue;
            }
            int start = stringBuffer.length();
            if (i == strings.length - 1) {
                stringBuffer.append(strings[i]);
            } else {
                stringBuffer.append(strings[i]);
                stringBuffer.append("、");
            }
            int end = stringBuffer.length();
            points[i] = new Point(start, end);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer);
        // nextInt(6) yields 0 to 5, matching the six entries in colors.
        ForegroundColorSpan colorSpan = colors[new Random().nextInt(6)];
        spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;

    }
    /**
     * Six spans, all built from the same colour string, for createbuilder to pick from at random.
     */
    ForegroundColorSpan[] colors = {new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9"))};

    /******************************
     * 回复数
     *******************************/
    public static String getHfNum(String hfCount) {
        // Formats a reply count for display: "42" gives "42", "150" gives "99+", and text that is
        // not a number, including null, gives "0". Negative values pass through, so "-3" gives
        // "-3".
        int num = 0;
        try {
            num = Integer.valueOf(hfCount);
        } catch (NumberFormatException ex) {
            return "0";
        }
        if (num > 99) {
            return "99+";
        }
        return String.valueOf(num);
    }
}
