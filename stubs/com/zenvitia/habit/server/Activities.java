/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: activities.
 * Activities are catalogue rows. The activity centre groups them by ACTIVITY_CLASS_ID (1
 * collections, whose members post entries; 2 challenges); circles and banners open them by
 * ACTIVITY_TYPE (1 a paid campaign, 2 a challenge). ACTIVITY_STATUS is the catalogue's: 1 signing
 * up, 2 running, 3 ended, 4 not started. A child takes part through an activity_members row (a
 * campaign's is made when its fee is paid); once the activity has ended, the row reminds the
 * child of its result until the reminder is read (REMIND_READ).
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Activities {

    private static final String COLLECTION = "1";

    private Activities() {
    }

    static void register(Routes routes) {
        routes.session("Activity", "index", Activities::centre);
        routes.session("Activity", "activityRemind", Activities::remind);
        routes.session("Activity", "readActivityRemind", Activities::readRemind);
        routes.session("Activity", "activityContent", Activities::content);
        routes.session("Activity", "activityDesc", Activities::campaign);
        routes.session("Activity", "challengeActivity", Activities::challenge);
        routes.session("Activity", "joinChallengeActivity", Activities::joinChallenge);
    }

    static Map<String, Object> member(Store store, Object activityId, Object userId) {
        return store.first("activity_members", "ACTIVITY_ID", Texts.str(activityId), "USER_ID", Texts.str(userId));
    }

    /** The child joins the activity: its member row, whose HABIT_RECORD_ID an entry fills. */
    static void join(Store store, Map<String, Object> activity, Map<String, Object> child) {
        store.insert("activity_members", Views.map("ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")),
                "ACTIVITY_CLASS_ID", Texts.str(activity.get("ACTIVITY_CLASS_ID")), "USER_ID", Texts.str(child.get("USER_ID")),
                "HABIT_RECORD_ID", "", "JOIN_TIME", Texts.now()));
    }

    private static String status(Map<String, Object> activity) {
        return Texts.str(activity.get("ACTIVITY_STATUS"));
    }

    private static String name(Map<String, Object> activity) {
        return Texts.str(activity.get("ACTIVITY_TITLE"));
    }

    /** Days of the activity on which the user checked in the activity's habit. */
    static TreeSet<String> checkInDays(Store store, Map<String, Object> activity, Object userId) {
        TreeSet<String> days = new TreeSet<>();
        for (Map<String, Object> userHabit : store.find("user_habits", "USER_ID", Texts.str(userId),
                "HABIT_ID", Texts.str(activity.get("HABIT_ID")))) {
            for (Map<String, Object> checkIn : Habits.checkIns(store, userHabit)) {
                String day = Texts.str(checkIn.get("DEVELOP_DATE"));
                if (day.compareTo(Texts.str(activity.get("START_TIME"))) >= 0
                        && day.compareTo(Texts.str(activity.get("END_TIME"))) <= 0) {
                    days.add(day);
                }
            }
        }
        return days;
    }

    /** The activity's entries: posts made by taking part, oldest first. */
    private static List<Map<String, Object>> entries(Store store, Map<String, Object> activity) {
        return store.find("develops", "ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")));
    }

    private static int likes(Store store, Map<String, Object> post) {
        return store.count("develop_likes", "HABIT_DEVELOP_ID", Texts.str(post.get("HABIT_DEVELOP_ID")));
    }

    /** Entries, most liked first. */
    private static List<Map<String, Object>> hottest(Store store, Map<String, Object> activity) {
        List<Map<String, Object>> posts = Posts.newestFirst(entries(store, activity));
        posts.sort((a, b) -> likes(store, b) - likes(store, a));
        return posts;
    }

    /** The AWARD_NUM most liked entries of an ended collection. */
    private static List<Map<String, Object>> winners(Store store, Map<String, Object> activity) {
        List<Map<String, Object>> posts = hottest(store, activity);
        int places = "3".equals(status(activity)) ? Texts.num(activity.get("AWARD_NUM"), 0) : 0;
        return new ArrayList<>(posts.subList(0, Math.min(places, posts.size())));
    }

    /**
     * The child's part in the activity: 1 none, 2 taking part; once it has ended 3 succeeded (an
     * entry posted, or the habit checked in on ACTIVITY_DAYS days), 4 failed.
     */
    private static String userStatus(Store store, Map<String, Object> activity, Map<String, Object> member) {
        if (member == null) {
            return "1";
        }
        if (!"3".equals(status(activity))) {
            return "2";
        }
        boolean done = COLLECTION.equals(Texts.str(activity.get("ACTIVITY_CLASS_ID")))
                ? !Texts.str(member.get("HABIT_RECORD_ID")).isEmpty()
                : checkInDays(store, activity, member.get("USER_ID")).size() >= Texts.num(activity.get("ACTIVITY_DAYS"), 1);
        return done ? "3" : "4";
    }

    /** ActivityClassifyBean list: each class of the centre with its activities (ActivityBean). */
    private static Reply centre(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map<String, Object> clazz : call.store.all("activity_classes")) {
            String classId = Texts.str(clazz.get("ACTIVITY_CLASS_ID"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> activity : call.store.find("activities", "ACTIVITY_CLASS_ID", classId)) {
                Map<String, Object> item = Views.pick(activity, "ACTIVITY_ID", "START_TIME", "END_TIME", "ACTIVITY_PIC");
                item.put("USER_NUM", String.valueOf(call.store.count("activity_members", "ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")))));
                item.put("ACTIVITY_STATUS", status(activity));
                item.putAll(Views.pick(clazz, "ACTIVITY_CLASS_ID", "ACTIVITY_CLASS_NAME"));
                item.put("ACTIVITY_NAME", name(activity));
                item.put("ACTIVITY_USER_STATUS", userStatus(call.store, activity, member(call.store, activity.get("ACTIVITY_ID"), userId)));
                list.add(item);
            }
            classes.add(Views.map("ACTIVITY_CLASS_ID", classId, "ACTIVITY_CLASS_NAME", Texts.str(clazz.get("ACTIVITY_CLASS_NAME")),
                    "ACTIVITY_LIST", list));
        }
        return Reply.ok(classes);
    }

    /**
     * ActivityRemindBean of the child's first unread result of an ended activity: its place
     * (ACTIVITY_ORDER, 0 without a prize) and the points it earned; null when there is none.
     */
    private static Reply remind(Call call) {
        Store store = call.store;
        for (Map<String, Object> member : store.find("activity_members", "USER_ID", Texts.str(call.child().get("USER_ID")))) {
            Map<String, Object> activity = store.get("activities", Texts.str(member.get("ACTIVITY_ID")));
            if (activity == null || !"3".equals(status(activity)) || "1".equals(member.get("REMIND_READ"))) {
                continue;
            }
            int place = winners(store, activity).indexOf(store.get("develops", Texts.str(member.get("HABIT_RECORD_ID")))) + 1;
            Map<String, Object> data = Views.map("USER_ACTIVITY_ID", Texts.str(member.get("MEMBER_ID")));
            data.putAll(Views.pick(activity, "ACTIVITY_CLASS_ID", "ACTIVITY_ID", "REMIND_PIC"));
            data.put("REWARD", Texts.str(activity.get(place > 0 ? "AWARD_INTEGRAL" : "JOIN_INTEGRAL")));
            data.put("ACTIVITY_ORDER", String.valueOf(place));
            return Reply.ok(data);
        }
        return Reply.ok(null);
    }

    /** The reminder USER_ACTIVITY_ID of the child has been shown. */
    private static Reply readRemind(Call call) {
        Map<String, Object> member = call.store.first("activity_members", "MEMBER_ID", call.get("USER_ACTIVITY_ID"),
                "USER_ID", Texts.str(call.child().get("USER_ID")));
        if (member == null) {
            throw new Failure("提醒不存在");
        }
        member.put("REMIND_READ", "1");
        return Reply.ok(null);
    }

    /**
     * ActivityDetailBeanNew with one page of entries. TYPE 1 and 2 are the detail's right and
     * left tabs: of a collection the hottest and newest entries, once it has ended all and the
     * prized ones; of a challenge all and the child's own.
     */
    private static Reply content(Call call) {
        Store store = call.store;
        Map<String, Object> activity = Posts.activity(call);
        String activityId = Texts.str(activity.get("ACTIVITY_ID"));
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> member = member(store, activityId, userId);
        boolean right = "1".equals(call.get("TYPE"));
        List<Map<String, Object>> posts;
        if (!COLLECTION.equals(Texts.str(activity.get("ACTIVITY_CLASS_ID")))) {
            posts = Posts.newestFirst(right ? entries(store, activity) : store.find("develops", "ACTIVITY_ID", activityId, "USER_ID", userId));
        } else if ("3".equals(status(activity))) {
            posts = right ? Posts.newestFirst(entries(store, activity)) : winners(store, activity);
        } else {
            posts = right ? hottest(store, activity) : Posts.newestFirst(entries(store, activity));
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> post : Store.page(posts, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Classes.develop(store, post, userId));
        }
        Map<String, Object> clazz = store.get("activity_classes", Texts.str(activity.get("ACTIVITY_CLASS_ID")));
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> past : store.find("activities", "ACTIVITY_CLASS_ID", Texts.str(activity.get("ACTIVITY_CLASS_ID")),
                "ACTIVITY_STATUS", "3")) {
            if (past != activity) {
                history.add(Views.map("ACTIVITY_ID", Texts.str(past.get("ACTIVITY_ID")),
                        "ACTIVITY_CLASS_ID", Texts.str(past.get("ACTIVITY_CLASS_ID")), "ACTIVITY_NAME", name(past)));
            }
        }
        List<Map<String, Object>> notices = store.find("activity_notices", "ACTIVITY_ID", activityId);
        Map<String, Object> notice = notices.isEmpty() ? null : notices.get(notices.size() - 1);
        Map<String, Object> data = Views.map("ACTIVITY_SHARE_CONTENT", Texts.str(activity.get("ACTIVITY_DETAIL")),
                "ACTIVITY_SHARE_URL", Texts.str(activity.get("ACTIVITY_SHARE_URL")), "ACTIVITY_HISTORY", history,
                "HABIT_RECORD_ID", member == null ? "" : Texts.str(member.get("HABIT_RECORD_ID")),
                "ACTIVITY_DYNAMIC_NUM", String.valueOf(entries(store, activity).size()),
                "ACTIVITY_ID", activityId, "ACTIVITY_NAME", name(activity));
        data.putAll(Views.pick(activity, "ACTIVITY_CLASS_ID"));
        data.put("ACTIVITY_CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("ACTIVITY_CLASS_NAME")));
        data.putAll(Views.pick(activity, "ACTIVITY_PIC", "ACTIVITY_RULE_DETAIL"));
        data.put("ACTIVITY_MESSAGE_ID", notice == null ? "" : Texts.str(notice.get("ACTIVITY_MESSAGE_ID")));
        data.put("ACTIVITY_MESSAGE_TITLE", notice == null ? "" : Texts.str(notice.get("ACTIVITY_TITLE")));
        data.put("ACTIVITY_MESSAGE_DETAIL", notice == null ? "" : Texts.str(notice.get("ACTIVITY_DETAIL")));
        data.putAll(Views.pick(activity, "ACTIVITY_DETAIL", "ACTIVITY_STATUS"));
        data.put("ACTIVITY_USER_STATUS", userStatus(store, activity, member));
        data.put("ACTIVITY_NUM", String.valueOf(store.count("activity_members", "ACTIVITY_ID", activityId)));
        data.put("DEVELOPLIST", page);
        return Reply.ok(data);
    }

    /** ActivityNoticeBean list: one page of the activity's notices, newest first. */
    static Reply notices(Call call) {
        List<Map<String, Object>> notices = call.store.find("activity_notices", "ACTIVITY_ID",
                Texts.str(Posts.activity(call).get("ACTIVITY_ID")));
        Collections.reverse(notices);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> notice : Store.page(notices, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Views.copy(notice));
        }
        return Reply.ok(page);
    }

    /**
     * What circles and banners show of an activity (its circle is the activity circle of its
     * ACTIVITY_ID): the part ChallengeActivityBean and ActivityDetailBean share.
     */
    private static Map<String, Object> circleActivity(Call call, Map<String, Object> activity, Map<String, Object> member) {
        Store store = call.store;
        Map<String, Object> habit = store.get("habits", Texts.str(activity.get("HABIT_ID")));
        Map<String, Object> circle = store.first("circles", "CIRCLE_TYPE", "3", "ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")));
        Map<String, Object> data = Views.map("ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")), "ACTIVITY_NAME", name(activity));
        data.putAll(Views.pick(activity, "ACTIVITY_PIC", "ACTIVITY_DAYS"));
        data.putAll(Views.pick(circle, "CIRCLE_ID", "CIRCLE_NAME", "CIRCLE_TYPE"));
        data.putAll(Views.pick(activity, "START_TIME", "END_TIME", "ACTIVITY_STATUS"));
        data.put("ACTIVITY_HABIT_ID", Texts.str(activity.get("HABIT_ID")));
        data.put("HABIT_NAME", habit == null ? "" : Texts.str(habit.get("HABIT_NAME")));
        data.put("IS_JOIN", member == null ? "0" : "1");
        data.put("ACTIVITY_NUM", String.valueOf(store.count("activity_members", "ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")))));
        data.put("ACTIVITY_DETAIL", Texts.list(activity.get("DETAIL_PICS")));
        return data;
    }

    /**
     * ActivityDetailBean of a paid campaign: for a child who paid, its calendar, one day per
     * ACTIVITY_DAYS from START_TIME (STATUS 1 checked in, 4 missed, empty still to come).
     */
    private static Reply campaign(Call call) {
        Map<String, Object> activity = Posts.activity(call);
        Map<String, Object> member = member(call.store, activity.get("ACTIVITY_ID"), call.child().get("USER_ID"));
        Map<String, Object> data = circleActivity(call, activity, member);
        data.putAll(Views.pick(activity, "ACTIVITY_MONEY"));
        data.put("ACTIVITY_REVIEW", Texts.list(activity.get("REVIEW_PICS")));
        TreeSet<String> checkedIn = member == null ? new TreeSet<>() : checkInDays(call.store, activity, member.get("USER_ID"));
        List<Map<String, Object>> calendar = new ArrayList<>();
        LocalDate start = LocalDate.parse(Texts.str(activity.get("START_TIME")));
        boolean started = "2".equals(status(activity)) || "3".equals(status(activity));
        for (int i = 0; member != null && i < Texts.num(activity.get("ACTIVITY_DAYS"), 0); i++) {
            LocalDate day = start.plusDays(i);
            String dayStatus = checkedIn.contains(day.toString()) ? "1" : started && day.isBefore(LocalDate.now()) ? "4" : "";
            calendar.add(Views.map("STATUS", dayStatus, "TIMES", "", "MONTH", String.valueOf(day.getMonthValue()),
                    "DAY", String.valueOf(day.getDayOfMonth()), "REWARD", ""));
        }
        data.put("CALENDAR", calendar);
        data.put("DEVELOP_NUM", String.valueOf(checkedIn.size()));
        return Reply.ok(data);
    }

    /**
     * ChallengeActivityBean: the child's check-in days (CHALLENGE_NUM) and today's state
     * (CHALLENGE_STATUS 1 done, 2 not yet, 4 not signed up, 5 all days done), how many members
     * reached 21, 42, 63 and 90 days (CHALLENGE_n is 2 once one has, else 1), and the prizes.
     */
    private static Reply challenge(Call call) {
        Store store = call.store;
        Map<String, Object> activity = Posts.activity(call);
        String activityId = Texts.str(activity.get("ACTIVITY_ID"));
        Map<String, Object> member = member(store, activityId, call.child().get("USER_ID"));
        Map<String, Object> data = circleActivity(call, activity, member);
        TreeSet<String> days = member == null ? new TreeSet<>() : checkInDays(store, activity, member.get("USER_ID"));
        data.put("CHALLENGE_NUM", String.valueOf(days.size()));
        data.put("CHALLENGE_TIME", member == null ? "" : Texts.str(member.get("JOIN_TIME")).substring(0, 10));
        data.put("CHALLENGE_STATUS", member == null ? "4" : days.size() >= Texts.num(activity.get("ACTIVITY_DAYS"), 90) ? "5"
                : days.contains(Texts.today()) ? "1" : "2");
        for (int goal : new int[]{21, 42, 63, 90}) {
            int reached = 0;
            for (Map<String, Object> other : store.find("activity_members", "ACTIVITY_ID", activityId)) {
                reached += checkInDays(store, activity, other.get("USER_ID")).size() >= goal ? 1 : 0;
            }
            data.put("CHALLENGE_" + goal, reached > 0 ? "2" : "1");
            data.put("CHALLENGE_" + goal + "_NUM", String.valueOf(reached));
        }
        List<Map<String, Object>> awards = new ArrayList<>();
        for (Map<String, Object> award : store.find("activity_awards", "ACTIVITY_ID", activityId)) {
            awards.add(Views.pick(award, "ACTIVITY_AWARD_PIC", "ACTIVITY_AWARD_DAY", "ACTIVITY_AWARD_KEYWORD", "AWARD_GOODS_VALUE"));
        }
        data.put("AWARDLIST", awards);
        return Reply.ok(data);
    }

    /** The child signs up for a free challenge while it takes sign-ups. */
    private static Reply joinChallenge(Call call) {
        Map<String, Object> activity = Posts.activity(call);
        Map<String, Object> child = call.child();
        if (!"1".equals(status(activity))) {
            throw new Failure("活动不在报名时间");
        }
        if (member(call.store, activity.get("ACTIVITY_ID"), child.get("USER_ID")) != null) {
            throw new Failure("您已报名该活动");
        }
        if (Shop.amount(activity.get("ACTIVITY_MONEY")) > 0) {
            throw new Failure("请先支付报名费");
        }
        join(call.store, activity, child);
        return Reply.ok("报名成功", null);
    }
}
