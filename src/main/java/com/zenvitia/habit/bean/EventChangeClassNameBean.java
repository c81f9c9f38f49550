package com.zenvitia.habit.bean;

/**
 * Carries the new class name after it was edited.
 */
public class EventChangeClassNameBean {

    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
