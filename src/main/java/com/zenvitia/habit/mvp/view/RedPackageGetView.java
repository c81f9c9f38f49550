/*
 * Callbacks for getting a red package; onFail here carries no message.
 */
package com.zenvitia.habit.mvp.view;

public interface RedPackageGetView {
    void onGetRedPackage();

    void onFail();
}
