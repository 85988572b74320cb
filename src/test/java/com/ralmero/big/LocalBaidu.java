package com.ralmero.big;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's network, test side: Baidu's hosts can't be reached here, so their URLs are
 * redirected to a local server on 127.0.0.1 that answers with the JSON a test sets.
 */
public final class LocalBaidu {
    /** What the server answers next: status and body. */
    public static volatile int status = 200;
    /**
     * Volatile because the server's handler reads it on its own thread while tests write it.
     */
    public static volatile String body = "{}";
    /** Each request seen: "METHOD path?query" then a newline and the request body. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Created at most once; the null check inside the synchronized start keeps a second server
     * from being made.
     */
    private static HttpServer server;

    public static synchronized void start(String json) throws Exception {
        status = 200;
        body = json;
        requests.clear();
        if (server == null) {
            // Port 0 lets the system pick a free port, and backlog 0 means the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The request is logged before the reply is sent, so a test polling requests sees
                // it as soon as the exchange starts.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                byte[] out = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count, because Chinese
                // text takes several bytes per character.
                exchange.sendResponseHeaders(status, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            });
            server.start();
        }
        // The URL factory can be set once per JVM; it reads the port of the latest server.
        System.setProperty("localbaidu.port", String.valueOf(server.getAddress().getPort()));
        redirect();
    }

    private static void redirect() throws Exception {
        // Takes the JDK's built-in http handler from a plain URL before any factory exists.
        // Rewritten URLs are built with it explicitly, so they skip the factory and do not loop
        // back into it.
        Field handlerField = URL.class.getDeclaredField("handler");
        handlerField.setAccessible(true);
        URLStreamHandler http = (URLStreamHandler) handlerField.get(new URL("http://127.0.0.1/"));
        try {
            // Returning null for non-http protocols keeps their default handlers. https also
            // starts with "http", so it is rewritten onto plain http.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    boolean baidu = u.getHost().endsWith("baidu.com") || u.getHost().endsWith("baidubce.com");
                    String host = baidu ? "127.0.0.1" : u.getHost();
                    // The property is read on every connection, so redirects follow the latest
                    // server's port.
                    int port = baidu ? Integer.getInteger("localbaidu.port") : u.getPort();
                    // getFile keeps both the path and the query string.
                    return new URL("http", host, port, u.getFile(), http).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class
        }
    }
}
