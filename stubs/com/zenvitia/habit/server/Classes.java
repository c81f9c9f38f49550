/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: classes. Classes,
 * schools and notices are catalogue rows; a child joins a class (its CLASS_ID, a member row of
 * the class circle, the class's habits); the class feed lists the develops of the class.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Classes {

    /** Children a class takes; the app shows "班额N人/100人". */
    private static final int CLASS_SIZE = 100;

    private Classes() {
    }

    static void register(Routes routes) {
        routes.open("Network", "habitClass", Classes::stages);
        routes.session("Network", "joinClass", Classes::join);
        routes.session("Student", "addSchool", Classes::inviteSchool);
        routes.session("Class", "classDesc", Classes::classHome);
        routes.session("Class", "likeCommentRecord", Classes::likesAndComments);
        routes.session("Answer", "buttonStatus", Classes::questionnaire);
        routes.session("Student", "StudentCoEducation", Classes::evaluations);
    }

    /** ClassGradeBean list: the classes of class type FLAG, grouped by stage. */
    private static Reply stages(Call call) {
        Map<Integer, List<Map<String, Object>>> stages = new TreeMap<>();
        for (Map<String, Object> clazz : call.store.find("classes", "FLAG", call.get("FLAG"))) {
            int members = call.store.count("users", "CLASS_ID", Texts.str(clazz.get("CLASS_ID")), "USER_TYPE", "1");
            Map<String, Object> item = Views.pick(clazz, "CLASS_ID");
            item.put("STATUS", members >= CLASS_SIZE ? "1" : "0");
            item.put("NUM", String.valueOf(members));
            item.put("CLASS_NAME", Texts.str(clazz.get("CLASS_NAME")));
            stages.computeIfAbsent(Texts.num(clazz.get("STAGE"), 1), stage -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> stage : stages.entrySet()) {
            data.add(Views.map("classes", stage.getValue(), "stage", String.valueOf(stage.getKey())));
        }
        return Reply.ok(data);
    }

    /**
     * Puts the child in CLASS_ID: leaves its old class circle and class habits, joins the new
     * circle as a member and gets the class's habits. Answers LoginUserInfo.
     */
    private static Reply join(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = store.get("classes", call.require("CLASS_ID", "请选择班级"));
        if (clazz == null) {
            throw new Failure("班级不存在");
        }
        String userId = Texts.str(child.get("USER_ID"));
        String classId = Texts.str(clazz.get("CLASS_ID"));
        if (!classId.equals(Texts.str(child.get("CLASS_ID")))) {
            if (store.count("users", "CLASS_ID", classId, "USER_TYPE", "1") >= CLASS_SIZE) {
                throw new Failure("该班级已满，请选择其他班级");
            }
            Map<String, Object> oldClass = Views.classOf(store, child);
            if (oldClass != null) {
                for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID",
                        Texts.str(oldClass.get("CIRCLE_ID")), "USER_ID", userId)) {
                    store.remove("circle_members", Texts.str(member.get("MEMBER_ID")));
                }
                for (Map<String, Object> userHabit : store.find("user_habits", "USER_ID", userId, "IS_CLASS", "1")) {
                    if (!Texts.list(clazz.get("HABITS")).contains(Texts.str(userHabit.get("HABIT_ID")))) {
                        store.remove("user_habits", Texts.str(userHabit.get("USER_HABIT_ID")));
                    }
                }
            }
            child.put("CLASS_ID", classId);
            child.put("CLASS_JOIN_TIME", Texts.now());
            store.insert("circle_members", Views.map("CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")), "USER_ID", userId,
                    "CIRCLE_ROLE", "3", "JOIN_TIME", Texts.now()));
        }
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit != null) {
                Habits.addHabit(store, child, habit, "1");
            }
        }
        call.parent.put("CURRENT_USER_ID", userId);
        return Reply.ok("加入班级成功", Views.loginInfo(store, call.parent, call.token));
    }

    /** Records a request to bring the child's school onto the service. */
    private static Reply inviteSchool(Call call) {
        call.store.insert("school_invitations", Views.map(
                "SCHOOL_NAME", call.require("SCHOOL_NAME", "请输入学校名称"),
                "AREA_ID", call.require("AREA_ID", "请选择省市区"),
                "ADDRESS", call.require("ADDRESS", "请输入详细地址"),
                "USER_ID", Texts.str(call.child().get("USER_ID")),
                "PARENT_ID", call.parent.get("PARENT_ID"), "CREATE_TIME", Texts.now()));
        return Reply.ok("提交成功，我们会尽快与学校联系", null);
    }

    private static Map<String, Object> classOrFail(Call call, Map<String, Object> child) {
        Map<String, Object> clazz = Views.classOf(call.store, child);
        if (clazz == null) {
            throw new Failure("44", "孩子还没有加入班级");
        }
        return clazz;
    }

    /**
     * ClassIndexBean of the child's class (empty without one): circle, newest notice, class
     * habits, and one page of the class's develops, newest first; TYPE 1 the check-ins of its
     * children, 2 the posts to the class and the official posts.
     */
    private static Reply classHome(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = Views.classOf(store, child);
        if (clazz == null) {
            // nothing to show: the class tab of a child without a class shows its join button
            return Reply.ok(Views.map());
        }
        String userId = Texts.str(child.get("USER_ID"));
        String classId = Texts.str(clazz.get("CLASS_ID"));
        String circleId = Texts.str(clazz.get("CIRCLE_ID"));
        Map<String, Object> member = store.first("circle_members", "CIRCLE_ID", circleId, "USER_ID", userId);

        Map<String, Object> data = Views.map("CIRCLE_ID", circleId, "CLASS_ID", classId, "CIRCLE_TYPE", "1",
                "CIRCLE_NAME", ClassSpace.circleName(clazz),
                "CIRCLE_BACKGROUND", Texts.str(clazz.get("CIRCLE_BACKGROUND")),
                "IS_WORK", Texts.str(clazz.get("IS_WORK")));
        List<Map<String, Object>> notices = store.find("class_notices", "CLASS_ID", classId);
        if (!notices.isEmpty()) {
            Map<String, Object> notice = notices.get(notices.size() - 1);
            Map<String, Object> info = Views.pick(notice, "NOTICE_ID", "NOTICE_CREATETIME", "NOTICE_CONTENT");
            info.put("IS_READ", store.first("notice_reads", "NOTICE_ID", Texts.str(notice.get("NOTICE_ID")),
                    "USER_ID", userId) == null ? "0" : "1");
            data.put("NOTICEINFO", info);
        }
        int unread = 0;
        for (Map<String, Object> evaluation : store.find("evaluations", "STUDENTS", userId)) {
            if (!Texts.list(evaluation.get("READ_USERS")).contains(userId)) {
                unread++;
            }
        }
        data.put("EVALUATION_READNUM", String.valueOf(unread));
        data.put("CIRCLE_NO", Texts.str(clazz.get("CLASS_NO")));
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(store.count("circle_members", "CIRCLE_ID", circleId)));
        data.put("CIRCLE_ROLE", member == null ? "" : Texts.str(member.get("CIRCLE_ROLE")));
        int unreadMails = 0;
        for (Map<String, Object> mail : store.find("mails", "PID", Texts.str(call.parent.get("PARENT_ID")))) {
            if (!"1".equals(Texts.str(mail.get("IS_READ")))) {
                unreadMails++;
            }
        }
        data.put("MAIL_READ", String.valueOf(unreadMails));

        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit == null) {
                continue;
            }
            Map<String, Object> item = Views.map("HABITID", habitId);
            item.putAll(Views.pick(habit, "HABIT_ID", "HABIT_NAME"));
            item.put("HABIT_ISOWN", store.first("user_habits", "USER_ID", userId, "HABIT_ID", habitId) == null ? "0" : "1");
            item.putAll(Views.pick(habit, "HABIT_CLASS_ID", "HABIT_ICON"));
            item.put("HABIT_JOIN_COUNT", String.valueOf(store.count("user_habits", "HABIT_ID", habitId)));
            item.put("HABIT_STATUS", "1");
            item.putAll(Views.pick(habit, "HABIT_TIME", "HABIT_KEYWORD", "HABIT_DESC"));
            item.put("HABIT_TIPS", Texts.list(habit.get("HABIT_TIPS")));
            habits.add(item);
        }
        data.put("HABITSLIST", habits);

        List<Map<String, Object>> develops = new ArrayList<>();
        for (Map<String, Object> develop : store.all("develops")) {
            boolean checkIn = !Texts.str(develop.get("USER_HABIT_ID")).isEmpty();
            Map<String, Object> author = store.get("users", Texts.str(develop.get("USER_ID")));
            if ("1".equals(call.get("TYPE")) ? checkIn && author != null && classId.equals(Texts.str(author.get("CLASS_ID")))
                    : !checkIn && (classId.equals(Texts.str(develop.get("CLASS_ID"))) || "4".equals(Texts.str(develop.get("HTYPE"))))) {
                develops.add(develop);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> develop : Store.page(Posts.newestFirst(develops), call.get("PAGE"), call.get("ROWS"))) {
            page.add(develop(store, develop, userId));
        }
        data.put("DEVELOPLIST", page);
        return Reply.ok(data);
    }

    /**
     * ClassIndexBean.DEVELOPLISTBean: a develop with its author, likes and comments; a reply is
     * shown in RETURNVAL of the comment it answers.
     */
    static Map<String, Object> develop(Store store, Map<String, Object> develop, String viewerId) {
        String id = Texts.str(develop.get("HABIT_DEVELOP_ID"));
        Map<String, Object> author = Views.author(store, develop.get("USER_ID"));
        Map<String, Object> activity = store.get("activities", Texts.str(develop.get("ACTIVITY_ID")));
        Map<String, Object> item = Views.pick(develop, "HTYPE", "HABIT_DEVELOP_MOOD", "HABIT_DEVELOP_FILETYPE",
                "HABIT_DEVELOP_VIDEOTYPE");
        item.put("HID", id);
        item.putAll(Views.pick(develop, "CLASS_ID", "HABIT_DEVELOP_SHARE", "PARENT_ID", "HABIT_DEVELOP_TITLE",
                "HABIT_RECORD_SOURCE", "USER_ID"));
        item.put("HABIT_RECORD_TIME", Texts.str(develop.get("HABIT_DEVELOP_TIME")));
        item.put("USER_ADDRESS", author.get("USER_ADDRESS"));
        item.put("USER_GRADE", author.get("USER_GRADE"));
        item.put("USER_HEADPHOTO", author.get("USER_HEADPHOTO"));
        item.put("USER_NICKNAME", author.get("USER_NICKNAME"));
        item.put("USER_TYPE", author.get("USER_TYPE"));
        item.put("SHARE_URL", activity == null ? "" : Texts.str(activity.get("ACTIVITY_SHARE_URL")));
        item.put("DEVELOP_ACTIVITY_TITLE", activity == null ? "" : Texts.str(activity.get("ACTIVITY_TITLE")));
        item.put("ISMINE", viewerId.equals(Texts.str(develop.get("USER_ID"))) ? "1" : "0");
        item.put("HABIT_DEVELOP_URL", Texts.list(develop.get("HABIT_DEVELOP_URL")));
        List<Map<String, Object>> likes = new ArrayList<>();
        for (Map<String, Object> like : store.find("develop_likes", "HABIT_DEVELOP_ID", id)) {
            Map<String, Object> liker = Views.author(store, like.get("USER_ID"));
            likes.add(Views.map("USER_HEADPHOTO", liker.get("USER_HEADPHOTO"), "USER_TYPE", liker.get("USER_TYPE"),
                    "UID", liker.get("USER_ID")));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        List<Map<String, Object>> written = store.find("develop_comments", "HABIT_DEVELOP_ID", id);
        for (Map<String, Object> comment : written) {
            if (!"0".equals(Texts.str(comment.get("HABIT_DEVELOP_COMMENT_PARENT")))) {
                continue;
            }
            Map<String, Object> writer = Views.author(store, comment.get("USER_ID"));
            Map<String, Object> line = Views.pick(comment, "HABIT_DEVELOP_COMMENT_ID", "HABIT_DEVELOP_COMMENT_VALUE",
                    "HABIT_DEVELOP_COMMENT_TIME");
            line.put("UID", writer.get("USER_ID"));
            line.putAll(Views.pick(comment, "PARENT_ID", "HABIT_DEVELOP_COMMENT_SOURCE"));
            line.put("USER_NICKNAME", writer.get("USER_NICKNAME"));
            line.put("USER_HEADPHOTO", writer.get("USER_HEADPHOTO"));
            line.put("USER_TYPE", writer.get("USER_TYPE"));
            line.put("USER_GRADE", writer.get("USER_GRADE"));
            line.put("USER_AREA", "");
            List<String> replies = new ArrayList<>();
            for (Map<String, Object> reply : store.find("develop_comments", "HABIT_DEVELOP_COMMENT_PARENT",
                    Texts.str(comment.get("HABIT_DEVELOP_COMMENT_ID")))) {
                replies.add(Texts.str(reply.get("HABIT_DEVELOP_COMMENT_VALUE")));
            }
            line.put("RETURNVAL", replies);
            comments.add(line);
        }
        item.put("HABIT_DEVELOP_LIKE", String.valueOf(likes.size()));
        item.put("HABIT_DEVELOP_COMMENT", String.valueOf(written.size()));
        item.put("LIST", new ArrayList<>());
        item.put("LIKE_NAME", likes);
        item.put("COMMENT_LIST", comments);
        return item;
    }

    /** ClassLikeCommentBean: ids of the develops the child liked and commented on. */
    private static Reply likesAndComments(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        List<String> liked = new ArrayList<>();
        for (Map<String, Object> like : call.store.find("develop_likes", "USER_ID", userId)) {
            liked.add(Texts.str(like.get("HABIT_DEVELOP_ID")));
        }
        List<String> commented = new ArrayList<>();
        for (Map<String, Object> comment : call.store.find("develop_comments", "USER_ID", userId)) {
            if (!commented.contains(Texts.str(comment.get("HABIT_DEVELOP_ID")))) {
                commented.add(Texts.str(comment.get("HABIT_DEVELOP_ID")));
            }
        }
        return Reply.ok(Views.map("COMMENTLIST", commented, "LIKELIST", liked));
    }

    /** Success while the child's class runs a questionnaire (QUESTIONNAIRE 1). */
    private static Reply questionnaire(Call call) {
        Map<String, Object> clazz = classOrFail(call, call.child());
        if (!"1".equals(Texts.str(clazz.get("QUESTIONNAIRE")))) {
            throw new Failure("班级暂无问卷");
        }
        return Reply.ok(null);
    }

    /** DianPingBean list: the teachers' evaluations naming the child, newest first. */
    private static Reply evaluations(Call call) {
        Store store = call.store;
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> evaluations = store.find("evaluations", "STUDENTS", userId);
        Collections.reverse(evaluations);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> evaluation : Store.page(evaluations, call.get("PAGE"), call.get("ROWS"))) {
            page.add(evaluation(store, evaluation, userId));
        }
        return Reply.ok(page);
    }

    /** DianPingBean: an evaluation with its teacher, children, habit and counts. */
    static Map<String, Object> evaluation(Store store, Map<String, Object> evaluation, String viewerId) {
        String id = Texts.str(evaluation.get("HABIT_EVALUATION_ID"));
        Map<String, Object> teacher = Views.author(store, evaluation.get("TEACHER_ID"));
        Map<String, Object> item = Views.pick(evaluation, "HABIT_EVALUATION_ID");
        item.put("USER_ID", teacher.get("USER_ID"));
        item.put("USER_HEADPHOTO", teacher.get("USER_HEADPHOTO"));
        item.put("USER_NICKNAME", teacher.get("USER_NICKNAME"));
        item.put("TEACHER_NAME", teacher.get("USER_NICKNAME"));
        List<String> names = new ArrayList<>();
        for (String studentId : Texts.list(evaluation.get("STUDENTS"))) {
            names.add(Texts.str(Views.author(store, studentId).get("USER_NICKNAME")));
        }
        item.put("STUDENT_LIST", names);
        item.putAll(Views.pick(evaluation, "EVALUATION_TITLE", "EVALUATION_CONTENT", "EVALUATION_URL_TYPE",
                "EVALUATION_URL_VIDEOTYPE", "EVALUATION_TIME", "IS_PUNISH", "TYPE"));
        item.put("EVALUATION_URL", Texts.list(evaluation.get("EVALUATION_URL")));
        item.put("SHOWTIME", Texts.str(evaluation.get("EVALUATION_TIME")));
        item.put("LIKE_NUM", String.valueOf(store.count("evaluation_likes", "HABIT_EVALUATION_ID", id)));
        item.put("IS_LIKE", store.first("evaluation_likes", "HABIT_EVALUATION_ID", id, "USER_ID", viewerId) == null ? "2" : "1");
        List<Map<String, Object>> comments = store.find("evaluation_comments", "HABIT_EVALUATION_ID", id);
        item.put("RETURN_NUM", comments.size());
        item.put("IS_RETURN", store.first("evaluation_comments", "HABIT_EVALUATION_ID", id, "USER_ID", viewerId) == null ? "0" : "1");
        item.put("COMMENT_NUM", String.valueOf(comments.size()));
        Map<String, Object> habit = store.get("habits", Texts.str(evaluation.get("HABIT_ID")));
        List<Map<String, Object>> habits = new ArrayList<>();
        if (habit != null) {
            habits.add(Views.pick(habit, "HABIT_ID", "HABIT_ICON", "HABIT_NAME"));
        }
        item.put("LIST", habits);
        return item;
    }
}
