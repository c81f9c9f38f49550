/*
 * Holds one county's id and name in private fields that have getters but no setters.
 */
package com.zenvitia.habit.picker;

/**
 * County (district) node of res/raw/city.json.
 */
public class County {

    private String AREA_ID;
    private String AREA_NAME;

    public String getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }
}
