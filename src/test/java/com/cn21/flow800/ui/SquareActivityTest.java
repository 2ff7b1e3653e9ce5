/*
 * Opens SquareActivity from the discover item F002 and by launching it directly. The list test
 * taps both listed activities, one leading to a web page and the other to the detail screen, and
 * checks that both taps are reported as click events. The offline test shows the no-network text,
 * then brings the network back and checks that retry loads the list.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

public class SquareActivityTest extends AppTestCase {

    /** The discover tab's "更多福利": the square's activities; a tap opens one, by its jump type. */
    @Test
    public void squareListsAndOpens() {
        signIn("13312340041");
        MenuActivity menu = new MenuActivity();
        menu.setFound_id("F002");
        IntentRouter.openFoundItem(app(), menu);
        SquareActivity square = started(SquareActivity.class);
        waitForText(square, "每日签到领30M", "周末特卖 流量包低至5折");
        assertEquals(2, square.activities.size());

        // web is row 1 unless the first activity is a flow activity, in which case it is row 2; 3
        // - web is then the other row, so web = 2 gives row 1.
        int web = square.activities.get(0).isFlowActivity() ? 2 : 1;
        clickRow(square.listView, web);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The opened URL must end with tyll800=app.
        assertTrue(page.getStringExtra("UEL_KEY").endsWith("tyll800=app"));
        clickRow(square.listView, 3 - web);
        Intent detail = nextStarted();
        assertEquals("com.cn21.flow800.detail.DetailActivity", detail.getComponent().getClassName());
        assertEquals("1008", detail.getStringExtra("activity_id"));
        // Both taps are reported, so the backend must record exactly two uploadClickEvent events.
        waitFor("the click reported", () -> HostStandIns.backend().events("uploadClickEvent.do").size() == 2);
        assertTrue(HostStandIns.backend().events("uploadClickEvent.do").toString().contains("\"click_data\":\"1008\""));
    }

    /** Off line: the retry view; back on line, a tap on retry loads the list. */
    @Test
    public void retryWhenOffline() {
        signIn("13312340042");
        online(false);
        SquareActivity square = launch(SquareActivity.class);
        try {
            waitForText(square, square.getString(R.string.error_nonetwork));
        } finally {
            // online(true) sits in finally so that a failed wait does not leave later tests
            // offline.
            online(true);
        }
        retry(square);
        waitForText(square, "每日签到领30M");
    }
}
