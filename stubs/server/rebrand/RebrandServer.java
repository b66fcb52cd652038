package rebrand;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the rebranding server, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the rebranding API (name, logo, background and ads of the brand) and serves those images,
 * from a data file ({@code api_path}, {@code answer}, {@code images}: image name to file beside the
 * data file). The image names are the names the app keeps them under, opaque here.
 */
public final class RebrandServer {
    private final File dataFile;
    private final JsonObject data;
    private HttpServer server;

    public RebrandServer(File dataFile) {
        this.dataFile = dataFile;
        try {
            data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::answer);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL of the images, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL of the rebranding API. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + data.get("api_path").getAsString();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals(data.get("api_path").getAsString())) {
            body = data.get("answer").toString().getBytes(StandardCharsets.UTF_8);
        } else if (data.getAsJsonObject("images").has(path.substring(1))) {
            String file = data.getAsJsonObject("images").get(path.substring(1)).getAsString();
            body = Files.readAllBytes(new File(dataFile.getParentFile(), file).toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
