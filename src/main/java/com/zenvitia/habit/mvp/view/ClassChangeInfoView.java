/*
 * Callbacks for a class info change: bare success or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface ClassChangeInfoView {

    void onFail(String msg);

    void changeClassInfo();
}
