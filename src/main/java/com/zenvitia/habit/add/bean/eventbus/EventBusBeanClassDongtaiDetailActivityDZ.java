/*
 * Event object whose constructor hands position and success unchanged to its superclass.
 */
package com.zenvitia.habit.add.bean.eventbus;

public class EventBusBeanClassDongtaiDetailActivityDZ extends BaseClassDongtaiDetail {
    public EventBusBeanClassDongtaiDetailActivityDZ(int position, int success) {
        super(position,success);
    }
}
