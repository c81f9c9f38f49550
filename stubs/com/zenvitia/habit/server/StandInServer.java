/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/. The real server
 * can't be had; this one speaks the protocol the app's code implies
 * (shared/inventory/server.md): POST /index.php?m=<Module>&a=<action>, the request map in the
 * RSA-encrypted DUOWEI field (or as plain form fields, or multipart), replies
 * {code, msg, data, integral} computed from the request and the state kept in memory. Catalogue
 * data the app never writes comes from seed.json. An unknown route answers code 99 with a
 * message. It binds 127.0.0.1 only.
 *
 * By itself: mvn -q compile exec:java (port 8083, or -Dstandin.port=...). In a test:
 * StandInServer.start(0), then run the app with -Dhabit.baseUrl=server.baseUrl().
 */
package com.zenvitia.habit.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    private final Store store = new Store();
    private final Wire wire = new Wire();
    private final Routes routes = new Routes();
    private final Uploads uploads;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        uploads = new Uploads(baseUrl);
        Accounts.register(routes);
        Catalogue.register(routes);
        Classes.register(routes);
        Habits.register(routes);
        Family.register(routes);
        Posts.register(routes);
        ClassSpace.register(routes);
        Shop.register(routes);
        Rewards.register(routes);
        Teachers.register(routes);
        Circles.register(routes);
        Attendance.register(routes);
        Discover.register(routes);
        Activities.register(routes);
        ClassServices.register(routes);
        ClassRankings.register(routes);
        CircleLists.register(routes);
        Profile.register(routes);
        Orphans.register(routes);
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a stand-in on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** "http://127.0.0.1:<port>", the value for -Dhabit.baseUrl. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets everything the app wrote and reloads the seed. */
    public synchronized void reset() {
        store.reset(baseUrl);
    }

    /** The SMS code last sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        Map<String, Object> sms = store.get("sms", phone);
        return sms == null ? null : Texts.str(sms.get("CODE"));
    }

    /**
     * Registers an account as Login/register does (family, parent, one child without a class)
     * and returns its FAMILY_ID, PARENT_ID and USER_ID.
     */
    public synchronized Map<String, String> addAccount(String phone, String password) {
        Map<String, Object> parent = Accounts.createAccount(store, phone, password, "");
        Map<String, String> ids = new LinkedHashMap<>();
        ids.put("FAMILY_ID", Texts.str(parent.get("FAMILY_ID")));
        ids.put("PARENT_ID", Texts.str(parent.get("PARENT_ID")));
        ids.put("USER_ID", Texts.str(parent.get("CURRENT_USER_ID")));
        return ids;
    }

    /** Copies of a table's rows, e.g. rows("users"). */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.all(table)) {
            rows.add(Views.copy(row));
        }
        return rows;
    }

    /** Adds (or, with an existing id, replaces) a row and returns it with its id. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        return Views.copy(store.insert(table, row));
    }

    /** Keeps a file as an upload is kept, e.g. a teacher's certificate template, and returns its URL. */
    public String saveFile(String fileName, byte[] data) {
        return uploads.save("files", fileName, data);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8083);
        StandInServer server = start(port);
        log("listening on " + server.baseUrl() + "; start the app with -Dhabit.baseUrl=" + server.baseUrl());
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] file = uploads.read(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, Uploads.contentType(path), file);
                }
            } else if ("POST".equals(method) && "/upload".equals(path)) {
                Reply reply;
                try {
                    reply = upload(exchange);
                } catch (RuntimeException e) {
                    reply = failed(e);
                }
                reply(exchange, "upload", reply);
            } else if ("POST".equals(method) && ("/index.php".equals(path) || path.startsWith("/index.php/"))) {
                String route;
                if ("/index.php".equals(path)) {
                    Map<String, String> query = Wire.urlEncoded(exchange.getRequestURI().getRawQuery());
                    route = Texts.str(query.get("m")) + "/" + Texts.str(query.get("a"));
                } else {
                    route = path.substring("/index.php/".length());
                }
                reply(exchange, route, api(exchange, route));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Reply api(HttpExchange exchange, String route) {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = Texts.str(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/")) {
                for (Wire.Part part : Wire.multipart(body, contentType)) {
                    params.put(part.name, part.fileName == null ? part.text() : uploads.save("api", part.fileName, part.data));
                }
            } else {
                params.putAll(Wire.urlEncoded(new String(body, StandardCharsets.UTF_8)));
            }
            if (params.containsKey("DUOWEI")) {
                params = wire.decrypt(params.get("DUOWEI"));
            }
            synchronized (this) {
                Routes.Handler handler = routes.get(route);
                if (handler == null) {
                    throw new Failure("未知接口 " + route);
                }
                Call call = new Call(store, baseUrl, params);
                if (!routes.isOpen(route) && call.parent == null) {
                    throw new Failure("110", "登录已失效，请重新登录");
                }
                return handler.handle(call);
            }
        } catch (RuntimeException | IOException e) {
            return failed(e);
        }
    }

    /** A refusal (Failure) with its code and message; anything else as code 99. */
    private static Reply failed(Exception e) {
        if (e instanceof Failure) {
            return new Reply(((Failure) e).code, e.getMessage(), null, "");
        }
        e.printStackTrace();
        return new Reply("99", "服务器错误：" + e, null, "");
    }

    /** POST /upload: multipart with a "dir" field and file parts; data is the list of URLs. */
    private Reply upload(HttpExchange exchange) throws IOException {
        String contentType = Texts.str(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!contentType.startsWith("multipart/")) {
            return new Reply("99", "请用 multipart/form-data 上传", null, "");
        }
        List<Wire.Part> parts = Wire.multipart(exchange.getRequestBody().readAllBytes(), contentType);
        String dir = "files";
        for (Wire.Part part : parts) {
            if (part.fileName == null && "dir".equals(part.name)) {
                dir = part.text();
            }
        }
        List<String> urls = new ArrayList<>();
        for (Wire.Part part : parts) {
            if (part.fileName != null) {
                urls.add(uploads.save(dir, part.fileName, part.data));
            }
        }
        return urls.isEmpty() ? new Reply("99", "没有收到文件", null, "") : Reply.ok("上传成功", urls);
    }

    private static void reply(HttpExchange exchange, String route, Reply reply) throws IOException {
        log(route + " -> " + reply.code + ("1".equals(reply.code) ? "" : " " + reply.msg));
        // Always HTTP 200: the app's callbacks read code and msg only from a body.
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply.envelope()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
