/*
 * The stub server's endpoints for filing a report story: post/add answers the options a new story
 * offers (the dashboard's filter values, less "All", and seed.json "story_options"); post/insert stores
 * the post for the signed-in user "under-review" in the main routes' post list, so it then shows in the
 * dashboard tabs, and answers its new id. The final media-upload call is in ChatProfileUploadRoutes.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class StoryRoutes {
    private static final Map<String, String> FILTER_KEYS = Map.of("Language", "language", "Category", "category", "Type of News", "news_type");

    /** The main routes' post list: the seeded posts and the filed ones. */
    public final List<JsonObject> posts;

    StoryRoutes(StubServer server, MainRoutes main) {
        this.posts = main.posts;
        server.route("POST post/insert", true, this::insert);
        server.route("GET post/add", true, request -> options(server.seed()));
    }

    private static JsonObject options(JsonObject seed) {
        JsonObject answer = seed.getAsJsonObject("story_options").deepCopy();
        for (JsonElement element : seed.getAsJsonObject("dashboard").getAsJsonArray("post_filters")) {
            JsonObject filter = element.getAsJsonObject().deepCopy();
            filter.getAsJsonArray("options").remove(new JsonPrimitive("All"));
            answer.add(FILTER_KEYS.get(filter.get("title").getAsString()), filter);
        }
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }

    private Object insert(StubServer.Request request) {
        JsonObject body = request.json();
        if (text(body, "title").isEmpty()) {
            return new StubServer.Reply(422, StubServer.error(0, "The title field is required."));
        }
        JsonObject post = new JsonObject();
        synchronized (posts) {
            int id = 1000;
            for (JsonObject existing : posts) {
                id = Math.max(id, Integer.parseInt(existing.get("post_id").getAsString()));
            }
            post.addProperty("post_id", String.valueOf(id + 1));
            post.add("user_id", request.user.get("id"));
            post.addProperty("title", text(body, "title"));
            post.addProperty("excerpt", text(body, "sub_title"));
            post.addProperty("description", text(body, "body"));
            for (String field : new String[] {"location", "news_type", "category", "language", "source", "credits", "flag", "fileto"}) {
                post.addProperty(field, text(body, field));
            }
            post.addProperty("post_status", "under-review");
            post.add("media", new JsonArray());
            post.add("placeholder", new JsonArray());
            post.addProperty("chat_count", 0);
            post.addProperty("status", 1);
            post.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            post.addProperty("feedback", "");
            posts.add(post);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Post submitted");
        answer.add("post_id", post.get("post_id"));
        return answer;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
