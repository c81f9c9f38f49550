/*
 * Topic detail page that loads one item by id and type taken from the arguments. The title and two
 * HTML bodies go into a header of the list, with the item's comments below them. initFindViewById
 * builds the adapter over commentall and finds the header views. loadData fills both from one
 * response, and comment likes or new comments rerun the whole load. line_root holds the loading
 * and error placeholders.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.KonwPinglunAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Implements the adapter's callback, so actions inside a comment row trigger a full reload.
 */
public class ZhuanTiBgFrament extends BaseFragment implements KonwPinglunAdapter.PinglunDz {
    private KonwPinglunAdapter konwPinglunAdapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void loadData() {
        // page stays 1 in this class, so every load shows the loading placeholder and dialog,
        // including reloads after a like or a comment.
        if (page == 1) {
            line_root.addView(LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        // The arguments are read again on every call, so "faxian_id" and "format" must be present
        // for each reload.
        faxian_id = getArguments().getString("faxian_id");
        format = getArguments().getString("format");
        Api retrofitManager = RetrofitManager.getInstance();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("PAGE", page + "");
        hashMap.put("ROWS", "10");
        hashMap.put("FIND_TYPE_ID", format + "");
        hashMap.put("FIND_ID", faxian_id);
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("SIGN", "2");
        retrofitManager.FaxianDetail(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                // This is read before the line_root check, so a null body or data throws even when
                // the view is gone.
                List<FaxianDetailBean.COMMENTLISTBean> commentLists = response.body().getData().getCOMMENTLIST();
                // A null line_root means the view was unbound; the dialog is still cancelled so
                // that it does not stay on screen.
                if (line_root == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                // Removes the loading placeholder added at the start of loadData.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // Comments are replaced, not appended, because each load fetches page 1 again.
                commentall.clear();
                commentall.addAll(commentLists);
                text_title.setText(response.body().getData().getFIND_TITLE());
                topicWv.setFocusable(false);
                topicWv.loadDataWithBaseURL(null, response.body().getData().getFIND_CONTENT(), "text/html", "UTF-8", null);
                topicBottomWv.setFocusable(false);
                topicBottomWv.loadDataWithBaseURL(null, response.body().getData().getFIND_EXPERT_ARGUMENT(), "text/html", "UTF-8", null);

                konwPinglunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.cancelDialogForLoading();
                if (line_root == null) {
                    return;
                }
                line_root.removeAllViews();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                // Tapping the error view reruns the whole load.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view);
            }
        });
    }

    private int page = 1;
    private String format;

    @Override
    public View initView(LayoutInflater inflater) {
        View vc = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zhuanti_bg, null, false);

        return vc;
    }

    @BindView(R.id.xrv_zhuanti_bg)
    IRecyclerView xrvZhuantiBg;

    private String faxian_id;
    private TextView text_title;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    private WebView topicWv;
    private WebView topicBottomWv;

    /**
     * The header views belong to the inflated header layout, not the fragment layout, so they are
     * found by hand instead of bound.
     */
    @Override
    protected void initFindViewById(View view) {
        xrvZhuantiBg.setLayoutManager(new LinearLayoutManager(getActivity()));
        konwPinglunAdapter = new KonwPinglunAdapter(getActivity(), commentall, this);
        xrvZhuantiBg.setIAdapter(konwPinglunAdapter);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.zhuanti_bg_headview, xrvZhuantiBg, false);
        text_title = headView.findViewById(R.id.tv_title_zhuanti);
        topicWv = headView.findViewById(R.id.wv_habit_topic_head_content);
        topicBottomWv = headView.findViewById(R.id.wv_habit_topic_bottom_head_content);
        xrvZhuantiBg.addHeaderView(headView);
    }

    @Override
    protected void initData() {

    }

    /**
     * Shared with the adapter and changed in place, so the adapter keeps seeing the current
     * comments.
     */
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();

    @Override
    public void onPinglunDz() {
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds this fragment's annotated fields on the view that the base class created; the
        // returned unbinder is used in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onComment() {
        loadData();
        // The scroll runs right after the request is queued and before its reply arrives, so it
        // applies to the items shown now.
        xrvZhuantiBg.scrollToPosition(2);


    }
}
