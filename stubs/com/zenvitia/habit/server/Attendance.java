/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: attendance
 * (Work/*). The punches of the schools' card readers are catalogue rows (punches: CARD_NO,
 * SCHOOL_ID, PUNCH_TIME, PIC); a day is a school day when the school's readers punched on it. A
 * child's attendance is computed from the punches of the cards bound to it (cards) and from its
 * leave requests (leaves); its pick-up persons are surrogates rows, at most one per family role.
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Attendance {

    /** Days a leave can be asked for: this many weekdays from today on. */
    private static final int LEAVE_DAYS = 10;
    private static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private Attendance() {
    }

    static void register(Routes routes) {
        routes.session("Work", "workCalendar", Attendance::calendar);
        routes.session("Work", "attendDesc", Attendance::day);
        routes.session("Work", "timeList", Attendance::leaveDays);
        routes.session("Work", "submitLeave", Attendance::submitLeave);
        routes.session("Work", "childrenLeaveList", Attendance::leaves);
        routes.session("Work", "workCardList", Attendance::cards);
        routes.session("Work", "addCardNo", Attendance::bindCard);
        routes.session("Work", "deleteCard", Attendance::unbindCard);
        routes.session("Work", "surrogateRoleList", Attendance::surrogateRoles);
        routes.session("Work", "surrogateList", Attendance::surrogates);
        routes.session("Work", "addSurrogate", Attendance::addSurrogate);
        routes.session("Work", "updateSurrogate", Attendance::updateSurrogate);
        routes.session("Work", "deleteSurrogate", Attendance::deleteSurrogate);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Failure("日期格式错误");
        }
    }

    private static String schoolId(Store store, Map<String, Object> child) {
        Map<String, Object> clazz = Views.classOf(store, child);
        return clazz == null ? "" : Texts.str(clazz.get("SCHOOL_ID"));
    }

    /** The punches of the child's cards on the date, by time. */
    private static List<Map<String, Object>> punches(Store store, Map<String, Object> child, LocalDate date) {
        List<Map<String, Object>> punches = new ArrayList<>();
        for (Map<String, Object> card : store.find("cards", "USER_ID", Texts.str(child.get("USER_ID")))) {
            for (Map<String, Object> punch : store.find("punches", "CARD_NO", Texts.str(card.get("CARD_NO")))) {
                if (Texts.str(punch.get("PUNCH_TIME")).startsWith(date.toString())) {
                    punches.add(punch);
                }
            }
        }
        punches.sort(Comparator.comparing(punch -> Texts.str(punch.get("PUNCH_TIME"))));
        return punches;
    }

    /** Whether a leave not refused or revoked (LEAVE_STATUS 3, 4) takes the half (1 morning, 2 afternoon). */
    private static boolean covers(Map<String, Object> leave, LocalDate date, String half) {
        String at = date + half;
        return !Texts.str(leave.get("LEAVE_STATUS")).matches("[34]")
                && (Texts.str(leave.get("LEAVE_START_TIME")) + Texts.str(leave.get("START_TYPE"))).compareTo(at) <= 0
                && (Texts.str(leave.get("LEAVE_END_TIME")) + Texts.str(leave.get("END_TYPE"))).compareTo(at) >= 0;
    }

    /**
     * A half day's status: 1 the child's card punched in it (before noon for the morning), 3 on
     * leave, 2 absent on a past school day, 0 no attendance.
     */
    private static String status(Store store, Map<String, Object> child, LocalDate date, String half) {
        for (Map<String, Object> punch : punches(store, child, date)) {
            if (Texts.num(Texts.str(punch.get("PUNCH_TIME")).substring(11, 13), 0) < 12 == "1".equals(half)) {
                return "1";
            }
        }
        for (Map<String, Object> leave : store.find("leaves", "USER_ID", Texts.str(child.get("USER_ID")))) {
            if (covers(leave, date, half)) {
                return "3";
            }
        }
        for (Map<String, Object> punch : store.find("punches", "SCHOOL_ID", schoolId(store, child))) {
            if (!date.isAfter(LocalDate.now()) && Texts.str(punch.get("PUNCH_TIME")).startsWith(date.toString())) {
                return "2";
            }
        }
        return "0";
    }

    /**
     * KaoqinCenterCalendarBean of the month TIME (yyyy-MM): each day with its weekday (0 Sunday)
     * and half-day statuses; DAY_NUM the days with a dot (status 1 or 2); IS_REMIND 1 while a
     * leave request waits for the teacher.
     */
    private static Reply calendar(Call call) {
        Map<String, Object> child = call.child();
        YearMonth month;
        try {
            month = YearMonth.parse(call.get("TIME"));
        } catch (DateTimeParseException e) {
            throw new Failure("日期格式错误");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        int dotted = 0;
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            String morning = status(call.store, child, date, "1");
            String afternoon = status(call.store, child, date, "2");
            if ((morning + afternoon).matches(".*[12].*")) {
                dotted++;
            }
            days.add(Views.map("DAY", String.valueOf(day), "WEEK", String.valueOf(date.getDayOfWeek().getValue() % 7),
                    "TIME", date.toString(), "MORNING_STATUS", morning, "AFTERNOON_STATUS", afternoon));
        }
        boolean waiting = !call.store.find("leaves", "USER_ID", Texts.str(child.get("USER_ID")), "LEAVE_STATUS", "1").isEmpty();
        return Reply.ok(Views.map("DAY_NUM", String.valueOf(dotted), "IS_REMIND", waiting ? "1" : "0", "LIST", days));
    }

    /** KaoqinDetailBean of the day TIME (yyyy-MM-dd): the child's punches and the leaves taking it. */
    private static Reply day(Call call) {
        Map<String, Object> child = call.child();
        LocalDate date = date(call.get("TIME"));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> punch : punches(call.store, child, date)) {
            records.add(Views.map("TIME", Texts.str(punch.get("PUNCH_TIME")).substring(11),
                    "CONTENT", Texts.str(punch.get("CARD_NO")), "PIC", Texts.str(punch.get("PIC"))));
        }
        List<Map<String, Object>> leaves = new ArrayList<>();
        for (Map<String, Object> leave : call.store.find("leaves", "USER_ID", Texts.str(child.get("USER_ID")))) {
            if (covers(leave, date, "1") || covers(leave, date, "2")) {
                leaves.add(leave(call.store, leave));
            }
        }
        return Reply.ok(Views.map("LIST", records, "LEAVE", leaves));
    }

    /** KaoqinLeaveAddActicity.Time list: the next weekdays from today, "yyyy.MM.dd" and "星期一". */
    private static Reply leaveDays(Call call) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate date = LocalDate.now(); days.size() < LEAVE_DAYS; date = date.plusDays(1)) {
            if (date.getDayOfWeek().getValue() <= 5) {
                days.add(Views.map("TIME", date.format(DOTTED), "WEEK", WEEKDAYS[date.getDayOfWeek().getValue() - 1]));
            }
        }
        return Reply.ok(days);
    }

    /** A leave request under review (LEAVE_STATUS 1), to the teacher of the child's class. */
    private static Reply submitLeave(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = Views.classOf(store, child);
        if (clazz == null) {
            throw new Failure("44", "孩子还没有加入班级");
        }
        String reason = call.require("LEAVE_REASON", "请选择请假原因");
        LocalDate start = date(call.get("LEAVE_START_TIME"));
        LocalDate end = date(call.get("LEAVE_END_TIME"));
        if ((end.toString() + call.get("END_TYPE")).compareTo(start.toString() + call.get("START_TYPE")) < 0) {
            throw new Failure("时间选择错误");
        }
        Map<String, Object> teacher = store.first("users", "CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "USER_TYPE", "2");
        store.insert("leaves", Views.map("USER_ID", Texts.str(child.get("USER_ID")),
                "PARENT_ID", Texts.str(call.parent.get("PARENT_ID")), "CLASS_ID", Texts.str(clazz.get("CLASS_ID")),
                "TEACHER_ID", teacher == null ? "" : Texts.str(teacher.get("USER_ID")),
                "LEAVE_START_TIME", start.toString(), "START_TYPE", call.get("START_TYPE"),
                "LEAVE_END_TIME", end.toString(), "END_TYPE", call.get("END_TYPE"), "LEAVE_DAY", call.get("LEAVE_DAY"),
                "LEAVE_REASON", reason, "LEAVE_REMARK", call.get("LEAVE_REMARK"), "LEAVE_STATUS", "1",
                "LEAVE_REVIEW", "", "LEAVE_TIME", Texts.now()));
        return Reply.ok("提交成功", null);
    }

    /** KaoqinLeaveBean list of the child, newest first, paged. */
    private static Reply leaves(Call call) {
        List<Map<String, Object>> leaves = call.store.find("leaves", "USER_ID", Texts.str(call.child().get("USER_ID")));
        Collections.reverse(leaves);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> leave : Store.page(leaves, call.get("PAGE"), call.get("ROWS"))) {
            page.add(leave(call.store, leave));
        }
        return Reply.ok(page);
    }

    /** KaoqinLeaveBean / KaoqinDetailBean.LEAVEBean: dates as "yyyy.MM.dd", from the asking parent's role. */
    private static Map<String, Object> leave(Store store, Map<String, Object> leave) {
        Map<String, Object> child = Views.author(store, leave.get("USER_ID"));
        Map<String, Object> parent = store.get("parents", Texts.str(leave.get("PARENT_ID")));
        Map<String, Object> teacher = store.get("users", Texts.str(leave.get("TEACHER_ID")));
        String come = parent == null ? "" : Views.roleName(store, parent.get("PARENT_ROLE"));
        Map<String, Object> item = Views.pick(leave, "LEAVE_ID", "USER_ID", "PARENT_ID", "LEAVE_DAY", "TEACHER_ID",
                "LEAVE_TIME");
        item.put("TIME", Texts.str(leave.get("LEAVE_TIME")));
        item.put("LEAVE_START_TIME", LocalDate.parse(Texts.str(leave.get("LEAVE_START_TIME"))).format(DOTTED));
        item.put("START_TYPE", Texts.str(leave.get("START_TYPE")));
        item.put("END", LocalDate.parse(Texts.str(leave.get("LEAVE_END_TIME"))).format(DOTTED));
        item.put("LEAVE_END_TIME", item.get("END"));
        item.putAll(Views.pick(leave, "END_TYPE", "LEAVE_STATUS", "LEAVE_REMARK", "LEAVE_REASON", "LEAVE_REVIEW"));
        item.put("TEACHER_NICKNAME", teacher == null ? "" : Texts.str(teacher.get("USER_NICKNAME")));
        item.put("TEACHER", item.get("TEACHER_NICKNAME"));
        item.put("COME", come.isEmpty() ? "家长" : come);
        item.put("USER_NICKNAME", child.get("USER_NICKNAME"));
        item.put("USER_HEADPHOTO", child.get("USER_HEADPHOTO"));
        item.put("PARENT_PHONE", parent == null ? "" : Texts.str(parent.get("PARENT_PHONE")));
        return item;
    }

    /** The child as the card and pick-up screens head it: photo, school and class. */
    private static Map<String, Object> childCard(Store store, Map<String, Object> child) {
        Map<String, Object> clazz = Views.classOf(store, child);
        Map<String, Object> school = store.get("schools", schoolId(store, child));
        Map<String, Object> data = Views.pick(child, "USER_HEADPHOTO", "USER_ID");
        data.put("SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")));
        data.put("CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
        return data;
    }

    /** KaoqinTimeCardBean: the child's cards; SIGN 1 while it has none, so the next one is free. */
    private static Reply cards(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : call.store.find("cards", "USER_ID", Texts.str(child.get("USER_ID")))) {
            cards.add(Views.pick(card, "CARD_NO", "BIND_TIME", "USER_CARD_ID"));
        }
        Map<String, Object> data = childCard(call.store, child);
        data.put("SIGN", cards.isEmpty() ? "1" : "0");
        data.put("CARD_LIST", cards);
        return Reply.ok(data);
    }

    /**
     * Binds CARD_NO to the child: its first card free, any other one only once a payment for it
     * (Money/startPay TYPE 10, REMARKS the number) is paid.
     */
    private static Reply bindCard(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        String number = call.require("CARD_NO", "请输入卡号");
        if (call.store.first("cards", "CARD_NO", number) != null) {
            throw new Failure("该卡已被绑定");
        }
        boolean paid = false;
        for (Map<String, Object> order : call.store.find("orders", "USER_ID", userId, "TYPE", "10", "REMARKS", number)) {
            paid |= !"0".equals(Texts.str(order.get("ORDER_STATUS")));
        }
        if (!paid && call.store.first("cards", "USER_ID", userId) != null) {
            throw new Failure("请先购买考勤卡");
        }
        call.store.insert("cards", Views.map("USER_ID", userId, "CARD_NO", number,
                "BIND_TIME", Texts.now()));
        return Reply.ok("绑卡成功", null);
    }

    private static Reply unbindCard(Call call) {
        Map<String, Object> card = call.store.get("cards", call.get("USER_CARD_ID"));
        if (card == null || !Texts.str(call.child().get("USER_ID")).equals(Texts.str(card.get("USER_ID")))) {
            throw new Failure("考勤卡不存在");
        }
        call.store.remove("cards", Texts.str(card.get("USER_CARD_ID")));
        return Reply.ok("解绑成功", null);
    }

    /** The child's pick-up person with SURRO_ID, or a refusal. */
    private static Map<String, Object> surrogate(Call call) {
        Map<String, Object> surrogate = call.store.get("surrogates", call.get("SURRO_ID"));
        if (surrogate == null || !Texts.str(call.child().get("USER_ID")).equals(Texts.str(surrogate.get("USER_ID")))) {
            throw new Failure("接送人不存在");
        }
        return surrogate;
    }

    /** The family role ROLE_ID, which no other pick-up person of the child may have. */
    private static String freeRole(Call call, String surroId) {
        String roleId = call.require("ROLE_ID", "请选择关系");
        if (call.store.get("family_roles", roleId) == null) {
            throw new Failure("关系不存在");
        }
        Map<String, Object> holder = call.store.first("surrogates", "USER_ID", Texts.str(call.child().get("USER_ID")),
                "ROLE_ID", roleId);
        if (holder != null && !surroId.equals(Texts.str(holder.get("SURRO_ID")))) {
            throw new Failure("该关系已有接送人");
        }
        return roleId;
    }

    /** RoleInfo list: the family roles; HAVE 1 where the child has a pick-up person of that role. */
    private static Reply surrogateRoles(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> roles = new ArrayList<>();
        for (Map<String, Object> role : call.store.all("family_roles")) {
            String roleId = Texts.str(role.get("PARENT_ROLE"));
            roles.add(Views.map("ROLE_ID", roleId, "ROLE_NAME", Texts.str(role.get("ROLE_NAME")),
                    "HAVE", call.store.first("surrogates", "USER_ID", userId, "ROLE_ID", roleId) == null ? "0" : "1"));
        }
        return Reply.ok(roles);
    }

    /** KaoqinReceiverBean: the child's pick-up persons, then an add entry (STATUS 1) while a role is free. */
    private static Reply surrogates(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> surrogate : call.store.find("surrogates", "USER_ID", Texts.str(child.get("USER_ID")))) {
            list.add(Views.map("PIC", Texts.str(surrogate.get("PIC")), "ROLE", Views.roleName(call.store, surrogate.get("ROLE_ID")),
                    "STATUS", "0", "SURRO_ID", Texts.str(surrogate.get("SURRO_ID")),
                    "SURRO_ROLE_ID", Texts.str(surrogate.get("ROLE_ID"))));
        }
        if (list.size() < call.store.all("family_roles").size()) {
            list.add(Views.map("PIC", "", "ROLE", "", "STATUS", "1", "SURRO_ID", "", "SURRO_ROLE_ID", ""));
        }
        Map<String, Object> data = childCard(call.store, child);
        data.put("SURROGATE_LIST", list);
        return Reply.ok(data);
    }

    private static Reply addSurrogate(Call call) {
        String roleId = freeRole(call, "");
        call.store.insert("surrogates", Views.map("USER_ID", Texts.str(call.child().get("USER_ID")), "ROLE_ID", roleId,
                "PIC", call.require("IMG", "请上传接送人头像"), "CREATE_TIME", Texts.now()));
        return Reply.ok("添加成功", null);
    }

    /** A new role, and a new photo when IMG comes. */
    private static Reply updateSurrogate(Call call) {
        Map<String, Object> surrogate = surrogate(call);
        surrogate.put("ROLE_ID", freeRole(call, Texts.str(surrogate.get("SURRO_ID"))));
        if (!call.get("IMG").isEmpty()) {
            surrogate.put("PIC", call.get("IMG"));
        }
        return Reply.ok("修改成功", null);
    }

    private static Reply deleteSurrogate(Call call) {
        call.store.remove("surrogates", Texts.str(surrogate(call).get("SURRO_ID")));
        return Reply.ok("删除成功", null);
    }
}
