/*
 * Wraps a single CONTENT string with a plain getter and setter.
 */
package com.zenvitia.habit.add.bean.login;

public class ProtocolBean {
    private String CONTENT;
    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }


}
