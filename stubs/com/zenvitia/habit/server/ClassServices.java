/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: services around
 * the child's class. A class's fee for its service term is a catalogue row (class_fees; paying it
 * is a Money/startPay order of TYPE 7, see Shop); a class or a circle is found by its number;
 * a child quits its class (its class circle and class habits go with it); a manager of the class
 * circle (circle role 1 or 2) reviews children of the class on one of its habits, which becomes
 * an evaluations row as the class screens read it.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ClassServices {

    private ClassServices() {
    }

    static void register(Routes routes) {
        routes.session("Change", "classPayInfo2", ClassServices::fee);
        routes.session("Change", "QRcode", ClassServices::find);
        routes.session("Circle", "outClass", ClassServices::quit);
        routes.session("Change", "todayComments", ClassServices::reviewForm);
        // multipart, without the session's TOKEN: the writer is USER_ID
        routes.open("Change", "teacherComments", ClassServices::review);
    }

    private static Map<String, Object> classOf(Call call, Map<String, Object> child) {
        Map<String, Object> clazz = Views.classOf(call.store, child);
        if (clazz == null) {
            throw new Failure("孩子还没有加入班级");
        }
        return clazz;
    }

    /** ClassPayInfo: the fee and service term of the child's class. */
    private static Reply fee(Call call) {
        Map<String, Object> clazz = classOf(call, call.child());
        Map<String, Object> fee = call.store.get("class_fees", Texts.str(clazz.get("CLASS_ID")));
        if (fee == null) {
            throw new Failure("该班级无需缴费");
        }
        Map<String, Object> data = Views.pick(fee, "MONEY", "HUAWEI_MONEY", "START", "END", "SERVICE_CONTENT");
        data.put("CLASS_NAME", Texts.str(clazz.get("CLASS_NAME")));
        return Reply.ok(data);
    }

    /**
     * ClassScanBean of the class whose number is CONTENT (CIRCLE_TYPE 4, IS_JOIN 1 when it is the
     * child's class) or else of the circle with that number (its own CIRCLE_TYPE).
     */
    private static Reply find(Call call) {
        Store store = call.store;
        String number = call.require("CONTENT", "请输入班级ID");
        Map<String, Object> clazz = store.first("classes", "CLASS_NO", number);
        if (clazz != null) {
            Map<String, Object> school = store.get("schools", Texts.str(clazz.get("SCHOOL_ID")));
            Map<String, Object> area = school == null ? null : store.get("areas", Texts.str(school.get("AREA_ID")));
            Map<String, Object> data = Views.map("CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")),
                    "CIRCLE_CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "CIRCLE_NAME", ClassSpace.circleName(clazz),
                    "CIRCLE_NO", number, "CIRCLE_TYPE", "4",
                    "CIRCLE_BACKGROUND", Texts.str(clazz.get("CIRCLE_BACKGROUND")),
                    "IS_JOIN", Texts.str(clazz.get("CLASS_ID")).equals(Texts.str(call.child().get("CLASS_ID"))) ? "1" : "2",
                    "SCHOOL_NAME", school == null ? "" : Texts.str(school.get("SCHOOL_NAME")),
                    "SCHOOL_AREA", area == null ? "" : Texts.str(area.get("AREA_NAME")));
            return Reply.ok(data);
        }
        Map<String, Object> circle = store.first("circles", "CIRCLE_NO", number);
        if (circle == null) {
            throw new Failure("没有找到该班级或圈子");
        }
        return Reply.ok(Views.pick(circle, "CIRCLE_ID", "CIRCLE_NO", "CIRCLE_NAME", "CIRCLE_TYPE"));
    }

    /** The child leaves its class: its class circle and the class habits it was given. */
    private static Reply quit(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = classOf(call, child);
        String userId = Texts.str(child.get("USER_ID"));
        for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")),
                "USER_ID", userId)) {
            store.remove("circle_members", Texts.str(member.get("MEMBER_ID")));
        }
        for (Map<String, Object> userHabit : store.find("user_habits", "USER_ID", userId, "IS_CLASS", "1")) {
            store.remove("user_habits", Texts.str(userHabit.get("USER_HABIT_ID")));
        }
        child.put("CLASS_ID", "");
        return Reply.ok("已退出班级", null);
    }

    /** The class of CIRCLE_ID, which the user must manage (circle role 1 or 2). */
    private static Map<String, Object> managedClass(Call call, Map<String, Object> user) {
        Map<String, Object> clazz = call.store.first("classes", "CIRCLE_ID", call.require("CIRCLE_ID", "班级不存在"));
        if (clazz == null) {
            throw new Failure("班级不存在");
        }
        Map<String, Object> member = call.store.first("circle_members", "CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")),
                "USER_ID", Texts.str(user.get("USER_ID")));
        String role = member == null ? "" : Texts.str(member.get("CIRCLE_ROLE"));
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Failure("只有班级老师可以点评");
        }
        return clazz;
    }

    private static List<Map<String, Object>> students(Store store, Map<String, Object> clazz) {
        return store.find("users", "CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "USER_TYPE", "1");
    }

    /** jrdpBean: today, the class's habits and its children. */
    private static Reply reviewForm(Call call) {
        Store store = call.store;
        Map<String, Object> clazz = managedClass(call, call.child());
        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit != null) {
                habits.add(Views.pick(habit, "HABIT_ID", "HABIT_NAME"));
            }
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> user : students(store, clazz)) {
            users.add(Views.pick(user, "USER_ID", "USER_REALNAME", "USER_HEADPHOTO"));
        }
        return Reply.ok(Views.map("TODAY", Texts.today(), "HABITLIST", habits, "USERLIST", users));
    }

    /**
     * A review by USER_ID of the children EVALUATION_USER_ID (comma-joined) on HABIT_ID with
     * CONTENT and the uploaded FILES1, FILES2… (FILESTYPE 1 pictures, 2 a video and its cover).
     */
    private static Reply review(Call call) {
        Store store = call.store;
        Map<String, Object> writer = store.get("users", call.require("USER_ID", "请先登录"));
        if (writer == null) {
            throw new Failure("请先登录");
        }
        Map<String, Object> clazz = managedClass(call, writer);
        String habitId = call.require("HABIT_ID", "请选择习惯");
        if (!Texts.list(clazz.get("HABITS")).contains(habitId)) {
            throw new Failure("请选择班级的习惯");
        }
        List<String> students = Texts.list(call.require("EVALUATION_USER_ID", "请选择学生"));
        for (String studentId : students) {
            Map<String, Object> student = store.get("users", studentId);
            if (student == null || !clazz.get("CLASS_ID").equals(student.get("CLASS_ID"))) {
                throw new Failure("请选择本班的学生");
            }
        }
        List<String> files = new ArrayList<>();
        for (int i = 1; !call.get("FILES" + i).isEmpty(); i++) {
            files.add(call.get("FILES" + i));
        }
        store.insert("evaluations", Views.map("TEACHER_ID", Texts.str(writer.get("USER_ID")),
                "CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "HABIT_ID", habitId, "STUDENTS", students,
                "EVALUATION_CONTENT", call.require("CONTENT", "请输入点评内容"),
                "EVALUATION_URL_TYPE", files.isEmpty() ? "" : call.get("FILESTYPE"),
                "EVALUATION_URL_VIDEOTYPE", call.get("VIDEOTYPE"), "EVALUATION_URL", files,
                "IS_PUNISH", call.get("IS_PUNISH"), "IS_RECOMMEND_FIND", call.get("IS_RECOMMEND_FIND"),
                "EVALUATION_TIME", Texts.now()));
        return Reply.ok("点评成功", null);
    }
}
