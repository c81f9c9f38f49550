/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: small value
 * helpers. The app sends every value as text, "null" included where an id was never set.
 */
package com.zenvitia.habit.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Texts {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Texts() {
    }

    /** The value as text; null and "null" become "". */
    static String str(Object value) {
        if (value == null) {
            return "";
        }
        String text = value instanceof Double && (Double) value == Math.rint((Double) value)
                ? String.valueOf(((Double) value).longValue()) : String.valueOf(value);
        return "null".equals(text) ? "" : text;
    }

    static int num(Object value, int fallback) {
        try {
            return Integer.parseInt(str(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The list a column holds, or its comma-joined text split into one. */
    static List<String> list(Object value) {
        List<String> items = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                items.add(str(item));
            }
        } else {
            for (String item : str(value).split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    static String digits(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    static String letters(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return hex(bytes);
    }

    /** "salt:sha256(salt + password)". */
    static String hashPassword(String password) {
        String salt = letters(8);
        return salt + ":" + sha256(salt + password);
    }

    static boolean checkPassword(String password, Object stored) {
        String[] parts = str(stored).split(":", 2);
        return parts.length == 2 && parts[1].equals(sha256(parts[0] + password));
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
