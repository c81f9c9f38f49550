/*
 * Flattens a list of class rewards into award cards, one per ViewPager page, under a bottom bar
 * with the current card's description, time and praise and comment counts. pages and current are
 * the shared state: initView builds pages and picks current, page changes move current, and every
 * bar action works on currentBean(). The presenter callbacks for praise, comment and description
 * update every card of the same reward through sameReward, set RESULT_OK and redraw through
 * showCurrent. Comments load pageSize at a time into comments; page, hasMore and loadingMore let
 * onFail undo a failed scroll load.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.RewardCommentAdapter;
import com.zenvitia.habit.bean.ClassRewardBean;
import com.zenvitia.habit.bean.RewardCommentBean;
import com.zenvitia.habit.bean.RewardCommentResponseBean;
import com.zenvitia.habit.bean.RewardListBean;
import com.zenvitia.habit.fragment.RewardDetailFragment;
import com.zenvitia.habit.mvp.presenter.MiaoShuPresenter;
import com.zenvitia.habit.mvp.presenter.RewardCommentListPresenter;
import com.zenvitia.habit.mvp.presenter.RewardCommentPresenter;
import com.zenvitia.habit.mvp.presenter.RewardParisePresenter;
import com.zenvitia.habit.mvp.view.MiaoShuView;
import com.zenvitia.habit.mvp.view.RewardCommentListView;
import com.zenvitia.habit.mvp.view.RewardCommentView;
import com.zenvitia.habit.mvp.view.RewardPariseView;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the award cards of the rewards in "rewardBeen", opened at the reward "position". A
 * reward's praise, comments and description are shared by all its cards: anyone can praise and
 * comment, the child who won it can write the description. Any change ends the screen with
 * RESULT_OK, so the caller's list reloads.
 */
public class RewardDetailActivity extends BaseActivity implements RewardPariseView, RewardCommentView,
        RewardCommentListView, MiaoShuView {
    @BindView(R.id.vp_class_albm_detail)
    ViewPager vpClassAlbmDetail;
    @BindView(R.id.iv_class_albm_back)
    ImageView ivClassAlbmBack;
    @BindView(R.id.tv_class_albm_detail_top)
    TextView tvClassAlbmDetailTop;
    @BindView(R.id.rl_include_class_albm_bottom_title)
    RelativeLayout rlIncludeClassAlbmBottomTitle;
    @BindView(R.id.tv_include_class_albm_bottom_content)
    TextView tvIncludeClassAlbmBottomContent;
    @BindView(R.id.tv_include_class_albm_bottom_time)
    TextView tvIncludeClassAlbmBottomTime;
    /** "写描述", shown to the child who won the reward. */
    @BindView(R.id.v_include_class_albm_comment)
    TextView vIncludeClassAlbmComment;
    @BindView(R.id.iv_include_class_albm_bottom_parise)
    ImageView ivIncludeClassAlbmBottomParise;
    @BindView(R.id.tv_include_class_albm_bottom_parise_num)
    TextView tvIncludeClassAlbmBottomPariseNum;
    @BindView(R.id.ll_class_albm_bottom_parise)
    LinearLayout llClassAlbmBottomParise;
    @BindView(R.id.tv_include_class_albm_bottom_comment)
    TextView tvIncludeClassAlbmBottomComment;
    @BindView(R.id.ll_class_albm_detail_comment)
    LinearLayout llClassAlbmDetailComment;
    @BindView(R.id.ll_class_albm_detail_bottom)
    LinearLayout llClassAlbmDetailBottom;
    @BindView(R.id.tv_class_albm_comment_title)
    TextView tvClassAlbmCommentTitle;
    @BindView(R.id.iv_class_albm_detail_comment_to_down)
    ImageView ivClassAlbmDetailCommentToDown;
    @BindView(R.id.rv_class_albm_comment_list)
    RecyclerView rvClassAlbmCommentList;
    @BindView(R.id.tv_class_albm_comment_empty)
    TextView tvClassAlbmCommentEmpty;
    @BindView(R.id.et_include_class_albm_bottom_comment)
    TextView etIncludeClassAlbmBottomComment;
    @BindView(R.id.ll_include_class_albm_comment)
    LinearLayout llIncludeClassAlbmComment;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    /** Names what the input sends: "评论" or "描述". */
    @BindView(R.id.plorms)
    TextView plorms;
    /** Folds the bottom bar away; a tap on the top counter brings it back. */
    @BindView(R.id.down)
    ImageView down;

    /** One card per page; the reward fields (content, isLike, counts...) are copied onto each. */
    private List<RewardListBean> pages = new ArrayList<>();
    /**
     * This is the index in pages of the shown card. It stays 0 when pages is empty, a case
     * currentBean guards.
     */
    private int current;
    /**
     * Decides what the send button does: true sends the description, false a comment. Only
     * openInput sets it.
     */
    private boolean isDescInput;

    private RewardParisePresenter rewardParisePresenter;
    private RewardCommentPresenter rewardCommentPresenter;
    private RewardCommentListPresenter rewardCommentListPresenter;
    private MiaoShuPresenter miaoShuPresenter;
    private RewardCommentAdapter commentAdapter;
    private List<RewardCommentBean> comments = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * True after a full page of comments. It is cleared before the next page is asked for, so the
     * scroll listener cannot ask twice.
     */
    private boolean hasMore;
    /**
     * Set only for requests started by scrolling, so that onFail rolls page back just for those.
     */
    private boolean loadingMore;
    /**
     * The card that was tapped for praise. It is kept because the user may page away before
     * onPariseReward arrives.
     */
    private RewardListBean parisedBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_reward_detail);
    }

    @Override
    protected void initView() {
        List<ClassRewardBean> rewards = (List<ClassRewardBean>) getIntent().getSerializableExtra("rewardBeen");
        int position = getIntent().getIntExtra("position", 0);
        if (rewards != null) {
            for (int i = 0; i < rewards.size(); i++) {
                // current becomes the index in pages of the first card of the reward at position.
                // Rewards of 1, 3 and 2 cards with position 2 give current 4. When position is out
                // of range, current stays 0.
                if (i == position) {
                    current = pages.size();
                }
                addPages(rewards.get(i));
            }
        }

        rewardParisePresenter = new RewardParisePresenter(this);
        rewardCommentPresenter = new RewardCommentPresenter(this);
        rewardCommentListPresenter = new RewardCommentListPresenter(this);
        miaoShuPresenter = new MiaoShuPresenter(this);

        rvClassAlbmCommentList.setLayoutManager(new LinearLayoutManager(mActivity));
        // comments is handed to the adapter and only changed in place, so notifyDataSetChanged
        // picks up each update.
        commentAdapter = new RewardCommentAdapter(mActivity, comments);
        rvClassAlbmCommentList.setAdapter(commentAdapter);
        rvClassAlbmCommentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is asked for once the list is scrolled to its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !recyclerView.canScrollVertically(1)) {
                    // Clearing hasMore at once stops further idle events at the bottom from asking
                    // again while this page loads. onGetRewardCommentList or onFail sets it back.
                    hasMore = false;
                    loadingMore = true;
                    page++;
                    loadComments();
                }
            }
        });

        // Each page's fragment is built from its card. pages is filled only before this point, so
        // the count reported here stays fixed.
        vpClassAlbmDetail.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                RewardDetailFragment fragment = new RewardDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("rewardListBean", pages.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        vpClassAlbmDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showCurrent();
            }
        });
        // Jumps to the starting card without animation. For card 0 this fires no onPageSelected,
        // which is why showCurrent is also called below.
        vpClassAlbmDetail.setCurrentItem(current, false);

        // One listener sends all nine clickable views to onViewClick, which switches on the view
        // id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        ivClassAlbmBack.setOnClickListener(clickListener);
        llClassAlbmBottomParise.setOnClickListener(clickListener);
        llClassAlbmDetailComment.setOnClickListener(clickListener);
        etIncludeClassAlbmBottomComment.setOnClickListener(clickListener);
        vIncludeClassAlbmComment.setOnClickListener(clickListener);
        ivClassAlbmDetailCommentToDown.setOnClickListener(clickListener);
        tvHabitKnowledageCommentSend.setOnClickListener(clickListener);
        down.setOnClickListener(clickListener);
        tvClassAlbmDetailTop.setOnClickListener(clickListener);
        // Draws the bar for the starting card, even when the pager raised no page-selected event.
        showCurrent();
    }

    /**
     * A reward's cards are the entries of its AWARD_LIST; a reward without entries is one card
     * of its own picture.
     */
    private void addPages(ClassRewardBean reward) {
        List<RewardListBean> cards = reward.getAWARD_LIST();
        if (cards == null || cards.isEmpty()) {
            RewardListBean card = new RewardListBean();
            card.setHABIT_NAME(reward.getHABIT_NAME());
            card.setAWARD_USER_NAME(reward.getUSER_REALNAME());
            card.setUSER_AWARD_TIME(reward.getUSER_AWARD_TIME());
            cards = new ArrayList<>();
            cards.add(card);
        }
        for (RewardListBean card : cards) {
            // A card without a picture of its own takes the reward's picture.
            if (TextUtils.isEmpty(card.getAWARD_URL())) {
                card.setAWARD_URL(reward.getAWARD_URL());
            }
            // The values that belong to the reward are copied onto every card. That is why later
            // updates must walk sameReward instead of changing only the current card.
            card.setContent(reward.getAWARD_DESC_VALUE());
            card.setIsLike(reward.getAWARD_ISLIKE());
            card.setAwardType(reward.getAWARD_TYPE());
            card.setHabitId(reward.getHABIT_ID());
            card.setPariseNum(reward.getAWARD_LIKES());
            card.setCommmentNum(reward.getAWARD_COMMENTS());
            card.setRewardUserId(reward.getUSER_ID());
            pages.add(card);
        }
    }

    @Override
    protected void loadData() {
    }

    private RewardListBean currentBean() {
        // Returns null only when there are no cards; otherwise initView and the pager keep current
        // within pages.
        return pages.isEmpty() ? null : pages.get(current);
    }

    /** The cards of the same reward as the current one. */
    private List<RewardListBean> sameReward() {
        return sameReward(currentBean());
    }

    private List<RewardListBean> sameReward(RewardListBean bean) {
        List<RewardListBean> list = new ArrayList<>();
        for (RewardListBean card : pages) {
            // Cards of one reward are matched by winner id, award type and habit id together, and
            // TextUtils.equals counts two nulls as equal. bean must not be null.
            if (TextUtils.equals(card.getRewardUserId(), bean.getRewardUserId())
                    && TextUtils.equals(card.getAwardType(), bean.getAwardType())
                    && TextUtils.equals(card.getHabitId(), bean.getHabitId())) {
                list.add(card);
            }
        }
        return list;
    }

    private boolean isMine(RewardListBean bean) {
        // A missing login id never counts as the winner, even when the card's winner id is also
        // empty.
        return !TextUtils.isEmpty(AppConstant.USER_ID) && AppConstant.USER_ID.equals(bean.getRewardUserId());
    }

    private void showCurrent() {
        // The counter shows current+1 of the total, such as 5/6. With no cards it reads 1/0, and
        // the rest of the bar stays as laid out.
        tvClassAlbmDetailTop.setText((current + 1) + "/" + pages.size());
        RewardListBean bean = currentBean();
        if (bean == null) {
            return;
        }
        tvIncludeClassAlbmBottomContent.setText(TextUtil.URLdncode(StrUtil.nullToStr(bean.getContent())));
        tvIncludeClassAlbmBottomTime.setText(StrUtil.nullToStr(bean.getUSER_AWARD_TIME()));
        // Only the string "yes" counts as praised; any other value, null included, shows the icon
        // for not praised.
        ivIncludeClassAlbmBottomParise.setImageResource("yes".equals(bean.getIsLike()) ? R.drawable.icon_my_parise : R.drawable.icon_my_unparise);
        tvIncludeClassAlbmBottomPariseNum.setText(String.valueOf(StrUtil.nullToInt(bean.getPariseNum())));
        tvIncludeClassAlbmBottomComment.setText(String.valueOf(StrUtil.nullToInt(bean.getCommmentNum())));
        vIncludeClassAlbmComment.setVisibility(isMine(bean) ? View.VISIBLE : View.GONE);
        // Turning the page or redrawing after an update folds the comment list and the input away,
        // so the list never shows comments from another reward.
        closeComments();
    }

    private void onViewClick(View v) {
        RewardListBean bean = currentBean();
        // With no cards, every button except back does nothing.
        if (bean == null && v.getId() != R.id.iv_class_albm_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_class_albm_back:
                finish();
                break;
            case R.id.ll_class_albm_bottom_parise:
                // Praise works one way: a reward already praised is refused here without a
                // request.
                if ("yes".equals(bean.getIsLike())) {
                    showToast("已经赞过了");
                    return;
                }
                parisedBean = bean;
                rewardParisePresenter.pariseReward(bean.getRewardUserId(), bean.getAwardType(), bean.getHabitId());
                break;
            case R.id.ll_class_albm_detail_comment:
                // Opening the list always starts again at page 1 for the current card's reward.
                DisPlayUtils.setViewVisible(llIncludeClassAlbmComment);
                page = 1;
                loadComments();
                break;
            case R.id.iv_class_albm_detail_comment_to_down:
                closeComments();
                break;
            case R.id.et_include_class_albm_bottom_comment:
                openInput(false);
                break;
            case R.id.v_include_class_albm_comment:
                openInput(true);
                // The description input opens holding the current description for editing.
                // openInput empties the text, so this line must come after it.
                etHabitKnowledageCommentContent.setText(TextUtil.URLdncode(StrUtil.nullToStr(bean.getContent())));
                break;
            case R.id.tv_habit_knowledage_comment_send:
                // The trimmed text is what gets sent, and blank input is refused with a message
                // that fits the mode.
                String content = etHabitKnowledageCommentContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(isDescInput ? "请输入描述内容" : "请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                if (isDescInput) {
                    // No winner id is passed for a description; isMine shows this button only to
                    // the winner.
                    miaoShuPresenter.commentReward(bean.getAwardType(), bean.getHabitId(), content);
                } else {
                    // "0": a comment on the reward itself, not a reply.
                    rewardCommentPresenter.commentReward(bean.getRewardUserId(), bean.getAwardType(), bean.getHabitId(), content, "0");
                }
                break;
            case R.id.down:
                DisPlayUtils.setViewGone(llClassAlbmDetailBottom);
                break;
            case R.id.tv_class_albm_detail_top:
                DisPlayUtils.setViewVisible(llClassAlbmDetailBottom);
                break;
        }
    }

    /**
     * The comment and description buttons share one input row; isDescInput and plorms record which
     * of the two it is serving.
     */
    private void openInput(boolean desc) {
        isDescInput = desc;
        plorms.setText(desc ? "描述" : "评论");
        // Each opening empties the input, so half-typed text is dropped when the mode changes.
        etHabitKnowledageCommentContent.setText("");
        DisPlayUtils.setViewVisible(rlHabitKnowledgeComment);
        DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
    }

    private void closeComments() {
        DisPlayUtils.setViewGone(llIncludeClassAlbmComment);
        DisPlayUtils.setViewGone(rlHabitKnowledgeComment);
    }

    private void loadComments() {
        RewardListBean bean = currentBean();
        if (bean != null) {
            rewardCommentListPresenter.getRewardCommentList(bean.getAwardType(), bean.getHabitId(), page, pageSize);
        }
    }

    @Override
    public void onGetRewardCommentList(RewardCommentResponseBean body) {
        // Clearing on page 1 also covers the reload that follows a new comment.
        if (page == 1) {
            comments.clear();
        }
        // A null body counts as an empty page: comments is cleared on page 1, and hasMore becomes
        // false.
        List<RewardCommentBean> list = body == null ? null : body.getCOMMENTLIST();
        if (list != null) {
            comments.addAll(list);
        }
        // Another page is assumed only after a full one: 10 of 10 leaves hasMore true, while 7 of
        // 10 ends paging.
        hasMore = list != null && list.size() >= pageSize;
        loadingMore = false;
        tvClassAlbmCommentTitle.setText(String.format("评论(%s)", StrUtil.nullToInt(body == null ? null : body.getCOMMENTCOUNT())));
        tvClassAlbmCommentEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPariseReward() {
        // Uses the card remembered at tap time, so the right reward is updated even after paging
        // away. Each of its cards gets isLike "yes" and its count plus one, for example 3 becoming
        // 4.
        for (RewardListBean card : sameReward(parisedBean)) {
            card.setIsLike("yes");
            card.setPariseNum(String.valueOf(StrUtil.nullToInt(card.getPariseNum()) + 1));
        }
        // RESULT_OK tells the caller to reload. It stays set even if later actions fail.
        setResult(RESULT_OK);
        showCurrent();
    }

    @Override
    public void onCommentReward() {
        // Counts the new comment on every card of the current reward. The list is then reopened
        // and reloaded from page 1 so the new comment shows.
        for (RewardListBean card : sameReward()) {
            card.setCommmentNum(String.valueOf(StrUtil.nullToInt(card.getCommmentNum()) + 1));
        }
        setResult(RESULT_OK);
        etHabitKnowledageCommentContent.setText("");
        showCurrent();
        DisPlayUtils.setViewVisible(llIncludeClassAlbmComment);
        page = 1;
        loadComments();
    }

    @Override
    public void onMiaoShuComment() {
        // The description is read back from the input, which still holds the sent text. The
        // clearing below has to come after this read.
        String content = etHabitKnowledageCommentContent.getText().toString().trim();
        for (RewardListBean card : sameReward()) {
            card.setContent(content);
        }
        setResult(RESULT_OK);
        etHabitKnowledageCommentContent.setText("");
        showCurrent();
    }

    @Override
    public void onFail(String msg) {
        // Only a failed page started by scrolling is undone: page steps back, say from 3 to 2, and
        // hasMore is restored so the next scroll to the end tries again. Praise, comment,
        // description and first-page failures only show the message.
        if (loadingMore) {
            loadingMore = false;
            page--;
            hasMore = true;
        }
        showToast(msg);
    }
}
