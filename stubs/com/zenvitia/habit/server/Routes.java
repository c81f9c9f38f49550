/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the route table,
 * "m/a" of POST /index.php?m=&a= to its handler. Open routes answer without a session; all
 * others need the TOKEN of a logged-in parent. Generic handlers serve routes that only read one
 * catalogue table.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Routes {

    interface Handler {
        Reply handle(Call call);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    void open(String module, String action, Handler handler) {
        handlers.put(module + "/" + action, handler);
        open.add(module + "/" + action);
    }

    void session(String module, String action, Handler handler) {
        handlers.put(module + "/" + action, handler);
    }

    Handler get(String route) {
        return handlers.get(route);
    }

    boolean isOpen(String route) {
        return open.contains(route);
    }

    /**
     * Rows of a table, filtered by request parameters: pairs of parameter and column, e.g.
     * list("ads", "POSITION", "FIND_AD_AREA"). An empty parameter filters nothing. Paged when the
     * request has PAGE.
     */
    static Handler list(String table, String... paramColumns) {
        return call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : call.store.all(table)) {
                boolean keep = true;
                for (int i = 0; i < paramColumns.length; i += 2) {
                    String wanted = call.get(paramColumns[i]);
                    keep &= wanted.isEmpty() || Store.matches(row, paramColumns[i + 1], wanted);
                }
                if (keep) {
                    rows.add(Views.copy(row));
                }
            }
            return Reply.ok(call.get("PAGE").isEmpty() ? rows : Store.page(rows, call.get("PAGE"), call.get("ROWS")));
        };
    }

    /** The row whose id is the request parameter, e.g. one("documents", "TYPE", "文档不存在"). */
    static Handler one(String table, String param, String missing) {
        return call -> {
            Map<String, Object> row = call.store.get(table, call.get(param));
            if (row == null) {
                throw new Failure(missing);
            }
            return Reply.ok(Views.copy(row));
        };
    }
}
