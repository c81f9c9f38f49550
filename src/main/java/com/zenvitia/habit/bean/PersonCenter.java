/*
 * Holds one user's profile as string fields, plus lists of habit entries, activity entries and
 * character labels, and a parent record typed as RegisterReturnValue. Counters and flags are also
 * kept as strings, so callers must parse them before doing arithmetic or comparisons. Most fields
 * have a getter and setter that store and return the value unchanged; getUSER_LIKE_NUM is the only
 * getter that alters what it returns. The class and its list element types implement Serializable,
 * so a whole profile can go through Java object serialization as long as every non-transient field
 * value is serializable.
 */
package com.zenvitia.habit.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; changing
 * fields or non-private members changes it, and streams written before the change then fail to
 * read with InvalidClassException.
 */
public class PersonCenter implements Serializable {

    /**
     * Every field starts as null until a setter, reflection or deserialization assigns it, and all
     * getters except getUSER_LIKE_NUM pass that null straight through.
     */
    private String USER_ID;
    private String USER_GENDER;
    private String USER_BIRTHDAY;
    private String USER_SCHOOL_ID;
    private String USER_CLASS_ID;
    private String USER_MEMBER_STATUS;
    private String USER_GRADE;
    private String USER_TITLE;
    private String USER_LIKE_NUM;
    private String USER_LOOK_NUM;
    private String USER_DEVELOP_NUM;
    private String USER_FOLLOW_NUM;
    private String USER_FANS_NUM;
    private String USER_MONEY;
    private String DELIVERY_PERSON;
    private String DELIVERY_PHONE;
    private String DELIVERY_AREA;
    private String DELIVERY_ADDRESS;
    private String USER_TOTAL_INTEGRAL;
    private String SCHOOL_NAME;
    private String USER_STAR_NUM;
    private String USER_NICKNAME;
    private String USER_AREA;
    private String USER_HEADPHOTO;
    private String USER_BACKGROUND;
    private String CLASS_NAME;
    private String USER_MEMBER_DATE;
    private String ISLIKE;
    private String ISLOOK;
    private String ISFOLLOW;
    private String ISJOIN;
    private String CIRCLE_ID;
    private String CIRCLE_ROLE;
    private String TRUE_NAME;
    private String USER_REALNAME;
    private String FAMILY_COUNT;
    private String OTHER_CHILDREN_ID;
    private String OTHER_DEVELOP_NUM;
    private String AWARDNUM;
    private String HABITNUM;
    private String CIRCLENUM;
    /**
     * Typed as RegisterReturnValue rather than the nested PARENTINFOBean; because PersonCenter is
     * Serializable, that type must stay Serializable, or writing a profile with this field set
     * throws NotSerializableException.
     */
    private RegisterReturnValue PARENTINFO;
    /**
     * Setters store the caller's list reference and getters return that same reference, so edits
     * made on either side show up in this object.
     */
    private List<String> USER_CHARACTER_LABEL;
    private List<HABITLISTBean> HABITLIST;
    private List<ACTIVITYLISTBean> ACTIVITYLIST;

    /**
     * ACTIVITYLIST has no setter and nothing in this class assigns it, so it reads null unless
     * deserialization or reflection writes the field.
     */
    public List<ACTIVITYLISTBean> getACTIVITYLIST() {
        return ACTIVITYLIST;
    }

    /**
     * ACTIVITYNUM can be declared below this getter because field order does not matter to method
     * bodies; like ACTIVITYLIST it has no setter.
     */
    public String getACTIVITYNUM() { return ACTIVITYNUM;}

    private String ACTIVITYNUM;

    /**
     * Parent record with plain getter and setter pairs; unlike the other nested classes it does
     * not implement Serializable, so an instance reachable from a serialized object makes writing
     * fail with NotSerializableException.
     */
    public static class PARENTINFOBean {

        private String PARENT_ID;
        private String PARENT_NAME;
        private String PARENT_ROLE;
        private String PARENT_PIC;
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

    /**
     * Only getters exist here, so these three fields are filled solely by deserialization or
     * reflection and otherwise read back as null.
     */
    public static class ACTIVITYLISTBean implements Serializable {

        private String ACTIVITY_ID;
        private String ACTIVITY_CLASS_ID;
        private String ACTIVITY_PIC;

        public String getACTIVITY_ID() {
            return ACTIVITY_ID;
        }

        public String getACTIVITY_CLASS_ID() {
            return ACTIVITY_CLASS_ID;
        }

        public String getACTIVITY_PIC() {
            return ACTIVITY_PIC;
        }
    }

    /**
     * Element type of HABITLIST; it implements Serializable so that a profile holding these
     * entries can be serialized.
     */
    public static class HABITLISTBean implements Serializable{

        /**
         * HABIT_ID and USER_HABIT_ID are stored independently, and nothing here keeps them
         * consistent with each other.
         */
        private String HABIT_ID;
        private String USER_HABIT_ID;

        private String HABIT_NAME;
        private String HABIT_ICON;
        /**
         * Add time, do time, tree status and count are raw strings, returned exactly as stored
         * with no parsing or default.
         */
        private String USER_HABIT_ADDTIME;
        private String HABIT_TREE_STATUS;
        private String USER_HABIT_DOTIME;
        private String USER_HABIT_NUM;

        public String getUSER_HABIT_ID() {
            return USER_HABIT_ID;
        }

        public void setUSER_HABIT_ID(String USER_HABIT_ID) {
            this.USER_HABIT_ID = USER_HABIT_ID;
        }

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }

        public void setHABIT_ICON(String HABIT_ICON) {
            this.HABIT_ICON = HABIT_ICON;
        }

        public String getUSER_HABIT_ADDTIME() {
            return USER_HABIT_ADDTIME;
        }

        public void setUSER_HABIT_ADDTIME(String USER_HABIT_ADDTIME) {
            this.USER_HABIT_ADDTIME = USER_HABIT_ADDTIME;
        }

        public String getHABIT_TREE_STATUS() {
            return HABIT_TREE_STATUS;
        }

        public void setHABIT_TREE_STATUS(String HABIT_TREE_STATUS) {
            this.HABIT_TREE_STATUS = HABIT_TREE_STATUS;
        }

        public String getUSER_HABIT_DOTIME() {
            return USER_HABIT_DOTIME;
        }

        public void setUSER_HABIT_DOTIME(String USER_HABIT_DOTIME) {
            this.USER_HABIT_DOTIME = USER_HABIT_DOTIME;
        }

        public String getUSER_HABIT_NUM() {
            return USER_HABIT_NUM;
        }

        public void setUSER_HABIT_NUM(String USER_HABIT_NUM) {
            this.USER_HABIT_NUM = USER_HABIT_NUM;
        }
    }

    /**
     * Circle entry with plain accessors; because CIRCLE_INDEX and CIRCLE_MEMBER_NUM are strings,
     * ordering them by String.compareTo puts "10" before "9", so parse them first when numeric
     * order matters.
     */
    public static class CIRCLELISTBean implements Serializable {

        private String CIRCLE_ID;
        private String CIRCLE_NAME;
        private String CIRCLE_TYPE;

        private String CIRCLE_PIC;

        private String CIRCLE_MEMBER_NUM;
        private String CIRCLE_INDEX;



        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public void setCIRCLE_NAME(String CIRCLE_NAME) {
            this.CIRCLE_NAME = CIRCLE_NAME;
        }

        public String getCIRCLE_TYPE() {
            return CIRCLE_TYPE;
        }

        public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
            this.CIRCLE_TYPE = CIRCLE_TYPE;
        }

        public String getCIRCLE_PIC() {
            return CIRCLE_PIC;
        }

        public void setCIRCLE_PIC(String CIRCLE_PIC) {
            this.CIRCLE_PIC = CIRCLE_PIC;
        }

        public String getCIRCLE_MEMBER_NUM() {
            return CIRCLE_MEMBER_NUM;
        }

        public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
            this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
        }

        public String getCIRCLE_INDEX() {
            return CIRCLE_INDEX;
        }

        public void setCIRCLE_INDEX(String CIRCLE_INDEX) {
            this.CIRCLE_INDEX = CIRCLE_INDEX;
        }
    }

    /**
     * Each getter returns exactly what its setter stored, with no formatting or fallback value, so
     * an unset time or URL reads as null.
     */
    public static class DEVELOPLISTBean implements Serializable {

        private String HABIT_DEVELOP_TIME;
        private String HABIT_DEVELOP_TITLE;
        private String HABIT_DEVELOP_SHARE;
        private String HABIT_DEVELOP_URL;

        public String getHABIT_DEVELOP_TIME() {
            return HABIT_DEVELOP_TIME;
        }

        public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
            this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
        }

        public String getHABIT_DEVELOP_TITLE() {
            return HABIT_DEVELOP_TITLE;
        }

        public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
            this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
        }

        public String getHABIT_DEVELOP_SHARE() {
            return HABIT_DEVELOP_SHARE;
        }

        public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
            this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
        }

        public String getHABIT_DEVELOP_URL() {
            return HABIT_DEVELOP_URL;
        }

        public void setHABIT_DEVELOP_URL(String HABIT_DEVELOP_URL) {
            this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
        }
    }




    public String getOTHER_DEVELOP_NUM() {
        return OTHER_DEVELOP_NUM;
    }

    public void setOTHER_DEVELOP_NUM(String OTHER_DEVELOP_NUM) {
        this.OTHER_DEVELOP_NUM = OTHER_DEVELOP_NUM;
    }

    public String getTRUE_NAME() {
        return TRUE_NAME;
    }

    public void setTRUE_NAME(String TRUE_NAME) {
        this.TRUE_NAME = TRUE_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_GENDER() {
        return USER_GENDER;
    }

    public void setUSER_GENDER(String USER_GENDER) {
        this.USER_GENDER = USER_GENDER;
    }

    public String getUSER_BIRTHDAY() {
        return USER_BIRTHDAY;
    }

    public void setUSER_BIRTHDAY(String USER_BIRTHDAY) {
        this.USER_BIRTHDAY = USER_BIRTHDAY;
    }

    public String getUSER_SCHOOL_ID() {
        return USER_SCHOOL_ID;
    }

    public void setUSER_SCHOOL_ID(String USER_SCHOOL_ID) {
        this.USER_SCHOOL_ID = USER_SCHOOL_ID;
    }

    public String getUSER_CLASS_ID() {
        return USER_CLASS_ID;
    }

    public void setUSER_CLASS_ID(String USER_CLASS_ID) {
        this.USER_CLASS_ID = USER_CLASS_ID;
    }

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_TITLE() {
        return USER_TITLE;
    }

    public void setUSER_TITLE(String USER_TITLE) {
        this.USER_TITLE = USER_TITLE;
    }

    // an empty like count is reported as zero
    public String getUSER_LIKE_NUM() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "0"; a single space is not empty and is returned as " ". Other counters such as
        // USER_LOOK_NUM get no such default and may return null.
        if (TextUtils.isEmpty(USER_LIKE_NUM)) {
            return "0";
        }
        return USER_LIKE_NUM;
    }

    /**
     * The value is stored unchanged, so a null or "" stays in the field and is only turned into
     * "0" when read through the getter.
     */
    public void setUSER_LIKE_NUM(String USER_LIKE_NUM) {
        this.USER_LIKE_NUM = USER_LIKE_NUM;
    }

    public String getUSER_LOOK_NUM() {
        return USER_LOOK_NUM;
    }

    public void setUSER_LOOK_NUM(String USER_LOOK_NUM) {
        this.USER_LOOK_NUM = USER_LOOK_NUM;
    }

    public String getUSER_DEVELOP_NUM() {
        return USER_DEVELOP_NUM;
    }

    public void setUSER_DEVELOP_NUM(String USER_DEVELOP_NUM) {
        this.USER_DEVELOP_NUM = USER_DEVELOP_NUM;
    }

    public String getUSER_FOLLOW_NUM() {
        return USER_FOLLOW_NUM;
    }

    public void setUSER_FOLLOW_NUM(String USER_FOLLOW_NUM) {
        this.USER_FOLLOW_NUM = USER_FOLLOW_NUM;
    }

    public String getUSER_FANS_NUM() {
        return USER_FANS_NUM;
    }

    public void setUSER_FANS_NUM(String USER_FANS_NUM) {
        this.USER_FANS_NUM = USER_FANS_NUM;
    }

    /**
     * Money is held as text; any calculation must parse it, and nothing here checks the format.
     */
    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getDELIVERY_PERSON() {
        return DELIVERY_PERSON;
    }

    public void setDELIVERY_PERSON(String DELIVERY_PERSON) {
        this.DELIVERY_PERSON = DELIVERY_PERSON;
    }

    public String getDELIVERY_PHONE() {
        return DELIVERY_PHONE;
    }

    public void setDELIVERY_PHONE(String DELIVERY_PHONE) {
        this.DELIVERY_PHONE = DELIVERY_PHONE;
    }

    public String getDELIVERY_AREA() {
        return DELIVERY_AREA;
    }

    public void setDELIVERY_AREA(String DELIVERY_AREA) {
        this.DELIVERY_AREA = DELIVERY_AREA;
    }

    public String getDELIVERY_ADDRESS() {
        return DELIVERY_ADDRESS;
    }

    public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
        this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
    }

    public String getUSER_TOTAL_INTEGRAL() {
        return USER_TOTAL_INTEGRAL;
    }

    public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
        this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getUSER_STAR_NUM() {
        return USER_STAR_NUM;
    }

    public void setUSER_STAR_NUM(String USER_STAR_NUM) {
        this.USER_STAR_NUM = USER_STAR_NUM;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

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

    /**
     * ISLIKE, ISLOOK, ISFOLLOW and ISJOIN are strings rather than booleans, so callers compare
     * them against their text values; none of them is validated here.
     */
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
     * FAMILY_COUNT, AWARDNUM, HABITNUM and CIRCLENUM are all strings that may be null, so callers
     * must parse them and check for null before counting.
     */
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
     * Returns the stored RegisterReturnValue itself, so changes made through it, for example
     * setTOKEN, also change this profile's parent record.
     */
    public RegisterReturnValue getPARENTINFO() {
        return PARENTINFO;
    }

    public void setPARENTINFO(RegisterReturnValue PARENTINFO) {
        this.PARENTINFO = PARENTINFO;
    }

    public List<String> getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    public void setUSER_CHARACTER_LABEL(List<String> USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }

    /**
     * Reads null when no list was ever assigned, so callers that iterate must check for null
     * first.
     */
    public List<HABITLISTBean> getHABITLIST() {
        return HABITLIST;
    }

    /**
     * For the profile to serialize, the List implementation passed in must be serializable as
     * well; ArrayList is.
     */
    public void setHABITLIST(List<HABITLISTBean> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }


}
