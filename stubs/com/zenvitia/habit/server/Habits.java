/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: habit trees.
 * A child's habits are user_habits rows (class habits are added when it joins a class); a day's
 * check-in is a develops row with HTYPE "1", DEVELOP_DATE, PARENT_CONFIRMED and CARED (the child
 * used the care tool). The tree state the habit screen shows is computed from those rows.
 */
package com.zenvitia.habit.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Habits {

    private Habits() {
    }

    static void register(Routes routes) {
        routes.session("Student", "habitTrees", Habits::habitTrees);
        routes.session("Class", "barragesList", Habits::barrages);
    }

    /** The habit's check-ins, oldest first. */
    static List<Map<String, Object>> checkIns(Store store, Map<String, Object> userHabit) {
        return store.find("develops", "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")), "HTYPE", "1");
    }

    /** Days the tree has grown: check-ins on which the child used the care tool. */
    static int treeDays(Store store, Map<String, Object> userHabit) {
        int days = 0;
        for (Map<String, Object> checkIn : checkIns(store, userHabit)) {
            if ("1".equals(Texts.str(checkIn.get("CARED")))) {
                days++;
            }
        }
        return days;
    }

    /** A user habit for the child, unless it has that habit already. */
    static void addHabit(Store store, Map<String, Object> child, Map<String, Object> habit, String isClass) {
        String userId = Texts.str(child.get("USER_ID"));
        if (store.first("user_habits", "USER_ID", userId, "HABIT_ID", Texts.str(habit.get("HABIT_ID"))) != null) {
            return;
        }
        store.insert("user_habits", Views.map("USER_ID", userId, "HABIT_ID", Texts.str(habit.get("HABIT_ID")),
                "HABIT_NAME", Texts.str(habit.get("HABIT_NAME")), "HABIT_TREE_ID", Texts.str(habit.get("HABIT_TREE_ID")),
                "IS_CLASS", isClass, "IS_ACTIVITY", "0", "DEVELOP_STATUS", "1",
                "USER_HABIT_REMINDTIME", "", "USER_HABIT_WEEKTIME", "1,2,3,4,5,6,7", "USER_HABIT_STYLE", "1",
                "USER_HABIT_ADDTIME", Texts.now()));
    }

    /**
     * MyHabitMainBean. HABIT_DEVELOP_DO: 2 today's task not done yet, 3 done and the care tool
     * can be used, 1 cared for today. HABIT_DEVELOP_CONFIRM: 2 today's check-in waits for the
     * parent's confirmation, else 1.
     */
    static Map<String, Object> tree(Store store, Map<String, Object> userHabit) {
        Map<String, Object> habit = store.get("habits", Texts.str(userHabit.get("HABIT_ID")));
        Map<String, Object> tree = store.get("trees", Texts.str(userHabit.get("HABIT_TREE_ID")));
        Map<String, Object> owner = store.get("users", Texts.str(userHabit.get("USER_ID")));
        Map<String, Object> clazz = owner == null ? null : Views.classOf(store, owner);
        List<Map<String, Object>> checkIns = checkIns(store, userHabit);
        Map<String, Object> today = null;
        int confirmed = 0;
        for (Map<String, Object> checkIn : checkIns) {
            if (Texts.today().equals(Texts.str(checkIn.get("DEVELOP_DATE")))) {
                today = checkIn;
            }
            if ("1".equals(Texts.str(checkIn.get("PARENT_CONFIRMED")))) {
                confirmed++;
            }
        }
        String last = checkIns.isEmpty() ? Texts.str(userHabit.get("USER_HABIT_ADDTIME"))
                : Texts.str(checkIns.get(checkIns.size() - 1).get("DEVELOP_DATE"));
        long missed = last.length() < 10 ? 0
                : Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(last.substring(0, 10)), LocalDate.now()) - 1);

        Map<String, Object> data = Views.pick(userHabit, "USER_HABIT_ID", "HABIT_ID", "HABIT_NAME");
        data.put("USER_HABIT_DOTIME", String.valueOf(checkIns.size()));
        data.put("HABIT_TREE_ID", Texts.str(userHabit.get("HABIT_TREE_ID")));
        data.put("HABIT_ICON", habit == null ? "" : Texts.str(habit.get("HABIT_ICON")));
        data.putAll(Views.pick(tree, "TREE_ZERO_PIC", "TREE_PIC", "TREE_PIC2"));
        data.putAll(Views.pick(userHabit, "DEVELOP_STATUS", "USER_HABIT_WEEKTIME", "IS_CLASS"));
        data.put("TREE_NUM", String.valueOf(treeDays(store, userHabit)));
        data.put("HABIT_TIPS", habit == null ? new ArrayList<String>() : Texts.list(habit.get("HABIT_TIPS")));
        data.putAll(Views.pick(userHabit, "IS_ACTIVITY"));
        data.put("HABIT_DEVELOP_MISSNUM", String.valueOf(missed));
        data.putAll(Views.pick(userHabit, "USER_HABIT_REMINDTIME"));
        data.put("HABIT_DEVELOP_ID", today == null ? "" : Texts.str(today.get("HABIT_DEVELOP_ID")));
        data.put("HABIT_DEVELOP_TITLE", today == null ? "" : Texts.str(today.get("HABIT_DEVELOP_TITLE")));
        data.put("HABIT_DEVELOP_DO", today == null ? "2" : "1".equals(Texts.str(today.get("CARED"))) ? "1" : "3");
        data.put("HABIT_DEVELOP_CONFIRM",
                today != null && !"1".equals(Texts.str(today.get("PARENT_CONFIRMED"))) ? "2" : "1");
        data.put("COMMONSENSE", habit == null ? new ArrayList<String>() : Texts.list(habit.get("COMMONSENSE")));
        data.put("CONFIRM_NUM", String.valueOf(confirmed));
        data.putAll(Views.pick(userHabit, "USER_HABIT_STYLE"));
        data.put("HABIT_NAME_ENCODE", URLEncoder.encode(Texts.str(userHabit.get("HABIT_NAME")), StandardCharsets.UTF_8));
        data.put("CIRCLE_ID", clazz != null && "1".equals(Texts.str(userHabit.get("IS_CLASS")))
                ? Texts.str(clazz.get("CIRCLE_ID")) : "");
        return data;
    }

    /** HabitfragmentBean: the child's trees, today's date and the days of membership left. */
    private static Reply habitTrees(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> trees = new ArrayList<>();
        for (Map<String, Object> userHabit : call.store.find("user_habits", "USER_ID", Texts.str(child.get("USER_ID")))) {
            trees.add(tree(call.store, userHabit));
        }
        return Reply.ok(Views.map("LIST", trees, "TODAY", Texts.today(),
                "MEMBERDAY", String.valueOf(Accounts.memberDays(child))));
    }

    /**
     * Barrage over a tree: the newest 20 check-in texts for HABIT_ID, by children of CLASS_ID for
     * a class habit (FLAG 1), else those shared publicly (HABIT_DEVELOP_TYPE 2).
     */
    private static Reply barrages(Call call) {
        boolean classHabit = "1".equals(call.get("FLAG"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> develop : call.store.find("develops", "HABIT_ID", call.get("HABIT_ID"), "HTYPE", "1")) {
            if (Texts.str(develop.get("HABIT_DEVELOP_SHARE")).isEmpty()) {
                continue;
            }
            boolean visible = classHabit ? call.get("CLASS_ID").equals(Texts.str(develop.get("CLASS_ID")))
                    : "2".equals(Texts.str(develop.get("HABIT_DEVELOP_TYPE")));
            if (visible) {
                Map<String, Object> author = Views.author(call.store, develop.get("USER_ID"));
                items.add(Views.map("USER_ID", author.get("USER_ID"), "USER_NICKNAME", author.get("USER_NICKNAME"),
                        "USER_HEADPHOTO", author.get("USER_HEADPHOTO"),
                        "HABIT_DEVELOP_SHARE", Texts.str(develop.get("HABIT_DEVELOP_SHARE")),
                        "HABIT_DEVELOP_TIME", Texts.str(develop.get("HABIT_DEVELOP_TIME"))));
            }
        }
        Collections.reverse(items);
        return Reply.ok(items.size() > 20 ? new ArrayList<>(items.subList(0, 20)) : items);
    }
}
