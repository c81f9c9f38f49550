package com.zenvitia.habit.bean;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * One row of the JSON cache in HabitApplication.localDB, found by its key (SpUtils.CACHE_*).
 */
public class DBCacheBean {
    /**
     * Given by the database on save, so the id passed to the constructor is not kept.
     */
    @Id
    private long id;
    private String key;
    private String value;

    public DBCacheBean(long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    /**
     * FinalDb builds the rows it reads through this constructor.
     */
    public DBCacheBean() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
