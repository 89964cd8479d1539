// The app's config server, run here on this machine: answers api/queryConfigByKey from a JSON file and takes api/feedback posts.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigServer {
    public static final int DEFAULT_PORT = 18765;
    /** Every feedback text received, oldest first. */
    public static final List<String> FEEDBACK = new CopyOnWriteArrayList<>();
    private static final Map<Integer, ConfigServer> RUNNING = new HashMap<>();

    private final Map<String, String> config = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final int port;

    private ConfigServer(int port, Path configFile) throws IOException {
        this.port = port;
        try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                config.put(e.getKey(), e.getValue().toString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", ex -> {
            String answer = config.get(form(ex).getOrDefault("key", ""));
            reply(ex, 200, answer == null ? "{\"code\":404,\"msg\":\"unknown key\"}" : answer);
        });
        server.createContext("/api/feedback", ex -> {
            String content = form(ex).getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                reply(ex, 400, "{\"code\":400,\"msg\":\"empty content\"}");
            } else {
                FEEDBACK.add(content);
                reply(ex, 200, "{\"code\":200}");
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1:port serving configFile, or returns the one already running there. */
    public static synchronized ConfigServer start(int port, Path configFile) throws IOException {
        ConfigServer running = RUNNING.get(port);
        if (running == null) {
            running = new ConfigServer(port, configFile);
            RUNNING.put(port, running);
        }
        return running;
    }

    /** Replaces the JSON answered for key. */
    public void put(String key, String json) {
        config.put(key, JsonParser.parseString(json).toString());
    }

    public void stop() {
        synchronized (ConfigServer.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
    }

    /** Usage: ConfigServer [port] [config.json]; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/configserver/config.json");
        start(port, file);
        System.out.println("config server on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (!"POST".equals(ex.getRequestMethod())) {
            return fields;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
