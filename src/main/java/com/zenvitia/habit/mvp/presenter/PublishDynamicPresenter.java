/*
 * Builds request maps for publishing content with optional files, sends them through the Retrofit
 * API, and reports the outcome to the PublishDynamicView given at construction. Each of the four
 * public methods starts from RetrofitManager.getHashMap(), adds USER_ID from AppConstant and its
 * own fields, and joins the file list into one comma-separated value. It then passes the map
 * through RSAHandler.handleRSA to an endpoint call. On success the server message and integral
 * value go to onPublishDynamic, and on failure a message string goes to onFail. The only state
 * kept between calls is the view reference, so calls do not depend on each other.
 */
package com.zenvitia.habit.mvp.presenter;

import android.text.TextUtils;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.PublishDynamicView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PublishDynamicPresenter {
    /**
     * Receives every success and failure callback from the methods below; it is set once in the
     * constructor and never replaced.
     */
    private PublishDynamicView publishDynamicView;

    public PublishDynamicPresenter( PublishDynamicView publishDynamicView) {
        this.publishDynamicView = publishDynamicView;
    }

    /**
     * Posts with an optional class. TYPE and TONG are sent as strings, VIDEOTYPE and CLASS_ID only
     * when non-empty, and FILETYPE and IMAGES only when files has at least one entry. Unlike the
     * other methods it uses BaseCallback, so results are read from the raw Retrofit Response
     * through body().
     */
    public void publishDynamicClassNew(String title, String content, int type, List<String> files, String class_id, int fileType, String videoType, int tong){
        Map<String,Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID",AppConstant.USER_ID);
        map.put("TITLE",title);
        map.put("CONTENT",content);
        map.put("TONG",String.valueOf(tong));
        map.put("TYPE",String.valueOf(type));
        if (!TextUtils.isEmpty(videoType)){
            map.put("VIDEOTYPE", videoType);
        }
        if (!TextUtils.isEmpty(class_id)){
            map.put("CLASS_ID", class_id);
        }
        // The size check keeps the substring below in range: with an empty list the builder would
        // have length 0 and substring(0, -1) would throw. Example: ["a.jpg", "b.jpg"] builds
        // "a.jpg,b.jpg," and cutting the last character gives "a.jpg,b.jpg".
        if (files!=null&&files.size()>0){
            map.put("FILETYPE", String.valueOf(fileType));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < files.size(); i++) {
                stringBuilder.append(files.get(i));
                stringBuilder.append(",");
            }
            map.put("IMAGES", stringBuilder.substring(0,stringBuilder.length()-1));

        }

        // The map must be complete before handleRSA is called; entries added after this point
        // would not be part of the request.
        RetrofitManager.getInstance().sendTopic(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        publishDynamicView.onPublishDynamic(response.body().getMsg(),response.body().getIntegral());
                    }

                    @Override
                    public void onFail(String msg) {
                        publishDynamicView.onFail(msg);
                    }

                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        // This failure variant receives the whole Response and reads the message
                        // from its body, while the String variant above is handed the message
                        // directly.
                        publishDynamicView.onFail(response.body().getMsg());
                    }
                });

    }

    /**
     * Publishes without a circle or class. ALL is fixed to "ALL" and SIGN to "2", and there is no
     * CLASS_ID or TONG field. Files are joined as in publishDynamicClassNew, and MyCallback passes
     * the parsed BaseEntity straight to onSuccess.
     */
    public void publishDynamic(String title, String content, int type, List<String> files,  int fileType,String videoType) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ALL", "ALL");
        map.put("TITLE", title);
        map.put("CONTENT", content);
        map.put("SIGN", "2");
        map.put("TYPE", String.valueOf(type));
        if (!TextUtils.isEmpty(videoType)) {
            map.put("VIDEOTYPE", videoType);
        }
        if (files != null && files.size() > 0) {
            map.put("FILETYPE", String.valueOf(fileType));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < files.size(); i++) {
                stringBuilder.append(files.get(i));
                stringBuilder.append(",");
            }
            map.put("IMAGES", stringBuilder.substring(0,stringBuilder.length()-1));

        }

        RetrofitManager.getInstance().sendTopic(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        publishDynamicView.onPublishDynamic(response.getMsg(), response.getIntegral());
                    }

                    @Override
                    public void onFail(String msg) {
                        publishDynamicView.onFail(msg);
                    }
                });
    }
    /**
     * Publishes into a circle, adding CIRCLE_ID and the caller's sign. Because of ""+sign, a null
     * sign is sent as the text "null" rather than being left out. File joining and callbacks match
     * publishDynamic.
     */
    public void publishDynamicCircle(String circleId, String title, String content, int type, List<String> files,  int fileType,String videoType,String sign) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        map.put("TITLE", title);
        map.put("CONTENT", content);
        map.put("SIGN", ""+sign);
        map.put("TYPE", String.valueOf(type));
        if (!TextUtils.isEmpty(videoType)) {
            map.put("VIDEOTYPE", videoType);
        }
        if (files != null && files.size() > 0) {
            map.put("FILETYPE", String.valueOf(fileType));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < files.size(); i++) {
                stringBuilder.append(files.get(i));
                stringBuilder.append(",");
            }
            map.put("IMAGES", stringBuilder.substring(0,stringBuilder.length()-1));

        }

        RetrofitManager.getInstance().sendTopic(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        publishDynamicView.onPublishDynamic(response.getMsg(), response.getIntegral());
                    }

                    @Override
                    public void onFail(String msg) {
                        publishDynamicView.onFail(msg);
                    }
                });
    }
    
    /**
     * Submits an activity entry with the same field building, except that files go under FILES
     * instead of IMAGES and there are no TITLE or TYPE fields. isUpdate chooses the endpoint: true
     * adds HABIT_RECORD_ID and calls updateActivity, false calls signUpActivity. Both report back
     * through onPublishDynamic.
     */
    public void collectionActivityPublishDynamic(String ACTIVITY_ID,
                                                 String ACTIVITY_CLASS_ID,
                                                 String content,
                                                 List<String> files,
                                                 int fileType,
                                                 String videoType,
                                                 String HABIT_RECORD_ID,
                                                 boolean isUpdate) {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("ACTIVITY_ID", ACTIVITY_ID);
        map.put("ACTIVITY_CLASS_ID", ACTIVITY_CLASS_ID);
        map.put("CONTENT", content);
        if (!TextUtils.isEmpty(videoType))
            map.put("VIDEOTYPE", videoType);
        if (files != null && files.size() > 0) {
            map.put("FILETYPE", String.valueOf(fileType));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < files.size(); i++) {
                stringBuilder.append(files.get(i));
                stringBuilder.append(",");
            }
            map.put("FILES", stringBuilder.substring(0,stringBuilder.length()-1));

        }

        // HABIT_RECORD_ID is put only on this branch, so a value passed together with isUpdate
        // false is not sent.
        if (isUpdate) {
            map.put("HABIT_RECORD_ID", HABIT_RECORD_ID);
            RetrofitManager.getInstance().updateActivity(RSAHandler.handleRSA(map))
                    .enqueue(new MyCallback<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> response) {
                            publishDynamicView.onPublishDynamic(response.getMsg(), response.getIntegral());
                        }

                        @Override
                        public void onFail(String msg) {
                            publishDynamicView.onFail(msg);
                        }
                    });
        } else {
            RetrofitManager.getInstance().signUpActivity(RSAHandler.handleRSA(map))
                    .enqueue(new MyCallback<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> response) {
                            publishDynamicView.onPublishDynamic(response.getMsg(), response.getIntegral());
                        }

                        @Override
                        public void onFail(String msg) {
                            publishDynamicView.onFail(msg);
                        }
                    });
        }

    }

}
