/*
 * Callbacks delivering a MyWalletBean list, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.MyWalletBean;

import java.util.List;

public interface MyWalletView {
    void onGetMyWallet(List<MyWalletBean> myWalletBeans);

    void onFail(String msg);
}
