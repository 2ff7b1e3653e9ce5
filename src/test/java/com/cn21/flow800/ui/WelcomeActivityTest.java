package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.cn21.flow800.detail.DetailActivity;
import com.cn21.flow800.prefs.LaunchHelper;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Later starts (the first start is StartRunner's path): the splash opens the main tab; a cn21:// link opens its activity. */
public class WelcomeActivityTest extends AppTestCase {

    @Before
    public void launchedBefore() {
        // Runs before each test so the splash takes the later-start path; without it the
        // first-start flow would run instead and no main-tab intent would be recorded.
        LaunchHelper.markLaunched(RuntimeEnvironment.getApplication());
    }

    @Test
    public void laterStartGoesStraightToTheMainTab() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper by one second, so a delayed hand-off from the splash has
        // already fired when the next started activity is read.
        idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void schemeLinkOpensItsActivity() {
        // setClass aims the intent at the splash while keeping ACTION_VIEW and the link as its
        // data, so the splash receives the link the way an outside link would arrive.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cn21://open?activityId=1005"))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        idleFor(1000);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals("cn21://open?activityId=1005", toMain.getStringExtra("scheme_cn21_uri"));

        // The query value activityId=1005 should reach the detail intent as the string extra
        // "1005" after passing through the main tab.
        MainTabActivity main = Screens.open(toMain);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("activity_id"));
    }
}
