package coursestub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's course server (the routes ApiUrls names), on 127.0.0.1. Its state starts from
 * DATA/catalogue.json on every start() and lives in memory; DATA/files is served under /files/, uploaded
 * avatars under /files/uploads/. Every request but share/updata must carry the sign SignUtils makes.
 * lesson/lessonurl sends an empty ciphertext: the real server encrypts a URL suffix with the private half
 * of the key in RsaUtils, which nobody here holds, so this server serves its media unprotected and the app
 * plays url + mediaName (RsaUtils.decrypt("") is "").
 */
public final class CourseServer implements HttpHandler {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final String[] PROFILE = {"truename", "gender", "sex", "signature", "school", "univ_type", "company",
			"job", "hobby", "about", "education"};
	static final String[] DETAIL = {"truename", "nickname", "gender", "sex", "signature", "school", "education",
			"univ_type", "company", "job", "hobby", "about", "designation", "point", "mobile", "qq"};

	static class Data {
		int pageSize;
		List<Map<String, String>> users, categories, banners, comments;
		List<Course> courses;
	}

	static class Course {
		String id, cate, title, picture, isfree, about;
		int hitNum;
		List<Chapter> chapters;
		List<Map<String, String>> members;
	}

	static class Chapter {
		String id, title;
		List<Lesson> lessons;
	}

	static class Lesson {
		String id, title, free, length, media;
		transient Course course;
		transient Chapter chapter;
	}

	/** A refused request: its code and the msg the app shows. */
	static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	final String token;
	final int version;
	final File files, uploads;
	final Data d;
	final Map<String, Lesson> lessons = new HashMap<String, Lesson>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final List<Map<String, String>> collects = new ArrayList<Map<String, String>>();
	final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
	final Map<String, Map<String, String>> progress = new HashMap<String, Map<String, String>>();
	final Map<String, LinkedHashSet<String>> studying = new HashMap<String, LinkedHashSet<String>>();
	final Random random = new SecureRandom();
	int collectSeq;
	HttpServer http;
	ExecutorService pool;
	String base;

	CourseServer(File dataDir, int version, String token) throws IOException {
		this.token = token;
		this.version = version;
		files = new File(dataDir, "files");
		uploads = Files.createTempDirectory("coursestub-uploads").toFile();
		InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dataDir, "catalogue.json")),
				StandardCharsets.UTF_8);
		try {
			d = GSON.fromJson(in, Data.class);
		} finally {
			in.close();
		}
		for (Course c : d.courses) {
			for (Chapter ch : c.chapters) {
				for (Lesson l : ch.lessons) {
					l.course = c;
					l.chapter = ch;
					lessons.put(l.id, l);
				}
			}
		}
	}

	/** Starts on 127.0.0.1:port with the APP_MAIN_TOKEN of src/main/assets/app.properties (working dir). */
	public static CourseServer start(int port, File dataDir, int announcedVersion) {
		return start(port, dataDir, announcedVersion, readToken(new File("src/main/assets/app.properties")));
	}

	public static CourseServer start(int port, File dataDir, int announcedVersion, String token) {
		try {
			CourseServer s = new CourseServer(dataDir, announcedVersion, token);
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			s.http.createContext("/", s);
			s.pool = Executors.newFixedThreadPool(4);
			s.http.setExecutor(s.pool);
			s.http.start();
			s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/files/";
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		File[] stored = uploads.listFiles();
		for (int i = 0; stored != null && i < stored.length; i++) {
			stored[i].delete();
		}
		uploads.delete();
	}

	static String readToken(File props) {
		Properties p = new Properties();
		try {
			InputStream in = new FileInputStream(props);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException("no token: " + props + " can't be read (give --token)", e);
		}
		return p.getProperty("APP_MAIN_TOKEN", "");
	}

	/** Options: --port 18080 --data stubs/data --version 0 [--token T]. */
	public static void main(String[] args) {
		Map<String, String> o = new HashMap<String, String>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			o.put(args[i], args[i + 1]);
		}
		int port = Integer.parseInt(o.containsKey("--port") ? o.get("--port") : "18080");
		File data = new File(o.containsKey("--data") ? o.get("--data") : "stubs/data");
		int version = Integer.parseInt(o.containsKey("--version") ? o.get("--version") : "0");
		String token = o.containsKey("--token") ? o.get("--token")
				: readToken(new File("src/main/assets/app.properties"));
		final CourseServer s = start(port, data, version, token);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				s.stop();
			}
		});
		System.out.println("course server on http://127.0.0.1:" + port + "/index.php? (announced version "
				+ version + ")");
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				serveFile(ex, path.substring(7));
				return;
			}
			Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
			String route = p.remove("r");
			byte[][] img = new byte[2][];
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(ex.getRequestBody().readAllBytes(), type, p, img);
			}
			Map<String, Object> reply;
			try {
				synchronized (this) {
					reply = answer(route == null ? "" : route, p, img);
				}
			} catch (Fail f) {
				reply = map("code", f.code, "msg", f.getMessage());
			}
			send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	void serveFile(HttpExchange ex, String name) throws IOException {
		File dir = name.startsWith("uploads/") ? uploads : files;
		File f = new File(dir, name.startsWith("uploads/") ? name.substring(8) : name);
		if (name.contains("..") || !f.isFile()) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
				: ext.equals("mp4") ? "video/mp4" : ext.equals("apk") ? "application/vnd.android.package-archive"
				: "application/octet-stream";
		send(ex, 200, type, Files.readAllBytes(f.toPath()));
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-cache");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static Map<String, String> parseQuery(String raw) {
		Map<String, String> p = new LinkedHashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (pair.length() > 0) {
					p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
							eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return p;
	}

	/** multipart/form-data: text fields go into p, the file part into img {bytes, file name}. */
	static void parseMultipart(byte[] body, String type, Map<String, String> p, byte[][] img) {
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
		String s = new String(body, StandardCharsets.ISO_8859_1);
		int at = s.indexOf(boundary);
		while (at >= 0) {
			int start = at + boundary.length();
			int next = s.indexOf("\r\n" + boundary, start);
			if (next < 0 || !s.startsWith("\r\n", start)) {
				break;
			}
			String part = s.substring(start + 2, next);
			int split = part.indexOf("\r\n\r\n");
			String head = part.substring(0, Math.max(split, 0));
			String name = attr(head, "name");
			byte[] value = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
			String file = attr(head, "filename");
			if (file != null) {
				img[0] = value;
				img[1] = file.getBytes(StandardCharsets.UTF_8);
			} else if (name != null) {
				p.put(name, new String(value, StandardCharsets.UTF_8));
			}
			at = next + 2;
		}
	}

	static String attr(String head, String key) {
		int i = head.indexOf("; " + key + "=\"");
		return i < 0 ? null : head.substring(i + key.length() + 4, head.indexOf('"', i + key.length() + 4));
	}

	static String sign(Map<String, String> params, String secret) {
		List<String> values = new ArrayList<String>(params.values());
		values.add(secret);
		Collections.sort(values);
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			sb.append(v);
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA1").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xFF));
			}
			return hex.toString();
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static Map<String, Object> ok(String msg, Object data) {
		return map("code", "200", "msg", msg, "data", data);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** A "yyyy-MM-dd HH:mm" time as Unix seconds, the form the app's member list reads. */
	static String epochSeconds(String time) {
		try {
			return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000);
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	static String need(Map<String, String> p, String key, String what) {
		String v = p.get(key);
		if (v == null || v.trim().isEmpty()) {
			throw new Fail("400", what);
		}
		return v.trim();
	}

	String url(String name) {
		return name == null || name.isEmpty() ? "" : base + name;
	}

	int pageSize() {
		return d.pageSize > 0 ? d.pageSize : 10;
	}

	/** The items of the 1-based page named by p's "page" (page size from the data file). */
	<T> List<T> page(Map<String, String> p, List<T> all) {
		int page = 1;
		try {
			page = Math.max(1, Integer.parseInt(p.get("page")));
		} catch (NumberFormatException e) {
			// no page or not a number: the first page
		}
		int from = Math.min(all.size(), (page - 1) * pageSize());
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize())));
	}

	Map<String, String> findUser(String account) {
		for (Map<String, String> u : d.users) {
			if (account.equals(u.get("user")) || account.equals(u.get("mobile")) || account.equals(u.get("email"))) {
				return u;
			}
		}
		return null;
	}

	Map<String, String> userById(String uid) {
		for (Map<String, String> u : d.users) {
			if (u.get("id").equals(uid)) {
				return u;
			}
		}
		return null;
	}

	/** The caller: refused with 202 when the uid is empty or names nobody (not logged in). */
	Map<String, String> caller(Map<String, String> p) {
		Map<String, String> u = userById(p.containsKey("uid") ? p.get("uid") : "");
		if (u == null) {
			throw new Fail("202", "请先登录");
		}
		return u;
	}

	Course course(String id) {
		for (Course c : d.courses) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		throw new Fail("404", "课程不存在");
	}

	Lesson lesson(Map<String, String> p, String courseKey) {
		Lesson l = lessons.get(p.get("lessid"));
		if (l == null || (p.containsKey(courseKey) && !l.course.id.equals(p.get(courseKey)))) {
			throw new Fail("404", "课时不存在");
		}
		return l;
	}

	boolean isMember(Course c, String uid) {
		for (Map<String, String> m : c.members) {
			if (m.get("userId").equals(uid)) {
				return true;
			}
		}
		return false;
	}

	Map<String, Object> userReply(Map<String, String> u) {
		return map("id", u.get("id"), "nickname", u.get("nickname"), "mobile", u.get("mobile"), "email",
				u.get("email"), "largeAvatar", url(u.get("largeAvatar")));
	}

	Map<String, Object> courseItem(Course c, int total) {
		return map("id", c.id, "title", c.title, "largePicture", url(c.picture), "lessonNum",
				String.valueOf(lessonCount(c)), "hitNum", String.valueOf(c.hitNum), "totalcount", String.valueOf(total));
	}

	static int lessonCount(Course c) {
		int n = 0;
		for (Chapter ch : c.chapters) {
			n += ch.lessons.size();
		}
		return n;
	}

	Map<String, String> progressOf(String uid, String lessId) {
		return progress.get(uid + "/" + lessId);
	}

	static int seconds(String length) {
		String[] mmss = length.split(":");
		return mmss.length == 2 ? Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]) : Integer.parseInt(length);
	}

	String percent(String uid, Lesson l) {
		Map<String, String> pr = progressOf(uid, l.id);
		if (pr == null) {
			return "0";
		}
		if ("finished".equals(pr.get("status"))) {
			return "100";
		}
		return String.valueOf(Math.min(99, Integer.parseInt(pr.get("time")) * 100 / Math.max(1, seconds(l.length))));
	}

	Map<String, String> collectOf(String uid, String lessId) {
		for (Map<String, String> c : collects) {
			if (c.get("userId").equals(uid) && c.get("lessId").equals(lessId)) {
				return c;
			}
		}
		return null;
	}

	void study(String uid, Course c) {
		LinkedHashSet<String> s = studying.get(uid);
		if (s == null) {
			s = new LinkedHashSet<String>();
			studying.put(uid, s);
		}
		s.remove(c.id);
		s.add(c.id);
	}

	Map<String, Object> answer(String route, Map<String, String> p, byte[][] img) {
		if (route.equals("share/updata")) {
			return ok("获取成功", map("versions", version, "url", base + "educoding.apk"));
		}
		String given = p.remove("sign");
		p.put("action", route);
		if (given == null || !given.equalsIgnoreCase(sign(p, token))) {
			throw new Fail("401", "签名错误");
		}
		p.remove("action");
		String uid = p.containsKey("uid") ? p.get("uid") : "";
		if (route.equals("comm/sms")) {
			String mobile = need(p, "mobile", "请输入手机号");
			String type = p.get("type");
			if (!"0".equals(type) && !"1".equals(type)) {
				throw new Fail("400", "验证码类型错误");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(type + ":" + mobile, code);
			// No text message goes to the mobile. The code is only stored under type and mobile
			// and returned in the reply's date field, so a client can read it back and send it as
			// verify.
			return ok("验证码已发送", map("date", code));
		} else if (route.equals("user/reg")) {
			String account = need(p, "user", "请输入账号");
			String password = need(p, "password", "请输入密码");
			if (findUser(account) != null) {
				throw new Fail("400", "该账号已注册");
			}
			String code = smsCodes.get("0:" + account);
			if (code == null || !code.equals(p.get("verify"))) {
				throw new Fail("400", "验证码错误");
			}
			smsCodes.remove("0:" + account);
			Map<String, String> u = new LinkedHashMap<String, String>();
			int id = 0;
			for (Map<String, String> other : d.users) {
				id = Math.max(id, Integer.parseInt(other.get("id")));
			}
			boolean mail = account.contains("@");
			u.put("id", String.valueOf(id + 1));
			u.put("user", account);
			u.put("mobile", mail ? "" : account);
			u.put("email", mail ? account : "");
			u.put("password", password);
			u.put("nickname", "学员" + (id + 1));
			u.put("largeAvatar", "avatar0.png");
			u.put("designation", "学员");
			u.put("point", "0");
			d.users.add(u);
			return ok("注册成功", userReply(u));
		} else if (route.equals("user/login")) {
			Map<String, String> u = findUser(need(p, "user", "请输入账号"));
			if (u == null) {
				throw new Fail("404", "用户不存在");
			}
			if (!u.get("password").equals(p.get("password"))) {
				throw new Fail("400", "密码错误");
			}
			return ok("登录成功", userReply(u));
		} else if (route.equals("user/findpwd")) {
			String account = need(p, "user", "请输入手机号");
			Map<String, String> u = findUser(account);
			if (u == null) {
				throw new Fail("404", "用户不存在");
			}
			String code = smsCodes.get("1:" + account);
			if (code == null || !code.equals(p.get("verify"))) {
				throw new Fail("400", "验证码错误");
			}
			smsCodes.remove("1:" + account);
			return ok("验证成功", userReply(u));
		} else if (route.equals("user/reset")) {
			Map<String, String> u = caller(p);
			String password = need(p, "password", "请输入新密码");
			if (!password.equals(p.get("password1"))) {
				throw new Fail("400", "两次输入的密码不一致");
			}
			u.put("password", password);
			return ok("密码修改成功", userReply(u));
		} else if (route.equals("user/loginout")) {
			caller(p);
			return ok("退出成功", null);
		} else if (route.equals("user/userdetail")) {
			Map<String, String> u = caller(p);
			Map<String, Object> detail = new LinkedHashMap<String, Object>();
			for (String k : DETAIL) {
				detail.put(k, u.containsKey(k) ? u.get(k) : "");
			}
			detail.put("largeAvatar", url(u.get("largeAvatar")));
			return ok("获取成功", detail);
		} else if (route.equals("user/usersave")) {
			Map<String, String> u = caller(p);
			for (String k : PROFILE) {
				if (p.containsKey(k)) {
					u.put(k, p.get(k));
				}
			}
			if (p.get("truename") != null && !p.get("truename").isEmpty()) {
				u.put("nickname", p.get("truename"));
			}
			return ok("保存成功", map());
		} else if (route.equals("user/saveimg")) {
			Map<String, String> u = caller(p);
			if (img[0] == null || img[0].length == 0) {
				throw new Fail("400", "请选择图片");
			}
			String file = new String(img[1], StandardCharsets.UTF_8);
			String ext = file.lastIndexOf('.') > 0 ? file.substring(file.lastIndexOf('.')).toLowerCase() : ".png";
			String name = "u" + u.get("id") + "-" + System.currentTimeMillis() + (ext.matches("\\.\\w+") ? ext : ".png");
			try {
				Files.write(new File(uploads, name).toPath(), img[0]);
			} catch (IOException e) {
				throw new Fail("500", "保存图片失败");
			}
			u.put("largeAvatar", "uploads/" + name);
			return ok("上传成功", map("largeAvatar", url(u.get("largeAvatar"))));
		} else if (route.equals("comm/banner")) {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, String> b : d.banners) {
				list.add(map("banner", url(b.get("banner")), "bannerClick", b.get("bannerClick"), "bannerUrl",
						b.get("bannerUrl")));
			}
			return ok("获取成功", list);
		} else if (route.equals("course/firstcourse") || route.equals("course/cate")) {
			List<Course> all = new ArrayList<Course>();
			for (Course c : d.courses) {
				if (route.equals("course/firstcourse") || c.cate.equals(p.get("cateid"))) {
					all.add(c);
				}
			}
			if (all.isEmpty() && route.equals("course/cate")) {
				throw new Fail("404", "分类不存在");
			}
			List<Object> list = new ArrayList<Object>();
			for (Course c : page(p, all)) {
				list.add(courseItem(c, all.size()));
			}
			Map<String, Object> r = ok("获取成功", list);
			r.put("num", String.valueOf(all.size()));
			return r;
		} else if (route.equals("course/category")) {
			return ok("获取成功", d.categories);
		} else if (route.equals("course/coursesearch")) {
			String key = p.containsKey("key") ? p.get("key").trim().toLowerCase() : "";
			List<Object> list = new ArrayList<Object>();
			for (Course c : d.courses) {
				if (c.title.toLowerCase().contains(key)) {
					list.add(map("id", c.id, "title", c.title));
				}
			}
			return ok("共找到" + list.size() + "门课程", list);
		} else if (route.equals("course/cdetail")) {
			Course c = course(p.get("course"));
			return ok("获取成功", map("title", c.title, "largePicture", url(c.picture), "isfree", c.isfree,
					"memberstatus", isMember(c, uid) ? "yes" : "no", "about", c.about));
		} else if (route.equals("course/addcourse")) {
			Map<String, String> u = caller(p);
			Course c = course(p.get("courseid"));
			if (isMember(c, uid)) {
				return ok("您已加入该课程", map());
			}
			Map<String, String> m = new LinkedHashMap<String, String>();
			m.put("userId", u.get("id"));
			m.put("level", "普通会员");
			m.put("createdTime", now());
			c.members.add(m);
			study(uid, c);
			return ok("加入课程成功", map());
		} else if (route.equals("course/coursevip")) {
			List<Map<String, String>> members = new ArrayList<Map<String, String>>(course(p.get("courseid")).members);
			Collections.reverse(members);
			List<Object> list = new ArrayList<Object>();
			for (Map<String, String> m : page(p, members)) {
				Map<String, String> u = userById(m.get("userId"));
				list.add(map("userId", m.get("userId"), "nickname", u.get("nickname"), "largeAvatar",
						url(u.get("largeAvatar")), "level", m.get("level"), "createdTime", epochSeconds(m.get("createdTime"))));
			}
			return ok("获取成功", list);
		} else if (route.equals("lesson/lessonlist")) {
			List<Object> chapters = new ArrayList<Object>();
			for (Chapter ch : page(p, course(p.get("courseid")).chapters)) {
				List<Object> list = new ArrayList<Object>();
				for (Lesson l : ch.lessons) {
					Map<String, String> pr = progressOf(uid, l.id);
					Map<String, String> col = collectOf(uid, l.id);
					list.add(map("id", l.id, "courseId", l.course.id, "chapterId", ch.id, "free", l.free, "title",
							l.title, "length", l.length, "status", pr == null ? "unlearn" : pr.get("status"),
							"percent", percent(uid, l), "collect", col == null ? 0 : 1, "collect_id",
							col == null ? 0 : Integer.parseInt(col.get("id"))));
				}
				chapters.add(map("title", ch.title, "lesson", list));
			}
			return ok("获取成功", chapters);
		} else if (route.equals("lesson/lessonurl")) {
			Lesson l = lesson(p, "courseid");
			if (userById(uid) == null) {
				throw new Fail("202", "请先登录");
			}
			if ("0".equals(l.free) && !isMember(l.course, uid)) {
				throw new Fail("202", "该课时需要加入课程后才能观看");
			}
			l.course.hitNum++;
			Map<String, String> pr = progressOf(uid, l.id);
			return ok("获取成功", map("url", base, "mediaName", l.media, "ciphertext", "", "time",
					pr == null ? "0" : pr.get("time")));
		} else if (route.equals("lesson/playstatus")) {
			caller(p);
			Lesson l = lesson(p, "courseid");
			Map<String, String> pr = progressOf(uid, l.id);
			if (pr == null) {
				pr = new HashMap<String, String>();
				progress.put(uid + "/" + l.id, pr);
			}
			try {
				pr.put("time", String.valueOf((int) Double.parseDouble(p.get("time"))));
			} catch (RuntimeException e) {
				throw new Fail("400", "播放时间错误");
			}
			if ("finished".equals(p.get("status")) || "finished".equals(pr.get("status"))) {
				pr.put("status", "finished");
			} else {
				pr.put("status", "learning");
			}
			study(uid, l.course);
			return ok("保存成功", map());
		} else if (route.equals("lesson/lesslist")) {
			Lesson l = lesson(p, "courseid");
			List<Map<String, String>> all = new ArrayList<Map<String, String>>();
			for (Map<String, String> c : d.comments) {
				if (c.get("lessId").equals(l.id)) {
					all.add(0, c);
				}
			}
			List<Object> list = new ArrayList<Object>();
			for (Map<String, String> c : page(p, all)) {
				Map<String, String> u = userById(c.get("userId"));
				list.add(map("nickname", u.get("nickname"), "largeAvatar", url(u.get("largeAvatar")), "content",
						c.get("content"), "createdTime", c.get("createdTime")));
			}
			return ok("获取成功", map("count", String.valueOf(all.size()), "common", list));
		} else if (route.equals("lesson/lesscomm")) {
			Map<String, String> u = caller(p);
			Lesson l = lesson(p, "courseid");
			Map<String, String> c = new LinkedHashMap<String, String>();
			c.put("lessId", l.id);
			c.put("userId", uid);
			c.put("content", need(p, "content", "请输入评论内容"));
			c.put("createdTime", now());
			d.comments.add(c);
			return ok("评论成功", map("createdTime", c.get("createdTime"), "content", c.get("content"), "nickname",
					u.get("nickname")));
		} else if (route.equals("lesson/collectadd")) {
			caller(p);
			Lesson l = lesson(p, "courseId");
			Map<String, String> c = collectOf(uid, l.id);
			if (c != null) {
				return ok("已收藏", map("collect_id", c.get("id")));
			}
			c = new LinkedHashMap<String, String>();
			c.put("id", String.valueOf(++collectSeq));
			c.put("userId", uid);
			c.put("lessId", l.id);
			c.put("courseId", l.course.id);
			c.put("create", now());
			collects.add(c);
			return ok("收藏成功", map("collect_id", c.get("id")));
		} else if (route.equals("lesson/collect")) {
			caller(p);
			List<Map<String, String>> mine = new ArrayList<Map<String, String>>();
			for (Map<String, String> c : collects) {
				if (c.get("userId").equals(uid)) {
					mine.add(0, c);
				}
			}
			List<Object> list = new ArrayList<Object>();
			for (Map<String, String> c : page(p, mine)) {
				Lesson l = lessons.get(c.get("lessId"));
				list.add(map("id", c.get("id"), "userId", uid, "lessId", l.id, "courseId", l.course.id, "title",
						l.title, "count", l.length, "length", l.length, "create", c.get("create"), "category",
						l.course.cate));
			}
			Map<String, Object> r = ok("获取成功", list);
			r.put("num", String.valueOf(mine.size()));
			return r;
		} else if (route.equals("lesson/collectdel")) {
			List<String> ids = new ArrayList<String>();
			for (String id : need(p, "id", "请选择要删除的收藏").split(",")) {
				ids.add(id.trim());
			}
			int before = collects.size();
			for (Iterator<Map<String, String>> it = collects.iterator(); it.hasNext();) {
				if (ids.contains(it.next().get("id"))) {
					it.remove();
				}
			}
			if (collects.size() == before) {
				throw new Fail("404", "收藏不存在");
			}
			return ok("删除成功", map());
		} else if (route.equals("user/mycourse")) {
			caller(p);
			List<String> ids = new ArrayList<String>(studying.containsKey(uid) ? studying.get(uid)
					: new LinkedHashSet<String>());
			Collections.reverse(ids);
			List<Object> list = new ArrayList<Object>();
			for (String id : page(p, ids)) {
				Course c = course(id);
				int finished = 0;
				for (Chapter ch : c.chapters) {
					for (Lesson l : ch.lessons) {
						Map<String, String> pr = progressOf(uid, l.id);
						finished += pr != null && "finished".equals(pr.get("status")) ? 1 : 0;
					}
				}
				list.add(map("courseid", c.id, "course_title", c.title, "largePicture", url(c.picture), "percent",
						String.valueOf(finished * 100 / lessonCount(c)), "lessonNum", String.valueOf(lessonCount(c)),
						"hitNum", String.valueOf(c.hitNum)));
			}
			Map<String, Object> r = ok("获取成功", list);
			r.put("num", String.valueOf(ids.size()));
			return r;
		} else if (route.equals("comm/feedback")) {
			Map<String, String> f = new LinkedHashMap<String, String>();
			f.put("content", need(p, "content", "请输入反馈内容"));
			f.put("contact", p.containsKey("contact") ? p.get("contact") : "");
			f.put("createdTime", now());
			feedback.add(f);
			return ok("感谢您的反馈", map());
		}
		throw new Fail("404", "没有这个接口: " + route);
	}
}
