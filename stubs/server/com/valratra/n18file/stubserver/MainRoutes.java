/*
 * The stub server's endpoints for the main shell and the dashboard: the drawer menu, the dashboard
 * counters and tabs, the paged post feeds per status (with filter and search) and post delete;
 * the FAQ and survey lists and the audit log of a post; the web pages these screens open (pages/...).
 * Posts are kept in memory, seeded from seed.json "posts"; each belongs to the user in user_id.
 * Audit entries (seed.json "audit_log", list audit) name the post and the user who acted.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

final class MainRoutes {
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> audit = new ArrayList<>();

    MainRoutes(StubServer server) {
        this.server = server;
        for (JsonElement post : server.seed().getAsJsonArray("posts")) {
            posts.add(post.getAsJsonObject().deepCopy());
        }
        server.route("GET sidebar", true, this::sidebar);
        server.route("GET dashboard", true, this::dashboard);
        server.route("GET post-status/*", true, this::postStatus);
        server.route("DELETE post/delete/*", true, this::deletePost);
        for (JsonElement entry : server.seed().getAsJsonArray("audit_log")) {
            audit.add(entry.getAsJsonObject().deepCopy());
        }
        server.route("GET get-all-faqs", true, request -> list(server.seed().getAsJsonArray("faqs")));
        server.route("GET get-user-servey-list", true, this::surveys);
        server.route("GET audit-log-list", true, this::auditLog);
        server.route("GET pages/*", false, request -> "<html><body><h1>" + request.tail + "</h1></body></html>");
    }

    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    private Object surveys(StubServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("surveys")) {
            JsonObject survey = element.getAsJsonObject().deepCopy();
            survey.addProperty("url", server.origin() + StubServer.API + survey.get("url").getAsString());
            data.add(survey);
        }
        return list(data);
    }

    private Object auditLog(StubServer.Request request) {
        String postId = request.query.getOrDefault("post_id", "");
        int pageSize = Integer.parseInt(request.query.getOrDefault("page_size", "30"));
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (audit) {
            for (JsonObject entry : audit) {
                if (entry.get("post_id").getAsString().equals(postId)) {
                    found.add(entry);
                }
            }
        }
        int submitted = 0, modified = 0, rejected = 0;
        JsonArray data = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            String status = found.get(i).get("status").getAsString();
            submitted += "submitted".equals(status) ? 1 : 0;
            modified += "modified".equals(status) ? 1 : 0;
            rejected += "rejected".equals(status) ? 1 : 0;
            if (i >= (page - 1) * pageSize && i < page * pageSize) {
                JsonObject user = user(found.get(i).get("user_id").getAsInt());
                JsonObject row = new JsonObject();
                String[] name = user.get("first_name").getAsString().split(" ", 2);
                row.addProperty("first_name", name[0]);
                row.addProperty("last_name", name.length > 1 ? name[1] : "");
                row.add("email", user.get("email"));
                row.addProperty("status", status);
                row.add("remarks", found.get(i).get("remarks"));
                row.add("updated_at", found.get(i).get("updated_at"));
                data.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("submission_count", submitted);
        answer.addProperty("modify_count", modified);
        answer.addProperty("reject_count", rejected);
        answer.addProperty("page_count", (found.size() + pageSize - 1) / pageSize);
        answer.add("data", data);
        return answer;
    }

    private JsonObject user(int id) {
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No user " + id);
    }

    /** A seed path on this server; an absolute URL (an external page) stays as it is. */
    private String url(String path) {
        return URI.create(path).isAbsolute() ? path : server.origin() + StubServer.API + path;
    }

    private Object sidebar(StubServer.Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("menu_items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonArray roles = item.has("roles") ? item.remove("roles").getAsJsonArray() : null;
            if (roles == null || roles.contains(request.user.get("role"))) {
                if (item.has("rss_url")) {
                    item.addProperty("rss_url", url(item.get("rss_url").getAsString()));
                }
                if (item.has("data")) {
                    for (JsonElement page : item.getAsJsonArray("data")) {
                        page.getAsJsonObject().addProperty("rss_url", url(page.getAsJsonObject().get("rss_url").getAsString()));
                    }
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

    Object deletePost(StubServer.Request request) {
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
