package com.zenvitia.habit.pay;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Entry to payment: startPay opens PayCenterActivity, which posts the PayInfo back over EventBus
 * with its PAYRESULT_CODE set (1 paid, 0 cancelled, -1 failed, -5 order not created).
 */
public class PayUtil {

    public void startPay(Activity activity, PayInfo payInfo) {
        Intent intent = new Intent(activity, PayCenterActivity.class);
        intent.putExtra("DATA", payInfo);
        activity.startActivity(intent);
    }

    /**
     * Name of a pay method code (PAY_METHOD / ORDER_PAY_TYPE), as PayCenterActivity numbers them.
     */
    public static String parsePayType(String code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "1":
                return "支付宝";
            case "2":
                return "微信";
            case "3":
                return "余额";
            case "4":
                return "内部支付";
            case "5":
                return "华为支付";
            default:
                return "";
        }
    }

    /**
     * A payment: what is paid for (PAY_TYPE, PAY_TITLE, PAY_REMARKS), how much, by which method,
     * and its result. IS_INNER_PAY lets the Huawei channel pay directly with Huawei pay.
     */
    public static class PayInfo implements Serializable {
        public boolean IS_INNER_PAY;
        private int PAYRESULT_CODE;
        private String PAY_TYPE;
        private String PAY_METHOD;
        private String PAY_MONEY;
        private String PAY_TITLE;
        private String PAY_REMARKS;

        public PayInfo() {
        }

        public PayInfo(boolean IS_INNER_PAY, int PAYRESULT_CODE, String PAY_TYPE, String PAY_METHOD, String PAY_MONEY,
                       String PAY_TITLE, String PAY_REMARKS) {
            this.IS_INNER_PAY = IS_INNER_PAY;
            this.PAYRESULT_CODE = PAYRESULT_CODE;
            this.PAY_TYPE = PAY_TYPE;
            this.PAY_METHOD = PAY_METHOD;
            this.PAY_MONEY = PAY_MONEY;
            this.PAY_TITLE = PAY_TITLE;
            this.PAY_REMARKS = PAY_REMARKS;
        }

        public int getPAYRESULT_CODE() {
            return PAYRESULT_CODE;
        }

        public void setPAYRESULT_CODE(int PAYRESULT_CODE) {
            this.PAYRESULT_CODE = PAYRESULT_CODE;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public String getPAY_METHOD() {
            return PAY_METHOD;
        }

        public void setPAY_METHOD(String PAY_METHOD) {
            this.PAY_METHOD = PAY_METHOD;
        }

        public String getPAY_MONEY() {
            return PAY_MONEY;
        }

        public String getPAY_TITLE() {
            return PAY_TITLE;
        }

        public String getPAY_REMARKS() {
            return PAY_REMARKS;
        }
    }
}
