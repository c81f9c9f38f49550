/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the in-memory
 * state. Tables of rows whose keys are the bean field names the app reads; catalogue tables are
 * loaded from seed.json, the rest are filled by the requests the app makes.
 */
package com.zenvitia.habit.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** Id column of each table; rows of other tables have no generated id. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        // written by requests (users also holds the seeded teachers)
        KEYS.put("families", "FAMILY_ID");
        KEYS.put("parents", "PARENT_ID");
        KEYS.put("sessions", "TOKEN");
        KEYS.put("sms", "USER_PHONE");
        KEYS.put("users", "USER_ID");
        KEYS.put("user_habits", "USER_HABIT_ID");
        KEYS.put("develops", "HABIT_DEVELOP_ID");
        KEYS.put("develop_likes", "LIKE_ID");
        KEYS.put("develop_comments", "HABIT_DEVELOP_COMMENT_ID");
        KEYS.put("evaluations", "HABIT_EVALUATION_ID");
        KEYS.put("evaluation_likes", "LIKE_ID");
        KEYS.put("evaluation_comments", "EVALUATION_COMMENT_ID");
        KEYS.put("mails", "MAIL_ID");
        KEYS.put("messages", "USER_MESSAGE_ID");
        KEYS.put("notice_reads", "READ_ID");
        KEYS.put("school_invitations", "INVITATION_ID");
        KEYS.put("class_applications", "APPLY_ID");
        KEYS.put("find_likes", "LIKE_ID");
        KEYS.put("find_comments", "FIND_COMMENT_ID");
        KEYS.put("play_records", "RECORD_ID");
        KEYS.put("orders", "ORDER_ID");
        KEYS.put("circle_members", "MEMBER_ID");
        KEYS.put("follows", "FOLLOW_ID");
        KEYS.put("user_likes", "LIKE_ID");
        KEYS.put("user_looks", "LOOK_ID");
        KEYS.put("awards", "USER_AWARD_ID");
        KEYS.put("activity_members", "MEMBER_ID");
        // class feed: reports on posts and circles
        KEYS.put("develop_feedbacks", "DEVELOP_FEEDBACK_ID");
        KEYS.put("circle_feedbacks", "CIRCLE_FEEDBACK_ID");
        // teachers (Teachers.java): comments on teachers, answers to replies, collection videos,
        // questionnaire answers (recorded by the questionnaire page), collection pictures (seed)
        KEYS.put("teacher_comments", "TEACHER_COMMENT_ID");
        KEYS.put("evaluation_returns", "RETURN_ID");
        KEYS.put("collect_videos", "COLLECT_ID");
        KEYS.put("questionnaire_answers", "ANSWER_ID");
        KEYS.put("collect_pictures", "PICTURE_ID");
        // attendance (Attendance.java): cards bound, leave requests, pick-up persons; the card readers' punches from seed.json
        KEYS.put("cards", "USER_CARD_ID");
        KEYS.put("leaves", "LEAVE_ID");
        KEYS.put("surrogates", "SURRO_ID");
        KEYS.put("punches", "PUNCH_ID");
        // discover: collections, comment likes, album questions and their likes
        KEYS.put("find_collections", "COLLECTION_ID");
        KEYS.put("find_comment_likes", "LIKE_ID");
        KEYS.put("album_collections", "COLLECTION_ID");
        KEYS.put("album_questions", "QA_ID");
        KEYS.put("qa_likes", "LIKE_ID");
        // my tab and settings
        KEYS.put("feedbacks", "FEEDBACK_ID");
        // catalogue, from seed.json
        KEYS.put("splash", "STARTPAGE_ID");
        KEYS.put("versions", "VID");
        KEYS.put("documents", "TYPE");
        KEYS.put("family_roles", "PARENT_ROLE");
        KEYS.put("grades", "GRADE_ID");
        KEYS.put("schools", "SCHOOL_ID");
        KEYS.put("classes", "CLASS_ID");
        KEYS.put("class_notices", "NOTICE_ID");
        KEYS.put("habit_classes", "HABIT_CLASS_ID");
        KEYS.put("habits", "HABIT_ID");
        KEYS.put("trees", "HABIT_TREE_ID");
        KEYS.put("ads", "FIND_AD_ID");
        KEYS.put("find_types", "FIND_TYPE_ID");
        KEYS.put("articles", "FIND_ID");
        KEYS.put("albums", "ALBUM_ID");
        KEYS.put("goods", "PRODUCT_ID");
        KEYS.put("activity_classes", "ACTIVITY_CLASS_ID");
        KEYS.put("activities", "ACTIVITY_ID");
        // shop, payments and rewards (Shop.java, Rewards.java): written by requests, areas from seed.json
        KEYS.put("addresses", "USER_ADDRESS_ID");
        KEYS.put("integral_records", "RECORD_ID");
        KEYS.put("award_likes", "LIKE_ID");
        KEYS.put("award_comments", "AWARD_COMMENT_ID");
        KEYS.put("award_descs", "DESC_ID");
        KEYS.put("areas", "AREA_ID");
        // circles: the seeded circles and their notices, and the applications to private circles
        KEYS.put("circles", "CIRCLE_ID");
        KEYS.put("circle_notices", "CIRCLE_NOTICE_ID");
        KEYS.put("circle_applications", "USER_APPLY_ID");
        // discover: album classes and the chapters of albums
        KEYS.put("album_classes", "ALBUM_CLASS_ID");
        KEYS.put("chapters", "CHAPTER_ID");
        // activities (Activities.java): their notices and a challenge's prizes, from seed.json
        KEYS.put("activity_notices", "ACTIVITY_MESSAGE_ID");
        KEYS.put("activity_awards", "ACTIVITY_AWARD_ID");
        // habit trees (Habits.java): family rewards the app writes, everyday practice questions from seed.json
        KEYS.put("family_awards", "FAMILY_AWARD_ID");
        KEYS.put("practices", "HLID");
        // class services (ClassServices.java): the fees of the classes' service terms, from seed.json
        KEYS.put("class_fees", "CLASS_ID");
        // screens nothing opens (Orphans.java, jobs 109-116): withdrawals, gift claims
        KEYS.put("trades", "TRADE_ID");
        KEYS.put("gift_claims", "CLAIM_ID");
    }

    private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> sequences = new LinkedHashMap<>();

    /**
     * Empties every table and loads the catalogue from the seed resource; "${base}" in its texts
     * becomes the server's base URL. Keys starting with "_" are comments.
     */
    void reset(String baseUrl) {
        tables.clear();
        sequences.clear();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Type rowsType = new TypeToken<List<LinkedHashMap<String, Object>>>() {
            }.getType();
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (table.getKey().startsWith("_")) {
                    continue;
                }
                if (!KEYS.containsKey(table.getKey())) {
                    throw new IllegalStateException("seed.json: unknown table " + table.getKey());
                }
                List<Map<String, Object>> rows = new Gson().fromJson(table.getValue(), rowsType);
                for (Map<String, Object> row : rows) {
                    Map<String, Object> values = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> column : row.entrySet()) {
                        values.put(column.getKey(), withBase(column.getValue(), baseUrl));
                    }
                    insert(table.getKey(), values);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object withBase(Object value, String baseUrl) {
        if (value instanceof String) {
            return ((String) value).replace("${base}", baseUrl);
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(withBase(item, baseUrl));
            }
            return items;
        }
        return value;
    }

    private Map<String, Map<String, Object>> table(String name) {
        String key = KEYS.get(name);
        if (key == null) {
            throw new IllegalArgumentException("unknown table " + name);
        }
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /**
     * Adds a row, giving it the next number as id when its id column is empty, and returns the
     * stored row. A row with an existing id replaces the old one.
     */
    Map<String, Object> insert(String name, Map<String, Object> values) {
        Map<String, Map<String, Object>> table = table(name);
        String key = KEYS.get(name);
        Map<String, Object> row = new LinkedHashMap<>(values);
        String id = Texts.str(row.get(key));
        int sequence = sequences.getOrDefault(name, 0);
        if (id.isEmpty()) {
            sequence++;
            id = String.valueOf(sequence);
            row.put(key, id);
        } else if (id.matches("\\d{1,9}")) {
            sequence = Math.max(sequence, Integer.parseInt(id));
        }
        sequences.put(name, sequence);
        table.put(id, row);
        return row;
    }

    Map<String, Object> get(String name, String id) {
        return id == null ? null : table(name).get(id);
    }

    Map<String, Object> remove(String name, String id) {
        return table(name).remove(id);
    }

    /** Rows in insertion order. */
    List<Map<String, Object>> all(String name) {
        return new ArrayList<>(table(name).values());
    }

    /**
     * Rows whose columns equal the given values: find("users", "FAMILY_ID", "3"). A column holding
     * a list matches when the list contains the value.
     */
    List<Map<String, Object>> find(String name, String... columnValues) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(name).values()) {
            if (matches(row, columnValues)) {
                found.add(row);
            }
        }
        return found;
    }

    Map<String, Object> first(String name, String... columnValues) {
        List<Map<String, Object>> found = find(name, columnValues);
        return found.isEmpty() ? null : found.get(0);
    }

    int count(String name, String... columnValues) {
        return find(name, columnValues).size();
    }

    static boolean matches(Map<String, Object> row, String... columnValues) {
        for (int i = 0; i < columnValues.length; i += 2) {
            Object value = row.get(columnValues[i]);
            String wanted = columnValues[i + 1];
            if (value instanceof List) {
                boolean contained = false;
                for (Object item : (List<?>) value) {
                    contained |= Texts.str(item).equals(wanted);
                }
                if (!contained) {
                    return false;
                }
            } else if (!Texts.str(value).equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    /** One page of rows: PAGE counts from 1; ROWS defaults to 10. */
    static <T> List<T> page(List<T> rows, String page, String size) {
        int pageNo = Math.max(1, Texts.num(page, 1));
        int rowsPerPage = Math.max(1, Texts.num(size, 10));
        int from = (pageNo - 1) * rowsPerPage;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + rowsPerPage)));
    }
}
