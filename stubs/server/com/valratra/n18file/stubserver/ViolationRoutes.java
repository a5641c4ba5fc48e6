/*
 * The stub server's stand-in for the moderation of a filed bulletin's video: a bulletin filed with
 * a video gets the moderation results of seed.json "moderation" (audio and video flags and their
 * per-second violations, each pending until the reporter accepts or rejects it in the editor), and
 * its violation count. The edit fetch and the status lists then carry them with the bulletin.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.Map;

final class ViolationRoutes {
    private final StubServer server;
    private final BulletinRoutes bulletins;

    ViolationRoutes(StubServer server, BulletinRoutes bulletins) {
        this.server = server;
        this.bulletins = bulletins;
        StubServer.Handler insert = server.handler("POST bulletin/insert");
        server.route("POST bulletin/insert", true, request -> moderate(insert.handle(request)));
    }

    private static boolean hasVideo(JsonObject bulletin) {
        if (!bulletin.has("media") || !bulletin.get("media").isJsonArray()) {
            return false;
        }
        for (JsonElement media : bulletin.getAsJsonArray("media")) {
            String type = URLConnection.guessContentTypeFromName(media.getAsString());
            if (type != null && type.startsWith("video/")) {
                return true;
            }
        }
        return false;
    }

    private Object moderate(Object answer) {
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("post_id")) {
            return answer;
        }
        JsonObject bulletin = bulletins.find(((JsonObject) answer).get("post_id").getAsString());
        synchronized (bulletins.bulletins) {
            if (hasVideo(bulletin)) {
                int count = 0;
                for (Map.Entry<String, JsonElement> result : server.seed().getAsJsonObject("moderation").entrySet()) {
                    bulletin.add(result.getKey(), result.getValue().deepCopy());
                    if (result.getValue().isJsonObject()) {
                        count += result.getValue().getAsJsonObject().getAsJsonArray("violations").size();
                    }
                }
                bulletin.addProperty("violation_count", count);
            }
        }
        return answer;
    }
}
