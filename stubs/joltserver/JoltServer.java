// Stands in for the Jolt server (the app's own backend behind JoltServerApiService), which can't be had: a small local
// HTTP server on the JDK's com.sun.net.httpserver with its state in memory. Tests start it on a free port of 127.0.0.1
// and point the "jolt_server_base_url" setting at baseUrl(). Like a licence server it never accepts this build: its
// purchase verification answers "not entitled".
package joltserver;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JoltServer {
    // The partners' ads it serves (api/getAds).
    public final List<Map<String, Object>> ads = new ArrayList<>();
    // The purchase verifications asked of it (api/billing/verify), as the JSON bodies sent.
    public final List<String> verifications = new ArrayList<>();

    private final HttpServer server;
    private final Gson gson = new Gson();

    public JoltServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getAds", exchange -> answer(exchange, true, null, new ArrayList<>(ads)));
        server.createContext("/api/billing/verify", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (verifications) {
                verifications.add(JsonParser.parseString(body).toString());
            }
            Map<String, Object> entitlement = new LinkedHashMap<>();
            entitlement.put("entitled", false);
            answer(exchange, false, "Purchase not verified", entitlement);
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void addAd(String id, String title, String redirectLink) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("type", "offer");
        ad.put("title", title);
        ad.put("redirectLink", redirectLink);
        ads.add(ad);
    }

    private void answer(HttpExchange exchange, boolean status, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("data", data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
