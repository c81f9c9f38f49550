/*
 * Declares only the failure callback, with the same name as in CreateOrderView.
 */
package com.zenvitia.habit.mvp.view;

public interface CreateOrderView1 {

    void onCreateOrderViewFail(String msg);
}
