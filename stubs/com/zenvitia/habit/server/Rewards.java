/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: points and
 * rewards. A child's points are its USER_INTEGRAL (all ever credited, which sets its grade) less
 * USER_INTEGRAL_USED (spent in the shop); integral_records lists what credit and spend wrote.
 * Awards are awards rows, given by teachers (types 1-3, a certificate drawn by the app on the
 * AWARD_URL template) or photos the parents upload (type 4). A child's awards of one type and
 * habit make one reward, with its praise, comments and description.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers eight session routes; their handlers read and write the store's awards, likes,
 * comments, descriptions and points tables. credit and spend ignore amounts below one, add to the
 * user's string counter and log an integral_records row typed "1" or "2". rewardsOf groups a
 * child's awards, newest first, under the key "AWARD_TYPE/HABIT_ID", so each group's first award
 * is its newest; rewards pages these groups and joins the counts and descriptions that share that
 * key. describe, praise and comment first call reward, which throws Failure unless such an award
 * exists, then write rows keyed by owner, type and habit. wallet sorts grades by threshold, keeps
 * the last one not above the total, and gives each level a maximum of the next threshold minus
 * one.
 */
final class Rewards {

    private Rewards() {
    }

    static void register(Routes routes) {
        routes.session("User", "integralGrade", Rewards::wallet);
        routes.session("User", "likeList", Rewards::praisers);
        routes.session("Change", "myReward", Rewards::rewards);
        routes.session("Change", "sendReward", Rewards::upload);
        routes.session("Change", "awardDesc", Rewards::describe);
        routes.session("Change", "awardLike", Rewards::praise);
        routes.session("Change", "awardComment", Rewards::comment);
        routes.session("Change", "awardCommentlist", Rewards::comments);
    }

    /** Credits points to a user, with a record titled as what earned them. */
    static void credit(Store store, Map<String, Object> user, int points, String title) {
        if (points > 0) {
            user.put("USER_INTEGRAL", String.valueOf(Texts.num(user.get("USER_INTEGRAL"), 0) + points));
            record(store, user, points, "1", title);
        }
    }

    /** Spends a user's points, with a record. */
    static void spend(Store store, Map<String, Object> user, int points, String title) {
        if (points > 0) {
            user.put("USER_INTEGRAL_USED", String.valueOf(Texts.num(user.get("USER_INTEGRAL_USED"), 0) + points));
            record(store, user, points, "2", title);
        }
    }

    private static void record(Store store, Map<String, Object> user, int points, String type, String title) {
        store.insert("integral_records", Views.map("USER_ID", Texts.str(user.get("USER_ID")),
                "USER_INTEGRAL_TITLE", title, "USER_INTEGRAL_TIME", Texts.now(), "USER_INTEGRAL_TYPE", type,
                "USER_INTEGRAL_NUM", String.valueOf(points)));
    }

    /**
     * JifenNameBean of any user: INFO its points and grade, LIST the grades (the next one's
     * threshold bounds each), INTEGRAL one page of its records, newest first.
     */
    private static Reply wallet(Call call) {
        Store store = call.store;
        Map<String, Object> user = store.get("users", call.get("USER_ID"));
        if (user == null) {
            throw new Failure("用户不存在");
        }
        int total = Views.integral(store, user.get("USER_ID"));
        List<Map<String, Object>> grades = store.all("grades");
        grades.sort(Comparator.comparingInt(grade -> Texts.num(grade.get("INTEGRAL"), 0)));
        Map<String, Object> mine = null;
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < grades.size(); i++) {
            Map<String, Object> grade = grades.get(i);
            if (Texts.num(grade.get("INTEGRAL"), 0) <= total) {
                mine = grade;
            }
            levels.add(Views.map("INTEGRAL_GRADE_ID", Texts.str(grade.get("GRADE_ID")),
                    "INTEGRAL_GRADE_URL", Texts.str(grade.get("GRADE_PIC")),
                    "INTEGRAL_GRADE_TITLE", Texts.str(grade.get("GRADE_TITLE")),
                    "INTEGRAL_GRADE_MIN", Texts.str(grade.get("INTEGRAL")),
                    "INTEGRAL_GRADE_MAX", i + 1 < grades.size()
                            ? String.valueOf(Texts.num(grades.get(i + 1).get("INTEGRAL"), 0) - 1) : "",
                    "INTEGRAL_GRADE_NUM", Texts.str(grade.get("GRADE_ID")), "INTEGRAL_GRADE_TIME", ""));
        }
        Map<String, Object> info = Views.map("USER_GRADE", Views.grade(store, total),
                "USER_INTEGRAL_NUM", String.valueOf(Shop.coins(user)), "USER_TOTAL_INTEGRAL", String.valueOf(total),
                "INTEGRAL_GRADE_NUM", mine == null ? "" : Texts.str(mine.get("GRADE_ID")),
                "USER_TITLE", mine == null ? "" : Texts.str(mine.get("GRADE_TITLE")));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : store.find("integral_records", "USER_ID", Texts.str(user.get("USER_ID")))) {
            records.add(Views.pick(record, "USER_INTEGRAL_TITLE", "USER_INTEGRAL_TIME", "USER_INTEGRAL_TYPE",
                    "USER_INTEGRAL_NUM"));
        }
        Collections.reverse(records);
        return Reply.ok(Views.map("INFO", info, "LIST", levels,
                "INTEGRAL", Store.page(records, call.get("PAGE"), call.get("ROWS"))));
    }

    /**
     * OtherUserResponseBean list: one page of who praised the child (user_likes rows naming it
     * as LIKE_USER_ID), newest first, by day.
     */
    private static Reply praisers(Call call) {
        List<Map<String, Object>> likes = call.store.find("user_likes", "LIKE_USER_ID", Texts.str(call.child().get("USER_ID")));
        likes.sort(Comparator.comparing((Map<String, Object> like) -> Texts.str(like.get("LIKE_TIME"))).reversed());
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> like : Store.page(likes, call.get("PAGE"), call.get("ROWS"))) {
            String time = Texts.str(like.get("LIKE_TIME"));
            days.computeIfAbsent(time.length() < 10 ? time : time.substring(0, 10), day -> new ArrayList<>())
                    .add(Views.author(call.store, like.get("USER_ID")));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            data.add(Views.map("DAYTIME", day.getKey(), "LIST", day.getValue()));
        }
        return Reply.ok(data);
    }

    /** The child's rewards, newest first: its awards (of CIRCLE_ID when given) by type and habit. */
    private static Map<String, List<Map<String, Object>>> rewardsOf(Call call, String userId) {
        List<Map<String, Object>> awards = call.store.find("awards", "USER_ID", userId);
        awards.sort(Comparator.comparing((Map<String, Object> award) -> Texts.str(award.get("USER_AWARD_TIME"))).reversed());
        Map<String, List<Map<String, Object>>> rewards = new LinkedHashMap<>();
        for (Map<String, Object> award : awards) {
            if (call.get("CIRCLE_ID").isEmpty() || call.get("CIRCLE_ID").equals(Texts.str(award.get("CIRCLE_ID")))) {
                rewards.computeIfAbsent(award.get("AWARD_TYPE") + "/" + Texts.str(award.get("HABIT_ID")),
                        key -> new ArrayList<>()).add(award);
            }
        }
        return rewards;
    }

    /** ClassRewardResponseBean: the child's role in its class circle and one page of its rewards. */
    private static Reply rewards(Call call) {
        Store store = call.store;
        Map<String, Object> child = call.child();
        String userId = Texts.str(child.get("USER_ID"));
        Map<String, Object> author = Views.author(store, userId);
        Map<String, Object> clazz = Views.classOf(store, child);
        Map<String, Object> member = clazz == null ? null
                : store.first("circle_members", "CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")), "USER_ID", userId);
        List<Map<String, Object>> list = new ArrayList<>();
        List<List<Map<String, Object>>> rewards = new ArrayList<>(rewardsOf(call, userId).values());
        int stars = 0;
        for (Map<String, Object> award : store.find("awards", "USER_ID", userId)) {
            stars += Texts.num(award.get("STAR_NUM"), 0);
        }
        for (List<Map<String, Object>> awards : Store.page(rewards, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> newest = awards.get(0);
            String[] key = {userId, Texts.str(newest.get("AWARD_TYPE")), Texts.str(newest.get("HABIT_ID"))};
            Map<String, Object> desc = store.first("award_descs", "USER_ID", key[0], "AWARD_TYPE", key[1], "HABIT_ID", key[2]);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> award : awards) {
                Map<String, Object> card = Views.pick(award, "USER_AWARD_ID", "HABIT_NAME", "TIME_RANGE", "AWARD_TITLE");
                card.put("AWARD_USER_NAME", author.get("USER_NICKNAME"));
                card.putAll(Views.pick(award, "AWARD_URL", "USER_AWARD_TIME", "STAR_NUM"));
                cards.add(card);
            }
            Map<String, Object> item = Views.map("USER_AWARD_NUM", String.valueOf(store.count("awards", "USER_ID", userId)));
            item.put("USER_STAR_NUM", String.valueOf(stars));
            item.put("USER_GRADE", author.get("CLASS_NAME"));
            item.put("USER_HEADPHOTO", author.get("USER_HEADPHOTO"));
            item.put("USER_REALNAME", author.get("USER_NICKNAME"));
            item.put("AWARD_COMMENTS", String.valueOf(store.count("award_comments", "COMMENT_USER_ID", key[0],
                    "AWARD_TYPE", key[1], "HABIT_ID", key[2])));
            item.put("AWARD_LIKES", String.valueOf(store.count("award_likes", "LIKE_USER_ID", key[0],
                    "AWARD_TYPE", key[1], "HABIT_ID", key[2])));
            item.put("AWARD_NUM", String.valueOf(awards.size()));
            item.put("TIMES", Texts.str(newest.get("USER_AWARD_TIME")));
            item.putAll(Views.pick(newest, "AWARD_TYPE", "HABIT_ID", "HABIT_NAME"));
            item.put("AWARD_LIST", cards);
            item.put("AWARD_DESC_VALUE", desc == null ? "" : Texts.str(desc.get("DESC")));
            item.put("AWARD_ISLIKE", store.first("award_likes", "USER_ID", userId, "LIKE_USER_ID", key[0],
                    "AWARD_TYPE", key[1], "HABIT_ID", key[2]) == null ? "no" : "yes");
            item.put("USER_ID", userId);
            item.putAll(Views.pick(newest, "USER_AWARD_TIME", "AWARD_URL"));
            list.add(item);
        }
        return Reply.ok(Views.map("ROLE", member == null ? "" : Texts.str(member.get("CIRCLE_ROLE")), "LIST", list));
    }

    /** Each picture of IMG (comma-joined URLs) becomes a photo award (type 4) of the child. */
    private static Reply upload(Call call) {
        Map<String, Object> child = call.child();
        List<String> pictures = Texts.list(call.get("IMG"));
        if (pictures.isEmpty()) {
            throw new Failure("请选择图片");
        }
        Map<String, Object> clazz = Views.classOf(call.store, child);
        for (String picture : pictures) {
            call.store.insert("awards", Views.map("USER_ID", Texts.str(child.get("USER_ID")),
                    "CIRCLE_ID", clazz == null ? "" : Texts.str(clazz.get("CIRCLE_ID")), "AWARD_TYPE", "4", "HABIT_ID", "",
                    "HABIT_NAME", "", "AWARD_URL", picture, "USER_AWARD_TIME", Texts.now()));
        }
        return Reply.ok("上传成功", null);
    }

    /** The reward (of USER_ID, AWARD_TYPE, HABIT_ID) must exist. */
    private static void reward(Call call, String userId) {
        if (call.store.first("awards", "USER_ID", userId, "AWARD_TYPE", call.get("AWARD_TYPE"),
                "HABIT_ID", call.get("HABIT_ID")) == null) {
            throw new Failure("奖励不存在");
        }
    }

    /** The child's description of its own reward. */
    private static Reply describe(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        reward(call, userId);
        Map<String, Object> desc = call.store.first("award_descs", "USER_ID", userId, "AWARD_TYPE", call.get("AWARD_TYPE"),
                "HABIT_ID", call.get("HABIT_ID"));
        if (desc == null) {
            desc = Views.map("USER_ID", userId, "AWARD_TYPE", call.get("AWARD_TYPE"), "HABIT_ID", call.get("HABIT_ID"));
        }
        desc.put("DESC", call.require("DESC", "请输入描述内容"));
        desc.put("DESC_TIME", Texts.now());
        call.store.insert("award_descs", desc);
        return Reply.ok("保存成功", null);
    }

    /** The child praises LIKE_USER_ID's reward, once. */
    private static Reply praise(Call call) {
        String userId = Texts.str(call.child().get("USER_ID"));
        String owner = call.get("LIKE_USER_ID");
        reward(call, owner);
        if (call.store.first("award_likes", "USER_ID", userId, "LIKE_USER_ID", owner, "AWARD_TYPE", call.get("AWARD_TYPE"),
                "HABIT_ID", call.get("HABIT_ID")) != null) {
            throw new Failure("已经赞过了");
        }
        call.store.insert("award_likes", Views.map("USER_ID", userId, "LIKE_USER_ID", owner,
                "AWARD_TYPE", call.get("AWARD_TYPE"), "HABIT_ID", call.get("HABIT_ID"), "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    /** The child comments on COMMENT_USER_ID's reward (AWARD_COMMENT_ID: the comment answered, 0 none). */
    private static Reply comment(Call call) {
        String owner = call.get("COMMENT_USER_ID");
        reward(call, owner);
        call.store.insert("award_comments", Views.map("USER_ID", Texts.str(call.child().get("USER_ID")),
                "COMMENT_USER_ID", owner, "AWARD_TYPE", call.get("AWARD_TYPE"), "HABIT_ID", call.get("HABIT_ID"),
                "REPLY_ID", call.get("AWARD_COMMENT_ID"), "AWARD_COMMENT_VALUE", call.require("CONTENT", "请输入评论内容"),
                "AWARD_COMMENT_TIME", Texts.now()));
        return Reply.ok("评论成功", null);
    }

    /** RewardCommentResponseBean: one page of the comments on USER_ID's reward, newest first. */
    private static Reply comments(Call call) {
        List<Map<String, Object>> comments = call.store.find("award_comments", "COMMENT_USER_ID", call.get("USER_ID"),
                "AWARD_TYPE", call.get("AWARD_TYPE"), "HABIT_ID", call.get("HABIT_ID"));
        Collections.reverse(comments);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> comment : Store.page(comments, call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> writer = Views.author(call.store, comment.get("USER_ID"));
            Map<String, Object> item = Views.pick(comment, "AWARD_COMMENT_ID");
            item.put("USER_NICKNAME", writer.get("USER_NICKNAME"));
            item.put("USER_HEADPHOTO", writer.get("USER_HEADPHOTO"));
            item.putAll(Views.pick(comment, "AWARD_COMMENT_VALUE", "AWARD_COMMENT_TIME"));
            item.put("COMMENT_USER", writer.get("USER_ID"));
            item.put("USER_TYPE", writer.get("USER_TYPE"));
            page.add(item);
        }
        return Reply.ok(Views.map("COMMENTCOUNT", String.valueOf(comments.size()), "COMMENTLIST", page));
    }
}
