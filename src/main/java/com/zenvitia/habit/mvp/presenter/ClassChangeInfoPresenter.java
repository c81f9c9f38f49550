/*
 * Updates a class's name, description and pictures in two steps: local picture paths are uploaded
 * through OSSUtil first, and only when that upload succeeds is the change request built from the
 * returned URLs and sent. An upload failure or a failed request ends in the view's onFail, while a
 * successful request calls changeClassInfo on the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.add.util.OSSUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.ClassChangeInfoView;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ListUtil;

import java.util.List;
import java.util.Map;

public class ClassChangeInfoPresenter {
    private ClassChangeInfoView classChangeInfoView;

    public ClassChangeInfoPresenter(ClassChangeInfoView classChangeInfoView) {
        this.classChangeInfoView = classChangeInfoView;
    }

    public void changeClassInfo(String className,String classDesc,String classId,String picPaths){

        OSSUtil.uploadOssClass(ListUtil.toList(picPaths), new OSSUtil.OnUploadFilesListener() {
            // Progress updates are not forwarded to the view; it only learns the final outcome.
            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(List<String> urlList) {
                Map hashMap = RetrofitManager.getHashMap();
                hashMap.put("USER_ID", AppConstant.USER_ID);
                hashMap.put("CIRCLE_ID", classId);
                hashMap.put("NAME", className);
                hashMap.put("DESC", classDesc);
                // URLs are joined with commas and the trailing comma is cut off, so ["a","b"]
                // becomes "a,b". With a null or empty list, PIC is left out of the request.
                if(urlList!=null&&urlList.size()>0){
                    StringBuilder sb = new StringBuilder();
                    for(int i=0;i<urlList.size();i++){
                        sb.append(urlList.get(i)).append(",");
                    }
                    hashMap.put("PIC",sb.substring(0,sb.length()-1));
                }
                RetrofitManager.getInstance().changeClassInfo(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity entity) {
                        classChangeInfoView.changeClassInfo();
                    }

                    @Override
                    public void onFail(String msg) {
                        classChangeInfoView.onFail(msg);
                    }
                });
            }

            @Override
            public void onFail() {
                // An upload failure carries no reason, so the view gets a fixed message and no
                // change request is sent.
                classChangeInfoView.onFail("文件上传错误，请重试");
            }
        });
    }
}
