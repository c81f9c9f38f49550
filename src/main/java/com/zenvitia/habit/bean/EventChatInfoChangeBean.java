package com.zenvitia.habit.bean;

/**
 * 用来聊天界面发送广播，通知ChatSettingActivity刷新
 */
public class EventChatInfoChangeBean {
}
