/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the class's star
 * boards. A child gets a star for each check-in (a develops row with a USER_HABIT_ID) of the week
 * (TYPE 1) or month (TYPE 2); the children of the class with stars are placed by their number
 * (places shared on a tie) into the boards 1 to 3 (first to third place) and 4 (the others).
 * A child's week or month shows each day of a habit as done (START_STATUS 1), open today (3),
 * missed (4) or still to come (2); the class's month board of a habit shows a full star for a
 * check-in its parent confirmed, a half one for a check-in alone.
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ClassRankings {

    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private ClassRankings() {
    }

    static void register(Routes routes) {
        routes.session("Change", "classRankingOrder", ClassRankings::summary);
        routes.session("Change", "habitRankingList", ClassRankings::board);
        routes.session("Change", "studentWeekRanking", ClassRankings::week);
        routes.session("Change", "studentMonthRanking", ClassRankings::month);
        routes.session("Change", "classRanking", ClassRankings::monthBoard);
    }

    /** CLASS_ID, or else the class of the session's child. */
    private static Map<String, Object> clazz(Call call) {
        String classId = call.get("CLASS_ID").isEmpty() ? Texts.str(call.child().get("CLASS_ID")) : call.get("CLASS_ID");
        Map<String, Object> clazz = call.store.get("classes", classId);
        if (clazz == null) {
            throw new Failure("孩子还没有加入班级");
        }
        return clazz;
    }

    /** First and last day of this week (TYPE 1) or month. */
    private static LocalDate[] period(String type) {
        LocalDate today = LocalDate.now();
        if ("1".equals(type)) {
            LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            return new LocalDate[]{monday, monday.plusDays(6)};
        }
        return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
    }

    /** The child's check-ins from one day to another, of one habit when habitId isn't empty. */
    private static List<Map<String, Object>> checkIns(Store store, Object userId, String habitId, LocalDate from, LocalDate to) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> develop : store.find("develops", "USER_ID", Texts.str(userId))) {
            String date = Texts.str(develop.get("DEVELOP_DATE"));
            if (!Texts.str(develop.get("USER_HABIT_ID")).isEmpty() && date.compareTo(from.toString()) >= 0
                    && date.compareTo(to.toString()) <= 0 && (habitId.isEmpty() || habitId.equals(Texts.str(develop.get("HABIT_ID"))))) {
                found.add(develop);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> children(Store store, Map<String, Object> clazz) {
        return store.find("users", "CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "USER_TYPE", "1");
    }

    /** BDInfoBean of each child of the class with stars in the period, most stars first, with its place. */
    private static List<Map<String, Object>> ranking(Store store, Map<String, Object> clazz, String type) {
        LocalDate[] period = period(type);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> child : children(store, clazz)) {
            int stars = checkIns(store, child.get("USER_ID"), "", period[0], period[1]).size();
            if (stars > 0) {
                rows.add(Views.map("USER_ID", Texts.str(child.get("USER_ID")),
                        "USER_NICKNAME", Texts.str(child.get("USER_NICKNAME")),
                        "USER_HEADPHOTO", Texts.str(child.get("USER_HEADPHOTO")),
                        "NUM", String.valueOf(stars), "STAR_NUM", String.valueOf(stars)));
            }
        }
        rows.sort((a, b) -> Texts.num(b.get("NUM"), 0) - Texts.num(a.get("NUM"), 0));
        for (Map<String, Object> row : rows) {
            int place = 1;
            for (Map<String, Object> other : rows) {
                place += Texts.num(other.get("NUM"), 0) > Texts.num(row.get("NUM"), 0) ? 1 : 0;
            }
            row.put("USER_ORDER", String.valueOf(place));
            row.put("ORDERNUM", String.valueOf(place));
        }
        return rows;
    }

    private static int board(Map<String, Object> row) {
        return Math.min(4, Texts.num(row.get("ORDERNUM"), 4));
    }

    private static List<Map<String, Object>> habits(Store store, Map<String, Object> clazz) {
        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit != null) {
                habits.add(Views.pick(habit, "HABIT_ID", "HABIT_NAME", "HABIT_ICON"));
            }
        }
        return habits;
    }

    /**
     * WeekBDBaseInfo: the child's place and stars, the number of children on each board, the
     * period, the class's habits, and MONTH_STATUS 2 while nobody has a star this month.
     */
    private static Reply summary(Call call) {
        Store store = call.store;
        Map<String, Object> clazz = clazz(call);
        String type = "1".equals(call.get("TYPE")) ? "1" : "2";
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> data = Views.map("USER_ORDER", "", "NUM", "0");
        int[] boards = new int[5];
        for (Map<String, Object> row : ranking(store, clazz, type)) {
            boards[board(row)]++;
            if (userId.equals(row.get("USER_ID"))) {
                data.putAll(Views.pick(row, "USER_ORDER", "NUM"));
            }
        }
        data.put("ONE", String.valueOf(boards[1]));
        data.put("TWO", String.valueOf(boards[2]));
        data.put("THREE", String.valueOf(boards[3]));
        data.put("OTHER", String.valueOf(boards[4]));
        LocalDate[] period = period(type);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MM月dd日");
        data.put("START_SHOW", period[0].format(shown));
        data.put("END_SHOW", period[1].format(shown));
        data.put("MONTH_STATUS", ranking(store, clazz, "2").isEmpty() ? "2" : "1");
        data.put("HABIT_LIST", habits(store, clazz));
        return Reply.ok(data);
    }

    /** BDInfoBean list of board RANKING (1 to 4) of the week (TYPE 1) or month. */
    private static Reply board(Call call) {
        int wanted = Texts.num(call.get("RANKING"), 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : ranking(call.store, clazz(call), "1".equals(call.get("TYPE")) ? "1" : "2")) {
            if (board(row) == wanted) {
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** The child USER_ID of the class, whose stars are shown. */
    private static Map<String, Object> student(Call call, Map<String, Object> clazz) {
        Map<String, Object> child = call.store.get("users", call.require("USER_ID", "学生不存在"));
        if (child == null || !clazz.get("CLASS_ID").equals(child.get("CLASS_ID"))) {
            throw new Failure("学生不在这个班级");
        }
        return child;
    }

    /** WeekBDTJInfoBean.Habit of each day from one day to another: its weekday, date and state. */
    private static List<Map<String, Object>> days(Store store, Object userId, String habitId, LocalDate from, LocalDate to) {
        List<String> done = new ArrayList<>();
        for (Map<String, Object> checkIn : checkIns(store, userId, habitId, from, to)) {
            done.add(Texts.str(checkIn.get("DEVELOP_DATE")));
        }
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            String status = done.contains(day.toString()) ? "1" : day.isAfter(today) ? "2" : day.equals(today) ? "3" : "4";
            days.add(Views.map("DEVELOP_WEEK", String.valueOf(day.getDayOfWeek().getValue()),
                    "HABIT_DEVELOP_TIME", day.toString(), "START_STATUS", status));
        }
        return days;
    }

    /** WeekBDTJInfoBean of each habit of the class: the child's days of this week. */
    private static Reply week(Call call) {
        Map<String, Object> clazz = clazz(call);
        Map<String, Object> child = student(call, clazz);
        LocalDate[] week = period("1");
        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            habits.add(Views.map("HABIT_ID", habitId, "HABIT_LIST", days(call.store, child.get("USER_ID"), habitId, week[0], week[1])));
        }
        return Reply.ok(habits);
    }

    /** WeekBDTJInfoBean.Habit list: the child's days of this month with HABIT_ID. */
    private static Reply month(Call call) {
        Map<String, Object> clazz = clazz(call);
        Map<String, Object> child = student(call, clazz);
        LocalDate[] month = period("2");
        return Reply.ok(days(call.store, child.get("USER_ID"), call.require("HABIT_ID", "请选择习惯"), month[0], month[1]));
    }

    /**
     * ClassBillboardBean of the class of CIRCLE_ID in the month TIME (yyyy-MM): its habits, the
     * month's days, and one page of its children, most stars of HABIT_ID first, each with a cell
     * a day: 3 a confirmed check-in, 1 a check-in, 4 none.
     */
    private static Reply monthBoard(Call call) {
        Store store = call.store;
        Map<String, Object> clazz = store.first("classes", "CIRCLE_ID", call.require("CIRCLE_ID", "班级不存在"));
        if (clazz == null) {
            throw new Failure("班级不存在");
        }
        YearMonth month;
        try {
            month = YearMonth.parse(call.get("TIME"));
        } catch (DateTimeParseException e) {
            throw new Failure("请选择月份");
        }
        String habitId = call.get("HABIT_ID");
        String viewerId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> dates = new ArrayList<>();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            dates.add(Views.map("days", String.valueOf(day), "weeks", WEEKDAYS[month.atDay(day).getDayOfWeek().getValue() - 1]));
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> child : children(store, clazz)) {
            String userId = Texts.str(child.get("USER_ID"));
            List<Map<String, Object>> checkIns = checkIns(store, userId, habitId, month.atDay(1), month.atEndOfMonth());
            List<String> cells = new ArrayList<>();
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                String cell = "4";
                for (Map<String, Object> checkIn : checkIns) {
                    if (month.atDay(day).toString().equals(Texts.str(checkIn.get("DEVELOP_DATE")))) {
                        cell = "1".equals(Texts.str(checkIn.get("PARENT_CONFIRMED"))) ? "3" : "1";
                    }
                }
                cells.add(cell);
            }
            Map<String, Object> userHabit = store.first("user_habits", "USER_ID", userId, "HABIT_ID", habitId);
            people.add(Views.map("USER_ID", userId, "USER_NICKNAME", Texts.str(child.get("USER_NICKNAME")),
                    "USER_HEADPHOTO", Texts.str(child.get("USER_HEADPHOTO")),
                    "USER_HABIT_ID", userHabit == null ? "" : Texts.str(userHabit.get("USER_HABIT_ID")),
                    "USER_HABIT_DOTIME", String.valueOf(checkIns.size()), "ISME", userId.equals(viewerId) ? "1" : "0",
                    "list", cells));
        }
        people.sort((a, b) -> Texts.num(b.get("USER_HABIT_DOTIME"), 0) - Texts.num(a.get("USER_HABIT_DOTIME"), 0));
        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> habit : habits(store, clazz)) {
            habits.add(Views.pick(habit, "HABIT_ID", "HABIT_NAME"));
        }
        return Reply.ok(Views.map("habits", habits, "person", Store.page(people, call.get("PAGE"), call.get("ROWS")),
                "datelist", dates));
    }
}
