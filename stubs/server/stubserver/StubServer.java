/*
 * Stand-in for the app's backend servers (api, pay and sign-in hosts ending in .example), which
 * can't be had here. It serves every endpoint the app's jobs call, computing each answer from the
 * request and from stubs/data/data.json, plus the media files beside that file. The pay
 * endpoints are a billing stand-in: they never report a payment. The WeChat sign-in page only
 * shows a QR image and completes no sign-in.
 *
 * Start: StubServer.start(0) on a free loopback port (runs and tests), or main(port).
 * Point the app at it with the system property toptodaytv.server = baseUrl().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Loads data.json once at construction, copies each user's like list into an in-memory map, and
 * answers every path through a single loopback HttpServer context. handle logs and counts each
 * request and serves files under media/, where a missing .mp3 falls back to media/audio.mp3. It
 * returns a fixed QR-image page for the two sign-in and scan-pay paths and otherwise serializes
 * the JSON from answer; a RuntimeException becomes a plain-text 500. Login tokens and like toggles
 * live only in memory, and query and form-body parameters share one map, where the body wins on a
 * clash.
 */
public class StubServer {
    /** The key the app's SunWuKongEncryptionUtil uses: code = (id + key) * key. */
    static final int KEY = 72;
    private static final int LIST_PAGE_SIZE = 10;
    static final File DATA_DIR = new File(System.getProperty("stubs.data", "stubs/data"));

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Per user id: the like records {type, resource_id}, in the order they were made. */
    private final Map<String, JsonArray> likes = new HashMap<>();
    private final Gson gson = new Gson();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
    /** Each request's path and query, in the order they came. */
    private final List<String> asked = java.util.Collections.synchronizedList(new ArrayList<String>());

    private StubServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                Files.newInputStream(new File(DATA_DIR, "data.json").toPath()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            likes.put(str(user, "user_id"), user.has("likes") ? user.getAsJsonArray("likes").deepCopy() : new JsonArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many requests have been answered so far (runs wait on it for the app to settle). */
    public int answered() {
        return answered.get();
    }

    /** What the app has asked so far: each request's path and query, without the leading "/". */
    public List<String> asked() {
        return new ArrayList<>(asked);
    }

    /** The data the answers are computed from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            asked.add(ex.getRequestURI().toString().substring(1));
            Map<String, String> p = params(ex);
            if (path.startsWith("media/")) {
                File f = new File(DATA_DIR, path);
                if (!f.isFile() && path.endsWith(".mp3")) {
                    // Every audio of the data plays the one short audio file.
                    f = new File(DATA_DIR, "media/audio.mp3");
                }
                send(ex, f.isFile() ? 200 : 404, type(path), f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            } else if (path.equals("saoMaPay/SaoMaPay") || path.equals("user/wxQrLogin")) {
                String html = "<html><body><img id=\"qrcode\" src=\"" + baseUrl() + "media/qrcode.png\"></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer(path, p)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            answered.incrementAndGet();
        }
    }

    private JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "homePageData/getHomeData": {
                JsonArray live = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("live")) {
                    JsonObject z = e.getAsJsonObject().deepCopy();
                    z.addProperty("zhibo_url1", media(str(z, "zhibo_url1")));
                    z.addProperty("img_url", media(str(z, "img_url")));
                    live.add(z);
                }
                return ok(obj("zhiboInfos", live));
            }
            case "homePageData/getIosCheckEditManage":
                return ok(obj("iosChecks", data.getAsJsonArray("checks")));
            case "homePageData/getFreeAudioList": {
                JsonArray list = new JsonArray();
                for (JsonObject a : audios()) {
                    if (a.get("free").getAsBoolean()) {
                        list.add(resource(a));
                    }
                }
                return ok(obj("freeAudioList", page(list, num(p, "page"), num(p, "pageSize"))));
            }
            case "resource/getItemAudioListById": {
                JsonArray ids = data.getAsJsonObject("lists").getAsJsonArray(String.valueOf(decode(p.get("id"))));
                JsonArray list = new JsonArray();
                for (JsonElement id : ids == null ? new JsonArray() : ids) {
                    JsonObject a = audio(id.getAsInt());
                    JsonObject item = resource(a);
                    item.addProperty("item_title", str(a, "name"));
                    list.add(item);
                }
                JsonObject d = obj("audioSpecialColumnTxts", page(list, num(p, "page"), LIST_PAGE_SIZE));
                d.addProperty("totalCount", list.size());
                return ok(d);
            }
            case "resource/getSeriesList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("series")) {
                    JsonObject s = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("series_id", s.get("series_id").getAsInt());
                    item.addProperty("series_name", str(s, "series_name"));
                    item.addProperty("series_image_url", media(str(s, "image")));
                    item.addProperty("series_content", str(s, "content"));
                    list.add(item);
                }
                return ok(obj("resources", page(list, num(p, "page"), num(p, "pageSize"))));
            }
            case "resource/getSeriesListById": {
                int seriesId = decode(p.get("id"));
                JsonObject user = tokens.get(p.get("token"));
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("series")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("series_id").getAsInt() != seriesId) {
                        continue;
                    }
                    for (JsonElement id : s.getAsJsonArray("items")) {
                        JsonObject a = audio(id.getAsInt());
                        JsonObject item = resource(a);
                        item.addProperty("series_audio_url", media(str(a, "file")));
                        item.addProperty("resource_enclosure", a.get("seconds").getAsInt());
                        if (user != null && bought(user, a)) {
                            item.addProperty("order_id", "order-" + str(user, "user_id") + "-" + id.getAsInt());
                        }
                        list.add(item);
                    }
                }
                return ok(obj("resources", page(list, num(p, "page"), num(p, "pageSize"))));
            }
            case "resource/searchRes": {
                String key = p.get("key_word") == null ? "" : p.get("key_word").trim();
                JsonArray list = new JsonArray();
                for (JsonObject a : audios()) {
                    if (!key.isEmpty() && str(a, "name").contains(key)) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("id", a.get("id").getAsInt());
                        hit.addProperty("name", str(a, "name"));
                        list.add(hit);
                    }
                }
                return ok(obj("audioList", page(list, num(p, "page"), num(p, "pageSize"))));
            }
            case "resource/likeResource": {
                JsonObject user = tokens.get(p.get("token"));
                if (user == null) {
                    return refuse(401, "请先登录");
                }
                JsonArray records = likes.get(str(user, "user_id"));
                int found = likeIndex(records, num(p, "type"), num(p, "type_id"));
                if (found >= 0) {
                    records.remove(found);
                } else {
                    JsonObject like = new JsonObject();
                    like.addProperty("type", num(p, "type"));
                    like.addProperty("resource_id", num(p, "type_id"));
                    records.add(like);
                }
                JsonObject answer = ok(null);
                answer.remove("data");
                return answer;
            }
            case "resource/getResourceLikeCount": {
                JsonObject user = tokens.get(p.get("token"));
                boolean liked = user != null && likeIndex(likes.get(str(user, "user_id")), num(p, "type"), num(p, "type_id")) >= 0;
                JsonObject d = new JsonObject();
                d.addProperty("islike", liked ? 1 : 0);
                return ok(d);
            }
            case "resource/getlikeData": {
                JsonObject user = tokens.get(p.get("token"));
                if (user == null) {
                    return refuse(401, "请先登录");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : likes.get(str(user, "user_id"))) {
                    JsonObject a = audio(e.getAsJsonObject().get("resource_id").getAsInt());
                    JsonObject item = new JsonObject();
                    item.addProperty("resource_id", a.get("id").getAsInt());
                    item.addProperty(e.getAsJsonObject().get("type").getAsInt() == 0 ? "item_title" : "title", str(a, "name"));
                    item.addProperty("image_url_two", media(str(a, "image")));
                    item.addProperty("image_url", media(str(a, "image")));
                    item.addProperty("audio_file_url", media(str(a, "file")));
                    item.addProperty("content", str(a, "seconds"));
                    list.add(item);
                }
                return ok(obj("likeData", page(list, num(p, "page"), num(p, "pageSize"))));
            }
            case "audio/getAudioDetailByid": {
                JsonObject a = audio(num(p, "id"));
                if (a == null) {
                    return refuse(404, "音频不存在");
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("audio_id", a.get("id").getAsInt());
                detail.addProperty("audio_name", str(a, "name"));
                detail.addProperty("detail_image_url", media(str(a, "image")));
                detail.addProperty("audio_file_url", media(str(a, "file")));
                detail.addProperty("duration", a.get("seconds").getAsInt());
                detail.addProperty("audiotime", str(a, "seconds"));
                detail.addProperty("resource_enclosure", str(a, "seconds"));
                JsonObject d = obj("resourceInfo", resource(a));
                d.add("audioDetail", detail);
                return ok(d);
            }
            case "user/phoneUserLogin": {
                JsonObject user = null;
                for (JsonElement e : data.getAsJsonArray("users")) {
                    if (str(e.getAsJsonObject(), "phone").equals(p.get("phone_num"))) {
                        user = e.getAsJsonObject();
                    }
                }
                if (user == null) {
                    return refuse(404, "该手机号未注册");
                }
                if (!str(user, "password").equals(p.get("password"))) {
                    return refuse(401, "密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject d = new JsonObject();
                d.addProperty("token", token);
                for (String k : new String[]{"user_id", "ucid", "nick_name", "sex", "country", "city", "birthday"}) {
                    d.addProperty(k, str(user, k));
                }
                d.addProperty("header_url", media(str(user, "header_url")));
                d.addProperty("phone_num", str(user, "phone"));
                return ok(d);
            }
            case "user/getUserIdentity": {
                JsonObject user = tokens.get(p.get("token"));
                if (user == null || !str(user, "user_id").equals(p.get("user_id"))) {
                    return refuse(401, "登录已失效");
                }
                JsonObject d = new JsonObject();
                d.addProperty("OK", true);
                d.addProperty("user_identity", user.get("user_identity").getAsInt());
                d.addProperty("user_identity_expiredays_str", str(user, "expiry"));
                return ok(d);
            }
            case "user/getOrderInfoByTypeAndUserId": {
                JsonObject user = tokens.get(p.get("token"));
                if (user == null) {
                    return refuse(401, "登录已失效");
                }
                JsonArray list = new JsonArray();
                for (JsonObject a : audios()) {
                    if (bought(user, a)) {
                        JsonObject order = new JsonObject();
                        order.addProperty("order_id", "order-" + str(user, "user_id") + "-" + a.get("id").getAsInt());
                        order.add("resourceInfo", resource(a));
                        list.add(order);
                    }
                }
                return ok(obj("orderInfoList", list));
            }
            case "xiaomipay/createOrder": {
                JsonObject order = new JsonObject();
                order.addProperty("trade_id", "trade-" + p.get("ucid") + "-" + UUID.randomUUID());
                order.addProperty("money", data.get("member_price").getAsLong());
                return obj("order", order);
            }
            case "saoMaPay/queryOrderByToken": {
                JsonObject unpaid = new JsonObject();
                unpaid.addProperty("ok", false);
                return unpaid;
            }
            default:
                return refuse(404, "unknown path " + path);
        }
    }

    /** The fields every list bean of the app reads about one audio. */
    private JsonObject resource(JsonObject a) {
        JsonObject r = new JsonObject();
        r.addProperty("resource_id", a.get("id").getAsInt());
        r.addProperty("resource_name", str(a, "name"));
        r.addProperty("image_url", media(str(a, "image")));
        r.addProperty("audio_file_url", media(str(a, "file")));
        r.addProperty("resource_content", str(a, "content"));
        r.addProperty("resource_enclosure", str(a, "seconds"));
        r.addProperty("price", a.get("price").getAsFloat());
        return r;
    }

    private boolean bought(JsonObject user, JsonObject a) {
        return user.getAsJsonArray("bought").contains(a.get("id"));
    }

    private static int likeIndex(JsonArray records, int type, int resourceId) {
        for (int i = 0; i < records.size(); i++) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (r.get("type").getAsInt() == type && r.get("resource_id").getAsInt() == resourceId) {
                return i;
            }
        }
        return -1;
    }

    private List<JsonObject> audios() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("audios")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject audio(int id) {
        for (JsonObject a : audios()) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** Undoes SunWuKongEncryptionUtil.Encryption: id = code / key - key. */
    static int decode(String code) {
        return (int) (Long.parseLong(code) / KEY - KEY);
    }

    private static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private String media(String path) {
        return path.isEmpty() ? "" : baseUrl() + path;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("des", "成功");
        o.addProperty("code", 200);
        o.addProperty("success", 1);
        o.add("data", data);
        return o;
    }

    private static JsonObject refuse(int code, String des) {
        JsonObject o = new JsonObject();
        o.addProperty("des", des);
        o.addProperty("code", code);
        o.addProperty("success", 0);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(Map<String, String> p, String key) {
        return p.get(key) == null ? 0 : Integer.parseInt(p.get(key));
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
