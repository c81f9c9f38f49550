/*
 * Callback through which a caller receives one int, whichCheck.
 */
package com.zenvitia.habit.adapter;

public interface IDataBack {

    public void back(int whichCheck);
}
