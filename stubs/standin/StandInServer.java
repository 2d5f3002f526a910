/*
 * Stand-in for the app's three servers (app server "app/...", camera cloud "api/lapp/...", ID-card OCR),
 * none of which can be had: one in-memory HTTP server on one port, for tests and the start command.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInServer {

    static final String RELOGIN = "登陆验证失效,请重新登录";

    /** A path's work: returns the reply's data, or throws Fail for an error reply. */
    interface Handler {
        Object handle(Req req);
    }

    /** One request: its query and form fields or JSON body, and the logged-in user (null without a valid token). */
    static class Req {
        final Map<String, String> params;
        final String body;
        final User user;

        Req(Map<String, String> params, String body, User user) {
            this.params = params;
            this.body = body;
            this.user = user;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** An error reply: status 0 (app server) or the given code (camera cloud) with this text. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String info) {
            this("0", info);
        }

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** kind: the envelope it answers in. */
    private static class Route {
        static final int APP = 0, EZ = 1, OCR = 2;
        final int kind;
        final boolean login;
        final Handler handler;

        Route(int kind, boolean login, Handler handler) {
            this.kind = kind;
            this.login = login;
            this.handler = handler;
        }
    }

    /** Field names as the app's UserInfoBean; the password never leaves the server. */
    static class User {
        int user_id;
        String token;
        String phone = "";
        String nickname = "";
        String head_image = "";
        int sex;
        int check_status;
        String qq = "";
        String email = "";
        int is_binding;
        String type = "";
        String unique_code = "";
        transient String password;
        // the real-name submission (app/User/realName), kept for review, not part of UserInfoBean
        transient String real_name;
        transient String real_card_number;
        transient String real_card_due_img;
        transient String real_card_back_img;
    }

    static class Family {
        int family_id;
        String family_name;
        int equipment_id;
        String equipment_code;
        String address = "";
        String lat = "";
        String lng = "";
        int is_online = 1;
        /** user_id -> level (1 admin, 2 member) */
        final Map<Integer, Integer> members = new LinkedHashMap<>();
    }

    /** Field names as the app's MessageBean; type 1 system, 2 device; status 1 once read. */
    static class Message {
        int message_id;
        transient int user_id;
        transient int type;
        int son_type;
        String title = "";
        String content = "";
        int jump_id;
        int add_time;
        int status;
        String type_name = "";
        transient boolean deleted;
    }

    private final int port;
    private HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();

    // each area's paths and state; tests reach them through these fields
    public final ProfileRoutes profile;
    public final FamilyRoutes family;
    public final DeviceRoutes device;
    public final CameraCloudRoutes cloud;
    public final SceneRoutes scene;
    public final MessageRoutes message;

    final Map<String, User> users = new LinkedHashMap<>();       // by phone
    final Map<String, User> tokens = new HashMap<>();            // by login token
    final Map<String, User> socialites = new HashMap<>();        // by type + ":" + unique_code
    final List<Family> families = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();              // served back at their path
    final Map<String, String> smsCodes = new HashMap<>();       // by phone + ":" + type
    final Map<String, String> lastSms = new HashMap<>();         // by phone
    final Map<String, Long> ezTokens = new HashMap<>();          // camera cloud token -> expiry
    private final Map<String, Integer> requests = new HashMap<>();  // by path
    private final Map<String, String> queries = new HashMap<>();    // the last one, by path
    int nextUserId = 1;
    int nextFamilyId = 1;

    public StandInServer(int port) {
        this.port = port;

        // Login
        app("app/Login/sendSms", false, this::sendSms);
        app("app/Login/register", false, this::register);
        app("app/Login/login", false, this::login);
        app("app/Login/loginSocialite", false, this::loginSocialite);
        app("app/Login/loginSocialitePhone", false, this::loginSocialitePhone);
        app("app/Login/resetPassword", false, this::resetPassword);
        app("app/Login/updatePassword", true, this::updatePassword);
        // User
        app("app/User/userInfo", true, req -> req.user);
        // Family
        app("app/Family/familyList", true, this::familyList);
        // Message
        app("app/Message/unreadMsgNum", true, this::unreadMsgNum);
        // Camera cloud
        ez("api/lapp/token/get", this::ezToken);

        profile = new ProfileRoutes(this);
        family = new FamilyRoutes(this);
        device = new DeviceRoutes(this);
        cloud = new CameraCloudRoutes(this);
        scene = new SceneRoutes(this);
        message = new MessageRoutes(this);
    }

    public static void main(String[] args) {
        new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8866).start();
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::exchange);
        server.start();
        log("listening on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ test API

    /** The last SMS code sent to this phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** How many requests the app has sent to this path. */
    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** The query string of the last request to this path, or null. */
    public synchronized String query(String path) {
        return queries.get(path);
    }

    /** A registered user with this phone and password; returns the user id. */
    public synchronized int addUser(String phone, String password) {
        return newUser(phone, password).user_id;
    }

    /** A family owned (level 1) by the user with this phone, on this gateway; returns the family id. */
    public synchronized int addFamily(String ownerPhone, String familyName, String gatewayCode) {
        return family.create(users.get(ownerPhone), familyName, family.gateway(gatewayCode)).family_id;
    }

    /** Where the family's home is (latitude, longitude as text). */
    public synchronized void setLocation(int familyId, String lat, String lng) {
        Family f = findFamily(String.valueOf(familyId));
        f.lat = lat;
        f.lng = lng;
    }

    /** The family with this id, or null. */
    Family findFamily(String familyId) {
        for (Family f : families) {
            if (String.valueOf(f.family_id).equals(familyId)) return f;
        }
        return null;
    }

    /** The family with this id that the asking user belongs to. */
    Family familyOf(Req req, String familyId) {
        Family f = findFamily(familyId);
        if (f == null || !f.members.containsKey(req.user.user_id)) throw new Fail("家庭不存在");
        return f;
    }

    // ------------------------------------------------------------------ Login

    private Object sendSms(Req req) {
        String phone = req.get("phone");
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + ":" + req.get("type"), code);
        lastSms.put(phone, code);
        log("SMS code for " + phone + " (type " + req.get("type") + "): " + code);
        return null;
    }

    private Object register(Req req) {
        String phone = req.get("phone");
        if (users.containsKey(phone)) throw new Fail("该手机号已注册");
        checkPasswords(req);
        checkCode(phone, "1", req.get("code"));
        newUser(phone, req.get("password"));
        return null;
    }

    /** The login field takes a phone or the user name (nickname) that a family admin gave a member. */
    private Object login(Req req) {
        User user = users.get(req.get("phone"));
        for (User u : users.values()) {
            if (user == null && u.nickname.equals(req.get("phone"))) user = u;
        }
        if (user == null) throw new Fail("用户不存在");
        if (!req.get("password").equals(user.password)) throw new Fail("密码错误");
        return newToken(user);
    }

    private Object loginSocialite(Req req) {
        User user = socialites.get(req.get("type") + ":" + req.get("unique_code"));
        if (user != null) return newToken(user);
        // Not bound yet: the app asks for a phone (loginSocialitePhone)
        User unbound = new User();
        unbound.type = req.get("type");
        unbound.unique_code = req.get("unique_code");
        return unbound;
    }

    private Object loginSocialitePhone(Req req) {
        String phone = req.get("phone");
        checkCode(phone, "4", req.get("code"));
        User user = users.get(phone);
        if (user == null) user = newUser(phone, null);
        user.type = req.get("type");
        user.unique_code = req.get("unique_code");
        user.is_binding = 1;
        socialites.put(user.type + ":" + user.unique_code, user);
        return newToken(user);
    }

    private Object resetPassword(Req req) {
        String phone = req.get("phone");
        User user = users.get(phone);
        if (user == null) throw new Fail("用户不存在");
        checkPasswords(req);
        checkCode(phone, "2", req.get("code"));
        user.password = req.get("password");
        return null;
    }

    private Object updatePassword(Req req) {
        if (!req.get("oldpassword").equals(req.user.password)) throw new Fail("原密码错误");
        checkPasswords(req);
        req.user.password = req.get("password");
        return null;
    }

    // ------------------------------------------------------------------ Family

    private Object familyList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Family f : families) {
            Integer level = f.members.get(req.user.user_id);
            if (level != null) list.add(familyJson(f, level));
        }
        return list;
    }

    /** Field names as the app's FamilyBean, with the asking user's level. */
    Map<String, Object> familyJson(Family f, int level) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("family_id", f.family_id);
        m.put("family_name", f.family_name);
        m.put("equipment_code", f.equipment_code);
        m.put("address", f.address);
        m.put("level", level);
        m.put("is_online", f.is_online);
        m.put("share_url", "/share/family/" + f.family_id);
        m.put("lat", f.lat);
        m.put("lng", f.lng);
        return m;
    }

    // ------------------------------------------------------------------ Message

    /** A message for this user; returns its id. */
    public synchronized int addMessage(int userId, int type, int sonType, String title, String content, int jumpId) {
        Message msg = new Message();
        msg.message_id = messages.size() + 1;
        msg.user_id = userId;
        msg.type = type;
        msg.son_type = sonType;
        msg.title = title;
        msg.content = content;
        msg.jump_id = jumpId;
        msg.add_time = (int) (System.currentTimeMillis() / 1000);
        messages.add(msg);
        return msg.message_id;
    }

    private Object unreadMsgNum(Req req) {
        int n = 0;
        for (Message msg : messages) {
            if (msg.user_id == req.user.user_id && msg.status == 0 && !msg.deleted) n++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unread_num", n);
        return m;
    }

    // ------------------------------------------------------------------ Camera cloud

    private Object ezToken(Req req) {
        if (req.get("appKey").isEmpty() || req.get("appSecret").isEmpty()) {
            throw new Fail("10001", "appKey或appSecret为空");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expireTime = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
        ezTokens.put(token, expireTime);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", token);
        m.put("expireTime", expireTime);
        return m;
    }

    // ------------------------------------------------------------------ helpers

    private User newUser(String phone, String password) {
        User user = new User();
        user.user_id = nextUserId++;
        user.phone = phone;
        user.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        user.password = password;
        users.put(phone, user);
        return user;
    }

    /** A fresh login token; the user's previous one stops working. */
    private User newToken(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user;
    }

    private void checkPasswords(Req req) {
        if (req.get("password").isEmpty()) throw new Fail("请输入密码");
        if (!req.get("password").equals(req.get("repassword"))) throw new Fail("两次密码不一致");
    }

    /** The code last sent to this phone for this type; it is used up on success. */
    private void checkCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone + ":" + type))) throw new Fail("验证码错误");
        smsCodes.remove(phone + ":" + type);
    }

    void app(String path, boolean login, Handler handler) {
        routes.put(path, new Route(Route.APP, login, handler));
    }

    void ez(String path, Handler handler) {
        routes.put(path, new Route(Route.EZ, false, handler));
    }

    /** The ID-card OCR server: code 0 with the data, or another code with msg. */
    void ocr(String path, Handler handler) {
        routes.put(path, new Route(Route.OCR, false, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file = file(path);
            if (file != null) {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            synchronized (this) {
                requests.merge(path, 1, Integer::sum);
                queries.put(path, ex.getRequestURI().getRawQuery());
            }
            String json = reply(route, params, body, ex.getRequestHeaders().getFirst("token"));
            log(ex.getRequestMethod() + " " + path + " " + params + " -> " + json);
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Keeps the bytes and returns the relative path they are served at. */
    synchronized String saveFile(byte[] data, String ext) {
        String path = "uploads/" + (files.size() + 1) + "." + ext;
        files.put(path, data);
        return path;
    }

    private synchronized String reply(Route route, Map<String, String> params, String body, String token) {
        User user = token == null ? null : tokens.get(token);
        Map<String, Object> m = new LinkedHashMap<>();
        if (route.kind == Route.OCR) {
            try {
                m.put("data", route.handler.handle(new Req(params, body, user)));
                m.put("code", 0);
                m.put("msg", "识别完成");
            } catch (Fail f) {
                m.put("code", 1);
                m.put("msg", f.getMessage());
            }
        } else if (route.kind == Route.EZ) {
            try {
                Object data = route.handler.handle(new Req(params, body, user));
                m.put("code", "200");
                m.put("msg", "操作成功!");
                m.put("data", data);
            } catch (Fail f) {
                m.put("code", f.code);
                m.put("msg", f.getMessage());
                m.put("data", null);
            }
        } else if (route.login && user == null) {
            m.put("status", -1);
            m.put("info", RELOGIN);
            m.put("data", null);
        } else {
            try {
                Object data = route.handler.handle(new Req(params, body, user));
                m.put("status", 1);
                m.put("info", "操作成功");
                m.put("data", data);
            } catch (Fail f) {
                m.put("status", 0);
                m.put("info", f.getMessage());
                m.put("data", null);
            }
        }
        return gson.toJson(m);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void log(String line) {
        // uploads make long lines: keep the start
        System.out.println("[stand-in] " + (line.length() > 400 ? line.substring(0, 400) + "..." : line));
    }
}
