/* Stand-in for the app's backend server (not available): in-memory state and the data.json catalogue. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * All server state. Records are JSON objects keyed by "id" in named tables; every table of
 * data.json becomes one. Callers hold the store's monitor (StubServer does).
 */
final class Store {
    static final long DAY = 24L * 3600 * 1000;

    final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final JSONObject data;
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Long> smsTime = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> fastTokens = new HashMap<>();
    final Map<String, String> oauthCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Random rnd = new SecureRandom();
    final long started = System.currentTimeMillis();

    private Store(JSONObject data) {
        this.data = data;
        for (String k : data.keySet()) {
            Object v = data.get(k);
            if (!(v instanceof JSONArray)) continue;
            List<JSONObject> rows = new ArrayList<>();
            int max = 0;
            int n = ((JSONArray) v).size();
            for (Object o : (JSONArray) v) {
                if (!(o instanceof JSONObject)) continue;
                JSONObject r = (JSONObject) o;
                if (!r.containsKey("createdTime")) r.put("createdTime", started - (n - rows.size()) * 3600_000L);
                rows.add(r);
                max = Math.max(max, r.getIntValue("id"));
            }
            tables.put(k, rows);
            seq.put(k, max);
        }
        // Coupon groups carry validity in days from server start.
        for (JSONObject g : t("couponGroups")) {
            g.put("startTime", started - DAY);
            g.put("expireTime", started + g.getIntValue("validDays") * DAY);
        }
        for (JSONObject u : t("users")) AccountRoutes.fillUser(u);
    }

    /** Loads data.json: -Dstub.data=FILE, else stubs/server/data.json from the working directory, else the class path. */
    static Store load() throws IOException {
        String text = null;
        String prop = System.getProperty("stub.data");
        List<Path> tries = new ArrayList<>();
        if (prop != null) tries.add(Paths.get(prop));
        tries.add(Paths.get("stubs/server/data.json"));
        tries.add(Paths.get("../stubs/server/data.json"));
        for (Path p : tries) {
            if (Files.isRegularFile(p)) {
                text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                break;
            }
        }
        if (text == null) {
            try (InputStream in = Store.class.getResourceAsStream("/server/data.json")) {
                if (in == null) throw new IOException("data.json not found (set -Dstub.data=PATH)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    // ---- tables ----

    List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    int nextId(String table) {
        int n = seq.getOrDefault(table, 0) + 1;
        seq.put(table, n);
        return n;
    }

    JSONObject insert(String table, JSONObject r) {
        r.put("id", nextId(table));
        if (!r.containsKey("createdTime")) r.put("createdTime", now());
        r.put("delFlag", 0);
        t(table).add(r);
        return r;
    }

    JSONObject get(String table, Object id) {
        if (id == null || String.valueOf(id).isEmpty()) return null;
        for (JSONObject r : t(table)) if (eq(r.get("id"), id)) return r;
        return null;
    }

    /** The record or a failure with msg. */
    JSONObject must(String table, Object id, String msg) {
        JSONObject r = get(table, id);
        if (r == null) throw new StubServer.ApiError(500, msg);
        return r;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> f) {
        return t(table).stream().filter(f).collect(Collectors.toList());
    }

    JSONObject first(String table, Predicate<JSONObject> f) {
        for (JSONObject r : t(table)) if (f.test(r)) return r;
        return null;
    }

    // ---- users and sessions ----

    JSONObject user(Object id) {
        return get("users", id);
    }

    JSONObject userByPhone(String phone) {
        return first("users", u -> phone.equals(u.getString("phone")));
    }

    JSONObject userByHx(String hx) {
        return first("users", u -> eq(u.get("hxUserId"), hx));
    }

    JSONObject userByToken(String token) {
        if (token == null) return null;
        Integer id = sessions.get(token);
        return id == null ? null : user(id);
    }

    String newSession(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.getIntValue("id"));
        return token;
    }

    /** Stores an uploaded file and answers its public URL. */
    String saveFile(StubServer.Req q, String name, String type, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(key, bytes);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
        return q.baseUrl() + "/files/" + key;
    }

    /** A notice for one user (userId 0 = everyone). */
    void notify(int userId, String type, String title, String content) {
        JSONObject n = new JSONObject(true);
        n.put("userId", userId);
        n.put("type", type);
        n.put("title", title);
        n.put("content", content);
        n.put("status", 1);
        n.put("readBy", new JSONArray());
        insert("notices", n);
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static boolean eq(Object a, Object b) {
        if (a == null || b == null) return false;
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.equals(y)) return true;
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static BigDecimal dec(Object v) {
        if (v == null) return BigDecimal.ZERO;
        String s = String.valueOf(v).trim();
        if (s.isEmpty() || s.equals("null")) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Ids from "[1,2]", "1,2", "1" or a JSON array. */
    static List<String> ids(Object v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        if (v instanceof Collection) {
            for (Object o : (Collection<?>) v) if (o != null && !String.valueOf(o).isEmpty()) out.add(String.valueOf(o));
            return out;
        }
        for (String s : String.valueOf(v).replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** The page asked for by pageNum/pageSize (all rows when neither is sent). */
    static <T> List<T> page(List<T> rows, StubServer.Req q) {
        if (!q.has("pageNum") && !q.has("pageSize")) return rows;
        int size = q.i("pageSize", 10);
        if (size <= 0) size = 10;
        int num = Math.max(1, q.i("pageNum", 1));
        int from = Math.min(rows.size(), (num - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** PageHelper-style page object (used inside comment threads). */
    static JSONObject pageInfo(List<?> all, int num, int size) {
        if (size <= 0) size = 10;
        num = Math.max(1, num);
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size), to = Math.min(total, from + size);
        JSONObject p = new JSONObject(true);
        p.put("list", new ArrayList<>(all.subList(from, to)));
        p.put("total", total);
        p.put("pageNum", num);
        p.put("pageSize", size);
        p.put("size", to - from);
        p.put("pages", pages);
        p.put("startRow", total == 0 ? 0 : from + 1);
        p.put("endRow", to);
        p.put("prePage", num > 1 ? num - 1 : 0);
        p.put("nextPage", num < pages ? num + 1 : 0);
        p.put("isFirstPage", num == 1);
        p.put("isLastPage", num >= pages);
        p.put("hasPreviousPage", num > 1);
        p.put("hasNextPage", num < pages);
        p.put("firstPage", 1);
        p.put("lastPage", pages);
        p.put("navigatePages", 8);
        p.put("navigateFirstPage", 1);
        p.put("navigateLastPage", pages);
        List<Integer> nums = new ArrayList<>();
        for (int i = 1; i <= pages; i++) nums.add(i);
        p.put("navigatepageNums", nums);
        return p;
    }

    /** A shallow copy without the server-only keys listed. */
    static JSONObject view(JSONObject r, String... drop) {
        JSONObject c = new JSONObject(true);
        c.putAll(r);
        for (String d : drop) c.remove(d);
        return c;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
