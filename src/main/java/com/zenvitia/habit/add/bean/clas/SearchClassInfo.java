/*
 * Holds five String properties with plain accessors and no checks, and all five start null.
 * CIRCLE_ID and CLASS_ID are separate fields, so setting one never changes the other.
 */
package com.zenvitia.habit.add.bean.clas;

public class SearchClassInfo {

    private String CIRCLE_ID;

    private String CLASS_NAME;

    /**
     * CIRCLE_PIC is stored exactly as given, with no check of its form.
     */
    private String CIRCLE_PIC;

    private String SCHOOL_NAME;

    private String CLASS_ID;


    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getCIRCLE_PIC() {
        return CIRCLE_PIC;
    }

    public void setCIRCLE_PIC(String CIRCLE_PIC) {
        this.CIRCLE_PIC = CIRCLE_PIC;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }
}
