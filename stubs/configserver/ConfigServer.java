// Stand-in for the app's remote config server (not served here): an HTTP server on 127.0.0.1, port
// 8788, where SplashActivity fetches its configuration. It answers any path with a JSON text, by
// default stubs/configserver/config.json. The start command and the tests start and stop it.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {
    public static final int PORT = 8788;
    final HttpServer server;

    ConfigServer(String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves config.json. */
    public static ConfigServer start() throws IOException {
        try (InputStream in = ConfigServer.class.getResourceAsStream("/configserver/config.json")) {
            return start(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Serves the given JSON text. */
    public static ConfigServer start(String json) throws IOException {
        return new ConfigServer(json);
    }

    public void stop() {
        server.stop(0);
    }
}
