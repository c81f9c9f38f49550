/*
 * Upload callbacks: success passes a file name with the raw Retrofit Response of
 * BaseEntity<AddChildBean>, and onFail takes no message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.BaseEntity;

import retrofit2.Response;

public interface UploadHeadView {

    void onUploadHead(String FileName, Response<BaseEntity<AddChildBean>> response);

    void onFail();
}
