// Part of the app-server stand-in: the in-memory state, a JSON object of tables (arrays of JSON objects)
// loaded from the seed file /seed.json on the class path (or stubs/data/seed.json, or -Dapi.seed=<file>).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();

    private Store(JsonObject db) {
        this.db = db;
        for (JsonElement e : table("inspections")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("days_ago")) {
                LocalDateTime t = LocalDate.now().minusDays(o.remove("days_ago").getAsInt())
                        .atTime(8 + Api.i(o, "hour", 9) % 12, 30);
                o.remove("hour");
                o.addProperty("check_time", t.format(SECOND));
            }
        }
    }

    static Store load() {
        try (InputStream in = open()) {
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static InputStream open() throws IOException {
        String p = System.getProperty("api.seed");
        if (p != null) return Files.newInputStream(Paths.get(p));
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in != null) return in;
        Path f = Paths.get("stubs", "data", "seed.json");
        if (Files.exists(f)) return Files.newInputStream(f);
        throw new IOException("seed.json not found on the class path or in stubs/data");
    }

    JsonObject service() {
        return db.getAsJsonObject("service");
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(Api.s(o, key))) return o;
        }
        return null;
    }

    /** Next numeric id of a table (max + 1), as a string. */
    String nextId(String name, String key) {
        long max = 0;
        for (JsonElement e : table(name)) {
            try {
                max = Math.max(max, Long.parseLong(Api.s(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    void remove(String name, JsonObject row) {
        JsonArray a = table(name);
        for (int i = 0; i < a.size(); i++) if (a.get(i) == row) {
            a.remove(i);
            return;
        }
    }

    static String now() {
        return LocalDateTime.now().format(SECOND);
    }
}
