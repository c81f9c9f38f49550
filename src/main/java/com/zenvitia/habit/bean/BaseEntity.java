package com.zenvitia.habit.bean;

/**
 * Envelope of every backend reply: {"code":"1","msg":"...","data":...,"integral":""}. code "1" is
 * success, and any other code comes with a msg to show. data has the shape the Api method
 * declares. integral holds the points the request earned, empty when none.
 */
public class BaseEntity<T> {

    private String code;
    private String msg;
    private T data;
    private String integral;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getIntegral() {
        return integral;
    }
}
