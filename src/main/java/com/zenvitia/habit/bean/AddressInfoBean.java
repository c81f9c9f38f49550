/*
 * Holds one saved address for a user: contact name and phone, address detail, province, city and
 * area names with their matching IDs, and a default flag. Each field has a plain getter and setter
 * with no checks. It is Serializable, so an instance can be written to a stream as one object.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class AddressInfoBean implements Serializable {

    private String USER_NAME;
    private String USER_PHONE;
    private String USER_ADDRESS_DETAIL;
    private String USER_ID;
    private String PROVINCE;
    private String CITY;
    private String AREA;
    private String USER_ADDRESS_ID;
    private String PROVINCE_ID;
    private String CITY_ID;
    private String AREA_ID;
    /**
     * Default flag kept as text under this spelling. Callers compare it against the source's
     * marker, and null means it was never set.
     */
    private String IS_DEFAUT;

    public String getUSER_ADDRESS_ID() {
        return USER_ADDRESS_ID;
    }

    public void setUSER_ADDRESS_ID(String USER_ADDRESS_ID) {
        this.USER_ADDRESS_ID = USER_ADDRESS_ID;
    }

    /**
     * Each region ID is stored apart from its name, and setting PROVINCE never changes
     * PROVINCE_ID. When a user picks a new region, both setters must be called, or the name and ID
     * will disagree.
     */
    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getIS_DEFAUT() {
        return IS_DEFAUT;
    }

    public void setIS_DEFAUT(String IS_DEFAUT) {
        this.IS_DEFAUT = IS_DEFAUT;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getUSER_ADDRESS_DETAIL() {
        return USER_ADDRESS_DETAIL;
    }

    public void setUSER_ADDRESS_DETAIL(String USER_ADDRESS_DETAIL) {
        this.USER_ADDRESS_DETAIL = USER_ADDRESS_DETAIL;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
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
}
