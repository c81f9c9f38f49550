/*
 * Event carrying a Huawei pay result code; GoodsPayCenterActivity copies code into mPayInfo.
 */
package com.zenvitia.habit.pay;

public class HWPayResultBean {


    public int code;

    public HWPayResultBean(int code) {
        this.code = code;
    }
}
