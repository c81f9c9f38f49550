/*
 * Describes a family group: an invitation code and link plus separate lists of parent members and
 * child members. Each member type is its own static nested class with getter and setter pairs.
 * Every value, including type codes, gender, index and status, is a String, so checks against the
 * codes in the field comments are string comparisons. Both lists start null until set, so code
 * that reads PARENTLIST or CHILDRENLIST must handle a missing list.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class FamilyListBean {

    /**
     * INVITATION_CODE : 邀请码
     * INVITATION_URL : 邀请链接
     * PARENTLIST : 家长列表
     * CHILDRENLIST : 孩子列表
     */

    private String INVITATION_CODE;
    private String INVITATION_URL;
    private List<PARENTLISTBean> PARENTLIST;
    /**
     * Parents and children are kept in separate lists with different element types, so a member
     * appears in only one of them.
     */
    private List<CHILDRENLISTBean> CHILDRENLIST;

    public String getINVITATION_CODE() {
        return INVITATION_CODE;
    }

    public void setINVITATION_CODE(String INVITATION_CODE) {
        this.INVITATION_CODE = INVITATION_CODE;
    }

    public String getINVITATION_URL() {
        return INVITATION_URL;
    }

    public void setINVITATION_URL(String INVITATION_URL) {
        this.INVITATION_URL = INVITATION_URL;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result affect this
     * bean.
     */
    public List<PARENTLISTBean> getPARENTLIST() {
        return PARENTLIST;
    }

    public void setPARENTLIST(List<PARENTLISTBean> PARENTLIST) {
        this.PARENTLIST = PARENTLIST;
    }

    public List<CHILDRENLISTBean> getCHILDRENLIST() {
        return CHILDRENLIST;
    }

    public void setCHILDRENLIST(List<CHILDRENLISTBean> CHILDRENLIST) {
        this.CHILDRENLIST = CHILDRENLIST;
    }

    /**
     * Static nested, so parent entries can be built without a FamilyListBean instance.
     */
    public static class PARENTLISTBean
    {
        /**
         * PARENT_TYPE : 1家长，2助手
         * PARENT_ID : 家长id
         * PARENT_NAME : 家长昵称
         * PARENT_PIC : 家长头像
         * PARENT_PHONE : 家长手机
         * PARENT_ROLE : 家长在家庭中的角色id
         * ROLE_NAME : 家长在家庭中的角色
         * PARENT_GENDER : 家长性别 1男 2女 3保密 默认为3
         * PARENT_INDEX : 排序序号 0默认家长在前（若存在姐妹，两人都在0之前，或0之后，排序根据年长年幼进行倒叙）
         */

        private String PARENT_TYPE;
        private String PARENT_ID;
        private String PARENT_NAME;
        private String PARENT_PIC;
        private String PARENT_PHONE;
        private String PARENT_ROLE;
        private String ROLE_NAME;
        /**
         * Gender code as text. The class comment gives 3 as the default, but this field itself
         * starts null, not "3", until it is set.
         */
        private String PARENT_GENDER;
        /**
         * PARENT_INDEX is text, and sorting it as a String puts "10" before "9", so parse it to a
         * number first when ordering parents by it.
         */
        private String PARENT_INDEX;
        public String getPARENT_INDEX() {
            return PARENT_INDEX;
        }

        public void setPARENT_INDEX(String PARENT_INDEX) {
            this.PARENT_INDEX = PARENT_INDEX;
        }


        public String getPARENT_TYPE() {
            return PARENT_TYPE;
        }

        public void setPARENT_TYPE(String PARENT_TYPE) {
            this.PARENT_TYPE = PARENT_TYPE;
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

        public String getPARENT_PIC() {
            return PARENT_PIC;
        }

        public void setPARENT_PIC(String PARENT_PIC) {
            this.PARENT_PIC = PARENT_PIC;
        }

        public String getPARENT_PHONE() {
            return PARENT_PHONE;
        }

        public void setPARENT_PHONE(String PARENT_PHONE) {
            this.PARENT_PHONE = PARENT_PHONE;
        }

        public String getPARENT_ROLE() {
            return PARENT_ROLE;
        }

        public void setPARENT_ROLE(String PARENT_ROLE) {
            this.PARENT_ROLE = PARENT_ROLE;
        }

        public String getROLE_NAME() {
            return ROLE_NAME;
        }

        public void setROLE_NAME(String ROLE_NAME) {
            this.ROLE_NAME = ROLE_NAME;
        }

        public String getPARENT_GENDER() {
            return PARENT_GENDER;
        }

        public void setPARENT_GENDER(String PARENT_GENDER) {
            this.PARENT_GENDER = PARENT_GENDER;
        }


    }

    /**
     * Static nested child entry. STATUS holds one of the numeric user-level codes listed above it,
     * again as a string.
     */
    public static class CHILDRENLISTBean {

        private String USER_ID;
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        /*
        0游客用户；1实名用户；2健康用户；3注册用户；4会员用户
        * */
        private String STATUS;

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
