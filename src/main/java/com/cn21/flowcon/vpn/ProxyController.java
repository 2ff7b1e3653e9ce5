package com.cn21.flowcon.vpn;

import com.cn21.flow800.config.ServerConfig;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cn21.b.AppUtils;
import com.cn21.b.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The VPN SDK's core: the state of the VPN service (its observers, ICGVpnProxyManager, are told of
 * each change), the order requests to the platform, the black list, the broadcasts
 * (com.cn21.flowcon.vpn.*, local to the app) and what the local SOCKS relay asks of it.
 *
 * Status: 0 stopped, 1 stop requested, 2 service attached, 3 proxy running, 4 stop after an error.
 *
 * Platform requests are form POSTs to the server address with appId, timestamp and
 * sign = md5(appId + timestamp + appSecret) in lower-case hex: getOpenId.do answers
 * {"resCode": 10000, "openId"}; queryOrders.do (openId or accessToken, reqType) answers
 * {"resCode", "resMsg", "detail"} with the orders (see Order).
 */
public class ProxyController extends Observable {

    private final Context context;
    private final String appId;
    private final String appSecret;
    private final String orderKey;
    private final int interval;
    private final boolean wifiMode;
    private final boolean debug;
    private final ProxyListener listener;

    /**
     * 0 stopped, 1 stop requested, 2 service attached, 3 proxy running, 4 stop after an error;
     * volatile so it can be read without the lock.
     */
    private volatile int status;
    private volatile String openId;
    private volatile String accessToken;
    private volatile boolean useOpenId;
    private volatile ProxyMonitor monitor;
    private volatile ICGVpnService service;
    private ExecutorService executor;
    private final Set<String> blackList = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Local port to the last package found on it; kept across lookups until reset().
     */
    private final Map<Integer, String> portPackages = Collections.synchronizedMap(new LinkedHashMap<Integer, String>());
    private BroadcastReceiver networkReceiver;
    private BroadcastReceiver packageReceiver;

    private ProxyController(ManagerCoreBuilder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
        this.orderKey = builder.orderKey;
        this.interval = builder.interval;
        this.wifiMode = builder.wifiMode;
        this.debug = builder.debug;
        this.listener = builder.listener;
        this.status = builder.status;
    }

    /**
     * Builds the controller: orderKey = the VPN's name, interval in seconds between flow broadcasts,
     * Wifi mode: the Wifi check is inverted, debug = a debuggable build, status = the first status.
     */
    public static class ManagerCoreBuilder {
        private final Context context;
        private String appId;
        private String appSecret;
        private String orderKey;
        private int interval;
        private boolean wifiMode;
        private boolean debug;
        private ProxyListener listener;
        private int status;

        public ManagerCoreBuilder(Context context) {
            // The application context, so the long-lived controller holds no Activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public ManagerCoreBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ManagerCoreBuilder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public ManagerCoreBuilder setOrderKey(String orderKey) {
            this.orderKey = orderKey;
            return this;
        }

        public ManagerCoreBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public ManagerCoreBuilder setWifiMode(boolean wifiMode) {
            this.wifiMode = wifiMode;
            return this;
        }

        public ManagerCoreBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        ManagerCoreBuilder setListener(ProxyListener listener) {
            this.listener = listener;
            return this;
        }

        public ManagerCoreBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public ProxyController build() {
            return new ProxyController(this);
        }
    }

    // ---- configuration and state ----

    public Context getContext() {
        return context;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public int getInterval() {
        return interval;
    }

    /** Wifi mode: the Wifi check is inverted. */
    public boolean isWifiMode() {
        return wifiMode;
    }

    /** A debuggable build. */
    public boolean isDebug() {
        return debug;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUseOpenId(boolean useOpenId) {
        this.useOpenId = useOpenId;
    }

    public int getStatus() {
        return status;
    }

    /** Sets the status and tells the observers. */
    public void setStatus(int status) {
        setStatus(status, null);
    }

    /** Sets the status and tells the observers, with a message for them (may be null). */
    public void setStatus(int status, Object message) {
        // The status is set and marked changed under the lock. Observers are told outside it, so
        // they can call back into the controller without blocking.
        synchronized (this) {
            this.status = status;
            setChanged();
        }
        notifyObservers(message);
    }

    ProxyMonitor createMonitor(boolean useOpenId, String identity) {
        return new ProxyMonitor(useOpenId, identity);
    }

    void setMonitor(ProxyMonitor monitor) {
        this.monitor = monitor;
    }

    public Service getService() {
        return service;
    }

    void setService(ICGVpnService service) {
        this.service = service;
    }

    // ---- black list ----

    public void addBlackList(String... hosts) {
        if (hosts != null) {
            for (String host : hosts) {
                if (!TextUtils.isEmpty(host)) {
                    // Stored trimmed, but isBlackListed compares the host as given, so " a.com" is
                    // stored as "a.com" and a lookup of " a.com" misses.
                    blackList.add(host.trim());
                }
            }
        }
    }

    boolean isBlackListed(String host) {
        // Exact string match: no suffix or wildcard matching, and case counts.
        return host != null && blackList.contains(host);
    }

    // ---- platform requests ----

    /**
     * The VPN platform's address, ending with '/'.
     */
    static String getServerUrl() {
        return ServerConfig.getVpnUrl();
    }

    /** The user's openId from the platform, or null when it answers none. */
    public String fetchOpenId() throws Exception {
        // Network and HTTP failures throw; a non-success answer, or one without openId, gives
        // null.
        ApiResponse response = new ApiResponse(post("getOpenId.do", signedParams()));
        String id = response.isSuccess() ? response.getJson().optString("openId", null) : null;
        Logger.debug("获取openId" + (TextUtils.isEmpty(id) ? "失败：" + response.getJson() : "成功"));
        return id;
    }

    /** The platform's order answer for an openId. */
    public String requestByOpenId(String openId, String reqType) throws Exception {
        Map<String, String> params = signedParams();
        params.put("openId", openId);
        // A null reqType is sent as an empty value rather than left out.
        params.put("reqType", reqType == null ? "" : reqType);
        return post("queryOrders.do", params);
    }

    /** The platform's order answer for an accessToken. */
    public String requestByAccessToken(String accessToken, String reqType) throws Exception {
        Map<String, String> params = signedParams();
        params.put("accessToken", accessToken);
        params.put("reqType", reqType == null ? "" : reqType);
        return post("queryOrders.do", params);
    }

    private Map<String, String> signedParams() throws Exception {
        // The timestamp is in milliseconds and enters both the form and the signed text. For
        // example, appId "a", timestamp "1000" and appSecret "s" give sign = md5("a1000s").
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Insertion order is kept, so the form body is written as appId, timestamp, sign, then the
        // fields the caller adds.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("appId", appId);
        params.put("timestamp", timestamp);
        params.put("sign", md5(appId + timestamp + appSecret));
        return params;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xFF turns the signed byte into 0..255, so each byte gives exactly two digits:
            // byte -1 gives "ff", not "ffffffff". 16 bytes give 32 characters.
            hex.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** POSTs the form and returns the body of a 200 answer; anything else throws. */
    private String post(String path, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Values are URL-encoded and a null value is sent as empty; keys are written as they
            // are.
            body.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), ICGVpnProxyManager.ENCODING));
        }
        byte[] data = body.toString().getBytes(ICGVpnProxyManager.ENCODING);
        HttpURLConnection connection = (HttpURLConnection) new URL(getServerUrl() + path).openConnection();
        try {
            // 15 s each for connecting and reading; past that the call throws a
            // SocketTimeoutException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body goes out in one piece with no chunking; the length given must equal
            // data.length.
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            // Only 200 counts; any other code, other 2xx included, throws before the body is read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(path + " answered HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    result.write(buffer, 0, count);
                }
                return result.toString(ICGVpnProxyManager.ENCODING);
            } finally {
                in.close();
            }
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }

    // ---- the VPN service ----

    /**
     * Starts ICGVpnService when the user has allowed the VPN; otherwise broadcasts the intent that
     * asks for it (ACTION_VPN_AUTHORIZE) and returns false.
     */
    public boolean startVpnService() {
        try {
            // Null means the user has already allowed this app's VPN. Otherwise the intent has to
            // be started by an Activity, so it is handed to the app by broadcast.
            Intent prepare = VpnService.prepare(context);
            if (prepare == null) {
                context.startService(new Intent(context, ICGVpnService.class));
                return true;
            }
            Logger.debug("开启VPN服务需要用户授权");
            Bundle data = new Bundle();
            data.putParcelable(ICGVpnProxyManager.DATA_VPN_AUTH_INTENT, prepare);
            broadcast(ICGVpnProxyManager.ACTION_VPN_AUTHORIZE, data);
        } catch (Exception e) {
            // reportException changes the status only while it is 2 or 3.
            reportException(ICGVpnProxyManager.EXCEPTION_CODE_PREPARE, "打开VPN服务失败", Logger.stackTraceOf(e));
        }
        return false;
    }

    /** Stops the running service (its onDestroy sets status 0); false when none runs. */
    public boolean stopVpnService() {
        // Read once into a local, because the field can be cleared by another thread between the
        // check and the calls.
        ICGVpnService running = service;
        if (running == null) {
            return false;
        }
        // The relay is stopped first; stopSelf only asks the system to end the service, which
        // happens later.
        running.stopProxy();
        running.stopSelf();
        return true;
    }

    /**
     * Applies the orders to the VPN: only the apps of usable orders are routed through it. False
     * (and an order error) when no such app is installed, or when the service is not starting.
     */
    boolean configure(VpnService.Builder builder) {
        ProxyMonitor current = monitor;
        // The builder is only filled while a service is starting (status 2) and orders are known.
        if (current == null || status != 2) {
            return false;
        }
        // addAllowedApplication exists from Lollipop on. Below that every app goes through the
        // VPN, with no per-app routing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        int added = 0;
        for (String packageName : current.getProxiedPackages()) {
            try {
                builder.addAllowedApplication(packageName);
                added++;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.debug("专属流量应用未安装：" + packageName);
            }
        }
        // A builder with no allowed app would route every app through the VPN, so at least one
        // installed app is required.
        if (added == 0) {
            reportException(ICGVpnProxyManager.EXCEPTION_CODE_ORDER, "VPN服务创建过程失败", "没有已安装的专属流量应用");
            return false;
        }
        return true;
    }

    void createExecutor() {
        synchronized (this) {
            // Made once; later calls keep the existing pool until release().
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }
        }
    }

    /** Runs the task on the service's pool; false when there is none (the VPN is not up). */
    boolean executeInBackground(Runnable task) {
        // The lock keeps release() from shutting the pool down between the null check and execute.
        // A rejected task returns false.
        synchronized (this) {
            if (executor == null) {
                return false;
            }
            try {
                executor.execute(task);
                return true;
            } catch (Exception e) {
                Logger.warn("线程池运行任务失败", e);
                return false;
            }
        }
    }

    /** Hands a connection of the tunnel's UDP gateway to its check; false when it cannot run. */
    boolean submitCheck(ConnectionCheck check) {
        return executeInBackground(check);
    }

    /** Ends the pool of a stopped service. */
    void release() {
        synchronized (this) {
            if (executor != null) {
                // shutdownNow interrupts running tasks. The null makes executeInBackground return
                // false until createExecutor makes a new pool.
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    /** Forgets what the last session learned about its connections. */
    public void reset() {
        // Ports are reused between sessions, so the cache must not outlive one.
        portPackages.clear();
    }

    // ---- broadcasts ----

    /** Sends a broadcast inside the app. */
    public void broadcast(String action, Bundle data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        // LocalBroadcastManager reaches only receivers inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Broadcasts the traffic counted so far (ACTION_VPN_FLOW), when there is any. */
    public void broadcastFlowStats() {
        ProxyMonitor current = monitor;
        Bundle data = new Bundle();
        // Nothing is sent when there is no monitor or putFlowList reports no data.
        if (current != null && current.putFlowList(data, ICGVpnProxyManager.DATA_VPN_FLOW_LIST)) {
            broadcast(ICGVpnProxyManager.ACTION_VPN_FLOW, data);
        }
    }

    /**
     * Reports an error of the VPN (ACTION_VPN_EXCEPTION) and, while the VPN starts or runs, stops
     * it (status 4). An error without a code is only logged.
     */
    public void reportException(String code, String title, String detail) {
        Logger.debug(title + "：" + detail);
        // Without a code nothing is broadcast and the status is left alone.
        if (code == null) {
            return;
        }
        Bundle data = new Bundle();
        // Message format: "[code]title，detail".
        data.putString(ICGVpnProxyManager.DATA_VPN_EXCEPTION, "[" + code + "]" + title + "，" + detail);
        broadcast(ICGVpnProxyManager.ACTION_VPN_EXCEPTION, data);
        // From 2 or 3 only. The code goes to the observers as the message. The read and the write
        // are not atomic.
        if (status == 2 || status == 3) {
            setStatus(4, code);
        }
    }

    /** Reports a failed connection of an order's app (ACTION_VPN_ORDER); without a code only logs. */
    void reportOrderException(String code, Order order, VpnAppInfo app, String title, String detail) {
        Logger.debug(title + "：" + detail);
        if (code == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString(ICGVpnProxyManager.DATA_VPN_ORDER_ID, order != null ? order.getOrderId() : null);
        // 0 when there is no order.
        data.putInt(ICGVpnProxyManager.DATA_VPN_ORDER_STATUS, order != null ? order.getStatus() : 0);
        data.putString(ICGVpnProxyManager.DATA_VPN_APP_PACKAGE, app != null ? app.getPackageName() : null);
        data.putString(ICGVpnProxyManager.DATA_VPN_APP_NAME, app != null ? app.getAppName() : null);
        data.putString(ICGVpnProxyManager.DATA_VPN_EXCEPTION, "[" + code + "]" + title + "，" + detail);
        broadcast(ICGVpnProxyManager.ACTION_VPN_ORDER, data);
    }

    // ---- network and package changes ----

    /**
     * Watches the network (100 mobile, 101 Wifi, 102 none; Wifi mode swaps 100 and 101) and new
     * packages (106), and tells the listener.
     */
    public void registerReceivers() {
        // Each receiver is made and registered once; repeat calls do nothing.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    int what;
                    // "No network" is checked first, so it wins over any connection type.
                    if (!AppUtils.isNetworkConnected(ctx)) {
                        what = 102;
                    } else if (AppUtils.isWifiConnected(ctx)) {
                        // Wifi mode swaps the two codes: Wifi reports 100 and mobile reports 101.
                        what = wifiMode ? 100 : 101;
                    } else {
                        what = wifiMode ? 101 : 100;
                    }
                    listener.sendEmptyMessage(what);
                }
            };
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (packageReceiver == null) {
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // For a "package:" URI the scheme-specific part is the package name.
                        listener.obtainMessage(106, data.getSchemeSpecificPart()).sendToTarget();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);
        }
    }

    // ---- what the local SOCKS relay asks ----

    /**
     * Finds the app behind a relayed connection and, when a usable order covers it and the target
     * is not black-listed, sends it through the order's proxy (signing in with the order id and
     * key).
     */
    void handleConnection(boolean tcp, String logPrefix, ProxyModel.Connection conn, int srcPort, String host, int port) {
        // Checked before any lookup; the connection keeps no order and goes direct.
        if (isBlackListed(host)) {
            Logger.debug(logPrefix + host + "在黑名单中，不走代理");
            return;
        }
        ProxyMonitor current = monitor;
        if (current == null) {
            return;
        }
        // The relay sees its own port; this maps it back to the app-side source port. The answer
        // is parsed as a decimal int below.
        String source = ICGVpnLibHelper.findTunByLocalPort(Integer.toString(srcPort));
        if (source == null) {
            Logger.debug(logPrefix + "查不到映射的源端口：" + srcPort);
            return;
        }
        String packageName = findPackage(tcp, Integer.parseInt(source));
        Order order = packageName != null ? current.findOrder(packageName) : null;
        if (order == null) {
            Logger.debug(logPrefix + host + ":" + port + "（" + packageName + "）没有对应的订单，不走代理");
            return;
        }
        // Setting the order makes the connection proxied; returning before this leaves it direct.
        conn.order = order;
        conn.appInfo = order.findApp(packageName);
        conn.username = order.getOrderId();
        // A null key signs in with an empty password.
        conn.password = order.getKey() != null ? order.getKey() : "";
        conn.trafficRecorder = current;
    }

    /** The package of the app that owns the local port, from the kernel's socket table. */
    private String findPackage(boolean tcp, int localPort) {
        // The cache is read first but used only as a fallback: a fresh /proc lookup wins because a
        // port may now belong to another app. The cache serves once the socket has left the table.
        String cached = portPackages.get(localPort);
        String[] tables = tcp ? new String[]{"/proc/net/tcp", "/proc/net/tcp6"} : new String[]{"/proc/net/udp", "/proc/net/udp6"};
        for (String table : tables) {
            int uid = findUid(table, localPort);
            if (uid >= 0) {
                // A uid shared by several packages maps to the first package only.
                String[] packages = context.getPackageManager().getPackagesForUid(uid);
                if (packages != null && packages.length > 0) {
                    portPackages.put(localPort, packages[0]);
                    return packages[0];
                }
            }
        }
        return cached;
    }

    /** The uid column of the line whose local address has this port, or -1. */
    private static int findUid(String table, int localPort) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(table));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // Columns are sl, local_address, rem_address, st, tx:rx, tr:when, retrnsmt, uid,
                // so the uid is index 7. Lines with 8 or fewer fields are skipped.
                if (fields.length > 7) {
                    String local = fields[1];
                    int colon = local.lastIndexOf(':');
                    // The port is hex after the last colon: "0100007F:1F90" gives 0x1F90 = 8080.
                    // lastIndexOf also fits the longer tcp6 addresses.
                    if (colon > 0 && Integer.parseInt(local.substring(colon + 1), 16) == localPort) {
                        return Integer.parseInt(fields[7]);
                    }
                }
            }
        } catch (Exception e) {
            Logger.warn("读取" + table + "失败", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return -1;
    }

    /** Keeps the relay's own socket out of the VPN; failing that the relay cannot work. */
    void protectSocket(Socket socket, ProxyModel.Connection conn) throws ProxyModel.ProxyException {
        ICGVpnService running = service;
        // An unprotected socket would be routed back into the VPN, so the relay's own connection
        // would loop through the tunnel.
        if (running == null || !running.protect(socket)) {
            throw new ProxyModel.ProxyException(ICGVpnProxyManager.EXCEPTION_CODE_PROTECT, "保护连接失败：" + conn.describe());
        }
    }

    /** Takes the quota the proxy reported when the order signed in. */
    void updateOrder(ProxyModel.Connection conn) {
        if (conn.order != null && conn.trafficStats != null) {
            // The remainder is clamped at 0: total 1000 and used 1200 give 0, not -200. dayUsed is
            // kept as it was.
            long remain = Math.max(0, conn.trafficStats.totalTraffic - conn.trafficStats.usedTraffic);
            conn.order.updateUsage(conn.order.getDayUsed(), remain);
        }
    }

    /**
     * Asks the platform again for the connection's order after the proxy refused its key; true
     * when the order is still usable (its key and quota are then renewed).
     */
    boolean refreshOrderKey(ProxyModel.Connection conn) {
        ProxyMonitor current = monitor;
        if (current == null || conn.order == null) {
            return false;
        }
        try {
            String answer = current.isUseOpenId()
                    ? requestByOpenId(current.getIdentity(), current.getReqType())
                    : requestByAccessToken(current.getIdentity(), current.getReqType());
            // A throwaway monitor only parses the answer. The current monitor is not replaced;
            // only the connection's Order is updated in place.
            ProxyMonitor fresh = createMonitor(current.isUseOpenId(), current.getIdentity());
            fresh.applyResponse(context, new ApiResponse(answer), current.getReqType());
            Order renewed = fresh.getOrder(conn.order.getOrderId());
            if (renewed == null || !renewed.isUsable()) {
                // A vanished order gets status 0, so it is no longer usable.
                conn.order.setStatus(renewed != null ? renewed.getStatus() : 0);
                return false;
            }
            conn.order.setKey(renewed.getKey());
            conn.order.updateUsage(renewed.getDayUsed(), renewed.getMonthRemain());
            conn.password = renewed.getKey() != null ? renewed.getKey() : "";
            return true;
        } catch (Exception e) {
            Logger.warn("刷新订单密钥失败", e);
            return false;
        }
    }
}
