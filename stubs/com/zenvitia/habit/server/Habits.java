/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: habit trees.
 * A child's habits are user_habits rows (class habits are added when it joins a class, others
 * when the parent adopts a habit, NewHabit/newJoinHabit in Circles). A day's check-in is a
 * develops row with HTYPE "1" and DEVELOP_DATE, made when the child confirms the day's task,
 * then filled by the parent's confirmation (PARENT_CONFIRMED, mood, text, files) and marked
 * CARED when the child uses the care tool. A tree grows one day per cared check-in (today's
 * counts at once; the app holds it back until the tool is used) and withers after WITHER_DAYS
 * training days in a row without a check-in. A family reward (family_awards) is reached after
 * REWARD_DAYS more days of growth and claimed by the post that names it. The tree state the
 * screens show is computed from these rows.
 */
package com.zenvitia.habit.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Habits {

    /** Training days in a row without a check-in after which a tree withers. */
    private static final int WITHER_DAYS = 7;
    /** Days a tree grows from a family reward's promise to the reward. */
    private static final int REWARD_DAYS = 21;
    /** Points the parent's confirmation of a day credits, and a tree's 21st, 42nd, 63rd day. */
    private static final int CONFIRM_POINTS = 5;
    private static final int MILESTONE_POINTS = 20;

    private Habits() {
    }

    static void register(Routes routes) {
        routes.session("Student", "habitTrees", Habits::habitTrees);
        routes.session("Class", "barragesList", Habits::barrages);
        routes.session("Student", "dayHabitList", Habits::dayPractice);
        routes.session("Student", "childConfirm", Habits::childConfirm);
        routes.session("NewHabit", "fastConfirm2", Habits::parentConfirm);
        routes.session("NewHabit", "childrendeal2", Habits::care);
        routes.session("Habit", "deleteHabit", Habits::delete);
        routes.session("Award", "familyAwardInfo", Habits::familyAward);
        // multipart: the app sends no TOKEN with it
        routes.open("Award", "familyAwardCreate", Habits::createFamilyAward);
        routes.open("Habit", "classList", Routes.list("habit_classes"));
        routes.session("Habit", "habitsList", Habits::library);
        routes.session("Habit", "setHabitpage", Habits::settings);
        routes.session("Habit", "setHabit", Habits::saveSettings);
        routes.session("Find", "habitsFindList", Habits::knowledge);
    }

    /** The habit's check-ins, oldest first. */
    static List<Map<String, Object>> checkIns(Store store, Map<String, Object> userHabit) {
        return store.find("develops", "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")), "HTYPE", "1");
    }

    /**
     * Days the tree has grown: check-ins on which the child used the care tool, and today's
     * check-in, which the app shows grown once the tool is used.
     */
    static int treeDays(Store store, Map<String, Object> userHabit) {
        int days = 0;
        for (Map<String, Object> checkIn : checkIns(store, userHabit)) {
            if ("1".equals(Texts.str(checkIn.get("CARED"))) || Texts.today().equals(Texts.str(checkIn.get("DEVELOP_DATE")))) {
                days++;
            }
        }
        return days;
    }

    /** Today's check-in of the habit, or null. */
    private static Map<String, Object> todayCheckIn(Store store, Map<String, Object> userHabit) {
        return store.first("develops", "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")), "HTYPE", "1",
                "DEVELOP_DATE", Texts.today());
    }

    private static boolean trainingDay(Map<String, Object> userHabit, LocalDate day) {
        return Texts.list(userHabit.get("USER_HABIT_WEEKTIME")).contains(String.valueOf(day.getDayOfWeek().getValue()));
    }

    /** Training days since the last check-in (or the planting), up to yesterday, with no check-in. */
    private static int missedDays(Store store, Map<String, Object> userHabit) {
        List<Map<String, Object>> checkIns = checkIns(store, userHabit);
        String last = checkIns.isEmpty() ? Texts.str(userHabit.get("USER_HABIT_ADDTIME"))
                : Texts.str(checkIns.get(checkIns.size() - 1).get("DEVELOP_DATE"));
        int missed = 0;
        if (last.length() >= 10) {
            for (LocalDate day = LocalDate.parse(last.substring(0, 10)).plusDays(1); day.isBefore(LocalDate.now());
                 day = day.plusDays(1)) {
                missed += trainingDay(userHabit, day) ? 1 : 0;
            }
        }
        return missed;
    }

    static boolean withered(Store store, Map<String, Object> userHabit) {
        return missedDays(store, userHabit) >= WITHER_DAYS;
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

    /** The child's user habit USER_HABIT_ID. */
    private static Map<String, Object> ownHabit(Call call, Map<String, Object> child) {
        Map<String, Object> userHabit = call.store.get("user_habits", call.get("USER_HABIT_ID"));
        if (userHabit == null || !Texts.str(child.get("USER_ID")).equals(Texts.str(userHabit.get("USER_ID")))) {
            throw new Failure("习惯不存在");
        }
        return userHabit;
    }

    /** The day's task: the habit's tips in turn, one a check-in. */
    private static String task(Store store, Map<String, Object> userHabit) {
        Map<String, Object> habit = store.get("habits", Texts.str(userHabit.get("HABIT_ID")));
        List<String> tips = habit == null ? new ArrayList<>() : Texts.list(habit.get("HABIT_TIPS"));
        int done = checkIns(store, userHabit).size();
        return tips.isEmpty() ? Texts.str(userHabit.get("HABIT_NAME")) : tips.get(done % tips.size());
    }

    /**
     * MyHabitMainBean. DEVELOP_STATUS: 1 growing (no task today), 2 today's task to do, 4 done
     * today, 5 withered. HABIT_DEVELOP_DO: 2 today's task not done yet, 3 done and the care tool
     * can be used, 1 cared for today, 4 withered. HABIT_DEVELOP_CONFIRM: 2 today's check-in waits
     * for the parent's confirmation, else 1. WEEKLIST: this month's days, 3 checked in, 1 missed,
     * 2 otherwise.
     */
    static Map<String, Object> tree(Store store, Map<String, Object> userHabit) {
        Map<String, Object> habit = store.get("habits", Texts.str(userHabit.get("HABIT_ID")));
        Map<String, Object> tree = store.get("trees", Texts.str(userHabit.get("HABIT_TREE_ID")));
        Map<String, Object> owner = store.get("users", Texts.str(userHabit.get("USER_ID")));
        Map<String, Object> clazz = owner == null ? null : Views.classOf(store, owner);
        List<Map<String, Object>> checkIns = checkIns(store, userHabit);
        Map<String, Object> today = todayCheckIn(store, userHabit);
        int confirmed = 0;
        List<String> checkInDays = new ArrayList<>();
        for (Map<String, Object> checkIn : checkIns) {
            checkInDays.add(Texts.str(checkIn.get("DEVELOP_DATE")));
            if ("1".equals(Texts.str(checkIn.get("PARENT_CONFIRMED")))) {
                confirmed++;
            }
        }
        boolean withered = withered(store, userHabit);
        String status = withered ? "5" : today != null ? "4" : trainingDay(userHabit, LocalDate.now()) ? "2" : "1";
        String added = Texts.str(userHabit.get("USER_HABIT_ADDTIME"));
        List<Map<String, Object>> month = new ArrayList<>();
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); day.getMonth() == LocalDate.now().getMonth();
             day = day.plusDays(1)) {
            boolean missed = day.isBefore(LocalDate.now()) && day.toString().compareTo(added) >= 0;
            month.add(Views.map("day", day.toString(), "week", String.valueOf(day.getDayOfWeek().getValue()),
                    "status", checkInDays.contains(day.toString()) ? "3" : missed ? "1" : "2"));
        }

        Map<String, Object> data = Views.pick(userHabit, "USER_HABIT_ID", "HABIT_ID", "HABIT_NAME");
        data.put("USER_HABIT_DOTIME", String.valueOf(checkIns.size()));
        data.put("HABIT_TREE_ID", Texts.str(userHabit.get("HABIT_TREE_ID")));
        data.put("HABIT_ICON", habit == null ? "" : Texts.str(habit.get("HABIT_ICON")));
        data.putAll(Views.pick(tree, "TREE_ZERO_PIC", "TREE_PIC", "TREE_PIC2"));
        data.put("DEVELOP_STATUS", status);
        data.putAll(Views.pick(userHabit, "USER_HABIT_WEEKTIME", "IS_CLASS"));
        data.put("TREE_NUM", String.valueOf(treeDays(store, userHabit)));
        data.put("HABIT_TIPS", habit == null ? new ArrayList<String>() : Texts.list(habit.get("HABIT_TIPS")));
        data.putAll(Views.pick(userHabit, "IS_ACTIVITY"));
        data.put("HABIT_DEVELOP_MISSNUM", String.valueOf(missedDays(store, userHabit)));
        data.put("WEEKLIST", month);
        data.putAll(Views.pick(userHabit, "USER_HABIT_REMINDTIME"));
        data.put("HABIT_DEVELOP_ID", today == null ? "" : Texts.str(today.get("HABIT_DEVELOP_ID")));
        data.put("HABIT_DEVELOP_TITLE", today == null ? task(store, userHabit) : Texts.str(today.get("HABIT_DEVELOP_TITLE")));
        data.put("HABIT_DEVELOP_DO", withered ? "4" : today == null ? "2" : "1".equals(Texts.str(today.get("CARED"))) ? "1" : "3");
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
                        "CONTENT", Texts.str(develop.get("HABIT_DEVELOP_SHARE")),
                        "HABIT_DEVELOP_TIME", Texts.str(develop.get("HABIT_DEVELOP_TIME"))));
            }
        }
        Collections.reverse(items);
        return Reply.ok(items.size() > 20 ? new ArrayList<>(items.subList(0, 20)) : items);
    }

    /**
     * EveryDayPracticeResultListBean: today's question of each class habit of the child, the
     * habit's practices in turn, one a check-in.
     */
    private static Reply dayPractice(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> userHabit : call.store.find("user_habits", "USER_ID", Texts.str(child.get("USER_ID")),
                "IS_CLASS", "1")) {
            List<Map<String, Object>> practices = call.store.find("practices", "HABIT_ID", Texts.str(userHabit.get("HABIT_ID")));
            if (!practices.isEmpty()) {
                Map<String, Object> question = Views.pick(practices.get(checkIns(call.store, userHabit).size() % practices.size()),
                        "HLID", "HABIT_QUESTION", "HABIT_ANSWER", "LEFT_PIC", "RIGHT_PIC");
                question.put("NUM", String.valueOf(questions.size() + 1));
                question.put("HABIT_NAME", Texts.str(userHabit.get("HABIT_NAME")));
                questions.add(question);
            }
        }
        return Reply.ok(Views.map("DEVELOP_NUM", String.valueOf(questions.size()), "LIST", questions));
    }

    /** The child confirms today's task of USER_HABIT_ID: today's check-in of the habit. */
    private static Reply childConfirm(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> userHabit = ownHabit(call, child);
        if (withered(call.store, userHabit)) {
            throw new Failure("习惯果树已枯萎");
        }
        if (todayCheckIn(call.store, userHabit) != null) {
            throw new Failure("今天的任务已经完成了");
        }
        call.store.insert("develops", Views.map("USER_ID", Texts.str(child.get("USER_ID")),
                "HABIT_ID", Texts.str(userHabit.get("HABIT_ID")), "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")),
                "CLASS_ID", Texts.str(child.get("CLASS_ID")), "HTYPE", "1", "DEVELOP_DATE", Texts.today(),
                "HABIT_DEVELOP_TIME", Texts.now(), "HABIT_DEVELOP_TITLE", task(call.store, userHabit),
                "PARENT_CONFIRMED", "0", "CARED", "0"));
        return Reply.ok("任务完成", Views.map("RED_MONEY", "", "RED_URL", ""));
    }

    /**
     * The parent confirms today's check-in of USER_HABIT_ID with a mood, a visibility
     * (HABIT_DEVELOP_TYPE 1 class, 2 everyone), a text and the uploaded files (IMGS); credits
     * CONFIRM_POINTS. ParentConfirmBean.
     */
    private static Reply parentConfirm(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> userHabit = ownHabit(call, child);
        Map<String, Object> checkIn = todayCheckIn(call.store, userHabit);
        if (checkIn == null) {
            throw new Failure("孩子还没有完成今天的任务");
        }
        if ("1".equals(Texts.str(checkIn.get("PARENT_CONFIRMED")))) {
            throw new Failure("今天已经确认过了");
        }
        checkIn.put("PARENT_CONFIRMED", "1");
        checkIn.put("PARENT_ID", call.parent.get("PARENT_ID"));
        checkIn.put("HABIT_DEVELOP_MOOD", call.get("HABIT_DEVELOP_MOOD"));
        checkIn.put("HABIT_DEVELOP_TYPE", call.get("HABIT_DEVELOP_TYPE"));
        checkIn.put("HABIT_DEVELOP_SHARE", call.get("HABIT_DEVELOP_SHARE"));
        checkIn.put("HABIT_DEVELOP_FILETYPE", call.get("HABIT_DEVELOP_FILETYPE"));
        checkIn.put("HABIT_DEVELOP_URL", Texts.list(call.get("IMGS")));
        checkIn.put("HABIT_DEVELOP_VIDEOTYPE", call.get("VIDEOTYPE"));
        checkIn.put("HABIT_DEVELOP_TIME", Texts.now());
        credit(child, CONFIRM_POINTS);
        Map<String, Object> tree = call.store.get("trees", Texts.str(userHabit.get("HABIT_TREE_ID")));
        Map<String, Object> data = Views.map("INTEGRAL", String.valueOf(CONFIRM_POINTS),
                "HABIT_ID", Texts.str(userHabit.get("HABIT_ID")), "HABIT_NAME", Texts.str(userHabit.get("HABIT_NAME")),
                "TREE_ID", Texts.str(userHabit.get("HABIT_TREE_ID")), "TREE_NAME", tree == null ? "" : Texts.str(tree.get("TREE_NAME")),
                "HABIT_DEVELOP_NUMBER", String.valueOf(checkIns(call.store, userHabit).size()),
                "HABIT_DEVELOP_ID", Texts.str(checkIn.get("HABIT_DEVELOP_ID")));
        return new Reply("1", "确认成功", data, String.valueOf(CONFIRM_POINTS));
    }

    private static void credit(Map<String, Object> child, int points) {
        child.put("USER_INTEGRAL", String.valueOf(Texts.num(child.get("USER_INTEGRAL"), 0) + points));
    }

    /**
     * The child uses the care tool on today's check-in HABIT_DEVELOP_ID: the tree grows a day.
     * ChildXiaogongjuBean with the days grown; points on the 21st, 42nd and 63rd day; the family
     * reward's voices when this day reaches it.
     */
    private static Reply care(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> checkIn = call.store.get("develops", call.get("HABIT_DEVELOP_ID"));
        if (checkIn == null || !Texts.str(child.get("USER_ID")).equals(Texts.str(checkIn.get("USER_ID")))
                || !Texts.today().equals(Texts.str(checkIn.get("DEVELOP_DATE")))) {
            throw new Failure("请先完成今天的习惯任务");
        }
        if ("1".equals(Texts.str(checkIn.get("CARED")))) {
            throw new Failure("今天已经照顾过小树了");
        }
        checkIn.put("CARED", "1");
        Map<String, Object> userHabit = call.store.get("user_habits", Texts.str(checkIn.get("USER_HABIT_ID")));
        Map<String, Object> tree = call.store.get("trees", Texts.str(userHabit.get("HABIT_TREE_ID")));
        int days = treeDays(call.store, userHabit);
        int stage = days >= 90 ? (days - 21) % 69 + 21 : days;
        boolean milestone = stage == 21 || stage == 42 || stage == 63;
        if (milestone) {
            credit(child, MILESTONE_POINTS);
        }
        Map<String, Object> data = Views.map("HABIT_DEVELOP_NUMBER", String.valueOf(days),
                "HABIT_ID", Texts.str(userHabit.get("HABIT_ID")), "HABIT_NAME", Texts.str(userHabit.get("HABIT_NAME")),
                "TREE_ID", Texts.str(userHabit.get("HABIT_TREE_ID")), "TREE_NAME", tree == null ? "" : Texts.str(tree.get("TREE_NAME")),
                "INTEGRAL", milestone ? String.valueOf(MILESTONE_POINTS) : "",
                "HABIT_DEVELOP_ID", Texts.str(checkIn.get("HABIT_DEVELOP_ID")));
        Map<String, Object> award = openAward(call.store, userHabit);
        if (award != null && days == Texts.num(award.get("START_DAYS"), 0) + REWARD_DAYS) {
            data.putAll(Views.pick(award, "FAMILY_AWARD_ID", "PARENT_VOICE_URL", "CHILDREN_VOICE_URL"));
        }
        return new Reply("1", "成功", data, milestone ? String.valueOf(MILESTONE_POINTS) : "");
    }

    /**
     * Removes the child's tree USER_HABIT_ID. A class habit stays while it grows (code 3); a
     * withered one can go.
     */
    private static Reply delete(Call call) {
        Map<String, Object> userHabit = ownHabit(call, call.child());
        if ("1".equals(Texts.str(userHabit.get("IS_CLASS"))) && !withered(call.store, userHabit)) {
            throw new Failure("3", "班级习惯不能删除");
        }
        call.store.remove("user_habits", Texts.str(userHabit.get("USER_HABIT_ID")));
        for (Map<String, Object> award : call.store.find("family_awards", "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")))) {
            call.store.remove("family_awards", Texts.str(award.get("FAMILY_AWARD_ID")));
        }
        return Reply.ok("删除成功", null);
    }

    /** The tree's family reward not claimed yet (no post names it, Circle/sendTopic), or null. */
    private static Map<String, Object> openAward(Store store, Map<String, Object> userHabit) {
        for (Map<String, Object> award : store.find("family_awards", "USER_HABIT_ID", Texts.str(userHabit.get("USER_HABIT_ID")))) {
            if (store.first("develops", "FAMILY_AWARD_ID", Texts.str(award.get("FAMILY_AWARD_ID"))) == null) {
                return award;
            }
        }
        return null;
    }

    private static int rewardDaysLeft(Store store, Map<String, Object> award, Map<String, Object> userHabit) {
        return Math.max(0, Texts.num(award.get("START_DAYS"), 0) + REWARD_DAYS - treeDays(store, userHabit));
    }

    /**
     * FamilyAwardInfo of the tree USER_HABIT_ID: code 3 when it has no family reward open (none
     * yet, or claimed), 44 when it withered, 2 when the reward is reached, else 1 with the days
     * (DAY) still to grow.
     */
    private static Reply familyAward(Call call) {
        Map<String, Object> userHabit = ownHabit(call, call.child());
        if (withered(call.store, userHabit)) {
            throw new Failure("44", "当前习惯树已枯萎");
        }
        Map<String, Object> award = openAward(call.store, userHabit);
        if (award == null) {
            throw new Failure("3", "还没有家庭奖励");
        }
        Map<String, Object> habit = call.store.get("habits", Texts.str(userHabit.get("HABIT_ID")));
        int left = rewardDaysLeft(call.store, award, userHabit);
        Map<String, Object> info = Views.map("URL", Texts.str(award.get("PARENT_VOICE_URL")),
                "URL2", Texts.str(award.get("CHILDREN_VOICE_URL")), "DAY", String.valueOf(left),
                "PRODUCT_NAME", Texts.str(userHabit.get("HABIT_NAME")),
                "PRODUCT_PIC", habit == null ? "" : Texts.str(habit.get("HABIT_ICON")),
                "FAMILY_AWARD_ID", Texts.str(award.get("FAMILY_AWARD_ID")));
        return left == 0 ? new Reply("2", "家庭奖励已达成", info, "") : Reply.ok(info);
    }

    /**
     * A family reward for the tree USER_HABIT_ID of USER_ID: the parent's and the child's spoken
     * promises (PARENT_VOICE, CHILDREN_VOICE, uploaded files).
     */
    private static Reply createFamilyAward(Call call) {
        Map<String, Object> userHabit = call.store.get("user_habits", call.get("USER_HABIT_ID"));
        if (userHabit == null || !call.get("USER_ID").equals(Texts.str(userHabit.get("USER_ID")))) {
            throw new Failure("习惯不存在");
        }
        String parentVoice = call.require("PARENT_VOICE", "请添加家长承诺语音");
        if (openAward(call.store, userHabit) != null) {
            throw new Failure("这棵习惯树已有家庭奖励");
        }
        call.store.insert("family_awards", Views.map("USER_ID", call.get("USER_ID"), "USER_HABIT_ID", call.get("USER_HABIT_ID"),
                "PARENT_VOICE_URL", parentVoice, "CHILDREN_VOICE_URL", call.get("CHILDREN_VOICE"),
                "START_DAYS", String.valueOf(treeDays(call.store, userHabit)), "CREATE_TIME", Texts.now()));
        return Reply.ok("家庭奖励创建成功", null);
    }

    /**
     * HabitClassItem list: the habits of HABIT_CLASS_ID, or all, whose name or keyword holds
     * CONTENT, with the child's own tree where it trains the habit; paged. SEACHNUM is the total.
     */
    private static Reply library(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> habit : call.store.all("habits")) {
            String text = Texts.str(habit.get("HABIT_NAME")) + " " + Texts.str(habit.get("HABIT_KEYWORD"));
            if ((!call.get("HABIT_CLASS_ID").isEmpty() && !call.get("HABIT_CLASS_ID").equals(Texts.str(habit.get("HABIT_CLASS_ID"))))
                    || !text.contains(call.get("CONTENT"))) {
                continue;
            }
            String habitId = Texts.str(habit.get("HABIT_ID"));
            Map<String, Object> userHabit = call.store.first("user_habits", "USER_ID", Texts.str(child.get("USER_ID")), "HABIT_ID", habitId);
            Map<String, Object> item = Views.pick(habit, "HABIT_ID", "HABIT_NAME", "HABIT_CLASS_ID", "HABIT_ICON", "HABIT_DESC");
            item.put("HABIT_JOIN_COUNT", String.valueOf(call.store.count("user_habits", "HABIT_ID", habitId)));
            item.put("IS_JOIN", userHabit == null ? "0" : "1");
            item.put("HABIT_DEVELOP_NUM", String.valueOf(call.store.count("develops", "HABIT_ID", habitId, "HTYPE", "1")));
            item.put("USER_HABIT_ID", userHabit == null ? "" : Texts.str(userHabit.get("USER_HABIT_ID")));
            item.put("USER_HABIT_ADDTIME", userHabit == null ? "" : Texts.str(userHabit.get("USER_HABIT_ADDTIME")));
            item.put("USER_HABIT_DOTIME", userHabit == null ? "0" : String.valueOf(checkIns(call.store, userHabit).size()));
            item.put("HABIT_TREE_STATUS", userHabit != null && withered(call.store, userHabit) ? "2" : "0");
            item.put("HABIT_TIPS", Texts.list(habit.get("HABIT_TIPS")));
            items.add(item);
        }
        for (Map<String, Object> item : items) {
            item.put("SEACHNUM", String.valueOf(items.size()));
        }
        return Reply.ok(Store.page(items, call.get("PAGE"), call.get("ROWS")));
    }

    /** HabitSettingBean of the child's tree USER_HABIT_ID, with the activities of its habit. */
    private static Reply settings(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> userHabit = ownHabit(call, child);
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map<String, Object> activity : call.store.find("activities", "HABIT_ID", Texts.str(userHabit.get("HABIT_ID")))) {
            String activityId = Texts.str(activity.get("ACTIVITY_ID"));
            activities.add(Views.map("ACTIVITY_ID", activityId, "ACTIVITY_NAME", Texts.str(activity.get("ACTIVITY_TITLE")),
                    "ACTIVITY_TYPE", Texts.str(activity.get("ACTIVITY_TYPE")),
                    "IS_JOIN", call.store.first("activity_members", "ACTIVITY_ID", activityId,
                            "USER_ID", Texts.str(child.get("USER_ID"))) == null ? "0" : "1"));
        }
        Map<String, Object> data = Views.pick(userHabit, "USER_HABIT_ID", "HABIT_NAME", "USER_HABIT_REMINDTIME",
                "USER_HABIT_WEEKTIME", "USER_HABIT_STYLE");
        data.put("ACTIVITY_LIST", activities);
        return Reply.ok(data);
    }

    /** Saves the reminder time, weekdays and visibility of the child's tree USER_HABIT_ID. */
    private static Reply saveSettings(Call call) {
        Map<String, Object> userHabit = ownHabit(call, call.child());
        userHabit.put("USER_HABIT_REMINDTIME", call.get("REMINDTIME"));
        userHabit.put("USER_HABIT_WEEKTIME", call.get("WEEKTIME"));
        if (!call.get("STYLE").isEmpty()) {
            userHabit.put("USER_HABIT_STYLE", call.get("STYLE"));
        }
        return Reply.ok("保存成功", null);
    }

    /**
     * FaxianArticleBean list: the articles about the habit HABIT_ID, of FIND_TYPE_ID and
     * FIND_TYPE_FORMAT when given, newest first; paged.
     */
    private static Reply knowledge(Call call) {
        Map<String, Object> habit = call.store.get("habits", call.get("HABIT_ID"));
        List<Map<String, Object>> articles = call.store.find("articles", "HABIT_NAME",
                habit == null ? "" : Texts.str(habit.get("HABIT_NAME")));
        articles.sort((a, b) -> Texts.str(b.get("FIND_TIME")).compareTo(Texts.str(a.get("FIND_TIME"))));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> article : articles) {
            Map<String, Object> item = Catalogue.article(call.store, article);
            if ((call.get("FIND_TYPE_ID").isEmpty() || call.get("FIND_TYPE_ID").equals(item.get("FIND_TYPE_ID")))
                    && (call.get("FIND_TYPE_FORMAT").isEmpty() || call.get("FIND_TYPE_FORMAT").equals(item.get("FIND_TYPE_FORMAT")))) {
                items.add(item);
            }
        }
        return Reply.ok(Store.page(items, call.get("PAGE"), call.get("ROWS")));
    }
}
