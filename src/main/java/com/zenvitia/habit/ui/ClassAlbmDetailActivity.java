/*
 * Pages full screen through the class album items passed in the intent, one
 * ClassAlbumDetailFragment per item, and keeps the bottom bar in step with the item in view.
 * current is the single index that every action reads through currentBean; the pager's page-change
 * listener updates it and calls showCurrent. Likes, comments and the comment list go through three
 * presenters that call back into this activity as their view. onParise, onComment and
 * onGetClassAlbmComment update the item and the views, and onFail shows a failure's message.
 * Comment paging uses page, loadingMore and commentsEnd, and a page counts as loaded only once its
 * reply arrives.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassAlbmCommentAdapter;
import com.zenvitia.habit.bean.CommentBean;
import com.zenvitia.habit.bean.CommentListBean;
import com.zenvitia.habit.bean.PicOrVideoBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.fragment.ClassAlbumDetailFragment;
import com.zenvitia.habit.mvp.presenter.CircleParisePresenter;
import com.zenvitia.habit.mvp.presenter.ClassAlbmCommentPresenter;
import com.zenvitia.habit.mvp.presenter.CommentPresenter;
import com.zenvitia.habit.mvp.view.CirclePariseView;
import com.zenvitia.habit.mvp.view.ClassAlbmCommentView;
import com.zenvitia.habit.mvp.view.CommentView;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;
import com.zenvitia.habit.view.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the class album ("picOrVideoBeen", opened at "position"; "totalPic" is
 * the album's size). The bottom bar shows the current item's text and time, likes it and opens
 * its comments, which can be paged through and added to.
 */
public class ClassAlbmDetailActivity extends BaseActivity implements CirclePariseView, CommentView, ClassAlbmCommentView {
    @BindView(R.id.vp_class_albm_detail)
    LazyViewPager vpClassAlbmDetail;
    @BindView(R.id.ll_class_albm_detail_bottom)
    LinearLayout llClassAlbmDetailBottom;
    @BindView(R.id.tv_include_class_albm_bottom_content)
    TextView tvIncludeClassAlbmBottomContent;
    @BindView(R.id.tv_include_class_albm_bottom_time)
    TextView tvIncludeClassAlbmBottomTime;
    @BindView(R.id.cb_dianzan)
    CheckBox cb_dianzan;
    @BindView(R.id.cb_liuyan)
    TextView cb_liuyan;
    @BindView(R.id.rl_include_class_albm_bottom_title)
    RelativeLayout rlIncludeClassAlbmBottomTitle;
    /** Dims the picture behind the open comment list; a tap on it closes the list. */
    @BindView(R.id.v_include_class_albm_comment)
    View vIncludeClassAlbmComment;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.ll_include_class_albm_comment)
    LinearLayout llIncludeClassAlbmComment;
    @BindView(R.id.iv_class_albm_detail_comment_to_down)
    ImageView ivClassAlbmDetailCommentToDown;
    @BindView(R.id.rv_class_albm_comment_list)
    IRecyclerView rvClassAlbmCommentList;
    @BindView(R.id.et_include_class_albm_bottom_comment)
    TextView etIncludeClassAlbmBottomComment;
    @BindView(R.id.tv_class_albm_comment_empty)
    TextView tvClassAlbmCommentEmpty;
    @BindView(R.id.tv_class_albm_comment_title)
    TextView tvClassAlbmCommentTitle;
    @BindView(R.id.iv_class_albm_back)
    ImageView ivClassAlbmBack;
    @BindView(R.id.tv_class_albm_detail_top)
    TextView tvClassAlbmDetailTop;
    /** Folds the bottom bar away to leave the picture alone; a tap on the picture's top brings it back. */
    @BindView(R.id.down)
    ImageView down;

    private ArrayList<PicOrVideoBean> picOrVideoBeen;
    private String totalPic;
    /**
     * Index of the item in view; must be a valid index of picOrVideoBeen whenever the list isn't
     * empty, because currentBean reads it unchecked.
     */
    private int current;

    private CircleParisePresenter circleParisePresenter;
    private CommentPresenter commentPresenter;
    private ClassAlbmCommentPresenter classAlbmCommentPresenter;
    private ClassAlbmCommentAdapter commentAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Shared with commentAdapter and changed in place only.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Number of the last comment page taken into comments; only onGetClassAlbmComment advances it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True while a request for page + 1 is out; the reply uses it to know it should advance page
     * and append.
     */
    private boolean loadingMore;
    /**
     * Set when a reply held fewer than pageSize rows; stops further load-more requests.
     */
    private boolean commentsEnd;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_albm_detail);
    }

    @Override
    protected void initView() {
        // The extra is read with an unchecked cast; when it is missing the list is empty, the
        // pager has no pages and currentBean returns null.
        picOrVideoBeen = (ArrayList<PicOrVideoBean>) getIntent().getSerializableExtra("picOrVideoBeen");
        if (picOrVideoBeen == null) {
            picOrVideoBeen = new ArrayList<>();
        }
        totalPic = getIntent().getStringExtra("totalPic");
        current = getIntent().getIntExtra("position", 0);

        circleParisePresenter = new CircleParisePresenter(this);
        commentPresenter = new CommentPresenter(this);
        classAlbmCommentPresenter = new ClassAlbmCommentPresenter(this);

        rvClassAlbmCommentList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only load-more is used; the first page comes from tapping the comment count.
        rvClassAlbmCommentList.setRefreshEnabled(false);
        loadMoreFooterView = (LoadMoreFooterView) rvClassAlbmCommentList.getLoadMoreFooterView();
        rvClassAlbmCommentList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                PicOrVideoBean bean = currentBean();
                // Skips while a load-more is out, after the last page, or when there is no item.
                if (loadingMore || commentsEnd || bean == null) {
                    return;
                }
                loadingMore = true;
                // Asks for page + 1 without touching page; e.g. with page 1 shown this requests 2,
                // and page becomes 2 only when that reply arrives.
                classAlbmCommentPresenter.getClassAlbmComment(bean.getHABIT_DEVELOP_ID(), page + 1, pageSize);
            }
        });
        commentAdapter = new ClassAlbmCommentAdapter(mActivity, comments);
        rvClassAlbmCommentList.setIAdapter(commentAdapter);

        // The state pager adapter may destroy off-screen fragments and rebuild them through
        // getItem, so each fragment gets its item only through its arguments.
        vpClassAlbmDetail.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                ClassAlbumDetailFragment fragment = new ClassAlbumDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("picOrVideoBean", picOrVideoBeen.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return picOrVideoBeen.size();
            }
        });
        vpClassAlbmDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showCurrent();
            }
        });
        // No page-selected event fires when the pager already shows this item (e.g. position 0),
        // so showCurrent is called directly at the end of initView.
        vpClassAlbmDetail.setCurrentItem(current, false);

        // One listener sends all nine views to onViewClick, which switches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        ivClassAlbmBack.setOnClickListener(clickListener);
        cb_dianzan.setOnClickListener(clickListener);
        cb_liuyan.setOnClickListener(clickListener);
        etIncludeClassAlbmBottomComment.setOnClickListener(clickListener);
        ivClassAlbmDetailCommentToDown.setOnClickListener(clickListener);
        vIncludeClassAlbmComment.setOnClickListener(clickListener);
        tvHabitKnowledageCommentSend.setOnClickListener(clickListener);
        down.setOnClickListener(clickListener);
        tvClassAlbmDetailTop.setOnClickListener(clickListener);
        showCurrent();
    }

    /**
     * Nothing to fetch on open: the items come with the intent and comments load on demand.
     */
    @Override
    protected void loadData() {
    }

    private PicOrVideoBean currentBean() {
        return picOrVideoBeen.isEmpty() ? null : picOrVideoBeen.get(current);
    }

    /**
     * Shows the current item in the top counter and the bottom bar, and closes its comment list.
     */
    private void showCurrent() {
        PicOrVideoBean bean = currentBean();
        // E.g. current 2 with totalPic "30" shows "3/30"; with totalPic empty or null and five
        // items it shows "3/5".
        tvClassAlbmDetailTop.setText((current + 1) + "/" + (TextUtils.isEmpty(totalPic) ? picOrVideoBeen.size() : totalPic));
        if (bean == null) {
            return;
        }
        tvIncludeClassAlbmBottomContent.setText(TextUtil.URLdncode(StrUtil.nullToStr(bean.getHABIT_DEVELOP_SHARE())));
        tvIncludeClassAlbmBottomTime.setText(StrUtil.nullToStr(bean.getHABIT_DEVELOP_TIME()));
        cb_dianzan.setChecked("1".equals(bean.getISLIKE()));
        cb_dianzan.setText(String.valueOf(StrUtil.nullToInt(bean.getHABIT_DEVELOP_LIKE())));
        cb_liuyan.setText(String.valueOf(StrUtil.nullToInt(bean.getHABIT_DEVELOP_COMMENT())));
        // Any comment list open for the previous item is closed; its rows stay in comments until
        // the next first page replaces them.
        closeComments();
    }

    private void onViewClick(View v) {
        PicOrVideoBean bean = currentBean();
        switch (v.getId()) {
            case R.id.iv_class_albm_back:
                finish();
                break;
            case R.id.cb_dianzan:
                if (bean == null) {
                    return;
                }
                // The box shows the state the server confirms, not the tap.
                cb_dianzan.setChecked("1".equals(bean.getISLIKE()));
                circleParisePresenter.pariseCircle(bean.getHABIT_DEVELOP_ID());
                break;
            case R.id.cb_liuyan:
                if (bean == null) {
                    return;
                }
                DisPlayUtils.setViewVisible(llIncludeClassAlbmComment);
                DisPlayUtils.setViewVisible(vIncludeClassAlbmComment);
                // Opening the list always restarts at page 1, so the reply clears the old rows.
                page = 1;
                loadComments();
                break;
            case R.id.iv_class_albm_detail_comment_to_down:
            case R.id.v_include_class_albm_comment:
                closeComments();
                break;
            case R.id.et_include_class_albm_bottom_comment:
                // Only opens the input row and keyboard; sending is handled by the send button's
                // case.
                DisPlayUtils.setViewVisible(rlHabitKnowledgeComment);
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
                break;
            case R.id.tv_habit_knowledage_comment_send:
                // Trimmed first, so a comment of only spaces counts as empty.
                String content = etHabitKnowledageCommentContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入评论内容");
                    return;
                }
                if (bean == null) {
                    return;
                }
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                // "0" makes it a comment on the item itself, not a reply.
                commentPresenter.commentContent(bean.getHABIT_DEVELOP_ID(), content, "0");
                break;
            case R.id.down:
                // down hides the whole bottom bar; tapping the top counter shows it again.
                DisPlayUtils.setViewGone(llClassAlbmDetailBottom);
                break;
            case R.id.tv_class_albm_detail_top:
                DisPlayUtils.setViewVisible(llClassAlbmDetailBottom);
                break;
        }
    }

    private void closeComments() {
        DisPlayUtils.setViewGone(llIncludeClassAlbmComment);
        DisPlayUtils.setViewGone(vIncludeClassAlbmComment);
        DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
    }

    /**
     * Requests page, which both callers set to 1 first; clearing loadingMore makes the reply count
     * as that page, not as one more.
     */
    private void loadComments() {
        PicOrVideoBean bean = currentBean();
        loadingMore = false;
        if (bean != null) {
            classAlbmCommentPresenter.getClassAlbmComment(bean.getHABIT_DEVELOP_ID(), page, pageSize);
        }
    }

    @Override
    public void onGetClassAlbmComment(CommentListBean body) {
        // E.g. with page 1 shown and a load-more for 2 out, the reply sets page to 2 and the rows
        // are appended; a first-page reply leaves page at 1 and replaces the rows.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        if (page == 1) {
            comments.clear();
        }
        List<CommentBean> list = body == null ? null : body.getCOMMENTLIST();
        if (list != null) {
            comments.addAll(list);
        }
        // A short page ends paging.
        commentsEnd = list == null || list.size() < pageSize;
        // With pageSize 10, a page of 10 rows hides the footer and allows another load; 7 rows or
        // a null list shows THE_END and makes onLoadMore return early.
        if (commentsEnd) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        String count = body == null ? null : body.getCOMMENTCOUNT();
        // The title shows the server's total, not the number of rows loaded so far.
        tvClassAlbmCommentTitle.setText(String.format("评论(%s)", StrUtil.nullToInt(count)));
        tvClassAlbmCommentEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * The like is a switch on the server; the count follows the new state.
     */
    @Override
    public void onParise() {
        PicOrVideoBean bean = currentBean();
        if (bean == null) {
            return;
        }
        // E.g. 5 likes with ISLIKE "1" become 4 and "0"; with ISLIKE "0" they become 6 and "1".
        // Math.max keeps the count from going below 0.
        int likes = StrUtil.nullToInt(bean.getHABIT_DEVELOP_LIKE());
        if ("1".equals(bean.getISLIKE())) {
            bean.setISLIKE("0");
            bean.setHABIT_DEVELOP_LIKE(String.valueOf(Math.max(likes - 1, 0)));
        } else {
            bean.setISLIKE("1");
            bean.setHABIT_DEVELOP_LIKE(String.valueOf(likes + 1));
        }
        cb_dianzan.setChecked("1".equals(bean.getISLIKE()));
        // The bean is changed too, so the new state survives paging away and back.
        cb_dianzan.setText(bean.getHABIT_DEVELOP_LIKE());
    }

    /**
     * Only pariseCircle is called from this screen, and onParise handles both directions of the
     * switch.
     */
    @Override
    public void onCancleParise() {
    }

    @Override
    public void onComment(String integral) {
        // A non-empty integral from the server is shown in a points dialog.
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }
        etHabitKnowledageCommentContent.setText("");
        DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
        PicOrVideoBean bean = currentBean();
        if (bean != null) {
            // The item's comment count goes up by one locally, e.g. "3" to "4", with no refetch.
            bean.setHABIT_DEVELOP_COMMENT(String.valueOf(StrUtil.nullToInt(bean.getHABIT_DEVELOP_COMMENT()) + 1));
            cb_liuyan.setText(bean.getHABIT_DEVELOP_COMMENT());
        }
        // If the list is open it reloads from page 1 so the new comment appears.
        if (llIncludeClassAlbmComment.getVisibility() == View.VISIBLE) {
            page = 1;
            loadComments();
        }
    }

    @Override
    public void onFail(String msg) {
        // Clearing loadingMore lets the next scroll retry the same page, since page wasn't
        // advanced.
        loadingMore = false;
        showToast(msg);
    }
}
