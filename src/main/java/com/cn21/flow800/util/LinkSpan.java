package com.cn21.flow800.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that opens its URL, exactly as given, through IntentRouter.
 */
final class LinkSpan extends ClickableSpan {
    final String url;
    final Context context;

    LinkSpan(Context context, String url) {
        super();
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.openWebUrl(context, url);
    }

}
