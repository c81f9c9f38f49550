package com.zenvitia.habit.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Wraps one path into the list form the upload helpers take.
     */
    public static List<String> toList(String str) {
        List<String> list = new ArrayList<>();
        list.add(str);
        return list;
    }
}
