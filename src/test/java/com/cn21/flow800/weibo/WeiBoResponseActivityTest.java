/*
 * Follows a share to Weibo from a web page to the response screen. The share dialog's Weibo button
 * starts an intent, which the package manager must resolve to WeiBoResponseActivity. That screen,
 * built from the same intent, toasts the result and finishes.
 */
package com.cn21.flow800.weibo;

import static com.cn21.flow800.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A page shared to Weibo; the Weibo SDK's answer reaches WeiBoResponseActivity through its intent filter. */
public class WeiBoResponseActivityTest extends AppTestCase {

    @Test
    public void shareAnswerIsShownAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the Weibo package before the share starts.
        install("com.sina.weibo");

        IntentRouter.openWebUrlWithShareMenu(app, HostStandIns.root() + "/page/bridge.html?activity_id=1005");
        Intent page = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        web.titleBar.rightIconButton.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_sina).performClick();

        Intent answer = shadowOf(web).getNextStartedActivity();
        // Resolving through the package manager checks the manifest's intent filter, not just the
        // class name.
        ResolveInfo handler = app.getPackageManager().resolveActivity(answer, 0);
        assertEquals(WeiBoResponseActivity.class.getName(), handler.activityInfo.name);
        WeiBoResponseActivity response = Robolectric.buildActivity(WeiBoResponseActivity.class,
                new Intent(answer).setClassName(app, handler.activityInfo.name)).setup().get();
        assertEquals("分享成功", toast());
        // The screen closes after a delay, so idle 500 ms before checking.
        idleFor(500);
        assertTrue(response.isFinishing());
    }
}
