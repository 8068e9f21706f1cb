/*
 * Stand-in for the app's backend (REST API of the five Retrofit services and the ActionCable chat
 * socket), which is not served here: a small working server on OkHttp's MockWebServer, bound to
 * 127.0.0.1 on a free port, with an in-memory store seeded from /backend/seed.json.
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {
    /** A 1x1 grey PNG, served for every /media/ address (avatars and Instagram photos). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    private static final Pattern TOKEN = Pattern.compile("Token\\s+token=\"?([^\"]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    /** Held so that the quieter level stays set (loggers are only weakly kept). */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Api.Seed seed;
    private final Api api;
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private BackendServer() throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8)) {
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            seed = gson.fromJson(in, Api.Seed.class);
        }
        api = new Api(seed);
    }

    public static BackendServer start() throws IOException {
        LOG.setLevel(Level.WARNING);
        final BackendServer b = new BackendServer();
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.dispatch(request);
            }
        });
        b.server.start(InetAddress.getByName("127.0.0.1"), 0);
        b.api.base = b.url();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/chat-cable";
    }

    /** The seed's index-th known Facebook access token. */
    public String facebookToken(int index) {
        return seed.facebookAccounts.get(index).token;
    }

    /** How many chat sockets are subscribed to ChatChannel (a test waits for the app's). */
    public int chatSubscribers() {
        return api.sockets.size();
    }

    /** The universities suggested through POST register so far, one "name|city|state|initials" a line. */
    public String suggestions() {
        StringBuilder s = new StringBuilder();
        for (Api.University u : api.suggestions) s.append(u.name).append('|').append(u.city).append('|').append(u.state).append('|').append(u.initials).append('\n');
        return s.toString();
    }

    /** How many requests "METHOD /path" came so far (a test checks that one was never sent). */
    public int requests(String methodAndPath) {
        return requests.getOrDefault(methodAndPath, 0);
    }

    public void shutdown() {
        api.closeSockets();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        requests.merge(request.getMethod() + " " + path, 1, Integer::sum);
        if (path.equals("/chat-cable") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            Api.User user = api.userByToken(url.queryParameter("access_token"));
            return user == null ? Api.error(401, "missing or unknown token") : new MockResponse().withWebSocketUpgrade(new ChatSocket(api, user));
        }
        if (path.startsWith("/media/") && request.getMethod().equals("GET")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        try {
            Api.Req r = new Api.Req(request.getMethod(), path, url, fields(request));
            String auth = request.getHeader("Authorization");
            Matcher m = auth == null ? null : TOKEN.matcher(auth.trim());
            r.caller = m != null && m.matches() ? api.userByToken(m.group(1)) : null;
            return api.dispatch(r);
        } catch (NumberFormatException e) {
            return Api.error(400, "bad number: " + e.getMessage());
        } catch (RuntimeException e) {
            return Api.error(500, String.valueOf(e));
        }
    }

    /** Form fields of a form-encoded, multipart or JSON-object body (strings), by name. */
    private static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> map = new HashMap<>();
        String type = request.getHeader("Content-Type");
        String body = request.getBody().clone().readUtf8();
        if (type == null || body.isEmpty()) return map;
        try {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } else if (type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : body.split(Pattern.quote(boundary))) {
                    int sep = part.indexOf("\r\n\r\n");
                    Matcher name = PART_NAME.matcher(sep < 0 ? "" : part.substring(0, sep));
                    if (!name.find()) continue;
                    String value = part.substring(sep + 4).replaceAll("\r\n$", "");
                    // Retrofit's Gson converter writes a String part as a JSON string literal.
                    if (part.substring(0, sep).toLowerCase().contains("application/json")) {
                        value = stringOf(new JsonParser().parse(value));
                    }
                    map.put(name.group(1), value);
                }
            } else if (type.startsWith("application/json")) {
                JsonElement json = new JsonParser().parse(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                        map.put(e.getKey(), stringOf(e.getValue()));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            map.clear();
        }
        return map;
    }

    private static String stringOf(JsonElement e) {
        return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
