/*
 * Checks what happens when a logged-out user taps 我的收藏 on the mine tab of MainTabActivity. With
 * CtAuth set to succeed, the tap starts LoginRouterActivity, which logs in and then starts
 * FavoriteActivity. With no result set, a toast appears and nothing starts. CtAuth is a singleton
 * shared across tests, so its result is reset after each one.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * One-tap carrier login (the CtAuth stand-in) when a logged-out user taps an entry that
 * needs a login; LoginRouterActivity logs in and opens the entry's screen; a failed carrier login
 * leaves the user on the SMS login.
 */
public class LoginRouterActivityTest extends AppTestCase {

    @After
    public void resetCarrier() {
        CtAuth.getInstance().reset();
    }

    @Test
    public void carrierLoginOpensTheTargetAfterLogin() {
        // The token is issued for 18902005678, the number the login is expected to end with.
        String token = HostStandIns.backend().issueCarrierToken("18902005678");
        // open-5678 is expected back from UserPrefs.getEaUserId once the login completes.
        CtAuth.getInstance().setResult(true, new AuthResultModel(0, "", token, "open-5678"));
        Screens.tap(Screens.mineTab(Screens.launch(MainTabActivity.class)), "我的收藏");
        // A short idle lets the tap's handler start the next activity.
        idleFor(10);

        Intent router = Screens.nextStarted();
        assertEquals(LoginRouterActivity.class.getName(), router.getComponent().getClassName());
        // The captured intent has to be built into an activity by Screens.open before it can run.
        LoginRouterActivity activity = Screens.open(router);
        waitFor("the carrier login", activity::isFinishing);
        assertTrue(UserPrefs.isLoggedIn(activity));
        assertEquals("18902005678", UserPrefs.getUserPhoneNumber(activity));
        assertEquals("open-5678", UserPrefs.getEaUserId(activity));
        assertEquals(FavoriteActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedCarrierLoginFallsBackToSmsLogin() {
        Screens.tap(Screens.mineTab(Screens.launch(MainTabActivity.class)), "我的收藏");
        idleFor(10);
        assertEquals("登录服务不可用", Screens.toast());
        assertNull(Screens.nextStarted());
        assertFalse(UserPrefs.isLoggedIn(RuntimeEnvironment.getApplication()));

        // The fallback is checked on LoginAutoActivity directly: its switch button starts
        // LoginActivity and finishes the quick-login screen.
        LoginAutoActivity quick = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        quick.mSwitchWayBtn.performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(quick.isFinishing());
    }
}
