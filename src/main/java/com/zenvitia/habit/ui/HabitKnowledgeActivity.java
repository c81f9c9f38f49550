/*
 * Shows one discovery article with its comment list: loadData posts the page, user and article ids
 * through RSAHandler, then fills a shared comment list and rebinds a header view from the returned
 * bean. The header carries the article body in a WebView, and like, collect and comment controls;
 * like and collect calls change the cached bean and counts in place without reloading. Sending a
 * comment goes through FindCommentPresenter, which reports back through onComment or onFail; both
 * successful comments and comment likes reset to page 1 and reload. The page and footer status
 * fields tie pull-to-refresh, load-more and retry to the same loadData call.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.KonwPinglunAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.custom.view.observableView.ObservableRecyclerView;
import com.zenvitia.habit.custom.view.observableView.ObservableScrollViewCallbacks;
import com.zenvitia.habit.custom.view.observableView.ScrollState;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.mvp.presenter.FindCommentPresenter;
import com.zenvitia.habit.mvp.view.FindCommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.StrUtil;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Acts as the comment adapter's like callback and as the view for FindCommentPresenter, so both
 * route their results back into the same reload logic.
 */
public class HabitKnowledgeActivity extends BaseActivity implements KonwPinglunAdapter.PinglunDz, FindCommentView {
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Article id from the launching intent, sent as FIND_ID on every request and returned by
     * getFindId.
     */
    private String faxian_id;
    /**
     * One-based page number; refresh and comment callbacks reset it to 1, and load-more increments
     * it before calling loadData.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.rv_habit_knowledage)
    ObservableRecyclerView rvHabitKnowledage;
    private KonwPinglunAdapter konwPinglunAdapter;
    /**
     * Backing list shared with the adapter by reference, so loadData only mutates it and then
     * notifies the adapter.
     */
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Header view inflated once in initView; initHeadView looks up its children again on every
     * successful load.
     */
    private View inflate;
    private TextView tvScKnow;
    private TextView tvDzKnow;
    private TextView tvPlKnow;
    private ImageView tvScKnowimg;
    private ImageView tvDzKnowimg;
    private ImageView tvPlKnowimg;
    private FaxianDetailBean bean;
    /**
     * Whether the current user has liked the article; set from ILIKE on each load and set true
     * after a like succeeds, so a second tap sends nothing.
     */
    private boolean isLick = false;
    /**
     * True while the scroll offset is below 150 pixels; flips only when the offset crosses that
     * mark.
     */
    private boolean isUp = true;
    private int type=1;
    private String format;
    private FindCommentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before the send button can call commentFind.
        this.presenter = new FindCommentPresenter(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_knowledge);
    }

    @Override
    protected void loadData() {
        // Only the first load shows the blocking dialog; later refreshes and pages rely on the
        // list's own indicators.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            LoadingDialog.showDialogForLoading(mActivity);
        }
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        map.put("USER_ID", AppConstant.USER_ID + "");
        // The intent's format extra is forwarded as the discovery type id.
        map.put("FIND_TYPE_ID", format + "");
        map.put("SIGN", "2");
        map.put("FIND_ID", faxian_id);
        // The plain parameter map is passed through RSAHandler.handleRSA before the call is
        // queued, so the request receives its processed form rather than the raw map.
        api.FaxianDetail(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            protected void onSuccess(BaseEntity<FaxianDetailBean> data) {
                rvHabitKnowledage.setRefreshing(false);
                bean = data.getData();
                List<FaxianDetailBean.COMMENTLISTBean> commentlist = bean.getCOMMENTLIST();
                // Clears any error view left by an earlier failure before the results are shown.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // Every page decides whether the list is already complete: a
                // response of 7 comments with pageSize 10 marks the footer as ended, while 10
                // leaves paging on. Later pages append to commentall instead of replacing it.
                if (page == 1) {
                    commentall.clear();
                    if (commentlist.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    loadMoreFooterView.setStatus(commentlist.size() < pageSize
                            ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                }
                // On page 1 the list was cleared first, so this replaces it; on later pages it
                // appends after existing comments.
                commentall.addAll(commentlist);
                // The header is rebound on every page, not only the first, so counts and like
                // state follow the latest response.
                initHeadView(bean);
                konwPinglunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                rvHabitKnowledage.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // The error view replaces whatever is in line_root; tapping it retries with the
                // current page value, which load-more has already incremented, so the same page is
                // asked for again.
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(inflate);
            }
        });
    }

    @Override
    protected void initView() {
        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the send button's colour changes with the text; emptiness is checked again
                // on send, and there trimmed.
                if (TextUtils.isEmpty(s.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        Intent intent = getIntent();
        // The type extra defaults to 1; only 1, 4 and 6 set a title here, so any other value
        // leaves the title as it was.
        type =intent.getIntExtra("type",1);
        if(type==1){
            setTitle("习惯知识详情");

        }else if(type==4){
            setTitle("成长热点详情");
        }else if(type==6){
            setTitle("活动资讯详情");
        }
        faxian_id = intent.getStringExtra("faxian_id");
        format = intent.getStringExtra("format");
        rvHabitKnowledage.setLayoutManager(new LinearLayoutManager(this));
        konwPinglunAdapter = new KonwPinglunAdapter(this, commentall, this);
        // Inflated against the list for layout parameters but not attached, since addHeaderView
        // places it.
        inflate = LayoutInflater.from(mActivity).inflate(R.layout.habit_know_head, rvHabitKnowledage, false);
        rvHabitKnowledage.addHeaderView(inflate);
        loadMoreFooterView = (LoadMoreFooterView) rvHabitKnowledage.getLoadMoreFooterView();
        loadMoreFooterView.setEndHintContent("——没有更多评论了——");
        rvHabitKnowledage.setIAdapter(konwPinglunAdapter);
        rvHabitKnowledage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();

            }
        });
        rvHabitKnowledage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging proceeds only when the footer allows it and the adapter reports at least
                // one item; otherwise the footer is marked ended and no request is made.
                if (loadMoreFooterView.canLoadMore() &&
                        konwPinglunAdapter.getItemCount() > 0) {
                    // The page is advanced before loading; a failed request keeps this higher
                    // value for the retry.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    ++page;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
        rvHabitKnowledage.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // With a threshold of 150, scrolling to 200 sets isUp false and coming back to 100
                // sets it true; a value of exactly 150 changes nothing.
                if (isUp && scrollY > 150) {
                    isUp = false;
                }
                if (!isUp && scrollY < 150) {
                    isUp = true;
                }
            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {


            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Estimates the scroll offset by assuming every row above is as tall as the first visible one:
     * position 3, height 200 and top -50 give 3 * 200 + 50 = 650.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvHabitKnowledage.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Rebinds every header child from the bean; setting click listeners again on each load
     * replaces the previous ones rather than stacking them.
     */
    private void initHeadView(final FaxianDetailBean bean) {
        // Only the string "1" counts as liked; any other value, including null, leaves the article
        // unliked.
        this.isLick = "1".equals(bean.getILIKE());
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title_know);
        TextView tvDate = (TextView) inflate.findViewById(R.id.tv_date_know);
        TextView tvKey = (TextView) inflate.findViewById(R.id.tv_key_know);
        TextView tvFrom = (TextView) inflate.findViewById(R.id.tv_from_know);
        TextView tvYD = (TextView) inflate.findViewById(R.id.tv_yd_know);
        WebView wvHeadHabit = inflate.findViewById(R.id.wv_habit_know_head_content);
        tvScKnow = inflate.findViewById(R.id.tv_sc_know);
        tvDzKnow = inflate.findViewById(R.id.tv_dz_know);
        tvPlKnow = inflate.findViewById(R.id.tv_pl_know);
        tvScKnowimg = inflate.findViewById(R.id.tv_sc_knowimg);
        tvDzKnowimg = inflate.findViewById(R.id.tv_dz_knowimg);
        tvPlKnowimg = inflate.findViewById(R.id.tv_pl_knowimg);
        tvTitle.setText(bean.getFIND_TITLE());
        tvDate.setText(bean.getFIND_TIME());
        tvKey.setText(bean.getFIND_KEYWORD());
        tvFrom.setText(bean.getFIND_SOURCE());
        tvYD.setText(String.format("阅读 %s", bean.getFIND_LOOK()));
        // Counts pass through StrUtil.nullToInt before display, so the header shows a number built
        // from the bean's string fields.
        tvScKnow.setText(StrUtil.nullToInt(bean.getFIND_COLLECTION()) + "");
        tvDzKnow.setText(StrUtil.nullToInt(bean.getFIND_LIKE()) + "");
        tvPlKnow.setText(StrUtil.nullToInt(bean.getFIND_COMMENT()) + "");
        wvHeadHabit.setFocusable(false);
        // The article body is HTML text from the bean, loaded with no base URL and UTF-8 encoding.
        wvHeadHabit.loadDataWithBaseURL(null, bean.getFIND_CONTENT(), "text/html", "UTF-8", null);
        updateParse(bean);
        updateCollction(bean);
        // Text and icon share the same handler: anonymous users get the login dialog, and a like
        // request is sent only while isLick is false, so liking cannot be undone here.
        tvDzKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                if (!isLick) {
                    DianZanWZ();
                }
            }
        });
        tvDzKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                if (!isLick) {
                    DianZanWZ();
                }
            }
        });
        // ICOLLECTION "1" means already collected, so the tap sends "2" to remove it; any other
        // value sends "1" to add it. The captured bean is the same object SouCangWZ updates, so
        // the next tap sees the flipped state.
        tvScKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                if ("1".equals(bean.getICOLLECTION())) {
                    SouCangWZ("2");
                } else {
                    SouCangWZ("1");
                }
            }
        });
        tvScKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                if ("1".equals(bean.getICOLLECTION())) {
                    SouCangWZ("2");
                } else {
                    SouCangWZ("1");
                }
            }
        });
        tvPlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                // Clears hint and text, shows the input panel, then focuses the field before
                // opening the keyboard so input goes to it.
                etHabitKnowledageCommentContent.setHint("");
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });
        tvPlKnowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog();
                    return;
                }
                etHabitKnowledageCommentContent.setHint("");
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });
        // Tapping the panel area closes the keyboard and hides the panel; the typed text stays
        // until the next open or a successful send.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);
            }
        });
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected here, matching the trimmed text
                // getCommentContent hands to the presenter.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(getApplicationContext(), etHabitKnowledageCommentContent);
                startProgressDialog();
                presenter.commentFind();
                // The button stays disabled until onComment or onFail re-enables it, blocking
                // duplicate sends while the request is pending.
                tvHabitKnowledageCommentSend.setEnabled(false);
            }
        });
    }

    /**
     * Picks the like icon from ILIKE; called on each header bind and after a like succeeds.
     */
    private void updateParse(FaxianDetailBean bean) {
        if ("1".equals(bean.getILIKE())) {
            tvDzKnowimg.setImageResource(R.drawable.ic_class_comment_xin_checked);
        } else {
            tvDzKnowimg.setImageResource(R.drawable.ic_class_comment_xin_default);
        }
    }

    /**
     * Picks the collect icon from ICOLLECTION, with "1" showing the selected drawable.
     */
    private void updateCollction(FaxianDetailBean bean) {
        if ("1".equals(bean.getICOLLECTION())) {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_xuan_icon);
        } else {
            tvScKnowimg.setImageResource(R.mipmap.shoucang_icon);
        }
    }

    /**
     * Sends the like for this article; on success it updates state locally instead of reloading.
     */
    private void DianZanWZ() {
        final Api api = RetrofitManager.getInstance();

        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("FIND_ID", faxian_id);
        api.FaxianDianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // A non-empty integral value in the response opens the points dialog before the +1
                // animation.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
                GoodView goodView = new GoodView(mActivity);
                goodView.setTextInfo("+1", mActivity.getResources().getColor(R.color.appColor), 13);
                HabitKnowledgeActivity.this.isLick = true;
                goodView.show(tvDzKnow);
                bean.setILIKE("1");
                // The stored like count is a string, so it is converted, incremented and written
                // back: "12" becomes 13 on both the bean and the header.
                int i = StrUtil.nullToInt(bean.getFIND_LIKE());
                i++;
                bean.setFIND_LIKE(i + "");
                tvDzKnow.setText(i + "");
                updateParse(bean);
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });

    }

    /**
     * The type argument chooses add or remove on the server; the success branch flips local state
     * from the bean's current flag, not from this argument.
     */
    private void SouCangWZ(String stype) {
        final Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("FIND_ID", faxian_id);
        map.put("TYPE", stype);
        api.FaxianSouCang(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                int i = StrUtil.nullToInt(bean.getFIND_COLLECTION());
                // Collected with a count of 5 becomes ICOLLECTION "2" and count 4; uncollected
                // with 5 becomes "1" and 6.
                if ("1".equals(bean.getICOLLECTION())) {
                    bean.setICOLLECTION("2");
                    i = i - 1;
                    bean.setFIND_COLLECTION(i + "");
                } else {
                    bean.setICOLLECTION("1");
                    i = i + 1;
                    bean.setFIND_COLLECTION(i + "");
                }
                tvScKnow.setText(bean.getFIND_COLLECTION());
                updateCollction(bean);
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Shown whenever an action needs a user id and AppConstant.USER_ID is empty.
     */
    private void openLoginTipsDialog() {
        NoChildFragment noChildFragment = new NoChildFragment();
        noChildFragment.show(getSupportFragmentManager(), "loginTips");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Called by the adapter after a comment like; reloads from page 1 so like counts in the list
     * come from the server.
     */
    @Override
    public void onPinglunDz() {
        // Hiding the footer first clears any earlier end state so paging can start again after the
        // reload.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    /**
     * Presenter success path: shows the points dialog for a non-empty integral, reloads comments
     * from page 1 so the new one appears, then restores the send button and closes the input
     * panel.
     */
    @Override
    public void onComment(String integral) {
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
        etHabitKnowledageCommentContent.setText("");
        rlHabitKnowledgeComment.setVisibility(View.GONE);
        DensityUtil.hideSoftInput(this, etHabitKnowledageCommentContent);
    }

    @Override
    public String getFindId() {
        return faxian_id;
    }

    @Override
    public String getCommentContent() {
        return etHabitKnowledageCommentContent.getText().toString().trim();
    }

    @Override
    public void onFail(String error) {
        showToast(error);
        tvHabitKnowledageCommentSend.setEnabled(true);
        stopProgressDialog();
    }
}
