/*
 * Serializable award record with six String properties, each reached through a plain getter and
 * setter pair. The sample in the field comment shows DAY and FAMILY_AWARD_ID as numeric text, so
 * any numeric use requires parsing first.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class FamilyAwardInfo  implements Serializable {

    /**
     * URL :
     * DAY : 0
     * PRODUCT_NAME : Vi7会员卡(一个月)
     * PRODUCT_PIC :
     * FAMILY_AWARD_ID : 33
     * URL2 :
     */

    private String URL;
    /**
     * Kept as a String even though the sample value is 0; Integer.parseInt throws on a null or
     * empty value, so check before converting.
     */
    private String DAY;
    private String PRODUCT_NAME;
    private String PRODUCT_PIC;
    private String FAMILY_AWARD_ID;
    private String URL2;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getDAY() {
        return DAY;
    }

    public void setDAY(String DAY) {
        this.DAY = DAY;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getPRODUCT_PIC() {
        return PRODUCT_PIC;
    }

    public void setPRODUCT_PIC(String PRODUCT_PIC) {
        this.PRODUCT_PIC = PRODUCT_PIC;
    }

    public String getFAMILY_AWARD_ID() {
        return FAMILY_AWARD_ID;
    }

    public void setFAMILY_AWARD_ID(String FAMILY_AWARD_ID) {
        this.FAMILY_AWARD_ID = FAMILY_AWARD_ID;
    }

    public String getURL2() {
        return URL2;
    }

    public void setURL2(String URL2) {
        this.URL2 = URL2;
    }
}
