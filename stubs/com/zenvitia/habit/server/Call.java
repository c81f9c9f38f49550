/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: one request as a
 * handler sees it: its parameters (decrypted), the session's parent, and the store.
 */
package com.zenvitia.habit.server;

import java.util.Map;

final class Call {

    final Store store;
    final String baseUrl;
    final Map<String, String> params;
    final String token;
    /** The parent whose TOKEN came with the request; null when there was none or it is unknown. */
    final Map<String, Object> parent;

    Call(Store store, String baseUrl, Map<String, String> params) {
        this.store = store;
        this.baseUrl = baseUrl;
        this.params = params;
        this.token = Texts.str(params.get("TOKEN"));
        Map<String, Object> session = token.isEmpty() ? null : store.get("sessions", token);
        this.parent = session == null ? null : store.get("parents", Texts.str(session.get("PARENT_ID")));
    }

    /** The parameter as text; missing, empty and "null" are all "". */
    String get(String name) {
        return Texts.str(params.get(name));
    }

    String require(String name, String message) {
        String value = get(name);
        if (value.isEmpty()) {
            throw new Failure(message);
        }
        return value;
    }

    String familyId() {
        return Texts.str(parent.get("FAMILY_ID"));
    }

    /**
     * The child named by USER_ID, which must belong to the session's family; without USER_ID the
     * parent's current child.
     */
    Map<String, Object> child() {
        String id = get("USER_ID");
        Map<String, Object> child = id.isEmpty() ? Views.currentChild(store, parent) : store.get("users", id);
        if (child == null) {
            throw new Failure("请先添加孩子");
        }
        if (!familyId().equals(Texts.str(child.get("FAMILY_ID")))) {
            throw new Failure("不是您家庭的孩子");
        }
        return child;
    }
}
