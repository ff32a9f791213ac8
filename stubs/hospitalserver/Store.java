/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. The server's data: the seed's named collections (lists of objects, e.g. "users",
 * "banners", "articles") and objects (e.g. "share"), the sessions, the SMS / picture codes sent
 * and the uploaded files. Each HospitalServer.start() loads a fresh one from seed.json.
 */
package hospitalserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Refusal code for apis that need a signed-in user. */
    public static final int NOT_SIGNED_IN = -2;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** e.g. http://127.0.0.1:18080 */
    public final String baseUrl;
    private final Map<String, Object> data;
    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();

    private static final class Code {
        final String value;
        final long time;

        Code(String value, long time) {
            this.value = value;
            this.time = time;
        }
    }

    public Store(String baseUrl, Map<String, Object> seed) {
        this.baseUrl = baseUrl;
        this.data = seed;
    }

    /**
     * A fresh store from seed.json and the areas' further seed files (class path resources, else
     * the files in stubs/hospitalserver): collections of the same name are joined.
     */
    @SuppressWarnings("unchecked")
    public static Store load(String baseUrl, List<String> moreSeeds) {
        Map<String, Object> data = readSeed("seed.json");
        for (String name : moreSeeds) {
            for (Map.Entry<String, Object> entry : readSeed(name).entrySet()) {
                Object mine = data.get(entry.getKey());
                if (mine instanceof List && entry.getValue() instanceof List) {
                    ((List<Object>) mine).addAll((List<Object>) entry.getValue());
                } else {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Store(baseUrl, data);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readSeed(String name) {
        try (InputStream in = openSeed(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return (Map<String, Object>) Json.parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed data " + name, e);
        }
    }

    private static InputStream openSeed(String name) throws IOException {
        InputStream in = HospitalServer.class.getResourceAsStream("/hospitalserver/" + name);
        return in != null ? in : new FileInputStream(new File("stubs/hospitalserver/" + name));
    }

    // ---- collections -------------------------------------------------------------------------

    /** The named collection (created empty when the seed has none); changes are kept. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        Object value = data.get(name);
        if (!(value instanceof List)) {
            value = new ArrayList<Map<String, Object>>();
            data.put(name, value);
        }
        return (List<Map<String, Object>>) value;
    }

    /** The named object of the seed (created empty when missing). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> object(String name) {
        Object value = data.get(name);
        if (!(value instanceof Map)) {
            value = new LinkedHashMap<String, Object>();
            data.put(name, value);
        }
        return (Map<String, Object>) value;
    }

    /** The first item whose key has this value (compared as text), or null. */
    public Map<String, Object> find(String collection, String key, Object value) {
        for (Map<String, Object> item : list(collection)) {
            if (same(item.get(key), value)) {
                return item;
            }
        }
        return null;
    }

    /** The items whose key has this value (compared as text), in store order. */
    public List<Map<String, Object>> where(String collection, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list(collection)) {
            if (same(item.get(key), value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Adds the item, giving it the next "id" when it has none; returns it. */
    public Map<String, Object> insert(String collection, Map<String, Object> item) {
        if (item.get("id") == null) {
            item.put("id", nextId(collection, "id"));
        }
        list(collection).add(item);
        return item;
    }

    /** Removes the items whose key has this value; returns how many. */
    public int remove(String collection, String key, Object value) {
        int before = list(collection).size();
        list(collection).removeIf(item -> same(item.get(key), value));
        return before - list(collection).size();
    }

    /** One more than the largest number under key in the collection. */
    public long nextId(String collection, String key) {
        long max = 0;
        for (Map<String, Object> item : list(collection)) {
            try {
                max = Math.max(max, Long.parseLong(text(item.get(key))));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return max + 1;
    }

    /** A copy of the list, newest first by the text of key (dates "yyyy-MM-dd HH:mm" sort as text). */
    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> items, final String key) {
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return text(b.get(key)).compareTo(text(a.get(key)));
            }
        });
        return sorted;
    }

    /** A value as text: null as "", whole numbers without ".0". */
    public static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d)) {
                return String.valueOf((long) d);
            }
        }
        return value.toString();
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** Copies the given keys of item (missing ones as ""). */
    public static Map<String, Object> pick(Map<String, Object> item, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            Object value = item.get(key);
            out.put(key, value == null ? "" : value);
        }
        return out;
    }

    // ---- users and sessions ------------------------------------------------------------------

    public Map<String, Object> userByPhone(String phone) {
        return find("users", "login_name", phone);
    }

    /** The user of the request's session_id, or null. */
    public Map<String, Object> user(Request request) {
        String session = request.sessionId();
        Object userId = session == null ? null : sessions.get(session);
        return userId == null ? null : find("users", "id", userId);
    }

    /** The user of the request's session_id; refuses with -2 "请先登录" when there is none. */
    public Map<String, Object> requireUser(Request request) {
        Map<String, Object> user = user(request);
        if (user == null) {
            throw new Refused(NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }

    /** A new random session id for the user. */
    public String newSession(Map<String, Object> user) {
        String session = randomHex(16);
        sessions.put(session, user.get("id"));
        return session;
    }

    // ---- codes (SMS and picture codes), kept per purpose and phone ---------------------------

    /** A new 6-digit code for purpose and phone (replaces the one sent before). */
    public String newCode(String purpose, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + ":" + phone, new Code(code, System.currentTimeMillis()));
        return code;
    }

    /** The code now waiting for purpose and phone, or null. */
    public String code(String purpose, String phone) {
        Code code = codes.get(purpose + ":" + phone);
        return code == null ? null : code.value;
    }

    /** Milliseconds since the code for purpose and phone was sent (Long.MAX_VALUE when none). */
    public long codeAge(String purpose, String phone) {
        Code code = codes.get(purpose + ":" + phone);
        return code == null ? Long.MAX_VALUE : System.currentTimeMillis() - code.time;
    }

    /** True (and the code is used up) when code is the one sent for purpose and phone. */
    public boolean useCode(String purpose, String phone, String code) {
        Code sent = codes.get(purpose + ":" + phone);
        if (sent == null || code == null || !sent.value.equalsIgnoreCase(code.trim())) {
            return false;
        }
        codes.remove(purpose + ":" + phone);
        return true;
    }

    // ---- uploads and URLs --------------------------------------------------------------------

    public synchronized Upload saveUpload(String field, String fileName, String contentType, byte[] bytes) {
        Upload upload = new Upload("up" + (uploads.size() + 1), field, fileName, contentType, bytes);
        uploads.put(upload.id, upload);
        return upload;
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    /** A path of this server ("/files/x.png") made absolute; other values are kept as they are. */
    public String url(Object path) {
        String s = text(path);
        return s.startsWith("/") ? baseUrl + s : s;
    }

    // ---- small helpers -----------------------------------------------------------------------

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(String.format("%02x", x & 0xff));
        }
        return out.toString();
    }

    public static int random(int bound) {
        return RANDOM.nextInt(bound);
    }
}
