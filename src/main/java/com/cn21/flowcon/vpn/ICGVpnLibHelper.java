/*
 * Wraps a native VPN forwarder loaded through JNI: start runs the blocking native runVpn on a
 * daemon thread, and stop asks the native side to end through stopVpn. Static state is shared
 * under the class lock: the running flag, whether the thread reached runVpn, and two maps from
 * source-port strings to tunnel ports and to UDP ids, which the record and find methods maintain.
 * The thread's finally block resets running and clears both maps when forwarding ends or fails.
 */
package com.cn21.flowcon.vpn;

import android.os.ParcelFileDescriptor;

import com.cn21.b.Logger;

import java.util.HashMap;

public final class ICGVpnLibHelper {

    static {
        System.loadLibrary("llk");
    }

    /**
     * 启动vpn服务的执行线程
     */
    private static Thread vpnThread;

    /**
     * Set true by start under the class lock and set false only by the forwarding thread's
     * finally, so after stop, start keeps returning early until that thread has finished.
     */
    static boolean running = false;

    /** Whether the thread has entered runVpn; stop calls stopVpn only then. */
    private static boolean inRunVpn;

    /**
     * Created on the first start, then cleared but kept when each run ends.
     */
    static HashMap<String, String> localPortMap;

    static HashMap<String, String> udpIdMap;

    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns at once if a run is active. Otherwise it marks the run as running before the thread
     * exists, so a second call while the thread is starting is also ignored.
     */
    public static synchronized void start(final ProxyController proxyController, final ParcelFileDescriptor tun, final int mtu,
                                          final String tunLocalAddress, final String tunNetMask, final String tunDefaultProxyAddress,
                                          final String udpRemoteProxyAddress, final boolean isBridge) {
        if (running) {
            Logger.debug("本地vpn已经在运行");
            return;
        }
        if (localPortMap == null) {
            localPortMap = new HashMap<>();
        }
        if (udpIdMap == null) {
            udpIdMap = new HashMap<>();
        }

        running = true;
        inRunVpn = false;
        vpnThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.debug("本地vpn开始运行");
                try {
                    synchronized (ICGVpnLibHelper.class) {
                        // A stop that came before this point cleared vpnThread: runVpn is not entered.
                        inRunVpn = tun != null && vpnThread == Thread.currentThread();
                    }
                    // A null tun also skips runVpn, leaving only the finally block to reset state.
                    if (inRunVpn) {
                        // detachFd hands the raw descriptor to native code, so closing the
                        // ParcelFileDescriptor afterwards no longer closes it; the bridge flag is
                        // passed as 1 or 0.
                        runVpn(tun.detachFd(), mtu, tunLocalAddress, tunNetMask, tunDefaultProxyAddress, udpRemoteProxyAddress,
                                isBridge ? 1 : 0);
                    }
                } catch (Exception e) {
                    Logger.warn("启动vpn失败", e);
                    // When a controller was given, the failure is reported to it with the
                    // unknown-exception code and the stack trace.
                    if (proxyController != null) {
                        proxyController.reportException(ICGVpnProxyManager.EXCEPTION_CODE_UNKNOWN, "本地VPN运行失败", Logger.stackTraceOf(e));
                    }
                } finally {
                    running = false;
                    localPortMap.clear();
                    udpIdMap.clear();
                }
            }
        });
        vpnThread.setDaemon(true);
        vpnThread.start();
    }

    /**
     * 关闭vpn转发
     */
    public static synchronized void stop() {
        // stopVpn is called only once runVpn was entered, and clearing vpnThread makes a thread
        // that has not yet reached its check skip runVpn. running stays true until that thread's
        // finally runs.
        if (running) {
            Logger.debug("本地vpn结束运行");
            if (inRunVpn) {
                stopVpn();
            }
            vpnThread = null;
        }
    }

    /**
     * Needs a prior start, which creates the map. A nonpositive tunnel port deletes the entry:
     * recordTunVisitPort(40000, 51234) maps "51234" to "40000", and recordTunVisitPort(0, 51234)
     * removes it.
     */
    public static synchronized void recordTunVisitPort(int tunnelPort, int sourcePort) {
        if (tunnelPort <= 0) {
            localPortMap.remove(Integer.toString(sourcePort));
        } else {
            localPortMap.put(Integer.toString(sourcePort), Integer.toString(tunnelPort));
        }
    }

    /**
     * Follows the same rule as recordTunVisitPort, keyed by source port with the UDP id as value;
     * only additions are logged.
     */
    public static synchronized void recordTunUdpID(int tunnelUdpId, int sourcePort) {
        if (tunnelUdpId <= 0) {
            udpIdMap.remove(Integer.toString(sourcePort));
        } else {
            Logger.debug("添加指定udp的ID与源端口的映射：" + tunnelUdpId + "-" + sourcePort);
            udpIdMap.put(Integer.toString(sourcePort), Integer.toString(tunnelUdpId));
        }
    }

    /**
     * Returns null before the first start and for unknown keys.
     */
    public static synchronized String findTunByLocalPort(String localPort) {
        return localPortMap != null ? localPortMap.get(localPort) : null;
    }

    /**
     * The lookup key is the source-port string that recordTunUdpID writes.
     */
    public static synchronized String findTunByUdpId(String udpId) {
        return udpIdMap != null ? udpIdMap.get(udpId) : null;
    }

    /**
     * 打印vpn转发信息的日志
     */
    public static void logVpn(final String id, final String vpn, final String log) {
        // Joins the parts as id(vpn): log under one debug prefix.
        String logInfo = id + "(" + vpn + "): " + log;
        Logger.debug("本地VPN ->" + logInfo);
    }

    /**
     * Blocks the forwarding thread until the native run ends; its return value is not used.
     */
    static native int runVpn(int tunFd, int mtu, String tunLocalAddress, String tunNetMask, String tunDefaultProxyAddress,
                             String udpRemoteProxyAddress,
                             int isBridge);

    private static native void stopVpn();
}
