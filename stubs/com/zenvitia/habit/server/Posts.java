/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: posts. A post is a
 * develops row with HTYPE "1" (the seeded official posts have HTYPE "4"), written by
 * Circle/sendTopic or by taking part in an activity: to a class (CLASS_ID), a circle (CIRCLE_ID),
 * or the child's own. Likes (a switch), comments (a reply names its comment in
 * HABIT_DEVELOP_COMMENT_PARENT) and reports are rows of their own tables.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Posts {

    private Posts() {
    }

    static void register(Routes routes) {
        routes.session("Circle", "sendTopic", Posts::send);
        routes.session("Circle", "developLike", Posts::like);
        routes.session("Circle", "developDesc", Posts::detail);
        routes.session("Circle", "developComment", Posts::comment);
        routes.session("Circle", "developDelete", Posts::delete);
        routes.session("Circle", "officialDevelop", Posts::official);
        routes.open("Change", "photosComments", Posts::comments);
        routes.session("Habit", "feedbackDevelop", Posts::reportPost);
        routes.session("Circle", "feedbackCircle", Posts::reportCircle);
        routes.session("Circle", "activityCircleDevelop", Posts::activityKeyword);
        routes.session("Activity", "signUpActivity", Posts::signUp);
        routes.session("Activity", "updateActivity", Posts::updateEntry);
    }

    /**
     * A new post of the child, not stored yet: TITLE, CONTENT, FILETYPE (1 pictures, 2 a video),
     * VIDEOTYPE and the comma-joined URLs of the uploaded files in filesParam.
     */
    private static Map<String, Object> newPost(Call call, Map<String, Object> child, String filesParam) {
        List<String> files = Texts.list(call.get(filesParam));
        if (call.get("CONTENT").isEmpty() && files.isEmpty()) {
            throw new Failure("请输入您的想法或上传图片、视频");
        }
        return Views.map("USER_ID", Texts.str(child.get("USER_ID")), "PARENT_ID", call.parent.get("PARENT_ID"),
                "CLASS_ID", "", "CIRCLE_ID", "", "ACTIVITY_ID", "", "HTYPE", "1",
                "HABIT_DEVELOP_TITLE", call.get("TITLE"), "HABIT_DEVELOP_SHARE", call.get("CONTENT"),
                "HABIT_DEVELOP_FILETYPE", files.isEmpty() ? "" : call.get("FILETYPE"),
                "HABIT_DEVELOP_VIDEOTYPE", call.get("VIDEOTYPE"), "HABIT_DEVELOP_URL", files,
                "HABIT_DEVELOP_TIME", Texts.now());
    }

    /**
     * A post to CLASS_ID (the child's class), to the circle CIRCLE_ID (the class's circle makes it
     * a class post), with ALL to the child's class, or else the child's own (e.g. with
     * FAMILY_AWARD_ID, a family reward reached).
     */
    private static Reply send(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> post = newPost(call, child, "IMAGES");
        Map<String, Object> clazz = Views.classOf(call.store, child);
        String classId = clazz == null ? "" : Texts.str(clazz.get("CLASS_ID"));
        if (!call.get("CLASS_ID").isEmpty() && !call.get("CLASS_ID").equals(classId)) {
            throw new Failure("孩子不在这个班级");
        }
        boolean toClass = !call.get("CLASS_ID").isEmpty() || "ALL".equals(call.get("ALL"))
                || clazz != null && call.get("CIRCLE_ID").equals(Texts.str(clazz.get("CIRCLE_ID")));
        post.put("CLASS_ID", toClass ? classId : "");
        post.put("CIRCLE_ID", call.get("CIRCLE_ID"));
        post.put("TYPE", call.get("TYPE"));
        post.put("FAMILY_AWARD_ID", call.get("FAMILY_AWARD_ID"));
        call.store.insert("develops", post);
        return Reply.ok("发布成功", null);
    }

    static Map<String, Object> post(Call call) {
        Map<String, Object> post = call.store.get("develops", call.require("HABIT_DEVELOP_ID", "动态不存在"));
        if (post == null) {
            throw new Failure("动态不存在");
        }
        return post;
    }

    /** A like of the child, or, when it liked the post already, its like taken back. */
    private static Reply like(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        String postId = Texts.str(post(call).get("HABIT_DEVELOP_ID"));
        Map<String, Object> like = call.store.first("develop_likes", "HABIT_DEVELOP_ID", postId, "USER_ID", userId);
        if (like != null) {
            call.store.remove("develop_likes", Texts.str(like.get("LIKE_ID")));
            return Reply.ok("已取消点赞", null);
        }
        call.store.insert("develop_likes", Views.map("HABIT_DEVELOP_ID", postId, "USER_ID", userId, "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    /** ClassIndexBean.DEVELOPLISTBean of the post, with one page of its comments. */
    @SuppressWarnings("unchecked")
    private static Reply detail(Call call) {
        Map<String, Object> item = Classes.develop(call.store, post(call), Texts.str(call.child().get("USER_ID")));
        item.put("COMMENT_LIST", Store.page((List<Object>) item.get("COMMENT_LIST"), call.get("PAGE"), call.get("ROWS")));
        return Reply.ok(item);
    }

    /** A comment of the child; HABIT_DEVELOP_COMMENT_PARENT "0" on the post, else a reply to that comment. */
    private static Reply comment(Call call) {
        String postId = Texts.str(post(call).get("HABIT_DEVELOP_ID"));
        String content = call.require("CONTENT", "请输入评论内容");
        String parentComment = call.get("HABIT_DEVELOP_COMMENT_PARENT").isEmpty() ? "0" : call.get("HABIT_DEVELOP_COMMENT_PARENT");
        if (!"0".equals(parentComment)
                && call.store.first("develop_comments", "HABIT_DEVELOP_COMMENT_ID", parentComment, "HABIT_DEVELOP_ID", postId) == null) {
            throw new Failure("评论不存在");
        }
        call.store.insert("develop_comments", Views.map("HABIT_DEVELOP_ID", postId,
                "USER_ID", Texts.str(call.child().get("USER_ID")), "PARENT_ID", call.parent.get("PARENT_ID"),
                "HABIT_DEVELOP_COMMENT_VALUE", content, "HABIT_DEVELOP_COMMENT_TIME", Texts.now(),
                "HABIT_DEVELOP_COMMENT_PARENT", parentComment, "HABIT_DEVELOP_COMMENT_SOURCE", ""));
        return Reply.ok("评论成功", null);
    }

    /** Deletes the child's own post with its likes and comments. */
    private static Reply delete(Call call) {
        Map<String, Object> post = post(call);
        if (!Texts.str(call.child().get("USER_ID")).equals(Texts.str(post.get("USER_ID")))) {
            throw new Failure("只能删除自己的动态");
        }
        String postId = Texts.str(post.get("HABIT_DEVELOP_ID"));
        call.store.remove("develops", postId);
        for (String[] table : new String[][]{{"develop_likes", "LIKE_ID"}, {"develop_comments", "HABIT_DEVELOP_COMMENT_ID"}}) {
            for (Map<String, Object> row : call.store.find(table[0], "HABIT_DEVELOP_ID", postId)) {
                call.store.remove(table[0], Texts.str(row.get(table[1])));
            }
        }
        return Reply.ok("删除成功", null);
    }

    /** Newest first: by HABIT_DEVELOP_TIME, the later written first within the same second. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> posts) {
        List<Map<String, Object>> sorted = new ArrayList<>(posts);
        Collections.reverse(sorted);
        sorted.sort((a, b) -> Texts.str(b.get("HABIT_DEVELOP_TIME")).compareTo(Texts.str(a.get("HABIT_DEVELOP_TIME"))));
        return sorted;
    }

    /** One page of the official posts (HTYPE 4), newest first. */
    private static Reply official(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> post : Store.page(newestFirst(call.store.find("develops", "HTYPE", "4")),
                call.get("PAGE"), call.get("ROWS"))) {
            page.add(Classes.develop(call.store, post, userId));
        }
        return Reply.ok(page);
    }

    /** CommentListBean: one page of the post's comments, oldest first, and their number. */
    private static Reply comments(Call call) {
        String postId = Texts.str(post(call).get("HABIT_DEVELOP_ID"));
        List<Map<String, Object>> all = call.store.find("develop_comments", "HABIT_DEVELOP_ID", postId);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> comment : Store.page(all, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> writer = Views.author(call.store, comment.get("USER_ID"));
            Map<String, Object> parentComment = call.store.get("develop_comments", Texts.str(comment.get("HABIT_DEVELOP_COMMENT_PARENT")));
            Map<String, Object> line = Views.pick(comment, "HABIT_DEVELOP_COMMENT_ID", "HABIT_DEVELOP_COMMENT_VALUE",
                    "HABIT_DEVELOP_COMMENT_TIME", "HABIT_DEVELOP_COMMENT_PARENT");
            line.putAll(Views.pick(writer, "USER_NICKNAME", "USER_HEADPHOTO", "USER_TYPE"));
            line.put("RETURNPERSON", parentComment == null ? ""
                    : Views.author(call.store, parentComment.get("USER_ID")).get("USER_NICKNAME"));
            page.add(line);
        }
        return Reply.ok(Views.map("COMMENTCOUNT", String.valueOf(all.size()), "COMMENTLIST", page));
    }

    /** A report on a post: DEVELOP_FEEDBACK_CONTENT, _CONTACT and _PIC (comma-joined URLs). */
    private static Reply reportPost(Call call) {
        String postId = Texts.str(post(call).get("HABIT_DEVELOP_ID"));
        call.store.insert("develop_feedbacks", Views.map("HABIT_DEVELOP_ID", postId,
                "USER_ID", Texts.str(call.child().get("USER_ID")), "PARENT_ID", call.parent.get("PARENT_ID"),
                "DEVELOP_FEEDBACK_CONTENT", call.require("DEVELOP_FEEDBACK_CONTENT", "请输入内容"),
                "DEVELOP_FEEDBACK_CONTACT", call.get("DEVELOP_FEEDBACK_CONTACT"),
                "DEVELOP_FEEDBACK_PIC", Texts.list(call.get("DEVELOP_FEEDBACK_PIC")), "CREATE_TIME", Texts.now()));
        return Reply.ok("举报成功，我们会尽快处理", null);
    }

    /** Feedback on a circle: CIRCLE_FEEDBACK_CONTENT, _CONTACT and IMAGES (comma-joined URLs). */
    private static Reply reportCircle(Call call) {
        call.store.insert("circle_feedbacks", Views.map("CIRCLE_ID", call.require("CIRCLE_ID", "圈子不存在"),
                "USER_ID", Texts.str(call.child().get("USER_ID")), "PARENT_ID", call.parent.get("PARENT_ID"),
                "CIRCLE_FEEDBACK_CONTENT", call.require("CIRCLE_FEEDBACK_CONTENT", "请输入内容"),
                "CIRCLE_FEEDBACK_CONTACT", call.get("CIRCLE_FEEDBACK_CONTACT"),
                "IMAGES", Texts.list(call.get("IMAGES")), "CREATE_TIME", Texts.now()));
        return Reply.ok("提交成功，感谢您的反馈", null);
    }

    static Map<String, Object> activity(Call call) {
        Map<String, Object> activity = call.store.get("activities", call.require("ACTIVITY_ID", "活动不存在"));
        if (activity == null) {
            throw new Failure("活动不存在");
        }
        return activity;
    }

    /** ACTIVITY_AWARD_KEYWORD: the topic an activity's posts carry as their title. */
    private static Reply activityKeyword(Call call) {
        return Reply.ok(Views.pick(activity(call), "ACTIVITY_AWARD_KEYWORD"));
    }

    /**
     * The child takes part in ACTIVITY_ID (a paid one only once its fee is paid, which makes the
     * member row); with CONTENT or FILES it posts its entry, whose id the member row keeps as
     * HABIT_RECORD_ID.
     */
    private static Reply signUp(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> activity = activity(call);
        String userId = Texts.str(child.get("USER_ID"));
        String activityId = Texts.str(activity.get("ACTIVITY_ID"));
        Map<String, Object> member = call.store.first("activity_members", "ACTIVITY_ID", activityId, "USER_ID", userId);
        boolean entry = !call.get("CONTENT").isEmpty() || !call.get("FILES").isEmpty();
        if (member == null && Shop.amount(activity.get("ACTIVITY_MONEY")) > 0) {
            throw new Failure("请先支付报名费");
        }
        if (member != null && (!entry || !Texts.str(member.get("HABIT_RECORD_ID")).isEmpty())) {
            throw new Failure("您已参加过该活动");
        }
        if (member == null) {
            member = call.store.insert("activity_members", Views.map("ACTIVITY_ID", activityId,
                    "ACTIVITY_CLASS_ID", Texts.str(activity.get("ACTIVITY_CLASS_ID")), "USER_ID", userId,
                    "HABIT_RECORD_ID", "", "JOIN_TIME", Texts.now()));
        }
        if (entry) {
            Map<String, Object> post = newPost(call, child, "FILES");
            post.put("ACTIVITY_ID", activityId);
            member.put("HABIT_RECORD_ID", call.store.insert("develops", post).get("HABIT_DEVELOP_ID"));
        }
        return Reply.ok("参加成功", null);
    }

    /** Replaces the text and files of the child's entry HABIT_RECORD_ID in ACTIVITY_ID. */
    private static Reply updateEntry(Call call) {
        Map<String, Object> child = call.child();
        String activityId = Texts.str(activity(call).get("ACTIVITY_ID"));
        Map<String, Object> old = call.store.get("develops", call.get("HABIT_RECORD_ID"));
        if (old == null || !activityId.equals(Texts.str(old.get("ACTIVITY_ID")))
                || !Texts.str(child.get("USER_ID")).equals(Texts.str(old.get("USER_ID")))) {
            throw new Failure("作品不存在");
        }
        Map<String, Object> post = newPost(call, child, "FILES");
        for (String column : new String[]{"HABIT_DEVELOP_SHARE", "HABIT_DEVELOP_FILETYPE", "HABIT_DEVELOP_VIDEOTYPE",
                "HABIT_DEVELOP_URL", "HABIT_DEVELOP_TIME"}) {
            old.put(column, post.get(column));
        }
        return Reply.ok("修改成功", null);
    }
}
