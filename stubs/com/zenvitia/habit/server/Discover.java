/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the discover
 * content. Articles, topics and videos (articles), album classes, albums and their chapters are
 * catalogue rows; the child's likes, collections, comments, questions and play records are
 * stored and counted back into what the detail and list routes answer.
 */
package com.zenvitia.habit.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Discover {

    private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How the course list reads a chapter's release time. */
    private static final DateTimeFormatter RELEASE_TIME = DateTimeFormatter.ofPattern("MM月dd日HH:mm");

    private Discover() {
    }

    static void register(Routes routes) {
        routes.session("Find", "findDesc", Discover::articleDetail);
        routes.session("Find", "findLike", Discover::likeArticle);
        routes.session("Find", "commentLike", Discover::likeComment);
        routes.session("Find", "findCollection", Discover::collectArticle);
        routes.session("Find", "findComment", Discover::comment);
        routes.session("Find", "typeFindList", Discover::typeArticles);
        routes.session("Find", "newMyCollection", Discover::collectedArticles);
        routes.session("Album", "albumClass", Discover::albumClasses);
        routes.session("Album", "videoIndex", Discover::videoHome);
        routes.session("Album", "albumClassList", Discover::classAlbums);
        routes.session("Album", "albumDesc", Discover::albumDetail);
        routes.session("Album", "collectionAlbum", Discover::collectAlbum);
        routes.session("Album", "playRecord", Discover::playRecord);
        routes.session("Album", "questionList", Discover::questions);
        routes.session("Album", "submitQA", Discover::ask);
        routes.session("Album", "qaLike", Discover::likeQuestion);
        routes.session("Album", "myAlbum", Discover::collectedAlbums);
    }

    private static Map<String, Object> article(Call call) {
        Map<String, Object> article = call.store.get("articles", call.get("FIND_ID"));
        if (article == null) {
            throw new Failure("文章不存在");
        }
        return article;
    }

    private static String childId(Call call) {
        return Texts.str(call.child().get("USER_ID"));
    }

    /** Rows newest first by a time column. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String timeColumn) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> Texts.str(row.get(timeColumn))).reversed());
        return rows;
    }

    /**
     * FaxianDetailBean: the article with its counts, whether the child liked, collected (1, else
     * 2) and bought it, and one page of its comments, newest first.
     */
    private static Reply articleDetail(Call call) {
        Store store = call.store;
        Map<String, Object> article = article(call);
        String id = Texts.str(article.get("FIND_ID"));
        String userId = childId(call);
        Map<String, Object> item = Catalogue.article(store, article);
        item.putAll(Views.pick(article, "FIND_TIME", "FIND_KEYWORD", "FIND_CONTENT", "FIND_EXPERT_ARGUMENT",
                "FIND_VIDEO_URL", "FIND_VIDEO_MONEY"));
        item.put("FIND_COLLECTION", String.valueOf(store.count("find_collections", "FIND_ID", id)));
        item.put("ILIKE", store.first("find_likes", "FIND_ID", id, "USER_ID", userId) == null ? "0" : "1");
        item.put("ICOLLECTION", store.first("find_collections", "FIND_ID", id, "USER_ID", userId) == null ? "2" : "1");
        item.put("ISBUY", paid(store, userId, "5", id) ? "1" : "0");
        List<Map<String, Object>> comments = new ArrayList<>();
        List<Map<String, Object>> rows = store.find("find_comments", "FIND_ID", id);
        Collections.reverse(rows);
        for (Map<String, Object> comment : Store.page(rows, call.get("PAGE"), call.get("ROWS"))) {
            String commentId = Texts.str(comment.get("FIND_COMMENT_ID"));
            Map<String, Object> writer = Views.author(store, comment.get("USER_ID"));
            Map<String, Object> line = Views.pick(comment, "FIND_COMMENT_ID", "USER_ID");
            line.putAll(Views.pick(writer, "USER_NICKNAME", "USER_HEADPHOTO", "USER_ADDRESS", "USER_GRADE", "USER_TYPE"));
            line.putAll(Views.pick(comment, "FIND_COMMENT_VALUE", "FIND_COMMENT_TIME"));
            line.put("FIND_COMMENT_LIKE", String.valueOf(store.count("find_comment_likes", "FIND_COMMENT_ID", commentId)));
            line.put("ISLIKE", store.first("find_comment_likes", "FIND_COMMENT_ID", commentId, "USER_ID", userId) == null ? "0" : "1");
            line.put("ISME", userId.equals(Texts.str(comment.get("USER_ID"))) ? "1" : "0");
            comments.add(line);
        }
        item.put("COMMENTLIST", comments);
        return Reply.ok(item);
    }

    private static Reply likeArticle(Call call) {
        String id = Texts.str(article(call).get("FIND_ID"));
        String userId = childId(call);
        if (call.store.first("find_likes", "FIND_ID", id, "USER_ID", userId) != null) {
            throw new Failure("您已经赞过了");
        }
        call.store.insert("find_likes", Views.map("FIND_ID", id, "USER_ID", userId, "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    private static Reply likeComment(Call call) {
        Map<String, Object> comment = call.store.get("find_comments", call.get("FIND_COMMENT_ID"));
        if (comment == null) {
            throw new Failure("评论不存在");
        }
        String id = Texts.str(comment.get("FIND_COMMENT_ID"));
        String userId = childId(call);
        if (call.store.first("find_comment_likes", "FIND_COMMENT_ID", id, "USER_ID", userId) != null) {
            throw new Failure("您已经赞过了");
        }
        call.store.insert("find_comment_likes", Views.map("FIND_COMMENT_ID", id, "USER_ID", userId, "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    /** TYPE 1 collects the article, 2 takes it out of the collection. */
    private static Reply collectArticle(Call call) {
        String id = Texts.str(article(call).get("FIND_ID"));
        String userId = childId(call);
        Map<String, Object> collected = call.store.first("find_collections", "FIND_ID", id, "USER_ID", userId);
        if ("2".equals(call.get("TYPE"))) {
            if (collected != null) {
                call.store.remove("find_collections", Texts.str(collected.get("COLLECTION_ID")));
            }
            return Reply.ok("已取消收藏", null);
        }
        if (collected == null) {
            call.store.insert("find_collections", Views.map("FIND_ID", id, "USER_ID", userId, "COLLECTION_TIME", Texts.now()));
        }
        return Reply.ok("收藏成功", null);
    }

    private static Reply comment(Call call) {
        String id = Texts.str(article(call).get("FIND_ID"));
        call.store.insert("find_comments", Views.map("FIND_ID", id, "USER_ID", childId(call),
                "PARENT_ID", call.parent.get("PARENT_ID"), "FIND_COMMENT_VALUE", call.require("CONTENT", "请输入评论内容"),
                "FIND_COMMENT_TIME", Texts.now()));
        return Reply.ok("评论成功", null);
    }

    /** FaxianArticleBean list: one page of the articles of FIND_TYPE_ID, newest first. */
    private static Reply typeArticles(Call call) {
        List<Map<String, Object>> articles = newestFirst(call.store.find("articles", "FIND_TYPE_ID", call.get("FIND_TYPE_ID")), "FIND_TIME");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> article : Store.page(articles, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Catalogue.article(call.store, article));
        }
        return Reply.ok(page);
    }

    /** CollectArticleResultBean: the counts of collected articles and albums, one page of the articles. */
    private static Reply collectedArticles(Call call) {
        Store store = call.store;
        String userId = childId(call);
        List<Map<String, Object>> collections = newestFirst(store.find("find_collections", "USER_ID", userId), "COLLECTION_TIME");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> collection : Store.page(collections, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Catalogue.article(store, store.get("articles", Texts.str(collection.get("FIND_ID")))));
        }
        return Reply.ok(Views.map("FILECOUNT", String.valueOf(collections.size()),
                "VIDEOCOUNT", String.valueOf(store.count("album_collections", "USER_ID", userId)), "LIST", page));
    }

    /** AlbumClassBean list, by ALBUM_CLASS_ORDER. */
    private static Reply albumClasses(Call call) {
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map<String, Object> albumClass : call.store.all("album_classes")) {
            classes.add(Views.copy(albumClass));
        }
        classes.sort(Comparator.comparingInt(albumClass -> Texts.num(albumClass.get("ALBUM_CLASS_ORDER"), 0)));
        return Reply.ok(classes);
    }

    /** Albums, the most played first. */
    private static List<Map<String, Object>> mostPlayed(Store store, List<Map<String, Object>> albums) {
        albums.sort(Comparator.comparingInt((Map<String, Object> album) ->
                store.count("play_records", "ALBUM_ID", Texts.str(album.get("ALBUM_ID")))).reversed());
        return albums;
    }

    private static List<Map<String, Object>> albumList(Store store, List<Map<String, Object>> albums) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> album : albums) {
            list.add(Catalogue.album(store, album));
        }
        return list;
    }

    /** GrowVideoIndexBean: the recommended albums (RECOMMEND 1) and one page of all, the most played first. */
    private static Reply videoHome(Call call) {
        Store store = call.store;
        return Reply.ok(Views.map("RECOMMEND_LIST", albumList(store, store.find("albums", "RECOMMEND", "1")),
                "ALBUM_LIST", albumList(store, Store.page(mostPlayed(store, store.all("albums")), call.get("PAGE"), call.get("ROWS")))));
    }

    /**
     * GrowVideoOtherBean of ALBUM_CLASS_ID: its most played albums, its updated ones (IS_UPDATE
     * 1), and one page of all of them, newest first.
     */
    private static Reply classAlbums(Call call) {
        Store store = call.store;
        String classId = call.get("ALBUM_CLASS_ID");
        List<Map<String, Object>> played = mostPlayed(store, store.find("albums", "ALBUM_CLASS_ID", classId));
        return Reply.ok(Views.map("LOOKLIST", albumList(store, played.subList(0, Math.min(4, played.size()))),
                "TODAYLIST", albumList(store, store.find("albums", "ALBUM_CLASS_ID", classId, "IS_UPDATE", "1")),
                "ALBUMLIST", albumList(store, Store.page(newestFirst(store.find("albums", "ALBUM_CLASS_ID", classId),
                        "ALBUM_TIME"), call.get("PAGE"), call.get("ROWS")))));
    }

    private static Map<String, Object> album(Call call) {
        Map<String, Object> album = call.store.get("albums", call.get("ALBUM_ID"));
        if (album == null) {
            throw new Failure("专辑不存在");
        }
        return album;
    }

    /**
     * AlbumDescBean: the album, its chapters (IS_LOOK once released, IS_PLAY once the child
     * played it), the chapter the child played last (CHAPTER_ID, CHAPTER_TIME), its book
     * (GOOD), whether the child collected (IS_COLLECTION) and bought (LOOK) it.
     */
    private static Reply albumDetail(Call call) {
        Store store = call.store;
        Map<String, Object> album = album(call);
        String id = Texts.str(album.get("ALBUM_ID"));
        String userId = childId(call);
        Map<String, Object> item = Catalogue.album(store, album);
        item.putAll(Views.pick(album, "PRODUCT_NO", "ALBUM_VIDEO_PIC", "ALBUM_HUAWEI_PRICE", "ALBUM_IOS_PRODUCT",
                "ALBUM_VIDEO", "ALBUM_IOS_PRICE", "ALBUM_PRICE", "ALBUM_BACKGROUND", "ALBUM_DETAIL", "ALBUM_ORDER"));
        List<Map<String, Object>> chapters = new ArrayList<>();
        int open = 0;
        for (Map<String, Object> chapter : store.find("chapters", "ALBUM_ID", id)) {
            String chapterId = Texts.str(chapter.get("CHAPTER_ID"));
            String release = Texts.str(chapter.get("CHAPTER_RELEASE_TIME"));
            Map<String, Object> line = Views.pick(chapter, "CHAPTER_ID", "CHAPTER_URL", "CHAPTER_TITLE");
            line.put("CHAPTER_RELEASE_TIME", LocalDateTime.parse(release, SEED_TIME).format(RELEASE_TIME));
            line.putAll(Views.pick(chapter, "IS_FREE", "CHAPTER_REMARK", "CHAPTER_PIC"));
            boolean released = release.compareTo(Texts.now()) <= 0;
            open += released ? 1 : 0;
            line.put("IS_LOOK", released ? "1" : "0");
            line.put("IS_PLAY", store.first("play_records", "CHAPTER_ID", chapterId, "USER_ID", userId) == null ? "0" : "1");
            List<String> players = new ArrayList<>();
            for (Map<String, Object> record : store.find("play_records", "CHAPTER_ID", chapterId)) {
                if (!players.contains(Texts.str(record.get("USER_ID")))) {
                    players.add(Texts.str(record.get("USER_ID")));
                }
            }
            line.put("CHAPTER_STUDY_NUM", String.valueOf(players.size()));
            chapters.add(line);
        }
        item.put("CHAPTER_LIST", chapters);
        item.put("ALBUM_CHAPTER_NUM", String.valueOf(chapters.size()));
        item.put("ALBUM_OPEN_NUM", String.valueOf(open));
        List<Map<String, Object>> records = newestFirst(store.find("play_records", "ALBUM_ID", id, "USER_ID", userId), "RECORD_TIME");
        Map<String, Object> last = records.isEmpty() ? null : store.get("chapters", Texts.str(records.get(0).get("CHAPTER_ID")));
        item.put("CHAPTER_ID", last == null ? "" : Texts.str(last.get("CHAPTER_ID")));
        item.put("CHAPTER_URL", last == null ? "" : Texts.str(last.get("CHAPTER_URL")));
        item.put("CHAPTER_TIME", last == null ? "" : Texts.str(records.get(0).get("CHAPTER_TIME")));
        item.put("ALBUM_QA_NUM", String.valueOf(store.count("album_questions", "ALBUM_ID", id)));
        item.put("IS_COLLECTION", store.first("album_collections", "ALBUM_ID", id, "USER_ID", userId) == null ? "0" : "1");
        item.put("LOOK", paid(store, userId, "8", id) ? "1" : "0");
        Map<String, Object> product = store.get("goods", Texts.str(album.get("PRODUCT_ID")));
        if (product != null) {
            Map<String, Object> good = Views.pick(product, "PRODUCT_ID", "PRODUCT_MONEY", "PRODUCT_MAX_INTEGRAL", "PRODUCT_NAME");
            List<String> pictures = Texts.list(product.get("PRODUCT_PIC"));
            good.put("PRODUCT_PIC", pictures.isEmpty() ? "" : pictures.get(0));
            int sold = 0;
            for (Map<String, Object> order : store.find("orders", "PRODUCT_ID", Texts.str(product.get("PRODUCT_ID")))) {
                sold += "0".equals(Texts.str(order.get("ORDER_STATUS"))) ? 0 : Texts.num(order.get("PRODUCT_NUM"), 1);
            }
            good.put("PRODUCT_SALES_VOLUMN", String.valueOf(sold));
            item.put("GOOD", good);
        }
        return Reply.ok(item);
    }

    /** TYPE 1 collects the album, 2 takes it out of the collection. */
    private static Reply collectAlbum(Call call) {
        String id = Texts.str(album(call).get("ALBUM_ID"));
        String userId = childId(call);
        Map<String, Object> collected = call.store.first("album_collections", "ALBUM_ID", id, "USER_ID", userId);
        if ("2".equals(call.get("TYPE"))) {
            if (collected != null) {
                call.store.remove("album_collections", Texts.str(collected.get("COLLECTION_ID")));
            }
            return Reply.ok("已取消收藏", null);
        }
        if (collected == null) {
            call.store.insert("album_collections", Views.map("ALBUM_ID", id, "USER_ID", userId, "COLLECTION_TIME", Texts.now()));
        }
        return Reply.ok("收藏成功", null);
    }

    /** Where the child is in a chapter: one record per child and chapter, updated as it plays. */
    private static Reply playRecord(Call call) {
        String id = Texts.str(album(call).get("ALBUM_ID"));
        Map<String, Object> chapter = call.store.get("chapters", call.get("CHAPTER_ID"));
        if (chapter == null || !id.equals(Texts.str(chapter.get("ALBUM_ID")))) {
            throw new Failure("章节不存在");
        }
        String userId = childId(call);
        Map<String, Object> record = call.store.first("play_records", "CHAPTER_ID", call.get("CHAPTER_ID"), "USER_ID", userId);
        Map<String, Object> row = Views.map("ALBUM_ID", id, "CHAPTER_ID", call.get("CHAPTER_ID"), "USER_ID", userId,
                "CHAPTER_TIME", call.get("CHAPTER_TIME"), "RECORD_TIME", Texts.now());
        if (record != null) {
            row.put("RECORD_ID", record.get("RECORD_ID"));
        }
        call.store.insert("play_records", row);
        return Reply.ok(null);
    }

    /** VideoCourseQuestionBean list: one page of the album's questions, newest first, with their likes. */
    private static Reply questions(Call call) {
        Store store = call.store;
        String userId = childId(call);
        List<Map<String, Object>> rows = store.find("album_questions", "ALBUM_ID", Texts.str(album(call).get("ALBUM_ID")));
        Collections.reverse(rows);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> question : Store.page(rows, call.get("PAGE"), call.get("ROWS"))) {
            String id = Texts.str(question.get("QA_ID"));
            Map<String, Object> writer = Views.author(store, question.get("USER_ID"));
            Map<String, Object> item = Views.pick(question, "QA_ID", "QA_CONTENT", "QA_TIME");
            item.put("QA_FAVOR_NUM", String.valueOf(store.count("qa_likes", "QA_ID", id)));
            item.putAll(Views.pick(writer, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GRADE", "USER_ADDRESS"));
            item.put("USER_AREA", "");
            item.put("IS_LIKE", store.first("qa_likes", "QA_ID", id, "USER_ID", userId) == null ? "0" : "1");
            item.put("RETURN", new ArrayList<>());
            page.add(item);
        }
        return Reply.ok(page);
    }

    private static Reply ask(Call call) {
        call.store.insert("album_questions", Views.map("ALBUM_ID", Texts.str(album(call).get("ALBUM_ID")),
                "USER_ID", childId(call), "PARENT_ID", call.parent.get("PARENT_ID"),
                "QA_CONTENT", call.require("CONTENT", "请输入评论内容"), "QA_TIME", Texts.now()));
        return Reply.ok("提交成功", null);
    }

    private static Reply likeQuestion(Call call) {
        Map<String, Object> question = call.store.get("album_questions", call.get("QA_ID"));
        if (question == null) {
            throw new Failure("评论不存在");
        }
        String id = Texts.str(question.get("QA_ID"));
        String userId = childId(call);
        if (call.store.first("qa_likes", "QA_ID", id, "USER_ID", userId) != null) {
            throw new Failure("您已经赞过了");
        }
        call.store.insert("qa_likes", Views.map("QA_ID", id, "USER_ID", userId, "LIKE_TIME", Texts.now()));
        return Reply.ok("点赞成功", null);
    }

    /** AlbumListBean list: one page of the albums the child collected, newest first. */
    private static Reply collectedAlbums(Call call) {
        Store store = call.store;
        List<Map<String, Object>> collections = newestFirst(store.find("album_collections", "USER_ID", childId(call)), "COLLECTION_TIME");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> collection : Store.page(collections, call.get("PAGE"), call.get("ROWS"))) {
            page.add(Catalogue.album(store, store.get("albums", Texts.str(collection.get("ALBUM_ID")))));
        }
        return Reply.ok(page);
    }

    /** Whether the child paid an order (ORDER_STATUS past 0) for what TYPE (5 a video, 8 an album) and REMARKS name. */
    private static boolean paid(Store store, String userId, String type, String id) {
        for (Map<String, Object> order : store.find("orders", "USER_ID", userId, "TYPE", type, "REMARKS", id)) {
            if (!"0".equals(Texts.str(order.get("ORDER_STATUS")))) {
                return true;
            }
        }
        return false;
    }
}
