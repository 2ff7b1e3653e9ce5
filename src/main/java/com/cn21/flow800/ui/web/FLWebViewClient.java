package com.cn21.flow800.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog.AuthDialog;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.Logger;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;


public class FLWebViewClient extends WebViewClient {
    /**
     * Weak so the client does not keep the activity alive; read it only through getContext().
     */
    WeakReference<WebViewActivity> weakref;
    /**
     * The strong timer field keeps the Timer reachable, so this weak reference does not clear
     * while the field is set.
     */
    WeakReference<Timer> weakrefTimer;
    private Timer timer;

    private static final Pattern ACCEPTED_URI_SCHEMA = Pattern
            .compile("(?i)(" +
                    "(?:http|https|file)://"
                    + "|(?:inline|data|about|javascript):"
                    + ")(.*)");

    /**
     * Pending messages from the latest onFormResubmission; both are cleared once either is sent,
     * so only one is ever sent.
     */
    Message mDontResend;
    Message mResend;

    /**
     * Milliseconds before the timeout task fires.
     */
    private int timeout = 15 * 1000;
    /**
     * Distinct powers of two, so several can be ORed together and tested apart: untrusted plus
     * expired is 0x01 | 0x04 = 0x05.
     */
    int SSL_UNTRUSTED = 0x01;
    int SSL_IDMISMATCH = 0x02;
    int SSL_EXPIRED = 0x04;
    int SSL_NOTYETVALID = 0x08;
    int SSL_INVALID = 0x10;
    int SSL_DATE_INVALID = 0x20;

    public FLWebViewClient(WebViewActivity context) {
        weakref = new WeakReference<WebViewActivity>(context);
    }

    /**
     * Returns null once the activity has been collected.
     */
    final WebViewActivity getContext() {
        return (WebViewActivity) weakref.get();
    }

    /**
     * Builds a new Timer on first use or after finishWebLoadTimeOutCount has cleared both
     * references; otherwise it keeps returning the same instance.
     */
    private Timer getTimer(){
        if (weakrefTimer == null || weakrefTimer.get() == null){
            timer = new Timer();
            weakrefTimer = new WeakReference<>(timer);
        }
        return weakrefTimer.get();
    }

    /**
     * Non-cn21 URLs are first reported to the activity; the return value from checkUrlLoading
     * decides whether the WebView still loads the URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewActivity ctx = getContext();
        if (ctx != null && !isCN21Scheme(url)) {
            ctx.onOverrideUrlLoading(view, url);
        }
        return checkUrlLoading(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every page start, redirects included, adds another task to the same Timer; finishing a
        // page drops all of them at once.
        setWebLoadTimeOutCount();
    }

    /**
     * The task runs on the Timer thread, so the progress check and the timeout view are posted to
     * the UI thread. A page already past 10 percent is left alone, though the log line is written
     * each time the task fires.
     */
    private void setWebLoadTimeOutCount(){
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    final WebViewActivity activity = getContext();
                    Logger.logMessage("webview timeout");
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (activity.getLoadProgress() < 10) {
                                    activity.showLoadTimeout();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        };
        try {
            // Both getTimer() calls return the same instance, because the strong field stays set
            // between them.
            if (getTimer() != null) {
                getTimer().schedule(task, timeout);
            }
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
    }

    /**
     * cancel() discards the pending tasks and purge() clears them from the queue. The references
     * are reset even when no Timer existed.
     */
    private void finishWebLoadTimeOutCount(){
        try{
            if (weakrefTimer != null && weakrefTimer.get() != null) {
                weakrefTimer.get().cancel();
                weakrefTimer.get().purge();
            }
            // a cancelled timer cannot schedule again, so let getTimer() create a new one
            weakrefTimer = null;
            timer = null;
        }catch (RuntimeException e){
            Logger.logException(e);
        }
    }

    /**
     * Lets the activity stop a pending timeout outside a page-finish event.
     */
    public void cancelTimeout() {
        finishWebLoadTimeOutCount();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewActivity ctx = getContext();
        if (ctx != null) {
            ctx.onWebPageFinished(view, url);
        }
        // The activity is notified before the timeout is cleared, so a timeout task already posted
        // to the UI thread may still run afterwards.
        finishWebLoadTimeOutCount();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The activity sees the error first, then the default handling runs.
        WebViewActivity ctx = getContext();
        if (ctx != null) {
            ctx.onWebReceivedError(view, errorCode, description, failingUrl);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Translates the platform error into this class's bit layout. An untrusted and expired
     * certificate gives 0x05, and a type not listed adds nothing, so 0 is possible.
     */
    public int sslErrorToInt(SslError e) {
        int errorCode = 0;

        if (e.hasError(SslError.SSL_UNTRUSTED)) {
            errorCode |= SSL_UNTRUSTED;
        }
        if (e.hasError(SslError.SSL_IDMISMATCH)) {
            errorCode |= SSL_IDMISMATCH;
        }
        if (e.hasError(SslError.SSL_EXPIRED)) {
            errorCode |= SSL_EXPIRED;
        }
        if (e.hasError(SslError.SSL_NOTYETVALID)) {
            errorCode |= SSL_NOTYETVALID;
        }
        if (e.hasError(SslError.SSL_INVALID)) {
            errorCode |= SSL_INVALID;
        }
        if (e.hasError(SslError.SSL_DATE_INVALID)) {
            errorCode |= SSL_DATE_INVALID;
        }
        return errorCode;
    }

    /**
     * Joins the localized text for each set bit in a fixed order, with "<br/>" only between
     * entries. 0x05 gives the untrusted text, "<br/>", then the expired text, and 0 gives an empty
     * string.
     */
    public String sslErrorReasonToString(Context ctx, int errorCode) {
        StringBuilder sb = new StringBuilder();

        if ((errorCode & SSL_UNTRUSTED) == SSL_UNTRUSTED) {
            sb.append(ctx.getString(R.string.sslUntrusted));
        }
        if ((errorCode & SSL_IDMISMATCH) == SSL_IDMISMATCH) {
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(ctx.getString(R.string.sslIDMismatch));
        }
        if ((errorCode & SSL_EXPIRED) == SSL_EXPIRED) {
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(ctx.getString(R.string.sslExpired));
        }
        if ((errorCode & SSL_NOTYETVALID) == SSL_NOTYETVALID) {
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(ctx.getString(R.string.sslNotYetValid));
        }
        if ((errorCode & SSL_INVALID) == SSL_INVALID) {
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(ctx.getString(R.string.sslInvalid));
        }
        if ((errorCode & SSL_DATE_INVALID) == SSL_DATE_INVALID) {
            if (sb.length() > 0) {
                sb.append("<br/>");
            }
            sb.append(ctx.getString(R.string.sslDateInvalid));
        }

        return sb.toString();
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // The message is the formatted header, a blank line, and the reason list after
        // HtmlUtils.stripHtml has run over its "<br/>" separators.
        int certErrors = sslErrorToInt(error);

        StringBuilder alertBuilder = new StringBuilder()
                .append(String.format(view.getResources().getString(R.string.sslWarningsHeader),
                        "未知机构")).append("\n\n");
        String msg = sslErrorReasonToString(view.getContext(), certErrors);
        if (msg == null) {
            msg = "";
        }
        msg = HtmlUtils.stripHtml(msg);
        alertBuilder.append(msg);

        WebViewActivity ctx = getContext();
        if (ctx != null) {
            final CustomDialog dialog = new CustomDialog(ctx);
            // Back and outside touches cannot dismiss it, so the load waits until proceed() or
            // cancel() is chosen; the cancel listener still cancels if the dialog is cancelled
            // some other way.
            dialog.setCancelable(false);
            dialog.setTitleWithVisibility(View.VISIBLE,ctx.getResources().getString(R.string.sslWarning));
            dialog.setMessage(alertBuilder.toString());
            dialog.setTipVisibility(View.GONE);
            dialog.setConfirmButton(View.VISIBLE, "继续", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.proceed();
                    dialog.dismiss();
                }
            });
            dialog.setCancelButton(View.VISIBLE, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.cancel();
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    handler.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * Stored credentials are used only when the handler allows reuse and the WebView holds exactly
     * two entries for this host and realm. If both are non-null, the request proceeds with no UI.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
        String username = null;
        String password = null;

        boolean reuseHttpAuthUsernamePassword = handler.useHttpAuthUsernamePassword();
        if (reuseHttpAuthUsernamePassword && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2) {
                username = credentials[0];
                password = credentials[1];
            }
        }

        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            WebViewActivity ctx = getContext();
            if (ctx != null) {

                // Reached when either value is null; a stored username with a null password, for
                // example, opens the dialog with the username already filled in.
                final AuthDialog authDialog = new AuthDialog(ctx);
                if (username != null) {
                    authDialog.setPhone(username);
                }
                if (password != null) {
                    authDialog.setPassword(password);
                }
                authDialog.setCancelable(false);
                authDialog.setTitleVisibility(View.GONE);
                // The format string receives the host first and then the realm.
                authDialog.setMessage(String.format(
                        ctx.getString(R.string.httpAuthenticationDialogDialogTitle), host, realm));
                authDialog.setConfirmButton(View.VISIBLE,"开始", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads what the user entered at click time and sends it as is.
                        String username = authDialog.getPhone();
                        String password = authDialog.getPassword();
                        handler.proceed(username, password);
                        authDialog.dismiss();
                    }
                });
                authDialog.setCancelButton(View.VISIBLE, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.cancel();
                        authDialog.dismiss();
                    }
                });
                authDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        handler.cancel();
                    }
                });
                authDialog.show();
            }
        }
    }

    /**
     * Keeps both messages in fields so the dialog callbacks can send exactly one. Whichever
     * callback fires first sends its message and clears both fields, so any later callback finds
     * null and does nothing.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        mDontResend = dontResend;
        mResend = resend;
        WebViewActivity ctx = getContext();
        if (ctx != null) {

            final CustomDialog dialog = new CustomDialog(ctx);
            dialog.setCancelable(false);
            dialog.setTitleWithVisibility(View.VISIBLE, ctx.getResources().getString(R.string.formResubmitTitle));
            dialog.setMessage(ctx.getResources().getString(R.string.formResubmitMessage));
            dialog.setTipVisibility(View.GONE);
            dialog.setConfirmButton(View.VISIBLE, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mResend != null) {
                        mResend.sendToTarget();
                        mResend = null;
                        mDontResend = null;
                    }
                    dialog.dismiss();
                }
            });
            dialog.setCancelButton(View.VISIBLE, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDontResend != null) {
                        mDontResend.sendToTarget();
                        mResend = null;
                        mDontResend = null;
                    }
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (mDontResend != null) {
                        mDontResend.sendToTarget();
                        mResend = null;
                        mDontResend = null;
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * True only if some resolving activity declares a filter with both a data authority and a data
     * path, that is, it claims specific URLs and not just a whole scheme.
     */
    private boolean isSpecializedHandlerAvailable(Intent intent) {

        WebViewActivity ctx = getContext();
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.isEmpty()) {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null) {
                continue;
            }
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Null or empty URLs are not cn21; the prefix test is case-sensitive.
     */
    private boolean isCN21Scheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("cn21://");
    }

    /**
     * True means the WebView must not load the URL. cn21 links return true at once, and a URI that
     * cannot be parsed returns false so the WebView tries it. When no activity resolves, an intent
     * naming a package opens a store search and returns true; otherwise it returns false.
     */
    private boolean checkUrlLoading(String url) {
        Logger.logMessage("url:" + url);
        if (isCN21Scheme(url)) {
            return true;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException ex) {
            Logger.logException(ex);
            Logger.logWarning("CustomWebViewClient", "Bad URI " + url + ": " + ex.getMessage());
            return false;
        }

        WebViewActivity ctx = getContext();
        if (ctx == null) {
            return false;
        }
        if (ctx.getPackageManager().resolveActivity(intent, 0) == null) {
            String packageName = intent.getPackage();
            if (packageName != null) {
                try {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName));
                    storeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    ctx.startActivity(storeIntent);
                    return true;
                } catch (Exception ex2) {
                    Logger.logException(ex2);
                }
            }
            return false;
        }
        // BROWSABLE limits the match to activities that accept links from a browser, and clearing
        // the component drops any explicit target taken from the URL.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        // a selector from a web page could still target a non-browsable component
        intent.setSelector(null);
        // http, https and other accepted schemes skip the launch and fall through to false, so the
        // WebView loads them.
        if (!ACCEPTED_URI_SCHEMA.matcher(url).matches()) {
            try {
                // A request code of -1 asks for no result. This returns false when this activity
                // would be the one handling the intent, and the WebView then loads the URL.
                return ctx.startActivityIfNeeded(intent, -1);
            } catch (ActivityNotFoundException ex) {
                Logger.logException(ex);
            }
        }
        return false;
    }
}
