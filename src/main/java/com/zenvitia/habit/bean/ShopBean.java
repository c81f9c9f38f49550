/*
 * Holds one product's summary as seven String fields, each with a plain getter and setter. Price,
 * sales volume and PRODUCT_INTEGRAL are Strings, so readers parse them before any arithmetic, and
 * each is null until set. Unlike ShopDescBean, the class is not Serializable, so it cannot go
 * through Java object serialization as it stands.
 */
package com.zenvitia.habit.bean;

public class ShopBean {

    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    private String PRODUCT_PIC;
    private String PRODUCT_SALES_VOLUMN;
    private String PRODUCT_MONEY;
    /**
     * Two fields are declared on this line; PRODUCT_INTEGRAL is a separate field with its own
     * accessors at the end of the class.
     */
    private String PRODUCT_NO;    private String PRODUCT_INTEGRAL;


   public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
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

    public String getPRODUCT_SALES_VOLUMN() {
        return PRODUCT_SALES_VOLUMN;
    }

    public void setPRODUCT_SALES_VOLUMN(String PRODUCT_SALES_VOLUMN) {
        this.PRODUCT_SALES_VOLUMN = PRODUCT_SALES_VOLUMN;
    }

    public String getPRODUCT_MONEY() {
        return PRODUCT_MONEY;
    }

    public void setPRODUCT_MONEY(String PRODUCT_MONEY) {
        this.PRODUCT_MONEY = PRODUCT_MONEY;
    }

    public String getPRODUCT_NO() {
        return PRODUCT_NO;
    }

    public void setPRODUCT_NO(String PRODUCT_NO) {
        this.PRODUCT_NO = PRODUCT_NO;
    }

    public String getPRODUCT_INTEGRAL() {
        return PRODUCT_INTEGRAL;
    }

    public void setPRODUCT_INTEGRAL(String PRODUCT_INTEGRAL) {
        this.PRODUCT_INTEGRAL = PRODUCT_INTEGRAL;
    }
}
