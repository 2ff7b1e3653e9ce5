package com.cn21.flow800;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cn21.flow800.callback.PageHelper;
import com.cn21.flow800.config.CarrierConfig;
import com.cn21.flow800.entity.DynamicMenu;
import com.cn21.flow800.entity.FlowInfo;
import com.cn21.flow800.store.LoginSession;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.SettingsStore;
import com.cn21.flow800.util.ShareUtil;
import com.cn21.flow800.util.ToastUtil;
import com.cn21.flow800.view.TitlebarView;
import com.cn21.flow800.web.Flow800JsObject;
import com.cn21.flow800.web.FlowWebChromeClient;
import com.cn21.flow800.web.FlowWebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网络浏览器页面
 */
@SuppressLint({"JavascriptInterface"})
public class WebViewActivity extends BaseActivity {

    ProgressBar progressBar;
    WebView webView = null;
    TitlebarView titleBar = null;
    String url = "";
    String title = "";
    PageHelper pageHelper;

    FlowInfo activityInfo;
    DynamicMenu dynamicMenu;
    boolean showShareMenu;

    FlowWebChromeClient chromeClient;
    FlowWebViewClient webViewClient;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        activity = this;
        setLoadingVisible(true);
        setNoNetworkVisible(false);
        initWebView();

        titleBar = (TitlebarView) findViewById(R.id.title_bar);

        titleBar.setBackVisible(true);
        titleBar.titleIcon.setVisibility(View.GONE);
        titleBar.titleText.setText("加载中...");
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.moreButton.setVisibility(View.GONE);


        titleBar.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // 页面返回处理
                goBackOrFinish(webView);
            }
        });
        titleBar.setCloseListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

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

        // The access token is only sent as an extra request header, and cookies and the JS bridge
        // are only set up, when the host passes isAppHost, so other sites never receive them.
        boolean appHost = isAppHost(url);
        Map<String, String> params = new HashMap<String, String>();
        if (appHost) {
            params.put("access_token", LoginSession.getAccessToken(this));
        }



        // 同步页面内cookie
        Logger.debug(this, "url:" + url);
        Logger.debug(this, "params:" + params);

        if (appHost) {
            syncCookies(url);
        }

        // Runs before loadUrl so the "Flow800" object is already there when the first page's
        // scripts execute.
        configureJsBridge(url);

        //加载请求页面
        webView.loadUrl(url, params);
    }

    public FlowInfo applyTranslucentTheme() {
        return activityInfo;
    }

    public DynamicMenu applyStatusBarTint() {
        return dynamicMenu;
    }

    public boolean applyTransparentStatusBar() {
        return showShareMenu;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 判断当前页面是否是可回退
     *
     * @return
     */
    public boolean canGoBack() {

        return webView == null ? false : webView.canGoBack();
    }

    /**
     * 后退一个页面
     */
    public void goBack() {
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
                || host.equals("203.0.113.72");
    }

    // Matches the domain itself or any subdomain; the leading dot makes "a.flow.example" match but
    // "evilflow.example" not.
    private static boolean matchesDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SettingsStore.getInstance(this).pause();
    }

    /**
     * 读取意图参数
     */
    private void readIntentExtras() {
        try {
            activityInfo = (FlowInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dynamicMenu = (DynamicMenu) getIntent().getSerializableExtra("DYNAMIC_MENU");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            showShareMenu = getIntent().getBooleanExtra("URL_SHOW_SHARE_MENU", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The share button appears only if one of the three extras was given; without them it
        // stays hidden as set in onCreate.
        if (activityInfo != null || dynamicMenu != null || showShareMenu) {

            // titleBar must already be assigned, which is why onCreate calls this method only
            // after findViewById.
            titleBar.showMenu();

            //可以分享才显示按钮，否则，默认的隐藏
            titleBar.showShareButton();

            titleBar.shareButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only activityInfo can produce share content, so showShareMenu or dynamicMenu
                    // alone still ends in the "no valid share info" toast.
                    Bundle args = null;
                    if (activityInfo != null) {
                        activityInfo.setDesc(activityInfo.getSummary());
                        args = activityInfo.setupShareContent();
                    }
                    if (args == null) {
                        ToastUtil.show(R.string.no_valid_share_info);
                    } else if (chromeClient != null && !TextUtils.isEmpty(chromeClient.getOriginUrl())) {
                        String shareUrl = chromeClient.getOriginUrl();
                        args.putString(ShareUtil.SHARE_URL, shareUrl);
                        Logger.debug(chromeClient, "share url:" + shareUrl);
                        ShareUtil.share(WebViewActivity.this, args);
                    } else {
                        ToastUtil.show(R.string.no_valid_url);
                    }
                }
            });
        }
    }

    private void updateTitle(String titleName) {
        title = titleName;
        if (pageHelper != null) {
            pageHelper.setTitle(title);
        }
    }

    /**
     * 刷新当前页面
     */
    public void reloadPage() {
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.reload();
        }
    }



    /**同步cookie*/
    protected void syncCookies(String url){
        // CarrierConfig.session is a ";"-separated cookie list; each piece is set as its own
        // cookie on the url, e.g. "a=1;b=2" gives two setCookie calls.
        Logger.verbose(tag, "session - " + CarrierConfig.session);

        // CookieSyncManager has to be created before getInstance().sync() can be called below.
        CookieSyncManager.createInstance(this);
        CookieManager manager = CookieManager.getInstance();

        String[] dataArr = CarrierConfig.session.split(";");
        // String.split never returns null, so this check always passes; an empty session still
        // yields one empty element.
        if (dataArr != null) {
            for (String data : dataArr) {
                manager.setCookie(url, data);
                Logger.verbose(tag, "session item - " + data);
            }
            CookieSyncManager.getInstance().sync();
        }


    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        // The handler is only handed to Flow800JsObject; it has no message handling of its own.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

        };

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

        webViewClient = new FlowWebViewClient(this);
        webView.setWebViewClient(webViewClient);

        chromeClient = new FlowWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        // 设置下载的监听器
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

                Logger.info(WebViewActivity.this, "  onDownloadStart---------    " + url);
            }
        });
    }

    private void goBackOrFinish(WebView mWebView) {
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

    public void onPageFinished(WebView view, String url) {
        // The close button shows only when there is WebView history to leave, because back then
        // steps through pages instead of exiting.
        titleBar.setCloseVisible(view.canGoBack());

        // 页面加载完成后开启图片加载
        if (!view.getSettings()
                .getLoadsImagesAutomatically())
            view.getSettings()
                    .setLoadsImagesAutomatically(true);

        titleBar.titleText.setText(view.getTitle());

        try {
            // Asks the loaded page to hide its logo; pages without that function just raise a
            // script error inside the page.
            view.loadUrl(String.format("javascript:hide800Logo()"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        setNoNetworkVisible(true);
        setNoNetworkRetryListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 开始重新加载页面
                setLoadingVisible(true);
                setNoNetworkVisible(false);
                webView.reload();
            }
        });
    }

    /**
     * 页面开始加载
     */
    public void onPageStarted(WebView view, String url) {
        titleBar.setCloseVisible(true);
    }

    /**
     * 页面超时
     */
    public void initTitleBar() {
        // Despite its name, this shows the timeout view and attaches a retry handler that hides
        // all overlays and reloads.
        setTimeoutVisible(true);
        setTimeoutRetryListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 开始重新加载页面
                setLoadingVisible(true);
                setNoNetworkVisible(false);
                setTimeoutVisible(false);
                webView.reload();
            }
        });
    }

    /**
     * 获取当前的加载进度
     *
     * @return
     */
    public int getProgress() {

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
                titleBar.titleText.setText(temp);
                updateTitle(temp);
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
        if (requestCode == chromeClient.FILECHOOSER_RESULTCODE) {
            if (null == chromeClient.mUploadMessage)
                return;
            // Any result other than RESULT_OK or a null intent gives a null Uri, which cancels the
            // file chooser.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // A camera capture returns no intent, so the photo is taken from the path the chrome
            // client saved; -1 is RESULT_OK.
            if (result == null && intent == null && resultCode == -1) {
                File cameraFile = new File(chromeClient.mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // 通知系统图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // The callback is always answered, even with null, then cleared, so the next chooser
            // request can start.
            chromeClient.mUploadMessage.onReceiveValue(result);
            chromeClient.mUploadMessage = null;
        }

    }
}
