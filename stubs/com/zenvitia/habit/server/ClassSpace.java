/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the class space.
 * A class's circle is introduced from the class row, whose managers (circle role 1 or 2) may
 * change its cover, name and description; the album lists the media of the class's posts by
 * day; the ranking counts its children's check-ins of the week or month.
 */
package com.zenvitia.habit.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClassSpace {

    private ClassSpace() {
    }

    static void register(Routes routes) {
        routes.session("Circle", "circleIntroduce", ClassSpace::introduce);
        routes.session("Change", "changeClassinfo", ClassSpace::change);
        routes.session("Class", "classPhotos", ClassSpace::album);
        routes.session("Class", "classList", ClassSpace::ranking);
    }

    /** The class whose circle is CIRCLE_ID. */
    private static Map<String, Object> classOfCircle(Call call) {
        Map<String, Object> clazz = call.store.first("classes", "CIRCLE_ID", call.require("CIRCLE_ID", "圈子不存在"));
        if (clazz == null) {
            throw new Failure("圈子不存在");
        }
        return clazz;
    }

    /** The class's name, with the name its managers gave it in quotes: 小一班“向日葵“. */
    static String circleName(Map<String, Object> clazz) {
        String nickname = Texts.str(clazz.get("NICKNAME"));
        return Texts.str(clazz.get("CLASS_NAME")) + (nickname.isEmpty() ? "" : "“" + nickname + "“");
    }

    /**
     * CirclreIntroduce of a class's circle: class, habits, newest media, members and the child's
     * role; other circles are introduced by CircleLists.
     */
    private static Reply introduce(Call call) {
        Store store = call.store;
        if (store.first("classes", "CIRCLE_ID", call.get("CIRCLE_ID")) == null) {
            return CircleLists.introduce(call);
        }
        Map<String, Object> clazz = classOfCircle(call);
        String circleId = Texts.str(clazz.get("CIRCLE_ID"));
        Map<String, Object> member = store.first("circle_members", "CIRCLE_ID", circleId,
                "USER_ID", Texts.str(call.child().get("USER_ID")));
        Map<String, Object> data = Views.map("CIRCLE_ID", circleId, "CIRCLE_NO", Texts.str(clazz.get("CLASS_NO")),
                "CIRCLE_NAME", circleName(clazz), "CLASS_NAME", Texts.str(clazz.get("CLASS_NAME")), "CIRCLE_TYPE", "1",
                "CIRCLE_PIC", Texts.str(clazz.get("CLASS_PIC")), "CIRCLE_BACKGROUND", Texts.str(clazz.get("CIRCLE_BACKGROUND")),
                "CIRCLE_DESC", Texts.str(clazz.get("DESC")), "CIRCLE_CLASS_ID", Texts.str(clazz.get("CLASS_ID")),
                "CIRCLE_ISJOIN", member == null ? "2" : "1",
                "CIRCLE_ROLE", member == null ? "" : Texts.str(member.get("CIRCLE_ROLE")));
        List<Map<String, Object>> habits = new ArrayList<>();
        for (String habitId : Texts.list(clazz.get("HABITS"))) {
            Map<String, Object> habit = store.get("habits", habitId);
            if (habit != null) {
                habits.add(Views.pick(habit, "HABIT_ID", "HABIT_NAME"));
            }
        }
        data.put("HABITLIST", habits);
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> media : Store.page(media(store, Texts.str(clazz.get("CLASS_ID")), ""), "1", "4")) {
            photos.add(Views.pick(media, "HABIT_DEVELOP_FILETYPE", "URL"));
        }
        data.put("PHOTOSLIST", photos);
        List<Map<String, Object>> users = members(store, circleId);
        data.put("USERLIST", users);
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(users.size()));
        return Reply.ok(data);
    }

    /** The circle's members as its introduction lists them, with their CIRCLE_ROLE. */
    static List<Map<String, Object>> members(Store store, String circleId) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> row : store.find("circle_members", "CIRCLE_ID", circleId)) {
            Map<String, Object> user = Views.author(store, row.get("USER_ID"));
            users.add(Views.map("USER_NICKNAME", user.get("USER_NICKNAME"), "USER_HEADPHOTO", user.get("USER_HEADPHOTO"),
                    "USER_ID", user.get("USER_ID"), "CIRCLE_ROLE", Texts.str(row.get("CIRCLE_ROLE"))));
        }
        return users;
    }

    /** A manager of the class's circle gives it a NAME, a DESC or a cover PIC; empty ones stay. */
    private static Reply change(Call call) {
        Map<String, Object> clazz = classOfCircle(call);
        Map<String, Object> member = call.store.first("circle_members", "CIRCLE_ID", Texts.str(clazz.get("CIRCLE_ID")),
                "USER_ID", Texts.str(call.child().get("USER_ID")));
        String role = member == null ? "" : Texts.str(member.get("CIRCLE_ROLE"));
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Failure("只有班级管理员可以修改班级信息");
        }
        String[][] changes = {{"NAME", "NICKNAME"}, {"DESC", "DESC"}, {"PIC", "CIRCLE_BACKGROUND"}};
        for (String[] change : changes) {
            if (!call.get(change[0]).isEmpty()) {
                clazz.put(change[1], call.get(change[0]));
            }
        }
        return Reply.ok("修改成功", null);
    }

    /**
     * PicOrVideoBean of each picture and video in the class's posts, newest first; a video is one
     * item, its cover as URL.
     */
    private static List<Map<String, Object>> media(Store store, String classId, String viewerId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> post : Posts.newestFirst(store.find("develops", "CLASS_ID", classId))) {
            String fileType = Texts.str(post.get("HABIT_DEVELOP_FILETYPE"));
            String postId = Texts.str(post.get("HABIT_DEVELOP_ID"));
            Map<String, Object> item = Views.pick(post, "HABIT_DEVELOP_ID", "HABIT_DEVELOP_SHARE", "HABIT_DEVELOP_TIME",
                    "HABIT_DEVELOP_FILETYPE", "HABIT_DEVELOP_VIDEOTYPE");
            item.put("USER_NICKNAME", Views.author(store, post.get("USER_ID")).get("USER_NICKNAME"));
            item.put("HABIT_DEVELOP_LIKE", String.valueOf(store.count("develop_likes", "HABIT_DEVELOP_ID", postId)));
            item.put("HABIT_DEVELOP_COMMENT", String.valueOf(store.count("develop_comments", "HABIT_DEVELOP_ID", postId)));
            item.put("ISLIKE", store.first("develop_likes", "HABIT_DEVELOP_ID", postId, "USER_ID", viewerId) == null ? "0" : "1");
            List<String> urls = Texts.list(post.get("HABIT_DEVELOP_URL"));
            if ("1".equals(fileType)) {
                for (String url : urls) {
                    Map<String, Object> picture = new LinkedHashMap<>(item);
                    picture.put("URL", url);
                    picture.put("mp4URL", "");
                    items.add(picture);
                }
            } else if ("2".equals(fileType)) {
                item.put("URL", "");
                item.put("mp4URL", "");
                for (String url : urls) {
                    item.put(url.endsWith(".mp4") ? "mp4URL" : "URL", url);
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * ClassAlbmResponseBean: the counts of the class album and one page (PAGE, ROWS counting
     * pictures and videos) of it, grouped by day (PICTIME).
     */
    private static Reply album(Call call) {
        Map<String, Object> child = call.child();
        String classId = call.get("CLASS_ID").isEmpty() ? Texts.str(child.get("CLASS_ID")) : call.get("CLASS_ID");
        List<Map<String, Object>> all = media(call.store, classId, Texts.str(child.get("USER_ID")));
        int videos = 0;
        for (Map<String, Object> item : all) {
            videos += "2".equals(item.get("HABIT_DEVELOP_FILETYPE")) ? 1 : 0;
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> item : Store.page(all, call.get("PAGE"), call.get("ROWS"))) {
            String day = Texts.str(item.get("HABIT_DEVELOP_TIME"));
            days.computeIfAbsent(day.length() < 10 ? day : day.substring(0, 10), d -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            list.add(Views.map("PICTIME", day.getKey(), "PICLIST", day.getValue()));
        }
        return Reply.ok(Views.map("PHOTONUM", String.valueOf(all.size() - videos), "VIDEONUM", String.valueOf(videos),
                "TOTALNUM", String.valueOf(all.size()), "PHOTOLIST", list));
    }

    /**
     * BangdanBean: the children of CLASS_ID with check-ins (develops with a USER_HABIT_ID) this
     * week (FLAG 1) or this month, by their number, then by their points (USER_INTEGRAL).
     */
    private static Reply ranking(Call call) {
        Store store = call.store;
        String classId = call.get("CLASS_ID").isEmpty() ? Texts.str(call.child().get("CLASS_ID")) : call.get("CLASS_ID");
        LocalDate today = LocalDate.now();
        boolean week = "1".equals(call.get("FLAG"));
        LocalDate from = week ? today.minusDays(today.getDayOfWeek().getValue() - 1) : today.withDayOfMonth(1);
        LocalDate to = week ? from.plusDays(6) : today.withDayOfMonth(today.lengthOfMonth());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> user : store.find("users", "CLASS_ID", classId, "USER_TYPE", "1")) {
            int checkIns = 0;
            for (Map<String, Object> develop : store.find("develops", "USER_ID", Texts.str(user.get("USER_ID")))) {
                String date = Texts.str(develop.get("DEVELOP_DATE"));
                if (!Texts.str(develop.get("USER_HABIT_ID")).isEmpty() && date.compareTo(from.toString()) >= 0
                        && date.compareTo(to.toString()) <= 0) {
                    checkIns++;
                }
            }
            if (checkIns > 0) {
                items.add(Views.map("USER_NICKNAME", Texts.str(user.get("USER_NICKNAME")),
                        "USER_HEADPHOTO", Texts.str(user.get("USER_HEADPHOTO")),
                        "INTEGRAL_NUM", String.valueOf(Views.integral(store, user.get("USER_ID"))),
                        "DEVELOP_NUM", String.valueOf(checkIns)));
            }
        }
        items.sort((a, b) -> Texts.num(b.get("DEVELOP_NUM"), 0) != Texts.num(a.get("DEVELOP_NUM"), 0)
                ? Texts.num(b.get("DEVELOP_NUM"), 0) - Texts.num(a.get("DEVELOP_NUM"), 0)
                : Texts.num(b.get("INTEGRAL_NUM"), 0) - Texts.num(a.get("INTEGRAL_NUM"), 0));
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("RANKING_NUM", String.valueOf(i + 1));
        }
        String period = week ? from.format(DateTimeFormatter.ofPattern("MM.dd")) + "-" + to.format(DateTimeFormatter.ofPattern("MM.dd"))
                : today.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        return Reply.ok(Views.map("DATATIME", period, "LIST", items));
    }
}
