/*
 * Shows the screen for a user who is not in a class. Tapping the prompt opens the class search
 * screen for a logged-in user, or a login-tips dialog otherwise. Pull-to-refresh clears its
 * indicators at once and posts a class-logout event on EventBus. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventClassLogoutBean;
import com.zenvitia.habit.ui.ClassApplySearchActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.widget.XScrollView;

import org.greenrobot.eventbus.EventBus;

public class ClassNoFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_class_no)
    TextView tvClassNo;
    @BindView(R.id.scroll)
    XScrollView scroll;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_class_no, null, false);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFindViewById(View view) {
        tvClassNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AppConstant.USER_ID counts as not logged in, so the tap shows the login
                // dialog instead of starting the search activity.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), ClassApplySearchActivity.class);
                startActivity(intent);
            }
        });
        scroll.setPullLoadEnable(false);
        // Load-more is turned off above, so in practice only pull-to-refresh reaches this
        // listener.
        scroll.setXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Both indicators are stopped before the event is posted, so the refresh spinner
                // never waits on whatever the subscribers do.
                scroll.stopLoadMore();
                scroll.stopRefresh();
                // The fragment does no reload itself; any response to the refresh comes from
                // subscribers to EventClassLogoutBean.
                EventBus.getDefault().post(new EventClassLogoutBean());
            }

            @Override
            public void onLoadMore() {
                scroll.stopLoadMore();
                scroll.stopRefresh();

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * The dialog goes on the child fragment manager, so it belongs to this fragment rather than to
     * the activity; "loginTips" is its tag there.
     */
    private void openLoginDialog() {
        NoChildFragment loginFragment = new NoChildFragment();
        loginFragment.show(getChildFragmentManager(), "loginTips");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view, since ButterKnife needs the
        // finished view tree to find the ids.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment holds no views after they are destroyed.
        unbinder.unbind();
    }
}
