package com.cn21.flow800.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import android.view.View.OnClickListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn21.flow800.R;
import com.cn21.flow800.c.AlertDialog;
import com.cn21.flow800.c.HttpAuthDialog;
import com.cn21.flow800.i.AppLogger;
import com.cn21.flow800.ui.WebViewActivity;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class FLWebViewClient extends WebViewClient {
    /**
     * Delay in milliseconds between a page start and its load-timeout check.
     */
    private int timeout = 15000;
    /**
     * Timer shared by every timeout task of the current load; finishWebLoadTimeOutCount sets it to
     * null and getTimer rebuilds it lazily.
     */
    WeakReference<Timer> weakrefTimer;
	/**
	 * The activity is held weakly, so every callback reads it through getContext and skips its
	 * work when it returns null.
	 */
	WeakReference<WebViewActivity> weakref;
	/**
	 * Bit flags local to this class; sslErrorToInt builds a mask from them and
	 * sslErrorReasonToString reads it back, so both must agree on these values.
	 */
	int SSL_UNTRUSTED = 0x01, SSL_IDMISMATCH = 0x02, SSL_EXPIRED = 0x04,
    	    SSL_NOTYETVALID = 0x08, SSL_INVALID = 0x10, SSL_DATE_INVALID = 0x20;
	
	private static final Pattern ACCEPTED_URI_SCHEMA = Pattern.compile(
            "(?i)" + // switch on case insensitive matching
            "(" +    // begin group for schema
            "(?:http|https|file):\\/\\/" +
            "|(?:inline|data|about|javascript):" +
            ")" +
            "(.*)");
	
	public FLWebViewClient(WebViewActivity context) {
		weakref = new WeakReference<WebViewActivity>(context);
	}
	
	/**
	 * Null once the activity has been garbage-collected.
	 */
	final WebViewActivity getContext(){
		return weakref.get();
	}
	
	/**
	 * Creates a Timer when none exists or the last one was dropped, so a load started after
	 * cancelTimeout gets a fresh Timer.
	 */
	private Timer getTimer(){
		if(weakrefTimer == null || weakrefTimer.get() == null){
			weakrefTimer = new WeakReference<Timer>(new Timer());
		}
		return weakrefTimer.get();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewActivity activity = getContext();
        if (activity != null) {
            if (!isCN21Scheme(url)) {
                activity.onUrlLoading(view, url);
            }
        }
		
		return checkUrlLoading(url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Each page start adds another task to the same Timer, so redirects can leave several
		// tasks pending until the page finishes.
		setWebLoadTimeOutCount();
	}
	
	private void setWebLoadTimeOutCount(){
		// Runs on the Timer's thread, so the progress check and the timeout call are posted to the
		// UI thread. A load whose progress has reached 10 by then is left alone.
		TimerTask task = new TimerTask() {
		    @Override
		    public void run() {
		    	try{
			    	final WebViewActivity webviewActivity = getContext();
	                AppLogger.log("webview timeout");
					if(webviewActivity != null){
						webviewActivity.runOnUiThread(new Runnable() {  
                            @Override  
                            public void run() {  
                            	// Example: after 15000 ms, a progress of 5 calls onLoadTimeout,
                            	// while a progress of 40 does nothing.
                            	if (webviewActivity.getLoadProgress() < 10)
                            		webviewActivity.onLoadTimeout();
                            }  
                        }); 
					}
		    	} catch(Exception e){
		    		e.printStackTrace();
		    	}
		    }
		};
		
		try{
			// Scheduling on a cancelled Timer throws IllegalStateException. The catch keeps it
			// from escaping onPageStarted, and this load then gets no timeout.
			if(getTimer() != null)
				getTimer().schedule(task, timeout);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void finishWebLoadTimeOutCount(){
		try{		
			if(weakrefTimer != null && weakrefTimer.get() != null){
				// cancel drops every pending timeout task of this Timer at once, and purge removes
				// them from its queue.
				weakrefTimer.get().cancel();
				weakrefTimer.get().purge();
			}
			// a cancelled Timer cannot schedule again, so the next load gets a new one
			weakrefTimer = null;
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Public entry to the same cleanup that onPageFinished runs.
	 */
	public void cancelTimeout(){
		finishWebLoadTimeOutCount();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
        WebViewActivity activity = getContext();
        if (activity != null) {
            activity.onPageLoadFinished(view, url);
        }
		// Cancelling here means a page that finishes within 15000 ms never reaches onLoadTimeout.
		finishWebLoadTimeOutCount();
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewActivity activity = getContext();
        if (activity != null) {
            // The activity hears of the error before the default handling runs.
            activity.onPageLoadError(view, errorCode, description, failingUrl);
        }
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
    public int sslErrorToInt(SslError sslError)
    {
        // Each platform error found sets one bit. Example: an untrusted and expired certificate
        // gives 0x01 | 0x04 = 0x05.
        int errCode = 0;
        if(sslError.hasError(SslError.SSL_UNTRUSTED)) {
            errCode |= SSL_UNTRUSTED;
        }
        if(sslError.hasError(SslError.SSL_IDMISMATCH)) {
            errCode |= SSL_IDMISMATCH;
        }
        if(sslError.hasError(SslError.SSL_EXPIRED)) {
            errCode |= SSL_EXPIRED;
        }
        if(sslError.hasError(SslError.SSL_NOTYETVALID)) {
            errCode |= SSL_NOTYETVALID;
        }
        if(sslError.hasError(SslError.SSL_INVALID)) {
            errCode |= SSL_INVALID;
        }
        if(sslError.hasError(SslError.SSL_DATE_INVALID)) {
            errCode |= SSL_DATE_INVALID;
        }
        return errCode;
    }

    public String sslErrorReasonToString(Context context, int sslErrCode)
    {
        // Joins the localized reason for each set bit with <br/>, in the fixed order of the checks
        // below; a code of 0 yields an empty string. Example: 0x05 gives the untrusted text, then
        // <br/>, then the expired text.
        StringBuilder sb = new StringBuilder();
        if( (sslErrCode & SSL_UNTRUSTED) == SSL_UNTRUSTED ){
            sb.append(context.getString(R.string.sslUntrusted));
        }
        if( (sslErrCode & SSL_IDMISMATCH) == SSL_IDMISMATCH ){
            if(sb.length() > 0){
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslIDMismatch));
        }
        if( (sslErrCode & SSL_EXPIRED) == SSL_EXPIRED ){
            if(sb.length() > 0){
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslExpired));
        }
        if( (sslErrCode & SSL_NOTYETVALID) == SSL_NOTYETVALID ){
            if(sb.length() > 0){
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslNotYetValid));
        }
        if( (sslErrCode & SSL_INVALID) == SSL_INVALID ){
            if(sb.length() > 0){
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslInvalid));
        }
        if( (sslErrCode & SSL_DATE_INVALID) == SSL_DATE_INVALID ){
            if(sb.length() > 0){
                sb.append("<br/>");
            }
            sb.append(context.getString(R.string.sslDateInvalid));
        }
        return sb.toString();
    }

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        int errcode = sslErrorToInt(error);
        StringBuilder sb = new StringBuilder();
        // The header's format argument is this fixed literal, not a value taken from the
        // certificate or the error.
        String url = "未知机构";
        sb.append(String.format(view.getResources().getString(R.string.sslWarningsHeader), url)).append("\n\n");
        String reasonStr = sslErrorReasonToString(view.getContext(), errcode);
        // Html.fromHtml turns the <br/> separators into line breaks. Appending the resulting
        // Spanned keeps only its text.
        sb.append(Html.fromHtml(reasonStr == null ? "" : reasonStr));
        
        WebViewActivity activity = getContext();
        // The positive button proceeds and the negative one cancels, each before dismissing; the
        // cancel listener also cancels the handler.
        if( activity != null) {

            final AlertDialog dialog = new AlertDialog(activity);
            dialog.setCancelable(false);
            dialog.setTitleText(0, activity.getResources().getString(R.string.sslWarning));
            dialog.setMessageText(sb.toString());
            dialog.setViewVisibility(8);
            dialog.setPositiveButton(0, "继续", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.proceed();
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(0, "取消", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.cancel();
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            dialog.show();
        }
	}
	
	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			final HttpAuthHandler handler, String host, String realm) {
        String username = null;
        String password = null;
        
        // When the handler permits reuse, a stored pair of exactly two strings for this host and
        // realm is sent without asking the user.
        boolean reuseHttpAuthUsernamePassword
                = handler.useHttpAuthUsernamePassword();
        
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
            // Otherwise the user is asked. Any stored value that was found is pre-filled, and the
            // title is formatted with host first, then realm.
            final WebViewActivity activity = getContext();
            if (activity != null) {
                final HttpAuthDialog httpAuthDialog = new HttpAuthDialog(activity);
                if (username != null) {
                    httpAuthDialog.setUsername(username);
                }
                if (password != null) {
                    httpAuthDialog.setPassword(password);
                }
                httpAuthDialog.setCancelable(false);
                httpAuthDialog.setViewVisibility(8);
                httpAuthDialog.setTitleText(String.format(activity.getString(R.string.httpAuthenticationDialogDialogTitle), host, realm));
                httpAuthDialog.setPositiveButton(0, "开始", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String username = httpAuthDialog.getUsername();
                        String password = httpAuthDialog.getPassword();
                        
                        // Whatever the user typed is sent to the handler, even when it is empty.
                        handler.proceed(username, password);
                        httpAuthDialog.dismiss();
                    }
                });
                httpAuthDialog.setNegativeButton(0, "取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.cancel();
                        httpAuthDialog.dismiss();
                    }
                });               
                httpAuthDialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                httpAuthDialog.show();
            }
        }
	}
	
    /**
     * As the host application if the browser should resend data as the
     * requested page was a result of a POST.
     * 
     * @param view The WebView that is initiating the callback.
     * @param dontResend The message to send if the browser should not resend
     * @param resend The message to send if the browser should resend data
     */
    
    Message mDontResend;
    Message mResend;
	@Override
    public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
        // The messages are kept in fields so that whichever button or cancel acts first sends its
        // message and clears both, and any later action sends nothing.
        mDontResend = dontResend;
        mResend = resend;

	    final WebViewActivity activity = getContext();
        if (activity != null) {
            final AlertDialog dialog = new AlertDialog(activity);
            dialog.setCancelable(false);
            dialog.setTitleText(0, activity.getResources().getString(R.string.formResubmitTitle));
            dialog.setMessageText(activity.getResources().getString(R.string.formResubmitMessage));
            dialog.setViewVisibility(8);
            dialog.setPositiveButton(0, "确定", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResend != null) {
                        mResend.sendToTarget();
                        mResend = null;
                        mDontResend = null;
                    }
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(0, "取消", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDontResend != null) {
                        mDontResend.sendToTarget();
                        mResend = null;
                        mDontResend = null;
                    }
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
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
	 * Returns true only when some activity matching the intent declares a filter with both a data
	 * authority and a data path, so a filter keyed to a scheme alone does not count. With no
	 * activity, or no matching handler, it returns false.
	 */
	private boolean isSpecializedHandlerAvailable(Intent intent) {
	    final WebViewActivity activity = getContext();
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }
                return true;
            }
        }
        return false;
	}
	
	private boolean isCN21Scheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.startsWith("cn21://");
        }
	}

	private boolean checkUrlLoading(String url) {
        AppLogger.log("url:" + url);

        if (isCN21Scheme(url)) {
            return true;
        }

	    Intent intent = null;

        try {
            // 解析URI，会自动分析url中是否存在scheme
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException ex) {
            // An unparsable URL returns false, so the WebView tries to load it.
            AppLogger.log("CustomWebViewClient", "Bad URI " + url + ": " + ex.getMessage());
            return false;
        }

        final WebViewActivity activity = getContext();
        if (activity == null) {
            // Without the activity no intent can be started, so the WebView is left to load the
            // URL.
            return false;
        }

        // 没有能处理该Intent的app时，按包名打开应用市场
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            // If starting the market activity throws, false hands the URL back to the WebView;
            // true means the market search was launched.
            String packagename = intent.getPackage();
            if (packagename != null) {
                try {
                    Intent marketIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pname:" + packagename));
                    marketIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(marketIntent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        }

        // Adding BROWSABLE and clearing the component on both the intent and its selector limits
        // the launch to activities that accept links from a browser. It also stops a URI from
        // naming one specific component.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        Intent selector = intent.getSelector();
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE);
            selector.setComponent(null);
        }

        // Web URLs stay in the WebView; other schemes are handed to an external app
        if (ACCEPTED_URI_SCHEMA.matcher(url).matches()) {
            return false;
        }

        try {
            // With request code -1, startActivityIfNeeded returns true only when it launched an
            // activity. A false result or an ActivityNotFoundException returns false, and the
            // WebView then loads the URL itself.
            if (activity.startActivityIfNeeded(intent, -1)) {
                return true;
            }
        } catch (ActivityNotFoundException ex) {
            return false;
        }

        return false;
	}
}
