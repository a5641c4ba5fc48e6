/*
 * The stub server's endpoints for filing and reviewing hyperlocal bulletins: the final submit
 * (insert, or update of a bulletin already filed), the edit fetch, approve/reject by an approver
 * (reasons from seed.json "reject_reasons"), each of these with an audit entry, the YouTube flag and re-send, the
 * deletes of a bulletin's hosted media and gallery photos and of the bulletin, the dashboard's tab
 * feeds (paged, filtered by state, district, reporter and dates), the approver's review queue and
 * reporter list, and the edit lock. Bulletins are kept in memory; each belongs to the user who filed
 * it, and an approver sees those of the approver's states. One filed for a due slot whose title holds
 * "Text" is a text story; an approved one gets its permalink.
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
import java.util.function.Predicate;

final class BulletinRoutes {
    /** Form fields of the final submit that carry JSON (lists) rather than plain text. */
    private static final List<String> JSON_FIELDS = List.of("concern", "media", "cat");

    private static final int PAGE_SIZE = 10;

    private final StubServer server;
    final List<JsonObject> bulletins = new ArrayList<>();
    /** Bulletin ids start apart from the File18 post ids, whose audit entries share the audit log. */
    private int nextPostId = 50001;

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
        server.route("GET bulletin-status-approval/*", true, this::approvalList);
        server.route("POST bulletin/editlock/*", true, this::editLock);
        server.route("GET bulletin/geteditlock/*", true, this::getEditLock);
        server.route("GET reject-reason-list", true, request -> {
            JsonObject answer = answer(1, "success");
            answer.add("data", server.seed().get("reject_reasons"));
            return answer;
        });
        server.route("POST post/publish-to-yt/*", true, this::publishToYt);
        server.route("GET admin/hyperlocal-users-list", true, this::reporters);
        server.route("DELETE post/delete/*", true, this::delete);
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
            if (field.getKey().equals("post_id") || field.getKey().equals("created_at")) {
                continue;
            }
            if (JSON_FIELDS.contains(field.getKey()) && !field.getValue().isEmpty() && !field.getValue().equals("null")) {
                bulletin.add(field.getKey(), JsonParser.parseString(field.getValue()));
            } else {
                bulletin.addProperty(field.getKey(), field.getValue());
            }
        }
        bulletin.addProperty("metadataFilled", "1".equals(form.get("isMetadataFilled")) ? 1 : 0);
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
        for (JsonElement slot : server.seed().getAsJsonArray("bulletin_due")) {
            if (slot.getAsJsonObject().get("bulletin_id").getAsString().equals(request.form.get("bulletin_id"))) {
                bulletin.addProperty("isTextStory", slot.getAsJsonObject().get("title").getAsString().contains("Text"));
            }
        }
        JsonObject answer = answer(1, "Bulletin submitted successfully");
        synchronized (bulletins) {
            bulletin.addProperty("post_id", nextPostId++);
            bulletins.add(bulletin);
        }
        audit(bulletin, request, "submitted", null);
        answer.add("post_id", bulletin.get("post_id"));
        return answer;
    }

    private Object list(StubServer.Request request) {
        return page(request, bulletin -> (owns(request, bulletin) || approver(request) && inStates(request, bulletin))
                && bulletin.get("post_status").getAsString().equals(request.tail));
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
        audit(bulletin, request, owns(request, bulletin) ? "submitted" : "modified", null);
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
            if (status.equals("approved")) {
                JsonObject link = new JsonObject();
                link.addProperty("permalink", server.origin() + "/bulletins/" + bulletin.get("post_id").getAsString());
                link.addProperty("cms_name", field(bulletin, "state"));
                JsonArray permalink = new JsonArray();
                permalink.add(link);
                bulletin.add("permalink", permalink);
            }
            bulletin.addProperty("updated_at", now());
        }
        audit(bulletin, request, status, body.has("comment") ? body.get("comment") : null);
        return answer(1, "Bulletin " + status);
    }

    /** An audit-log entry for the bulletin: who acted, the status the audit route counts, the remarks. */
    private void audit(JsonObject bulletin, StubServer.Request request, String status, JsonElement remarks) {
        JsonObject entry = new JsonObject();
        entry.add("post_id", bulletin.get("post_id"));
        entry.add("user_id", request.user.get("id"));
        entry.addProperty("status", status);
        entry.add("remarks", remarks);
        entry.add("updated_at", bulletin.get("updated_at"));
        synchronized (server.main.audit) {
            server.main.audit.add(entry);
        }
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

    /** A bulletin's field, or else the field of the user who filed it (state, district). */
    private String field(JsonObject bulletin, String key) {
        if (bulletin.has(key) && !bulletin.get(key).getAsString().isEmpty()) {
            return bulletin.get(key).getAsString();
        }
        JsonElement owner = bulletin.getAsJsonObject("user").get("id");
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").equals(owner)) {
                return user.getAsJsonObject().get(key).getAsString();
            }
        }
        return "";
    }

    private boolean inStates(StubServer.Request request, JsonObject bulletin) {
        return List.of(request.user.get("state").getAsString().split("\\s*,\\s*")).contains(field(bulletin, "state"));
    }

    /** Whether the filter value (comma-separated, empty for any) names the bulletin's value. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || List.of(filter.split("\\s*,\\s*")).contains(value);
    }

    private static String day(String dayMonthYear) {
        String[] parts = dayMonthYear.split("-");
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    /** One page (page, 10 a page) of the bulletins that pass the test and the filter parameters. */
    private Object page(StubServer.Request request, Predicate<JsonObject> test) {
        Map<String, String> query = request.query;
        List<JsonObject> found = new ArrayList<>();
        synchronized (bulletins) {
            for (JsonObject bulletin : bulletins) {
                String created = bulletin.get("created_at").getAsString().substring(0, 10);
                if (test.test(bulletin) && matches(query.get("state"), field(bulletin, "state"))
                        && matches(query.get("district"), field(bulletin, "district"))
                        && matches(query.get("reporter"), bulletin.getAsJsonObject("user").get("id").getAsString())
                        && (query.getOrDefault("from", "").isEmpty() || created.compareTo(day(query.get("from"))) >= 0)
                        && (query.getOrDefault("to", "").isEmpty() || created.compareTo(day(query.get("to"))) <= 0)) {
                    found.add(bulletin);
                }
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(found.get(i));
        }
        JsonObject answer = answer(1, "success");
        answer.add("data", data);
        answer.addProperty("post_count", found.size());
        return answer;
    }

    /** An approver's review queue: "all" the bulletins under review in the approver's states, or the "rejected". */
    private Object approvalList(StubServer.Request request) {
        if (!approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Only an approver has a review queue"));
        }
        String status = request.tail.equals("all") ? "under-review" : request.tail;
        return page(request, bulletin -> inStates(request, bulletin) && bulletin.get("post_status").getAsString().equals(status));
    }

    private static long lockAgeMinutes(JsonObject bulletin) throws Exception {
        Date locked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(bulletin.get("editlock_datetime").getAsString());
        return (new Date().getTime() - locked.getTime()) / 60000;
    }

    /** Takes the edit lock for the caller, unless another user has held it for two minutes or less. */
    private Object editLock(StubServer.Request request) throws Exception {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        Date at = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).parse(request.form.get("editlock_datetime"));
        synchronized (bulletins) {
            if (bulletin.has("editlock_user_id") && !bulletin.get("editlock_user_id").equals(request.user.get("id"))
                    && lockAgeMinutes(bulletin) <= 2) {
                return answer(0, "The bulletin is being edited by another user");
            }
            bulletin.add("editlock_user_id", request.user.get("id"));
            bulletin.addProperty("editlock_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(at));
        }
        return answer(1, "Edit lock taken");
    }

    private Object getEditLock(StubServer.Request request) {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        JsonObject answer = answer(1, "success");
        synchronized (bulletins) {
            answer.add("post_type", bulletin.get("post_type"));
            if (!bulletin.has("editlock_user_id")) {
                answer.addProperty("editlock_user_id", 0);
                answer.add("editlock_datetime", bulletin.get("updated_at"));
                return answer;
            }
            answer.add("editlock_user_id", bulletin.get("editlock_user_id"));
            answer.add("editlock_datetime", bulletin.get("editlock_datetime"));
        }
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").equals(answer.get("editlock_user_id"))) {
                String[] name = user.getAsJsonObject().get("first_name").getAsString().split(" ", 2);
                JsonObject holder = new JsonObject();
                holder.addProperty("first_name", name[0]);
                holder.addProperty("last_name", name.length > 1 ? name[1] : "");
                answer.add("user", holder);
            }
        }
        return answer;
    }

    private Object publishToYt(StubServer.Request request) {
        if (!approver(request)) {
            return new StubServer.Reply(403, StubServer.error(403, "Only an approver can send to YouTube"));
        }
        JsonObject bulletin = find(request.tail);
        if (bulletin == null) {
            return new StubServer.Reply(404, StubServer.error(404, "Bulletin not found"));
        }
        synchronized (bulletins) {
            bulletin.addProperty("send_to_youtube", "1");
        }
        return answer(1, "Bulletin sent to YouTube");
    }

    /** The contributors of the caller's states, for the approver's reporter filter. */
    private Object reporters(StubServer.Request request) {
        JsonArray reporters = new JsonArray();
        List<String> states = List.of(request.user.get("state").getAsString().split("\\s*,\\s*"));
        for (JsonElement element : server.seed().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("role").getAsString().equals("contributor") && states.contains(user.get("state").getAsString())) {
                JsonObject reporter = new JsonObject();
                reporter.add("id", user.get("id"));
                reporter.add("first_name", user.get("first_name"));
                reporters.add(reporter);
            }
        }
        return reporters;
    }

    /** Deletes the caller's bulletin under review; any other id is a File18 post, for the main routes' delete. */
    private Object delete(StubServer.Request request) {
        JsonObject bulletin = find(request.tail);
        if (bulletin == null || !owns(request, bulletin)) {
            return server.main.deletePost(request);
        }
        synchronized (bulletins) {
            if (!bulletin.get("post_status").getAsString().equals("under-review")) {
                return answer(0, "Only a bulletin under review can be deleted");
            }
            bulletins.remove(bulletin);
        }
        return answer(1, "Bulletin deleted");
    }
}
