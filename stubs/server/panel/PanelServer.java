package panel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IPTV panel, which can't be had here: a small HTTP server on 127.0.0.1 (an
 * ephemeral port) that answers the player API requests that webrequest/RetrofitPost declares
 * (POST player_api.php with form fields username, password, action, category_id, vod_id,
 * series_id), computing every answer from a catalog file given at its start.
 *
 * <p>The app sends its actions as hidden values (AppConst.ACTION_*), which arrive as opaque text;
 * the catalog maps each such value to what it asks for. Catalog keys (JSON):
 * <ul>
 *   <li>{@code users}: [{username, password, status, exp_date, is_trial, active_cons, created_at,
 *       max_connections, allowed_output_formats}]; a request whose user name and password match
 *       none of them gets 200 {"user_info":{"auth":0}}, as a panel answers;</li>
 *   <li>{@code server}: {https_port, server_protocol, rtmp_port, timezone}, sent in the login's
 *       server_info next to url 127.0.0.1 and this server's own port;</li>
 *   <li>{@code actions}: {"&lt;action value as the app sends it&gt;": one of get_live_categories,
 *       get_live_streams, get_vod_categories, get_vod_streams, get_vod_info,
 *       get_series_categories, get_series, get_series_info}; an unknown action or path gets 404;</li>
 *   <li>{@code live_categories}, {@code vod_categories}, {@code series_categories}: the category
 *       lists; {@code live_streams}, {@code vod_streams}, {@code series}: the stream lists, filtered
 *       by category_id when the request gives one;</li>
 *   <li>{@code vod_info}: {"&lt;stream_id&gt;": the movie's info object}; the answer is {info,
 *       movie_data}, movie_data taken from the movie's vod_streams entry;</li>
 *   <li>{@code series_info}: {"&lt;series_id&gt;": {seasons, episodes}}; the answer adds info, taken
 *       from the series' entry in series, and any other key of the entry as it is (field names that the
 *       app reads as hidden values are opaque keys there);</li>
 *   <li>{@code redirect} (optional): {to, headers}; the login (a request without action) then
 *       gets 302 with Location and each listed header (names may be hidden values) set to to.</li>
 *   <li>{@code epg} (optional): {path, programmes}; the programme guide (XMLTV) is asked for at
 *       "/" + path[0] + user name + path[1] + password (the parts that the app hides, as it sends
 *       them); programmes: [{channel, from, to, title, desc}], from and to in minutes from the
 *       start of the hour the guide is asked in. The guide lists the live streams' epg_channel_id
 *       as its channels. Another user name or password gets 401.</li>
 * </ul>
 * An unknown vod_id or series_id gets an empty array, as a panel answers.
 */
public final class PanelServer {
    private static final Gson GSON = new Gson();

    private final JsonObject catalog;
    private HttpServer server;

    public PanelServer(File catalog) {
        try (Reader reader = Files.newBufferedReader(catalog.toPath(), StandardCharsets.UTF_8)) {
            this.catalog = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (isGuidePath(path)) {
                guide(exchange, path);
                return;
            }
            if (!path.equals("/player_api.php")) {
                send(exchange, 404, null);
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject user = user(params.get("username"), params.get("password"));
            if (user == null) {
                JsonObject userInfo = new JsonObject();
                userInfo.addProperty("auth", 0);
                JsonObject answer = new JsonObject();
                answer.add("user_info", userInfo);
                send(exchange, 200, answer);
                return;
            }
            String action = params.get("action");
            if (action == null) {
                login(exchange, user);
                return;
            }
            JsonElement asked = catalog.getAsJsonObject("actions").get(action);
            JsonElement answer = asked == null ? null : answer(asked.getAsString(), params);
            send(exchange, answer == null ? 404 : 200, answer);
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange, JsonObject user) throws IOException {
        JsonObject redirect = catalog.getAsJsonObject("redirect");
        if (redirect != null) {
            String to = redirect.get("to").getAsString();
            exchange.getResponseHeaders().set("Location", to);
            JsonArray headers = redirect.getAsJsonArray("headers");
            if (headers != null) {
                for (JsonElement header : headers) {
                    exchange.getResponseHeaders().set(header.getAsString(), to);
                }
            }
            exchange.sendResponseHeaders(302, -1);
            return;
        }
        JsonObject userInfo = new JsonObject();
        for (String key : new String[]{"username", "password", "status", "exp_date", "is_trial", "active_cons",
                "created_at", "max_connections", "allowed_output_formats"}) {
            if (user.has(key)) userInfo.add(key, user.get(key));
        }
        userInfo.addProperty("auth", 1);
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("url", "127.0.0.1");
        serverInfo.addProperty("port", String.valueOf(port()));
        JsonObject panel = catalog.getAsJsonObject("server");
        for (String key : new String[]{"https_port", "server_protocol", "rtmp_port", "timezone"}) {
            if (panel != null && panel.has(key)) serverInfo.add(key, panel.get(key));
        }
        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        send(exchange, 200, answer);
    }

    private boolean isGuidePath(String path) {
        JsonObject epg = catalog.getAsJsonObject("epg");
        return epg != null && path.startsWith("/" + epg.getAsJsonArray("path").get(0).getAsString());
    }

    private void guide(HttpExchange exchange, String path) throws IOException {
        JsonArray parts = catalog.getAsJsonObject("epg").getAsJsonArray("path");
        String credentials = path.substring(1 + parts.get(0).getAsString().length());
        String separator = parts.get(1).getAsString();
        int at = credentials.indexOf(separator);
        if (at < 0 || user(credentials.substring(0, at), credentials.substring(at + separator.length())) == null) {
            send(exchange, 401, null);
            return;
        }
        DateTimeFormatter xmltvTime = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement stream : list("live_streams", null)) {
            JsonElement channel = stream.getAsJsonObject().get("epg_channel_id");
            if (channel == null || channel.getAsString().isEmpty()) continue;
            xml.append("  <channel id=\"").append(escape(channel.getAsString())).append("\"><display-name>")
                    .append(escape(stream.getAsJsonObject().get("name").getAsString())).append("</display-name></channel>\n");
        }
        for (JsonElement item : catalog.getAsJsonObject("epg").getAsJsonArray("programmes")) {
            JsonObject programme = item.getAsJsonObject();
            xml.append("  <programme start=\"").append(hour.plusMinutes(programme.get("from").getAsLong()).format(xmltvTime))
                    .append("\" stop=\"").append(hour.plusMinutes(programme.get("to").getAsLong()).format(xmltvTime))
                    .append("\" channel=\"").append(escape(programme.get("channel").getAsString())).append("\">")
                    .append("<title>").append(escape(programme.get("title").getAsString())).append("</title>")
                    .append("<desc>").append(escape(programme.get("desc").getAsString())).append("</desc></programme>\n");
        }
        byte[] bytes = xml.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonElement answer(String asked, Map<String, String> params) {
        String categoryId = params.get("category_id");
        switch (asked) {
            case "get_live_categories":
                return list("live_categories", null);
            case "get_vod_categories":
                return list("vod_categories", null);
            case "get_series_categories":
                return list("series_categories", null);
            case "get_live_streams":
                return list("live_streams", categoryId);
            case "get_vod_streams":
                return list("vod_streams", categoryId);
            case "get_series":
                return list("series", categoryId);
            case "get_vod_info":
                return vodInfo(params.get("vod_id"));
            case "get_series_info":
                return seriesInfo(params.get("series_id"));
            default:
                return null;
        }
    }

    private JsonArray list(String key, String categoryId) {
        JsonArray all = catalog.has(key) ? catalog.getAsJsonArray(key) : new JsonArray();
        if (categoryId == null) return all;
        JsonArray filtered = new JsonArray();
        for (JsonElement item : all) {
            JsonElement itemCategory = item.getAsJsonObject().get("category_id");
            if (itemCategory != null && itemCategory.getAsString().equals(categoryId)) filtered.add(item);
        }
        return filtered;
    }

    private JsonElement vodInfo(String vodId) {
        JsonObject movie = find("vod_streams", "stream_id", vodId);
        JsonObject infos = catalog.getAsJsonObject("vod_info");
        if (movie == null || infos == null || !infos.has(vodId)) return new JsonArray();
        JsonObject movieData = new JsonObject();
        for (String key : new String[]{"stream_id", "name", "added", "category_id", "container_extension",
                "custom_sid", "direct_source"}) {
            if (movie.has(key)) movieData.add(key, movie.get(key));
        }
        JsonObject answer = new JsonObject();
        answer.add("info", infos.get(vodId));
        answer.add("movie_data", movieData);
        return answer;
    }

    private JsonElement seriesInfo(String seriesId) {
        JsonObject series = find("series", "series_id", seriesId);
        JsonObject infos = catalog.getAsJsonObject("series_info");
        if (series == null || infos == null || !infos.has(seriesId)) return new JsonArray();
        JsonObject seasonsAndEpisodes = infos.getAsJsonObject(seriesId);
        JsonObject info = series.deepCopy();
        info.remove("series_id");
        info.remove("num");
        JsonObject answer = new JsonObject();
        answer.add("seasons", seasonsAndEpisodes.get("seasons"));
        answer.add("info", info);
        answer.add("episodes", seasonsAndEpisodes.get("episodes"));
        for (Map.Entry<String, JsonElement> other : seasonsAndEpisodes.entrySet()) {
            if (!answer.has(other.getKey())) answer.add(other.getKey(), other.getValue());
        }
        return answer;
    }

    private JsonObject find(String listKey, String idKey, String id) {
        if (id == null || !catalog.has(listKey)) return null;
        for (JsonElement item : catalog.getAsJsonArray(listKey)) {
            JsonElement itemId = item.getAsJsonObject().get(idKey);
            if (itemId != null && itemId.getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(String username, String password) {
        if (username == null || password == null) return null;
        for (JsonElement item : catalog.getAsJsonArray("users")) {
            JsonObject user = item.getAsJsonObject();
            if (username.equals(user.get("username").getAsString())
                    && password.equals(user.get("password").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parseForm(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
