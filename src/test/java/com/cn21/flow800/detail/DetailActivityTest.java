/*
 * Drives the activity detail screens end to end through the Screens helpers. Each test opens a
 * detail from the home feed or through IntentRouter, taps favourite, share, service, participate
 * or download, and checks the next started activity or service, dialogs and toasts. detail() opens
 * a screen the way the app does and loaded() waits until its data and page content exist.
 * startedUrl() and nextDownloadStart() consume entries from the shadow start queues, so their call
 * order matters.
 */
package com.cn21.flow800.detail;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.maintab.view.TabHomeFragmentV22;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog200.ShareDialog;
import com.cn21.flow800.ui.view.XListView;
import com.cyrovio.multithread.sdk.DownloadDbHelper;
import com.cyrovio.multithread.sdk.DownloadInfo;
import com.cyrovio.multithread.sdk.DownloadService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailActivityTest extends AppTestCase {

    /** Taps the feed's row of that activity (the first tap asks to keep the city and operator). */
    private static void tapInFeed(String activityId) {
        // The scan below assumes the wanted row is already in the adapter, and the test waits for
        // more than 10 rows to get there.
        XListView list = fragment(mainTab(), TabHomeFragmentV22.class).mListView;
        waitFor("the feed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 10);
        ListAdapter adapter = list.getAdapter();
        int position = 0;
        // Skips rows that are not ActivityInfo and stops at the first matching id. There is no
        // upper bound, so the id must be present.
        while (!(adapter.getItem(position) instanceof ActivityInfo)
                || !activityId.equals(((ActivityInfo) adapter.getItem(position)).getActivity_id())) {
            position++;
        }
        // Scrolling lays the row out. Its child index is the position minus the first visible
        // position, so position 14 with first visible 12 is child 2.
        list.setSelection(position);
        idleFor(100);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        dialog().findViewById(R.id.dialog_notice_btn_keep_location).performClick();
    }

    /** The detail screen of an activity without a web page, as the program opens it. */
    private static DetailActivity detail(String activityId) {
        ActivityInfo info = new ActivityInfo();
        info.setActivity_id(activityId);
        // Opening through IntentRouter gives the screen the same intent the app builds.
        com.cn21.flow800.util.IntentRouter.openActivityInfo(app(), info);
        return loaded(started(DetailActivity.class));
    }

    private static DetailActivity loaded(DetailActivity d) {
        // Both conditions are needed: detailInfo arrives with the data, and the container only has
        // children once the page has been built from it.
        waitFor("the detail", () -> d.detailInfo != null && d.mPageContainer.getChildCount() > 0);
        return d;
    }

    private static String startedUrl(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The URL is read from the "UEL_KEY" extra under that exact name.
        return intent.getStringExtra("UEL_KEY");
    }

    @Test
    public void detailFromTheFeedFavouritesSharesAndCallsService() {
        signIn(PHONE);
        tapInFeed("1018");
        DetailActivity d = loaded(started(DetailActivity.class));
        String page = screen(d);
        // Passing the screen text as the message shows the whole page when the check fails.
        assertTrue(page, page.contains("晴天出行 周末自驾") && page.contains("每人限参与一次") && page.contains("出行券"));

        d.mFavoritesBtn.performClick();
        waitFor("favourite on", () -> d.mFavoritesText.getText().toString().equals("已收藏"));
        // The second tap undoes the first, and the removal also shows a toast.
        d.mFavoritesBtn.performClick();
        waitFor("favourite off", () -> d.mFavoritesText.getText().toString().equals("收藏"));
        assertEquals("取消收藏成功", toast());

        d.mShareBtn.performClick();
        assertTrue(dialog() instanceof ShareDialog && dialog().isShowing());

        d.mServiceBtn.performClick();
        // The native detail's service page carries the activity id in its URL, unlike the web
        // detail's further down.
        assertEquals(ServerConfig.getUrl("/customerOrder/serviceIndex.do?activity_id=1018"), startedUrl(WebViewActivity.class));
    }

    @Test
    public void participateOpensTheWebPage() {
        String url = HostStandIns.root() + "/page/bridge.html?activity_id=1009";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Registering a resolver for this exact VIEW intent makes the package manager report an
        // app that can open the URL. Activity 1009's page is then sent out as ACTION_VIEW, while
        // 1012 opens inside WebViewActivity.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        DetailActivity d = detail("1009");
        assertEquals("立即领取", d.mGetBtn.getText().toString());
        d.mGetBtn.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());

        DetailActivity ticket = detail("1012");
        assertEquals("立即参与", ticket.mGetBtn.getText().toString());
        ticket.mGetBtn.performClick();
        assertEquals(HostStandIns.root() + "/page/bridge.html?activity_id=1012", startedUrl(WebViewActivity.class));
    }

    /**
     * Consumes and skips started services other than DownloadService, and returns null once the
     * queue is empty.
     */
    private static Intent nextDownloadStart() {
        Intent start = shadowOf(app()).getNextStartedService();
        while (start != null && !DownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app()).getNextStartedService();
        }
        return start;
    }

    @Test
    public void participateDownloadsTheApkWithProgress() {
        DetailActivity d = detail("1010");
        assertEquals(View.VISIBLE, d.mDownloadProgressBtn.getVisibility());
        d.mDownloadProgressBtn.performClick();
        // off Wi-Fi nothing is fetched until the user continues on the mobile-data prompt
        assertTrue(dialogTexts().contains("下载将产生流量"));
        // Null here shows that nothing was started before the user continued.
        assertEquals(null, nextDownloadStart());
        tap(dialog(), "点击继续");
        Intent start = nextDownloadStart();
        assertNotNull("the download service was not started", start);
        // The service is run by hand because Robolectric does not start it on its own.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // done: the bar is full and the installer is asked to open the APK
        waitFor("the installer", () -> {
            // Peeks instead of taking the entry so the installer intent stays queued, and matches
            // it by the APK MIME type.
            Intent install = shadowOf(app()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
        assertEquals(100, d.mDownloadProgressBtn.getProgress());
    }

    @Test
    public void aDetailWithoutProcessStepsOpens() {
        DetailActivity d = detail("1004");
        assertTrue(screen(d), screen(d).contains("广州联通周末流量包半价"));
    }

    @Test
    public void aSavedDownloadWithNothingFetchedStartsOnTap() {
        // The download database must be initialised before a record can be saved into it.
        DownloadDbHelper.init(app());
        DownloadInfo saved = new DownloadInfo("1010", HostStandIns.root() + "/download/sunny.apk", "sunny.apk");
        // One saved block with nothing fetched, according to the test name. A tap must still start
        // the download service instead of treating the file as done.
        saved.setBlocks(new ArrayList<>(Arrays.asList(new DownloadInfo.DownloadBlock(0, 0, 99, 0))));
        DownloadDbHelper.getInstance().saveDownloadInfo(saved);
        DetailActivity d = detail("1010");
        d.mDownloadProgressBtn.performClick();
        tap(dialog(), "点击继续");
        assertNotNull("the download service was not started", nextDownloadStart());
    }

    @Test
    public void participateCopiesTheWechatIdAndWechatIsMissing() {
        DetailActivity d = detail("1011");
        d.mGetBtn.performClick();
        assertTrue(dialogTexts().contains("微信号已复制"));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The participate tap must both show the copied notice and put the account id on the
        // clipboard.
        assertEquals("qingtian_app", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(dialog(), "打开微信");
        assertEquals("请先安装微信", toast());
        // Without the target app installed, the tap only shows a toast and the dialog stays open.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void anActivityGoneOfflineShowsItsNotice() {
        ActivityInfo info = new ActivityInfo();
        info.setActivity_id("9999");
        // Activity 9999 is not in the seed data. detailInfo stays null and the screen shows its
        // offline notice instead.
        com.cn21.flow800.util.IntentRouter.openActivityInfo(app(), info);
        DetailActivity d = started(DetailActivity.class);
        waitFor("the no-data state", () -> screen(d).contains("活动不存在或已下线"));
        assertEquals(null, d.detailInfo);
    }

    @Test
    public void webDetailShowsTheBottomBar() {
        signIn(PHONE);
        tapInFeed("1005");
        WebDetailActivity web = started(WebDetailActivity.class);
        waitFor("the bottom bar", () -> web.findViewById(R.id.webview_rl_bottom_bar).getVisibility() == View.VISIBLE);
        web.findViewById(R.id.detail_favorites_rl).performClick();
        waitFor("favourite on", () -> texts(web.findViewById(R.id.detail_favorites_rl)).contains("已收藏"));
        web.findViewById(R.id.detail_service_rl).performClick();
        // The web detail's service link has no activity id, unlike the native detail's.
        assertEquals(ServerConfig.getUrl("/customerOrder/serviceIndex.do"), startedUrl(WebViewActivity.class));
    }
}
