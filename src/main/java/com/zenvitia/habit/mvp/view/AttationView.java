/*
 * Callbacks reporting add or cancel attation by list position, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface AttationView {

    void onFail(String msg);

    void onAddAttation(int position);

    void onCancleAttation(int position);
}
