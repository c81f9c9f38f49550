/*
 * Prepares request parameters for sending: it adds a timestamp and, when set, the global token and
 * parent id, logs the parameters without the token, then serialises the whole map, encrypts it and
 * returns it as the only entry of a new map under the key DUOWEI.
 */
package com.zenvitia.habit.net;

import android.text.TextUtils;

import com.zenvitia.habit.hwpay.RSAUtils;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RSAHandler {
    public static Map<String, Object> handleRSA(Map<String, ?> params) {
        // The cast keeps the same object, so the caller's map itself receives TIMESTAMP, TOKEN and
        // PARENT_ID.
        Map<String, Object> data = (Map<String, Object>) params;

        data.put("TIMESTAMP",String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(AppConstant.TOKEN)){
            data.put("TOKEN",AppConstant.TOKEN);
        }
        if (!TextUtils.isEmpty(AppConstant.PARENT_ID)){
            data.put("PARENT_ID",AppConstant.PARENT_ID);
        }

        // 日志中不输出TOKEN
        Map<String, Object> logData = new HashMap<>(data);
        logData.remove("TOKEN");
        LogUtils.e(logData.toString());
        String encryptData = null;
        encryptData = RSAUtils.encryptData(RSAUtils.getString(data).getBytes());
        Map<String, Object> map = new HashMap<>();
        map.put("DUOWEI", encryptData);
        return map;
    }

    /**
     * Lets HashMap<String,String> callers such as the pay screen reach the generic version.
     */
    public static Map<String, Object> handleRSA(HashMap<String, String> data) {
        return handleRSA((Map) data);
    }
}
