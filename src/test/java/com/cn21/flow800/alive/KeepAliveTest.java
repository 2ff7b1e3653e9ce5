/*
 * Exercises the keep-alive wake-ups under Robolectric by resetting FLApplication's static
 * appStarted flag before each test. Each test then fires the scheduled job, a connectivity
 * broadcast or screen-off/on broadcasts and checks whether the flag flips and what was started.
 * The shadow queues of started services and activities give up each entry as it is read, so every
 * getNext call sees only starts not yet consumed. JobParameters has to be built by reflection
 * because the job service needs one to run.
 */
package com.cn21.flow800.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Keep-alive, which the server turns on (A@IS_KEEP_ALIVE, HomePresenter's KeepAliveCallback):
 * the scheduled job and the connectivity broadcast wake a process whose app is not marked
 * started, only while keep-alive is on.
 */
public class KeepAliveTest extends AppTestCase {

    /**
     * Broadcasts and system services go through the application context, whose shadow records the
     * services and activities started.
     */
    private final Context context = FLApplication.getInstance();

    /**
     * Static fields outlive a single test. Without this reset, a test that ran earlier and woke
     * the app would leave the flag true for the next one.
     */
    @Before
    public void processNotStartedByTheApp() {
        // the state both wake-ups check: a process in which FLApplication is not marked started
        ReflectionHelpers.setStaticField(FLApplication.class, "appStarted", false);
    }

    /** What JobScheduler hands the service for job 100 (the class has no public constructor). */
    private static JobParameters job() {
        // The constructor is found by argument types in this exact order, so any mismatch with the
        // platform's constructor fails the lookup. The third argument, 100, is the job id.
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, 100), ClassParameter.from(PersistableBundle.class, new PersistableBundle()),
                ClassParameter.from(Bundle.class, new Bundle()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
    }

    private void connectivityChanges() {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The flag is read only after idleFor so the broadcast's receivers have had a chance to
        // run.
        idleFor(10);
    }

    @Test
    public void keepAliveOnSchedulesTheJobAndWakesTheApp() {
        // Drops earlier service starts so the next started service is the one caused by turning
        // keep-alive on.
        shadowOf(FLApplication.getInstance()).clearStartedServices();
        FLApplication.setNeedKeepAlive(true);

        Intent start = shadowOf(FLApplication.getInstance()).getNextStartedService();
        assertNotNull("keep-alive started no service", start);
        assertEquals(KeepAliveJobHelper.KeepAliveJobService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run a started service on its own, so it is created and given a
        // start command here. Job 100 is looked up only after that.
        KeepAliveJobHelper.KeepAliveJobService service = Robolectric
                .buildService(KeepAliveJobHelper.KeepAliveJobService.class, start).create().startCommand(0, 1).get();
        JobInfo scheduled = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(100);
        assertEquals(KeepAliveJobHelper.KeepAliveJobService.class.getName(), scheduled.getService().getClassName());

        // All three checks together mean the job marked the app started, then finished itself and
        // asked to be rescheduled.
        assertTrue(service.onStartJob(job()));
        assertTrue(FLApplication.getAppStarted());
        assertTrue(shadowOf(service).getIsJobFinished());
        assertTrue(shadowOf(service).getIsRescheduleNeeded());

        // Clears the flag again so the connectivity wake-up is seen apart from the job's.
        ReflectionHelpers.setStaticField(FLApplication.class, "appStarted", false);
        connectivityChanges();
        assertTrue(FLApplication.getAppStarted());
    }

    @Test
    public void keepAliveOffWakesNothing() {
        // Keep-alive is never turned on in this test, so both the broadcast and the job must leave
        // the flag false.
        connectivityChanges();
        assertFalse(FLApplication.getAppStarted());

        KeepAliveJobHelper.KeepAliveJobService service = Robolectric
                .buildService(KeepAliveJobHelper.KeepAliveJobService.class).create().get();
        service.onStartJob(job());
        assertFalse(FLApplication.getAppStarted());
        // Unlike the keep-alive-on case, the job is not reported finished.
        assertFalse(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void screenOffOpensTheOnePixelPageOnceAndScreenOnClosesIt() {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleFor(10);
        Intent open = shadowOf(FLApplication.getInstance()).getNextStartedActivity();
        // The first screen-off must start OnePixelActivity, and its window must be exactly 1 by 1.
        assertEquals(OnePixelActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<OnePixelActivity> controller = Robolectric.buildActivity(OnePixelActivity.class, open).setup();
        OnePixelActivity page = controller.get();
        assertEquals(1, page.getWindow().getAttributes().width);
        assertEquals(1, page.getWindow().getAttributes().height);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleFor(10);
        // The first start was already taken from the queue, so null here means the second
        // screen-off started no new page.
        assertNull(shadowOf(FLApplication.getInstance()).getNextStartedActivity());

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idleFor(10);
        assertTrue(page.isFinishing());
        // Tears the activity down so it does not outlive the test.
        controller.destroy();
    }
}
