/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the reply envelope
 * the app's bean.BaseEntity reads, {"code":"1","msg":"...","data":...,"integral":""}.
 */
package com.zenvitia.habit.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * envelope() maps code, msg, data, integral in insertion order; ok() factories set code "1", empty
 * integral.
 */
final class Reply {

    final String code;
    final String msg;
    final Object data;
    final String integral;

    Reply(String code, String msg, Object data, String integral) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.integral = integral;
    }

    static Reply ok(Object data) {
        return new Reply("1", "成功", data, "");
    }

    static Reply ok(String msg, Object data) {
        return new Reply("1", msg, data, "");
    }

    Map<String, Object> envelope() {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        envelope.put("integral", integral);
        return envelope;
    }
}
