/*
 * Runs the push SDK inside the test. The test creates NewPushService and hands its binder to
 * bindService, while HostStandIns.push() plays the broker, counting subscriptions, publishing
 * messages and reporting acks. Robolectric only records startService calls, so deliverStarts pulls
 * those that resolve to NewPushService and passes them to onStartCommand. It is called inside
 * waitFor so starts made later by background threads are also handed over. The tests cover a
 * message becoming a notification, reconnecting through the keep-alive alarm, and the local cache
 * and server answers of subscribePub and unSubscribePub.
 */
package com.cn21.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.host.PushStandIn;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.push.mqtt.MqttClientManager;
import com.cn21.push.net.NetAccessor;
import com.cn21.push.service.NewPushService;
import com.cn21.push.util.PushPreferences;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The push SDK as FLApplication starts it: registerApp, bindPushService (the elected admin service
 * fetches the broker from register.do and connects), subscribePub, and a published message to the
 * app's notification.
 */
public class PushServiceTest extends AppTestCase {

    /** The app's public account (FLApplication.initPushService). */
    private static final long PUB_ID = 3276051L;

    /**
     * Robolectric runs no service for bindService or startService: it hands a bound connection the
     * binder a test sets, and records started intents. The test plays the system's part for the
     * app's NewPushService: it creates the service and hands its binder to bindService.
     */
    private static NewPushService hostPushService(Application app) {
        // create() runs onCreate only. Commands reach the service solely through deliverStarts.
        NewPushService service = Robolectric.buildService(NewPushService.class).create().get();
        // Any bindService to this component now receives the real service's binder, as the system
        // would give it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewPushService.class),
                service.onBind(new Intent("com.cn21.push.service.INewPushService")));
        return service;
    }

    /** Delivers the recorded startService intents (messages, alarms) that resolve to NewPushService. */
    private static void deliverStarts(Application app, NewPushService service) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Resolving through the package manager also catches intents that name only an action.
            // Starts for other services are taken from the record and dropped.
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info != null && NewPushService.class.getName().equals(info.serviceInfo.name)) {
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    private static JsonObject groupMessage(String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("sendTime", "2017-06-01 10:00:00");
        m.addProperty("msgType", "TEXT");
        m.addProperty("display", "3");
        return m;
    }

    /**
     * Returns the first posted notification whose title matches, or null if there is none.
     */
    private static Notification notificationTitled(Application app, String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void publishedMessageShowsNotificationAndKeepAliveReconnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewPushService service = hostPushService(app);
        PushStandIn push = HostStandIns.push();

        // Both the subscription and the saved openId come from the app's own start; the test
        // itself subscribes to nothing here.
        waitFor("the broker subscription of the app's topic", () -> push.subscriptions(PUB_ID) > 0);
        waitFor("the subscription's openId saved", () -> !TextUtils.isEmpty(UserPrefs.getPushSubscribeOpenid(app)));

        long msgId = push.publish(PUB_ID, groupMessage("流量到账", "您的500M流量已到账"));
        waitFor("the notification", () -> {
            deliverStarts(app, service);
            return notificationTitled(app, "流量到账") != null;
        });
        // Written as Integer.valueOf(201).equals so a null ack, before delivery, counts as not yet
        // acknowledged rather than throwing.
        waitFor("the ack (delivered to the app)", () -> Integer.valueOf(201).equals(push.ack(msgId)));

        // the connection drops; the keep-alive alarm brings it back, subscribed again
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm keepAlive = null;
        // Keeps the last scheduled alarm whose PendingIntent carries the keep-alive action. The
        // PendingIntent is null for listener alarms, so those are skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && "cn21Push.KEEP_ALIVE".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                keepAlive = alarm;
            }
        }
        assertTrue("keep-alive alarm set", keepAlive != null);
        // Counts subscriptions before the drop, so the later check proves a new subscribe was made
        // after reconnecting.
        int subscribed = push.subscriptions(PUB_ID);
        MqttClientManager.getInstance().getMqttClient().disconnectForcibly();
        assertFalse(MqttClientManager.getInstance().getMqttClient().isConnected());
        // Firing only records the alarm's start intent; deliverStarts hands it to the service,
        // which reconnects.
        alarms.fireAlarm(keepAlive);
        deliverStarts(app, service);
        // The client is null-checked because the manager may not hold one while it reconnects.
        waitFor("the reconnection", () -> MqttClientManager.getInstance().getMqttClient() != null
                && MqttClientManager.getInstance().getMqttClient().isConnected());
        waitFor("the subscription again", () -> push.subscriptions(PUB_ID) > subscribed);

        push.publish(PUB_ID, groupMessage("二次消息", "重连后的消息"));
        waitFor("the notification after reconnecting", () -> {
            deliverStarts(app, service);
            return notificationTitled(app, "二次消息") != null;
        });
    }

    @Test
    public void unsubscribedAccountIsNotTakenFromTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the subscription at start", () -> !TextUtils.isEmpty(UserPrefs.getPushSubscribeOpenid(app)));

        NewPushServiceManager manager = NewPushServiceManager.getInstance();
        // Each call returns a JSON string; errorCode 0 means the unsubscribe succeeded.
        JSONObject first = new JSONObject(manager.unSubscribePub(app, PUB_ID, 0, null));
        assertEquals(0, first.getInt("errorCode"));

        // the local cache now marks the account unsubscribed
        JSONObject second = new JSONObject(manager.unSubscribePub(app, PUB_ID, 0, null));
        assertEquals(15003, second.getInt("errorCode"));

        // subscribing again asks the server: the mark is no openId
        JSONObject again = new JSONObject(manager.subscribePub(app, PUB_ID, null));
        assertTrue(again.getString("openId").startsWith("op"));
    }

    @Test
    public void unsubscribingUnbindsTheAccountFromTheServersOpenId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the subscription at start", () -> !TextUtils.isEmpty(UserPrefs.getPushSubscribeOpenid(app)));
        NewPushServiceManager manager = NewPushServiceManager.getInstance();
        manager.unSubscribePub(app, PUB_ID, 0, null); // so that subscribing hands out the openId again
        // Runs twice: once with the openId list ["flow800"], and once with null together with an
        // aged saved time. The subscribe call passes a phone number for the account to bind.
        for (List<String> openIds : Arrays.asList(Collections.singletonList("flow800"), null)) {
            String openId = new JSONObject(manager.subscribePub(app, PUB_ID, openIds, "18902006666")).getString("openId");
            if (openIds == null) { // a day later
                // Writes 0 as the saved openId time for this account, which makes the cached
                // openId look as old as possible.
                new PushPreferences(app, "cn21_push_prefernce_openid").putLong("KEY_OPENID_TIME_" + PUB_ID, 0);
            }
            assertEquals(0, new JSONObject(manager.unSubscribePub(app, PUB_ID, 0, openIds)).getInt("errorCode"));
            // the server holds no account on the openId now: 15014 (not bound)
            String unbind = NetAccessor.unbindAccountInfo2(app, PushManager.getInstance().getAppId(), null, -1, openId,
                    System.currentTimeMillis(), PushManager.getInstance().getAppSecret());
            assertEquals(15014, new JSONObject(unbind).getInt("errorCode"));
        }
    }
}
