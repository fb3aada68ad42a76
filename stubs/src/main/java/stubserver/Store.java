// Stands in for the app's backend server: its in-memory store, seeded from stubs/server-data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Seed data and state. Users, topics and replies are JSON objects as the data file has them; the
 * marks are sets of user keys (or phones, or ids) per thing: "J<theme>" joined, "F<user>" followed,
 * "C<topic>" collected, "T<topic>"/"TI<topic>"/"R<reply>"/"RI<reply>" pitched, "AC<ask>" asks
 * collected, "AP<reply>" ask replies pitched, "S<shop>" members, "SP<shop>" join requests,
 * "ST<shop>" the phones of join requests, "MO<user>" main order ids not yet booked.
 */
public class Store {
	public static final String DATA = "stubs/server-data.json";
	static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
	private static final SecureRandom RANDOM = new SecureRandom();

	public final JsonArray themes, tags, banners, sections, shops, orders, comments, adverts;
	public final JsonObject release;
	final JsonArray users, topics, replies;
	final Map<String, Set<String>> marks = new HashMap<String, Set<String>>();
	/** access_token → {user_key, expiry millis} */
	final Map<String, Object[]> sessions = new HashMap<String, Object[]>();
	/** tokens that a later login of the same user replaced */
	final Set<String> replaced = new HashSet<String>();
	/** phone → {code, expiry millis} */
	final Map<String, Object[]> smsCodes = new HashMap<String, Object[]>();
	final Map<Integer, byte[]> files = new HashMap<Integer, byte[]>();
	private int nextId = 1000;

	Store(String path) throws IOException {
		InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
		JsonObject d;
		try {
			d = JsonParser.parseReader(in).getAsJsonObject();
		} finally {
			in.close();
		}
		themes = d.getAsJsonArray("themes");
		tags = d.getAsJsonArray("tags");
		banners = d.getAsJsonArray("banners");
		sections = d.getAsJsonArray("sections");
		shops = d.getAsJsonArray("shops");
		orders = d.getAsJsonArray("orders");
		comments = d.getAsJsonArray("comments");
		adverts = d.getAsJsonArray("adverts");
		release = d.getAsJsonObject("release");
		users = d.getAsJsonArray("users");
		topics = d.getAsJsonArray("topics");
		replies = d.getAsJsonArray("replies");
		for (JsonElement e : users) {
			JsonObject u = e.getAsJsonObject();
			for (JsonElement t : array(u, "joined")) {
				mark("J" + t.getAsString()).add(s(u, "user_key"));
			}
			for (JsonElement f : array(u, "follows")) {
				mark("F" + s(u, "user_key")).add(f.getAsString());
			}
		}
		for (JsonElement e : shops) {
			for (JsonElement m : array(e.getAsJsonObject(), "members")) {
				mark("S" + s(e.getAsJsonObject(), "shop_id")).add(m.getAsString());
			}
		}
	}

	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static int i(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static JsonArray array(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String random(int bytes) {
		StringBuilder b = new StringBuilder();
		for (int k = 0; k < bytes; k++) {
			b.append(String.format("%02x", RANDOM.nextInt(256)));
		}
		return b.toString();
	}

	int nextId() {
		return nextId++;
	}

	Set<String> mark(String key) {
		Set<String> set = marks.get(key);
		if (set == null) {
			marks.put(key, set = new HashSet<String>());
		}
		return set;
	}

	/** The first object of the array whose key has this value (compared as text), or null. */
	static JsonObject find(JsonArray a, String key, Object value) {
		if (value == null) {
			return null;
		}
		for (JsonElement e : a) {
			if (value.toString().equals(s(e.getAsJsonObject(), key))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	JsonObject user(String userKey) {
		return find(users, "user_key", userKey);
	}

	/** The registered (not guest) account of a phone. */
	JsonObject account(String phone) {
		for (JsonElement e : users) {
			JsonObject u = e.getAsJsonObject();
			if (phone != null && phone.equals(s(u, "user_mobile")) && i(u, "isAnyOne") == 0) {
				return u;
			}
		}
		return null;
	}

	boolean nickTaken(String nick, JsonObject except) {
		for (JsonElement e : users) {
			if (e != except && nick.equals(s(e.getAsJsonObject(), "user_other_name"))) {
				return true;
			}
		}
		return false;
	}

	JsonObject newUser(boolean guest) {
		JsonObject u = new JsonObject();
		int id = nextId();
		u.addProperty("id", id);
		u.addProperty("user_key", random(16));
		u.addProperty("user_name", guest ? "游客" + id : null);
		u.addProperty("user_other_name", guest ? "游客" + id : null);
		u.addProperty("user_img_url", "img/avatar.png");
		u.addProperty("user_sex", "1");
		u.addProperty("isAnyOne", guest ? 1 : 0);
		u.addProperty("bind_flag", 0);
		u.addProperty("beauty_level", 1);
		u.addProperty("forum_level", 1);
		u.addProperty("secret_key", random(8));
		users.add(u);
		return u;
	}

	/** Gives the user a new access token; a former one now answers code 5. */
	String login(JsonObject user) {
		String old = s(user, "access_token");
		if (old != null && sessions.remove(old) != null) {
			replaced.add(old);
		}
		String token = random(16);
		user.addProperty("access_token", token);
		sessions.put(token, new Object[] { s(user, "user_key"), System.currentTimeMillis() + TOKEN_TTL });
		return token;
	}

	/** 0 when the token is valid (and belongs to userKey, if given), 5 when replaced, else 3. */
	int check(String token, String userKey) {
		Object[] session = sessions.get(token);
		if (session == null) {
			return replaced.contains(token) ? 5 : 3;
		}
		if ((Long) session[1] < System.currentTimeMillis()
				|| (userKey != null && !userKey.isEmpty() && !userKey.equals(session[0]))) {
			return 3;
		}
		return 0;
	}

	JsonObject userByToken(String token) {
		Object[] session = sessions.get(token);
		return session == null ? null : user((String) session[0]);
	}

	String sendCode(String phone) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		smsCodes.put(phone, new Object[] { code, System.currentTimeMillis() + 10 * 60 * 1000 });
		return code;
	}

	boolean codeOk(String phone, String code) {
		Object[] sent = smsCodes.get(phone);
		return sent != null && sent[0].equals(code) && (Long) sent[1] > System.currentTimeMillis();
	}
}
