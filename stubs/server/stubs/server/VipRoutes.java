// Stand-in for the app's account and VIP server (vip.app.example): sign-in, account and billing calls, in memory; every account is unpaid.
package stubs.server;

import static stubs.server.StubServer.json;
import static stubs.server.StubServer.plain;
import static stubs.server.StubServer.text;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts are found by the "token" header (their login key, field user). Codes and new passwords go to an outbox
 * (phone or email → last text) that a test reads with {@link #sent}. Only a test's own {@link #setVip} makes an account VIP.
 * State lives in System properties so every Robolectric sandbox sees the same accounts.
 */
public final class VipRoutes {
    static final String HOST = "vip.app.example";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.on(HOST, "/user/register", r -> sign(r.form.get("account") == null ? create() : register(r.form)));
        s.on(HOST, "/user/login", r -> sign(login(r.form)));
        s.on(HOST, "/user/loginWithApp", r -> sign(loginWithApp(r.form)));
        s.on(HOST, "/user/info", r -> byToken(r) == null ? text(401, "text/plain", "未登录") : sign(byToken(r)));
        s.on(HOST, "/user/setNick", VipRoutes::setNick);
        s.on(HOST, "/user/changePassword", VipRoutes::changePassword);
        s.on(HOST, "/user/close", r -> plain(byToken(r) == null ? "未登录" : close(byToken(r))));
        s.on(HOST, "/user/forgetPassByPhoneQuery", r -> plain(sendCode(r.form.get("phone"), "\\d{11}", "请输入正确的手机号")));
        s.on(HOST, "/user/forgetPassByEmailQuery", r -> plain(sendCode(r.form.get("email"), "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "请输入正确的邮箱")));
        s.on(HOST, "/user/forgetPassByPhone", r -> plain(resetPassword("phone", r.form.get("phone"), r.form.get("code"))));
        s.on(HOST, "/user/forgetPassByEmail", r -> plain(!String.valueOf(r.form.get("email")).equals(r.form.get("check"))
                ? "两次输入的邮箱不一致" : resetPassword("email", r.form.get("email"), r.form.get("code"))));
        s.on(HOST, "/user/bindPhone", r -> bind(r, "phone", r.form.get("phone"), r.form.get("code"), null));
        s.on(HOST, "/user/bindEmail", r -> String.valueOf(r.form.get("email")).equals(r.form.get("check"))
                ? bind(r, "email", r.form.get("email"), r.form.get("code"), null) : text(400, "text/plain", "两次输入的邮箱不一致"));
        s.on(HOST, "/user/bindApp", r -> bind(r, "qqid", r.form.get("openId"), null, r.form.get("nickname")));
        s.on(HOST, "/vip/shops", r -> json(Map.of("shops", List.of(
                Map.of("id", 147, "name", "年费会员", "money", "25"),
                Map.of("id", 148, "name", "永久会员", "money", "35")))));
    }

    /** The test's own call: makes the account with this login key VIP (147 yearly for a year, 148 permanent). */
    public static void setVip(String user, int vipType) {
        Map<String, Object> a = find("user", user);
        a.put("vip", vipType == 147 ? 42 : 43);
        a.put("vipType", vipType);
        a.put("vipTime", LocalDateTime.now().plusYears(vipType == 147 ? 1 : 100).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** The last code or new password the server sent to this phone or email (null if none). */
    public static String sent(String to) {
        return shared("stubs.vip.outbox").get(to) == null ? null : String.valueOf(shared("stubs.vip.outbox").get(to));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shared(String key) {
        synchronized (System.class) {
            return (Map<String, Object>) System.getProperties().computeIfAbsent(key, k -> new ConcurrentHashMap<String, Object>());
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Object a : shared("stubs.vip.accounts").values()) {
            if (value.equals(((Map<String, Object>) a).get(field))) return (Map<String, Object>) a;
        }
        return null;
    }

    private static Map<String, Object> byToken(StubServer.Req r) {
        return find("user", r.header("token"));
    }

    private static Map<String, Object> create() {
        Map<String, Object> a = new ConcurrentHashMap<>();
        String uid = String.valueOf(10000 + shared("stubs.vip.accounts").size());
        a.put("uid", uid);
        a.put("user", random(16, "0123456789abcdef"));
        a.put("nick", "用户" + uid);
        a.put("vip", 0);
        a.put("vipType", 0);
        shared("stubs.vip.accounts").put(uid, a);
        return a;
    }

    private static Object register(Map<String, String> f) {
        String account = f.get("account").trim(), password = f.getOrDefault("password", "");
        if (account.isEmpty() || password.length() < 6) return "请输入账号和至少6位的密码";
        if (find("account", account) != null) return "账号已存在";
        Map<String, Object> a = create();
        a.put("account", account);
        a.put("password", password);
        a.put("nick", account);
        return a;
    }

    /** account + password (the account name, phone or email), the login key alone, or phone + texted code (new phone: new account). */
    private static Object login(Map<String, String> f) {
        if (f.containsKey("phone")) {
            if (!checkCode(f.get("phone"), f.get("code"))) return "验证码错误";
            Map<String, Object> a = find("phone", f.get("phone"));
            if (a == null) (a = create()).put("phone", f.get("phone"));
            return a;
        }
        String account = f.getOrDefault("account", ""), password = f.getOrDefault("password", "");
        Map<String, Object> key = find("user", account);
        if (key != null && password.isEmpty()) return key;
        for (String field : new String[] {"account", "phone", "email"}) {
            Map<String, Object> a = find(field, account);
            if (a != null && password.equals(a.get("password"))) return a;
        }
        return "账号或密码错误";
    }

    private static Object loginWithApp(Map<String, String> f) {
        if (!"qq".equals(f.get("type")) || f.getOrDefault("openId", "").isEmpty()) return "不支持的登录方式";
        Map<String, Object> a = find("qqid", f.get("openId"));
        if (a == null) {
            a = create();
            a.put("qqid", f.get("openId"));
            a.put("qqNick", f.getOrDefault("nickname", ""));
            a.put("nick", f.getOrDefault("nickname", String.valueOf(a.get("nick"))));
        }
        return a;
    }

    private static StubServer.Reply setNick(StubServer.Req r) {
        Map<String, Object> a = byToken(r);
        String nick = r.form.getOrDefault("nick", "").trim();
        if (a == null || nick.isEmpty()) return sign(a == null ? "未登录" : "昵称不能为空");
        a.put("nick", nick);
        return sign(a);
    }

    private static StubServer.Reply changePassword(StubServer.Req r) {
        Map<String, Object> a = byToken(r);
        if (a == null) return plain("未登录");
        if (!r.form.getOrDefault("oldPassword", "").equals(a.getOrDefault("password", ""))) return plain("原密码错误");
        if (r.form.getOrDefault("password", "").length() < 6) return plain("新密码至少6位");
        a.put("password", r.form.get("password"));
        return plain("ok");
    }

    private static String close(Map<String, Object> a) {
        shared("stubs.vip.accounts").remove(a.get("uid"));
        return "ok";
    }

    private static String sendCode(String to, String pattern, String refusal) {
        if (to == null || !to.matches(pattern)) return refusal;
        shared("stubs.vip.codes").put(to, random(6, "0123456789"));
        shared("stubs.vip.outbox").put(to, shared("stubs.vip.codes").get(to));
        return "ok";
    }

    private static boolean checkCode(String to, String code) {
        boolean ok = to != null && code != null && code.equals(shared("stubs.vip.codes").get(to));
        if (ok) shared("stubs.vip.codes").remove(to);
        return ok;
    }

    /** A new password for the account with this phone or email, sent to its email. */
    private static String resetPassword(String field, String value, String code) {
        if (!checkCode(value, code)) return "验证码错误";
        Map<String, Object> a = find(field, value);
        if (a == null) return "phone".equals(field) ? "该手机号未绑定账号" : "该邮箱未绑定账号";
        if (a.get("email") == null) return "该账号未绑定邮箱，无法接收新密码";
        a.put("password", random(8, "abcdefghjkmnpqrstuvwxyz23456789"));
        shared("stubs.vip.outbox").put(String.valueOf(a.get("email")), a.get("password"));
        return "ok";
    }

    /** Binds phone/email (code checked) or QQ to the signed-in account; a refusal is an HTTP 400. */
    private static StubServer.Reply bind(StubServer.Req r, String field, String value, String code, String qqNick) {
        Map<String, Object> a = byToken(r);
        if (a == null) return text(401, "text/plain", "未登录");
        if (value == null || value.isEmpty() || (qqNick == null && !checkCode(value, code))) return text(400, "text/plain", "验证码错误");
        if (find(field, value) != null) return text(400, "text/plain", "已被其他账号绑定");
        a.put(field, value);
        if (qqNick != null) a.put("qqNick", qqNick);
        return sign(a);
    }

    /** An account (without its password) in the envelope, or code 400 with the reason. */
    @SuppressWarnings("unchecked")
    private static StubServer.Reply sign(Object result) {
        Map<String, Object> out = new HashMap<>();
        if (result instanceof Map) {
            Map<String, Object> data = new HashMap<>((Map<String, Object>) result);
            data.remove("password");
            data.remove("account");
            out.put("code", 200);
            out.put("msg", "ok");
            out.put("data", data);
        } else {
            out.put("code", "未登录".equals(result) ? 401 : 400);
            out.put("msg", result);
        }
        return json(out);
    }

    private static String random(int n, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }
}
