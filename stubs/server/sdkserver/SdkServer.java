/*
 * Stand-in for the SDK's server (its sign-in and billing are not rebuilt): it answers the app from
 * stubs/server/sdk_server.properties on a free loopback port and points the app at itself through
 * the system property sdk.server. Orders stay unpaid unless a test calls markOrdersPaid().
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SdkServer {

    private static HttpServer http;
    private static final Properties data = new Properties();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static volatile boolean paid;

    /** Starts the server once per process; each call reloads the data. */
    public static synchronized void start() throws IOException {
        data.clear();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/sdk_server.properties"), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        paid = false;
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", SdkServer::handle);
            http.start();
            System.setProperty("sdk.server", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        }
    }

    public static void markOrdersPaid() {
        paid = true;
    }

    /** The lower-case hex MD5 of the parts followed by the app key. */
    public static String sign(String... parts) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((String.join("", parts) + data.getProperty("app_key")).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = exchange.getRequestURI().getPath().equals("/order") ? "order" : query.getOrDefault("ac", "");
        byte[] body;
        try {
            body = answer(action, form).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            body = new byte[0];
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(String action, Map<String, String> f) throws Exception {
        switch (action) {
            case "checkLoginNotice": {
                String notice = data.getProperty("login_notice", "");
                return notice.isEmpty() ? reply(false, "暂无公告", null) : reply(true, "", new JSONObject().put("notice", notice));
            }
            case "login": {
                String account = data.getProperty("user." + f.get("username"));
                if (account == null) {
                    return reply(false, "账号不存在", null);
                }
                String[] user = account.split(",");
                if (!user[1].equals(f.get("password"))) {
                    return reply(false, "密码错误", null);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, f.get("username"));
                return reply(true, "登录成功", new JSONObject().put("token", token).put("user_id", user[0])
                        .put("user_name", f.get("username")).put("is_verified", user[2].equals("1")).put("has_notice", user[3].equals("1"))
                        .put("game_url", data.getProperty("game_url") + "?user_id=" + user[0] + "&token=" + token));
            }
            case "checkH5PaySign":
                return signed(f.get("sign"), f.get("user_id"), f.get("cp_trade_sn"), f.get("money"), f.get("time"));
            case "createRole":
            case "roleOnline":
                return signed(f.get("game_sign"), f.get("user_id"), f.get("role_id"), f.get("time"));
            case "roleLevel":
                return signed(f.get("game_sign"), f.get("user_id"), f.get("role_id"), f.get("level"), f.get("time"));
            case "verifyIdcard": {
                String name = tokens.get(f.getOrDefault("token", ""));
                if (name == null) {
                    return reply(false, "登录已失效", null);
                }
                if (!f.getOrDefault("phone", "").matches("1\\d{10}")) {
                    return reply(false, "手机号格式错误", null);
                }
                String id = f.getOrDefault("id_card", "").toUpperCase();
                if (!id.matches("\\d{17}[\\dX]")) {
                    return reply(false, "身份证号码格式错误", null);
                }
                int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum += (id.charAt(i) - '0') * weights[i];
                }
                if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
                    return reply(false, "身份证号码校验失败", null);
                }
                String[] user = data.getProperty("user." + name).split(",");
                user[2] = "1";
                data.setProperty("user." + name, String.join(",", user));
                return reply(true, "认证成功", null);
            }
            case "order":
                if (!tokens.containsKey(f.getOrDefault("token", ""))) {
                    return reply(false, "登录已失效", null);
                }
                return paid ? reply(true, "支付成功", null) : reply(false, "订单未支付", null);
            default:
                return reply(false, "unknown action " + action, null);
        }
    }

    private static JSONObject signed(String given, String... parts) throws Exception {
        return sign(parts).equals(given) ? reply(true, "ok", null) : reply(false, "签名错误", null);
    }

    private static JSONObject reply(boolean ok, String msg, JSONObject body) throws Exception {
        JSONObject answer = new JSONObject().put("state", ok ? "1" : "0").put("msg", msg);
        return body == null ? answer : answer.put("data", body);
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
