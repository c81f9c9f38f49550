/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: circles listed,
 * searched and set (the circles of the circles table; class circles are the class space's). The
 * circle page lists the child's circles and the daily habit circles (public and private, CIRCLE_TYPE
 * 1 and 2) and activity circles (3); a private circle opens on its introduction (CIRCLE_INDEX 2),
 * any other on its feed (1). The circle feed holds the posts to the
 * child's circles. Its creator and managers (circle role 1 or 2) set a circle's cover, habits and
 * whether joining needs their consent.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CircleLists {

    private CircleLists() {
    }

    static void register(Routes routes) {
        routes.session("Circle", "circleIndex", CircleLists::home);
        routes.session("Circle", "index", CircleLists::feed);
        routes.session("Circle", "myCircle", CircleLists::mine);
        routes.session("Circle", "moreCircle", CircleLists::more);
        routes.session("Circle", "searchCircle", CircleLists::search);
        routes.session("Circle", "circleSet", CircleLists::set);
    }

    private static String id(Map<String, Object> circle) {
        return Texts.str(circle.get("CIRCLE_ID"));
    }

    private static Map<String, Object> member(Store store, Map<String, Object> circle, String userId) {
        return store.first("circle_members", "CIRCLE_ID", id(circle), "USER_ID", userId);
    }

    /** The circles of the table the child is a member of. */
    private static List<Map<String, Object>> joined(Store store, String userId) {
        List<Map<String, Object>> circles = new ArrayList<>();
        for (Map<String, Object> circle : store.all("circles")) {
            if (member(store, circle, userId) != null) {
                circles.add(circle);
            }
        }
        return circles;
    }

    /** The daily circles (TYPE 1: public and private) or the activity circles. */
    private static List<Map<String, Object>> ofKind(Store store, String type) {
        List<Map<String, Object>> circles = new ArrayList<>();
        for (Map<String, Object> circle : store.all("circles")) {
            if ("3".equals(Texts.str(circle.get("CIRCLE_TYPE"))) != "1".equals(type)) {
                circles.add(circle);
            }
        }
        return circles;
    }

    private static String index(Map<String, Object> circle) {
        return "2".equals(Texts.str(circle.get("CIRCLE_TYPE"))) ? "2" : "1";
    }

    /** CircleMain.MyCircleBean1: a circle with its number of posts. */
    private static Map<String, Object> item(Store store, Map<String, Object> circle) {
        Map<String, Object> item = Views.pick(circle, "CIRCLE_ID", "CIRCLE_NAME", "CIRCLE_PIC", "CIRCLE_TYPE");
        item.put("CIRCLE_INDEX", index(circle));
        item.put("CIRCLE_ISRECOMMEND", "0");
        item.put("NUM", String.valueOf(store.count("develops", "CIRCLE_ID", id(circle))));
        return item;
    }

    /** MyCircleListBean: a circle with its description and number of members. */
    private static Map<String, Object> listItem(Store store, Map<String, Object> circle) {
        Map<String, Object> item = Views.pick(circle, "CIRCLE_ID", "CIRCLE_NAME", "CIRCLE_PIC", "CIRCLE_DESC", "CIRCLE_TYPE");
        item.put("CIRCLE_MEMBER_NUM", String.valueOf(store.count("circle_members", "CIRCLE_ID", id(circle))));
        item.put("CIRCLE_INDEX", index(circle));
        return item;
    }

    private static List<Map<String, Object>> listPage(Call call, List<Map<String, Object>> circles) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> circle : Store.page(circles, call.get("PAGE"), call.get("ROWS"))) {
            items.add(listItem(call.store, circle));
        }
        return items;
    }

    /** CircleMain: how many circles the child joined, and a page each of them, the daily and the activity circles. */
    private static Reply home(Call call) {
        Store store = call.store;
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> joined = joined(store, userId);
        Map<String, Object> data = Views.map("CIRCLR_COUNT", String.valueOf(joined.size()));
        String[][] sections = {{"myCircle", ""}, {"habitCircle", "1"}, {"activityCircle", "2"}};
        for (String[] section : sections) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> circle : Store.page(section[1].isEmpty() ? joined : ofKind(store, section[1]),
                    call.get("PAGE"), call.get("ROWS"))) {
                items.add(item(store, circle));
            }
            data.put(section[0], items);
        }
        return Reply.ok(data);
    }

    /** ClassIndexBean.DEVELOPLISTBean list: one page of the posts to the child's circles, newest first. */
    private static Reply feed(Call call) {
        Store store = call.store;
        String userId = Texts.str(call.child().get("USER_ID"));
        List<String> circleIds = new ArrayList<>();
        for (Map<String, Object> circle : joined(store, userId)) {
            circleIds.add(id(circle));
        }
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : store.all("develops")) {
            if (circleIds.contains(Texts.str(post.get("CIRCLE_ID")))) {
                posts.add(post);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> post : Store.page(Posts.newestFirst(posts), call.get("PAGE"), call.get("ROWS"))) {
            page.add(Classes.develop(store, post, userId));
        }
        return Reply.ok(page);
    }

    /** MyCircleListBean list: one page of the child's circles whose names hold SEARCH. */
    private static Reply mine(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> circles = new ArrayList<>();
        for (Map<String, Object> circle : joined(call.store, userId)) {
            if (Texts.str(circle.get("CIRCLE_NAME")).contains(call.get("SEARCH"))) {
                circles.add(circle);
            }
        }
        return Reply.ok(listPage(call, circles));
    }

    /** MyCircleListBean list: one page of the daily circles (TYPE 1) or the activity circles. */
    private static Reply more(Call call) {
        return Reply.ok(listPage(call, ofKind(call.store, call.get("TYPE"))));
    }

    /** MyCircleListBean list: one page of the circles whose names hold SEARCH or whose number it is. */
    private static Reply search(Call call) {
        String search = call.require("SEARCH", "请输入搜索关键字");
        List<Map<String, Object>> circles = new ArrayList<>();
        for (Map<String, Object> circle : call.store.all("circles")) {
            if (Texts.str(circle.get("CIRCLE_NAME")).contains(search) || search.equals(Texts.str(circle.get("CIRCLE_NO")))) {
                circles.add(circle);
            }
        }
        return Reply.ok(listPage(call, circles));
    }

    /**
     * CirclreIntroduce of a circle of the table (Circle/circleIntroduce answers it for circles that
     * aren't a class's): its area, habits, members and the child's membership and role.
     */
    static Reply introduce(Call call) {
        Store store = call.store;
        Map<String, Object> circle = store.get("circles", call.get("CIRCLE_ID"));
        if (circle == null) {
            throw new Failure("圈子不存在");
        }
        Map<String, Object> own = member(store, circle, Texts.str(call.child().get("USER_ID")));
        Map<String, Object> data = Views.pick(circle, "CIRCLE_ID", "CIRCLE_NO", "CIRCLE_NAME", "CIRCLE_TYPE", "CIRCLE_PIC",
                "CIRCLE_TIME", "CIRCLE_DESC", "CIRCLE_AREA_ID", "CIRCLE_HABIT_ID", "ACTIVITY_ID", "CIRCLE_QR_CODE");
        Map<String, Object> area = store.get("areas", Texts.str(circle.get("CIRCLE_AREA_ID")));
        data.put("AREA_NAME", area == null ? "" : Texts.str(area.get("AREA_NAME")));
        data.put("CIRCLE_ISJOIN", own == null ? "2" : "1");
        data.put("CIRCLE_ROLE", own == null ? "" : Texts.str(own.get("CIRCLE_ROLE")));
        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(circle.get("CIRCLE_HABIT_ID"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit != null) {
                habits.add(Views.pick(habit, "HABIT_ID", "HABIT_NAME"));
            }
        }
        data.put("HABITLIST", habits);
        List<Map<String, Object>> users = ClassSpace.members(store, id(circle));
        data.put("USERLIST", users);
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(users.size()));
        return Reply.ok(data);
    }

    /**
     * A manager sets the circle's cover (IMAGES), habits (CIRCLE_HABIT_ID, comma-joined) or
     * joining (CIRCLE_TYPE 1 free, 2 with consent); empty ones stay.
     */
    private static Reply set(Call call) {
        Store store = call.store;
        Map<String, Object> circle = store.get("circles", call.require("CIRCLE_ID", "圈子不存在"));
        if (circle == null) {
            throw new Failure("圈子不存在");
        }
        Map<String, Object> own = member(store, circle, Texts.str(call.child().get("USER_ID")));
        String role = own == null ? "" : Texts.str(own.get("CIRCLE_ROLE"));
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Failure("只有圈主和管理员可以设置圈子");
        }
        if (!call.get("CIRCLE_TYPE").isEmpty() && "3".equals(Texts.str(circle.get("CIRCLE_TYPE")))) {
            throw new Failure("活动圈子不能设置加入方式");
        }
        String[][] changes = {{"IMAGES", "CIRCLE_PIC"}, {"CIRCLE_HABIT_ID", "CIRCLE_HABIT_ID"}, {"CIRCLE_TYPE", "CIRCLE_TYPE"}};
        for (String[] change : changes) {
            if (!call.get(change[0]).isEmpty()) {
                circle.put(change[1], call.get(change[0]));
            }
        }
        return Reply.ok("设置成功", null);
    }
}
