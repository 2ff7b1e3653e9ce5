package com.cn21.flowcon.vpn;

import com.cn21.log.Logger;

import java.io.Closeable;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

/**
 * The state of the local SOCKS relay (TunSocksServer): one relayed connection, the proxy's
 * traffic report and the error that ends the relay.
 */
final class ProxyModel {

    /** How often a connection to the target or the proxy is tried again. */
    static final int MAX_RETRY = 2;

    private ProxyModel() {
    }

    /** Counts the traffic of a relayed connection against its order and app. */
    interface TrafficRecorder {
        void record(Order order, VpnAppInfo appInfo);
    }

    /** The traffic report the proxy sends after a successful sign-in. */
    static class TrafficStats {
        int remainingTime;
        long totalTraffic;
        long usedTraffic;
        long uptime;
    }

    /** An error that ends the relay itself, with the EXCEPTION_CODE_* to report. */
    static class ProxyException extends Exception {
        private final String code;

        ProxyException(String code, String message) {
            super(message);
            this.code = code;
        }

        String getCode() {
            return code;
        }
    }

    /** One connection of an app: local side, remote side and the SOCKS state between them. */
    static class Connection {
        boolean remoteOpened;
        int state;
        SocketChannel localChannel;
        SocketChannel remoteChannel;
        String host;
        int port;
        /** The order whose proxy carries this connection; null for a plain connection. */
        Order order;
        VpnAppInfo appInfo;
        String username;
        String password;
        TrafficStats trafficStats;
        TrafficRecorder trafficRecorder;
        boolean halfClosed;
        private boolean proxyAllowed = true;
        private int retries;

        boolean isProxied() {
            // setProxyAllowed(false) sends the connection direct while it keeps its order.
            return order != null && proxyAllowed;
        }

        void setProxyAllowed(boolean proxyAllowed) {
            this.proxyAllowed = proxyAllowed;
        }

        /** Counts one more try; false once MAX_RETRY tries are used. */
        boolean canRetry() {
            // The counter rises before the check. With MAX_RETRY 2 the first two calls give true
            // and later ones false. It is never reset.
            return ++retries <= MAX_RETRY;
        }

        String describe() {
            return "目标：" + host + ":" + port
                    + "，应用：" + (appInfo != null ? appInfo.getPackageName() : null)
                    + "，订单：" + (order != null ? order.getOrderId() : null)
                    + "，走代理：" + isProxied();
        }
    }

    /** Closes a channel or selector; null is ignored. */
    static void close(Closeable channel) {
        // Errors are logged, not thrown, so cleanup can go on with the next resource.
        if (channel != null) {
            try {
                channel.close();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /** Cancels the key and closes its channel. */
    static void close(SelectionKey key) {
        if (key != null) {
            // The key is cancelled first, so the selector stops selecting it before the channel is
            // closed.
            key.cancel();
            close(key.channel());
        }
    }
}
