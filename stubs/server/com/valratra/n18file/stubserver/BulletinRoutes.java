/*
 * The stub server's endpoints for filing and reviewing hyperlocal bulletins: the final submit
 * (insert, or update of a bulletin already filed), the edit fetch, approve/reject by an approver,
 * the YouTube flag, and the deletes of a bulletin's hosted media and gallery photos. Bulletins are
 * kept in memory; each belongs to the user who filed it.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BulletinRoutes {
    /** Form fields of the final submit that carry JSON (lists) rather than plain text. */
    private static final List<String> JSON_FIELDS = List.of("concern", "media", "cat");

    private final StubServer server;
    final List<JsonObject> bulletins = new ArrayList<>();
    private int nextPostId = 1001;

    BulletinRoutes(StubServer server) {
        this.server = server;
        server.route("POST bulletin/insert", true, this::insert);
        server.route("POST bulletin/update/*", true, this::update);
        server.route("GET bulletin/edit/*", true, this::edit);
        server.route("POST bulletin-post/update-status/*", true, this::updateStatus);
        server.route("GET bulletin-status/*", true, this::list);
        server.route("POST youtube-status-update/*", true, this::youtubeStatus);
        server.route("POST delete/media", true, this::deleteMedia);
        server.route("POST delete/photo-gallery", true, this::deletePhotoGallery);
        server.route("GET reject-reason-list", true, this::rejectReasons);
    }

    JsonObject find(String postId) {
        synchronized (bulletins) {
            for (JsonObject bulletin : bulletins) {
                if (bulletin.get("post_id").getAsString().equals(postId)) {
                    return bulletin;
                }
            }
        }
        return null;
    }

    private static boolean owns(StubServer.Request request, JsonObject bulletin) {
        return bulletin.getAsJsonObject("user").get("id").equals(request.user.get("id"));
    }

    private static boolean approver(StubServer.Request request) {
        return "approver".equals(request.user.get("role").getAsString());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static void copyForm(Map<String, String> form, JsonObject bulletin) {
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (field.getKey().equals("post_id")) {
                continue;
            }
            if (JSON_FIELDS.contains(field.getKey()) && !field.getValue().isEmpty() && !field.getValue().equals("null")) {
                bulletin.add(field.getKey(), JsonParser.parseString(field.getValue()));
            } else {
                bulletin.addProperty(field.getKey(), field.getValue());
            }
        }
        bulletin.addProperty("metadataFilled", Boolean.parseBoolean(form.get("isMetadataFilled")) ? 1 : 0);
        bulletin.addProperty("updated_at", now());
    }

    private static JsonObject answer(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private Object insert(StubServer.Request request) {
        if (request.form.getOrDefault("title", "").isEmpty()) {
            return answer(0, "Title is required");
        }
        JsonObject bulletin = new JsonObject();
        JsonObject user = new JsonObject();
        user.add("id", request.user.get("id"));
        user.add("first_name", request.user.get("first_name"));
        bulletin.add("user", user);
        bulletin.addProperty("post_status", "under-review");
        bulletin.addProperty("created_at", now());
        copyForm(request.form, bulletin);
        JsonObject answer = answer(1, "Bulletin submitted successfully");
        synchronized (bulletins) {
            bulletin.addProperty("post_id", nextPostId++);
            bulletins.add(bulletin);
        }
        answer.add("post_id", bulletin.get("post_id"));
        return answer;
    }

    private Object list(StubServer.Request request) {
        JsonArray data = new JsonArray();
        synchronized (bulletins) {
            for (JsonObject bulletin : bulletins) {
                if (owns(request, bulletin) && (request.tail.equals("submitted")
                        || bulletin.get("post_status").getAsString().equals(request.tail))) {
                    data.add(bulletin);
                }
            }
        }
        JsonObject answer = answer(1, "success");
        answer.add("data", data);
        answer.addProperty("post_count", data.size());
        return answer;
    }

    private Object update(StubServer.Request request) {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        if (!owns(request, bulletin) && !approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Not allowed"));
        }
        synchronized (bulletins) {
            copyForm(request.form, bulletin);
            if (owns(request, bulletin)) {
                bulletin.addProperty("post_status", "under-review");
            }
        }
        JsonObject answer = answer(1, "Bulletin updated successfully");
        answer.add("post_id", bulletin.get("post_id"));
        return answer;
    }

    private Object edit(StubServer.Request request) {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        if (!owns(request, bulletin) && !approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Not allowed"));
        }
        JsonObject answer;
        synchronized (bulletins) {
            answer = bulletin.deepCopy();
        }
        answer.addProperty("status", 1);
        answer.addProperty("message", "success");
        return answer;
    }

    private Object updateStatus(StubServer.Request request) {
        if (!approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Only an approver can change the status"));
        }
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        JsonObject body = request.json();
        String status = body.has("post_status") ? body.get("post_status").getAsString() : "";
        if (!status.equals("approved") && !status.equals("rejected")) {
            return answer(0, "Unknown status");
        }
        synchronized (bulletins) {
            bulletin.addProperty("post_status", status);
            if (body.has("comment") && !body.get("comment").isJsonNull()) {
                bulletin.add("feedback", body.get("comment"));
            }
            bulletin.addProperty("updated_at", now());
        }
        return answer(1, "Bulletin " + status);
    }

    private Object youtubeStatus(StubServer.Request request) {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        if (!approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Only an approver can send to YouTube"));
        }
        JsonObject body = request.json();
        synchronized (bulletins) {
            bulletin.add("send_to_youtube", body.get("send_to_youtube"));
        }
        return answer(1, "YouTube status updated");
    }

    private Object deleteMedia(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject bulletin = find(body.get("post_id").getAsString());
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        if (!owns(request, bulletin) && !approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Not allowed"));
        }
        boolean removed = false;
        synchronized (bulletins) {
            if (bulletin.has("media") && bulletin.get("media").isJsonArray()) {
                removed = bulletin.getAsJsonArray("media").remove(body.get("media_url"));
            }
            for (String image : new String[] {"feature_img", "social_img_s"}) {
                if (bulletin.has(image) && bulletin.get(image).equals(body.get("media_url"))) {
                    bulletin.addProperty(image, "");
                    removed = true;
                }
            }
        }
        return removed ? answer(1, "Media deleted") : answer(0, "Media not found");
    }

    private Object deletePhotoGallery(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject bulletin = find(body.get("post_id").getAsString());
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        if (!owns(request, bulletin) && !approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Not allowed"));
        }
        boolean removed = false;
        synchronized (bulletins) {
            JsonArray gallery = bulletin.has("photo_gallery") && bulletin.get("photo_gallery").isJsonArray()
                    ? bulletin.getAsJsonArray("photo_gallery") : new JsonArray();
            for (Iterator<JsonElement> photos = gallery.iterator(); photos.hasNext(); ) {
                JsonObject photo = photos.next().getAsJsonObject();
                if (photo.has("id") && photo.get("id").getAsString().equals(body.get("id").getAsString())) {
                    photos.remove();
                    removed = true;
                }
            }
        }
        return removed ? answer(1, "Photo deleted") : answer(0, "Photo not found");
    }

    private Object rejectReasons(StubServer.Request request) {
        JsonObject answer = answer(1, "success");
        answer.add("data", server.seed().get("reject_reasons"));
        return answer;
    }
}
