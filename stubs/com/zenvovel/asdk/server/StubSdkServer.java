/*
 * Every reply goes out with HTTP status 200 and the outcome only in the body's code. An app_id
 * without a show_box setting gets 401 on any path; login numbers new players 10001, 10002 and so
 * on across all apps and issues a fresh random token each time; bind and box refuse unknown tokens
 * with 403. The openid depends only on channel and code, and is_first_bind is true only for a
 * user's first bind on a channel.
 */
package com.zenvovel.asdk.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the SDK server, which can't be had: a small HTTP server on localhost with the
 * endpoints the SDK calls (init, config, login, bind, box). It knows the apps of
 * sdk_server.properties beside it, keeps its users in memory and answers as CoreNetControl
 * expects: {"code":200,"msg":"ok","data":{...}}, or another code and a message.
 */
public class StubSdkServer {

    private static final Gson GSON = new Gson();

    private final Properties settings = new Properties();
    private final Map<String, String> userByPlayer = new HashMap<>();
    private final Map<String, String> userByToken = new HashMap<>();
    private final Set<String> binds = new HashSet<>();

    public static StubSdkServer start(int port) throws IOException {
        final StubSdkServer stubSdkServer = new StubSdkServer();
        try (InputStream in = StubSdkServer.class.getResourceAsStream("sdk_server.properties")) {
            stubSdkServer.settings.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                byte[] reply = GSON.toJson(stubSdkServer.answer(exchange.getRequestURI().getPath(), request)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
        server.start();
        return stubSdkServer;
    }

    private synchronized JsonObject answer(String path, JsonObject request) {
        String appId = string(request, "app_id");
        if (settings.getProperty(appId + ".show_box") == null) {
            return reply(401, "unknown app id: " + appId, null);
        }
        JsonObject data = new JsonObject();
        switch (path) {
            case "/init":
                return reply(200, "ok", data);
            case "/config":
                data.addProperty("show_box", Boolean.parseBoolean(settings.getProperty(appId + ".show_box")));
                data.addProperty("box_channel", Integer.parseInt(settings.getProperty(appId + ".box_channel")));
                data.addProperty("show_withdraw", Boolean.parseBoolean(settings.getProperty(appId + ".show_withdraw")));
                data.addProperty("withdraw_url", settings.getProperty(appId + ".withdraw_url"));
                return reply(200, "ok", data);
            case "/login": {
                String playerKey = appId + "/" + string(request, "player_id");
                String userId = userByPlayer.get(playerKey);
                data.addProperty("is_register", userId == null);
                if (userId == null) {
                    userId = String.valueOf(10001 + userByPlayer.size());
                    userByPlayer.put(playerKey, userId);
                }
                String token = UUID.randomUUID().toString();
                userByToken.put(token, userId);
                data.addProperty("user_id", userId);
                data.addProperty("token", token);
                return reply(200, "ok", data);
            }
            case "/bind": {
                String userId = userByToken.get(string(request, "token"));
                if (userId == null) {
                    return reply(403, "invalid token", null);
                }
                String code = string(request, "code");
                String socialChannel = string(request, "social_channel");
                data.addProperty("user_id", userId);
                data.addProperty("openid", "o" + UUID.nameUUIDFromBytes((socialChannel + "/" + code).getBytes(StandardCharsets.UTF_8)));
                data.addProperty("is_first_bind", binds.add(userId + "/" + socialChannel));
                return reply(200, "ok", data);
            }
            case "/box": {
                String userId = userByToken.get(string(request, "token"));
                if (userId == null) {
                    return reply(403, "invalid token", null);
                }
                data.addProperty("box_url", settings.getProperty(appId + ".box_url") + "?user_id=" + userId);
                return reply(200, "ok", data);
            }
            default:
                return reply(404, "no such endpoint: " + path, null);
        }
    }

    private static String string(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
    }

    private static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }
}
