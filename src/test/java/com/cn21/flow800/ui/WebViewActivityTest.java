/*
 * Drives WebViewActivity through IntentRouter and Robolectric's ShadowWebView. The shadow records
 * the loaded URL, the extra headers and the JavaScript interfaces, but it renders nothing, so the
 * tests call the WebViewClient and WebChromeClient callbacks themselves with what a page would
 * produce. A page under HostStandIns.root() gets the access_token header and the Flow800 bridge,
 * while a page on another host gets neither. Following a link off the site removes the bridge. A
 * load error shows emptyLayout, whose button reloads, and the rank page puts the description its
 * script returns into the QQ share text.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.cn21.flow800.ui.web.Flow800JsObject;
import com.cn21.flow800.util.IntentRouter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web view loads a stand-in page (the host has no web engine: the test fetches the page
 * and reports to the screen what a WebView would), shows its title and the share menu, the JS bridge
 * answers the page, and a failed load shows the error page whose tap reloads.
 */
public class WebViewActivityTest extends AppTestCase {

    /**
     * Goes through IntentRouter as the app does, so the extras the router sets are covered too.
     * Screens.nextStarted takes the intent the router started, and Screens.open builds the
     * activity from it.
     */
    private static WebViewActivity open(String url) {
        IntentRouter.openWebUrlWithShareMenu(RuntimeEnvironment.getApplication(), url);
        return Screens.open(Screens.nextStarted());
    }

    @Test
    public void loadsThePageWithTitleShareMenuAndBridge() throws Exception {
        String url = HostStandIns.root() + "/page/bridge.html?activity_id=1005";
        WebViewActivity web = open(url);
        ShadowWebView engine = shadowOf(web.webView);
        // The activity loads the URL exactly as given, with the query string kept.
        assertEquals(url, engine.getLastLoadedUrl());
        assertTrue(engine.getLastAdditionalHttpHeaders().containsKey("access_token"));

        String page;
        // The shadow fetches nothing, so the test reads the page itself over a plain URL
        // connection to take its real title.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The dot does not match line breaks, so the title tag must sit on a single line of the
        // page for find() to succeed.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(page);
        assertTrue(title.find());
        // The page-finished and title callbacks are fed by hand; without them the title bar would
        // keep whatever it showed before the load.
        engine.getWebViewClient().onPageFinished(web.webView, url);
        engine.getWebChromeClient().onReceivedTitle(web.webView, title.group(1));
        assertEquals("流量来了活动页", String.valueOf(web.titleBar.titleText.getText()));

        // the page's script asks the bridge (window.Flow800)
        Flow800JsObject bridge = (Flow800JsObject) engine.getJavascriptInterface("Flow800");
        // The bridge answers -1 because this test never calls signIn.
        assertEquals(-1, bridge.isLogin());
        assertEquals(AppConfig.versionName, bridge.getVersionName());

        // The share menu asked for by openWebUrlWithShareMenu shows as the right icon. Tapping it
        // opens a dialog whose entries include the refresh item.
        assertEquals(View.VISIBLE, web.titleBar.rightIconButton.getVisibility());
        web.titleBar.rightIconButton.performClick();
        assertTrue(Screens.dialogTexts().contains("刷新"));
    }

    @Test
    public void untrustedHostGetsNoTokenNorBridge() {
        WebViewActivity web = open("http://other.example/page.html");
        ShadowWebView engine = shadowOf(web.webView);
        assertEquals(null, engine.getJavascriptInterface("Flow800"));
        assertTrue(!engine.getLastAdditionalHttpHeaders().containsKey("access_token"));
    }

    @Test
    public void followedLinkToAnotherSiteDropsTheBridge() {
        WebViewActivity web = open(HostStandIns.root() + "/page/bridge.html?activity_id=1005");
        ShadowWebView engine = shadowOf(web.webView);
        assertTrue(engine.getJavascriptInterface("Flow800") != null);
        // Navigating to a URL on another host removes both interfaces, Flow800 and FLGame. The
        // boolean that shouldOverrideUrlLoading returns is not checked.
        engine.getWebViewClient().shouldOverrideUrlLoading(web.webView, "http://other.example/page.html");
        assertEquals(null, engine.getJavascriptInterface("Flow800"));
        assertEquals(null, engine.getJavascriptInterface("FLGame"));
    }

    @Test
    public void failedLoadShowsTheErrorPageAndReloads() {
        String url = HostStandIns.root() + "/page/missing.html";
        WebViewActivity web = open(url);
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Simulates a DNS failure on the main frame URL. The screen swaps in emptyLayout with its
        // network error text.
        client.onReceivedError(web.webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, web.emptyLayout.getVisibility());
        assertTrue(Screens.texts(web.emptyLayout).contains("网络不给力"));

        // The error button reloads the web view exactly once and hides the error layout again.
        web.emptyLayout.findViewById(R.id.error_view_btn).performClick();
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        assertEquals(View.GONE, web.emptyLayout.getVisibility());
    }

    @Test
    public void rankPageSharesItsDescriptionAsTheFriendTitle() {
        signIn(PHONE);
        IntentRouter.openRankList(RuntimeEnvironment.getApplication());
        WebViewActivity web = Screens.open(Screens.nextStarted());
        ShadowWebView engine = shadowOf(web.webView);
        engine.getWebChromeClient().onReceivedTitle(web.webView, "排行榜");
        ((Flow800JsObject) engine.getJavascriptInterface("Flow800")).returnRankDesc("我本月得到1G流量");
        shadowOf(Looper.getMainLooper()).idle();

        // Installs the QQ package so that its share entry is usable. The message sent to it is
        // read back from the log under the Tencent tag.
        install("com.tencent.mobileqq");
        web.titleBar.rightIconButton.performClick();
        Screens.dialog().findViewById(R.id.share_qqhaoyou).performClick();
        String sent = ShadowLog.getLogsForTag("Tencent").get(0).msg;
        assertTrue(sent, sent.endsWith(" 【流量来了】我本月得到1G流量"));
    }
}
