/*
 * Supplies a circle id through getCircleId, and receives circle join, out or failure callbacks.
 */
package com.zenvitia.habit.mvp.view;

public interface CircleView {

    String getCircleId();

    void onFail(String msg);

    void onJoinPrivateCircle();

    void onOutCircle();

    void onJoinPublicCircle(String circleId);
}
