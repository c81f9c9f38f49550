package com.zenvitia.habit.bean;

import com.zenvitia.habit.picker.Province;

import java.util.List;

/**
 * Root of res/raw/city.json: {"data": [province, ...]}, read with Gson.
 */
public class ProviceData {

    private List<Province> data;

    public List<Province> getData() {
        return data;
    }
}
