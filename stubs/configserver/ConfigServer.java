package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Replacement for the app's config server (not the real one, which cannot be had here). It answers
 * POST {base URL}api.php with the form field "package": the record of that package from a JSON data file
 * (an object keyed by package name, each record holding "appInfo" and "ads"), or HTTP 404 with an error
 * for a package it does not hold. Runs on this machine only.
 */
public final class ConfigServer {
    private final HttpServer server;
    private final JsonObject records;

    public ConfigServer(int port, String dataFile) throws IOException {
        records = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", this::answer);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that config.AdManager is to point at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String pkg = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && "package".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                        pkg = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    }
                }
            }
        }
        int status;
        String body;
        if (pkg != null && records.has(pkg)) {
            status = 200;
            body = records.get(pkg).toString();
        } else {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("error", pkg == null ? "missing package" : "unknown package " + pkg);
            body = error.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String data = args.length > 1 ? args[1] : "stubs/configserver/apps.json";
        System.out.println("config server at " + new ConfigServer(port, data).start().baseUrl());
    }
}
