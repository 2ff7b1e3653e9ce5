package com.cn21.flow800.config;

import android.text.TextUtils;

/**
 * Where the app's servers are: the one setting every API client reads (the v2 and singlePoint
 * APIs, the mall, the exclusive-flow orders, the old request client, the recharge service and the
 * push server's HTTP API). Each reads the address when it sends a request, so a change takes
 * effect at once.
 * <p>
 * The address is the server root, scheme, host and port (e.g. "http://127.0.0.1:8421"). It is
 * taken from setServer, else from the system property "flow800.server", else the placeholder
 * host the code names. Paths below the root are the app's own: /app/api/v2/, /app/api/singlePoint/,
 * /app/api/v2/mall/, /app/api/singlePoint/mall/, /push/ and /flowcon/.
 */
public class ServerConfig {

    public static final String SERVER_PROPERTY = "flow800.server";

    public static final String DEFAULT_SERVER = "https://api.example";

    /**
     * Volatile, so a setServer on one thread is seen by the next request on any thread.
     */
    private static volatile String server;

    /**
     * Points every client at root (scheme://host[:port]); null goes back to the property or
     * the default.
     */
    public static void setServer(String root) {
        // The root is not checked here; trailing slashes are removed only when it is read.
        server = root;
    }

    /**
     * The server root, without a trailing slash.
     */
    public static String getServer() {
        String root = server;
        // Empty counts as unset, like null, so setServer("") also falls back to the property and
        // then the default.
        if (TextUtils.isEmpty(root)) {
            root = System.getProperty(SERVER_PROPERTY);
        }
        if (TextUtils.isEmpty(root)) {
            root = DEFAULT_SERVER;
        }
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        return root;
    }

    /**
     * The server root followed by path, which starts with "/".
     */
    public static String getUrl(String path) {
        // path must start with "/"; nothing checks it.
        return getServer() + path;
    }

    public static String getV2Url() {
        return getUrl("/app/api/v2/");
    }

    public static String getSinglePointUrl() {
        return getUrl("/app/api/singlePoint/");
    }

    public static String getMallUrl() {
        return getUrl("/app/api/v2/mall/");
    }

    public static String getSinglePointMallUrl() {
        return getUrl("/app/api/singlePoint/mall/");
    }

    /**
     * The push server's HTTP API (register.do, getServer.do, subscribe.do, ...).
     */
    public static String getPushUrl() {
        return getUrl("/push/");
    }

    /**
     * The exclusive-flow VPN platform (getOpenId.do, queryOrders.do).
     */
    public static String getVpnUrl() {
        return getUrl("/flowcon/");
    }
}
