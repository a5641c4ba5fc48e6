/*
 * The stub server's sign-in endpoints: user/login checks the e-mail and password against the seed
 * users and starts a session whose bearer token later calls carry; logout ends that session.
 */
package com.valratra.n18file.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class SessionRoutes {
    private final StubServer server;

    SessionRoutes(StubServer server) {
        this.server = server;
        server.route("POST user/login", false, this::login);
        server.route("GET logout", true, this::logout);
    }

    private Object login(StubServer.Request request) {
        String email = request.form.getOrDefault("email", "");
        String password = request.form.getOrDefault("password", "");
        for (JsonElement element : server.seed().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(email)
                    && user.get("password").getAsString().equals(password)) {
                String id = user.get("id").getAsString();
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 1);
                answer.addProperty("access_token", server.signIn(user));
                answer.addProperty("user_id", id);
                answer.addProperty("token_type", "Bearer");
                answer.addProperty("ht_user", "ht-" + id);
                answer.addProperty("ht_pass", "ht-pass-" + id);
                answer.add("default_language", user.get("default_language"));
                answer.add("username", user.get("first_name"));
                answer.add("role", user.get("role"));
                answer.add("state", user.get("state"));
                answer.add("district", user.get("district"));
                answer.addProperty("keys", Base64.getEncoder().encodeToString(
                        ("key" + id + "-secret" + id + "-file18-media").getBytes(StandardCharsets.UTF_8)));
                answer.addProperty("message", "Login successful");
                return answer;
            }
        }
        return StubServer.error(0, "Invalid email or password");
    }

    private Object logout(StubServer.Request request) {
        server.signOut(request.header("Authorization").substring("Bearer ".length()));
        return StubServer.error(1, "Logged out");
    }
}
