/*
 * Plain holder for one parent, a family role name and a picture value, both strings with no
 * checks; StudentInfo's converter reads and writes exactly these two fields.
 */
package com.zenvitia.habit.add.bean;

public class PARENTSBean {
    /**
     * FAMILY_ROLE_NAME : 爸爸
     * SURRO_PIC : url
     */

    private String FAMILY_ROLE_NAME;
    private String SURRO_PIC;

    public String getFAMILY_ROLE_NAME() {
        return FAMILY_ROLE_NAME;
    }

    public void setFAMILY_ROLE_NAME(String FAMILY_ROLE_NAME) {
        this.FAMILY_ROLE_NAME = FAMILY_ROLE_NAME;
    }

    public String getSURRO_PIC() {
        return SURRO_PIC;
    }

    public void setSURRO_PIC(String SURRO_PIC) {
        this.SURRO_PIC = SURRO_PIC;
    }
}
