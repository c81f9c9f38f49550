/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: catalogue reads.
 * Start page, app version, documents, discover banners and the discover home, from the seed's
 * tables plus the counts the app's own writes add (likes, comments, orders, plays).
 */
package com.zenvitia.habit.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Catalogue {

    private Catalogue() {
    }

    static void register(Routes routes) {
        routes.open("Index", "index2", Catalogue::startPage);
        routes.open("Work", "versionNew", Catalogue::newestVersion);
        routes.open("User", "fileContent", Catalogue::document);
        routes.open("Find", "adList", Catalogue::ads);
        routes.open("Find", "findIndex", Catalogue::discoverHome);
    }

    /** SplashADInfo / SplashBean: the newest start page. */
    private static Reply startPage(Call call) {
        List<Map<String, Object>> pages = call.store.all("splash");
        if (pages.isEmpty()) {
            throw new Failure("暂无启动页");
        }
        return Reply.ok(Views.pick(pages.get(pages.size() - 1), "STARTPAGE_PHOTO", "STARTPAGE_TYPE", "STARTPAGE_URL",
                "FIND_TYPE", "STARTTEN_PHOTO", "ACTIVITY_TYPE", "FIND_TYPE_FORMAT"));
    }

    /** ProtocolBean: the document of TYPE; the activity rules page sends none and gets the rules (5). */
    private static Reply document(Call call) {
        Map<String, Object> document = call.store.get("documents", call.get("TYPE").isEmpty() ? "5" : call.get("TYPE"));
        if (document == null) {
            throw new Failure("文档不存在");
        }
        return Reply.ok(Views.copy(document));
    }

    /** NewVersionInfo: the version with the highest VCODE. */
    private static Reply newestVersion(Call call) {
        Map<String, Object> newest = null;
        for (Map<String, Object> version : call.store.all("versions")) {
            if (newest == null || Texts.num(version.get("VCODE"), 0) > Texts.num(newest.get("VCODE"), 0)) {
                newest = version;
            }
        }
        if (newest == null) {
            throw new Failure("暂无版本信息");
        }
        return Reply.ok(Views.pick(newest, "VID", "VTYPE", "VCODE", "VCONTENT", "VURL"));
    }

    /** BannerBean list: the shown ads of POSITION, by FIND_AD_ORDER. */
    private static Reply ads(Call call) {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : call.store.find("ads", "FIND_AD_AREA", call.get("POSITION"), "FIND_AD_STATUS", "1")) {
            ads.add(Views.copy(ad));
        }
        ads.sort(Comparator.comparingInt(ad -> Texts.num(ad.get("FIND_AD_ORDER"), 0)));
        return Reply.ok(ads);
    }

    /**
     * FaxianDataBean: today's picks (FIND_ISTODAY 1), the videos and goods shown on the discover
     * home (INDEX_SHOW 1), and one page of all articles, newest first.
     */
    private static Reply discoverHome(Call call) {
        Store store = call.store;
        List<Map<String, Object>> today = new ArrayList<>();
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> article : store.all("articles")) {
            if ("1".equals(Texts.str(article.get("FIND_ISTODAY")))) {
                today.add(article(store, article));
            }
            articles.add(article);
        }
        articles.sort(Comparator.comparing((Map<String, Object> article) -> Texts.str(article.get("FIND_TIME"))).reversed());
        List<Map<String, Object>> findList = new ArrayList<>();
        for (Map<String, Object> article : Store.page(articles, call.get("PAGE"), call.get("ROWS"))) {
            findList.add(article(store, article));
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> album : store.find("albums", "INDEX_SHOW", "1")) {
            videos.add(album(store, album));
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> product : store.find("goods", "INDEX_SHOW", "1")) {
            Map<String, Object> item = Views.pick(product, "PRODUCT_ID", "PRODUCT_NAME");
            List<String> pictures = Texts.list(product.get("PRODUCT_PIC"));
            item.put("PRODUCT_PIC", pictures.isEmpty() ? "" : pictures.get(0));
            int sold = 0;
            for (Map<String, Object> order : store.find("orders", "PRODUCT_ID", Texts.str(product.get("PRODUCT_ID")))) {
                sold += Texts.num(order.get("PRODUCT_NUM"), 1);
            }
            item.put("PRODUCT_SALES_VOLUMN", String.valueOf(sold));
            item.putAll(Views.pick(product, "PRODUCT_MONEY"));
            goods.add(item);
        }
        return Reply.ok(Views.map("TODAYLIST", today, "VIDEOLIST", videos, "GOODLIST", goods, "FINDLIST", findList));
    }

    /** FaxianArticleBean, with its type's name and format and live like/comment counts. */
    static Map<String, Object> article(Store store, Map<String, Object> article) {
        String id = Texts.str(article.get("FIND_ID"));
        Map<String, Object> type = store.get("find_types", Texts.str(article.get("FIND_TYPE_ID")));
        Map<String, Object> item = Views.pick(article, "FIND_ID", "FIND_SOURCE", "FIND_TYPE_ID", "FIND_TITLE",
                "FIND_TYPE", "FIND_ABSTRACT", "FIND_PIC1", "FIND_PIC2", "FIND_PIC3", "ACTIVITY_ID", "PRODUCT_ID",
                "HABIT_NAME", "FIND_LOOK");
        item.put("HABIT_NAME_ENCODE", URLEncoder.encode(Texts.str(article.get("HABIT_NAME")), StandardCharsets.UTF_8));
        item.put("FIND_LIKE", String.valueOf(store.count("find_likes", "FIND_ID", id)));
        item.put("FIND_COMMENT", String.valueOf(store.count("find_comments", "FIND_ID", id)));
        item.put("FIND_TYPE_NAME", type == null ? "" : Texts.str(type.get("FIND_TYPE_NAME")));
        item.put("FIND_TYPE_FORMAT", type == null ? "" : Texts.str(type.get("FIND_TYPE_FORMAT")));
        return item;
    }

    /** AlbumListBean; ALBUM_STUDY counts the children who played it. */
    static Map<String, Object> album(Store store, Map<String, Object> album) {
        Map<String, Object> item = Views.pick(album, "IS_UPDATE", "ALBUM_ID", "ALBUM_REMARK", "ALBUM_PIC", "ALBUM_NAME",
                "ALBUM_TIME", "ALBUM_TYPE", "ALBUM_SOURCE");
        List<String> players = new ArrayList<>();
        for (Map<String, Object> record : store.find("play_records", "ALBUM_ID", Texts.str(album.get("ALBUM_ID")))) {
            if (!players.contains(Texts.str(record.get("USER_ID")))) {
                players.add(Texts.str(record.get("USER_ID")));
            }
        }
        item.put("ALBUM_STUDY", String.valueOf(players.size()));
        return item;
    }
}
