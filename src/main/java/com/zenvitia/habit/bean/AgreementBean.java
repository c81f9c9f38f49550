/*
 * Holds one CONTENT string, which is null until set, with a plain getter and setter.
 */
package com.zenvitia.habit.bean;

public class AgreementBean {
    
    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    private String CONTENT;
}
