/*
 * Shows a paged, searchable list of members of the circle whose id sits in AppConstant.CIECLE_ID.
 * The first load, a search from the keyboard and pull-to-refresh all reset page to 1 and call
 * searchContent, while scrolling to the end raises page. searchContent sends page, page size,
 * search text and a fixed flag through the RSA-wrapped request. Its callbacks either replace or
 * extend the shared alluser list that the adapter reads, and set the footer state. line_root works
 * as an overlay slot: first-page requests put a loading layout there, and each callback empties it
 * and may put a blank or error view in its place.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassMenberAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassMenberBean;
import com.zenvitia.habit.bean.ClassMenberResponseBean;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;
import com.zenvitia.habit.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 成员搜索列表页
 */
@Deprecated
public class ClassMenberActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_class_menber)
    IRecyclerView rvClassMenber;
    @BindView(R.id.line_root)
    LinearLayout line_root;


    private ClassMenberAdapter classMenberAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Page counter sent as PAGE, starting at 1. Only load-more raises it, and only a failed later
     * page lowers it.
     */
    private int page = 1;
    /**
     * Also serves as the end test: a first page with fewer rows than this marks the list as
     * finished.
     */
    private int pageSize = 10;
    private ClassMenberResponseBean classMenberResponseBean;
    /**
     * This same list instance is handed to the adapter in initView, so the callbacks change it in
     * place with clear and addAll rather than replacing it.
     */
    private List<ClassMenberBean> alluser = new ArrayList<>(); //全部成员集合
    private String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_menber);
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes the request replace the list rather than append to it.
        page = 1;
        searchContent();

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("成员列表");
        ivRight.setImageResource(R.mipmap.quanzi_fabu_1);
        etSearchContent.setHint("搜索成员昵称");

        // Read once here; every later request from this screen sends this value.
        circleId = AppConstant.CIECLE_ID;

        rvClassMenber.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvClassMenber.getLoadMoreFooterView();
        classMenberAdapter = new ClassMenberAdapter(this, alluser);
        rvClassMenber.setIAdapter(classMenberAdapter);
        rvClassMenber.setLoadMoreEnabled(true);

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL also catches an enter key press, so both the keyboard's search action
                // and enter start a fresh search from page 1.
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || i == EditorInfo.IME_NULL) {
                    page = 1;
                    searchContent();
                    return true;
                }
                return false;
            }
        });

        //刷新
        rvClassMenber.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the footer before reloading so an earlier end-of-list state is not shown
                // during the refresh.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                searchContent();
            }
        });

        //加载更多
        rvClassMenber.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requires rows already on screen, so load-more cannot fire before the first page
                // arrives; otherwise the footer is set to the end state.
                if (loadMoreFooterView.canLoadMore() && classMenberAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    searchContent(); //加载
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });

    }

    private void searchContent() {
        // Only the first page shows the full-screen loading layout and dialog; later pages rely on
        // the footer's LOADING state.
        if (page == 1) {
            line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        // Whitespace is trimmed, and the result is sent as SEARCH even when it is empty.
        String search = etSearchContent.getText().toString().trim();
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("USER_ID", AppConstant.USER_ID);
        dataMap.put("CIRCLE_ID", circleId);
        dataMap.put("PAGE", page + "");//当前第几页
        dataMap.put("ROWS", pageSize + ""); //    一页多少条
        dataMap.put("SEARCH", search);
        dataMap.put("FLAG", "2");

        api.classMenber(RSAHandler.handleRSA(dataMap)).enqueue(new BaseCallback<BaseEntity<ClassMenberResponseBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ClassMenberResponseBean>> response) {
                DensityUtil.hideSoftInput(mActivity, etSearchContent);
                rvClassMenber.setRefreshing(false);
                classMenberResponseBean = response.body().getData();
                // This local alluser shadows the field, which is therefore reached through
                // ClassMenberActivity.this.alluser below.
                List<ClassMenberBean> alluser = response.body().getData().getUSERLIST();

                // Empties the overlay slot, removing the loading layout or an earlier blank view,
                // before deciding whether a new blank view is needed.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                if (page == 1) {
                    ClassMenberActivity.this.alluser.clear();

                }

                //对集合判空
                if (alluser == null) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    // With pageSize 10, a first page of 7 rows sets THE_END and a first page of 10
                    // sets GONE so more can load. A later page of 0 rows sets THE_END.
                    if (page == 1) {
                        ClassMenberActivity.this.alluser.clear();
                        if (alluser.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    } else {
                        if (alluser.isEmpty()) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                    ClassMenberActivity.this.alluser.addAll(alluser);
                }

                //没有数据--空页面
                if (ClassMenberActivity.this.alluser.size() == 0) {
                    View blankView = BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_search);
                    blankView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry reuses the page value and search text that are current
                            // when the blank view is tapped.
                            searchContent();
                        }
                    });
                    line_root.addView(blankView);
                }
                // Redraws from the field list after it has been cleared or extended above.
                classMenberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                rvClassMenber.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // A failed later page keeps the shown rows and steps page back for the next scroll.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    return;
                }
                // Only a failed first page reaches here; it shows the error image, and tapping it
                // retries.
                View blankView = BlankViewUtil.getBlankView(mActivity, R.drawable.loading_error);
                blankView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchContent();
                    }
                });
                line_root.addView(blankView);
            }
        });
    }
}
