/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the routes of the
 * screens nothing in the app opens (jobs 109–116): more and joined activities, the cash
 * wallet and withdrawals, the big gift claim, fans and follows, schools of an area, the daily
 * practice summary and a circle's monthly habit leaderboard. A withdrawal (User/encash) holds the
 * money back from the child's balance (USER_MONEY) and waits for the service to review it
 * (TRADE_STATUS 1 applying, 2 paid out, 3 refused).
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orphans {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private Orphans() {
    }

    static void register(Routes routes) {
        routes.session("Activity", "moreList", Orphans::moreActivities);
        routes.session("Activity", "myActivity", Orphans::joinedActivities);
        routes.session("User", "moneyList", Orphans::wallet);
        // The withdrawal screen sends plain fields without a session: the pay password vouches.
        routes.open("User", "encash", Orphans::withdraw);
        routes.session("Habit", "receiveGift", Orphans::receiveGift);
        routes.open("User", "schools", Routes.list("schools", "AREA_ID", "AREA_ID"));
        routes.session("User", "myFans", call -> follows(call, true));
        routes.session("User", "myFollow", call -> follows(call, false));
        routes.session("Student", "developIndex", Orphans::practiceToday);
        routes.session("Student", "developSummary", Orphans::practiceSummary);
        routes.session("Circle", "habitRanking", Orphans::monthRanking);
    }

    /** ActivityBean of an activity as the activity lists show it. */
    private static Map<String, Object> activityItem(Store store, Map<String, Object> activity) {
        Map<String, Object> item = Views.pick(activity, "ACTIVITY_ID", "START_TIME", "END_TIME", "ACTIVITY_PIC");
        item.put("USER_NUM", String.valueOf(store.count("activity_members", "ACTIVITY_ID", Texts.str(activity.get("ACTIVITY_ID")))));
        item.putAll(Views.pick(activity, "ACTIVITY_STATUS", "ACTIVITY_CLASS_ID"));
        item.putAll(Views.pick(store.get("activity_classes", Texts.str(activity.get("ACTIVITY_CLASS_ID"))), "ACTIVITY_CLASS_NAME"));
        item.put("ACTIVITY_NAME", Texts.str(activity.get("ACTIVITY_TITLE")));
        return item;
    }

    /**
     * ActivityBean list: one page of the activities of the class ACTIVITY_CLASS_ID whose status
     * is ACTIVITY_TYPE (the tabs: 1 signing up, 2 running, 3 ended).
     */
    private static Reply moreActivities(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> activity : call.store.find("activities", "ACTIVITY_CLASS_ID", call.get("ACTIVITY_CLASS_ID"),
                "ACTIVITY_STATUS", call.get("ACTIVITY_TYPE"))) {
            list.add(activityItem(call.store, activity));
        }
        return Reply.ok(Store.page(list, call.get("PAGE"), call.get("ROWS")));
    }

    /**
     * ActivityClassifyBean list: one page of the activities the child took part in, the latest
     * first, grouped by their class.
     */
    private static Reply joinedActivities(Call call) {
        Store store = call.store;
        List<Map<String, Object>> members = store.find("activity_members", "USER_ID", Texts.str(call.child().get("USER_ID")));
        Collections.reverse(members);
        Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
        for (Map<String, Object> member : Store.page(members, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> activity = store.get("activities", Texts.str(member.get("ACTIVITY_ID")));
            if (activity != null) {
                lists.computeIfAbsent(Texts.str(activity.get("ACTIVITY_CLASS_ID")), id -> new ArrayList<>()).add(activityItem(store, activity));
            }
        }
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> list : lists.entrySet()) {
            classes.add(Views.map("ACTIVITY_CLASS_ID", list.getKey(),
                    "ACTIVITY_CLASS_NAME", list.getValue().get(0).get("ACTIVITY_CLASS_NAME"), "ACTIVITY_LIST", list.getValue()));
        }
        return Reply.ok(classes);
    }

    /**
     * MyWalletBean list: one page of the child's trades, newest first, each with the balance and
     * whether the parent has a pay password (PAY_PASSWORD 1); without trades the first page is
     * one row of just these two.
     */
    private static Reply wallet(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> account = Views.map("USER_MONEY", Shop.money(Shop.amount(child.get("USER_MONEY"))),
                "PAY_PASSWORD", Texts.str(call.parent.get("PAY_PASSWORD")).isEmpty() ? "0" : "1");
        List<Map<String, Object>> trades = call.store.find("trades", "USER_ID", Texts.str(child.get("USER_ID")));
        Collections.reverse(trades);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> trade : Store.page(trades, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> row = Views.copy(trade);
            row.putAll(account);
            page.add(row);
        }
        if (page.isEmpty() && Texts.num(call.get("PAGE"), 1) <= 1) {
            page.add(account);
        }
        return Reply.ok(page);
    }

    /**
     * The child USER_ID withdraws MONEY to the account NUM (TYPE 1 Alipay, 2 WeChat), vouched for
     * by the pay password of a parent of its family.
     */
    private static Reply withdraw(Call call) {
        Map<String, Object> child = call.store.get("users", call.get("USER_ID"));
        if (child == null) {
            throw new Failure("用户不存在");
        }
        double money = Shop.amount(call.get("MONEY"));
        if (money <= 0) {
            throw new Failure("请输入提现金额");
        }
        String account = call.require("NUM", "请输入提现账号");
        boolean set = false;
        boolean vouched = false;
        for (Map<String, Object> parent : call.store.find("parents", "FAMILY_ID", Texts.str(child.get("FAMILY_ID")))) {
            set |= !Texts.str(parent.get("PAY_PASSWORD")).isEmpty();
            vouched |= Texts.checkPassword(call.get("PASSWORD"), parent.get("PAY_PASSWORD"));
        }
        if (!set) {
            throw new Failure("您还没有设置支付密码");
        }
        if (!vouched) {
            throw new Failure("支付密码不正确");
        }
        if (Shop.amount(child.get("USER_MONEY")) < money) {
            throw new Failure("账户余额不足");
        }
        child.put("USER_MONEY", Shop.money(Shop.amount(child.get("USER_MONEY")) - money));
        boolean alipay = "1".equals(call.get("TYPE"));
        call.store.insert("trades", Views.map("USER_ID", Texts.str(child.get("USER_ID")), "TRADE_TYPE", "8",
                "TRADE_TITLE", alipay ? "提现到支付宝" : "提现到微信", "TRADE_WAY", alipay ? "0" : "1",
                "TRADE_ACCOUNT", account, "TRADE_MONEY", Shop.money(money),
                "TRADE_INCOME", "2", "TRADE_STATUS", "1", "TRADE_TIME", Texts.now(), "CHECK_TIME", "", "TRADE_REASON", ""));
        return Reply.ok("提现申请已提交", null);
    }

    /**
     * The child claims the gift its check-in HABIT_DEVELOP_ID won (a tree's 21, 42, 63 or 90
     * days), sent to its address USER_ADDRESS_ID: once a check-in.
     */
    private static Reply receiveGift(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> address = call.store.first("addresses", "USER_ADDRESS_ID", call.get("USER_ADDRESS_ID"), "USER_ID", userId);
        if (address == null) {
            throw new Failure("请选择收货地址");
        }
        Map<String, Object> checkIn = call.store.first("develops", "HABIT_DEVELOP_ID", call.get("HABIT_DEVELOP_ID"), "USER_ID", userId);
        if (checkIn == null) {
            throw new Failure("礼物不存在");
        }
        if (call.store.first("gift_claims", "HABIT_DEVELOP_ID", call.get("HABIT_DEVELOP_ID")) != null) {
            throw new Failure("礼物已领取");
        }
        Map<String, Object> claim = Views.pick(address, "USER_ADDRESS_ID", "USER_NAME", "USER_PHONE", "AREA_ID", "USER_ADDRESS_DETAIL");
        claim.putAll(Views.map("USER_ID", userId, "USER_HABIT_ID", Texts.str(checkIn.get("USER_HABIT_ID")),
                "HABIT_DEVELOP_ID", call.get("HABIT_DEVELOP_ID"), "CLAIM_TIME", Texts.now()));
        call.store.insert("gift_claims", claim);
        return Reply.ok("领取成功", null);
    }

    /** Whether the child checked in a habit on the day (a develops row of HTYPE 1, as the habit tab stores it). */
    private static boolean checkedIn(Store store, Object userId, LocalDate day) {
        return store.first("develops", "USER_ID", Texts.str(userId), "HTYPE", "1", "DEVELOP_DATE", day.toString()) != null;
    }

    /** EveryDayPracticeResultBean: STATUS 1 once the child has practised today. */
    private static Reply practiceToday(Call call) {
        return Reply.ok(Views.map("STATUS", checkedIn(call.store, call.child().get("USER_ID"), LocalDate.now()) ? "1" : "0"));
    }

    /**
     * EveryDayPracticeAllBean: the thirty days up to yesterday, newest first, each practised
     * (STATUS 1) or not, and how many were.
     */
    private static Reply practiceSummary(Call call) {
        Object userId = call.child().get("USER_ID");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        List<Map<String, Object>> days = new ArrayList<>();
        int done = 0;
        for (int i = 0; i < 30; i++) {
            LocalDate day = yesterday.minusDays(i);
            boolean practised = checkedIn(call.store, userId, day);
            done += practised ? 1 : 0;
            days.add(Views.map("TIME", day.format(DAY), "WEEK", WEEKDAYS[day.getDayOfWeek().getValue() - 1],
                    "STATUS", practised ? "1" : "0"));
        }
        return Reply.ok(Views.map("THIRTYDAY", yesterday.minusDays(29).format(DAY), "YESTERDAY", yesterday.format(DAY),
                "NUM", String.valueOf(done), "LIST", days));
    }

    /**
     * Bangdan: the month TIME (yyyy-MM) of the habit HABIT_ID in the circle CIRCLE_ID: its days up
     * to today (datelist) and one page of the circle's children, most days first, each day 1
     * checked in and confirmed by a parent, 2 checked in, 3 missed.
     */
    private static Reply monthRanking(Call call) {
        Store store = call.store;
        Map<String, Object> habit = store.get("habits", call.get("HABIT_ID"));
        if (habit == null) {
            throw new Failure("习惯不存在");
        }
        YearMonth month;
        try {
            month = YearMonth.parse(call.get("TIME"));
        } catch (DateTimeParseException e) {
            month = YearMonth.now();
        }
        LocalDate today = LocalDate.now();
        int days = month.isBefore(YearMonth.from(today)) ? month.lengthOfMonth()
                : month.equals(YearMonth.from(today)) ? today.getDayOfMonth() : 0;
        List<String> dates = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            dates.add(day + "日");
        }
        String me = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID", call.get("CIRCLE_ID"))) {
            Map<String, Object> user = store.get("users", Texts.str(member.get("USER_ID")));
            if (user == null || !"1".equals(Texts.str(user.get("USER_TYPE")))) {
                continue;
            }
            String userId = Texts.str(user.get("USER_ID"));
            List<String> list = new ArrayList<>();
            int done = 0;
            for (int day = 1; day <= days; day++) {
                Map<String, Object> checkIn = store.first("develops", "USER_ID", userId, "HABIT_ID", Texts.str(habit.get("HABIT_ID")),
                        "HTYPE", "1", "DEVELOP_DATE", month.atDay(day).toString());
                done += checkIn == null ? 0 : 1;
                list.add(checkIn == null ? "3" : "1".equals(Texts.str(checkIn.get("PARENT_CONFIRMED"))) ? "1" : "2");
            }
            Map<String, Object> userHabit = store.first("user_habits", "USER_ID", userId, "HABIT_ID", Texts.str(habit.get("HABIT_ID")));
            Map<String, Object> person = Views.map("USER_ID", userId, "USER_HABIT_DOTIME", String.valueOf(done),
                    "USER_HABIT_ID", userHabit == null ? "" : Texts.str(userHabit.get("USER_HABIT_ID")), "ISME", me.equals(userId) ? "1" : "0");
            person.putAll(Views.pick(user, "USER_NICKNAME", "USER_HEADPHOTO"));
            person.put("list", list);
            people.add(person);
        }
        people.sort((a, b) -> Texts.num(b.get("USER_HABIT_DOTIME"), 0) - Texts.num(a.get("USER_HABIT_DOTIME"), 0));
        return Reply.ok(Views.map("habits", Collections.singletonList(Views.pick(habit, "HABIT_ID", "HABIT_NAME")),
                "datelist", dates, "person", Store.page(people, call.get("PAGE"), call.get("ROWS"))));
    }

    /**
     * FansResponseBean of the child: how many follow it (FANS_NUM) and it follows (FOLLOW_NUM),
     * and one page, newest first, of its fans (FANS_LIST) or of those it follows (FOLLOW_LIST),
     * each ISFOLLOW 1 when the child follows them, else 2.
     */
    private static Reply follows(Call call, boolean fans) {
        Store store = call.store;
        String me = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> follows = store.find("follows", fans ? "FOLLOW_USER_ID" : "USER_ID", me);
        Collections.reverse(follows);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> follow : Store.page(follows, call.get("PAGE"), call.get("ROWS"))) {
            String otherId = Texts.str(follow.get(fans ? "USER_ID" : "FOLLOW_USER_ID"));
            Map<String, Object> author = Views.author(store, otherId);
            Map<String, Object> item = Views.pick(author, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GRADE", "USER_TYPE");
            item.putAll(Views.pick(store.get("users", otherId), "USER_AREA"));
            item.put("GRADE_NAME", author.get("CLASS_NAME"));
            item.put("ISFOLLOW", store.first("follows", "USER_ID", me, "FOLLOW_USER_ID", otherId) == null ? "2" : "1");
            list.add(item);
        }
        return Reply.ok(Views.map("FANS_NUM", String.valueOf(store.count("follows", "FOLLOW_USER_ID", me)),
                "FOLLOW_NUM", String.valueOf(store.count("follows", "USER_ID", me)), fans ? "FANS_LIST" : "FOLLOW_LIST", list));
    }
}
