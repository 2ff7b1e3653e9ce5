package com.cn21.flowcon.vpn;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The orders of the current user (signed in by openId or accessToken), as the platform's last
 * answer gave them, and the traffic their apps made through the proxy.
 */
class ProxyMonitor implements ProxyModel.TrafficRecorder {

    private final boolean useOpenId;
    private final String identity;
    private volatile String reqType;
    /**
     * Replaced as a whole by applyResponse and never changed in place, so a reader iterating it
     * sees one answer's orders without locking.
     */
    private volatile Map<String, Order> orders = Collections.emptyMap();
    /**
     * Order ids that carried traffic, in first-recorded order. Iterating it needs the set's own
     * lock, as putFlowList takes.
     */
    private final Set<String> recorded = Collections.synchronizedSet(new LinkedHashSet<String>());

    ProxyMonitor(boolean useOpenId, String identity) {
        this.useOpenId = useOpenId;
        this.identity = identity;
    }

    boolean isUseOpenId() {
        return useOpenId;
    }

    String getIdentity() {
        return identity;
    }

    String getReqType() {
        return reqType;
    }

    /** Whether some order can carry traffic. */
    boolean hasUsableOrder() {
        for (Order order : orders.values()) {
            // A usable order with no apps cannot carry traffic, so it does not count.
            if (order.isUsable() && !order.getApps().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The order with this id, or null. */
    Order getOrder(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** An amount of bytes as text: 512B, 1.50KB, 2.25MB, 1.00GB. */
    String formatBytes(long bytes) {
        // Below 1 KB the count stays whole, e.g. 512 gives "512B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        // Division stops at GB, so larger amounts stay in GB: 1536 gives "1.50KB", 2 TB gives
        // "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps '.' as the decimal mark whatever the device locale.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Takes the orders of a successful answer: detail is either the order array or an object whose
     * "orders" holds it. Any other answer leaves no orders.
     */
    void applyResponse(Context context, ApiResponse response, String reqType) {
        // Set even when the answer failed and the orders end up empty.
        this.reqType = reqType;
        Map<String, Order> parsed = new LinkedHashMap<String, Order>();
        if (response != null && response.isSuccess() && response.getJson() != null) {
            Object detail = response.getJson().opt("detail");
            JSONArray array = null;
            if (detail instanceof JSONArray) {
                array = (JSONArray) detail;
            } else if (detail instanceof JSONObject) {
                array = ((JSONObject) detail).optJSONArray("orders");
            }
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    // Entries that are not objects, or that Order.parse gives null for, are
                    // skipped.
                    Order order = json != null ? Order.parse(json) : null;
                    if (order != null) {
                        // A repeated order id replaces the earlier entry but keeps its place in
                        // iteration order.
                        parsed.put(order.getOrderId(), order);
                    }
                }
            }
        }
        // A failed or malformed answer also lands here, with an empty map, which drops all earlier
        // orders.
        orders = Collections.unmodifiableMap(parsed);
    }

    /** Whether the newly installed package is an app of a usable order. */
    boolean isOrderPackage(Context context, String packageName) {
        return packageName != null && findOrder(packageName) != null;
    }

    /** The usable order that covers this package, or null. */
    Order findOrder(String packageName) {
        for (Order order : orders.values()) {
            // When several usable orders cover the package, the first in answer order wins.
            if (order.isUsable() && order.findApp(packageName) != null) {
                return order;
            }
        }
        return null;
    }

    /** The packages of all usable orders. */
    List<String> getProxiedPackages() {
        List<String> packages = new ArrayList<String>();
        for (Order order : orders.values()) {
            if (order.isUsable()) {
                for (VpnAppInfo app : order.getApps()) {
                    // Keeps each package once, in first-seen order. contains is linear, so cost
                    // grows with the square of the package count.
                    if (!packages.contains(app.getPackageName())) {
                        packages.add(app.getPackageName());
                    }
                }
            }
        }
        return packages;
    }

    @Override
    public void record(Order order, VpnAppInfo appInfo) {
        if (order != null) {
            // Ids stay recorded across answers. putFlowList skips those that the current orders
            // lack.
            recorded.add(order.getOrderId());
        }
        if (appInfo != null) {
            appInfo.setProxied(true);
        }
    }

    /**
     * Puts the traffic of the orders that carried any as a list of records in the form the app
     * reads (timestamp|appIds|appNames|orderId|used KB|month remain); false when there is none.
     */
    boolean putFlowList(Bundle data, String key) {
        ArrayList<String> list = new ArrayList<String>();
        synchronized (recorded) {
            for (String orderId : recorded) {
                // An id recorded under an earlier answer is skipped here but stays in the set.
                Order order = orders.get(orderId);
                if (order == null) {
                    continue;
                }
                // The record the app reads: timestamp|appIds|appNames|orderId|used KB|month remain.
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (VpnAppInfo app : order.getApps()) {
                    ids.append(ids.length() > 0 ? "," : "").append(app.getPackageName());
                    names.append(names.length() > 0 ? "," : "").append(app.getAppName());
                }
                // Used traffic is whole KB by integer division, e.g. 1536 bytes gives 1. Each
                // record takes its own timestamp.
                list.add(System.currentTimeMillis() + "|" + ids + "|" + names + "|" + orderId + "|"
                        + order.getProxyTraffic() / 1024 + "|" + order.getMonthRemain());
            }
        }
        // With nothing to report the bundle is left untouched.
        if (list.isEmpty()) {
            return false;
        }
        data.putStringArrayList(key, list);
        return true;
    }
}
