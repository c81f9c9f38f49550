/*
 * Fetches the list of schools for an area and passes it to the SchoolsView given at construction.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.SchoolsBean;
import com.zenvitia.habit.mvp.view.SchoolsView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SchoolsPresenter {
    private SchoolsView schoolsView;

    public SchoolsPresenter( SchoolsView schoolsView) {
        this.schoolsView = schoolsView;
    }

    /**
     * areaId is sent as AREA_ID through RSAHandler.handleRSA. On success the body's List of
     * SchoolsBean goes to onGetSchools exactly as returned, with no filtering or sorting here; the
     * failure callback makes no call on the view.
     */
    public void getSchoolsByArea(String areaId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("AREA_ID",areaId);
        api.getSchoolsByArea(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<List<SchoolsBean>>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<List<SchoolsBean>>> response) {
                        schoolsView.onGetSchools(response.body().getData());
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
