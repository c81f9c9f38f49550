/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: circles. Public
 * habit circles (CIRCLE_TYPE 1, one per CIRCLE_HABIT_ID), private circles (2), activity circles
 * (3, of an ACTIVITY_ID) and their notices are catalogue rows; the class circles 1-7 of the
 * seeded classes have members only. Members are circle_members rows (CIRCLE_ROLE 1 creator,
 * 2 manager, 3 member), applications to a private circle circle_applications rows that a manager
 * agrees to or refuses through the message the application sends. Adopting a habit with a tree
 * joins the habit's circle; rankings count check-ins of the circle's habit (an activity circle's
 * within the activity's dates), likes received on posts to the circle and posts to it.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Circles {

    private Circles() {
    }

    static void register(Routes routes) {
        routes.session("Circle", "circleDesc", Circles::detail);
        routes.session("Circle", "joinCircle", Circles::join);
        routes.session("Circle", "applyJoinCircle", Circles::apply);
        routes.session("Circle", "outCircle", Circles::leave);
        routes.session("Circle", "circleMember", Circles::members);
        routes.session("Circle", "checkApply", Circles::checkApply);
        routes.session("Habit", "habitTrees", Circles::trees);
        routes.session("NewHabit", "newJoinHabit", Circles::adopt);
        routes.session("Circle", "habitRankingList", call -> rankingList(call, habitCircle(call)));
        routes.session("Circle", "habitRankingOrder", call -> rankingOrder(call, habitCircle(call)));
        routes.session("Circle", "activityRankingList", call -> rankingList(call, activityCircle(call)));
        routes.session("Circle", "activityRankingOrder", call -> rankingOrder(call, activityCircle(call)));
        routes.session("Activity", "activityNoticeList", Circles::notices);
        routes.session("Activity", "activityNoticeDesc", Routes.one("circle_notices", "CIRCLE_NOTICE_ID", "公告不存在"));
        routes.session("User", "messageDetail", call -> message(call, "USER_MESSAGE_ID"));
        routes.session("User", "pushMessage", call -> message(call, "MESSAGE_ID"));
    }

    private static Map<String, Object> circle(Call call) {
        Map<String, Object> circle = call.store.get("circles", call.require("CIRCLE_ID", "圈子不存在"));
        if (circle == null) {
            throw new Failure("圈子不存在");
        }
        return circle;
    }

    private static String id(Map<String, Object> circle) {
        return Texts.str(circle.get("CIRCLE_ID"));
    }

    private static Map<String, Object> member(Store store, String circleId, Object userId) {
        return store.first("circle_members", "CIRCLE_ID", circleId, "USER_ID", Texts.str(userId));
    }

    /** Posts to the circle, newest first. */
    private static List<Map<String, Object>> posts(Store store, String circleId) {
        List<Map<String, Object>> posts = store.find("develops", "CIRCLE_ID", circleId);
        Collections.reverse(posts);
        return posts;
    }

    /** The child's user habit of the circle's habit whose tree still grows, or null. */
    private static Map<String, Object> growingHabit(Store store, Map<String, Object> circle, Object userId) {
        String habitId = Texts.str(circle.get("CIRCLE_HABIT_ID"));
        return habitId.isEmpty() ? null
                : store.first("user_habits", "USER_ID", Texts.str(userId), "HABIT_ID", habitId, "DEVELOP_STATUS", "1");
    }

    /**
     * CircleDetailBean with one page of the circle's posts. IS_OUT 1: the child may leave, which
     * it may not while its tree of the circle's habit grows.
     */
    private static Reply detail(Call call) {
        Store store = call.store;
        Map<String, Object> circle = circle(call);
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> habit = store.get("habits", Texts.str(circle.get("CIRCLE_HABIT_ID")));
        Map<String, Object> activity = store.get("activities", Texts.str(circle.get("ACTIVITY_ID")));
        Map<String, Object> data = Views.pick(circle, "CIRCLE_ID", "CIRCLE_NO", "CIRCLE_TYPE", "CIRCLE_NAME",
                "CIRCLE_PIC", "CIRCLE_HABIT_ID", "CIRCLE_QR_CODE", "ACTIVITY_TYPE", "ACTIVITY_ID");
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(store.count("circle_members", "CIRCLE_ID", id(circle))));
        List<Map<String, Object>> posts = posts(store, id(circle));
        data.put("CIRCLE_DEVELOP_NUM", String.valueOf(posts.size()));
        data.put("CIRCLE_ISJOIN", member(store, id(circle), userId) == null ? "2" : "1");
        data.put("IS_OUT", growingHabit(store, circle, userId) == null ? "1" : "2");
        data.put("HABIT_NAME", habit == null ? "" : Texts.str(habit.get("HABIT_NAME")));
        data.put("HABIT_TIPS", habit == null ? new ArrayList<String>() : Texts.list(habit.get("HABIT_TIPS")));
        data.put("START_TIME", activity == null ? "" : Texts.str(activity.get("START_TIME")));
        data.put("END_TIME", activity == null ? "" : Texts.str(activity.get("END_TIME")));
        List<Map<String, Object>> notices = store.find("circle_notices", "CIRCLE_ID", id(circle));
        Collections.reverse(notices);
        data.put("CIRCLE_NOTICE", notices.size() > 2 ? new ArrayList<>(notices.subList(0, 2)) : notices);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> post : Store.page(posts, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Classes.develop(store, post, userId));
        }
        data.put("DEVELOPLIST", page);
        return Reply.ok(data);
    }

    private static void addMember(Store store, Map<String, Object> circle, Object userId) {
        if (member(store, id(circle), userId) == null) {
            store.insert("circle_members", Views.map("CIRCLE_ID", id(circle), "USER_ID", Texts.str(userId),
                    "CIRCLE_ROLE", "3", "JOIN_TIME", Texts.now()));
        }
    }

    /** Joins a public or an activity circle; a private one takes an application. */
    private static Reply join(Call call) {
        Map<String, Object> circle = circle(call);
        Map<String, Object> child = call.child();
        if ("2".equals(Texts.str(circle.get("CIRCLE_TYPE")))) {
            throw new Failure("私密圈子需要申请，管理员同意后加入");
        }
        if (member(call.store, id(circle), child.get("USER_ID")) != null) {
            throw new Failure("您已经加入" + Texts.str(circle.get("CIRCLE_NAME")) + "圈子");
        }
        addMember(call.store, circle, child.get("USER_ID"));
        return Reply.ok("加入成功", null);
    }

    /** An application to a private circle, sent as a message (type 7) to its managers. */
    private static Reply apply(Call call) {
        Store store = call.store;
        Map<String, Object> circle = circle(call);
        Map<String, Object> child = call.child();
        String userId = Texts.str(child.get("USER_ID"));
        if (member(store, id(circle), userId) != null) {
            throw new Failure("您已经加入" + Texts.str(circle.get("CIRCLE_NAME")) + "圈子");
        }
        if (store.first("circle_applications", "CIRCLE_ID", id(circle), "USER_ID", userId, "USER_APPLY_STATUS", "1") != null) {
            throw new Failure("已申请加入，请等待管理员审核");
        }
        Map<String, Object> application = store.insert("circle_applications", Views.map("CIRCLE_ID", id(circle),
                "USER_ID", userId, "USER_APPLY_REASON", call.require("CONTENT", "请输入申请理由"),
                "USER_APPLY_STATUS", "1", "USER_APPLY_TIME", Texts.now()));
        for (Map<String, Object> manager : store.find("circle_members", "CIRCLE_ID", id(circle))) {
            if ("1".equals(Texts.str(manager.get("CIRCLE_ROLE"))) || "2".equals(Texts.str(manager.get("CIRCLE_ROLE")))) {
                store.insert("messages", Views.map("USER_ID", Texts.str(manager.get("USER_ID")), "MESSAGE_TYPE", "7",
                        "CONTENT_TYPE", "1", "MESSAGE_CONTENT", id(circle),
                        "MESSAGE_DESC", Texts.str(child.get("USER_NICKNAME")) + "申请加入" + Texts.str(circle.get("CIRCLE_NAME")),
                        "USER_APPLY_ID", application.get("USER_APPLY_ID"), "IS_READ", "0", "MESSAGE_TIME", Texts.now()));
            }
        }
        return Reply.ok("申请已提交", null);
    }

    /** Leaves the circle, unless the child's tree of its habit still grows; creators stay. */
    private static Reply leave(Call call) {
        Map<String, Object> circle = circle(call);
        Object userId = call.child().get("USER_ID");
        Map<String, Object> member = member(call.store, id(circle), userId);
        if (member == null) {
            throw new Failure("您还没有加入该圈子");
        }
        if ("1".equals(Texts.str(member.get("CIRCLE_ROLE")))) {
            throw new Failure("圈主不能退出圈子");
        }
        if (growingHabit(call.store, circle, userId) != null) {
            throw new Failure("习惯果树枯萎或者移除后才可以退出圈子");
        }
        call.store.remove("circle_members", Texts.str(member.get("MEMBER_ID")));
        return Reply.ok("已退出圈子", null);
    }

    /**
     * CircleMember: one page of the members whose nickname holds SEARCH, managers first, and
     * ISMANAGER 1 when the child manages the circle. Class circles have members only.
     */
    private static Reply members(Call call) {
        Store store = call.store;
        String circleId = call.require("CIRCLE_ID", "圈子不存在");
        Map<String, Object> own = member(store, circleId, call.child().get("USER_ID"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID", circleId)) {
            Map<String, Object> author = Views.author(store, member.get("USER_ID"));
            if (Texts.str(author.get("USER_NICKNAME")).contains(call.get("SEARCH"))) {
                author.put("CIRCLE_ROLE", Texts.str(member.get("CIRCLE_ROLE")));
                Map<String, Object> user = store.get("users", Texts.str(member.get("USER_ID")));
                author.put("USER_TITLE", user == null ? "" : Texts.str(user.get("USER_TITLE")));
                found.add(author);
            }
        }
        found.sort(Comparator.comparing(member -> Texts.str(member.get("CIRCLE_ROLE"))));
        String role = own == null ? "" : Texts.str(own.get("CIRCLE_ROLE"));
        return Reply.ok(Views.map("ISMANAGER", "1".equals(role) || "2".equals(role) ? "1" : "0",
                "USERLIST", Store.page(found, call.get("PAGE"), call.get("ROWS"))));
    }

    /** A manager agrees to (STATUS 2) or refuses (3) an application still waiting. */
    private static Reply checkApply(Call call) {
        Store store = call.store;
        Map<String, Object> application = store.get("circle_applications", call.require("USER_APPLY_ID", "申请不存在"));
        if (application == null) {
            throw new Failure("申请不存在");
        }
        Map<String, Object> circle = store.get("circles", Texts.str(application.get("CIRCLE_ID")));
        Map<String, Object> own = member(store, id(circle), call.child().get("USER_ID"));
        String role = own == null ? "" : Texts.str(own.get("CIRCLE_ROLE"));
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Failure("只有圈子管理员才能审核");
        }
        if (!"1".equals(Texts.str(application.get("USER_APPLY_STATUS")))) {
            throw new Failure("该申请已处理");
        }
        String status = call.get("STATUS");
        if (!"2".equals(status) && !"3".equals(status)) {
            throw new Failure("请选择同意或拒绝");
        }
        application.put("USER_APPLY_STATUS", status);
        if ("2".equals(status)) {
            addMember(store, circle, application.get("USER_ID"));
        }
        return Reply.ok("2".equals(status) ? "已同意加入" : "已拒绝加入", null);
    }

    /** HabitTree list: the trees a habit can grow on; the ripe picture is the one with fruit. */
    private static Reply trees(Call call) {
        List<Map<String, Object>> trees = new ArrayList<>();
        for (Map<String, Object> tree : call.store.all("trees")) {
            Map<String, Object> item = Views.pick(tree, "HABIT_TREE_ID", "TREE_NAME");
            item.put("TREE_RIPE_PIC", Texts.str(tree.get("TREE_PIC2")));
            trees.add(item);
        }
        return Reply.ok(trees);
    }

    /**
     * Adopts HABIT_ID on the chosen tree with its reminder (REMINDTIME, WEEKTIME) and visibility
     * (STYLE 1 public, 2 private), and joins the habit's public circle. SetHabitCallBackBean.
     */
    private static Reply adopt(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        String userId = Texts.str(child.get("USER_ID"));
        Map<String, Object> habit = store.get("habits", call.require("HABIT_ID", "请选择习惯"));
        if (habit == null) {
            throw new Failure("习惯不存在");
        }
        if (store.get("trees", call.require("HABIT_TREE_ID", "请选择果树")) == null) {
            throw new Failure("果树不存在");
        }
        String habitId = Texts.str(habit.get("HABIT_ID"));
        if (store.first("user_habits", "USER_ID", userId, "HABIT_ID", habitId) != null) {
            throw new Failure("您已经在培养" + Texts.str(habit.get("HABIT_NAME")) + "了");
        }
        Map<String, Object> userHabit = store.insert("user_habits", Views.map("USER_ID", userId, "HABIT_ID", habitId,
                "HABIT_NAME", Texts.str(habit.get("HABIT_NAME")), "HABIT_TREE_ID", call.get("HABIT_TREE_ID"),
                "IS_CLASS", "0", "IS_ACTIVITY", "0", "DEVELOP_STATUS", "1",
                "USER_HABIT_REMINDTIME", call.get("REMINDTIME"), "USER_HABIT_WEEKTIME", call.get("WEEKTIME"),
                "USER_HABIT_STYLE", "2".equals(call.get("STYLE")) ? "2" : "1", "USER_HABIT_ADDTIME", Texts.now()));
        Map<String, Object> circle = store.first("circles", "CIRCLE_TYPE", "1", "CIRCLE_HABIT_ID", habitId);
        if (circle != null) {
            addMember(store, circle, userId);
        }
        return Reply.ok("领养成功", Views.pick(userHabit, "USER_HABIT_ID", "HABIT_ID"));
    }

    private static Map<String, Object> habitCircle(Call call) {
        Map<String, Object> circle = call.store.first("circles", "CIRCLE_TYPE", "1",
                "CIRCLE_HABIT_ID", call.require("HABIT_ID", "圈子不存在"));
        if (circle == null) {
            throw new Failure("圈子不存在");
        }
        return circle;
    }

    private static Map<String, Object> activityCircle(Call call) {
        Map<String, Object> circle = call.store.first("circles", "CIRCLE_TYPE", "3",
                "ACTIVITY_ID", call.require("ACTIVITY_ID", "活动不存在"));
        if (circle == null) {
            throw new Failure("活动不存在");
        }
        return circle;
    }

    /**
     * BangdanInfoBean list, best first, of the members with a count above 0: RANKING 1 (习惯王)
     * check-ins of the circle's habit (an activity circle's: days checked in within the activity's
     * dates), 2 (热力王) likes received on posts to the circle, 3 (敢吹王) posts to it.
     */
    private static List<Map<String, Object>> ranking(Store store, Map<String, Object> circle, String ranking) {
        Map<String, Object> activity = store.get("activities", Texts.str(circle.get("ACTIVITY_ID")));
        String habitId = Texts.str(circle.get("CIRCLE_HABIT_ID"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID", id(circle))) {
            String userId = Texts.str(member.get("USER_ID"));
            int count = 0;
            if ("1".equals(ranking) && activity != null) {
                count = Activities.checkInDays(store, activity, userId).size();
            } else if ("1".equals(ranking)) {
                for (Map<String, Object> userHabit : store.find("user_habits", "USER_ID", userId, "HABIT_ID", habitId)) {
                    count += Habits.checkIns(store, userHabit).size();
                }
            } else {
                for (Map<String, Object> post : store.find("develops", "CIRCLE_ID", id(circle), "USER_ID", userId)) {
                    count += "2".equals(ranking)
                            ? store.count("develop_likes", "HABIT_DEVELOP_ID", Texts.str(post.get("HABIT_DEVELOP_ID"))) : 1;
                }
            }
            if (count > 0) {
                Map<String, Object> author = Views.author(store, userId);
                rows.add(Views.map("USER_ID", userId, "USER_NICKNAME", author.get("USER_NICKNAME"),
                        "USER_HEADPHOTO", author.get("USER_HEADPHOTO"), "NUM", String.valueOf(count)));
            }
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> row) -> Texts.num(row.get("NUM"), 0)).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("USER_ORDER", String.valueOf(i + 1));
        }
        return rows;
    }

    private static Reply rankingList(Call call, Map<String, Object> circle) {
        return Reply.ok(ranking(call.store, circle, call.get("RANKING")));
    }

    /**
     * BandDanBaseInfo: the child's place and count in the 习惯王 ranking ("" and 0 when unranked)
     * and the number of ranked members of each ranking.
     */
    private static Reply rankingOrder(Call call, Map<String, Object> circle) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> data = Views.map("USER_ORDER", "", "NUM", "0");
        for (Map<String, Object> row : ranking(call.store, circle, "1")) {
            if (userId.equals(row.get("USER_ID"))) {
                data.putAll(Views.pick(row, "USER_ORDER", "NUM"));
            }
        }
        data.put("ONE", String.valueOf(ranking(call.store, circle, "1").size()));
        data.put("TWO", String.valueOf(ranking(call.store, circle, "2").size()));
        data.put("THREE", String.valueOf(ranking(call.store, circle, "3").size()));
        return Reply.ok(data);
    }

    /**
     * NoticeInfo list: one page of the circle's notices, newest first; asked for an ACTIVITY_ID
     * alone, the activity's notices.
     */
    private static Reply notices(Call call) {
        if (call.get("CIRCLE_ID").isEmpty() && !call.get("ACTIVITY_ID").isEmpty()) {
            return Activities.notices(call);
        }
        List<Map<String, Object>> notices = call.store.find("circle_notices", "CIRCLE_ID", id(circle(call)));
        Collections.reverse(notices);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> notice : Store.page(notices, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Views.pick(notice, "CIRCLE_NOTICE_ID", "CIRCLE_NOTICE_TITLE", "CIRCLE_NOTICE_CONTENT", "CIRCLE_NOTICE_TIME"));
        }
        return Reply.ok(page);
    }

    /**
     * NewsDetail of a message to a child of the family, which is now read: the message with its
     * circle's name and, for an application, the applicant and the application's state.
     */
    private static Reply message(Call call, String param) {
        Store store = call.store;
        Map<String, Object> message = store.get("messages", call.require(param, "消息不存在"));
        Map<String, Object> owner = message == null ? null : store.get("users", Texts.str(message.get("USER_ID")));
        if (owner == null || !call.familyId().equals(Texts.str(owner.get("FAMILY_ID")))) {
            throw new Failure("消息不存在");
        }
        message.put("IS_READ", "1");
        Map<String, Object> data = Views.pick(message, "MESSAGE_DESC", "MESSAGE_CONTENT", "MESSAGE_TYPE", "CONTENT_TYPE",
                "FEEDBACK_CONTENT", "FEEDBACK_RETURN_CONTENT", "CIRCLE_FEEDBACK_CONTENT", "CIRCLE_FEEDBACK_RETURN_CONTENT",
                "USER_APPLY_ID");
        data.put("MESSAGE_ID", Texts.str(message.get("USER_MESSAGE_ID")));
        Map<String, Object> application = store.get("circle_applications", Texts.str(message.get("USER_APPLY_ID")));
        Map<String, Object> circle = store.get("circles", Texts.str(application == null
                ? message.get("CIRCLE_ID") : application.get("CIRCLE_ID")));
        data.put("CIRCLE_NAME", circle == null ? "" : Texts.str(circle.get("CIRCLE_NAME")));
        if (application != null) {
            Map<String, Object> applicant = Views.author(store, application.get("USER_ID"));
            data.putAll(Views.pick(applicant, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GRADE", "CLASS_NAME"));
            data.putAll(Views.pick(application, "USER_APPLY_REASON", "USER_APPLY_STATUS"));
        }
        return Reply.ok(data);
    }
}
