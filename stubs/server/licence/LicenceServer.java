package licence;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the licence server (the purchase account, its orders and devices, and the activation
 * of a TV with a code), which can't be had here: a small HTTP server on 127.0.0.1 (an ephemeral port)
 * that refuses every request with 403 Forbidden and a JSON error body, as a licence server refuses a
 * client it does not know. It records the path of each request (tests look at what was sent).
 * The system property billing.base.url (read by AppConst.BILLING_P_BASE_URL and
 * AppConst.SBP_PANEL_BASE_URL on each use) points the app's requests at it.
 */
public final class LicenceServer {
    private static final byte[] REFUSAL =
            "{\"result\":\"error\",\"message\":\"Forbidden\"}".getBytes(StandardCharsets.UTF_8);

    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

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

    /** The paths of the requests received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, REFUSAL.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REFUSAL);
            }
        } finally {
            exchange.close();
        }
    }
}
