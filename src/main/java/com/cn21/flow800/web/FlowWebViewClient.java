/*
 * Drives a WebView for a weakly held WebViewActivity. It forwards page start, finish and error
 * events to the activity and decides in checkUrlLoading whether a clicked URL loads in place, goes
 * to another app or opens a market search. It shows dialogs for SSL errors, HTTP auth and form
 * resubmission, whose listener classes resolve the handler or message passed to them.
 * onPageStarted schedules a WebLoadTimeoutTask on a lazily created Timer, and onPageFinished
 * cancels that whole Timer, so a page that finishes in time never reaches the progress check.
 * Pending resubmission messages live in package fields that the listeners read and clear.
 */
package com.cn21.flow800.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn21.flow800.R;
import com.cn21.flow800.WebViewActivity;
import com.cn21.flow800.dialog.ConfirmDialog;
import com.cn21.flow800.dialog.HttpAuthDialog;
import com.cn21.flow800.util.Logger;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

/**
 * 视指状页面点击链接等控制类
 */
public class FlowWebViewClient extends WebViewClient{
	private static final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile(
			"(?i)(" + // switch on case insensitive matching
					"(?:http|https|file):\\/\\/" + "|(?:inline|data|about|javascript):" + ")(.*)");
    /**
     * Weak so the client does not keep the activity alive. getContext() returns null after it is
     * collected, and every caller here checks for that before using it.
     */
    WeakReference<WebViewActivity> weakref;
    /**
     * Pending form-resubmission replies from onFormResubmission. The resend listeners send one of
     * them and set both to null, so at most one reaches the WebView per prompt.
     */
    Message mResend;
    Message mDontResend;

    /**
     * Delay in milliseconds between onPageStarted and the WebLoadTimeoutTask run: 15000 is 15
     * seconds.
     */
    private int timeout = 15000;

    /**
     * The strong timer field keeps the Timer reachable, so this weak reference is only emptied
     * when finishWebLoadTimeOutCount nulls both.
     */
    WeakReference<Timer> weakrefTimer;

    private Timer timer;

    public FlowWebViewClient(WebViewActivity context)
    {
        weakref = new WeakReference<WebViewActivity>(context);
    }

    final WebViewActivity getContext()
    {
        return weakref.get();
    }

    /**
     * Creates a new Timer, and with it a new background thread, when none exists or the last one
     * was dropped. Otherwise it returns the current Timer, so repeated page starts within one load
     * share it.
     */
    private Timer getTimer()
    {
        if (weakrefTimer == null || weakrefTimer != null && weakrefTimer.get() == null)
        {
            timer = new Timer();
            weakrefTimer = new WeakReference<Timer>(timer);
        }
        return weakrefTimer.get();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean ret = true;

        WebViewActivity context = getContext();
        if (context != null)
        {
            if (!isCN21Scheme(url))
            {
                context.onPageStarted(view, url);
            }
        }

        // True means the URL was consumed here and the WebView must not load it; false lets the
        // WebView load it.
        ret = checkUrlLoading(url);

        return ret;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);

        // Each page start adds one timeout task. Earlier tasks on the same Timer stay scheduled
        // until the Timer is cancelled.
        setWebLoadTimeOutCount();
    }

    private void setWebLoadTimeOutCount()
    {
        // The task runs on the Timer thread, not the UI thread, and posts its check back through
        // runOnUiThread.
        WebLoadTimeoutTask commonTimerTask = new WebLoadTimeoutTask(this);

        // Scheduling on a Timer that was already cancelled throws IllegalStateException. The catch
        // logs it, and that page then loads without a timeout.
        try
        {
            if (getTimer() != null)
            {
                getTimer().schedule(commonTimerTask, timeout);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void finishWebLoadTimeOutCount()
    {
        try
        {
            if (weakrefTimer != null && weakrefTimer.get() != null)
            {
                // Cancelling the Timer drops every pending timeout task at once, not only the
                // latest, and purge clears them from its queue.
                weakrefTimer.get().cancel();
                weakrefTimer.get().purge();
            }
            // a cancelled Timer cannot schedule again; let getTimer() create a new one
            weakrefTimer = null;
            timer = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that stops all pending timeout checks by the same path as a finished page. It
     * may be called at any time, because the references are null-checked.
     */
    public void cancelTimeout()
    {
        finishWebLoadTimeOutCount();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        WebViewActivity context = getContext();
        if (context != null)
        {
            context.onPageFinished(view, url);
        }

        // Runs after the activity is told, and cancels the Timer so that no pending stopLoading
        // check follows a finished page.
        finishWebLoadTimeOutCount();

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        WebViewActivity context = getContext();
        if (context != null)
        {
            context.onReceivedError(view, errorCode, description, failingUrl);
        }
        // The activity hears of the error first, then the default handling runs.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Local flags, one distinct bit each, so several SSL problems fit in one int. They are
     * separate from the SslError constants, which sslErrorToInt translates into these bits.
     */
    int SSL_UNTRUSTED = 0x00000001;
    int SSL_IDMISMATCH = 0x00000002;
    int SSL_EXPIRED = 0x00000004;
    int SSL_NOTYETVALID = 0x00000008;
    int SSL_INVALID = 0x0000010;
    int SSL_DATE_INVALID = 0x0000020;

    /**
     * Tests each of the six SslError codes and ORs in the matching local bit. For example, an
     * untrusted and expired certificate gives 0x1 | 0x4 = 5, and an error with none of them gives
     * 0.
     */
    public int sslErrorToInt(SslError error)
    {

        int errorInt = 0;
        if (error.hasError(SslError.SSL_UNTRUSTED))
        {
            errorInt |= SSL_UNTRUSTED;
        }
        if (error.hasError(SslError.SSL_IDMISMATCH))
        {
            errorInt |= SSL_IDMISMATCH;
        }
        if (error.hasError(SslError.SSL_EXPIRED))
        {
            errorInt |= SSL_EXPIRED;
        }
        if (error.hasError(SslError.SSL_NOTYETVALID))
        {
            errorInt |= SSL_NOTYETVALID;
        }
        if (error.hasError(SslError.SSL_INVALID))
        {
            errorInt |= SSL_INVALID;
        }
        if (error.hasError(SslError.SSL_DATE_INVALID))
        {
            errorInt |= SSL_DATE_INVALID;
        }
        return errorInt;
    }

    /**
     * Turns a mask from sslErrorToInt into one localized line per set bit, in the fixed order
     * untrusted, id mismatch, expired, not yet valid, invalid, date invalid, with <br/> only
     * between entries. For example, 5 gives the untrusted text, <br/>, then the expired text, and
     * 0 gives an empty string.
     */
    public String sslErrorReasonToString(Context context, int sslError)
    {
        StringBuilder sb = new StringBuilder();
        if ((sslError & SSL_UNTRUSTED) == SSL_UNTRUSTED)
        {
            sb.append(context.getString(R.string.sslUntrusted));
        }
        if ((sslError & SSL_IDMISMATCH) == SSL_IDMISMATCH)
        {
            if (sb.length() > 0)
            {
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslIDMismatch));
        }
        if ((sslError & SSL_EXPIRED) == SSL_EXPIRED)
        {
            if (sb.length() > 0)
            {
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslExpired));
        }
        if ((sslError & SSL_NOTYETVALID) == SSL_NOTYETVALID)
        {
            if (sb.length() > 0)
            {
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslNotYetValid));
        }
        if ((sslError & SSL_INVALID) == SSL_INVALID)
        {
            if (sb.length() > 0)
            {
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslInvalid));
        }
        if ((sslError & SSL_DATE_INVALID) == SSL_DATE_INVALID)
        {
            if (sb.length() > 0)
            {
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslDateInvalid));
        }
        return sb.toString();
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error)
    {
        int sslErrorInt = sslErrorToInt(error);
        StringBuilder sb = new StringBuilder();
        // The header is formatted with this fixed placeholder rather than a host taken from the
        // certificate.
        String host = "未知机构";
        sb.append(
                String.format(view.getResources().getString(R.string.sslWarningsHeader), host))
                .append("\n\n");
        String sslErrorReason = sslErrorReasonToString(view.getContext(), sslErrorInt);
        // Html.fromHtml turns the <br/> separators into line breaks before the text is appended as
        // plain characters.
        sb.append(Html.fromHtml(sslErrorReason == null ? "" : sslErrorReason));

        WebViewActivity context = getContext();
        if (context != null)
        {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // Not cancelable, so the user resolves the handler through the buttons: proceed
            // continues loading despite the error, and cancel stops it. The cancel listener also
            // calls cancel if the dialog is cancelled some other way.
            dialog.setCancelable(false);
            dialog.setTitleText(0, context.getResources().getString(R.string.sslWarning));
            dialog.setMessageText(sb.toString());
            dialog.setExtraViewVisibility(View.GONE);
            dialog.setPositiveButton(0, "继续", new SslProceedListener(this, handler, dialog));
            dialog.setNegativeButton(0, "取消", new SslCancelClickListener(this, handler,
                    dialog));
            dialog.setOnCancelListener(new SslCancelOnCancelListener(this, handler));
            dialog.show();
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
            String realm)
    {
        String[] credentials = null;
        String username = null;
        String password = null;
        // Stored credentials are used only when the handler allows it and the WebView returns a
        // two-entry array. If both entries are non-null, the request proceeds with no dialog.
        if (handler.useHttpAuthUsernamePassword() && view != null)
        {
            credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2)
            {
                username = credentials[0];
                password = credentials[1];
            }
        }
        if (username != null && password != null)
        {
            handler.proceed(username, password);
        }
        else
        {
        	WebViewActivity context = getContext();
            if (context != null)
            {
                HttpAuthDialog dialog = new HttpAuthDialog(context);
                // These branches prefill the dialog when only one stored value was found.
                if (username != null)
                {
                    dialog.setUsername(username);
                }
                if (password != null)
                {
                    dialog.setPassword(password);
                }
                dialog.setCancelable(false);
                dialog.setExtraViewVisibility(View.GONE);
                dialog.setTitleText(String.format(context.getString(R.string.httpAuthenticationDialogDialogTitle), host, realm));
                // The proceed listener passes the typed username and password to the handler. The
                // cancel button and the cancel listener call handler.cancel().
                dialog.setPositiveButton(0, "开始", new HttpAuthProceedListener(this, dialog,
                        handler));
                dialog.setNegativeButton(0, "取消", new HttpAuthCancelClickListener(this, handler,
                        dialog));
                dialog.setOnCancelListener(new HttpAuthCancelOnCancelListener(this, handler));
                dialog.show();
            }
        }

    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend)
    {
        // Stored before the dialog is shown, so the listeners, which read these fields, can send
        // whichever reply the user picks. A new prompt overwrites the messages of an earlier
        // unanswered one.
        mDontResend = dontResend;
        mResend = resend;
        WebViewActivity context = getContext();
        if (context != null)
        {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setCancelable(false);
            dialog.setTitleText(0, context.getResources().getString(R.string.formResubmitTitle));
            dialog.setMessageText(context.getResources().getString(R.string.formResubmitMessage));
            dialog.setExtraViewVisibility(View.GONE);
            dialog.setPositiveButton(0, "确定", new ResendConfirmListener(this, dialog));
            dialog.setNegativeButton(0, "取消", new ResendCancelClickListener(this,
                    dialog));
            // Cancelling the dialog sends the don't-resend reply, the same as the negative button.
            dialog.setOnCancelListener(new DontResendCancelListener(this));
            dialog.show();
        }
    }

    /**
     * Returns true only when some activity resolving the intent has a filter with at least one
     * data authority and at least one data path, a handler specific to that URL. A null filter, or
     * one lacking either part, is skipped. No matching activity, or no live context, gives false.
     */
    private boolean isSpecializedHandlerAvailable(Intent intent)
    {
        WebViewActivity context = getContext();
        if (context == null)
        {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.size() == 0)
        {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers)
        {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null)
            {
                continue;
            }
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0)
            {
                continue;
            }
            return true;
        }
        return false;
    }

    private boolean isCN21Scheme(String url)
    {
        return TextUtils.isEmpty(url) ? false : url.startsWith("cn21://");
    }

    // checkUrl和onShouldOverrideUrlLoading的功效是一样的
    private boolean checkUrlLoading(String url)
    {
        boolean override = true;

        Logger.log("url:" + url);

        if (!isCN21Scheme(url))
        {
            Intent intent;
            try
            {
                // URI_INTENT_SCHEME parses intent: URIs into their encoded intent and other URLs
                // into an ACTION_VIEW intent on that data. A parse failure returns false and
                // leaves the URL to the WebView.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e)
            {
                Logger.log("CustomWebViewClient", "Bad URI " + url + ": " + e.getMessage());
                return false;
            }
            WebViewActivity context = getContext();
            if (context == null)
            {
                override = false;
            } else if (context.getPackageManager().resolveActivity(intent, 0) == null)
            {

                // No installed activity handles the intent. If the intent names a package, a
                // market search for that package name is opened and the URL counts as handled.
                // Without a package, or if the market intent fails to start, the WebView gets the
                // URL.
                String pname = intent.getPackage();
                if (pname != null)
                {
                    try
                    {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://search?q=pname:" + pname));
                        marketIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        context.startActivity(marketIntent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        override = false;
                    }
                } else
                {
                    override = false;
                }
            } else
            {
                // Adding CATEGORY_BROWSABLE and clearing the component and selector keep a
                // page-built intent from naming a specific component, so only activities that
                // accept browsable intents can receive it.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // return false if the URL can be handled by the webview itself
                if (ACCEPTED_URI_SCHEMA.matcher(url).matches())
                {
                    override = false;
                } else
                {
                    try
                    {
                        // With request code -1, no result is expected. startActivityIfNeeded
                        // returns false when this activity itself is the best match, and the
                        // WebView then loads the URL. A tel: link resolved by a dialer, for
                        // example, returns true.
                        override = context.startActivityIfNeeded(intent, -1);
                    } catch (ActivityNotFoundException e)
                    {
                        override = false;
                    }
                }
            }
        }
        return override;
    }
}
