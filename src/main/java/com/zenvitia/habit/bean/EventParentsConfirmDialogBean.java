package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 在家长会圈界面中，点击加入圈子时跳出确认框，如果是会员的话可以进入，如果不是会员则通过广播发送到首页跳固定的购买界面提醒用户购买vi7
 * 接收界面为MainActivity和ParentCircleActivity
 * 发送界面为FamilyFragment
 */
public class EventParentsConfirmDialogBean implements Serializable{


}
