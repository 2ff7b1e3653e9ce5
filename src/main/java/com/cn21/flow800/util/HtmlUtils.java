/*
 * Renders HTML strings into TextViews with Html.fromHtml. In setHtmlWithLinks it swaps the
 * generated URL spans for LinkSpan or TrimmedLinkSpan, so a tap goes through
 * IntentRouter.openWebUrl. stripHtml returns the same rendering as plain text.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class HtmlUtils {
 
    /**
     * Sets HTML text on the view and makes its http/https links clickable.
     */
    public static void setHtmlWithLinks(Context context, TextView textView, String htmlText) {
        if (textView == null) {
            return;
        }
        
        try {
            htmlText = htmlText == null ? "" : htmlText;
            textView.setText(Html.fromHtml(htmlText));
            // The movement method is what lets ClickableSpans in the view receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            final CharSequence text = textView.getText();
            // If the view holds text that is not Spannable, its spans cannot be read back, so the
            // default rendering is kept.
            if(!(text instanceof Spannable)) {
                return;
            }

            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            if (urls.length == 0) {
                return;
            }

            // Replace all spans with our own span.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span, so only the link spans set again below remain in the
            // text shown.
            style.clearSpans();  // should clear old spans

            for (URLSpan span : urls) {
                // The inner try lets one failing span be logged while the rest are still handled.
                try {
                    // urls wrapped in one extra character on each side are trimmed
                    String urlStr = span.getURL();
                    // Offsets come from sp, which holds the same characters as style, so each new
                    // span covers exactly the old link text.
                    if (urlStr.indexOf("http://") == 0 || urlStr.indexOf("https://") == 0) {
                        LinkSpan myURLSpan = new LinkSpan(context, span.getURL());
                        style.setSpan(myURLSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (urlStr.indexOf("http://") == 1 || urlStr.indexOf("https://") == 1) {
                        urlStr = urlStr.substring(1, urlStr.length() - 1); //trim out the wrapping characters
                        TrimmedLinkSpan myURLSpan = new TrimmedLinkSpan(context, urlStr);
                        style.setSpan(myURLSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
            textView.setText(style);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    
    public static void setHtml(TextView textView, String htmlText) {
        if (textView == null) {
            return;
        }
        
        try {
            htmlText = htmlText == null ? "" : htmlText;
            textView.setText(Html.fromHtml(htmlText));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    
    /**
     * Returns the visible text of the HTML with tags removed; null input gives "", and so does a
     * rendering failure.
     */
    public static String stripHtml(String htmlText) {
        String t = "";
        try {
            htmlText = htmlText == null ? "" : htmlText;
            t = Html.fromHtml(htmlText).toString();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return t;
    }
   
}
