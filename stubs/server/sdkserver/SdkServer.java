/*
 * Stand-in for the SDK's own server (the real one can't be had here): a small HTTP server on
 * 127.0.0.1 that answers the two calls the SDK makes.
 *   POST /init       the game's settings from the config: phone, qq, qqGroup, agreement, privacy,
 *                    and the 6kwan channel's appId and appKey.
 *   POST /fuseLogin  a user made from the request (uid, username and a new token).
 * The body is JSON fields plus "sign" = MD5 of the fields as "name=value&" in name order, followed
 * by the key: secret + appKey (init may also be signed before the appKey is known, with the secret
 * alone). An unknown game answers 404 and a bad sign 403, each with a message.
 * Config (a properties file): secret=..., and per game <gameId>.appKey, <gameId>.fuseAppId,
 * <gameId>.phone, <gameId>.qq, <gameId>.qqGroup, <gameId>.agreement, <gameId>.privacy.
 * Start: java stubs/server/sdkserver/SdkServer.java <port> <config file>
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {
    private static final Pattern FIELD = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static HttpServer start(int port, Properties config) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, config);
            } catch (RuntimeException e) {
                send(exchange, 400, "bad request: " + e);
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties config) throws IOException {
        Map<String, String> fields = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String gameId = fields.get("appId");
        String appKey = config.getProperty(gameId + ".appKey");
        String secret = config.getProperty("secret", "");
        String sign = fields.remove("sign");
        if (!path.equals("/init") && !path.equals("/fuseLogin")) {
            send(exchange, 404, "no such call: " + path);
        } else if (appKey == null) {
            send(exchange, 404, "unknown game: " + gameId);
        } else if (!sign(fields, secret + appKey).equals(sign)
                && !(path.equals("/init") && sign(fields, secret).equals(sign))) {
            send(exchange, 403, "bad sign");
        } else if (path.equals("/init")) {
            send(exchange, 200, "{" + pair("appId", config.getProperty(gameId + ".fuseAppId", "")) + ","
                    + pair("appKey", appKey) + ","
                    + pair("phone", config.getProperty(gameId + ".phone", "")) + ","
                    + pair("qq", config.getProperty(gameId + ".qq", "")) + ","
                    + pair("qqGroup", config.getProperty(gameId + ".qqGroup", "")) + ","
                    + pair("agreement", config.getProperty(gameId + ".agreement", "")) + ","
                    + pair("privacy", config.getProperty(gameId + ".privacy", "")) + "}");
        } else if (fields.get("uid") == null || fields.get("kToken") == null) {
            send(exchange, 400, "uid and kToken are required");
        } else {
            send(exchange, 200, "{" + pair("uid", fields.get("uid")) + ","
                    + pair("username", fields.get("username")) + ","
                    + pair("token", UUID.randomUUID().toString()) + "}");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The string fields of a flat JSON object. */
    private static Map<String, String> parse(String json) {
        Map<String, String> fields = new TreeMap<>();
        Matcher matcher = FIELD.matcher(json);
        while (matcher.find()) {
            fields.put(unescape(matcher.group(1)), unescape(matcher.group(2)));
        }
        return fields;
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String pair(String name, String value) {
        return "\"" + name + "\":\"" + (value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
    }

    private static String sign(Map<String, String> fields, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(args[1]))) {
            config.load(reader);
        }
        start(Integer.parseInt(args[0]), config);
        System.out.println("SDK server stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
