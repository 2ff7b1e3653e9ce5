/*
 * Each test signs a user in, fills the server through the app's own API calls, and starts the
 * screen through IntentRouter. It then takes the recorded intent with started and runs the looper
 * until the expected texts show. Calling toBlocking().first() on an upload waits for its reply, so
 * a screen started after it already sees the new data.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model.AppointmentParam;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

/** The mine tab's "我的预约" and "已参加": the user's appointments and participated activities. */
public class AppointmentActivityTest extends AppTestCase {

    @Test
    public void appointmentsListed() {
        // A phone number that no other test in this file uses.
        signIn("13312340061");
        IntentRouter.startActivityPlain(app(), AppointmentActivity.class);
        // started fails unless the next started intent names AppointmentActivity; it then creates
        // and shows that activity.
        AppointmentActivity none = started(AppointmentActivity.class);
        // Before any upload, only the "no appointment" hint shows.
        waitForText(none, none.getString(R.string.error_no_appointment));

        AppointmentParam param = new AppointmentParam();
        param.setOperator("电信");
        param.setCard_type("4G");
        ActivityApi.getInstance().uploadActivityAppointmentInfo("1006", "张三", "13312340061", "CN4401",
                "天河路1号", "", param).toBlocking().first();
        IntentRouter.startActivityPlain(app(), AppointmentActivity.class);
        AppointmentActivity list = started(AppointmentActivity.class);
        // Screens.texts puts '|' after each view's text, so "我的预约|" matches a view whose text ends
        // with the title.
        waitForText(list, "我的预约|", "联系人：张三", "13312340061", "天河路1号");
        assertEquals(1, list.appointments.size());
    }

    /** Participated activities: listed newest first; the x removes one; the last gone, the hint shows. */
    @Test
    public void participatedListedAndRemoved() {
        signIn("13312340062");
        // Activity 1001 is uploaded first and 1005 second, so 1005 should come first in the list.
        ActivityApi.getInstance().uploadParticipatedActivity("13312340062", "1001").toBlocking().first();
        ActivityApi.getInstance().uploadParticipatedActivity("13312340062", "1005").toBlocking().first();
        IntentRouter.openParticipateList(app());
        ParticipateAtyListActivity list = started(ParticipateAtyListActivity.class);
        waitForText(list, "已参加|", "每日签到领30M", "新用户注册送500M全国流量");
        assertEquals(2, list.adapter.getCount());

        // Child 0 comes before the first data row, so child 1 is 1005's row; after it goes, 1001
        // is left at item 0.
        list.mXListView.getChildAt(1).findViewById(R.id.item_btn_x).performClick();
        waitFor("the first removed", () -> list.adapter.getCount() == 1);
        assertEquals("1001", ((com.cn21.flow800.model.ActivityInfo) list.adapter.getItem(0)).getActivity_id());
        // Lets the list redraw its rows, so the next getChildAt(1) finds the remaining row.
        idleFor(100);
        list.mXListView.getChildAt(1).findViewById(R.id.item_btn_x).performClick();
        waitFor("the last removed", () -> list.adapter.getCount() == 0);
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertTrue(texts(list.emptyLayout), texts(list.emptyLayout).contains("可以将已参加过的活动移到这里"));

        // A fresh launch still shows the hint, so the removals were not only local to the old
        // screen.
        ParticipateAtyListActivity again = launch(ParticipateAtyListActivity.class);
        waitForText(again, "可以将已参加过的活动移到这里");
    }
}
