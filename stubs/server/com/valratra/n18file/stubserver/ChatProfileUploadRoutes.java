/*
 * The stub server's chat, profile and media-storage endpoints: comments per post and the chat list
 * of the posts a user has talked about; the signed-in user's profile and password; files PUT to the
 * storage bucket (path /BUCKET/KEY, outside /api/v1/) and served back; media-upload marking a post's
 * media complete and storing on a bulletin the URLs of the files it names (feature and social image, media); process/media listing the files the bucket holds for a post (keys POST_USERTYPE_NAME); push tokens registered with the notification backend and updated per user.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ChatProfileUploadRoutes {
    private final StubServer server;
    /** post id to its comments, oldest first. */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** post id to the chat-list entry for that post (title, excerpt, ...). */
    public final Map<String, JsonObject> chatPosts = new LinkedHashMap<>();
    /** "/BUCKET/KEY" to the stored bytes. */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** post ids whose media-upload call has arrived. */
    public final Set<String> mediaComplete = new LinkedHashSet<>();
    /** user id to the push token last registered or updated for it. */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** How many more PUTs to the bucket are refused (503), as by a bucket that is down. */
    public volatile int refusePuts;

    ChatProfileUploadRoutes(StubServer server) {
        this.server = server;
        server.route("GET chats", true, this::chatList);
        server.route("GET comments/*", true, this::commentList);
        server.route("POST comments/*", true, request -> addComment(request, "reporter"));
        server.route("POST comment-approver/*", true, request -> addComment(request, "editor"));
        server.route("GET user/details/*", true, this::userDetails);
        server.route("POST user/update-profile", true, this::updateProfile);
        server.route("POST reset-password", true, this::resetPassword);
        server.route("POST media-upload", true, this::mediaUpload);
        server.route("POST process/media", true, this::processMedia);
        server.route("GET notification_backend", false, this::registerToken);
        server.route("GET notifications/device/add-token", false, this::registerToken);
        server.route("POST user/update-token", true, this::updateToken);
    }

    private Object registerToken(StubServer.Request request) {
        String token = request.query.get("deviceToken");
        if (!"FILE18".equals(request.query.get("app")) || token == null || token.isEmpty()) {
            return new StubServer.Reply(400, "missing app or deviceToken");
        }
        synchronized (pushTokens) {
            pushTokens.put(request.query.getOrDefault("user_id", ""), token);
        }
        return "registered " + token;
    }

    private Object updateToken(StubServer.Request request) {
        String token = request.form.get("device_token");
        if (token == null || token.isEmpty()) return StubServer.error(0, "device_token is required");
        synchronized (pushTokens) {
            pushTokens.put(request.user.get("id").getAsString(), token);
        }
        return StubServer.error(1, "Token updated");
    }

    private Object chatList(StubServer.Request request) {
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        String userId = request.user.get("id").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (comments) {
            for (Map.Entry<String, List<JsonObject>> entry : comments.entrySet()) {
                boolean talked = entry.getValue().stream().anyMatch(c -> userId.equals(str(c, "user_id")));
                if (talked) {
                    JsonObject post = chatPosts.get(entry.getKey()).deepCopy();
                    post.addProperty("chat_count", String.valueOf(entry.getValue().size()));
                    mine.add(post);
                }
            }
        }
        JsonArray node = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) node.add(mine.get(i));
        JsonObject answer = new JsonObject();
        answer.add("node", node);
        answer.addProperty("pageCount", (mine.size() + size - 1) / size);
        return answer;
    }

    private Object commentList(StubServer.Request request) {
        String postId = request.tail;
        JsonArray node = new JsonArray();
        synchronized (comments) {
            List<JsonObject> list = comments.getOrDefault(postId, new ArrayList<>());
            for (int i = list.size() - 1; i >= 0; i--) node.add(list.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("node", node);
        answer.addProperty("page_count", 1);
        answer.addProperty("post_id", postId);
        answer.addProperty("post_title", str(chatPosts.getOrDefault(postId, new JsonObject()), "title"));
        answer.addProperty("editor_id", 3);
        return answer;
    }

    private Object addComment(StubServer.Request request, String defaultAuthor) {
        if (!request.tail.endsWith("/insert")) return new StubServer.Reply(404, StubServer.error(404, "Not found"));
        String postId = request.tail.substring(0, request.tail.length() - "/insert".length());
        JsonObject body = request.json();
        String text = str(body, "comment_desc");
        if (text == null || text.isEmpty()) return StubServer.error(0, "Please add message before sending");
        Date now = new Date();
        JsonObject node = new JsonObject();
        node.addProperty("status", 1);
        node.addProperty("message", "Comment added");
        node.addProperty("user_id", request.user.get("id").getAsString());
        node.addProperty("author", body.has("author") && !body.get("author").isJsonNull() ? str(body, "author") : defaultAuthor);
        node.addProperty("comment_description", text);
        node.addProperty("updated_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        node.addProperty("updated_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now));
        synchronized (comments) {
            comments.computeIfAbsent(postId, k -> new ArrayList<>()).add(node);
            chatPosts.computeIfAbsent(postId, k -> chatPost(k, request.user));
        }
        return node;
    }

    /** The chat-list entry for a post: its id, title, excerpt and tags, from the File18 posts for a reporter, else from the bulletins. */
    private JsonObject chatPost(String postId, JsonObject user) {
        JsonObject found = null;
        if ("reporter".equals(user.get("role").getAsString())) {
            synchronized (server.main.posts) {
                for (JsonObject post : server.main.posts) {
                    if (post.get("post_id").getAsString().equals(postId)) found = post;
                }
            }
        } else {
            found = server.bulletin.find(postId);
        }
        JsonObject post = new JsonObject();
        post.addProperty("post_id", postId);
        for (String key : new String[] {"title", "excerpt", "location", "news_type", "category", "language"}) {
            String value = found == null ? null : str(found, key);
            post.addProperty(key, value == null ? "" : value);
        }
        return post;
    }

    private Object userDetails(StubServer.Request request) {
        JsonObject user = request.user;
        if (!request.tail.equals(user.get("id").getAsString())) return StubServer.error(0, "User not found");
        JsonObject answer = profile(user);
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }

    private Object updateProfile(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = request.user;
        for (String key : new String[]{"first_name", "last_name", "phone", "dob", "address", "gstin", "default_language"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) user.add(key, body.get(key));
        }
        String picture = str(body, "profile_picture");
        if (picture != null && !picture.isEmpty()) {
            String path = "/profile/" + user.get("id").getAsString() + ".jpg";
            synchronized (objects) {
                objects.put(path, java.util.Base64.getMimeDecoder().decode(picture));
            }
            user.addProperty("profile_picture", server.origin() + path);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Profile updated");
        answer.add("node", profile(user));
        return answer;
    }

    private Object resetPassword(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject user = request.user;
        if (!user.get("password").getAsString().equals(str(body, "password"))) {
            return StubServer.error(0, "Current password is incorrect");
        }
        String next = str(body, "new_password");
        if (next == null || next.length() < 8 || !next.equals(str(body, "cnf_new_password"))) {
            return StubServer.error(0, "New password and confirmation do not match");
        }
        user.addProperty("password", next);
        return StubServer.error(1, "Password changed successfully");
    }

    private Object mediaUpload(StubServer.Request request) {
        JsonObject body = request.json();
        String postId = str(body, "post_id");
        if (postId == null) return StubServer.error(0, "post_id is required");
        synchronized (mediaComplete) {
            mediaComplete.add(postId);
        }
        JsonObject bulletin = server.bulletin.find(postId);
        if (bulletin != null) {
            synchronized (server.bulletin.bulletins) {
                JsonArray media = bulletin.has("media") && bulletin.get("media").isJsonArray() ? bulletin.getAsJsonArray("media") : new JsonArray();
                if (body.has("media_files") && body.get("media_files").isJsonArray()) {
                    for (JsonElement name : body.getAsJsonArray("media_files")) {
                        String url = url(name.getAsString());
                        if (url != null && !media.contains(new JsonPrimitive(url))) media.add(url);
                    }
                }
                bulletin.add("media", media);
                for (String image : new String[] {"feature_img", "social_img_s"}) {
                    String url = url(str(body, image));
                    if (url != null) bulletin.addProperty(image, url);
                }
            }
        }
        return StubServer.error(1, "Media uploaded");
    }

    /** The URL at which the bucket serves the object of that file name, or null when it holds none. */
    private String url(String name) {
        if (name == null || name.isEmpty()) return null;
        synchronized (objects) {
            for (String path : objects.keySet()) {
                if (path.endsWith("/" + name)) return server.origin() + path;
            }
        }
        return null;
    }

    private Object processMedia(StubServer.Request request) {
        String postId = str(request.json(), "post_id");
        JsonArray media = new JsonArray();
        synchronized (objects) {
            for (String path : objects.keySet()) {
                String[] parts = path.substring(path.lastIndexOf('/') + 1).split("_", 3);
                if (parts.length == 3 && parts[0].equals(postId)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("post_id", postId);
                    item.addProperty("name", parts[2]);
                    item.addProperty("media_url", server.origin() + path);
                    media.add(item);
                }
            }
        }
        JsonObject answer = StubServer.error(media.size() > 0 ? 1 : 0, media.size() > 0 ? "success" : "No media found");
        answer.add("media", media);
        return answer;
    }

    /** Stores a PUT object and serves a GET one; false for any other request outside /api/v1/. */
    boolean handleObject(HttpExchange exchange, String path) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod()) && refusePuts > 0) {
            refusePuts--;
            exchange.sendResponseHeaders(503, -1);
            return true;
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(out);
            synchronized (objects) {
                objects.put(path, out.toByteArray());
            }
            exchange.sendResponseHeaders(200, -1);
            return true;
        }
        byte[] bytes;
        synchronized (objects) {
            bytes = objects.get(path);
        }
        if (!"GET".equals(exchange.getRequestMethod()) || bytes == null) return false;
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "dob", "phone", "email", "address", "gstin",
                "default_language", "profile_picture"}) {
            profile.addProperty(key, str(user, key));
        }
        profile.addProperty("user_type", str(user, "role"));
        return profile;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
