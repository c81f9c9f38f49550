/*
 * Runs the shared setup for app fragments: onCreateView gets the layout from the subclass, binds
 * annotated views, then calls initFindViewById, initData and loadData in that order. loadData is
 * skipped when no network is reported, so subclasses must cope with it not running. The other
 * helpers change optional toolbar views inside the root view and do nothing when an id is missing.
 * The rest are toast, progress dialog and activity-start shortcuts.
 */
package com.zenvitia.habit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.util.NetUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Set to true once the view is built and initData has run, and back to false in onDestroy.
     */
    protected boolean isInit;
    public Context context;
    /**
     * One Toast object is reused, so repeated messages replace its text instead of stacking.
     */
    private Toast toast;
    /**
     * 根view.
     */
    private View contentView;
    /**
     * 所属Activity.
     */
    public FragmentActivity mActivity;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mActivity and context both hold the host activity; the helpers below rely on them being
        // set here first.
        mActivity = getActivity();
        context = getActivity();
        contentView = initView(inflater);
        // Binding happens before initFindViewById, so subclasses find their annotated fields
        // already filled.
        unbinder = ButterKnife.bind(this, contentView);
        initFindViewById(contentView);
        isInit = true;
        initData();
        // A network state of 0 counts as no network, and the view is returned without calling
        // loadData.
        int networkState = NetUtils.getNetworkState(getActivity());
        // 无网络时不加载数据
        if (networkState == 0) {
            return contentView;
        }

        loadData();
        return contentView;


    }

    // 刷新

    public void onRefresh() {

    }

    /**
     * 获取页面布局。
     *
     * @return View view
     */
    public abstract View initView(LayoutInflater inflater);

    /**
     * 初始化findviewbyid
     *
     * @param view
     */
    protected abstract void initFindViewById(View view);

    /**
     * 初始化数据。
     */
    protected abstract void initData();

    /**
     * 加载数据。
     */
    protected abstract void loadData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set to null after release, so the check in onDestroy does not unbind a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 显示提示.
     *
     * @param string the string
     */
    protected void showToast(String string) {
        // The first toast is LENGTH_LONG; every later call reuses it as LENGTH_SHORT with the new
        // text.
        if (toast == null) {
            toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
        } else {
            toast.setText(string);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Like the other toolbar helpers, this looks the view up in the root and does nothing when the
     * layout lacks that id.
     */
    protected void setImageRight(@DrawableRes int resDrawable, View.OnClickListener onClickListener) {
        ImageView iconRight = contentView.findViewById(R.id.iv_right);
        if (iconRight != null) {
            iconRight.setVisibility(View.VISIBLE);
            iconRight.setImageDrawable(ContextCompat.getDrawable(mActivity, resDrawable));
            // A null listener leaves any earlier click listener on the icon in place.
            if (onClickListener != null) {
                iconRight.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 隐藏左侧
     */

    protected void hideImageLeft() {
        ImageView iconLet = contentView.findViewById(R.id.iv_back);
        if (iconLet != null) {
            iconLet.setVisibility(View.GONE);
        }
    }

    protected void hideImageRight() {
        ImageView iconRight = contentView.findViewById(R.id.iv_right);
        if (iconRight != null) {
            iconRight.setVisibility(View.GONE);
        }
    }


    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置左侧字体
     *
     * @param text
     */
    protected void setLeftText(String text, View.OnClickListener onClickListener) {
        TextView tvLeft = contentView.findViewById(R.id.tv_left);
        if (tvLeft != null) {
            tvLeft.setText(text);
            DisPlayUtils.setViewVisible(tvLeft);

            // Unlike setImageRight, a null listener here removes the existing one.
            tvLeft.setOnClickListener(onClickListener);
        }
        // Setting left text also hides the back icon, even when the layout has no tv_left.
        hideImageLeft();
    }

    /**
     * 设置左侧字体
     *
     * @param text
     */
    protected void setLeftTextAppCorlor(String text, View.OnClickListener onClickListener) {
        TextView tvLeft = contentView.findViewById(R.id.tv_left);
        if (tvLeft != null) {
            tvLeft.setText(text);
            DisPlayUtils.setViewVisible(tvLeft);
            tvLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
            tvLeft.setOnClickListener(onClickListener);
        }
        hideImageLeft();
    }


    /**
     * 设置右侧字体
     *
     * @param text
     */
    protected void setRightText(String text, View.OnClickListener onClickListener) {
        TextView tvRight = contentView.findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(text);
            DisPlayUtils.setViewVisible(tvRight);
            tvRight.setOnClickListener(onClickListener);
        }
        // Right text and the right icon are exclusive: showing the text hides iv_right.
        hideImageRight();
    }


    /**
     * 隐藏右侧字体
     */
    protected void hideRightText() {
        TextView tvRight = contentView.findViewById(R.id.tv_right);
        if (tvRight != null) {
            DisPlayUtils.setViewGone(tvRight);
        }
        hideImageRight();
    }


    /**
     * 设置右侧字体
     *
     * @param text
     */
    protected void setRightTextAppCorlor(String text, View.OnClickListener onClickListener) {
        TextView tvRight = contentView.findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(text);
            DisPlayUtils.setViewVisible(tvRight);
            tvRight.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
            tvRight.setOnClickListener(onClickListener);
        }
        hideImageRight();
    }


    /**
     * 隐藏标题栏的所有内容
     */
    protected void hideToorbarAllContent() {
        // tv_title is left as it is; only the side icons and side texts are hidden.
        ImageView iconRight = contentView.findViewById(R.id.iv_right);
        if (iconRight != null) {
            DisPlayUtils.setViewGone(iconRight);
        }

        ImageView iconLet = contentView.findViewById(R.id.iv_back);
        if (iconLet != null) {
            DisPlayUtils.setViewGone(iconLet);
        }

        TextView right = contentView.findViewById(R.id.tv_right);
        if (right != null) {
            DisPlayUtils.setViewGone(right);
        }

        TextView tvLeft = contentView.findViewById(R.id.tv_left);
        if (tvLeft != null) {
            DisPlayUtils.setViewGone(tvLeft);
        }

    }

    protected void showProgress() {
        // Uses the LoadingDialog from the add.dialog package, not the one behind
        // startProgressDialog.
        com.zenvitia.habit.add.dialog.LoadingDialog.show(mActivity);
    }

    protected void cancleProgress() {
        com.zenvitia.habit.add.dialog.LoadingDialog.cancle();
    }


    /**
     * @param actcls 跳转类
     */
    protected void startActivity(Class<? extends Activity> actcls) {
        // Starts the activity from mActivity, so this only works after onCreateView has set it.
        Intent intent = new Intent(mActivity, actcls);
        mActivity.startActivity(intent);
    }


}
