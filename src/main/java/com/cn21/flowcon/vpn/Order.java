package com.cn21.flowcon.vpn;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One exclusive-flow order: the apps it covers, the proxy their traffic goes through (host, port
 * and the order key that signs in to it), and its quota. Amounts are bytes.
 *
 * JSON: {"orderId", "status" (3 = in use), "host", "port", "key", "dayUsed", "monthRemain",
 * "normalQuota", "apps": [{"packageName", "appName"}]}
 */
public class Order {

    /** The status of an order whose traffic may use the proxy. */
    public static final int STATUS_NORMAL = 3;

    private final String orderId;
    private volatile int status;
    private final String host;
    private final String port;
    private volatile String key;
    private volatile long dayUsed;
    private volatile long monthRemain;
    private final long normalQuota;
    private final List<VpnAppInfo> apps;

    /**
     * Guarded by this object's lock, unlike the volatile fields above, because += is not atomic.
     */
    private long proxyTraffic;
    private long normalTraffic;

    Order(String orderId, int status, String host, String port, String key, long dayUsed, long monthRemain,
          long normalQuota, List<VpnAppInfo> apps) {
        this.orderId = orderId;
        this.status = status;
        this.host = host;
        this.port = port;
        this.key = key;
        this.dayUsed = dayUsed;
        this.monthRemain = monthRemain;
        this.normalQuota = normalQuota;
        this.apps = apps;
    }

    /**
     * Null when the JSON has no orderId. Apps without a packageName are dropped; each kept app has
     * id -1 and the order id as its token.
     */
    static Order parse(JSONObject json) {
        String orderId = json.optString("orderId", null);
        if (orderId == null) {
            return null;
        }
        List<VpnAppInfo> apps = new ArrayList<VpnAppInfo>();
        JSONArray array = json.optJSONArray("apps");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.optJSONObject(i);
                if (app != null && app.optString("packageName", null) != null) {
                    VpnAppInfo info = new VpnAppInfo(-1, app.optString("appName"), app.optString("packageName"));
                    info.setToken(orderId);
                    info.setLabel(app.optString("appName"));
                    apps.add(info);
                }
            }
        }
        // Missing status and amounts read as 0. A missing host or port stays null, so isUsable is
        // false; a missing key is sent as an empty password.
        return new Order(orderId, json.optInt("status"), json.optString("host", null), json.optString("port", null),
                json.optString("key", null), json.optLong("dayUsed"), json.optLong("monthRemain"),
                json.optLong("normalQuota"), Collections.unmodifiableList(apps));
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    String getKey() {
        return key;
    }

    /**
     * Replaced in place when the proxy refused the old key, so every connection holding this Order
     * signs in with the new one.
     */
    void setKey(String key) {
        this.key = key;
    }

    List<VpnAppInfo> getApps() {
        return apps;
    }

    /** The app of this order with that package, or null. */
    VpnAppInfo findApp(String packageName) {
        for (VpnAppInfo app : apps) {
            // Exact, case-sensitive match; the first app with that package wins.
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /** Whether its traffic may use the proxy: in use, with a proxy address. */
    boolean isUsable() {
        return status == STATUS_NORMAL && host != null && port != null;
    }

    /** The day's use. */
    public long getDayUsed() {
        return dayUsed;
    }

    /** The month's remainder. */
    public long getMonthRemain() {
        return monthRemain;
    }

    /** Takes the quota the proxy reported for this order. */
    void updateUsage(long dayUsed, long monthRemain) {
        // The two fields are written separately without a lock, so a reader may see the new
        // dayUsed with the old monthRemain.
        this.dayUsed = dayUsed;
        this.monthRemain = monthRemain;
    }

    public synchronized void addProxyTraffic(int bytes) {
        proxyTraffic += bytes;
    }

    public synchronized void addNormalTraffic(int bytes) {
        normalTraffic += bytes;
    }

    /** Whether the app may still use the plain network outside the proxy. */
    public synchronized boolean hasNormalQuota() {
        // With normalQuota 0, as when the JSON has none, this is false from the start.
        return normalTraffic < normalQuota;
    }

    synchronized long getProxyTraffic() {
        return proxyTraffic;
    }
}
