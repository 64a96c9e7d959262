/*
 * Fetches one API path over HTTP and turns its JSON body into the requested type. Every failure
 * reaches the caller as an IOException, so callers only have to handle one exception type.
 */
package com.solranex.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solranex.DirectoryApp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reads the directory API at DirectoryApp.getBaseUrl(), with the token as the token query
 * parameter, and parses the JSON body. It blocks, so call it off the main thread.
 */
public final class ApiClient {
    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    /**
     * Throws IOException when the server can't be reached, refuses the request or sends no such body.
     */
    public static <T> T get(String path, Class<T> type) throws IOException {
        DirectoryApp app = DirectoryApp.getInstance();
        // The token is URL-encoded and joined with & when the path already has a query, so
        // search?module=listing becomes search?module=listing&token=... and conf becomes
        // conf?token=...
        String url = app.getBaseUrl() + path + (path.contains("?") ? "&" : "?") + "token="
                + URLEncoder.encode(app.getToken(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            T body = GSON.fromJson(reader, type);
            // Gson returns null for an empty body, and that case is reported the same way as an
            // unreachable server.
            if (body == null) {
                throw new IOException("No body from " + path);
            }
            return body;
        } catch (JsonParseException e) {
            throw new IOException("Bad body from " + path, e);
        } finally {
            connection.disconnect();
        }
    }
}
