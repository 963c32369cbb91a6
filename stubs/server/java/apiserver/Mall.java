// Replacement for the app's HTTP API server, for tests and the start class: the mall's in-memory
// state (seeded from /seed.json) and every endpoint of app.api.ApiService.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The mall: users, goods, orders, addresses, earnings; one synchronized call per request. */
final class Mall {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] LEVELS = {"P0", "P1", "P2", "P3", "P4", "P5", "P6", "M1"};

    /** The envelope {code, msg, data}. */
    static final class Res {
        final int code;
        final String msg;
        final Object data;

        Res(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** An answer with an error code and message (data null). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        final Map<String, String> params;
        final Map<String, byte[]> files;
        User user;

        Req(Map<String, String> params, Map<String, byte[]> files) {
            this.params = params;
            this.files = files;
        }

        String opt(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            String v = opt(key);
            if (v.isEmpty()) throw new Fail(2, msg);
            return v;
        }
    }

    // ---- seed types (field names = seed.json keys) ----
    private static final class Good {
        String id, cat, name, price, code, intro, base_commission, leapfrog, content, p0, p1, p2, p3, p4, p5, p6, m1;
        int sale, storage;
        List<String> img;
    }

    private static final class Region {
        String id, pid, name;
    }

    private static final class Start {
        String title, image, link_value;
        int link_type, second;
    }

    private static final class Seed {
        List<Good> goods;
        List<String> banners;
        List<Region> regions;
        List<Map<String, String>> help, notices;
        Map<String, String> agreement, version, custom, texts, rewards, wxpay, extend;
        Start start;
    }

    // ---- state ----
    private static final class User {
        String id, phone, name, head, token, invite, day = "";
        User parent;
        long created;
        int lave, rewards, rewardsToday;
        boolean toutiao = true, queen;
        final List<Map<String, String>> addresses = new ArrayList<>();
        final List<Income> incomes = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final Map<String, Boolean> packets = new HashMap<>();  // packet id -> opened
        final List<String> read = new ArrayList<>();
    }

    private static final class Order {
        String id, no, status = "1", logisticsNo = "", logisticsCo = "";
        User user;
        Good good;
        int num;
        long total, created;
    }

    private static final class Income {
        String id, type, orderId = "", no = "";
        boolean grow;  // grow wallet (采蜜) or partner wallet (orders)
        long total, orderTotal, base, leapfrog, time;
    }

    private static final class Withdrawal {
        final boolean grow;
        final long amount, time;
        final String platform, account, name;

        Withdrawal(boolean grow, long amount, String platform, String account, String name) {
            this.grow = grow;
            this.amount = amount;
            this.platform = platform;
            this.account = account;
            this.name = name;
            this.time = now();
        }
    }

    private interface Handler {
        Object on(Req r);
    }

    private final String url;
    private final Seed seed;
    private final Random random = new Random();
    private final Map<String, Good> goods = new LinkedHashMap<>();
    private final Map<String, Region> regions = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(), byPhone = new HashMap<>(),
            byInvite = new HashMap<>(), byToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>(), auth = new HashMap<>();
    private int seq = 10000;

    Mall(String url) {
        this.url = url;
        try (InputStream in = Mall.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("/seed.json not on the class path");
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            seed = GSON.fromJson(json.replace("{url}", url), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Good g : seed.goods) goods.put(g.id, g);
        for (Region g : seed.regions) regions.put(g.id, g);

        open.put("api/sign/vertify_code", this::verifyCode);
        open.put("api/sign/login", this::login);
        open.put("api/sign/zcfw_ystk", r -> seed.agreement);
        open.put("api/sign/new_version", r -> seed.version);
        open.put("api", this::home);
        open.put("api/goods/lists", this::goodsList);
        open.put("api/goods/show", this::goodsShow);
        open.put("api/home/province_list", r -> list(children("0")));
        open.put("api/home/child_city", r -> list(children(r.need("pid", "缺少参数pid"))));
        open.put("api/home/notice", r -> list(seed.notices));
        open.put("api/home/help", r -> list(seed.help));
        open.put("api/user/custom", r -> seed.custom);
        open.put("app/start", r -> seed.start);

        auth.put("api/home", r -> profile(r.user));
        auth.put("api/home/edit_user", this::editUser);
        auth.put("api/home/upload_head", this::uploadHead);
        auth.put("api/home/add_address", this::addAddress);
        auth.put("api/home/edit_address", this::editAddress);
        auth.put("api/home/address_list", r -> list(r.user.addresses));
        auth.put("api/order/confirm", this::confirmOrder);
        auth.put("api/order/create_order", this::createOrder);
        auth.put("api/pay/wx_pay", this::wxPay);
        auth.put("api/order/order_list", this::orderList);
        auth.put("api/order/confirm_receipt", this::confirmReceipt);
        auth.put("api/order/user_devote", r -> orderCount(r.user) + team(r.user).stream().mapToInt(this::orderCount).sum());
        auth.put("api/ad/ad", this::ad);
        auth.put("api/gain/get_redpacket", this::redPacket);
        auth.put("api/gain/grow_gain", this::growGain);
        auth.put("api/gain/partner_gain", this::partnerGain);
        auth.put("api/gain/gain_detail", this::gainDetail);
        auth.put("api/user/level_schedule", r -> m("id", r.user.id, "grow_level", growLevel(r.user),
                "grow_schedule", growSchedule(r.user), "queen_schedule", queenSchedule(r.user)));
        auth.put("api/home/get_queen", this::getQueen);
        auth.put("api/team/direct", this::teamList);
        auth.put("api/gain/withdraw_amount", this::withdrawInfo);
        auth.put("api/gain/withdraw", this::withdraw);
        auth.put("user/extend", this::extend);
        auth.put("app/message", r -> {
            r.user.read.add(r.need("message_id", "缺少参数message_id"));
            return new Res(1, "已读", null);
        });
    }

    synchronized Res call(String path, Map<String, String> params, Map<String, byte[]> files) {
        Handler h = open.get(path);
        Req r = new Req(params, files);
        try {
            if (h == null) {
                h = auth.get(path);
                if (h == null) return new Res(404, "接口不存在: " + path, null);
                r.user = byToken.get(r.opt("token"));
                if (r.user == null) return new Res(401, "请先登录", null);
                newDay(r.user);
            }
            Object data = h.on(r);
            return data instanceof Res ? (Res) data : new Res(1, "成功", data);
        } catch (Fail f) {
            return new Res(f.code, f.getMessage(), null);
        }
    }

    // ---- test hooks ----
    synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    synchronized void setVersion(String code, String apkUrl) {
        seed.version.put("android_version", code);
        seed.version.put("android_url", apkUrl);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    synchronized void shipOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (!"1".equals(o.status)) return;
        o.status = "2";
        o.logisticsNo = "SF" + (1000000000L + random.nextInt(900000000));
        o.logisticsCo = "顺丰速运";
        // the shipped (so paid) order earns the buyer's inviter the base commission, the inviter's inviter the leapfrog bonus
        User parent = o.user.parent;
        if (parent != null) {
            income(parent, false, "1", cents(o.good.base_commission) * o.num, o);
            if (parent.parent != null) income(parent.parent, false, "2", cents(o.good.leapfrog) * o.num, o);
        }
    }

    // ---- account ----
    private Object verifyCode(Req r) {
        String phone = phone(r.opt("phone"));
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return new Res(1, "验证码已发送", m("register", byPhone.containsKey(phone) ? "yes" : "no", "phone", phone));
    }

    private Object login(Req r) {
        String phone = phone(r.opt("phone"));
        if (!r.opt("vertify_code").equals(codes.get(phone))) throw new Fail(2, "验证码错误");
        User u = byPhone.get(phone);
        if (u == null) {
            String invite = r.opt("invite_code").toUpperCase();
            User parent = byInvite.get(invite);
            if (!invite.isEmpty() && parent == null) throw new Fail(2, "邀请码不存在");
            u = newUser(phone, parent);
        }
        byToken.remove(u.token);
        u.token = hex(16);
        byToken.put(u.token, u);
        newDay(u);
        return new Res(1, "登录成功", profile(u));
    }

    private User newUser(String phone, User parent) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.name = "用户" + phone.substring(7);
        u.head = url + "img/head.png";
        u.parent = parent;
        u.created = now();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            u.invite = sb.toString();
        } while (byInvite.containsKey(u.invite));
        users.put(u.id, u);
        byPhone.put(phone, u);
        byInvite.put(u.invite, u);
        return u;
    }

    /** A new day gives the daily tries back. */
    private void newDay(User u) {
        if (!u.day.equals(today())) {
            u.day = today();
            u.lave = Integer.parseInt(seed.rewards.get("daily_tries"));
            u.rewardsToday = 0;
        }
    }

    private Map<String, Object> profile(User u) {
        User p = u.parent;
        return m("id", u.id, "token", u.token, "name", u.name, "phone", u.phone, "head", u.head,
                "pid", p == null ? "0" : p.id, "parent_name", p == null ? "" : p.name, "parent_phone", p == null ? "" : p.phone,
                "partner_level", LEVELS[level(u)], "grow_level", growLevel(u), "grow_schedule", growSchedule(u),
                "lave", String.valueOf(u.lave), "ad_num", String.valueOf(u.rewardsToday), "ad_date", u.day,
                "czjb", seed.texts.get("czjb"), "grow_des", seed.texts.get("grow_des"),
                "income_des", seed.texts.get("income_des"), "schedule_des", seed.texts.get("schedule_des"),
                "status", "1", "invite_code", u.invite);
    }

    private Object editUser(Req r) {
        User u = r.user;
        String name = r.opt("name"), phone = r.opt("phone"), head = r.opt("head");
        boolean newPhone = !phone.isEmpty() && !phone.equals(u.phone);
        if (newPhone) {
            phone(phone);
            if (byPhone.containsKey(phone)) throw new Fail(2, "该手机号已注册");
            if (!r.opt("code").equals(codes.get(phone))) throw new Fail(2, "验证码错误");
        }
        if (head.startsWith(url)) head = head.substring(url.length());
        if (!head.isEmpty() && !(head.startsWith("upload/") && uploads.containsKey(head.substring(7)))) {
            throw new Fail(2, "头像不存在");
        }
        if (!name.isEmpty()) u.name = name;
        if (!head.isEmpty()) u.head = url + head;
        if (newPhone) {
            byPhone.remove(u.phone);
            u.phone = phone;
            byPhone.put(phone, u);
        }
        return new Res(1, "修改成功", null);
    }

    private Object uploadHead(Req r) {
        byte[] bytes = r.files.get("head");
        if (bytes == null || bytes.length == 0) throw new Fail(2, "请选择图片");
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        String name = hex(8) + (jpeg ? ".jpg" : ".png");
        uploads.put(name, bytes);
        return new Res(1, "上传成功", m("head", url + "upload/" + name, "head_relatively", "upload/" + name));
    }

    // ---- goods ----
    private Object home(Req r) {
        List<Map<String, Object>> banners = seed.banners.stream().map(b -> m("img", img(b))).collect(Collectors.toList());
        return m("banner", banners, "goods", map(goods.values(), this::good));
    }

    private Map<String, Object> good(Good g) {
        return m("id", g.id, "img", img(g.img.get(0)), "name", g.name, "price", g.price,
                "sale", String.valueOf(g.sale), "storage", String.valueOf(g.storage));
    }

    private Object goodsList(Req r) {
        String cat = r.opt("cat"), keyword = r.opt("keyword");
        List<Good> found = goods.values().stream()
                .filter(g -> (cat.isEmpty() || cat.equals(g.cat)) && g.name.contains(keyword))
                .collect(Collectors.toList());
        List<Map<String, Object>> page = map(page(found, r, 6), this::good);
        return new Res(page.isEmpty() ? 0 : 1, page.isEmpty() ? "暂无数据" : "成功", m("goods", page));
    }

    private Object goodsShow(Req r) {
        Good g = findGood(r.need("id", "缺少参数id"));
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        o.remove("cat");
        o.add("img", GSON.toJsonTree(map(g.img, this::img)));
        o.addProperty("sale", String.valueOf(g.sale));
        o.addProperty("storage", String.valueOf(g.storage));
        return o;
    }

    private Good findGood(String id) {
        Good g = goods.get(id);
        if (g == null) throw new Fail(2, "商品不存在");
        return g;
    }

    // ---- orders ----
    /** {price, base commission, partner discount, total} in cents; the discount is the good's rate for the user's level. */
    private long[] bill(Good g, int num, User u) {
        long price = cents(g.price) * num, base = cents(g.base_commission) * num;
        long off = Math.round(price * (10 - Double.parseDouble(rate(g, u))) / 10);
        return new long[]{price, base, off, Math.max(0, price - base - off)};
    }

    private String rate(Good g, User u) {
        return new String[]{g.p0, g.p1, g.p2, g.p3, g.p4, g.p5, g.p6, g.m1}[level(u)];
    }

    private Object confirmOrder(Req r) {
        Good g = findGood(r.need("goods_id", "缺少参数goods_id"));
        long[] bill = bill(g, count(r.opt("num")), r.user);
        Map<String, String> def = r.user.addresses.stream().filter(a -> "1".equals(a.get("is_default")))
                .findFirst().orElse(Collections.singletonMap("id", ""));
        return m("img", img(g.img.get(0)), "name", g.name, "price", g.price, "partner_level", LEVELS[level(r.user)],
                "discount", rate(g, r.user), "base_commission", yuan(bill[1]), "partner_discount", yuan(bill[2]),
                "total", yuan(bill[3]), "defaults", def);
    }

    private Object createOrder(Req r) {
        Good g = findGood(r.need("goods_id", "缺少参数goods_id"));
        int num = count(r.opt("num"));
        address(r.user, r.need("address_id", "请选择收货地址"));
        if (!r.opt("pay_way").matches("[12]")) throw new Fail(2, "请选择支付方式");
        if (g.storage < num) throw new Fail(2, "库存不足");
        g.storage -= num;
        g.sale += num;
        Order o = new Order();
        o.id = next();
        o.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.user = r.user;
        o.good = g;
        o.num = num;
        o.total = bill(g, num, r.user)[3];
        o.created = now();
        orders.put(o.id, o);
        return new Res(1, "下单成功", m("order_id", o.id));
    }

    private Order order(User u, String id) {
        Order o = orders.get(id);
        if (o == null || o.user != u) throw new Fail(2, "订单不存在");
        return o;
    }

    private Object wxPay(Req r) {
        Order o = order(r.user, r.need("order_id", "缺少参数order_id"));
        if (!"1".equals(o.status)) throw new Fail(2, "订单已支付");
        TreeMap<String, String> f = new TreeMap<>();
        f.put("appid", seed.wxpay.get("appid"));
        f.put("partnerid", seed.wxpay.get("partnerid"));
        f.put("prepayid", "wx" + o.no);
        f.put("noncestr", hex(16));
        f.put("timestamp", String.valueOf(now()));
        f.put("package", "Sign=WXPay");
        String signed = f.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        f.put("sign", md5(signed + "&key=" + seed.wxpay.get("key")).toUpperCase());
        return f;
    }

    private Object orderList(Req r) {
        List<Order> mine = orders.values().stream().filter(o -> o.user == r.user).collect(Collectors.toList());
        Collections.reverse(mine);
        return list(map(mine, o -> m("id", o.id, "goods_id", o.good.id, "goods_img", img(o.good.img.get(0)),
                "goods_name", o.good.name, "total", yuan(o.total), "create_time", String.valueOf(o.created),
                "logistics_no", o.logisticsNo, "logistics_co", o.logisticsCo, "status", o.status)));
    }

    private Object confirmReceipt(Req r) {
        Order o = order(r.user, r.need("order_id", "缺少参数order_id"));
        if (!"2".equals(o.status)) throw new Fail(2, "4".equals(o.status) ? "订单已签收" : "订单未发货");
        o.status = "4";
        return new Res(1, "确认收货成功", null);
    }

    private int orderCount(User u) {
        return (int) orders.values().stream().filter(o -> o.user == u).count();
    }

    // ---- addresses and regions ----
    private Object addAddress(Req r) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("id", next());
        a.putAll(addressFields(r));
        r.user.addresses.add(a);
        setDefault(r.user, a, "1".equals(r.opt("is_default")) || r.user.addresses.size() == 1);
        return new Res(1, "添加成功", null);
    }

    private Object editAddress(Req r) {
        Map<String, String> a = address(r.user, r.need("address_id", "请选择地址"));
        a.putAll(addressFields(r));
        setDefault(r.user, a, "1".equals(r.opt("is_default")));
        return new Res(1, "修改成功", null);
    }

    private Map<String, String> addressFields(Req r) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("contact", r.need("contact", "请填写收货人"));
        a.put("phone", r.need("phone", "请填写手机号"));
        for (String key : new String[]{"province", "city", "country"}) {
            Region region = regions.get(r.opt(key));
            if (region == null) throw new Fail(2, "请选择所在地区");
            a.put(key, region.id);
            a.put(key + "_name", region.name);
        }
        a.put("address", r.need("address", "请填写详细地址"));
        return a;
    }

    private void setDefault(User u, Map<String, String> address, boolean isDefault) {
        if (isDefault) u.addresses.forEach(a -> a.put("is_default", "0"));
        address.put("is_default", isDefault ? "1" : "0");
    }

    private Map<String, String> address(User u, String id) {
        return u.addresses.stream().filter(a -> a.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(2, "地址不存在"));
    }

    private List<Map<String, Object>> children(String pid) {
        return regions.values().stream().filter(g -> g.pid.equals(pid)).map(g -> m("id", g.id, "name", g.name))
                .collect(Collectors.toList());
    }

    // ---- earnings (采蜜, red packets, queen, commissions) ----
    private Object ad(Req r) {
        User u = r.user;
        if (u.lave <= 0) throw new Fail(2, "今日次数已用完");
        u.lave--;
        u.rewards++;
        u.rewardsToday++;
        income(u, true, "3", cents(seed.rewards.get("ad")), null);
        if (u.parent != null) {
            income(u.parent, true, "1", cents(seed.rewards.get("direct")), null);
            if (u.parent.parent != null) income(u.parent.parent, true, "2", cents(seed.rewards.get("indirect")), null);
        }
        u.toutiao = !u.toutiao;
        String packet = "";
        if (u.rewards % 3 == 0) {
            packet = hex(8);
            u.packets.put(packet, false);
        }
        return new Res(1, "采蜜成功", m("platform", u.toutiao ? "toutiao" : "gdt",
                "hasRedPacket", packet.isEmpty() ? "0" : "1", "packetid", packet));
    }

    private Object redPacket(Req r) {
        String id = r.need("packetid", "缺少参数packetid");
        Boolean opened = r.user.packets.get(id);
        if (opened == null) throw new Fail(2, "红包不存在");
        if (opened) throw new Fail(2, "红包已领取");
        r.user.packets.put(id, true);
        long money = 10 + random.nextInt(191);
        income(r.user, true, "3", money, null);
        return new Res(1, "领取成功", m("money", yuan(money)));
    }

    private Object getQueen(Req r) {
        User u = r.user;
        if (u.queen) throw new Fail(2, "蜂王奖励已领取");
        if (u.rewards * 10 < 100) throw new Fail(2, "未达到领取条件");
        u.queen = true;
        long money = cents(seed.rewards.get("queen"));
        income(u, true, "3", money, null);
        return new Res(1, "领取成功，获得" + yuan(money) + "元", null);
    }

    private void income(User u, boolean grow, String type, long total, Order o) {
        Income i = new Income();
        i.id = next();
        i.type = type;
        i.grow = grow;
        i.total = total;
        i.time = now();
        if (o != null) {
            i.orderId = o.id;
            i.no = o.no;
            i.orderTotal = o.total;
            i.base = "1".equals(type) ? total : 0;
            i.leapfrog = "2".equals(type) ? total : 0;
        }
        u.incomes.add(i);
    }

    /** Sum of the user's income records of a wallet (null = both), type (null = all) and day (null = any). */
    private long sum(User u, Boolean grow, String type, String day) {
        return u.incomes.stream().filter(i -> (grow == null || grow == i.grow) && (type == null || type.equals(i.type))
                && (day == null || day.equals(day(i.time)))).mapToLong(i -> i.total).sum();
    }

    private long balance(User u, boolean grow) {
        return sum(u, grow, null, null) - u.withdrawals.stream().filter(w -> w.grow == grow).mapToLong(w -> w.amount).sum();
    }

    private String growLevel(User u) {
        return String.valueOf(1 + u.rewards / 10);
    }

    private String growSchedule(User u) {
        return String.valueOf(u.rewards % 10 * 10);
    }

    private String queenSchedule(User u) {
        return String.valueOf(Math.min(100, u.rewards * 10));
    }

    private Object growGain(Req r) {
        User u = r.user;
        String today = today(), yesterday = LocalDate.now().minusDays(1).toString();
        return m("gain_total", yuan(sum(u, true, null, null)), "today_gain_total", yuan(sum(u, true, null, today)),
                "direct_total", yuan(sum(u, true, "1", null)), "today_direct_total", yuan(sum(u, true, "1", today)),
                "undirect_total", yuan(sum(u, true, "2", null)), "today_undirect_total", yuan(sum(u, true, "2", today)),
                "queen_total", yuan(sum(u, true, "3", null)), "today_queen_total", yuan(sum(u, true, "3", today)),
                "yesterday_queen", yuan(sum(u, true, "3", yesterday)), "grow_level", growLevel(u),
                "grow_schedule", growSchedule(u), "queen_schedule", queenSchedule(u), "lave_num", String.valueOf(u.lave),
                "today_num", String.valueOf(u.rewardsToday), "queen_num", u.queen ? "1" : "0", "is_queen", u.queen ? "1" : "0",
                "jdgx", seed.texts.get("jdgx"), "sysm", seed.texts.get("sysm"));
    }

    private Object partnerGain(Req r) {
        return m("total", yuan(sum(r.user, false, null, null)), "today_total", yuan(sum(r.user, false, null, today())));
    }

    /** type "0" (or empty) = every record, "1" direct, "2" indirect, "3" queen/采蜜. */
    private Object gainDetail(Req r) {
        String type = r.opt("type");
        if (!type.matches("[0-3]?")) throw new Fail(2, "类型错误");
        List<Income> found = r.user.incomes.stream().filter(i -> type.isEmpty() || "0".equals(type) || type.equals(i.type))
                .collect(Collectors.toList());
        Collections.reverse(found);
        Function<String, String> total = t -> yuan(found.stream().filter(i -> t == null || t.equals(i.type)).mapToLong(i -> i.total).sum());
        return m("gain_total", total.apply(null), "direct_total", total.apply("1"), "undirect_total", total.apply("2"),
                "queen_total", total.apply("3"), "lists", map(found, i -> m("id", i.id, "type", i.type, "order_id", i.orderId,
                        "base_commission", yuan(i.base), "discount_gain", "0.00", "level_diff", "0.00", "leapfrog", yuan(i.leapfrog),
                        "create_time", String.valueOf(i.time), "out_trade_no", i.no, "order_total", yuan(i.orderTotal),
                        "total", yuan(i.total))));
    }

    // ---- team ----
    private List<User> direct(User u) {
        return users.values().stream().filter(x -> x.parent == u).collect(Collectors.toList());
    }

    private List<User> indirect(User u) {
        List<User> found = new ArrayList<>();
        for (User d : direct(u)) found.addAll(direct(d));
        return found;
    }

    /** Direct invitees and their invitees. */
    private List<User> team(User u) {
        List<User> all = direct(u);
        all.addAll(indirect(u));
        return all;
    }

    private int level(User u) {
        return Math.min(LEVELS.length - 1, direct(u).size());
    }

    private Object teamList(Req r) {
        List<User> found;
        switch (r.opt("type")) {
            case "1": found = direct(r.user); break;
            case "2": found = indirect(r.user); break;
            case "3": found = direct(r.user).stream().filter(x -> orderCount(x) == 0).collect(Collectors.toList()); break;
            default: throw new Fail(2, "类型错误");
        }
        Collections.reverse(found);
        return list(map(page(found, r, 20), x -> m("id", x.id, "create_time", String.valueOf(x.created),
                "grow_level", growLevel(x), "head", x.head, "name", x.name, "order_count", String.valueOf(orderCount(x)),
                "invite_count", String.valueOf(direct(x).size()), "partner_level", LEVELS[level(x)], "phone", x.phone)));
    }

    // ---- wallet ----
    private Object withdrawInfo(Req r) {
        return m("partner", yuan(balance(r.user, false)), "grow", yuan(balance(r.user, true)), "rate", "6",
                "partner_total", yuan(sum(r.user, false, null, null)), "grow_total", yuan(sum(r.user, true, null, null)));
    }

    private Object withdraw(Req r) {
        String type = r.opt("type"), platform = r.opt("platform");
        if (!type.matches("[12]")) throw new Fail(2, "提现类型错误");
        if (!platform.matches("[12]")) throw new Fail(2, "请选择提现方式");
        String account = r.need("account", "请填写提现账号");
        long amount;
        try {
            amount = cents(r.opt("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Fail(2, "提现金额错误");
        boolean grow = "2".equals(type);
        if (amount > balance(r.user, grow)) throw new Fail(2, "余额不足");
        r.user.withdrawals.add(new Withdrawal(grow, amount, platform, account, r.opt("name")));
        return new Res(1, "提现申请已提交", null);
    }

    private Object extend(Req r) {
        User u = r.user;
        Map<String, String> e = seed.extend;
        List<User> team = team(u);
        return m("one_star_money", e.get("one_star_money"), "two_star_money", e.get("two_star_money"),
                "three_star_money", e.get("three_star_money"), "share_txt_1", e.get("share_txt_1"),
                "share_txt_2", e.get("share_txt_2"), "share_strategy", m("title", e.get("title"), "image", e.get("image")),
                "share_url", url + "user/invite?invite_code=" + u.invite,
                "total_money", yuan(sum(u, null, null, null)), "user_money", yuan(balance(u, true) + balance(u, false)),
                "user_team", String.valueOf(team.size()),
                "user_team_today", String.valueOf(team.stream().filter(x -> day(x.created).equals(today())).count()));
    }

    // ---- helpers ----
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static <T, R> List<R> map(java.util.Collection<T> items, Function<T, R> f) {
        return items.stream().map(f).collect(Collectors.toList());
    }

    /** Code 0 "暂无数据" for an empty list. */
    private static Res list(List<?> items) {
        return items.isEmpty() ? new Res(0, "暂无数据", items) : new Res(1, "成功", items);
    }

    /** The 1-based "page" of the items (missing page = 1). */
    private static <T> List<T> page(List<T> items, Req r, int size) {
        int page = r.opt("page").isEmpty() ? 1 : count(r.opt("page"));
        long from = (long) (page - 1) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList((int) from, (int) Math.min(items.size(), from + size));
    }

    /** A positive whole number, else code 2. */
    private static int count(String s) {
        if (!s.matches("\\d{1,6}") || Integer.parseInt(s) < 1) throw new Fail(2, "参数错误: " + s);
        return Integer.parseInt(s);
    }

    private static String phone(String s) {
        if (!s.matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
        return s;
    }

    private String img(String file) {
        return url + "img/" + file;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }
}
