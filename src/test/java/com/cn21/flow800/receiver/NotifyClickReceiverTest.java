package com.cn21.flow800.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model.MessageListResponse;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pushed message shows a notification (MessageNotifier); tapping it reaches NotifyClickReceiver,
 * which marks the message read (here, at the push server and at the backend) and opens it above
 * the main screen.
 */
public class NotifyClickReceiverTest extends AppTestCase {

    /** The app's public account at the push server. */
    private static final long PUB_ID = 3276051L;

    private final Context context = FLApplication.getInstance();

    private ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Searches only the list returned by getMessageList(0, 50). A message not in it fails the
     * test.
     */
    private static Message2 serverMessage(long msgId) {
        MessageListResponse list = (MessageListResponse) MessageApi.getInstance().getMessageList(0, 50).toBlocking().first();
        for (Message2 m : list.getItem()) {
            // The id is compared as text, since getMsgId is matched with String.equals.
            if (String.valueOf(msgId).equals(m.getMsgId())) {
                return m;
            }
        }
        throw new AssertionError("message " + msgId + " not in the message box");
    }

    @Test
    public void tappedMessageIsMarkedReadAndOpened() throws Exception {
        String phone = "13312342001";
        signIn(phone);
        // the servers send a message to this user; the push SDK hands it to the app (AppPushListener)
        JsonObject stored = HostStandIns.backend().addMessage(phone, "流量到账提醒", "您的流量已到账");
        long msgId = HostStandIns.push().publish(PUB_ID, stored);
        // A copy, so `stored` is left unchanged. It gets the push id, and `extra` becomes its JSON
        // text rather than an object.
        JsonObject message = new JsonParser().parse(stored.toString()).getAsJsonObject();
        message.addProperty("msgId", msgId);
        message.addProperty("extra", message.get("extra").toString());
        MessageNotifier.getInstance().handleIncomingMessage(context, message.toString());
        Message2 mine = MessageDao.getInstance().getMessagesByMsgId(String.valueOf(msgId)).get(0);
        assertTrue(mine.isNewMessage());
        Notification shown = notificationManager().getNotification(mine.getId());
        // The server's flag is recorded before the tap. The later wait checks only that it
        // changed, not its value.
        boolean newBefore = serverMessage(msgId).isNewMessage();

        // Sending the content intent is what a tap on the notification does.
        shown.contentIntent.send();
        idleFor(10);

        assertFalse(MessageDao.getInstance().getMessageById(mine.getId()).get(0).isNewMessage());
        // The tapped notification is cancelled.
        assertNull(notificationManager().getNotification(mine.getId()));
        waitFor("markReadMsg at the push server", () -> HostStandIns.push().isRead(msgId));
        // a message for this user alone is also marked read in the user's message box
        waitFor("handleMessages.do", () -> serverMessage(msgId).isNewMessage() != newBefore);
        // startActivities(main screen, the message)
        List<String> started = new ArrayList<>();
        Intent opened = null;
        // Drains every started activity. If the detail screen was not started, `opened` stays null
        // and the last assertion fails with a NullPointerException.
        for (Intent i; (i = shadowOf(FLApplication.getInstance()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (MessageDetailActivity.class.getName().equals(i.getComponent().getClassName())) {
                opened = i;
            }
        }
        assertTrue(started.toString(), started.contains(MainTabActivity.class.getName()));
        assertEquals("您的流量已到账", opened.getStringExtra("activity_content"));
    }
}
