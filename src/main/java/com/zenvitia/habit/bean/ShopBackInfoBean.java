/*
 * Holds six order-related String fields, including ORDER_MONEY and ORDER_TIME, each read and
 * written through a plain getter and setter. Because ORDER_MONEY is a String, any sum or
 * comparison needs a parse first, for example new BigDecimal(value), which throws
 * NumberFormatException on non-numeric text. Unlike several sibling beans, this class is not
 * Serializable.
 */
package com.zenvitia.habit.bean;

public class ShopBackInfoBean {

    private String ORDER_NO;
    private String ORDER_MONEY;
    private String ORDER_NAME;
    private String SIGN_CONTENT;
    private String ORDER_TIME;
    private String ORDER_ID;

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getORDER_MONEY() {
        return ORDER_MONEY;
    }

    public void setORDER_MONEY(String ORDER_MONEY) {
        this.ORDER_MONEY = ORDER_MONEY;
    }

    public String getORDER_NAME() {
        return ORDER_NAME;
    }

    public void setORDER_NAME(String ORDER_NAME) {
        this.ORDER_NAME = ORDER_NAME;
    }

    public String getSIGN_CONTENT() {
        return SIGN_CONTENT;
    }

    public void setSIGN_CONTENT(String SIGN_CONTENT) {
        this.SIGN_CONTENT = SIGN_CONTENT;
    }

    public String getORDER_TIME() {
        return ORDER_TIME;
    }

    public void setORDER_TIME(String ORDER_TIME) {
        this.ORDER_TIME = ORDER_TIME;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }
}
