package com.zenvitia.habit.add.net;

import java.util.Map;

/**
 * Delegates to com.zenvitia.habit.net.RSAHandler so both packages share one processing path.
 */
public class RSAHandler {
    public static Map<String,Object> handleRSA(Map<String, Object> parmas){
        return com.zenvitia.habit.net.RSAHandler.handleRSA(parmas);
    }
}
