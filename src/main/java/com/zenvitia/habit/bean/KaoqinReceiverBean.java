/*
 * Holds a student's CLASS_NAME, SCHOOL_NAME, USER_ID and USER_HEADPHOTO, together with
 * SURROGATE_LIST, a list of Receiver entries that each carry PIC, ROLE, STATUS, SURRO_ID and
 * SURRO_ROLE_ID. Fields and accessors are interleaved in the source, but each field pairs with one
 * getter and one setter, and none of them transforms its value.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class KaoqinReceiverBean {
    private String CLASS_NAME;//班级
    private String USER_ID;

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    private String USER_HEADPHOTO;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every later call; it returns null until setSURROGATE_LIST runs.
     */
    public List<Receiver> getSURROGATE_LIST() {
        return SURROGATE_LIST;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    private String SCHOOL_NAME;//学校

    private List<Receiver> SURROGATE_LIST;

    public void setSURROGATE_LIST(List<Receiver> SURROGATE_LIST) {
        this.SURROGATE_LIST = SURROGATE_LIST;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    /**
     * Receiver does not override equals, so List.contains matches only the same instance, and two
     * entries with the same SURRO_ID are kept as separate list items.
     */
    public static class Receiver{

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        private String PIC;

        private String ROLE;
        private String STATUS;
        private String SURRO_ID;
        private String SURRO_ROLE_ID;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getROLE() {
            return ROLE;
        }

        public void setROLE(String ROLE) {
            this.ROLE = ROLE;
        }

        public String getSURRO_ID() {
            return SURRO_ID;
        }

        public void setSURRO_ID(String SURRO_ID) {
            this.SURRO_ID = SURRO_ID;
        }

        public String getSURRO_ROLE_ID() {
            return SURRO_ROLE_ID;
        }

        public void setSURRO_ROLE_ID(String SURRO_ROLE_ID) {
            this.SURRO_ROLE_ID = SURRO_ROLE_ID;
        }
    }
}
