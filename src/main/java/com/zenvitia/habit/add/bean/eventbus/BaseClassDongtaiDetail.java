package com.zenvitia.habit.add.bean.eventbus;

/**
 * Base of the events ClassDongtaiDetailActivity posts after a like, comment or delete. position is
 * the item's index in the list that opened the detail page, and type names that list, so each
 * subscriber handles only its own type.
 */
public class BaseClassDongtaiDetail {

    private int position;
    private int type;

    public BaseClassDongtaiDetail(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
