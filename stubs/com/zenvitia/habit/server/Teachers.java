/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the class's
 * teachers as a parent meets them. Contacts of the class circle and private mails (a mails row
 * per message: TID teacher, PID parent, CID child, SIGN the writer's side, 1 teacher or 2 parent,
 * IS_READ whether the parent has read it); class notices and who read them; a teacher's profile
 * and the parents' comments with red flowers, paid in the child's points (Rewards); the teachers'
 * evaluations of the child (written by teachers: seeded or inserted by tests) with likes, the
 * parents' replies and the author's answers; the class questionnaire (answers are recorded by its
 * web page, outside the app) and the habit-collection videos.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Teachers {

    /** Points one red flower costs. */
    private static final int FLOWER_INTEGRAL = 10;
    /** Points a child gets for its first habit-collection video. */
    private static final int COLLECT_INTEGRAL = 20;

    private Teachers() {
    }

    static void register(Routes routes) {
        routes.session("NewTeacher", "circleMemberNew", Teachers::members);
        routes.session("Mail", "mailDesc", Teachers::mails);
        routes.session("Mail", "sendMails", Teachers::sendMail);
        routes.session("Mail", "deleteMails", Teachers::deleteMails);
        routes.session("Teacher", "classNotices", Teachers::notices);
        routes.session("Teacher", "noticeDetail", Teachers::notice);
        routes.session("Teacher", "user", Teachers::teacher);
        routes.session("Teacher", "parentReturnPage", Teachers::flowerPrice);
        routes.session("Teacher", "commentTeacher", Teachers::commentTeacher);
        routes.session("Teacher", "parentReturnEvaluation", Teachers::replyEvaluation);
        routes.session("Teacher", "teacherReturn", Teachers::answerReply);
        routes.session("Change", "commentsList", Teachers::remarks);
        routes.session("Manage", "evaluationDesc", Teachers::evaluation);
        routes.session("Student", "evaluationLike", Teachers::likeEvaluation);
        routes.session("Answer", "collectAnswers", Teachers::questionnaire);
        // sent as plain form fields, without the session's TOKEN
        routes.open("Answer", "collectDesc", Teachers::collectPictures);
        routes.open("Answer", "collectVideos", Teachers::collectVideo);
    }

    /**
     * ContactsResultBean: the members of CIRCLE_ID, only its teachers with FLAG 2, whose names
     * contain SEARCH. IS_READ 1 while the teacher has mails the parent hasn't read.
     */
    private static Reply members(Call call) {
        Store store = call.store;
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> member : store.find("circle_members", "CIRCLE_ID", call.get("CIRCLE_ID"))) {
            Map<String, Object> user = store.get("users", Texts.str(member.get("USER_ID")));
            if (user == null || "2".equals(call.get("FLAG")) && !"2".equals(Texts.str(user.get("USER_TYPE")))
                    || !Texts.str(user.get("USER_NICKNAME")).contains(call.get("SEARCH"))) {
                continue;
            }
            Map<String, Object> item = Views.author(store, user.get("USER_ID"));
            item.put("CIRCLE_MEMBER_ID", Texts.str(member.get("MEMBER_ID")));
            item.put("CIRCLE_ROLE", Texts.str(member.get("CIRCLE_ROLE")));
            item.putAll(Views.pick(user, "USER_AREA", "USER_PHONE", "USER_REALNAME", "USER_TITLE"));
            boolean unread = false;
            for (Map<String, Object> mail : store.find("mails", "TID", Texts.str(user.get("USER_ID")),
                    "PID", Texts.str(call.parent.get("PARENT_ID")))) {
                unread |= !"1".equals(Texts.str(mail.get("IS_READ")));
            }
            item.put("IS_READ", unread ? "1" : "2");
            users.add(item);
        }
        if (!call.get("PAGE").isEmpty()) {
            users = Store.page(users, call.get("PAGE"), call.get("ROWS"));
        }
        return Reply.ok(Views.map("ISMANAGER", "0", "USERLIST", users));
    }

    /** The mails between teacher TID and the session's parent, oldest first. */
    private static List<Map<String, Object>> thread(Call call) {
        Map<String, Object> teacher = call.store.get("users", call.get("TID"));
        if (teacher == null || !"2".equals(Texts.str(teacher.get("USER_TYPE")))) {
            throw new Failure("老师不存在");
        }
        return call.store.find("mails", "TID", call.get("TID"), "PID", Texts.str(call.parent.get("PARENT_ID")));
    }

    /**
     * ContactsDetailBean list: page PAGE counted from the newest mails, oldest first within it.
     * TYPE 1 mails of the asking side SIGN, 2 the other side's. The parent has now read them.
     */
    private static Reply mails(Call call) {
        List<Map<String, Object>> mails = thread(call);
        Collections.reverse(mails);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> mail : Store.page(mails, call.get("PAGE"), call.get("ROWS"))) {
            mail.put("IS_READ", "1");
            Map<String, Object> item = Views.map("TYPE", call.get("SIGN").equals(Texts.str(mail.get("SIGN"))) ? "1" : "2");
            item.putAll(Views.pick(mail, "CONTENT", "MCTIME"));
            item.put("MCID", Texts.str(mail.get("1".equals(Texts.str(mail.get("SIGN"))) ? "PID" : "TID")));
            page.add(0, item);
        }
        return Reply.ok(page);
    }

    private static Reply sendMail(Call call) {
        thread(call);
        call.store.insert("mails", Views.map("TID", call.get("TID"), "PID", call.parent.get("PARENT_ID"),
                "CID", Texts.str(call.child().get("USER_ID")), "SIGN", call.get("TYPE"),
                "CONTENT", call.require("CONTENT", "请输入内容"), "MCTIME", Texts.now(), "IS_READ", "1"));
        return Reply.ok("发送成功", null);
    }

    private static Reply deleteMails(Call call) {
        for (Map<String, Object> mail : thread(call)) {
            call.store.remove("mails", Texts.str(mail.get("MAIL_ID")));
        }
        return Reply.ok("已清空", null);
    }

    /** ClassNoticeBean: a notice with its sender, read state of the child and its readers. */
    private static Map<String, Object> notice(Store store, Map<String, Object> notice, String userId) {
        String id = Texts.str(notice.get("NOTICE_ID"));
        Map<String, Object> item = Views.pick(notice, "NOTICE_ID", "NOTICIE_RELEASE_USER", "NOTICE_CONTENT",
                "NOTICE_CREATETIME", "NOTICE_TYPE", "NOTICE_FILETYPE", "NOTICE_VIDEOTYPE");
        item.put("SEND_USER", Views.author(store, notice.get("NOTICIE_RELEASE_USER")).get("USER_NICKNAME"));
        item.put("NOTICE_URL", Texts.list(notice.get("NOTICE_URL")));
        List<String> readers = new ArrayList<>();
        for (Map<String, Object> read : store.find("notice_reads", "NOTICE_ID", id)) {
            readers.add(Texts.str(Views.author(store, read.get("USER_ID")).get("USER_NICKNAME")));
        }
        item.put("IS_READ", store.first("notice_reads", "NOTICE_ID", id, "USER_ID", userId) == null ? "0" : "1");
        item.put("NOTICE_READ_NUM", String.valueOf(readers.size()));
        item.put("NOTICE_READ_NAME", String.join("、", readers));
        return item;
    }

    /** The notices of the child's class, newest first. */
    private static Reply notices(Call call) {
        Map<String, Object> child = call.child();
        List<Map<String, Object>> notices = call.store.find("class_notices", "CLASS_ID", Texts.str(child.get("CLASS_ID")));
        Collections.reverse(notices);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> notice : Store.page(notices, call.get("PAGE"), call.get("ROWS"))) {
            page.add(notice(call.store, notice, Texts.str(child.get("USER_ID"))));
        }
        return Reply.ok(page);
    }

    /** One notice of the child's class, which the child has now read. */
    private static Reply notice(Call call) {
        Map<String, Object> child = call.child();
        String userId = Texts.str(child.get("USER_ID"));
        Map<String, Object> notice = call.store.get("class_notices", call.get("NOTICE_ID"));
        if (notice == null || !Texts.str(notice.get("CLASS_ID")).equals(Texts.str(child.get("CLASS_ID")))) {
            throw new Failure("通知不存在");
        }
        if (call.store.first("notice_reads", "NOTICE_ID", call.get("NOTICE_ID"), "USER_ID", userId) == null) {
            call.store.insert("notice_reads", Views.map("NOTICE_ID", call.get("NOTICE_ID"), "USER_ID", userId,
                    "READ_TIME", Texts.now()));
        }
        return Reply.ok(notice(call.store, notice, userId));
    }

    /** UserInfo of the teacher OTHER_ID with the counts of what the teacher wrote and received. */
    private static Reply teacher(Call call) {
        Store store = call.store;
        Map<String, Object> teacher = store.get("users", call.get("OTHER_ID"));
        if (teacher == null || !"2".equals(Texts.str(teacher.get("USER_TYPE")))) {
            throw new Failure("老师不存在");
        }
        String id = Texts.str(teacher.get("USER_ID"));
        Map<String, Object> clazz = Views.classOf(store, teacher);
        Map<String, Object> data = Views.pick(teacher, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER",
                "CLASS_ID");
        data.put("CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
        data.put("CIRCLE_NAME", data.get("CLASS_NAME"));
        data.put("CIRCLE_BACKGROUND", clazz == null ? "" : Texts.str(clazz.get("CIRCLE_BACKGROUND")));
        int photos = 0;
        for (Map<String, Object> develop : store.find("develops", "USER_ID", id)) {
            photos += "1".equals(Texts.str(develop.get("HABIT_DEVELOP_FILETYPE"))) ? 1 : 0;
        }
        data.put("EVALUATION_NUM", String.valueOf(store.count("evaluations", "TEACHER_ID", id)));
        data.put("DEVELOP_NUM", String.valueOf(store.count("develops", "USER_ID", id)));
        data.put("PHOTOS_NUM", String.valueOf(photos));
        data.put("ACTION_NUM", String.valueOf(store.count("teacher_comments", "TEACHER_ID", id)));
        return Reply.ok(data);
    }

    /** ParentReturnPage: the price of a flower and the child's points. */
    private static Reply flowerPrice(Call call) {
        return Reply.ok(Views.map("FLOWER_INTEGRAL", String.valueOf(FLOWER_INTEGRAL),
                "USER_INTEGRAL", String.valueOf(Shop.coins(call.child()))));
    }

    /** Takes FLOWER flowers' price from the child's points and returns the number of flowers. */
    private static String payFlowers(Call call, Map<String, Object> child) {
        int flowers = Math.max(0, Texts.num(call.get("FLOWER"), 0));
        if (flowers * FLOWER_INTEGRAL > Shop.coins(child)) {
            throw new Failure("您的习惯币不足");
        }
        Rewards.spend(call.store, child, flowers * FLOWER_INTEGRAL, "送小红花");
        return String.valueOf(flowers);
    }

    /** A parent's comment on the teacher TEACHER_ID with red flowers. */
    private static Reply commentTeacher(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> teacher = call.store.get("users", call.get("TEACHER_ID"));
        if (teacher == null || !"2".equals(Texts.str(teacher.get("USER_TYPE")))) {
            throw new Failure("老师不存在");
        }
        String content = call.require("CONTENT", "请输入回复内容");
        call.store.insert("teacher_comments", Views.map("TEACHER_ID", call.get("TEACHER_ID"),
                "USER_ID", child.get("USER_ID"), "PARENT_ID", call.parent.get("PARENT_ID"), "CLASS_ID", call.get("CLASS_ID"),
                "CONTENT", content, "FLOWER", payFlowers(call, child), "CREATE_TIME", Texts.now()));
        return Reply.ok("点评成功", null);
    }

    private static Map<String, Object> evaluationOrFail(Call call) {
        Map<String, Object> evaluation = call.store.get("evaluations", call.get("HABIT_EVALUATION_ID"));
        if (evaluation == null) {
            throw new Failure("点评不存在");
        }
        return evaluation;
    }

    /** A parent's reply to an evaluation, with red flowers for its teacher. */
    private static Reply replyEvaluation(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> evaluation = evaluationOrFail(call);
        String content = call.require("CONTENT", "请输入回复内容");
        call.store.insert("evaluation_comments", Views.map("HABIT_EVALUATION_ID", evaluation.get("HABIT_EVALUATION_ID"),
                "USER_ID", child.get("USER_ID"), "PARENT_ID", call.parent.get("PARENT_ID"), "CLASS_ID", call.get("CLASS_ID"),
                "EVALUATION_COMMENT_CONTENT", content, "FLOWER", payFlowers(call, child),
                "EVALUATION_COMMENT_TIME", Texts.now()));
        return Reply.ok("回复成功", null);
    }

    /** The evaluation's author answers the reply EVALUATION_COMMENT_ID. */
    private static Reply answerReply(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> evaluation = evaluationOrFail(call);
        if (!Texts.str(evaluation.get("TEACHER_ID")).equals(Texts.str(child.get("USER_ID")))) {
            throw new Failure("只有点评的作者可以回复");
        }
        Map<String, Object> comment = call.store.get("evaluation_comments", call.get("EVALUATION_COMMENT_ID"));
        if (comment == null || !Texts.str(comment.get("HABIT_EVALUATION_ID")).equals(call.get("HABIT_EVALUATION_ID"))) {
            throw new Failure("评论不存在");
        }
        call.store.insert("evaluation_returns", Views.map("EVALUATION_COMMENT_ID", comment.get("EVALUATION_COMMENT_ID"),
                "USER_ID", child.get("USER_ID"), "EVALUATION_COMMENT_CONTENT", call.require("CONTENT", "请输入评论内容"),
                "EVALUATION_COMMENT_TIME", Texts.now()));
        return Reply.ok("回复成功", null);
    }

    /**
     * DianPingBean in full: Classes.evaluation with the files, habit name, flowers and the
     * replies, each with its author's answers.
     */
    private static Map<String, Object> evaluation(Store store, Map<String, Object> evaluation, String viewerId) {
        Map<String, Object> item = Classes.evaluation(store, evaluation, viewerId);
        item.put("FILESURL", Texts.list(evaluation.get("EVALUATION_URL")));
        item.put("EVALUATION_VALUE", Texts.str(evaluation.get("EVALUATION_CONTENT")));
        Map<String, Object> habit = store.get("habits", Texts.str(evaluation.get("HABIT_ID")));
        item.put("HABIT_NAME", habit == null ? "" : Texts.str(habit.get("HABIT_NAME")));
        int flowers = 0;
        boolean flowered = false;
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : store.find("evaluation_comments", "HABIT_EVALUATION_ID",
                Texts.str(evaluation.get("HABIT_EVALUATION_ID")))) {
            flowers += Texts.num(comment.get("FLOWER"), 0);
            flowered |= viewerId.equals(Texts.str(comment.get("USER_ID"))) && Texts.num(comment.get("FLOWER"), 0) > 0;
            Map<String, Object> writer = Views.author(store, comment.get("USER_ID"));
            Map<String, Object> line = Views.pick(comment, "EVALUATION_COMMENT_ID", "EVALUATION_COMMENT_CONTENT",
                    "EVALUATION_COMMENT_TIME");
            line.put("USER_NICKNAME", writer.get("USER_NICKNAME"));
            line.put("USER_HEADPHOTO", writer.get("USER_HEADPHOTO"));
            line.put("USER_GRADE", writer.get("USER_GRADE"));
            line.put("EVALUATION_SOURCE", writer.get("CLASS_NAME"));
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Map<String, Object> answer : store.find("evaluation_returns", "EVALUATION_COMMENT_ID",
                    Texts.str(comment.get("EVALUATION_COMMENT_ID")))) {
                Map<String, Object> text = Views.pick(answer, "EVALUATION_COMMENT_ID", "EVALUATION_COMMENT_CONTENT",
                        "EVALUATION_COMMENT_TIME");
                text.put("USER_NICKNAME", Views.author(store, answer.get("USER_ID")).get("USER_NICKNAME"));
                answers.add(text);
            }
            line.put("RETURN", answers);
            line.put("TEACHER_RETURN", answers);
            comments.add(line);
        }
        item.put("COMMENT_LIST", comments);
        item.put("IS_COMMENT", item.get("IS_RETURN"));
        item.put("FLOWER_NUM", String.valueOf(flowers));
        item.put("IS_FLOWER", flowered ? "1" : "0");
        return item;
    }

    /** The evaluations of the child in the class of CIRCLE_ID, newest first. */
    private static Reply remarks(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> clazz = call.store.first("classes", "CIRCLE_ID", call.get("CIRCLE_ID"));
        List<Map<String, Object>> evaluations = new ArrayList<>();
        for (Map<String, Object> evaluation : call.store.find("evaluations", "STUDENTS", userId)) {
            Map<String, Object> teacher = call.store.get("users", Texts.str(evaluation.get("TEACHER_ID")));
            if (clazz != null && teacher != null && clazz.get("CLASS_ID").equals(teacher.get("CLASS_ID"))) {
                evaluations.add(0, evaluation(call.store, evaluation, userId));
            }
        }
        return Reply.ok(Store.page(evaluations, call.get("PAGE"), call.get("ROWS")));
    }

    /** One evaluation in full, which the child has now read. */
    private static Reply evaluation(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> evaluation = evaluationOrFail(call);
        List<String> readers = Texts.list(evaluation.get("READ_USERS"));
        if (!readers.contains(userId)) {
            readers.add(userId);
            evaluation.put("READ_USERS", readers);
        }
        return Reply.ok(evaluation(call.store, evaluation, userId));
    }

    private static Reply likeEvaluation(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        Map<String, Object> evaluation = evaluationOrFail(call);
        String id = Texts.str(evaluation.get("HABIT_EVALUATION_ID"));
        if (call.store.first("evaluation_likes", "HABIT_EVALUATION_ID", id, "USER_ID", userId) != null) {
            throw new Failure("您已经点过赞了");
        }
        call.store.insert("evaluation_likes", Views.map("HABIT_EVALUATION_ID", id, "USER_ID", userId,
                "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    /** Success while the child's class runs a questionnaire the child hasn't answered yet. */
    private static Reply questionnaire(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> clazz = Views.classOf(call.store, child);
        if (clazz == null || !"1".equals(Texts.str(clazz.get("QUESTIONNAIRE")))) {
            throw new Failure("班级暂无问卷");
        }
        if (call.store.first("questionnaire_answers", "USER_ID", Texts.str(child.get("USER_ID"))) != null) {
            throw new Failure("您已经参加过问卷调查了");
        }
        return Reply.ok(null);
    }

    /** The pictures that tell what a habit-collection video shows. */
    private static Reply collectPictures(Call call) {
        List<String> urls = new ArrayList<>();
        for (Map<String, Object> picture : call.store.all("collect_pictures")) {
            urls.add(Texts.str(picture.get("PICTURE_URL")));
        }
        return Reply.ok(urls);
    }

    /** A child's habit-collection video; the first one earns points, given as the integral. */
    private static Reply collectVideo(Call call) {
        Map<String, Object> child = call.store.get("users", call.get("USER_ID"));
        if (child == null || !"1".equals(Texts.str(child.get("USER_TYPE")))) {
            throw new Failure("请先添加孩子");
        }
        String userId = Texts.str(child.get("USER_ID"));
        int points = call.store.count("collect_videos", "USER_ID", userId) == 0 ? COLLECT_INTEGRAL : 0;
        call.store.insert("collect_videos", Views.map("USER_ID", userId, "URLS", call.require("URLS", "请上传视频"),
                "CREATE_TIME", Texts.now()));
        Rewards.credit(call.store, child, points, "习惯征集视频");
        return new Reply("1", "上传成功", null, String.valueOf(points));
    }
}
