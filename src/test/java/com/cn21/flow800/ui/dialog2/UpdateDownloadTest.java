/*
 * Walks the update path from the settings screen. The backend is told a newer version exists, and
 * tapping the check-update row shows a LoadingDialog and then an UpgradeDialog naming the version.
 * Confirming swaps in a DownloadDialog and starts DownloadService. The test then runs that service
 * by hand until the APK is handed to the installer.
 */
package com.cn21.flow800.ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.cn21.flow800.ui.SettingActivity;
import com.cn21.flow800.ui.dialog.DownloadDialog;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog.UpgradeDialog;
import com.cyrovio.multithread.sdk.DownloadService;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A newer version offered by the server: the upgrade dialog's 立即升级 downloads the APK and hands it to the installer. */
public class UpdateDownloadTest extends AppTestCase {

    @Test
    public void checkUpdateThenUpgradeDownloadsTheApk() {
        // Makes the server report version code 300 named "3.0.0", so the check finds a version
        // newer than the installed one.
        HostStandIns.backend().setLatestVersion(300, "3.0.0", 0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The view found by its text is a label that is not clickable itself; the loop climbs the
        // parents to the first view with a click listener, which is the row that handles the tap.
        View item = Screens.find(setting.getWindow().getDecorView(), setting.getString(R.string.setting_check_update));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be up while the check is in flight, before the upgrade dialog
        // replaces it.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertTrue(loading.findViewById(R.id.loading_view_textview).isShown());
        waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) upgrade.findViewById(R.id.custom_dialog_tv_message)).getText().toString().startsWith("3.0.0"));

        upgrade.findViewById(R.id.custom_dialog_tv_confirm).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        Intent start;
        // Other services may have been started before this point, so the loop skips recorded
        // starts until it reaches the DownloadService one.
        do {
            start = shadowOf(app()).getNextStartedService();
        } while (!DownloadService.class.getName().equals(start.getComponent().getClassName()));
        // Robolectric only records startService calls, so the test creates the service itself and
        // calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        waitFor("the APK handed to the installer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file name must carry the version string, and a length over 64 KiB rules out an empty
        // or cut-off download.
        assertTrue(apk.getName(), apk.getName().equals("update3.0.0.apk") && apk.length() > 64 * 1024);
        // The dialog must show 100% and then be dismissed once the install intent is sent.
        assertEquals("100%", ((TextView) download.findViewById(R.id.textview)).getText().toString());
        assertTrue(!download.isShowing());
    }
}
