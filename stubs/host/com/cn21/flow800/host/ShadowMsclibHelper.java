/*
 * Stand-in for the native msclib (com.cn21.msclib.Helper, System.loadLibrary("msclib")): a
 * Robolectric shadow, registered in src/test/resources/robolectric.properties, that loads no
 * library and answers each called value from msclib.properties (local values, see LocalSecrets).
 */
package com.cn21.flow800.host;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import com.cn21.flow800.config.AppConfig;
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
        restoreAppConfig();
        Log.i("Helper", "init !");
    }

    /** Whether AppConfig has loaded (its static block asks sabf74 once). */
    private static boolean appConfigLoaded;
    private static String[] loadedKeys;

    /**
     * On a device onCreate runs once a process; the host starts the application once a test in one
     * JVM, where AppConfig's statics live on after initAppConfig decrypted them in place. Each start
     * gets them back as the classes loaded them. (The key holders are classes of their own, so
     * reading them does not load AppConfig, whose static block needs the application instance.)
     */
    private static void restoreAppConfig() {
        if (loadedKeys == null) {
            loadedKeys = new String[]{AppConfig.KeyHolderOne.key, AppConfig.KeyHolderTwo.key, AppConfig.KeyHolderFour.key};
            return;
        }
        AppConfig.KeyHolderOne.key = loadedKeys[0];
        AppConfig.KeyHolderTwo.key = loadedKeys[1];
        AppConfig.KeyHolderFour.key = loadedKeys[2];
        if (appConfigLoaded) {
            AppConfig.secret = new String(LocalSecrets.value("sabf74"));
        }
    }

    /** AppConfig.secret, encrypted under the local certificate's signature. */
    @Implementation
    protected static byte[] sabf74() {
        appConfigLoaded = true;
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
