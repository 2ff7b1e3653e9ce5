/*
 * Exercises MessageCenterActivity and MessageDetailActivity for signed-in numbers. Server messages
 * are added through the backend; pushed ones are built by pushed() and given to MessageNotifier.
 * shown() and tapRow() find a row in center.messages by title, allowing for the list's header row.
 * MessageDao is read to check the unread count, deletion, and the cut to a stored maximum. The
 * detail's retry either starts RechargeService for the signed-in number or shows a mismatch dialog
 * for another number.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.service.RechargeService;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.cn21.flow800.util.IntentRouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The message centre (server and pushed messages, mark read, edit and delete) and the message detail's recharge. */
public class MessageCenterActivityTest extends AppTestCase {

    /**
     * A linear search by title returning null when absent; the waits below use null to mean either
     * not yet listed or deleted.
     */
    private static Message2 shown(MessageCenterActivity center, String title) {
        for (Message2 m : center.messages) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    private static void tapRow(MessageCenterActivity center, String title) {
        ListView list = (ListView) center.findViewById(R.id.listView);
        // A title that is missing makes indexOf return -1 and the position 0, which is the header
        // row.
        int position = center.messages.indexOf(shown(center, title)) + 1; // row 0 is the list's header
        // Even with a null view, performItemClick still reaches the list's click listener with
        // this position and id.
        list.performItemClick(null, position, position);
    }

    /** A message as the push server sends one to the app (PushStandIn's wire form). */
    private static String pushed(String phone, String title, String display, String remark2, String remark3) {
        // The message is added on the backend first so that it exists there, and the stored JSON
        // is then reshaped into the push form.
        JsonObject stored = HostStandIns.backend().addMessage(phone, title, title + "的内容");
        // Reparsing the stored object's text gives a separate copy, so the properties added next
        // do not change the object addMessage returned.
        JsonObject m = new JsonParser().parse(stored.toString()).getAsJsonObject();
        // extra is replaced by its JSON text, so the pushed form carries it as a string instead of
        // a nested object.
        m.addProperty("extra", m.get("extra").toString());
        m.addProperty("display", display);
        m.addProperty("remark1", "P100");
        m.addProperty("remark2", remark2);
        m.addProperty("remark3", remark3);
        return m.toString();
    }

    @Test
    public void listsServerAndPushedMessagesAndMarksRead() {
        signIn("18902001111");
        // The backend holds this message before the centre opens, so it arrives with the server
        // list alongside 签到提醒.
        HostStandIns.notifyUser("18902001111", "流量到账提醒", "您的100M流量已到账");
        MessageCenterActivity center = Screens.openFromMine("消息中心", MessageCenterActivity.class);
        waitFor("the server's messages", () -> shown(center, "流量到账提醒") != null && shown(center, "签到提醒") != null);

        Context app = RuntimeEnvironment.getApplication();
        MessageNotifier.getInstance().handleIncomingMessage(app, pushed("18902001111", "推送的消息", "3", "", ""));
        idleFor(10);
        // After idleFor, the pushed message must be first in the list, ahead of the server
        // messages.
        assertEquals("推送的消息", center.messages.get(0).getTitle());

        // The count is read before the tap so the test can show that the tap lowers it by exactly
        // one.
        int unread = MessageDao.getInstance().countUnread();
        assertTrue(shown(center, "流量到账提醒").isNewMessage());
        tapRow(center, "流量到账提醒");
        waitFor("the message to be read", () -> !shown(center, "流量到账提醒").isNewMessage());
        assertEquals(unread - 1, MessageDao.getInstance().countUnread());
    }

    @Test
    public void editModeDeletesTheSelectedMessage() {
        signIn("18902002222");
        MessageCenterActivity center = Screens.openFromMine("消息中心", MessageCenterActivity.class);
        waitFor("the server's messages", () -> shown(center, "签到提醒") != null);
        // The one-second idle lets pending main-looper work run before the edit button is tapped.
        idleFor(1000);
        center.titleBar.rightSettingText.performClick();
        assertTrue(center.editMode);
        idleFor(100);
        ListView list = (ListView) center.findViewById(R.id.listView);
        int position = center.messages.indexOf(shown(center, "签到提醒")) + 1;
        // setSelection scrolls the row into view, because ListView keeps child views only for rows
        // that are laid out.
        list.setSelection(position);
        idleFor(100);
        // The child index is the adapter position minus the first visible position.
        list.getChildAt(position - list.getFirstVisiblePosition())
                .findViewById(R.id.message_center_list_item_checkbox).performClick();
        // Checking one row out of several leaves allSelected false.
        assertFalse(center.allSelected);
        center.findViewById(R.id.message_edit_btn_del).performClick();
        waitFor("the deletion", () -> shown(center, "签到提醒") == null);

        // A fresh load after the deletion must not bring 签到提醒 back; waiting for 欢迎使用流量来了 shows the
        // reload has finished before the final check.
        center.refreshMessages();
        waitFor("the refresh", () -> shown(center, "欢迎使用流量来了") != null);
        idleFor(500);
        assertEquals(null, shown(center, "签到提醒"));
    }

    @Test
    public void openingDeletesTheOldestMessagesPastTheStoredMaximum() {
        signIn("18902005555");
        List<Message2> stored = new ArrayList<Message2>();
        // 2003 stored messages are three more than the 2000 that remain once the centre opens.
        for (int n = 0; n < 2003; n++) {
            Message2 m = new Message2();
            m.setMsgId("old" + n);
            m.setTitle("旧消息" + n);
            stored.add(m);
        }
        MessageDao.getInstance().upsertMessages(stored);
        Screens.openFromMine("消息中心", MessageCenterActivity.class);
        waitFor("the stored messages cut to 2000", () -> MessageDao.getInstance().countAll() == 2000);
        // old0, the first one inserted, is among those removed.
        assertTrue(MessageDao.getInstance().getMessagesByMsgId("old0").isEmpty());
    }

    @Test
    public void detailRetriesTheRechargeOfTheSignedInPhone() throws Exception {
        signIn("18902003333");
        Context app = RuntimeEnvironment.getApplication();
        // remark3 carries a phone number encrypted with TeaStringCipher under AppConfig.secret;
        // one message names the signed-in number and the other names a different number.
        String mine = TeaStringCipher.encrypt("18902003333", AppConfig.secret);
        String other = TeaStringCipher.encrypt("18902004444", AppConfig.secret);
        MessageNotifier.getInstance().handleIncomingMessage(app, pushed("18902003333", "充值失败", "4", "0", mine));
        MessageNotifier.getInstance().handleIncomingMessage(app, pushed("18902003333", "他人充值失败", "4", "0", other));

        MessageDetailActivity detail = openDetail("充值失败");
        // Drains the services started so far, so the next getNextStartedService call sees only
        // what the retry starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services started so far (push) are not the retry's
        }
        Screens.tap(detail.getWindow().getDecorView(), "点击重试");
        assertEquals("已重新提交充值，请留意到账短信", Screens.toast());
        // For the matching number, the retry shows the toast and starts RechargeService.
        assertEquals(RechargeService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        MessageDetailActivity others = openDetail("他人充值失败");
        Screens.tap(others.getWindow().getDecorView(), "点击重试");
        assertTrue(Screens.dialogTexts().contains("与当前登录号码不一致"));
        // For a different number, the retry shows the mismatch dialog and starts no service.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
    }

    /** The detail as the message list opens it (IntentRouter.openMessageDetail). */
    private static MessageDetailActivity openDetail(String title) {
        // Searches the first 100 stored messages for the title and opens the detail with that
        // message's title, content and id, as the list would.
        for (Message2 m : MessageDao.getInstance().getMessages(0, 100)) {
            if (title.equals(m.getTitle())) {
                IntentRouter.openMessageDetail(RuntimeEnvironment.getApplication(), m.getTitle(), m.getContent(), m.getId());
                return Screens.open(Screens.nextStarted());
            }
        }
        // Reached when no message among those read has the title.
        throw new AssertionError("no message " + title);
    }
}
