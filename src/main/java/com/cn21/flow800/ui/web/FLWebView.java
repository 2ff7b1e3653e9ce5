/*
 * Applies one fixed set of WebView settings, through initFLWebView, from each of the three
 * constructors, so every way of creating the view gets the same setup. It removes three named
 * JavaScript interfaces and blocks file access, including access from file URLs on API 16 and up.
 * It turns on JavaScript, DOM storage, databases, app cache and geolocation, all stored in one
 * directory under the app's internal files directory. Image auto-loading and mixed-content
 * handling depend on the API level.
 */
package com.cn21.flow800.ui.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cn21.flow800.util.Logger;

public class FLWebView extends WebView {
    /**
     * Appended straight onto the getFilesDir() path, so it must start with a separator: a files
     * directory of /x/files gives /x/files/webcache.
     */
    private String APP_CACAHE_DIRNAME = "/webcache";

    public FLWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFLWebView();
    }

    public FLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFLWebView();
    }

    public FLWebView(Context context) {
        super(context);
        initFLWebView();
    }

    /**
     * The runtime check keeps these API 16 setters from being called on older devices; the
     * annotation only satisfies the lint level check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setAllowFileAccess(WebSettings fLWebSettings) {
        if (Build.VERSION.SDK_INT >= 16) {
            fLWebSettings.setAllowFileAccessFromFileURLs(false);
            fLWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    /**
     * Runs after super() in every constructor, so getSettings() is available; being public, a
     * second call reapplies the same values.
     */
    public void initFLWebView() {
        WebSettings fLWebSettings = getSettings();

        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        fLWebSettings.setAllowFileAccess(false);

        setAllowFileAccess(fLWebSettings);

        setSaveEnabled(true);

        fLWebSettings.setSavePassword(false);

        fLWebSettings.setJavaScriptEnabled(true);

        fLWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Below KitKat, images are not fetched automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fLWebSettings.setLoadsImagesAutomatically(true);
        } else {
            fLWebSettings.setLoadsImagesAutomatically(false);
        }

        fLWebSettings.setBlockNetworkImage(false);

        // Mixed-content mode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fLWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        fLWebSettings.setSupportZoom(true);

        fLWebSettings.setBuiltInZoomControls(true);

        fLWebSettings.setUseWideViewPort(true);

        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        fLWebSettings.setDisplayZoomControls(false);

        fLWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        fLWebSettings.setLoadWithOverviewMode(true);

        fLWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        fLWebSettings.setDomStorageEnabled(true);

        fLWebSettings.setDatabaseEnabled(true);

        // One directory serves the database, app cache and geolocation paths below; it is logged
        // so the resolved location can be checked.
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        Logger.logObject(this, "cacheDirPath=" + cacheDirPath);

        fLWebSettings.setDatabasePath(cacheDirPath);

        fLWebSettings.setAppCachePath(cacheDirPath);

        fLWebSettings.setAppCacheEnabled(true);

        fLWebSettings.setGeolocationEnabled(true);

        fLWebSettings.setGeolocationDatabasePath(cacheDirPath);
    }
}
