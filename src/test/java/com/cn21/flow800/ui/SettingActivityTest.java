/*
 * Tests SettingActivity as opened from the mine tab by Screens.openFromMine, along with
 * AboutActivity and HelpAndFeedbackActivity. Switch rows are found by their label text. Each test
 * checks a setting's effect where that effect is kept: NotifyPrefs and EncodedPrefs for the
 * switches, the cache directory for clearing, UserPrefs for logout, and the started intents for
 * the about and help links.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings (switches, clear cache, logout, about) and the About and Help pages; the update check is in UpdateDownloadTest. */
public class SettingActivityTest extends AppTestCase {

    /**
     * The label and its checkbox sit in the same row, so the checkbox is found from the label's
     * parent by R.id.common_menu_checkbox.
     */
    private static CheckBox switchOf(SettingActivity settings, String label) {
        View row = Screens.find(settings.getWindow().getDecorView(), label);
        return (CheckBox) ((View) row.getParent()).findViewById(R.id.common_menu_checkbox);
    }

    @Test
    public void switchesAreKept() throws Exception {
        SettingActivity settings = Screens.openFromMine("设置", SettingActivity.class);
        CheckBox push = switchOf(settings, "消息推送");
        CheckBox autoDelete = switchOf(settings, "安装后自动删除安装包");
        // Both switches start on, so one click turns each off.
        assertTrue(push.isChecked());
        assertTrue(autoDelete.isChecked());
        push.performClick();
        autoDelete.performClick();
        assertFalse(NotifyPrefs.isNotifyShown(settings));
        // The default true would come back if nothing were saved, so reading false shows the click
        // was written under INSTALLED_DELETE_AUTO.
        assertEquals(false, EncodedPrefs.getValue(settings, AppConfig.secret, "INSTALLED_DELETE_AUTO", true));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        SettingActivity settings = Screens.openFromMine("设置", SettingActivity.class);
        // A 4096-byte file in the cache directory gives the clear action something to delete.
        File cached = new File(settings.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        View row = settings.findViewById(R.id.arrow_view_desc_clear);
        // The click listener sits on an ancestor of the description view, so the loop climbs
        // parents until it finds a view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Clearing reports itself through a toast, so the test waits for it before checking the
        // file.
        waitFor("the cache to be cleared", () -> Screens.toast().contains("清除成功"));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutClearsTheLogin() {
        signIn("18902003456");
        SettingActivity settings = Screens.openFromMine("设置", SettingActivity.class);
        View logout = settings.findViewById(R.id.login_exit);
        // After signIn, the logout row is visible.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // Confirms the logout in the dialog, after which the settings screen finishes.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");
        waitFor("the logout", settings::isFinishing);
        assertFalse(UserPrefs.isLoggedIn(settings));
    }

    @Test
    public void aboutAndHelpOpenTheirPages() {
        SettingActivity settings = Screens.openFromMine("设置", SettingActivity.class);
        Screens.tap(settings.getWindow().getDecorView(), "关于");
        AboutActivity about = Screens.open(Screens.nextStarted());
        Screens.tap(about.getWindow().getDecorView(), "用户协议");
        // The agreement page is built on HostStandIns.root() and passed in UEL_KEY.
        assertEquals(HostStandIns.root() + "/app/jsp/agreement.jsp", Screens.nextStarted().getStringExtra("UEL_KEY"));
        Screens.tap(about.getWindow().getDecorView(), "欢迎页");
        Intent guide = Screens.nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is started with about_to_show set to true.
        assertTrue(guide.getBooleanExtra("about_to_show", false));

        // nothing in the program opens HelpAndFeedbackActivity: started as the activity it declares
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        Screens.tap(help.getWindow().getDecorView(), "帮助中心");
        // startsWith allows anything after the page path, such as query parameters.
        assertTrue(Screens.nextStarted().getStringExtra("UEL_KEY").startsWith(HostStandIns.root() + "/app/jsp/faq_list.jsp"));
        Screens.tap(help.getWindow().getDecorView(), "意见反馈");
        assertTrue(Screens.nextStarted().getStringExtra("UEL_KEY").startsWith(HostStandIns.root() + "/app/jsp/feedback.jsp"));
    }
}
