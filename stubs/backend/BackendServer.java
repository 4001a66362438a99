/*
 * Stand-in for the app's backend server, which can't be had here: a small program on the JDK's
 * HTTP server. Run: java stubs/backend/BackendServer.java PORT [DATA_DIR]
 * Its data are the files in data/ beside it; feedback is appended to data/feedback.txt.
 * Every answer is JSON {"code", "msg", "data"}; code 0 is success.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BackendServer {

    static Path data;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/protocol", e -> answer(e, 0, "ok", read(e, "protocol.json")));
        server.createContext("/baseUrl", BackendServer::baseUrl);
        server.createContext("/api/config", e -> answer(e, 0, "ok", read(e, "config.json")));
        server.createContext("/api/feedback", BackendServer::feedback);
        server.createContext("/static/", BackendServer::page);
        server.start();
        System.out.println("backend listening on http://localhost:" + port + "/");
    }

    static void baseUrl(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Properties apps = new Properties();
        apps.load(Files.newBufferedReader(data.resolve("apps.properties")));
        String secret = apps.getProperty(String.valueOf(form.get("appKey")));
        if (secret == null || !secret.equals(form.get("appSecret"))) {
            answer(exchange, 1, "unknown app", "null");
        } else {
            answer(exchange, 0, "ok", "{\"baseUrl\":\"" + server(exchange) + "api/\"}");
        }
    }

    static void feedback(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            answer(exchange, 1, "content is empty", "null");
            return;
        }
        String line = (content + "\t" + form.getOrDefault("contact", "")).replaceAll("[\r\n]+", " ") + "\n";
        synchronized (BackendServer.class) {
            Files.write(data.resolve("feedback.txt"), line.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        answer(exchange, 0, "ok", "null");
    }

    static void page(HttpExchange exchange) throws IOException {
        Path file = data.resolve("static").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(exchange, body.length == 0 ? 404 : 200, body);
    }

    static String read(HttpExchange exchange, String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8)
                .replace("${server}", server(exchange));
    }

    static String server(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void answer(HttpExchange exchange, int code, String msg, String data) throws IOException {
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
