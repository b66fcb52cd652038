package tmdb;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for TMDB (The Movie Database API, v3), which can't be had here: a small HTTP server on
 * 127.0.0.1 (an ephemeral port) that answers the TMDB requests that webrequest/RetrofitPost
 * declares, computing every answer from a data file given at its start, in TMDB's JSON shapes:
 * <ul>
 *   <li>GET search/movie, search/tv ?query=: the movies whose title or original_title (the TV shows
 *       whose name or original_name) contain the query, ignoring case; {page, results, total_pages,
 *       total_results};</li>
 *   <li>GET movie/{id}, tv/{id}: the details, with genre_ids resolved to genres and a show's
 *       created_by to people;</li>
 *   <li>GET movie/{id}/images, tv/{id}/images: {id, backdrops, logos, posters}, each image with its
 *       aspect_ratio; include_image_language is taken and not applied (every image is sent);</li>
 *   <li>GET movie/{id}/credits, tv/{id}/credits: {id, cast, crew}, each entry completed from its
 *       person;</li>
 *   <li>GET movie/{id}/videos, tv/{id}/videos: {id, results};</li>
 *   <li>GET person/{id}: the person; append_to_response is taken and not applied.</li>
 * </ul>
 * Every request needs api_key equal to the data's api_key (the app's AppConst.TMDB_API_KEY, an
 * opaque value here), else 401 with TMDB's error JSON (status_code 7); an unknown id or path gets
 * 404 with TMDB's error JSON (status_code 34).
 *
 * <p>Data keys (JSON): {@code api_key}; {@code genres}: [{id, name}]; {@code people}: [{id, name,
 * known_for_department, profile_path, birthday, deathday, place_of_birth, biography}];
 * {@code movies}: [{id, title, original_title, original_language, overview, release_date, runtime,
 * vote_average, poster_path, backdrop_path, genre_ids, images, cast, crew, videos}]; {@code tv}: the
 * same with name, original_name, first_air_date, number_of_seasons and created_by (person ids) in
 * place of the movie's title, original_title, release_date and runtime. images: {logos, backdrops,
 * posters} of {file_path, width, height, iso_639_1}; cast: [{person, character}]; crew: [{person,
 * job, department}]; videos: [{key, name, site, type, official, iso_639_1, iso_3166_1}].
 */
public final class TmdbServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] SUB_RESOURCES = {"images", "cast", "crew", "videos", "genre_ids", "created_by"};
    private static final String[] IMAGE_KINDS = {"backdrops", "logos", "posters"};

    private final JsonObject data;
    private HttpServer server;

    public TmdbServer(File dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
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
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            if (!data.get("api_key").getAsString().equals(params.get("api_key"))) {
                send(exchange, 401, error(7, "Invalid API key: You must be granted a valid key."));
                return;
            }
            JsonElement answer = "GET".equals(exchange.getRequestMethod())
                    ? answer(exchange.getRequestURI().getPath().substring(1).split("/"), params)
                    : null;
            if (answer == null) {
                send(exchange, 404, error(34, "The resource you requested could not be found."));
            } else {
                send(exchange, 200, answer);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String[] path, Map<String, String> params) {
        if (path.length == 2 && path[0].equals("search")) {
            switch (path[1]) {
                case "movie":
                    return search("movies", params.get("query"), "title", "original_title");
                case "tv":
                    return search("tv", params.get("query"), "name", "original_name");
                default:
                    return null;
            }
        }
        if (path.length < 2) return null;
        String listKey;
        switch (path[0]) {
            case "movie":
                listKey = "movies";
                break;
            case "tv":
                listKey = "tv";
                break;
            case "person":
                return path.length == 2 ? find("people", path[1]) : null;
            default:
                return null;
        }
        JsonObject title = find(listKey, path[1]);
        if (title == null) return null;
        if (path.length == 2) return details(title);
        if (path.length != 3) return null;
        switch (path[2]) {
            case "images":
                return images(title);
            case "credits":
                return credits(title);
            case "videos":
                JsonObject videos = new JsonObject();
                videos.add("id", title.get("id"));
                videos.add("results", title.get("videos"));
                return videos;
            default:
                return null;
        }
    }

    private JsonObject search(String listKey, String query, String nameKey, String originalNameKey) {
        JsonArray results = new JsonArray();
        String asked = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (!asked.isEmpty()) {
            for (JsonElement item : data.getAsJsonArray(listKey)) {
                JsonObject title = item.getAsJsonObject();
                if (contains(title, nameKey, asked) || contains(title, originalNameKey, asked)) {
                    results.add(summary(title));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", 1);
        answer.add("results", results);
        answer.addProperty("total_pages", 1);
        answer.addProperty("total_results", results.size());
        return answer;
    }

    private static boolean contains(JsonObject title, String key, String asked) {
        JsonElement value = title.get(key);
        return value != null && !value.isJsonNull() && value.getAsString().toLowerCase(Locale.ROOT).contains(asked);
    }

    private static JsonObject summary(JsonObject title) {
        JsonObject summary = withoutSubResources(title);
        summary.remove("runtime");
        summary.remove("number_of_seasons");
        summary.add("genre_ids", title.get("genre_ids"));
        return summary;
    }

    private JsonObject details(JsonObject title) {
        JsonObject details = withoutSubResources(title);
        JsonArray genres = new JsonArray();
        for (JsonElement genreId : title.getAsJsonArray("genre_ids")) {
            JsonObject genre = find("genres", genreId.getAsString());
            if (genre != null) genres.add(genre);
        }
        details.add("genres", genres);
        if (title.has("created_by")) {
            JsonArray creators = new JsonArray();
            for (JsonElement personId : title.getAsJsonArray("created_by")) {
                JsonObject person = find("people", personId.getAsString());
                if (person == null) continue;
                JsonObject creator = new JsonObject();
                for (String key : new String[]{"id", "name", "profile_path"}) creator.add(key, person.get(key));
                creators.add(creator);
            }
            details.add("created_by", creators);
        }
        return details;
    }

    private static JsonObject images(JsonObject title) {
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        JsonObject images = title.getAsJsonObject("images");
        for (String kind : IMAGE_KINDS) {
            JsonArray list = new JsonArray();
            if (images.has(kind)) {
                for (JsonElement item : images.getAsJsonArray(kind)) {
                    JsonObject image = item.getAsJsonObject().deepCopy();
                    image.addProperty("aspect_ratio",
                            image.get("width").getAsDouble() / image.get("height").getAsDouble());
                    list.add(image);
                }
            }
            answer.add(kind, list);
        }
        return answer;
    }

    private JsonObject credits(JsonObject title) {
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        answer.add("cast", people(title.getAsJsonArray("cast"), true));
        answer.add("crew", people(title.getAsJsonArray("crew"), false));
        return answer;
    }

    private JsonArray people(JsonArray entries, boolean cast) {
        JsonArray list = new JsonArray();
        for (JsonElement item : entries) {
            JsonObject entry = item.getAsJsonObject();
            JsonObject person = find("people", entry.get("person").getAsString());
            if (person == null) continue;
            JsonObject credit = new JsonObject();
            credit.add("id", person.get("id"));
            credit.add("name", person.get("name"));
            credit.add("original_name", person.get("name"));
            credit.add("known_for_department", person.get("known_for_department"));
            credit.add("profile_path", person.get("profile_path"));
            for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
                if (!field.getKey().equals("person")) credit.add(field.getKey(), field.getValue());
            }
            if (cast) credit.addProperty("order", list.size());
            list.add(credit);
        }
        return list;
    }

    private static JsonObject withoutSubResources(JsonObject title) {
        JsonObject copy = title.deepCopy();
        for (String key : SUB_RESOURCES) copy.remove(key);
        return copy;
    }

    private JsonObject find(String listKey, String id) {
        for (JsonElement item : data.getAsJsonArray(listKey)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject error(int statusCode, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status_code", statusCode);
        error.addProperty("status_message", message);
        error.addProperty("success", false);
        return error;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
