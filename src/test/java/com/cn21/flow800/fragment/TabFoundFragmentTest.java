/*
 * Tests the discover tab, which is the SubFoundListFragment inside tab 2 of the main screen. The
 * tests check its menu entries, the activities listed for the chosen operator and city, where a
 * tap on each one leads, and the retry entry when the device is off line. discover builds a fresh
 * main screen. The operator test instead keeps one MainTabActivity, so that a choice made on the
 * home tab is still in place when tab 2 is shown again.
 */
package com.cn21.flow800.fragment;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.maintab.view.TabHomeFragmentV22;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.MainTabActivity;

import org.junit.Test;

/** The discover tab: its menu entries and the chosen city's activities, and its retry off line. */
public class TabFoundFragmentTest extends AppTestCase {

    /**
     * Switches a new main screen to tab 2 and returns the root view of the discover list fragment.
     */
    private static View discover() {
        return fragment(tab(mainTab(), 2), SubFoundListFragment.class).getView();
    }

    /**
     * Reads the adapter instead of the screen, so rows that are not laid out still count. Only
     * MenuActivity items are added, each followed by '|', so a contains check with a trailing '|'
     * matches a whole name.
     */
    private static String listed(View page) {
        ListAdapter adapter = first(page, ListView.class).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuActivity) {
                sb.append(((MenuActivity) item).getActivity_name()).append('|');
            }
        }
        return sb.toString();
    }

    @Test
    public void showsMenusAndTheCitysActivitiesAndOpensThem() {
        // signed in (专属福利 asks for it); the user's city, Guangzhou, becomes the chosen one
        signIn(PHONE);
        View page = discover();
        // texts joins the page's texts with '|'. The wait ends only when both menu entries and the
        // sale banner are on screen.
        waitFor("the menus and activities", () -> texts(page).contains("流量查询|") && texts(page).contains("流量号|")
                && texts(page).contains("周末特卖 流量包低至5折|"));
        // Guangdong's own offer is listed, Guangzhou's for another operator is not
        assertTrue(listed(page).contains("广东电信充值50送1G|"));
        assertFalse(listed(page).contains("广州联通周末流量包半价"));

        // Each tap is followed by nextStarted, which takes the intent the tap queued. Short class
        // names are relative to the app's package.
        tap(page, "专属福利");
        assertEquals(".ui.SquareActivity", nextStarted().getComponent().getShortClassName());
        tap(page, "流量号");
        assertEquals(".ui.BrandAttentionAllActivity", nextStarted().getComponent().getShortClassName());
        tap(page, "周末特卖 流量包低至5折");
        Intent detail = nextStarted();
        assertEquals(".detail.WebDetailActivity", detail.getComponent().getShortClassName());
        // The detail page gets its address in the UEL_KEY extra, and that address names the tapped
        // activity's id.
        assertTrue(detail.getStringExtra("UEL_KEY").contains("activity_id=1008"));
    }

    @Test
    public void operatorSwitchReplacesTheActivities() {
        signIn(PHONE);
        MainTabActivity main = mainTab();
        View page = fragment(tab(main, 2), SubFoundListFragment.class).getView();
        waitFor("the Telecom activities", () -> listed(page).contains("广东电信充值50送1G|"));
        // the user picks China Unicom on the feed's title bar, then comes back
        tap(fragment(tab(main, 0), TabHomeFragmentV22.class).getView(), "电信");
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        idleFor(100);
        tap(menu.getContentView(), "中国联通");
        // Coming back to tab 2 must reload the list under the new operator. The page view from
        // before is still the one being read.
        tab(main, 2);
        waitFor("the Unicom activities", () -> listed(page).contains("广州联通周末流量包半价|"));
        assertFalse(listed(page).contains("广东电信充值50送1G|"));
    }

    @Test
    public void offLineShowsARetryThatReloads() {
        // Off line from the start, so the first load fails and the list offers only the retry
        // entry.
        online(false);
        View page = discover();
        waitFor("the retry entry", () -> texts(page).contains("重试|"));
        online(true);
        tap(page, "重试");
        waitFor("the menus and activities", () -> texts(page).contains("流量号|") && texts(page).contains("周末特卖"));
    }
}
