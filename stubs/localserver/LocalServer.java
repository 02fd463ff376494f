// Stand-in for the app's three servers (the category JSON host, the market catalog and FCM's
// legacy send endpoint): a small local HTTP server. GET serves the file under root at the request
// path; POST /fcm/send answers like FCM, computed from the request. JVM only (JDK http server).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

public class LocalServer {

    private final HttpServer server;
    private final File root;
    private final AtomicLong ids = new AtomicLong();

    private LocalServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    // Port 0 takes any free port.
    public static LocalServer start(int port, File root) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalServer local = new LocalServer(http, root);
        http.createContext("/", local::handle);
        http.start();
        return local;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET")) {
                serveFile(exchange, path);
            } else if (method.equals("POST") && path.equals("/fcm/send")) {
                fcmSend(exchange);
            } else {
                send(exchange, 405, error("method not allowed"));
            }
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        // Only files inside root are served.
        if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, error("not found: " + path));
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private void fcmSend(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty key after "key=" is accepted, while FCM answers 401 unless the key is the
        // project's server key.
        if (auth == null || !auth.startsWith("key=") || auth.length() == 4) {
            send(exchange, 401, error("missing server key"));
            return;
        }
        JsonObject request;
        try {
            JsonElement body = JsonParser.parseString(new String(
                    exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!body.isJsonObject()) {
                throw new JsonParseException("not a JSON object");
            }
            request = body.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            send(exchange, 400, error("bad JSON: " + e.getMessage()));
            return;
        }

        JsonObject answer = new JsonObject();
        JsonElement to = request.get("to");
        if (request.has("registration_ids") && request.get("registration_ids").isJsonArray()) {
            answer = multicast(request.getAsJsonArray("registration_ids").size());
        } else if (request.has("condition")
                || (to != null && to.isJsonPrimitive() && to.getAsString().startsWith("/topics/"))) {
            answer.addProperty("message_id", ids.incrementAndGet());
        } else if (to != null && to.isJsonPrimitive()) {
            answer = multicast(1);
        } else {
            send(exchange, 400, error("missing \"to\", \"condition\" or \"registration_ids\""));
            return;
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // One successful result per recipient.
    private JsonObject multicast(int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("multicast_id", ids.incrementAndGet());
        // Every recipient is counted as delivered, while FCM counts unknown or invalid tokens as
        // failures and gives an error instead of a message_id in their results.
        answer.addProperty("success", count);
        answer.addProperty("failure", 0);
        JsonArray results = new JsonArray();
        for (int n = 0; n < count; n++) {
            JsonObject result = new JsonObject();
            result.addProperty("message_id", "0:" + ids.incrementAndGet());
            results.add(result);
        }
        answer.add("results", results);
        return answer;
    }

    private static byte[] error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Usage: LocalServer [port] [root]
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File root = new File(args.length > 1 ? args[1] : "stubs/localserver/data");
        System.out.println("Serving " + root + " at " + start(port, root).baseUrl());
    }
}
