/*
 * The stub server's endpoints for the main shell and the dashboard: the drawer menu, the dashboard
 * counters and tabs, the paged post feeds per status (with filter and search) and post delete.
 * Posts are kept in memory, seeded from seed.json "posts"; each belongs to the user in user_id.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MainRoutes {
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    final List<JsonObject> posts = new ArrayList<>();

    MainRoutes(StubServer server) {
        this.server = server;
        for (JsonElement post : server.seed().getAsJsonArray("posts")) {
            posts.add(post.getAsJsonObject().deepCopy());
        }
        server.route("GET sidebar", true, this::sidebar);
        server.route("GET dashboard", true, this::dashboard);
        server.route("GET post-status/*", true, this::postStatus);
        server.route("DELETE post/delete/*", true, this::deletePost);
    }

    private Object sidebar(StubServer.Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("menu_items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonArray roles = item.has("roles") ? item.remove("roles").getAsJsonArray() : null;
            if (roles == null || roles.contains(request.user.get("role"))) {
                if (item.has("rss_url")) {
                    item.addProperty("rss_url", server.origin() + StubServer.API + item.get("rss_url").getAsString());
                }
                items.add(item);
            }
        }
        JsonObject user = new JsonObject();
        user.add("first_name", request.user.get("first_name"));
        user.addProperty("profile_picture", "");
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        answer.add("menu_items", items);
        answer.add("bottom_menu", new JsonArray());
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }

    private Object dashboard(StubServer.Request request) {
        JsonObject dashboard = server.seed().getAsJsonObject("dashboard");
        JsonArray statuses = new JsonArray();
        for (JsonElement element : dashboard.getAsJsonArray("post_statuses")) {
            JsonObject status = element.getAsJsonObject().deepCopy();
            if (!status.get("rss_url").getAsString().isEmpty()) {
                status.addProperty("rss_url", server.origin() + StubServer.API + status.get("rss_url").getAsString());
            }
            statuses.add(status);
        }
        JsonObject node = new JsonObject();
        node.addProperty("post_count", mine(request, null).size());
        node.addProperty("under_review_count", String.valueOf(mine(request, "under-review").size()));
        node.addProperty("views", "0");
        node.addProperty("rating", "0");
        JsonObject user = new JsonObject();
        user.add("first_name", request.user.get("first_name"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        answer.add("post_statuses", statuses);
        answer.add("post_filters", dashboard.getAsJsonArray("post_filters"));
        answer.add("node", node);
        answer.add("user", user);
        answer.add("appInfo", dashboard.getAsJsonObject("appInfo"));
        return answer;
    }

    private Object postStatus(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        String search = request.query.getOrDefault("s", "").toLowerCase();
        for (JsonObject post : mine(request, request.tail)) {
            if (matches(post, "language", request.query.get("language"))
                    && matches(post, "category", request.query.get("category"))
                    && matches(post, "news_type", request.query.get("news_type"))
                    && (search.isEmpty() || post.get("title").getAsString().toLowerCase().contains(search))) {
                found.add(post);
            }
        }
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        JsonArray node = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            node.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("node", node);
        answer.addProperty("post_count", found.size());
        answer.addProperty("page_count", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    private Object deletePost(StubServer.Request request) {
        synchronized (posts) {
            for (JsonObject post : posts) {
                if (post.get("post_id").getAsString().equals(request.tail)
                        && post.get("user_id").getAsInt() == request.user.get("id").getAsInt()
                        && "under-review".equals(post.get("post_status").getAsString())) {
                    posts.remove(post);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("status", 1);
                    answer.addProperty("message", "Post deleted");
                    return answer;
                }
            }
        }
        return new StubServer.Reply(404, StubServer.error(0, "Post not found"));
    }

    private List<JsonObject> mine(StubServer.Request request, String status) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (posts) {
            for (JsonObject post : posts) {
                if (post.get("user_id").getAsInt() == request.user.get("id").getAsInt()
                        && (status == null || status.equals(post.get("post_status").getAsString()))) {
                    list.add(post);
                }
            }
        }
        return list;
    }

    private static boolean matches(JsonObject post, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(post.get(field).getAsString());
    }
}
