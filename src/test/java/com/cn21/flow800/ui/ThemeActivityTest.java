/*
 * Tests ThemeActivity and ThemelListActivity. The themes screen lists themes with their counts,
 * and a tap opens the theme's list. In the list, an activity released today is marked new until it
 * is opened, and the read mark kept in ActivityHistoryDao stops a reopened list from marking it.
 * The list pages by pageSize and pageIndex until the total is reached. A theme with count 0 is not
 * opened, and both screens offer a retry when off line.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.db.cache.ActivityHistoryDao;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ThemeItem;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

/** Themes: no live screen opens ThemeActivity, so it is opened as the manifest declares it. */
public class ThemeActivityTest extends AppTestCase {

    /** A theme's activities: a new one marked until read, opened, collected from the long-press menu. */
    @Test
    public void themeListMarksReadAndCollects() {
        signIn("13312340031");
        // releaseNow makes activity 1002 released today, which the list shows as new.
        HostStandIns.backend().releaseNow("1002");
        ThemeActivity themes = launch(ThemeActivity.class);
        // The number in brackets is the theme's activity count, so 免费流量(3) leads to three rows.
        waitForText(themes, "热门专题", "免费流量(3)", "手机卡(2)");
        tap(themes, "免费流量(3)");
        ThemelListActivity list = started(ThemelListActivity.class);
        waitFor("the theme's activities", () -> list.items.size() == 3);
        waitForText(list, "免费流量|", "下载应用送200M流量");
        assertEquals("1002", list.items.get(0).getActivity_id());
        assertTrue("released today: new", list.items.get(0).isNew());
        assertFalse(list.items.get(1).isNew());

        // Row 1 opens items[0], whose new mark is cleared as soon as it is opened.
        clickRow(list.listView, 1);
        Intent detail = nextStarted();
        assertEquals("com.cn21.flow800.detail.WebDetailActivity", detail.getComponent().getClassName());
        assertFalse(list.items.get(0).isNew());
        // The test polls until 1002 appears in the stored history.
        waitFor("the read mark kept", () -> ActivityHistoryDao.getInstance().listHistory().toString().contains("1002|"));
        // Relaunching with the same intent reads the history back, so item 0 is no longer new.
        ThemelListActivity again = launch(ThemelListActivity.class, list.getIntent());
        waitFor("the list again", () -> again.items.size() == 3);
        assertFalse("read: no longer new", again.items.get(0).isNew());

        longPressMenu(list.listView, 2, "收藏");
        waitFor("collected", () -> "收藏成功".equals(toast()));
        // A second collect of the same row is refused with a different toast.
        longPressMenu(list.listView, 2, "收藏");
        waitFor("already collected", () -> "该活动已收藏".equals(toast()));
    }

    /** Off line, the themes screen offers a retry; back on line, it loads the themes. */
    @Test
    public void themesOfflineRetry() {
        online(false);
        ThemeActivity themes = launch(ThemeActivity.class);
        // finally turns the network back on even if the wait fails, so later steps are not left
        // off line.
        try {
            waitForText(themes, app().getString(com.cn21.flow800.R.string.error_nonetwork));
        } finally {
            online(true);
        }
        retry(themes);
        waitForText(themes, "热门专题", "免费流量(3)");
    }

    /** Pages: the next page continues at the server's offset until the total is reached. */
    @Test
    public void themeListPages() {
        ThemeItem theme = new ThemeItem();
        theme.setTheme_id("t01");
        theme.setName("免费流量");
        theme.setCount("3");
        IntentRouter.openThemeList(app(), theme);
        ThemelListActivity list = started(ThemelListActivity.class);
        waitFor("first load", () -> list.items.size() == 3);
        // After the first load, pageSize drops to 2 and onRefresh starts again from the first
        // page. With a total of 3, that page holds 2 rows and pageIndex moves to 2, the offset for
        // the next page.
        list.pageSize = 2;
        list.onRefresh();
        waitFor("a first page of two", () -> list.items.size() == 2 && list.pageIndex == 2);
        assertTrue(list.listView.canLoadMore());
        list.listView.startLoadMore();
        // The second page adds the one remaining row: 2 + 1 = 3, the theme's total.
        waitFor("the second page appended", () -> list.items.size() == 3);
        String third = list.items.get(2).getActivity_id();
        // The appended row is a new activity, not a repeat of either row on the first page.
        assertFalse(third.equals(list.items.get(0).getActivity_id()) || third.equals(list.items.get(1).getActivity_id()));
        // With all 3 rows loaded, load more is off.
        assertFalse(list.listView.canLoadMore());
    }

    /** A theme without activities is not opened; off line, the list offers a retry. */
    @Test
    public void emptyThemeAndRetry() {
        ThemeItem empty = new ThemeItem();
        empty.setTheme_id("t09");
        empty.setCount("0");
        IntentRouter.openThemeList(app(), empty);
        // Count 0 stops the router: no intent starts and a toast explains why.
        assertEquals(null, nextStarted());
        assertEquals(app().getString(com.cn21.flow800.R.string.theme_no_activity), toast());

        online(false);
        // The list is launched with its extras directly, so the off-line load happens on its first
        // start.
        Intent intent = new Intent(app(), ThemelListActivity.class).putExtra("theme_id", "t03").putExtra("name", "手机卡");
        ThemelListActivity list = launch(ThemelListActivity.class, intent);
        try {
            // The list shows the server error message here, not the no-network message the themes
            // screen shows.
            waitForText(list, app().getString(com.cn21.flow800.R.string.error_server_default_msg));
        } finally {
            online(true);
        }
        retry(list);
        waitFor("loaded", () -> list.items.size() == 2);
    }
}
