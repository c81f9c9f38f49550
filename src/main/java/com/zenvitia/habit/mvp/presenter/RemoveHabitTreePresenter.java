/*
 * Deletes one of the current user's habits on the server and tells the RemoveHabitTreeView whether
 * it worked. The view is fixed at construction, and because the call is enqueued asynchronously,
 * results arrive later through the BaseCallback.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.RemoveHabitTreeView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RemoveHabitTreePresenter {

    private RemoveHabitTreeView removeHabitTreeView;

    public RemoveHabitTreePresenter(RemoveHabitTreeView removeHabitTreeView) {
        this.removeHabitTreeView = removeHabitTreeView;
    }

    /**
     * habitId is sent as USER_HABIT_ID next to USER_ID from AppConstant. Success calls
     * onRemoveHabitTree without data, since nothing is read from the response body; failure passes
     * the message to onFail.
     */
    public void removeHabitTree( String habitId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_HABIT_ID", habitId);
        api.DeleteHabit(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        removeHabitTreeView.onRemoveHabitTree();
                    }

                    @Override
                    public void onFail(String msg) {
                        removeHabitTreeView.onFail(msg);
                    }
                });
    }

}
