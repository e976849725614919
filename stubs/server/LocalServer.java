// Stand-in for the app's backend (a server that can't be had here): on 127.0.0.1 it serves the server
// config (config.json), the profile look-up (/profile/NAME from profiles.json; an unknown name is 404),
// the sign-in info (/signin?token=T: the profile holding that token, else 401) and the other files of
// this folder. "-SERVER-" in the served text stands for the server's own address.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;

import org.json.JSONObject;

public class LocalServer {
    private static final Path DIR = Paths.get("stubs/server").toAbsolutePath();
    private static String url;
    /** The served config, read from config.json at each start; changing it changes what is served. */
    public static JSONObject config;

    /** Starts the server once on a free port and (re)reads the config; returns the base URL. */
    public static synchronized String start() throws Exception {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", LocalServer::handle);
            server.start();
        }
        config = new JSONObject(read("config.json"));
        return url;
    }

    private static String read(String name) throws IOException {
        return Files.readString(DIR.resolve(name)).replace("-SERVER-", url);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        int status = 200;
        try {
            JSONObject profiles = new JSONObject(read("profiles.json"));
            if (path.equals("/config.json")) {
                body = config.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/profile/")) {
                JSONObject profile = profiles.optJSONObject(path.substring("/profile/".length()));
                if (profile != null) body = profile.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/signin")) {
                status = 401;
                body = "{\"error\":\"invalid token\"}".getBytes(StandardCharsets.UTF_8);
                for (Iterator<String> names = profiles.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONObject profile = profiles.getJSONObject(name);
                    if (query != null && query.equals("token=" + profile.optString("token"))) {
                        status = 200;
                        body = new JSONObject().put("data", new JSONObject().put("id", profile.getString("id"))
                                .put("username", name)).toString().getBytes(StandardCharsets.UTF_8);
                    }
                }
            } else {
                Path file = DIR.resolve(path.substring(1)).normalize();
                if (file.startsWith(DIR) && Files.isRegularFile(file)) body = Files.readAllBytes(file);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
