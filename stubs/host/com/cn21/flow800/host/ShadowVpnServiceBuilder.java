/*
 * Stand-in for the device's VPN interface (android.net.VpnService.Builder and the TUN device it
 * makes) under the host: a Robolectric shadow, registered in src/test/resources/robolectric.properties.
 * The JVM cannot run the framework's Builder (it parses addresses with libcore calls, and asks the
 * system's VPN manager for the TUN device). This one takes the addresses and routes as given,
 * lets in only apps installed on the device (as the framework's does), keeps which apps the last
 * interface routes, and establish() answers a descriptor that moves no packets.
 */
package com.cn21.flow800.host;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    /** The apps the last established interface routes (addAllowedApplication). */
    private static final List<String> established = Collections.synchronizedList(new ArrayList<String>());

    @RealObject
    private VpnService.Builder realBuilder;

    private final List<String> allowed = new ArrayList<>();

    /**
     * Both arguments are ignored here, unlike the framework's Builder, which throws
     * IllegalArgumentException on a bad address or prefix length.
     */
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        allowed.add(packageName);
        return realBuilder;
    }

    /** The TUN device: the read end of a pipe nothing writes to. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        // This stub never returns null, unlike the framework, which does when the app is not
        // prepared or its VPN was revoked.
        established.clear();
        established.addAll(allowed);
        return new Tun(ParcelFileDescriptor.createPipe()[0]);
    }

    /**
     * The device as the tunnel takes it over (detachFd): the number is one this stand-in hands
     * out, since the host cannot detach a descriptor from the JVM, and the tunnel stand-in
     * (ShadowICGVpnLibHelper) reads nothing from it. Once detached, close() leaves it, as on a
     * device.
     */
    private static final class Tun extends ParcelFileDescriptor {
        private static final AtomicInteger numbers = new AtomicInteger(1000);
        private volatile boolean detached;

        Tun(ParcelFileDescriptor end) {
            super(end);
        }

        @Override
        public int detachFd() {
            detached = true;
            return numbers.incrementAndGet();
        }

        @Override
        public void close() throws IOException {
            if (!detached) {
                super.close();
            }
        }
    }

    /** The apps the VPN interface last established routes. */
    public static List<String> establishedApps() {
        synchronized (established) {
            return new ArrayList<>(established);
        }
    }

    @Resetter
    public static void reset() {
        established.clear();
    }
}
