package com.cn21.flow800.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.alive.KeepAliveJobHelper;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.db.cache.DatabaseManager;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;
import com.cn21.push.NewPushServiceManager;

import java.io.IOException;
import java.time.Duration;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests that run the program in its host: the stand-ins (stubs/host) run for the
 * class, before Robolectric creates FLApplication from the manifest (its onCreate talks to the push
 * server), and the app's server setting points at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** A China Telecom number of Guangzhou (stand-in seed: operator 1, city CN4401). */
    public static final String PHONE = "18902001234";

    /**
     * Wall-clock time, not looper time.
     */
    private static final long TIMEOUT_MS = 10000;

    /**
     * The network that was active before going off line. It is null while on line and is restored
     * by online(true).
     */
    private static NetworkInfo network;

    @BeforeClass
    public static void startStandIns() throws IOException {
        HostStandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        HostStandIns.stop();
    }

    /**
     * A phone starts a process for each start of the app; Robolectric runs all tests in one, where
     * the app's statics outlive each test's Application. Made anew for each test: the old API
     * client (it keeps the Application, and so the login, it was made with), ButterKnife's click
     * debounce (left off when its re-enabling post went with an earlier test's looper) and the
     * database helper (its rows would outlive the test).
     */
    @Before
    public void freshClients() {
        // The net.api ActivityApi, not the net.api3 class imported above, which has the same
        // simple name.
        ReflectionHelpers.setStaticField(com.cn21.flow800.net.api.ActivityApi.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Both fields are cleared under the class's monitor, so code synchronized on
        // DatabaseManager.class sees both cleared or neither.
        synchronized (DatabaseManager.class) {
            ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
            ReflectionHelpers.setStaticField(DatabaseManager.class, "cacheHelper", null);
        }
    }

    /**
     * Dropped after each test, so that the next test's Application makes its own: the default
     * EventBus (fragments registered), LocalBroadcastManager (receivers, context), the push SDK's
     * manager, whose timer would start the push service once a minute for every Application so
     * far, the VPN SDK's manager (its network receiver was registered on the earlier Application),
     * and keep-alive (off, its job service not started, as in a new process).
     */
    @After
    public void dropAppStatics() {
        // Comes first, so a test that went off line does not leave the next test with no network
        // and the server at the unreachable address.
        online(true);
        ReflectionHelpers.setStaticField(FLApplication.class, "needKeepAlive", false);
        ReflectionHelpers.setStaticField(KeepAliveJobHelper.class, "jobService", null);
        NewPushServiceManager push = ReflectionHelpers.getStaticField(NewPushServiceManager.class, "instance");
        // The timer is cancelled before the manager is dropped; dropping only the reference would
        // leave its thread running.
        Timer rebind = push == null ? null : ReflectionHelpers.getField(push, "timer");
        if (rebind != null) {
            rebind.cancel();
            ReflectionHelpers.setField(push, "timer", null);
        }
        ReflectionHelpers.setStaticField(NewPushServiceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ICGVpnProxyManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a phone in as the login screen does: the SMS code, clientLogin.do, the login kept. */
    protected static UserInfo signIn(String phone) {
        ActivityApi.getInstance().getCheckCode(phone).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(phone);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(phone, code, 1).toBlocking().first();
        CitySelectionRecorder.saveUserLogin(app(), phone, info);
        return info;
    }

    /** An app of that package installed on the phone. */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The phone off line (no active network, the server out of reach), or back on line. */
    protected static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first call that goes off line saves the network; a second one keeps it rather
        // than saving null.
        if (!online && network == null) {
            network = cm.getActiveNetworkInfo();
        }
        // On line without an earlier off line call: there is nothing to restore, and the server
        // setting is left as it is.
        if (online && network == null) {
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
        ServerConfig.setServer(online ? HostStandIns.root() : "http://127.0.0.1:1");
        if (online) {
            network = null;
        }
    }

    /**
     * Runs the main looper (its clock moves 10 ms a turn, real time passes for the app's
     * background threads) until the condition holds; fails after ten seconds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // The clock moves before each check, so even a condition already true costs one 10 ms
            // turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // Tested after the condition, so a turn that makes it true just at the deadline still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main looper holds, moving its clock on by ms. */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
