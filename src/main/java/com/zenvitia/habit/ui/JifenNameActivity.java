/*
 * Shows a user's habit-coin (习惯币) balance, total, level and title in a header, with a paged list
 * of coin records under it. initView builds the header and its previous/next level panels, hands
 * the shared `all` list to the adapter, and wires refresh and load-more; both set `page` and call
 * loadData. loadData sends the user id, page and row count through RSAHandler. On success it
 * rebuilds the header from page 1 and appends records; on failure it puts a tap-to-retry view into
 * line_root. The level panels move curentLevel through the level list without a request, and
 * updateLeavelUI redraws from it.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.JifenAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.JifenNameBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class JifenNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_score)
    IRecyclerView rvScore;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Header views are looked up in the inflated head layout in initView rather than bound by
     * annotation, so they stay null until initView has run.
     */
    private TextView tv_yue_jifen, tv_jifen_num, tv_lv_dengji, tv_lv_chenghao;
    private LinearLayout nextLeaevlLl, proviesLeavelLl;
    private ImageView scoreImgIv;
    private TextView proviesLevelTv, proviesNameTv, proviesScoreTv, nextLevelTv, nextNameTv, nextScoreTv, myLevelTv, myNameTv;
    /**
     * Comes from the "userid" intent extra; when it is null or empty, loadData sends
     * AppConstant.USER_ID instead.
     */
    private String userid;
    /**
     * This 1-based page number is sent as PAGE. Refresh resets it to 1 and load-more increments
     * it, both before calling loadData.
     */
    private int page = 1;
    private int pageSize = 10;
    private JifenAdapter jifenAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The adapter holds this same list object, so after initView it is only changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<JifenNameBean.INTEGRALBean> all = new ArrayList<>();
    /**
     * Index into jifenNameBean.getLIST() of the level shown in the header. initTopView sets it to
     * the user's own grade, then the previous/next panels move it within 0 to size-1.
     */
    private int curentLevel = 0;
    /**
     * Holds the latest successful response; initTopView, updateLeavelUI and the next-panel bound
     * all read from it.
     */
    private JifenNameBean jifenNameBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_jifen_name);
    }

    @Override
    protected void loadData() {
        // The loading placeholder and dialog appear only on the first call; later refreshes and
        // page loads rely on the refresh spinner or the footer instead.
        if (isFirstLoadData) {
            line_root.addView(LayoutInflater.from(JifenNameActivity.this).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            ));
            LoadingDialog.showDialogForLoading(this);
            isFirstLoadData = false;
        }
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", TextUtils.isEmpty(userid) ? AppConstant.USER_ID : userid);
        params.put("PAGE", "" + page);
        params.put("ROWS", "" + pageSize);
        Call call = api.JifenName(RSAHandler.handleRSA(params));
        // Captures the page this request is for. For example, if page 2 is in flight and a
        // pull-to-refresh sets page back to 1, the page-2 reply sees 2 != 1 and is dropped, so its
        // rows are not appended to the refreshed list.
        final int requestPage = page;
        call.enqueue(new BaseCallback<BaseEntity<JifenNameBean>>() {

            @Override
            public void onSuc(Response<BaseEntity<JifenNameBean>> response) {
                if (requestPage != page) {
                    return;
                }
                rvScore.setRefreshing(false);
                jifenNameBean = response.body().getData();
                // Removes the loading placeholder or an earlier error view.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                List<JifenNameBean.INTEGRALBean> beans = response.body().getData().getINTEGRAL();
                // Page 1 replaces the list and redraws the header, and fewer than pageSize rows
                // (e.g. 7 < 10) marks the end. On later pages, an empty page marks the end and any
                // rows hide the footer so load-more can fire again.
                if (requestPage == 1) {
                    all.clear();
                    initTopView();
                    if (beans.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else if (beans.isEmpty()) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                all.addAll(beans);
                jifenAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                rvScore.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // Tapping the error view calls loadData with the page already set by whatever
                // triggered the failed request.
                View viewroot = LayoutInflater.from(JifenNameActivity.this).inflate(R.layout.zhuye_errordata, null);
                viewroot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(viewroot);
            }
        });
    }

    /**
     * Fills balance, total, grade and title from INFO, then scans LIST for the entry whose grade
     * number equals the user's. A match sets curentLevel and redraws the panels. The loop does not
     * stop early, so the last match wins; with no match, curentLevel keeps its old value and the
     * panels are not redrawn.
     */
    private void initTopView() {
        tv_yue_jifen.setText(jifenNameBean.getINFO().getUSER_INTEGRAL_NUM());
        tv_jifen_num.setText(jifenNameBean.getINFO().getUSER_TOTAL_INTEGRAL());
        myLevelTv.setText(jifenNameBean.getINFO().getUSER_GRADE());
        myNameTv.setText(jifenNameBean.getINFO().getUSER_TITLE());

        for (int i = 0; i < jifenNameBean.getLIST().size(); i++) {
            if (jifenNameBean.getINFO().getINTEGRAL_GRADE_NUM().equals(jifenNameBean.getLIST().get(i).getINTEGRAL_GRADE_NUM())) {
                curentLevel = i;
                updateLeavelUI();
            }
        }
    }

    @Override
    protected void initView() {
        userid = getIntent().getStringExtra("userid");

        tvTitle.setText("习惯币称号");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("习惯币获取规则");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules link opens RegisterAgreementActivity with type 4.
                Intent intent = new Intent(JifenNameActivity.this, RegisterAgreementActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        // Inflated with no parent, then attached as the list header at rvScore.addHeaderView.
        View head = LayoutInflater.from(this).inflate(R.layout.jifen_name_head, null);
        tv_yue_jifen = (TextView) head.findViewById(R.id.tv_yue_jifen);
        tv_jifen_num = (TextView) head.findViewById(R.id.tv_jifen_num);
        tv_lv_dengji = (TextView) head.findViewById(R.id.tv_lv_dengji);
        tv_lv_chenghao = (TextView) head.findViewById(R.id.tv_lv_chenghao);
        scoreImgIv = (ImageView) head.findViewById(R.id.iv_score_level_img);

        proviesLeavelLl = (LinearLayout) head.findViewById(R.id.ll_score_provies_level);
        nextLeaevlLl = (LinearLayout) head.findViewById(R.id.ll_score_next_level);
        proviesLevelTv = (TextView) head.findViewById(R.id.tv_score_provies_level);
        proviesNameTv = (TextView) head.findViewById(R.id.tv_score_provies_name);
        proviesScoreTv = (TextView) head.findViewById(R.id.tv_score_provies_score);
        nextLevelTv = (TextView) head.findViewById(R.id.tv_score_next_level);
        nextNameTv = (TextView) head.findViewById(R.id.tv_score_next_name);
        nextScoreTv = (TextView) head.findViewById(R.id.tv_score_next_score);
        myLevelTv = (TextView) head.findViewById(R.id.tv_score_my_level);
        myNameTv = (TextView) head.findViewById(R.id.tv_score_my_name);
        proviesLeavelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops at index 0 and only redraws the header locally; no request is sent.
                if (curentLevel > 0) {
                    curentLevel--;
                    updateLeavelUI();
                }
            }
        });
        nextLeaevlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last index of the level list.
                if (curentLevel < jifenNameBean.getLIST().size() - 1) {
                    curentLevel++;
                    updateLeavelUI();
                }
            }
        });
        rvScore.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvScore.getLoadMoreFooterView();
        rvScore.addHeaderView(head);

        all = new ArrayList();
        // The adapter receives this list object, which loadData later fills in place.
        jifenAdapter = new JifenAdapter(this, all);
        rvScore.setIAdapter(jifenAdapter);
        rvScore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any end or loading state left by earlier pages before page 1 is fetched
                // again.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        rvScore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when the footer allows it and the adapter reports items, so
                // it does not fire before the first page has filled the list.
                if (loadMoreFooterView.canLoadMore() && jifenAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    /**
     * Shows three levels around curentLevel, with each neighbour clamped to the list ends. Example
     * with 5 levels: at 0 the previous panel also shows index 0 and the next shows 1; at 4 the
     * previous shows 3 and the next repeats 4. The image, Lv label and title use curentLevel
     * itself.
     */
    private void updateLeavelUI() {
        int up = curentLevel;
        if (up - 1 >= 0) {
            up--;
        } else {
            up = 0;
        }
        proviesLevelTv.setText("LV" + jifenNameBean.getLIST().get(up).getINTEGRAL_GRADE_NUM());
        proviesNameTv.setText(jifenNameBean.getLIST().get(up).getINTEGRAL_GRADE_TITLE());
        proviesScoreTv.setText("习惯币" + jifenNameBean.getLIST().get(up).getINTEGRAL_GRADE_MIN() + "分");
        GlideUtils.loadingImgDefalteType(this, jifenNameBean.getLIST().get(curentLevel).getINTEGRAL_GRADE_URL(), scoreImgIv);
        tv_lv_dengji.setText("Lv" + jifenNameBean.getLIST().get(curentLevel).getINTEGRAL_GRADE_NUM());
        tv_lv_chenghao.setText((jifenNameBean.getLIST().get(curentLevel).getINTEGRAL_GRADE_TITLE()));
        int next = curentLevel;
        if (curentLevel + 1 <= jifenNameBean.getLIST().size() - 1) {
            next++;
        } else {
            next = jifenNameBean.getLIST().size() - 1;
        }

        nextLevelTv.setText("LV" + jifenNameBean.getLIST().get(next).getINTEGRAL_GRADE_NUM());
        nextNameTv.setText(jifenNameBean.getLIST().get(next).getINTEGRAL_GRADE_TITLE());
        nextScoreTv.setText("习惯币" + jifenNameBean.getLIST().get(next).getINTEGRAL_GRADE_MIN() + "分");
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
