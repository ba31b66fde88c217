package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's shop server: the {@code mobile/index.php?act=..&op=..} API that
 * util/ApiService calls, the web pages under the base URL (intro.html, qa.html, promo.html), the
 * update apk and the pictures.
 * It serves exactly the endpoints the app calls, on 127.0.0.1, doing the real work on its own
 * in-memory state seeded from stubs/server/shop-data.json. Payment services are not rebuilt:
 * nothing here ever reports an online payment as paid. Replies are JSON shaped like the app's
 * entity classes: {code: 200 | 400 | 80001 (not logged in), message, data}.
 */
public class ShopServer {
    static final int OK = 200, FAIL = 400, AUTH_FAIL = 80001;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final int pageSize, payMinutes, supplierId;
    private final Map<Integer, JsonObject> suppliers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, Integer> parentClass = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> keys = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int lastOrderId, lastMessageId;
    /** Base URL of the request being answered, for the absolute URLs in replies. */
    private String base;

    private ShopServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile(), StandardCharsets.UTF_8)).getAsJsonObject();
        pageSize = data.get("page_size").getAsInt();
        payMinutes = data.get("pay_minutes").getAsInt();
        supplierId = data.get("supplier_id").getAsInt();
        for (JsonElement e : data.getAsJsonArray("suppliers")) {
            suppliers.put(e.getAsJsonObject().get("sid").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            int parent = i(e.getAsJsonObject(), "gc_id");
            def(e.getAsJsonObject(), "sid", supplierId);
            parentClass.put(parent, parent);
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                c.getAsJsonObject().addProperty("gc_parent_id", parent);
                parentClass.put(i(c.getAsJsonObject(), "gc_id"), parent);
            }
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int cls = i(g, "gc_id");
            boolean special = g.has("special_price");
            g.addProperty("gc_id", String.valueOf(cls));
            g.addProperty("gc_id_1", String.valueOf(parentClass.get(cls)));
            g.addProperty("gc_id_2", String.valueOf(cls));
            def(g, "sid", supplierId);
            def(g, "special_price", 0);
            def(g, "buy_limit", "0");
            def(g, "goods_marketprice", String.format("%.2f", g.get("goods_price").getAsDouble() * 1.2));
            def(g, "is_promotion", special ? "SPECIAL" : "");
            def(g, "promotion_type", special ? "1" : "");
            def(g, "free_delivery", "0");
            def(g, "league_store_id", "");
            if (!g.has("full_reduce")) g.add("full_reduce", new JsonArray());
            if (!g.has("full_plus")) g.add("full_plus", new JsonArray());
            goods.put(i(g, "goods_id"), g);
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            def(a, "s_id", supplierId);
            accounts.add(a);
        }
        long now = now();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (JsonElement l : seed.getAsJsonArray("lines")) {
                rows.add(row(goods.get(l.getAsJsonArray().get(0).getAsInt()), l.getAsJsonArray().get(1).getAsInt()));
            }
            long added = now - 60L * i(seed, "minutes_ago");
            JsonObject o = newOrder(account(i(seed, "member_id")), suppliers.get(supplierId), rows,
                    i(seed, "pay_type"), s(seed, "order_message"), added);
            o.addProperty("order_state", i(seed, "order_state"));
            o.addProperty("payment_code", s(seed, "payment_code"));
            o.addProperty("evaluation_state", i(seed, "evaluation_state"));
            if (i(seed, "order_state") >= 20) o.addProperty("payment_time", String.valueOf(added + 60));
            if (i(seed, "order_state") == 40) o.addProperty("finnshed_time", String.valueOf((added + now) / 2));
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject seed = e.getAsJsonObject();
            JsonArray rows = new JsonArray();
            if (seed.has("goods")) {
                for (JsonElement l : seed.getAsJsonArray("goods")) {
                    rows.add(row(goods.get(l.getAsJsonArray().get(0).getAsInt()), l.getAsJsonArray().get(1).getAsInt()));
                }
            }
            JsonObject m = message(s(seed, "to_member_id"), s(seed, "message_type"), s(seed, "message_title"),
                    s(seed, "message_body"), s(seed, "order_id"), now - 60L * i(seed, "minutes_ago"));
            m.addProperty("message_open", s(seed, "message_open"));
            m.add("extend_order_goods", rows);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The URL to hand to AppConfig.setBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verify code sent to this mobile (registration, password reset), or null. */
    public synchronized String lastVerifyCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The push registration id the app last uploaded for this mobile, or null. */
    public synchronized String registrationId(String mobile) {
        return account(mobile).has("registration_id") ? s(account(mobile), "registration_id") : null;
    }

    /** The new-product requests and feedback received so far (type need_new_product or feed_back). */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Whether a login key is still valid here (logout drops it). */
    public synchronized boolean knowsKey(String key) {
        return keys.containsKey(key);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    private static Path dataFile() {
        Path path = Paths.get("stubs", "server", "shop-data.json");
        if (Files.exists(path)) return path;
        try {
            // next to the class, or up from target/classes to the project's stubs/server
            for (Path d = Paths.get(ShopServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                    d != null; d = d.getParent()) {
                for (Path candidate : new Path[] {d.resolve("server/shop-data.json"), d.resolve("stubs/server/shop-data.json")}) {
                    if (Files.exists(candidate)) return candidate;
                }
            }
        } catch (Exception e) {
            // keep the path relative to the working directory
        }
        return path;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.equals("/mobile/index.php")) {
                Map<String, String> p = new HashMap<>();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (type == null || type.startsWith("application/x-www-form-urlencoded")) parse(body, p);
                parse(ex.getRequestURI().getRawQuery(), p);
                Object reply;
                synchronized (this) {
                    base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
                    reply = api(p);
                }
                if (reply instanceof String) {
                    send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                            gson.toJson(reply == null ? res(404, "no such act/op", null) : reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                send(ex, 200, "image/png", picture(path.substring(5, 11)));
            } else if (path.equals(s(data.getAsJsonObject("app_version"), "adt_mobile_apk"))) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[4096]);
            } else if (data.getAsJsonObject("pages").has(path.substring(1))) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                        + "content=\"width=device-width\"></head><body>" + s(data.getAsJsonObject("pages"), path.substring(1))
                        + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // not a form pair (e.g. the bank page's Base64 body): skipped
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A 16x16 PNG of one colour, given as rrggbb. */
    private synchronized byte[] picture(String hex) {
        return pictures.computeIfAbsent(hex.toLowerCase(), h -> {
            int size = 16, rgb = Integer.parseInt(h, 16);
            byte[] rows = new byte[size * (1 + 3 * size)];
            for (int k = 0; k < size * size; k++) {
                int at = k / size * (1 + 3 * size) + 1 + 3 * (k % size);
                rows[at] = (byte) (rgb >> 16);
                rows[at + 1] = (byte) (rgb >> 8);
                rows[at + 2] = (byte) rgb;
            }
            try {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
                try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                    z.write(rows);
                }
                DataOutputStream out = new DataOutputStream(png);
                out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
                chunk(out, "IDAT", zipped.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return png.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.writeInt(body.length);
        out.writeBytes(type);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    // ---- API ----

    private Object api(Map<String, String> p) {
        expireUnpaidOrders();
        String call = p.get("act") + "/" + p.get("op");
        try {
            switch (call) {
                case "adt_seller_login/index": return login(p);
                case "adt_seller_login/adt_send_verify_code": return sendCode(p.get("mobile"), true);
                case "adt_seller_login/adt_reset_password": return resetPassword(p.get("mobile"), p);
                case "member_login/check_mobile": return checkMobile(p.get("mobile"));
                case "member_login/regist_send_verify": {
                    JsonObject error = checkMobile(p.get("mobile"));
                    return i(error, "code") != OK ? error : sendCode(p.get("mobile"), false);
                }
                case "member_login/regist_store": return register(p);
                case "unlimited_invitation/area_all": return ok(data.get("areas"));
                case "unlimited_invitation/get_ddg_app_version": {
                    JsonObject v = data.getAsJsonObject("app_version"), d = new JsonObject();
                    d.addProperty("adt_mobile_apk_version", s(v, "adt_mobile_apk_version"));
                    d.addProperty("adt_mobile_apk", abs(s(v, "adt_mobile_apk")));
                    int have = num(p.get("ver_code"));
                    d.addProperty("android_update", have > 0 && i(v, "version_code") > have ? 1 : 0);
                    return ok(d);
                }
                default:
                    break;
            }
            JsonObject me = keys.get(p.getOrDefault("key", ""));
            return me == null ? (knownPrivate(call) ? res(AUTH_FAIL, "请先登录", null) : null) : buyerApi(call, me, p);
        } catch (RuntimeException e) {
            System.err.println("[ShopServer] " + call + ": " + e);
            return fail(e.getClass() == IllegalArgumentException.class ? e.getMessage() : "请求参数有误");
        }
    }

    private boolean knownPrivate(String call) {
        return PRIVATE.contains(" " + call + " ");
    }

    private static final String PRIVATE = " adt_seller_login/login_out adt_store/set_registrationid home/home_info"
            + " home/get_category adt_buyer/suppliers_goods_list_by_class adt_buyer_goods/recommend_goods_lists"
            + " supplier_goods/supplier_good_detail member_favorites/favorites_add member_favorites/favorites_del"
            + " member_favorites/favorites_list adt_buyer/get_all_supplier_lists adt_buyer/my_supplier_info"
            + " adt_buyer/buyer_bill adt_buyer/get_message_list adt_buyer/update_message_read adt_buyer/del_message"
            + " adt_buyer/del_all_message buyer_buy_league/union_buyer_buy_step1_nocart buyer_buy_league/union_buyer_buy_step2"
            + " buyer_payment/pay buyer_order/buyer_order_list buyer_order/buyer_order_detail buyer_order/order_cancel"
            + " buyer_order/order_delete buyer_order/adt_order_receive_end buyer_order/buyer_order_again"
            + " buyer_order/local_store_evaluate b2b_order_log/get_order_cancel_reason b2b_order_log/b2b_order_del"
            + " buyer_index/buyer_index buyer_index/send_verify_code buyer_index/reset_password"
            + " buyer_index/need_new_product buyer_index/feed_back ";

    /** The calls that need a logged-in buyer (a valid key). */
    private Object buyerApi(String call, JsonObject me, Map<String, String> p) {
        String memberId = s(me, "member_id");
        switch (call) {
            case "adt_seller_login/login_out":
                keys.remove(p.get("key"));
                return ok("已退出登录");
            case "adt_store/set_registrationid":
                me.addProperty("registration_id", p.getOrDefault("registration_id", ""));
                return ok("ok");
            case "home/home_info": {
                JsonObject sup = supplier(p, me), home = data.getAsJsonObject("home"), d = new JsonObject();
                d.add("s_info", sup.deepCopy());
                d.add("special", adv(home.getAsJsonObject("special")));
                JsonArray advs = new JsonArray(), cats = new JsonArray(), sections = new JsonArray();
                home.getAsJsonArray("adv").forEach(a -> advs.add(adv(a.getAsJsonObject())));
                for (JsonElement e : categories(i(sup, "sid"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("gc_id", s(e.getAsJsonObject(), "gc_id"));
                    c.addProperty("gc_name", s(e.getAsJsonObject(), "gc_name"));
                    c.addProperty("gc_main_pic", s(e.getAsJsonObject(), "gc_main_pic"));
                    cats.add(c);
                }
                for (JsonElement e : home.getAsJsonArray("sections")) {
                    JsonObject src = e.getAsJsonObject(), sec = new JsonObject();
                    sec.addProperty("gc_id", s(src, "gc_id"));
                    sec.addProperty("gc_name", s(src, "gc_name"));
                    sec.add("goods_list", goodsList(src.getAsJsonArray("goods"), me));
                    sec.add("banner_info", adv(src.getAsJsonObject("banner_info")));
                    sections.add(sec);
                }
                d.add("adv", advs);
                d.add("category", cats);
                d.add("class_banner_goods", sections);
                d.add("goods_list", goodsList(home.getAsJsonArray("goods"), me));
                return ok(d);
            }
            case "home/get_category":
                return ok(categories(i(supplier(p, me), "sid")));
            case "adt_buyer/suppliers_goods_list_by_class": {
                int sid = i(supplier(p, me), "sid"), gc = num(p.get("gc_id"));
                String key = p.getOrDefault("search_key", "").trim().toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : goods.values()) {
                    if (i(g, "sid") == sid && (gc <= 0 || gc == num(s(g, "gc_id_1")) || gc == num(s(g, "gc_id_2")))
                            && (key.isEmpty() || s(g, "goods_name").toLowerCase().contains(key))) {
                        found.add(goodsOut(g, me));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("goods_list", page(found, p));
                d.addProperty("total_num", found.size());
                d.addProperty("page_total", (found.size() + pageSize - 1) / pageSize);
                return ok(d);
            }
            case "adt_buyer_goods/recommend_goods_lists": {
                JsonObject d = new JsonObject();
                d.add("goods_list", goodsList(data.getAsJsonObject("home").getAsJsonArray("hot"), me));
                return ok(d);
            }
            case "supplier_goods/supplier_good_detail": {
                JsonObject sup = supplier(p, me), g = goods.get(num(p.get("good_id")));
                if (g == null || i(g, "sid") != i(sup, "sid")) return fail("商品不存在或已下架");
                JsonObject d = new JsonObject(), info = goodsOut(g, me);
                JsonArray images = new JsonArray(), related = new JsonArray();
                images.add(s(info, "goods_image"));
                for (JsonObject other : goods.values()) {
                    if (other != g && s(other, "gc_id_1").equals(s(g, "gc_id_1")) && related.size() < 6) {
                        related.add(goodsOut(other, me));
                    }
                }
                d.add("s_info", sup.deepCopy());
                d.add("good_info", info);
                d.add("good_image", images);
                d.add("goods_list", related);
                d.addProperty("share_url", abs("/intro.html"));
                d.addProperty("share_title", s(g, "goods_name"));
                d.addProperty("share_desc", s(g, "goods_size"));
                d.addProperty("share_image", s(info, "goods_image"));
                d.add("goods_specification", new JsonArray());
                return ok(d);
            }
            case "member_favorites/favorites_add": {
                int id = num(p.get("goods_id"));
                if (!goods.containsKey(id)) return fail("商品不存在");
                if (!favorite(me, id)) me.getAsJsonArray("favorites").add(id);
                return ok("收藏成功");
            }
            case "member_favorites/favorites_del": {
                int id = num(p.get("goods_id"));
                JsonArray favs = me.getAsJsonArray("favorites");
                for (int k = 0; k < favs.size(); k++) {
                    if (favs.get(k).getAsInt() == id) {
                        favs.remove(k);
                        return ok("已取消收藏");
                    }
                }
                return fail("该商品未收藏");
            }
            case "member_favorites/favorites_list": {
                List<JsonObject> list = new ArrayList<>();
                JsonArray favs = me.getAsJsonArray("favorites");
                for (int k = favs.size() - 1; k >= 0; k--) {
                    JsonObject g = goods.get(favs.get(k).getAsInt());
                    if (g != null) list.add(goodsOut(g, me));
                }
                JsonObject d = new JsonObject();
                d.add("goods_list", page(list, p));
                return ok(d);
            }
            case "adt_buyer/get_all_supplier_lists": {
                JsonObject d = new JsonObject();
                d.add("supplier_lists", data.get("suppliers").deepCopy());
                return ok(d);
            }
            case "adt_buyer/my_supplier_info": {
                JsonObject sup = suppliers.get(i(me, "s_id")), info = new JsonObject(), d = new JsonObject();
                for (String k : new String[] {"sid", "s_name", "s_realname", "start_price", "s_phone", "carriage", "industry_type"}) {
                    info.addProperty(k, s(sup, k));
                }
                info.addProperty("s_star", i(sup, "s_star"));
                JsonArray list = new JsonArray();
                goods.values().stream().filter(g -> i(g, "sid") == i(sup, "sid")).forEach(g -> list.add(goodsOut(g, me)));
                d.add("supplier_info", info);
                d.add("goods_list", list);
                return ok(d);
            }
            case "adt_buyer/buyer_bill": {
                JsonObject d = new JsonObject();
                d.add("order_group_list", page(myOrders(me, o -> i(o, "order_state") == 40), p));
                return ok(d);
            }
            case "adt_buyer/get_message_list": {
                List<JsonObject> mine = new ArrayList<>();
                int unread = 0;
                for (int k = messages.size() - 1; k >= 0; k--) {
                    if (s(messages.get(k), "to_member_id").equals(memberId)) {
                        mine.add(messages.get(k));
                        unread += "1".equals(s(messages.get(k), "message_open")) ? 0 : 1;
                    }
                }
                JsonObject d = new JsonObject();
                d.add("message_list", page(mine, p));
                d.addProperty("not_read_count", String.valueOf(unread));
                return ok(d);
            }
            case "adt_buyer/update_message_read":
            case "adt_buyer/del_message": {
                for (JsonObject m : messages) {
                    if (s(m, "message_id").equals(p.get("message_id")) && s(m, "to_member_id").equals(memberId)) {
                        if (call.endsWith("del_message")) messages.remove(m);
                        else m.addProperty("message_open", "1");
                        return ok("ok");
                    }
                }
                return fail("消息不存在");
            }
            case "adt_buyer/del_all_message":
                messages.removeIf(m -> s(m, "to_member_id").equals(memberId));
                return ok("消息已清空");
            case "buyer_buy_league/union_buyer_buy_step1_nocart": {
                JsonObject cart = new JsonObject();
                JsonObject sup = cartSupplier(p, p.get("cart_info"), me);
                JsonObject store = checkCart(me, sup, lines(p.get("cart_info")));
                JsonObject address = new JsonObject();
                address.addProperty("buyer_name", s(me, "true_name"));
                address.addProperty("true_name", s(me, "true_name"));
                address.addProperty("buyer_phone", s(me, "mobile"));
                address.addProperty("address", address(me));
                address.addProperty("area", s(me, "province_name") + s(me, "city_name") + s(me, "area_name"));
                address.addProperty("street", s(me, "address_detail"));
                address.addProperty("door_number", "");
                JsonArray stores = new JsonArray();
                stores.add(store);
                cart.addProperty("all_money_goods", store.get("all_goods_total").getAsDouble());
                cart.addProperty("has_address", 1);
                cart.add("address_info", address);
                cart.add("s_info", stores);
                cart.addProperty("is_offline_discount", i(me, "is_offline_discount"));
                cart.addProperty("is_prepay_verify", 0);
                String why = s(store, "_why");
                store.remove("_why");
                JsonObject reply = ok(cart);
                if (!why.isEmpty()) reply.addProperty("message", why);
                return reply;
            }
            case "buyer_buy_league/union_buyer_buy_step2": {
                String json = p.get("goods_buy");
                JsonObject sup = cartSupplier(p, json, me), store = checkCart(me, sup, lines(json));
                for (JsonElement e : store.getAsJsonArray("goods_list")) {
                    if (i(e.getAsJsonObject(), "buyalbe") != 1) {
                        return fail(s(e.getAsJsonObject(), "goods_name") + "：库存不足或超出限购，请返回购物车修改");
                    }
                }
                if (i(store, "all_buyalbe") != 1) return fail(s(store, "_why"));
                int payType = num(p.get("pay_type"));
                if (payType != 1 && payType != 3) return fail("支付方式不正确");
                JsonArray rows = new JsonArray();
                for (JsonElement e : store.getAsJsonArray("goods_list")) {
                    JsonObject g = goods.get(i(e.getAsJsonObject(), "goods_id"));
                    int n = i(e.getAsJsonObject(), "goods_num");
                    g.addProperty("goods_storage", i(g, "goods_storage") - n);
                    rows.add(row(g, n));
                }
                JsonObject o = newOrder(me, sup, rows, payType,
                        p.getOrDefault("order_message_" + i(sup, "sid"), ""), now());
                if (payType == 3) pay(o, "offline");
                message(memberId, "5", "订单已提交", "您的订单" + s(o, "order_sn") + "已提交，订单金额¥"
                        + s(o, "order_amount") + (payType == 3 ? "，请按约定线下打款。" : "，请尽快完成支付。"), s(o, "order_id"), now());
                return ok(orderOut(o));
            }
            case "buyer_payment/pay": {
                JsonObject o = null;
                for (JsonObject x : orders) if (s(x, "pay_sn").equals(p.get("pay_sn"))) o = order(me, i(x, "order_id"));
                String code = p.getOrDefault("payment_code", "");
                String error = o == null ? "订单不存在" : i(o, "order_state") != 10 ? "该订单无需支付" : null;
                if (code.equals("ddg_zh")) return bankPage(o, error);
                if (error != null) return fail(error);
                if (code.equals("offline")) {
                    pay(o, "offline");
                    return ok(orderOut(o));
                }
                if (!code.equals("wx_ptb_app")) return fail("不支持的支付方式");
                JsonObject d = orderOut(o), wx = data.getAsJsonObject("wxpay");
                d.addProperty("appid", s(wx, "appid"));
                d.addProperty("partnerid", s(wx, "partnerid"));
                // Unlike a WeChat Pay backend, this reply does not use a prepayid issued by WeChat
                // Pay; the prepayid is made up here. The paySign is an SHA-256 of four fields run
                // together, not WeChat Pay's signature over the sorted key=value pairs with the
                // merchant key. So the WeChat client cannot complete this payment.
                d.addProperty("prepayid", "wx" + token(14));
                d.addProperty("package", "Sign=WXPay");
                d.addProperty("noncestr", token(16));
                d.addProperty("timestamp", String.valueOf(now()));
                d.addProperty("paySign", sign(s(d, "appid") + s(d, "prepayid") + s(d, "noncestr") + s(d, "timestamp")));
                return ok(d);
            }
            case "buyer_order/buyer_order_list": {
                int state = num(p.get("order_state"));
                List<JsonObject> list = myOrders(me, o -> state <= 0 || i(o, "order_state") == state);
                JsonObject d = new JsonObject();
                d.addProperty("total_num", String.valueOf(list.size()));
                d.addProperty("page_total", (list.size() + pageSize - 1) / pageSize);
                d.addProperty("first_share_dialog", 0);
                d.add("order_group_list", page(list, p));
                return ok(d);
            }
            case "b2b_order_log/get_order_cancel_reason": {
                JsonObject d = new JsonObject();
                d.add("reason_lists", data.get("cancel_reasons"));
                return ok(d);
            }
            case "buyer_index/buyer_index": {
                JsonObject counts = new JsonObject(), store = new JsonObject(), d = new JsonObject();
                counts.addProperty("need_pay_order_num", myOrders(me, o -> i(o, "order_state") == 10).size());
                counts.addProperty("need_deliver_order_num", myOrders(me, o -> i(o, "order_state") == 20).size());
                counts.addProperty("need_receipt_order_num", myOrders(me, o -> i(o, "order_state") == 35).size());
                counts.addProperty("finish_order_num", myOrders(me, o -> i(o, "order_state") == 40).size());
                store.addProperty("s_logo", abs(s(me, "s_logo")));
                store.addProperty("s_name", s(me, "store_name"));
                store.addProperty("s_phone", s(me, "contact_phone"));
                store.addProperty("s_address", address(me));
                store.addProperty("s_person", s(me, "true_name"));
                d.add("order_info", counts);
                d.add("s_info", store);
                return ok(d);
            }
            case "buyer_index/send_verify_code": return sendCode(s(me, "mobile"), true);
            case "buyer_index/reset_password": return resetPassword(s(me, "mobile"), p);
            case "buyer_index/need_new_product":
            case "buyer_index/feed_back": {
                String text = call.endsWith("feed_back") ? p.get("content") : p.get("name");
                if (text == null || text.trim().isEmpty()) return fail(call.endsWith("feed_back") ? "请填写反馈内容" : "请填写商品名称");
                JsonObject f = new JsonObject();
                f.addProperty("type", p.get("op"));
                f.addProperty("member_id", memberId);
                f.addProperty("time", now());
                for (String k : new String[] {"content", "name", "band", "size", "price", "remark"}) {
                    if (p.containsKey(k)) f.addProperty(k, p.get(k));
                }
                feedback.add(f);
                return ok(call.endsWith("feed_back") ? "感谢您的反馈" : "需求已提交，我们会尽快为您联系供应商");
            }
            default:
                return knownPrivate(call) ? orderApi(call, me, p) : null;
        }
    }

    /** The calls on one order of the buyer, by order_id. */
    private Object orderApi(String call, JsonObject me, Map<String, String> p) {
        JsonObject o = order(me, num(p.get("order_id")));
        if (o == null) return fail("订单不存在");
        int state = i(o, "order_state");
        switch (call) {
            case "buyer_order/buyer_order_detail": {
                JsonObject d = new JsonObject(), out = orderOut(o);
                d.add("order", out);
                d.add("s_info", out.get("s_info"));
                d.add("extend_order_goods", out.get("extend_order_goods"));
                return ok(d);
            }
            case "buyer_order/order_cancel":
                if (state != 10 && state != 20) return fail("当前订单状态不能取消");
                cancel(o, "您已取消订单");
                return ok("订单已取消");
            case "buyer_order/adt_order_receive_end":
                if (state != 35) return fail("订单尚未发货，不能确认收货");
                o.addProperty("order_state", 40);
                o.addProperty("finnshed_time", String.valueOf(now()));
                return ok("已确认收货");
            case "buyer_order/order_delete":
                if (state != 0 && state != 40) return fail("只能删除已取消或已完成的订单");
                o.addProperty("_deleted", true);
                return ok("订单已删除");
            case "buyer_order/buyer_order_again": {
                JsonArray list = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("extend_order_goods")) {
                    JsonObject g = goods.get(i(e.getAsJsonObject(), "goods_id"));
                    if (g != null) {
                        JsonObject out = goodsOut(g, me);
                        out.addProperty("goods_num", i(e.getAsJsonObject(), "goods_num"));
                        list.add(out);
                    }
                }
                if (list.size() == 0) return fail("订单中的商品已全部下架");
                JsonObject d = new JsonObject();
                d.add("goods_lists", list);
                return ok(d);
            }
            case "buyer_order/local_store_evaluate": {
                if (state != 40 || i(o, "evaluation_state") != 0) return fail("该订单不能评价");
                JsonObject ev = new JsonObject();
                for (String k : new String[] {"geval_content", "seval_desccredit", "seval_servicecredit", "seval_deliverycredit"}) {
                    ev.addProperty(k, p.getOrDefault(k, ""));
                }
                o.add("_evaluation", ev);
                o.addProperty("evaluation_state", 1);
                return ok("评价成功");
            }
            case "b2b_order_log/b2b_order_del": {
                if (state != 0) return fail("只有已取消的订单可以填写取消原因");
                JsonArray reasons = data.getAsJsonArray("cancel_reasons");
                int type = num(p.get("cancel_type"));
                String why = type >= 0 && type < reasons.size() ? reasons.get(type).getAsString() : "";
                o.addProperty("_cancel_reason", why + (p.getOrDefault("msg", "").isEmpty() ? "" : "：" + p.get("msg")));
                return ok("感谢你的反馈");
            }
            default:
                return null;
        }
    }

    // ---- accounts and verify codes ----

    private JsonObject login(Map<String, String> p) {
        JsonObject a = account(p.get("username"));
        if (a == null || !s(a, "password").equals(p.get("password"))) return fail("账号或密码错误");
        String key = token(32);
        keys.put(key, a);
        if (p.containsKey("registration_id")) a.addProperty("registration_id", p.get("registration_id"));
        JsonObject d = new JsonObject();
        d.addProperty("shop_id", s(a, "member_id"));
        d.addProperty("invitation", "");
        d.addProperty("username", s(a, "mobile"));
        d.addProperty("shop_admin_id", s(a, "member_id"));
        d.addProperty("member_id", s(a, "member_id"));
        d.addProperty("store_name", s(a, "store_name"));
        d.addProperty("store_type", "1");
        d.addProperty("is_agree", "1");
        d.addProperty("key", key);
        d.addProperty("user_type", 1);
        d.addProperty("s_id", i(a, "s_id"));
        return ok(d);
    }

    private JsonObject checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        return account(mobile) != null ? fail("该手机号已注册") : ok("该手机号可以注册");
    }

    /** Sends a verify code: printed to stdout and kept for lastVerifyCode. */
    private JsonObject sendCode(String mobile, boolean mustExist) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (mustExist && account(mobile) == null) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[ShopServer] verify code for " + mobile + ": " + code);
        return ok("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    private JsonObject resetPassword(String mobile, Map<String, String> p) {
        JsonObject a = account(mobile);
        String password = p.getOrDefault("password", "");
        if (a == null) return fail("该手机号未注册");
        if (password.length() < 6) return fail("密码至少6位");
        if (!useCode(mobile, p.get("vertify_code"))) return fail("验证码错误");
        a.addProperty("password", password);
        return ok("密码修改成功");
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.get("member_name");
        JsonObject error = checkMobile(mobile);
        if (i(error, "code") != OK) return error;
        if (p.getOrDefault("member_passwd", "").length() < 6) return fail("密码至少6位");
        if (p.getOrDefault("store_name", "").trim().isEmpty()) return fail("请填写店铺名称");
        if (!useCode(mobile, p.get("vertify_code"))) return fail("验证码错误");
        JsonObject a = new JsonObject();
        a.addProperty("member_id", accounts.stream().mapToInt(x -> i(x, "member_id")).max().orElse(0) + 1);
        a.addProperty("mobile", mobile);
        a.addProperty("password", p.get("member_passwd"));
        a.addProperty("true_name", p.getOrDefault("true_name", ""));
        for (String k : new String[] {"store_name", "contact_phone", "province_name", "city_name", "area_name"}) {
            a.addProperty(k, p.getOrDefault(k, ""));
        }
        for (String k : new String[] {"province_id", "city_id", "area_id"}) a.addProperty(k, num(p.get(k)));
        a.addProperty("address_detail", p.getOrDefault("address_detail", ""));
        a.addProperty("s_logo", "/img/95a5a6.png");
        a.addProperty("is_offline_discount", 0);
        a.addProperty("s_id", supplierId);
        a.add("favorites", new JsonArray());
        accounts.add(a);
        message(s(a, "member_id"), "1", "注册成功", "欢迎加入，您的店铺" + s(a, "store_name") + "已开通订货。", "", now());
        return ok("注册成功");
    }

    private JsonObject account(Object mobileOrId) {
        for (JsonObject a : accounts) {
            if (mobileOrId instanceof Integer ? i(a, "member_id") == (Integer) mobileOrId : s(a, "mobile").equals(mobileOrId)) return a;
        }
        return null;
    }

    private String address(JsonObject a) {
        return s(a, "province_name") + s(a, "city_name") + s(a, "area_name") + s(a, "address_detail");
    }

    /** The supplier named by s_id, or the buyer's own when s_id is missing or not positive. */
    private JsonObject supplier(Map<String, String> p, JsonObject me) {
        int sid = num(p.get("s_id"));
        JsonObject sup = suppliers.get(sid > 0 ? sid : i(me, "s_id"));
        if (sup == null) throw new IllegalArgumentException("供应商不存在");
        return sup;
    }

    // ---- goods and cart ----

    private JsonObject goodsOut(JsonObject g, JsonObject me) {
        JsonObject out = g.deepCopy();
        out.addProperty("goods_image", abs(s(g, "goods_image")));
        out.addProperty("goods_num", 0);
        out.addProperty("buyalbe", 1);
        out.addProperty("already_bought", me == null ? 0 : bought(me, i(g, "goods_id")));
        out.addProperty("is_fav", me != null && favorite(me, i(g, "goods_id")) ? "1" : "0");
        return out;
    }

    private JsonArray goodsList(JsonArray ids, JsonObject me) {
        JsonArray list = new JsonArray();
        ids.forEach(id -> list.add(goodsOut(goods.get(id.getAsInt()), me)));
        return list;
    }

    private boolean favorite(JsonObject me, int goodsId) {
        for (JsonElement e : me.getAsJsonArray("favorites")) if (e.getAsInt() == goodsId) return true;
        return false;
    }

    /** How many of the goods the buyer has in orders that are not cancelled. */
    private int bought(JsonObject me, int goodsId) {
        int n = 0;
        for (JsonObject o : orders) {
            if (s(o, "_member").equals(s(me, "member_id")) && i(o, "order_state") != 0) {
                for (JsonElement e : o.getAsJsonArray("extend_order_goods")) {
                    if (i(e.getAsJsonObject(), "goods_id") == goodsId) n += i(e.getAsJsonObject(), "goods_num");
                }
            }
        }
        return n;
    }

    private static double price(JsonObject g) {
        double special = g.get("special_price").getAsDouble();
        return special > 0 ? special : g.get("goods_price").getAsDouble();
    }

    /** An order or cart line: the goods with its count and the line sums. */
    private JsonObject row(JsonObject g, int n) {
        JsonObject r = goodsOut(g, null);
        r.remove("is_fav");
        r.remove("already_bought");
        r.addProperty("goods_num", n);
        r.addProperty("goods_price_total", r2(n * g.get("goods_price").getAsDouble()));
        r.addProperty("goods_price_reduce_total", r2(n * price(g)));
        r.addProperty("goods_pay_price", r2(n * price(g)));
        r.add("full_info", new JsonObject());
        return r;
    }

    /** Copies of the supplier's categories (with their children), picture addresses made absolute. */
    private JsonArray categories(int sid) {
        JsonArray cats = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (i(e.getAsJsonObject(), "sid") != sid) continue;
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("gc_main_pic", abs(s(c, "gc_main_pic")));
            cats.add(c);
        }
        return cats;
    }

    /**
     * Reads the app's cart JSON: an array of goods ({goods_id, goods_num, ...}) or a CartInfo
     * holding them in goodsList.
     */
    private static Map<Integer, Integer> lines(String text) {
        if (text == null || text.trim().isEmpty()) throw new IllegalArgumentException("购物车为空");
        try {
            return readLines(text.trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("购物车数据格式错误", e);
        }
    }

    private static Map<Integer, Integer> readLines(String text) {
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        JsonElement root = JsonParser.parseString(text);
        JsonArray array = root.isJsonArray() ? root.getAsJsonArray() : root.getAsJsonObject().getAsJsonArray("goodsList");
        if (array == null) throw new IllegalStateException("no goods array");
        for (JsonElement e : array) {
            int id = e.getAsJsonObject().get("goods_id").getAsInt();
            int n = e.getAsJsonObject().get("goods_num").getAsInt();
            if (n > 0) lines.merge(id, n, Integer::sum);
        }
        if (lines.isEmpty()) throw new IllegalStateException("no goods");
        return lines;
    }

    /** The supplier of a checkout: s_id, the cart JSON's supplierEntity.sid, order_message_<sid>, or the buyer's. */
    private JsonObject cartSupplier(Map<String, String> p, String json, JsonObject me) {
        int sid = num(p.get("s_id"));
        try {
            JsonElement root = JsonParser.parseString(json);
            if (sid <= 0 && root.isJsonObject() && root.getAsJsonObject().has("supplierEntity")) {
                sid = root.getAsJsonObject().getAsJsonObject("supplierEntity").get("sid").getAsInt();
            }
        } catch (RuntimeException e) {
            // not JSON: lines() reports it
        }
        for (String k : p.keySet()) if (sid <= 0 && k.startsWith("order_message_")) sid = num(k.substring(14));
        Map<String, String> q = new HashMap<>();
        q.put("s_id", String.valueOf(sid));
        return supplier(q, me);
    }

    /**
     * Checks each cart line (buyalbe 1 = fine, 2 = only goods_num can be had, 0 = out of stock,
     * 3 = not sold or buy limit used up) and sums the buyable ones; all_buyalbe is 1 when every
     * line can be bought and the sum reaches the supplier's start_price.
     */
    private JsonObject checkCart(JsonObject me, JsonObject sup, Map<Integer, Integer> lines) {
        JsonObject store = sup.deepCopy();
        JsonArray list = new JsonArray();
        double total = 0, reduced = 0;
        int count = 0;
        String why = null;
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            JsonObject g = goods.get(line.getKey());
            int want = line.getValue(), state;
            JsonObject r;
            if (g == null || i(g, "sid") != i(sup, "sid")) {
                r = new JsonObject();
                r.addProperty("goods_id", line.getKey());
                r.addProperty("goods_name", "商品已下架");
                r.addProperty("buy_limit", "0");
                r.addProperty("goods_num", want);
                state = 3;
            } else {
                int limit = num(s(g, "buy_limit")), can = i(g, "goods_storage");
                if (limit > 0) can = Math.min(can, limit - bought(me, line.getKey()));
                state = i(g, "goods_storage") <= 0 ? 0 : can <= 0 ? 3 : want > can ? 2 : 1;
                r = row(g, state == 2 ? can : want);
            }
            r.addProperty("buyalbe", state);
            if (state == 1 || state == 2) {
                total += r.get("goods_price_total").getAsDouble();
                reduced += r.get("goods_price_reduce_total").getAsDouble();
                count += i(r, "goods_num");
            } else {
                why = "部分商品不可购买";
            }
            list.add(r);
        }
        if (why == null && r2(reduced) < sup.get("start_price").getAsDouble()) why = "未达到起送金额¥" + s(sup, "start_price");
        store.addProperty("all_goods_total", r2(total));
        store.addProperty("all_goods_reduce_total", r2(reduced));
        store.addProperty("discount_price", r2(total - reduced));
        store.addProperty("money_goods", r2(total));
        store.addProperty("count_goods", count);
        store.addProperty("all_buyalbe", why == null ? 1 : 0);
        store.add("goods_list", list);
        if (why != null) store.addProperty("_why", why);
        return store;
    }

    // ---- orders and messages ----

    private JsonObject newOrder(JsonObject me, JsonObject sup, JsonArray rows, int payType, String remark, long time) {
        JsonObject o = new JsonObject();
        int id = ++lastOrderId;
        String sn = new SimpleDateFormat("yyyyMMdd").format(new Date(time * 1000)) + String.format("%06d", id);
        o.addProperty("_member", s(me, "member_id"));
        o.addProperty("order_id", id);
        o.addProperty("order_sn", sn);
        o.addProperty("pay_sn", "8" + sn);
        o.addProperty("order_message", remark);
        o.addProperty("order_type", 1);
        o.addProperty("shipping_code", "");
        o.addProperty("store_name", s(sup, "s_name"));
        o.addProperty("order_state", 10);
        o.addProperty("add_time", String.valueOf(time));
        o.addProperty("cancel_time", String.valueOf(time + 60L * payMinutes));
        o.addProperty("pay_type", payType);
        o.addProperty("order_detail_type", 1);
        o.addProperty("hope_time", "");
        o.addProperty("buyer_name", s(me, "true_name"));
        o.addProperty("buyer_address", address(me));
        o.addProperty("buyer_mobile", s(me, "mobile"));
        o.addProperty("seller_mobile", s(sup, "s_phone"));
        o.addProperty("finnshed_time", "");
        o.addProperty("is_offline_discount", i(me, "is_offline_discount"));
        o.add("s_info", sup.deepCopy());
        JsonArray images = new JsonArray();
        double total = 0, reduced = 0;
        int count = 0;
        for (JsonElement e : rows) {
            images.add(s(e.getAsJsonObject(), "goods_image"));
            total += e.getAsJsonObject().get("goods_price_total").getAsDouble();
            reduced += e.getAsJsonObject().get("goods_price_reduce_total").getAsDouble();
            count += i(e.getAsJsonObject(), "goods_num");
        }
        o.add("goods_images", images);
        o.add("extend_order_goods", rows);
        o.addProperty("goods_type", 1);
        o.addProperty("goods_count", count);
        o.addProperty("smart_type", "0");
        o.addProperty("evaluation_state", 0);
        o.addProperty("payment_time", "");
        o.addProperty("payment_code", "");
        o.addProperty("goods_amount", r2(total));
        o.addProperty("goods_price_total_amount", r2(total));
        o.addProperty("_reduced", r2(reduced));
        o.addProperty("shipping_fee", sup.get("carriage").getAsDouble());
        o.addProperty("sign", "");
        amounts(o, payType == 1 || i(me, "is_offline_discount") == 1);
        orders.add(o);
        return o;
    }

    /** Online payment always gets the promotion prices; offline only with is_offline_discount. */
    private static void amounts(JsonObject o, boolean discounted) {
        double total = o.get("goods_amount").getAsDouble(), reduced = o.get("_reduced").getAsDouble();
        o.addProperty("discount_price", discounted ? r2(total - reduced) : 0);
        o.addProperty("order_amount", r2((discounted ? reduced : total) + o.get("shipping_fee").getAsDouble()));
    }

    /** Records an unpaid order as paid offline: it goes on to delivery (state 20). */
    private void pay(JsonObject o, String code) {
        o.addProperty("order_state", 20);
        o.addProperty("pay_type", 3);
        o.addProperty("payment_code", code);
        amounts(o, i(o, "is_offline_discount") == 1);
    }

    private void cancel(JsonObject o, String why) {
        o.addProperty("order_state", 0);
        o.addProperty("finnshed_time", String.valueOf(now()));
        for (JsonElement e : o.getAsJsonArray("extend_order_goods")) {
            JsonObject g = goods.get(i(e.getAsJsonObject(), "goods_id"));
            if (g != null) g.addProperty("goods_storage", i(g, "goods_storage") + i(e.getAsJsonObject(), "goods_num"));
        }
        message(s(o, "_member"), "5", "订单已取消", why + "：订单" + s(o, "order_sn") + "。", s(o, "order_id"), now());
    }

    private void expireUnpaidOrders() {
        for (JsonObject o : orders) {
            if (i(o, "order_state") == 10 && Long.parseLong(s(o, "cancel_time")) < now()) cancel(o, "超时未支付，订单已自动取消");
        }
    }

    private JsonObject order(JsonObject me, int id) {
        for (JsonObject o : orders) {
            if (i(o, "order_id") == id && s(o, "_member").equals(s(me, "member_id")) && !o.has("_deleted")) return o;
        }
        return null;
    }

    /** The buyer's orders that pass the filter, newest first, as the app reads them. */
    private List<JsonObject> myOrders(JsonObject me, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) {
            JsonObject o = orders.get(k);
            if (s(o, "_member").equals(s(me, "member_id")) && !o.has("_deleted") && filter.test(o)) list.add(orderOut(o));
        }
        return list;
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.entrySet().removeIf(e -> e.getKey().startsWith("_"));
        out.addProperty("current_time", String.valueOf(now()));
        return out;
    }

    private JsonObject message(String to, String type, String title, String body, String orderId, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", String.valueOf(++lastMessageId));
        m.addProperty("to_member_id", to);
        m.addProperty("message_state", "0");
        m.addProperty("message_title", title);
        m.addProperty("message_body", body);
        m.addProperty("message_type", type);
        m.addProperty("order_id", orderId);
        m.addProperty("message_time", String.valueOf(time));
        m.addProperty("message_update_time", String.valueOf(time));
        m.addProperty("read_member_id", "");
        m.addProperty("message_open", "0");
        m.add("extend_order_goods", new JsonArray());
        messages.add(m);
        return m;
    }

    /** The bank's pay page (ddg_zh) as a placeholder: the bank service itself is not rebuilt. */
    private String bankPage(JsonObject o, String error) {
        String body = error != null ? "<p>" + error + "</p>"
                : "<h3>招商银行一网通支付</h3><p>订单号：" + s(o, "order_sn") + "</p><p>支付金额：¥" + s(o, "order_amount")
                + "</p><p>此为替身服务器，银行支付未接入，订单保持待支付。</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---- small helpers ----

    private JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int from = (Math.max(1, num(p.get("curpage"))) - 1) * pageSize;
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(list.size(), from + pageSize); k++) out.add(list.get(k));
        return out;
    }

    private JsonObject adv(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.addProperty("image", abs(s(a, "image")));
        if ("url".equals(s(a, "type"))) out.addProperty("data", abs(s(a, "data")));
        return out;
    }

    private String abs(String path) {
        return path.startsWith("/") ? base + path.substring(1) : path;
    }

    private static JsonObject res(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        return res(OK, "ok", data.deepCopy());
    }

    private static JsonObject ok(String message) {
        return res(OK, message, null);
    }

    private static JsonObject fail(String message) {
        return res(FAIL, message, null);
    }

    private String token(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private static String sign(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void def(JsonObject o, String key, Object value) {
        if (!o.has(key)) {
            if (value instanceof Number) o.addProperty(key, (Number) value);
            else o.addProperty(key, (String) value);
        }
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static int num(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
