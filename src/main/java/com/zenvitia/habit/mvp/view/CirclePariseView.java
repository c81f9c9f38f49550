/*
 * Callbacks for parise and cancel parise outcomes, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface CirclePariseView {
    void onParise();

    void onCancleParise();

    void onFail(String msg);
}
