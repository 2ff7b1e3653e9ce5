/*
 * Stand-in for the VPN tunnel's native library (llk, called through
 * com.cn21.flowcon.vpn.ICGVpnLibHelper): a Robolectric shadow, registered in
 * src/test/resources/robolectric.properties. The tunnel is a device part: it moves no packets.
 * runVpn blocks, as the native loop does, until stopVpn is called.
 */
package com.cn21.flow800.host;

import com.cn21.flowcon.vpn.ICGVpnLibHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = ICGVpnLibHelper.class, isInAndroidSdk = false)
public class ShadowICGVpnLibHelper {

    private static final Object LOCK = new Object();

    private static boolean stopRequested;

    private static int looping;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library; the class's static fields keep their default values
    }

    @Implementation
    protected static int runVpn(int tunFd, int mtu, String tunLocalAddress, String tunNetMask,
                                String tunDefaultProxyAddress, String udpRemoteProxyAddress, int isBridge) {
        synchronized (LOCK) {
            looping++;
            try {
                while (!stopRequested) {
                    LOCK.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                looping--;
                stopRequested = false;
            }
        }
        return 0;
    }

    @Implementation
    protected static void stopVpn() {
        synchronized (LOCK) {
            stopRequested = true;
            LOCK.notifyAll();
        }
    }

    /** Between tests: ends a tunnel loop still running, and forgets a stop no loop took. */
    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            stopRequested = looping > 0;
            LOCK.notifyAll();
        }
    }
}
