/*
 * Makes a span of text act as a phone link: tapping dials the reservation success activity's
 * appointment phone, and drawing paints it dark blue and underlined.
 */
package com.cn21.flow800.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.IntentRouter;

class ServiceLinkSpan extends ClickableSpan {

    final ReservationSuccessActivity activity;

    ServiceLinkSpan(ReservationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.dialPhone(activity.context, activity.appointPhone);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is looked up on every redraw rather than cached, so it follows the current
        // resources.
        int servicePhoneColor = activity.context.getResources()
                .getColor(R.color.default_dark_blue_normal);
        ds.setColor(servicePhoneColor);
        ds.setUnderlineText(true);
    }
}
