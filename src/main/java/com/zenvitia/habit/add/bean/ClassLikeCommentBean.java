/*
 * Holds two string lists, one of comments and one of likes, as a Serializable value; the
 * constructor and setters store the given list references, so later changes to those lists show
 * through here.
 */
package com.zenvitia.habit.add.bean;

import java.io.Serializable;
import java.util.List;

public class ClassLikeCommentBean implements Serializable {

    private List<String> COMMENTLIST;
    private List<String> LIKELIST;

    public ClassLikeCommentBean(List<String> COMMENTLIST, List<String> LIKELIST) {
        this.COMMENTLIST = COMMENTLIST;
        this.LIKELIST = LIKELIST;
    }

    public List<String> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    public void setCOMMENTLIST(List<String> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }

    public List<String> getLIKELIST() {
        return LIKELIST;
    }

    public void setLIKELIST(List<String> LIKELIST) {
        this.LIKELIST = LIKELIST;
    }
}
