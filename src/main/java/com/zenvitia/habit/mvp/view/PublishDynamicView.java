/*
 * Callbacks reporting a publish with its type and tags strings, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface PublishDynamicView {

    void onPublishDynamic(String type, String tags);
    void onFail(String msg);
}
