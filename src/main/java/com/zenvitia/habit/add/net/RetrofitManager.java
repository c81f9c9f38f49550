/*
 * Hands callers the shared Api from the other net package and gives them fresh parameter maps for
 * requests.
 */
package com.zenvitia.habit.add.net;

import com.zenvitia.habit.net.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards to the shared Api instance in com.zenvitia.habit.net.
 */
public class RetrofitManager {
    public static synchronized Api getInstance() {
        return com.zenvitia.habit.net.RetrofitManager.getInstance();
    }

    /**
     * Each call returns a new, empty HashMap, so callers filling request parameters never share a
     * map.
     */
    public static Map<String, Object> getHashMap() {
        Map<String, Object> map = new HashMap<>();
        return map;
    }

}
