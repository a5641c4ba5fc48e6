/*
 * The stub server's endpoint for filing a report story: post/insert stores the post for the signed-in
 * user "under-review" in the main routes' post list, so it then shows in the dashboard tabs, and answers
 * its new id. The final media-upload call is in ChatProfileUploadRoutes.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Date;
import java.util.Locale;

public final class StoryRoutes {
    /** The main routes' post list: the seeded posts and the filed ones. */
    public final List<JsonObject> posts;

    StoryRoutes(StubServer server, MainRoutes main) {
        this.posts = main.posts;
        server.route("POST post/insert", true, this::insert);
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
