/*
 * Replacement for the app's backend, which cannot be had here: a small working server on the JDK's
 * com.sun.net.httpserver, with in-memory state seeded from stubs/server/seed.json. It answers the
 * endpoints the app calls, in the shapes the app's model classes parse. Tests and the start runner
 * start it in-process on a free loopback port; the app reaches it through the n18file.server setting.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public static final String API = "/api/v1/";
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Chat, profile and media-storage endpoints and their state. */
    public final ChatProfileUploadRoutes chatProfileUpload;
    public StoryRoutes story;
    /** The sidebar, dashboard, FAQ, survey and audit-log endpoints and their state. */
    MainRoutes main;
    /** The bulletin endpoints and the bulletins filed. */
    BulletinRoutes bulletin;

    /** Settings the config endpoint answers with; tests may change them. */
    public int epoch;
    public int expire;

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final boolean authenticated;
        final Handler handler;

        Route(boolean authenticated, Handler handler) {
            this.authenticated = authenticated;
            this.handler = handler;
        }
    }

    public static final class Request {
        public final String method;
        /** The path after /api/v1/, e.g. "user/details/7". */
        public final String path;
        /** What follows a route registered with a trailing "*". */
        public String tail = "";
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        public final HttpExchange exchange;
        /** The signed-in user, for routes that need one. */
        public JsonObject user;

        Request(HttpExchange exchange, String path, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new HashMap<>();
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            return GSON.fromJson(body, JsonObject.class);
        }
    }

    /** An answer with a status other than 200. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public StubServer() throws IOException {
        this(new File("stubs/server/seed.json"));
    }

    public StubServer(File seedFile) throws IOException {
        try (Reader reader = new FileReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        JsonObject config = seed.getAsJsonObject("config");
        epoch = config.get("epoch").getAsInt();
        expire = config.get("expire").getAsInt();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        routes();
        chatProfileUpload = new ChatProfileUploadRoutes(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public JsonObject seed() {
        return seed;
    }

    /** The seed user with this e-mail (the live object: changes to it reach the routes). */
    public JsonObject user(String email) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equals(email)) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No seed user " + email);
    }

    /** Registers a route: "GET config", or "GET user/details/*" for a path prefix. */
    public void route(String methodAndPath, boolean authenticated, Handler handler) {
        routes.put(methodAndPath, new Route(authenticated, handler));
    }

    /** The handler registered for a route, for a route that extends it. */
    Handler handler(String methodAndPath) {
        return routes.get(methodAndPath).handler;
    }

    private void routes() {
        route("GET config", false, this::config);
        new SessionRoutes(this);
        story = new StoryRoutes(this, main = new MainRoutes(this));
        new ViolationRoutes(this, bulletin = new BulletinRoutes(this));
        new HyperlocalRoutes(this);
    }

    private Object config(Request request) {
        JsonObject config = seed.getAsJsonObject("config");
        JsonObject node = new JsonObject();
        node.add("urls", absolute(config.getAsJsonObject("urls")));
        node.add("hyperlocalurls", absolute(config.getAsJsonObject("hyperlocalurls")));
        node.add("updateVersion", config.getAsJsonObject("updateVersion"));
        JsonObject answer = new JsonObject();
        answer.add("node", node);
        answer.addProperty("expire", expire);
        answer.addProperty("epoch", epoch);
        answer.addProperty("status", 200);
        answer.addProperty("message", "android".equals(request.header("device")) ? "success" : "unknown device");
        return answer;
    }

    private JsonObject absolute(JsonObject paths) {
        JsonObject urls = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : paths.entrySet()) {
            urls.addProperty(entry.getKey(), origin() + API + entry.getValue().getAsString());
        }
        return urls;
    }

    /** Starts a session for the user and returns its bearer token. */
    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        synchronized (sessions) {
            sessions.put(token, user);
        }
        return token;
    }

    public void signOut(String token) {
        synchronized (sessions) {
            sessions.remove(token);
        }
    }

    private JsonObject sessionUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        synchronized (sessions) {
            return sessions.get(authorization.substring("Bearer ".length()));
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getPath();
            if (!rawPath.startsWith(API)) {
                if (chatProfileUpload.handleObject(exchange, rawPath)) return;
                send(exchange, 404, error(404, "Not found"));
                return;
            }
            Request request = new Request(exchange, rawPath.substring(API.length()), readBody(exchange.getRequestBody()));
            Route route = routes.get(request.method + " " + request.path);
            if (route == null) {
                for (Map.Entry<String, Route> entry : routes.entrySet()) {
                    String key = entry.getKey();
                    String prefix = key.substring(0, key.length() - 1);
                    if (key.endsWith("*") && (request.method + " " + request.path).startsWith(prefix)) {
                        request.tail = (request.method + " " + request.path).substring(prefix.length());
                        route = entry.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                send(exchange, 404, error(404, "Not found"));
                return;
            }
            if (route.authenticated) {
                request.user = sessionUser(request.header("Authorization"));
                if (request.user == null) {
                    send(exchange, 401, error(401, "Unauthenticated"));
                    return;
                }
            }
            Object answer = route.handler.handle(request);
            if (answer instanceof Reply) {
                send(exchange, ((Reply) answer).status, ((Reply) answer).body);
            } else {
                send(exchange, 200, answer);
            }
        } catch (Exception e) {
            send(exchange, 500, error(500, String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    public static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
