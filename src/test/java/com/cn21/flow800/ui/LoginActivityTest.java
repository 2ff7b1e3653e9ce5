/*
 * Runs LoginActivity through three cases: a valid number gets a code and logs in, a wrong code is
 * refused, and an empty or short number is stopped before any request. The sent code is read back
 * from HostStandIns.backend().lastCheckCode. The test uses it both to type the right code and to
 * choose a wrong one. Success is judged by the activity finishing and by UserPrefs holding the
 * login and the number.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Login with the phone number and the SMS code. */
public class LoginActivityTest extends AppTestCase {

    @Test
    public void codeIsSentCountsDownAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEdit.setText(PHONE);
        login.getCodeBtn.performClick();
        // One idle second lets the countdown start, so the button is disabled and its text begins
        // with 重新获取(.
        idleFor(1000);
        assertFalse(login.getCodeBtn.isEnabled());
        assertTrue(String.valueOf(login.getCodeBtn.getText()).startsWith("重新获取("));
        // The code is recorded later than the tap, so the test polls the backend until one exists
        // for PHONE.
        waitFor("the SMS code", () -> HostStandIns.backend().lastCheckCode(PHONE) != null);

        login.codeEdit.setText(HostStandIns.backend().lastCheckCode(PHONE));
        login.loginBtn.performClick();
        waitFor("the login", login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn(login));
        assertEquals(PHONE, UserPrefs.getUserPhoneNumber(login));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEdit.setText(PHONE);
        login.getCodeBtn.performClick();
        waitFor("the SMS code", () -> HostStandIns.backend().lastCheckCode(PHONE) != null);
        String code = HostStandIns.backend().lastCheckCode(PHONE);
        // Picks a six-digit code that must differ from the real one: 654321 if the real code is
        // 123456, otherwise 123456.
        login.codeEdit.setText(code.equals("123456") ? "654321" : "123456");
        login.loginBtn.performClick();
        // A refused code raises a dialog instead of finishing the screen, and the login state
        // stays unset.
        waitFor("the refusal", () -> Screens.dialogTexts().contains("验证码错误"));
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.isLoggedIn(login));
    }

    @Test
    public void emptyOrMalformedNumberIsCaught() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // empty: neither button can be tapped
        assertFalse(login.getCodeBtn.isEnabled());
        assertFalse(login.loginBtn.isEnabled());

        // 1890200 has seven digits, short of the eleven the check asks for.
        login.phoneEdit.setText("1890200");
        login.getCodeBtn.performClick();
        assertTrue(Screens.dialogTexts().contains("请输入正确的11位手机号"));
        // Dismissed so that the dialog checked next is the one raised by the login button.
        ShadowDialog.getLatestDialog().dismiss();
        login.codeEdit.setText("123456");
        login.loginBtn.performClick();
        // Half a second of idle time gives any request the chance to run before the backend is
        // checked.
        idleFor(500);
        assertTrue(Screens.dialogTexts().contains("请输入正确的11位手机号"));
        // No code was recorded for the short number, so the request never reached the backend.
        assertNull(HostStandIns.backend().lastCheckCode("1890200"));
        assertFalse(UserPrefs.isLoggedIn(login));
    }
}
