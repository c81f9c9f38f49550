/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: what is on the
 * wire. Form bodies, multipart bodies, and the DUOWEI field: Base64 of RSA/ECB/PKCS1Padding
 * blocks holding the request map as JSON, made by the app's hwpay.RSAUtils with the public half
 * of the project's key pair; the private half is standin-rsa-private.pem beside this file.
 */
package com.zenvitia.habit.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

final class Wire {

    /** One part of a multipart body; fileName is null for a text field. */
    static final class Part {
        String name;
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final RSAPrivateKey privateKey;

    Wire() {
        try (InputStream in = Wire.class.getResourceAsStream("standin-rsa-private.pem")) {
            if (in == null) {
                throw new IllegalStateException("standin-rsa-private.pem not on the class path");
            }
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            // the Base64 between the markers; the text before them is a comment
            pem = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----") + 27, pem.indexOf("-----END PRIVATE KEY-----"));
            privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pem)));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** k=v&k=v with UTF-8 percent-encoding (form bodies and query strings). */
    static Map<String, String> urlEncoded(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Splits a multipart/form-data body at the boundary named in its Content-Type. */
    static List<Part> multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String attribute : contentType.split(";")) {
            attribute = attribute.trim();
            if (attribute.startsWith("boundary=")) {
                boundary = attribute.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Failure("multipart 缺少 boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    part.name = attribute(header, "name");
                    part.fileName = attribute(header, "filename");
                }
            }
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // the CRLF before the delimiter
            part.data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (part.name != null) {
                parts.add(part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        Matcher matcher = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The request map inside a DUOWEI value: Base64 (line breaks tolerated), decrypted block by
     * block, read as UTF-8 JSON (or k=v&k=v when it is not an object).
     */
    Map<String, String> decrypt(String duowei) {
        String plain;
        try {
            byte[] encrypted = Base64.getMimeDecoder().decode(duowei);
            int blockSize = (privateKey.getModulus().bitLength() + 7) / 8;
            if (encrypted.length == 0 || encrypted.length % blockSize != 0) {
                throw new GeneralSecurityException("length " + encrypted.length + " is no multiple of " + blockSize);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                out.writeBytes(cipher.doFinal(encrypted, offset, blockSize));
            }
            plain = out.toString(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure("参数解密失败");
        }
        if (!plain.trim().startsWith("{")) {
            return urlEncoded(plain);
        }
        Map<String, String> values = new LinkedHashMap<>();
        JsonObject object = JsonParser.parseString(plain).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return values;
    }
}
