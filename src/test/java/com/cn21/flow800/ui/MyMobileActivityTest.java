/*
 * Signs in, opens MyMobileActivity and checks that the screen text shows the number, the province
 * and the carrier. It then logs out through the exit row and its dialog. Logout must clear the
 * login flag and the access token, start LoginActivity and finish the screen.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My mobile shows the account and its logout clears the login (nothing opens the screen: started directly). */
public class MyMobileActivityTest extends AppTestCase {

    @Test
    public void showsTheAccountAndLogsOut() {
        signIn("18902007777");
        MyMobileActivity mine = Robolectric.buildActivity(MyMobileActivity.class).setup().get();
        String texts = Screens.screen(mine);
        assertTrue(texts, texts.contains("18902007777|"));
        assertTrue(texts, texts.contains("广东|"));
        assertTrue(texts, texts.contains("中国电信|"));

        // The exit row only opens a dialog; the exit-account item inside it performs the logout.
        mine.findViewById(R.id.my_mobile_rl_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_window_ll_exit_account).performClick();
        assertFalse(UserPrefs.isLoggedIn(mine));
        assertEquals("", UserPrefs.getAccessToken(mine));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }
}
