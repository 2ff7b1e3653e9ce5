/*
 * Stand-in for the device's VPN interface (android.net.VpnService.Builder and the TUN device it
 * makes) under the host: a Robolectric shadow, registered in src/test/resources/robolectric.properties.
 * The JVM cannot run the framework's Builder (it parses addresses with libcore calls, and asks the
 * system's VPN manager for the TUN device). This one keeps the configuration the VPN SDK gives,
 * lets in only apps installed on the device, and establish() answers a descriptor that moves no
 * packets.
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

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    /** The apps the last established interface routes (addAllowedApplication). */
    private static final List<String> established = Collections.synchronizedList(new ArrayList<String>());

    @RealObject
    private VpnService.Builder realBuilder;

    private final List<String> allowed = new ArrayList<>();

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

    /** The read end of a pipe nothing writes to: a TUN device that moves no packets. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        established.clear();
        established.addAll(allowed);
        return ParcelFileDescriptor.createPipe()[0];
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
