/*
 * Calls loadData the first time setUserVisibleHint reports the fragment as visible, and not on any
 * later visibility change of this instance.
 */
package com.zenvitia.habit.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();
}
