/*
 * Callbacks delivering a list of ClassIndexBean.DEVELOPLISTBean items, the same type
 * GuanFangDynamicView receives, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.add.bean.clas.ClassIndexBean;

import java.util.List;

public interface MyDynamicView {

    void onGetMyDynamic(List<ClassIndexBean.DEVELOPLISTBean> developlistBeans);

    void onFail(String msg);
}
