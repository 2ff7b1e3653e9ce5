package com.cn21.flow800.ui.web;

import static com.cn21.flow800.testing.Screens.started;
import static com.cn21.flow800.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.detail.WebDetailActivity;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.IntentRouter;
import com.cyrovio.multithread.sdk.DownloadService;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The stand-in's activity page (/page/bridge.html) in the app's web view: its script's calls on
 * the bridges get their answers (the host has no web engine: the test makes the calls the page
 * makes, on a thread of their own as the engine does), and the page's file input and download
 * links reach the chooser and the downloader.
 */
public class WebBridgeTest extends AppTestCase {

    /**
     * The signed-in number, which getUserNumber must hand back unchanged.
     */
    private static final String PHONE = "18902007788";

    /** An activity's page, opened as the activity lists open one (its detail page in the web view). */
    private static WebViewActivity open(String activityId) {
        // The JSON is written with single quotes and bare names, which Gson's lenient parsing of a
        // String accepts. The id is pasted in unescaped, so it must not hold a quote.
        ActivityInfo info = new Gson().fromJson("{activity_id:'" + activityId + "',activity_title:'活动" + activityId
                + "',href:'" + HostStandIns.root() + "/page/bridge.html?activity_id=" + activityId + "'}", ActivityInfo.class);
        // The route the activity lists take, so the page gets the same extras and web view setup.
        IntentRouter.openActivityInfo(app(), info);
        return started(WebDetailActivity.class);
    }

    /** A call as the web engine makes it: off the main thread. */
    private static <T> T fromPage(Callable<T> call) throws Exception {
        // get() blocks until the call ends on the worker thread and rethrows its failure wrapped
        // in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void pageGetsUserInfoJoinsAndSignsUpForTheRecharge() throws Exception {
        signIn(PHONE);
        WebViewActivity web = open("1001");
        ShadowWebView engine = shadowOf(web.webView);
        // These are the names the page script calls the bridges by.
        Flow800JsObject flow800 = (Flow800JsObject) engine.getJavascriptInterface("Flow800");
        FLGameJsObject game = (FLGameJsObject) engine.getJavascriptInterface("FLGame");
        assertNotNull(game);

        // user info
        assertEquals(1, (int) fromPage(flow800::isLogin));
        // Flow800 answers a bare int and string, while FLGame answers JSON with code "1" signed in
        // and "-1" signed out.
        assertEquals(PHONE, fromPage(flow800::getUserNumber));
        assertEquals("{\"code\":\"1\",\"msg\":\"\"}", fromPage(game::isLogin));

        // join: the recharge waits in the store and the polling alarm is set
        assertEquals(1, (int) fromPage(() -> flow800.participateActivity("com.cn21.flow800", "1001")));
        // A join returns 1 and leaves one pending recharge, and the alarm that polls it is
        // scheduled.
        assertEquals(1, SpecialRechargeDao.getInstance().queryPending().size());
        assertNotNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // recharge sign-up on the server, and an activity that brings no traffic
        assertEquals("10000", fromPage(() -> flow800.checkActivity("com.cn21.flow800", "1001")));
        // "10000" is the success code, and activity 1003 must get any other.
        assertTrue(!"10000".equals(fromPage(() -> flow800.checkActivity("com.cn21.flow800", "1003"))));

        // the square: one activity a month
        assertTrue(fromPage(flow800::checkOrderRight).contains("\"error_code\":\"10000\""));
        assertTrue(fromPage(() -> flow800.participateActivityOfSquare("1005")).contains("\"error_code\":\"10000\""));
        // Once one square activity is joined, checkOrderRight stops reporting 10000 for the rest
        // of the month.
        assertTrue(!fromPage(flow800::checkOrderRight).contains("\"error_code\":\"10000\""));
    }

    @Test
    public void secondUserJoiningAgainSignsUpNoSecondRecharge() throws Exception {
        signIn("18902007701");
        Flow800JsObject first = (Flow800JsObject) shadowOf(open("1001").webView).getJavascriptInterface("Flow800");
        fromPage(() -> first.participateActivity("com.cn21.flow800", "1001"));
        signIn(PHONE);
        Flow800JsObject flow800 = (Flow800JsObject) shadowOf(open("1001").webView).getJavascriptInterface("Flow800");
        fromPage(() -> flow800.participateActivity("com.cn21.flow800", "1001"));
        fromPage(() -> flow800.participateActivity("com.cn21.flow800", "1001"));
        // Pending recharges are kept per user: one from the first number and one from the second.
        // The second number's repeat join adds none.
        assertEquals(2, SpecialRechargeDao.getInstance().queryPending().size());
    }

    @Test
    public void signedOutPageSendsTheUserToSignIn() throws Exception {
        UserPrefs.clearLogin(app());
        WebViewActivity web = open("1001");
        Flow800JsObject flow800 = (Flow800JsObject) shadowOf(web.webView).getJavascriptInterface("Flow800");
        FLGameJsObject game = (FLGameJsObject) shadowOf(web.webView).getJavascriptInterface("FLGame");
        // Signed out, isLogin answers -1 instead of 1.
        assertEquals(-1, (int) fromPage(flow800::isLogin));
        assertEquals("{\"code\":\"-1\",\"msg\":\"\"}", fromPage(game::isLogin));

        // joining asks for the carrier sign-in (the stand-in refuses) and closes the page
        assertEquals(1, (int) fromPage(() -> flow800.participateActivity("com.cn21.flow800", "1001")));
        // The join still returns 1; the idle lets the sign-in attempt, its refusal toast and the
        // page's finish run.
        idleFor(300);
        assertTrue(SpecialRechargeDao.getInstance().queryPending().isEmpty());
        assertEquals("登录服务不可用", toast());
        assertTrue(web.isFinishing());
    }

    @Test
    public void fileChooserAndDownloadLinkAreJoined() {
        WebViewActivity web = open("1002");
        ShadowWebView engine = shadowOf(web.webView);

        // <input type=file>: the chooser's pick goes back to the page
        Uri[][] picked = new Uri[1][];
        // The array cell lets the callback lambda store the picked URIs.
        ValueCallback<Uri[]> page = uris -> picked[0] = uris;
        // No file chooser params are given, so the chooser is built without the page's accept
        // types.
        engine.getWebChromeClient().onShowFileChooser(web.webView, page, null);
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The chooser's result is handed back to the page's callback.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);

        // a download link: asked, then fetched by the downloader
        String url = HostStandIns.root() + "/img/banner.png";
        engine.getDownloadListener().onDownloadStart(url, "", "image/png", "", 201);
        waitFor("the download question", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        CustomDialog ask = (CustomDialog) ShadowDialog.getLatestDialog();
        // banner.png is the last path segment of the link.
        assertTrue(((TextView) ask.findViewById(R.id.custom_dialog_tv_message)).getText().toString().contains("banner.png"));
        ask.findViewById(R.id.custom_dialog_tv_confirm).performClick();
        Intent start;
        // Started services are skipped until the download service's intent, which Robolectric does
        // not run by itself.
        do {
            start = shadowOf(app()).getNextStartedService();
        } while (!DownloadService.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        waitFor("the finished download", () -> "下载完成".equals(toast()));
    }

    @Test
    public void linksStayInThePageOrLeaveIt() {
        WebViewActivity web = open("1002");
        android.webkit.WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // false leaves the web view to load the link itself, so same-host pages stay in it.
        assertTrue(!client.shouldOverrideUrlLoading(web.webView, HostStandIns.root() + "/page/bridge.html?activity_id=1003"));
        // The app's own scheme is taken out of the web view.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "cn21://flow800/activity?id=1003"));
        // an app the phone lacks: its store page instead
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "intent://open#Intent;scheme=game;package=com.example.game;end"));
        // The intent URI's package is not installed, so the market search by package name opens in
        // its place.
        assertEquals("market://search?q=pname:com.example.game", shadowOf(web).getNextStartedActivity().getDataString());
    }
}
