/*
 * Gathers product detail, user balance, address, payment and album fields into one Serializable
 * holder. Every value is a String except PRODUCT_PIC, which is an ArrayList of Strings. Most
 * fields have a plain getter and setter, but the six fields from PRODUCT_URL through ALBUM_NAME
 * have getters only, so nothing can assign them through this class's methods. Money and integral
 * values such as PRODUCT_MONEY, PAY_AMOUNT and USER_TOTAL_INTEGRAL are kept as text, so any
 * calculation parses them first. No serialVersionUID is declared, so adding or changing a field
 * alters the derived value and breaks reading copies serialized before.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopDescBean implements Serializable{

    private String USER_NAME;
    private String USER_TOTAL_INTEGRAL;
    private String CHANGE_MONEY;
    private String CHANGE_INTEGRAL;
    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    /**
     * Declared as ArrayList, not List, so the setter accepts only an ArrayList. ArrayList and
     * String are both serializable, so this field does not stop the bean from being serialized.
     */
    private ArrayList<String> PRODUCT_PIC;

    private String PRODUCT_SALES_VOLUMN;
    private String PRODUCT_MONEY;
    private String PRODUCT_NO;
    private String PRODUCT_MAX_INTEGRAL;
    /**
     * This class derives nothing from PERCENT, USER_MONEY, PAY_AMOUNT or EXPRESS_MONEY. Each holds
     * whatever its setter last received, so nothing here keeps a value such as PAY_AMOUNT in step
     * with the others.
     */
    private String PERCENT;
    private String USER_MONEY;
    private String PAY_AMOUNT;
    private String EXPRESS_MONEY;
    private String PROVINCE;
    private String CITY;
    private String AREA;
    private String USER_ADDRESS_DETAIL;
    private String USER_PHONE;
    private String AREA_ID;
    private String USER_ADDRESS_ID;
    private String PRODUCT_DETAIL;

    /**
     * Only getters follow for these six fields, so they return null unless something that writes
     * fields directly, such as reflection, has filled them.
     */
    private String PRODUCT_URL;
    private String ALBUM_TYPE;
    private String ALBUM_ID;
    private String ALBUM_PRICE;
    private String ALBUM_HUAWEI_PRICE;
    private String ALBUM_NAME;

    public String getPRODUCT_URL() {
        return PRODUCT_URL;
    }

    public String getALBUM_TYPE() {
        return ALBUM_TYPE;
    }

    public String getALBUM_ID() {
        return ALBUM_ID;
    }

    public String getALBUM_PRICE() {
        return ALBUM_PRICE;
    }

    public String getALBUM_HUAWEI_PRICE() {
        return ALBUM_HUAWEI_PRICE;
    }

    public String getALBUM_NAME() {
        return ALBUM_NAME;
    }

    public String getPRODUCT_DETAIL() {
        return PRODUCT_DETAIL;
    }

    public void setPRODUCT_DETAIL(String PRODUCT_DETAIL) {
        this.PRODUCT_DETAIL = PRODUCT_DETAIL;
    }

    public String getEXPRESS_MONEY() {
        return EXPRESS_MONEY;
    }

    public void setEXPRESS_MONEY(String EXPRESS_MONEY) {
        this.EXPRESS_MONEY = EXPRESS_MONEY;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getUSER_ADDRESS_DETAIL() {
        return USER_ADDRESS_DETAIL;
    }

    public void setUSER_ADDRESS_DETAIL(String USER_ADDRESS_DETAIL) {
        this.USER_ADDRESS_DETAIL = USER_ADDRESS_DETAIL;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getUSER_TOTAL_INTEGRAL() {
        return USER_TOTAL_INTEGRAL;
    }

    public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
        this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
    }

    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getCHANGE_MONEY() {
        return CHANGE_MONEY;
    }

    public void setCHANGE_MONEY(String CHANGE_MONEY) {
        this.CHANGE_MONEY = CHANGE_MONEY;
    }

    public String getCHANGE_INTEGRAL() {
        return CHANGE_INTEGRAL;
    }

    public void setCHANGE_INTEGRAL(String CHANGE_INTEGRAL) {
        this.CHANGE_INTEGRAL = CHANGE_INTEGRAL;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public ArrayList<String> getPRODUCT_PIC() {
        return PRODUCT_PIC;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here; passing null leaves the field null.
     */
    public void setPRODUCT_PIC(ArrayList<String> PRODUCT_PIC) {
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

    public String getPRODUCT_MAX_INTEGRAL() {
        return PRODUCT_MAX_INTEGRAL;
    }

    public void setPRODUCT_MAX_INTEGRAL(String PRODUCT_MAX_INTEGRAL) {
        this.PRODUCT_MAX_INTEGRAL = PRODUCT_MAX_INTEGRAL;
    }

    public String getPERCENT() {
        return PERCENT;
    }

    public void setPERCENT(String PERCENT) {
        this.PERCENT = PERCENT;
    }

    /**
     * USER_ADDRESS_ID and AREA_ID are separate Strings, and nothing checks that they agree with
     * PROVINCE, CITY, AREA or USER_ADDRESS_DETAIL.
     */
    public String getUSER_ADDRESS_ID() {
        return USER_ADDRESS_ID;
    }

    public void setUSER_ADDRESS_ID(String USER_ADDRESS_ID) {
        this.USER_ADDRESS_ID = USER_ADDRESS_ID;
    }
}
