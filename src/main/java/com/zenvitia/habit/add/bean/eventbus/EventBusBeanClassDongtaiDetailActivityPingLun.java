/*
 * Event object forwarding a position and a success value to the superclass constructor.
 */
package com.zenvitia.habit.add.bean.eventbus;

public class EventBusBeanClassDongtaiDetailActivityPingLun extends BaseClassDongtaiDetail {
    public EventBusBeanClassDongtaiDetailActivityPingLun(int position, int success) {
        super(position,success);
    }
}
