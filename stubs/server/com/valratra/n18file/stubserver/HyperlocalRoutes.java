/*
 * The stub server's endpoints for the hyperlocal home and the bulletin dashboard: the dashboard's
 * status tabs (per role) and the CMS categories of one or more states, seeded from seed.json
 * "bulletin_dashboard" and "bulletin_categories"; for creating a bulletin, the slots due today and
 * the districts of the user's states, seeded from "bulletin_due" and "bulletin_districts".
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class HyperlocalRoutes {
    private final StubServer server;

    HyperlocalRoutes(StubServer server) {
        this.server = server;
        server.route("GET bulletin-dashboard", true, this::dashboard);
        server.route("POST bulletin-cms-categories", true, this::categories);
        server.route("GET bulletin-due-list", true, this::dueList);
        server.route("GET bulletin-district-state", true, this::districtStates);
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
        answer.add("bulletin_types", server.seed().get("bulletin_types"));
        JsonObject user = new JsonObject();
        for (String field : new String[] {"first_name", "state", "district"}) {
            user.add(field, request.user.get(field));
        }
        user.add("user_type", request.user.get("role"));
        answer.add("user", user);
        answer.add("create_bulletin", due(request.user.get("state").getAsString()));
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

    /** The bulletin slots due today in the given states ("A" or "A,B"), from seed "bulletin_due". */
    private JsonArray due(String states) {
        List<String> wanted = Arrays.asList(states.toLowerCase().split("\\s*,\\s*"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JsonArray data = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("bulletin_due")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (wanted.contains(item.get("state").getAsString().toLowerCase())) {
                item.addProperty("created_at", today);
                data.add(item);
            }
        }
        return data;
    }

    private Object dueList(StubServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        answer.add("data", due(request.query.getOrDefault("state", request.user.get("state").getAsString())));
        return answer;
    }

    /** "District - State" for each seeded district of the user's states. */
    private Object districtStates(StubServer.Request request) {
        List<String> states = Arrays.asList(request.user.get("state").getAsString().toLowerCase().split("\\s*,\\s*"));
        JsonArray data = new JsonArray();
        for (JsonElement element : server.seed().getAsJsonArray("bulletin_districts")) {
            JsonObject item = element.getAsJsonObject();
            if (states.contains(item.get("state").getAsString().toLowerCase())) {
                data.add(item.get("district").getAsString() + " - " + item.get("state").getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }
}
