/*
 * Sends the VPN SDK's order and exception broadcasts through LocalBroadcastManager and checks what
 * the application's receiver does with them: starting the global dialog activity or posting a
 * notification. orderBroadcast and notification are package-level helpers. After each send, a
 * short idle lets the receiver run before the test reads the started activities or the
 * notification shadow. Both tests share id 2 for notifications, so a later broadcast replaces the
 * earlier text.
 */
package com.cn21.flow800.flowcon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cn21.flow800.flowcon.view.ExclusiveFlowBoughtListActivity;
import com.cn21.flow800.flowcon.view.widget.GlobalDialogAty;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The VPN SDK's broadcasts, as FLApplication's receiver turns them into what the user sees. */
public class FlowconAppBRTest extends AppTestCase {

    /**
     * Puts status, order id and app name on an ACTION_VPN_ORDER intent and sends it locally.
     * idleFor(50) lets the receiver run, so callers can assert right after the call returns.
     */
    static void orderBroadcast(int status, String orderId, String appName) {
        Intent intent = new Intent(ICGVpnProxyManager.ACTION_VPN_ORDER);
        intent.putExtra(ICGVpnProxyManager.DATA_VPN_ORDER_STATUS, status);
        intent.putExtra(ICGVpnProxyManager.DATA_VPN_ORDER_ID, orderId);
        intent.putExtra(ICGVpnProxyManager.DATA_VPN_APP_NAME, appName);
        LocalBroadcastManager.getInstance(app()).sendBroadcast(intent);
        idleFor(50);
    }

    /**
     * Reads the content text of notification id through the shadows. String.valueOf turns a null
     * text into the string "null", so a missing text fails the assertEquals instead of throwing.
     */
    static String notification(int id) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return String.valueOf(shadowOf(shadowOf(nm).getNotification(id)).getContentText());
    }

    @Test
    public void orderInEffectOpensTheGlobalDialogOnce() {
        orderBroadcast(6, "OD1", "视频");
        // The receiver's first visible effect is a start of GlobalDialogAty. The activity is then
        // built from that very intent, so it gets the extras the receiver put on it.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(GlobalDialogAty.class.getName(), intent.getComponent().getClassName());
        GlobalDialogAty aty = Robolectric.buildActivity(GlobalDialogAty.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您订购的视频专属流量已生效，开启专属流量后使用视频即可免流量。",
                shadowOf(dialog).getMessage().toString());

        // The positive button opens the bought list and finishes the dialog activity. idleFor(50)
        // lets the click's posted work run before the assertions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
        assertEquals(ExclusiveFlowBoughtListActivity.class.getName(),
                shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aty.isFinishing());

        // the same order again, and an order without an id: no second dialog
        orderBroadcast(6, "OD1", "视频");
        // A repeated order id and a null order id both start nothing. One assertNull covers both
        // broadcasts because neither one may queue an activity start.
        orderBroadcast(6, null, "音乐");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void expiryAndErrorsBecomeNotifications() {
        orderBroadcast(5, "OD2", "音乐");
        // Status 5 with app name "音乐" fills the expiry text with that app name and posts it under
        // id 2.
        assertEquals("您订购的音乐专属流量已过期,请知悉。", notification(2));

        // The exception extra carries the SDK's raw text, but the notification under id 2 shows a
        // fixed message instead of that text.
        Intent error = new Intent(ICGVpnProxyManager.ACTION_VPN_EXCEPTION);
        error.putExtra(ICGVpnProxyManager.DATA_VPN_EXCEPTION, "[10002]VPN服务创建过程失败");
        LocalBroadcastManager.getInstance(app()).sendBroadcast(error);
        idleFor(50);
        assertEquals("专属流量能力使用过程中发生异常", notification(2));
    }
}
