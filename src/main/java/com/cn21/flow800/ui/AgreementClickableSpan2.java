/*
 * Makes a stretch of text act as a link to the agreement help page, which IntentRouter.openWebUrl
 * opens for the login activity. The link is drawn in the app's dark blue with no underline.
 */
package com.cn21.flow800.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.util.IntentRouter;

class AgreementClickableSpan2 extends ClickableSpan {

    final LoginAutoActivity activity;

    AgreementClickableSpan2(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.openWebUrl(this.activity, ServerConfig.getUrl("/help/agreement.do?hideTop=true&hideBottom=true"));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs on every draw of the span, so the color is read from resources each time.
        int normal = activity.getResources().getColor(R.color.default_dark_blue_normal);
        ds.setColor(normal);
        ds.setUnderlineText(false);    //去掉下划线
    }
}
