// Stand-in for the app's backend HTTP gateway (test scope): every API route, uploads and media, with in-memory state.
package com.bririro.onechat.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.IMStub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on this machine that answers the app's API the way its gateway does: every
 * call is a POST to "/" routed by the appId header, with a form body, and the reply is the
 * {success, code, message, data, requestId} envelope (PageResult routes answer unwrapped).
 * <p>
 * Start: {@code BackendStub stub = new BackendStub(packageAppId, loginSecret, anchorAppId).start();}
 * then {@code stub.pointApp()} sets the system properties onechat.host and onechat.api.port that
 * UrlConst reads. Seed: {@link #addAccount} (account "demo", password "demo1234", is there from
 * the start). Pushes to the socket stand-in go through {@link #setPusher}
 * (e.g. {@code stub.setPusher(socket::push)}): balance changes as 2004, anchor status as 2012, an
 * anchor's call as 2007. The socket stand-in checks login tokens with
 * {@link #isLoginToken}, the IM stand-in its tokens with {@link #isImToken}. What the anchors do
 * goes through {@link #setAnchorStatus}, {@link #anchorCalls}, {@link #anchorAnswers},
 * {@link #anchorEndsCall} and {@link #callMinute}.
 */
public class BackendStub {

    /** Receives what the server would push over the app socket: a message code and its JSON. */
    public interface Pusher {
        /**
         * Called on the thread serving the request or the test call while the stub's monitor is
         * held, so a pusher that blocks holds up every other route and test method.
         */
        void push(String userId, int code, String json);
    }

    /**
     * Codes of the reply envelope: OK goes with success true; each other code is carried by an
     * ApiError and answered with success false and the error's message.
     */
    public static final int OK = 200;
    public static final int BAD_PARAM = 40000001;
    public static final int WRONG_PASSWORD = 40000002;
    public static final int NO_BALANCE = 40000003;
    public static final int NOT_FOUND = 40000004;
    public static final int SIGN_INVALID = 40000005;
    public static final int ALREADY_DONE = 40000006;
    /** The app logs the user out on this code. */
    public static final int TOKEN_INVALID = 30010204;

    /**
     * sortedAnchors orders by this value, so online anchors list before busy ones and busy ones
     * before offline ones.
     */
    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_BUSY = 1;
    public static final int STATUS_OFFLINE = 2;

    /**
     * Coins for each day of a sign-in streak, day 1 first; joinActivity wraps the streak after the
     * seventh day, so an eighth day in a row earns 10 again.
     */
    private static final int[] SIGN_AWARDS = {10, 20, 30, 40, 50, 60, 100};
    /**
     * Coins a random match costs when the user holds no match card; VIP_RANDOM_PRICE applies while
     * the user's VIP has not expired.
     */
    private static final int RANDOM_PRICE = 60;
    private static final int VIP_RANDOM_PRICE = 30;

    /**
     * packageAppId is the appId every user gets and, with loginSecret, the input of the MD5 sign
     * that thirdAuth and bindPhone expect; anchorAppId is the appId of every seeded anchor.
     */
    private final String packageAppId;
    private final String loginSecret;
    private final String anchorAppId;
    private final String host;
    /**
     * Null before start() and after stop(); port() and url() need it set.
     */
    private HttpServer server;
    private ExecutorService executor;
    /**
     * Volatile so a pusher set from a test thread is seen by the request threads; push() reads it
     * once per message.
     */
    private volatile Pusher pusher;

    /**
     * Users by userId in creation order, which is the order changeStatus pushes in; accounts maps
     * an account name to {password, userId}; guestByDevice gives a device back its guest user on
     * each guest login.
     */
    private final Map<String, UserRecord> users = new LinkedHashMap<>();
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, String> guestByDevice = new HashMap<>();
    private final List<Anchor> anchors = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<PayItem> payItems = new ArrayList<>();
    /**
     * Orders by orderId; lastOrderId is the one recharge booked last.
     */
    private final Map<String, Order> orders = new HashMap<>();
    private String lastOrderId;
    /**
     * Maps a Google purchase token to the order it credited, so the same token cannot pay a second
     * order.
     */
    private final Map<String, String> purchaseTokens = new HashMap<>();
    /**
     * IM token to IM user id (the user's vsId as text); imToken keeps one token per id by dropping
     * older ones.
     */
    private final Map<String, String> imTokens = new HashMap<>();
    /**
     * Phone number to the last six-digit code sent; bindPhone removes it once used.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Calls by liveId, from booking until someone ends them; an answered call stays here until
     * hung up.
     */
    private final Map<Integer, CallLink> links = new HashMap<>();
    /**
     * Bytes served by GET at a path: uploads and the generated pictures, movies and videos.
     */
    private final Map<String, Media> files = new HashMap<>();
    /**
     * Each route's last decoded form, kept for lastForm(); replaced on every request, also on one
     * answered by failNext.
     */
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    /**
     * Security token issued by uploadConfig, mapped to the single path it lets the OSS client PUT
     * to.
     */
    private final Map<String, String> uploadTokens = new HashMap<>();
    /**
     * One-shot failures by route; api() removes the entry as it throws it.
     */
    private final Map<String, ApiError> failures = new HashMap<>();
    private final Random random = new Random();
    /**
     * One counter for users and anchors, so their vsIds never coincide: seeding gives the five
     * anchors 10001 to 10005 and the demo account 10006.
     */
    private int nextVsId = 10001;
    /**
     * liveIds start at 1, so lastLiveId() is 0 until the first call is booked.
     */
    private int nextLiveId = 1;
    /**
     * Album ids come from one counter across all users, so an id names one photo only.
     */
    private int nextAlbumId = 1;
    private boolean showHomeList = true;
    private boolean showRobotMsg = true;
    private boolean showThirdPay = true;
    private int paySwitch = 1;
    /**
     * Served by config for key updateVersion; setUpdateVersion describes its form.
     */
    private String updateVersion = "1_0";

    public BackendStub(String packageAppId, String loginSecret, String anchorAppId) {
        // Host defaults to the onechat.host system property, else the loopback address.
        this(packageAppId, loginSecret, anchorAppId, System.getProperty("onechat.host", "127.0.0.1"));
    }

    public BackendStub(String packageAppId, String loginSecret, String anchorAppId, String host) {
        this.packageAppId = packageAppId;
        this.loginSecret = loginSecret;
        this.anchorAppId = anchorAppId;
        this.host = host;
    }

    // ---------------------------------------------------------------- lifecycle and test API

    private static BackendStub shared;

    /**
     * One stand-in for all the tests of a class loader, started and pointed at on first use: the
     * app's HTTP client keeps the address it read first.
     */
    public static synchronized BackendStub shared(String packageAppId, String loginSecret, String anchorAppId) throws IOException {
        // Created once; later calls get the same server whatever ids they pass, and nothing here
        // stops it.
        if (shared == null) {
            shared = new BackendStub(packageAppId, loginSecret, anchorAppId).start().pointApp();
        }
        return shared;
    }

    /** Starts on a free port of the host. */
    public synchronized BackendStub start() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        // Daemon threads, so a server left running does not keep the JVM alive; the cached pool
        // serves requests in parallel, and handle() takes the stub's monitor for any state it
        // touches.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // One context at "/" receives every path: API calls, uploads and media all enter handle().
        server.createContext("/", this::handle);
        server.start();
        // Seeding comes after start because image() and media() build URLs from port(), which
        // needs the bound server.
        seed();
        return this;
    }

    public synchronized void stop() {
        // A second call does nothing; stop(0) closes at once without waiting for open exchanges,
        // and users, orders and files stay in memory.
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of this server, ending in "/". */
    public String url() {
        return "http://" + host + ":" + port() + "/";
    }

    /** Points the app's UrlConst at this server. */
    public BackendStub pointApp() {
        // Only code that reads these properties after this call sees the new address.
        System.setProperty("onechat.host", host);
        System.setProperty("onechat.api.port", String.valueOf(port()));
        return this;
    }

    public void setPusher(Pusher pusher) {
        this.pusher = pusher;
    }

    /** Seeds an account that account login accepts; its user is made on the spot. */
    public synchronized String addAccount(String account, String password) {
        // The nickname is built before newUser bumps nextVsId, so it matches the vsId, e.g.
        // User10006 for vsId 10006. The password is kept as given and compared with the
        // accessToken of an accountType 10 login; adding an account name again points it at a new
        // user.
        UserRecord user = newUser("User" + nextVsId);
        accounts.put(account, new String[]{password, user.userId});
        return user.userId;
    }

    /** Whether the token is the one the user got at login (what the socket stand-in checks at sign-in). */
    public synchronized boolean isLoginToken(String appId, String userId, String token) {
        // False for a null or unknown userId, before the first login (token null) or for another
        // appId; each login issues a new token, so an earlier one stops matching.
        UserRecord user = userId == null ? null : users.get(userId);
        return user != null && user.token != null && user.token.equals(token) && user.appId.equals(appId);
    }

    /**
     * The IM user id an IM token was issued for, or null. The app's IM knows users by their vsId
     * (the id field of userInfo), so that is the id given back.
     */
    public synchronized String isImToken(String token) {
        // Null for a null or unknown token, also for tokens dropped by a reissue or by
        // deleteAccount.
        return token == null ? null : imTokens.get(token);
    }

    /** The last SMS code sent to a phone (what the user would read from the message). */
    public synchronized String smsCode(String phone) {
        // Null when no code was sent or bindPhone has used it.
        return smsCodes.get(phone);
    }

    /** The last form posted to a route (the appId header), as the server decoded it. */
    public synchronized Map<String, String> lastForm(String route) {
        // Gives the stored map itself, or null if the route was never called.
        return lastForms.get(route);
    }

    /**
     * A copy, in the order appEventInform received the events.
     */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    /** userIds of the anchors, in list order. */
    public synchronized List<String> anchorIds() {
        List<String> ids = new ArrayList<>();
        for (Anchor a : anchors) ids.add(a.userId);
        return ids;
    }

    /** The id under which an anchor chats over IM (her vsId). */
    public synchronized String anchorImId(String anchorUserId) {
        // An unknown anchor throws IllegalArgumentException, while the API routes answer
        // NOT_FOUND.
        Anchor anchor = anchorByUserId(anchorUserId);
        if (anchor == null) throw new IllegalArgumentException("no anchor " + anchorUserId);
        return String.valueOf(anchor.vsId);
    }

    /** Changes an anchor's status (0 online, 1 busy, 2 offline) and pushes it (2012) to every user. */
    public synchronized void setAnchorStatus(String anchorUserId, int status) {
        // No range check on status; changeStatus sets it and pushes 2012 to every user, even when
        // it is unchanged.
        Anchor anchor = anchorByUserId(anchorUserId);
        if (anchor == null) throw new IllegalArgumentException("no anchor " + anchorUserId);
        changeStatus(anchor, status);
    }

    /** An anchor calls a user: the call is held and a link apply (2007) is pushed to the user. */
    public synchronized int anchorCalls(String anchorUserId, String userId) {
        // Unknown parties, or an anchor who is not online, are refused with an exception before
        // anything changes.
        Anchor anchor = anchorByUserId(anchorUserId);
        UserRecord user = users.get(userId);
        if (anchor == null || user == null) throw new IllegalArgumentException("unknown party");
        if (anchor.status != STATUS_ONLINE) throw new IllegalStateException("anchor is not online");
        // The call starts unanswered and marked incoming, which anchorEndsCall uses to report it
        // as cancelled (reason 2).
        CallLink link = new CallLink(nextLiveId++, anchor, user, false);
        link.incoming = true;
        links.put(link.liveId, link);
        // The anchor goes busy, pushing 2012 to all users, before the 2007 reaches the called
        // user.
        changeStatus(anchor, STATUS_BUSY);
        JSONObject apply = new JSONObject();
        apply.put("age", anchor.age);
        apply.put("appId", anchor.appId);
        apply.put("userId", anchor.userId);
        apply.put("uid", anchor.vsId);
        apply.put("name", anchor.nickName);
        apply.put("portraitUri", anchor.headImg);
        apply.put("city", anchor.city);
        apply.put("cname", link.cname);
        apply.put("liveId", link.liveId);
        apply.put("streamType", 1);
        apply.put("sex", 2);
        apply.put("eventTime", System.currentTimeMillis());
        push(userId, 2007, apply.toJSONString());
        return link.liveId;
    }

    /**
     * The anchor ends a call: a call of hers not yet answered is cancelled and one of the user's is
     * refused (2006 to the user, reason 2 or 1), one in progress is hung up (2005). Her status goes
     * back to online.
     */
    public synchronized void anchorEndsCall(int liveId) {
        // Removing first makes a second end of the same call throw. Example: a user's own request
        // not yet answered goes out as 2006 reason 1, "call refused"; the same after anchorCalls
        // goes as reason 2, "call cancelled".
        CallLink link = links.remove(liveId);
        if (link == null) throw new IllegalArgumentException("no call " + liveId);
        if (link.answered) {
            push(link.user.userId, 2005, obj("liveId", link.liveId, "cname", link.cname, "reason", 1, "message", "call ended").toJSONString());
        } else {
            push(link.user.userId, 2006, obj("cname", link.cname, "linkAppId", link.anchor.appId, "linkUserId", link.anchor.userId,
                    "liveId", link.liveId, "message", link.incoming ? "call cancelled" : "call refused",
                    "reason", link.incoming ? 2 : 1).toJSONString());
        }
        // Only a busy anchor returns to online, so one set offline during the call stays offline.
        if (link.anchor.status == STATUS_BUSY) changeStatus(link.anchor, STATUS_ONLINE);
    }

    /** What a robot call invitation from this anchor carries (the extra of an IM RobotLinkMessage, model.RobotLink). */
    public synchronized String robotLink(String anchorUserId) {
        Anchor a = anchorByUserId(anchorUserId);
        if (a == null) throw new IllegalArgumentException("no anchor " + anchorUserId);
        return obj("headImg", a.headImg, "nickName", a.nickName, "gender", 2, "age", a.age, "angleUserId", a.userId,
                "angleAppId", a.appId, "privateVideoUrl", a.videoUrl, "message", "call").toJSONString();
    }

    /** The anchor answers the user's call: the call's free time (2020) is pushed to the user. */
    public synchronized void anchorAnswers(int liveId) {
        // Throws for an unknown call and for one already answered, which includes every match.
        // Nothing is charged here; for a call booked by requestLink the first minute's price or a
        // card was taken then. Card calls report 60 000 ms of free time, others 0.
        CallLink link = links.get(liveId);
        if (link == null || link.answered) throw new IllegalArgumentException("no ringing call " + liveId);
        link.answered = true;
        push(link.user.userId, 2020, obj("freeTimeMills", link.card ? 60_000 : 0, "linkCardConsumeFlag", link.card).toJSONString());
    }

    /** Sets how many free link cards a user holds. */
    public synchronized void setLinkCards(String userId, int count) {
        // An unknown user throws ApiError NOT_FOUND.
        user(userId).linkCardNum = count;
    }

    /** The liveId of the latest call (0 if none). */
    public synchronized int lastLiveId() {
        return nextLiveId - 1;
    }

    /**
     * One more minute of a call in progress: its price is taken from the user's coins; when they do
     * not cover it the user is told (2009) and the call is ended (2005).
     */
    public synchronized void callMinute(int liveId) {
        // The price is chosen per minute, so a VIP that expires mid-call pays the full price from
        // then on. Example with Aria (60, VIP 30) and a non-VIP user: 100 coins leave 40 and push
        // 2004; 50 coins are less than 60, so 2009 is pushed and anchorEndsCall hangs up with
        // 2005.
        CallLink link = links.get(liveId);
        if (link == null || !link.answered) throw new IllegalArgumentException("no call in progress " + liveId);
        int price = priceFor(link.user, link.anchor);
        if (link.user.gold < price) {
            push(link.user.userId, 2009, obj("countDown", 0, "userGold", link.user.gold).toJSONString());
            anchorEndsCall(liveId);
        } else {
            addGold(link.user, -price);
        }
    }

    /** Sets what userBlacklistFunction and auditSwitch answer. */
    public synchronized void setSwitches(boolean showHomeList, boolean showRobotMsg, boolean showThirdPay, int paySwitch) {
        this.showHomeList = showHomeList;
        this.showRobotMsg = showRobotMsg;
        this.showThirdPay = showThirdPay;
        this.paySwitch = paySwitch;
    }

    /** The version getUpdate serves: "CODE_0", or "CODE_1" for a forced update. */
    public synchronized void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    /** Coins held by a user. */
    public synchronized int gold(String userId) {
        return users.get(userId).gold;
    }

    /** Makes the anchor a robot: a match with it plays its video and script instead of a channel. */
    public synchronized void setRobot(String anchorUserId, boolean robot) {
        // Changes the role that batchQueryRoleAndStateInfo and getAngleInfoByUserId report (4
        // instead of 2) and how match answers; an unknown anchor throws.
        anchorByUserId(anchorUserId).robot = robot;
    }

    /** The order booked last (as the payment sheet books it before Play opens). */
    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /** The next request on the route is answered with this failure instead of being carried out. */
    public synchronized void failNext(String route, int code, String message) {
        // Replaces an earlier pending failure of the route. The failure is thrown before the route
        // runs, so no state changes, though lastForm still records the form.
        failures.put(route, new ApiError(code, message));
    }

    /** Seeds what paid purchases would give a user: coins (pushed as a balance change) and VIP days. */
    public synchronized void grant(String userId, int coins, int vipDays) {
        // Negative coins are applied as given, with no balance check. VIP days run from the later
        // of now and the current expiry: 7 days granted to a user whose VIP ends in 3 days make it
        // end in 10.
        UserRecord u = user(userId);
        if (coins != 0) addGold(u, coins);
        if (vipDays > 0) u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis()) + Duration.ofDays(vipDays).toMillis();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        // Four ways in: a POST to "/" with an appId header is an API call, any other PUT or POST
        // an upload, GET and HEAD serve stored files or generated pages, and other methods get
        // 405. Any Throwable becomes a 500 whose body is its toString, and the exchange is closed
        // in every case.
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String route = exchange.getRequestHeaders().getFirst("appId");
            if ("POST".equals(method) && "/".equals(path) && route != null) {
                // The body is read before taking the monitor, so a slow client does not block
                // other requests; routing, state changes and building the reply happen under the
                // monitor.
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> form = parseForm(body);
                String reply;
                synchronized (this) {
                    // The route header is trimmed, so " v.u.queryUser" reaches v.u.queryUser.
                    lastForms.put(route.trim(), form);
                    reply = api(route.trim(), form);
                }
                send(exchange, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method) || "POST".equals(method)) {
                upload(exchange, path);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                Media media;
                synchronized (this) {
                    media = files.get(path);
                    // Stored files win over generated pages; page() reads users and orders, which
                    // is why it runs under the monitor too.
                    if (media == null) media = page(path, exchange.getRequestURI().getRawQuery());
                }
                if (media == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, media.type, media.bytes);
                }
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } catch (Throwable t) {
            send(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // HEAD gets the same status and type with length -1, meaning no body.
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        // HttpServer reads -1 as no body and 0 as a chunked one, so an empty reply passes -1 and a
        // non-empty one its exact length.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        // Example: "a=1&b&a=x+y%21" gives {a="x y!", b=""}: a pair without '=' gets an empty
        // value, a repeated key keeps its last value in its first position, and '+' decodes to a
        // space.
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    /**
     * Stores an upload. The OSS client PUTs to /bucket/object when its endpoint is an IP address,
     * signing with the STS key that getUploadConfig issued; a plain PUT/POST to /upload/... works too.
     */
    private void upload(HttpExchange exchange, String path) throws IOException {
        // Read before the monitor is taken. With an x-oss-security-token header the path must
        // equal the one uploadConfig issued for that token; the token is not consumed, so the same
        // path may be written again. Without the header only paths under /upload/ are accepted.
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String securityToken = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        synchronized (this) {
            if (securityToken != null) {
                String allowed = uploadTokens.get(securityToken);
                if (allowed == null || !allowed.equals(path)) {
                    send(exchange, 403, "application/xml",
                            "<Error><Code>AccessDenied</Code><Message>upload not granted</Message></Error>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (!path.startsWith("/upload/")) {
                send(exchange, 403, "text/plain", "upload not granted".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // A later upload to the same path replaces the stored bytes; GET serves them with the
            // client's Content-Type.
            files.put(path, new Media(type == null ? "application/octet-stream" : type, bytes));
        }
        // The ETag is the quoted upper-case MD5 hex of the body.
        exchange.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", bytes)) + "\"");
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        send(exchange, 200, "text/plain", new byte[0]);
    }

    /** Pages the app opens in its web view: games, the rank list and the third-party pay page. */
    private Media page(String path, String query) {
        // Returns null for any other path, and for /pay/ with an unknown orderId, which handle()
        // answers with 404.
        String html = null;
        if (path.startsWith("/game/")) {
            // substring(6) drops "/game/", so /game/2?x=1 shows "Game 2" and the raw query x=1.
            html = "<html><body><h1>Game " + path.substring(6) + "</h1><p>" + (query == null ? "" : query) + "</p></body></html>";
        } else if (path.equals("/rank")) {
            StringBuilder sb = new StringBuilder("<html><body><h1>Rank</h1><ol>");
            // Richest first: the comparator subtracts gold, so larger gold sorts earlier.
            users.values().stream().sorted((a, b) -> b.gold - a.gold)
                    .forEach(u -> sb.append("<li>").append(u.nickname).append(' ').append(u.gold).append("</li>"));
            html = sb.append("</ol></body></html>").toString();
        } else if (path.startsWith("/pay/")) {
            Order order = orders.get(path.substring(5));
            if (order != null) {
                html = "<html><body><h1>Order " + order.orderId + "</h1><p>" + order.item.name + " " + order.item.price
                        + "</p><p>" + (order.paid ? "paid" : "waiting for payment") + "</p></body></html>";
            }
        }
        return html == null ? null : new Media("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- API

    private static final class ApiError extends RuntimeException {
        /**
         * Carries an envelope code from the routes to api(); failNext stores instances and api()
         * throws them as they are.
         */
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private String api(String route, Map<String, String> f) {
        try {
            // A pending failNext error wins before the route runs, and is removed so only one
            // request sees it.
            if (failures.containsKey(route)) throw failures.remove(route);
            Object data = route(route, f);
            // PageReply routes answer their own JSON without the envelope; any other result, null
            // included, becomes the data of a success envelope. Exceptions other than ApiError
            // pass on to handle() and its 500.
            if (data instanceof PageReply) return ((PageReply) data).json.toJSONString();
            JSONObject reply = envelope(true, OK, "success");
            reply.put("data", data);
            return reply.toJSONString();
        } catch (ApiError e) {
            return envelope(false, e.code, e.getMessage()).toJSONString();
        }
    }

    private static JSONObject envelope(boolean success, int code, String message) {
        // A LinkedHashMap keeps the keys in the order put, so the JSON reads success, code,
        // message, data, requestId; each reply gets a fresh requestId.
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        reply.put("success", success);
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", null);
        reply.put("requestId", UUID.randomUUID().toString());
        return reply;
    }

    private Object route(String route, Map<String, String> f) {
        // Routes that call me() need a known userId and otherwise answer TOKEN_INVALID; those that
        // do not, such as v.ms.config, v.ms.moneyConfig, v.a.getLinkPrice, v.acti.appEventInform
        // and v.u.queryUserVsid, answer without a user. An unknown route answers NOT_FOUND.
        switch (route) {
            case "v.u.thirdAuth": return thirdAuth(f);
            case "v.u.queryUser": return userInfo(me(f));
            case "v.u.queryUserVsid": return queryUserVsid(f);
            case "v.u.updateUser": return updateUser(f);
            case "v.u.queryUserOthers": return userInfo(user(require(f, "othersUserId")));
            case "v.u.albumList": return albumList(f);
            case "v.u.albumUpdate": return albumUpdate(f);
            case "v.u.reportUser": return report(f);
            case "v.u.deleteAccount": return deleteAccount(f);
            case "v.u.sendMessage": return sendSms(f);
            case "v.u.bindingPhone": return bindPhone(f);
            case "v.u.userBlacklistFunction": return switches(f);
            case "v.u.changeAdSource": me(f).adSource = require(f, "adjustNetwork"); return null;
            case "v.ms.auditSwitch": me(f); return obj("paySwitch", paySwitch);
            case "v.ac.getUserAccountDetail": return account(me(f));
            case "v.acti.queryMatchCardNum": return cardNum(me(f));
            case "v.acti.joinActivity": return joinActivity(f);
            case "v.acti.queryDailySignIn": return dailySign(me(f));
            case "v.acti.appEventInform": events.add(require(f, "event")); return null;
            case "v.acti.userReadAngleMessage": return readMessage(f);
            case "v.a.getAngleListNew": return angelPage(f);
            case "v.a.queryLinkRecList": return linkRecList(f);
            case "v.a.queryStarList": return starList(f);
            case "v.a.queryStatusList": return statusList(f);
            case "v.a.batchQueryRoleAndStateInfo": return roles(f);
            case "v.a.getLinkPrice": return linkPrice(f);
            case "v.a.getAngleInfoByUserId": return angleInfo(f);
            case "v.ms.config": return config(f);
            case "v.ms.upload": return uploadConfig(f);
            case "v.ms.moneyConfig": return moneyConfig(f);
            case "v.video.message.MessageService.addImUser": return imToken(f);
            case "v.video.vcm.vcmService.feedbackCreate": return feedback(f);
            case "v.g.queryGoods": return queryGoods(f);
            case "v.o.sendGift": return sendGift(f);
            case "v.o.recharge": return recharge(f);
            case "v.o.queryAppPayChannel": return payChannels(f);
            case "v.o.queryPayConfigExt": me(f); return obj("channelType", "1");
            case "v.video.pay.payRemoteService.payCheckGoogle": return payCheck(f, false);
            case "v.video.pay.payRemoteService.payCheckGoogleSubscribe": return payCheck(f, true);
            case "v.r.requestLink": return requestLink(f);
            case "v.r.cancelLink": return endLink(f, 2);
            // Only checks that the caller has a matching call (NOT_FOUND if not); the call itself
            // is left as it is.
            case "v.r.fainLink": findLink(f, me(f)); return null;
            case "v.r.refuseLink": return endLink(f, 1);
            case "v.r.acceptLink": return acceptLink(f);
            case "v.r.matchAnchor": return match(f);
            case "v.r.queryRandomInfo": return randomInfo(me(f));
            default: throw new ApiError(NOT_FOUND, "no such route: " + route);
        }
    }

    // ---- users

    private Object thirdAuth(Map<String, String> f) {
        // The sign is the MD5 of packageAppId plus loginSecret; hex() gives upper case and the
        // comparison ignores case, so a lower-case sign passes too.
        if (!md5(packageAppId + loginSecret).equalsIgnoreCase(require(f, "sign"))) {
            throw new ApiError(SIGN_INVALID, "sign invalid");
        }
        String type = require(f, "accountType");
        UserRecord user;
        // accountType 7 is a guest login by device: a known device gets its guest back, a new one
        // a fresh guest; an empty device makes a new guest each time and is not remembered.
        if ("7".equals(type)) {
            String device = f.getOrDefault("device", "");
            user = users.get(guestByDevice.get(device));
            if (user == null) {
                user = newUser("Guest" + nextVsId);
                if (!device.isEmpty()) guestByDevice.put(device, user.userId);
            }
        } else if ("10".equals(type)) {
            // accountType 10 is account and password, with the password sent as accessToken.
            String[] account = accounts.get(require(f, "accountId"));
            if (account == null || !account[0].equals(f.get("accessToken"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong account or password");
            }
            user = users.get(account[1]);
            if (user == null) throw new ApiError(NOT_FOUND, "account deleted");
        } else {
            throw new ApiError(BAD_PARAM, "unsupported accountType: " + type);
        }
        // A new 32-character token at each login replaces the user's last one, which isLoginToken
        // then refuses.
        user.token = UUID.randomUUID().toString().replace("-", "");
        JSONObject reply = new JSONObject();
        reply.put("token", user.token);
        reply.put("outRole", "0");
        reply.put("userInfo", userInfo(user));
        return reply;
    }

    private UserRecord newUser(String nickname) {
        // vsId comes first and userId is derived from it: vsId 10007 gives u10007. Each new user
        // starts with 0 coins and one link card, which activity 109 reports once.
        UserRecord user = new UserRecord();
        user.vsId = nextVsId++;
        user.userId = "u" + user.vsId;
        user.appId = packageAppId;
        user.nickname = nickname;
        // Each user gets a generated avatar at a path of its own.
        user.headImg = image("/media/user/" + user.userId + ".png", new Color(0x607D8B));
        user.linkCardNum = user.linkCardsGiven = 1;
        users.put(user.userId, user);
        return user;
    }

    private UserRecord me(Map<String, String> f) {
        // Looks the caller up by the userId form field only; a missing or unknown one answers
        // TOKEN_INVALID, on which the app logs out.
        String userId = f.get("userId");
        UserRecord user = userId == null ? null : users.get(userId);
        if (user == null) throw new ApiError(TOKEN_INVALID, "login expired, please log in again");
        return user;
    }

    private UserRecord user(String userId) {
        // Unlike me(), an unknown user here is NOT_FOUND, as it names someone other than the
        // caller.
        UserRecord user = users.get(userId);
        if (user == null) throw new ApiError(NOT_FOUND, "no such user");
        return user;
    }

    private JSONObject userInfo(UserRecord u) {
        JSONObject info = new JSONObject();
        // id is the vsId, the id the app's IM knows users by.
        info.put("id", u.vsId);
        info.put("userId", u.userId);
        info.put("appId", u.appId);
        info.put("nickname", u.nickname);
        info.put("headImg", u.headImg);
        info.put("age", u.age);
        info.put("lang", u.lang);
        info.put("albumNum", u.album.size());
        info.put("mobile", u.mobile);
        info.put("sex", u.sex);
        info.put("birthday", u.birthday);
        info.put("profile", u.profile);
        info.put("countryCode", u.countryCode);
        return info;
    }

    private Object queryUserVsid(Map<String, String> f) {
        // Users are searched first, then anchors; an anchor's reply has fewer fields (no mobile,
        // sex, birthday, profile or countryCode). An unknown vsId answers NOT_FOUND.
        int vsId = intOf(f, "vsId");
        for (UserRecord u : users.values()) if (u.vsId == vsId) return userInfo(u);
        for (Anchor a : anchors) {
            if (a.vsId == vsId) {
                JSONObject info = new JSONObject();
                info.put("id", a.vsId);
                info.put("userId", a.userId);
                info.put("appId", a.appId);
                info.put("nickname", a.nickName);
                info.put("headImg", a.headImg);
                info.put("age", a.age);
                info.put("lang", a.lang);
                info.put("albumNum", a.photos.size());
                return info;
            }
        }
        throw new ApiError(NOT_FOUND, "no such user");
    }

    private Object updateUser(Map<String, String> f) {
        // Only fields present in the form change, checked in this order; a failing field leaves
        // the ones before it already changed, e.g. a valid nickname with sex=5 renames the user
        // and then answers BAD_PARAM.
        UserRecord u = me(f);
        if (f.containsKey("nickname")) {
            // Trimmed before the 1 to 32 length check, so a name of spaces only is refused.
            String nickname = f.get("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 32) throw new ApiError(BAD_PARAM, "nickname must be 1 to 32 characters");
            u.nickname = nickname;
        }
        if (f.containsKey("sex")) {
            int sex = intOf(f, "sex");
            if (sex < 0 || sex > 2) throw new ApiError(BAD_PARAM, "bad sex");
            u.sex = sex;
        }
        if (f.containsKey("birthday")) {
            String birthday = f.get("birthday");
            try {
                // the app sends "yyyy-MM-dd HH:mm:ss"
                LocalDate date = LocalDate.parse(birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
                // Age is the whole years between the birthday's date part and today, so it goes up
                // only on the birthday itself; any parse failure answers BAD_PARAM and leaves
                // birthday and age unchanged.
                u.age = java.time.Period.between(date, LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                throw new ApiError(BAD_PARAM, "birthday must be yyyy-MM-dd");
            }
            // The birthday is stored as sent, time part included.
            u.birthday = birthday;
        }
        // lang, headImg, profile and countryCode are taken as sent, an empty value included.
        if (f.containsKey("lang")) u.lang = f.get("lang");
        if (f.containsKey("headImg")) u.headImg = f.get("headImg");
        if (f.containsKey("profile")) u.profile = f.get("profile");
        if (f.containsKey("countryCode")) u.countryCode = f.get("countryCode");
        return null;
    }

    private Object albumList(Map<String, String> f) {
        UserRecord u;
        try {
            // The login check is caught here so that even the error leaves as a PageReply, not
            // wrapped in a second envelope.
            u = me(f);
        } catch (ApiError e) {
            JSONObject reply = envelope(false, e.code, e.getMessage());
            return new PageReply(reply);
        }
        // pageNo and pageSize are raised to at least 1; a non-number still answers BAD_PARAM
        // through intOf.
        int pageNo = Math.max(1, intOr(f, "pageNo", 1));
        int pageSize = Math.max(1, intOr(f, "pageSize", 20));
        List<Object> items = new ArrayList<>();
        List<Map.Entry<Integer, String>> entries = new ArrayList<>(u.album.entrySet());
        // Example: 5 photos, pageSize 2, pageNo 3 runs i from 4 to 4, one item, and hasMore is 6 <
        // 5, false; a page past the end gives no items.
        for (int i = (pageNo - 1) * pageSize; i < Math.min(entries.size(), pageNo * pageSize); i++) {
            items.add(obj("id", entries.get(i).getKey(), "address", entries.get(i).getValue()));
        }
        JSONObject reply = envelope(true, OK, "success");
        // Paged routes carry hasMore, page, pageSize, totalCount and items at the top level
        // instead of data.
        reply.remove("data");
        reply.put("hasMore", pageNo * pageSize < entries.size());
        reply.put("page", pageNo);
        reply.put("pageSize", pageSize);
        reply.put("totalCount", entries.size());
        reply.put("items", items);
        return new PageReply(reply);
    }

    private Object albumUpdate(Map<String, String> f) {
        UserRecord u = me(f);
        JSONArray added;
        // newAddress is parsed before any change, so bad JSON leaves the album as it was; deletes
        // then run before adds, and a bad deleteId stops the request after the ids before it are
        // removed.
        try {
            String text = f.getOrDefault("newAddress", "");
            added = text.isEmpty() ? new JSONArray() : JSON.parseArray(text);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "newAddress must be a JSON array");
        }
        for (String id : f.getOrDefault("deleteId", "").split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    u.album.remove(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(BAD_PARAM, "bad deleteId: " + id);
                }
            }
        }
        // Each added address gets the next id from the shared counter; for a JSON object its
        // address field is kept (null when absent), for any other element its text.
        for (Object address : added) {
            // the app sends {"sort", "address", "name"} objects
            u.album.put(nextAlbumId++, address instanceof JSONObject ? ((JSONObject) address).getString("address") : String.valueOf(address));
        }
        return null;
    }

    private Object report(Map<String, String> f) {
        UserRecord u = me(f);
        // reportUserId must be present but is not looked up; type must be a number.
        require(f, "reportUserId");
        JSONObject r = new JSONObject();
        r.put("from", u.userId);
        r.put("reportAppId", f.get("reportAppId"));
        r.put("reportUserId", f.get("reportUserId"));
        r.put("type", intOf(f, "type"));
        r.put("description", f.get("description"));
        reports.add(r);
        return null;
    }

    private Object deleteAccount(Map<String, String> f) {
        // Removes the user, its accounts, its device link for guest login and its IM tokens; its
        // orders, open calls and the anchors' statuses are left as they are. That device's next
        // guest login makes a fresh guest.
        UserRecord u = me(f);
        users.remove(u.userId);
        accounts.values().removeIf(a -> a[1].equals(u.userId));
        guestByDevice.values().remove(u.userId);
        imTokens.values().removeIf(id -> id.equals(String.valueOf(u.vsId)));
        return "ok";
    }

    private Object sendSms(Map<String, String> f) {
        String phone = require(f, "phone");
        // Five to fifteen digits only; the code is zero-padded, so 4217 becomes "004217", and a
        // new send replaces the last code.
        if (!phone.matches("\\d{5,15}")) throw new ApiError(BAD_PARAM, "bad phone number");
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    private Object bindPhone(Map<String, String> f) {
        UserRecord u = me(f);
        String phone = require(f, "phone");
        String code = smsCodes.get(phone);
        // The code is checked before the sign; both must pass before the code is removed, so a
        // wrong sign leaves the code usable for another try.
        if (code == null || !code.equals(f.get("code"))) throw new ApiError(BAD_PARAM, "wrong verification code");
        if (!md5(packageAppId + loginSecret).equalsIgnoreCase(f.get("sign"))) throw new ApiError(SIGN_INVALID, "sign invalid");
        smsCodes.remove(phone);
        // mobile is zone and phone joined with nothing between, e.g. zone 91 and 98765 give
        // 9198765.
        u.mobile = f.getOrDefault("zone", "") + phone;
        return null;
    }

    private Object switches(Map<String, String> f) {
        me(f);
        // Values come from setSwitches and are the same for every user.
        JSONObject s = new JSONObject();
        s.put("showHomeList", showHomeList);
        s.put("showRobotMsg", showRobotMsg);
        s.put("showThirdPay", showThirdPay);
        return s;
    }

    private JSONObject account(UserRecord u) {
        JSONObject a = new JSONObject();
        a.put("appId", u.appId);
        a.put("userId", u.userId);
        // id is the vsId as text here, though userInfo gives it as a number.
        a.put("id", String.valueOf(u.vsId));
        a.put("gold", u.gold);
        a.put("diamonds", 0);
        a.put("payStatus", 0);
        // VIP holds while vipExpire is in the future; vipExpire 0 means never bought and is sent
        // as null, any other value as local time in yyyy-MM-dd HH:mm:ss.
        boolean vip = u.vipExpire > System.currentTimeMillis();
        a.put("vipStatus", vip ? 1 : 0);
        a.put("vipExpire", u.vipExpire == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipExpire)));
        a.put("userGrade", 0);
        a.put("agentLimit", 0);
        a.put("vigor", 0);
        return a;
    }

    private JSONObject cardNum(UserRecord u) {
        JSONObject c = new JSONObject();
        c.put("linkCardNum", u.linkCardNum);
        c.put("matchCardNum", u.matchCardNum);
        // Seconds until the next local midnight, when the match card claim of activity 108 opens
        // again.
        c.put("cardExpireTime", (int) ((endOfToday() - System.currentTimeMillis()) / 1000));
        c.put("linkCardExpireTime", 0);
        return c;
    }

    // ---- activities

    private Object joinActivity(Map<String, String> f) {
        UserRecord u = me(f);
        // extra is parsed for every activity type, defaulting to {}; recType is 0 when absent.
        int type = intOf(f, "activityType");
        int recType;
        try {
            recType = JSON.parseObject(f.getOrDefault("extra", "{}")).getIntValue("recType");
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "bad extra");
        }
        LocalDate today = LocalDate.now();
        if (type == 19) {
            if (today.equals(u.lastSign)) throw new ApiError(ALREADY_DONE, "already signed in today");
            // A sign the day after the last one continues the streak, wrapping after day 7; any
            // gap restarts at day 1. Example: signDays 3 yesterday gives day 4 and 40 coins;
            // signDays 7 yesterday gives day 1 and 10 coins.
            u.signDays = today.minusDays(1).equals(u.lastSign) ? u.signDays % SIGN_AWARDS.length + 1 : 1;
            u.lastSign = today;
            // addGold pushes the new balance as 2004.
            addGold(u, SIGN_AWARDS[u.signDays - 1]);
            return obj("days", u.signDays, "goodsValue", SIGN_AWARDS[u.signDays - 1]);
        } else if (type == 108) {
            // recType 1 claims one match card, once per local day; other recTypes only report the
            // state.
            if (recType == 1) {
                if (today.equals(u.lastMatchCardClaim)) throw new ApiError(ALREADY_DONE, "match card already claimed today");
                u.lastMatchCardClaim = today;
                u.matchCardNum += 1;
            }
            JSONObject extra = new JSONObject();
            boolean claimed = today.equals(u.lastMatchCardClaim);
            extra.put("cardExpireTime", (endOfToday() - System.currentTimeMillis()) / 1000);
            extra.put("tomorrowRec", claimed ? 1 : 0);
            // While today's card is claimed, countDown is the seconds to midnight; otherwise 0.
            extra.put("countDown", claimed ? (endOfToday() - System.currentTimeMillis()) / 1000 : 0);
            extra.put("queryTime", System.currentTimeMillis() / 1000);
            JSONArray awards = new JSONArray();
            if (recType == 1) { // the award is reported once, in the reply to the claim
                JSONObject award = new JSONObject();
                award.put("goodsId", 108);
                award.put("goodsNum", 1);
                award.put("goodsType", 1);
                award.put("propertyUseTime", 1);
                award.put("timeUnit", 1);
                award.put("useDays", 1);
                awards.add(award);
            }
            extra.put("receivedAwards", awards);
            extra.put("dataNull", false);
            return obj("extra", extra.toJSONString());
        } else if (type == 109) { // the link cards newly given are reported once
            // For a new user this is 1 on the first call and 0 afterwards.
            JSONObject extra = obj("count", u.linkCardsGiven);
            u.linkCardsGiven = 0;
            return obj("extra", extra.toJSONString());
        }
        throw new ApiError(BAD_PARAM, "unknown activityType: " + type);
    }

    private Object dailySign(UserRecord u) {
        LocalDate today = LocalDate.now();
        // flag tells whether today is signed. days is the streak while it is alive (signed today
        // or yesterday), else 0; a finished 7-day streak not yet signed today also shows 0, as the
        // next sign starts at day 1. Example: signDays 3 signed yesterday shows days 3, flag false
        // and the first three awards with status "1".
        boolean flag = today.equals(u.lastSign);
        int days = flag || today.minusDays(1).equals(u.lastSign) ? u.signDays : 0;
        if (!flag && days == SIGN_AWARDS.length) days = 0;
        JSONArray awards = new JSONArray();
        for (int i = 0; i < SIGN_AWARDS.length; i++) {
            JSONObject award = new JSONObject();
            award.put("goodsValue", SIGN_AWARDS[i]);
            award.put("sort", i + 1);
            award.put("goodsType", 1);
            award.put("goodsName", "coins");
            award.put("goodsNum", "1");
            award.put("status", i < days ? "1" : "0");
            awards.add(award);
        }
        JSONObject sign = new JSONObject();
        sign.put("flag", flag);
        sign.put("days", days);
        sign.put("awards", awards);
        return sign;
    }

    private Object readMessage(Map<String, String> f) {
        UserRecord u = me(f);
        // The anchor id is required but not looked up; the highest msgId per anchor is kept, so an
        // older id never moves the mark back.
        String anchorUserId = require(f, "angleUserId");
        int msgId = intOf(f, "msgId");
        if (msgId <= 0) throw new ApiError(BAD_PARAM, "msgId must be positive");
        u.readTo.merge(anchorUserId, msgId, Math::max);
        return null;
    }

    // ---- anchors

    private List<Anchor> sortedAnchors(String lang) {
        List<Anchor> list = new ArrayList<>(anchors);
        // Status first (online, busy, offline), then anchors whose lang equals the given one
        // ignoring case; List.sort is stable, so ties keep seed order. Example with lang "ta":
        // Bela, Aria, Esha, then Chitra (busy), then Dia (offline).
        list.sort((a, b) -> {
            if (a.status != b.status) return a.status - b.status;
            boolean la = lang != null && lang.equalsIgnoreCase(a.lang), lb = lang != null && lang.equalsIgnoreCase(b.lang);
            return Boolean.compare(lb, la);
        });
        return list;
    }

    private JSONObject angel(Anchor a) {
        JSONObject j = new JSONObject();
        j.put("appId", a.appId);
        j.put("userId", a.userId);
        j.put("vsId", a.vsId);
        j.put("uid", a.vsId);
        j.put("headImg", a.headImg);
        // cover is the first photo, so an anchor needs at least one photo; the seeded ones have
        // three.
        j.put("cover", a.photos.get(0));
        j.put("nickName", a.nickName);
        j.put("price", a.price);
        j.put("vipPrice", a.vipPrice);
        j.put("age", a.age);
        // hasVideo is a boolean here, while getAngleInfoByUserId sends "0" or "1".
        j.put("hasVideo", a.videoUrl != null);
        j.put("status", a.status);
        j.put("countryCode", a.countryCode);
        return j;
    }

    private static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        // Pages count from 1; a pageNo below 1 starts at 0 and a page past the end is empty.
        // Example: 5 anchors, size 10: page 1 holds all five, page 2 none. The result is a view on
        // the list.
        int from = Math.min(list.size(), Math.max(0, (pageNo - 1) * pageSize));
        return list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private Object angelPage(Map<String, String> f) {
        UserRecord u = me(f);
        // pageNo is required; the page size is fixed at 10. hasMore compares this page's end with
        // the total: 5 anchors on page 1 give 10 < 5, false.
        int pageNo = Math.max(1, intOf(f, "pageNo"));
        int pageSize = 10;
        List<Anchor> all = sortedAnchors(f.get("lang"));
        JSONArray items = new JSONArray();
        for (Anchor a : page(all, pageNo, pageSize)) items.add(angel(a));
        JSONObject reply = new JSONObject();
        reply.put("pageNo", pageNo);
        reply.put("pageSize", pageSize);
        reply.put("hasMore", pageNo * pageSize < all.size());
        // vipStatus is text here, "1" or "0".
        reply.put("vipStatus", u.vipExpire > System.currentTimeMillis() ? "1" : "0");
        reply.put("items", items);
        return reply;
    }

    private Object linkRecList(Map<String, String> f) {
        me(f);
        // Only online anchors priced at or below linkPriceLimit, up to pageSize, in sortedAnchors
        // order. Example with the seeded anchors and a limit of 60: Aria and Bela; Esha costs 120
        // and Chitra is busy.
        int limit = intOf(f, "linkPriceLimit");
        int pageSize = intOr(f, "pageSize", 30);
        JSONArray items = new JSONArray();
        for (Anchor a : sortedAnchors(null)) {
            if (a.status == STATUS_ONLINE && a.price <= limit && items.size() < pageSize) items.add(angel(a));
        }
        return items;
    }

    private Object starList(Map<String, String> f) {
        me(f);
        JSONArray items = new JSONArray();
        List<Anchor> stars = new ArrayList<>();
        // Stars are the anchors seeded at even positions: Aria, Chitra and Esha.
        for (Anchor a : sortedAnchors(f.get("lang"))) if (a.star) stars.add(a);
        for (Anchor a : page(stars, Math.max(1, intOf(f, "pageNo")), 10)) items.add(angel(a));
        return items;
    }

    private Object statusList(Map<String, String> f) {
        me(f);
        List<Anchor> online = new ArrayList<>();
        // The countryCode form field is what sortedAnchors compares with each anchor's lang here.
        for (Anchor a : sortedAnchors(f.get("countryCode"))) if (a.status == STATUS_ONLINE) online.add(a);
        JSONArray items = new JSONArray();
        for (Anchor a : page(online, Math.max(1, intOf(f, "pageNo")), intOr(f, "pageSize", 20))) {
            JSONObject j = new JSONObject();
            j.put("uid", a.vsId);
            j.put("headImg", a.headImg);
            j.put("appId", a.appId);
            j.put("userId", a.userId);
            j.put("nickname", a.nickName);
            j.put("age", a.age);
            j.put("regionName", a.city);
            j.put("flagUrl", a.flagUrl);
            items.add(j);
        }
        return items;
    }

    private Object roles(Map<String, String> f) {
        me(f);
        JSONArray list = new JSONArray();
        // ids are comma-separated vsIds; blanks are skipped, a non-number answers BAD_PARAM, an
        // unknown id adds nothing and a repeated one repeats its entry. Roles: 4 robot anchor, 2
        // anchor, 1 user, with every user reported online.
        for (String id : f.getOrDefault("ids", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            int vsId;
            try {
                vsId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAM, "bad id: " + id);
            }
            for (Anchor a : anchors) {
                if (a.vsId == vsId) list.add(obj("id", a.vsId, "role", a.robot ? 4 : 2, "state", a.status, "level", 1));
            }
            for (UserRecord u : users.values()) {
                if (u.vsId == vsId) list.add(obj("id", u.vsId, "role", 1, "state", STATUS_ONLINE, "level", 1));
            }
        }
        return list;
    }

    private Object linkPrice(Map<String, String> f) {
        // userId here names the anchor, not the caller; no login is needed.
        Anchor a = anchorByUserId(require(f, "userId"));
        if (a == null) throw new ApiError(NOT_FOUND, "no such anchor");
        return obj("price", a.price, "vipPrice", a.vipPrice, "linkCommission", 0);
    }

    private Object angleInfo(Map<String, String> f) {
        String userId = require(f, "userId");
        // Falls back to a plain user with role 1 when the id is no anchor; an id that is neither
        // answers NOT_FOUND.
        Anchor a = anchorByUserId(userId);
        JSONObject d = new JSONObject();
        if (a == null) {
            UserRecord u = user(userId);
            d.put("vsId", u.vsId);
            d.put("appId", u.appId);
            d.put("userId", u.userId);
            d.put("nickName", u.nickname);
            d.put("headImg", u.headImg);
            d.put("age", u.age);
            d.put("role", 1);
            d.put("status", STATUS_ONLINE);
            return d;
        }
        d.put("vsId", a.vsId);
        d.put("displayId", a.vsId);
        d.put("appId", a.appId);
        d.put("userId", a.userId);
        d.put("nickName", a.nickName);
        d.put("headImg", a.headImg);
        d.put("cover", a.photos.get(0));
        d.put("covers", a.photos);
        d.put("price", a.price);
        d.put("vipPrice", a.vipPrice);
        d.put("status", a.status);
        d.put("age", a.age);
        d.put("role", a.robot ? 4 : 2);
        d.put("gender", 2);
        d.put("level", 1);
        d.put("city", a.city);
        d.put("regionName", a.city);
        d.put("countryCode", a.countryCode);
        d.put("lang", a.lang);
        d.put("flagUrl", a.flagUrl);
        d.put("description", a.description);
        d.put("videoUrl", a.videoUrl);
        d.put("videoCoverUrl", a.photos.get(0));
        d.put("hasVideo", a.videoUrl == null ? "0" : "1");
        JSONArray secrets = new JSONArray();
        // One secret per photo after the first, only for anchors with a video: three photos give
        // ids 1 and 2, both pointing at the same video.
        for (int i = 1; a.videoUrl != null && i < a.photos.size(); i++) {
            secrets.add(obj("id", i, "url", a.photos.get(i), "unlock", 1, "type", 1, "videoAddress", a.videoUrl));
        }
        d.put("secrets", secrets);
        return d;
    }

    // ---- config, uploads, IM, feedback

    private Object config(Map<String, String> f) {
        // Only key updateVersion is told apart; any other key, or none, gets the full list below.
        String key = f.get("key");
        JSONArray rows = new JSONArray();
        if ("updateVersion".equals(key)) {
            rows.add(configRow(100, "updateVersion", updateVersion));
            return rows;
        }
        String base = url();
        JSONArray games = new JSONArray();
        JSONArray reviewGames = new JSONArray();
        // Three games at base/game/1 to 3 with their pictures; only game 1 is also listed as under
        // review.
        for (int i = 1; i <= 3; i++) {
            JSONObject game = new JSONObject();
            game.put("category", 1);
            game.put("subCategory", i);
            game.put("gameUrl", base + "game/" + i);
            game.put("picUrl", image("/media/game/" + i + ".png", new Color(0x3F51B5 + i * 0x101010)));
            games.add(game);
            if (i == 1) reviewGames.add(game);
        }
        JSONArray upi = new JSONArray();
        upi.add(obj("name", "UPI Pay", "pageName", "in.upi.pay", "icon", image("/media/upi.png", new Color(0x4CAF50))));
        upi.add(obj("name", "Other UPI apps", "pageName", "com.selfother", "icon", image("/media/upi-other.png", new Color(0x9E9E9E))));
        // Row ids run from 1 to 10 in this order, and each row's sort equals its id.
        int id = 1;
        rows.add(configRow(id++, "imageProductId", "3"));
        rows.add(configRow(id++, "self_call_time", "5"));
        rows.add(configRow(id++, "freecardlinkPrice", "60"));
        rows.add(configRow(id++, "url_game_list", games.toJSONString()));
        rows.add(configRow(id++, "uri_game_under_review", reviewGames.toJSONString()));
        rows.add(configRow(id++, "float_screen_url", svga("/media/float_screen_bg.svga", new Color(0xFF9357))));
        rows.add(configRow(id++, "rank_url", base + "rank"));
        rows.add(configRow(id++, "buy_beans_content", "Coins are used for calls, matches and gifts."));
        rows.add(configRow(id++, "match_like_time_click", "5"));
        rows.add(configRow(id, "upi_app", upi.toJSONString()));
        return rows;
    }

    private JSONObject configRow(int id, String key, String value) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("parentId", 0);
        row.put("biz", 0);
        row.put("enable", true);
        row.put("key", key);
        row.put("value", value);
        row.put("name", key);
        row.put("classType", 0);
        row.put("sort", id);
        row.put("appId", packageAppId);
        row.put("productId", 1);
        row.put("cityId", 0);
        return row;
    }

    /** Also asked before login (the log uploader's credentials), so a user is not required. */
    private Object uploadConfig(Map<String, String> f) {
        // An unknown or missing userId uploads as "anonymous".
        UserRecord u = users.get(f.getOrDefault("userId", ""));
        String owner = u == null ? "anonymous" : u.userId;
        String fileName = require(f, "fileName");
        // fileName may not be empty or hold a slash or "..", so the object stays under its owner's
        // folder.
        if (fileName.isEmpty() || fileName.contains("/") || fileName.contains("..")) throw new ApiError(BAD_PARAM, "bad fileName");
        String bucket = "onechat";
        // Example: productId 3, user u10006 and a.jpg give the key upload/3/u10006/a.jpg; the
        // token may PUT only to /onechat/upload/3/u10006/a.jpg, and accessUrl is that path on this
        // server.
        String objectKey = "upload/" + f.getOrDefault("productId", "0") + "/" + owner + "/" + fileName;
        String token = UUID.randomUUID().toString();
        uploadTokens.put(token, "/" + bucket + "/" + objectKey);
        JSONObject p = new JSONObject();
        p.put("ossType", "oss");
        p.put("uploadHost", "http://" + host + ":" + port());
        p.put("bucket", bucket);
        p.put("filePath", objectKey);
        p.put("accessUrl", url() + bucket + "/" + objectKey);
        p.put("accessKey", "STS." + owner);
        // A fresh random value each time; upload() matches only the security token header.
        p.put("accessSecret", UUID.randomUUID().toString());
        p.put("securityToken", token);
        p.put("region", "local");
        return p;
    }

    private Object imToken(Map<String, String> f) {
        // Looks the user up with user(), so an unknown one is NOT_FOUND, not TOKEN_INVALID.
        UserRecord u = user(require(f, "userId"));
        String token = "im-" + UUID.randomUUID();
        String imUserId = String.valueOf(u.vsId);
        // Tokens issued earlier for the same IM id are dropped, so only the newest one works.
        imTokens.values().removeIf(id -> id.equals(imUserId));
        imTokens.put(token, imUserId);
        return obj("imToken", token);
    }

    private Object feedback(Map<String, String> f) {
        UserRecord u = me(f);
        // content is trimmed and must not be empty; email is optional and, when given, needs
        // exactly one @ with something on each side and no spaces; type must be a number.
        String content = require(f, "content").trim();
        if (content.isEmpty()) throw new ApiError(BAD_PARAM, "content is empty");
        String email = f.getOrDefault("email", "");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(BAD_PARAM, "bad email");
        feedbacks.add(obj("userId", u.userId, "type", intOf(f, "type"), "content", content, "email", email));
        return null;
    }

    // ---- goods and gifts

    private Object queryGoods(Map<String, String> f) {
        me(f);
        JSONArray list = new JSONArray();
        // Every gift is listed whatever category was asked; subCategory only echoes
        // goodsSecondCategory.
        for (Gift g : gifts) {
            JSONObject dto = new JSONObject();
            dto.put("id", g.id);
            dto.put("title", g.title);
            dto.put("price", g.price);
            dto.put("url", g.url);
            dto.put("previewUrl", g.url);
            dto.put("status", 1);
            dto.put("subCategory", intOr(f, "goodsSecondCategory", 0));
            list.add(obj("goodsDto", dto, "lang", "en"));
        }
        return list;
    }

    private Object sendGift(Map<String, String> f) {
        UserRecord u = me(f);
        int goodsId = intOf(f, "goodsId");
        int num = intOf(f, "goodsNum");
        if (num <= 0) throw new ApiError(BAD_PARAM, "goodsNum must be positive");
        Gift gift = null;
        for (Gift g : gifts) if (g.id == goodsId) gift = g;
        if (gift == null) throw new ApiError(NOT_FOUND, "no such gift");
        String receiver = require(f, "receiverUserId");
        Anchor anchor = anchorByUserId(receiver);
        if (anchor == null && !users.containsKey(receiver)) throw new ApiError(NOT_FOUND, "no such receiver");
        // All checks come before the charge, and spend() refuses a short balance before changing
        // it. Example: three Hearts cost 150, so a user with 100 coins gets NO_BALANCE and keeps
        // 100.
        spend(u, gift.price * num);
        // Only anchors collect income; a user who receives a gift gets nothing.
        if (anchor != null) anchor.income += gift.price * num;
        return null;
    }

    // ---- payment

    private Object moneyConfig(Map<String, String> f) {
        // No login needed. Items must match both type and itemType, and configId when given: coin
        // items are type 0, itemType 1 and VIP plans type 2, itemType 3, so type 2 with itemType 3
        // lists vip_month, vip_week_only and vip_month_discount.
        int type = intOf(f, "type");
        int itemType = intOf(f, "itemType");
        String configId = f.get("configId");
        JSONArray list = new JSONArray();
        for (PayItem p : payItems) {
            if (p.type != type || p.itemType != itemType) continue;
            if (configId != null && !configId.equals(p.configId)) continue;
            JSONObject j = new JSONObject();
            j.put("id", p.id);
            j.put("configId", p.configId);
            j.put("name", p.name);
            // the app reads the title as the currency sign that goes before the price
            j.put("title", "\u20b9");
            j.put("price", p.price);
            j.put("itemCount", p.itemCount);
            j.put("itemType", p.itemType);
            // a VIP plan's award: diamonds, ten for each day
            if (p.itemType != 1) j.put("awardValue", p.itemCount * 10);
            j.put("type", p.type);
            j.put("channel", intOf(f, "channel"));
            // A configId ending in _discount always gets showType 1; others take the request's
            // showType, 0 when absent. channel above is required as a number and echoed.
            j.put("showType", p.configId.endsWith("_discount") ? 1 : intOr(f, "showType", 0));
            j.put("enable", true);
            j.put("appId", packageAppId);
            list.add(j);
        }
        return list;
    }

    private Object payChannels(Map<String, String> f) {
        me(f);
        JSONArray list = new JSONArray();
        list.add(obj("id", 1, "payChannel", "googleplay", "payType", 1, "enable", 1, "sort", 1, "appId", packageAppId, "probability", 100,
                "icon", image("/media/pay/googleplay.png", new Color(0x2196F3))));
        // payType is the channel type that queryPayConfigExt names ("1"): the app keeps the channels of that type
        list.add(obj("id", 2, "payChannel", "upi", "payType", 1, "enable", 1, "sort", 2, "appId", packageAppId, "probability", 100,
                "icon", image("/media/pay/upi.png", new Color(0xFF9800))));
        return list;
    }

    private Object recharge(Map<String, String> f) {
        UserRecord u = me(f);
        // goodsUniqueCode is the PayItem's configId. payPrice is optional but, when sent, must
        // equal the item's price.
        String configId = require(f, "goodsUniqueCode");
        PayItem item = null;
        for (PayItem p : payItems) if (p.configId.equals(configId)) item = p;
        if (item == null) throw new ApiError(NOT_FOUND, "no such goods: " + configId);
        if (f.containsKey("payPrice") && intOf(f, "payPrice") != item.price) throw new ApiError(BAD_PARAM, "price mismatch");
        Order order = new Order();
        // orderId is "o", the current millis and a number below 1000.
        order.orderId = "o" + System.currentTimeMillis() + random.nextInt(1000);
        order.userId = u.userId;
        order.item = item;
        order.payChannel = f.getOrDefault("payChannel", "googleplay");
        orders.put(order.orderId, order);
        lastOrderId = order.orderId;
        JSONObject extra = new JSONObject();
        // payChannel defaults to googleplay when absent; an empty one also counts as Google.
        boolean google = order.payChannel == null || order.payChannel.isEmpty() || "googleplay".equals(order.payChannel);
        // UPI opens the app the user chose; with none chosen ("another app") the pay page takes the payment
        boolean upiApp = "upi".equals(order.payChannel) && !f.getOrDefault("pageName", "").isEmpty();
        extra.put("thirdPayUrl", google || upiApp ? "" : url() + "pay/" + order.orderId);
        extra.put("upi", upiApp ? "upi://pay?tr=" + order.orderId + "&am=" + item.price : "");
        // subUpGrade 2 marks a VIP plan the user already holds and that has not expired.
        boolean owns = item.itemType != 1 && configId.equals(u.vipConfigId) && u.vipExpire > System.currentTimeMillis();
        extra.put("subUpGrade", owns ? 2 : 0);
        return obj("orderId", order.orderId, "extra", extra);
    }

    /** Credits an order when the purchase matches it and the sign is the one GPPayUtils computes. */
    private Object payCheck(Map<String, String> f, boolean subscription) {
        // Unlike thirdAuth, the sign is compared case-sensitively, so it must be upper-case hex.
        UserRecord u = me(f);
        String token = require(f, "payToken");
        String productId = require(f, "payProductId");
        String extraText = require(f, "extra");
        String sign = md5(packageAppId + token + productId + extraText + "google-pay");
        if (!sign.equals(f.get("sign"))) throw new ApiError(SIGN_INVALID, "sign invalid");
        JSONObject extra;
        try {
            extra = JSON.parseObject(extraText);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "bad extra");
        }
        // The order must exist and belong to the caller, extra.userId must be the caller, the
        // product must be the order's configId, and the route must fit the item: coins (itemType
        // 1) through payCheckGoogle, VIP through payCheckGoogleSubscribe. coins_100 sent to the
        // subscription route makes subscription (true) equal itemType == 1 (true), so it is
        // refused.
        Order order = orders.get(extra.getString("orderId"));
        if (order == null || !order.userId.equals(u.userId) || !u.userId.equals(extra.getString("userId"))
                || !order.item.configId.equals(productId) || subscription == (order.item.itemType == 1)) {
            throw new ApiError(NOT_FOUND, "no matching order");
        }
        // A purchase token is bound to the first order it pays; replaying it for that order
        // returns the orderId again without a second credit, while another order gets
        // ALREADY_DONE.
        String usedBy = purchaseTokens.get(token);
        if (usedBy != null && !usedBy.equals(order.orderId)) throw new ApiError(ALREADY_DONE, "purchase already used");
        if (!order.paid) {
            order.paid = true;
            purchaseTokens.put(token, order.orderId);
            if (order.item.itemType == 1) {
                addGold(u, order.item.itemCount);
            } else {
                // VIP extends from the later of now and the current expiry; vipConfigId lets
                // recharge report subUpGrade for this plan.
                u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis()) + Duration.ofDays(order.item.itemCount).toMillis();
                u.vipConfigId = order.item.configId;
            }
            // the server tells the app of the credited purchase by a PayMessage over IM
            JSONObject payExtra = obj("amount", order.item.price / 100.0, "orderId", order.orderId, "coinNum",
                    order.item.itemType == 1 ? order.item.itemCount : 0, "currency", "INR", "configProductId",
                    order.item.configId, "type", order.item.itemType == 1 ? 0 : 1, "presents", 0);
            // Handed to IMStub as an app:PayMsg from "system" to the user's IM id, its vsId;
            // amount is the price in hundredths divided by 100, so 449 gives 4.49.
            IMStub.deliverIncoming(String.valueOf(u.vsId), "system", "app:PayMsg",
                    obj("extra", payExtra.toJSONString()).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return order.orderId;
    }

    // ---- calls and matching

    private int priceFor(UserRecord u, Anchor a) {
        // Decided at each call: vipPrice while vipExpire is in the future, price otherwise.
        return u.vipExpire > System.currentTimeMillis() ? a.vipPrice : a.price;
    }

    private Object requestLink(Map<String, String> f) {
        UserRecord u = me(f);
        Anchor a = anchorByUserId(require(f, "linkUserId"));
        if (a == null) throw new ApiError(NOT_FOUND, "no such anchor");
        // A busy or offline anchor answers ALREADY_DONE with a message saying which.
        if (a.status != STATUS_ONLINE) throw new ApiError(ALREADY_DONE, a.status == STATUS_BUSY ? "anchor is busy" : "anchor is offline");
        // A card is used only when linkCardUsable is "true" and the user holds one; otherwise the
        // first minute's price is taken now. Example: Aria for a non-VIP with 100 coins and no
        // card leaves 40; with 50 coins the call is refused with NO_BALANCE and nothing changes.
        boolean card = "true".equals(f.get("linkCardUsable")) && u.linkCardNum > 0;
        if (card) {
            u.linkCardNum -= 1;
        } else {
            spend(u, priceFor(u, a));
        }
        // The call waits unanswered until anchorAnswers, or until cancelLink, refuseLink or
        // anchorEndsCall removes it; waitExpireTime is only reported, and nothing here times the
        // call out.
        CallLink link = new CallLink(nextLiveId++, a, u, false);
        link.card = card;
        links.put(link.liveId, link);
        changeStatus(a, STATUS_BUSY);
        JSONObject reply = new JSONObject();
        reply.put("cname", link.cname);
        reply.put("liveId", link.liveId);
        reply.put("token", link.token);
        reply.put("waitExpireTime", 30_000L);
        reply.put("linkFreeTimeMills", card ? 60_000L : 0L);
        JSONObject target = new JSONObject();
        target.put("uid", a.vsId);
        target.put("headImg", a.headImg);
        target.put("appId", a.appId);
        target.put("nickname", a.nickName);
        target.put("userId", a.userId);
        target.put("age", a.age);
        reply.put("targetUserInfo", target);
        return reply;
    }

    private CallLink findLink(Map<String, String> f, UserRecord u) {
        // liveId wins when it names one of the caller's calls; otherwise any call of the caller
        // that matches cname and linkUserId when they are given. With neither, any of the caller's
        // calls may be picked, as links is a HashMap.
        String cname = f.get("cname");
        if (f.containsKey("liveId")) {
            CallLink link = links.get(intOf(f, "liveId"));
            if (link != null && link.user == u) return link;
        }
        for (CallLink link : links.values()) {
            if (link.user == u && (cname == null || cname.equals(link.cname))
                    && (f.get("linkUserId") == null || f.get("linkUserId").equals(link.anchor.userId))) {
                return link;
            }
        }
        throw new ApiError(NOT_FOUND, "no such call");
    }

    private Object endLink(Map<String, String> f, int reason) {
        UserRecord u = me(f);
        CallLink link = findLink(f, u);
        // Ends without any push to the user; a busy anchor goes back online.
        links.remove(link.liveId);
        if (link.anchor.status == STATUS_BUSY) changeStatus(link.anchor, STATUS_ONLINE);
        return null;
    }

    private Object acceptLink(Map<String, String> f) {
        UserRecord u = me(f);
        // Charges one minute at the caller's price before marking the call answered, so a short
        // balance leaves it unanswered; a match, already answered when made, answers BAD_PARAM.
        CallLink link = findLink(f, u);
        if (link.answered) throw new ApiError(BAD_PARAM, "call already answered");
        spend(u, priceFor(u, link.anchor));
        link.answered = true;
        return obj("cname", link.cname, "liveId", link.liveId, "token", link.token);
    }

    private Object randomInfo(UserRecord u) {
        return obj("cardNum", u.matchCardNum, "randomPrice", RANDOM_PRICE, "vipRandomPrice", VIP_RANDOM_PRICE);
    }

    private Object match(Map<String, String> f) {
        UserRecord u = me(f);
        List<Anchor> online = new ArrayList<>();
        // With no anchor online the reply is matchResult false and nothing is charged.
        for (Anchor a : anchors) if (a.status == STATUS_ONLINE) online.add(a);
        JSONObject reply = new JSONObject();
        if (online.isEmpty()) {
            reply.put("matchResult", false);
            return reply;
        }
        // A match card is used before coins; the coin price is 30 for a VIP and 60 otherwise.
        if (u.matchCardNum > 0) {
            u.matchCardNum -= 1;
        } else {
            spend(u, u.vipExpire > System.currentTimeMillis() ? VIP_RANDOM_PRICE : RANDOM_PRICE);
        }
        // Picked at random among the online anchors; the call is created already answered and the
        // anchor goes busy.
        Anchor a = online.get(random.nextInt(online.size()));
        CallLink link = new CallLink(nextLiveId++, a, u, true);
        links.put(link.liveId, link);
        changeStatus(a, STATUS_BUSY);
        reply.put("matchResult", true);
        reply.put("linkAppId", a.appId);
        reply.put("linkUserId", a.userId);
        reply.put("linkUid", a.vsId);
        reply.put("linkName", a.nickName);
        reply.put("linKPortraitUrl", a.headImg);
        reply.put("linkVideoAddress", a.videoUrl);
        reply.put("linkAge", a.age);
        // A robot match has no channel (cname "", lianmaiLinkType 0) and gets a two-line script;
        // others get the channel and an empty script. linkVideoAddress is null for an anchor
        // without a video.
        reply.put("cname", a.robot ? "" : link.cname);
        reply.put("lianmaiLinkType", a.robot ? 0 : 1);
        reply.put("liveId", link.liveId);
        reply.put("token", link.token);
        reply.put("price", a.price);
        reply.put("VipPrice", a.vipPrice);
        reply.put("appId", u.appId);
        reply.put("userId", u.userId);
        reply.put("userType", a.robot ? 4 : 2);
        JSONArray script = new JSONArray();
        if (a.robot) {
            script.add(obj("timeGap", 1, "contentType", 1, "content", "Hi, I am " + a.nickName));
            script.add(obj("timeGap", 2, "contentType", 1, "content", "Where are you from?"));
        }
        reply.put("msgList", script);
        return reply;
    }

    // ---------------------------------------------------------------- state helpers

    private void spend(UserRecord u, int coins) {
        // Checks before changing, so a refused spend leaves the balance as it was and pushes
        // nothing.
        if (u.gold < coins) throw new ApiError(NO_BALANCE, "not enough coins");
        addGold(u, -coins);
    }

    private void addGold(UserRecord u, int coins) {
        // No floor: grant may drive gold below 0. Every change pushes 2004 with the new balance.
        u.gold += coins;
        push(u.userId, 2004, obj("msgType", 1, "userGold", u.gold).toJSONString());
    }

    private void changeStatus(Anchor anchor, int status) {
        anchor.status = status;
        // Pushed to every user, also when the status did not change.
        String json = obj("id", String.valueOf(anchor.vsId), "appId", anchor.appId, "userId", anchor.userId, "status", status).toJSONString();
        for (String userId : users.keySet()) push(userId, 2012, json);
    }

    private void push(String userId, int code, String json) {
        Pusher p = pusher;
        // Without a pusher, messages are dropped.
        if (p != null) p.push(userId, code, json);
    }

    private Anchor anchorByUserId(String userId) {
        // Null for an unknown id, also for null.
        for (Anchor a : anchors) if (a.userId.equals(userId)) return a;
        return null;
    }

    private static long endOfToday() {
        // The next local midnight in the system's time zone, as epoch milliseconds.
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String require(Map<String, String> f, String key) {
        // Only a missing key fails; an empty value passes.
        String value = f.get(key);
        if (value == null) throw new ApiError(BAD_PARAM, "missing parameter: " + key);
        return value;
    }

    private static int intOf(Map<String, String> f, String key) {
        String value = require(f, key);
        try {
            // Trims first; a missing key is BAD_PARAM from require(), a non-number BAD_PARAM
            // naming the key.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "bad parameter " + key + ": " + value);
        }
    }

    private static int intOr(Map<String, String> f, String key, int fallback) {
        // The fallback applies only to a missing key; a present but bad value still answers
        // BAD_PARAM.
        return f.containsKey(key) ? intOf(f, key) : fallback;
    }

    private static JSONObject obj(Object... keyValues) {
        // Arguments are key, value, key, value and so on; keys must be Strings, and the
        // LinkedHashMap keeps them in the order given.
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private String md5(String text) {
        // Upper-case hex of the MD5 of the UTF-8 bytes, 32 characters.
        return hex(digest("MD5", text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            // Any failure to get the algorithm becomes an IllegalStateException.
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // %02X prints a negative byte as its unsigned value: -1 gives "FF", 10 gives "0A".
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** Serves bytes at a path of this server and returns their URL. */
    private String media(String path, String type, byte[] bytes) {
        // Replaces whatever was at the path; the URL is built from host and port, so the server
        // must be started.
        files.put(path, new Media(type, bytes));
        return "http://" + host + ":" + port() + path;
    }

    /** A small generated PNG served at the path, with its URL returned. */
    private String image(String path, Color color) {
        // A path already stored is reused, so asking again does not redraw.
        if (files.containsKey(path)) return "http://" + host + ":" + port() + path;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            // 8x8 in the given colour, white where (x + y) % 4 == 0, which makes diagonal stripes.
            for (int y = 0; y < 8; y++) image.setRGB(x, y, (x + y) % 4 == 0 ? Color.WHITE.getRGB() : color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return media(path, "image/png", out.toByteArray());
    }

    /** A small SVGA movie (the 1.x zip form: movie.spec and one picture) served at the path, with its URL returned. */
    private String svga(String path, Color color) {
        // Reused if stored; otherwise one 75x12 picture in a single colour, with a spec of a
        // 750x120 view box, 20 fps and 40 frames that names it as image bg and has no sprites.
        if (files.containsKey(path)) return "http://" + host + ":" + port() + path;
        BufferedImage image = new BufferedImage(75, 12, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 75; x++) {
            for (int y = 0; y < 12; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":120},\"fps\":20,\"frames\":40},\"images\":{\"bg\":\"bg\"},\"sprites\":[]}"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("bg.png"));
            ImageIO.write(image, "png", zip);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return media(path, "application/octet-stream", zipped.toByteArray());
    }

    /** The anchors, gifts and price list the server holds from its start. */
    private void seed() {
        // Rows are name, country code, lang, city, price, VIP price and status. An anchor's seed
        // position also gives her age (21 plus position), star and video (even positions) and
        // picture hue (position / 5): Chitra at position 2 is 23, a star with a video, and busy.
        String[][] people = {
                {"Aria", "IN", "hi", "Mumbai", "60", "30", "0"},
                {"Bela", "IN", "ta", "Chennai", "40", "20", "0"},
                {"Chitra", "IN", "te", "Hyderabad", "80", "40", "1"},
                {"Dia", "IN", "ml", "Kochi", "100", "50", "2"},
                {"Esha", "US", "en", "Austin", "120", "60", "0"},
        };
        int hue = 0;
        for (String[] p : people) {
            Anchor a = new Anchor();
            // Anchors take vsIds 10001 to 10005 and userIds a10001 to a10005.
            a.vsId = nextVsId++;
            a.userId = "a" + a.vsId;
            a.appId = anchorAppId;
            a.nickName = p[0];
            a.countryCode = p[1];
            a.lang = p[2];
            a.city = p[3];
            a.price = Integer.parseInt(p[4]);
            a.vipPrice = Integer.parseInt(p[5]);
            a.status = Integer.parseInt(p[6]);
            a.age = 21 + hue;
            a.star = hue % 2 == 0;
            a.description = "Hi, I am " + p[0] + " from " + p[3] + ".";
            Color color = Color.getHSBColor(hue / 5f, 0.6f, 0.9f);
            a.headImg = image("/media/anchor/" + a.userId + "/head.png", color);
            for (int i = 1; i <= 3; i++) a.photos.add(image("/media/anchor/" + a.userId + "/photo" + i + ".png", color.darker()));
            // Flags are stored per country, so both anchors of one country share one picture.
            a.flagUrl = image("/media/flag/" + p[1] + ".png", p[1].equals("IN") ? new Color(0xFF9933) : new Color(0x3C3B6E));
            // every other anchor has no video: the lists open her profile instead of her videos
            if (hue % 2 == 0) a.videoUrl = media("/media/anchor/" + a.userId + "/intro.mp4", "video/mp4",
                    new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            anchors.add(a);
            hue++;
        }
        // Gift rows are id, title and coin price.
        String[][] giftRows = {{"1", "Rose", "10"}, {"2", "Heart", "50"}, {"3", "Crown", "200"}};
        for (String[] g : giftRows) {
            Gift gift = new Gift();
            gift.id = Integer.parseInt(g[0]);
            gift.title = g[1];
            gift.price = Integer.parseInt(g[2]);
            gift.url = image("/media/gift/" + g[0] + ".png", new Color(0xE91E63));
            gifts.add(gift);
        }
        // Arguments: id, configId, name, price in hundredths (payCheck sends 449 as 4.49),
        // itemCount (coins, or VIP days), itemType (1 coins, 3 VIP) and type (0 coins, 2 VIP), the
        // last two being what moneyConfig filters on.
        payItems.add(new PayItem(1, "coins_100", "100 coins", 99, 100, 1, 0));
        payItems.add(new PayItem(2, "coins_500", "500 coins", 449, 500, 1, 0));
        payItems.add(new PayItem(3, "coins_1200", "1200 coins", 999, 1200, 1, 0));
        payItems.add(new PayItem(4, "vip_month", "VIP 30 days", 499, 30, 3, 2));
        payItems.add(new PayItem(5, "vip_week_only", "VIP 7 days", 199, 7, 3, 2));
        // the discount VIP offer (showType 1), listed with the plans
        payItems.add(new PayItem(6, "vip_month_discount", "VIP 30 days", 299, 30, 3, 2));
        // An account for signing in by hand; its user has not chosen a language yet.
        users.get(addAccount("demo", "demo1234")).lang = null;
    }

    // ---------------------------------------------------------------- records

    private static final class UserRecord {
        /**
         * vsId is both the user's numeric id and IM id; token is null until the first login.
         */
        int vsId;
        String userId;
        String appId;
        String token;
        String nickname;
        String headImg;
        /**
         * age 18 and lang en until the user changes them.
         */
        int age = 18;
        int sex;
        String birthday;
        String profile;
        String lang = "en";
        String countryCode;
        String mobile;
        String adSource;
        int gold;
        /**
         * linkCardNum counts cards held; linkCardsGiven counts those not yet reported by activity
         * 109.
         */
        int linkCardNum;
        int linkCardsGiven;
        int matchCardNum;
        /**
         * Epoch millis when VIP ends, 0 if never bought; vipConfigId is the plan last paid.
         */
        long vipExpire;
        String vipConfigId;
        /**
         * Date of the last daily sign and the streak day it reached, 1 to 7.
         */
        LocalDate lastSign;
        int signDays;
        LocalDate lastMatchCardClaim;
        /**
         * Album photo id to address, in insertion order for paging; readTo keeps the highest
         * message id read per anchor userId.
         */
        final Map<Integer, String> album = new LinkedHashMap<>();
        final Map<String, Integer> readTo = new HashMap<>();
    }

    private static final class Anchor {
        int vsId;
        String userId;
        String appId;
        String nickName;
        String headImg;
        String countryCode;
        String lang;
        String city;
        String flagUrl;
        String description;
        /**
         * Null when she has no video; the lists then report hasVideo false and angleInfo gives no
         * secrets.
         */
        String videoUrl;
        /**
         * The first photo is her cover; later ones become secrets when she has a video.
         */
        final List<String> photos = new ArrayList<>();
        int price;
        int vipPrice;
        int age;
        /**
         * 0 online, 1 busy, 2 offline.
         */
        int status;
        /**
         * Sum of the prices of gifts sent to her.
         */
        int income;
        boolean star;
        boolean robot;
    }

    private static final class Gift {
        int id;
        String title;
        int price;
        String url;
    }

    private static final class PayItem {
        final int id;
        final String configId;
        final String name;
        final int price;
        /**
         * Coins for a coin item, days for a VIP plan.
         */
        final int itemCount;
        final int itemType;
        final int type;

        PayItem(int id, String configId, String name, int price, int itemCount, int itemType, int type) {
            this.id = id;
            this.configId = configId;
            this.name = name;
            this.price = price;
            this.itemCount = itemCount;
            this.itemType = itemType;
            this.type = type;
        }
    }

    private static final class Order {
        String orderId;
        String userId;
        PayItem item;
        String payChannel;
        /**
         * Set once by payCheck; a paid order is never credited again.
         */
        boolean paid;
    }

    private static final class CallLink {
        final int liveId;
        /**
         * live_ plus the liveId, e.g. live_3; the token is random per call.
         */
        final String cname;
        final String token = UUID.randomUUID().toString();
        final Anchor anchor;
        final UserRecord user;
        /** Both sides are in the call (a match at once, a call once the other side answered). */
        boolean answered;
        /** The anchor called the user. */
        boolean incoming;
        /** A free link card paid for the call. */
        boolean card;

        CallLink(int liveId, Anchor anchor, UserRecord user, boolean answered) {
            this.liveId = liveId;
            this.cname = "live_" + liveId;
            this.anchor = anchor;
            this.user = user;
            this.answered = answered;
        }
    }

    private static final class Media {
        /**
         * Content type and bytes, served as they are for GET and as headers only for HEAD.
         */
        final String type;
        final byte[] bytes;

        Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class PageReply {
        /**
         * Marks a reply that api() sends as it is, without the envelope.
         */
        final JSONObject json;

        PageReply(JSONObject json) {
            this.json = json;
        }
    }
}
