/*
 * The stub server's endpoints for the hyperlocal home and the bulletin dashboard: the dashboard's
 * status tabs (per role) and the CMS categories of one or more states, seeded from seed.json
 * "bulletin_dashboard" and "bulletin_categories".
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class HyperlocalRoutes {
    private final StubServer server;

    HyperlocalRoutes(StubServer server) {
        this.server = server;
        server.route("GET bulletin-dashboard", true, this::dashboard);
        server.route("POST bulletin-cms-categories", true, this::categories);
    }

    private Object dashboard(StubServer.Request request) {
        JsonObject seed = server.seed().getAsJsonObject("bulletin_dashboard");
        JsonArray statuses = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("post_statuses")) {
            JsonObject status = element.getAsJsonObject().deepCopy();
            JsonArray roles = status.has("roles") ? status.remove("roles").getAsJsonArray() : null;
            if (roles == null || roles.contains(request.user.get("role"))) {
                status.addProperty("rss_url", server.origin() + StubServer.API + status.get("rss_url").getAsString());
                statuses.add(status);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("post_statuses", statuses);
        answer.add("concern", seed.get("concern"));
        answer.add("approval_status", seed.get("approval_status"));
        answer.add("set_as", seed.get("set_as"));
        answer.add("img_source", seed.get("img_source"));
        JsonObject user = new JsonObject();
        user.add("district", request.user.get("district"));
        user.add("state", request.user.get("state"));
        answer.add("user", user);
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }

    private Object categories(StubServer.Request request) {
        String states = request.form.getOrDefault("state", request.user.get("state").getAsString());
        List<String> wanted = Arrays.asList(states.toLowerCase().split("\\s*,\\s*"));
        JsonArray category = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("bulletin_categories")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (wanted.contains(item.remove("state").getAsString().toLowerCase())) {
                category.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("category", category);
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }
}
