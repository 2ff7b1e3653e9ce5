/*
 * Drives PackageBroadcastReceiver by hand with package-added and package-removed intents for GAME.
 * packageBroadcast listens for the app's "installChange" broadcast, hands the system intent only
 * to the PackageBroadcastReceiver found for it, waits for the first installChange and returns it.
 * The install test stores a pending participation row for the signed-in phone first. It then runs
 * the RechargeService the receiver started and checks the balance and the pending queue. The
 * removal test checks only the status value and that no RechargeService start was recorded.
 */
package com.cn21.flow800.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.service.RechargeService;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The system's package broadcasts: an installed app is told to the download buttons
 * ("installChange") and has its pending special-activity recharge submitted (RechargeService for
 * that package); a removed one is only told.
 */
public class PackageBroadcastReceiverTest extends AppTestCase {

    private static final String GAME = "com.example.game";

    private final Context context = FLApplication.getInstance();
    /**
     * Starts empty for each test; it is read only after waitFor sees an element, and only the
     * first one is returned.
     */
    private final List<Intent> installChanges = new ArrayList<>();
    private final BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            installChanges.add(intent);
        }
    };

    private Intent packageBroadcast(String action) {
        // Registered before the receiver runs, so an installChange it sends at once is not missed,
        // and unregistered once one has arrived.
        context.registerReceiver(listener, new IntentFilter("installChange"));
        // Clears earlier starts, such as any from sign-in, so rechargeServiceStarted only sees
        // starts this broadcast caused.
        shadowOf(FLApplication.getInstance()).clearStartedServices();
        // the system's broadcast to the receiver the manifest declares (Robolectric's own
        // delivery drops the filter's package: scheme, so the receiver is handed the intent here)
        Intent intent = new Intent(action, Uri.parse("package:" + GAME));
        for (BroadcastReceiver r : shadowOf(FLApplication.getInstance()).getReceiversForIntent(intent)) {
            if (r instanceof PackageBroadcastReceiver) {
                r.onReceive(context, intent);
            }
        }
        waitFor("installChange", () -> !installChanges.isEmpty());
        context.unregisterReceiver(listener);
        return installChanges.get(0);
    }

    /**
     * Returns the first recorded start naming RechargeService, or null when none happened since
     * the clear in packageBroadcast.
     */
    private static Intent rechargeServiceStarted() {
        for (Intent i : shadowOf(FLApplication.getInstance()).getAllStartedServices()) {
            if (RechargeService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void installedAppIsToldAndItsRechargeSubmitted() {
        String phone = "13312343001";
        signIn(phone);
        ActivityParticipation task = new ActivityParticipation();
        task.setActivity_id("1001");
        task.setApp_id(GAME);
        task.setPhone_num(phone);
        task.setStatus("0");
        task.setStartDate(new Date());
        SpecialRechargeDao.getInstance().insertRecharge(task);
        int before = HostStandIns.backend().balance(phone);

        Intent told = packageBroadcast(Intent.ACTION_PACKAGE_ADDED);
        // The added broadcast carries installStatue 1, and the removal test expects 2.
        assertEquals(1, told.getIntExtra("installStatue", 0));
        assertEquals(GAME, told.getStringExtra("packageName"));

        Intent start = rechargeServiceStarted();
        assertEquals(GAME, start.getStringExtra("fl_packagename"));
        // The start is only recorded, not run, so the service is built from that same intent,
        // which keeps its fl_packagename extra.
        RechargeService service = Robolectric.buildService(RechargeService.class, start).create().startCommand(0, 1).get();
        // The recharge runs off the main thread, and the service stopping itself marks it done.
        waitFor("the recharge", () -> shadowOf(service).isStoppedBySelf());
        assertEquals(before + 500, HostStandIns.backend().balance(phone));
        assertTrue(SpecialRechargeDao.getInstance().queryPending().isEmpty());
    }

    @Test
    public void removedAppIsOnlyTold() {
        Intent told = packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertEquals(2, told.getIntExtra("installStatue", 0));
        assertNull(rechargeServiceStarted());
    }
}
