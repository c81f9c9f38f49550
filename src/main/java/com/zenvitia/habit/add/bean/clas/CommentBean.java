/*
 * Holds one comment entry as nine String properties, each reached only through its own getter and
 * setter pair. Nothing is validated, converted or computed, so every property starts as null and a
 * getter returns exactly what its setter last stored.
 */
package com.zenvitia.habit.add.bean.clas;

public class CommentBean {


    /**
     * COMMENT_USER is declared here, but its accessors sit further down. Fields and accessors in
     * this class are interleaved rather than grouped, so look for both when renaming one.
     */
    private String COMMENT_USER;


    private String HABIT_DEVELOP_COMMENT_ID;


    public String getHABIT_DEVELOP_COMMENT_ID(){ return HABIT_DEVELOP_COMMENT_ID; }
    public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID){ this.HABIT_DEVELOP_COMMENT_ID=HABIT_DEVELOP_COMMENT_ID;}
    public String getUSER_NICKNAME(){ return USER_NICKNAME; }
    public void setUSER_NICKNAME(String USER_NICKNAME){ this.USER_NICKNAME=USER_NICKNAME;}

    private String USER_NICKNAME;

    public String getUSER_HEADPHOTO(){ return USER_HEADPHOTO; }
    public void setUSER_HEADPHOTO(String USER_HEADPHOTO){ this.USER_HEADPHOTO=USER_HEADPHOTO;}

    private String USER_HEADPHOTO;


    public String getHABIT_DEVELOP_COMMENT_VALUE(){ return HABIT_DEVELOP_COMMENT_VALUE; }
    public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE){ this.HABIT_DEVELOP_COMMENT_VALUE=HABIT_DEVELOP_COMMENT_VALUE;}

    private String HABIT_DEVELOP_COMMENT_VALUE;
    public String getHABIT_DEVELOP_COMMENT_TIME(){ return HABIT_DEVELOP_COMMENT_TIME; }
    public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME){ this.HABIT_DEVELOP_COMMENT_TIME=HABIT_DEVELOP_COMMENT_TIME;}

    /**
     * The time is kept as plain text with no date parsing or format check, so ordering or display
     * depends on whatever string the setter received.
     */
    private String HABIT_DEVELOP_COMMENT_TIME;


    public String getHABIT_DEVELOP_COMMENT_PARENT(){ return HABIT_DEVELOP_COMMENT_PARENT; }
    public void setHABIT_DEVELOP_COMMENT_PARENT(String HABIT_DEVELOP_COMMENT_PARENT){ this.HABIT_DEVELOP_COMMENT_PARENT=HABIT_DEVELOP_COMMENT_PARENT;}

    /**
     * The parent is also a String that accepts null or any value, so a top-level entry and a reply
     * differ only by what the caller stores here.
     */
    private String HABIT_DEVELOP_COMMENT_PARENT;


    public String getCOMMENT_USER(){ return COMMENT_USER; }
    public void setCOMMENT_USER(String COMMENT_USER){ this.COMMENT_USER=COMMENT_USER;}


    public String getRETURNPERSON(){ return RETURNPERSON; }
    public void setRETURNPERSON(String RETURNPERSON){ this.RETURNPERSON=RETURNPERSON;}

    private String RETURNPERSON;


    public String getUSER_TYPE(){ return USER_TYPE; }
    public void setUSER_TYPE(String USER_TYPE){ this.USER_TYPE=USER_TYPE;}

    private String USER_TYPE;

}
