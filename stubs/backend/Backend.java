/*
 * 后台替身：app 所连后台的一个小 HTTP 服务（只在本机回环地址上），供这里运行和测试 app 用。
 * app 经 JVM 的代理设置（http.proxyHost/http.proxyPort）到达它，请求带着 app.service.example 等
 * 绝对地址，它只按路径服务。数据从 seed.json（类路径 /backend/seed.json）载入，用户、验证码、订单、
 * 积分、金豆、优惠券、留言、爆料等在内存中按各接口真实变化。回复为 app 代码所解析的 JSON。
 *
 * 第一版代码里没有的路径（缺失的界面用）及其回复：
 *   POST /app/reg/login     phone, password            {"a":uid}，不符 {"a":"b"}
 *   POST /app/index/city    —                          {"list":[{"city","name"}]}
 *   POST /app/user/dingdan  uid, city                  {"list":[{time,title,money,fuwutime,dizi,tel,orderhao,pic,
 *                                                       jia_id,type,team_id,state}]}（state "1" 待付款 "2" 已付款待评价
 *                                                       "3" 已评价），无订单 {"list":[]}，uid 不存在 {"list":""}
 *   POST /app/user/wxpay    uid, money, type（"1" 订单 / "2" 购买积分）, yuyuetime（订单的 time，type "1" 时）
 *                           {"appid","partnerid","prepayid","noncestr","timestamp","package","sign"}，记下待确认的支付；
 *                           uid 不存在、金额不对、订单不存在或已付 {"a":"b"}
 *   POST /app/user/chongzhi uid, money                 {"a":"a"} 微信支付成功后调用：结清该用户这一金额的待确认购买积分
 *                           支付，加 money×50 积分（100 积分/2 元）；没有这样的待确认支付 {"a":"b"}
 *                           （订单的微信支付成功后 app 调 /app/user/zhifu，不带 money，按该订单最近一次待确认支付的金额结清）
 *   POST /app/index/youhui  city                       {"list":[{"id","title","mianzhi","startime","endtime","jifen"}]}
 *                           可用积分兑换的优惠券（兑换走 /app/index/huang）
 *   POST /app/dizi/baoliao  uid, city, meiti, title, content, phone   {"a":"a"} 已存，"b" 缺项，"c" uid 或媒体不存在
 *   GET  /app/index/content?id=      服务条目页（HTML）
 *   GET  /app/index/price?city=      搬家价格表（HTML）
 *   GET  /app/dizi/gg?id=            新闻里广告的页面（HTML，新闻广告与轮播的 url 指向它）
 * 图片：/yiqin.png 及一切以 .png/.jpg/.jpeg/.gif 结尾的路径，运行时画的占位 PNG（上传的头像原样返回）。
 * 积分：注册 300；评价后按实付 1 元 1 分；每单分享一次 100；购买 100 分/2 元；兑换优惠券按券所需积分扣。
 * 金豆：邀请码是邀请人的手机号（也认 uid）；被邀请人注册，邀请人得 50，邀请人的邀请人得 10；兑商品、兑现金扣。
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {

	static final String HOST = "http://service.example";
	static final int PAGE = 10, REG_FEN = 300, SHARE_FEN = 100, BUY_FEN = 50, DOU1 = 50, DOU2 = 10;

	private static HttpServer server;
	private static JSONObject seed;
	private static Map<String, JSONObject> users; // uid → 用户
	private static Map<String, String> codes; // 手机号 → 发出的验证码
	private static List<JSONObject> orders;
	private static Map<String, JSONObject> pays; // prepayid → 微信支付
	private static Map<String, Integer> stock; // 商品 id → 库存
	private static Map<String, byte[]> pics; // 上传的头像
	private static Map<String, JSONArray> notes; // 留言、爆料、预约通知、兑换申请、推送 id
	private static int uidSeq, seq;
	private static long lastTime;
	private static final Random random = new Random();

	/** 在回环地址上启动（port 0 = 任一空闲端口）；已在运行则直接返回其端口。 */
	public static synchronized int start(int port) {
		if (server != null) {
			return server.getAddress().getPort();
		}
		System.setProperty("java.awt.headless", "true");
		if (seed == null) {
			reset();
		}
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.createContext("/", Backend::serve);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return server.getAddress().getPort();
	}

	/** 重新载入种子，忘掉所有用户、验证码、订单、支付、留言等。 */
	public static synchronized void reset() {
		try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
			seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		users = new LinkedHashMap<>();
		codes = new HashMap<>();
		orders = new ArrayList<>();
		pays = new LinkedHashMap<>();
		stock = new HashMap<>();
		for (JSONObject g : list("goods")) {
			stock.put(g.getString("id"), g.getIntValue("ku"));
		}
		pics = new HashMap<>();
		notes = new HashMap<>();
		uidSeq = 10000;
		seq = 0;
		lastTime = 0;
	}

	/** 记下的留言（liuyan）、爆料（baoliao）、预约通知（email）、兑现申请（dui）、商品兑换（mai）、推送 id（song）。 */
	public static synchronized JSONArray notes(String kind) {
		return (JSONArray) note(kind).clone();
	}

	/** 发给这个手机号的短信验证码（用户手机上收到的那条）。 */
	public static synchronized String sentCode(String phone) {
		return codes.get(phone);
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}

	private static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String type = "application/json;charset=utf-8";
		byte[] body;
		try {
			Map<String, String> p = params(ex);
			Object r;
			if (path.equals("/yiqin.png") || path.matches(".*\\.(png|jpe?g|gif)$")) {
				synchronized (Backend.class) {
					r = pics.get(path);
				}
				type = r != null ? "image/jpeg" : "image/png";
				body = r != null ? (byte[]) r : image(path);
			} else {
				synchronized (Backend.class) {
					r = call(path, p);
					if (r == null && ex.getRequestMethod().equals("GET")) {
						r = page(path, p);
					}
				}
				if (r == null) {
					status = 404;
					r = html("没有这个页面", "");
				}
				if (r instanceof String) {
					type = "text/html;charset=utf-8";
					if (((String) r).contains("<h3>内容不存在</h3>")) {
						status = 404;
					}
				}
				body = (r instanceof String ? (String) r : JSON.toJSONString(r)).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	// 查询串与表单（application/x-www-form-urlencoded, UTF-8）合在一起
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String s : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
			int i = s.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(s.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(s.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	// 各接口；返回 null 表示没有这个接口
	private static Object call(String path, Map<String, String> p) {
		JSONObject u = users.get(p.getOrDefault("uid", ""));
		JSONObject o = u == null ? null : order(u, p.containsKey("yuyuetime") ? p.get("yuyuetime") : p.get("time"));
		JSONObject c = find("cities", "city", p.containsKey("city") ? p.get("city") : p.get("city_id"));
		String phone = p.getOrDefault("phone", "").trim();
		switch (path) {
		// 注册、登录
		case "/app/reg/dx":
			if (phone.isEmpty()) {
				return a("a");
			}
			if (!phone.matches("\\d{11}")) {
				return a("b");
			}
			if (byPhone(phone) != null) {
				return a("c");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(phone, code); // 验证码只发到手机上，答复里不带
			return a("ok");
		case "/app/reg/index": {
			if (missing(p, "phone", "password", "passwords", "yan1", "yan2", "nicen")) {
				return a("a");
			}
			if (!phone.matches("\\d{11}")) {
				return a("b");
			}
			if (byPhone(phone) != null) {
				return a("c");
			}
			if (!p.get("yan2").trim().equals(codes.get(phone))) {
				return a("d");
			}
			if (!p.get("password").equals(p.get("passwords"))) {
				return a("e");
			}
			String yao = p.getOrDefault("yao", "").trim();
			JSONObject inviter = users.containsKey(yao) ? users.get(yao) : byPhone(yao);
			if (!yao.isEmpty() && inviter == null) {
				return a("f");
			}
			codes.remove(phone);
			String uid = String.valueOf(++uidSeq);
			u = o("uid", uid, "phone", phone, "password", p.get("password"), "nicen", p.get("nicen"), "email", "",
					"dizi", "未设置", "pic", "/upload/user/default.png", "city", p.getOrDefault("city_id", ""),
					"time", now("yyyy-MM-dd HH:mm"), "fen", 0, "dou", 0, "fenLog", new JSONArray(),
					"douLog", new JSONArray(), "coupons", new JSONArray());
			users.put(uid, u);
			fen(u, REG_FEN, "注册赠送");
			if (inviter != null) {
				u.put("inviter", inviter.getString("uid"));
				dou(inviter, DOU1, "邀请会员" + u.getString("nicen") + "注册");
				JSONObject top = users.get(inviter.getString("inviter"));
				if (top != null) {
					dou(top, DOU2, "会员" + inviter.getString("nicen") + "邀请" + u.getString("nicen") + "注册");
				}
			}
			return a(uid);
		}
		case "/app/reg/login":
			u = byPhone(phone);
			return a(u != null && u.getString("password").equals(p.get("password")) ? u.getString("uid") : "b");
		case "/app/reg/song":
			if (u == null) {
				return a("b");
			}
			u.put("song_id", p.get("song_id"));
			note("song").add(rec(p));
			return a("a");

		// 城市、首页、服务
		case "/app/index/city": {
			JSONArray l = new JSONArray();
			for (JSONObject x : list("cities")) {
				l.add(o("city", x.get("city"), "name", x.get("name")));
			}
			return o("list", l);
		}
		case "/app/index/index": {
			JSONArray l = new JSONArray();
			for (Object t : seed.getJSONArray("banner")) {
				JSONObject s = find("services", "type", (String) t);
				if (open(s, c)) {
					l.add(o("pic", HOST + "/upload/banner/" + t + ".jpg", "url", t, "name", s.get("name")));
				}
			}
			return o("list", l);
		}
		case "/app/dizi/fuwu": {
			JSONArray l = new JSONArray();
			for (JSONObject s : list("services")) {
				l.add(o("pic", "/upload/fuwu/" + s.get("type") + ".png", "name", s.get("name"), "click",
						open(s, c) ? "1" : "0", "type", s.get("type")));
			}
			return o("list", l);
		}
		case "/app/index/hot": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject i : list("items")) {
				if (i.getString("hot").equals("1") && open(find("services", "type", i.getString("type")), c)) {
					l.add(o("id", i.get("id"), "pic", HOST + itemPic(i), "title", i.get("title"), "keyword",
							i.get("money") + "元起", "biaoqian", i.get("biaoqian"), "type", i.get("type")));
				}
			}
			return o("list", page(l, p.get("page")));
		}
		case "/app/index/fuwu": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject i : list("items")) {
				if (i.getString("type").equals(p.get("type"))) {
					l.add(o("id", i.get("id"), "pic", HOST + itemPic(i), "title", i.get("title"), "money",
							i.get("money"), "keyword", i.get("keyword")));
				}
			}
			return o("list", page(l, p.get("page")));
		}
		case "/app/index/lunbo": {
			// 该类服务各条目的图
			JSONArray l = new JSONArray();
			for (JSONObject i : list("items")) {
				if (i.getString("type").equals(p.get("type"))) {
					l.add(o("pic", HOST + itemPic(i)));
				}
			}
			return o("list", l);
		}
		case "/app/index/lianxi":
			return c == null ? new JSONArray() : arr(o("dizi", c.get("dizi"), "tel", c.get("tel"), "qq", c.get("qq")));
		case "/app/dizi/tel":
			return o("tel", c == null ? "" : c.get("tel"));
		case "/app/index/liuyan":
			if (p.getOrDefault("content", "").trim().isEmpty()) {
				return a("b");
			}
			if (u == null) {
				return a("c");
			}
			note("liuyan").add(rec(p));
			return a("a");

		// 预约与订单
		case "/app/index/yuyue": {
			if (missing(p, "uid", "money", "id", "fuwutime", "dizi", "tel")) {
				return a("b");
			}
			JSONObject i = find("items", "id", p.get("id"));
			if (u == null || i == null) {
				return a("c");
			}
			for (JSONObject x : orders) {
				if (x.get("uid").equals(u.get("uid")) && x.get("jia_id").equals(i.get("id")) && !x.get("state").equals("3")) {
					return a("q");
				}
			}
			long t = System.currentTimeMillis() / 1000;
			lastTime = t = Math.max(t, lastTime + 1);
			o = o("time", String.valueOf(t), "title", i.get("title"), "money", i.get("money"), "fuwutime",
					p.get("fuwutime"), "dizi", p.get("dizi"), "tel", p.get("tel"), "orderhao",
					now("yyyyMMdd") + String.format("%04d", ++seq), "pic", HOST + itemPic(i), "jia_id", i.get("id"),
					"type", i.get("type"), "team_id", c == null ? "0" : c.get("team"), "state", "1", "uid",
					u.get("uid"), "city", p.get("city"));
			orders.add(o);
			return o("a", "a", "time", o.get("time"));
		}
		case "/app/index/email":
			if (o == null) {
				return a("b");
			}
			note("email").add(rec(p).fluentPutAll(o));
			return a("a");
		case "/app/index/edityuyue":
			if (missing(p, "uid", "time", "fuwutime", "dizi", "tel")) {
				return a("b");
			}
			if (o == null || o.get("state").equals("3")) {
				return a("c");
			}
			o.put("fuwutime", p.get("fuwutime"));
			o.put("dizi", p.get("dizi"));
			o.put("tel", p.get("tel"));
			return a("a");
		case "/app/user/dingdan": {
			if (u == null) {
				return o("list", "");
			}
			JSONArray l = new JSONArray();
			for (JSONObject x : orders) {
				if (x.get("uid").equals(u.get("uid"))) {
					JSONObject y = new JSONObject();
					for (String k : "time title money fuwutime dizi tel orderhao pic jia_id type team_id state".split(" ")) {
						y.put(k, x.get(k));
					}
					l.add(0, y);
				}
			}
			return o("list", l);
		}
		case "/app/user/delfuwu":
			if (o == null || !o.get("state").equals("1")) {
				return a("b");
			}
			orders.remove(o);
			return a("a");

		// 支付
		case "/app/user/usejuan": {
			JSONArray l = new JSONArray();
			if (u != null) {
				for (Object x : u.getJSONArray("coupons")) {
					JSONObject j = (JSONObject) x;
					if (fits(j, p.get("type")) && j.getString("time").compareTo(day(0)) <= 0
							&& j.getString("end_time").compareTo(day(0)) >= 0) {
						l.add(j);
					}
				}
			}
			return o("list", l.isEmpty() ? "a" : l);
		}
		case "/app/user/zhifu": {
			double m = money(p.get("money")), newest = -1;
			for (JSONObject x : pays.values()) {
				// 没给金额时，取该订单最近一次待确认的微信支付的金额
				if (o != null && x.get("type").equals("1") && x.get("yuyuetime").equals(o.get("time"))
						&& x.get("uid").equals(o.get("uid")) && x.get("state").equals("0")) {
					newest = x.getDoubleValue("money");
				}
			}
			m = m < 0 ? newest : m;
			if (o == null || !o.get("state").equals("1") || m < 0) {
				return a("b");
			}
			if (!p.getOrDefault("time", "").isEmpty() || !p.getOrDefault("end_time", "").isEmpty()) {
				JSONObject j = null;
				for (Object x : u.getJSONArray("coupons")) {
					JSONObject y = (JSONObject) x;
					if (y.get("time").equals(p.get("time")) && y.get("end_time").equals(p.get("end_time"))
							&& fits(y, o.getString("type"))) {
						j = y;
					}
				}
				if (j == null) {
					return a("b");
				}
				if (j.getString("end_time").compareTo(day(0)) < 0) {
					return a("c");
				}
				u.getJSONArray("coupons").remove(j);
			}
			paid(o, m, "在线支付");
			return a("a");
		}
		case "/app/user/zhifuxia": {
			double m = money(p.get("money"));
			if (o == null || !o.get("state").equals("1")) {
				return a("b");
			}
			paid(o, m < 0 ? o.getDoubleValue("money") : m, "现金支付");
			return a("a");
		}
		case "/app/user/wxpay": {
			double m = money(p.get("money"));
			String t = p.getOrDefault("type", "");
			if (u == null || m <= 0 || !(t.equals("2") || t.equals("1") && o != null && o.get("state").equals("1"))) {
				return a("b");
			}
			String id = "wx" + now("yyyyMMddHHmmss") + String.format("%04d", ++seq);
			pays.put(id, o("uid", u.get("uid"), "money", m, "type", t, "yuyuetime", t.equals("1") ? o.get("time") : "",
					"state", "0"));
			Map<String, String> r = new TreeMap<>();
			r.put("appid", seed.getString("appid"));
			r.put("partnerid", seed.getString("partnerid"));
			// The prepay id is made here from the clock and a counter, and no request leaves this
			// process, whereas WeChat Pay issues real prepay ids in answer to a unified-order
			// request.
			r.put("prepayid", id);
			r.put("noncestr", Long.toHexString(random.nextLong()));
			r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			r.put("package", "Sign=WXPay");
			StringBuilder s = new StringBuilder();
			r.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
			// The sign follows WeChat Pay's MD5 form: key-sorted pairs joined with &, then key=,
			// in upper-case hex. The key, though, is a fixed string in this code rather than a
			// merchant's API key.
			r.put("sign", md5(s.append("key=stand-in").toString()));
			return new JSONObject(new HashMap<String, Object>(r));
		}
		case "/app/user/chongzhi": {
			double m = money(p.get("money"));
			for (JSONObject x : pays.values()) {
				if (u != null && x.get("uid").equals(u.get("uid")) && x.get("type").equals("2")
						&& x.get("state").equals("0") && x.getDoubleValue("money") == m) {
					x.put("state", "1");
					fen(u, (int) Math.round(m * BUY_FEN), "在线购买积分");
					return a("a");
				}
			}
			return a("b");
		}

		// 评价与分享
		case "/app/user/pinglun": {
			if (missing(p, "uid", "jia_id", "time", "content", "fen", "team_id")) {
				return a("b");
			}
			if (o == null || !o.get("state").equals("2")) {
				return a("c");
			}
			o.put("state", "3");
			o.put("pingfen", p.get("fen"));
			o.put("pingjia", p.get("content"));
			int n = (int) Math.floor(o.getDoubleValue("paid"));
			if (n > 0) {
				fen(u, n, "消费积分（" + o.get("title") + "）");
			}
			return a("a");
		}
		case "/app/index/shows":
			return arr(o("title", "上门服务，一键预约", "content", "保洁、搬家、维修，明码标价，服务到家。", "link",
					HOST + "/app/index/hots?city=" + p.getOrDefault("city", ""), "pic", "/yiqin.png"));
		case "/app/index/show":
			if (o == null || o.get("state").equals("1") || o.containsKey("shared")) {
				return a("b");
			}
			o.put("shared", "1");
			fen(u, SHARE_FEN, "分享订单（" + o.get("title") + "）");
			return a("a");

		// 个人资料
		case "/app/user/center":
			return u == null ? new JSONArray()
					: arr(o("pic", u.get("pic"), "nicen", u.get("nicen"), "email", u.get("email"), "phone",
							u.get("phone"), "dizi", u.get("dizi")));
		case "/app/user/index":
			return u == null ? new JSONArray()
					: arr(o("pic", u.get("pic"), "nicen", u.get("nicen"), "fen", u.getString("fen")));
		case "/app/user/nicen":
		case "/app/user/email":
		case "/app/user/dizi": {
			String k = path.substring(10), v = p.getOrDefault(k, "").trim();
			if (u == null || v.isEmpty()) {
				return a(k.equals("dizi") ? "c" : "b");
			}
			if (k.equals("dizi") && v.equals(u.get("dizi"))) {
				return a("b");
			}
			u.put(k, v);
			return a("a");
		}
		case "/app/user/pic": {
			byte[] b;
			try {
				b = Base64.getMimeDecoder().decode(p.getOrDefault("pic", "").replaceAll("\\s", ""));
			} catch (IllegalArgumentException e) {
				b = new byte[0];
			}
			if (u == null || b.length == 0) {
				return a("b");
			}
			String k = "/upload/user/" + u.get("uid") + "_" + (++seq) + ".jpg";
			pics.put(k, b);
			u.put("pic", k);
			return a("a");
		}
		case "/app/user/phone": {
			String n = p.getOrDefault("new_phone", "");
			if (u == null || !u.get("password").equals(p.get("password")) || !u.get("phone").equals(p.get("old_phone"))
					|| !n.matches("\\d{11}") || byPhone(n) != null || codes.get(n) == null
					|| !codes.get(n).equals(p.get("yan3")) || !p.get("yan3").equals(p.get("yan4"))) {
				return a("b");
			}
			codes.remove(n);
			u.put("phone", n);
			return a("a");
		}

		// 积分与优惠券
		case "/app/index/myfen":
			return o("fen", u == null ? "0" : u.getString("fen"));
		case "/app/user/youhui": {
			List<JSONObject> l = u == null ? new ArrayList<>() : page(u.getJSONArray("coupons").toJavaList(JSONObject.class), p.get("page"));
			return o("list", l.isEmpty() ? "" : l);
		}
		case "/app/index/youhui": {
			JSONArray l = new JSONArray();
			for (JSONObject f : list("offers")) {
				l.add(o("id", f.get("id"), "title", f.get("title"), "mianzhi", f.get("mianzhi"), "startime",
						day(f.getIntValue("from")), "endtime", day(f.getIntValue("to")), "jifen", f.get("jifen")));
			}
			return o("list", l);
		}
		case "/app/index/huang": {
			JSONObject f = find("offers", "id", p.get("id"));
			int n = (int) money(p.get("zhang"));
			if (missing(p, "uid", "id", "jifen", "zhang") || u == null || f == null || n < 1) {
				return a("b");
			}
			int cost = f.getIntValue("jifen") * n;
			if (u.getIntValue("fen") < cost) {
				return a("c");
			}
			fen(u, -cost, "兑换" + f.get("title") + "×" + n);
			String t = f.getString("type");
			for (int i = 0; i < n; i++) {
				u.getJSONArray("coupons").add(o("type", t.equals("0") ? "通用" : find("services", "type", t).get("name"),
						"tid", t, "money", f.get("mianzhi"), "time", day(f.getIntValue("from")), "end_time",
						day(f.getIntValue("to")), "ends_time", "有效期至" + day(f.getIntValue("to")), "status", false));
			}
			return a("a");
		}
		case "/app/dizi/jifen":
		case "/app/dizi/mydou":
			return o("list", u == null ? "" : page(u.getJSONArray(path.endsWith("jifen") ? "fenLog" : "douLog")
					.toJavaList(JSONObject.class), p.get("page")));

		// 金豆、会员、商品
		case "/app/dizi/myuser": {
			if (u == null) {
				return o("list", "");
			}
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject m : users.values()) {
				if (u.get("uid").equals(m.get("inviter"))) {
					int ren = members(m);
					l.add(o("nicen", m.get("nicen"), "time", m.get("time"), "ren", String.valueOf(ren), "jidou1",
							String.valueOf(DOU1), "jidou2", String.valueOf(DOU2 * ren)));
				}
			}
			return o("list", o("user", page(l, p.get("page"))));
		}
		case "/app/dizi/hot": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject g : list("goods")) {
				l.add(o("id", g.get("id"), "pic", "/upload/goods/" + g.get("id") + ".png", "title", g.get("title"),
						"price", g.get("price"), "ku", String.valueOf(stock.get(g.getString("id"))), "keyword",
						g.get("keyword")));
			}
			return o("list", page(l, p.get("page")));
		}
		case "/app/dizi/mai": {
			JSONObject g = find("goods", "id", p.get("id"));
			if (u == null || g == null) {
				return a("a");
			}
			if (!"2".equals(p.get("yy"))) {
				return o("mydou", u.getString("dou"), "bili", seed.get("bili"), "money", g.get("price"));
			}
			if (missing(p, "umoney")) {
				return a("b");
			}
			if (!p.get("umoney").equals(g.get("price"))) {
				return a("e");
			}
			if (stock.get(g.getString("id")) < 1) {
				return a("u");
			}
			if (u.getIntValue("dou") < g.getIntValue("price")) {
				return a("c");
			}
			stock.merge(g.getString("id"), -1, Integer::sum);
			dou(u, -g.getIntValue("price"), "兑换商品" + g.get("title"));
			note("mai").add(rec(p).fluentPut("title", g.get("title")));
			return a("d");
		}
		case "/app/dizi/dui": {
			if (u == null) {
				return a("a");
			}
			if (!"2".equals(p.get("yy"))) {
				return o("mydou", u.getString("dou"), "bili", seed.get("bili"));
			}
			int n = p.getOrDefault("umoney", "").matches("\\d{1,9}") ? Integer.parseInt(p.get("umoney")) : 0;
			if (n < 1) {
				return a("e");
			}
			if (u.getIntValue("dou") < n) {
				return a("c");
			}
			dou(u, -n, "金豆兑现");
			note("dui").add(rec(p));
			return a("d");
		}

		// 新闻与爆料
		case "/app/dizi/meiti": {
			JSONArray l = new JSONArray();
			for (JSONObject m : list("meiti")) {
				l.add(o("meiti", m.get("meiti"), "title", m.get("title")));
			}
			return o("list", l);
		}
		case "/app/dizi/baoliao":
			if (missing(p, "uid", "meiti", "title", "content", "phone")) {
				return a("b");
			}
			if (u == null || find("meiti", "meiti", p.get("meiti")) == null) {
				return a("c");
			}
			note("baoliao").add(rec(p));
			return a("a");
		case "/app/dizi/xinwen": {
			String d = p.getOrDefault("time", "").isEmpty() ? day(0) : p.get("time");
			JSONArray gg = new JSONArray();
			for (JSONObject g : list("gg")) {
				gg.add(o("id", g.get("id"), "pic", HOST + "/upload/gg/" + g.get("id") + ".jpg", "title", g.get("title"),
						"keyword", g.get("keyword"), "keywords", "", "times", "", "timey", "", "meiti", "广告", "url",
						HOST + "/app/dizi/gg?id=" + g.get("id"), "qq", "", "lianxi", ""));
			}
			return o("list", page(news(d), p.get("page")), "gg", news(d).isEmpty() ? new JSONArray() : gg, "date", d);
		}
		case "/app/dizi/lunbo": {
			JSONArray l = new JSONArray();
			for (JSONObject g : list("gg")) {
				l.add(o("pic", HOST + "/upload/gg/" + g.get("id") + ".jpg", "url", HOST + "/app/dizi/gg?id=" + g.get("id"),
						"title", g.get("title"), "type", "1"));
			}
			for (JSONObject n : news(day(0)).subList(0, Math.min(2, news(day(0)).size()))) {
				l.add(o("pic", n.getString("pic").split(",")[0], "url", n.get("url"), "title", n.get("title"), "type", "2"));
			}
			return o("list", l);
		}
		case "/app/dizi/xinwenpic": {
			List<JSONObject> l = news(p.getOrDefault("times", ""));
			for (int i = 0; i < l.size(); i++) {
				if (l.get(i).get("id").equals(p.get("id"))) {
					// 这条新闻自己的第一张图（app 在前面加主机）和它的页面
					return arr(o("id", p.get("id"), "pic", l.get(i).getString("pic").split(",")[0].replace(HOST, ""), "title",
							l.get(i).get("title"), "url", l.get(i).get("url"), "pre", i == 0 ? "" : l.get(i - 1).get("id") + "," + p.get("times"),
							"next", i == l.size() - 1 ? "" : l.get(i + 1).get("id") + "," + p.get("times")));
				}
			}
			return new JSONArray();
		}
		}
		return null;
	}

	// 网页（GET）
	private static String page(String path, Map<String, String> p) {
		StringBuilder b = new StringBuilder();
		JSONObject c = find("cities", "city", p.get("city"));
		switch (path) {
		case "/app/index/hotcontent":
		case "/app/index/content": {
			JSONObject i = find("items", "id", p.get("id"));
			return i == null ? none() : html(i.getString("title"), "<img src=\"" + itemPic(i) + "\"><p>" + i.get("money")
					+ "元起 · " + i.get("keyword") + "</p><p>" + i.get("content") + "</p>");
		}
		case "/app/index/listabout": {
			JSONObject s = find("services", "type", p.get("id"));
			if (s == null) {
				return none();
			}
			for (JSONObject i : list("items")) {
				if (i.get("type").equals(s.get("type"))) {
					b.append("<li>").append(i.get("title")).append("：").append(i.get("money")).append("元起</li>");
				}
			}
			return html("关于我们 · " + s.get("name"), "<p>" + seed.getJSONObject("pages").get("about") + "</p><ul>" + b + "</ul>");
		}
		case "/app/index/huoqu":
			return html("金豆规则", "<p>" + seed.getJSONObject("pages").get("huoqu") + "</p><p>兑换比例：" + seed.get("bili") + "</p>");
		case "/app/index/xieyis":
			return html("加盟协议", "<p>" + seed.getJSONObject("pages").get("xieyis") + "</p>");
		case "/app/index/hots":
			for (JSONObject i : list("items")) {
				if (i.getString("hot").equals("1")) {
					b.append("<li><a href=\"/app/index/hotcontent?id=").append(i.get("id")).append("\">").append(i.get("title"))
							.append("</a> ").append(i.get("money")).append("元起</li>");
				}
			}
			return html("热门服务" + (c == null ? "" : " · " + c.get("name")), "<ul>" + b + "</ul>");
		case "/app/index/price":
			for (JSONObject i : list("items")) {
				if (i.get("type").equals("7")) {
					b.append("<tr><td>").append(i.get("title")).append("</td><td>").append(i.get("keyword"))
							.append("</td><td>").append(i.get("money")).append("元起</td></tr>");
				}
			}
			return html("搬家价格表" + (c == null ? "" : " · " + c.get("name")), "<table>" + b + "</table>"
					+ (c == null ? "" : "<p>电话：" + c.get("tel") + "</p>"));
		case "/app/dizi/xinweninfo":
			for (JSONObject n : news(p.getOrDefault("times", ""))) {
				if (n.get("id").equals(p.get("id"))) {
					return html(n.getString("title"), "<p>" + n.get("meiti") + " " + n.get("times") + " " + n.get("timey")
							+ "</p><img src=\"" + n.getString("pic").split(",")[0] + "\"><p>" + n.get("content") + "</p>");
				}
			}
			return none();
		case "/app/dizi/gg": {
			JSONObject g = find("gg", "id", p.get("id"));
			return g == null ? none() : html(g.getString("title"), "<img src=\"/upload/gg/" + g.get("id") + ".jpg\"><p>"
					+ g.get("keyword") + "</p>");
		}
		}
		return null;
	}

	// 占位图：白底上一个实心圆，颜色随路径而定
	private static byte[] image(String path) throws IOException {
		BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 160, 100);
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
		g.fillOval(40, 10, 80, 80);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// 某天（yyyy-MM-dd）的新闻，按种子顺序
	private static List<JSONObject> news(String d) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject n : list("news")) {
			String t = day(n.getIntValue("day")), id = n.getString("id");
			if (!t.equals(d)) {
				continue;
			}
			JSONObject m = find("meiti", "meiti", n.getString("meiti"));
			String pic = HOST + "/upload/news/" + id + "_1.jpg";
			for (int i = 2; i <= n.getIntValue("pics"); i++) {
				pic += ",/upload/news/" + id + "_" + i + ".jpg";
			}
			l.add(o("id", id, "pic", pic, "title", n.get("title"), "keyword", n.get("keyword"), "keywords",
					n.containsKey("keywords") ? n.get("keywords") : n.get("keyword"), "times", t, "timey", n.get("timey"),
					"meiti", m.get("title"), "qq", m.get("qq"), "lianxi", m.get("tel"), "type", "15", "url",
					HOST + "/app/dizi/xinweninfo?id=" + id + "&times=" + t, "content", n.get("content")));
		}
		return l;
	}

	private static void paid(JSONObject o, double m, String how) {
		o.put("state", "2");
		o.put("paid", m);
		o.put("pay", how);
		for (JSONObject x : pays.values()) {
			if (x.get("type").equals("1") && x.get("yuyuetime").equals(o.get("time")) && x.get("uid").equals(o.get("uid"))) {
				x.put("state", "1");
			}
		}
	}

	private static void fen(JSONObject u, int n, String content) {
		u.put("fen", u.getIntValue("fen") + n);
		u.getJSONArray("fenLog").add(0, o("content", content, "fen", (n > 0 ? "+" : "") + n, "time",
				now("yyyy-MM-dd HH:mm:ss"), "yufen", u.getString("fen")));
	}

	private static void dou(JSONObject u, int n, String content) {
		u.put("dou", u.getIntValue("dou") + n);
		u.getJSONArray("douLog").add(0, o("content", content, "dou", (n > 0 ? "+" : "") + n, "time",
				now("yyyy-MM-dd HH:mm:ss"), "yudou", u.getString("dou")));
	}

	private static int members(JSONObject m) {
		int n = 0;
		for (JSONObject x : users.values()) {
			if (m.get("uid").equals(x.get("inviter"))) {
				n++;
			}
		}
		return n;
	}

	// 优惠券能否用于该服务类型（tid "0" 为通用）
	private static boolean fits(JSONObject j, String type) {
		return j.get("tid").equals("0") || j.get("tid").equals(type);
	}

	private static boolean open(JSONObject s, JSONObject c) {
		return s != null && c != null && !Arrays.asList(s.getString("off").split(",")).contains(c.getString("city"));
	}

	private static String itemPic(JSONObject i) {
		return "/upload/item/" + i.get("id") + ".jpg";
	}

	private static JSONObject order(JSONObject u, String time) {
		for (JSONObject x : orders) {
			if (x.get("uid").equals(u.get("uid")) && x.get("time").equals(time)) {
				return x;
			}
		}
		return null;
	}

	private static JSONObject byPhone(String phone) {
		for (JSONObject u : users.values()) {
			if (u.get("phone").equals(phone)) {
				return u;
			}
		}
		return null;
	}

	private static List<JSONObject> list(String name) {
		return seed.getJSONArray(name).toJavaList(JSONObject.class);
	}

	private static JSONObject find(String name, String key, String value) {
		for (JSONObject x : list(name)) {
			if (x.getString(key).equals(value)) {
				return x;
			}
		}
		return null;
	}

	private static <T> List<T> page(List<T> l, String page) {
		int from = Math.min(l.size(), Math.max(0, (int) money(page)) * PAGE);
		return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
	}

	private static boolean missing(Map<String, String> p, String... keys) {
		for (String k : keys) {
			if (p.getOrDefault(k, "").trim().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	// 非负数，否则 -1
	private static double money(String s) {
		return s != null && s.trim().matches("\\d+(\\.\\d+)?") ? Double.parseDouble(s.trim()) : -1;
	}

	private static JSONArray note(String kind) {
		return notes.computeIfAbsent(kind, k -> new JSONArray());
	}

	private static JSONObject rec(Map<String, String> p) {
		return new JSONObject(new HashMap<String, Object>(p)).fluentPut("at", now("yyyy-MM-dd HH:mm:ss"));
	}

	private static JSONObject a(String v) {
		return o("a", v);
	}

	private static JSONObject o(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			j.put((String) kv[i], kv[i + 1]);
		}
		return j;
	}

	private static JSONArray arr(Object x) {
		JSONArray l = new JSONArray();
		l.add(x);
		return l;
	}

	private static String now(String fmt) {
		return new SimpleDateFormat(fmt).format(new Date());
	}

	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				b.append(String.format("%02X", x));
			}
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String none() {
		return html("内容不存在", "");
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}
}
