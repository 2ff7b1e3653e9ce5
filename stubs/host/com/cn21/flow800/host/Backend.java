/*
 * Stand-in for the app's backend (the v2, singlePoint and mall APIs): a small working server on
 * loopback, started by HostStandIns. It reads each request in the app's own wire format (`params`
 * TEA-decrypted with the app's TeaStringCipher and the local API secret, `signature` checked as
 * the app's HMAC-SHA1, the common fields read), answers from the seed data beside it (seed/*.json)
 * with real logic (ContentApi, UserApi, MallApi), and answers errors as the app reads them
 * (error_code, error_msg; "10000" is success, 10001/10002 login, 10014 clock skew).
 * This class holds the state and the parts every endpoint shares.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.crypto.Sha1Hasher;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class Backend {

    static final String OK = "10000";
    static final String E_LOGIN = "10001";
    static final String E_LOGIN_EXPIRED = "10002";
    static final String E_PARAM = "10003";
    static final String E_PHONE = "10004";
    static final String E_SIGNATURE = "10005";
    static final String E_CLOCK = "10014";

    /** How far the request's timestamp may be from the server clock. */
    static final long MAX_SKEW_MS = 5 * 60 * 1000L;
    /** How long an SMS check code stays good. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer in the app's error format. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Endpoint {
        JsonObject answer(Req r);
    }

    /** One decoded request: its endpoint, its fields (the decrypted `params`) and its files. */
    final class Req {
        final String name;
        final Map<String, String> f;
        final Map<String, byte[]> files;

        Req(String name, Map<String, String> fields, Map<String, byte[]> files) {
            this.name = name;
            this.f = fields;
            this.files = files;
        }

        String str(String key) {
            String v = f.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new ApiError(E_PARAM, "缺少参数" + key);
            }
            return v;
        }

        int num(String key, int def) {
            String v = str(key);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(E_PARAM, "参数" + key + "格式错误");
            }
        }

        /** The signed-in user of access_token: 10001 without a session, 10002 when it expired. */
        User user() {
            String token = str("access_token");
            if (token.isEmpty() || "null".equals(token)) {
                throw new ApiError(E_LOGIN, "请先登录");
            }
            if (expiredTokens.contains(token)) {
                throw new ApiError(E_LOGIN_EXPIRED, "登录已过期，请重新登录");
            }
            String phone = sessions.get(token);
            if (phone == null) {
                throw new ApiError(E_LOGIN, "登录信息无效，请重新登录");
            }
            return users.get(phone);
        }

        User userOrNull() {
            String phone = sessions.get(str("access_token"));
            return phone == null ? null : users.get(phone);
        }
    }

    /** One account and all it holds on the server. */
    final class User {
        final String phone;
        String nickname;
        int sex;
        int age;
        String header = "";
        String refPhone = "";
        final String cityCode;
        final int operator;
        final Set<String> collectedActivities = new LinkedHashSet<>();
        final Set<String> collectedBrands = new LinkedHashSet<>();
        final Set<Integer> collectedGoods = new LinkedHashSet<>();
        /** activity id -> time of participation, oldest first. */
        final Map<String, Long> participated = new LinkedHashMap<>();
        final List<JsonObject> appointments = new ArrayList<>();
        final Map<String, JsonObject> evaluations = new HashMap<>();
        int balance;
        final List<JsonObject> inOut = new ArrayList<>();
        final List<JsonObject> exchanges = new ArrayList<>();
        final List<JsonObject> traffic = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** special-recharge activity id -> "signed" or "recharged". */
        final Map<String, String> specialRecharges = new HashMap<>();
        /** square activity id -> month (yyyyMM) taken part in. */
        final Map<String, String> squareMonths = new HashMap<>();
        String vpnToken;

        User(String phone) {
            this.phone = phone;
            this.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
            this.cityCode = cityOfPhone(phone);
            this.operator = operatorOfPhone(phone);
            this.balance = wallet.get("initial_balance").getAsInt();
            if (balance > 0) {
                inOut.add(inOutRecord("新用户赠送", balance));
            }
            for (JsonElement e : messageSeed) {
                JsonObject m = copy(e.getAsJsonObject());
                m.addProperty("isNew", 0); // the app reads isNew 0 as unread, 1 as read
                m.addProperty("openId", phone);
                messages.add(m);
            }
        }

        JsonObject info(String token) {
            JsonObject o = new JsonObject();
            if (token != null) {
                o.addProperty("access_token", token);
            }
            JsonObject city = city(cityCode);
            o.addProperty("phone_id", phone);
            o.addProperty("phone_number", phone);
            o.addProperty("header", header);
            o.addProperty("nickname", nickname);
            o.addProperty("sex", sex);
            o.addProperty("age", age);
            o.addProperty("ref_phone_id", refPhone);
            o.addProperty("city_code", cityCode);
            o.addProperty("city_name", s(city, "city_name"));
            o.addProperty("province_code", s(city, "province_code"));
            o.addProperty("province_name", s(city, "province_name"));
            o.addProperty("operator", operator);
            return o;
        }
    }

    final String root;
    final String secret;
    final JsonArray activities;
    final JsonArray brands;
    final JsonArray goods;
    final JsonArray messageSeed;
    final JsonObject catalog;
    final JsonObject cities;
    final JsonObject wallet;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Set<String> expiredTokens = new HashSet<>();
    final Map<String, String[]> checkCodes = new HashMap<>();
    final Map<String, String> carrierTokens = new HashMap<>();
    /** Files the server serves under /files/ (avatars, the update APK), by path. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Reports the app uploads (start-up, clicks, shares, complaints, ...), oldest first. */
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, MallApi.Order> orders = new LinkedHashMap<>();
    final Random random = new Random();
    /** The phone last signed in: the subscriber the VPN platform sees on this device's network. */
    String lastSignedIn;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private long clockOffset;
    private int sequence = 1000;

    Backend(String root) {
        this.root = root;
        this.secret = LocalSecrets.apiSecret();
        this.activities = load("activities.json").getAsJsonArray();
        this.brands = load("brands.json").getAsJsonArray();
        this.goods = load("goods.json").getAsJsonArray();
        this.messageSeed = load("messages.json").getAsJsonArray();
        this.catalog = load("catalog.json").getAsJsonObject();
        this.cities = load("cities.json").getAsJsonObject();
        this.wallet = load("wallet.json").getAsJsonObject();
        ContentApi.register(this);
        UserApi.register(this);
        MallApi.register(this);
        JsonObject version = catalog.getAsJsonObject("version");
        files.put("/download/" + s(version, "apk_name"), apk(s(version, "apk_name"), i(version, "apk_size")));
        for (JsonObject a : list(activities)) {
            String url = s(a, "download_url");
            if (url.startsWith("@HOST@/download/")) {
                files.put(url.substring("@HOST@".length()), apk(url, 64 * 1024));
            }
        }
    }

    /**
     * A stand-in APK to download: a ZIP holding the app's compiled manifest (so the downloader's
     * package check parses it; a manifest text when there is none) and size bytes of filler (made
     * here, the same bytes each run), so the downloader has a real file to fetch in ranges.
     */
    static byte[] apk(String name, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            byte[] manifest = appManifest();
            zip.write(manifest != null ? manifest : ("<!-- stand-in package " + name + " -->").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] filler = new byte[size];
            new Random(name.hashCode()).nextBytes(filler);
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            zip.write(filler);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The app's compiled manifest from the resource package the build made for Robolectric, or null. */
    static byte[] appManifest() {
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            if (in == null) {
                return null;
            }
            Properties config = new Properties();
            config.load(in);
            try (ZipFile resources = new ZipFile(config.getProperty("android_resource_apk"))) {
                return resources.getInputStream(resources.getEntry("AndroidManifest.xml")).readAllBytes();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static JsonElement load(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("seed/" + name)) {
            if (in == null) {
                throw new IllegalStateException("seed/" + name + " is missing beside " + Backend.class.getName());
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    boolean serves(String path) {
        return endpoints.containsKey(path.substring(path.lastIndexOf('/') + 1));
    }

    /** Answers one POST to .../name.do. */
    String handle(HostHttp.Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        Endpoint endpoint = endpoints.get(name);
        JsonObject answer;
        try {
            Req r = decode(name, call);
            synchronized (this) {
                answer = endpoint.answer(r);
            }
            if (!answer.has("error_code")) {
                answer.addProperty("error_code", OK);
            }
            if (!answer.has("error_msg")) {
                answer.addProperty("error_msg", "成功");
            }
        } catch (ApiError e) {
            answer = new JsonObject();
            answer.addProperty("error_code", e.code);
            answer.addProperty("error_msg", e.getMessage());
            HostStandIns.log(name + " -> " + e.code + " " + e.getMessage());
        }
        answer.addProperty("timestamp", now());
        return GSON.toJson(answer).replace("@HOST@", root);
    }

    private Req decode(String name, HostHttp.Call call) {
        String params = call.field("params");
        String signature = call.field("signature");
        if (params.isEmpty() || signature.isEmpty()) {
            throw new ApiError(E_PARAM, "缺少params或signature");
        }
        String plain;
        try {
            plain = TeaStringCipher.decrypt(params, secret);
        } catch (Exception e) {
            plain = null;
        }
        String expected = Sha1Hasher.toHex(Sha1Hasher.hmacSha1(params, secret));
        if (plain == null || !signature.equalsIgnoreCase(expected)) {
            throw new ApiError(E_SIGNATURE, "签名校验失败");
        }
        Map<String, String> fields = HostHttp.parseQuery(plain, new LinkedHashMap<>());
        long timestamp;
        try {
            timestamp = Long.parseLong(fields.get("timestamp"));
        } catch (RuntimeException e) {
            throw new ApiError(E_PARAM, "缺少参数timestamp");
        }
        if (Math.abs(timestamp - now()) > MAX_SKEW_MS) {
            throw new ApiError(E_CLOCK, "请求时间与服务器时间不一致");
        }
        return new Req(name, fields, call.files);
    }

    // ---- time, ids ----

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String time(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(now()));
    }

    String nextId(String prefix) {
        return prefix + time("yyyyMMdd") + (++sequence);
    }

    // ---- users ----

    /** The user of a phone number, made on first sign-in. */
    User user(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    int operatorOfPhone(String phone) {
        JsonElement op = cities.getAsJsonObject("operators").get(phone.substring(0, 3));
        return op == null ? 0 : op.getAsInt();
    }

    String cityOfPhone(String phone) {
        JsonElement city = cities.getAsJsonObject("segments").get(phone.substring(0, 7));
        return city == null ? s(cities, "default_city") : city.getAsString();
    }

    JsonObject city(String cityCode) {
        for (JsonElement e : cities.getAsJsonArray("cities")) {
            if (cityCode.equals(s(e.getAsJsonObject(), "city_code"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    String issueSession(String phone) {
        String token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(token, phone);
        return token;
    }

    JsonObject inOutRecord(String title, int traffic) {
        JsonObject o = new JsonObject();
        o.addProperty("time", time("yyyyMMddHHmmss"));
        o.addProperty("title", title);
        o.addProperty("traffic", traffic);
        return o;
    }

    /** Puts a message into the user's message box, newest first, and returns it. */
    JsonObject addMessage(User user, String title, String content, String display, String url) {
        String id = String.valueOf(900000 + (++sequence));
        JsonObject m = new JsonObject();
        m.addProperty("msgId", id);
        m.addProperty("title", title);
        m.addProperty("summary", content);
        m.addProperty("content", content);
        m.addProperty("display", display);
        m.addProperty("url", url == null ? "" : url);
        m.addProperty("sendTime", time("yyyy-MM-dd HH:mm:ss"));
        m.addProperty("msgType", "TEXT");
        m.addProperty("openId", user.phone);
        JsonObject extra = new JsonObject();
        extra.addProperty("messageId", id);
        extra.addProperty("pushType", 1);
        extra.addProperty("action", "");
        extra.addProperty("params", "");
        extra.addProperty("batchId", "b" + id);
        m.add("extra", extra);
        m.addProperty("isNew", 0);
        user.messages.add(0, m);
        return m;
    }

    /** A message as the app reads it (getMessageList.do, the push): extra is a JSON text. */
    static JsonObject wireMessage(JsonObject message) {
        JsonObject m = copy(message);
        JsonElement extra = m.get("extra");
        if (extra != null && extra.isJsonObject()) {
            m.addProperty("extra", GSON.toJson(extra));
        }
        return m;
    }

    // ---- seed lookups ----

    JsonObject activity(String id) {
        return find(activities, "activity_id", id);
    }

    JsonObject brand(String id) {
        return find(brands, "brand_id", id);
    }

    JsonObject goods(int id) {
        return find(goods, "goods_id", String.valueOf(id));
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** How many took part: the seed count and the users who took part here. */
    int participants(JsonObject activity) {
        int n = i(activity, "participants");
        String id = s(activity, "activity_id");
        for (User u : users.values()) {
            if (u.participated.containsKey(id)) {
                n++;
            }
        }
        return n;
    }

    // ---- JSON helpers ----

    static JsonObject copy(JsonObject source) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : source.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        JsonElement e = o.get(arrayKey);
        if (e == null || !e.isJsonArray()) {
            return false;
        }
        for (JsonElement v : e.getAsJsonArray()) {
            if (v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", OK);
        o.addProperty("error_msg", message);
        return o;
    }

    /**
     * One page of a list, by the request's offset and count: the items under listKey,
     * total_count, item_count and next_offset.
     */
    static JsonObject page(List<? extends JsonElement> all, Req r, String listKey) {
        int offset = Math.max(0, r.num("offset", 0));
        int count = r.num("count", 10);
        if (count <= 0) {
            count = 10;
        }
        int from = Math.min(offset, all.size());
        int to = (int) Math.min(all.size(), (long) from + count);
        JsonObject o = new JsonObject();
        o.add(listKey, array(all.subList(from, to)));
        o.addProperty("total_count", all.size());
        o.addProperty("item_count", to - from);
        o.addProperty("next_offset", to);
        return o;
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- calls for tests and the start runner ----

    /** The last SMS check code sent to a phone (the stand-in logs it in place of an SMS), or null. */
    public synchronized String lastCheckCode(String phone) {
        String[] code = checkCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** A carrier sign-in token for a phone, good for clientLogin.do login types 2 and 3. */
    public synchronized String issueCarrierToken(String phone) {
        String token = "ct" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        carrierTokens.put(token, phone);
        return token;
    }

    /** Ends the phone's sessions as expired: its next requests answer 10002. */
    public synchronized void expireSessions(String phone) {
        sessions.entrySet().removeIf(e -> {
            if (e.getValue().equals(phone)) {
                expiredTokens.add(e.getKey());
                return true;
            }
            return false;
        });
    }

    /** Moves the server clock; requests more than five minutes off answer 10014. */
    public synchronized void setClockOffset(long millis) {
        clockOffset = millis;
    }

    /**
     * The version checkUpdate.do offers (seed: 3.0.0, code 300): older clients get an optional
     * update (10001), those below forceBelow a forced one (10002), the rest 10003.
     */
    public synchronized void setLatestVersion(int versionNo, String versionName, int forceBelow) {
        JsonObject version = catalog.getAsJsonObject("version");
        version.addProperty("latest_version_no", versionNo);
        version.addProperty("latest_version_name", versionName);
        version.addProperty("force_below_version_no", forceBelow);
    }

    /** The editors' side: the activity is released (again) now, so the lists show it as new. */
    public synchronized void releaseNow(String activityId) {
        activity(activityId).addProperty("release_time", time("yyyyMMddHHmmss"));
    }

    /** The wallet balance of a phone's account (0 before it signed in). */
    public synchronized int balance(String phone) {
        User u = users.get(phone);
        return u == null ? 0 : u.balance;
    }

    /** Reports the app uploaded to one endpoint (e.g. "uploadStartupInfo.do"), oldest first. */
    public synchronized List<JsonObject> events(String endpoint) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events) {
            if (endpoint.equals(s(e, "endpoint"))) {
                list.add(e);
            }
        }
        return list;
    }

    /** A new message in a phone's message box (getMessageList.do); returns it as the push carries it. */
    public synchronized JsonObject addMessage(String phone, String title, String content) {
        return addMessage(user(phone), title, content, "3", "");
    }

    /** The order's status code (1 unpaid, 2 cancelled, 6 paid and delivered, 7 received, 8 refunding, ...). */
    public synchronized int orderStatus(String orderId) {
        return MallApi.order(this, orderId).status;
    }

    /** The ids of a phone's orders, newest first. */
    public synchronized List<String> orderIds(String phone) {
        List<String> ids = new ArrayList<>();
        for (MallApi.Order o : orders.values()) {
            if (o.phone.equals(phone)) {
                ids.add(0, o.id);
            }
        }
        return ids;
    }

    /** The payment provider's side: the order is paid (and its recharge delivered). */
    public synchronized void markOrderPaid(String orderId) {
        MallApi.order(this, orderId).paid();
    }

    /** The payment provider's side: a paid order's recharge failed (status 5, refund may be asked). */
    public synchronized void failOrderRecharge(String orderId) {
        MallApi.order(this, orderId).rechargeFailed();
    }
}
