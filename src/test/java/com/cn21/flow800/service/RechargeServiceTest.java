/*
 * Checks how the recharge alarm and RechargeService handle pending special-activity recharges.
 * Each test stores pending rows and has AlarmUtils schedule the alarm. fireAlarm then finds that
 * alarm by its action, sends its PendingIntent, picks out the RechargeService start it caused and
 * runs the service by hand. Waiting for the service to stop itself marks the end of its work.
 * Results are read from the backend balance, SpecialRechargeDao and the notifications titled
 * 活动流量充值. The cases are a successful submission, an activity already recharged (shown once, even
 * after a second sweep), an empty queue that removes the alarm, and an uninstalled app whose row
 * stays pending.
 */
package com.cn21.flow800.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.AlarmUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A special activity taken part in from its page leaves a pending recharge and the three-hour
 * alarm (Flow800JsObject.participateActivity); the alarm's AlarmRecharge broadcast starts
 * RechargeService, which submits the recharge and tells the user in a notification.
 */
public class RechargeServiceTest extends AppTestCase {

    private static final String GAME = "com.example.game";

    private final Context context = FLApplication.getInstance();

    private static void participate(String activityId, String appId, String phone) {
        ActivityParticipation task = new ActivityParticipation();
        task.setActivity_id(activityId);
        task.setApp_id(appId);
        task.setPhone_num(phone);
        task.setStatus("0");
        task.setStartDate(new Date());
        SpecialRechargeDao.getInstance().insertRecharge(task);
    }

    /** Fires the scheduled AlarmRecharge alarm and runs the service its receiver started. */
    private RechargeService fireAlarm() throws Exception {
        // Fails with a message rather than a null pointer when no alarm is scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = rechargeAlarm();
        assertNotNull("no recharge alarm", alarm);
        Intent started = sendAndFindRechargeService(alarm);
        assertNotNull("AlarmRecharge started no RechargeService", started);
        // The receiver only records the start, so the service is built from that intent and its
        // create and start command are run here.
        ServiceController<RechargeService> controller = Robolectric.buildService(RechargeService.class, started).create().startCommand(0, 1);
        return controller.get();
    }

    /** The repeating alarm AlarmUtils sets for AlarmRecharge, or null. */
    private ShadowAlarmManager.ScheduledAlarm rechargeAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null
                    && "com.cn21.flow800.action.AlarmRecharge".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    private Intent sendAndFindRechargeService(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Clears earlier starts so only one caused by this send is found, and the 10 ms idle lets
        // the AlarmRecharge receiver run.
        shadowOf(FLApplication.getInstance()).clearStartedServices();
        alarm.operation.send();
        idleFor(10);
        for (Intent i : shadowOf(FLApplication.getInstance()).getAllStartedServices()) {
            if (RechargeService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** The recharge messages shown (titled 活动流量充值...), oldest first. */
    private List<Notification> rechargeNotifications() {
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications()) {
            // A notification without a title reads as "" and is skipped.
            if (n.extras.getString(Notification.EXTRA_TITLE, "").startsWith("活动流量充值")) {
                list.add(n);
            }
        }
        return list;
    }

    private Notification latestNotification() {
        List<Notification> all = rechargeNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void alarmSubmitsThePendingRechargeAndNotifies() throws Exception {
        String phone = "13312341001";
        signIn(phone);
        int before = HostStandIns.backend().balance(phone);
        install(GAME);
        participate("1001", GAME, phone);
        AlarmUtils.startPollingRechargeService(context);

        RechargeService service = fireAlarm();
        waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());

        // A successful submission raises the balance by exactly 500, empties the pending queue and
        // records the success for this activity and phone.
        assertEquals(before + 500, HostStandIns.backend().balance(phone));
        assertTrue(SpecialRechargeDao.getInstance().queryPending().isEmpty());
        assertTrue(SpecialRechargeDao.getInstance().isRechargeSuccess("1001", phone));
        Notification n = latestNotification();
        assertEquals("活动流量充值成功", n.extras.getString(Notification.EXTRA_TITLE));
        // The phone is shown masked to its first three and last four digits, e.g. 13312341001
        // appears as 133****1001.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("133****1001"));
    }

    @Test
    public void alreadyRechargedIsCompletedAndASweepTellsItOnce() throws Exception {
        String phone = "13312341002";
        signIn(phone);
        install(GAME);
        // the traffic was already taken, e.g. straight from the activity page
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", "1005");
        params.put("is_check", "2");
        // The request goes straight to the backend for activity 1005 before the row exists, so the
        // service's later submission for 1005 meets an earlier recharge.
        ActivityApi.getInstance().requestObject(ServerConfig.getSinglePointUrl() + "specialActivityTrafficRecharge.do", params, ApiResponse2.class);
        participate("1005", GAME, phone);
        AlarmUtils.startPollingRechargeService(context);

        RechargeService service = fireAlarm();
        waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());

        assertTrue(SpecialRechargeDao.getInstance().queryPending().isEmpty());
        Notification n = latestNotification();
        assertEquals("活动流量充值失败", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("已充值过"));

        // a later sweep over the same activity finds its message stored and tells nothing new
        SpecialRechargeDao.getInstance().markPending("1005");
        RechargeService again = fireAlarm();
        waitFor("the service to stop", () -> shadowOf(again).isStoppedBySelf());
        // The count stays at one, so the second sweep showed nothing new.
        assertEquals(1, rechargeNotifications().size());
    }

    @Test
    public void nothingPendingCancelsTheAlarmAndAppsNotInstalledAreNotSubmitted() throws Exception {
        AlarmUtils.startPollingRechargeService(context);
        // With nothing pending, sending the alarm starts no RechargeService, and afterwards the
        // alarm is no longer scheduled.
        assertNull(sendAndFindRechargeService(rechargeAlarm()));
        assertNull(rechargeAlarm());

        String phone = "13312341003";
        signIn(phone);
        // This package is never installed, unlike GAME in the other tests.
        participate("1001", "com.example.absent", phone);
        AlarmUtils.startPollingRechargeService(context);
        RechargeService service = fireAlarm();
        // The service has stopped itself already, with no waiting, and its row is still pending
        // for a later sweep.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, SpecialRechargeDao.getInstance().queryPending().size());
    }
}
