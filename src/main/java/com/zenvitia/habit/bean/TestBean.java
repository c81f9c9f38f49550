/*
 * Holds one user's profile values as plain string fields, a nested parent record and five loosely
 * typed lists. Every field starts null and changes only through its setter. Every getter returns
 * the stored reference itself, so a list or parent object fetched here and then altered is also
 * altered inside the bean. Counts and yes/no flags are kept as strings, so parsing them and
 * handling null is left to the caller.
 */
package com.zenvitia.habit.bean;

import java.util.List;

@SuppressWarnings("all")
public class TestBean {

    private String USER_AREA;//所属区
    private String USER_HEADPHOTO;
    private String USER_BACKGROUND;//个人背景图
    private String CLASS_NAME;//班级名称
    private String USER_MEMBER_DATE;
    private String ISLIKE;//用户是否赞过
    /**
     * Like ISLIKE and ISFOLLOW, ISLOOK and ISJOIN are plain strings; nothing here restricts what
     * values they may hold, so callers must do any comparison themselves as string equality.
     */
    private String ISLOOK;
    private String ISFOLLOW;//用户是否关注
    private String ISJOIN;
    private String CIRCLE_ID;
    private String CIRCLE_ROLE;
    private String USER_REALNAME;//用户真实姓名
    /**
     * Null until setPARENTINFO is called, so callers reading parent fields through getPARENTINFO
     * must check for null first.
     */
    private PARENTINFOBean PARENTINFO;//用户家长信息
    /**
     * Stored as text; a caller needing the number must parse it, and Integer.parseInt throws on
     * null or non-numeric input.
     */
    private String FAMILY_COUNT;//家人数量
    private String OTHER_CHILDREN_ID;
    private String AWARDNUM;//用户奖励数量
    private String HABITNUM;//用户习惯数量
    private String CIRCLENUM;
    /**
     * Because of the wildcard element type, values read from this list and the four below come out
     * as Object and need a cast, and nothing but null can be added through the List<?> the getter
     * returns.
     */
    private List<?> USER_CHARACTER_LABEL;//性格标签
    private List<?> CIRCLELIST;
    private List<?> HABITLIST;
    private List<?> DEVELOPLIST;
    private List<?> AWARDLIST;

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_BACKGROUND() {
        return USER_BACKGROUND;
    }

    public void setUSER_BACKGROUND(String USER_BACKGROUND) {
        this.USER_BACKGROUND = USER_BACKGROUND;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getUSER_MEMBER_DATE() {
        return USER_MEMBER_DATE;
    }

    public void setUSER_MEMBER_DATE(String USER_MEMBER_DATE) {
        this.USER_MEMBER_DATE = USER_MEMBER_DATE;
    }

    public String getISLIKE() {
        return ISLIKE;
    }

    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    public String getISLOOK() {
        return ISLOOK;
    }

    public void setISLOOK(String ISLOOK) {
        this.ISLOOK = ISLOOK;
    }

    public String getISFOLLOW() {
        return ISFOLLOW;
    }

    public void setISFOLLOW(String ISFOLLOW) {
        this.ISFOLLOW = ISFOLLOW;
    }

    public String getISJOIN() {
        return ISJOIN;
    }

    public void setISJOIN(String ISJOIN) {
        this.ISJOIN = ISJOIN;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    /**
     * Returns the same PARENTINFOBean instance that was set, so edits made to it through this
     * reference show up in this bean.
     */
    public PARENTINFOBean getPARENTINFO() {
        return PARENTINFO;
    }

    public void setPARENTINFO(PARENTINFOBean PARENTINFO) {
        this.PARENTINFO = PARENTINFO;
    }

    public String getFAMILY_COUNT() {
        return FAMILY_COUNT;
    }

    public void setFAMILY_COUNT(String FAMILY_COUNT) {
        this.FAMILY_COUNT = FAMILY_COUNT;
    }

    public String getOTHER_CHILDREN_ID() {
        return OTHER_CHILDREN_ID;
    }

    public void setOTHER_CHILDREN_ID(String OTHER_CHILDREN_ID) {
        this.OTHER_CHILDREN_ID = OTHER_CHILDREN_ID;
    }

    public String getAWARDNUM() {
        return AWARDNUM;
    }

    public void setAWARDNUM(String AWARDNUM) {
        this.AWARDNUM = AWARDNUM;
    }

    public String getHABITNUM() {
        return HABITNUM;
    }

    public void setHABITNUM(String HABITNUM) {
        this.HABITNUM = HABITNUM;
    }

    public String getCIRCLENUM() {
        return CIRCLENUM;
    }

    public void setCIRCLENUM(String CIRCLENUM) {
        this.CIRCLENUM = CIRCLENUM;
    }

    /**
     * Returns the stored list itself, so the caller and this bean share it; null comes back when
     * nothing was set.
     */
    public List<?> getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list are
     * visible through this bean.
     */
    public void setUSER_CHARACTER_LABEL(List<?> USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }

    public List<?> getCIRCLELIST() {
        return CIRCLELIST;
    }

    public void setCIRCLELIST(List<?> CIRCLELIST) {
        this.CIRCLELIST = CIRCLELIST;
    }

    public List<?> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<?> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    public List<?> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    public void setDEVELOPLIST(List<?> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    public List<?> getAWARDLIST() {
        return AWARDLIST;
    }

    public void setAWARDLIST(List<?> AWARDLIST) {
        this.AWARDLIST = AWARDLIST;
    }

    /**
     * Static nested class, so an instance can be built with new TestBean.PARENTINFOBean() without
     * any enclosing TestBean; it groups seven parent-related strings, all null until set.
     */
    public static class PARENTINFOBean {

        private String PARENT_ID;
        private String PARENT_NAME;
        private String PARENT_PIC;
        /**
         * PARENT_ROLE, PARENT_TYPE and ROLE_NAME are separate strings with no link enforced
         * between them; setting one leaves the others unchanged.
         */
        private String PARENT_ROLE;
        private String PARENT_TYPE;
        private String PARENT_PHONE;
        private String ROLE_NAME;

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

        public String getPARENT_PHONE() {
            return PARENT_PHONE;
        }

        public void setPARENT_PHONE(String PARENT_PHONE) {
            this.PARENT_PHONE = PARENT_PHONE;
        }

        public String getROLE_NAME() {
            return ROLE_NAME;
        }

        public void setROLE_NAME(String ROLE_NAME) {
            this.ROLE_NAME = ROLE_NAME;
        }
    }
}
