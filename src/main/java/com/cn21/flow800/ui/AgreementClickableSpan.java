/*
 * Makes a span of the login text open the agreement page, whose URL ServerConfig.getUrl builds,
 * when it is tapped.
 */
package com.cn21.flow800.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.util.IntentRouter;

class AgreementClickableSpan extends ClickableSpan {

    private final LoginActivity activity;

    AgreementClickableSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.openWebUrl(activity, ServerConfig.getUrl("/app/jsp/agreement.jsp"));
    }

    /**
     * Only the underline is set and super is not called, so the span keeps the surrounding text
     * colour instead of the link colour.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }

}
