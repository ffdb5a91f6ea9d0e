// Part of the app-server stand-in: routing, the reply envelope, accounts, SMS codes, news/channels,
// likes/favourites/history, messages, points and file uploads. Orders and inspections are in Orders.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import javax.imageio.ImageIO;

final class Api {
    interface Handler {
        JsonObject handle(ApiServer.Req r);
    }

    /** A non-success reply: state, message and an optional string data. */
    static final class Fail extends RuntimeException {
        final int state;
        final String data;

        Fail(int state, String message) {
            this(state, message, null);
        }

        Fail(int state, String message, String data) {
            super(message);
            this.state = state;
            this.data = data;
        }
    }

    static final class Resource {
        final String type;
        final byte[] bytes;

        Resource(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Store st;
    private final Path files;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Random random = new SecureRandom();

    Api(Store st, Path files) {
        this.st = st;
        this.files = files;
        account();
        content();
        messages();
        uploads();
        new Orders(this).register();
    }

    void on(String path, Handler h) {
        routes.put("/lindeclient/" + path, h);
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    JsonObject call(ApiServer.Req r) {
        synchronized (st) {
            try {
                return routes.get(r.path).handle(r);
            } catch (Fail f) {
                return envelope(f.state, f.getMessage(), f.data == null ? JsonNull.INSTANCE : new JsonPrimitive(f.data), null);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject envelope(int state, String message, JsonElement data, String integral) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        if (integral != null) o.addProperty("integral", integral);
        return o;
    }

    static JsonObject ok(JsonElement data, String message) {
        return envelope(1, message, data, null);
    }

    static JsonObject ok(String message) {
        return envelope(1, message, null, null);
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(s(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v == null) o.add(key, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    static <T> List<T> page(List<T> rows, ApiServer.Req r) {
        int size = Math.max(1, r.i("page_count", 10)), index = Math.max(0, r.i("page_index", 0));
        int from = Math.min(rows.size(), index * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String need(ApiServer.Req r, String key, String message) {
        String v = r.s(key).trim();
        if (v.isEmpty()) throw new Fail(0, message);
        return v;
    }

    static JsonArray parseArray(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** The user of the request's token (body "token", else the clientinfo header); state 100 if none. */
    JsonObject user(ApiServer.Req r) {
        String t = r.token();
        if (t.isEmpty()) throw new Fail(100, "请先登录");
        JsonObject u = st.find("users", "user_id", st.tokens.get(t));
        if (u == null) throw new Fail(100, "登录已失效，请重新登录");
        return u;
    }

    JsonObject userOrNull(ApiServer.Req r) {
        return r.token().isEmpty() ? null : user(r);
    }

    String newToken(JsonObject user) {
        String t = ApiServer.md5(UUID.randomUUID().toString());
        st.tokens.put(t, s(user, "user_id"));
        return t;
    }

    JsonObject loginInfo(JsonObject user, String token) {
        return obj("token", token, "user_name", s(user, "user_name"), "phone", s(user, "phone"),
                "head_img", s(user, "head_img"));
    }

    /** Passwords are kept as the client's MD5(pwd + KEY); a plain-text password (perfectByThird) is hashed alike. */
    static String pwdHash(String pwd) {
        return pwd.matches("[0-9a-f]{32}") ? pwd : ApiServer.md5(pwd + ApiServer.KEY);
    }

    JsonObject newUser(String phone, String name) {
        JsonObject u = obj("user_id", st.nextId("users", "user_id"), "phone", phone, "user_name", name, "pwd", "",
                "head_img", "", "district", "", "third_id", "", "integral", 0, "coupon", 0, "cardbag", 0,
                "last_sign", "");
        return st.insert("users", u);
    }

    void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code.trim()) || System.currentTimeMillis() > Long.parseLong(c[1]))
            throw new Fail(0, "验证码错误或已过期");
        codes.remove(phone);
    }

    void message(JsonObject user, String sendType, String title, String desc, String orderId) {
        st.insert("messages", obj("message_id", st.nextId("messages", "message_id"), "user_id", s(user, "user_id"),
                "message_title", title, "message_desc", desc, "create_date", Store.now(), "read_state", 0,
                "send_type", sendType, "message_url", "", "order_id", orderId));
    }

    String save(Multipart.Part p) {
        if (p == null || p.bytes == null || p.bytes.length == 0) throw new Fail(0, "未收到文件");
        String fn = p.filename == null ? "" : p.filename;
        String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "bin";
        String name = Long.toHexString(System.currentTimeMillis()) + Integer.toHexString(random.nextInt(0x10000)) + "." + ext;
        try {
            Files.write(files.resolve(name), p.bytes);
        } catch (IOException e) {
            throw new Fail(0, "文件保存失败");
        }
        return "{base}/files/" + name;
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("appsend/sendCode", r -> {
            String phone = r.s("data_value").trim();
            if (!isMobile(phone)) throw new Fail(0, "请输入正确的手机号码");
            if (r.i("flag", 0) == 0 && st.find("users", "phone", phone) == null) throw new Fail(0, "该手机号未注册");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
            // The code is only printed to the server console, not sent as an SMS. It stays valid
            // for ten minutes, 10 * 60_000 ms after now.
            System.out.println("[sms] verification code for " + phone + ": " + code);
            return ok(null, "验证码已发送");
        });
        on("applogin/userLogin", r -> {
            JsonObject u = st.find("users", "phone", need(r, "phone", "请输入手机号"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            if (s(u, "pwd").isEmpty() || !s(u, "pwd").equals(pwdHash(need(r, "pwd", "请输入密码"))))
                throw new Fail(0, "手机号或密码错误");
            return ok(loginInfo(u, newToken(u)), "登录成功");
        });
        on("applogin/userShortcutLogin", r -> {
            String phone = need(r, "phone", "请输入手机号");
            JsonObject u = st.find("users", "phone", phone);
            if (u == null) throw new Fail(0, "该手机号未注册");
            checkCode(phone, r.s("code"));
            return ok(loginInfo(u, newToken(u)), "登录成功");
        });
        on("applogin/thirdapplogin", r -> {
            String third = r.s("third_id");
            if (third.isEmpty()) throw new Fail(4, "微信授权失败");
            JsonObject u = st.find("users", "third_id", third);
            if (u == null) throw new Fail(-10, "请绑定手机号");
            if (s(u, "pwd").isEmpty()) throw new Fail(-2, "请完善资料", newToken(u));
            return ok(loginInfo(u, newToken(u)), "登录成功");
        });
        on("applogin/bindaccount", r -> {
            String phone = need(r, "phone", "请输入手机号"), third = need(r, "third_id", "微信授权失败");
            checkCode(phone, r.s("code"));
            JsonObject other = st.find("users", "third_id", third);
            if (other != null && !s(other, "phone").equals(phone)) throw new Fail(0, "该微信已绑定其他手机号");
            JsonObject u = st.find("users", "phone", phone);
            if (u == null) u = newUser(phone, r.s("nick_name"));
            u.addProperty("third_id", third);
            if (s(u, "user_name").isEmpty()) u.addProperty("user_name", r.s("nick_name"));
            if (s(u, "head_img").isEmpty()) u.addProperty("head_img", r.s("third_img"));
            String token = newToken(u);
            if (s(u, "pwd").isEmpty()) throw new Fail(-2, "请完善资料", token);
            return ok(loginInfo(u, token), "绑定成功");
        });
        on("applogin/perfectByThird", r -> {
            JsonObject u = user(r);
            u.addProperty("user_name", need(r, "name", "请输入姓名"));
            u.addProperty("pwd", pwdHash(need(r, "pwd", "请输入密码")));
            if (r.has("district")) u.addProperty("district", r.s("district"));
            return ok(loginInfo(u, r.token()), "资料已完善");
        });
        on("applogin/register", r -> {
            String phone = need(r, "phone", "请输入手机号");
            if (!isMobile(phone)) throw new Fail(0, "请输入正确的手机号码");
            if (st.find("users", "phone", phone) != null) throw new Fail(0, "该手机号已注册");
            String name = need(r, "name", "请输入姓名"), pwd = need(r, "pwd", "请输入密码");
            checkCode(phone, r.s("code"));
            JsonObject u = newUser(phone, name);
            u.addProperty("pwd", pwdHash(pwd));
            u.addProperty("district", r.s("district"));
            return ok("注册成功");
        });
        on("applogin/editpwd", r -> {
            String pwd = need(r, "pwd", "请输入新密码");
            JsonObject u = st.find("users", "phone", r.s("phone"));
            if (r.has("oldpwd")) {
                if (u == null) u = user(r);
                if (!s(u, "pwd").equals(pwdHash(r.s("oldpwd")))) throw new Fail(0, "原密码错误");
                u.addProperty("pwd", pwdHash(pwd));
                return ok(null, "密码修改成功");
            }
            if (u == null) throw new Fail(0, "该手机号未注册");
            checkCode(r.s("phone"), r.s("code"));
            u.addProperty("pwd", pwdHash(pwd));
            return ok(null, "密码重置成功");
        });
        on("applogin/userLoginout", r -> {
            user(r);
            st.tokens.remove(r.token());
            return ok(null, "已退出登录");
        });
        on("applogin/edituserinfo", r -> {
            JsonObject u = user(r);
            u.addProperty("user_name", need(r, "name", "请输入姓名"));
            return ok(null, "修改成功");
        });
        on("applogin/editheadimg", r -> {
            JsonObject u = user(r);
            String url = save(r.parts.get("head_img"));
            u.addProperty("head_img", url);
            return ok(new JsonPrimitive(url), "头像已更新");
        });
        on("applogin/binduserwechat", r -> {
            JsonObject u = user(r);
            String third = need(r, "unionID", "微信授权失败");
            JsonObject other = st.find("users", "third_id", third);
            if (other != null && other != u) throw new Fail(0, "该微信已绑定其他账号");
            u.addProperty("third_id", third);
            return ok(loginInfo(u, r.token()), "绑定成功");
        });
        on("appmytab/whetherbindingwechat", r ->
                ok(new JsonPrimitive(s(user(r), "third_id").isEmpty() ? "0" : "1"), "查询成功"));
        on("appmytab/relievewx", r -> {
            JsonObject u = user(r);
            if (s(u, "third_id").isEmpty()) throw new Fail(0, "尚未绑定微信");
            if (!r.s("wxtoken").isEmpty() && !r.s("wxtoken").equals(s(u, "third_id"))) throw new Fail(0, "微信账号不一致");
            u.addProperty("third_id", "");
            return ok(null, "解绑成功");
        });
        on("appmytab/mytab", r -> {
            JsonObject u = user(r);
            return ok(obj("integral_number", s(u, "integral"), "coupon_number", s(u, "coupon"),
                    "cardbag_number", s(u, "cardbag")), "查询成功");
        });
        on("appmytab/selectuidtoorglist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : customersOf(user(r)))
                out.add(obj("crm_id", s(c, "crm_id"), "customer_number", s(c, "customer_number"),
                        "organization_name", s(c, "organization_name"), "organization_address",
                        s(c, "organization_address"), "l_o_ID", i(c, "l_o_ID", 0)));
            return ok(arr(out), "查询成功");
        });
        on("appintegral/signin", r -> {
            JsonObject u = user(r);
            String today = LocalDate.now().format(Store.DAY);
            if (today.equals(s(u, "last_sign"))) return ok(new JsonPrimitive(s(u, "integral")), "今日已签到");
            int points = i(st.service(), "sign_in_points", 5);
            u.addProperty("last_sign", today);
            u.addProperty("integral", i(u, "integral", 0) + points);
            return envelope(1, "签到成功", new JsonPrimitive(s(u, "integral")), "签到成功，积分+" + points);
        });
    }

    List<JsonObject> customersOf(JsonObject user) {
        return st.where("customers", c -> c.has("members") && c.getAsJsonArray("members").contains(new JsonPrimitive(s(user, "phone"))));
    }

    // ---------------------------------------------------------------- news, channels, likes, favourites

    private JsonObject newsRow(JsonObject n, JsonObject user) {
        String id = s(n, "news_id");
        boolean liked = user != null && !st.where("likes", l -> s(l, "news_id").equals(id)
                && s(l, "user_id").equals(s(user, "user_id"))).isEmpty();
        return obj("news_id", id, "title", s(n, "title"), "cover_img", s(n, "cover_img"), "img_type", s(n, "img_type"),
                "news_date", s(n, "news_date"), "is_praise", liked ? 1 : 0, "news_thumbs_up", i(n, "news_thumbs_up", 0),
                "news_desc", s(n, "news_desc"), "news_label", s(n, "news_label"), "label_colour", s(n, "label_colour"),
                "crm_reply", s(n, "crm_reply"), "action", action(n), "action_type", s(n, "action_type"));
    }

    private static String action(JsonObject n) {
        return s(n, "action").isEmpty() ? "{base}/h5/news/" + s(n, "news_id") : s(n, "action");
    }

    private JsonObject news(ApiServer.Req r) {
        JsonObject n = st.find("news", "news_id", r.s("news_id"));
        if (n == null) throw new Fail(0, "资讯不存在");
        return n;
    }

    private JsonArray channelTree(int parent, int depth) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("channels", c -> i(c, "parent", 0) == parent)) {
            int id = i(c, "channel_id", 0);
            out.add(obj("channel_id", id, "channel_name", s(c, "channel_name"), "is_thumbs_up", i(c, "is_thumbs_up", 0),
                    "son_channel_list", depth > 1 ? channelTree(id, depth - 1) : new JsonArray()));
        }
        return arr(out);
    }

    private JsonObject history(JsonObject user, String newsId) {
        List<JsonObject> h = st.where("history", x -> s(x, "user_id").equals(s(user, "user_id")) && s(x, "news_id").equals(newsId));
        JsonObject row = h.isEmpty() ? st.insert("history", obj("user_id", s(user, "user_id"), "news_id", newsId,
                "favourite", 0, "read", 0)) : h.get(0);
        row.addProperty("time", Store.now());
        return row;
    }

    private void content() {
        on("apphome/adoptchannelparentidgetclient", r -> {
            if (!r.has("channel_parent")) throw new Fail(0, "缺少参数channel_parent");
            return ok(channelTree(r.i("channel_parent", 0), 3), "查询成功");
        });
        on("apphome/adoptchannelgetdata", r -> {
            int channel = r.i("channel_id", -1);
            JsonObject ch = st.find("channels", "channel_id", String.valueOf(channel));
            if (ch == null) throw new Fail(0, "频道不存在");
            JsonObject user = st.find("users", "user_id", st.tokens.get(r.token()));
            List<JsonObject> rows = st.where("news", n -> i(n, "channel_id", 0) == channel);
            rows.sort(Comparator.comparing((JsonObject n) -> s(n, "news_date")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : page(rows, r)) list.add(newsRow(n, user));
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : st.where("banners", b -> i(b, "channel_id", 0) == channel))
                banners.add(obj("title", s(b, "title"), "cover_img", s(b, "cover_img"), "news_id", s(b, "news_id"),
                        "action", action(b), "action_type", s(b, "action_type")));
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : st.where("products", p -> i(p, "channel_id", 1) == channel))
                products.add(obj("title", s(p, "title"), "cover_img", s(p, "cover_img"), "news_id", s(p, "news_id"),
                        "action", action(p), "action_type", s(p, "action_type")));
            JsonObject dataList = obj("product_data", obj("news_list", arr(products)),
                    "news_data", obj("channel_name", s(ch, "channel_name"), "news_list", arr(list)));
            return ok(obj("banner", arr(banners), "newsList", arr(list), "dataList", dataList), "查询成功");
        });
        on("apphome/obtainalldot", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.table("dots")) out.add(e.getAsJsonObject().deepCopy());
            return ok(arr(out), "查询成功");
        });
        on("appnews/givethethumbsup", r -> {
            JsonObject u = user(r), n = news(r);
            String id = s(n, "news_id");
            if (!st.where("likes", l -> s(l, "news_id").equals(id) && s(l, "user_id").equals(s(u, "user_id"))).isEmpty())
                throw new Fail(0, "您已经点过赞了");
            st.insert("likes", obj("user_id", s(u, "user_id"), "news_id", id));
            n.addProperty("news_thumbs_up", i(n, "news_thumbs_up", 0) + 1);
            return ok(null, "点赞成功");
        });
        on("appnews/userpointpraise", r -> {
            String type = r.s("type");
            JsonObject n = news(r);
            if (type.equals("12")) {
                JsonObject u = user(r);
                boolean fav = st.where("history", h -> s(h, "user_id").equals(s(u, "user_id"))
                        && s(h, "news_id").equals(s(n, "news_id")) && i(h, "favourite", 0) == 1).size() > 0;
                return ok(obj("iscollection", fav), "查询成功");
            }
            if (!type.equals("10")) throw new Fail(0, "不支持的操作类型");
            JsonObject u;
            String token;
            if (!r.token().isEmpty()) {
                u = user(r);
                token = r.token();
            } else {
                String name = need(r, "name", "请输入姓名"), phone = need(r, "phone", "请输入手机号");
                if (!isMobile(phone)) throw new Fail(0, "请输入正确的手机号码");
                checkCode(phone, r.s("code"));
                u = st.find("users", "phone", phone);
                if (u == null) u = newUser(phone, name);
                token = newToken(u);
            }
            history(u, s(n, "news_id")).addProperty("favourite", 1);
            return ok(loginInfo(u, token), "收藏成功，我们的工作人员将尽快与您联系");
        });
        on("appnews/browsinghistorylistinfo", r -> {
            JsonObject u = user(r);
            List<JsonObject> h = st.where("history", x -> s(x, "user_id").equals(s(u, "user_id")));
            h.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(h, r)) {
                JsonObject n = st.find("news", "news_id", s(x, "news_id"));
                if (n != null) out.add(newsRow(n, u));
            }
            return ok(arr(out), "查询成功");
        });
        on("appnews/getshareinfo", r -> {
            JsonObject n = st.find("news", "news_id", r.s("news_id"));
            if (n != null)
                return ok(obj("title", s(n, "title"), "img", s(n, "cover_img").split(",")[0], "description", s(n, "news_desc")), "查询成功");
            if (r.s("share_url").isEmpty()) throw new Fail(0, "资讯不存在");
            return ok(obj("title", s(st.service(), "share_title"), "img", s(st.service(), "logo"), "description", r.s("share_url")), "查询成功");
        });
        on("appintegral/getnewdetail", r -> {
            JsonObject n = news(r), u = userOrNull(r);
            if (u == null) return ok(null, "查询成功");
            JsonObject h = history(u, s(n, "news_id"));
            if (i(h, "read", 0) == 1) return ok(null, "查询成功");
            h.addProperty("read", 1);
            int points = i(st.service(), "read_points", 2);
            u.addProperty("integral", i(u, "integral", 0) + points);
            return envelope(1, "查询成功", null, "阅读资讯，积分+" + points);
        });
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messageRow(JsonObject m) {
        String t = s(m, "send_type"), id = s(m, "order_id"), state = "";
        JsonObject o = t.equals("2") ? st.find("repairs", "repair_id", id)
                : t.equals("4") ? st.find("complaints", "complaint_uid", id)
                : t.equals("5") ? st.find("deliveries", "order_number", id) : null;
        if (o != null) state = s(o, t.equals("2") ? "repair_state" : t.equals("4") ? "complaint_state" : "order_state");
        return obj("message_id", s(m, "message_id"), "message_title", s(m, "message_title"),
                "message_desc", s(m, "message_desc"), "create_date", s(m, "create_date"),
                "read_state", i(m, "read_state", 0), "send_type", t, "message_url", s(m, "message_url"),
                "order_id", id, "order_state", state);
    }

    private List<JsonObject> messagesOf(JsonObject u, int listType) {
        List<JsonObject> ms = st.where("messages", m -> s(m, "user_id").equals(s(u, "user_id"))
                && (listType == 0 || ("245".contains(s(m, "send_type")) == (listType == 1))));
        ms.sort(Comparator.comparing((JsonObject m) -> s(m, "create_date")).thenComparing(m -> i(m, "message_id", 0)).reversed());
        return ms;
    }

    private void messages() {
        on("appmytab/mymessages", r -> {
            JsonObject u = user(r);
            List<JsonObject> all = messagesOf(u, 0), rows = new ArrayList<>();
            int personal = 0, sys = 0;
            for (JsonObject m : all)
                if (i(m, "read_state", 0) == 0) {
                    if ("245".contains(s(m, "send_type"))) personal++;
                    else sys++;
                }
            for (JsonObject m : page(all, r)) rows.add(messageRow(m));
            return ok(obj("my_personal_message_size", personal, "my_sys_message_size", sys, "my_message", arr(rows)), "查询成功");
        });
        on("appmytab/mymessageslist", r -> {
            int type = r.i("type", 0);
            if (type != 1 && type != 2) throw new Fail(0, "消息类型错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : page(messagesOf(user(r), type), r)) rows.add(messageRow(m));
            return ok(arr(rows), "查询成功");
        });
        on("appmytab/mymessagesread", r -> {
            JsonObject u = user(r), m = st.find("messages", "message_id", r.s("message_id"));
            if (m == null || !s(m, "user_id").equals(s(u, "user_id"))) throw new Fail(0, "消息不存在");
            m.addProperty("read_state", 1);
            return ok(null, "已读");
        });
    }

    // ---------------------------------------------------------------- files and pages served back

    Resource resource(String path, String base) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Seed images are not read from disk. Any .png under /files/seed/ is drawn on request as a
        // flat 320x200 image, coloured by a hue taken from the name's hash.
        if (path.startsWith("/files/seed/") && name.endsWith(".png")) return new Resource("image/png", placeholder(name));
        if (path.startsWith("/files/") && name.matches("[0-9a-f]+\\.[a-z0-9]{1,5}")) {
            try {
                byte[] b = Files.readAllBytes(files.resolve(name));
                String ext = name.substring(name.indexOf('.') + 1);
                String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg"
                        : ext.equals("mp4") ? "video/mp4" : "application/octet-stream";
                return new Resource(type, b);
            } catch (IOException e) {
                return null;
            }
        }
        synchronized (st) {
            JsonObject row = path.startsWith("/h5/news/") ? st.find("news", "news_id", name)
                    : path.startsWith("/h5/message/") ? st.find("messages", "message_id", name) : null;
            if (row == null) return null;
            String title = row.has("title") ? s(row, "title") : s(row, "message_title");
            String text = row.has("content") ? s(row, "content") : row.has("news_desc") ? s(row, "news_desc") : s(row, "message_desc");
            String cover = s(row, "cover_img").split(",")[0];
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                    + "<h2>" + esc(title) + "</h2><div class=\"textblock\">"
                    + (cover.isEmpty() ? "" : "<img src=\"" + esc(cover) + "\" width=\"100%\">")
                    + "<p>" + esc(text) + "</p></div></body></html>";
            return new Resource("text/html; charset=utf-8", html.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void uploads() {
        on("apptools/imgpath", r -> ok(new JsonPrimitive(save(r.parts.get("file"))), "上传成功"));
        on("apptools/videopath", r -> ok(new JsonPrimitive(save(r.parts.get("file"))), "上传成功"));
    }
}
