/*
 * Uploads one local file with OSSUtil and, only after that upload succeeds, sends the returned
 * object names to the uploadReward endpoint. The second step is nested inside the first step's
 * success callback, so the two always run in that order. Results go to the RewardUploadView held
 * from construction: onUploadReward on success, or onFail with a message from either step.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.RewardUploadView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ListUtil;

import java.util.List;
import java.util.Map;

public class RewardUploadPresenter {
    private RewardUploadView rewardUploadView;


    public RewardUploadPresenter(RewardUploadView rewardUploadView) {
        this.rewardUploadView = rewardUploadView;
    }

    public void uploadReward( String filePath) {
        OSSUtil.uploadOssRecord(ListUtil.toList(filePath), new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> object_name) {
                Map<String,Object> params = RetrofitManager.getHashMap();
                params.put("USER_ID", AppConstant.USER_ID);
                // If the upload returns no names, IMG is left out and the request carries only
                // USER_ID. Otherwise the names are comma-joined; for example ["x", "y"] gives
                // "x,y" once the trailing comma is cut.
                if (object_name!=null&&object_name.size()>0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < object_name.size(); i++) {
                        stringBuilder.append(object_name.get(i));
                        stringBuilder.append(",");
                    }
                    params.put("IMG", stringBuilder.substring(0,stringBuilder.length()-1));

                }

                RetrofitManager.getInstance().uploadReward(RSAHandler.handleRSA(params))
                        .enqueue(new MyCallback<BaseEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity response) {
                                rewardUploadView.onUploadReward();
                            }

                            @Override
                            public void onFail(String msg) {
                                rewardUploadView.onFail(msg);
                            }
                        });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            // An upload failure ends the flow here: the endpoint is never called, and the view
            // gets a fixed message instead of one from the server.
            @Override
            public void onFail() {
                rewardUploadView.onFail("文件上传错误，请重试");
            }
        });

    }

}
