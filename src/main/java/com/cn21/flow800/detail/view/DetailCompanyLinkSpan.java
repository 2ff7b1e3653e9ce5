/*
 * A clickable text span that, when tapped, hands its URL and the company view's context to
 * IntentRouter.openWebUrl, and draws its text underlined in the dark blue color resource read from
 * that same context.
 */
package com.cn21.flow800.detail.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.IntentRouter;

class DetailCompanyLinkSpan extends ClickableSpan {
    final DetailCompanyView companyView;
    final String linkUrl;

    DetailCompanyLinkSpan(DetailCompanyView companyView, String linkUrl) {
        this.companyView = companyView;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View widget) {
        IntentRouter.openWebUrl(companyView.getContext(), this.linkUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(companyView.getContext().getResources().getColor(R.color.default_dark_blue_normal));
        ds.setUnderlineText(true);
    }
}
