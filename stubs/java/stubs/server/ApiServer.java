// Stand-in for the company's app server (/lindeclient/...): a small working replacement on the JDK's
// com.sun.net.httpserver, answering from its own state (seeded from /seed.json). See api.md.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    static final String KEY = "cyvotor-app-key";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Api api;
    final Path files;

    private ApiServer(int port) throws IOException {
        files = Files.createTempDirectory("api-files");
        files.toFile().deleteOnExit();
        api = new Api(Store.load(), files);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        System.out.println("[api] listening on http://127.0.0.1:" + port() + "/, files in " + files);
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start api server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.parseInt(System.getProperty("api.port", "8090")));
        Thread.currentThread().join();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (path.startsWith("/files/") || path.startsWith("/h5/")) {
                Api.Resource r = api.resource(path, base);
                if (r == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, r.type, r.bytes);
                return;
            }
            if (!api.has(path)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Req req = new Req(path, base);
            String signed;
            if (ctype.startsWith("multipart/")) {
                req.parts = Multipart.parse(raw, ctype);
                signed = query.containsKey("data") ? query.get("data") : decode(ex.getRequestHeaders().getFirst("headdata"));
            } else if (ctype.startsWith("application/x-www-form-urlencoded")) {
                signed = parseQuery(new String(raw, StandardCharsets.UTF_8)).getOrDefault("data", "");
            } else if (raw.length > 0) {
                signed = new String(raw, StandardCharsets.UTF_8);
            } else {
                signed = query.containsKey("data") ? query.get("data") : decode(ex.getRequestHeaders().getFirst("headdata"));
            }
            req.body = parseObject(signed);
            req.headerToken = headerToken(ex.getRequestHeaders().getFirst("clientinfo"));
            String time = query.getOrDefault("time", ""), sign = query.getOrDefault("sign", "");
            JsonObject reply;
            if (time.isEmpty() || !md5(signed + time + KEY).equals(sign)) {
                System.out.println("[api] bad sign on " + path + " (sign=" + sign + ", time=" + time + ")");
                reply = Api.envelope(0, "签名校验失败", null, null);
            } else {
                reply = api.call(req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String p : q.split("&")) {
            int i = p.indexOf('=');
            if (i < 0) m.put(decode(p), "");
            else m.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        if (s == null) return "";
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static JsonObject parseObject(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String headerToken(String clientinfo) {
        JsonObject o = parseObject(clientinfo == null ? "" : clientinfo);
        return o.has("token") && o.get("token").isJsonPrimitive() ? o.get("token").getAsString() : "";
    }

    /** One decoded request. */
    static final class Req {
        final String path, base;
        JsonObject body = new JsonObject();
        String headerToken = "";
        Map<String, Multipart.Part> parts = new HashMap<>();

        Req(String path, String base) {
            this.path = path;
            this.base = base;
        }

        String s(String key) {
            return Api.s(body, key);
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        int i(String key, int def) {
            return Api.i(body, key, def);
        }

        String token() {
            String t = s("token");
            return t.isEmpty() ? headerToken : t;
        }
    }
}
