/*
 * Stand-in for the directory's API server, which can't be had here: the JDK's HTTP server on this
 * machine's loopback address. Under /api/v<version>/ it serves conf, categories and search (filtered
 * by its module and category parameters) from the data.json of a data folder, answering 401 to a
 * request without the right token parameter; the folder's other files it serves at /. "{base}" in
 * data.json stands for this server's address.
 */
package directoryapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class DirectoryApiServer implements Closeable {
    private final HttpServer server;
    private final JsonObject data;
    private final String token;
    private final String api;

    public DirectoryApiServer(File dataDir, String token, int apiVersion) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.token = token;
        api = "/api/v" + apiVersion + "/";
        String text = new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", getUrl())).getAsJsonObject();
        server.createContext(api, this::api);
        server.createContext("/", exchange -> {
            File file = new File(dataDir, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath());
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        server.start();
    }

    /** This server's address, such as http://127.0.0.1:40123, to hand to DirectoryApp.setBaseUrl. */
    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        String name = exchange.getRequestURI().getPath().substring(api.length());
        JsonElement body = null;
        if (!token.equals(query.get("token"))) {
            send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8));
            return;
        } else if (name.equals("conf") || name.equals("categories")) {
            body = data.get(name);
        } else if (name.equals("search")) {
            JsonArray results = new JsonArray();
            for (JsonElement result : data.getAsJsonArray("results")) {
                if (matches(result.getAsJsonObject(), query, "module") && matches(result.getAsJsonObject(), query, "category")) {
                    results.add(result);
                }
            }
            body = results;
        }
        send(exchange, body == null ? 404 : 200, String.valueOf(body).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean matches(JsonObject result, Map<String, String> query, String filter) {
        return !query.containsKey(filter) || result.has(filter) && query.get(filter).equals(result.get(filter).getAsString());
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
