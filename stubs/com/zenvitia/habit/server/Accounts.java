/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: accounts,
 * families and the person centre. SMS codes are made one per phone, printed to the log, and are
 * the only codes register and password reset accept.
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Accounts {

    private Accounts() {
    }

    static void register(Routes routes) {
        routes.open("Login", "getcode", Accounts::getCode);
        routes.open("Login", "register", Accounts::register);
        routes.open("Login", "login", Accounts::login);
        routes.open("Login", "forgetPassword", Accounts::forgetPassword);
        routes.open("Login", "familyRole", Routes.list("family_roles"));
        routes.session("Login", "userInfo", Accounts::userInfo);
        routes.session("NewUser", "familyList", Accounts::familyList);
        routes.session("NewUser", "userIndex", Accounts::userIndex);
        routes.session("User", "messageRemind", Accounts::messageRemind);
    }

    /** A family with its invitation code, its first parent, and one child without a class. */
    static Map<String, Object> createAccount(Store store, String phone, String password, String invitation) {
        String code;
        do {
            code = Texts.letters(6);
        } while (store.first("families", "INVITATION_CODE", code) != null);
        Map<String, Object> family = store.insert("families", Views.map("INVITATION_CODE", code, "CREATE_TIME", Texts.now()));
        Map<String, Object> parent = store.insert("parents", Views.map(
                "FAMILY_ID", family.get("FAMILY_ID"), "PARENT_PHONE", phone, "PASSWORD", Texts.hashPassword(password),
                "PARENT_NAME", "", "PARENT_ROLE", "", "PARENT_PIC", "", "PARENT_GENDER", "",
                "PARENT_TYPE", "1", "INVITATION", invitation, "CREATE_TIME", Texts.now()));
        Map<String, Object> child = store.insert("users", Views.map(
                "FAMILY_ID", family.get("FAMILY_ID"), "USER_TYPE", "1", "USER_NICKNAME", "", "USER_HEADPHOTO", "",
                "USER_GENDER", "", "USER_BIRTHDAY", "", "USER_AREA", "", "USER_ADDRESS", "", "CLASS_ID", "",
                "USER_INTEGRAL", "0", "USER_MONEY", "0.00", "USER_STAR_NUM", "0", "USER_MEMBER_STATUS", "0",
                "USER_MEMBER_DATE", "", "USER_CHARACTER_LABEL", new ArrayList<String>(),
                "USER_REGISTER_TIME", Texts.now()));
        parent.put("CURRENT_USER_ID", child.get("USER_ID"));
        return parent;
    }

    private static String phone(Call call) {
        String phone = call.get("USER_PHONE");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        return phone;
    }

    private static String newPassword(Call call) {
        String password = call.require("USER_PASSWORD", "密码不能为空");
        if (!password.equals(call.get("USER_PASSWORD2"))) {
            throw new Failure("两次输入的密码不一致");
        }
        return password;
    }

    /** Accepts only the code last sent to the phone, once. */
    static void useSmsCode(Call call, String phone) {
        Map<String, Object> sms = call.store.get("sms", phone);
        if (sms == null || call.get("CODE").isEmpty() || !call.get("CODE").equals(Texts.str(sms.get("CODE")))) {
            throw new Failure("验证码错误");
        }
        call.store.remove("sms", phone);
    }

    /** TYPE 1 register (phone must be new); 4 password reset, 7 cancel parent (phone must exist). */
    private static Reply getCode(Call call) {
        String phone = phone(call);
        boolean registered = call.store.first("parents", "PARENT_PHONE", phone) != null;
        if ("1".equals(call.get("TYPE")) && registered) {
            throw new Failure("该手机号已注册");
        }
        if (!"1".equals(call.get("TYPE")) && !registered) {
            throw new Failure("该手机号未注册");
        }
        String code = Texts.digits(6);
        call.store.insert("sms", Views.map("USER_PHONE", phone, "CODE", code, "TYPE", call.get("TYPE"), "SEND_TIME", Texts.now()));
        StandInServer.log("SMS to " + phone + ": 验证码 " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** RegisterBean; code 10 when the phone is already registered. */
    private static Reply register(Call call) {
        String phone = phone(call);
        if (call.store.first("parents", "PARENT_PHONE", phone) != null) {
            throw new Failure("10", "该手机号已注册");
        }
        String password = newPassword(call);
        useSmsCode(call, phone);
        Map<String, Object> parent = createAccount(call.store, phone, password, call.get("INVITATION"));
        Map<String, Object> data = Views.pick(parent, "FAMILY_ID", "PARENT_ID", "PARENT_NAME", "PARENT_PHONE",
                "PARENT_ROLE", "PARENT_TYPE");
        data.put("USER_ID", Texts.str(parent.get("CURRENT_USER_ID")));
        data.put("TOKEN", Views.newSession(call.store, parent));
        return Reply.ok("注册成功", data);
    }

    private static Reply login(Call call) {
        Map<String, Object> parent = call.store.first("parents", "PARENT_PHONE", phone(call));
        if (parent == null) {
            throw new Failure("该手机号未注册");
        }
        if (!Texts.checkPassword(call.get("USER_PASSWORD"), parent.get("PASSWORD"))) {
            throw new Failure("密码错误");
        }
        return Reply.ok("登录成功", Views.loginInfo(call.store, parent, Views.newSession(call.store, parent)));
    }

    /** Sets a new password with the SMS code (TYPE 4) and logs in. */
    private static Reply forgetPassword(Call call) {
        String phone = phone(call);
        Map<String, Object> parent = call.store.first("parents", "PARENT_PHONE", phone);
        if (parent == null) {
            throw new Failure("该手机号未注册");
        }
        String password = newPassword(call);
        useSmsCode(call, phone);
        parent.put("PASSWORD", Texts.hashPassword(password));
        return Reply.ok("密码已重置", Views.loginInfo(call.store, parent, Views.newSession(call.store, parent)));
    }

    /**
     * UserInfoBean of the child (USER_ID, which becomes the parent's current child, or the
     * current one). The code is the child's class state: 1 in a class, 7 an application under
     * review (a class_applications row with STATUS 0), 6 neither.
     */
    private static Reply userInfo(Call call) {
        Map<String, Object> child = call.child();
        call.parent.put("CURRENT_USER_ID", child.get("USER_ID"));
        Map<String, Object> clazz = Views.classOf(call.store, child);
        Map<String, Object> school = clazz == null ? null : call.store.get("schools", Texts.str(clazz.get("SCHOOL_ID")));
        Map<String, Object> data = Views.map(
                "USER_NAME", Texts.str(child.get("USER_NICKNAME")),
                "USER_PIC", Texts.str(child.get("USER_HEADPHOTO")),
                "PARENT_ROLE", Texts.str(call.parent.get("PARENT_ROLE")));
        data.putAll(Views.pick(clazz, "CLASS_NO", "CLASS_NAME"));
        data.put("SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")));
        data.putAll(Views.pick(clazz, "CLASS_PIC"));
        data.putAll(Views.pick(child, "USER_ID", "CLASS_ID"));
        data.put("SCHOOL_ID", clazz == null ? "" : Texts.str(clazz.get("SCHOOL_ID")));
        data.putAll(Views.pick(child, "USER_TYPE", "FAMILY_ID"));
        if ("4".equals(classStatus(call.store, child))) {
            return new Reply("7", "班级申请审核中", data, "");
        }
        if (clazz == null) {
            return new Reply("6", "孩子还没有加入班级", data, "");
        }
        return Reply.ok(data);
    }

    /** CHILDRENLIST STATUS: 1 in a class, 4 an application under review, 3 neither. */
    static String classStatus(Store store, Map<String, Object> child) {
        if (!Texts.str(child.get("CLASS_ID")).isEmpty()) {
            return "1";
        }
        return store.first("class_applications", "USER_ID", Texts.str(child.get("USER_ID")), "STATUS", "0") == null ? "3" : "4";
    }

    /** FamilyListBean of FAMILY_ID (the session's family when none is given): its members as they are now. */
    private static Reply familyList(Call call) {
        String familyId = call.get("FAMILY_ID").isEmpty() ? call.familyId() : call.get("FAMILY_ID");
        Map<String, Object> family = call.store.get("families", familyId);
        if (family == null) {
            throw new Failure("家庭不存在");
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        for (Map<String, Object> parent : call.store.find("parents", "FAMILY_ID", familyId)) {
            Map<String, Object> item = Views.pick(parent, "PARENT_TYPE", "PARENT_ID", "PARENT_NAME", "PARENT_PIC",
                    "PARENT_PHONE", "PARENT_ROLE");
            item.put("ROLE_NAME", Views.roleName(call.store, parent.get("PARENT_ROLE")));
            item.put("PARENT_GENDER", Texts.str(parent.get("PARENT_GENDER")));
            item.put("PARENT_INDEX", String.valueOf(parents.size() + 1));
            parents.add(item);
        }
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> child : call.store.find("users", "FAMILY_ID", familyId, "USER_TYPE", "1")) {
            Map<String, Object> item = Views.pick(child, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO");
            item.put("STATUS", classStatus(call.store, child));
            children.add(item);
        }
        String code = Texts.str(family.get("INVITATION_CODE"));
        return Reply.ok(Views.map("INVITATION_CODE", code, "INVITATION_URL", call.baseUrl + "/invite?CODE=" + code,
                "PARENTLIST", parents, "CHILDRENLIST", children));
    }

    /**
     * PersonCenter of the child USER_ID (or of OTHER_ID, any child, when given): profile, counts,
     * the session parent, habits and activities.
     */
    private static Reply userIndex(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.get("OTHER_ID").isEmpty() ? call.child() : store.get("users", call.get("OTHER_ID"));
        if (child == null) {
            throw new Failure("用户不存在");
        }
        String userId = Texts.str(child.get("USER_ID"));
        Map<String, Object> viewer = Views.currentChild(store, call.parent);
        String viewerId = viewer == null ? "" : Texts.str(viewer.get("USER_ID"));
        // the session's parent for its own children, else the first parent of the child's family
        Map<String, Object> parent = call.familyId().equals(Texts.str(child.get("FAMILY_ID"))) ? call.parent
                : store.first("parents", "FAMILY_ID", Texts.str(child.get("FAMILY_ID")));
        Map<String, Object> clazz = Views.classOf(store, child);
        Map<String, Object> school = clazz == null ? null : store.get("schools", Texts.str(clazz.get("SCHOOL_ID")));
        Map<String, Object> circle = clazz == null ? null
                : store.first("circle_members", "CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")), "USER_ID", userId);
        int points = Views.integral(store, userId);

        Map<String, Object> data = Views.pick(child, "USER_ID", "USER_GENDER", "USER_BIRTHDAY");
        data.put("USER_SCHOOL_ID", clazz == null ? "" : Texts.str(clazz.get("SCHOOL_ID")));
        data.put("USER_CLASS_ID", Texts.str(child.get("CLASS_ID")));
        data.putAll(Views.pick(child, "USER_MEMBER_STATUS"));
        data.put("USER_GRADE", Views.grade(store, points));
        data.put("USER_TITLE", "");
        data.put("USER_LIKE_NUM", String.valueOf(store.count("user_likes", "LIKE_USER_ID", userId)));
        data.put("USER_LOOK_NUM", String.valueOf(store.count("user_looks", "LOOK_USER_ID", userId)));
        data.put("USER_DEVELOP_NUM", String.valueOf(store.count("develops", "USER_ID", userId)));
        data.put("USER_FOLLOW_NUM", String.valueOf(store.count("follows", "USER_ID", userId)));
        data.put("USER_FANS_NUM", String.valueOf(store.count("follows", "FOLLOW_USER_ID", userId)));
        data.putAll(Views.pick(child, "USER_MONEY"));
        data.put("USER_TOTAL_INTEGRAL", String.valueOf(points));
        data.put("SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")));
        data.putAll(Views.pick(child, "USER_STAR_NUM", "USER_NICKNAME", "USER_AREA", "USER_HEADPHOTO", "USER_BACKGROUND"));
        data.put("CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
        data.putAll(Views.pick(child, "USER_MEMBER_DATE"));
        data.put("ISLIKE", store.first("user_likes", "USER_ID", viewerId, "LIKE_USER_ID", userId) == null ? "0" : "1");
        data.put("ISLOOK", store.first("user_looks", "USER_ID", viewerId, "LOOK_USER_ID", userId) == null ? "0" : "1");
        data.put("ISFOLLOW", store.first("follows", "USER_ID", viewerId, "FOLLOW_USER_ID", userId) == null ? "0" : "1");
        data.put("ISJOIN", circle == null ? "0" : "1");
        data.put("CIRCLE_ID", clazz == null ? "" : Texts.str(clazz.get("CIRCLE_ID")));
        data.put("CIRCLE_ROLE", circle == null ? "" : Texts.str(circle.get("CIRCLE_ROLE")));
        data.put("TRUE_NAME", Texts.str(child.get("USER_NICKNAME")));
        data.put("USER_REALNAME", Texts.str(child.get("USER_NICKNAME")));
        data.put("FAMILY_COUNT", String.valueOf(store.count("parents", "FAMILY_ID", Texts.str(child.get("FAMILY_ID")))));
        data.put("AWARDNUM", String.valueOf(store.count("awards", "USER_ID", userId)));
        data.put("CIRCLENUM", String.valueOf(store.count("circle_members", "USER_ID", userId)));
        data.put("PARENTINFO", Views.pick(parent, "PARENT_PIC", "FAMILY_ID", "PARENT_ID", "PARENT_NAME",
                "PARENT_PHONE", "PARENT_ROLE", "PARENT_TYPE"));
        data.put("USER_CHARACTER_LABEL", Texts.list(child.get("USER_CHARACTER_LABEL")));

        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> userHabit : store.find("user_habits", "USER_ID", userId)) {
            Map<String, Object> habit = store.get("habits", Texts.str(userHabit.get("HABIT_ID")));
            Map<String, Object> item = Views.pick(userHabit, "HABIT_ID", "USER_HABIT_ID", "HABIT_NAME");
            item.put("HABIT_ICON", habit == null ? "" : Texts.str(habit.get("HABIT_ICON")));
            item.put("USER_HABIT_ADDTIME", Texts.str(userHabit.get("USER_HABIT_ADDTIME")));
            item.put("HABIT_TREE_STATUS", Texts.str(userHabit.get("DEVELOP_STATUS")));
            item.put("USER_HABIT_DOTIME", String.valueOf(Habits.checkIns(store, userHabit).size()));
            item.put("USER_HABIT_NUM", String.valueOf(Habits.treeDays(store, userHabit)));
            habits.add(item);
        }
        data.put("HABITLIST", habits);
        data.put("HABITNUM", String.valueOf(habits.size()));

        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map<String, Object> member : store.find("activity_members", "USER_ID", userId)) {
            Map<String, Object> activity = store.get("activities", Texts.str(member.get("ACTIVITY_ID")));
            if (activity != null) {
                activities.add(Views.pick(activity, "ACTIVITY_ID", "ACTIVITY_CLASS_ID", "ACTIVITY_PIC"));
            }
        }
        data.put("ACTIVITYLIST", activities);
        data.put("ACTIVITYNUM", String.valueOf(activities.size()));
        return Reply.ok(data);
    }

    /** Number of the child's unread messages. */
    private static Reply messageRemind(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        int unread = 0;
        for (Map<String, Object> message : call.store.find("messages", "USER_ID", userId)) {
            if (!"1".equals(Texts.str(message.get("IS_READ")))) {
                unread++;
            }
        }
        return Reply.ok(unread);
    }

    /** Days left of a membership ending on USER_MEMBER_DATE (yyyy-MM-dd...), 0 when none. */
    static long memberDays(Map<String, Object> child) {
        String date = Texts.str(child.get("USER_MEMBER_DATE"));
        if (date.length() < 10) {
            return 0;
        }
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date.substring(0, 10))));
    }
}
