/*
 * Holds a logged-in account's data as a small tree of value objects: a parent record, a user
 * record and a top-level user id string. The outer class and both nested classes implement
 * Serializable, so the whole tree can go through Java serialization; a non-serializable nested
 * type would make that fail with NotSerializableException. Every field is a String or a nested
 * object and starts out null; nothing here validates or derives a value.
 */
package com.zenvitia.habit.add.bean.login;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class LoginUserInfo implements Serializable {

    private PARENTBean PARENT;
    /**
     * No setter exists for this field, so it stays null unless the object is filled by reflection
     * or deserialization.
     */
    private UserInfo USERINFO;
    private String USER_ID;

    public PARENTBean getPARENT() {
        return PARENT;
    }

    public void setPARENT(PARENTBean PARENT) {
        this.PARENT = PARENT;
    }
    @Nullable
    public String getUSER_ID() {
        return USER_ID;
    }

    public UserInfo getUSERINFO() {
        return USERINFO;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }


    /**
     * Static, so it can be built and serialized without an outer instance; TOKEN sits among the
     * profile strings and is included whenever this object is serialized.
     */
    public static class PARENTBean implements Serializable {

        private String FAMILY_ID;
        private String PARENT_ID;
        private String PARENT_NAME;
        private String PARENT_PHONE;
        private String PARENT_PIC;
        private String PARENT_ROLE;
        private String PARENT_TYPE;
        private String ROLE_NAME;
        private String TOKEN;

        public String getFAMILY_ID() {
            return FAMILY_ID;
        }

        public void setFAMILY_ID(String FAMILY_ID) {
            this.FAMILY_ID = FAMILY_ID;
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

        public String getPARENT_PIC() {
            return PARENT_PIC;
        }

        public void setPARENT_PIC(String PARENT_PIC) {
            this.PARENT_PIC = PARENT_PIC;
        }

        public String getPARENT_ROLE() {
            return PARENT_ROLE;
        }

        public void setPARENT_ROLE(String PARENT_ROLE) {
            this.PARENT_ROLE = PARENT_ROLE;
        }

        public String getPARENT_TYPE() {
            return PARENT_TYPE;
        }

        public void setPARENT_TYPE(String PARENT_TYPE) {
            this.PARENT_TYPE = PARENT_TYPE;
        }

        public String getROLE_NAME() {
            return ROLE_NAME;
        }

        public void setROLE_NAME(String ROLE_NAME) {
            this.ROLE_NAME = ROLE_NAME;
        }

        public String getTOKEN() {
            return TOKEN;
        }

        public void setTOKEN(String TOKEN) {
            this.TOKEN = TOKEN;
        }

    }

    /**
     * Fields are package-private and exposed only through getters, so code outside this package
     * can read but not change them.
     */
    public static class UserInfo implements Serializable {
        String USER_ID;
        String USER_NICKNAME;

        String CLASS_ID;
        String GRADE_ID;
        String USER_HEADPHOTO;

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public String getCLASS_ID() {
            return CLASS_ID;
        }

        public String getGRADE_ID() {
            return GRADE_ID;
        }
    }

}
