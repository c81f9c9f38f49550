package com.zenvitia.habit.view;

/**
 * One barrage message of a habit tree (Api.getBarragesList); CONTENT is the text that flies across
 * the tree.
 */
public class BarrageViewBean {

    private String CONTENT;

    public String getCONTENT() {
        return CONTENT;
    }
}
