/*
 * Searches the habits of one class for the current user and passes the matching HabitClassItem
 * list to a HabitSearchView. The query map holds the class id, search text, page and row count. It
 * goes through RSAHandler.handleRSA to the HabitClassList endpoint. A success delivers the list
 * and a failure delivers its message.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.HabitClassItem;
import com.zenvitia.habit.mvp.view.HabitSearchView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HabitSearchPresenter {
    private HabitSearchView habitSearchView;

    public HabitSearchPresenter(HabitSearchView habitSearchView) {
        this.habitSearchView = habitSearchView;
    }

    /**
     * id and searchContent go into the map as given. page and rows become decimal text, so page 1
     * with rows 20 is sent as "1" and "20". USER_ID is read from AppConstant when the call is
     * made.
     */
    public void searchHabit(String id, String searchContent, int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_CLASS_ID", id);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        map.put("CONTENT", searchContent);
        api.HabitClassList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<HabitClassItem>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<HabitClassItem>>> response) {
                habitSearchView.onHabitSearch(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                habitSearchView.onFail(msg);
            }
        });
    }
}
