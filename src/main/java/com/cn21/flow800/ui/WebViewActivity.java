package com.cn21.flow800.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.web.FLDownloadListener;
import com.cn21.flow800.ui.web.FLGameJsObject;
import com.cn21.flow800.ui.web.FLWebChromeClient;
import com.cn21.flow800.ui.web.FLWebViewClient;
import com.cn21.flow800.ui.web.Flow800JsObject;
import com.cn21.flow800.util.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网络浏览器页面
 */
@SuppressLint({"JavascriptInterface"})
public class WebViewActivity extends BaseActivity {

    /**
     * Text handed over from the page on the UI thread (message 3842): the ranking description
     * that a rank page returns through the JS bridge; shared as the description of a rank page.
     */
    public static String currentUrl = "";

    ProgressBar progressBar;
    public WebView webView = null;
    public FLTitlebarView titleBar = null;
    String url = "";
    /**
     * The url the screen was opened with; the image url of a rank page's share.
     */
    String defaultUrl = "";
    String pageTitle = "";

    ActivityInfo activityInfo;
    MenuItem dynamicMenu;
    boolean showShareMenu;
    /**
     * Set once a rank page has returned its description; the share then leads with it.
     */
    boolean rankDesc;

    FLWebChromeClient chromeClient;
    FLWebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setLoadingVisible(true);
        showBlank(false);

        titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
        initWebView();

        titleBar.setLeftBackVisible(true);
        titleBar.setTitle("加载中...");
        titleBar.hideRightIcons();
        titleBar.setLeftCloseVisible(false);

        // 页面返回处理
        titleBar.setLeftBackClickListener(new WebViewShareClickListener(this));
        titleBar.setLeftCloseClickListener(new WebViewCloseClickListener(this));

        readIntentExtras();


        // 填充页面地址,以及参数
        Bundle extras = getIntent().getExtras();
        url = "";

        if (extras != null) {
            String tempUrl = extras.getString("UEL_KEY");
            Logger.info(this, "url:" + tempUrl);
            if (!TextUtils.isEmpty(tempUrl)) {
                url = tempUrl;
            }
        }
        defaultUrl = url;

        // The access token is only sent as an extra request header, and the JS bridge is only set
        // up, when the host passes isAppHost, so other sites never receive them.
        boolean appHost = isAppHost(url);
        Map<String, String> params = new HashMap<String, String>();
        if (appHost) {
            params.put("access_token", UserPrefs.getAccessToken(this));
        }

        Logger.debug(this, "url:" + url);
        Logger.debug(this, "params:" + params);

        // Runs before loadUrl so the "Flow800" object is already there when the first page's
        // scripts execute.
        configureJsBridge(url);

        //加载请求页面
        onPageStarted(webView, url);
        webView.loadUrl(url, params);

        // An activity opened with its id alone (from a push message) gets its title and logo
        // from the server, so that the share shows them.
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getActivity_id())
                && TextUtils.isEmpty(activityInfo.getActivity_title())) {
            Map<String, String> detailParams = new HashMap<String, String>();
            detailParams.put("activity_id", activityInfo.getActivity_id());
            DialogRequestTask task = new DialogRequestTask(this);
            task.setShowDialog(false);
            task.setRedirectOnLoginExpired(false);
            task.setCallback(new WebViewProductCallback(this, activityInfo));
            task.execute(ServerConfig.getV2Url() + "getActivityInfo.do", detailParams,
                    com.cn21.flow800.detail.activity.ActivityDetail.class);
        }
    }

    /**
     * The activity the page shows, or null. (Not getActivityInfo: API 35's Activity holds a final
     * method of that name.)
     */
    public ActivityInfo getFlowActivityInfo() {
        return activityInfo;
    }

    public MenuItem getDynamicMenu() {
        return dynamicMenu;
    }

    public boolean isShowShareMenu() {
        return showShareMenu;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRankDesc() {
        return rankDesc;
    }

    /**
     * Called from the JS bridge's thread with the rank page's description: the share then leads
     * with it, and the text reaches currentUrl on the UI thread.
     */
    public void setRankDesc(String desc) {
        rankDesc = true;
        handler.obtainMessage(3842, desc == null ? "" : desc).sendToTarget();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setupTitleBarActions();
            }
        });
    }

    /**
     * 判断当前页面是否是可回退
     *
     * @return
     */
    public boolean canGoBackToWeb() {

        return webView == null ? false : webView.canGoBack();
    }

    /**
     * 后退一个页面
     */
    public void goBackToWeb() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * 配置JS交互
     */
    private void configureJsBridge(String url) {
        // An empty url or a missing WebView means there is nothing to bridge; this returns without
        // changing any settings.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }

        //校验host
        if (!isAppHost(url))
            return;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Flow800JsObject(this, titleBar, handler),
                "Flow800");
        webView.addJavascriptInterface(new FLGameJsObject(this, handler), "FLGame");
    }

    // Matching is on the parsed host only, lowercased with Locale.US so the comparison does not
    // depend on the device locale; a url with no host (for example a relative path) is rejected.
    private static boolean isAppHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return matchesDomain(host, "flow.example") || matchesDomain(host, "portal.example")
                || host.equals(Uri.parse(ServerConfig.getServer()).getHost());
    }

    // Matches the domain itself or any subdomain; the leading dot makes "a.flow.example" match but
    // "evilflow.example" not.
    private static boolean matchesDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * 读取意图参数
     */
    private void readIntentExtras() {
        try {
            activityInfo = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dynamicMenu = (MenuItem) getIntent().getSerializableExtra("DYNAMIC_MENU");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            showShareMenu = getIntent().getBooleanExtra("URL_SHOW_SHARE_MENU", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // titleBar must already be assigned, which is why onCreate calls this method only after
        // findViewById.
        setupTitleBarActions();
    }

    /**
     * The share button appears only if a share source was given (the activity, the dynamic menu,
     * the share flag, or a rank page's description); without one it stays hidden as set in
     * onCreate.
     */
    void setupTitleBarActions() {
        if (activityInfo != null || dynamicMenu != null || showShareMenu || rankDesc) {
            //可以分享才显示按钮，否则，默认的隐藏
            titleBar.setRightIconToWebMenu();
            titleBar.showRightIcon();
            titleBar.rightIconButton.setOnClickListener(new WebViewShareDialogClickListener(this));
        }
    }

    /**
     * The page's title, from the chrome client: shown in the title bar and kept for the share.
     */
    public void setTitleBarText(String titleName) {
        if (TextUtils.isEmpty(titleName)) {
            return;
        }
        pageTitle = titleName;
        titleBar.setTitle(titleName);
    }

    /**
     * 刷新当前页面
     */
    public void reloadPage() {
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.reload();
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        // Handed to Flow800JsObject, which posts its UI work (3841) through it.
        handler = new WebViewMessageHandler(this);

        progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.service_agreement_webview);
        webView.setSaveEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 低版本先不自动加载图片，页面加载完成后再开启
        try {
            // Below KitKat, images stay off until onPageFinished turns them back on, so the page
            // text loads first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            } else {
                webView.getSettings().setLoadsImagesAutomatically(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // API 11 is where View.setLayerType appeared; software rendering is forced from that level
        // up.
        if (Build.VERSION.SDK_INT >= 11)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // html5
        webView.getSettings().setDomStorageEnabled(true); //使用localStorage则必须打开
        webView.getSettings().setDatabaseEnabled(true);
        // Database, app cache and geolocation data all share one directory under the app's private
        // files dir.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        Logger.info(this, "cacheDirPath=" + cacheDirPath);
        webView.getSettings().setDatabasePath(cacheDirPath); //缓存路径
        webView.getSettings().setAppCachePath(cacheDirPath); //缓存路径
        webView.getSettings().setAppCacheEnabled(true);
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(cacheDirPath);


        // The loading view is hidden here, during setup, not when the page finishes loading.
        setLoadingVisible(false);

        webViewClient = new FLWebViewClient(this);
        webView.setWebViewClient(webViewClient);

        chromeClient = new FLWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        // 设置下载的监听器
        webView.setDownloadListener(new FLDownloadListener(this));
    }

    void goBackOrFinish(WebView mWebView) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A link in the page is followed (from the web view client): the new page starts. A web page
     * of another site loses the JS bridge, an app page gets it.
     */
    public void onOverrideUrlLoading(WebView view, String url) {
        if (isAppHost(url)) {
            configureJsBridge(url);
        } else if (URLUtil.isNetworkUrl(url)) {
            view.removeJavascriptInterface("Flow800");
            view.removeJavascriptInterface("FLGame");
        }
        onPageStarted(view, url);
    }

    public void onWebPageFinished(WebView view, String url) {
        // The close button shows only when there is WebView history to leave, because back then
        // steps through pages instead of exiting.
        titleBar.setLeftCloseVisible(view.canGoBack());

        // 页面加载完成后开启图片加载
        if (!view.getSettings()
                .getLoadsImagesAutomatically())
            view.getSettings()
                    .setLoadsImagesAutomatically(true);

        setTitleBarText(view.getTitle());

        try {
            // Asks the loaded page to hide its logo; pages without that function just raise a
            // script error inside the page.
            view.loadUrl(String.format("javascript:hide800Logo()"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From the web view client; a subclass may handle the error its own way.
     */
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * The load failed: the failure view shows, and a tap on it reloads.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        setLoadingVisible(true);
        setRetryListener(new WebViewRetryClickListener(this));
    }

    /**
     * 页面开始加载
     */
    public void onPageStarted(WebView view, String url) {
        titleBar.setLeftCloseVisible(true);
    }

    /**
     * 页面超时: the load stops and the blank page shows, with a reload on tap.
     */
    public void showLoadTimeout() {
        if (webView != null) {
            webView.stopLoading();
        }
        showErrorState();
    }

    public void showErrorState() {
        showBlank(true);
        setErrorRetryListener(new WebViewReloadClickListener(this));
    }

    /**
     * The tap on the blank (network error) page.
     */
    public void setErrorRetryListener(OnClickListener listener) {
        setRetryListener(listener);
    }

    /**
     * 获取当前的加载进度
     *
     * @return
     */
    public int getLoadProgress() {

        return webView == null ? 0 : webView.getProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webViewClient != null) {
            webViewClient.cancelTimeout();
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {

        try {
            String temp = view.getTitle();
            if (!TextUtils.isEmpty(temp)) {
                setTitleBarText(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (newProgress == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
        Logger.verbose(tag, "new progress:" + newProgress);
        // Progress is kept at 6 or more so the bar is always visible, e.g. 2 is drawn as 6.
        newProgress = (newProgress < 6) ? 6 : newProgress; // 至少出现轮廓
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK or a null intent gives a null Uri, which cancels the
        // file chooser; the callback is always answered, so the next chooser request can start.
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        if (requestCode == FLWebChromeClient.UPLOAD_REQUEST) {
            chromeClient.receiveData(result);
        } else if (requestCode == FLWebChromeClient.UPLOAD_FOR_5_REQUEST) {
            chromeClient.receiveDataFor5(result);
        }
    }
}
