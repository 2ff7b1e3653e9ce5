package com.cn21.flow800.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cn21.flow800.host.HostStandIns;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the program in its host: the stand-ins (stubs/host) run for the
 * class, before Robolectric creates FLApplication from the manifest (its onCreate talks to the push
 * server), and the app's server setting points at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final long TIMEOUT_MS = 10000;

    @BeforeClass
    public static void startStandIns() throws IOException {
        HostStandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        HostStandIns.stop();
    }

    /**
     * Runs the main looper (its clock moves 10 ms a turn, real time passes for the app's
     * background threads) until the condition holds; fails after ten seconds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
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
