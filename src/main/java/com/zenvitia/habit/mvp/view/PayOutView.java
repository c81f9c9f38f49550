/*
 * Callbacks reporting payOut with an order id, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface PayOutView {

    void onFail(String msg);

    void payOut(String orderId);
}
