/*
 * Order-creation callbacks: two onCreateOrder overloads take a ShopBackInfoBean or a
 * ShopBackInfoBean1 with a fromWhere string; the other callbacks report a failure or
 * onNoSetPayPwd.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ShopBackInfoBean;
import com.zenvitia.habit.bean.ShopBackInfoBean1;

public interface CreateOrderView {

    void onCreateOrder(ShopBackInfoBean body, String fromWhere);

    void onCreateOrder(ShopBackInfoBean1 body, String fromWhere);

    void onCreateOrderViewFail(String msg);

    void onNoSetPayPwd();
}
