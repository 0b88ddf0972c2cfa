// Stand-in for the app's API server (the real one cannot be had): a small loopback HTTP server over seed data.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Runs a loopback HTTP server over seed data read from the /server/seed.json resource; start binds
 * it and stop ends it. Paths under /api/ name an endpoint, whose form fields come only from a
 * form-encoded POST body; it is answered under the object's lock as JSON with api_status and
 * api_message, or as an empty 404 for an unknown name. Any path under /images/ gets the same
 * placeholder PNG, and image fields in replies are prefixed with the host URL. Submitted replies
 * and logged forms stay in memory for later calls, and logs is public.
 */
public class ApiServer {
    private static final String[] PROFILE_FIELDS = {"memberID", "userID", "fullName", "nickName", "registerDate",
            "chapter", "chapterName", "birthPlace", "birthDate", "address", "city", "zipcode", "handphone", "carType",
            "carColor", "carYear", "noRangka", "noMesin", "pictureProfile"};

    public final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Map<String, String>> members;
    private final List<Map<String, String>> notifications;
    private final List<Map<String, String>> replies;

    private ApiServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, String>>> seed = gson.fromJson(reader,
                    new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
            members = seed.get("members");
            notifications = seed.get("notifications");
            replies = seed.get("replies");
        }
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer apiServer = new ApiServer(httpServer);
        httpServer.createContext("/api/", apiServer::handleApi);
        httpServer.createContext("/images/", apiServer::handleImage);
        httpServer.start();
        return apiServer;
    }

    public String baseUrl() {
        return hostUrl() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private String hostUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        byte[] png;
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/placeholder.png")) {
            png = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // As a PHP server reads $_POST: fields come only from a form-encoded POST.
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!exchange.getRequestMethod().equals("POST") || contentType == null
                || !contentType.startsWith("application/x-www-form-urlencoded")) {
            body = "";
        }
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        Map<String, Object> reply;
        synchronized (this) {
            reply = answer(endpoint, form);
        }
        if (reply == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (endpoint) {
            case "get_login": {
                Map<String, String> member = findMember(form.get("email"));
                if (member == null || !member.get("password").equals(form.get("password"))) {
                    return status(reply, 0, "ID member atau password salah");
                }
                status(reply, 1, "Login berhasil");
                reply.put("name", member.get("fullName"));
                reply.put("photo", hostUrl() + member.get("pictureProfile"));
                return reply;
            }
            case "get_member_profile": {
                Map<String, String> member = findMember(form.get("memberID"));
                if (member == null) {
                    return status(reply, 0, "Member tidak ditemukan");
                }
                status(reply, 1, "OK");
                reply.putAll(copy(member, "pictureProfile", PROFILE_FIELDS));
                return reply;
            }
            case "find_members": {
                String keyword = form.getOrDefault("keyword", "").toLowerCase();
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> member : members) {
                    for (String field : new String[] {"memberID", "fullName", "city", "chapter"}) {
                        if (member.get(field).toLowerCase().contains(keyword)) {
                            found.add(copy(member, "pictureProfile", PROFILE_FIELDS));
                            break;
                        }
                    }
                }
                status(reply, 1, "OK").put("data", found);
                return reply;
            }
            case "get_notifications_list": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> notification : notifications) {
                    list.add(copy(notification, "attachment", "id", "title", "note", "attachment"));
                }
                status(reply, 1, "OK").put("data", list);
                return reply;
            }
            case "get_notifications_reply_list": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> stored : replies) {
                    if (stored.get("notifID").equals(form.get("notifID"))) {
                        list.add(copy(stored, null, "id", "memberID", "fullName", "replyNote", "created_at"));
                    }
                }
                status(reply, 1, "OK").put("data", list);
                return reply;
            }
            case "submit_notifications_reply": {
                if (notifications.stream().noneMatch(n -> n.get("id").equals(form.get("notifID")))) {
                    return status(reply, 0, "Notifikasi tidak ditemukan");
                }
                Map<String, String> stored = new LinkedHashMap<>(form);
                stored.put("id", String.valueOf(replies.size() + 1));
                stored.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                replies.add(stored);
                return status(reply, 1, "Balasan terkirim");
            }
            case "insert_log":
                logs.add(form);
                System.out.println("insert_log " + form);
                return status(reply, 1, "OK");
            default:
                return null;
        }
    }

    private Map<String, String> findMember(String memberId) {
        for (Map<String, String> member : members) {
            if (member.get("memberID").equalsIgnoreCase(memberId)) {
                return member;
            }
        }
        return null;
    }

    private Map<String, String> copy(Map<String, String> source, String imageField, String... fields) {
        Map<String, String> copy = new LinkedHashMap<>();
        for (String field : fields) {
            copy.put(field, field.equals(imageField) ? hostUrl() + source.get(field) : source.get(field));
        }
        return copy;
    }

    private static Map<String, Object> status(Map<String, Object> reply, int apiStatus, String apiMessage) {
        reply.put("api_status", apiStatus);
        reply.put("api_message", apiMessage);
        return reply;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
