/*
 * Stand-in for the app's backend REST API, which is not served here: the in-memory store and the
 * handlers of the endpoints the app calls through its five Retrofit services (auth, universities and
 * posts, comments, users, chat). Answers are computed from the seed and earlier requests.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Api {
    static final class Seed {
        List<University> universities;
        List<Course> courses;
        List<Account> facebookAccounts;
    }

    static final class University { long id; String name, city, state, initials; }
    static final class Course { long id; String name; }
    static final class Account { String token, firstName, lastName, username, picture; }

    static final class User {
        long id;
        Account account;
        String accessToken, phoneNumber, instagramToken;
        Long courseId, universityId;
    }

    static final class Post {
        long id, universityId, userId, created = System.currentTimeMillis();
        String text, imageUuid;
        boolean anonymous;
        final Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        long id, postId, userId, created = System.currentTimeMillis();
        String text;
        boolean anonymous;
    }

    static final class Tag { long id, postId, userId; }

    static final class Message {
        long id, chatId, userId, created = System.currentTimeMillis();
        String text;
    }

    /** One parsed request: path, query, body fields (form, multipart or JSON) and the caller. */
    static final class Req {
        final String method, path;
        final HttpUrl url;
        final Map<String, String> fields;
        User caller;
        Matcher m;

        Req(String method, String path, HttpUrl url, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.url = url;
            this.fields = fields;
        }

        long id(int group) {
            return Long.parseLong(m.group(group));
        }

        String field(String name) {
            String v = fields.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
    }

    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, University> universities = new LinkedHashMap<>();
    private final Map<Long, Course> courses = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<Long, Tag> tags = new LinkedHashMap<>();
    private final Map<Long, Message> messages = new LinkedHashMap<>();
    final List<University> suggestions = new ArrayList<>();
    final List<ChatSocket> sockets = new CopyOnWriteArrayList<>();
    private long nextId = 1;
    String base = "";

    Api(Seed seed) {
        for (University u : seed.universities) universities.put(u.id, u);
        for (Course c : seed.courses) courses.put(c.id, c);
        for (Account a : seed.facebookAccounts) accounts.put(a.token, a);
        on("POST", "/api/v1/auth/facebook/?", this::authFacebook);
        on("GET", "/api/v1/universities/?", r -> {
            JsonArray a = new JsonArray();
            for (University u : universities.values()) a.add(universityJson(u));
            return ok(a);
        });
        on("GET", "/api/v1/courses/?", r -> {
            JsonArray a = new JsonArray();
            for (Course c : courses.values()) a.add(courseJson(c));
            return ok(a);
        });
        on("POST", "/api/v1/universities/register", this::registerUniversity);
        on("GET", "/api/v1/universities/(\\d+)/feed", this::feed);
        on("POST", "/api/v1/universities/(\\d+)/posts", this::createPost);
        on("GET", "/api/v1/posts/(\\d+)", r -> post(r, p -> ok(postJson(p, r.caller))));
        on("DELETE", "/api/v1/posts/(\\d+)", r -> post(r, p -> {
            if (p.userId != r.caller.id) return error(403, "not your post");
            posts.remove(p.id);
            comments.values().removeIf(c -> c.postId == p.id);
            tags.values().removeIf(t -> t.postId == p.id);
            return ok(obj("deleted", p.id));
        }));
        on("POST", "/api/v1/posts/(\\d+)/likes", r -> post(r, p -> {
            if (!p.likes.remove(r.caller.id)) p.likes.add(r.caller.id);
            return ok(obj("liked", p.likes.contains(r.caller.id), "likes", p.likes.size()));
        }));
        on("GET", "/api/v1/posts/(\\d+)/comments", r -> post(r, p -> {
            JsonArray a = new JsonArray();
            for (Comment c : newestFirst(comments.values())) if (c.postId == p.id) a.add(commentJson(c, r.caller));
            return ok(a);
        }));
        on("POST", "/api/v1/posts/(\\d+)/comments", this::sendComment);
        on("DELETE", "/api/v1/comments/(\\d+)", r -> {
            Comment c = comments.get(r.id(1));
            if (c == null) return error(404, "no such comment");
            if (c.userId != r.caller.id) return error(403, "not your comment");
            comments.remove(c.id);
            return ok(new JsonPrimitive(c.id));
        });
        on("GET", "/api/v1/posts/(\\d+)/tagged-users", r -> post(r, p -> {
            JsonArray a = new JsonArray();
            for (Tag t : newestFirst(tags.values())) if (t.postId == p.id) a.add(tagJson(t));
            return ok(a);
        }));
        on("POST", "/api/v1/posts/(\\d+)/tagged-users", r -> post(r, p -> {
            String id = r.field("user_id");
            return tag(p, id == null ? null : users.get(Long.parseLong(id)));
        }));
        on("POST", "/api/v1/self", this::updateSelf);
        on("POST", "/api/v1/self/link-instagram", r -> {
            if (r.field("instagram_token") == null) return error(422, "instagram_token is missing");
            r.caller.instagramToken = r.field("instagram_token");
            return ok(obj("instagram_token", r.caller.instagramToken));
        });
        on("GET", "/api/v1/users/search", r -> {
            String q = r.url.queryParameter("query");
            JsonArray a = new JsonArray();
            for (User u : users.values()) {
                String name = (u.account.username + " " + u.account.firstName + " " + u.account.lastName);
                if (q != null && !q.trim().isEmpty() && lower(name).contains(lower(q.trim()))) a.add(userJson(u, false));
            }
            return ok(a);
        });
        on("GET", "/api/v1/users/(\\d+)", r -> user(r, u -> ok(userJson(u, u == r.caller))));
        on("GET", "/api/v1/users/(\\d+)/instagram-photos", r -> user(r, u -> {
            JsonArray a = new JsonArray();
            int n = u.instagramToken == null ? 0 : 3 + Math.floorMod(u.instagramToken.hashCode(), 4);
            for (int i = 1; i <= n; i++) {
                String id = Integer.toHexString(u.instagramToken.hashCode()) + "_" + i;
                a.add(obj("id", id, "url", base + "/media/instagram/" + u.id + "/" + id + ".png"));
            }
            return ok(a);
        }));
        on("GET", "/api/v1/chats/(\\d+)/messages", r -> {
            int n = Integer.parseInt(r.url.queryParameter("size"));
            JsonArray a = new JsonArray();
            for (Message m : newestFirst(messages.values())) {
                if (m.chatId == r.id(1) && a.size() < n) a.add(messageJson(m, r.caller));
            }
            return ok(a);
        });
        on("POST", "/api/v1/chats/send", this::sendMessage);
    }

    private void on(String method, String regex, Function<Req, MockResponse> handler) {
        routes.add(new Object[]{method, Pattern.compile(regex), handler});
    }

    synchronized MockResponse dispatch(Req r) {
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (!route[0].equals(r.method) || !m.matches()) continue;
            if (r.caller == null && !r.path.startsWith("/api/v1/auth/")) return error(401, "missing or unknown token");
            r.m = m;
            return ((Function<Req, MockResponse>) route[2]).apply(r);
        }
        return error(404, "no route for " + r.method + " " + r.path);
    }

    synchronized User userByToken(String token) {
        for (User u : users.values()) if (u.accessToken.equals(token)) return u;
        return null;
    }

    private MockResponse authFacebook(Req r) {
        Account account = r.field("provider_token") == null ? null : accounts.get(r.field("provider_token"));
        if (account == null) return error(401, "unknown facebook token");
        User user = null;
        for (User u : users.values()) if (u.account == account) user = u;
        if (user == null) {
            user = new User();
            user.id = nextId++;
            user.account = account;
            user.accessToken = UUID.randomUUID().toString().replace("-", "");
            users.put(user.id, user);
        }
        return ok(userJson(user, true));
    }

    private MockResponse registerUniversity(Req r) {
        University u = new University();
        u.name = r.field("name");
        u.city = r.field("city");
        u.state = r.field("state");
        u.initials = r.field("initials");
        for (String f : new String[]{"name", "city", "state", "initials"}) {
            if (r.field(f) == null) return error(422, f + " is missing");
        }
        u.id = nextId++;
        suggestions.add(u);
        return json(201, universityJson(u));
    }

    private MockResponse feed(Req r) {
        if (!universities.containsKey(r.id(1))) return error(404, "no such university");
        String last = r.url.queryParameter("last_id"), direction = r.url.queryParameter("direction");
        int n = Integer.parseInt(r.url.queryParameter("size"));
        List<Post> list = new ArrayList<>();
        for (Post p : newestFirst(posts.values())) {
            if (p.universityId != r.id(1)) continue;
            if (last == null || direction == null) list.add(p);
            else if (direction.equals("AFTER") ? p.id > Long.parseLong(last) : p.id < Long.parseLong(last)) list.add(p);
        }
        // Newer posts: the ones right after last_id, so that prepending leaves no gap.
        boolean after = last != null && "AFTER".equals(direction);
        List<Post> page = after ? list.subList(Math.max(0, list.size() - n), list.size()) : list.subList(0, Math.min(n, list.size()));
        JsonArray a = new JsonArray();
        for (Post p : page) a.add(postJson(p, r.caller));
        return ok(a);
    }

    private MockResponse createPost(Req r) {
        if (!universities.containsKey(r.id(1))) return error(404, "no such university");
        if (r.field("text") == null && r.field("image_uuid") == null) return error(422, "text is missing");
        Post p = new Post();
        p.id = nextId++;
        p.universityId = r.id(1);
        p.userId = r.caller.id;
        p.text = r.field("text") == null ? "" : r.field("text");
        p.imageUuid = r.field("image_uuid");
        p.anonymous = Boolean.parseBoolean(r.field("anonymous"));
        posts.put(p.id, p);
        return json(201, postJson(p, r.caller));
    }

    private MockResponse sendComment(Req r) {
        return post(r, p -> {
            if (r.field("text") == null) return error(422, "text is missing");
            Comment c = new Comment();
            c.id = nextId++;
            c.postId = p.id;
            c.userId = r.caller.id;
            c.text = r.field("text");
            c.anonymous = Boolean.parseBoolean(r.field("anonymous"));
            comments.put(c.id, c);
            return json(201, commentJson(c, r.caller));
        });
    }

    private MockResponse tag(Post p, User user) {
        if (user == null) return error(422, "no such user");
        for (Tag t : tags.values()) if (t.postId == p.id && t.userId == user.id) return ok(tagJson(t));
        Tag t = new Tag();
        t.id = nextId++;
        t.postId = p.id;
        t.userId = user.id;
        tags.put(t.id, t);
        return json(201, tagJson(t));
    }

    private MockResponse updateSelf(Req r) {
        String course = r.field("course_id"), university = r.field("university_id"), phone = r.field("phone_number");
        if (course == null && university == null && phone == null) return error(422, "nothing to update");
        if (course != null && !courses.containsKey(Long.parseLong(course))) return error(422, "no such course");
        if (university != null && !universities.containsKey(Long.parseLong(university))) return error(422, "no such university");
        if (phone != null && !phone.matches("\\+?\\d{6,15}")) return error(422, "bad phone number");
        if (course != null) r.caller.courseId = Long.parseLong(course);
        if (university != null) r.caller.universityId = Long.parseLong(university);
        if (phone != null) r.caller.phoneNumber = phone;
        return ok(userJson(r.caller, true));
    }

    private MockResponse sendMessage(Req r) {
        if (r.field("text") == null || r.field("chat_id") == null) return error(422, "chat_id or text is missing");
        Message m = new Message();
        m.id = nextId++;
        m.chatId = Long.parseLong(r.field("chat_id"));
        m.userId = r.caller.id;
        m.text = r.field("text");
        messages.put(m.id, m);
        // The sender gets the message as the reply; the socket brings it to the others.
        for (ChatSocket s : sockets) if (s.user != r.caller) s.push(obj("content", messageJson(m, s.user).toString()));
        return json(201, messageJson(m, r.caller));
    }

    private MockResponse post(Req r, Function<Post, MockResponse> then) {
        Post p = posts.get(r.id(1));
        return p == null ? error(404, "no such post") : then.apply(p);
    }

    private MockResponse user(Req r, Function<User, MockResponse> then) {
        User u = users.get(r.id(1));
        return u == null ? error(404, "no such user") : then.apply(u);
    }

    private JsonObject universityJson(University u) {
        return u == null ? null : obj("id", u.id, "name", u.name, "city", u.city, "initials", u.initials);
    }

    private JsonObject courseJson(Course c) {
        return c == null ? null : obj("id", c.id, "name", c.name);
    }

    private JsonObject userJson(User u, boolean self) {
        Account a = u.account;
        JsonObject json = obj("id", u.id, "username", a.username, "image", obj("link", base + a.picture),
                "profile", obj("first_name", a.firstName, "last_name", a.lastName, "phone_number", u.phoneNumber,
                        "course", courseJson(u.courseId == null ? null : courses.get(u.courseId)),
                        "university", universityJson(u.universityId == null ? null : universities.get(u.universityId))));
        if (self) json.addProperty("access_token", u.accessToken);
        return json;
    }

    private JsonObject postJson(Post p, User caller) {
        int count = 0;
        for (Comment c : comments.values()) if (c.postId == p.id) count++;
        Tag top = null;
        for (Tag t : tags.values()) if (t.postId == p.id) top = t;
        return obj("id", p.id, "text", p.text, "image_uuid", p.imageUuid,
                "anonymous", p.anonymous, "mine", p.userId == caller.id, "liked", p.likes.contains(caller.id),
                "counters", obj("likes", p.likes.size(), "comments", count), "time_ago", ago(p.created),
                "user", p.anonymous ? null : userJson(users.get(p.userId), false),
                "top_tagged_user", top == null ? null : userJson(users.get(top.userId), false));
    }

    private JsonObject commentJson(Comment c, User caller) {
        return obj("id", c.id, "text", c.text, "anonymous", c.anonymous,
                "mine", c.userId == caller.id, "time_ago", ago(c.created),
                "user", c.anonymous ? null : userJson(users.get(c.userId), false));
    }

    private JsonObject tagJson(Tag t) {
        return obj("id", t.id, "user", userJson(users.get(t.userId), false));
    }

    JsonObject messageJson(Message m, User viewer) {
        return obj("id", m.id, "text", m.text,
                "sent_at", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(m.created)),
                "mine", viewer.id == m.userId, "user", userJson(users.get(m.userId), false));
    }

    void closeSockets() {
        for (ChatSocket s : sockets) s.close();
        sockets.clear();
    }

    private static String ago(long time) {
        long s = (System.currentTimeMillis() - time) / 1000;
        return s < 60 ? "agora" : s < 3600 ? s / 60 + " min" : s < 86400 ? s / 3600 + " h" : s / 86400 + " d";
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static <T> List<T> newestFirst(Iterable<T> values) {
        List<T> list = new ArrayList<>();
        for (T v : values) list.add(0, v);
        return list;
    }

    /** A JSON object from name/value pairs; a null value is written as null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    static MockResponse error(int code, String message) {
        return json(code, obj("error", message));
    }
}
