/*
 * Entry point of the stand-ins for the app's outside servers (stubs/host), for tests and the start
 * runner: start() brings up, on free loopback ports, the backend stand-in (Backend), the push
 * server's HTTP API (PushStandIn) with its MQTT broker, the VPN order platform (VpnPlatform), the
 * web pages the app opens and the files it downloads, and points the app's one server setting
 * (com.cn21.flow800.config.ServerConfig) at them; stop() ends them. The app's package gets its
 * local signing certificate from the msclib stand-in (ShadowMsclibHelper) when FLApplication
 * starts.
 *
 * Start them before Robolectric creates the application (FLApplication talks to the push server
 * in onCreate), e.g. in a @BeforeClass of the test, and stop them in its @AfterClass.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.config.ServerConfig;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HostStandIns {

    /** Where the setting points once the stand-ins stopped: a closed loopback port, so nothing leaves the machine. */
    static final String CLOSED_ROOT = "http://127.0.0.1:1";

    private static HostStandIns current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final Backend backend;
    private final PushStandIn push;
    private final VpnPlatform vpn;

    private HostStandIns() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        backend = new Backend(root);
        push = new PushStandIn(backend);
        vpn = new VpnPlatform(backend, http.getAddress().getPort());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            try {
                route(exchange);
            } catch (Throwable t) {
                log(exchange.getRequestURI() + " failed: " + t);
                t.printStackTrace();
                HostHttp.send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /** Starts the stand-ins (or returns the running ones) and points the app's server setting at them. */
    public static synchronized HostStandIns start() throws IOException {
        if (current == null) {
            current = new HostStandIns();
            ServerConfig.setServer(current.root);
            log("servers on " + current.root + " (backend, /push/, /flowcon/, pages)");
        }
        return current;
    }

    /** Stops the stand-ins; the app's setting then points at a closed loopback port. */
    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            current.push.stop();
            current = null;
            ServerConfig.setServer(CLOSED_ROOT);
            log("servers stopped");
        }
    }

    private static HostStandIns running() {
        HostStandIns h = current;
        if (h == null) {
            throw new IllegalStateException("the stand-ins are not started: call HostStandIns.start()");
        }
        return h;
    }

    /** The stand-ins' address, e.g. http://127.0.0.1:40123 (what ServerConfig now holds). */
    public static String root() {
        return running().root;
    }

    /** The backend stand-in: the Java calls tests make (SMS code, paying an order, ...). */
    public static Backend backend() {
        return running().backend;
    }

    /** The push stand-in: publishing messages, acks, the broker. */
    public static PushStandIn push() {
        return running().push;
    }

    /**
     * A message for a user, as the servers send one: it goes into the phone's message box
     * (getMessageList.do) and out through the push broker to the app's public account. Returns
     * the push msgId.
     */
    public static long notifyUser(String phone, String title, String content) {
        HostStandIns h = running();
        JsonObject message = h.backend.addMessage(phone, title, content);
        long pubId = h.backend.catalog.getAsJsonObject("push").getAsJsonArray("pub_accounts")
                .get(0).getAsJsonObject().get("pubId").getAsLong();
        return h.push.publish(pubId, message);
    }

    static void log(String message) {
        System.out.println("[stand-in] " + message);
    }

    // ---- routing ----

    private void route(HttpExchange exchange) throws IOException {
        HostHttp.Call call = HostHttp.read(exchange);
        String path = call.path;
        if ("POST".equals(call.method)) {
            if (path.startsWith("/push/")) {
                HostHttp.sendJson(exchange, push.handle(call));
            } else if (path.startsWith("/flowcon/")) {
                HostHttp.sendJson(exchange, vpn.handle(call));
            } else if (path.endsWith(".do") && backend.serves(path)) {
                HostHttp.sendJson(exchange, backend.handle(call));
            } else {
                log("no endpoint " + path);
                HostHttp.send(exchange, 404, "text/plain; charset=UTF-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        byte[] file;
        synchronized (backend) {
            file = backend.files.get(path);
        }
        if (file == null) {
            file = page(path, call.field("activity_id"));
        }
        if (file == null) {
            HostHttp.send(exchange, 404, "text/plain; charset=UTF-8", ("not found " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            HostHttp.sendFile(exchange, HostHttp.contentType(path), file);
        }
    }

    /**
     * A web page or image of web/ beside this class, by its path; pages get the server's address
     * and, in place of @ACTIVITY@, the title of the activity the query's activity_id names.
     */
    private byte[] page(String path, String activityId) throws IOException {
        if (path.contains("..") || path.endsWith("/")) {
            return null;
        }
        try (InputStream in = HostStandIns.class.getResourceAsStream("web" + path)) {
            if (in == null) {
                return null;
            }
            byte[] data = in.readAllBytes();
            if (HostHttp.contentType(path).startsWith("text/")) {
                data = new String(data, StandardCharsets.UTF_8).replace("@HOST@", root)
                        .replace("@ACTIVITY@", activityLine(activityId)).getBytes(StandardCharsets.UTF_8);
            }
            return data;
        }
    }

    /** A line naming the activity of that id from the seed; none without an id. */
    private String activityLine(String id) {
        if (id.isEmpty()) {
            return "";
        }
        JsonObject activity;
        synchronized (backend) {
            activity = backend.activity(id);
        }
        if (activity == null) {
            return "<p>活动不存在或已下线</p>";
        }
        return "<p>当前活动：" + Backend.s(activity, "activity_title").replace("&", "&amp;").replace("<", "&lt;") + "</p>";
    }
}
