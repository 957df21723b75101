/*
 * Stand-in for the app's API server, which is not available here. It answers the calls of
 * network.ApiService (upgrade, downloadClipboard) and of bussessine.IServiceInterface on this
 * machine, keeps users, SMS codes, task progress and withdrawals in memory, and reads its tasks,
 * banners, config and clipboard text from api-server-data.json (stubs/server/resources).
 * The SMS codes it sends are printed on stdout.
 *
 * Start: ApiServer.start(port, upgradeLevel) (port 0 picks a free one) returns the base URL; point the
 * app at it with the system property api.baseUrl.
 */
package com.galtavia.card.assistant.server;

import com.galtavia.card.assistant.util.CryptoUtil;
import com.galtavia.card.assistant.util.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class ApiServer {

    /** SignedRequestBuilder's secret: sign = md5("k1=v1&k2=v2&...&key=" + SIGN_KEY), keys sorted. */
    static final String SIGN_KEY = "galtavia-card-assistant";
    /** CryptoUtil's key string. */
    static final String DESEDE_KEY = "YOUR_DESEDE_KEY";

    static final class User {
        String id;
        String openId;
        String headImgurl;
        String nickName;
        String phone;
        String wxOpenId;
        String coin = "0";
        String todayCoin = "0";
        transient Map<String, Integer> clicks = new HashMap<>();
    }

    static final class Withdrawal {
        String userId;
        String type; // 0 in progress, 1 paid
        String coin;
        String createTime;
        String payTime = "";
    }

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    private static String baseUrl;
    private static String upgradeLevel;
    private static JsonObject data;
    private static Map<String, User> users;
    private static Map<String, String> smsCodes;
    private static List<Withdrawal> withdrawals;
    private static int nextUserId;

    private ApiServer() {
    }

    /** Starts on the port (0 picks a free one) with fresh state; returns the base URL. */
    public static synchronized String start(int port, String level) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        upgradeLevel = level;
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-server-data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            data = GSON.fromJson(text, JsonObject.class);
        }
        users = new HashMap<>();
        smsCodes = new HashMap<>();
        withdrawals = new ArrayList<>();
        nextUserId = 10001;
        server.createContext("/", ApiServer::handle);
        server.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code sent to the phone (what the server printed), or null. */
    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] requestBytes = exchange.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("download/")) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        "card assistant update package".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.equals("upgrade")) {
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                config.addProperty("upgradeLevel", upgradeLevel);
                config.addProperty("appDownUrl", baseUrl + "download/card-assistant.apk");
                sendJson(exchange, httpResult(config.toString()));
            } else if (path.equals("downloadClipboard")) {
                sendJson(exchange, httpResult(encrypt(data.get("clipboard").getAsString())));
            } else {
                JsonObject body = GSON.fromJson(new String(requestBytes, StandardCharsets.UTF_8), JsonObject.class);
                Map<String, String> params = new TreeMap<>();
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    if (!entry.getValue().isJsonNull()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                JsonObject answer = signed(params) ? call(path, params) : failure("10001", "签名错误");
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(exchange, answer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The IServiceInterface calls; null for an unknown path. */
    private static JsonObject call(String path, Map<String, String> p) {
        switch (path) {
            case "getNoteCode": {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                smsCodes.put(p.get("phone"), code);
                System.out.println("SMS code for " + p.get("phone") + ": " + code);
                return success(null);
            }
            case "phoneLogin": {
                String phone = p.get("phone");
                if (phone == null || p.get("pin") == null || !p.get("pin").equals(smsCodes.get(phone))) {
                    return failure("20001", "验证码错误");
                }
                smsCodes.remove(phone);
                User user = find(candidate -> candidate.phone, phone);
                if (user == null) {
                    user = newUser();
                    user.phone = phone;
                }
                return success(user);
            }
            case "wxLogin": {
                String wxOpenId = wxOpenId(p.get("code"));
                User user = find(candidate -> candidate.wxOpenId, wxOpenId);
                if (user == null) {
                    user = newUser();
                    user.wxOpenId = wxOpenId;
                    user.nickName = "微信用户" + user.id;
                }
                return success(user);
            }
            case "queryUserInfo": {
                User user = users.get(p.get("id"));
                return user == null ? failure("20002", "用户不存在") : success(user);
            }
            case "getTaskList": {
                User user = users.get(p.get("userId"));
                JsonObject tasks = data.getAsJsonObject("tasks").deepCopy();
                for (String list : new String[]{"firstTask", "todayTask"}) {
                    for (JsonElement element : tasks.getAsJsonArray(list)) {
                        JsonObject task = element.getAsJsonObject();
                        int clicks = user == null ? 0 : user.clicks.getOrDefault(task.get("no").getAsString(), 0);
                        task.addProperty("currentClickNo", clicks);
                        task.addProperty("finishStatus", clicks >= task.get("finishClickNo").getAsInt() ? "1" : "0");
                    }
                }
                return success(tasks);
            }
            case "taskFinished": {
                User user = users.get(p.get("userId"));
                JsonObject task = task(p.get("no"));
                if (user == null || task == null) {
                    return failure("20003", user == null ? "用户不存在" : "任务不存在");
                }
                int clicks = user.clicks.getOrDefault(p.get("no"), 0);
                if (clicks >= task.get("finishClickNo").getAsInt()) {
                    return failure("20004", "任务已完成");
                }
                user.clicks.put(p.get("no"), clicks + 1);
                int reward = task.get("rewardCoin").getAsInt();
                user.coin = String.valueOf(Integer.parseInt(user.coin) + reward);
                user.todayCoin = String.valueOf(Integer.parseInt(user.todayCoin) + reward);
                return success(null);
            }
            case "getBannerInfo": {
                JsonObject banners = data.getAsJsonObject("banners");
                String type = p.get("type");
                return success(type != null && banners.has(type) ? banners.get(type) : new JsonArray());
            }
            case "getMoney": {
                User user = users.get(p.get("userId"));
                int coin = Integer.parseInt(p.get("coin"));
                if (user == null) {
                    return failure("20002", "用户不存在");
                }
                if (Integer.parseInt(user.coin) < coin) {
                    return failure("20005", "金币余额不足");
                }
                user.coin = String.valueOf(Integer.parseInt(user.coin) - coin);
                Withdrawal withdrawal = new Withdrawal();
                withdrawal.userId = user.id;
                withdrawal.type = "0";
                withdrawal.coin = String.valueOf(coin);
                withdrawal.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                withdrawals.add(withdrawal);
                return success(null, "提现申请已提交");
            }
            case "getMoneyHistory": {
                JsonArray list = new JsonArray();
                for (Withdrawal withdrawal : withdrawals) {
                    if (withdrawal.userId.equals(p.get("userId")) && withdrawal.type.equals(p.get("type"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("coin", withdrawal.coin);
                        item.addProperty("createTime", withdrawal.createTime);
                        item.addProperty("payTime", withdrawal.payTime);
                        list.add(item);
                    }
                }
                JsonObject history = new JsonObject();
                history.addProperty("pageNo", "1");
                history.addProperty("pageSize", String.valueOf(list.size()));
                history.addProperty("count", String.valueOf(list.size()));
                history.add("list", list);
                return success(history);
            }
            case "userBinding": {
                User user = find(candidate -> candidate.openId, p.get("openId"));
                if (user == null) {
                    return failure("20002", "用户不存在");
                }
                if ("2".equals(p.get("loginType"))) {
                    user.wxOpenId = wxOpenId(p.get("code"));
                    return success(user);
                }
                String phone = p.get("phone");
                String code = p.get("code");
                if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
                    return failure("20001", "验证码错误");
                }
                smsCodes.remove(phone);
                user.phone = phone;
                return success(user);
            }
            default:
                return null;
        }
    }

    private static boolean signed(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(SIGN_KEY);
        return SignUtils.md5(text.toString()).equals(params.get("sign"));
    }

    /** As CryptoUtil.decrypt and EncryptedPayloadReader.read read it back: gzip, base64, DESede, base64. */
    private static String encrypt(String text) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] inner = Base64.getEncoder().encodeToString(zipped.toByteArray()).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoUtil.buildKey(DESEDE_KEY), "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(inner));
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static User newUser() {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.openId = "open" + user.id;
        users.put(user.id, user);
        return user;
    }

    private static User find(Function<User, String> field, String value) {
        for (User user : users.values()) {
            if (value != null && value.equals(field.apply(user))) {
                return user;
            }
        }
        return null;
    }

    /** A WeChat code stands for one openId. */
    private static String wxOpenId(String code) {
        return "wx_" + code;
    }

    private static JsonObject task(String no) {
        for (String list : new String[]{"firstTask", "todayTask"}) {
            for (JsonElement element : data.getAsJsonObject("tasks").getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("no").getAsString().equals(no)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject httpResult(String value) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("desc", "");
        result.addProperty("data", value);
        return result;
    }

    private static JsonObject success(Object value) {
        return success(value, "成功");
    }

    private static JsonObject success(Object value, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", "10000");
        result.addProperty("msg", msg);
        result.add("data", GSON.toJsonTree(value));
        return result;
    }

    private static JsonObject failure(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
