/*
 * Stand-in for the native msclib (com.cn21.msclib.Helper, System.loadLibrary("msclib")): a
 * Robolectric shadow, registered in src/test/resources/robolectric.properties, that loads no
 * library and answers each called value from msclib.properties (local values, see LocalSecrets).
 */
package com.cn21.flow800.host;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import com.cn21.msclib.Helper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Helper.class, isInAndroidSdk = false)
public class ShadowMsclibHelper {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library under the host
    }

    /**
     * FLApplication calls init() first thing in onCreate. On a device the library then reads the
     * APK's own certificate; here the app's package gets the local certificate, before
     * initAppConfig reads its signature (no test code runs between the host creating the
     * application and its onCreate).
     */
    @Implementation
    protected static void init() {
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            LocalCertificate.install(app);
        }
        Log.i("Helper", "init !");
    }

    /** AppConfig.secret, encrypted under the local certificate's signature. */
    @Implementation
    protected static byte[] sabf74() {
        return LocalSecrets.value("sabf74");
    }

    /** AppConfig.KeyHolderFour.key (push secret), encrypted under the local certificate's signature. */
    @Implementation
    protected static byte[] sa8cc2() {
        return LocalSecrets.value("sa8cc2");
    }

    /** AppConfig.KeyHolderThree.key (VPN platform secret), used as is. */
    @Implementation
    protected static byte[] sa3992() {
        return LocalSecrets.value("sa3992");
    }
}
