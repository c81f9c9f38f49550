/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: projections of
 * stored rows into the bean shapes the app reads (field names are the JSON keys), shared by the
 * route handlers.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    /** A map from name/value pairs, values as given. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The named columns of a row, as text ("" when absent); list columns stay lists. */
    static Map<String, Object> pick(Map<String, Object> row, String... columns) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String column : columns) {
            Object value = row == null ? null : row.get(column);
            picked.put(column, value instanceof List ? new ArrayList<>((List<?>) value) : Texts.str(value));
        }
        return picked;
    }

    static Map<String, Object> copy(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> column : row.entrySet()) {
            Object value = column.getValue();
            copy.put(column.getKey(), value instanceof List ? new ArrayList<>((List<?>) value) : value);
        }
        return copy;
    }

    /** The child the parent last chose (CURRENT_USER_ID), else the family's first child. */
    static Map<String, Object> currentChild(Store store, Map<String, Object> parent) {
        String familyId = Texts.str(parent.get("FAMILY_ID"));
        Map<String, Object> current = store.get("users", Texts.str(parent.get("CURRENT_USER_ID")));
        if (current != null && familyId.equals(Texts.str(current.get("FAMILY_ID")))) {
            return current;
        }
        return store.first("users", "FAMILY_ID", familyId, "USER_TYPE", "1");
    }

    static Map<String, Object> classOf(Store store, Map<String, Object> user) {
        return store.get("classes", Texts.str(user.get("CLASS_ID")));
    }

    static String roleName(Store store, Object role) {
        Map<String, Object> row = store.get("family_roles", Texts.str(role));
        return row == null ? "" : Texts.str(row.get("ROLE_NAME"));
    }

    /** Points a user has: its USER_INTEGRAL column, raised whenever a request credits points. */
    static int integral(Store store, Object userId) {
        Map<String, Object> user = store.get("users", Texts.str(userId));
        return user == null ? 0 : Texts.num(user.get("USER_INTEGRAL"), 0);
    }

    /** Name of the highest grade whose INTEGRAL threshold the points reach. */
    static String grade(Store store, int points) {
        String name = "";
        int best = -1;
        for (Map<String, Object> grade : store.all("grades")) {
            int threshold = Texts.num(grade.get("INTEGRAL"), 0);
            if (threshold <= points && threshold > best) {
                best = threshold;
                name = Texts.str(grade.get("GRADE_NAME"));
            }
        }
        return name;
    }

    /** Who wrote something, as the post/comment beans show it. */
    static Map<String, Object> author(Store store, Object userId) {
        Map<String, Object> user = store.get("users", Texts.str(userId));
        Map<String, Object> clazz = user == null ? null : classOf(store, user);
        return map("USER_ID", Texts.str(userId),
                "USER_NICKNAME", user == null ? "" : Texts.str(user.get("USER_NICKNAME")),
                "USER_HEADPHOTO", user == null ? "" : Texts.str(user.get("USER_HEADPHOTO")),
                "USER_GRADE", grade(store, integral(store, userId)),
                "USER_TYPE", user == null ? "" : Texts.str(user.get("USER_TYPE")),
                "USER_ADDRESS", user == null ? "" : Texts.str(user.get("USER_ADDRESS")),
                "CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
    }

    /** LoginUserInfo: the parent with its session TOKEN, the current child, and its USER_ID. */
    static Map<String, Object> loginInfo(Store store, Map<String, Object> parent, String token) {
        Map<String, Object> parentInfo = pick(parent, "FAMILY_ID", "PARENT_ID", "PARENT_NAME", "PARENT_PHONE",
                "PARENT_PIC", "PARENT_ROLE", "PARENT_TYPE");
        parentInfo.put("ROLE_NAME", roleName(store, parent.get("PARENT_ROLE")));
        parentInfo.put("TOKEN", token);
        Map<String, Object> child = currentChild(store, parent);
        Map<String, Object> userInfo = null;
        if (child != null) {
            Map<String, Object> clazz = classOf(store, child);
            userInfo = pick(child, "USER_ID", "USER_NICKNAME", "CLASS_ID", "USER_HEADPHOTO");
            userInfo.put("GRADE_ID", clazz == null ? "" : Texts.str(clazz.get("FLAG")));
        }
        return map("PARENT", parentInfo, "USERINFO", userInfo,
                "USER_ID", child == null ? "" : Texts.str(child.get("USER_ID")));
    }

    static String newSession(Store store, Map<String, Object> parent) {
        String token = Texts.token();
        store.insert("sessions", map("TOKEN", token, "PARENT_ID", parent.get("PARENT_ID"), "LOGIN_TIME", Texts.now()));
        return token;
    }
}
