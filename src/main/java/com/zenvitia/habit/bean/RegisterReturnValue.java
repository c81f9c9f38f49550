/*
 * Holds a parent's id, name, phone, role, type and picture, plus a family id, a list of child ids,
 * a token and REGISTER_AD, all as strings except the id list. It implements Serializable, which
 * PersonCenter depends on because its PARENTINFO field has this type. Every accessor stores or
 * returns the value as given, and the CHILDREN_ID list is shared by reference, not copied.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Any field added here must also be Serializable or marked transient; otherwise serializing a
 * PersonCenter with PARENTINFO set fails with NotSerializableException.
 */
public class RegisterReturnValue implements Serializable {
    private String PARENT_PIC;

    private String FAMILY_ID;
    private String PARENT_ID;
    private String PARENT_NAME;
    private String PARENT_PHONE;
    private String PARENT_ROLE;
    private String PARENT_TYPE;

    public String getPARENT_PIC() {
        return PARENT_PIC;
    }

    public void setPARENT_PIC(String PARENT_PIC) {
        this.PARENT_PIC = PARENT_PIC;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getPARENT_NAME() {
        return PARENT_NAME;
    }

    public void setPARENT_NAME(String PARENT_NAME) {
        this.PARENT_NAME = PARENT_NAME;
    }

    public String getPARENT_PHONE() {
        return PARENT_PHONE;
    }

    public void setPARENT_PHONE(String PARENT_PHONE) {
        this.PARENT_PHONE = PARENT_PHONE;
    }

    public String getFAMILY_ID() {
        return FAMILY_ID;
    }

    public void setFAMILY_ID(String FAMILY_ID) {
        this.FAMILY_ID = FAMILY_ID;
    }

    public String getPARENT_TYPE() {
        return PARENT_TYPE;
    }

    public void setPARENT_TYPE(String PARENT_TYPE) {
        this.PARENT_TYPE = PARENT_TYPE;
    }

    public String getREGISTER_AD() {
        return REGISTER_AD;
    }

    public void setREGISTER_AD(String REGISTER_AD) {
        this.REGISTER_AD = REGISTER_AD;
    }

    public String getPARENT_ROLE() {
        return PARENT_ROLE;
    }

    public void setPARENT_ROLE(String PARENT_ROLE) {
        this.PARENT_ROLE = PARENT_ROLE;
    }

    private String REGISTER_AD;
    private List<String> CHILDREN_ID;

    /**
     * Returns the stored list itself, or null if none was set, so adding ids through it changes
     * this object.
     */
    public List<String> getCHILDREN_ID() {
        return CHILDREN_ID;
    }

    public void setCHILDREN_ID(List<String> CHILDREN_ID) {
        this.CHILDREN_ID = CHILDREN_ID;
    }

    private String TOKEN;

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
