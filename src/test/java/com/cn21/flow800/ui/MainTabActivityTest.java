/*
 * Builds MainTabActivity through Robolectric and checks its tabs, badges and launch-time
 * behaviour. Tab clicks on FLTabBarLayout move the ViewPager, and the fragment for that page is
 * polled for an expected text. Badges follow the mall's first entry and a CountHolder posted on
 * the default EventBus. Backend settings drive the update dialog and the startup report, whose
 * recorded events are read back. Scheme URIs in the starting intent and in a new intent each start
 * an activity with their activityId.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.HomeFragmentPageAdapter;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model2.CountHolder;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.cn21.flow800.ui.view.FLTabBarLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main tab's four tabs, its badges, the update check, scheme links and the startup report. */
public class MainTabActivityTest extends AppTestCase {

    @Test
    public void fourTabsSwitchAndFill() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        FLTabBarLayout tabs = (FLTabBarLayout) main.findViewById(R.id.tabbar_layout);
        // feed: the stand-in's activities; mall: its goods; discover: its title; mine: the login entry
        String[] shown = {"每日签到领30M", "星耀4G手机卡", "发现", "去登录"};
        for (int i = 0; i < shown.length; i++) {
            // Clicking tab bar child i must set the pager to page i, so the tabs and the pages are
            // in the same order.
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            // The fragment's view is taken from the adapter at the same index, and the wait covers
            // page content that loads after the tab switch.
            View page = ((HomeFragmentPageAdapter) pager.getAdapter()).getItem(i).getView();
            // Copied into an effectively final local so the lambda can capture it.
            String text = shown[i];
            waitFor("tab " + i + " to show " + text, () -> Screens.texts(page).contains(text));
        }
    }

    @Test
    public void badgesShowTheMallTipAndUnreadMessages() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FLTabBarLayout tabs = (FLTabBarLayout) main.findViewById(R.id.tabbar_layout);
        // first entry of the mall: the "惠" tip, gone once the mall was entered
        assertTrue(tabs.hasTabMessage(1));
        tabs.getChildAt(1).performClick();
        assertFalse(tabs.hasTabMessage(1));

        assertFalse(tabs.hasTabMessage(3));
        // A CountHolder posted on the default EventBus gives tab 3 its badge once idleFor lets the
        // event be handled on the main looper.
        EventBus.getDefault().post(new CountHolder(3));
        idleFor(10);
        assertTrue(tabs.hasTabMessage(3));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        // The backend reports version 4.0.0 as the latest, so the check run at startup shows a
        // dialog with that version and the upgrade button.
        HostStandIns.backend().setLatestVersion(400, "4.0.0", 0);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor("the update dialog", () -> Screens.dialogTexts().contains("4.0.0"));
        assertTrue(Screens.dialogTexts().contains("立即升级"));
    }

    @Test
    public void aNewSchemeLinkOpensItsOwnActivity() {
        Intent first = new Intent(app(), MainTabActivity.class).putExtra("scheme_cn21_uri", "cn21://open?activityId=1005");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, first).setup();
        // The activityId query parameter of the URI arrives as the activity_id extra of the next
        // started activity.
        assertEquals("1005", shadowOf(main.get()).getNextStartedActivity().getStringExtra("activity_id"));
        // newIntent goes to the already running activity; the second link must still start its own
        // activity, with 1006, not 1005.
        main.newIntent(new Intent(app(), MainTabActivity.class).putExtra("scheme_cn21_uri", "cn21://open?activityId=1006"));
        assertEquals("1006", shadowOf(main.get()).getNextStartedActivity().getStringExtra("activity_id"));
    }

    @Test
    public void startupReportSendsTheSavedCity() {
        UserPrefs.setGlobalCity(app(), "CN4401", "广州", "CN44", "广东");
        // Counting events before setup lets the test pick out the report sent by this launch
        // alone, at index before.
        int before = HostStandIns.backend().events("uploadStartupInfo.do").size();
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor("the startup report", () -> HostStandIns.backend().events("uploadStartupInfo.do").size() > before);
        JsonObject sent = HostStandIns.backend().events("uploadStartupInfo.do").get(before);
        // the saved name and code, in the order the location report sends name and code
        assertEquals("%E5%B9%BF%E5%B7%9E", sent.get("province_name").getAsString());
        assertEquals("CN4401", sent.get("city_name").getAsString());
    }
}
