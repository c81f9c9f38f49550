/*
 * Callbacks delivering a ClassAlbmResponseBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ClassAlbmResponseBean;

public interface ClassAlbmView {
    void onGetClassAlbm(ClassAlbmResponseBean body);

    void onFail(String msg);
}
