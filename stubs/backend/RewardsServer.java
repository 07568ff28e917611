/*
 * Replacement for the app's backend, which is not part of this project: a small HTTP server on
 * 127.0.0.1 (the JDK's HttpServer) that keeps accounts, points and the games' state in memory and
 * answers the requests the app sends. The app reaches it through AppConfig.siteUrl.
 *
 * Every answer is JSON with status 200; a refused request answers {"error": "message"}. A signed-in
 * request carries the user's token in the header "Authorization: Bearer <token>".
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RewardsServer {

    /** Answers one request; returns the JSON text to send. */
    public interface Route {
        String handle(Call call) throws Exception;
    }

    /** One request as a route sees it. */
    public static class Call {
        public final HttpExchange exchange;
        public final Map<String, String> query;
        public final String body;
        public final Store.User user;

        Call(HttpExchange exchange, Map<String, String> query, String body, Store.User user) {
            this.exchange = exchange;
            this.query = query;
            this.body = body;
            this.user = user;
        }

        public JSONObject json() throws Exception {
            return body.isEmpty() ? new JSONObject() : new JSONObject(body);
        }
    }

    public final Store store = new Store();
    private final HttpServer http;

    private RewardsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountRoutes.register(this);
        GameRoutes.register(this);
        SpinRoutes.register(this);
        OfferRoutes.register(this);
        http.start();
    }

    /** Starts a server on a free port of this machine. */
    public static RewardsServer start() throws IOException {
        return new RewardsServer(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    /** Registers a route for a path; the whole path must match. */
    public void route(final String path, final Route route) {
        http.createContext(path, exchange -> {
            String text;
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    text = error("Not found");
                } else {
                    String auth = exchange.getRequestHeaders().getFirst("Authorization");
                    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
                    Call call = new Call(exchange, parseQuery(exchange.getRequestURI().getRawQuery()),
                            read(exchange.getRequestBody()), store.byToken(token));
                    synchronized (store) {
                        text = route.handle(call);
                    }
                }
            } catch (Exception e) {
                text = error("Bad request: " + e.getMessage());
            }
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
