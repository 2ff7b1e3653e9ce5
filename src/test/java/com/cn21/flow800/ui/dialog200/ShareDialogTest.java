/*
 * Sends one page through each target on the share sheet and checks the outcome of each. WeChat is
 * absent and gives a message, QQ gives a success toast, Weibo gives its response intent and Yixin
 * shows a loading dialog. Each attempt must also be reported to the backend.
 */
package com.cn21.flow800.ui.dialog200;

import static com.cn21.flow800.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet hands a page to WeChat (not installed here), QQ, Weibo and Yixin, and reports each share. */
public class ShareDialogTest extends AppTestCase {

    /**
     * Must be set before sheet() is called, because every sheet is built on it.
     */
    private Activity host;

    /**
     * Every share click dismisses its sheet, so each target gets a freshly built and shown sheet
     * with the same URL, title, description and source id.
     */
    private ShareDialog sheet() {
        ShareDialog dialog = new ShareDialog(host);
        dialog.setShareUrl(HostStandIns.root() + "/page/bridge.html?activity_id=1001");
        dialog.setShareTitle("<b>流量活动</b>");
        dialog.setShareDesc("送1G流量");
        dialog.setSourceId("1001");
        dialog.show();
        return dialog;
    }

    @Test
    public void sharesReachEachTargetAndAreReported() {
        host = Robolectric.setupActivity(Activity.class);

        ShareDialog dialog = sheet();
        dialog.findViewById(R.id.share_weixinhaoyou).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(host.getString(R.string.share_socialize_wechat_message), toast());

        // Makes the QQ package present, so the share takes the app path rather than the
        // not-installed message.
        install("com.tencent.mobileqq");
        sheet().findViewById(R.id.share_qqhaoyou).performClick();
        // A short idle lets the share result post its success toast.
        idleFor(10);
        assertEquals(host.getString(R.string.share_succeed), toast());

        install("com.sina.weibo");
        sheet().findViewById(R.id.share_sina).performClick();
        Intent answer;
        // The loop skips unrelated started activities until it finds the Weibo SDK's response
        // intent.
        do {
            answer = shadowOf(host).getNextStartedActivity();
        } while (!WeiboShareSDK.ACTION_RESPONSE.equals(answer.getAction()));

        install("im.yixin");
        sheet().findViewById(R.id.share_yixinhaoyou).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());

        // Four clicks must give four reports, so the WeChat attempt is reported even though the
        // app is missing.
        waitFor("four share reports", () -> HostStandIns.backend().events("uploadShareEvent.do").size() == 4);
        StringBuilder channels = new StringBuilder();
        HostStandIns.backend().events("uploadShareEvent.do").forEach(e -> channels.append(e.get("share_channel").getAsString()));
        // Joins the share_channel value of each report in the order the backend stores them, one
        // digit per share.
        assertEquals("1375", channels.toString());
    }
}
