// Stand-in for the notify service's socket.io server (authInfo.notificationUrl): a netty-socketio server on
// Backend.NET + "2", port 443 (the app's socket drops the port, so it has a host name of its own, which Backend writes to that
// address in its hosts file), with the backend's certificate. A student's app connects with its session; when a
// call that a badge's "action" names succeeds, the user earns the badge and their sockets get the "badge" event.
package backend;

import static backend.Backend.*;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Notify {

    static SocketIOServer server;
    /** The connected sockets of each user. */
    static final Map<String, Set<SocketIOClient>> clients = new ConcurrentHashMap<>();

    private Notify() {
    }

    /** The socket's host name, from authInfo.notificationUrl. */
    static String host() {
        return URI.create(data.getAsJsonObject("authInfo").get("notificationUrl").getAsString()).getHost();
    }

    static void start(Path keyStore) throws Exception {
        Configuration config = new Configuration();
        config.setHostname(NET + "2");
        config.setPort(443);
        config.getSocketConfig().setReuseAddress(true);
        config.setContext(URI.create(data.getAsJsonObject("authInfo").get("notificationUrl").getAsString()).getPath() + "/socket.io");
        config.setTransports(Transport.WEBSOCKET);
        // The next test JVM binds the address again while the last one's connections wait to close.
        config.getSocketConfig().setReuseAddress(true);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStorePassword(PASS);
        try (InputStream in = Files.newInputStream(keyStore)) {
            config.setKeyStore(new java.io.ByteArrayInputStream(in.readAllBytes()));
        }
        // The session id of the query must be a live session.
        config.setAuthorizationListener(handshake -> new AuthorizationResult(user(handshake.getSingleUrlParam("session_id")) != null));
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            JsonObject user = user(client.getHandshakeData().getSingleUrlParam("session_id"));
            if (user != null) clients.computeIfAbsent(str(user, "userId"), id -> ConcurrentHashMap.newKeySet()).add(client);
            System.out.println("backend: socket.io connect " + (user == null ? "?" : str(user, "username")));
        });
        server.addDisconnectListener(client -> clients.values().forEach(set -> set.remove(client)));
        server.start();
    }

    static void stop() {
        if (server != null) server.stop();
        server = null;
        clients.clear();
    }

    static JsonObject user(String sid) {
        synchronized (Backend.class) {
            return find("users", "userId", sessions.get(sid));
        }
    }

    /** After a call of the user's succeeds: the badges whose action it is and that the user lacks are given and pushed. */
    static void award(JsonObject user, String action, Object answer) {
        JsonElement code = answer instanceof JsonObject ? ((JsonObject) answer).get("operationCode") : null;
        if (code != null && code.isJsonPrimitive() && code.getAsInt() >= 300) return;
        for (JsonElement b : arr("badges")) {
            if (!b.getAsJsonObject().has("action") || !norm(str(b, "action")).equals(action)) continue;
            boolean has = false;
            for (JsonElement earned : mine("earnedBadges", user)) has |= str(b, "id").equals(str(earned, "badgeId"));
            if (has) continue;
            arr("earnedBadges").add(obj("userId", str(user, "userId"), "badgeId", str(b, "id"), "givenDate", System.currentTimeMillis()));
            JsonArray list = new JsonArray();
            list.add(obj("id", str(b, "id")));
            String event = URLEncoder.encode(obj("badgeList", list).toString(), StandardCharsets.UTF_8);
            for (SocketIOClient client : clients.getOrDefault(str(user, "userId"), Set.of())) client.sendEvent("badge", event);
            System.out.println("backend: socket.io badge " + str(b, "id") + " to " + str(user, "username"));
        }
    }
}
