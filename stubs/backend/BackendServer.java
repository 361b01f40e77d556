/*
 * Stand-in for the app's backend (the heaven-api service), which can't be had here: a small HTTP
 * server on a loopback port, with its state in memory and its seed data (dictionaries, banners,
 * columns, teachers, activities, texts) in seed.json beside it. It answers every endpoint of
 * api/TwjfApiService from that state: what a user stores, it lists back. Replies are always HTTP
 * 200 with the envelope {code, msg, message, data}; code 200 with a non-null data is success, any
 * other reply carries its text in message. The "token" header names the user. A WebSocket
 * upgrade on the same address is redirected to a small listener beside it, which completes the
 * handshake (RFC 6455), answers a close frame and counts the connections. Each socket it accepts,
 * and every open socket again when an order is added, gets the home counters as one text frame:
 * {"userCount": answerers whose socket is open, "questionsNum": orders added today}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    public static final int SUCCESS = 200;
    public static final String SESSION_EXPIRED = "登录失效,请重新登录";
    private static final String API = "/heaven-api/api/";

    private final HttpServer http;
    private final String baseUrl;
    private final Random random = new Random();
    final JsonObject seed;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> everRegistered = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, JsonObject> questions = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> activities = new LinkedHashMap<>();
    final List<JsonObject> works = new ArrayList<>();
    final Set<String> follows = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Set<String> votes = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, JsonObject> payments = new HashMap<>();
    final List<JsonObject> records = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, String> imStatus = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int seq = 1000;
    private final ServerSocket sockets = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
    private final AtomicInteger socketsOpened = new AtomicInteger();
    /** Each open socket, with the user its token header named ("" for none). */
    private final Map<Socket, String> socketUsers = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            questions.put(q.get("questionId").getAsString(), q);
        }
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = newUser(str(e.getAsJsonObject(), "mobile"));
            users.remove(str(t, "userId"));
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) t.add(f.getKey(), f.getValue());
            t.addProperty("isIdentity", 1);
            t.addProperty("userIdentity", 2);
            t.addProperty("role", "answer");
            t.addProperty("audits", "1");
            users.put(str(t, "userId"), t);
        }
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            activities.put(str(a, "activityId"), a);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Thread accept = new Thread(this::acceptSockets, "websocket");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts a server on the given loopback port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        try {
            sockets.close();
        } catch (IOException ignored) {
        }
    }

    /** WebSocket connections accepted so far, and those still open. */
    public int socketsOpened() {
        return socketsOpened.get();
    }

    public int socketsOpen() {
        return socketUsers.size();
    }

    /** Serves these bytes under files/name (as an uploaded file is) and returns its address. */
    public String publishFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    /** The code last sent to this mobile (the server also prints it to its log). */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    /** A user's stored record, by mobile. */
    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private static final class Req {
        String method, path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String text = "";
        byte[] file;
        String fileName;
        JsonObject user;
    }

    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("websocket".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Upgrade"))) {
                // HttpServer cannot hand over a connection: the client follows this to the listener
                ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + sockets.getLocalPort() + path);
                ex.sendResponseHeaders(307, -1);
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring(7));
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) ex.getResponseBody().write(bytes);
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path.startsWith(API) ? path.substring(API.length()) : path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                r.text = new String(raw, StandardCharsets.UTF_8);
                if (type.contains("json") && !r.text.isEmpty()) {
                    r.body = JsonParser.parseString(r.text).getAsJsonObject();
                } else if (type.contains("form-urlencoded")) {
                    Map<String, String> form = new HashMap<>();
                    parseQuery(r.text, form);
                    for (Map.Entry<String, String> f : form.entrySet()) r.body.addProperty(f.getKey(), f.getValue());
                }
            }
            JsonObject reply;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                String userId = token == null ? null : tokens.get(token);
                r.user = userId == null ? null : users.get(userId);
                try {
                    reply = envelope(SUCCESS, "ok", route(r));
                } catch (Fail f) {
                    reply = envelope(500, f.getMessage(), null);
                }
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] out = envelope(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private void acceptSockets() {
        while (!sockets.isClosed()) {
            try {
                Socket s = sockets.accept();
                new Thread(() -> webSocket(s), "websocket-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One WebSocket: the handshake, then frames until a close frame (answered) or the end of the stream. */
    private void webSocket(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            String key = null, token = null;
            for (String line : head.toString().split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
                if (line.toLowerCase().startsWith("token:")) token = line.substring(6).trim();
            }
            if (key == null) return;
            byte[] sha1 = java.security.MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + java.util.Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            socketsOpened.incrementAndGet();
            String counters;
            synchronized (this) {
                socketUsers.put(socket, token == null || !tokens.containsKey(token) ? "" : tokens.get(token));
                counters = homeCounters();
            }
            sendText(socket, counters);
            java.io.DataInputStream frames = new java.io.DataInputStream(in);
            while (true) {
                int opcode = frames.readUnsignedByte() & 0x0f;
                int second = frames.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) length = frames.readUnsignedShort();
                else if (length == 127) length = frames.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) frames.readFully(mask);
                byte[] payload = new byte[(int) length];
                frames.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) {
                    synchronized (socket) {
                        out.write(0x88);
                        out.write(Math.min(payload.length, 125));
                        out.write(payload, 0, Math.min(payload.length, 125));
                        out.flush();
                    }
                    return;
                }
            }
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            // the client went away without a close frame
        } finally {
            socketUsers.remove(s);
        }
    }

    /** The home counters, computed from the state now. */
    private synchronized String homeCounters() {
        Set<String> online = new java.util.HashSet<>();
        for (String id : socketUsers.values()) {
            if (users.containsKey(id) && num(users.get(id), "userIdentity") == 2) online.add(id);
        }
        String today = now().substring(0, 10);
        int asked = 0;
        for (JsonObject o : orders.values()) if (str(o, "createTime").startsWith(today)) asked++;
        return obj("userCount", online.size(), "questionsNum", asked).toString();
    }

    /** Sends the home counters to every open socket. */
    private synchronized void broadcastCounters() {
        String counters = homeCounters();
        for (Socket socket : socketUsers.keySet()) sendText(socket, counters);
    }

    /** One unmasked text frame, as a server sends it; a socket that went away is passed over. */
    private static void sendText(Socket socket, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        synchronized (socket) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(0x81);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xff);
                }
                out.write(payload);
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private static JsonObject envelope(int code, String text, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", text);
        o.addProperty("message", code == SUCCESS ? "" : text);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, Req r) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : s.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) continue;
            r.fileName = new String(part.substring(name + 10, part.indexOf('"', name + 10))
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            r.file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static double dbl(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    private JsonObject me(Req r) {
        if (r.user == null) throw new Fail(SESSION_EXPIRED);
        return r.user;
    }

    private String body(Req r, String key) {
        return str(r.body, key);
    }

    private String need(Req r, String key, String message) {
        String v = body(r, key);
        if (v == null || v.isEmpty()) v = r.query.get(key);
        if (v == null || v.isEmpty()) throw new Fail(message);
        return v;
    }

    private JsonObject page(Req r, List<JsonObject> rows, String listName) {
        int page = Math.max(1, parseInt(r.query.get("page"), 1));
        int size = Math.max(1, parseInt(r.query.get("pageSize"), 10));
        int pages = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        return obj("pageNum", page, "pages", pages, "total", rows.size(), listName, list);
    }

    private static int parseInt(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private JsonObject newUser(String mobile) {
        String id = nextId("u");
        JsonObject u = obj("userId", id, "mobile", mobile, "identityCode", "INV" + id.substring(1),
                "isIdentity", 0, "userIdentity", 0, "role", "normal", "gender", 0,
                "balance", 0, "integral", 0);
        users.put(id, u);
        return u;
    }

    private JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    private JsonObject userBean(JsonObject u) {
        String token = null;
        for (Map.Entry<String, String> t : tokens.entrySet()) if (t.getValue().equals(str(u, "userId"))) token = t.getKey();
        if (token == null) {
            token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            tokens.put(token, str(u, "userId"));
        }
        return obj("userId", str(u, "userId"), "token", token, "phone", Long.parseLong(str(u, "mobile")),
                "mobile", Long.parseLong(str(u, "mobile")), "userName", str(u, "nickName"),
                "isIdentity", num(u, "isIdentity"), "userIdentity", num(u, "userIdentity"),
                "identity", str(u, "role"), "isAnswer", "answer".equals(str(u, "role")));
    }

    private static final String[] USER_INFO = {"nickName", "realName", "headPic", "province", "city", "area",
            "school", "gradeId", "gradeName", "subjectId", "subjectName", "years", "qualificationsId",
            "qualificationsName", "mandarinId", "mandarinName", "describe", "remarks", "identityCode", "mobile",
            "bankName", "bankCard", "zfbName", "zfbAccount", "gender", "userIdentity", "integral", "balance",
            "openId", "userId"};

    private JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        for (String k : USER_INFO) if (u.has(k)) info.add(k, u.get(k));
        info.addProperty("headPic", url(str(u, "headPic")));
        return info;
    }

    private String nameOf(String table, String idKey, String id, String nameKey) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), idKey))) return str(e.getAsJsonObject(), nameKey);
        }
        return null;
    }

    private void record(JsonObject u, double money, int accountType) {
        records.add(obj("userId", str(u, "userId"), "createTime", now(), "money", String.valueOf(money),
                "accountType", accountType, "auditStatus", 1));
    }

    private void addBalance(JsonObject u, double delta) {
        u.addProperty("balance", Math.round((dbl(u, "balance") + delta) * 100) / 100.0);
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(Req r) {
        String p = r.path;
        String key = r.method + " " + p;
        if (p.startsWith("im/")) return im(r, p.substring(3).split("/"));
        if (p.startsWith("user/findUserIsHistoryRegistration/")) {
            return new com.google.gson.JsonPrimitive(everRegistered.remove(p.substring(p.lastIndexOf('/') + 1)));
        }
        if (p.startsWith("user/aurora/binding/")) {
            me(r).addProperty("registerId", p.substring(p.lastIndexOf('/') + 1));
            return new JsonObject();
        }
        if (p.startsWith("user/wx/binding/")) {
            me(r).addProperty("openId", "wx-" + p.substring(p.lastIndexOf('/') + 1));
            return new JsonObject();
        }
        if (p.startsWith("order/updateOrderStatus/")) {
            String[] parts = p.split("/");
            order(parts[2]).addProperty("orderStatus", Integer.parseInt(parts[3]));
            return new JsonObject();
        }
        switch (key) {
            case "POST send/sms": return sendSms(r);
            case "POST user/userRegister": return register(r);
            case "POST user/userLogion": return login(r);
            case "POST user/userLoginByToken": throw new Fail("一键登录不可用");
            case "POST my/switch": return switchIdentity(r);
            case "POST my/cancellation": return cancellation(r);
            case "GET my/userInfo": return obj("userInfo", userInfo(me(r)), "audits", str(me(r), "audits"));
            case "POST my/updateUserInfo": return updateUserInfo(r);
            case "POST my/applyAnswer": return applyAnswer(r);
            case "GET my/applyDetails": return obj("resaon", str(me(r), "applyReason"), "audits", str(me(r), "audits"));
            case "GET select/grade": return obj("gradeList", seedArray("grades"));
            case "GET select/subject": return obj("subjectList", seedArray("subjects"));
            case "GET select/qualifications": return obj("qualificationsList", seedArray("qualifications"));
            case "GET select/mandarin": return obj("mandarinList", seedArray("mandarin"));
            case "POST upload/upload": return upload(r);
            case "POST my/feedback":
                feedback.add(obj("userId", str(me(r), "userId"), "content", need(r, "content", "请输入反馈内容"), "createTime", now()));
                return new JsonObject();
            case "GET index/banner": return obj("bannerList", links(seedArray("banners"), "bannerPic"));
            case "GET index/column": return obj("columnList", seedArray("columns"));
            case "GET index/indexQuestionList": return questionPage(r, r.query.get("columnId"), null, "questionList");
            case "GET index/hotSearch": return obj("hotSearch", names(seed.getAsJsonArray("hotSearch")));
            case "GET index/history": return obj("history", new JsonArray());
            case "GET index/search": return questionPage(r, null, need(r, "searchName", "请输入搜索内容"), "searchList");
            case "GET index/questionDetails": return questionDetails(r);
            case "POST index/follow": return follow(r);
            case "GET index/facultyTeam": return obj("facultyTeamList", teachers());
            case "GET index/facultyTeamDetails": return teacherDetails(r);
            case "GET my/myFollow": return myFollow(r);
            case "GET index/activityList": return page(r, activityRows(), "activityList");
            case "GET index/activityDetails": return activityDetails(r);
            case "POST my/vote": return vote(r);
            case "POST index/participateActivity": return participate(r);
            case "POST order/addOrder": return addOrder(r);
            case "GET order/pushAnswer": return new JsonObject();
            case "GET order/is/first": return new com.google.gson.JsonPrimitive(ordersOf(me(r), "userId").isEmpty());
            case "GET order/can/add/order/v2": return membership(me(r));
            case "GET order/can/add/order": return membership(me(r));
            case "GET order/orderList": return orderList(r);
            case "GET order/orderDetails": return obj("orderDetails", orderDetail(order(r.query.get("orderId")), me(r)));
            case "GET order/answerList": return answerList(r);
            case "GET index/answerStatistics": return answerStatistics(me(r));
            case "POST order/meetOrder": return meetOrder(r);
            case "POST order/answerType":
                order(body(r, "orderId")).addProperty("answerType", body(r, "answerType"));
                return new JsonObject();
            case "POST order/answerSuccess": return answerSuccess(r);
            case "POST order/userCannelOrder": return cancelTake(r);
            case "POST order/orderCancel": return cancelOrder(r);
            case "POST order/newOrder": return newOrder(r);
            case "POST order/sendOrder": return setStatus(r, 6);
            case "POST order/orderAppeal":
                order(body(r, "orderId")).addProperty("isExempt", 0);
                return new JsonObject();
            case "POST order/urgePay":
                order(body(r, "orderId")).addProperty("urged", true);
                return new JsonObject();
            case "POST order/orderEvaluate": return evaluate(r);
            case "POST order/orderPay": return orderPay(r);
            case "GET select/pay": return payQuery(r);
            case "POST order/sendMsg": return new JsonObject();
            case "GET my/userHeadPic": return userHeadPic(r);
            case "GET my/myAccount": return myAccount(r);
            case "GET my/billingInstructions": return obj("billingInstructions", str(seed, "billingInstructions"));
            case "POST my/recharge": return recharge(r);
            case "POST my/withdrawal": return withdrawal(r);
            case "GET my/withdrawalExplain": return obj("withdrawalExplain", str(seed, "withdrawalExplain"));
            // An Alipay auth string normally carries a real app id and a sign; this one has a
            // fixed app_id and no sign, so the Alipay SDK cannot finish an authorization from it.
            case "GET my/zfdAuthToken": return obj("apiname", "apiname=com.alipay.account.auth&app_id=standin&target_id=" + str(me(r), "userId"));
            case "POST my/zfdCode":
                me(r).addProperty("zfbUserId", body(r, "zfbUserId"));
                return new JsonObject();
            case "GET my/integralSet": return obj("integralSet", num(seed, "integralSet"));
            case "POST my/integral": return exchange(r);
            case "POST my/share": return share(r);
            case "GET my/shareList": return shareList(r);
            default: throw new Fail("未知接口: " + key);
        }
    }

    private JsonElement sendSms(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String type = need(r, "type", "缺少类型");
        boolean exists = userByMobile(mobile) != null;
        if ("1".equals(type) && exists) throw new Fail("该手机号已注册");
        if ("2".equals(type) && !exists) throw new Fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        System.out.println("[backend] sms code for " + mobile + " (type " + type + "): " + code);
        return new JsonObject();
    }

    private void checkCode(Req r, String type) {
        String mobile = need(r, "mobile", "请输入手机号");
        String code = need(r, "code", "请输入验证码");
        if (!code.equals(smsCodes.get(mobile + "/" + type))) throw new Fail("验证码错误");
        smsCodes.remove(mobile + "/" + type);
    }

    private JsonElement register(Req r) {
        checkCode(r, "1");
        String mobile = body(r, "mobile");
        if (userByMobile(mobile) != null) throw new Fail("该手机号已注册");
        JsonObject u = newUser(mobile);
        String invite = body(r, "inviteCode");
        if (invite != null && !invite.isEmpty()) {
            JsonObject inviter = null;
            for (JsonObject o : users.values()) if (invite.equals(str(o, "identityCode"))) inviter = o;
            if (inviter == null) throw new Fail("邀请码不存在");
            u.addProperty("invitedBy", str(inviter, "userId"));
        }
        everRegistered.add(mobile);
        return userBean(u);
    }

    private JsonElement login(Req r) {
        checkCode(r, "2");
        JsonObject u = userByMobile(body(r, "mobile"));
        u.addProperty("role", num(u, "userIdentity") == 2 ? "answer" : "normal");
        return userBean(u);
    }

    private JsonElement switchIdentity(Req r) {
        JsonObject u = me(r);
        if ("1".equals(body(r, "type"))) {
            if (!"1".equals(str(u, "audits"))) throw new Fail("尚未成为答主");
            u.addProperty("role", "answer");
        } else {
            u.addProperty("role", "normal");
        }
        return userBean(u);
    }

    private JsonElement cancellation(Req r) {
        JsonObject u = me(r);
        users.remove(str(u, "userId"));
        tokens.values().removeIf(id -> id.equals(str(u, "userId")));
        return new JsonObject();
    }

    private JsonElement updateUserInfo(Req r) {
        JsonObject u = me(r);
        for (Map.Entry<String, JsonElement> f : r.body.entrySet()) {
            if (!f.getValue().isJsonNull()) u.add(f.getKey(), f.getValue());
        }
        if (r.body.has("userIdentity")) {
            u.addProperty("isIdentity", 1);
            u.addProperty("role", num(u, "userIdentity") == 2 ? "answer" : "normal");
        }
        u.addProperty("gradeName", nameOf("grades", "gradeId", str(u, "gradeId"), "gradeName"));
        u.addProperty("subjectName", nameOf("subjects", "subjectId", str(u, "subjectId"), "subjectName"));
        u.addProperty("mandarinName", nameOf("mandarin", "mandarinId", str(u, "mandarinId"), "mandarinName"));
        u.addProperty("qualificationsName", nameOf("qualifications", "qualificationsId", str(u, "qualificationsId"), "qualificationsName"));
        return new JsonObject();
    }

    private JsonElement applyAnswer(Req r) {
        JsonObject u = me(r);
        updateUserInfo(r);
        u.addProperty("audits", "0");
        return new JsonObject();
    }

    private JsonElement upload(Req r) {
        if (r.file == null) throw new Fail("没有文件");
        String name = nextId("f") + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, r.file);
        return obj("src", baseUrl + "files/" + name);
    }

    private JsonElement im(Req r, String[] parts) {
        if ("POST".equals(r.method)) {
            imStatus.put(parts[1], parts[0]);
            return new JsonObject();
        }
        if ("DELETE".equals(r.method)) {
            imStatus.remove(parts[0]);
            return new JsonObject();
        }
        JsonObject o = new JsonObject();
        o.addProperty("data", imStatus.get(parts[0]));
        return o;
    }

    JsonObject order(String id) {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }


    // ---------------------------------------------------------------- home

    private JsonArray links(JsonArray rows, String field) {
        for (JsonElement e : rows) e.getAsJsonObject().addProperty(field, url(str(e.getAsJsonObject(), field)));
        return rows;
    }

    private static JsonArray names(JsonArray words) {
        JsonArray out = new JsonArray();
        for (JsonElement w : words) out.add(obj("searchName", w.getAsString()));
        return out;
    }

    private JsonObject questionRow(JsonObject q, JsonObject viewer) {
        String id = str(q, "questionId");
        return obj("questionId", id, "questionName", str(q, "questionName"), "indexContent", str(q, "indexContent"),
                "isLike", viewer != null && follows.contains(str(viewer, "userId") + "|like|" + id) ? 1 : 0);
    }

    private JsonObject questionPage(Req r, String columnId, String words, String listName) {
        String subjectId = null;
        for (JsonElement c : seed.getAsJsonArray("columns")) {
            if (columnId != null && columnId.equals(str(c.getAsJsonObject(), "columnId"))) subjectId = str(c.getAsJsonObject(), "subjectId");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (columnId != null && !String.valueOf(subjectId).equals(str(q, "subjectId"))) continue;
            if (words != null && !(String.valueOf(str(q, "questionName")).contains(words)
                    || String.valueOf(str(q, "indexContent")).contains(words))) continue;
            rows.add(questionRow(q, r.user));
        }
        Collections.reverse(rows);
        return page(r, rows, listName);
    }

    private JsonElement questionDetails(Req r) {
        JsonObject q = questions.get(r.query.get("questionId"));
        if (q == null) throw new Fail("问题不存在");
        JsonObject row = questionRow(q, r.user);
        row.addProperty("isFollow", r.user != null && follows.contains(str(r.user, "userId") + "|question|" + str(q, "questionId")) ? 1 : 0);
        JsonArray list = new JsonArray();
        list.add(row);
        return obj("question", list);
    }

    private JsonElement follow(Req r) {
        JsonObject u = me(r);
        String kind = "0".equals(body(r, "followType")) ? "like" : "1".equals(body(r, "relationType")) ? "teacher" : "question";
        String key = str(u, "userId") + "|" + kind + "|" + need(r, "relationId", "缺少关注对象");
        if (!follows.remove(key)) follows.add(key);
        return new JsonObject();
    }

    private List<JsonObject> teacherUsers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) if ("1".equals(str(u, "audits")) && num(u, "userIdentity") == 2) out.add(u);
        return out;
    }

    private JsonArray teachers() {
        JsonArray out = new JsonArray();
        for (JsonObject t : teacherUsers()) {
            out.add(obj("userId", str(t, "userId"), "headPic", url(str(t, "headPic")), "realName", str(t, "realName"),
                    "levelName", str(t, "levelName"), "school", str(t, "school"), "subjectName", str(t, "subjectName"),
                    "qualificationsName", str(t, "qualificationsName")));
        }
        return out;
    }

    private JsonElement teacherDetails(Req r) {
        JsonObject t = users.get(r.query.get("userId"));
        if (t == null) return obj("facultyTeamDetails", null);
        List<JsonObject> answered = ordersOf(t, "answerUserId");
        JsonArray comments = new JsonArray();
        double minutes = 0;
        for (JsonObject o : answered) {
            minutes += dbl(o, "answerDuration");
            if (o.has("content")) {
                JsonObject student = users.get(str(o, "userId"));
                comments.add(obj("headPic", url(str(student, "headPic")), "realName", str(student, "nickName"),
                        "createTime", str(o, "evaluateTime"), "content", str(o, "content"), "score", str(o, "score")));
            }
        }
        JsonObject detail = obj("userId", str(t, "userId"), "headPic", url(str(t, "headPic")), "realName", str(t, "realName"),
                "answerCount", String.valueOf(answered.size()), "evaluateCount", comments.size(),
                "answerDuration", String.valueOf((int) minutes), "describe", str(t, "describe"),
                "isFollow", r.user != null && follows.contains(str(r.user, "userId") + "|teacher|" + str(t, "userId")) ? 1 : 0);
        return obj("facultyTeamDetails", detail, "userEvaluateList", comments);
    }

    private JsonElement myFollow(Req r) {
        String me = str(me(r), "userId");
        boolean teachersWanted = "2".equals(r.query.get("relationType"));
        List<JsonObject> rows = new ArrayList<>();
        for (String f : follows) {
            String[] k = f.split("\\|");
            if (!k[0].equals(me)) continue;
            if (teachersWanted && "teacher".equals(k[1]) && users.containsKey(k[2])) {
                JsonObject t = users.get(k[2]);
                rows.add(obj("userId", k[2], "headPic", url(str(t, "headPic")), "realName", str(t, "realName"),
                        "school", str(t, "school"), "subjectName", str(t, "subjectName"),
                        "qualificationsName", str(t, "qualificationsName")));
            } else if (!teachersWanted && "question".equals(k[1]) && questions.containsKey(k[2])) {
                JsonObject row = questionRow(questions.get(k[2]), r.user);
                row.addProperty("isLike", str(row, "isLike"));
                rows.add(row);
            }
        }
        return page(r, rows, "myFollowList");
    }

    private List<JsonObject> worksOf(String activityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works) if (activityId.equals(str(w, "activityId"))) out.add(w);
        out.sort((a, b) -> num(b, "voteCount") - num(a, "voteCount"));
        return out;
    }

    private List<JsonObject> activityRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : activities.values()) {
            JsonObject row = a.deepCopy();
            int votes = 0;
            for (JsonObject w : worksOf(str(a, "activityId"))) votes += num(w, "voteCount");
            row.addProperty("voteCount", votes);
            row.addProperty("participateCount", worksOf(str(a, "activityId")).size());
            row.addProperty("activityPic", url(str(a, "activityPic")));
            row.addProperty("listPic", url(str(a, "listPic")));
            rows.add(row);
        }
        return rows;
    }

    private JsonElement activityDetails(Req r) {
        String id = r.query.get("activityId");
        JsonObject a = null;
        for (JsonObject row : activityRows()) if (str(row, "activityId").equals(id)) a = row;
        if (a == null) throw new Fail("活动不存在");
        String me = r.user == null ? "" : str(r.user, "userId");
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        int rank = 0;
        for (JsonObject w : worksOf(id)) {
            rank++;
            JsonObject row = w.deepCopy();
            row.addProperty("isVote", votes.contains(me + "|" + str(w, "participateId")) ? 1 : 0);
            list.add(row);
            if (me.equals(str(w, "userId"))) mine = obj("works", str(w, "works"), "voteCount", str(w, "voteCount"), "ranking", rank);
        }
        return obj("participateCount", list.size(), "voteCount", num(a, "voteCount"), "isparticipate", mine == null ? 0 : 1,
                "activityDetails", a, "userParticipate", mine, "participateList", list);
    }

    private JsonElement vote(Req r) {
        JsonObject u = me(r);
        String id = need(r, "participateId", "缺少作品");
        JsonObject work = null;
        for (JsonObject w : works) if (id.equals(str(w, "participateId"))) work = w;
        if (work == null) throw new Fail("作品不存在");
        if (!votes.add(str(u, "userId") + "|" + id)) throw new Fail("已经投过票了");
        work.addProperty("voteCount", num(work, "voteCount") + 1);
        return new JsonObject();
    }

    private JsonElement participate(Req r) {
        JsonObject u = me(r);
        String activityId = need(r, "activityId", "缺少活动");
        if (!activities.containsKey(activityId)) throw new Fail("活动不存在");
        works.removeIf(w -> activityId.equals(str(w, "activityId")) && str(u, "userId").equals(str(w, "userId")));
        works.add(obj("participateId", nextId("w"), "activityId", activityId, "userId", str(u, "userId"),
                "realName", str(u, "nickName"), "works", need(r, "works", "请上传作品"), "voteCount", 0));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> ordersOf(JsonObject u, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) if (str(u, "userId").equals(str(o, field))) out.add(o);
        Collections.reverse(out);
        return out;
    }

    private JsonElement membership(JsonObject u) {
        String expire = str(u, "memberExpireDate");
        boolean member = expire != null && expire.compareTo(now()) > 0;
        return obj("isMember", member, "isCanAddOrder", member, "memberExpireDate", member ? expire : null);
    }

    private JsonElement addOrder(Req r) {
        JsonObject u = me(r);
        if (!membership(u).getAsJsonObject().get("isCanAddOrder").getAsBoolean()) throw new Fail("请先开通会员");
        String id = nextId("o");
        JsonObject o = obj("orderId", id, "userId", str(u, "userId"), "askTitle", need(r, "askTitle", "请输入问题标题"),
                "describe", body(r, "describe"), "gradeId", body(r, "gradeId"), "subjectId", body(r, "subjectId"),
                "orderStatus", 0, "createTime", now(), "roomId", id.substring(1));
        o.add("orderFileList", r.body.has("orderFile") ? r.body.get("orderFile") : new JsonArray());
        orders.put(id, o);
        questions.put(id, obj("questionId", id, "questionName", str(o, "askTitle"), "indexContent", str(o, "describe"),
                "subjectId", str(o, "subjectId")));
        broadcastCounters();
        return new JsonObject();
    }

    private JsonObject orderRow(JsonObject o, JsonObject viewer) {
        boolean asAnswerer = str(viewer, "userId").equals(str(o, "answerUserId"));
        JsonObject other = users.get(str(o, asAnswerer ? "userId" : "answerUserId"));
        JsonObject teacher = users.get(str(o, "answerUserId"));
        return obj("orderId", str(o, "orderId"), "orderPrice", dbl(o, "orderPrice"), "askTitle", str(o, "askTitle"),
                "answerCount", teacher == null ? "0" : String.valueOf(ordersOf(teacher, "answerUserId").size()),
                "answerType", str(o, "answerType"), "orderStatus", num(o, "orderStatus"), "createTime", str(o, "createTime"),
                "headPic", url(str(other, "headPic")), "realName", other == null ? null : str(other, asAnswerer ? "nickName" : "realName"),
                "gradeName", nameOf("grades", "gradeId", str(o, "gradeId"), "gradeName"),
                "subjectName", nameOf("subjects", "subjectId", str(o, "subjectId"), "subjectName"),
                "answerDuration", str(o, "answerDuration"), "satisfiedCount", str(o, "isSatisfied"), "answerTime", str(o, "answerTime"));
    }

    private JsonElement orderList(Req r) {
        JsonObject u = me(r);
        String status = r.query.get("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(u, "answer".equals(str(u, "role")) ? "answerUserId" : "userId")) {
            if (status == null || status.equals(str(o, "orderStatus"))) rows.add(orderRow(o, u));
        }
        return page(r, rows, "orderList");
    }

    private JsonObject orderDetail(JsonObject o, JsonObject viewer) {
        JsonObject row = orderRow(o, viewer);
        JsonObject teacher = users.get(str(o, "answerUserId"));
        for (String k : new String[]{"userId", "answerUserId", "describe", "answerText", "payType", "isSatisfied", "score",
                "content", "explainTime", "roomId", "isExempt", "answerIncome"}) {
            if (o.has(k)) row.add(k, o.get(k));
        }
        row.addProperty("orderStatus", str(o, "orderStatus"));
        row.addProperty("orderPrice", str(o, "orderPrice"));
        row.addProperty("questionName", str(o, "askTitle"));
        row.addProperty("qualificationsName", str(teacher, "qualificationsName"));
        row.addProperty("satisfiedCount", str(o, "isSatisfied"));
        row.addProperty("isAppeal", num(o, "orderStatus") == 1 ? 1 : 0);
        JsonArray files = new JsonArray();
        for (JsonElement f : o.getAsJsonArray("orderFileList")) files.add(f);
        row.add("orderFileList", files);
        return row;
    }

    private JsonElement answerList(Req r) {
        JsonObject u = me(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            int status = num(o, "orderStatus");
            if ((status == 0 || status == 5) && str(o, "answerUserId") == null && !str(u, "userId").equals(str(o, "userId"))) {
                JsonObject student = users.get(str(o, "userId"));
                rows.add(obj("orderId", str(o, "orderId"), "askTitle", str(o, "askTitle"), "createTime", str(o, "createTime"),
                        "gradeName", nameOf("grades", "gradeId", str(o, "gradeId"), "gradeName"),
                        "subjectName", nameOf("subjects", "subjectId", str(o, "subjectId"), "subjectName"),
                        "realName", str(student, "nickName")));
            }
        }
        Collections.reverse(rows);
        return page(r, rows, "answerList");
    }

    private JsonElement answerStatistics(JsonObject u) {
        int satisfied = 0;
        double minutes = 0, income = 0;
        List<JsonObject> answered = ordersOf(u, "answerUserId");
        for (JsonObject o : answered) {
            if ("2".equals(str(o, "isSatisfied"))) satisfied++;
            minutes += dbl(o, "answerDuration");
            income += dbl(o, "answerIncome");
        }
        return obj("answerStatistics", obj("satisfiedCount", satisfied, "answerDuration", minutes,
                "orderCount", answered.size(), "answerIncome", income));
    }

    private JsonElement meetOrder(Req r) {
        JsonObject u = me(r);
        JsonObject o = order(body(r, "orderId"));
        if (str(o, "answerUserId") != null && !str(u, "userId").equals(str(o, "answerUserId"))) throw new Fail("订单已被接走");
        o.addProperty("answerUserId", str(u, "userId"));
        if ("7".equals(body(r, "orderStatus"))) {
            o.addProperty("orderStatus", 7);
            o.addProperty("explainTime", body(r, "explainTime"));
        }
        return new JsonObject();
    }

    private JsonElement answerSuccess(Req r) {
        JsonObject o = order(body(r, "orderId"));
        double minutes = Math.max(1, Double.parseDouble(need(r, "answerDuration", "缺少时长")));
        double price = Math.round(minutes * dbl(seed, "pricePerMinute") * 100) / 100.0;
        o.addProperty("orderStatus", 1);
        o.addProperty("answerDuration", String.valueOf((int) minutes));
        o.addProperty("answerText", body(r, "answerText"));
        o.addProperty("answerTime", now());
        o.addProperty("orderPrice", String.valueOf(price));
        o.addProperty("answerIncome", String.valueOf(price));
        return new JsonObject();
    }

    private JsonElement cancelTake(Req r) {
        JsonObject o = order(body(r, "orderId"));
        o.remove("answerUserId");
        o.addProperty("orderStatus", 0);
        return new JsonObject();
    }

    private JsonElement cancelOrder(Req r) {
        JsonObject o = order(body(r, "orderId"));
        if (num(o, "orderStatus") == 7) {
            o.remove("explainTime");
            o.addProperty("orderStatus", 0);
        } else {
            o.addProperty("orderStatus", 4);
        }
        return new JsonObject();
    }

    private JsonElement newOrder(Req r) {
        JsonObject old = order(body(r, "orderId"));
        String id = nextId("o");
        JsonObject o = obj("orderId", id, "userId", str(old, "userId"), "askTitle", str(old, "askTitle"),
                "describe", str(old, "describe"), "gradeId", str(old, "gradeId"), "subjectId", str(old, "subjectId"),
                "orderStatus", 0, "createTime", now(), "roomId", id.substring(1));
        o.add("orderFileList", old.get("orderFileList").deepCopy());
        orders.put(id, o);
        broadcastCounters();
        return obj("orderId", id);
    }

    private JsonElement setStatus(Req r, int status) {
        order(body(r, "orderId")).addProperty("orderStatus", status);
        return new JsonObject();
    }

    private JsonElement evaluate(Req r) {
        JsonObject o = order(body(r, "orderId"));
        // The app shows an answered order (1) as paid (OrderDetailActivity turns "1" into "2") and offers evaluation.
        if (num(o, "orderStatus") != 1 && num(o, "orderStatus") != 2) throw new Fail("订单未支付，不能评价");
        o.addProperty("content", body(r, "content"));
        o.addProperty("isSatisfied", need(r, "isSatisfied", "请选择满意度"));
        o.addProperty("score", body(r, "score"));
        o.addProperty("evaluateTime", now());
        o.addProperty("orderStatus", 3);
        return new JsonObject();
    }

    private JsonObject pending(JsonObject u, String kind, String target, double amount, String payType) {
        String payId = nextId("p");
        payments.put(payId, obj("userId", str(u, "userId"), "kind", kind, "target", target, "amount", amount, "paid", false));
        JsonObject out = obj("payId", payId);
        if ("1".equals(payType)) {
            // A real payment backend signs these fields with its merchant key, but this map has a
            // fixed appid and partnerid and an empty sign, so the WeChat SDK cannot complete a
            // payment from it; only the prepayid, which is the payId, ties it back to this server.
            out.add("wxPayMap", obj("appid", "wx-standin", "partnerid", "standin", "prepayid", payId,
                    "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", ""));
        } else {
            // Alipay's SDK expects a signed order string, but this one carries only the trade
            // number and the amount, with no app id or sign, so no Alipay payment can start from
            // it.
            out.add("zfbPayMap", obj("data", "out_trade_no=" + payId + "&total_amount=" + amount));
        }
        return out;
    }

    private JsonElement orderPay(Req r) {
        JsonObject u = me(r);
        JsonObject o = order(body(r, "orderId"));
        if (num(o, "orderStatus") != 1) throw new Fail("订单状态不能支付");
        double price = dbl(o, "orderPrice");
        String payType = need(r, "payType", "请选择支付方式");
        o.addProperty("payType", payType);
        if (!"3".equals(payType)) return pending(u, "order", str(o, "orderId"), price, payType);
        if (dbl(u, "balance") < price) throw new Fail("余额不足");
        addBalance(u, -price);
        record(u, price, 3);
        JsonObject teacher = users.get(str(o, "answerUserId"));
        if (teacher != null) {
            addBalance(teacher, dbl(o, "answerIncome"));
            record(teacher, dbl(o, "answerIncome"), 3);
        }
        o.addProperty("orderStatus", 2);
        return new JsonObject();
    }

    private JsonElement payQuery(Req r) {
        JsonObject pay = payments.get(r.query.get("payId"));
        if (pay == null) throw new Fail("支付单不存在");
        // Nothing here confirms a payment with WeChat or Alipay, so every query answers unpaid.
        return obj("resultMap", obj("return_code", pay.get("paid").getAsBoolean() ? "SUCCESS" : "NOTPAY", "appid", "wx-standin"));
    }

    private JsonElement userHeadPic(Req r) {
        JsonObject u = users.get(r.query.get("userId"));
        if (u == null) throw new Fail("用户不存在");
        return obj("userHeadPic", url(str(u, "headPic")), "realName", str(u, num(u, "userIdentity") == 2 ? "realName" : "nickName"));
    }

    // ---------------------------------------------------------------- wallet, credits, sharing

    private JsonElement myAccount(Req r) {
        String me = str(me(r), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : records) if (me.equals(str(rec, "userId"))) rows.add(rec);
        Collections.reverse(rows);
        return page(r, rows, "myAccountList");
    }

    private JsonElement recharge(Req r) {
        JsonObject u = me(r);
        double money = Double.parseDouble(need(r, "rechargeMoney", "请输入充值金额"));
        if (money <= 0) throw new Fail("充值金额有误");
        return pending(u, "recharge", null, money, need(r, "payType", "请选择支付方式"));
    }

    private JsonElement withdrawal(Req r) {
        JsonObject u = me(r);
        double money = Double.parseDouble(need(r, "money", "请输入提现金额"));
        if (money <= 0 || money > dbl(u, "balance")) throw new Fail("提现金额超过余额");
        addBalance(u, -money);
        record(u, money, 2);
        return new JsonObject();
    }

    private JsonElement exchange(Req r) {
        JsonObject u = me(r);
        int integral = parseInt(need(r, "integral", "请输入积分"), -1);
        int rule = num(seed, "integralSet");
        if (integral <= 0 || integral % rule != 0) throw new Fail("积分必须是" + rule + "的倍数");
        if (integral > num(u, "integral")) throw new Fail("积分不足");
        u.addProperty("integral", num(u, "integral") - integral);
        addBalance(u, integral / rule);
        record(u, integral / rule, 5);
        return new JsonObject();
    }

    private JsonElement share(Req r) {
        JsonObject u = me(r);
        String type = need(r, "shareType", "缺少分享类型");
        String id = need(r, "relationId", "缺少分享对象");
        String title = "1".equals(type) ? str(questions.get(id), "questionName")
                : "2".equals(type) ? str(orders.get(id), "askTitle") : str(activities.get(id), "activityName");
        shares.add(obj("userId", str(u, "userId"), "title", title, "integral", "1", "createTime", now(),
                "shareType", Integer.parseInt(type), "relationId", id));
        u.addProperty("integral", num(u, "integral") + 1);
        return new JsonObject();
    }

    private JsonElement shareList(Req r) {
        String me = str(me(r), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shares) if (me.equals(str(s, "userId"))) rows.add(s);
        Collections.reverse(rows);
        return page(r, rows, "shareList");
    }
}
