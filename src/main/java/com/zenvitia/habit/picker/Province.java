/*
 * Holds one province's id, name and cities behind getters only; getCities hands out the field's
 * own list, so callers share it.
 */
package com.zenvitia.habit.picker;

import java.util.List;

/**
 * Province node of res/raw/city.json.
 */
public class Province {

    private String AREA_ID;
    private String AREA_NAME;
    private List<City> cities;

    public String getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<City> getCities() {
        return cities;
    }
}
