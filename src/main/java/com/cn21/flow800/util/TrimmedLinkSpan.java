/*
 * ClickableSpan with the same click behaviour as LinkSpan, attached by HtmlUtils to links whose
 * one-character wrapping was trimmed; the trimmed URL is what it passes to
 * IntentRouter.openWebUrl.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

final class TrimmedLinkSpan extends ClickableSpan {
    
    final String url;
    final Context context;
    
    TrimmedLinkSpan(Context context, String url) {
        super();
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.openWebUrl(context, url);
    }
    
}
