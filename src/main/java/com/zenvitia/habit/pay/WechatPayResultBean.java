/*
 * Event carrying a WeChat pay result code for PayCenterActivity.eventWechat.
 */
package com.zenvitia.habit.pay;

public class WechatPayResultBean {
    public int code;

    public WechatPayResultBean(int code) {
        this.code = code;
    }
}
