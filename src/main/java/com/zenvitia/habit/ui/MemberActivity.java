/*
 * Shows a paged, searchable list of one circle's members. Every trigger (loadData, the keyboard
 * search action, the search button, pull-to-refresh and load-more) sets the shared page counter
 * and then calls searchContent. searchContent sends the user id, circle id, page, page size and
 * trimmed search text through RSAHandler.handleRSA to RetrofitManager's CircleFriendList call. Its
 * callback either replaces the rows in alluser (page 1) or appends to them (later pages), then has
 * the adapter, which holds that same list, redraw. The footer status decides whether another page
 * may be asked for, and line_root holds a blank placeholder when there is nothing to show.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zenvitia.habit.adapter.MemberAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CircleMember;
import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_member)
    IRecyclerView rvMember;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Backing list handed to MemberAdapter in initView; it is cleared and appended in place, never
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<CircleMember.USERLISTBean> alluser = new ArrayList<>();
    private MemberAdapter memberAdapter;
    /**
     * 1-based page sent as PAGE; each new search resets it to 1, load-more raises it before the
     * request, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Rows per request; a first page with fewer rows than this is taken as the whole result and
     * ends loading.
     */
    private int pageSize = 10;
    private String circle_id;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_member);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
         // Starts from the first page so the callback clears old rows instead of appending to
         // them.
         page = 1;
        searchContent();
    }

    @Override
    protected void initView() {
        tvTitle.setText("成员列表");
        ivRight.setImageResource(R.mipmap.quanzi_fabu_1);
        etSearchContent.setHint("搜索成员昵称");
        // Circle whose members are listed; searchContent sends it as CIRCLE_ID, so it must be read
        // before any request.
        circle_id = getIntent().getStringExtra("circleid");
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        // Kept so the listeners and the callbacks can read and set the load-more state.
        loadMoreFooterView = (LoadMoreFooterView) rvMember.getLoadMoreFooterView();

        memberAdapter = new MemberAdapter(this, alluser);
        rvMember.setIAdapter(memberAdapter);

        //加载更多默认开启
        rvMember.setLoadMoreEnabled(true);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is accepted too, so Enter on a hardware keyboard also searches;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    page = 1;
                    searchContent();
                    return true;
                }
                return false;
            }
        });
        rvMember.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the footer so a refresh starts without a stale end or loading state.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                searchContent();
            }
        });

        rvMember.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when the footer allows it and some rows are already
                // shown; otherwise the list is marked as ended.
                if (loadMoreFooterView.canLoadMore() && memberAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // The page is raised before the request and onFail lowers it again on failure:
                    // on page 2, load-more sends PAGE 3, and a failure sets page back to 2.
                    page++;
                    searchContent();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Same reset as pull-to-refresh: footer hidden, page 1, fresh search.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                searchContent();
                break;
        }
    }

    private void searchContent() {
        // Read at call time, so load-more pages use whatever is in the box now, not the text of
        // the first search.
        String searchKey = etSearchContent.getText().toString().trim();
        // The double-brace map reads page and pageSize as it is built, so the request carries the
        // page value of this moment.
        retrofit2.Call<BaseEntity<CircleMember>> entityCall = RetrofitManager.getInstance().CircleFriendList(RSAHandler.handleRSA(new HashMap<String, String>() {{
            put("USER_ID", AppConstant.USER_ID);
            put("CIRCLE_ID", circle_id);
            put("PAGE", page + "");
            put("ROWS", pageSize + "");
            put("SEARCH", searchKey);
        }}));

        entityCall.enqueue(new BaseCallback<BaseEntity<CircleMember>>() {

            @Override
            public void onSuc(Response<BaseEntity<CircleMember>> response) {
                // Clears any blank placeholder from an earlier empty or failed result before
                // deciding whether to show one again.
                line_root.removeAllViews();
                rvMember.setRefreshing(false);//刷新
                List<CircleMember.USERLISTBean> memList = response.body().getData().getUSERLIST();

                // First page: old rows are dropped, and fewer rows than pageSize means no further
                // page exists. With pageSize 10, 7 rows set THE_END, while exactly 10 leave the
                // footer hidden so load-more can try page 2.
                if (page == 1) {
                    alluser.clear();
                    if (memList == null || memList.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    if (memList == null || memList.size() == 0) {
                        line_root.addView(BlankViewUtil.getBlankView(MemberActivity.this, R.mipmap.blank_content));
                    }
                } else {
                    // Later pages end only when nothing comes back; a short, non-empty page leaves
                    // the footer hidden, so one more request may follow and return empty.
                    if (memList == null || memList.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // A null list leaves alluser and the adapter untouched.
                if (memList != null) {
                    alluser.addAll(memList);
                    memberAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {
                rvMember.setRefreshing(false);//刷新
                line_root.removeAllViews();
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // Undoes the increment made by load-more, so the next try asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                // The placeholder appears only when no rows are shown, so a failed load-more keeps
                // the existing list visible.
                if (alluser.size() == 0) {
                    line_root.addView(BlankViewUtil.getBlankView(MemberActivity.this, R.mipmap.blank_content));
                }
            }
        });
    }
}
